package com.velbevo.readerCalendar.calendar;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.velbevo.readerCalendar.adapter.MonthPagerAdapter;
import com.velbevo.readerCalendar.adapter.WeekPagerAdapter;
import com.velbevo.readerCalendar.enumeration.CalendarType;

import org.joda.time.LocalDate;
import org.joda.time.Months;
import org.joda.time.Weeks;

/**
 * A pager of month or week pages from 1901 to 2099, with today's page as the initialize page.
 * Weeks start on Sunday. Page turns made by the user are passed to the EmuiCalendar that holds it;
 * page moves made to follow the checked day are silent.
 */
public class BaseCalendar extends ViewPager {

    private static final LocalDate START_DATE = new LocalDate(1901, 1, 1);
    private static final LocalDate END_DATE = new LocalDate(2099, 12, 31);

    private final EmuiCalendar mEmuiCalendar;
    private final CalendarType mType;
    private final LocalDate mInitializeDate = new LocalDate();
    private final int mPageCount;
    private final int mPageCurrIndex;
    private boolean mSilent;

    public BaseCalendar(Context context, EmuiCalendar emuiCalendar, CalendarType type) {
        super(context);
        mEmuiCalendar = emuiCalendar;
        mType = type;
        mPageCount = getIntervalPages(START_DATE, END_DATE) + 1;
        mPageCurrIndex = getIntervalPages(START_DATE, mInitializeDate);
        setAdapter(type == CalendarType.MONTH ? new MonthPagerAdapter(context, this) : new WeekPagerAdapter(context, this));
        setCurrentItem(mPageCurrIndex);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (!mSilent) {
                    mEmuiCalendar.onPageChanged(BaseCalendar.this, getPageDate(position));
                }
            }
        });
    }

    /**
     * Sunday on or before the date.
     */
    static LocalDate getWeekStart(LocalDate date) {
        return date.minusDays(date.getDayOfWeek() % 7);
    }

    private int getIntervalPages(LocalDate from, LocalDate to) {
        if (mType == CalendarType.MONTH) {
            return Months.monthsBetween(from.withDayOfMonth(1), to.withDayOfMonth(1)).getMonths();
        }
        return Weeks.weeksBetween(getWeekStart(from), getWeekStart(to)).getWeeks();
    }

    LocalDate getPageDate(int position) {
        if (mType == CalendarType.MONTH) {
            return mInitializeDate.plusMonths(position - mPageCurrIndex);
        }
        return mInitializeDate.plusDays((position - mPageCurrIndex) * 7);
    }

    LocalDate getCurrentPageDate() {
        return getPageDate(getCurrentItem());
    }

    /**
     * Turns to the page holding the date without telling the EmuiCalendar.
     */
    void jumpTo(LocalDate date) {
        mSilent = true;
        setCurrentItem(mPageCurrIndex + getIntervalPages(mInitializeDate, date), false);
        mSilent = false;
    }

    void notifyPages() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
    }

    EmuiCalendar getEmuiCalendar() {
        return mEmuiCalendar;
    }

    public CalendarType getCalendarType() {
        return mType;
    }

    public LocalDate getInitializeDate() {
        return mInitializeDate;
    }

    public int getPageCurrIndex() {
        return mPageCurrIndex;
    }

    public int getPageCount() {
        return mPageCount;
    }
}
