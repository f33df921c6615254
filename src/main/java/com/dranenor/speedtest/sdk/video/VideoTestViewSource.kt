package com.dranenor.speedtest.sdk.video

/**
 * Gives the view the video test plays in, while the app shows one.
 */
interface VideoTestViewSource {
    /**
     * Null when the app has no view to give right now.
     */
    val videoTestView: VideoTestView?
}
