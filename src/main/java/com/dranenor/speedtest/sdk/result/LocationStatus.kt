/*
 * Lists the location status states, each paired with the string that LocationStatusSerializer
 * writes and reads.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.Serializable

@Serializable(with = LocationStatusSerializer::class)
enum class LocationStatus(val value: String) {
    UNDETERMINED("undetermined"),
    UNKNOWN("unknown"),
    DENIED("denied"),
    AVAILABLE("available"),
    ERROR("error");

    companion object {
        private val reverseValues = values().associateBy {  it.value }
        /**
         * An unrecognised string makes the !! throw a NullPointerException.
         */
        internal fun enumValueOf(s: String) = reverseValues[s]!!
    }
}
