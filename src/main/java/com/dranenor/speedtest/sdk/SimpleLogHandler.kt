package com.dranenor.speedtest.sdk

import android.util.Log

import com.dranenor.speedtest.sdk.handler.LogHandler
import com.dranenor.speedtest.sdk.model.LogLevel

/**
 * A simple [LogHandler] implementation that outputs logs to the Android logcat using the
 * standard Android Log class. Messages are logged with the tag "SpeedtestSDK".
 * This handler can be used to easily output SDK logs to logcat for debugging purposes.
 */
public class SimpleLogHandler : LogHandler {
    /**
     * Each level maps to the logcat priority of the same severity, so logcat's priority filtering
     * applies to SDK messages.
     */
    override fun onLogMessage(message: String, level: LogLevel) {
        when (level) {
            LogLevel.DEBUG -> Log.d("SpeedtestSDK", message)
            LogLevel.INFO -> Log.i("SpeedtestSDK", message)
            LogLevel.WARNING -> Log.w("SpeedtestSDK", message)
            LogLevel.ERROR -> Log.e("SpeedtestSDK", message)
        }
    }
}
