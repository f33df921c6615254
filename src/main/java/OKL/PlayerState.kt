package OKL

/**
 * The state of a video player.
 */
sealed class PlayerState

/** No playback, nothing loaded (or playback ended). */
object Idle : PlayerState()

/** Playback asked for, first frame not yet shown. */
object Loading : PlayerState()

/** Showing frames. */
object Playing : PlayerState()

/** Stopped on request. */
object Stopped : PlayerState()
