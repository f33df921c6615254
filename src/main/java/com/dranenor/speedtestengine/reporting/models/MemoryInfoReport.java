/*
 * Captures ActivityManager memory figures as a report: available and total memory, the low-memory
 * threshold and the low-memory flag. MemoryInfoCollector looks up the ActivityManager from its
 * Context on each create, lets it fill a new MemoryInfo object, and copies the four values into a
 * fresh builder.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.app.ActivityManager;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

//Snapshot of MemoryInfo fields.
public abstract class MemoryInfoReport implements ReportBase {

    public static TypeAdapter<MemoryInfoReport> createTypeAdapter(Gson gson) {
        return new MemoryInfoData.MemoryInfoReportTypeAdapter(gson);
    }

    public static Builder builder() {
        return new MemoryInfoImpl.MemoryInfoImplBuilder();
    }

    public abstract long availableMemory();
    public abstract long totalMemory();
    public abstract long threshold();
    public abstract boolean lowMemory();

    public static class MemoryInfoCollector {
        private final Context context;

        public MemoryInfoCollector(final Context context) {
            this.context = context;
        }

        private ActivityManager getActivityManager() {
            // Fetched on every call rather than cached.
            return (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        }

        public MemoryInfoReport create() {
            final ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            // getMemoryInfo fills the passed object in place, so the values are read only after
            // this call.
            getActivityManager().getMemoryInfo(memoryInfo);
            final Builder builder = builder();
            // Records the canonical name of ActivityManager.MemoryInfo as the source class.
            builder.setSourceClass(memoryInfo.getClass());
            // The memory figures are byte counts as ActivityManager reports them.
            builder.setAvailableMemory(memoryInfo.availMem);
            builder.setTotalMemory(memoryInfo.totalMem);
            builder.setThreshold(memoryInfo.threshold);
            builder.setLowMemory(memoryInfo.lowMemory);
            return builder.build();
        }

    }

    public static abstract class Builder extends ReportBuilder<Builder> {
        public abstract Builder setAvailableMemory(final long availableMemory);
        public abstract Builder setLowMemory(final boolean lowMemory);
        public abstract MemoryInfoReport build();
        public abstract Builder setThreshold(final long threshold);
        public abstract Builder setTotalMemory(final long totalMemory);
    }

}
