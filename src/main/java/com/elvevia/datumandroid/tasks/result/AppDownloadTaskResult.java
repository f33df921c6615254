/*
 * Holds the result of an app-download throughput test against a media server. It stores throughput
 * in Kbps, derived from bytes transferred and elapsed time, plus optional ping RTT statistics, a
 * download start timestamp and time to first byte. Callers fill the ping and timing fields through
 * setters, then call finalizeResults to compute the measured value, the failure reason and the
 * pass flag. The display, progress, tracing and CSV methods render these fields, and they leave
 * RTTs blank unless the ping result code is PING_RC_OK.
 */
package com.elvevia.datumandroid.tasks.result;

import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.tasks.result.ResultDetail;

import java.util.ArrayList;

public class AppDownloadTaskResult extends MediaServerBasedTaskResult {
    /**
     * Only PING_RC_OK makes formatPingRtt print RTT values; the other codes leave them blank.
     */
    public static final int PING_RC_OK = 0;
    public static final int PING_RC_NA = 1;
    public static final int PING_RC_TIMED_OUT = 2;

    private double rtt;
    private int pingResultCode;
    private double minRtt;
    private double maxRtt;
    private long appDownloadStartTime;
    private double time2FirstByte;

    public AppDownloadTaskResult(int taskId, String taskPhase, String mediaServerName, long bytesToTransfer, String ipv) {
        super(taskId, taskPhase, mediaServerName, bytesToTransfer, ipv);
        super.setTaskCode(42);
        super.setMeasuredUnit("Kbps");
        super.setTargetUnit("Kbps");
        minRtt = 0;
        maxRtt = 0;
        rtt = 0;
        // Starts as not available, so RTTs stay hidden until a caller sets PING_RC_OK.
        pingResultCode = PING_RC_NA;
        // -1 marks time to first byte as unset; the details and CSV output print an empty field
        // for any negative value.
        time2FirstByte = -1;
    }

    public void setRtt(double rtt) {
        this.rtt = rtt;
    }

    public void setPingResultCode(int pingResultCode) {
        this.pingResultCode = pingResultCode;
    }

    public void setMinRtt(double minRtt) {
        this.minRtt = minRtt;
    }

    public void setMaxRtt(double maxRtt) {
        this.maxRtt = maxRtt;
    }

    public void setTime2FirstByte(double time2FirstByte) {
        this.time2FirstByte = time2FirstByte;
    }

    public void setAppDownloadStartTime(long appDownloadStartTime) {
        // Keeps only the first positive timestamp, so later calls are ignored once it is set;
        // passing 0 or a negative value leaves it unset.
        if (this.appDownloadStartTime <= 0) {
            this.appDownloadStartTime = appDownloadStartTime;
        }
    }

    @Override
    public void finalizeResults() {
        double mbps = 0;
        // Bytes times 8 over milliseconds gives bits per millisecond, which equals kilobits per
        // second and matches the Kbps unit. For example, 1,000,000 bytes in 2000 ms gives
        // 8,000,000 / 2000 = 4000. A zero elapsed time keeps 0, which avoids a division by zero.
        if (super.getElapsedMilliseconds() > 0) {
            mbps = (super.getBytesTransferred() * 8.0) / (double) super.getElapsedMilliseconds();
        }

        super.setMeasured(mbps);

        // Aborted runs get no failure reason; otherwise zero bytes or zero throughput records one.
        if (!isAborted() && (super.getBytesTransferred() <= 0 || super.getMeasured() <= 0)) {
            super.failedWithLocationReasonResult("019", "07", "No measured throughput");
        }

        // Aborted runs never pass; otherwise the measured Kbps must reach the target.
        super.setPass(!isAborted() && super.getMeasured() >= super.getTarget());
    }

    protected String formatMeasured() {
        return StringUtils.formatDouble(super.getMeasured());
    }

