/*
 * Adds delays before the call, after the call and after data to the custom call config, and
 * replaces the parent's duration with one that includes them.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class MOMRABCustomTaskConfig extends MOCustomTaskConfig {
    private int delayBeforeCall;
    private int delayAfterCall;
    private int delayAfterData;

    public MOMRABCustomTaskConfig(String deviceNumber) {
        super(deviceNumber);
    }

    @Override
    public void importFrom(Bundle params) {
        super.importFrom(params);
        delayBeforeCall = getIntTaskParameter(params, "delayBeforeCall");
        delayAfterCall = getIntTaskParameter(params, "delayAfterCall");
        delayAfterData = getIntTaskParameter(params, "delayAfterData");
        int duration = getDataDuration() + getDelayAfterData() + getWaitTimeAfterTask();
        super.setTaskDuration(duration * 1000);
    }

    /**
     * With delays of 2 and 5 around a 30 second call this is 37; adding 5 after data and a 10
     * second wait gives 52000 in importFrom.
     */
    private int getDataDuration() {
        return getDelayBeforeCall() + getCallDuration() + getDelayAfterCall();
    }

    public int getDelayBeforeCall() {
        return delayBeforeCall;
    }

    public int getDelayAfterCall() {
        return delayAfterCall;
    }

    public int getDelayAfterData() {
        return delayAfterData;
    }
}
