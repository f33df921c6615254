package com.dranenor.speedtest.sdk.video

/**
 * What the app lends the video test: the view to play in, a stage filter and a URL selector.
 * Each is optional; a missing one leaves the default in place.
 */
interface VideoTestComponentHolder {
    /**
     * Nullable vars, so the app can set a part back to null.
     */
    var videoTestViewSource: VideoTestViewSource?

    var videoTestStageFilter: VideoTestStageFilter?

    var videoTestStageUrlSelector: VideoTestStageUrlSelector?
}
