package OKL

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A timer on the main thread that can be paused and resumed: [onFinish] runs once the timer has
 * been running for [durationMs] in total. It starts when built; [start] starts it again only if
 * it is not running.
 */
class CountdownTimer(durationMs: Long, private val onFinish: () -> Unit) {
    /**
     * All timer state is touched only on the main thread, so calls must come from it.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var remainingMs: Long = durationMs
    private var startedAt: Long = 0L
    private var running = false
    private var done = false
    private val tick = Runnable {
        running = false
        done = true
        onFinish()
    }

    init {
        start()
    }

    fun start() {
        // After finishing or cancel the timer never restarts.
        if (running || done) return
        startedAt = SystemClock.elapsedRealtime()
        running = true
        // Remaining time can go below 0 if pause comes after the deadline but before the tick ran;
        // it then fires at once.
        handler.postDelayed(tick, remainingMs.coerceAtLeast(0L))
    }

    fun pause() {
        if (!running) return
        handler.removeCallbacks(tick)
        // E.g. 10000 ms, paused after 3000, leaves 7000 for the next start.
        remainingMs -= SystemClock.elapsedRealtime() - startedAt
        running = false
    }

    fun resume() = start()

    fun cancel() {
        // Marks done, so cancel is final and start does nothing afterwards.
        handler.removeCallbacks(tick)
        running = false
        done = true
    }
}
