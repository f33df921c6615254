/*
 * Gives the device's elapsed realtime in milliseconds, read directly from SystemClock.
 */
package OKL;

import android.os.SystemClock;

import kotlin.jvm.functions.Function0;

public abstract class ElapsedClock {
    private static volatile Function0 clockSource = ElapsedRealtimeClock.INSTANCE;

    /**
     * The result comes from SystemClock.elapsedRealtime, whatever clockSource refers to.
     */
    public static final long getElapsedRealtime() {
        ((ElapsedRealtimeClock) clockSource).getClass();
        return Long.valueOf(SystemClock.elapsedRealtime()).longValue();
    }
}
