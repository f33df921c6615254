package com.dranenor.speedtest.sdk.handler;

import com.dranenor.speedtest.sdk.model.LogLevel;

/**
 * Receives the SDK's log messages.
 */
public interface LogHandler {
    /**
     * The level lets an implementation drop messages below the severity it wants.
     */
    void onLogMessage(String message, LogLevel level);
}
