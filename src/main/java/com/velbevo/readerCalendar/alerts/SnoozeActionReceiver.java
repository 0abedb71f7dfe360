/*
 * Handles the notification's snooze action for the reminder id carried in the intent. If the
 * nagging preference is on, it cancels that reminder's pending NagReceiver alarm so repeat nagging
 * stops. It then asks the system to close open dialogs such as the notification shade. Last, it
 * starts SnoozeDialogActivity with the same id.
 */
package com.velbevo.readerCalendar.alerts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SnoozeActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        int notificationId = intent.getIntExtra("NOTIFICATION_ID", 0);

        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean nag = sharedPrefs.getBoolean("checkBoxNagging", false);
        if (nag) {
            AlarmUtil.cancelAlarm(context, new Intent(context, NagReceiver.class), notificationId);
        }

        Intent closeDialogs = new Intent("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        context.sendBroadcast(closeDialogs);

        Intent snoozeActivity = new Intent(context, SnoozeDialogActivity.class);
        // A receiver is not an activity context, so the new-task flag is needed to start an
        // activity from here.
        snoozeActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        snoozeActivity.putExtra("NOTIFICATION_ID", notificationId);
        context.startActivity(snoozeActivity);

    }
}
