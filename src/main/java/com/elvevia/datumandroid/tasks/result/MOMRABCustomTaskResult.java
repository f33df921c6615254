/*
 * Extends the voice call result with a data transfer that runs alongside the call. It records the
 * data start, end and abort state, byte counts split into before, during and after the call, and
 * the bearer seen at each call phase and after data ends. Bearer setters keep the first report for
 * each phase, except the after-data pair, which keeps both the first and the latest.
 * finalizeResults runs the parent's pass and duration logic, then fills any missing bearer or
 * bearer time from the phase before it, from call timestamps or from the result timestamp. toCsv
 * writes a task row, a media server row and a longer call summary row.
 */
package com.elvevia.datumandroid.tasks.result;

import com.elvevia.datumandroid.tasks.config.MOMRABCustomTaskConfig;
import com.elvevia.datumandroid.utils.StringUtils;

/**
 * Result for mobile originated multi-RAB voice call and data task
 *
 */

public class MOMRABCustomTaskResult extends MOCustomTaskResult {
    private long dataStartTime;
    private long dataEndTime;
    private boolean dataAborted;
    private String dataAbortMessage;

    private long preCallBearerTime;
    private String preCallBearer;
    private long inCallBearerTime;
    private String inCallBearer;
    private long afterCallBearerTime;
    private String afterCallBearer;
    private long postIdleBearerTime;
    private String postIdleBearer;

    private long afterDataFirstBearerTime;
    private String afterDataFirstBearer;
    private long afterDataLastBearerTime;
    private String afterDataLastBearer;

    private long bytesReceived;
    private long bytesPreCall;
    private long bytesInCall;
    private long bytesAfterCall;

    private double averageRssi;

    private long targetThroughput;
    private String endOfTaskCellId;
    private int delayAfterData;

    public MOMRABCustomTaskResult(MOMRABCustomTaskConfig taskConfig) {
        super(taskConfig);
        // This runs after the parent constructor, so task code 46 replaces the 45 set there.
        setTaskCode(Integer.parseInt("46"));
        targetThroughput = taskConfig.getTaskTarget();
        delayAfterData = taskConfig.getDelayAfterData();
    }

    /**
     * Overwrites all four data fields on every call. In finalizeResults the abort message is
     * replaced by "SUCCESS" whenever aborted is false.
     */
    public void setDataResult(long dataStartTime, long dataEndTime, boolean aborted, String abortMessage) {
        this.dataStartTime = dataStartTime;
        this.dataEndTime = dataEndTime;
        this.dataAborted = aborted;
        this.dataAbortMessage = abortMessage;
    }

    public void setBytesReceived(long bytesReceived) {
        this.bytesReceived = bytesReceived;
    }

    public void setBytes(long bytesPreCall, long bytesInCall, long bytesAfterCall) {
        this.bytesPreCall = bytesPreCall;
        this.bytesInCall = bytesInCall;
        this.bytesAfterCall = bytesAfterCall;
    }

    /**
     * The first positive time wins. Bearer and time are stored together only while no positive
     * time is held, so a later report in the same phase is ignored. The in-call, after-call and
     * post-idle setters work the same way.
     */
    public void setPreCallBearer(String preCallBearer, long preCallBearerTime) {
        if (this.preCallBearerTime <= 0) {
            this.preCallBearer = preCallBearer;
            this.preCallBearerTime = preCallBearerTime;
        }
    }

    public void setInCallBearer(String inCallBearer, long inCallBearerTime) {
        if (this.inCallBearerTime <= 0) {
            this.inCallBearer = inCallBearer;
            this.inCallBearerTime = inCallBearerTime;
        }
    }

    public void setAfterCallBearer(String afterCallBearer, long afterCallBearerTime) {
        if (this.afterCallBearerTime <= 0) {
            this.afterCallBearer = afterCallBearer;
            this.afterCallBearerTime = afterCallBearerTime;
        }
    }

    /**
     * The first report with a positive time becomes the first after-data bearer, while every call
     * overwrites the last one. For example, reports at 100 and then 200 give first 100 and last
     * 200.
     */
    public void setAfterDataBearer(String afterDataBearer, long afterDataBearerTime) {
        if (this.afterDataFirstBearerTime <= 0) {
            this.afterDataFirstBearerTime = afterDataBearerTime;
            this.afterDataFirstBearer = afterDataBearer;
        }

        this.afterDataLastBearerTime = afterDataBearerTime;
        this.afterDataLastBearer = afterDataBearer;
    }

    public void setPostIdleBearer(String postIdleBearer, long postIdleBearerTime) {
        if (this.postIdleBearerTime <= 0) {
            this.postIdleBearer = postIdleBearer;
            this.postIdleBearerTime = postIdleBearerTime;
        }
    }

    public void setEndOfTaskCellId(String endOfTaskCellId) {
        this.endOfTaskCellId = endOfTaskCellId;
    }

    public void setAverageRssi(double averageRssi) {
        this.averageRssi = averageRssi;
    }

