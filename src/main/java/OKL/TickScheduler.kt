package OKL

import android.os.Handler

/**
 * @param handler The [Handler] used to manage the callback scheduling.
 */
class TickScheduler(private val handler: Handler) {
    private var running: Boolean = false
    private var armed: Boolean = false
    private var tickMarker: (() -> Unit)? = null
    private val tickRunnable = TickCallback(this)
    private val tickPost = Runnable { tickRunnable() }
    private var delayMillis = 0L

    /**
     * Arms this recurring task; does nothing if it is already armed.
     * The task will be scheduled to run after the next call to [schedule].
     *
     * @param tickMarker The function to call on each `tick`.
     */
    fun start(tickMarker: () -> Unit) {
        // A second start keeps the first marker and delay instead of replacing them.
        if (armed) return
        this.tickMarker = tickMarker
        // Every tick is spaced 60 ms apart, both the first and each re-post.
        delayMillis = 60L

        armed = true
    }

    /**
     * This recurring task will be scheduled if it is armed using [start].
     * Does nothing if the task is already scheduled.
     * Does nothing if the task has not been started.
     */
    fun schedule() {
        // Guards against double posting, which would run two tick chains at once.
        if (running || !armed) {
            return
        }
        running = true
        handler.postDelayed(tickPost, delayMillis)
    }

    /**
     * Stops the running task and clears the tick marker.
     * Does nothing if the task is not running.
     */
    fun cancel() {
        if (!running) {
            return
        }
        // This passes the same Runnable instance given to postDelayed, so the pending
        // post is matched by identity.
        handler.removeCallbacks(tickPost)
        tickMarker = null
        // Disarms, so a later schedule waits for start to supply a new marker,
        // since the marker is now null.
        armed = false
        running = false
    }

    /**
     * Marks the tick and re-schedules if running.
     * Clears the tick marker if not running.
     */
    private fun tick() {
        // A tick that arrives after cancel does not re-post, ending the chain.
        if (running) {
            // Mark a callback tick on the current thread.
            tickMarker?.invoke()
            handler.postDelayed(tickPost, delayMillis)
        } else {
            // Drops the marker when a stale tick lands after cancel.
            tickMarker = null
        }
    }

    companion object {
        /**
         * All [TickCallback] objects should call this when called.
         * This isolates the access to this function since this code is in a different Kotlin file.
         *
         * @param scheduler The [TickScheduler] object to operate on.
         */
         fun onTick(scheduler: TickScheduler) {
            scheduler.tick()
        }
    }
}
