/*
 * Adapts a VideoTestStageUrlSelector to the harness PlayerSettings: stage params become
 * VideoStageData, and the chosen AssetUrl is converted back to a VideoAssetUrl.
 */
package com.dranenor.speedtest.sdk.video

import OKL.PlayerSettings
import OKL.StageParams
import OKL.VideoAssetUrl

class VideoTestStageUrlSelectorAdapter(private val videoTestStageUrlSelector: VideoTestStageUrlSelector): PlayerSettings {

    override fun selectUrl(stage: StageParams): VideoAssetUrl =
        videoTestStageUrlSelector.selectUrl(VideoStageData.from(stage)).toVideoAssetUrl()
}
