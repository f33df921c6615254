package com.dranenor.speedtest.sdk.video

/**
 * The adaptive stage, or a fixed stage playing one rendition.
 */
enum class VideoTestStageType {
    /**
     * VideoStageData.from maps every stage that is not fixed to adaptive.
     */
    adaptive,
    fixed,
}
