package com.dranenor.speedtest.sdk.model;

/**
 * Severity of an SDK log message.
 */
public enum LogLevel {
    /**
     * Listed from least to most severe, so ordinal order follows severity.
     */
    DEBUG,
    INFO,
    WARNING,
    ERROR,
}
