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

    companion object {
        /**
         * The throwable and its causes as one line, outermost first ("Type: message <- Type:
         * message"); [nullText] stands for a missing message, and is the whole text when there is
         * no throwable.
         */
        @JvmStatic
        fun causeChain(throwable: Throwable?, nullText: String): String {
            throwable ?: return nullText
            val parts = mutableListOf<String>()
            val seen = mutableSetOf<Throwable>()
            var current: Throwable? = throwable
            // A cause loop ends the chain at the first repeat.
            while (current != null && seen.add(current)) {
                parts.add(current.javaClass.name + ": " + (current.message ?: nullText))
                current = current.cause
            }
            return parts.joinToString(" <- ")
        }
    }
}
