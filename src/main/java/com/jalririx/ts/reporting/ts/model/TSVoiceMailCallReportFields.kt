/*
 * Maps an "om" XML element of a voicemail call report onto string properties through Simple XML
 * field annotations, and the "results" model holds one instance as its "om" child. Every value
 * stays text, so durations, counts and offsets are not parsed here.
 */
package com.jalririx.ts.reporting.ts.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With strict = false, unknown child elements are skipped. The six Network and NrBand elements
 * lack required = false, so reading fails when any of them is absent.
 */
@Root(name = "om", strict = false)
data class TSVoiceMailCallReportFields @JvmOverloads constructor(
    @field:Element(name = "LocalMdn", required = false)
    var localMdn: String? = "",
    @field:Element(name = "RemoteMdn", required = false)
    var remoteMdn: String? = "",
    @field:Element(name = "NtfyDuration", required = false)
    var ntfyDuration: String? = "",
    @field:Element(name = "DeleteAttempt", required = false)
    var deleteAttempt: String? = "",
    @field:Element(name = "DeleteSuccess", required = false)
    var deleteSuccess: String? = "",
    @field:Element(name = "NetworkPrevailing")
    var networkPrevailing: String = "",
    @field:Element(name = "NetworkChanges")
    var networkChanges: String = "",
    @field:Element(name = "NetworkChangesTimeOffset")
    var networkChangesTimeOffset: String = "",
    @field:Element(name = "NrBandPrimary")
    var nrBandPrimary: String = "",
    @field:Element(name = "NrBandChanges")
    var nrBandChanges: String = "",
    @field:Element(name = "NrBandChangesTimeOffset")
    var nrBandChangesTimeOffset: String = "",
    @field:Element(name = "TechnologyStart", required = false)
    var voiceTechStart: String = "",
    @field:Element(name = "TechnologyEnd", required = false)
    var voiceTechEnd: String = "",
)
