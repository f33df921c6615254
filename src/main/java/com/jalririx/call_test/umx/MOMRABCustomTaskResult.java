/*
 * Collects the results of a mobile-originated call run alongside a data transfer, tracking radio
 * bearer and signal data per subscription. Subscription 0 goes to the inherited mrabMetrics1 and
 * subscription 1 to mrabMetrics2, which exists only when a second RAB was active at construction.
 * Callers feed bearer snapshots, byte counts and the data outcome through the setters, then call
 * finalizeResults, which fills gaps in both metric sets and settles the abort message. toCsv and
 * tracingResult read that state, so finalization must come before export for the CSV to hold
 * defaults instead of nulls.
 */
package com.jalririx.call_test.umx;

import com.elvevia.datumandroid.utils.StringUtils;

//
//
// This is task result to collect the performance metrics collected during a MO Data Multi-RAB voice call.
//
//
public class MOMRABCustomTaskResult extends MOCustomTaskResult {

    /**
     * Second-subscription metrics. This stays null when no second RAB is active, so every
     * subscription-1 update is dropped and the CSV omits the second block.
     */
    private MRABMetrics mrabMetrics2;
    /**
     * Copied from the config's target at construction and not written anywhere else in this class.
     */
    private long targetThroughput;
    /**
     * Downlink byte total, which only tracingResult reports, as bytesDL.
     */
    private long bytesReceived;
    private long bytesPreCall;
    private long bytesInCall;
    private long bytesAfterCall;
    private long dataStartTime;
    private long dataEndTime;
    /**
     * Read by finalizeResults: when false, dataAbortMessage is overwritten with SUCCESS.
     */
    private boolean dataAborted;
    private String dataAbortMessage;
    /**
     * Copied from the config and written unchanged into the call summary, between the after-call
     * bearer and the post-idle bearer.
     */
    private int delayAfterData;

    /**
     * Target and post-data delay are read from the config once, so later config changes are not
     * seen. The second metric set is created only when isSecondRabActive is true.
     */
    public MOMRABCustomTaskResult(MOMRABCustomTaskConfig cfg, boolean isSecondRabActive, String deviceId) {
        super(cfg, deviceId);
        super.setTaskCode(46);

        targetThroughput = cfg.getTarget();
        delayAfterData = cfg.getDelayAfterData();

        if (isSecondRabActive) {
            this.mrabMetrics2 = new MRABMetrics(1);
        }
    }

    /**
     * Must run before finalizeResults. That method pushes dataEndTime into both metric sets, and
     * dataAborted decides whether the message is kept or replaced with SUCCESS.
     */
    public void setDataResult(long dataStartTime, long dataEndTime, boolean dataAborted, String dataAbortMessage)
    {
        this.dataStartTime = dataStartTime;
        this.dataEndTime = dataEndTime;
        this.dataAborted = dataAborted;
        this.dataAbortMessage = dataAbortMessage;
    }

    public void setBytesReceived(long bytes)
    {
        this.bytesReceived = bytes;
    }

    /**
     * Byte counts for the pre-call, in-call and after-call phases, written in that order into the
     * summary.
     */
    public void setBytes(long before, long inCall, long after)
    {
        this.bytesPreCall = before;
        this.bytesInCall = inCall;
        this.bytesAfterCall = after;
    }

    /**
     * The superclass handles the event first. This override only adds subscription 1 events to the
     * second bearer history, and only if that metric set exists.
     */
    @Override
    public void onBearerChange(String radio, long timestamp, long subscriptionId) {
        super.onBearerChange(radio, timestamp, subscriptionId);

        if(subscriptionId == 1) {
            if (mrabMetrics2 != null)
                mrabMetrics2.onBearerChange(radio, timestamp);
        }
    }

    /**
     * Same routing as onBearerChange: subscription 1 samples go to the second RSSI table, which
     * getAverageRssi later weighs over the last five seconds of the call.
     */
    @Override
    public void onSignalStrengthChanged(int dbm, long timestamp, long subscriptionId) {
        super.onSignalStrengthChanged(dbm, timestamp, subscriptionId);

        if(subscriptionId == 1) {
            if (mrabMetrics2 != null)
                mrabMetrics2.onSignalStrengthChanged(dbm, timestamp);
        }
    }

    /**
     * Routes by subscription: 0 goes to the first metric set and 1 to the second. Any other id is
     * ignored, and a null target set drops the value. The following phase setters use the same
     * routing.
     */
    public void setPreCallBearer(String radio, long timestamp, long subscriptionId) {
        if(subscriptionId == 0) {
            if (mrabMetrics1 != null)
                mrabMetrics1.setPreCallBearer(radio, timestamp);
        } else if(subscriptionId == 1) {
            if (mrabMetrics2 != null)
                mrabMetrics2.setPreCallBearer(radio, timestamp);
        }
    }

