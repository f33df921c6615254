package OKL

import android.os.Handler
import android.os.Looper

/**
 * @param delayMillis The amount of time to delay this request in milliseconds.
 * @param completion The function to call when [delayMillis] has elapsed, unless cancelled.
 */
class CancelableDelay(delayMillis: Long, completion: kotlin.Function0<kotlin.Unit>) {
    /**
     * Completion always runs on the main thread, whatever thread built the delay.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    internal var completion: (() -> Unit)? = completion
    private val runnable = TimeoutCallback(this)
    var state: Int = StateMapper.State.PENDING.int
        internal set

    init {
        // Scheduling starts at construction; there is no separate start.
        handler.postDelayed(Runnable { runnable() }, delayMillis)
    }

    /**
     * Cancels this request so the [completion] function will not be called.
     */
    fun cancel() {
        when (state.mapToState()) {
            StateMapper.State.PENDING -> {
                // This Runnable is a new instance, not the one posted, so removal does not match
                // it; the state change still blocks completion.
                handler.removeCallbacks(Runnable { runnable() })
                completion = null
                // After cancel, a late timeout callback sees CANCELED and does nothing.
                state = StateMapper.State.CANCELED.int
            }
            else -> {
                // Ignore.
            }
        }
    }
}
