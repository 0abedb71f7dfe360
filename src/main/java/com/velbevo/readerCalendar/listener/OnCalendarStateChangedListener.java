package com.velbevo.readerCalendar.listener;

import com.velbevo.readerCalendar.enumeration.CalendarState;

/**
 * Told when the calendar has folded to a week or opened to a month.
 */
public interface OnCalendarStateChangedListener {
    void onCalendarStateChange(CalendarState calendarState);
}
