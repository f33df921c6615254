package com.dranenor.speedtest.sdk.internal;

/* Outcome of a saved-config change made through the Native Layer's ConfigManager */
public enum JobConfigResult {
    /**
     * Treat any value other than SUCCESS as a change that did not happen.
     */
    SUCCESS,
    NOPERSISTENCEMANAGER,
    UNKNOWNJOB,
}
