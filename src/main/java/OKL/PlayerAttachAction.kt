package OKL

import com.dranenor.speedtest.videosdk.core.VideoTestView

/**
 * Wires the player listeners to the view's ExoPlayer, then always forwards the outcome to the
 * callback.
 */
internal class PlayerAttachAction(
        private val view: VideoTestView,
        private val owner: VideoPlayerImpl,
        private val callback: (Outcome<*, *>) -> Unit,
) : (Outcome<*, *>) -> Unit {

    override fun invoke(result: Outcome<*, *>) {
        // Listeners are attached and the view stored only when the outcome is a ValueOutcome.
        if (result is ValueOutcome) {
            view.exoPlayer?.let {
                it.addListener(owner.exoPlayerListener)
                it.addAnalyticsListener(owner.analyticsListener)
            }
            owner.videoView = view
        }
        return callback(result)
    }
}
