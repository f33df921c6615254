/*
 * Holds the outcome of one measurement task and turns it into display rows, trace lines and CSV
 * rows. The outcome covers identity copied from a TaskConfig, timing, target and measured values,
 * the pass flag, the abort cause and the device's StartupCtx. Elapsed time comes from NTP-based
 * timestamps set by startTrackingElapsedTime and stopTrackingElapsedTime. The abort fields feed
 * getQualifiedResultCode and getQualifiedResultMsg, which every output format reuses. toCsv needs
 * setTaskCode with a positive code first. Subclasses customise it through hooks such as
 * finalizeResults, getReportedTaskType, getIpVersion and getDisplayableResultOverview.
 */
package com.jalririx.umx.task;

import android.os.Bundle;

import com.google.gson.Gson;
import com.jalririx.ts.core.logging.MLog;
import com.elvevia.datumandroid.tasks.result.ResultDetail;
import com.jalririx.umx.task.details.BandwidthDisplayableDetail;
import com.jalririx.umx.task.details.DisplayableDetail;
import com.jalririx.umx.task.details.LongDisplayableDetail;
import com.jalririx.umx.task.details.StringDisplayableDetail;
import com.jalririx.umx.task.details.TimeDisplayableDetail;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.jalririx.umx.utils.NetworkUtils;
import com.jalririx.umx.utils.NtpUtils;
import com.elvevia.datumandroid.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.UUID;

/**
 * Encapsulates test result data as well as mechanism to format and store them in
 * different ways.
 *
 */
public abstract class TaskResult implements Serializable {
    /**
     * Separates a trace line's header from its key=value section in tracingResult.
     */
    protected final String DELIMITER_UMX = "|";
    /**
     * Separates the key=value pairs inside trace lines.
     */
    protected final String DELIMITER_TS = ";";

    /**
     * Set once by either constructor; falls back to "UNDEFINED(<simple class name>)" when no tag
     * is given.
     */
    public final String LOGTAG;
    private boolean pass;
    protected TaskConfig taskConfig;
    /**
     * Never null, because init creates one and setStartupCtx replaces null with a fresh instance.
     * The output methods therefore dereference it without checks.
     */
    private StartupCtx startupCtx;
    private long taskStartMillis;
    private long taskEndMillis;
    /**
     * Reported as the task's date/time in display rows and CSV. prepare2startTest sets it, and
     * startTrackingElapsedTime(true) overwrites it.
     */
    private long taskInitiatedTime;
    private int taskId;
    private String streamId;
    private String taskType;
    private String taskName;
    /**
     * Must be positive before toCsvTaskResult runs; its two-digit form is embedded in the
     * qualified result code.
     */
    private int taskCode;
    private String testMethod;
    private long target;
    private String targetUnit;
    private double measured;
    private String measuredUnit;
    private boolean taskInitialized;
    /**
     * Once true, failedWithLocationReasonResult ignores later failures, so the first recorded
     * cause is kept unless setAborted(false) clears the flag.
     */
    private boolean aborted;
    private String abortedLocation;
    private String abortedReason;
    private String abortedMessage;
    private String dialerType;
    private String taskStatus;
    /**
     * purge sets this to null, so callers of getTaskDebugger must expect null afterwards.
     */
    private TaskDebugger taskDebugger;

    /**
     * Copies identity and target from the config before init runs. init then assigns a new random
     * streamId and a default StartupCtx.
     */
    public TaskResult(TaskConfig taskConfig, String logTag) {
        this.taskId = taskConfig.getTaskId();
        this.taskType = taskConfig.getTaskType();
        this.taskName = taskConfig.getTaskName();
        this.target = taskConfig.getTarget();
        this.taskConfig = taskConfig;

        if (logTag == null) {
            LOGTAG = "UNDEFINED(" + getClass().getSimpleName() + ")";
        } else {
            LOGTAG = logTag;
        }

        init();
    }

    /**
     * Leaves taskId, taskType, taskName and target at their defaults (0 or null).
     */
    protected TaskResult(String LOGTAG_SUBCLASS) {
        if (LOGTAG_SUBCLASS == null) {
            LOGTAG = "UNDEFINED(" + getClass().getSimpleName() + ")";
        } else {
            LOGTAG = LOGTAG_SUBCLASS;
        }

        init();
    }

