package com.jalririx.call_test

import com.jalririx.call_test.enums.CallTestState
import com.jalririx.ts.core.test.NetworkMonitoringResult
import com.jalririx.ts.core.test.TestResult

/**
 * Represents the result of a call_test.
 */
data class CallResult(
    override var error: String? = null,
    override var status: String? = null,
    var callRadio: String = "",
    var callCodec: String = "",
    var voiceTechStart: String = "",
    var localMdn: String = "",
    var cellIdBeforeCall: String = "",
    var remoteMdn: String = "",
    var cellIdDuringCall: String = "",
    var callAudioRoute: String = "",
    var callAudioType: String = "",
    var wifiCalling: String = "",
    var callConnected: Long = 0,
    var callSetupTime : Long = 0,
    var callStarted: Long = 0,
    var callEnded: Long = 0,
    var cellIdAfterCall: String = "",
    var callDuration: Long = 0,
    var voiceTechEnd: String = "",
    var callDcCode: String = "",
    var callDcReason: String = "",
    var rttMsgSent: Int = 0,
    var rttMsgRcvd: Int = 0,
    var recordStopTime : Long = 0,
    var recordStartTime : Long = 0,
    var playbackStartTime : Long = 0,
    var playbackStopTime : Long = 0,
    var voice3WayCallOrgNum: String = "",
    var signalStrength: String = "",
    var polqaRefFile: String = "",
    var polqaDegFile: String = "",
    var recRefFile: String = "",
    var recDegFile: String = "",
    var state: CallTestState? = null,
    var svdResult: ArrayList<TestResult>? = null,
    var callId: String? = null,

    var callInitCount: Int = 0,
    var callSetupCount: Int = 0,
    var moCallRejects: Int = 0,
    var mtCallRejects: Int = 0,
    var abnormalTermCount: Int = 0,

    // Network
    override var networkPrevailing: String? = null,
    override var networkChanges: List<String>? = null,
    override var networkChangesTimeOffset: List<Long>? = null,

    var networkChangeTimestamp: List<Long>? = null,
    override var nrBandPrimary: String? = null,
    override var nrBandChanges: List<String>? = null,
    override var nrBandChangesTimeOffset: List<Long>? = null
) : TestResult, NetworkMonitoringResult
