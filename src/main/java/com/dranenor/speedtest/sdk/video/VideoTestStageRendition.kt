package com.dranenor.speedtest.sdk.video

/**
 * The rendition a fixed stage plays.
 */
data class VideoTestStageRendition(
    val width: Int,
    val height: Int,
    val bitrate: Int,
    val resolution: VideoTestResolution
)
