/*
 * Runs only to show the snooze choice dialog for the reminder in "NOTIFICATION_ID".
 */
package com.velbevo.readerCalendar.alerts;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks how long to snooze the reminder of "NOTIFICATION_ID", removes its notification and sets the
 * SnoozeReceiver alarm that posts it again after that time.
 */
public class SnoozeDialogActivity extends AppCompatActivity {
    /**
     * LABELS and MINUTES are parallel arrays: LABELS[i] names the delay of MINUTES[i].
     */
    static final String[] LABELS = {"5分钟", "10分钟", "15分钟", "30分钟", "1小时"};
    static final int[] MINUTES = {5, 10, 15, 30, 60};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final int id = getIntent().getIntExtra("NOTIFICATION_ID", 0);
        // Picking item 3 sets the alarm 30 × 60 × 1000 = 1800000 ms from now. Its request code id,
        // with SnoozeReceiver as target, is what ViewReminderActivity cancels on delete. Picking
        // an item also dismisses the dialog, so the dismiss listener finishes the activity in
        // every case.
        new AlertDialog.Builder(this)
                .setTitle("稍后提醒")
                .setItems(LABELS, (dialog, which) -> {
                    Intent intent = new Intent(this, SnoozeReceiver.class);
                    intent.putExtra("NOTIFICATION_ID", id);
                    AlarmUtil.setAlarm(this, intent, id, System.currentTimeMillis() + MINUTES[which] * 60 * 1000L);
                    ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
                })
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
