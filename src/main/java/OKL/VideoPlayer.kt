package OKL

/**
 * A player that plays one playlist in the attached view.
 */
interface VideoPlayer {
    fun startPlayback()

    fun stop2()

    fun release()
}
