/*
 * Gives each week page its start date by moving the initialize date seven days for every page
 * between it and the current index.
 */
package com.velbevo.readerCalendar.adapter;

import android.content.Context;

import com.velbevo.readerCalendar.calendar.BaseCalendar;
import com.velbevo.readerCalendar.enumeration.CalendarType;

import org.joda.time.LocalDate;

/**
 * description: 周日历适配器
 */
public class WeekPagerAdapter extends BasePagerAdapter {


    public WeekPagerAdapter(Context context, BaseCalendar calendar) {
        super(context, calendar);
    }

    @Override
    protected LocalDate getPageInitializeDate(int position) {
        LocalDate pageLocalDate = getInitializeDate();
        // Example: with current index 500, position 497 gives -21 days, three weeks back, and
        // position 502 gives 14 days forward.
        int intervalDays = (position - getPageCurrIndex()) * 7;
        pageLocalDate = pageLocalDate.plusDays(intervalDays);
        return pageLocalDate;
    }

    @Override
    protected CalendarType getCalendarType() {
        return CalendarType.WEEK;
    }
}
