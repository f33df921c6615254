package com.dranenor.speedtest.sdk;

/**
 * What TaskManager.start did: started the run, or found it already started.
 */
public enum TaskStatus {
    STARTED,
    /**
     * Returned when start is called again on a manager that has already started.
     */
    ALREADY_STARTED,
}
