/*
 * Builds a solar date and time picker from a start date. The helper turns that date into value
 * lists and start values, each list goes to its wheel, and each wheel is placed on its start
 * value. Wheel changes come back to onChanged, which rebuilds the day list whenever year or month
 * moves, so the day wheel follows the chosen month's length. getSelectDate and getSelectTime map
 * each wheel's current index back through the same arrays, so an array and its wheel's data must
 * be replaced together.
 */
package com.velbevo.WheelPick;

import android.content.Context;

import com.cytx.calendar.R;
import com.velbevo.WheelPick.bean.DateType;
import com.velbevo.WheelPick.view.WheelView;

import java.util.Date;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;

/**
 * Solar year, month and day wheels, with hour and minute wheels unless the type is TYPE_YMD;
 * placed on the start date and the start time.
 */
class DatePicker extends BaseWheelPick {

    /**
     * Holds the start date; every list and start value below is read from it, so setStartDate must
     * run before the gen calls.
     */
    private final DatePickerHelper helper = new DatePickerHelper();
    private Integer[] yearArr, monthArr, dayArr, hourArr, minuteArr;
    private WheelView yearView, monthView, dayView, hourView, minuteView;

    DatePicker(Context context, DateType type, Date startDate) {
        super(context);
        yearView = findViewById(R.id.year);
        monthView = findViewById(R.id.month);
        dayView = findViewById(R.id.day);
        hourView = findViewById(R.id.hour);
        minuteView = findViewById(R.id.minute);
        findViewById(R.id.week).setVisibility(GONE);
        // TYPE_YMD hides hour and minute and every other type shows them; the week wheel is hidden
        // for all types.
        int timeVisibility = type == DateType.TYPE_YMD ? GONE : VISIBLE;
        hourView.setVisibility(timeVisibility);
        minuteView.setVisibility(timeVisibility);

        helper.setStartDate(startDate, 0);
        yearArr = helper.genYear();
        monthArr = helper.genMonth();
        dayArr = helper.genDay();
        hourArr = helper.genHour();
        minuteArr = helper.genMinut();
        setWheelListener(yearView, yearArr, false);
        setWheelListener(monthView, monthArr, true);
        setWheelListener(dayView, dayArr, true);
        setWheelListener(hourView, hourArr, true);
        setWheelListener(minuteView, minuteArr, true);
        // findIndextByValue gives -1 for a start year outside the year list; setCurrentItem
        // ignores that on a non-cyclic wheel and wraps it to the last year on a cyclic one.
        yearView.setCurrentItem(helper.findIndextByValue(helper.getToady(DatePickerHelper.Type.YEAR), yearArr));
        monthView.setCurrentItem(helper.findIndextByValue(helper.getToady(DatePickerHelper.Type.MOTH), monthArr));
        // The day is placed after year and month, whose changes rebuild dayArr through onChanged,
        // so its index is looked up in the list for the start month.
        dayView.setCurrentItem(helper.findIndextByValue(helper.getToady(DatePickerHelper.Type.DAY), dayArr));
        hourView.setCurrentItem(helper.findIndextByValue(helper.getToady(DatePickerHelper.Type.HOUR), hourArr));
        minuteView.setCurrentItem(helper.findIndextByValue(helper.getToady(DatePickerHelper.Type.MINUTE), minuteArr));
    }

    public LocalDate getSelectDate() {
        return new LocalDate(yearArr[yearView.getCurrentItem()], monthArr[monthView.getCurrentItem()], dayArr[dayView.getCurrentItem()]);
    }

    public LocalTime getSelectTime() {
        return new LocalTime(hourArr[hourView.getCurrentItem()], minuteArr[minuteView.getCurrentItem()]);
    }

    /** A new year or month rebuilds the day list, keeping the day or the month's last day. */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Skips change calls made while dayArr is still unset; the old day is read below before
        // dayArr is replaced, since its index means nothing in the new list.
        if ((wheel == yearView || wheel == monthView) && dayArr != null) {
            int day = dayArr[dayView.getCurrentItem()];
            dayArr = helper.genDay(yearArr[yearView.getCurrentItem()], monthArr[monthView.getCurrentItem()]);
            dayView.getViewAdapter().setData(convertData(dayView, dayArr));
            // Keeps the day or clamps it to the new length: day 31 moving to April (30 days) gives
            // index min(31, 30) - 1 = 29, the 30th.
            dayView.setCurrentItem(Math.min(day, dayArr.length) - 1);
        }
    }

    @Override
    protected String[] convertData(WheelView wheelView, Integer[] data) {
        if (wheelView == yearView) {
            return helper.getDisplayValue(data, "年");
        } else if (wheelView == monthView) {
            return helper.getDisplayValue(data, "月");
        } else if (wheelView == dayView) {
            return helper.getDisplayValue(data, "日");
        } else if (wheelView == hourView) {
            return helper.getDisplayValue(data, "时");
        }
        return helper.getDisplayValue(data, "分");
    }

    @Override
    protected int getLayout() {
        return R.layout.cbk_wheel_picker;
    }

    @Override
    protected int getItemHeight() {
        // Every WheelView computes the same 40dp item height, so the day wheel stands for all of
        // them.
        return dayView.getItemHeight();
    }

    @Override
    protected void setData(Object[] data) {
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
    }
}
