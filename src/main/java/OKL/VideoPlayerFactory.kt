package OKL

import android.os.Handler
import android.os.Looper

/**
 * Makes the player of one stage: its position is reported on the main thread.
 */
class VideoPlayerFactory {
    /**
     * Each player gets its own ticker and error mapper; none are shared between stages.
     */
    fun create(playlist: String, renditions: List<Rendition>): VideoPlayerImpl =
        VideoPlayerImpl(playlist, renditions, TickScheduler(Handler(Looper.getMainLooper())), ErrorMapper())
}
