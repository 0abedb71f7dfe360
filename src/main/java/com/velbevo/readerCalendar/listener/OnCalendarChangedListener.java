package com.velbevo.readerCalendar.listener;

import com.velbevo.readerCalendar.calendar.BaseCalendar;
import com.velbevo.readerCalendar.enumeration.DateChangeBehavior;

import org.joda.time.LocalDate;

/**
 * Told the shown year and month and the checked day whenever the page or the checked day changes.
 */
public interface OnCalendarChangedListener {
    void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior);
}
