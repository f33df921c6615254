package com.dranenor.speedtest.sdk.video

/**
 * Why a video test failed.
 */
data class VideoTestError(
    val message: String,
    val type: VideoTestErrorType
)
