/*
 * Supplies the numbers behind the picker wheels: consecutive Integer lists for year, month, day,
 * hour and minute, start values read from the stored start date, and the suffixed, lunar month,
 * lunar day and weekday texts shown for them. The start date is the creation time until
 * setStartDate replaces it. genDay() and getDisplayStartWeek depend on it, while genDay(year,
 * month) works for any month.
 */
package com.velbevo.WheelPick;

import com.velbevo.readerCalendar.utils.LunarUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * Value arrays, start positions and display texts for the picker wheels, seeded with a start
 * date.
 */
public class DatePickerHelper {

    public enum Type {
        YEAR, MOTH, DAY, HOUR, MINUTE
    }

    private static final String[] WEEKS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};

    private Date startDate = new Date();

    /**
     * The year list always spans the years the lunar tables cover, so the second argument only
     * keeps the callers' form.
     */
    public void setStartDate(Date startDate, int yearLimt) {
        this.startDate = startDate;
    }

    public int getToady(Type type) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        switch (type) {
            case YEAR:
                return calendar.get(Calendar.YEAR);
            case MOTH:
                // Calendar months run from 0, so 1 is added to give 1 to 12, the form genDay(year,
                // month) and the month wheel use.
                return calendar.get(Calendar.MONTH) + 1;
            case DAY:
                return calendar.get(Calendar.DAY_OF_MONTH);
            case HOUR:
                return calendar.get(Calendar.HOUR_OF_DAY);
            default:
                return calendar.get(Calendar.MINUTE);
        }
    }

    public Integer[] genYear() {
        return genArr(LunarUtil.MIN_YEAR, LunarUtil.MAX_YEAR);
    }

    public Integer[] genMonth() {
        return genArr(1, 12);
    }

    public Integer[] genDay() {
        return genDay(getToady(Type.YEAR), getToady(Type.MOTH));
    }

    public Integer[] genDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time and other fields so only the given year and month count;
        // month - 1 turns 1-12 into Calendar's 0-11, and with day 1 the actual maximum is the
        // month's length, e.g. 2024 and 2 give 29 and the list 1 to 29.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return genArr(1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public Integer[] genHour() {
        return genArr(0, 23);
    }

    public Integer[] genMinut() {
        return genArr(0, 59);
    }

    /** Index of value in arr, or -1. */
    public int findIndextByValue(int value, Integer[] arr) {
        for (int i = 0; i < arr.length; i++) {
            // Integer compared with int is unboxed, so this compares values and not references.
            if (arr[i] == value) {
                return i;
            }
        }
        return -1;
    }

    public String[] getDisplayValue(Integer[] arr, String suffix) {
        String[] result = new String[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = arr[i] + suffix;
        }
        return result;
    }

    /** A month above 12 is the leap month of its number minus 12. */
    public String[] getLunarMonthDisplayValue(Integer[] arr) {
        String[] result = new String[arr.length];
        for (int i = 0; i < arr.length; i++) {
            // Months 1 to 12 index LUNAR_MONTHS from 0; 14 gives the leap prefix plus
            // LUNAR_MONTHS[1]; values below 1 or above 24 fall outside the table.
            result[i] = arr[i] > 12 ? "闰" + LUNAR_MONTHS[arr[i] - 13] : LUNAR_MONTHS[arr[i] - 1];
        }
        return result;
    }

    public String[] getLunarDayDisplayValue(Integer[] arr) {
        String[] result = new String[arr.length];
        for (int i = 0; i < arr.length; i++) {
            result[i] = LunarUtil.getLunarDayString(arr[i]);
        }
        return result;
    }

    public String getDisplayWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, and WEEKS starts on Sunday, so subtracting 1
        // gives the matching text.
        return WEEKS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public String getDisplayStartWeek() {
        return getDisplayWeek(getToady(Type.YEAR), getToady(Type.MOTH), getToady(Type.DAY));
    }

    private Integer[] genArr(int from, int to) {
        // Both ends are included: 0 to 23 gives 24 entries.
        Integer[] arr = new Integer[to - from + 1];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = from + i;
        }
        return arr;
    }
}
