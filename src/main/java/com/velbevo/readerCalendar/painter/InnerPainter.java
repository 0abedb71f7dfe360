package com.velbevo.readerCalendar.painter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.velbevo.readerCalendar.calendar.EmuiCalendar;

import org.joda.time.LocalDate;

import java.util.ArrayList;
import java.util.List;

/**
 * Paints one day: the day number, under it the lunar festival, solar festival, solar term or lunar
 * day (the month name on the 1st), a "休" or "班" mark for the legal holidays and work days, a red
 * ring round the checked day (filled on today) and today in red. Days outside the page's month
 * are faded.
 */
public class InnerPainter {

    private final EmuiCalendar mCalendar;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private List<String> mHolidayList = new ArrayList<>();
    private List<String> mWorkdayList = new ArrayList<>();

    public InnerPainter(Context context, EmuiCalendar calendar) {
        mCalendar = calendar;
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mCirclePaint.setStrokeWidth(mDensity);
    }

    /**
     * Dates as "yyyy-MM-dd", added to the marks of the years given before.
     */
    public void setLegalHolidayList(List<String> holidayList, List<String> workdayList) {
        mHolidayList.addAll(holidayList);
        mWorkdayList.addAll(workdayList);
        mCalendar.notifyCalendar();
    }

    public void onDrawDay(Canvas canvas, RectF rect, LocalDate date, boolean inPage, boolean checked, boolean today) {
        int alpha = inPage ? 255 : 80;
        if (checked) {
            mCirclePaint.setColor(Color.RED);
            mCirclePaint.setStyle(today ? Paint.Style.FILL : Paint.Style.STROKE);
            mCirclePaint.setAlpha(alpha);
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2 - 2 * mDensity, mCirclePaint);
        }
        int color = checked && today ? Color.WHITE : today ? Color.RED : Color.BLACK;
        drawText(canvas, String.valueOf(date.getDayOfMonth()), 17, color, alpha, rect.centerX(), rect.centerY());
        drawText(canvas, getLunarText(date), 10, checked && today ? Color.WHITE : Color.GRAY, alpha,
                rect.centerX(), rect.centerY() + 14 * mDensity);
        String key = date.toString();
        if (mHolidayList.contains(key)) {
            drawText(canvas, "休", 9, Color.rgb(0x43, 0xA0, 0x47), alpha, rect.right - 9 * mDensity, rect.top + 12 * mDensity);
        } else if (mWorkdayList.contains(key)) {
            drawText(canvas, "班", 9, Color.rgb(0xE5, 0x39, 0x35), alpha, rect.right - 9 * mDensity, rect.top + 12 * mDensity);
        }
    }

    private void drawText(Canvas canvas, String text, int sizeSp, int color, int alpha, float x, float y) {
        mTextPaint.setTextSize(sizeSp * mDensity);
        mTextPaint.setColor(color);
        mTextPaint.setAlpha(alpha);
        canvas.drawText(text, x, y, mTextPaint);
    }

    private String getLunarText(LocalDate date) {
        Solar solar = Solar.fromYmd(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
        Lunar lunar = solar.getLunar();
        if (!lunar.getFestivals().isEmpty()) {
            return lunar.getFestivals().get(0);
        }
        if (!solar.getFestivals().isEmpty()) {
            return solar.getFestivals().get(0);
        }
        if (!lunar.getJieQi().isEmpty()) {
            return lunar.getJieQi();
        }
        return lunar.getDay() == 1 ? lunar.getMonthInChinese() + "月" : lunar.getDayInChinese();
    }
}
