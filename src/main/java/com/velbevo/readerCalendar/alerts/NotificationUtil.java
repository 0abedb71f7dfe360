/*
 * Posts a reminder's notification under its id. A tap opens ViewReminderActivity with
 * NOTIFICATION_DISMISS set, which sends the DismissReceiver broadcast; a swipe sends
 * DismissReceiver directly; and the action goes to SnoozeActionReceiver. All three PendingIntents
 * use the reminder id as the request code and differ by target component, so they do not replace
 * each other.
 */
package com.velbevo.readerCalendar.alerts;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.velbevo.readerCalendar.R;

/**
 * Posts a reminder's notification: its tap opens the reminder, its action snoozes it and swiping
 * it away dismisses it. With "checkBoxNagging" on, it comes again every NAG_MINUTES until then.
 */
public class NotificationUtil {
    private static final String CHANNEL_ID = "reminders";
    static final int NAG_MINUTES = 5;

    public static void createNotification(Context context, Reminder reminder) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O on, and a notification without one is not shown
            // there. The same channel id is registered on each call.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "提醒", NotificationManager.IMPORTANCE_HIGH));
        }
        int id = reminder.getId();
        // FLAG_UPDATE_CURRENT puts this call's extras into any existing PendingIntent with the
        // same request code and target.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        Intent view = new Intent(context, ViewReminderActivity.class);
        view.putExtra("NOTIFICATION_ID", id);
        view.putExtra("NOTIFICATION_DISMISS", true);
        view.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent snooze = new Intent(context, SnoozeActionReceiver.class);
        snooze.putExtra("NOTIFICATION_ID", id);

        Intent dismiss = new Intent(context, DismissReceiver.class);
        dismiss.putExtra("NOTIFICATION_ID", id);

        String title = reminder.getTitle();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_notification_reminder)
                .setContentTitle(title == null || title.isEmpty() ? "提醒" : title)
                .setContentText(reminder.getContent())
                .setContentIntent(PendingIntent.getActivity(context, id, view, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(context, id, dismiss, flags))
                .addAction(R.drawable.ic_notification_reminder, "稍后提醒",
                        PendingIntent.getBroadcast(context, id, snooze, flags))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
        // Posting under the reminder id replaces an earlier notification of the same reminder, and
        // it is the id that DismissReceiver and ViewReminderActivity cancel.
        manager.notify(id, builder.build());

        // The nag alarm uses request code id with NagReceiver, the same pair DismissReceiver
        // cancels. NAG_MINUTES 5 gives 5 × 60 × 1000 = 300000 ms from now.
        if (PreferenceManager.getDefaultSharedPreferences(context).getBoolean("checkBoxNagging", false)) {
            Intent nag = new Intent(context, NagReceiver.class);
            nag.putExtra("NOTIFICATION_ID", id);
            AlarmUtil.setAlarm(context, nag, id, System.currentTimeMillis() + NAG_MINUTES * 60 * 1000L);
        }
    }
}
