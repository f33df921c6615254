/*
 * Binds an XML "results" element: the "om" child is required, "state" is optional, and with strict
 * off, unknown elements are ignored.
 */
package com.jalririx.ts.reporting.ts.model

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "results", strict = false)
data class TSVoiceCallReportModel @JvmOverloads constructor(
    @field:Element(name = "om")
    var report: TSVoiceCallReportFields? = null,
    @field:Element(name = "state", required = false)
    var state: String? = null
)
