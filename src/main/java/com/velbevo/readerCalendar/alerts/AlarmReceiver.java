package com.velbevo.readerCalendar.alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A reminder's alarm: posts its notification. The last alarm of a time counts the reminder as
 * shown and sets the alarms of its next time when it repeats.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DatabaseHelper db = DatabaseHelper.getInstance(context);
        int id = intent.getIntExtra("NOTIFICATION_ID", 0);
        if (id != 0 && db.isNotificationPresent(id)) {
            Reminder reminder = db.getNotification(id);
            NotificationUtil.createNotification(context, reminder);
            if (intent.getBooleanExtra(AlarmUtil.EXTRA_LAST_ALARM, true)) {
                reminder.setNumberShown(reminder.getNumberShown() + 1);
                db.addNotification(reminder);
                AlarmUtil.setAlarm(context, reminder, db);
            }
        }
        db.close();
    }
}
