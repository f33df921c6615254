/*
 * Tells automatic server selection from manual selection, each tied to the lowercase string that
 * its serializer writes.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.Serializable

@Serializable(with = ServerSelectionMethodSerializer::class)
enum class ServerSelectionMethod(val value: String) {
    AUTO("auto"),
    MANUAL("manual");

    companion object {
        private val reverseValues = values().associateBy(ServerSelectionMethod::value)
        internal fun enumValueOf(s: String): ServerSelectionMethod {
            // Matching is exact, so "Auto" throws NullPointerException.
            return reverseValues[s]!!
        }
    }
}
