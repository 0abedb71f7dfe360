package com.velbevo.readerCalendar.entity;

/**
 * A lunar date. lunarMonth is 1 to 12 also for a leap month, which isLeap marks; leapMonth is
 * the leap month of lunarYear (0 when it has none). The Str fields are the Chinese names, such
 * as "闰四月" and "初五".
 */
public class Lunar {
    public boolean isLeap;
    public int leapMonth;
    public int lunarYear;
    public int lunarMonth;
    public int lunarDay;
    public String lunarMonthStr;
    public String lunarDayStr;
}
