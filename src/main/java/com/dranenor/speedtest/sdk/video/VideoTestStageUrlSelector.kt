package com.dranenor.speedtest.sdk.video

/**
 * Set by the app to pick which of a stage's URLs it plays.
 */
interface VideoTestStageUrlSelector {
    /**
     * The returned URL is meant to come from stage.urls.
     */
    fun selectUrl(stage: VideoStageData): AssetUrl
}
