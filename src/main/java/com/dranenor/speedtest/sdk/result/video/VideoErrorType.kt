package com.dranenor.speedtest.sdk.result.video

import kotlinx.serialization.Serializable

/**
 * Serialized through the custom serializer, so JSON carries the lowercase value string, not the
 * constant name.
 */
@Serializable(with = VideoErrorTypeSerializer::class)
enum class VideoErrorType(val value: String) {
    /**
     * Missing video config
     */
    NO_CONFIG("noConfig"),

    /**
     * Missing playlist to play
     */
    NO_PLAYLIST("noPlaylist"),

    /**
     * Error from system/player during play back
     */
    PLAYER_ERROR("playerError"),

    /**
     * Cancelled by user
     */
    USER_CANCEL("userCancel"),

    /**
     * Used for cancellation from user entered the background.
     */
    USER_BACKGROUND("userBackground"),
    UNKNOWN("unknown"),
    START_TIMEOUT("startTimeout"),
    TIMEOUT("timeout");

    companion object {
        // Reverse lookup map
        private val reverseValues: Map<String, VideoErrorType> = values().associateBy { it.value }

        internal fun enumValueOf(s: String): VideoErrorType {
            // Throws NullPointerException for any string that matches no value, including
            // differently cased names.
            return reverseValues[s]!!
        }
    }
}
