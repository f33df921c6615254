package OKL

import android.os.Looper

/**
 * Makes sure the main looper exists before MainThreadRunner posts to it. Android prepares it
 * before any app code runs; a process without one (a plain JVM host) prepares it here once.
 */
internal object ThreadingSupport {
    @JvmStatic
    fun prepare() {
        // The lock keeps two callers from both preparing; prepareMainLooper throws when called a
        // second time.
        synchronized(this) {
            if (Looper.getMainLooper() == null) {
                Looper.prepareMainLooper()
            }
        }
    }
}
