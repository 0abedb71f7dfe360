package com.velbevo.readerCalendar.enumeration;

/**
 * The kind of pager: one page per month or one page per week.
 */
public enum CalendarType {
    MONTH,
    WEEK
}
