package com.dranenor.speedtest.sdk.video

/**
 * Holds what the app lends the video test until the controller reads it; every part starts empty.
 */
class VideoTestComponentHolderImpl : VideoTestComponentHolder {
    /**
     * Starting at null means every default applies until the app sets its own part.
     */
    override var videoTestViewSource: VideoTestViewSource? = null
    override var videoTestStageFilter: VideoTestStageFilter? = null
    override var videoTestStageUrlSelector: VideoTestStageUrlSelector? = null
}
