package OKL

import android.util.Log

/**
 * Debug log of the video test, under the name of the file that logs.
 */
class VideoTestLogger(private val file: String) {
    /** Whether the longer summaries are worth building. */
    val enabled: Boolean
        get() = Log.isLoggable(TAG, Log.DEBUG)

    /**
     * Same value as enabled. Both check the log level on every read, so a level change takes
     * effect at once.
     */
    val isEnabled: Boolean
        get() = enabled

    fun log(message: String) {
        Log.d(TAG, "$file: $message")
    }

    private companion object {
        const val TAG = "VideoTest"
    }
}
