/*
 * Numbers each network connection type from 0 to 4 and maps those integers back to constants for
 * the serializer.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.Serializable

@Serializable(with = ConnectionTypeSerializer::class)
enum class ConnectionType(val value: Int) {
    UNKNOWN(0),
    CELLULAR(1),
    WIFI(2),
    ETHERNET(3),
    BLUETOOTH(4);

    companion object {
        private val reverseValues = values().associateBy(ConnectionType::value)
        /**
         * Any integer outside 0 to 4 throws NullPointerException.
         */
        fun enumValueOf(i: Int): ConnectionType {
            return reverseValues[i]!!
        }
    }
}
