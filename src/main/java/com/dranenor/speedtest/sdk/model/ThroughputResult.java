package com.dranenor.speedtest.sdk.model;

/**
 * Outcome of the throughput task: its latency, download and upload results.
 */
public final class ThroughputResult {
    private final LatencyResult latency;
    private final TransferResult download;
    private final TransferResult upload;

    /**
     * Nothing is checked, so any of the three may be null; toString prints "null" for a missing
     * one.
     */
    public ThroughputResult(LatencyResult latency, TransferResult download, TransferResult upload) {
        this.latency = latency;
        this.download = download;
        this.upload = upload;
    }

    @Override
    public String toString() {
        return "ThroughputResult{latency=" + latency + ", download=" + download + ", upload=" + upload + "}";
    }
}
