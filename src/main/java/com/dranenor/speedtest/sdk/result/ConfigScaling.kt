package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * How a transfer stage scales its connections from startConns.
 */
@Serializable
enum class ConfigScaling {
    /**
     * JSON carries the lowercase serial names, so renaming a constant leaves the wire value
     * unchanged.
     */
    @SerialName("fixed") FIXED,
    @SerialName("dynamic") DYNAMIC
}
