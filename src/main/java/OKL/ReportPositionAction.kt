package OKL

/**
 * Only reports while playing and only when the player view and position are available.
 */
internal class ReportPositionAction(private val owner: VideoPlayer) : (() -> Unit) {
    override fun invoke() {
        if (owner.getState() == PlayingState.PLAYING) {
            owner.getVideoView()?.exoPlayer?.currentPosition?.let {
                // The position is converted from milliseconds to seconds, so 2500 becomes 2.5.
                val position: Float = it.toFloat() / 1000
                owner.listener?.invoke(ErrorEvent(position))
            }
        }
    }
}
