/*
 * Holds the settings for a call placed to a phone number through a call server, with reference
 * digits for both ends, and sets the task duration from the call length and the wait after the
 * task.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class MoTaskConfig extends MediaServerBasedTaskConfig {
    private String phoneNumber;
    private String callServerId;
    private String callServerRefDigits;
    private String deviceRefDigits;
    private int callDuration;
    /**
     * Read from the waitTimeAfterTask parameter.
     */
    private int waitAfterTask;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getCallServerId() {
        return callServerId;
    }

    public void setCallServerId(String callServerId) {
        this.callServerId = callServerId;
    }

    public String getCallServerRefDigits() {
        return callServerRefDigits;
    }

    public void setCallServerRefDigits(String callServerRefDigits) {
        this.callServerRefDigits = callServerRefDigits;
    }

    public String getDeviceRefDigits() {
        return deviceRefDigits;
    }

    public void setDeviceRefDigits(String deviceRefDigits) {
        this.deviceRefDigits = deviceRefDigits;
    }

    public int getCallDuration() {
        return callDuration;
    }

    /**
     * Setting the call duration or wait does not update the task duration; only importFrom
     * computes it.
     */
    public void setCallDuration(int callDuration) {
        this.callDuration = callDuration;
    }

    public int getWaitAfterTask() {
        return waitAfterTask;
    }

    public void setWaitAfterTask(int waitAfterTask) {
        this.waitAfterTask = waitAfterTask;
    }

    @Override
    public void importFrom(Bundle params) {
        super.importFrom(params);
        // Each string is null when its key is missing from the bundle.
        phoneNumber = params.getString("phoneNumber");
        callServerId = params.getString("callServerID");
        callServerRefDigits = params.getString("callServerRefDigits");
        deviceRefDigits = params.getString("deviceRefDigits");
        callDuration = getIntTaskParameter(params, "callDuration");
        waitAfterTask = getIntTaskParameter(params, "waitTimeAfterTask");
        // Replaces the duration the parent took from the timeout parameter: callDuration 30 and
        // waitTimeAfterTask 10 give 40000.
        setTaskDuration((waitAfterTask + callDuration) * 1000);
    }
}
