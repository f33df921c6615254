/*
 * Singleton relay between the notification listener service and at most one Callback; test code
 * registers before waiting for notifications and unregisters afterwards, and notifications
 * arriving with no callback are dropped.
 */
package com.jalririx.voice_mail_test

import android.service.notification.StatusBarNotification
import com.jalririx.ts.core.logging.Log

class NotificationListenerServiceMgr {
    private var mCallback: Callback? = null

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    fun registerCallback(callback: Callback?) {
        mCallback = callback
        Log.d(TAG, "registerCallback(): $callback")
    }

    /**
     * Clears only when the given callback is the current one, so a late unregister from an older
     * owner leaves a newer registration in place.
     */
    fun unregisterCallback(callback: Callback) {
        if (callback == mCallback) {
            mCallback = null
        }
        Log.d(TAG, "unregisterCallback(): $mCallback")
    }

    fun onNotificationPosted(sbn: StatusBarNotification?) {
        if (mCallback != null) {
            mCallback!!.onNotificationPosted(sbn)
        }
    }

    interface Callback {
        fun onNotificationPosted(sbn: StatusBarNotification?)
    }

    companion object {
        private val TAG: String = "NotificationListenerServiceMgr"

        val instance: NotificationListenerServiceMgr = NotificationListenerServiceMgr()
    }
}
