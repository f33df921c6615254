package OKL

/**
 * This is the set of calls a playback backend must offer.
 */
interface PlaybackController
{
    fun isReady(): Boolean

    fun initialize()

    val name: String?

    val videoName: String?
}
