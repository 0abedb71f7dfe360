package com.velbevo.readerCalendar.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.velbevo.readerCalendar.enumeration.CalendarType;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a pager: a month as six rows of seven days (from the Sunday on or before the 1st)
 * or one week row, each day drawn by the calendar's painter. A tap checks the day under it.
 */
public class CalendarView extends View {

    private final BaseCalendar mCalendar;
    private final LocalDate mPageDate;
    private final CalendarType mType;
    private final List<LocalDate> mDates = new ArrayList<>();
    private final GestureDetector mGestureDetector;

    public CalendarView(Context context, BaseCalendar calendar, LocalDate pageDate, CalendarType type) {
        super(context);
        mCalendar = calendar;
        mPageDate = pageDate;
        mType = type;
        LocalDate first = BaseCalendar.getWeekStart(type == CalendarType.MONTH ? pageDate.withDayOfMonth(1) : pageDate);
        int count = type == CalendarType.MONTH ? 42 : 7;
        for (int i = 0; i < count; i++) {
            mDates.add(first.plusDays(i));
        }
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int column = Math.min((int) (e.getX() * 7 / getWidth()), 6);
                int row = Math.min((int) (e.getY() * getRows() / getHeight()), getRows() - 1);
                LocalDate date = mDates.get(row * 7 + column);
                mCalendar.getEmuiCalendar().onClickDate(date);
                return true;
            }
        });
    }

    private int getRows() {
        return mDates.size() / 7;
    }

    private boolean isInPage(LocalDate date) {
        return mType == CalendarType.WEEK || date.getMonthOfYear() == mPageDate.getMonthOfYear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        EmuiCalendar emuiCalendar = mCalendar.getEmuiCalendar();
        float cellWidth = getWidth() / 7f;
        float cellHeight = getHeight() / (float) getRows();
        LocalDate today = new LocalDate();
        for (int i = 0; i < mDates.size(); i++) {
            LocalDate date = mDates.get(i);
            RectF rect = new RectF((i % 7) * cellWidth, (i / 7) * cellHeight, (i % 7 + 1) * cellWidth, (i / 7 + 1) * cellHeight);
            emuiCalendar.getCalendarPainter().onDrawDay(canvas, rect, date, isInPage(date),
                    date.equals(emuiCalendar.getCheckedDate()), date.equals(today));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }
}
