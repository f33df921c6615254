package OKL

import android.os.Handler

/**
 * Posts work to the thread of the given handler (the main looper's, as SDKModule and SdkJobBase
 * make it). Handed out as a Marker; its users cast it back to post and cancel delayed work.
 */
class MainThreadRunner2(private val handler: Handler) : Marker {
    /** Runs the runnable once after delayMillis milliseconds on the handler's thread. */
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        // The delay counts uptime, so time the device spends in deep sleep does not count toward
        // it.
        handler.postDelayed(runnable, delayMillis)
    }

    /** Removes a posted runnable that has not run yet; one that already ran is unaffected. */
    fun cancel(runnable: Runnable) {
        // Removes every pending post of this same runnable instance.
        handler.removeCallbacks(runnable)
    }
}
