package com.dranenor.speedtest.sdk.model;

/**
 * The stages of the throughput task, in the order they run.
 */
public enum ThroughputStage {
    /**
     * Declaration order is run order, so ordinal comparisons follow progress.
     */
    LATENCY,
    DOWNLOAD,
    UPLOAD,
}
