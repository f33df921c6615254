/*
 * Holds the outcome of one voice mail call test as a plain mutable record, with no logic of its
 * own. The overridden properties fulfil the TestResult and NetworkMonitoringResult contracts,
 * while the remaining fields carry call-specific details such as numbers, timings, codecs, cells
 * and disconnect causes. Every property is a var, so callers can fill or change values after
 * construction.
 */
package com.jalririx.voice_mail_test

import com.jalririx.ts.core.test.NetworkMonitoringResult
import com.jalririx.ts.core.test.TestResult
import com.jalririx.voice_mail_test.enum_.VoiceMailCallTestState

/**
 * Error and status default to an empty string rather than null. Other nullable fields start as
 * null, strings as empty, and timestamps as zero, so zero or empty cannot be told apart from
 * unset. Call setup time and duration are stored as given, never derived from the start, connect
 * or end times.
 */
class VoiceMailResult(override var error: String? = "",
                      override var status: String? = "",
                      var localMdn: String? = null,
                      var remoteMdn: String? = null,
                      var ntfyDuration: Long? = null,
                      var deleteAttempt: Int? = null,
                      var deleteSuccess: Int? = null,
                      override var networkPrevailing: String? = null,
                      override var networkChanges: List<String>? = null,
                      override var networkChangesTimeOffset: List<Long>? = null,
                      var networkChangeTimestamp: List<Long>? = null,
                      override var nrBandPrimary: String? = null,
                      override var nrBandChanges: List<String>? = null,
                      override var nrBandChangesTimeOffset: List<Long>? = null,
                      var state: VoiceMailCallTestState? = null,
                      var deviceRole: String = "",
                      var callRadio: String = "",
                      var callCodec: String = "",
                      var voiceTechStart: String = "",
                      var cellIdBeforeCall: String = "",
                      var cellIdDuringCall: String = "",
                      var cellIdAfterCall: String = "",
                      var callAudioType: String = "",
                      var callAudioRoute: String = "",
                      var wifiCalling: String = "",
    var callConnected: Long = 0,
    var callSetupTime: Long = 0,
    var callStarted:Long = 0,
                      var callEnded:Long = 0,

                      var callDuration: Long = 0,
                      var voiceTechEnd: String = "",
                      var callDcCode: String = "",
                      var callDcReason: String = "",
                      var signalStrength: String = "") : TestResult, NetworkMonitoringResult {

}
