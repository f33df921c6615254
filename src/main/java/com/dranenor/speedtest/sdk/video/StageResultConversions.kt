package com.dranenor.speedtest.sdk.video

import OKL.StageResult
import OKL.toReportStage
import com.dranenor.speedtest.sdk.result.video.StageResult as SdkStageResult

/**
 * A stage's result as the SDK hands it to the app.
 */
internal fun StageResult.toSdkStageResult(): SdkStageResult = toReportStage()
