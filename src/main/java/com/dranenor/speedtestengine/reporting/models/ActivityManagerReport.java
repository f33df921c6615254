/*
 * Wraps data read from ActivityManager, here a memory snapshot, as a report. The nested factory
 * asks a MemoryInfoCollector for that snapshot, sets it on a fresh builder and builds the report,
 * while createTypeAdapter hands Gson the JSON adapter.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

//This report acts as a general holder for information/fields that the application
//can acquire via ActivityManager.
public abstract class ActivityManagerReport extends ReportModel {

    public static TypeAdapter<ActivityManagerReport> createTypeAdapter(Gson gson) {
        return new ActivityManagerReportAdapters.ActivityManagerReportTypeAdapter(gson);
    }

    public static Builder builder() {
        // Returns a new builder on each call, so builders are not shared between reports.
        return new ActivityManagerReport2.Builder();
    }

    public abstract MemoryInfoReport memoryInfo();

    public static class ActivityManagerReportFactory {

        private final MemoryInfoReport.MemoryInfoCollector memoryInfoCollector;

        public ActivityManagerReportFactory(final MemoryInfoReport.MemoryInfoCollector memoryInfoCollector) {
            this.memoryInfoCollector = memoryInfoCollector;
        }

        /**
         * Each call collects a new memory snapshot, so two calls can give different reports.
         */
        public ActivityManagerReport create() {
            final Builder builder = builder();
            builder.setMemoryInfo(memoryInfoCollector.create());
            return builder.build();
        }
    }

    public static abstract class Builder {
        public abstract Builder setMemoryInfo(final MemoryInfoReport memoryInfo);
        public abstract ActivityManagerReport build();
    }

}
