/*
 * Lists the kinds of stage error, each paired with the string used for it in JSON.
 */
package com.dranenor.speedtest.sdk.result.video

import kotlinx.serialization.Serializable

@Serializable(with = StageErrorTypeSerializer::class)
enum class StageErrorType(val value: String) {
    PLAYER_ERROR("playerError"),
    USER_CANCEL("userCancel"),
    USER_BACKGROUND("userBackground"),
    UNKNOWN("unknown"),
    START_TIMEOUT("startTimeout"),
    TIMEOUT("timeout");

    companion object {
        private val reverseValues= values().associateBy( StageErrorType::value)
        internal fun enumValueOf(s: String): StageErrorType {
            // A string matching no value throws NullPointerException from the !! rather than
            // returning null.
            return reverseValues[s]!!
        }
    }
}
