/*
 * Maps a Simple XML "results" element to device info under "om" and a state defaulting to FAILED.
 */
package com.jalririx.ts.core

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * strict = false lets unknown child elements be skipped when reading.
 */
@Root(name = "results", strict = false)
data class MobileTestResult @JvmOverloads constructor(
        @field:Element(name = "om")
        var mobileTestResult: DeviceInfo? = null,

        @field:Element(name = "state")
        var state: String = "FAILED"
)
