/*
 * Tests the reminder rules through the app's own dialogs and AlarmUtil on Robolectric. Alarm tests
 * store reminders with ReminderTestSupport and schedule them through setAlarm or a broadcast to
 * AlarmReceiver. They then check the date written back and the trigger times of AlarmReceiver and
 * NagReceiver alarms. Dialog tests tap RemindBeforeDialog, RemindRepeatDialog and
 * RemindDatePickDialog and collect what their listeners receive. Times come from at(), relative to
 * the clock, so no fixed date is needed.
 */
package com.velbevo.readerCalendar.alerts;

import static android.os.Looper.getMainLooper;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;

import com.velbevo.WheelPick.RemindDatePickDialog;
import com.velbevo.readerCalendar.R;
import com.velbevo.readerCalendar.RemindBeforeDialog;
import com.velbevo.readerCalendar.RemindRepeatDialog;
import com.velbevo.readerCalendar.SettingActivity;

import org.joda.time.LocalDate;
import org.joda.time.LocalTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** The rules under the reminder screens: remind-before offsets, repeats, weekdays, lunar picking. */
@RunWith(RobolectricTestRunner.class)
public class ReminderRulesTest {
    /**
     * 86,400,000 ms. The 1000L keeps the product in long arithmetic, the same unit as the offsets
     * and the alarm times.
     */
    static final long DAY = 24 * 3600 * 1000L;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        ReminderTestSupport.newDatabase();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void remindBeforeChoicesGiveOneAlarmPerOffsetAndNoneForNoReminder() {
        // 提前5分钟 and 提前1天 beside the preset 正点提醒; 不提醒 clears the others
        assertEquals(Arrays.asList("正点提醒,提前5分钟,提前1天", Arrays.asList(0L, -300000L, -DAY)), chooseBefore(2, 6));
        assertEquals(Arrays.asList("不提醒", Collections.emptyList()), chooseBefore(6, 0));

        Calendar time = at(5, 10, 0);
        long t = time.getTimeInMillis();
        Reminder reminder = store(1, time, 2, new long[]{0, -300000, -DAY}, 0, null);
        setAlarm(reminder);
        // RemindType 2 gives one alarm per offset: t + 0, t - 300000 and t - DAY. alarmTimes sorts
        // them, so the day-before alarm comes first.
        assertEquals(Arrays.asList(t - DAY, t - 300000, t), alarmTimes(AlarmReceiver.class));
        reminder.setRemindType(1);
        setAlarm(reminder);
        // Setting the same reminder again replaces its three alarms. With remindType 1, only the
        // time itself is set and the offsets are ignored.
        assertEquals(Collections.singletonList(t), alarmTimes(AlarmReceiver.class));
        reminder.setRemindType(3);
        setAlarm(reminder);
        assertTrue(alarmTimes(AlarmReceiver.class).isEmpty());
    }

    /**
     * Opens a RemindBeforeDialog, taps the given label positions and then the check button, and
     * returns [text, offsets] from its listener. The list stays empty if the listener never ran.
     */
    List<Object> chooseBefore(int... positions) {
        List<Object> chosen = new ArrayList<>();
        RemindBeforeDialog dialog = new RemindBeforeDialog(activity);
        dialog.setOnCkeckLisener((text, offsets) -> chosen.addAll(Arrays.asList(text, offsets)));
        dialog.show();
        pick(dialog, R.id.labels, positions);
        return chosen;
    }

    @Test
    public void aPassedRepeatingReminderMovesToItsNextTime() {
        Calendar today8 = at(0, 8, 0);
        // If 08:00 today has already passed when the test runs, the next daily time is tomorrow's,
        // so the test holds at any hour.
        Calendar next8 = today8.getTimeInMillis() > System.currentTimeMillis() ? today8 : at(1, 8, 0);
        Reminder daily = store(1, at(-2, 8, 0), 1, null, 2, null);
        setAlarm(daily);
        // setAlarm writes the moved time back to the stored row, which load then reads.
        assertEquals(DateAndTimeUtil.toStringDateAndTime(next8), load(daily.getId()).getDateAndTime());
        assertEquals(Collections.singletonList(next8.getTimeInMillis()), alarmTimes(AlarmReceiver.class));

        // a birthday reminded a day before: last year's date moves to this year's
        Calendar birthday = at(2, 12, 0);
        Calendar lastYear = (Calendar) birthday.clone();
        lastYear.add(Calendar.YEAR, -1);
        Reminder yearly = store(2, lastYear, 2, new long[]{-DAY, 0}, 5, null);
        setAlarm(yearly);
        assertEquals(DateAndTimeUtil.toStringDateAndTime(birthday), load(yearly.getId()).getDateAndTime());
        long b = birthday.getTimeInMillis();
        // Alarms of different reminders add up. next8 is at latest tomorrow 08:00 and b - DAY is
        // tomorrow 12:00, so the sorted list starts with the daily alarm.
        assertEquals(Arrays.asList(next8.getTimeInMillis(), b - DAY, b), alarmTimes(AlarmReceiver.class));

        // not repeating and passed: it stays as it was, with no alarm
        Calendar yesterday = at(-1, 8, 0);
        Reminder once = store(1, yesterday, 1, null, 0, null);
        setAlarm(once);
        assertEquals(DateAndTimeUtil.toStringDateAndTime(yesterday), load(once.getId()).getDateAndTime());
        assertEquals(3, alarmTimes(AlarmReceiver.class).size());
    }

