package com.dranenor.speedtest.sdk.video

/**
 * Kinds of video test failure.
 */
enum class VideoTestErrorType {
    /**
     * The lowercase names are the public constants; renaming one changes name() and valueOf().
     */
    invalidConfig,
    videoPlayerCreationFailed,
    videoPlayerPlayback,
    videoPlayerLoadTimeout,
    videoPlayerStallTimeout,
    videoMediaCodecException,
    videoTestStageMissing,
    userBackgrounded,
}
