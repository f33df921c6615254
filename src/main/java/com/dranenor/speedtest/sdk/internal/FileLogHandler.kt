/*
 * Appends each log message as a timestamped line to a private app file, then echoes it to logcat.
 * If the file write fails, the failure is reported to logcat and the message is still echoed.
 */
package com.dranenor.speedtest.sdk.internal

import android.content.Context
import android.util.Log
import com.dranenor.speedtest.sdk.SimpleLogHandler
import com.dranenor.speedtest.sdk.handler.LogHandler
import com.dranenor.speedtest.sdk.model.LogLevel
import java.text.SimpleDateFormat
import java.util.Calendar

internal class FileLogHandler(private val context: Context, private val isBackgrounded: Boolean = false) : LogHandler {
    val simpleLogger = SimpleLogHandler()

    override fun onLogMessage(message: String, level: LogLevel) {
        try {
            val date = Calendar.getInstance().time
            // A new formatter is built on each call, and the pattern has no year, so lines show
            // only the month, day and time.
            val sdf = SimpleDateFormat("MM-dd HH:mm:ss.SSS")
            val dateTime = sdf.format(date)
            val levelCode = when (level) {
                LogLevel.DEBUG -> "D"
                LogLevel.ERROR -> "E"
                LogLevel.INFO -> "I"
                LogLevel.WARNING -> "W"
            }
            // B or F is fixed per instance by the constructor flag, not read from the app's
            // current state.
            val backgroundedCode = if (isBackgrounded) "B" else "F"
            // The file is opened in append mode on every call, so lines from all calls accumulate
            // in the same file.
            val outputStream = context.openFileOutput("SpeedtestSDKLogOutput", Context.MODE_APPEND)
            // Each line takes the form "MM-dd HH:mm:ss.SSS E B message", where E is the level
            // letter.
            val logLine = "$dateTime $levelCode $backgroundedCode $message\n"
            outputStream.write(logLine.toByteArray())
            outputStream.close()
        } catch (e: Exception) {
            Log.d("SpeedtestSDK", "Could not write to log file")
        }

        Log.d("SpeedtestSDK", message)
    }
}
