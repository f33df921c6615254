/*
 * Declares a queue of stored reports: entries are added with enqueueReport, checked out in
 * batches, and checked back in by id as successful, failed or cancelled. Batches can be limited to
 * given QueuedReportType values, and updateConfiguration sets age and count limits.
 */
package com.dranenor.speedtest.sdk.internal;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/* This class is used to share the NativeReportQueueManager interface with the Native Layer */
public interface NativeReportQueueManager {

    void clearQueue();

    ArrayList<ReportQueueEntry> checkOutReportBatch(int batchSize);

    ArrayList<ReportQueueEntry> checkOutReportBatchForTypes(int batchSize, ArrayList<QueuedReportType> supportedTypes);

    void checkInReportsWithSuccess(ArrayList<String> reportIds);

    void checkInReportsWithFailure(ArrayList<String> reportIds);

    void checkInReportsWithCancellation(ArrayList<String> reportIds);

    void enqueueReport(String jsonPath, ByteBuffer reportJson, QueuedReportType type);

    int size();

    void deleteReportsForTypes(ArrayList<QueuedReportType> reportTypes);

    void updateConfiguration(int maxAge, int maxReports);
}
