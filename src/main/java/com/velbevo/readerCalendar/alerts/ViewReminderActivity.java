/*
 * Shows one stored reminder in readable form and lets the user edit or delete it. The id comes
 * from the intent. The reminder is read from the database on every onResume, so an edit made in
 * EditReminderActivity shows on return and a reminder deleted elsewhere closes the screen. Delete
 * removes the rows, every alarm kind set for the id and the posted notification.
 */
package com.velbevo.readerCalendar.alerts;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.velbevo.readerCalendar.R;
import com.velbevo.readerCalendar.SwipeActivity;

import java.text.SimpleDateFormat;

/**
 * Shows the reminder of "NOTIFICATION_ID": title, content, time, remind-before and repeat. Edit
 * opens EditReminderActivity; delete removes the reminder, its alarms and its notification.
 */
public class ViewReminderActivity extends SwipeActivity {
    /**
     * Indexed by repeatType 0 to 5; type 6 is shown from WEEK instead.
     */
    static final String[] REPEATS = {"不重复", "每隔1小时", "每天", "每周", "每月", "每年"};
    /**
     * Monday first, the same order as Reminder.daysOfWeek.
     */
    static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /**
     * Parallel to OFFSET_NAMES, in ms before the time; for example -15 × 60 × 1000 = -900000 is
     * the 15-minute entry.
     */
    static final long[] OFFSETS = {0, -5 * 60 * 1000L, -15 * 60 * 1000L, -30 * 60 * 1000L, -60 * 60 * 1000L,
            -24 * 3600 * 1000L, -2 * 24 * 3600 * 1000L, -3 * 24 * 3600 * 1000L};
    static final String[] OFFSET_NAMES = {"正点提醒", "提前5分钟", "提前15分钟", "提前30分钟", "提前1小时",
            "提前1天", "提前2天", "提前3天"};

    @BindView(R.id.tittle_content)
    TextView tittle_content;
    @BindView(R.id.back_bt)
    ImageView back_bt;
    @BindView(R.id.share_bt)
    ImageView share_bt;
    @BindView(R.id.layout_bt)
    LinearLayout layout_bt;
    @BindView(R.id.layout_content)
    LinearLayout layout_content;
    @BindView(R.id.layout_time)
    LinearLayout layout_time;
    @BindView(R.id.layout_remind)
    LinearLayout layout_remind;
    @BindView(R.id.layout_repeat)
    LinearLayout layout_repeat;
    @BindView(R.id.tittle_tv)
    TextView tittle_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.remind_type)
    TextView remind_type;
    @BindView(R.id.repeat)
    TextView repeat;

    int id;

    @Override
    protected int getLayoutId() {
        return R.layout.view_reminder_layout;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBarMarginTop(R.id.tittle).statusBarColor(R.color.home_tittle).init();
    }

    @Override
    protected void initData() {
        id = getIntent().getIntExtra("NOTIFICATION_ID", 0);
        // Set when the notification was tapped. The broadcast removes the notification and, if
        // nagging is on, stops its nag alarm.
        if (getIntent().getBooleanExtra("NOTIFICATION_DISMISS", false)) {
            Intent closeNotification = new Intent(this, DismissReceiver.class);
            closeNotification.putExtra("NOTIFICATION_ID", id);
            sendBroadcast(closeNotification);
        }
    }

    /** Reads the reminder again on every return, so the values changed by an edit show. */
    @Override
    protected void onResume() {
        super.onResume();
        DatabaseHelper db = DatabaseHelper.getInstance(this);
        // A reminder that is no longer stored yields null, and the screen closes.
        Reminder reminder = db.isNotificationPresent(id) ? db.getNotification(id) : null;
        db.close();
        if (reminder == null) {
            finish();
            return;
        }
        tittle_content.setText(reminder.getType() == 2 ? "生日" : reminder.getType() == 3 ? "纪念日" : "提醒");
        tittle_tv.setText(reminder.getTitle());
        content_tv.setText(reminder.getContent());
        // A type 1 reminder shows the year; birthdays and anniversaries show month and day only.
        SimpleDateFormat format = new SimpleDateFormat(reminder.getType() == 1 ? "yyyy年MM月dd日 HH:mm" : "MM月dd日 HH:mm");
        // Text that fails to parse shows the current time.
        time.setText(format.format(DateAndTimeUtil.parseDateAndTime(reminder.getDateAndTime()).getTime()));

        StringBuilder repeatText = new StringBuilder();
        // Checked days are joined by spaces, so flags for Monday and Wednesday give "周一 周三".
        if (reminder.getRepeatType() == 6) {
            boolean[] days = reminder.getDaysOfWeek();
            for (int i = 0; days != null && i < days.length && i < WEEK.length; i++) {
                if (days[i]) {
                    repeatText.append(repeatText.length() > 0 ? " " : "").append(WEEK[i]);
                }
            }
        } else if (reminder.getRepeatType() >= 0 && reminder.getRepeatType() < REPEATS.length) {
            repeatText.append(REPEATS[reminder.getRepeatType()]);
        }
        repeat.setText(repeatText);

        StringBuilder remindText = new StringBuilder();
        if (reminder.getRemindType() == 3) {
            remindText.append("不提醒");
        } else if (reminder.getRemindType() == 1 || reminder.getBeforeMindList() == null) {
            remindText.append("正点提醒");
        } else {
            // Each stored offset is named by its matching OFFSETS entry and unmatched ones are
            // skipped: {-300000, -86400000} gives "提前5分钟,提前1天".
            for (long offset : reminder.getBeforeMindList()) {
                for (int i = 0; i < OFFSETS.length; i++) {
                    if (OFFSETS[i] == offset) {
                        remindText.append(remindText.length() > 0 ? "," : "").append(OFFSET_NAMES[i]);
                    }
                }
            }
        }
        remind_type.setText(remindText);
    }

    @OnClick({R.id.back_bt, R.id.edit_bt, R.id.del_bt})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_bt:
                finish();
                break;
            case R.id.edit_bt:
                // No result is needed, because onResume reloads the reminder when the user comes
                // back.
                Intent intent = new Intent(this, EditReminderActivity.class);
                intent.putExtra("NOTIFICATION_ID", id);
                startActivity(intent);
                break;
            case R.id.del_bt:
                // The rows go first. Then the remind alarms in request codes id × SLOTS to id ×
                // SLOTS + 9 are cancelled, followed by the nag and snooze alarms, which share
                // request code id but target different receivers.
                DatabaseHelper db = DatabaseHelper.getInstance(this);
                db.deleteNotification(id);
                db.close();
                AlarmUtil.cancelReminderAlarms(this, id);
                AlarmUtil.cancelAlarm(this, new Intent(this, NagReceiver.class), id);
                AlarmUtil.cancelAlarm(this, new Intent(this, SnoozeReceiver.class), id);
                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
                finish();
                break;
        }
    }
}
