/*
 * Re-posts a reminder's notification when its snooze alarm fires. It looks the reminder up by the
 * id in the broadcast, skipping id 0 and ids with no stored reminder. The database is closed in
 * both cases.
 */
package com.velbevo.readerCalendar.alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SnoozeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        DatabaseHelper db = DatabaseHelper.getInstance(context);

        int id = intent.getIntExtra("NOTIFICATION_ID", 0);

        if (id != 0 && db.isNotificationPresent(id)) {  // only recreate if id is valid

            Reminder reminder = db.getNotification(id);
            NotificationUtil.createNotification(context, reminder);
        }

        db.close();
    }
}
