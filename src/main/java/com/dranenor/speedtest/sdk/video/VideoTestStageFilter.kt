package com.dranenor.speedtest.sdk.video

import com.dranenor.speedtest.sdk.result.video.StageResult

/**
 * Set by the app to decide whether the next stage runs, given the result of the one before
 * (null before the first).
 */
interface VideoTestStageFilter {
    /**
     * Returning false keeps nextStage from running.
     */
    fun shouldRunStage(nextStage: VideoStageData, currentStageResult: StageResult?): Boolean
}
