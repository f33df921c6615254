/*
 * Network kinds of a server, each with a fixed integer code that is used in JSON.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.Serializable

@Serializable(with = ServerNetworkSerializer::class)
enum class ServerNetwork(val value: Int) {
    UNKNOWN(0),
    PUBLIC(1),
    PRIVATE(2);

    companion object {
        private val reverseValues = values().associateBy(ServerNetwork::value)
        fun enumValueOf(value: Int): ServerNetwork {
            // Any code other than 0, 1 or 2 throws NullPointerException.
            return reverseValues[value]!!
        }
    }
}
