/*
 * Subscribes to message waiting indicator changes from TelephonyManager and forwards each one to
 * the given callback. On API 31 and later it registers a TelephonyCallback that runs on the main
 * executor. Below that it uses the legacy PhoneStateListener with
 * LISTEN_MESSAGE_WAITING_INDICATOR. Call startListening before stopListening, pairing each start
 * with one stop.
 */
package com.jalririx.voice_mail_test.message_indicator

import android.content.Context
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.annotation.RequiresApi

class MessageWaitingIndicatorListener(
    val context: Context,
    val messageIndicatorCallback: MessageIndicatorCallback
) {

    /**
     * Null if the service is unavailable, in which case every register and unregister call is
     * skipped.
     */
    private var phoneStateManager: TelephonyManager? =
        context.getSystemService(TelephonyManager::class.java)

    private var phoneStateListener: PhoneStateMessageIndicatorListener? = null


    @RequiresApi(Build.VERSION_CODES.S)
    private var phoneStateListenerV31: PhoneStateMessageIndicatorListenerV31? = null

    fun startListening() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            phoneStateListenerV31 =
                PhoneStateMessageIndicatorListenerV31(callback = messageIndicatorCallback)
            phoneStateListenerV31?.let {
                // The main executor makes the callback fire on the main thread.
                phoneStateManager?.registerTelephonyCallback(context.mainExecutor, it);
            }
        } else {
            phoneStateListener = PhoneStateMessageIndicatorListener(messageIndicatorCallback)
            phoneStateManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_MESSAGE_WAITING_INDICATOR)
        }
    }

    fun stopListening() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val phoneStateListenerTemp = phoneStateListenerV31
            // Null until startListening has run, so stopping first does nothing.
            if (phoneStateListenerTemp != null)
                phoneStateManager?.unregisterTelephonyCallback(phoneStateListenerTemp)
        }else {
            // LISTEN_NONE unsubscribes the same instance that startListening registered.
            phoneStateManager?.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE)
        }
    }

}
