package com.dranenor.speedtest.sdk.video

import com.dranenor.speedtest.sdk.result.video.StageResult

/**
 * The outcome of a video test suite: the result of each stage run, the phase the suite ended
 * in, the name of the best rendition that passed, and the progress (percent) each failed stage
 * had reached.
 */
data class VideoSuiteResult(
    val stageResults: ArrayList<StageResult>,
    val endState: VideoTestEndState,
    val message: String,
    val failedStageProgress: ArrayList<Float>
)
