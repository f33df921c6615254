/*
 * Forwards ExoPlayer analytics callbacks to the owning VideoPlayerImpl. Errors are logged and
 * stored on the owner. Video size changes are logged, and when the owner's rendition matcher
 * returns a rendition for the new resolution, it is sent to the owner's listener as a
 * PlaytimeEvent.
 */
package OKL


import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener

internal class PlayerAnalyticsListener(private val owner: VideoPlayerImpl) : AnalyticsListener {

    override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: ExoPlaybackException) {
        owner.logger.log("VideoPlayer: Exo Player onPlayerError error=$error")
        // Only the latest error is kept, because each new error overwrites the previous one.
        owner.playbackException = error
    }

    override fun onVideoSizeChanged(
            eventTime: AnalyticsListener.EventTime,
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float,
    ) {
        owner.logger.log("VideoPlayer: Exo Player onVideoSizeChanged width=$width height=$height")
        // No event is sent when the matcher returns null or the owner has no listener.
        owner.renditionMatcher[Resolution(height = height, width = width)]?.let {
            owner.logger.log("VideoPlayer: Exo Player onVideoSizeChanged closest match: $it")
            owner.listener?.onEvent(PlaytimeEvent(it))
        }
    }
}