    /**
     * Serialization failures are swallowed and the literal "error" is logged instead, so logging
     * never interrupts the caller.
     */
    protected void logObjectAsJson(String tag, Object object) {
        String strJson = "error";
        try {
            Gson gson = new Gson();
            strJson = gson.toJson(object);
        } catch (Exception e) {
        }
        MLog.d(LOGTAG, tag + ":" + strJson);
    }

    /**
     * Called from both constructors. Every new result starts with an empty test method, a blank
     * StartupCtx, a fresh debugger and a unique stream id.
     */
    private void init() {
        testMethod = "";
        startupCtx = new StartupCtx();
        streamId = UUID.randomUUID().toString();

        taskDebugger = new TaskDebugger();
    }

    public TaskDebugger getTaskDebugger() {
        return taskDebugger;
    }

    /**
     * A null argument is replaced with an empty StartupCtx, so later reads of location, RAT or IPs
     * do not hit null.
     */
    public void setStartupCtx(StartupCtx startupCtx) {
        this.startupCtx = startupCtx;

        if (startupCtx == null) {
            this.startupCtx = new StartupCtx();
        }

        logObjectAsJson("setStartupCtx", this.startupCtx);
    }

    public StartupCtx getStartupCtx() {
        return startupCtx;
    }

    public String getRat() {
        return startupCtx.getRat();
    }

    /**
     * Records the initiation time and picks the client private and public IP
     * according to the configured IP version.
     */
    public void prepare2startTest(boolean ipv6Supported) {
        MLog.d(LOGTAG, "prepare2startTest");
        taskInitiatedTime = getCurrentSysTimeNtp();

        // Any failure in the local address lookup is ignored and leaves the private IP unchanged.
        // This includes an array shorter than two entries.
        try {
            //set client private ip
            String[] ips = NetworkUtils.getLocalIpAddresses();
            // Index 0 of the lookup is taken as the IPv4 address and index 1 as the IPv6 address.
            String ipv4 = ips[0];
            String ipv6 = ips[1];
            String privateIp;
            if (shouldChooseIpv4(getIpVersion(), ipv4, ipv6)) {
                privateIp = ipv4;
            } else {
                privateIp = ipv6;
            }
            startupCtx.setClientPrivateIp(privateIp);
            MLog.i(LOGTAG, "clientPrivateIP:" + privateIp);
        } catch (Throwable e) {
            //ignore
        }

        //set client public ip
        String ipv4 = startupCtx.getClientPublicIpV4();
        // The public addresses are read from the startup context as set by setStartupCtx. The same
        // IP-version rule picks one of them, but this step is not wrapped in a try block.
        String ipv6 = startupCtx.getClientPublicIpV6();
        String privateIp;
        if (shouldChooseIpv4(getIpVersion(), ipv4, ipv6)) {
            privateIp = ipv4;
        } else {
            privateIp = ipv6;
        }
        startupCtx.setClientPublicIp(privateIp);
        MLog.i(LOGTAG, "clientPublicIP:" + privateIp);

    }

    /**
     * "ipv4", null or empty gives true, and "ipv6" gives false, whatever addresses exist. Any
     * other value falls back to availability as judged by NetworkUtils.isIpNotAvailable. For
     * example, with ipVersion "dual", IPv4 available and IPv6 not gives true, while both available
     * gives false.
     */
    protected boolean shouldChooseIpv4(String ipVersion, String ipv4, String ipv6) {
        boolean chooseIpv4 = true;
        try {
            if ("ipv4".equalsIgnoreCase(ipVersion) || ipVersion == null || ipVersion.isEmpty()) {
                return chooseIpv4;
            }

            if ("ipv6".equalsIgnoreCase(ipVersion)) {
                chooseIpv4 = false;
                return chooseIpv4;
            }

            // any other version: IPv4 only when it is available and IPv6 is not
            if (NetworkUtils.isIpNotAvailable(ipv4) || !NetworkUtils.isIpNotAvailable(ipv6)) {
                chooseIpv4 = false;
            }

            return chooseIpv4;

        } finally {
            // The finally block logs the decision on every return path.
            MLog.d(LOGTAG, "shouldChooseIpv4:" + chooseIpv4);
        }
    }

