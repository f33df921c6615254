package com.dranenor.speedtest.sdk.model;

/**
 * Progress or outcome of a download or upload stage: bytes moved, time taken and the speed they
 * give.
 */
public final class TransferResult {
    private final long bytes;
    /**
     * A double, so fractional milliseconds are kept.
     */
    private final double durationMillis;
    private final double speedMbps;

    /**
     * speedMbps is taken as given, not derived from bytes and duration; for reference, 12,500,000
     * bytes in 1000 ms is 100 megabits per second.
     */
    public TransferResult(long bytes, double durationMillis, double speedMbps) {
        this.bytes = bytes;
        this.durationMillis = durationMillis;
        this.speedMbps = speedMbps;
    }

    public long getBytes() {
        return bytes;
    }

    public double getDurationMillis() {
        return durationMillis;
    }

    public double getSpeedMbps() {
        return speedMbps;
    }

    @Override
    public String toString() {
        return "TransferResult{bytes=" + bytes + ", durationMillis=" + durationMillis + ", speedMbps=" + speedMbps + "}";
    }
}
