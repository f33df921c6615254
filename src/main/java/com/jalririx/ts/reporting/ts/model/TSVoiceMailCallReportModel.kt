/*
 * Wraps one voicemail call report in a "results" root, with a required "om" child and an optional
 * "state" element.
 */
package com.jalririx.ts.reporting.ts.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "results", strict = false)
data class TSVoiceMailCallReportModel @JvmOverloads constructor(
    @field:Element(name = "om")
    var report: TSVoiceMailCallReportFields? = null,
    @field:Element(name = "state", required = false)
    var state: String? = null

)
