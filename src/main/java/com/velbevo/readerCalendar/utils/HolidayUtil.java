package com.velbevo.readerCalendar.utils;

import com.nlf.calendar.Solar;

import java.util.List;

/**
 * The festival of a lunar or a solar day as named by the lunar library (com.nlf.calendar),
 * "" when the day has none.
 */
public class HolidayUtil {

    public static String getLunarHoliday(int lunarYear, int lunarMonth, int lunarDay) {
        return first(com.nlf.calendar.Lunar.fromYmd(lunarYear, lunarMonth, lunarDay).getFestivals());
    }

    public static String getSolarHoliday(int year, int month, int day) {
        return first(Solar.fromYmd(year, month, day).getFestivals());
    }

    private static String first(List<String> festivals) {
        return festivals.isEmpty() ? "" : festivals.get(0);
    }
}
