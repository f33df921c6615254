package OKL;

import android.util.Log;

/**
 * The SDK's developer metrics: faults the SDK recovers from are written to the log, where a
 * developer reading it finds them; they change nothing in the caller's flow.
 *
 * The message forms take a name, a detail (either may be null) and the caller's level number,
 * which is written with the entry.
 */
public abstract class DevMetrics {
    private static final String TAG = "DevMetrics";

    public static void logException(Throwable throwable) {
        // Logged at warning level with the stack trace; record, report, reportError and
        // logError(Throwable) all end here.
        Log.w(TAG, throwable.toString(), throwable);
    }

    /** A fault that was caught and recovered from. */
    public static void record(Throwable throwable) {
        logException(throwable);
    }

    public static void report(Throwable throwable) {
        logException(throwable);
    }

    public static void reportError(Throwable throwable) {
        logException(throwable);
    }

    public static void logError(Throwable throwable) {
        logException(throwable);
    }

    public static void record(String name, String detail, int level) {
        write(name, detail, null, level);
    }

    public static void record(String category, String name, String detail, int level) {
        // Category and name are joined as "category: name"; log() writes the same form.
        write(category + ": " + name, detail, null, level);
    }

    public static void log(String category, String name, String detail, int level) {
        write(category + ": " + name, detail, null, level);
    }

    public static void logError(String name, String detail, int level) {
        write(name, detail, null, level);
    }

    public static void logEvent(String name, String detail, int level) {
        write(name, detail, null, level);
    }

    public static void logMessage(String name, String detail, String extra, int level) {
        write(name, detail, extra, level);
    }

    public static void logWarning(String message) {
        // Plain messages skip write, so they carry no level suffix.
        Log.w(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message, String detail) {
        // The level written here is Log.INFO's number, not a caller's level.
        write(message, detail, null, Log.INFO);
    }

    private static void write(String name, String detail, String extra, int level) {
        // String.valueOf writes "null" for a null name instead of throwing.
        StringBuilder text = new StringBuilder(String.valueOf(name));
        if (detail != null) {
            text.append(" (").append(detail).append(')');
        }
        if (extra != null) {
            text.append(" ").append(extra);
        }
        // The level is text only; every entry goes out at info priority. For example,
        // write("upload", "timeout", null, 3) logs "upload (timeout) [level 3]".
        text.append(" [level ").append(level).append(']');
        Log.i(TAG, text.toString());
    }
}