    public void setInCallBearer(String radio, long timestamp, long subscriptionId) {
        if(subscriptionId == 0) {
            if (mrabMetrics1 != null)
                mrabMetrics1.setInCallBearer(radio, timestamp);
        } else if(subscriptionId == 1) {
            if (mrabMetrics2 != null)
                mrabMetrics2.setInCallBearer(radio, timestamp);
        }
    }

    public void setAfterCallBearer(String radio, long timestamp, long subscriptionId) {
        if(subscriptionId == 0) {
            if (mrabMetrics1 != null)
                mrabMetrics1.setAfterCallBearer(radio, timestamp);
        } else if(subscriptionId == 1) {
            if (mrabMetrics2 != null)
                mrabMetrics2.setAfterCallBearer(radio, timestamp);
        }
    }

    /**
     * Unlike the other phase setters, repeated calls here keep updating the last after-data bearer
     * while the first one stays fixed.
     */
    public void setAfterDataBearer(String radio, long timestamp, long subscriptionId) {
        if(subscriptionId == 0) {
            if (mrabMetrics1 != null)
                mrabMetrics1.setAfterDataBearer(radio, timestamp);
        } else if(subscriptionId == 1) {
            if (mrabMetrics2 != null)
                mrabMetrics2.setAfterDataBearer(radio, timestamp);
        }
    }

    public void setPostIdleBearer(String radio, long timestamp, long subscriptionId) {
        if(subscriptionId == 0) {
            if (mrabMetrics1 != null)
                mrabMetrics1.setPostIdleBearer(radio, timestamp);
        } else if(subscriptionId == 1) {
            if (mrabMetrics2 != null)
                mrabMetrics2.setPostIdleBearer(radio, timestamp);
        }
    }

    /**
     * Each call overwrites the stored value, so the summary prints the last cell id reported per
     * subscription.
     */
    public void setEndOfTaskCellId(String cellId, long subscriptionId)
    {
        if(subscriptionId == 0) {
            if (mrabMetrics1 != null)
                mrabMetrics1.setEndOfTaskCellId(cellId);
        } else if(subscriptionId == 1) {
            if (mrabMetrics2 != null)
                mrabMetrics2.setEndOfTaskCellId(cellId);
        }
    }

    /**
     * Order matters: the data end time is copied into each metric set before it finalizes. Each
     * finalize gets the current NTP time for the post-idle default, plus the connecting, active
     * and end times for the phase defaults.
     */
    @Override
    public void finalizeResults() {
        super.finalizeResults();

        if (mrabMetrics1 != null)
            mrabMetrics1.setDataEndTime(this.dataEndTime);

        if (mrabMetrics2 != null)
            mrabMetrics2.setDataEndTime(this.dataEndTime);

        mrabMetrics1.finalizeResults(getCurrentSysTimeNtp(),  this.deviceCallConnectingTime, this.deviceCallActiveTime, this.deviceCallEndTime);

        if (mrabMetrics2 != null)
            mrabMetrics2.finalizeResults(getCurrentSysTimeNtp(),  this.deviceCallConnectingTime, this.deviceCallActiveTime, this.deviceCallEndTime);

        // An aborted run keeps the message given to setDataResult. Otherwise the column reads
        // SUCCESS, even if setDataResult was never called.
        if (!this.dataAborted) {
            this.dataAbortMessage = "SUCCESS";
        }
    }

    /**
     * Appends the downlink byte count to the superclass trace, for example ...;bytesDL=1048576.
     */
    @Override
    public String tracingResult(int csvFileMask) {
        StringBuilder sb = new StringBuilder();
        sb.append(super.tracingResult(csvFileMask));
        sb.append(";bytesDL=");
        sb.append(bytesReceived);
        return sb.toString();
    }

