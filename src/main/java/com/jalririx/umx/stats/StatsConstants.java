/*
 * Placeholders for missing jitter and latency, and the latency histogram bin width in
 * milliseconds.
 */
package com.jalririx.umx.stats;

public class StatsConstants {
    public static final int JITTER_NA                       = -1;
    public static final int LATENCY_NA                      = Integer.MIN_VALUE;
    public static final float LATENCY_HISTOGRAM_GRANULARITY_MS = 0.5f;
}
