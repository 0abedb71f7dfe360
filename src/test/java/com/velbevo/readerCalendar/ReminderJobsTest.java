/*
 * Tests the reminder feature end to end under Robolectric, and each test starts from a fresh
 * database. Tests build activities from intents and drive their views and dialogs through the
 * ReminderTestSupport helpers click, pick and select. They then read saved rows back with load,
 * and the scheduled alarm times with alarmTimes. The leap-year and leap-month cases fix Joda's
 * clock and restore it in finally blocks. The list screen fills its adapters after a delay, so
 * waitForLists pumps the main looper until the adapters report enough changes.
 */
package com.velbevo.readerCalendar;

import static android.os.Looper.getMainLooper;
import static com.velbevo.readerCalendar.alerts.ReminderTestSupport.alarmManager;
import static com.velbevo.readerCalendar.alerts.ReminderTestSupport.alarmTimes;
import static com.velbevo.readerCalendar.alerts.ReminderTestSupport.at;
import static com.velbevo.readerCalendar.alerts.ReminderTestSupport.click;
import static com.velbevo.readerCalendar.alerts.ReminderTestSupport.context;
import static com.velbevo.readerCalendar.alerts.ReminderTestSupport.load;
import static com.velbevo.readerCalendar.alerts.ReminderTestSupport.pick;
import static com.velbevo.readerCalendar.alerts.ReminderTestSupport.select;
import static com.velbevo.readerCalendar.alerts.ReminderTestSupport.setAlarm;
import static com.velbevo.readerCalendar.alerts.ReminderTestSupport.store;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velbevo.readerCalendar.alerts.AlarmReceiver;
import com.velbevo.readerCalendar.alerts.DatabaseHelper;
import com.velbevo.readerCalendar.alerts.DateAndTimeUtil;
import com.velbevo.readerCalendar.alerts.EditReminderActivity;
import com.velbevo.readerCalendar.alerts.Reminder;
import com.velbevo.readerCalendar.alerts.ReminderTestSupport;
import com.velbevo.readerCalendar.alerts.SnoozeDialogActivity;
import com.velbevo.readerCalendar.alerts.SnoozeReceiver;
import com.velbevo.readerCalendar.alerts.ViewReminderActivity;

