package com.velbevo.readerCalendar.enumeration;

/**
 * What moved the checked day: the first layout, a page turn, a tap on a day, or a call such as
 * jumpDate/toToday.
 */
public enum DateChangeBehavior {
    INITIALIZE,
    PAGE,
    CLICK,
    API
}
