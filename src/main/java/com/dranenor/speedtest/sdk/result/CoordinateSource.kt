/*
 * Lists where coordinates came from, each with the integer code used when serialized.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.Serializable

@Serializable(with = CoordinateSourceSerializer::class)
enum class CoordinateSource(val value: Int) {
    UNKNOWN(0),
    GPS(1),
    GEO_IP(2);

    companion object {
        private val reverseValues: Map<Int, CoordinateSource> = values().associateBy { it.value }

        /**
         * Throws on any code with no constant.
         */
        fun enumValueOf(value: Int) = reverseValues[value]!!
    }
}
