package com.velbevo.readerCalendar.enumeration;

/**
 * Whether the calendar shows the whole month or is folded to the week of the checked day.
 */
public enum CalendarState {
    MONTH,
    WEEK
}