    public ArrayList<ResultDetail> getDisplayableResultOverview() {
        ArrayList<ResultDetail> overview = super.getDisplayableResultOverview();
        overview.add(super.getFriendlyResult("kMeanThroughput", MetricUtils.formatThroughput(super.getMeasured()), "", null));

        return overview;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultDetails() {
        ArrayList<ResultDetail> d = super.getDisplayableResultDetails();
        d.add(super.getFriendlyResult("TotalBytes", super.getBytesTransferred() + ""));
        d.add(super.getFriendlyResult("PingResultCode", pingResultCode + ""));
        d.add(super.getFriendlyResult("PingRTT", formatPingRtt("", rtt)));
        d.add(super.getFriendlyResult("MinPingRTT", formatPingRtt("", minRtt)));
        d.add(super.getFriendlyResult("MaxPingRTT", formatPingRtt("", maxRtt)));
        d.add(super.getFriendlyResult("AppDownloadStartTime", appDownloadStartTime > 0 ? StringUtils.timestampToReadableString(appDownloadStartTime) : "",
                null, null));
        d.add(super.getFriendlyResult("TimeToFirstByte", time2FirstByte >= 0 ? StringUtils.formatDouble(time2FirstByte) : ""));
        return d;
    }

    @Override
    public String instantaneousResult(int cycle, long millisecondsElapsed, boolean mtraceStatus) {
        double mbps = 0;
        // Uses the elapsed time passed in rather than the stored one, so the value shows
        // throughput so far.
        if (millisecondsElapsed > 0) {
            mbps = (double)super.getBytesTransferred()*8 / (double)millisecondsElapsed;
        }
        String value = super.instantaneousResult(cycle, millisecondsElapsed, mtraceStatus);
        value += ";target=" + getTarget()+";measured=" + StringUtils.formatDouble(mbps);
        value += ";bytesDL=" + super.getBytesTransferred();
        return value+formatPingRtt(";rtt=", rtt);
    }

    @Override
    public String tracingResult(int cycle) {
        return super.tracingResult(cycle) + ";measured=" + formatMeasured() + formatPingRtt(";rtt=", rtt) + ";bytesDL=" + super.getBytesTransferred();
    }

    public String toCsv() {
        // Builds four CSV rows in order, each ended by a newline: task result, media server,
        // summary, then time to first byte.
        String result = "";
        result += super.toCsvTaskResult() + "\n";
        result += super.toCsvMediaServer() + "\n";
        result += toCsvSummary() + "\n";
        result += toCsvTime2FirstByte() + "\n";

        return result;
    }

    private String toCsvSummary() {
        String result =  super.toCsvGenericBookKeepingStats();
        result += ",GOOGLE_PLAYSTORE_APP_DOWNLOAD_SUMMARY,";
        result += StringUtils.formatDouble(super.getElapsedMilliseconds()/1000.0) + ",";
        result += super.getBytesTransferred() + ",";
        result += StringUtils.formatDouble(super.getMeasured()) + ",";
        result += formatPingRtt("", rtt) + ",";
        result += pingResultCode + ",";
        result += formatPingRtt("", minRtt) + ",";
        result += formatPingRtt("", maxRtt) + ",";
        result += appDownloadStartTime > 0 ? StringUtils.timestampToReadableString(appDownloadStartTime) : "";
        return result.trim();
    }

    private String toCsvTime2FirstByte() {
        String result =  super.toCsvGenericBookKeepingStats();
        result += ",GOOGLE_PLAYSTORE_APP_DOWNLOAD_TIME_TO_FIRST_BYTE,";
        result += time2FirstByte >= 0 ? StringUtils.formatDouble(time2FirstByte) : "";
        return result;
    }

    private String formatPingRtt(String key, double value) {
        String valueStr = "";
        // Without a successful ping, the whole string is empty, key included, so progress strings
        // drop the rtt pair while CSV and details keep an empty field.
        if (pingResultCode == PING_RC_OK) {
            valueStr = key + StringUtils.formatDouble(value);
        }

        return valueStr;
    }
}
