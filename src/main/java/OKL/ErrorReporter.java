package OKL;

import android.util.Log;

/**
 * Reports errors the SDK recovers from to the Android log, under the caller's tag.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void logTagged(String tag, String message, String detail, int level) {
        // A null detail is written as "null"; the level is text, not the log priority.
        Log.w(tag, message + " (" + detail + ", level " + level + ")");
    }

    public static void reportException(Throwable throwable) {
        Log.e("ErrorReporter", throwable.getMessage(), throwable);
    }

    /**
     * A fault with an optional detail and the caller's level number.
     */
    public static void report(Throwable throwable, String detail, int level) {
        // A null message is written as "null". For example, report(e, "upload", 2) logs "<message>
        // (upload, level 2)".
        Log.e("ErrorReporter", throwable.getMessage() + " (" + detail + ", level " + level + ")", throwable);
    }

    public static void log(String message, String detail, int level) {
        Log.w("ErrorReporter", message + " (" + detail + ", level " + level + ")");
    }
}
