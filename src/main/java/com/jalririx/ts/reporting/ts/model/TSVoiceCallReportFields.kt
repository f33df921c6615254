/*
 * Holds one voice-call test report as a flat, mutable record that the Simple XML framework maps to
 * and from an "om" element. Each property is tied by its field annotation to a child element whose
 * name often differs from the property (voiceTechStart is written as TechnologyStart). Simple XML
 * reads and writes the backing fields directly, so a value present in the XML replaces whatever
 * default the constructor set. @JvmOverloads lets Java callers build the record while passing only
 * a leading subset of the arguments.
 */
package com.jalririx.ts.reporting.ts.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With strict set to false, child elements in the input that match no field are skipped instead of
 * failing the read. Elements marked required = false may be absent; the field then keeps its
 * constructor default, so a report without CallDuration reads as 0 and one without CallConnected
 * reads as null. The last six elements, NetworkPrevailing through NrBandChangesTimeOffset, use the
 * library's default of required, so input missing any of them is rejected. Nullable fields that
 * are still null are left out when the record is written.
 */
@Root(name = "om", strict = false)
data class TSVoiceCallReportFields @JvmOverloads constructor(
    @field:Element(name = "CallId", required = false) var callId: String? = "",
    @field:Element(name = "CallRadio", required = false) var callRadio: String = "",
    @field:Element(name = "CallCodec", required = false) var callCodec: String = "",
    @field:Element(name = "TechnologyStart", required = false) var voiceTechStart: String = "",
    @field:Element(name = "LocalMdn", required = false) var localMdn: String = "",
    @field:Element(name = "CellIdBeforeCall", required = false) var cellIdBeforeCall: String = "",
    @field:Element(name = "RemoteMdn", required = false) var remoteMdn: String = "",
    @field:Element(name = "CellIdDuringCall", required = false) var cellIdDuringCall: String = "",
    @field:Element(name = "CallAudioRoute", required = false) var callAudioRoute: String = "",
    @field:Element(name = "CallAudioType", required = false) var callAudioType: String = "",
    @field:Element(name = "WifiCalling", required = false) var wifiCalling: String = "",
    @field:Element(name = "CallConnected", required = false) var callConnected: String? = null,
    @field:Element(name = "CallSetupTime", required = false) var callSetupTime: Long? = 0L,
    @field:Element(name = "CallStarted", required = false) var callStarted: String? = null,
    @field:Element(name = "CallEnded", required = false) var callEnded: String? = null,
    @field:Element(name = "CellIdAfterCall", required = false) var cellIdAfterCall: String = "",
    @field:Element(name = "CallDuration", required = false) var callDuration: Long = 0L,
    @field:Element(name = "VoiceTechEnd", required = false) var voiceTechEnd: String = "",
    @field:Element(name = "CallDcCode", required = false) var callDcCode: String = "",
    @field:Element(name = "CallDcReason", required = false) var callDcReason: String = "",
    @field:Element(name = "RttMsgSent", required = false) var rttMsgSent: Int = 0,
    @field:Element(name = "RttMsgRcvd", required = false) var rttMsgRcvd: Int = 0,
    @field:Element(name = "RecordStopTime", required = false) var recordStopTime: String? = null,
    @field:Element(name = "RecordStartTime", required = false) var recordStartTime: String? = null,
    @field:Element(name = "PlaybackStartTime", required = false) var playbackStartTime: String? = null,
    @field:Element(name = "PlaybackStopTime", required = false) var playbackStopTime: String? = null,
    @field:Element(name = "Voice3WayCallOrgNum", required = false) var voice3WayCallOrgNum: String? = null,
    @field:Element(name = "SignalStrength", required = false) var signalStrength: String? = null,
    @field:Element(name = "PolqaRefFile", required = false) var polqaRefFile: String? = null,
    @field:Element(name = "PolqaDegFile", required = false) var polqaDegFile: String? = null,
    @field:Element(name = "RecRefFile", required = false) var recRefFile: String? = null,
    @field:Element(name = "RecDegFile", required = false) var recDegFile: String? = null,
    @field:Element(name = "Error", required = false) var error: String? = null,
    @field:Element(name = "Status", required = false) var status: String? = null,
    @field:Element(name = "NetworkPrevailing") var networkPrevailing: String = "",
    @field:Element(name = "NetworkChanges") var networkChanges: String = "",
    @field:Element(name = "NetworkChangesTimeOffset") var networkChangesTimeOffset: String = "",
    @field:Element(name = "NrBandPrimary") var nrBandPrimary: String = "",
    @field:Element(name = "NrBandChanges") var nrBandChanges: String = "",
    @field:Element(name = "NrBandChangesTimeOffset") var nrBandChangesTimeOffset: String = ""
)
