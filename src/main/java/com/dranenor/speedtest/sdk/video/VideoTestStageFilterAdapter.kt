/*
 * Adapts an SDK-facing VideoTestStageFilter to the harness StageListener by converting the next
 * stage and the optional current result before delegating; a null result stays null.
 */
package com.dranenor.speedtest.sdk.video

import OKL.StageListener
import OKL.StageParams
import OKL.StageResult

internal class VideoTestStageFilterAdapter(private val videoTestStageFilter: VideoTestStageFilter): StageListener {
    override fun shouldRunStage(nextStage: StageParams, currentStageResult: StageResult?): Boolean =
        videoTestStageFilter.shouldRunStage(
            VideoStageData.from(nextStage),
            currentStageResult?.toSdkStageResult(),
        )
}