    /**
     * Build cancellation into test execution
     */
    public void userCancelTask() {
        // Uses location "000" and reason "02"; isCancelledByUser recognises a cancel by that
        // reason code.
        failedWithLocationReasonResult("000", "02", "Canceled");
    }

    /**
     * Builds the textual portion of test code based on parts of cancellation
     * code and sets cancellation to TRUE
     */
    public void failedWithLocationReasonResult(String location, String reason, String message) {
        // Calls made while already aborted keep the original location, reason and message.
        if (aborted) {
            return;
        }

        aborted = true;

        abortedLocation = location;
        abortedReason = reason;
        abortedMessage = message;

        MLog.e(LOGTAG, "failedWithLocationReasonResult. abortedLocation:" +
                abortedLocation + ",abortedReason:" + abortedReason + ",abortedMessage:" + abortedMessage);
    }

    public void setTaskCode(int taskCode) {
        this.taskCode = taskCode;

        MLog.i(LOGTAG, "setTaskCode:" + taskCode);
    }

    public boolean isAborted() {
        return aborted;
    }

    public void setAborted(boolean aborted) {
        this.aborted = aborted;

        MLog.i(LOGTAG, "setAborted:" + aborted);
    }

    public String getAbortedLocation() {
        return abortedLocation;
    }

    public String getAbortedReason() {
        return abortedReason;
    }

    public String getAbortedMessage() {
        return abortedMessage;
    }

    /**
     * @return the taskId
     */
    public int getTaskId() {
        return taskId;
    }

    /**
     * @return the taskType
     */
    public String getTaskType() {
        return taskType;
    }

