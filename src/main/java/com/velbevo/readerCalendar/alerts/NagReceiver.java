/*
 * Rebuilds the notification for a reminder whose id arrives in the broadcast. A missing id, which
 * reads as 0, or an id with no stored reminder posts nothing. The database is closed on every
 * path.
 */
package com.velbevo.readerCalendar.alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NagReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        int id = intent.getIntExtra("NOTIFICATION_ID", 0);
        if (id != 0 && db.isNotificationPresent(id)) {
            Reminder reminder = db.getNotification(id);
            NotificationUtil.createNotification(context, reminder);
        }
        db.close();
    }
}
