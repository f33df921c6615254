/*
 * While the owner is Playing, sends the player's current position in seconds to the listener;
 * otherwise does nothing.
 */
package OKL

internal class ReportPositionAction(private val owner: VideoPlayerImpl) : (() -> Unit) {
    override fun invoke() {
        if (owner.state == Playing) {
            owner.videoView?.exoPlayer?.currentPosition?.let {
                // Milliseconds to seconds, so 2500 becomes 2.5; any null in the chain above skips
                // the event.
                val position: Float = it.toFloat() / 1000
                owner.listener?.invoke(ErrorEvent2(position))
            }
        }
    }
}
