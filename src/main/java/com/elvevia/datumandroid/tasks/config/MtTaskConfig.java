/*
 * Holds the settings for a call task that uses a call server, read from a task Bundle by
 * importFrom after the parent class has parsed its own fields. importFrom resolves the call server
 * number and raises a short pre-call delay to a minimum, recording the shortfall as padding. It
 * then sets the parent's task duration from the delay, call length and wait. The constructor flag
 * is kept unchanged and exposed only to subclasses and this package.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public class MtTaskConfig extends MediaServerBasedTaskConfig {
    /**
     * Lower bound on delayBeforeCall applied in importFrom; any shortfall is moved into
     * padBeforeCall.
     */
    private final int MIN_DELAY_BEFORE_CALL = 5;
    private boolean mIsMt;
    private String callServerNumber;
    private int padBeforeCall;
    private int accessTimeout;
    private String callServerName;
    private int delayBeforeCall;
    private int callDuration;
    private int waitAfterTask;

    public MtTaskConfig(boolean isMt){
        mIsMt = isMt;
    }

    protected boolean isMt() {
        return mIsMt;
    }

    public String getCallServerNumber() {
        return callServerNumber;
    }

    public int getAccessTimeout() {
        return accessTimeout;
    }

    public String getCallServerName() {
        return callServerName;
    }

    public int getDelayBeforeCall() {
        return delayBeforeCall;
    }

    public int getCallDuration() {
        return callDuration;
    }

    public int getWaitAfterTask() {
        return waitAfterTask;
    }

    public void setDelayBeforeCall(int delayBeforeCall) {
        this.delayBeforeCall = delayBeforeCall;
    }

    public int getPadBeforeCall() {
        return padBeforeCall;
    }

    @Override
    public void importFrom(Bundle bundle) {
        super.importFrom(bundle);

        callServerName = bundle.getString("callServerName");
        callServerNumber = bundle.getString("callServerNumber");
        delayBeforeCall = super.getIntTaskParameter(bundle, "delayBeforeCall");
        accessTimeout = super.getIntTaskParameter(bundle, "accessTimeout");
        callDuration = super.getIntTaskParameter(bundle, "callDuration");
        waitAfterTask = super.getIntTaskParameter(bundle, "waitTimeAfterTask");

        // A missing callServerNumber falls back to the default call server number.
        if (callServerNumber == null) {
            callServerNumber = "5550123456";
        } else if (callServerNumber.isEmpty()) {
            // An empty callServerNumber means no call server is used.
            callServerNumber = null;
        }

        // Reset on every import so padding from an earlier bundle never carries over. Example:
        // delayBeforeCall 2 gives padBeforeCall 3 and a delay of 5, while a delay of 5 or more
        // leaves padding at 0.
        padBeforeCall = 0;
        if (delayBeforeCall < MIN_DELAY_BEFORE_CALL) {
            padBeforeCall = (MIN_DELAY_BEFORE_CALL - delayBeforeCall);
            delayBeforeCall = MIN_DELAY_BEFORE_CALL;
        }

        // Uses the raised delay, so delay 2, wait 10 and call 30 give (5 + 10 + 30) * 1000 =
        // 45000.
        super.setTaskDuration((delayBeforeCall + waitAfterTask + callDuration) * 1000);
    }
}
