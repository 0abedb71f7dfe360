/*
 * Serves the pages of a calendar ViewPager. Each page is a new CalendarView, and the page object
 * handed to ViewPager is that view itself. The subclass supplies the date of each page and whether
 * pages are months or weeks, using the initialize date and the current page index read from the
 * shared BaseCalendar.
 */
package com.velbevo.readerCalendar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.velbevo.readerCalendar.calendar.BaseCalendar;
import com.velbevo.readerCalendar.calendar.CalendarView;
import com.velbevo.readerCalendar.enumeration.CalendarType;

import org.joda.time.LocalDate;

/**
 * Pages of a month or week pager: one CalendarView per position, dated by the subclass from the
 * initialize date and the page the initialize date lies on.
 */
public abstract class BasePagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final BaseCalendar mCalendar;

    public BasePagerAdapter(Context context, BaseCalendar calendar) {
        mContext = context;
        mCalendar = calendar;
    }

    @Override
    public int getCount() {
        // The page count comes from the calendar, so it must not change while the pager shows it
        // unless notifyDataSetChanged is called.
        return mCalendar.getPageCount();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This holds because instantiateItem returns the view it added.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A fresh view is built for each page the pager asks for, and pages the pager drops are
        // removed in destroyItem.
        CalendarView view = new CalendarView(mContext, mCalendar, getPageInitializeDate(position), getCalendarType());
        view.setTag(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Together with getPageCurrIndex, this gives subclasses a fixed page whose date is known. A
     * page's date is then found from how far its position lies from that index.
     */
    protected LocalDate getInitializeDate() {
        return mCalendar.getInitializeDate();
    }

    protected int getPageCurrIndex() {
        return mCalendar.getPageCurrIndex();
    }

    protected abstract LocalDate getPageInitializeDate(int position);

    protected abstract CalendarType getCalendarType();
}
