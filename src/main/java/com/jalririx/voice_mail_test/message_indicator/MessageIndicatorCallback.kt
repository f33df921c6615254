/*
 * Receives the message waiting indicator flag passed on by either telephony listener.
 */
package com.jalririx.voice_mail_test.message_indicator

interface MessageIndicatorCallback {

    fun onMessageWaitingIndicatorChanged(mwi: Boolean)

}
