/*
 * Records a mobile-originated custom call as task code 45 in seconds, with call duration not
 * derived from the active time. toCsv emits the task result line plus a summary line holding both
 * numbers, the expected duration, the access timeout, four call timestamps, bearer times and
 * types, the setup time in seconds and three cell ids.
 */
package com.jalririx.call_test.umx;

public class MOCustomTaskResult extends MtaCallTaskResult {
    private int accessTimeout;

    public MOCustomTaskResult(MOCustomTaskConfig taskConfig, String LOGTAG) {
        super(taskConfig, LOGTAG);
        super.setTaskCode(45);
        super.setTargetUnit("s");
        super.setMeasuredUnit("s");
        super.setCallDurationFromActiveTime(false);

        // Copied once from the config, in the seconds that config holds.
        this.accessTimeout = taskConfig.getAccessTimeout();
    }

    protected int getAccessTimeout() { return accessTimeout; }

    @Override
    public String toCsv() {
        String csvBuffer = super.toCsvTaskResult() + "\n";
        csvBuffer += toCallSummary() + "\n";
        return csvBuffer;
    }

    private String toCallSummary() {
        String callSummary = super.toCsvGenericBookKeepingStats();
        callSummary += "," + "MOBILE_ORIGINATED_CUSTOM_CALL_TASK_END";
        callSummary += "," + getPairedNumber();
        callSummary += "," + getDevicePhoneNumber();
        callSummary += "," + getExpectedCallDuation();
        callSummary += "," + accessTimeout;

        // Timestamps appear in connecting, dialing, active, end order, unlike their order of
        // occurrence.
        callSummary += "," + formatTimestamp(deviceCallConnectingTime) + "," + formatTimestamp(deviceCallDialingTime) + "," + formatTimestamp(deviceCallActiveTime) + "," + formatTimestamp(deviceCallEndTime);
        callSummary += "," + mrabMetrics1.joinBearerTimes();
        callSummary += "," + mrabMetrics1.joinBearerTypes();
        // Milliseconds become fractional seconds; e.g. 2350 gives 2.35.
        callSummary += "," + ((double)super.getCallSetupTimeMs()) / 1000;
        callSummary += "," + super.getCellIdBeforeCall() + "," + super.getCellIdDuringCall() + "," + super.getCellIdAfterCall();
        return callSummary;
    }
}
