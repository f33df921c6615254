package OKL

import com.dranenor.speedtest.videosdk.core.VideoTestView

class VideoPlayerController(private val videoPlayerFactory: VideoPlayerFactory) : ResourceManager {
    private var player: VideoPlayerHost? = null

    fun attach(videoPlayerHost: VideoPlayerHost) {
        val current = player
        // Keeps an existing usable player; only a missing or unusable one is replaced.
        if (current == null || !current.isUsable) {
            player = videoPlayerHost
        }
    }

    /** The player of the stage being played. */
    private var videoPlayer: VideoPlayer? = null

    /**
     * Makes the player of a stage for [playlist] and has the attached view make its ExoPlayer;
     * [callback] gets [ValueOutcome] with the player once it is wired to the view, or
     * [ErrorOutcome] with the error.
     */
    fun load(playlist: String, renditions: List<Rendition>, limitToViewSize: Boolean, callback: (Outcome<*, *>) -> Unit) {
        val host = player
        if (host == null || !host.isUsable) {
            callback(ErrorOutcome(PlayerCreationError("No video view to play in")))
            return
        }
        videoPlayer?.release()
        val created = videoPlayerFactory.create(playlist, renditions)
        videoPlayer = created
        host.preparePlayer(limitToViewSize) { outcome ->
            PlayerAttachAction(host as VideoTestView, created, callback)(if (outcome is ValueOutcome) ValueOutcome(created) else outcome)
        }
    }

    override fun stop() {
        player?.stop()
    }

    override fun release() {
        // Stops before dropping the reference so playback does not outlive this controller.
        player?.stop()
        videoPlayer?.release()
        videoPlayer = null
        player = null
    }
}
