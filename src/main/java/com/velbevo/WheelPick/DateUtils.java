package com.velbevo.WheelPick;

import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * Field reads of a Date in the default time zone, and the screen width.
 */
public class DateUtils {

    public static int getYear(Date date) {
        return get(date, Calendar.YEAR);
    }

    /** Month of year, 1 to 12. */
    public static int getMoth(Date date) {
        return get(date, Calendar.MONTH) + 1;
    }

    public static int getDay(Date date) {
        return get(date, Calendar.DAY_OF_MONTH);
    }

    /** Day of week, 1 (Sunday) to 7 (Saturday). */
    public static int getWeek(Date date) {
        return get(date, Calendar.DAY_OF_WEEK);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    private static int get(Date date, int field) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(field);
    }
}
