package com.velbevo.wearther.util;

import org.joda.time.LocalDate;

/**
 * Date texts.
 */
public class DateTimeUtil {

    private static final String[] WEEK_DAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    /**
     * The weekday of the date, e.g. "星期一".
     */
    public static String getWeekOfDate(LocalDate date) {
        return WEEK_DAYS[date.getDayOfWeek() - 1];
    }
}
