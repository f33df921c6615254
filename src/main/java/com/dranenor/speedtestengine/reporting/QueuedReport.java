/*
 * Exposes one stored upload-queue row, held in a SessionRecord, through the ReportData interface.
 * ReportQueue also uses it to set the row's in-flight state, attempt count, scheduled date and row
 * id.
 */
package com.dranenor.speedtestengine.reporting;

import OKL.ReportData;
import OKL.ReportRecord;
import OKL.SessionRecord;

import java.util.Date;

import org.json.JSONObject;

public class QueuedReport implements ReportData  {
    private final SessionRecord report;

    public QueuedReport(SessionRecord report) {
        this.report = report;
    }

    public static QueuedReport create(ReportRecord reportRecord) {
        return new QueuedReport(new SessionRecord(reportRecord));
    }

    @Override
    public String getId() {
        return report.getRawData();
    }

    @Override
    public JSONObject toJson() {
        return report.getData();
    }

    @Override
    public int getVersion() {
        return this.report.getPriority();
    }

    @Override
    public Date getTimestamp() {
        return this.report.getTimestamp();
    }

    /**
     * State 2 marks the report as being uploaded, and state 1 returns it to queued. ReportQueue's
     * pending, count and exhausted queries only match state 1, so in-flight rows are invisible to
     * them.
     */
    public void setInFlight(boolean inFlight) {
        if (inFlight) {
            this.report.setState(2);
        } else {
            this.report.setState(1);
        }
    }

    public int getUploadAttempts() {
        return this.report.getState();
    }

    public void setUploadAttempts(int attempts) {
        this.report.setCount(attempts);
    }


    /**
     * Package-visible row key that ReportQueue.deleteReports passes to deleteByKey.
     */
    Long getRowId() {
        return this.report.getDuration();
    }


    public Date getScheduledDate() {
        return this.report.getExpiry();
    }

    public void setScheduledDate(Date date) {
        this.report.setTimestamp(date);
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + ":" + this.report.getRawData();
    }
}
