/*
 * Settings for a voice mail test: the shared Config values plus voice mail numbers, password, DTMF
 * string, delays, role and audio playback delay, mostly mutable so they can be filled in after
 * construction. It is a plain class rather than a data class, so equality is by identity and
 * toString is written by hand.
 */
package com.jalririx.voice_mail_test

import com.jalririx.ts.core.test.Config

class VoiceMailConfig(
    override val enableLog: Boolean,
    override val logLevel: Int,
    override var timeout: Long,
    override val delayBefore: Long,
    override val delayAfter: Long,
    var vmSmsNum: String? = null,
    var vmPassword: String? = null,
    var vmPwdDelay: Long = 0,
    var vmDelDtmf: String? = null,
    var vmDelDelay: Long = 0,
    var vmAccessNum: String = "",
    var vmDestinationNum: String = "",
    var role: String = "",
    var playAudioDelay: Long = 0
) : Config {
    /**
     * Prints one field per line; role, vmDestinationNum and playAudioDelay are not included in the
     * output.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        // Null fields append as the text null; only vmAccessNum is quoted, and its closing quote
        // also closes the parenthesis.
        sb.append("VoiceMailConfig(enableLog=").append(enableLog).append("\n")
            .append(" logLevel=").append(logLevel).append("\n")
            .append(" timeout=").append(timeout).append("\n")
            .append(" delayBefore=").append(delayBefore).append("\n")
            .append(" delayAfter=").append(delayAfter).append("\n")
            .append(" vmSmsNum=").append(vmSmsNum).append("\n")
            .append(" vmPassword=").append(vmPassword).append("\n")
            .append(" vmPwdDelay=").append(vmPwdDelay).append("\n")
            .append(" vmDelDtmf=").append(vmDelDtmf).append("\n")
            .append(" vmDelDelay=").append(vmDelDelay).append("\n")
            .append(" vmAccessNum='").append(vmAccessNum).append("')")

        return sb.toString()
    }
}
