/*
 * Two enum constants, TIMER_SEND_PWD and TIMER_PLAY_DTMF, with no fields or behavior.
 */
package com.jalririx.voice_mail_test.enum_

enum class VoiceMailType {
    TIMER_SEND_PWD,

    TIMER_PLAY_DTMF

}
