/*
 * Converts a reminder's stored date text to and from Calendar, and lists short weekday names.
 */
package com.velbevo.readerCalendar.alerts;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

/**
 * A reminder's date and time is stored as text in the form yyyyMMddHHmm.
 */
public class DateAndTimeUtil {
    private static final String DATE_AND_TIME_FORMAT = "yyyyMMddHHmm";

    public static String toStringDateAndTime(Calendar calendar) {
        // Locale.US keeps the digits ASCII whatever the device locale is, so the stored text
        // always parses back.
        return new SimpleDateFormat(DATE_AND_TIME_FORMAT, Locale.US).format(calendar.getTime());
    }

    public static Calendar parseDateAndTime(String dateAndTime) {
        Calendar calendar = Calendar.getInstance();
        try {
            // If parsing fails, the stack trace is printed and the Calendar keeps the current
            // time.
            calendar.setTime(new SimpleDateFormat(DATE_AND_TIME_FORMAT, Locale.US).parse(dateAndTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }

    /** Short names of the days, Sunday first. */
    public static String[] getShortWeekDays() {
        // The platform array is indexed by Calendar constants and leaves index 0 unused. Copying 1
        // to 8 gives seven names in order, Sunday through Saturday.
        return Arrays.copyOfRange(new DateFormatSymbols().getShortWeekdays(), Calendar.SUNDAY, Calendar.SATURDAY + 1);
    }
}
