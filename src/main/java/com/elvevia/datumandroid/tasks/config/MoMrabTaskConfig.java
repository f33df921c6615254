package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

/**
 * Adds three delays to the call config and recomputes the task duration to cover the delays, the
 * call and the wait after the task.
 */
public class MoMrabTaskConfig extends MoTaskConfig {
    private int delayBeforeCall;
    private int delayAfterCall;
    private int delayAfterData;

    public int getDelayBeforeCall() {
        return delayBeforeCall;
    }

    /**
     * The setters change only their field; the task duration is recomputed only in importFrom.
     */
    public void setDelayBeforeCall(int delayBeforeCall) {
        this.delayBeforeCall = delayBeforeCall;
    }

    public int getDelayAfterCall() {
        return delayAfterCall;
    }

    public void setDelayAfterCall(int delayAfterCall) {
        this.delayAfterCall = delayAfterCall;
    }

    public int getDelayAfterData() {
        return delayAfterData;
    }

    public void setDelayAfterData(int delayAfterData) {
        this.delayAfterData = delayAfterData;
    }

    @Override
    public void importFrom(Bundle params) {
        super.importFrom(params);
        delayBeforeCall = getIntTaskParameter(params, "delayBeforeCall");
        delayAfterCall = getIntTaskParameter(params, "delayAfterCall");
        delayAfterData = getIntTaskParameter(params, "delayAfterData");

        // Delays of 2, 5 and 5 with a 10 second wait and a 30 second call give 52, stored as
        // 52000, replacing the parent's 40000.
        int duration = delayBeforeCall + delayAfterCall + delayAfterData + getWaitAfterTask() + getCallDuration();
        super.setTaskDuration(duration * 1000);
    }
}
