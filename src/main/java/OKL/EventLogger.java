package OKL;

import android.util.Log;

import java.util.Map;

/**
 * The SDK's event log: what the background report manager did and decided (its enabled state,
 * a report scan started or completed), written to the Android log.
 */
public final class EventLogger {
    private static final String TAG = "EventLogger";

    private EventLogger() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * A named event with its attributes (may be null) and the caller's level number.
     */
    public static void log(String event, Map<String, Object> attributes, int level) {
        // Null attributes add nothing; otherwise the map's toString is added, e.g. "scan {count=3}
        // [level 1]".
        Log.i(TAG, event + (attributes == null ? "" : " " + attributes) + " [level " + level + "]");
    }
}
