/*
 * Android notification listener service that hands every posted notification to the shared
 * NotificationListenerServiceMgr instance, which passes it on to any registered callback.
 */
package com.jalririx.voice_mail_test

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification

class NotificationListenerServiceImpl : NotificationListenerService() {
    /**
     * Connecting needs no setup; all work happens per posted notification.
     */
    override fun onListenerConnected() {
    }

    override fun onNotificationPosted(sbn: StatusBarNotification) {
        NotificationListenerServiceMgr.instance.onNotificationPosted(sbn)
    }
}
