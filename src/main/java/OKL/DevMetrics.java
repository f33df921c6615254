package OKL;

import android.util.Log;

/**
 * The SDK's developer metrics: faults the SDK recovers from are written to the log, where a
 * developer reading it finds them; they change nothing in the caller's flow.
 */
public abstract class DevMetrics {
    private static final String TAG = "DevMetrics";

    public static void logException(Throwable throwable) {
        Log.w(TAG, throwable.toString(), throwable);
    }
}
