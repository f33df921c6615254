/*
 * Wraps a stored SessionRecord as a Report whose JSON can be read, replaced or cleared. It also
 * serves as a ReportQueue.QueueListener that puts the record back into the queued state.
 */
package com.dranenor.speedtestengine.reporting;

import OKL.Report;
import OKL.ReportRecord;
import OKL.SessionRecord;

import java.util.Date;

import org.json.JSONObject;

public class ReportEntry implements Report, ReportQueue.QueueListener {
    protected final SessionRecord report;

    protected ReportEntry(SessionRecord report) {
        this.report = report;
    }

    public static ReportEntry create(ReportRecord reportRecord) {
        return new ReportEntry(new SessionRecord(reportRecord));
    }

    @Override
    public String getKey() {
        return report.getRawData();
    }

    @Override
    public JSONObject getReportJson() {
        return report.getData();
    }

    @Override
    public void setReportJson(JSONObject json) {
        report.setData(json);
    }

    @Override
    public void clearReport() {
        this.report.clear();
    }

    @Override
    public int getStatus() {
        return this.report.getPriority();
    }

    @Override
    public Date getTimestamp() {
        return this.report.getTimestamp();
    }

    /**
     * Sets state 1, the value ReportQueue's queries treat as queued. ReportQueue.applyQueueChange
     * calls this before culling, so the re-queued record counts toward the queue limit.
     */
    @Override
    public void markPending() {
        this.report.setState(1);
    }

    Long getRowId() {
        return this.report.getDuration();
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ":" + this.report.getRawData();
    }
}
