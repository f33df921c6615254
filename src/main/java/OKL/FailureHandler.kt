package OKL

/**
 * Called with the loaded player once a stage's player is ready: the stage starts playing [url].
 */
internal class FailureHandler(private val listener: VideoStage2, private val url: AssetUrl) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // A null value, or one that is not a VideoPlayer, makes this cast throw.
        listener.onPlayerLoaded(value as VideoPlayer, url)
    }
}
