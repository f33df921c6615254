/*
 * Pairs each threading type with its lowercase JSON string and keeps a reverse map from that
 * string for decoding.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.Serializable

@Serializable(with = ConnectionThreadingTypeSerializer::class)
enum class ConnectionThreadingType(val value: String) {
    MULTI("multi"),
    SINGLE("single");

    companion object {
        private val reverseValues = values().associateBy(ConnectionThreadingType::value)
        internal fun enumValueOf(s: String): ConnectionThreadingType {
            // Keys are case-sensitive, so "MULTI" or any other unlisted string throws
            // NullPointerException here.
            return reverseValues[s]!!
        }
    }
}
