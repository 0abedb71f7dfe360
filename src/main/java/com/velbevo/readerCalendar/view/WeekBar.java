/*
 * Draws a row of seven weekday labels spread evenly across the padded width of a text view. The
 * constructor reads the first-day-of-week style attribute once, and onDraw uses it to rotate the
 * label order.
 */
package com.velbevo.readerCalendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.velbevo.readerCalendar.R;

public class WeekBar extends AppCompatTextView {
    private TextPaint textPaint;
    /**
     * Read only at construction, so changing the style later has no effect on an existing view.
     */
    private int type;
    /**
     * Public and mutable; onDraw draws one column per entry.
     */
    public String[] days = {"日", "一", "二", "三", "四", "五", "六"};

    public WeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NCalendar);
        // 300 (sunday) is the default; only 301 (monday) changes the label order.
        type = typedArray.getInt(R.styleable.NCalendar_ncal_x_firstDayOfWeek, 300);
        typedArray.recycle();
        textPaint = getPaint();
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Anything set as the view's own text is still drawn underneath the labels.
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int right = getPaddingRight();
        int top = getPaddingTop();
        int bootom = getPaddingBottom();
        int width = getMeasuredWidth() - right - left;
        int height = getMeasuredHeight() - top - bootom;
        for (int i = 0; i < days.length; i++) {
            // Multiplying before dividing keeps the columns edge to edge without cumulative
            // rounding gaps; for left 10 and width 700, column 2 spans x 210 to 310.
            Rect rect = new Rect(left + i * width / days.length, top, left + (i + 1) * width / days.length, top + height);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float topY = fontMetrics.top;
            float bottomY = fontMetrics.bottom;
            // FontMetrics.top is negative, so this centres the glyph box on the row; centerY 50,
            // top -30, bottom 8 gives 50 + 15 - 4 = 61.
            int baseLine = (int) (rect.centerY() - topY / 2 - bottomY / 2);
            // type 301 starts the week on Monday, wrapping back to Sunday at the end
            String text = (type == 301) ? days[i + 1 > days.length - 1 ? 0 : i + 1] : days[i];
            canvas.drawText(text, rect.centerX(), baseLine, textPaint);
        }
    }
}
