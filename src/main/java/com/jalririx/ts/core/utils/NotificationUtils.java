/*
 * Creates notification channels where the platform has them, then posts, cancels and looks up
 * notifications by id. showNotification always ensures the channel exists before posting.
 */
package com.jalririx.ts.core.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationManagerCompat;

public class NotificationUtils {

    public static void createNotificationChannel(Context context, String channelId, String channelName) {
        // Channels exist only from Android O; on older versions nothing is created. Creating a
        // channel whose id already exists does not make a duplicate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager mNotificationManager = context.getSystemService(NotificationManager.class);
            mNotificationManager.createNotificationChannel(mChannel);
        }
    }

    public static void showNotification(Context context, Notification notification, int id, String channelId,
                                        String channelName) {
        // On O and later, a notification whose channel is missing is not shown, so the channel is
        // made first.
        createNotificationChannel(context, channelId, channelName);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        // Posting again with the same id replaces the earlier notification.
        notificationManager.notify(id, notification);
    }

    public static void cancelNotification(Context context, int id) {
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.cancel(id);
    }

    /**
     * Scans only this app's active notifications and returns the first one whose id matches,
     * ignoring tags, or null. getActiveNotifications needs API 23 or later.
     */
    public static Notification getActiveNotification(int notificationId, Context context) {
        for (StatusBarNotification notification : ((NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE)).getActiveNotifications()) {
            if (notification.getId() == notificationId) {
                return notification.getNotification();
            }
        }
        return null;
    }

}
