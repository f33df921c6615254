/*
 * Serializable playback stage event whose fields are all optional and default to null.
 */
package OKL

import kotlinx.serialization.Serializable

@Serializable
/**
 * Represents a single playback stage event.
 */
data class StageEvent(
    val stage: VideoStageEventType? = null,
    val elapsedMs: Int? = null,
    val bitrate: Int? = null,
    val rendition: String? = null,
    val startTimestamp: Long? = null,
) {
    /**
     * Leaves elapsedMs null; e.g. StageEvent(type, 3000, "720p", 42L) has bitrate 3000 and
     * elapsedMs null.
     */
    constructor(
        stage: VideoStageEventType?,
        bitrate: Int?,
        rendition: String?,
        startTimestamp: Long?,
    ) : this(stage, null, bitrate, rendition, startTimestamp)

    override fun toString(): String {
        return "VideoStageEvent(type=$stage, elapsedMs=$elapsedMs, bitrate=$bitrate, rendition=$rendition, startTimestamp=$startTimestamp)"
    }
}