    /**
     * Produces three CSV lines, each ending in a newline: the task result, the media server line
     * and the call summary.
     */
    @Override
    public String toCsv() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toCsvTaskResult());
        sb.append("\n");
        sb.append(super.toCsvMediaServer());
        sb.append("\n");
        sb.append(this.toCallSummary());
        sb.append("\n");
        return sb.toString();
    }

    /**
     * Builds one comma-separated row with a fixed column order, so inserting a column shifts every
     * later one. The first block comes from subscription 0 and ends with the abort message without
     * a trailing comma. When the second metric set exists, a leading comma opens its block, which
     * repeats the bearer, cell and RSSI columns but leaves out the call times, delay and byte
     * counts.
     */
    private String toCallSummary() {

        MRABMetrics metrics = mrabMetrics1;

        StringBuilder sb = new StringBuilder();
        sb.append(super.toCsvGenericBookKeepingStats()).append(",");
        sb.append("MOBILE_ORIGINATED_CUSTOM_CALL_MULTIRAB_TASK_END").append(",");
        sb.append(getPairedNumber()).append(",");
        sb.append(getDevicePhoneNumber()).append(",");
        sb.append(super.calculateCallDurationSeconds()).append(",");
        sb.append(super.getAccessTimeout()).append(",");
        sb.append(formatTimestamp(super.getDeviceCallConnectingTime())).append(",");
        sb.append(formatTimestamp(super.getDeviceCallDialingTime())).append(",");
        sb.append(formatTimestamp(super.getDeviceCallActiveTime())).append(",");
        sb.append(formatTimestamp(super.getDeviceCallEndTime())).append(",");
        sb.append(formatTimestamp(dataStartTime)).append(",");
        sb.append(formatTimestamp(dataEndTime)).append(",");
        sb.append(formatTimestamp(metrics.getPreCallBearerTime())).append(",");
        sb.append(metrics.getPreCallBearer()).append(",");
        sb.append(formatTimestamp(metrics.getInCallBearerTime())).append(",");
        sb.append(metrics.getInCallBearer()).append(",");
        sb.append(formatTimestamp(metrics.getAfterCallBearerTime())).append(",");
        sb.append(metrics.getAfterCallBearer()).append(",");
        sb.append(delayAfterData).append(",");
        sb.append(metrics.getPostIdleBearer()).append(",");

        sb.append(bytesPreCall).append(",");
        sb.append(bytesInCall).append(",");
        sb.append(bytesAfterCall).append(",");

        // Seconds from the data end to the first and last bearer change after data. These are
        // empty when no such change was recorded, because finalizeResults leaves those times at
        // zero.
        sb.append(formatDurationSeconds(dataEndTime, metrics.getAfterDataFirstBearerTime())).append(",");
        sb.append(metrics.getAfterDataFirstBearer()).append(",");
        sb.append(formatDurationSeconds(dataEndTime, metrics.getAfterDataLastBearerTime())).append(",");
        sb.append(metrics.getAfterDataLastBearer()).append(",");
        sb.append(metrics.joinBearerTimes()).append(",");
        sb.append(metrics.joinBearerTypes()).append(",");

        sb.append(metrics.getEndOfTaskCellId()).append(",");
        // Time-weighted RSSI over the five seconds before the call end, or 0 when no sample covers
        // that window.
        sb.append(StringUtils.formatDouble(metrics.getAverageRssi(deviceCallEndTime))).append(",");

        sb.append(dataAbortMessage);

        if (mrabMetrics2 != null){
            sb.append(",");

            MRABMetrics metrics2 = mrabMetrics2;
            sb.append(formatTimestamp(metrics2.getPreCallBearerTime())).append(",");
            sb.append(metrics2.getPreCallBearer()).append(",");
            sb.append(formatTimestamp(metrics2.getInCallBearerTime())).append(",");
            sb.append(metrics2.getInCallBearer()).append(",");
            sb.append(formatTimestamp(metrics2.getAfterCallBearerTime())).append(",");
            sb.append(metrics2.getAfterCallBearer()).append(",");
            sb.append(metrics2.getPostIdleBearer()).append(",");

            sb.append(formatDurationSeconds(dataEndTime, metrics2.getAfterDataFirstBearerTime())).append(",");
            sb.append(metrics2.getAfterDataFirstBearer()).append(",");
            sb.append(formatDurationSeconds(dataEndTime, metrics2.getAfterDataLastBearerTime())).append(",");
            sb.append(metrics2.getAfterDataLastBearer()).append(",");
            sb.append(metrics2.joinBearerTimes()).append(",");
            sb.append(metrics2.joinBearerTypes()).append(",");

            sb.append(metrics2.getEndOfTaskCellId()).append(",");
            sb.append(StringUtils.formatDouble(metrics2.getAverageRssi(deviceCallEndTime)));
        }

        return sb.toString();
    }

    // formats a value in seconds based on the difference between the specified timestamp and a reference timestamp
    private String formatDurationSeconds(long referenceTimestamp, long timestamp) {
        // Returns empty for a timestamp of zero or less, and 0 when the timestamp is not after the
        // reference. Otherwise it returns the gap in seconds: a reference of 10000 and a timestamp
        // of 12500 give 2.5, formatted by StringUtils.formatDouble.
        String value = "";
        if (timestamp > 0) {
            if (timestamp > referenceTimestamp) {
                double seconds = (timestamp - referenceTimestamp) / 1000.0;
                value = StringUtils.formatDouble(seconds);
            } else {
                value = "0";
            }
        }
        return value;
    }
}
