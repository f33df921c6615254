/*
 * Names the two stage kinds, adaptive and fixed, with their JSON strings.
 */
package com.dranenor.speedtest.sdk.result.video

import kotlinx.serialization.Serializable

@Serializable(with = StageTypeSerializer::class)
enum class StageType(val value: String) {
    ADAPTIVE("adaptive"),
    FIXED("fixed");

    companion object {
        private val reverseValues = StageType.values().associateBy { it.value }
        /**
         * Only an exact match works; any other string throws NullPointerException.
         */
        internal fun enumValueOf(s: String): StageType = reverseValues.get(s)!!
    }
}
