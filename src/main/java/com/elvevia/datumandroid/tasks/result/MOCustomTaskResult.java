/*
 * Holds the result of a mobile-originated voice call task. The dial settings are copied from the
 * task config at construction. The call's connecting, dialing, active and end timestamps are each
 * recorded by a setter that keeps the first positive value, and finalizeResults turns them into a
 * pass flag and a measured duration in seconds. The same timestamps feed the display overview and
 * details, the tracing string and a two-row CSV made of the inherited task row and a call summary
 * row. Timestamps of zero or less mean not yet seen and are written as empty strings.
 */
package com.elvevia.datumandroid.tasks.result;

import com.elvevia.datumandroid.tasks.config.MOCustomTaskConfig;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.tasks.result.ResultDetail;

import java.util.ArrayList;

/**
 * Result for custom mobile originated voice call task
 *
 */
public class MOCustomTaskResult extends MediaServerBasedTaskResult {
    private String phoneNumber;
    private String deviceNumber;
    private int callDuration;
    private int accessTimeout;

    private long deviceCallConnectingTime;
    private long deviceCallDialingTime;
    private long deviceCallActiveTime;
    private long deviceCallEndTime;
    private String bearerChanges;
    private String bearerChangeTimes;

    public MOCustomTaskResult(MOCustomTaskConfig taskConfig) {
        super(taskConfig);

        phoneNumber = taskConfig.getPhoneNumber();
        deviceNumber = taskConfig.getDeviceNumber();
        callDuration = taskConfig.getCallDuration();
        accessTimeout = taskConfig.getAccessTimeout();

        // The task code is fixed at 45 and both units are seconds, with the configured call
        // duration as the target.
        setTaskCode(Integer.parseInt("45"));
        setTargetUnit("s");
        setMeasuredUnit("s");
        setTarget(callDuration);
    }

    /**
     * Keeps only the first positive timestamp: once a value above zero is stored, later calls are
     * ignored, but a stored zero or negative value can still be replaced. The dialing, active and
     * end setters below follow the same rule.
     */
    public void setDeviceCallConnectingTime(long deviceCallConnectingTime) {
        if (this.deviceCallConnectingTime <= 0) {
            this.deviceCallConnectingTime = deviceCallConnectingTime;
        }
    }

    public void setDeviceCallDialingTime(long deviceCallDialingTime) {
        if (this.deviceCallDialingTime <= 0) {
            this.deviceCallDialingTime = deviceCallDialingTime;
        }
    }

    public void setDeviceCallActiveTime(long deviceCallActiveTime) {
        if (this.deviceCallActiveTime <= 0) {
            this.deviceCallActiveTime = deviceCallActiveTime;
        }
    }

    public void setDeviceCallEndTime(long deviceCallEndTime) {
        if (this.deviceCallEndTime <= 0) {
            this.deviceCallEndTime = deviceCallEndTime;
        }
    }

    public void setBearerChanges(String bearerChanges) {
        this.bearerChanges = bearerChanges;
    }

    public void setBearerChangeTimes(String bearerChangeTimes) {
        this.bearerChangeTimes = bearerChangeTimes;
    }

    public long getDeviceCallConnectingTime() {
        return deviceCallConnectingTime;
    }

    public long getDeviceCallDialingTime() {
        return deviceCallDialingTime;
    }

    public long getDeviceCallActiveTime() {
        return deviceCallActiveTime;
    }

    public long getDeviceCallEndTime() {
        return deviceCallEndTime;
    }

