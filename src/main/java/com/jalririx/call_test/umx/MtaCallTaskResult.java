/*
 * Holds the outcome of one call test: the numbers involved, the device timestamps of each call
 * phase, the cell ids around the call and radio metrics for subscription 0. The executor fills it
 * through the time setters as call states arrive, and bearer and signal changes are passed on to
 * mrabMetrics1. After the call, finalizeResults decides pass or fail and records the measured
 * duration. The overview, tracing and TS reports all compute that duration from the same start and
 * end fields, so changing which start is used changes every report at once.
 */
package com.jalririx.call_test.umx;

import android.os.Bundle;

import com.jalririx.ts.core.logging.MLog;
import com.elvevia.datumandroid.tasks.result.ResultDetail;
import com.jalririx.umx.task.DataTaskResult;
import com.elvevia.datumandroid.utils.StringUtils;

import java.util.ArrayList;

public abstract class MtaCallTaskResult extends DataTaskResult {

    private String pairedNumber ;
    private String devicePhoneNumber ;
    private boolean callDurationFromActiveTime ;
    /**
     * TSInterface multiplies this by 1000 before comparing it with a millisecond difference of the
     * timestamps below.
     */
    private long expectedCallDuation ;  //in second

    /**
     * Timestamps come from getCurrentSysTimeNtp and are subtracted as milliseconds. A value of 0
     * means the phase was never seen, and every check in this class treats it as missing.
     */
    protected long deviceCallDialingTime ;
    protected long deviceCallRingingTime ;
    protected long deviceCallActiveTime ;
    protected long deviceCallConnectingTime ;
    protected long deviceCallEndTime ;

    private String cellIdBeforeCall ;
    private String cellIdDuringCall ;
    private String cellIdAfterCall ;

    protected MRABMetrics mrabMetrics1 ;


    public MtaCallTaskResult(MtaCallTaskConfig taskConfiguration, String key) {
        super(taskConfiguration, key);
        devicePhoneNumber = taskConfiguration.getDeviceNumber();
        pairedNumber = taskConfiguration.getPairedNumber();
        this. expectedCallDuation = taskConfiguration.getCallDuration() ;

        // Measuring defaults to starting at the active time, so a call that never became active
        // reports a duration of 0 unless the caller switches to the connecting time.
        callDurationFromActiveTime = true ;

        mrabMetrics1 = new MRABMetrics(0);
    }

    //false: device connecting time to device call end time
    //true: device active time to device call end time
    public void setCallDurationFromActiveTime(boolean callDurationFromActiveTime) {
        this.callDurationFromActiveTime = callDurationFromActiveTime;

        MLog.i(LOGTAG, "setCallDurationFromActiveTime:" + this.callDurationFromActiveTime);
    }


    public String getDevicePhoneNumber() {
        return devicePhoneNumber;
    }

    public long getExpectedCallDuation() {
        return expectedCallDuation;
    }

    public String getPairedNumber () {
        return pairedNumber;
    }

    /**
     * Only the first positive value is kept and later calls are ignored. So when the executor
     * records a start on dialing and again on connecting, the dialing time wins. A value of 0 or
     * below leaves the field open for the next call.
     */
    public void setDeviceCallConnectingTime(long deviceCallConnectingTime) {
        if (this.deviceCallConnectingTime<=0) {
            this.deviceCallConnectingTime = deviceCallConnectingTime;

            MLog.i(LOGTAG, "setDeviceCallConnectingTime:" + this.deviceCallConnectingTime);
        }
    }

    public void setDeviceCallDialingTime(long deviceCallDialingTime) {
        if (this.deviceCallDialingTime<=0) {
            this.deviceCallDialingTime = deviceCallDialingTime;
            MLog.i(LOGTAG, "setDeviceCallDialingTime:" + this.deviceCallDialingTime);
        }
    }

    // Unlike the other time setters, this one always overwrites the previous value.
    public void setDeviceCallRingingTime(long deviceCallRingingTime) {
            this.deviceCallRingingTime = deviceCallRingingTime;
            MLog.i(LOGTAG, "setDeviceCallRingingTime:" + this.deviceCallRingingTime);
    }

    public void setDeviceCallActiveTime(long deviceCallActiveTime) {
        if (this.deviceCallActiveTime<=0) {
            this.deviceCallActiveTime = deviceCallActiveTime;
            MLog.i (LOGTAG, "setDeviceCallActiveTime:" + this.deviceCallActiveTime );
        }
    }

    /**
     * The executor reaches this only for the first disconnect after an active state, so a call
     * that never went active keeps an end time of 0.
     */
    public void setDeviceCallEndTime(long deviceCallEndTime) {
        if (this.deviceCallEndTime<=0) {
            this.deviceCallEndTime = deviceCallEndTime;
            MLog.i(LOGTAG, "setDeviceCallEndTime:" + this.deviceCallEndTime );
        }
    }

    /**
     * Events for any subscription other than 0 are dropped, so only that SIM's bearer history
     * reaches the metrics.
     */
    public void onBearerChange (String nwType, long ntp, long subId) {
        if (subId==0 && mrabMetrics1!=null) {
            MLog.i(LOGTAG, "onBearerChange:" + nwType + ",Sim:" + subId);
            mrabMetrics1.onBearerChange(nwType, ntp);
        }
    }

