package com.velbevo.readerCalendar.calendar;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;

/**
 * Opens the system calendar to edit one of its events or to insert a new one.
 */
public class CalendarProviderManager {

    public static void startCalendarForIntentToEdit(Context context, long eventId) {
        Intent intent = new Intent(Intent.ACTION_EDIT,
                ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventId));
        context.startActivity(intent);
    }

    public static void startCalendarForIntentToInsert(Context context, long beginTime, long endTime,
                                                      String title, String description, String location,
                                                      boolean isAllDay) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                .putExtra(CalendarContract.Events.TITLE, title)
                .putExtra(CalendarContract.Events.DESCRIPTION, description)
                .putExtra(CalendarContract.Events.EVENT_LOCATION, location)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, isAllDay);
        context.startActivity(intent);
    }
}
