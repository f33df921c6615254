package com.dranenor.speedtest.sdk.video

/**
 * The state of a running video test: the current stage and the overall progress, 0 to 1.
 */
data class VideoTestState(
    val stageState: VideoTestStageState,
    val progress: Float
)
