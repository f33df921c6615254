package com.dranenor.speedtest.sdk.internal;

import java.nio.ByteBuffer;

/* This class is used to share a checked-out report of the NativeReportQueueManager with the Native Layer */
public final class ReportQueueEntry {

    final String mId;

    /**
     * The getter returns this same buffer, so relative reads advance its position for every later
     * reader.
     */
    final ByteBuffer mReportJson;

    final QueuedReportType mType;

    public ReportQueueEntry(String mId, ByteBuffer mReportJson, QueuedReportType mType) {
        this.mId = mId;
        this.mReportJson = mReportJson;
        this.mType = mType;
    }

    public String getId() {
        return mId;
    }

    public ByteBuffer getReportJson() {
        return mReportJson;
    }

    public QueuedReportType getType() {
        return mType;
    }
}
