package OKL

import android.os.Looper

/**
 * Checks that the harness is driven from the main thread.
 */
object ThreadChecks {
    fun assertMainThread() {
        // Throws IllegalStateException off the main thread, and also on a thread with no looper.
        check(Looper.myLooper() == Looper.getMainLooper()) { "Must be called on the main thread" }
    }
}