    @Test
    public void weekdayRepeatGoesToTheNextCheckedDay() {
        final List<Object> chosen = new ArrayList<>();
        RemindRepeatDialog dialog = new RemindRepeatDialog(activity);
        dialog.setOnCkeckLisener((type, text, days) -> chosen.addAll(Arrays.asList(type, text, days)));
        dialog.show();
        ViewGroup labels = dialog.findViewById(R.id.labels);
        click(labels.getChildAt(6));                     // 每周某天 shows the weekdays
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.weeklabels).getVisibility());
        pick(dialog, R.id.weeklabels, 0, 4);              // 周一, 周五
        assertEquals(6, chosen.get(0));
        assertEquals("每周某天", chosen.get(1));
        boolean[] days = (boolean[]) chosen.get(2);
        assertArrayEquals(new boolean[]{true, false, false, false, true, false, false}, days);

        // from yesterday: the first Monday or Friday 09:00 still to come
        int next = 0;
        // Calendar numbers Sunday 1 through Saturday 7. Only Monday (2) and Friday (6) leave
        // remainder 2 after % 4; Wednesday 4 gives 0 and Saturday 7 gives 3. So next is the first
        // Monday or Friday whose 09:00 is still ahead.
        while (at(next, 9, 0).getTimeInMillis() < System.currentTimeMillis()
                || at(next, 9, 0).get(Calendar.DAY_OF_WEEK) % 4 != 2) {    // Monday 2, Friday 6
            next++;
        }
        Reminder reminder = store(1, at(-1, 9, 0), 1, null, 6, days);
        setAlarm(reminder);
        assertEquals(DateAndTimeUtil.toStringDateAndTime(at(next, 9, 0)), load(reminder.getId()).getDateAndTime());

        // set for a Wednesday to come: it first rings on that week's Friday
        int d = 1;
        while (at(d, 9, 0).get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY) {
            d++;
        }
        Reminder wednesday = store(1, at(d, 9, 0), 1, null, 6, days);
        setAlarm(wednesday);
        // Although Wednesday 09:00 is still ahead, setAlarm moves it, because Wednesday is not a
        // checked day.
        assertEquals(DateAndTimeUtil.toStringDateAndTime(at(d + 2, 9, 0)), load(wednesday.getId()).getDateAndTime());
    }

    @Test
    public void thePickerTurnsLunarDaysIntoSolarDates() {
        final List<LocalDate> picked = new ArrayList<>();
        // year, month, then the year turned to 2020: 八月 of 2019 stays 八月 after 2020's 闰四月
        for (String[] pick : new String[][]{{"2020年", "四月"}, {"2020年", "闰四月"}, {"2019年", "八月"}}) {
            RemindDatePickDialog dialog = new RemindDatePickDialog(activity);
            dialog.setOnSureLisener((LocalDate date, LocalTime time) -> picked.add(date));
            dialog.show();
            click(dialog.findViewById(R.id.radio_button2));   // lunar
            select(dialog, R.id.year, pick[0]);
            select(dialog, R.id.month, pick[1]);
            // 2020 inserts 闰四月 after 四月, so 八月 moves from index 7 in 2019's list to index 8. A
            // wheel that kept the index would land on 七月.
            select(dialog, R.id.year, "2020年");
            // select asserts that the label is on the wheel, so a missing month or day fails with
            // the list of choices shown.
            select(dialog, R.id.day, "初一");
            click(dialog.findViewById(R.id.sure));
        }
        assertEquals(Arrays.asList(new LocalDate(2020, 4, 23), new LocalDate(2020, 5, 23), new LocalDate(2020, 9, 17)),
                picked);
    }

    @Test
    public void withNaggingOnTheNotificationComesAgainUntilDismissed() throws Exception {
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.nagging_switch));
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context()).getBoolean("checkBoxNagging", false));

        // No alarm is set for this reminder; the broadcast below calls AlarmReceiver directly with
        // its id.
        Reminder reminder = store(1, at(1, 7, 0), 1, null, 0, null);
        NotificationManager manager = (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
        long now = System.currentTimeMillis();
        context().sendBroadcast(new Intent(context(), AlarmReceiver.class).putExtra("NOTIFICATION_ID", reminder.getId()));
        shadowOf(getMainLooper()).idle();
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        List<Long> nag = alarmTimes(NagReceiver.class);
        assertEquals(1, nag.size());
        // The nag alarm lies about NAG_MINUTES minutes after now, to within 5000 ms, because now
        // was read before the broadcast ran.
        assertTrue(Math.abs(nag.get(0) - now - NotificationUtil.NAG_MINUTES * 60 * 1000L) < 5000);

        manager.cancelAll();
        // cancelAll does not send the deleteIntent, so the nag alarm remains. Firing it posts the
        // notification again and leaves one nag alarm set.
        ReminderTestSupport.alarmManager().getNextScheduledAlarm().operation.send();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals(1, alarmTimes(NagReceiver.class).size());

        // The deleteIntent is what a swipe sends. Sending it removes the notification and cancels
        // the pending nag alarm.
        notification.deleteIntent.send();
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertTrue(alarmTimes(NagReceiver.class).isEmpty());
    }
}
