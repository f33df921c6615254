package com.dranenor.speedtest.sdk.internal;

/* Kind of a report in the queue shared with the Native Layer (NativeReportQueueManager) */
public enum QueuedReportType {
    /**
     * For reports that are neither a speed test nor a background report.
     */
    UNCLASSIFIED,
    SPEEDTEST,
    BACKGROUND,
}
