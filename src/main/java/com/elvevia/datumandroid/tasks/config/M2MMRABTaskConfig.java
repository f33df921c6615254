/*
 * Extends the M2M call config with delays after the call and after the data phase, and rebuilds
 * the task duration from them after the parent import.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class M2MMRABTaskConfig extends M2MTaskConfig {
    private int delayAfterCall;
    private int delayAfterData;

    public M2MMRABTaskConfig(String deviceNumber) {
        super(deviceNumber);
    }

    @Override
    public void importFrom(Bundle params) {
        super.importFrom(params);
        // Replaces the parent's fixed two-second delay; the parent has already computed its own
        // duration with that default.
        super.setDelayBeforeCall(getIntTaskParameter(params, "delayBeforeCall"));
        delayAfterCall = getIntTaskParameter(params, "delayAfterCall");
        delayAfterData = getIntTaskParameter(params, "delayAfterData");
        // Task duration covers the data phase, the delay after data and the wait time after the task
        int duration = getDataDuration() + getDelayAfterData() + getWaitTimeAfterTask();
        // With 3 before, a 30 second call, 5 after the call, 5 after data and a 10 second wait,
        // the data duration is 38, the total 53, stored as 53000.
        super.setTaskDuration(duration * 1000);
    }

    public int getDelayAfterCall() {
        return delayAfterCall;
    }

    public int getDelayAfterData() {
        return delayAfterData;
    }

    public int getDataDuration() {
        return getDelayBeforeCall() + getCallDuration() + delayAfterCall;
    }
}