    @Override
    public void finalizeResults(long resultTimestamp) {
        // The parent's pass flag and measured duration are set before the defaults below are
        // filled.
        super.finalizeResults(resultTimestamp);

        if (!this.dataAborted) {
            this.dataAbortMessage = "SUCCESS";
        }

        // The bearer fallbacks form a chain in this order: pre-call defaults to "Unknown", in-call
        // to pre-call, after-call to in-call, post-idle to after-call, the first after-data to
        // after-call, and the last after-data to the first. Moving a check ahead of the one it
        // copies from would let it copy a value that is still null.
        if (this.preCallBearer == null) {
            this.preCallBearer = "Unknown";
        }

        if (this.preCallBearerTime <= 0) {
            // Missing phase times fall back to the call's connecting, active and end timestamps,
            // and post-idle falls back to resultTimestamp. The after-data times get no fallback.
            this.preCallBearerTime = getDeviceCallConnectingTime();
        }

        if (this.inCallBearerTime <= 0) {
            this.inCallBearerTime = getDeviceCallActiveTime();
        }

        if (this.inCallBearer == null) {
            this.inCallBearer = this.preCallBearer;
        }

        if (this.afterCallBearerTime <= 0) {
            this.afterCallBearerTime = getDeviceCallEndTime();
        }

        if (this.afterCallBearer == null) {
            this.afterCallBearer = this.inCallBearer;
        }

        if (this.postIdleBearerTime <= 0) {
            this.postIdleBearerTime = resultTimestamp;
        }

        if (this.postIdleBearer == null) {
            this.postIdleBearer = this.afterCallBearer;
        }

        if (this.afterDataFirstBearer == null) {
            this.afterDataFirstBearer = this.afterCallBearer;
        }

        if (this.afterDataLastBearer == null) {
            this.afterDataLastBearer = this.afterDataFirstBearer;
        }
    }

    @Override
    public String instantaneousResult(int testGroupNumber, long time, boolean abort) {
        // Adds the downloaded byte count and the configured throughput target to the parent's
        // instantaneous fields.
        String result = super.instantaneousResult(testGroupNumber, time, abort);
        result += ";bytesDL=" + bytesReceived;
        result += ";target=" + targetThroughput;

        return result;
    }

    @Override
    public String tracingResult(int testGroupNumber) {
        String result = super.tracingResult(testGroupNumber);
        // Lands after the parent's measuredCallDuration field.
        result += ";bytesDL=" + bytesReceived;

        return result;
    }

    @Override
    public String toCsv() {
        // Three newline-terminated rows: task result, media server, then this class's call
        // summary.
        String result = super.toCsvTaskResult() + "\n";
        result += super.toCsvMediaServer() + "\n";
        result += toCallSummary() + "\n";

        return result;
    }

    private String toCallSummary() {
        // Keeps the parent's leading call columns and adds data times, phase bearers, the delay
        // after data, byte splits, after-data bearers, bearer changes, the end cell, average RSSI
        // and the data abort message. After-data bearer times are written as seconds since data
        // end and are empty when no time was recorded. For example, data end 100000 and first
        // after-data 102500 gives 2.5.
        StringBuilder result = new StringBuilder(super.toCsvGenericBookKeepingStats() + "," +
            "MOBILE_ORIGINATED_CUSTOM_CALL_MULTIRAB_TASK_END" + "," +
            super.getPhoneNumber() + "," +
            super.getDeviceNumber() + "," +
            super.getCallDuration() + "," +
            super.getAccessTimeout() + "," +
            formatTimestamp(super.getDeviceCallConnectingTime()) + "," +
            formatTimestamp(super.getDeviceCallDialingTime()) + "," +
            formatTimestamp(super.getDeviceCallActiveTime()) + "," +
            formatTimestamp(super.getDeviceCallEndTime()) + "," +
            formatTimestamp(this.dataStartTime) + "," +
            formatTimestamp(this.dataEndTime) + "," +
            formatTimestamp(this.preCallBearerTime) + "," +
            this.preCallBearer + "," +
            formatTimestamp(this.inCallBearerTime) + "," +
            this.inCallBearer + "," +
            formatTimestamp(this.afterCallBearerTime) + "," +
            this.afterCallBearer + "," +
            this.delayAfterData + "," +
            this.postIdleBearer + "," +
            this.bytesPreCall + "," +
            this.bytesInCall + "," +
            this.bytesAfterCall + "," +
            formatDurationSeconds(this.dataEndTime, this.afterDataFirstBearerTime) + "," +
            this.afterDataFirstBearer + "," +
            formatDurationSeconds(this.dataEndTime, this.afterDataLastBearerTime) + "," +
            this.afterDataLastBearer + "," +
            super.getBearerChangeTimes() + "," +
            super.getBearerChanges() + "," +
            this.endOfTaskCellId + "," +
            StringUtils.formatDouble(averageRssi) + "," +
            this.dataAbortMessage);

        return result.toString();
    }
}
