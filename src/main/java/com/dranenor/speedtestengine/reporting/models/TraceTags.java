/*
 * Timestamps a trace with three clocks read together: the wall-clock Date,
 * SystemClock.elapsedRealtimeNanos and SystemClock.uptimeMillis. createNow and current read all
 * three on the spot and pass them to create, which builds the AutoValue implementation.
 * typeAdapter exposes the generated Gson adapter for serialization.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.os.SystemClock;

import OKL.LogPayload;
import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.FieldFilter;

import java.util.Date;

public abstract class TraceTags extends ReportModel implements LogPayload {
    public static TraceTags createNow(FieldFilter fields) {
        return TraceTags.create(new Date(), SystemClock.elapsedRealtimeNanos(), SystemClock.uptimeMillis());
    }

    public static TraceTags current() {
        return createNow(FieldFilter.empty());
    }

    static TraceTags create(Date timestamp, long elapsedRealtimeNanos, long uptimeMillis) {
        return new AutoValue_TraceTags(timestamp, elapsedRealtimeNanos, uptimeMillis);
    }

    public abstract Date getTimestamp();
    public abstract long getElapsedRealtimeNanos();
    public abstract long getUptimeMillis();

    public static TypeAdapter<TraceTags> typeAdapter(Gson gson) {
        return new AutoValue_TraceTags.GsonTypeAdapter(gson);
    }
}
