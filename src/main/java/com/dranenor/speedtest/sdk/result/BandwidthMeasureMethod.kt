/*
 * Names where bandwidth is measured, each with its serialized string.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.Serializable

@Serializable(with = BandwidthMeasureMethodSerializer::class)
enum class BandwidthMeasureMethod(val value: String) {
    SERVER("server"),
    CLIENT("client");

    companion object {
        private val reverseValues = values().associateBy { it.value }
        /**
         * A string that matches no value makes !! throw NullPointerException.
         */
        internal fun enumValueOf(s: String) = reverseValues[s]!!
    }
}