    /**
     * Can be overridden by specific task result implementations
     */
    public String getReportedTaskType() {
        return taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public long getTarget() {
        return target;
    }

    public void setTarget(long target) {
        this.target = target;

        MLog.i(LOGTAG, "setTarget:" + target);
    }

    public void setTargetUnit(String targetUnit) {
        this.targetUnit = targetUnit;

        MLog.i(LOGTAG, "setTargetUnit:" + targetUnit);
    }

    public String getTargetUnit() {
        return targetUnit;
    }

    public double getMeasured() {
        return measured;
    }

    public void setMeasured(double measured) {
        this.measured = measured;

        MLog.i(LOGTAG, "setMeasured:" + measured);
    }

    public String getMeasuredUnit() {
        return measuredUnit;
    }

    public void setMeasuredUnit(String measuredUnit) {
        this.measuredUnit = measuredUnit;

        MLog.i(LOGTAG, "setMeasuredUnit:" + measuredUnit);
    }

    /**
     * "0" means success; an aborted result gets the composed code from formatQualifiedResultCode.
     */
    public String getQualifiedResultCode() {
        String resultCode = "0";
        if (aborted) {
            resultCode = formatQualifiedResultCode(abortedLocation, abortedReason);
        }
        return resultCode;
    }

    /**
     * Concatenates "17", the task code padded to at least two digits, then location and reason
     * verbatim. A user cancel with taskCode 5 gives "17"+"05"+"000"+"02" = "170500002". A task
     * code of 123 would add a digit and lengthen the code.
     */
    protected String formatQualifiedResultCode(String abortedLocation, String abortedReason) {
        String resultCode;
        resultCode = "17" + String.format("%02d", taskCode) + abortedLocation +
                abortedReason;
        return resultCode;
    }

    /**
     * When aborted, returns the stored message as is, which is null if the failure was recorded
     * with a null message.
     */
    public String getQualifiedResultMsg() {
        String resultMsg = "OK";
        if (aborted) {
            resultMsg = abortedMessage;
        }
        return resultMsg;
    }

    /**
     * For example "[0]: OK" for success, or "[170500002]: Canceled" for a user cancel with
     * taskCode 5.
     */
    public String getResultFullDescription() {
        return "[" + getQualifiedResultCode() + "]: " + getQualifiedResultMsg();
    }

    public void setTaskInitialized(boolean taskInitialized) {
        this.taskInitialized = taskInitialized;

        MLog.d(LOGTAG, "setTaskInitialized:" + taskInitialized);
    }

    public void setPass(boolean pass) {
        this.pass = pass;

        MLog.i(LOGTAG, "setPass:" + pass);
    }

    public boolean isPass() {
        return pass;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;

        MLog.i(LOGTAG, "setStreamId:" + streamId);
    }

    public String getStreamId() {
        return streamId;
    }

    /**
     * Null becomes "" so the CSV test-method column never prints "null".
     */
    public void setTestMethod(String testMethod) {
        this.testMethod = testMethod;

        if (testMethod == null) {
            this.testMethod = "";
        }
        MLog.d(LOGTAG, "setTestMethod:" + testMethod);
    }

    public void setDialerType(String dialerType) {
        this.dialerType = dialerType;
    }

    public void finalizeResults() {
        MLog.d(LOGTAG, "finalizeResults");
        // Do nothing, can be overridden to process raw data and derive final metrics
    }

    /**
     * @return Task type specific results to be presented to end-user
     */
    public ArrayList<ResultDetail> getDisplayableResultOverview() {
        return new ArrayList<ResultDetail>();    // Do nothing, can be overridden
    }

    /**
     * Builds the common rows shown to users. Rows given a null description are labelled with their
     * name by getFriendlyResult.
     */
    public ArrayList<ResultDetail> getDisplayableResultDetails() {

        ArrayList<ResultDetail> details = new ArrayList<ResultDetail>();

        details.add(getFriendlyResult("TaskId", "Task Id", "" + taskId));
        details.add(getFriendlyResult("Type", null, taskType));
        details.add(getFriendlyResult("DateTime", "Date Time", StringUtils.timestampToReadableString(taskInitiatedTime)));
        details.add(getFriendlyResult("GpsValid", "Gps Valid", startupCtx.isGpsEnabled() ? "Y" : "N"));
        details.add(getFriendlyResult("Lon", "Longitude", "" + startupCtx.getLongitude()));
        details.add(getFriendlyResult("Lat", "Latitude", "" + startupCtx.getLatitude()));
        details.add(getFriendlyResult("ResultCode", "Result Code", getQualifiedResultCode()));
        details.add(getFriendlyResult("ResultMessage", "Result Message", getQualifiedResultMsg()));
        // The target row appears only when a positive target is set. Kbps values go through the
        // throughput formatter, which supplies both value text and unit text.
        if (target > 0) {
            if ("Kbps".equalsIgnoreCase(targetUnit)) {
                details.add(getFriendlyResultThroughput("Target", null, target));
            } else {
            details.add(getFriendlyResult("Target", null, "" + target, targetUnit));
            }
        }
        // The measured row is always present. Kbps is matched case-insensitively, and any other
        // unit keeps the plain formatted number with measuredUnit.
        if ("Kbps".equalsIgnoreCase(measuredUnit)) {
            details.add(getFriendlyResultThroughput("Measured", null, measured));
        } else {
            details.add(getFriendlyResult("Measured", null, formatMeasured(), measuredUnit));
        }
        details.add(getFriendlyResult("Pass", null, isPass() ? "Y" : "N"));
        details.add(getFriendlyResult("ClientIPAddress", "Client IP Address", normalizeIpAdr(startupCtx.getClientPublicIp())));
        details.add(getFriendlyResult("ClientLocalIPAddress", "Client Local IP Address", normalizeIpAdr(startupCtx.getClientPrivateIp())));
        details.add(getFriendlyResult("SignalStrength", "Signal Strength", "" + (startupCtx.getSignalStrength())));
        details.add(getFriendlyResult("RAT", null, startupCtx.getRat()));
        details.add(getFriendlyResult("CellId", "Cell Id", startupCtx.getCellId1()));
        details.add(getFriendlyResult("TaskInitiated", "Task Initiated", taskInitialized ? "Y" : "N"));
        details.add(getFriendlyResult("streamId", "Stream ID", streamId));
        // Uses getElapsedSecondsAfterWarmup, so an override there changes the displayed elapsed
        // time.
        details.add(getFriendlyResult("ElapsedTime", "Elapsed Time", StringUtils.formatDouble(getElapsedSecondsAfterWarmup()), "s"));
        return details;
    }

    /**
     * Builds an interim result trace line.
     */
    public String instantaneousResult(int id, long totalBytesRxTx, boolean start, Bundle metrics) {
        // For id 3, taskId 7 and start true this gives
        // "#instantaneousResult3_7|taskId=7;taskName=…;taskType=…;elapsed=<totalBytesRxTx>;start=1".
        String taskResult = "#instantaneousResult" + id + "_" + taskId + "|taskId=" + taskId + DELIMITER_TS +
                "taskName=" + taskName + DELIMITER_TS +
                "taskType=" + taskType + DELIMITER_TS +
                "elapsed=" + totalBytesRxTx;

        if (start) {
            taskResult += DELIMITER_TS + "start=1";
        }
        return taskResult;
    }

    /**
     * Builds the UXM trace line of the test result
     */
    public String tracingResult(int taskCode) {
        // The taskCode parameter, not the field, supplies the header suffix and cycle value. For
        // example, tracingResult(2) for a passed, non-aborted task 7 starts
        // "#testResult2_7|cycle=2;taskId=7;" and ends "resultCode=0;pass=1".
        String trace = "#testResult" + taskCode + "_" + taskId + DELIMITER_UMX + "cycle=" + taskCode + DELIMITER_TS +
                "taskId=" + taskId + DELIMITER_TS +
                "taskName=" + taskName + DELIMITER_TS +
                "taskType=" + taskType + DELIMITER_TS +
                "resultCode=" + getQualifiedResultCode() + DELIMITER_TS +
                "pass=" + (pass ? 1 : 0);
        return trace;
    }

    /**
     * Common elements across all UXM tests (results) - as they appear in CSV.
     */
    public String toCsvGenericBookKeepingStats() {
        // Produces five comma-separated columns with no trailing delimiter; callers add their own
        // before appending more.
        final String DELIMITER = ",";

        StringBuilder sb = new StringBuilder();
        sb.append(StringUtils.timestampToReadableString(taskInitiatedTime)).append(DELIMITER);
        sb.append(startupCtx.isGpsEnabled() ? "1" : "0").append(DELIMITER);
        sb.append(startupCtx.getLongitude()).append(DELIMITER);
        sb.append(startupCtx.getLatitude()).append(DELIMITER);
        sb.append(taskId);
        return sb.toString();
    }

    /**
     * Common elements across all TASK_RESULT rows in CSV
     */
    protected String toCsvTaskResult() {
        // Refuses to write a row with an unset task code rather than emit a malformed result code.
        if (taskCode <= 0) {
            throw new RuntimeException("Task code not initialized for result " + getClass().getSimpleName());
        }

        final String DELIMITER = ",";

        StringBuilder sb = new StringBuilder();
        sb.append(toCsvGenericBookKeepingStats()).append(DELIMITER);
        sb.append("TASK_RESULT" + DELIMITER);
        sb.append(getReportedTaskType() + DELIMITER);                   // reported task type
        sb.append(getQualifiedResultCode() + DELIMITER); // result code
        sb.append(getQualifiedResultMsg() + DELIMITER);
        sb.append(getTarget() + DELIMITER);
        sb.append(formatMeasured() + DELIMITER);
        sb.append((pass ? "1" : "0") + DELIMITER);          // pass/fail token
        sb.append(normalizeIpAdr(startupCtx.getClientPublicIp()) + DELIMITER);
        sb.append(startupCtx.getSignalStrength() + DELIMITER);
        sb.append(startupCtx.getRat() + DELIMITER);
        sb.append(startupCtx.getCellId1() + DELIMITER);
        sb.append(testMethod + DELIMITER);
        sb.append(normalizeIpAdr(startupCtx.getClientPrivateIp()) + DELIMITER);
        sb.append((taskInitialized ? "1" : "0") + DELIMITER);
        sb.append(emptyIfNull(streamId) + DELIMITER);
        // Two delimiters in a row leave one blank field, so the SIM columns that follow keep their
        // positions.
        sb.append(DELIMITER);                           // empty column
        sb.append(emptyIfNull(startupCtx.getImei1()) + DELIMITER);
        sb.append(startupCtx.getImei1Role() + DELIMITER);
        sb.append(startupCtx.getSignalStrength1() + DELIMITER);
        sb.append(emptyIfNull(startupCtx.getRat1()) + DELIMITER);
        // On single-SIM devices the second-SIM columns are written as empty fields, so each row
        // keeps the same number of columns. The last column has no trailing delimiter.
        sb.append((startupCtx.isDualSim() ? startupCtx.getImei2() : "") + DELIMITER);
        sb.append((startupCtx.isDualSim() ? String.valueOf(startupCtx.getImei2Role()) : "") + DELIMITER);
        sb.append((startupCtx.isDualSim() ? String.valueOf(startupCtx.getSignalStrength2()) : "") + DELIMITER);
        sb.append((startupCtx.isDualSim() ? emptyIfNull(startupCtx.getRat2()) : "") + DELIMITER);
        sb.append((startupCtx.isDualSim() ? String.valueOf(startupCtx.getCellId2()) : ""));
        return sb.toString();
    }

    public String toCsv() {
        return toCsvTaskResult();
    }

    protected String toCsvDebug(boolean addDelimiter) {
        // Returns "" after purge, or when the debugger reports nothing, so callers can skip the
        // debug row entirely.
        String debugInfo = taskDebugger == null ? null : taskDebugger.toString();

        if (debugInfo == null || debugInfo.isEmpty()) {
            return "";
        }

        final String DELIMITER = ",";

        StringBuilder sb = new StringBuilder();
        sb.append(toCsvGenericBookKeepingStats()).append(DELIMITER);
        sb.append(taskType + "_DEBUG" + DELIMITER);
        sb.append(debugInfo);

        // The flag adds a trailing newline so the debug row can be followed by another row.
        if (addDelimiter) {
            sb.append("\n");
        }

        return sb.toString();
    }

    /**
     * Unlike toCsvDebug, returns the raw debug text without the bookkeeping prefix, and "" rather
     * than null.
     */
    protected String toTSDebug() {
        String debugInfo = taskDebugger == null ? "" : taskDebugger.toString();

        if (debugInfo == null) {
            debugInfo = "";
        }

        return debugInfo;
    }

    public void purge() {
        taskDebugger = null;
    }

    protected String normalizeIpAdr(String ipAddr) {
        return (ipAddr == null || ipAddr.isEmpty()) ? "0.0.0.0" : ipAddr;
    }

    protected String formatMeasured() {
        return StringUtils.formatDouble(measured);
    }

    public boolean isCancelledByUser() {
        // True for any abort whose reason is "02", which is the reason userCancelTask records.
        return aborted && "02".equalsIgnoreCase(abortedReason);
    }

    /**
     * Reset the task start, end time and elapsed time to 0.
     */
    public void resetElapsedTime() {
        // Clearing taskEndMillis also re-arms stopTrackingElapsedTime, which only records the
        // first stop.
        taskEndMillis = taskStartMillis = 0;
    }

    public void startTrackingElapsedTime() {
        startTrackingElapsedTime(true);
    }

    /**
     * Start tracing the time from when the task is started. That is when
     * taskStartMillis is set.
     */
    protected void startTrackingElapsedTime(boolean taskStartReset) {
        // With the reset flag the start time also becomes the reported initiation time, replacing
        // the value from prepare2startTest.
        taskStartMillis = getCurrentSysTimeNtp();
        if (taskStartReset) {
            taskInitiatedTime = taskStartMillis;
            MLog.i(LOGTAG, "startTrackingElapsedTime (reset)");
        } else {
            MLog.i(LOGTAG, "startTrackingElapsedTime");
        }
    }

    public long getTaskStartTimeMillis() {
        return taskStartMillis;
    }

    /**
     * Stop tracing the time elapse.
     */
    public void stopTrackingElapsedTime() {
        // Only the first stop after a start or reset is recorded; later calls keep the original
        // end time.
        if (taskEndMillis == 0) {
            taskEndMillis = getCurrentSysTimeNtp();
            MLog.i(LOGTAG, "stopTrackingElapsedTime.  Elapsed time:" + (taskEndMillis - taskStartMillis) + " ms");
        }
    }

    protected long getTaskEndMillis() {
        return taskEndMillis;
    }

    /**
     * @return task elapsed time in milliseconds
     */
    public long getElapsedMillis() {
        // Covers three cases: never started gives 0, running gives now minus start, and stopped
        // gives the fixed span. For example, start 1000 and end 4500 give 3500 ms, which
        // getElapsedSeconds reports as 3.5.
        if (taskStartMillis == 0) // not yet initiated
        {
            return 0;
        }

        if (taskEndMillis == 0) // has not completed yet
        {
            return getCurrentSysTimeNtp() - taskStartMillis;
        } else // has completed
        {
            return taskEndMillis - taskStartMillis;
        }
    }

    /**
     * @return task elapsed time in seconds
     */
    public float getElapsedSeconds() {
        return getElapsedMillis() / 1000.0f;
    }

    /**
     * Without warm-up handling this equals getElapsedSeconds; subclasses can override it to
     * exclude a warm-up period.
     */
    public float getElapsedSecondsAfterWarmup() {
        return getElapsedSeconds();
    }

    /**
     * Current time based on NTP synchronization.
     */
    public long getCurrentSysTimeNtp() {
        // Every timestamp in this class comes from this clock, so start, end and initiation times
        // are directly comparable.
        return NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
    }

    public String getTaskStatus() {
        return (taskStatus == null ? "" : taskStatus);
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;

        MLog.i(LOGTAG, "TaskStatus:" + taskStatus);
    }

    protected ResultDetail getFriendlyResult(String name, String description, String value) {
        return getFriendlyResult(name, description, value, null);
    }
    /**
     * A null value becomes "" and a null description falls back to the name. The unit may stay
     * null.
     */
    protected ResultDetail getFriendlyResult(String name, String description, String value, String unit) {
        if (value == null) {
            value = "";
        }

        if (description == null) {
            description = name;
        }

        return new ResultDetail(name, description, value, unit);
    }

    protected ResultDetail getFriendlyResultThroughput(String name, String description, double value) {
        // The formatter's result is used as value text at index 0 and unit text at index 1.
        String[] arr = MetricUtils.formatThroughputEx(value);
        return getFriendlyResult(name, description, arr[0], arr[1]);
    }

    protected void addDisplayDetailsToDetails(ArrayList<ResultDetail> details, DisplayableDetail[] dets) {

        // Converts each detail by its runtime type and appends it in order. Details of any other
        // type add no row.
        for (DisplayableDetail d : dets) {
            if (d instanceof StringDisplayableDetail) {
                details.add(getFriendlyResult(d.name, null, ((StringDisplayableDetail) d).value));
            } else if (d instanceof BandwidthDisplayableDetail) {
                final BandwidthDisplayableDetail dbw = (BandwidthDisplayableDetail) d;
                if ("Kbps".compareToIgnoreCase(dbw.unit) == 0) {
                    details.add(getFriendlyResultThroughput(d.name, null, dbw.value));
                } else {
                    // Non-Kbps bandwidth is printed with three decimals in the default locale,
                    // with the detail's own unit.
                    details.add(getFriendlyResult(d.name, null, String.format("%.3f", dbw.value), dbw.unit));
                }
            } else if (d instanceof TimeDisplayableDetail) {
                // Prints the ms field as is with three decimals and an " s" suffix.
                details.add(getFriendlyResult(d.name, null, String.format("%.3f s", ((TimeDisplayableDetail) d).ms)));
            } else if (d instanceof LongDisplayableDetail) {
                details.add(getFriendlyResult(d.name, null, "" + ((LongDisplayableDetail) d).value));
            }
        }
    }

    protected String emptyIfNull(String s) {
        return (s == null ? "" : s);
    }

    /**
     * Returning null makes shouldChooseIpv4 pick IPv4; subclasses override this to request another
     * version.
     */
    public String getIpVersion() {
        return null;
    }
}