    /**
     * Passes only when an active time was recorded and the end comes after it: active 5000 with
     * end 65000 passes, while a call that never went active does not. setPass is only ever called
     * with true here, so a failing call leaves whatever the parent set. The measured value runs
     * from connecting to end, so connecting 2000 and end 65000 gives 63.0 seconds.
     */
    public void finalizeResults(long resultTimestamp) {
        super.finalizeResults();

        if (this.deviceCallEndTime > this.deviceCallActiveTime && this.deviceCallActiveTime > 0) {
            setPass(true);
        }
        setMeasured(calculateDurationSeconds(this.deviceCallConnectingTime, this.deviceCallEndTime));
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultOverview() {
        // The duration is recomputed from the stored timestamps by the same rule as the measured
        // value, so it reads "0.0" when no end time is set.
        ArrayList<ResultDetail> displayableResultOverview = super.getDisplayableResultOverview();
        double callDuration = calculateDurationSeconds(deviceCallConnectingTime, deviceCallEndTime);
        displayableResultOverview.add(getFriendlyResult("kCallDuration", String.format("%s", callDuration)));

        return displayableResultOverview;
    }

    /**
     * Adds the call number and call timestamps to the inherited details.
     *
     * @return  list of displayable result details
     */
    @Override
    public ArrayList<ResultDetail> getDisplayableResultDetails() {
        ArrayList<ResultDetail> details = super.getDisplayableResultDetails();
        details.add(getFriendlyResult("CallNumber", phoneNumber));
        // Timestamps not yet recorded show as empty strings through formatTimestamp.
        details.add(getFriendlyResult("DeviceCallStartTime", formatTimestamp(deviceCallConnectingTime)));
        details.add(getFriendlyResult("DeviceCallActiveTime", formatTimestamp(deviceCallActiveTime)));
        details.add(getFriendlyResult("DeviceCallEndTime", formatTimestamp(deviceCallEndTime)));

        return details;
    }

    @Override
    public String instantaneousResult(int testGroupNumber, long time, boolean abort) {
        return super.instantaneousResult(testGroupNumber, time, abort);
    }

    @Override
    public String tracingResult(int testGroupNumber) {
        String result = super.tracingResult(testGroupNumber);
        // Appends the connecting-to-end duration in seconds after the parent's tracing fields, for
        // example ";measuredCallDuration=63.0".
        result += ";measuredCallDuration=" + calculateDurationSeconds(deviceCallConnectingTime, deviceCallEndTime);
        return result;
    }

    @Override
    public String toCsv() {
        // Two newline-terminated rows: the inherited task result row, then the call summary row.
        String result = super.toCsvTaskResult() + "\n";
        result += toCallSummary() + "\n";

        return result;
    }

    private String toCallSummary() {
        // The column order makes up the summary row: bookkeeping stats, the end marker, phone and
        // device numbers, call duration, access timeout, four call timestamps, then bearer change
        // times before the bearer changes.
        String result = super.toCsvGenericBookKeepingStats();
        result += ",MOBILE_ORIGINATED_CUSTOM_CALL_TASK_END";
        result += "," + phoneNumber;
        result += "," + deviceNumber;
        result += "," + callDuration;
        result += "," + accessTimeout;
        result += "," + formatTimestamp(deviceCallConnectingTime);
        result += "," + formatTimestamp(deviceCallDialingTime);
        result += "," + formatTimestamp(deviceCallActiveTime);
        result += "," + formatTimestamp(deviceCallEndTime);
        result += "," + bearerChangeTimes;
        result += "," + bearerChanges;

        return result;
    }

    /**
     * Zero or negative timestamps count as unset and give an empty string instead of a formatted
     * date.
     */
    protected String formatTimestamp(long timestamp) {
        return timestamp > 0 ? StringUtils.timestampToReadableString(timestamp) : "";
    }

    /**
     * Text form of a duration. It is empty when no end time is set, "0" when the end is not after
     * the start, and otherwise the difference in seconds passed through StringUtils.formatDouble.
     * For example, 10000 to 12500 gives 2.5 before formatting.
     */
    protected String formatDurationSeconds(long startTime, long endTime) {
        String duration = "";
        if (endTime > 0) {
            if (endTime > startTime) {
                duration = StringUtils.formatDouble((endTime - startTime) / 1000.0);
            } else {
                duration = "0";
            }
        }

        return duration;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public int getCallDuration() {
        return callDuration;
    }

    public int getAccessTimeout() {
        return accessTimeout;
    }

    public String getBearerChanges() {
        return bearerChanges;
    }

    public String getBearerChangeTimes() {
        return bearerChangeTimes;
    }

    /**
     * Numeric form of formatDurationSeconds that yields 0 both when the end is unset and when it
     * does not come after the start. For example, 2000 to 65000 gives 63.0.
     */
    protected double calculateDurationSeconds(long startTime, long endTime) {
        double durationSeconds = 0;
        if (endTime > 0 && endTime > startTime) {
            durationSeconds = (endTime - startTime) / 1000.0;
        }
        return durationSeconds;
    }
}
