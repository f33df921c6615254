/*
 * Lists the video stage event kinds, each paired with the string that stands for it in JSON.
 */
package com.dranenor.speedtest.sdk.result.video

import kotlinx.serialization.Serializable

@Serializable(with = StageEventTypeSerializer::class)
enum class StageEventType(val value: String) {
    CANCEL("cancel"),
    COMPLETE("complete"),
    FAILURE("failure"),
    FIRST_FRAME("firstFrame"),
    PREPLAY_BUFFER("preplayBuffer"),
    RENDITION_SHIFT("renditionShift"),
    RESUME("resume"),
    STALLING("stalling"),
    START("start");

    companion object {
        private val reverseValues = StageEventType.values().associateBy { it.value }
        /**
         * The lookup is exact and case-sensitive, so "firstFrame" gives FIRST_FRAME, while any
         * unknown string throws NullPointerException.
         */
        internal fun enumValueOf(s: String): StageEventType = reverseValues.get(s)!!
    }
}
