/*
 * Builds InProgressReportImpl instances that share one executor, report store and location saver.
 * Each call gets its own ReportRequest, and constructing it queues report creation on that
 * executor.
 */
package com.dranenor.speedtestengine.reporting;

import OKL.ReportStore;

import java.util.concurrent.Executor;

public class InProgressReportFactory {
    private final ReportStore reportSource;
    private final Executor executor;
    private final LocationReportSaver storage;

    public InProgressReportFactory(Executor executor,
                                   ReportStore reportSource,
                                   LocationReportSaver storage) {
        this.executor = executor;
        this.reportSource = reportSource;
        this.storage = storage;
    }

    public InProgressReport createReport(String reason, int timeout) {
        // The reason and timeout are passed through unchanged as the new report's trigger and its
        // timeout in seconds.
        return new InProgressReportImpl(new InProgressReportImpl.ReportRequest(executor, reportSource, reason, timeout, storage));
    }
}
