/*
 * Shared sentinel values marking latency or jitter as unavailable, plus a latency histogram
 * granularity.
 */
package com.elvevia.datum.udp.model.data.statistics;

public class StatsConstants {
    public static final int LATENCY_NA = Integer.MIN_VALUE;
    public static final int JITTER_NA = -1;

    public static final float LATENCY_HISTOGRAM_GRANULARITY_MS = 0.5f;

    public StatsConstants() {
    }
}
