package com.dranenor.speedtest.sdk.video

import OKL.StageParams

/**
 * A stage as the app's stage filter and URL selector see it: the stage, the URLs it may play and
 * how long it plays.
 */
data class VideoStageData(
    val stage: VideoTestStage,
    val urls: List<AssetUrl>,
    val durationMs: Long
) {
    companion object {
        /**
         * Any stage that is not fixed counts as adaptive; a stage without assetInfo gets a null
         * rendition.
         */
        fun from(stage: StageParams): VideoStageData =
            VideoStageData(
                VideoTestStage(
                    if (stage.isFixed()) VideoTestStageType.fixed else VideoTestStageType.adaptive,
                    stage.assetInfo?.toSdkRendition()
                ),
                stage.urls.map { it.toSdkAssetUrl() },
                stage.durationMs
            )
    }
}
