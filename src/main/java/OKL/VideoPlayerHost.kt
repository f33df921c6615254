package OKL

/**
 * The view a player plays in.
 */
interface VideoPlayerHost {
    /** Whether the view can still make a player (it is attached and not destroyed). */
    val isUsable: Boolean

    /**
     * Makes the view's player once the view is laid out, then calls [onReady] with
     * [ValueOutcome] (the player is there) or [ErrorOutcome] with the error.
     */
    fun preparePlayer(limitToViewSize: Boolean, onReady: (Outcome<*, *>) -> Unit)

    fun stop()
}
