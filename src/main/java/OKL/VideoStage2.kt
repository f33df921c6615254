package OKL

/**
 * One stage as its suite, its player and its timers drive it.
 */
interface VideoStage2 : (PlayerEvent) -> Unit {
    fun params(): StageParams

    fun startPlayback()

    /** Ends the stage now and gives its result. */
    fun cancel(elapsedRealtime: Long, byUser: Boolean): StageResult

    fun stopPlayback()

    fun handleTimeout(endTime: Long, reason: TimeoutReason, duration: Long)

    /** An event from the player. */
    fun onEvent(event: PlayerEvent)

    /**
     * Lets a stage be handed to the player as a plain function listener; each call goes to
     * onEvent.
     */
    override fun invoke(event: PlayerEvent) = onEvent(event)

    /** The player is ready: the stage starts playing [url] on it. */
    fun onPlayerLoaded(player: VideoPlayer, url: AssetUrl)

    /** Hands an event of the stage to its suite. */
    fun listener(event: StageEvent2)
}
