/*
 * Pairs each selection method with its lowercase JSON string and keeps a reverse map from that
 * string for decoding.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.Serializable

@Serializable(with = ConnectionSelectionMethodSerializer::class)
enum class ConnectionSelectionMethod(val value: String) {
    DEFAULT("default"),
    USER("user");

    companion object {
        private val reverseValues = values().associateBy( ConnectionSelectionMethod::value)
        internal fun enumValueOf(s: String): ConnectionSelectionMethod {
            // Unknown strings miss the map, so !! throws NullPointerException.
            return reverseValues[s]!!
        }
    }
}
