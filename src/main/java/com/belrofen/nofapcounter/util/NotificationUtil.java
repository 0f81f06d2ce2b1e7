/*
 * Posts a high-priority notification announcing a reached milestone; tapping it opens
 * CounterActivity and dismisses it. The public send method first makes sure the notification
 * channel exists on Android 8.0 and later, because the builder targets that channel ID. It then
 * builds the notification and posts it under one fixed ID.
 */
package com.belrofen.nofapcounter.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.belrofen.nofapcounter.R;
import com.belrofen.nofapcounter.counter.CounterActivity;
import com.belrofen.nofapcounter.data.model.Milestone;

public class NotificationUtil {
    private static final String CHANNEL_ID = "nfc-notification-channel";
    private static final int NOTIFICATION_ID = 1;

    public static void sendNewMilestoneNotification(Context context, Milestone milestone) {
        // This runs on every send. Creating a channel whose ID already exists does not make a
        // duplicate, so callers need no separate setup step.
        createNotificationChannel(context);
        Intent resultIntent = new Intent(context, CounterActivity.class);
        // With request code 0 and no flags, repeated calls produce an equivalent PendingIntent
        // that opens CounterActivity.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, 0);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.milestone_icon)
                .setContentTitle("Congratulation!")
                .setContentText("You've reached a new milestone: " + milestone.getTitle())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(resultPendingIntent)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // The fixed ID makes each new milestone notification replace one still showing instead of
        // stacking beside it.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    private static void createNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getString(R.string.channel_name);
            String description = context.getString(R.string.channel_description);
            // High importance matches the PRIORITY_HIGH set on the builder, which older versions
            // use instead of the channel setting.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
