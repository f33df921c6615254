/*
 * Maps a task Bundle, after the base import, into a VoiceMailConfig built from the voicemail
 * numbers, password, delete DTMF, role and delays found in named parameters.
 */
package com.elvevia.datumandroid.tasks.config

import android.os.Bundle
import com.jalririx.voice_mail_test.VoiceMailConfig

class VoiceMailTaskConfig : BaseTaskConfig() {

    lateinit var voiceMailConfig: VoiceMailConfig
        private set

    override fun importFrom(taskParameters: Bundle) {
        super.importFrom(taskParameters)

        // The arguments are positional: logging on at level 10, the timeout, two zero longs, then
        // the voicemail values. vmAccessNum falls back to empty when it is null, while
        // vmDestinationNum and role fall back to empty only when their keys are absent.
        voiceMailConfig = VoiceMailConfig(
                true,
                10,
                getLongTaskParameter(taskParameters, "timeout"),
                0L,
                0L,
                taskParameters.getString("vmSmsNum"),
                taskParameters.getString("vmPassword"),
                getLongTaskParameter(taskParameters, "vmPwdDelay"),
                taskParameters.getString("vmDelDtmf"),
                getLongTaskParameter(taskParameters, "vmDelDelay"),
                taskParameters.getString("vmAccessNum")?: "",
                taskParameters.getString("vmDestinationNum",""),
                taskParameters.getString("role",""),
                getLongTaskParameter(taskParameters, "playAudioDelay")
        )
    }
}
