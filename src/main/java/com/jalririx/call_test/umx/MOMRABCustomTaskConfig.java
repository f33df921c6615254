package com.jalririx.call_test.umx;

import android.os.Bundle;

public class MOMRABCustomTaskConfig extends MOCustomTaskConfig {

    // before call wait time, in seconds
    private int delayBeforeCall;
    //after call wait time, in seconds
    private int delayAfterCall;
    //after data wait time, in seconds
    private int delayAfterData;

    /**
     * constructor
     *
     * @param name test name as defined when test result is returned
     */
    public MOMRABCustomTaskConfig(String name) {
        super(name);
    }

    @Override
    public void importFrom(Bundle config) {
        super.importFrom(config);

        delayBeforeCall = super.getIntTaskParameter(config, "delayBeforeCall");
        delayAfterCall = super.getIntTaskParameter(config, "delayAfterCall");
        delayAfterData = super.getIntTaskParameter(config, "delayAfterData");

        // Total duration in seconds is delayBeforeCall + callDuration + delayAfterCall +
        // delayAfterData + wait-after-task. For example, 5+30+5+10+5 = 55 s, giving a task
        // duration of 55000 ms.
        int testDuration = getDataDuration() + delayAfterData + mWaitTimeAfterTask;

        super.setTaskDuration(testDuration * 1000);
    }

    /**
     * The span during which the download is counted: before, during and after the call.
     */
    private int getDataDuration() {
        return delayBeforeCall + getCallDuration() + delayAfterCall;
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
