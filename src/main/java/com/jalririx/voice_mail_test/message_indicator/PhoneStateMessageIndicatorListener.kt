/*
 * Legacy PhoneStateListener used below API 31; it forwards each indicator change to the callback
 * after the base handler runs.
 */
package com.jalririx.voice_mail_test.message_indicator

import android.telephony.PhoneStateListener

internal class PhoneStateMessageIndicatorListener(
    val callback: MessageIndicatorCallback
) : PhoneStateListener() {

    override fun onMessageWaitingIndicatorChanged(mwi: Boolean) {
        super.onMessageWaitingIndicatorChanged(mwi)
        callback.onMessageWaitingIndicatorChanged(mwi)
    }

}
