package com.velbevo.readerCalendar.alerts;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.Calendar;

/**
 * Sets and cancels the alarms of the reminders. A reminder has one alarm per remind-before offset
 * (remind type 2), one at its time (type 1) or none (type 3); each goes to AlarmReceiver with the
 * request code id * SLOTS + the offset's index. A repeating reminder whose alarms have all passed
 * is moved to its next time first.
 */
public class AlarmUtil {
    static final int SLOTS = 10;
    static final String EXTRA_LAST_ALARM = "LAST_ALARM";

    public static void setAlarm(Context context, Reminder reminder, DatabaseHelper db) {
        cancelReminderAlarms(context, reminder.getId());
        if (reminder.getRemindType() == 3) {
            return;
        }
        long[] offsets = reminder.getRemindType() == 2 && reminder.getBeforeMindList() != null
                ? reminder.getBeforeMindList() : new long[]{0};
        long last = Long.MIN_VALUE;
        for (long offset : offsets) {
            last = Math.max(last, offset);
        }
        long now = System.currentTimeMillis();
        Calendar time = DateAndTimeUtil.parseDateAndTime(reminder.getDateAndTime());
        boolean moved = false;
        while (time != null && reminder.getRepeatType() != 0
                && (time.getTimeInMillis() + last <= now || !isRepeatDay(time, reminder))) {
            time = nextTime(time, reminder.getRepeatType(), reminder.getDaysOfWeek());
            moved = true;
        }
        if (time == null) {
            return;
        }
        if (moved) {
            reminder.setDateAndTime(DateAndTimeUtil.toStringDateAndTime(time));
            db.addNotification(reminder);
        }
        for (int i = 0; i < offsets.length && i < SLOTS; i++) {
            long at = time.getTimeInMillis() + offsets[i];
            if (at > now) {
                Intent intent = new Intent(context, AlarmReceiver.class);
                intent.putExtra("NOTIFICATION_ID", reminder.getId());
                intent.putExtra(EXTRA_LAST_ALARM, offsets[i] == last);
                setAlarm(context, intent, reminder.getId() * SLOTS + i, at);
            }
        }
    }

    /**
     * The next time of a repeat after the given one: 1 an hour, 2 a day, 3 a week, 4 a month,
     * 5 a year later, 6 the next checked weekday (Monday first) at the same time; null for no
     * repeat or no weekday checked.
     */
    static Calendar nextTime(Calendar time, int repeatType, boolean[] daysOfWeek) {
        Calendar next = (Calendar) time.clone();
        switch (repeatType) {
            case 1:
                next.add(Calendar.HOUR_OF_DAY, 1);
                return next;
            case 2:
                next.add(Calendar.DAY_OF_MONTH, 1);
                return next;
            case 3:
                next.add(Calendar.WEEK_OF_YEAR, 1);
                return next;
            case 4:
                next.add(Calendar.MONTH, 1);
                return next;
            case 5:
                next.add(Calendar.YEAR, 1);
                return next;
            case 6:
                for (int i = 0; i < 7 && daysOfWeek != null; i++) {
                    next.add(Calendar.DAY_OF_MONTH, 1);
                    // Calendar counts Sunday as 1: Monday is index 0
                    int index = (next.get(Calendar.DAY_OF_WEEK) + 5) % 7;
                    if (index < daysOfWeek.length && daysOfWeek[index]) {
                        return next;
                    }
                }
                return null;
            default:
                return null;
        }
    }

    /** False only for a weekday repeat whose weekday of this time is not checked. */
    static boolean isRepeatDay(Calendar time, Reminder reminder) {
        if (reminder.getRepeatType() != 6) {
            return true;
        }
        boolean[] days = reminder.getDaysOfWeek();
        int index = (time.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        return days != null && index < days.length && days[index];
    }

    public static void setAlarm(Context context, Intent intent, int requestCode, long timeInMillis) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeInMillis, pendingIntent);
    }

    public static void cancelAlarm(Context context, Intent intent, int requestCode) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        alarmManager.cancel(pendingIntent);
        pendingIntent.cancel();
    }

    public static void cancelReminderAlarms(Context context, int id) {
        for (int i = 0; i < SLOTS; i++) {
            cancelAlarm(context, new Intent(context, AlarmReceiver.class), id * SLOTS + i);
        }
    }
}
