package com.dranenor.speedtest.videosdk.core

import OKL.ValueOutcome
import OKL.Outcome
import OKL.PlayerCreationError
import OKL.ErrorOutcome
import OKL.VideoPlayerHost
import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector

/**
 * The view the video test plays in: it makes an ExoPlayer once it is laid out, shows its video in
 * a surface, and follows the lifecycle of its host (paused with it, released when it is
 * destroyed).
 */
class VideoTestView(context: Context) : FrameLayout(context), DefaultLifecycleObserver, VideoPlayerHost {
    private val surfaceView = SurfaceView(context)

    /** The player of the current stage, while there is one. */
    var exoPlayer: SimpleExoPlayer? = null
        private set

    private var destroyed = false
    private var pausedByLifecycle = false

    /** Visible at the last layout pass. */
    internal var isReady = false

    /** Size at the last layout pass. */
    internal var measuredViewWidth = 0
    internal var measuredViewHeight = 0

    init {
        // The surface fills the frame; createPlayer attaches each new player to this same surface.
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** Width of the video being shown, 0 before its format is known. */
    val videoWidth: Int
        get() = exoPlayer?.videoFormat?.width ?: 0

    /** Height of the video being shown, 0 before its format is known. */
    val videoHeight: Int
        get() = exoPlayer?.videoFormat?.height ?: 0

    /**
     * Only onDestroy makes the view unusable; releasing a player alone does not.
     */
    override val isUsable: Boolean
        get() = !destroyed

    override fun preparePlayer(limitToViewSize: Boolean, onReady: (Outcome<*, *>) -> Unit) {
        // The player is built inside the callback, only once the view is playable, so viewport
        // limits use a real size.
        val monitor = ReadinessMonitor(this, null) {
            val outcome: Outcome<*, *> = try {
                ValueOutcome(createPlayer(limitToViewSize))
            } catch (e: RuntimeException) {
                // A creation failure reaches onReady as an ErrorOutcome instead of being thrown to
                // the caller.
                ErrorOutcome(PlayerCreationError("Could not create the video player: $e"))
            }
            onReady(outcome)
        }
        // Takes the current state now, so a view that is already laid out starts at once without
        // waiting for another layout pass.
        isReady = visibility == View.VISIBLE
        measuredViewWidth = width
        measuredViewHeight = height
        if (monitor.isPlayable()) {
            ReadinessMonitor.getCallback(monitor)?.invoke()
            // Cleared straight after running, so a later layout pass cannot run it a second time.
            ReadinessMonitor.clearCallback(monitor)
        } else {
            // Not playable yet: a layout pass has to report the view's state before the player is
            // made.
            viewTreeObserver.addOnGlobalLayoutListener(VideoTestLayoutListener(this, monitor))
        }
    }

    private fun createPlayer(limitToViewSize: Boolean): SimpleExoPlayer {
        // The previous stage's player is released first, so only one player holds the surface.
        releasePlayer()
        val trackSelector = DefaultTrackSelector(context)
        if (limitToViewSize) {
            // Caps track selection at the measured view size; passing true lets the size apply in
            // either orientation, so a 1080x1920 view also admits 1920x1080 tracks.
            trackSelector.setParameters(
                trackSelector.buildUponParameters().setViewportSize(measuredViewWidth, measuredViewHeight, true)
            )
        }
        val player = SimpleExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
        player.setVideoSurfaceView(surfaceView)
        exoPlayer = player
        return player
    }

    /** Plays the playlist at [url] from its start. */
    fun setPlaylist(url: String) {
        // With no player yet the URL is ignored, so call this only after onReady reports success.
        exoPlayer?.let {
            it.setMediaItem(MediaItem.fromUri(Uri.parse(url)))
            it.prepare()
            // Playback starts as soon as enough is buffered.
            it.playWhenReady = true
        }
    }

    /** Stops playback; the player goes idle. */
    fun stopPlayback() {
        exoPlayer?.stop()
    }

    override fun stop() = stopPlayback()

    fun releasePlayer() {
        exoPlayer?.release()
        // Cleared after release, so calling this again with no player does nothing.
        exoPlayer = null
    }

    override fun onPause(owner: LifecycleOwner) {
        exoPlayer?.let {
            // Only a player that was playing is marked, so onResume never starts one the test
            // itself paused.
            if (it.playWhenReady) {
                it.playWhenReady = false
                pausedByLifecycle = true
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (pausedByLifecycle) {
            // Resumes only what onPause paused.
            exoPlayer?.playWhenReady = true
            pausedByLifecycle = false
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Nothing resets this flag, so after destruction isUsable stays false.
        destroyed = true
        releasePlayer()
    }

    companion object {
        @JvmStatic
        fun setReady(view: VideoTestView, ready: Boolean) {
            view.isReady = ready
        }

        @JvmStatic
        fun setMeasuredWidth(view: VideoTestView, width: Int) {
            view.measuredViewWidth = width
        }

        @JvmStatic
        fun setMeasuredHeight(view: VideoTestView, height: Int) {
            view.measuredViewHeight = height
        }
    }
}
