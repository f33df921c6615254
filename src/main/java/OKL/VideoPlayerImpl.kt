package OKL


import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.dranenor.speedtest.videosdk.core.VideoTestView
import kotlinx.serialization.json.Json

/**
 * Drives a VideoTestView through Idle, Loading, Playing and Stopped states and reports the
 * transitions to the stage listener.
 */
class VideoPlayerImpl(
        private val playlist: String,
        renditionList: List<Rendition>,
        private val ticker: TickScheduler,
        private val exceptionMixin: ErrorMapper,
) : VideoPlayer {

    /**
     * Null before a view is attached and after release. Every use goes through a safe call, so
     * calls then do nothing to a view.
     */
    internal var videoView: VideoTestView? = null

    /** Whether playback is or should be stalled (buffering) */
    private var stalled = false

    /** Did we see at least one frame rendered? */
    private var firstFrameShown = false

    /** A playback exception, if one has been thrown */
    internal var playbackException: ExoPlaybackException? = null

    /** Client listener to receive player events */
    internal var listener: VideoStage2? = null

    /** Current player state */
    internal var state: PlayerState = Idle
        /**
         * Only this class changes the state. The state listener reaches it through onStalled,
         * onFirstFrame and onIdle.
         */
        private set

    internal val logger: VideoTestLogger = VideoTestLogger("VideoPlayerImpl.kt")

    internal val renditionMatcher = ResolutionLookup(renditionList)

    init {
        // The ticker is started at construction, before any playback begins.
        ticker.start(ReportPositionAction(this))
    }

    /** Listener for player events */
    internal val analyticsListener: PlayerAnalyticsListener = PlayerAnalyticsListener(this)

    /** Listener for player playback events to handle the ready, buffering, etc states. */
    internal val exoPlayerListener: PlaybackStateListener = PlaybackStateListener(this)

    /** Only removes the listeners and releases the player, but it does not cancel the runnable */
    override fun release() {
        // Listeners are removed before the player is released so no callbacks reach this instance
        // afterwards.
        this.videoView?.exoPlayer?.removeListener(this.exoPlayerListener)
        this.videoView?.exoPlayer?.removeAnalyticsListener(this.analyticsListener)
        this.videoView?.releasePlayer()
        // Cleared so later calls cannot reach the released view.
        this.videoView = null
    }

    /** It should advance the state and interact with player */
    override fun startPlayback() {
        // Resets the first-frame flag so each playback run reports FirstFrameRendered again.
        this.firstFrameShown = false
        this.state = Loading
        // With no view attached only the state moves to Loading; nothing starts playing.
        this.videoView?.setPlaylist(this.playlist)
    }

    override fun stop2() {
        // Stopped or Idle players are left unchanged, so repeated stops are no-ops.
        if (PlayerStates.isStopped(state = this.state)) {
            return
        }

        // Having no view or no player counts as not playing, so stop falls through to enterIdle.
        val isPlaying =
            this.videoView?.exoPlayer?.let { player ->
                player.isPlaying
            } ?: false

        // A playing view is stopped directly; otherwise idle handling runs now, since no stop
        // transition from the player will follow.
        if (isPlaying) {
            // The ticker keeps running here; only enterIdle cancels it.
            this.videoView?.stopPlayback()
        } else {
            this.enterIdle()
        }

        // Overwrites the Idle set by enterIdle, so the final state is Stopped on both paths.
        this.state = Stopped
        logger.log("VideoPlayer: stop()")
    }

    internal fun onStalled() {
        // Stalls are reported only while loading or playing; Stopped and Idle ignore them.
        if (!PlayerStates.isActive(state = this.state)) {
            return
        }

        logger.log("VideoPlayer: onBuffer (stalled)")
        // Set before the event is sent so that the next ready callback emits PauseEvent.
        this.stalled = true

        if (this.state == Playing) {
            listener?.onEvent(BufferingEvent)
        } else if (this.state == Loading) {
            listener?.onEvent(LoadingStalled)
        }
    }

    /**
     * Goes through enterIdle, so repeated idle callbacks emit only once.
     */
    internal fun onIdle() = enterIdle()

    internal fun onFirstFrame() {
        // The Loading to Playing transition happens once per playback; later ready callbacks skip
        // this block.
        if (!firstFrameShown && this.state == Loading) {
            // The state changes before the event is sent, so a listener reading it sees Playing.
            this.state = Playing
            // first frame has been rendered, video content is now playing.
            logger.log("VideoPlayer: onFirstFrame")
            listener?.onEvent(
                    FirstFrameRendered(
                        width = videoView?.videoWidth ?: 0,
                        height = videoView?.videoHeight ?: 0,
                    )
            )
            firstFrameShown = true
        }

        // Runs right after the first frame too, since state has just become Playing.
        if (this.state == Playing) {
            // video content resumed after buffering, or playing for the first time.
            logger.log("VideoPlayer: onPlaybackStateChanged (ready)")
            // A PauseEvent is emitted only when recovering from a stall.
            if (stalled) {
                listener?.onEvent(PauseEvent)
            }
            stalled = false

            // Called on every ready callback while Playing, including each recovery from a stall.
            ticker.schedule()
        }
    }

    private fun enterIdle() {
        // Guards against emitting idle or error events twice.
        if (this.state == Idle) {
            return
        }
        // Idle is set before any event is sent, so a call back into this method from the listener
        // returns at the guard.
        this.state = Idle
        // The ticker stops on every idle, with or without an error.
        ticker.cancel()
        logger.log(message = "VideoPlayer: onIdle")

        // With a recorded playback error an ErrorEvent is emitted; otherwise IdleWithoutError.
        this.playbackException?.let { exception ->
            val message =
                    exception.message?.let {
                        // For example, a source error with message "x" gives "ExoPlaybackException
                        // type = Source ; message = x". Any type not listed is named Remote.
                        val type = when (exception.type) {
                            ExoPlaybackException.TYPE_SOURCE -> "Source"
                            ExoPlaybackException.TYPE_RENDERER -> "Renderer"
                            ExoPlaybackException.TYPE_UNEXPECTED -> "Unexpected"
                            else -> "Remote"
                        }
                        "ExoPlaybackException type = $type ; message = $it"
                    } ?: "No message in ExoPlaybackException: $exception"

            val wrappedException = exceptionMixin.mapToStandardException(exception)

            // Serializes both the raw exception and its mapped form so both appear in the error
            // details.
            val exceptionDetailsList = listOf(
                Json.encodeToString(
                    ErrorDetails.serializer(),
                    ErrorDetails(
                        exception.javaClass.name,
                        exception.type,
                        exception.rendererName,
                        exception.stackTraceToString(),
                        exception.toString(),
                    ),
                ),
                Json.encodeToString(
                    ErrorDetails.serializer(),
                    ErrorDetails(
                        wrappedException.javaClass.name,
                        null,
                        null,
                        wrappedException.stackTraceToString(),
                        wrappedException.toString(),
                    ),
                ),
            )

            val error =
                    if (exception.type == ExoPlaybackException.TYPE_RENDERER) {
                        // Read only under TYPE_RENDERER, because ExoPlayer throws
                        // IllegalStateException for the other types.
                        val rendererException = exception.rendererException
                        // Decoder init failures become a plain VideoException without the
                        // serialized details.
                        if (rendererException is MediaCodecRenderer.DecoderInitializationException) {
                            VideoException(message = message)
                        } else {
                            DetailedPlaybackError(
                                exceptionDetails = exceptionDetailsList,
                                message = message,
                            )
                        }
                    } else {
                        DetailedPlaybackError(
                            exceptionDetails = exceptionDetailsList,
                            message = message,
                        )
                    }

            listener?.onEvent(ErrorEvent(error = error))
        }
                ?: listener?.onEvent(IdleWithoutError())
    }

    /** Entry points for the ExoPlayer state listener. */
    companion object {
        /**
         * JvmStatic lets Java listeners call these without going through the Companion.
         */
        @JvmStatic
        fun onStalled(player: VideoPlayerImpl) = player.onStalled()

        @JvmStatic
        fun onFirstFrame(player: VideoPlayerImpl) = player.onFirstFrame()

        @JvmStatic
        fun onIdle(player: VideoPlayerImpl) = player.onIdle()
    }
}
