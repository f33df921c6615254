/*
 * Adds delays after the call and after data to the inherited call settings and sets the task
 * duration to the sum of five intervals times 1000.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class MtMrabTaskConfig extends MtTaskConfig {
    private int delayAfterCall;
    private int delayAfterData;

    public MtMrabTaskConfig(boolean mt) {
        super(mt);
    }

    @Override
    public void importFrom(Bundle params) {
        super.importFrom(params);
        delayAfterCall = getIntTaskParameter(params, "delayAfterCall");
        delayAfterData = getIntTaskParameter(params, "delayAfterData");
        int duration = getDelayBeforeCall() + delayAfterCall + delayAfterData + getWaitAfterTask() + getCallDuration();
        super.setTaskDuration(duration * 1000);
    }

}
