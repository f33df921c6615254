package OKL

class VideoPlayerController(private val videoPlayerFactory: VideoPlayerFactory) : ResourceManager {
    private var player: VideoPlayerHost? = null

    fun attach(videoPlayerHost: VideoPlayerHost) {
        val current = player
        // Keeps an existing usable player; only a missing or unusable one is replaced.
        if (current == null || !current.isUsable) {
            player = videoPlayerHost
        }
    }

    override fun stop() {
        player?.stop()
    }

    override fun release() {
        // Stops before dropping the reference so playback does not outlive this controller.
        player?.stop()
        player = null
    }
}
