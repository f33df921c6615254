/*
 * Gives each server network kind a fixed integer code, serialized by SDKServerNetworkSerializer,
 * with reverse lookup from code to entry.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.Serializable

@Serializable(with = SDKServerNetworkSerializer::class)
public enum class SDKServerNetwork(value: Int) {
    UNKNOWN(0),
    PUBLIC(1),
    PRIVATE(2);

    val value: Int = value

    public companion object {
        public fun enumValueOf(intValue: Int): SDKServerNetwork {
            // Code 3 has no entry, so the !! throws NullPointerException.
            return reverseValues[intValue]!!
        }

        private val reverseValues: Map<Int, SDKServerNetwork> = values().associateBy { it.value }
    }
}