import org.joda.time.DateTime;
import org.joda.time.DateTimeUtils;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** Reminders: create, list, view/edit/delete, and the alarm's notification with its snooze. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobsTest {
    /**
     * One day in milliseconds, 86,400,000. The L suffix keeps the product a long, like the alarm
     * times it is subtracted from.
     */
    static final long DAY = 24 * 3600 * 1000L;

    @Before
    public void setUp() throws Exception {
        // Ids are given in order from 1 in the new database, so load(1) to load(6) below refer to
        // reminders by the order they were saved.
        ReminderTestSupport.newDatabase();
    }

    /**
     * Reads a TextView's text as a plain String so it can be compared with assertEquals.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void createsEachTypeWithTimeRemindBeforeRepeatAndAlarms() {
        Calendar time = at(3, 8, 0);
        String date = DateAndTimeUtil.toStringDateAndTime(time);
        // Types 1 to 3 are saved with the same date. Only type 1 gets content and changes to its
        // reminder and repeat settings; the checks below show that types 2 and 3 keep their preset
        // alerts and repeat.
        for (int type = 1; type <= 3; type++) {
            Intent intent = new Intent(context(), CreateReminderActivity.class)
                    .putExtra("type", type).putExtra("tittle", "T" + type).putExtra("date", date);
            // Each type gets its own activity, and the save click must finish it, which the next
            // assertion checks.
            Activity activity = Robolectric.buildActivity(CreateReminderActivity.class, intent).setup().get();
            if (type == 1) {
                ((EditText) activity.findViewById(R.id.edit_content)).setText("buy milk");
                click(activity.findViewById(R.id.layout_remind));
                pick(ShadowDialog.getLatestDialog(), R.id.labels, 2); // 提前5分钟 beside the preset 正点提醒
                click(activity.findViewById(R.id.layout_repeat));
                pick(ShadowDialog.getLatestDialog(), R.id.labels, 2); // 每天
                assertEquals("正点提醒,提前5分钟", text(activity, R.id.remind_type));
                assertEquals("每天", text(activity, R.id.repeat));
            }
            click(activity.findViewById(R.id.save_bt));
            assertTrue(activity.isFinishing());
        }
        // the anniversary tab picked by hand, at the preset time (now): a yearly repeat moves it on
        CreateReminderActivity activity = Robolectric.buildActivity(CreateReminderActivity.class).setup().get();
        // Starting without extras and clicking this tab chooses the anniversary type by hand; the
        // selected image shows the tab took the click.
        click(activity.findViewById(R.id.jlr_layout));
        assertTrue(activity.findViewById(R.id.jlr_img).isSelected());
        ((EditText) activity.current.getView().findViewById(R.id.edit_bt)).setText("wedding");
        click(activity.findViewById(R.id.save_bt));

        // Id 1 is the first reminder saved in the loop, ids 2 and 3 the other two types, and id 4
        // the anniversary.
        Reminder schedule = load(1);
        assertEquals("T1", schedule.getTitle());
        assertEquals("buy milk", schedule.getContent());
        assertEquals(date, schedule.getDateAndTime());
        // Remind type 2 goes with two alert offsets. Offsets are in milliseconds from the reminder
        // time: 0 is on time, and -300000 is 5 × 60 × 1000 ms, five minutes earlier.
        assertEquals(2, schedule.getRemindType());
        assertArrayEquals(new long[]{0, -300000}, schedule.getBeforeMindList());
        assertEquals(2, schedule.getRepeatType());
        // Types 2 and 3 keep the preset day-before and on-time alerts (-DAY and 0) with repeat
        // type 5.
        for (int type = 2; type <= 3; type++) {
            Reminder yearly = load(type);
            assertEquals(type, yearly.getType());
            assertEquals(date, yearly.getDateAndTime());
            assertArrayEquals(new long[]{-DAY, 0}, yearly.getBeforeMindList());
            assertEquals(5, yearly.getRepeatType());
        }
        Reminder anniversary = load(4);
        assertEquals("wedding", anniversary.getTitle());
        assertEquals(3, anniversary.getType());
        Calendar next = DateAndTimeUtil.parseDateAndTime(anniversary.getDateAndTime());
        // The anniversary was saved at the present moment with a yearly repeat. The stored time is
        // later than now plus a day, so even its day-before alert is still ahead.
        assertTrue(next.getTimeInMillis() - DAY > System.currentTimeMillis());

        long t = time.getTimeInMillis();
        // Eight alarms in ascending time: the day-before alerts of types 2 and 3, the five-minute
        // alert of type 1, the three on-time alerts, then the anniversary's day-before and on-time
        // alerts.
        assertEquals(Arrays.asList(t - DAY, t - DAY, t - 300000, t, t, t, next.getTimeInMillis() - DAY,
                next.getTimeInMillis()), alarmTimes(AlarmReceiver.class));

        // on 06-01 at 18:30 a birthday picked for 06-04 at 09:00 stays in this year; one on 02-29
        // (picked in 2028) is on 02-28 in 2031, and edited on 2031-06-01 goes to 2032-02-29
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2030, 6, 1, 18, 30).getMillis());
        try {
            // Each birthday is picked as a 2028 date through pickDay and saved at the fixed clock;
            // they become ids 5 and 6.
            for (String day : new String[]{"6月 4日", "2月 29日"}) {
                Intent intent = new Intent(context(), CreateReminderActivity.class).putExtra("type", 2);
                CreateReminderActivity birthday = Robolectric.buildActivity(CreateReminderActivity.class, intent).setup().get();
                click(birthday.current.getView().findViewById(R.id.layout_time));
                pickDay(ShadowDialog.getLatestDialog(), day);
                click(birthday.findViewById(R.id.save_bt));
            }
            assertEquals(DateAndTimeUtil.toStringDateAndTime(new DateTime(2031, 2, 28, 9, 0).toGregorianCalendar()),
                    load(6).getDateAndTime());
            DateTimeUtils.setCurrentMillisFixed(new DateTime(2031, 6, 1, 12, 0).getMillis());
            // The editor finds the reminder through the NOTIFICATION_ID extra, here the 02-29
            // birthday saved as id 6.
            Intent edit = new Intent(context(), EditReminderActivity.class).putExtra("NOTIFICATION_ID", 6);
            EditReminderActivity editor = Robolectric.buildActivity(EditReminderActivity.class, edit).setup().get();
            click(editor.findViewById(R.id.layout_time));
            pickDay(ShadowDialog.getLatestDialog(), "2月 29日");
            click(editor.findViewById(R.id.save_bt));
        } finally {
            // The clock goes back to the system clock even when an assertion fails, so later tests
            // do not run at a frozen time.
            DateTimeUtils.setCurrentMillisSystem();
        }
        // The expected values are absolute dates, so checking them after the clock is restored
        // gives the same result.
        assertEquals(DateAndTimeUtil.toStringDateAndTime(new DateTime(2030, 6, 4, 9, 0).toGregorianCalendar()),
                load(5).getDateAndTime());
        assertEquals(DateAndTimeUtil.toStringDateAndTime(new DateTime(2032, 2, 29, 9, 0).toGregorianCalendar()),
                load(6).getDateAndTime());
    }

    /** Picks this month and day of 2028 at 09:00 and confirms. */
    static void pickDay(Dialog picker, String monthAndDay) {
        // 2028 is a leap year, so the day wheel lists 29日 when 2月 is chosen; the argument must be
        // "M月 D日" with one space, since it is split on that space.
        select(picker, R.id.year, "2028年");
        select(picker, R.id.month, monthAndDay.split(" ")[0]);
        select(picker, R.id.day, monthAndDay.split(" ")[1]);
        select(picker, R.id.hour, "9时");
        select(picker, R.id.minute, "0分");
        // Confirming the picker is what writes the chosen time back to the screen that opened it.
        click(picker.findViewById(R.id.sure));
    }

    @Test
    public void listsRemindersWithCountdownAndNextFestivals() throws Exception {
        ActivityController<RemindActivity> controller = Robolectric.buildActivity(RemindActivity.class).setup();
        RemindActivity activity = controller.get();
        // Two refreshes are awaited: the first load notifies each of the two adapters once.
        waitForLists(activity, 2);
        // With no reminders, the placeholder is shown, and clicking it opens the create screen.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.edit_bg).getVisibility());
        click(activity.findViewById(R.id.edit_layout));
        assertEquals(CreateReminderActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        store(2, at(3, 9, 30), 1, null, 5, null);
        // Pausing and resuming makes the screen load again, so it picks up the reminder stored
        // just before.
        controller.pause().resume();
        waitForLists(activity, 2);
        assertEquals(View.GONE, activity.findViewById(R.id.edit_bg).getVisibility());
        // bind reads a row straight from the adapter, so the list does not have to be laid out.
        View row = bind(activity.findViewById(R.id.recyclerview1), 0);
        assertEquals("title 2", ((TextView) row.findViewById(R.id.remind_tv1)).getText().toString());
        assertEquals("倒计时 3 天", ((TextView) row.findViewById(R.id.remind_tv3)).getText().toString());

        // the festivals of the coming year, each with its own countdown; new year's day among them
        RecyclerView festivals = activity.findViewById(R.id.recyclerview2);
        boolean newYear = false;
        LocalDate today = LocalDate.now();
        // Each festival's date is read as an ISO date and its day count from today recomputed. For
        // example, a festival ten days ahead must read "倒计时 10 天", and one falling today must read
        // "今天".
        for (int i = 0; i < festivals.getAdapter().getItemCount(); i++) {
            View festival = bind(festivals, i);
            String day = ((TextView) festival.findViewById(R.id.remind_tv2)).getText().toString();
            int days = Days.daysBetween(today, LocalDate.parse(day)).getDays();
            String countdown = ((TextView) festival.findViewById(R.id.remind_tv3)).getText().toString();
            assertEquals(days == 0 ? "今天" : "倒计时 " + days + " 天", countdown);
            // The flag only ever turns true, so one row ending in -01-01 is enough.
            newYear |= day.endsWith("-01-01");
        }
        assertTrue(newYear);

        // from 2028-06-02: 2028 has a leap fifth month, whose fifth day (06-27) is no 端午节 (that was 05-28)
        DateTimeUtils.setCurrentMillisFixed(new DateTime(2028, 6, 2, 12, 0).getMillis());
        try {
            // Reloading while the clock is fixed makes both lists use 2028-06-02 as today.
            controller.pause().resume();
            waitForLists(activity, 2);
        } finally {
            DateTimeUtils.setCurrentMillisSystem();
        }
        // The first festival falls in the frozen year, so the list begins at festivals after the
        // fixed date.
        assertTrue(((TextView) bind(festivals, 0).findViewById(R.id.remind_tv2)).getText().toString().startsWith("2028-"));
        // Every row is checked, since the festival for the leap month's fifth day could appear
        // anywhere in the list.
        for (int i = 0; i < festivals.getAdapter().getItemCount(); i++) {
            assertNotEquals("端午节", ((TextView) bind(festivals, i).findViewById(R.id.remind_tv1)).getText().toString());
        }
    }

    @Test
    public void listsManyRemindersInOrderWithRowsReboundAcrossOverlappingLoads() throws Exception {
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        lastYear.set(Calendar.MONTH, Calendar.DECEMBER);
        lastYear.set(Calendar.DAY_OF_MONTH, 31);
        store(1, lastYear, 1, null, 0, null);             // past, on a later day of its year than today
        // i % 3 cycles through 0, 1 and 2, giving at(1), at(2) and at(3) with 11, 11 and 10
        // reminders. With the past one that makes 33 rows, as the assertion below expects.
        for (int i = 0; i < 32; i++) {
            store(1, at(1 + i % 3, 8, 0), 1, null, 0, null);   // three times, each shared
        }
        ActivityController<RemindActivity> controller = Robolectric.buildActivity(RemindActivity.class).setup();
        RemindActivity activity = controller.get();
        waitForLists(activity, 2);
        int festivals = activity.festvialAdapter.getItemCount();
        // Two pause/resume cycles start a second load before the first has finished; each load
        // refreshes both adapters, hence 4 refreshes to wait for.
        controller.pause().resume().pause().resume();          // two loads at once
        waitForLists(activity, 4);
        // An unchanged festival count shows that the overlapping loads did not add the festivals
        // twice.
        assertEquals(festivals, activity.festvialAdapter.getItemCount());
        assertEquals(33, activity.reminderAdapter.getItemCount());

        RecyclerView list = activity.findViewById(R.id.recyclerview1);
        // Position 0 holds the past reminder, the earliest in the order, which shows no countdown.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.remind_tv3).getVisibility());
        // Binding the same holder again checks that binding makes the countdown visible again, not
        // left GONE from the row bound before.
        list.getAdapter().bindViewHolder(row, 32);             // the same row for the last, in 3 days
        TextView countdown = row.itemView.findViewById(R.id.remind_tv3);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        assertEquals("倒计时 3 天", countdown.getText().toString());
    }

    /** Lets the screen's delayed loads run and waits until the lists were refreshed this often. */
    static void waitForLists(RemindActivity activity, int refreshes) throws InterruptedException {
        // A one-element array lets the anonymous observer change the count from inside its method.
        final int[] refreshed = {0};
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed[0]++;
            }
        };
        activity.reminderAdapter.registerAdapterDataObserver(observer);
        activity.festvialAdapter.registerAdapterDataObserver(observer);
        // Moving the looper clock forward 150 ms runs the screen's delayed posts, so the loads
        // begin.
        shadowOf(getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        // The loop is capped at 400 rounds of 50 ms, about 20 seconds. Each sleep gives the
        // loading work time, and each idle runs the results posted back to the main thread. The
        // method returns without failing if the count is not reached; the caller's assertions then
        // show it.
        for (int i = 0; i < 400 && refreshed[0] < refreshes; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        // The observer is removed so that later refreshes no longer count here, and repeated calls
        // each start from 0.
        activity.reminderAdapter.unregisterAdapterDataObserver(observer);
        activity.festvialAdapter.unregisterAdapterDataObserver(observer);
    }

    static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is made for the position's own view type, so adapters with several row types
        // get the right layout.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void viewsEditsAndDeletesAReminder() {
        Calendar time = at(3, 8, 0);
        Reminder reminder = store(1, time, 1, null, 0, null);
        // Scheduling the alarm gives the delete step an alarm to cancel, which the check at the
        // end confirms.
        setAlarm(reminder);
        Intent intent = new Intent(context(), ViewReminderActivity.class).putExtra("NOTIFICATION_ID", reminder.getId());
        ActivityController<ViewReminderActivity> controller = Robolectric.buildActivity(ViewReminderActivity.class, intent).setup();
        ViewReminderActivity view = controller.get();
        assertEquals("title 1", text(view, R.id.tittle_tv));
        assertEquals("content 1", text(view, R.id.content_tv));
        assertEquals(new SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(time.getTime()), text(view, R.id.time));
        assertEquals("正点提醒", text(view, R.id.remind_type));
        assertEquals("不重复", text(view, R.id.repeat));

        click(view.findViewById(R.id.edit_bt));
        // The edit button starts EditReminderActivity, and the intent it sent is used to build
        // that screen.
        Intent edit = shadowOf(view).getNextStartedActivity();
        EditReminderActivity editor = Robolectric.buildActivity(EditReminderActivity.class, edit).setup().get();
        ((EditText) editor.findViewById(R.id.edit_bt)).setText("new title");
        ((EditText) editor.findViewById(R.id.edit_content)).setText("new content");
        click(editor.findViewById(R.id.layout_remind));
        // Index 5 adds a one-hour-before alert to the on-time one, giving remind type 2 with
        // offsets {0, -3600000}.
        pick(ShadowDialog.getLatestDialog(), R.id.labels, 5); // 提前1小时
        click(editor.findViewById(R.id.layout_repeat));
        pick(ShadowDialog.getLatestDialog(), R.id.labels, 3); // 每周
        click(editor.findViewById(R.id.layout_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar changed = at(10, 21, 45);
        select(picker, R.id.year, changed.get(Calendar.YEAR) + "年");
        // Calendar.MONTH counts from 0, so 1 is added first. The two ints are added before the
        // string is joined; October gives 9 + 1 = 10, so "10月".
        select(picker, R.id.month, changed.get(Calendar.MONTH) + 1 + "月");
        select(picker, R.id.day, changed.get(Calendar.DAY_OF_MONTH) + "日");
        select(picker, R.id.hour, "21时");
        select(picker, R.id.minute, "45分");
        click(picker.findViewById(R.id.sure));
        click(editor.findViewById(R.id.save_bt));

        Reminder edited = load(reminder.getId());
        assertEquals("new title", edited.getTitle());
        assertEquals("new content", edited.getContent());
        assertEquals(DateAndTimeUtil.toStringDateAndTime(changed), edited.getDateAndTime());
        assertEquals(2, edited.getRemindType());
        assertArrayEquals(new long[]{0, -3600000}, edited.getBeforeMindList());
        assertEquals(3, edited.getRepeatType());
        long t = changed.getTimeInMillis();
        // Only the new times remain, t − 3,600,000 and t; no alarm is left at the original time,
        // so saving replaced the old alarm.
        assertEquals(Arrays.asList(t - 3600000, t), alarmTimes(AlarmReceiver.class));

        // The view screen re-reads the reminder when it resumes, so the edits appear without
        // rebuilding it.
        controller.pause().resume();
        assertEquals("new title", text(view, R.id.tittle_tv));
        assertEquals("new content", text(view, R.id.content_tv));
        assertEquals("正点提醒,提前1小时", text(view, R.id.remind_type));
        assertEquals("每周", text(view, R.id.repeat));

        // Deleting removes the row, cancels its alarm and closes the screen, each checked below.
        click(view.findViewById(R.id.del_bt));
        assertNull(load(reminder.getId()));
        assertTrue(alarmManager().getScheduledAlarms().isEmpty());
        assertTrue(view.isFinishing());
    }

    @Test
    public void alarmPostsTheNotificationAndSnoozeSetsTheLaterAlarm() throws Exception {
        Reminder reminder = store(1, at(1, 7, 0), 1, null, 0, null);
        setAlarm(reminder);
        // Sending the scheduled PendingIntent fires the alarm at once; the idle then runs the work
        // it posted to the main thread.
        alarmManager().getNextScheduledAlarm().operation.send();
        shadowOf(getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("title 1", shadowOf(notification).getContentTitle().toString());
        // Tapping the notification opens the view screen for this reminder.
        assertEquals(ViewReminderActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // shown once, as it was to be: no longer among the reminders still to show
        DatabaseHelper db = DatabaseHelper.getInstance(context());
        assertTrue(db.getNotificationList(1).isEmpty());
        db.close();

        // The first action is the snooze. It starts SnoozeDialogActivity from the application, so
        // the started intent is read from the application's shadow.
        notification.actions[0].actionIntent.send();
        shadowOf(getMainLooper()).idle();
        Intent snooze = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SnoozeDialogActivity.class.getName(), snooze.getComponent().getClassName());
        Robolectric.buildActivity(SnoozeDialogActivity.class, snooze).setup();
        // The snooze choices are the list of an AppCompat AlertDialog, the latest dialog shown.
        ListView items = ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The time is taken before the click, so the expected snooze time is before + 600,000 ms,
        // give or take the 5 s allowed below.
        long before = System.currentTimeMillis();
        items.performItemClick(items.getChildAt(1), 1, 1);   // 10分钟
        shadowOf(getMainLooper()).idle();
        // Choosing a snooze clears the posted notification, and only the snooze alarm is left.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        List<Long> snoozed = alarmTimes(SnoozeReceiver.class);
        assertEquals(1, snoozed.size());
        assertTrue(Math.abs(snoozed.get(0) - before - 10 * 60 * 1000L) < 5000);

        // the snooze alarm comes first and posts the notification again
        alarmManager().getNextScheduledAlarm().operation.send();
        // Firing the snooze alarm posts exactly one notification again.
        shadowOf(getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
    }
}