    public void onSignalStrengthChanged (int level, long ntp, long subId) {
        if (subId==0 && mrabMetrics1!=null) {
            MLog.i(LOGTAG, "onSignalStrengthChanged:" + level + ",Sim:" + subId);
            mrabMetrics1.onSignalStrengthChanged(level, ntp);
        }
    }

    public long getDeviceCallConnectingTime() {
        return deviceCallConnectingTime;
    }

    public long getDeviceCallDialingTime () {
        return deviceCallDialingTime ;
    }

    public long getDeviceCallActiveTime() {
        return deviceCallActiveTime;
    }

    public long getDeviceCallEndTime() {
        return deviceCallEndTime;
    }

    public String getCellIdBeforeCall() {
        return cellIdBeforeCall;
    }

    public void setCellIdBeforeCall(String cellIdBeforeCall) {
        this.cellIdBeforeCall = cellIdBeforeCall;
        MLog.i(LOGTAG, "setCellIdBeforeCall:" + this.cellIdBeforeCall );
    }

    public String getCellIdDuringCall() {
        return cellIdDuringCall;
    }

    public void setCellIdDuringCall(String cellIdDuringCall) {
        this.cellIdDuringCall = cellIdDuringCall;
        MLog.i(LOGTAG, "setCellIdDuringCall:" + this.cellIdDuringCall );
    }

    public String getCellIdAfterCall() {
        return cellIdAfterCall;
    }

    public void setCellIdAfterCall(String cellIdAfterCall) {
        this.cellIdAfterCall = cellIdAfterCall;
        MLog.i(LOGTAG, "setCellIdAfterCall:" + cellIdAfterCall );
    }

    @Override
    public void finalizeResults () {
        // The parent runs first. If the active and end check below fails, setPass is not called
        // and the flag stays as the parent left it.
        super.finalizeResults ();
        //Only pass if the call became active and ended after that.
        if (deviceCallEndTime>deviceCallActiveTime && deviceCallActiveTime>0)
            super.setPass(true);


        //Report the measured call duration
        super.setMeasured (calculateCallDurationSeconds());
        // Missing cell ids become a fixed placeholder, so code that reads the getters after
        // finalizing gets a non-null string.
        if(cellIdBeforeCall==null) cellIdBeforeCall = "0:0:0:0";
        if(cellIdDuringCall==null) cellIdDuringCall = "0:0:0:0";
        if(cellIdAfterCall==null) cellIdAfterCall = "0:0:0:0";
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultOverview() {
        ArrayList<ResultDetail> resultDetails = super.getDisplayableResultOverview();
        // The duration is the double computed at this moment, for example "15.5", and "0.0" while
        // the call has not ended.
        resultDetails.add (super.getFriendlyResult( "callDuration", "Call Duration", "" + calculateCallDurationSeconds() ));
        return resultDetails;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultDetails() {
        ArrayList<ResultDetail> resultDetails = super.getDisplayableResultDetails();
        resultDetails.add(getFriendlyResult("callNumber", "Call Number", pairedNumber));
        // The start time shown is the connecting time. Unset timestamps are shown as empty strings
        // rather than formatted as dates.
        resultDetails.add (getFriendlyResult ("deviceCallStartTime", "Device Call Start Time", formatTimestamp(deviceCallConnectingTime)));
        resultDetails.add (getFriendlyResult ("deviceCallActiveTime", "Device Call Active Time", formatTimestamp(deviceCallActiveTime)));
        resultDetails.add (getFriendlyResult ("deviceCallEndTime", "Device Call End Time", formatTimestamp(deviceCallEndTime)));
        return resultDetails;
    }

    @Override
    public String instantaneousResult (int tag, long ntpTimestamp, boolean runOnce, Bundle metrics){
        String result =  super.instantaneousResult(tag, ntpTimestamp, runOnce, metrics);
        return result  ;
    }

    @Override
    public String tracingResult(int resultFlags) {
        String result = super.tracingResult(resultFlags);
        // Appends for example ";measuredCallDuration=15.5" to the parent's text.
        result += ";measuredCallDuration=" + calculateCallDurationSeconds();
        return result;
    }


    /**
     * Returns milliseconds from connecting to active: connecting 1000 and active 3500 give 2500.
     * It returns 0 when connecting is missing or active is not after it.
     */
    public long getCallSetupTimeMs() {
        if (deviceCallConnectingTime>0 && deviceCallActiveTime>deviceCallConnectingTime)
            return deviceCallActiveTime - deviceCallConnectingTime;
        return 0;
    }

    protected String formatTimestamp (long timestampNtp) {
        return (timestampNtp<=0) ? "" : StringUtils.timestampToReadableString (timestampNtp);
    }

    protected double calculateCallDurationSeconds() {
        // The start is chosen by the flag. With connecting 10000, active 12000 and end 40000, this
        // gives 28.0 seconds from active or 30.0 from connecting.
        return calculateDurationSeconds (callDurationFromActiveTime? deviceCallActiveTime : deviceCallConnectingTime, deviceCallEndTime);
    }

    protected double calculateDurationSeconds (long durationStart, long durationEnd) {
        // Returns 0 when there is no end time or the end is not after the start. Otherwise it
        // converts milliseconds to seconds; for example, start 10000 and end 25500 gives 15.5. A
        // start of 0 or below also yields 0.
        return (durationStart>0 && durationEnd>0 && durationEnd>durationStart)? ((double)(durationEnd-durationStart)/1000d) : 0 ;
    }

}
