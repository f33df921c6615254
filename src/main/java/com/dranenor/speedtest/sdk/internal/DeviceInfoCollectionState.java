package com.dranenor.speedtest.sdk.internal;

/* The point of a speed test at which the native layer asks for device info (DeviceInfo, DeviceInfoHandler) */
public enum DeviceInfoCollectionState {
    /**
     * Download and upload each get a start and an end point, between START and END.
     */
    START,
    DOWNLOADSTART,
    DOWNLOADEND,
    UPLOADSTART,
    UPLOADEND,
    END,
}
