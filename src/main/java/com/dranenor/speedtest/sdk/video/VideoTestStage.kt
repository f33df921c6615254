package com.dranenor.speedtest.sdk.video

/**
 * A stage of the video test: its kind and, for a fixed stage, its rendition.
 */
data class VideoTestStage(
    val type: VideoTestStageType,
    val rendition: VideoTestStageRendition?
)
