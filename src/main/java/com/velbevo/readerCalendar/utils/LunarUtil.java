package com.velbevo.readerCalendar.utils;

import com.nlf.calendar.LunarMonth;
import com.nlf.calendar.LunarYear;
import com.nlf.calendar.Solar;
import com.velbevo.readerCalendar.entity.Lunar;

import org.joda.time.LocalDate;

/**
 * Solar to lunar and back, leap months and lunar month lengths, computed by the lunar library
 * (com.nlf.calendar), where a leap month is written as a negative month.
 */
public class LunarUtil {
    /** The years the pickers offer. */
    public static final int MIN_YEAR = 1901;
    public static final int MAX_YEAR = 2099;

    public static Lunar getLunar(int year, int month, int day) {
        com.nlf.calendar.Lunar date = Solar.fromYmd(year, month, day).getLunar();
        Lunar lunar = new Lunar();
        lunar.lunarYear = date.getYear();
        lunar.lunarMonth = Math.abs(date.getMonth());
        lunar.isLeap = date.getMonth() < 0;
        lunar.leapMonth = leapMonth(date.getYear());
        lunar.lunarDay = date.getDay();
        lunar.lunarMonthStr = date.getMonthInChinese() + "月";
        lunar.lunarDayStr = date.getDayInChinese();
        return lunar;
    }

    public static LocalDate LunarToSolar(Lunar lunar) {
        Solar solar = com.nlf.calendar.Lunar.fromYmd(lunar.lunarYear, lunar.isLeap ? -lunar.lunarMonth : lunar.lunarMonth, lunar.lunarDay).getSolar();
        return new LocalDate(solar.getYear(), solar.getMonth(), solar.getDay());
    }

    /** The leap month of a lunar year, 0 when it has none. */
    public static int leapMonth(int year) {
        return LunarYear.fromYear(year).getLeapMonth();
    }

    public static int daysInMonth(int year, int month) {
        return daysInMonth(year, month, false);
    }

    public static int daysInMonth(int year, int month, boolean leap) {
        return LunarMonth.fromYm(year, leap ? -month : month).getDayCount();
    }

    /** "初一" to "三十". */
    public static String getLunarDayString(int day) {
        return com.nlf.calendar.util.LunarUtil.DAY[day];
    }
}
