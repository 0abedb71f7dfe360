package com.velbevo.readerCalendar.enumeration;

/**
 * Check mode: one checked day; with SINGLE_DEFAULT_CHECKED a page turn checks a day of the new
 * page, with SINGLE_DEFAULT_UNCHECKED only a tap checks a day.
 */
public enum CheckModel {
    SINGLE_DEFAULT_CHECKED,
    SINGLE_DEFAULT_UNCHECKED
}
