/*
 * Names the stages a voice mail call test can be in, ending in COMPLETED or ERROR.
 */
package com.jalririx.voice_mail_test.enum_

enum class VoiceMailCallTestState {
    NONE,
    READY,
    DIALING,
    RINGING,
    REJECTED,
    NTFY_RCVD,
    ACTIVE,
    PLAY_READY,
    SEND_PASSWORD,
    SEND_DEL_DTMF,
    COMPLETED,
    ERROR
}
