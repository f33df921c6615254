package com.dranenor.speedtest.sdk.video

import com.dranenor.speedtest.sdk.internal.VideoTestHandler

/**
 * Hands each new state of the running test to the handler.
 */
internal class VideoStateForwarder(private val videoTestHandler: VideoTestHandler?) : (VideoTestState) -> Unit {
    override fun invoke(state: VideoTestState) {
        // With no handler, states are dropped.
        videoTestHandler?.onVideoTestUpdate(state)
    }
}
