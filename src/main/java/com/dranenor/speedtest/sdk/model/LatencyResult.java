package com.dranenor.speedtest.sdk.model;

/**
 * Latency so far or at the end of the latency stage: the lowest round trip and the jitter
 * between successive round trips, in milliseconds.
 */
public final class LatencyResult {
    /**
     * Whole milliseconds held in a long, so sub-millisecond precision is not kept.
     */
    private final long latencyMillis;
    private final long jitterMillis;

    /**
     * Nothing is checked: both values are stored exactly as given.
     */
    public LatencyResult(long latencyMillis, long jitterMillis) {
        this.latencyMillis = latencyMillis;
        this.jitterMillis = jitterMillis;
    }

    public long getLatencyMillis() {
        return latencyMillis;
    }

    public long getJitterMillis() {
        return jitterMillis;
    }

    @Override
    public String toString() {
        return "LatencyResult{latencyMillis=" + latencyMillis + ", jitterMillis=" + jitterMillis + "}";
    }
}
