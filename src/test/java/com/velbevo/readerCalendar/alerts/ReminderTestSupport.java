/*
 * Helpers that the reminder tests share, built on the app's DatabaseHelper and AlarmUtil and on
 * Robolectric's alarm manager shadow. store saves a reminder, setAlarm schedules it, load reads it
 * back, and alarmTimes lists what was scheduled. store, setAlarm and load each get the helper from
 * DatabaseHelper.getInstance and close it before returning. newDatabase clears the helper's static
 * instance, so a test runs it before storing anything.
 */
package com.velbevo.readerCalendar.alerts;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velbevo.WheelPick.view.WheelView;
import com.velbevo.readerCalendar.R;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** Shared steps of the reminder tests. */
public class ReminderTestSupport {

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** The shared DatabaseHelper keeps the previous test's context: start each test with a new one. */
    public static void newDatabase() throws Exception {
        // Throws NoSuchFieldException if DatabaseHelper's instance field is renamed, failing every
        // test that calls this.
        Field field = DatabaseHelper.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** A tap; idling lets ButterKnife's debouncing take the next tap. */
    public static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Taps these labels of the dialog's LabelsView, then its check button. */
    public static void pick(Dialog dialog, int labelsId, int... positions) {
        ViewGroup labels = dialog.findViewById(labelsId);
        for (int position : positions) {
            // Children are tapped in the given order; check_bt then reports the whole choice to
            // the dialog's listener.
            click(labels.getChildAt(position));
        }
        click(dialog.findViewById(R.id.check_bt));
    }

    /** Turns the picker's wheel to the item with this text. */
    public static void select(Dialog dialog, int wheelId, String item) {
        WheelView wheel = dialog.findViewById(wheelId);
        List<String> items = new ArrayList<>();
        for (int i = 0; i < wheel.getViewAdapter().getItemsCount(); i++) {
            items.add(wheel.getViewAdapter().getItem(i));
        }
        // The message lists every item, so a missing label fails with the wheel's choices shown.
        assertTrue(item + " in " + items, items.contains(item));
        // If a label repeats, the first matching index is used.
        wheel.setCurrentItem(items.indexOf(item));
    }

    /**
     * Moves whole calendar days from now, then sets the clock fields. For example, at(-1, 9, 0) is
     * yesterday at 09:00:00.000 in the default time zone.
     */
    public static Calendar at(int daysFromToday, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Reminder store(int type, Calendar time, int remindType, long[] offsets, int repeatType, boolean[] days) {
        Reminder reminder = new Reminder();
        reminder.setType(type);
        reminder.setTitle("title " + type);
        reminder.setContent("content " + type);
        reminder.setDateAndTime(DateAndTimeUtil.toStringDateAndTime(time));
        reminder.setRemindType(remindType);
        reminder.setBeforeMindList(offsets);
        reminder.setRepeatType(repeatType);
        reminder.setDaysOfWeek(days);
        reminder.setNumberToShow(1);
        DatabaseHelper db = DatabaseHelper.getInstance(context());
        // The id is one past the database's last id, and addNotification saves the reminder under
        // it.
        reminder.setId(db.getLastNotificationId() + 1);
        db.addNotification(reminder);
        // Only the weekday repeat (type 6) has its daysOfWeek saved; for other types, days may be
        // null.
        if (repeatType == 6) {
            db.addDaysOfWeek(reminder);
        }
        db.close();
        return reminder;
    }

    public static void setAlarm(Reminder reminder) {
        DatabaseHelper db = DatabaseHelper.getInstance(context());
        AlarmUtil.setAlarm(context(), reminder, db);
        db.close();
    }

    public static Reminder load(int id) {
        DatabaseHelper db = DatabaseHelper.getInstance(context());
        // Returns null for an absent id instead of calling getNotification.
        Reminder reminder = db.isNotificationPresent(id) ? db.getNotification(id) : null;
        db.close();
        return reminder;
    }

    public static ShadowAlarmManager alarmManager() {
        return shadowOf((AlarmManager) context().getSystemService(Context.ALARM_SERVICE));
    }

    /** Trigger times of the alarms that go to the given receiver, in order. */
    public static List<Long> alarmTimes(Class<?> receiver) {
        List<Long> times = new ArrayList<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarmManager().getScheduledAlarms()) {
            // Alarms are told apart by the class name of the saved intent's component. Sorting
            // afterwards gives time order regardless of the order in which they were scheduled.
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().equals(receiver.getName())) {
                times.add(alarm.triggerAtTime);
            }
        }
        java.util.Collections.sort(times);
        return times;
    }
}
