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

    /**
     * A developer note on what the SDK did (e.g. a source it could not use).
     */
    public static void info(String message) {
        Log.i(TAG, message);
    }

    /**
     * A developer note with its detail (e.g. the cause chain of a failure that was absorbed).
     */
    public static void info(String message, String detail) {
        Log.i(TAG, message + ": " + detail);
    }

    /**
     * A fault the SDK met and went on from (an unknown type, an unreadable value).
     */
    public static void report(Throwable throwable) {
        Log.w(TAG, throwable.toString(), throwable);
    }

    /**
     * One developer event: its area, what happened, a detail, and the android.util.Log priority
     * it is written with (e.g. 8 for a report worth a look).
     */
    public static void log(String area, String message, String detail, int priority) {
        Log.println(Math.min(Math.max(priority, Log.VERBOSE), Log.ASSERT), TAG, area + ": " + message + " (" + detail + ")");
    }
}
