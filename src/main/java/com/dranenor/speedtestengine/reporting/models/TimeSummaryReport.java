/*
 * Holds three time readings: a Date timestamp and two long counters named elapsedRealtimeNanos and
 * uptimeMillis. Equality and hashing compare all three, field by field, against any TraceTags.
 */
package com.dranenor.speedtestengine.reporting.models;

import java.util.Date;
import java.util.Objects;

abstract class TimeSummaryReport extends TraceTags {
    private final Date timestamp;
    private final long elapsedRealtimeNanos;
    private final long uptimeMillis;

    TimeSummaryReport(Date timestamp, long elapsedRealtimeNanos, long uptimeMillis)
    {
        // Only timestamp is checked for null, since the two counters are primitives.
        Objects.requireNonNull(timestamp, "Null timestamp");
        this.timestamp = timestamp;
        this.elapsedRealtimeNanos = elapsedRealtimeNanos;
        this.uptimeMillis = uptimeMillis;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TraceTags) {
            TraceTags that = (TraceTags) o;
            return this.timestamp.equals(that.getTimestamp())
                    && this.elapsedRealtimeNanos == that.getElapsedRealtimeNanos()
                    && this.uptimeMillis == that.getUptimeMillis();
        }
        return false;
    }

    @Override
    public long getElapsedRealtimeNanos() {
        return elapsedRealtimeNanos;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= timestamp.hashCode();
        h$ *= 1000003;
        // A long is folded to int by XORing its high 32 bits into its low 32 bits, as
        // Long.hashCode does. For example, 0x100000005 becomes 1 ^ 5 = 4.
        h$ ^= (int) ((elapsedRealtimeNanos >>> 32) ^ elapsedRealtimeNanos);
        h$ *= 1000003;
        h$ ^= (int) ((uptimeMillis >>> 32) ^ uptimeMillis);
        return h$;
    }

    @Override
    public Date getTimestamp() {
        return timestamp;
    }

    @Override
    public long getUptimeMillis() {
        return uptimeMillis;
    }

    @Override
    public String toString() {
        return "TimeSummaryReport{"
                + "timestamp=" + timestamp + ", "
                + "elapsedRealtimeNanos=" + elapsedRealtimeNanos + ", "
                + "uptimeMillis=" + uptimeMillis
                + "}";
    }
}
