/*
 * Gives each month page its start date by shifting the initialize date by as many months as the
 * page lies from the current index.
 */
package com.velbevo.readerCalendar.adapter;

import android.content.Context;

import com.velbevo.readerCalendar.calendar.BaseCalendar;
import com.velbevo.readerCalendar.enumeration.CalendarType;

import org.joda.time.LocalDate;

/**
 * description: 月日历适配器
 */
public class MonthPagerAdapter extends BasePagerAdapter {

    public MonthPagerAdapter(Context context, BaseCalendar calendar) {
        super(context, calendar);
    }

    @Override
    protected LocalDate getPageInitializeDate(int position) {
        LocalDate pageLocalDate = getInitializeDate();
        // Negative offsets move back in time; Joda clamps a day that does not exist to the month's
        // last, so 31 January moved one page becomes the end of February.
        pageLocalDate = pageLocalDate.plusMonths(position - getPageCurrIndex());
        return pageLocalDate;
    }

    @Override
    protected CalendarType getCalendarType() {
        return CalendarType.MONTH;
    }
}
