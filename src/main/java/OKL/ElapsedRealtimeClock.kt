/*
 * Exposes milliseconds since boot, counting deep sleep, as a zero-argument function.
 */
package OKL

import android.os.SystemClock

internal object ElapsedRealtimeClock : () -> Long {

    /** Return SystemClock time. */
    override fun invoke(): Long {
        return SystemClock.elapsedRealtime()
    }
}
