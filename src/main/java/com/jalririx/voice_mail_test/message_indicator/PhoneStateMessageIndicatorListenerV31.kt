/*
 * TelephonyCallback used on API 31 and later. Implementing MessageWaitingIndicatorListener is what
 * makes TelephonyManager deliver the indicator here, and the flag is passed straight to the
 * callback.
 */
package com.jalririx.voice_mail_test.message_indicator

import android.os.Build
import android.telephony.TelephonyCallback
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.S)
internal class PhoneStateMessageIndicatorListenerV31(
    private val callback: MessageIndicatorCallback
) : TelephonyCallback(),
    TelephonyCallback.MessageWaitingIndicatorListener {

    override fun onMessageWaitingIndicatorChanged(mwi: Boolean) {
        callback.onMessageWaitingIndicatorChanged(mwi)
    }

}
