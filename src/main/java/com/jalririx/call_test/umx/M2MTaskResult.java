/*
 * Records a mobile-to-mobile call task as task code 39, with seconds as target and measured unit,
 * keeping the call id, the device's role and the paired number taken from its config.
 * finalizeResults first runs the base finalization, then repairs missing or inconsistent call
 * timestamps and marks a run that never produced a usable call span. toCsv writes the generic task
 * result line, a one-line call summary and the debug output, in that order.
 */
package com.jalririx.call_test.umx;

public class M2MTaskResult extends MtaCallTaskResult {
    private String callId;
    private boolean originatingDevice;
    private String pairedNumber;

    public M2MTaskResult(M2MTaskConfig taskConfig, String LOGTAG) {
        super(taskConfig, LOGTAG);

        super.setTaskCode(39);
        this.callId = taskConfig.getCallId();
        this.originatingDevice = taskConfig.isMoRole();
        this.pairedNumber = taskConfig.getPairedNumber();

        super.setTargetUnit("s");
        super.setMeasuredUnit("s");
    }

    @Override
    public void finalizeResults() {
        super.finalizeResults();

        // Entered when no active time was recorded, or when the end time is not after the active
        // time, meaning no measurable in-call span exists.
        if (deviceCallEndTime <= deviceCallActiveTime || deviceCallActiveTime <= 0) {
            // Each missing stamp is filled with the same current time, so a call that never
            // connected gets connecting, active and end all equal.
            long now = getCurrentSysTimeNtp();
            if (deviceCallConnectingTime <= 0) {
                deviceCallConnectingTime = now;
            }

            if (deviceCallActiveTime <= 0) {
                deviceCallActiveTime = now;
            }

            if (deviceCallEndTime <= 0) {
                deviceCallEndTime = now;
            }
            // Clamping keeps the end no earlier than the active time, so durations from these
            // stamps are never negative; e.g. active 5000 and end 4000 make end 5000.
            if(deviceCallEndTime < deviceCallActiveTime) {
                deviceCallEndTime = deviceCallActiveTime;
            }

            // An aborted task keeps its existing outcome; any other task reaching this branch is
            // failed with "No result".
            if(!isAborted()) {
                super.failedWithLocationReasonResult("011", "98", "No result");
            }
        }

        // An empty id keeps the summary column from printing the text "null" when it is appended.
        if(callId == null)
            callId = "";
    }

    @Override
    public String toCsv() {
        String csvBuffer = super.toCsvTaskResult() + "\n";
        csvBuffer += toCallSummary() + "\n";
        csvBuffer += super.toCsvDebug(true);
        return csvBuffer;
    }

    private String toCallSummary() {
        StringBuffer buf = new StringBuffer(super.toCsvGenericBookKeepingStats());
        buf.append(",").append("MOBILE_TO_MOBILE_CALL_END").append(",");
        // The two number columns swap by role: the originating device lists its own number first,
        // the answering device lists the paired number first.
        buf.append(originatingDevice ? super.getDevicePhoneNumber() : pairedNumber).append(",");
        buf.append(originatingDevice ? pairedNumber : super.getDevicePhoneNumber()).append(",");
        buf.append(getExpectedCallDuation()).append(",");
        buf.append(originatingDevice ? "0" : "1").append(",");
        buf.append(callId).append(",");
        buf.append(calculateCallDurationSeconds()).append(",");

        // Only the originating side of a non-aborted call reports the connecting-to-active span as
        // a Double; every other case writes "0".
        Object actualCallDuration = originatingDevice && !isAborted() ? Double.valueOf(super.calculateDurationSeconds(deviceCallConnectingTime, deviceCallActiveTime)) : "0";
        buf.append(actualCallDuration).append(" ,");
        buf.append(super.formatTimestamp(originatingDevice ? deviceCallConnectingTime : deviceCallActiveTime)).append(",");
        buf.append(super.formatTimestamp(deviceCallEndTime)).append(",");
        buf.append(mrabMetrics1.joinBearerTimes()).append(",");
        buf.append(mrabMetrics1.joinBearerTypes());

        return buf.toString();
    }


}
