package OKL

import android.util.Log

/**
 * Writes messages to the Android log at a given [LogLevel].
 */
class Logger {

    /**
     * Log a message with the logger.
     *
     * @param file The log tag.
     * @param message The message to log.
     * @param level The level to log the message at.
     */
    fun log(file: String, message: String, level: LogLevel) {
        // FATAL goes to the error level since android.util.Log has no fatal-only call here; the
        // when must cover every LogLevel.
        when (level) {
            LogLevel.DEBUG -> Log.d(file, message)
            LogLevel.INFO  -> Log.i(file, message)
            LogLevel.WARN  -> Log.w(file, message)
            LogLevel.FATAL -> Log.e(file, message)
        }
    }
}
