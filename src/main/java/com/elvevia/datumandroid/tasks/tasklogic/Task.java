/*
 * Base class for the app's measurement tasks. It holds the task's parameter Bundle, takes a
 * snapshot of the device and network in prepare2StartTest, and times the run with either the
 * NTP-synchronized clock or the system clock. It turns timing, timeouts and failures into numbers
 * and abort result codes, and copies the common fields into a result Bundle
 * (generateResultsBundle) or into a BaseTaskResult (finalizeResults). prepare2StartTest creates
 * the TaskStatistics and HandoverSessionManager that later calls use, so it must run before either
 * result builder. Subclasses supply startTesting, performAbort and the taskResult object. The
 * media server DNS name and IP address are shared through getters and setters that lock on
 * lockObj.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.tasks.config.MediaServerBasedTaskConfig;
import com.elvevia.datumandroid.tasks.result.BaseTaskResult;
import com.elvevia.datumandroid.tasks.result.HandoverSession;
import com.elvevia.datumandroid.tasks.result.HandoverSessionManager;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;
import com.elvevia.datumandroid.utils.LocationUtils;
import com.jalririx.umx.utils.NetworkUtils;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.jalririx.umx.metrics.UmxTelephonyManager;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.jalririx.umx.models.Constants;
import com.jalririx.umx.models.DMSServerVersionInfo;
import com.jalririx.umx.stats.TaskStatistics;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * Implements the phone-event callbacks so a running task can broadcast call start and end. It
 * registers for them only when shouldHandleOnCallStart() is true.
 */
public class Task implements TaskImplementation, UmxTelephonyManager.PhoneEventHandler {

    /**
     * One-shot message for the display. setAlertMtUsage sets it, getDisplayableMetrics(Bundle)
     * hands it out once and clears it, and prepare2StartTest resets it to null.
     */
    private String alert;

    public static String KEY_PARENT_TASK = "_parent_task_";
    public static String KEY_TASK_RESULT = "_task_result_";
    /**
     * Monitor for every read and write of mediaserverDns and mediaserverIpAddress, so a getter
     * never runs while a setter on another thread is halfway through.
     */
    private Object lockObj = new Object();
    /**
     * Uses the runtime class's simple name, so log lines from a subclass carry that subclass's
     * name rather than "Task".
     */
    public String LOGTAG = getClass().getSimpleName();
    
    // Private properties
    private boolean mNtpTimeAll; // when true all times are taken from the NTP-synchronized clock
    
    /**
     * Created fresh in prepare2StartTest and null before that, a case getHandoverSessions checks
     * for.
     */
    protected HandoverSessionManager handoverSessionManager;
    
    // GENERIC TASK RESULT
    protected BaseTaskResult taskResult;

    // Debugging
    protected TaskDebugger taskDebugger;

    public static final int MAX_PACKET_SIZE = 1400;
    public static final int UDP_PADDING_SIZE = 18;

    // Result data keys
    public static final String RESULT_COVERAGE_EVENTS = "coverage_events";
    public static final String RESULT_DATA_ADVANCED_RESULT = "Advanced_Result";
    public static final String RESULT_DATA_DEBUG_STUFF = "Debug_Stuff";
    public static final String RESULT_DATA_EXCEPTION_STACKTRACE = "Exception_Stacktrace";
    public static final String RESULT_DATA_FTP_SIM_DOWNLOAD_DURATION = "FTP_Sim_Download_Duration";
    public static final String RESULT_DATA_FTP_SIM_UPLOAD_DURATION = "FTP_Sim_Upload_Duration";
    public static final String RESULT_DATA_INDIVIDUAL_ATTEMPT_NUMBER = "Ping_Attempt_Number";
    public static final String RESULT_DATA_INDIVIDUAL_RTT = "Individual_Rtt";
    public static final String RESULT_DATA_INDIVIDUAL_RTT_TIMESTAMP = "Individual_Rtt_Timestamp";
    public static final String RESULT_DATA_REPORTED_TASK_TYPE = "Reported_Task_Type";
    public static final String RESULT_DATA_RESULT_TYPE = "Result_Type";
    public static final String RESULT_DATA_SIMPLE_RESULT = "Simple_Result";
    public static final String RESULT_DATA_TEST_METHOD = "Test_Method";
    public static final String RESULT_MEASURED_OVER_TARGET = "measured_over_target";

    // Task types
    public static final String TYPE_DIAGNOSTIC_LOGGING = "DIAGNOSTIC_LOGGING";
	/**
	 * The task types are compared case-insensitively with the "type" parameter. In this class,
	 * only the terminated-call and mobile-to-mobile types change behaviour, by setting mute and
	 * in-call volume in prepare2StartTest.
	 */
	public static final String TYPE_LOGGING = "LOGGING";
	public static final String TYPE_WAIT = "WAIT";
	public static final String TYPE_PING = "PING";
    public static final String TYPE_TRACE_ROUTE = "TRACEROUTE";
    public static final String TYPE_FTP_DOWNLOAD = "FTP_DOWNLOAD";
    public static final String TYPE_FTP_UPLOAD = "FTP_UPLOAD";
	public static final String TYPE_FTP_SIM_DU = "FTP_SIM_DU";
    public static final String TYPE_UDP_SIM_DU = "UDP_SIM_DU";
    public static final String TYPE_HTTP_DOWNLOAD = "HTTP_DOWNLOAD";
    public static final String TYPE_HTTP_UPLOAD = "HTTP_UPLOAD";
    public static final String TYPE_HTTPS_DOWNLOAD = "HTTPS_DOWNLOAD";
    public static final String TYPE_HTTPS_UPLOAD = "HTTPS_UPLOAD";
    public static final String TYPE_APP_DOWNLOAD = "GOOGLE_PLAYSTORE_APP_DOWNLOAD";
    public static final String TYPE_SPEEDTEST_TASK = "DRANENOR_SPEED_TEST";
    public static final String TYPE_WEBBROWSER_TASK = "WEBBROWSER_TASK";
	public static final String TYPE_UDP_DOWNLOAD = "UDP_DOWNLOAD";
	public static final String TYPE_UDP_UPLOAD = "UDP_UPLOAD";
    public static final String TYPE_YOUTUBE_TEST = "YOUTUBE_TEST";
    public static final String TYPE_CLOUD_GAMING_LEGACY = "CLOUD_GAMING";
    public static final String TYPE_MOBILE_GAMING = "MOBILE_GAMING";
    /**
     * Combined with the other call types, these decide in prepare2StartTest whether UserSettings
     * gets low in-call volume.
     */
    public static final String TYPE_MOBILE_ORIGINATED_CALL = "MOBILE_ORIGINATED_CALL";
    public static final String TYPE_MOBILE_ORIGINATED_CALL_MULTIRAB = "MOBILE_ORIGINATED_CALL_MULTIRAB";
    public static final String TYPE_MOBILE_ORIG_CALL_MRAB_SVD = "MOBILE_ORIG_CALL_MRAB_SVD";
    public static final String TYPE_MOBILE_TERMINATED_CALL = "MOBILE_TERMINATED_CALL";
    public static final String TYPE_MOBILE_TERMINATED_CALL_MULTIRAB = "MOBILE_TERMINATED_CALL_MULTIRAB";
    public static final String TYPE_MOBILE_TERM_CALL_MRAB_SVD = "MOBILE_TERM_CALL_MRAB_SVD";
    public static final String TYPE_MOBILE_TO_MOBILE_CALL = "MOBILE_TO_MOBILE_CALL";
    public static final String TYPE_MOBILE_TO_MOBILE_CALL_MULTIRAB = "MOBILE_TO_MOBILE_CALL_MULTIRAB";
    public static final String TYPE_MOBILE_TO_MOBILE_CALL_VTA = "MOBILE_TO_MOBILE_CALL_VTA";
    public static final String TYPE_ORIGINATED_MOBILE_CUSTOM_CALL = "MOBILE_ORIGINATED_CUSTOM_CALL";
    public static final String TYPE_ORIGINATED_MOBILE_CUSTOM_CALL_MRAB = "MOBILE_ORIGINATED_CUSTOM_CALL_MULTIRAB";
    public static final String TYPE_MOBILE_TO_MOBILE_VOICEMAIL = "MOBILE_TO_MOBILE_VOICEMAIL";
    public static final String TYPE_DMF_TEST = "DMF_TEST";
    public static final String TYPE_DIALER_MOBILE_ORIGINATED_CALL = "DIALER_MOBILE_ORIGINATED_CALL";
    public static final String TYPE_DIALER_MOBILE_TERMINATED_CALL = "DIALER_MOBILE_TERMINATED_CALL";
    public static final String TYPE_DIALER_MOBILE_ORIGINATED_CALL_MULTIRAB = "DIALER_MOBILE_ORIGINATED_CALL_MULTIRAB";
    public static final String TYPE_DIALER_MOBILE_TERMINATED_CALL_MULTIRAB = "DIALER_MOBILE_TERMINATED_CALL_MULTIRAB";
    public static final String TYPE_BANDWIDTH_DOWNLINK_FTP = "BANDWIDTH_DOWNLINK_FTP";
    public static final String TYPE_BANDWIDTH_UPLINK_FTP = "BANDWIDTH_UPLINK_FTP";
    public static final String TYPE_BANDWIDTH_DOWNLINK_HTTP = "BANDWIDTH_DOWNLINK_HTTP";
    public static final String TYPE_BANDWIDTH_UPLINK_HTTP = "BANDWIDTH_UPLINK_HTTP";
    public static final String TYPE_BANDWIDTH_DOWNLINK_HTTPS = "BANDWIDTH_DOWNLINK_HTTPS";
    public static final String TYPE_BANDWIDTH_UPLINK_HTTPS = "BANDWIDTH_UPLINK_HTTPS";
    public static final String TYPE_BANDWIDTH_DOWNLINK_UDP = "BANDWIDTH_DOWNLINK_UDP";
    public static final String TYPE_BANDWIDTH_UPLINK_UDP = "BANDWIDTH_UPLINK_UDP";
    public static final String TYPE_BANDWIDTH_SIMULTANEOUS_UDP = "BANDWIDTH_SIMULTANEOUS_UDP";
    public static final String TYPE_BANDWIDTH_SIMULTANEOUS_HTTP = "BANDWIDTH_SIMULTANEOUS_HTTP";
    public static final String TYPE_MESSAGE_TEST = "MESSAGE_TEST";
    public static final String TYPE_IPERF_TEST = "IPERF_TEST";
	protected int portNumber;
	
    // Time units
    public static final float NANOS_IN_MILLI = 1000000.0f;
    public static final float NANOS_IN_SECOND = 1000000000.0f;
    public static final long MILLIS_IN_SECOND = 1000;

	protected String mediaserverIpAddress = "0.0.0.0";
	protected String mediaserverDns = "0.0.0.0";
	/**
	 * Unlike the DNS and IP strings, this address is read and written without lockObj.
	 */
	protected InetAddress mediaserverInetAddress;
	int taskId;
	protected double latency;
	protected double minLatency;
	protected double maxLatency;
	protected double latencyStdDev;

    // Remote paths of the media server
    public String defaultRemotePath = "";
    public String defaultUplinkRemotePath = "";
    public String defaultRemotePath_ftpSimUL = "";
    public String defaultRemotePath_ftpSimDL = "";

    public String modifiedRemotePath = "";
    public String modifiedUplinkRemotePath = "";
    public String modifiedRemotePath_ftpSimUL = "";
    public String modifiedRemotePath_ftpSimDL = "";

    public String mediaserverIpAddress_ftpSimDL = "0.0.0.0";
    public String mediaserverDns_ftpSimDL = "0.0.0.0";
    public String mediaserverIpAddress_ftpSimUL = "0.0.0.0";
    public String mediaserverDns_ftpSimUL = "0.0.0.0";

	long packetsLost;
	long packetsOutOfOrder;
    long packetsReceived;
    long bytesReceived;
    long packetsTimedout;
    long totalBytes;

	double timeToFirstByte;

    String[] individualAttempt;

    // Ping
    double measured_rtt;
    double target_rtt;
    double medianRtt;
    double maxJitter;
    double minJitter;
    double percentPingsLost;
	String[] individualPings;
    String[] individualTimestamps;

	// Used within task implementations
	protected boolean forceStop;
	/**
	 * Set by userCancelTask, setAborted and failedWithLocationReasonResult. generateResultsBundle
	 * reads it to choose between the aborted result code and "0", and to fill the Aborted flag.
	 */
	protected boolean aborted = false;
    /**
     * Null is turned into "" by getTaskResultMessage. generateResultsBundle reports an empty
     * message as "OK" and turns commas into spaces.
     */
    protected String taskResultMessage = "";

	// DMS
    protected String taskStatus = "";
	/**
	 * Null means no server info is known. isMediaServerEnabled then returns true and
	 * getMediaserverVersion returns "".
	 */
	protected DMSServerVersionInfo mediaserverVersionInfo;

	/**
	 * Stays 1 until prepare2StartTest reads the data network RSSI, so a failed snapshot shows up
	 * as "1" in the results.
	 */
	private int rssi = 1;
    /**
     * Set from the NTP-synchronized clock in prepare2StartTest. startTrackingElapsedTime may
     * overwrite it, and it is reported as the result DateTime.
     */
    private long taskInitiatedTime;
	/**
	 * Per-SIM signal strengths. The second is read and reported only when dualSim is true.
	 */
	private int rssi1 = 1;
	private int rssi2 = 1;
	/**
	 * True only when the user's "enableGps" setting is on and the system location provider is
	 * enabled. Otherwise latitude and longitude stay 0.
	 */
	private boolean taskStartLocationProviderAvailable = false;
	/**
	 * Reported as text, so a task with no location fix shows "0.0".
	 */
	private double taskStartLatitude = 0;
	private double taskStartLongitude = 0;

    /**
     * Zero is a sentinel for "not started" here and for "not stopped" in taskEndMillis.
     * getElapsedMillis and stopTrackingElapsedTime branch on it.
     */
    private long taskStartMillis;
    private long taskEndMillis;
    private boolean secure;

	/**
	 * Keeps "unknown" when the snapshot in prepare2StartTest throws before this field is assigned.
	 */
	private String networkBearer = "unknown";
	private String networkBearer1 = "unknown";
	private String networkBearer2 = "unknown";
	private String cellId1 = "unknown";
	private String cellId2 = "unknown";
	/**
	 * IMEIs and subscription roles per SIM. The second pair is read only for dual-SIM devices and
	 * keeps its defaults (null and 0) otherwise.
	 */
	private String imei1;
	private String imei2;
	private int imei1Role;
	private int imei2Role;
	/**
	 * Decides whether the second SIM is queried in prepare2StartTest and whether its keys go into
	 * the result Bundle.
	 */
	private boolean dualSim;
    /**
     * Parsed in the constructor. Only the string "true" in any letter case gives true; a missing
     * or other value gives false.
     */
    private boolean bidirectional;
    private boolean svdSubTask;

    protected String uniqueTaskId;

	// Abort related parameters
    private String rcProductCode = "17"; // product code
    /**
     * Recomputed from the task type on every getAbortedResultCode call. The aborted code is
     * product code + task code + 3-digit location + 2-digit reason.
     */
    private String rcTaskCode = ""; // task code
    /**
     * Default "000" when no location is set. failedWithLocationReasonResult and setAbortedLocation
     * replace it.
     */
    protected String rcErrorLocation = "000"; // 3 digit location code

    // Core Task Control Parameters
    protected TaskStatistics taskStatistics;
    
    protected final String STATUS_SYNCING_TASK_START = "Synchronizing ..."; 

    // Whether the task is marked aborted when it times out
    boolean markAbortedOnTimeout = true;
    
    boolean forcedTimeout = false;

    // Bandwidth
    float target_kbps = 0f;
    float measured_kbps = 0f;
    long bytesSent = 0;
    long expectedTotalBytesSent = 0;
    long expectedTotalBytesReceived = 0;
    /**
     * Reported as "1" or "0" under the Pass key in generateResultsBundle.
     */
    boolean pass = false; // if this is true, task passed. Otherwise it failed.

    float elapsedSeconds; // Elapsed time (in seconds)

	double meanThroughput;
	double idealThroughput;
	float percentIdealThroughput;
	double jitter;
    
    // Exceptions
    protected Exception exceptionToReport;
    /**
     * userCancelTask sets "02". A null or empty reason makes getAbortedResultCode end in "00000"
     * instead of location plus reason.
     */
    protected String rcErrorReason = ""; // 2 digit error reason code
    String addrException = "";

    // Visualization related parameters
    protected TaskStatistics.AVERAGING_METHOD averagingMethod = TaskStatistics.AVERAGING_METHOD.KBPS;

    // Properties related - User
    protected boolean canceledByUser = false; // User has cancelled the task, which may be used to respond accordingly to task responses

    // Properties related - Task behavior
    protected boolean wrappedUp = false; // Indicates whether or not the task wrap-up process has been initiated.

    // Internal
    protected boolean taskInitiated = false; 		 // Indicates whether or not the task was successfully initiated
    protected final Object synchObject = new Object();  // Synchronization object (makes synchronization explicit)

    boolean ignoredFirstThroughputPoint = false;

    /**
     * The same Bundle instance the caller passed in. The getters read keys such as "type",
     * "timeout", "taskId", "target" and "ipVersion" from it on every call.
     */
    protected Bundle taskParameters;
    
    /**
     * Copied from SysUtil.isDeviceAutomationUiEnabled in the constructor. mInTaskTimeSyncEnabled
     * is always set to its inverse.
     */
    protected boolean mSynchronizationMode = false; 
    
    // When true, in-task time synchronization is enabled
    protected boolean mInTaskTimeSyncEnabled;
    
    /**
     * A random UUID for each instance, unless setStreamId replaces it. Reported as StreamID in
     * both result paths.
     */
    protected String streamIDValue;

    // call related
    protected String callIdValue;

    /**
     * Set to true in the constructor and applied whenever a TaskStatistics is created, so it may
     * be set before or after prepare2StartTest.
     */
    private boolean oneSecondBinEnabled;
    
    /**
     * Null until prepare2StartTest or setTaskStatistics has run.
     */
    public TaskStatistics getTaskStatistics() {
        return taskStatistics;
    }
    
    /**
     * A later prepare2StartTest replaces any statistics set here with a new instance.
     */
    public void setTaskStatistics(TaskStatistics stats) {
        this.taskStatistics = stats;
    }

    /**
     * Returns null both when prepare2StartTest has not run and when no handovers were recorded, so
     * callers never get an empty list.
     */
    public ArrayList<HandoverSession> getHandoverSessions() {
        if(null == handoverSessionManager) {
            return null;
        }
        ArrayList<HandoverSession> list = handoverSessionManager.getHandovers();
        return list.isEmpty() ? null : list;
    }

    /**
     * Defaults to taking every time from the NTP-synchronized clock.
     */
    public Task(Bundle params) {
        this(params, true);
    }
    
    /**
     * params must not be null, because the constructor reads the bidirectional and SVD keys from
     * it right away.
     */
    public Task(Bundle params, boolean useNtpTimeAll) {
        this.mNtpTimeAll = useNtpTimeAll;

        taskParameters = params;
        // Automation UI mode turns in-task time synchronization off, and the reverse.
        this.mSynchronizationMode = SysUtil.isDeviceAutomationUiEnabled();
        this.mInTaskTimeSyncEnabled = ! mSynchronizationMode;
        // For example, "TRUE" gives true, while a missing key (null) or "yes" gives false.
        this.bidirectional = "true".equalsIgnoreCase(params.getString(Constants.KEY_BIDIRECTIONAL));
        this.svdSubTask = "true".equalsIgnoreCase(params.getString(Constants.KEY_SVD_SUB_TASK));
        // Every task gets its own stream id at construction, so two instances never share one
        // unless setStreamId is used.
        this.streamIDValue = generateStreamID();
        // These flags are reset explicitly, even though the field initializers give the same
        // values.
        wrappedUp = false;
        ignoredFirstThroughputPoint = false;
        canceledByUser = false;
        taskInitiated = false;
        oneSecondBinEnabled = true;

        try {
            String[] localIps = NetworkUtils.getLocalIpAddresses();
            this.localIpAdrV4 = localIps[0];
            this.localIpAdrV6 = localIps[1];
        } catch (Throwable error) {
            Log.e(LOGTAG, Log.getStackTraceString(error));
        }
    }

    /**
     * Optional. syncPostTest adds debug messages only when a debugger is set.
     */
    public void setTaskDebugger(TaskDebugger taskDebugger) {
        this.taskDebugger = taskDebugger;
    }

    /**
     * Run before each start, including retries. It resets per-run state, takes a device and
     * network snapshot, and sets audio mode from the task type.
     */
    public void prepare2StartTest() {
            // Drops any alert left over from an earlier run, so it is not shown again.
            alert = null;

            // Registers for call events only under the same condition that destroy and
            // wrapUpTesting use to unregister, so registration and removal stay paired.
            if (shouldHandleOnCallStart()) {
                UmxTestMetrics.voiceTelephonyManager().startListening(this, true);
            }

            // An exception here is printed and skips the rest of the snapshot. Fields after the
            // failing call keep their defaults or earlier values, while the statistics may already
            // have been replaced.
            try {
                // New statistics and handover manager for each start, so a retried task does not
                // carry earlier samples forward.
                this.taskStatistics = new TaskStatistics(averagingMethod);
                this.taskStatistics.setEnabled(oneSecondBinEnabled); // control the oneSecondBin
                this.handoverSessionManager = new HandoverSessionManager();
                rssi = UmxTestMetrics.getInstance().getDataNetworkRssi();
                networkBearer = UmxTestMetrics.getInstance().getDataRAT();
                cellId1 = UmxTestMetrics.firstTelephonyManager().getCellId();
                rssi1 = UmxTestMetrics.firstTelephonyManager().getDataNetworkRssi();
                networkBearer1 = UmxTestMetrics.firstTelephonyManager().getPhoneRAT();
                imei1 = UmxTestMetrics.firstTelephonyManager().getImei();
                imei1Role = UmxTestMetrics.firstSubscriptionRole();
                dualSim = UmxTestMetrics.isDualSim();
                // Second-SIM values are queried only for dual-SIM devices. This keeps
                // secondTelephonyManager from being called on single-SIM devices.
                if(dualSim) {
                    imei2 = UmxTestMetrics.secondTelephonyManager().getImei();
                    imei2Role = UmxTestMetrics.secondSubscriptionRole();
                    rssi2 = UmxTestMetrics.secondTelephonyManager().getDataNetworkRssi();
                    networkBearer2 = UmxTestMetrics.secondTelephonyManager().getPhoneRAT();
                    cellId2 = UmxTestMetrics.secondTelephonyManager().getCellId();
                }

                // Uses the NTP clock directly, whatever mNtpTimeAll is, so the reported DateTime
                // is synchronized time either way.
                taskInitiatedTime = getCurrentSysTimeNtp();

                // The && short-circuits, so the system location provider is not checked when the
                // user setting is off.
                this.taskStartLocationProviderAvailable = UserSettings.getInstance().getBooleanProperty("enableGps", false) &&
                    LocationUtils.checkSystemLocationProviderEnabled();        
                if(this.taskStartLocationProviderAvailable) {
                    this.taskStartLongitude = LocationUtils.getLocationLongitude();
                    this.taskStartLatitude = LocationUtils.getLocationLatitude();
                }
            } catch(Exception e) {
                e.printStackTrace();
            }

        // Outside the try block, so mute and volume are set even when the snapshot failed.
        final String taskType = getType();
        // Only the two terminated-call types mute the app; every other type unmutes it.
        // wrapUpTesting always unmutes at the end.
        final boolean isTerminatedCall = TYPE_MOBILE_TERMINATED_CALL.equalsIgnoreCase(taskType) ||
            TYPE_MOBILE_TERMINATED_CALL_MULTIRAB.equalsIgnoreCase(taskType);
        UserSettings.getInstance().setMuted(isTerminatedCall);
        // True for the terminated-call types and the two mobile-to-mobile call types.
        boolean lowCallVolume = isTerminatedCall || 
            TYPE_MOBILE_TERMINATED_CALL.equalsIgnoreCase(taskType) ||
            TYPE_MOBILE_TERMINATED_CALL_MULTIRAB.equalsIgnoreCase(taskType) ||
            TYPE_MOBILE_TO_MOBILE_CALL.equalsIgnoreCase(taskType) ||
            TYPE_MOBILE_TO_MOBILE_CALL_MULTIRAB.equalsIgnoreCase(taskType);
        UserSettings.getInstance().setLowInCallVolume(lowCallVolume);

        // After the reset, getElapsedMillis returns 0 until startTrackingElapsedTime runs.
        resetElapsedTime(); // reset elapsed time tracking for the task, in case task is retried.
    }

    /**
     * Stores the flag for statistics created later, and also passes it to the current statistics
     * when they exist.
     */
    public void setOneSecondBinEnabled(boolean enabled) {
        this.oneSecondBinEnabled = enabled;
        if(this.taskStatistics != null) {
            this.taskStatistics.setEnabled(enabled);
        }
    }

    protected boolean isOneSecondBinEnabled() {
        return this.oneSecondBinEnabled;
    }

    /**
     * Subclasses may override this. It decides both call-event registration and the matching
     * unregistration.
     */
    protected boolean shouldHandleOnCallStart() {
        return UserSettings.getInstance().isAppearOnTopEnabled();
    }

    /**
     * Reported as text under TaskInitiated: "1" when taskInitiated is set, otherwise "0".
     */
    public String getTaskInitiated() {
        return taskInitiated ? "1" : "0";
    }

    /**
     * Starts the test; subclasses override this.
     */
    @Override
    public void startTesting() {
        Log.d(LOGTAG, "override this!");
    }

    /**
     * Text form of the snapshot RSSI, for example "-85", or "1" when it was never read.
     */
    public String getRssi() {
        return "" + rssi;
    }
    
    public String getNetworkBearer() {
        return networkBearer;
    }
    
    public String getCellId1() {
        return cellId1;
    }

    /**
     * Checks if the task was aborted.
     *
     * @return true if the task was aborted for any reason (e.g. error occurred,
     * user, disconnected, etc..), otherwise false.
     */
    protected boolean isAborted() {
        return aborted;
    }
    
    /**
     * This cancels/disrupts the task so that it ends as soon as possible.
     */
    @Override
    public void userCancelTask() {
        // "02" is the reason code for a user cancel. It becomes the last two digits of
        // getAbortedResultCode.
        rcErrorReason = "02";
        canceledByUser = true;
        setTaskResultMessage("Canceled");
        
        // stop tracking the task now 
        this.aborted = true;
        
        // The flags above are set before this log line and before the delayed abort, so code
        // polling aborted or canceledByUser sees the cancel at once.
        Log.d(LOGTAG, "abortTask");

        // Abort on a background thread so that the calling thread doesn't block waiting for it.
        final Timer abortTimer = new Timer();
        // java.util.Timer runs the task on its own thread after 100 ms, so performAbort does not
        // run on the caller's thread.
        abortTimer.schedule(new TimerTask() {
            @Override public void run() {
                performAbort();
                try {
                    // Cancelling the timer ends its background thread once the one-shot abort is
                    // done, and purge drops the finished task from its queue.
                    abortTimer.cancel();
                    abortTimer.purge();
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }, 100);
    }

    /**
     * Always sets forceStop for the subclass's loop to see. Only aborted=true also goes through
     * userCancelTask, which marks the task cancelled and schedules performAbort.
     */
    public void stopTest(boolean aborted) {
        forceStop = true;

        if (aborted) {
            userCancelTask();
        }
    }

    /**
     * Implementing tasks should override this with the necessary steps to abort/stop a Task.
     */
    @Override
    public void performAbort() { }

    /**
     * Sets the abort flag for this task.
     *
     * @param abort true if the task was aborted
     */
    public void setAborted(boolean abort) {
        // Changes only the flag. Reason and location codes stay as they are, so an aborted result
        // may end in "00000" when no reason was set.
        aborted = abort;
    }
    
    /**
     * Returns the reason for the test result.
     */
    public String getTaskResultMessage() {
        // Normalizing null to "" lets generateResultsBundle call length() and replace() without a
        // null check.
        if(null == taskResultMessage) {
            taskResultMessage = "";
        }
        return taskResultMessage;
    }
    
    public void setTaskResultMessage(String reasonMessage) {
        taskResultMessage = reasonMessage;
    }

    public void setMediaserverInetAddress(InetAddress inetAddress) {
        mediaserverInetAddress = inetAddress;
    }

    protected boolean isMediaServerEnabled() {
        // Missing version info counts as enabled; otherwise the server's own flag decides.
        return null == mediaserverVersionInfo || mediaserverVersionInfo.isEnabled();
    }

    public InetAddress getMediaserverInetAddress() {
        return mediaserverInetAddress;
    }

    /**
     * Picks among the process-wide DataModel addresses. finalizeResults reports this value as the
     * client public IP.
     */
    public String getDeviceIpAddress(String ipVersion) {
        return getDeviceIpAddress(ipVersion, DataModel.deviceIpAddressV4, DataModel.deviceIpAddressV6);
    }

    /**
     * Local interface addresses captured once in the constructor. They stay null if NetworkUtils
     * failed.
     */
    private String localIpAdrV4;
    private String localIpAdrV6;

    private String getDeviceIpAddress(String ipVersion, String ipAdrV4, String ipAdrV6) {
        String providedIpAdrV4 = ipAdrV4;
        String providedIpAdrV6 = ipAdrV6;
        String actualIpAddress = null;
        if ("ipv4".equalsIgnoreCase(ipVersion)) {
            actualIpAddress = providedIpAdrV4;
        } else if ("ipv6".equalsIgnoreCase(ipVersion)) {
            actualIpAddress = providedIpAdrV6;
        } else if (providedIpAdrV6 != null && !providedIpAdrV6.isEmpty() && !"0.0.0.0".equals(providedIpAdrV6)) {
            // ipVersion may be null or empty
            actualIpAddress = providedIpAdrV6;
        } else {
            actualIpAddress = providedIpAdrV4;
        }
        if (actualIpAddress == null || actualIpAddress.isEmpty()) {
            actualIpAddress = "0.0.0.0";
        }
        return actualIpAddress;
    }

    /**
     * A null, empty or "ipv4" version picks v4, and "ipv6" picks v6. For any other version, v4 is
     * chosen only when NetworkUtils reports v4 available and v6 not. Both available, or neither,
     * picks v6.
     */
    protected boolean shouldChooseIpv4(String ipVersion, String ipAdrv4, String ipAdrv6) {
        if("ipv4".equalsIgnoreCase(ipVersion) || ipVersion == null || ipVersion.isEmpty()) {
            return true; // choose ipv4 if explicit is set to ipv4 or no version is set
        } else if("ipv6".equalsIgnoreCase(ipVersion)) {
            return false; // choose ipv6 if explicit is set to ipv6
        }
        // explicit version is not recognized; choose supported address
        if(! NetworkUtils.isIpNotAvailable(ipAdrv4) && NetworkUtils.isIpNotAvailable(ipAdrv6)) {
            return true; // choose ipv4
        }

        return false;
    }

    public String getMediaserverDns() {
    	synchronized (lockObj) {

    		String sTheRestult = "";

    		if (0 == this.mediaserverDns.length()) {
    			sTheRestult = "0.0.0.0";
			} else {
	    		sTheRestult = this.mediaserverDns;
			}
    		
    		return sTheRestult;
		}
    }
    
    /**
     * Stored as given, with no sanitizing, unlike setMediaserverIpAddress.
     */
    public void setMediaserverDns(String s) {
    	synchronized (lockObj) {
    		this.mediaserverDns = s;
		}
    }

    public String getMediaServerIpAddress() {
    	synchronized (lockObj) {

    		String sTheRestult = "";

    		if (0 == this.mediaserverIpAddress.length()) {
    			sTheRestult = "0.0.0.0";
			} else {
	    		sTheRestult = this.mediaserverIpAddress;
			}
    		
    		return sTheRestult;
		}
    }

    /**
     * Sanitizes before storing, so getMediaServerIpAddress returns NetworkUtils' normalized form.
     */
    public void setMediaserverIpAddress(String ipAddress) {
    	synchronized (lockObj) {
    		this.mediaserverIpAddress = NetworkUtils.sanitizeIpAdr(ipAddress);
		}
    }

    public void setMediaserverVersionInfo(DMSServerVersionInfo info) {
    	mediaserverVersionInfo = info;
    }
    
    /**
     * Empty when no version info was set; otherwise the server's generated version name.
     */
    public String getMediaserverVersion() {
    	if (null == mediaserverVersionInfo) {
    		return "";
		}
    	
    	return mediaserverVersionInfo.getAppGeneratedVersionName();
    }

    /**
     * "timeout" is stored as a string. A missing or non-numeric value makes Long.parseLong throw
     * NumberFormatException.
     */
    public long getTimeout() {
        return Long.parseLong(taskParameters.getString("timeout"));
    }
    
    public String getTaskId() {
        return taskParameters.getString("taskId");
    }
    
    /**
     * Falls back to a combined target only when "target" is missing and both directional keys
     * exist. For example, upload "5000" and download "10000" give "UL: 5000 DL: 10000"; with only
     * one of them the result is null.
     */
    public String getTaskTarget() {
    	String toRet = taskParameters.getString("target");
    	if ((toRet == null) && (taskParameters.containsKey("uploadTarget"))
                && taskParameters.containsKey("downloadTarget")) {
            toRet = "UL: " + taskParameters.getString("uploadTarget") + " DL: " +
                taskParameters.getString("downloadTarget");
        } 
    	return toRet;
    }

    /**
     * String concatenation of the double, so an unset position reads "0.0".
     */
    public String getTaskStartLongitude() {
        return "" + taskStartLongitude;
    }
    
    public String getTaskStartLatitude() {
        return "" + taskStartLatitude;
    } 
    public String getTaskStartLocationProviderAvailable() {
        return taskStartLocationProviderAvailable ? "1" : "0";
    }

    /**
     * The clock that mNtpTimeAll selects, the same one the elapsed-time methods use, so timestamps
     * and durations stay comparable.
     */
    protected long getTaskCurrentTimeMillis() {
        return this.mNtpTimeAll ? getCurrentSysTimeNtp() : System.currentTimeMillis();
    }
    
    /**
     * Current time from NtpUtils' synchronized clock, used for taskInitiatedTime whatever
     * mNtpTimeAll is.
     */
    protected long getCurrentSysTimeNtp() {
        return NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
    }

    /**
     * Sets both timestamps back to the zero sentinel, so the next run measures from scratch.
     */
    public void resetElapsedTime() {
        this.taskEndMillis = taskStartMillis = 0;
    }

    /**
     * Also moves taskInitiatedTime to the start moment when the NTP clock is in use.
     */
    public void startTrackingElapsedTime() {
        this.startTrackingElapsedTime(true);
    }

    /**
     * taskInitiatedTime is replaced only when the NTP clock is in use and the caller asks for it.
     * With the system clock, the NTP value from prepare2StartTest stays, so the two clocks are
     * never mixed in that field.
     */
    protected void startTrackingElapsedTime(boolean resetTaskInitTime) {
        long currtimeMills = this.mNtpTimeAll ? this.getCurrentSysTimeNtp() : System.currentTimeMillis();
        this.taskStartMillis = currtimeMills;
        if(this.mNtpTimeAll && resetTaskInitTime) {
            this.taskInitiatedTime = currtimeMills;
        }
    }

    public long getTaskStartTimeMillis() {
        return this.taskStartMillis;
    }

    /**
     * Only the first call records an end time; later calls do nothing until resetElapsedTime. This
     * keeps the first stop as the measured end.
     */
    public void stopTrackingElapsedTime() {
        if (this.taskEndMillis == 0) {
            this.taskEndMillis = this.mNtpTimeAll ? getCurrentSysTimeNtp() : System.currentTimeMillis();
        }
    }

    protected long getTaskEndMillis() {
        return this.taskEndMillis;
    }

    /**
     * Gets the number of milliseconds elapsed.
     */
    public float getElapsedMillis() {
        // Three cases: not started gives 0, running measures to now, and stopped measures to the
        // recorded end. For example, start 10000 and now 12500 with no stop gives 2500.
        if (this.taskStartMillis == 0) {
            return 0; // elapsed time tracking was not started
        }
        if(taskEndMillis == 0) {
            // task not stopped yet
            long taskEndMillisTmp = (mNtpTimeAll ? getCurrentSysTimeNtp() : System.currentTimeMillis());
            return taskEndMillisTmp - this.taskStartMillis;
        }
        return taskEndMillis - this.taskStartMillis;
    }

    /**
     * For example, 2500 ms gives 2.5 seconds.
     */
    public float getElapsedSeconds() {
        return getElapsedMillis() / 1000.0f;
    }
    
    /**
     * Gets the read timeout remaining.
     *
     * @return idleTimeoutMillis Returns milliseconds remaining.
     */
    protected int getUpdatedReadTimeout(MediaServerBasedTaskConfig tc) {
        // Remaining task time is used as the read timeout. With duration 30000 and TCP read
        // timeout 10000: elapsed 12000 leaves 18000, which is at least 10000, so 0 is returned;
        // elapsed 25000 gives 5000; elapsed 31000 gives -1000, which becomes 1.
        long elapsedTimeMillis = (long) getElapsedMillis();
        int idleTimeoutMillis =  (int) (tc.getTaskDuration() - elapsedTimeMillis);
        if(idleTimeoutMillis >= tc.getTcpReadTimeout()) { // don't let the time exceed the TCP timeout 
            idleTimeoutMillis = 0; // means don't time out
        } else if(idleTimeoutMillis <= 0) {
            // just in case, set to a positive non-zero amount
            idleTimeoutMillis = 1;
        }
        return idleTimeoutMillis;
    }
    
    /**
     * Gets the socket timeout remaining.
     *
     * @return idleTimeoutMillis Returns milliseconds remaining.
     */
    protected int getUpdatedSoTimeout(MediaServerBasedTaskConfig tc) {
        // Same rule as getUpdatedReadTimeout, compared against the socket timeout. For example,
        // duration 20000, SO timeout 5000 and elapsed 17000 give 3000.
        long elapsedTimeMillis = (long) getElapsedMillis();
        int idleTimeoutMillis =  (int) (tc.getTaskDuration() - elapsedTimeMillis);
        if(idleTimeoutMillis >= tc.getTcpSoTimeout()) { // don't let the time exceed the TCP timeout 
            idleTimeoutMillis = 0; // means don't time out
        } else if(idleTimeoutMillis <= 0) {
            // just in case, set to a positive non-zero amount
            idleTimeoutMillis = 1;
        }
        return idleTimeoutMillis;
    }

    /**
     * Checks to see whether we have timed out yet.
     *
     * @return true if we've exceeded our timeout set at the start (in other words, we're done); false otherwise.
     */
    protected boolean isTaskTimedOut(MediaServerBasedTaskConfig tc) {
        // A duration of zero or less means the task never times out by duration.
        if(tc.getTaskDuration() <= 0) {
            return false; // test has no task duration
        }
        // Strictly greater: with duration 30000, an elapsed time of exactly 30000 is not yet timed
        // out.
        return getElapsedMillis() > tc.getTaskDuration();
    }
    
    /**
     * Delivers the alert once and then clears it, so later polls skip it. An empty alert is
     * neither delivered nor cleared.
     */
    protected void getDisplayableMetrics(Bundle metrics) {
    	if(null != this.alert && this.alert.isEmpty() == false) {        
            metrics.putString("alert", this.alert);
            this.alert = null;
        }
    }

    /**
     * Gets the type of the task.
     */
    @Override
    public String getType() {
        // Null when the parameters have no "type". The task-type checks and getTaskCode both use
        // this value.
        return taskParameters.getString("type");
    }

    @Override
    public Bundle getTaskParameters() {
        // Returns the live Bundle, so changes by callers are seen by every getter of this task.
        return taskParameters;
    }

    public boolean isSecure() {
        return secure;
    }

    public boolean isBidirectional() {
        return bidirectional;
    }

    protected boolean isSvdSubTask() {
        return svdSubTask;
    }
    
    public void setSecure(boolean secure) {
        this.secure = secure;
    }
    
    public static String convertExceptionToAbortedReasonCode(Exception ex) {
    	// Order matters because SocketTimeoutException extends InterruptedIOException, and both
    	// extend IOException, as does UnknownHostException. Checking the general class first would
    	// hide the specific codes. A null exception fails every instanceof check and gives "99".
    	if(ex instanceof SocketTimeoutException) {
            return "11"; // socket timeout
        }
    	if(ex instanceof InterruptedIOException) {
            return "12"; // timed out
        } 
    	if(ex instanceof UnknownHostException) {
            return "14"; // unknown host
        }
    	if(ex instanceof IOException) {
            return "13"; // general exception 
        } 
    	return "99"; // unknown
    }

    /**
     * Asks TaskHelper for the code of the current "type" parameter.
     */
    protected String getTaskCode() {
        return TaskHelper.getTaskCode(this.getType());
    }

    /**
     * Returns the result code of an aborted task, built from the product code,
     * task code, error location and error reason.
     */
    public String getAbortedResultCode() {
        // Refreshed on every call, so a changed "type" parameter shows up in the code.
        rcTaskCode = TaskHelper.getTaskCode(this.getType());
        // With a reason, the code is 17 + task code + location + reason. For example, task code
        // "05", location "000" and reason "02" give "1705000002". Without a reason, the code is
        // "1705" followed by "00000".
        if(rcErrorReason != null && rcErrorReason.length() != 0) {
            return rcProductCode + rcTaskCode + rcErrorLocation + rcErrorReason;
        }
        return rcProductCode + rcTaskCode + "00000";
    }

    /**
     * Converts a given Exception (produced by tasks that fail, etc...) into a
     * String array that are a trail through the code ending in exception.
     *
     * @param ex Any exception.
     * @return The exception message in a string array.
     */
    public String[] exceptionToStringArray(Exception ex) {
        StackTraceElement[] traces = ex.getStackTrace();
        String[] directedOutBuffer = new String[traces.length];
        for (int i = 0; i < traces.length; i++) {
            StringBuffer sb = new StringBuffer();
            if (traces[i].getFileName() != null) {
                sb.append("<").append(traces[i].getFileName()).append(">");
            }
            if (traces[i].getClassName() != null) {
                sb.append("<").append(traces[i].getClassName()).append(">");
            }
            if (traces[i].getMethodName() != null) {
                sb.append("<").append(traces[i].getMethodName()).append(">");
            }
            sb.append("<").append("Line ").append(traces[i].getLineNumber()).append(">");
            directedOutBuffer[i] = sb.toString().replace(',', ' ');
        }

        return directedOutBuffer;
    }

    /**
     * Called when the task should be destroyed (at end of run or if user aborts the task).
     */
    @Override
    public void destroy() {
        // Unregisters under the same condition used to register, marks the task wrapped up, and
        // then runs the subclass's abort steps. The abort steps therefore run on a normal end as
        // well as after a cancel.
        if (shouldHandleOnCallStart()) {
            UmxTestMetrics.voiceTelephonyManager().stopListening();
        }

        wrappedUp = true;
        performAbort();
    }
    
    /**
     * Stored as given; getAbortedLocation later turns null into "".
     */
    public void setAbortedLocation(String location) {
    	this.rcErrorLocation = location;
    }
    
    /**
     * Turns null into "" so callers can always concatenate or compare the value.
     */
    public String getAbortedLocation() {
    	if(null == this.rcErrorLocation) {
    		this.rcErrorLocation = "";
    	}
    	return this.rcErrorLocation;
    }
    
    /**
     * Stored as given. A null or empty reason makes getAbortedResultCode use the "00000" suffix.
     */
    public void setAbortedReason(String reason) {
    	this.rcErrorReason = reason;
    }

    /**
     * Turns null into "" so callers can always concatenate or compare the value.
     */
    public String getAbortedReason() {
    	if(null == this.rcErrorReason) {
    		this.rcErrorReason = "";
    	}
    	return this.rcErrorReason;
    }

    /**
     * Marks the task aborted and records location, reason and message together, without setting
     * canceledByUser. The result code then carries these values instead of the user-cancel reason.
     */
    protected void failedWithLocationReasonResult(String location, String reason, String resultMessage) {
        this.setAborted(true);
        rcErrorLocation = location; // 3 digit location code
        rcErrorReason = reason; // 2 digit error reason code
        taskResultMessage = resultMessage;
    }
    
    /**
     * A random (type 4) UUID in its 36-character text form.
     */
    private String generateStreamID() {
    	return UUID.randomUUID().toString();
    }
    
    protected String getStreamID() {
    	return this.streamIDValue;
    }
    
    /**
     * Replaces the stream id from the constructor, for example so related tasks report the same
     * id.
     */
    public void setStreamId(String streamID) {
        this.streamIDValue = streamID;
    }

    /**
     * The message stays until getDisplayableMetrics(Bundle) delivers it once.
     */
    protected void setAlertMtUsage() {
        alert = "Call minutes are oversubscribed and no longer available. This task will be aborted.";
    }

    // Builds the bundle with the results common to all tasks.
    protected Bundle generateResultsBundle() {
        // lock the per second stats.
        this.taskStatistics.setLocked(true);

        String ipV = taskParameters.getString("ipVersion");
        String providedIpAdrV4 = DataModel.deviceIpAddressV4;
        String providedIpAdrV6 = DataModel.deviceIpAddressV6;
        boolean bChooseIpv4 = shouldChooseIpv4(ipV, providedIpAdrV4, providedIpAdrV6);
        
        providedIpAdrV4 = this.localIpAdrV4;
        providedIpAdrV6 = this.localIpAdrV6;
        
        String ipAdr = getDeviceIpAddress(bChooseIpv4 ? "ipv4" : "ipv6", providedIpAdrV4, providedIpAdrV6); // the actual IP based on what's locally available

        // prepare results
        Bundle toRet = new Bundle();
        // Format version of the bookkeeping record, always 0 here.
        toRet.putInt(BookKeepingDataElement.Ver.name(), 0);
        toRet.putString(BookKeepingDataElement.ClientLocalIPAddress.name(), ipAdr);
        toRet.putString(BookKeepingDataElement.TaskId.name(), taskParameters.getString("taskId"));
        toRet.putString(BookKeepingDataElement.TaskName.name(), taskParameters.getString("name"));
        // Uses taskInitiatedTime, which is the start moment when the NTP clock moved it, and
        // otherwise the prepare2StartTest time.
        toRet.putString(BookKeepingDataElement.DateTime.name(), StringUtils.timestampToReadableString(this.taskInitiatedTime));
        toRet.putString(BookKeepingDataElement.GpsValid.name(), this.getTaskStartLocationProviderAvailable());
        toRet.putString(BookKeepingDataElement.Lon.name(), this.getTaskStartLongitude());
        toRet.putString(BookKeepingDataElement.Lat.name(), this.getTaskStartLatitude());
        toRet.putString(BookKeepingDataElement.Type.name(), taskParameters.getString("type"));
        // Prefers "fullTaskType" and falls back to "type" when it is missing or empty.
        toRet.putString(BookKeepingDataElement.FullTaskType.name(), chooseFrom(taskParameters, "fullTaskType", "type"));
        // Aborted tasks report the composed abort code; all others report "0".
        if(this.aborted) { // override result code
            toRet.putString(BookKeepingDataElement.ResultCode.name(), this.getAbortedResultCode());
        } else {
            toRet.putString(BookKeepingDataElement.ResultCode.name(), "0");
        }
        // An empty message is reported as "OK", and commas in a real message become spaces.
        toRet.putString(BookKeepingDataElement.ResultMessage.name(), this.getTaskResultMessage().length() > 0 ? this.getTaskResultMessage().replace(",", " ") : "OK");
        toRet.putString(BookKeepingDataElement.Pass.name(), pass ? "1" : "0");
        toRet.putString(BookKeepingDataElement.Aborted.name(), this.aborted ? "1" : "0");
		// "callDuration" takes precedence over "target". When neither key exists, no Target key is
		// written.
		if (taskParameters.containsKey("callDuration")) {
            toRet.putString(BookKeepingDataElement.Target.name(), taskParameters.getString("callDuration"));
        } else if (taskParameters.containsKey("target")) {
		    toRet.putString(BookKeepingDataElement.Target.name(), taskParameters.getString("target"));
		}
        // Unlike ClientLocalIPAddress, this passes the raw "ipVersion" value and the DataModel
        // addresses straight to the selection rules.
        toRet.putString(BookKeepingDataElement.ClientIPAddress.name(), getDeviceIpAddress(taskParameters.getString("ipVersion")));
        
        toRet.putString(SummaryDataElement.MediaServerDNS.name(), getMediaserverDns());
        toRet.putString(SummaryDataElement.MediaServerIPAddress.name(), getMediaServerIpAddress());
        toRet.putString(SummaryDataElement.MediaServerVersion.name(), getMediaserverVersion());

        toRet.putString(BookKeepingDataElement.SignalStrength.name(), getRssi());
        toRet.putString(BookKeepingDataElement.RAT.name(), getNetworkBearer());
        
        toRet.putString(BookKeepingDataElement.TaskInitiated.name(), getTaskInitiated());
        toRet.putString(SummaryDataElement.StreamID.name(), getStreamID());
        
        // Left empty here; each subclass fills in its own dialer type.
        toRet.putString(SummaryDataElement.DialerType.name(), ""); // expected to be changed by subclass if applicable
        
        toRet.putString(BookKeepingDataElement.RAT1.name(), networkBearer1);

        toRet.putString(BookKeepingDataElement.CellId.name(), cellId1);

        toRet.putString(BookKeepingDataElement.IMEI1.name(), imei1);
        toRet.putString(BookKeepingDataElement.IMEI1Role.name(), String.valueOf(imei1Role));
        
        toRet.putString(BookKeepingDataElement.SignalStrength1.name(), String.valueOf(rssi1));
        toRet.putString(BookKeepingDataElement.RAT1.name(), networkBearer1);
        
        toRet.putString(BookKeepingDataElement.DualSim.name(), String.valueOf(dualSim));
        // Second-SIM keys are added only for dual-SIM devices, so single-SIM results do not
        // contain them.
        if(dualSim) {
            toRet.putString(BookKeepingDataElement.IMEI2.name(), imei2);
            toRet.putString(BookKeepingDataElement.IMEI2Role.name(), String.valueOf(imei2Role));
        
            toRet.putString(BookKeepingDataElement.RAT2.name(), networkBearer2);
            toRet.putString(BookKeepingDataElement.SignalStrength2.name(), String.valueOf(rssi2));
            toRet.putString(BookKeepingDataElement.CellId2.name(), cellId2);
        }

        return toRet;
    }

    /**
     * Fills the common fields of the task result object.
     */
    protected void finalizeResults() {
        // Needs a subclass to have assigned taskResult, and prepare2StartTest to have created
        // taskStatistics, before it runs. Locking the statistics first stops later samples from
        // changing the finished numbers.
        this.taskStatistics.setLocked(true);

        String providedIpAdrV4 = this.localIpAdrV4;
        String providedIpAdrV6 = this.localIpAdrV6;
        // The IP version is read from the result object here, not from the task parameters as
        // generateResultsBundle does.
        String ipV = this.taskResult.getIpVersion();
        boolean bChooseIpv4 = shouldChooseIpv4(ipV, DataModel.deviceIpAddressV4, DataModel.deviceIpAddressV6);
        String ipAdr = getDeviceIpAddress(bChooseIpv4 ? "ipv4" : "ipv6", providedIpAdrV4, providedIpAdrV6); // the actual IP based on what's locally available

        // prepare results
        this.taskResult.setClientLocalIpAddress(ipAdr);
        
        long taskExeStamp = this.taskInitiatedTime;
        
        this.taskResult.setDateTime(taskExeStamp);
        
        this.taskResult.setGpsValid(taskStartLocationProviderAvailable);
        this.taskResult.setLon(taskStartLongitude);
        this.taskResult.setLat(taskStartLatitude);

        String ipVAttr = this.taskResult.getIpVersion();
    	// The public address uses the DataModel addresses and the raw IP version, while the local
    	// address above uses the interface addresses.
    	String providedIpAdr = getDeviceIpAddress(ipVAttr);
    	this.taskResult.setClientPublicIpAddress(providedIpAdr);
        
        this.taskResult.setSignalStrength(rssi);
        this.taskResult.setRat(getNetworkBearer());
        
        this.taskResult.setTaskInitialized(this.taskInitiated);
        this.taskResult.setStreamId(getStreamID());
        
        this.taskResult.setDialerType(""); // expected to be changed by subclass if applicable
        // Cut to whole milliseconds. If tracking is still running, this measures up to the moment
        // of the call.
        this.taskResult.setElapsedMilliseconds((long) this.getElapsedMillis());
        
        this.taskResult.setCellId1(cellId1);
        this.taskResult.setSignalStrength1(rssi1);
        this.taskResult.setRat1(networkBearer1);
        this.taskResult.setDualSim(dualSim);
        this.taskResult.setImei1(imei1);
        // Second-SIM fields are always copied, even on single-SIM devices, where they keep their
        // defaults.
        this.taskResult.setImei2(imei2);
        this.taskResult.setImei1Role(imei1Role);
        this.taskResult.setImei2Role(imei2Role);
        this.taskResult.setCellId2(cellId2);
        this.taskResult.setSignalStrength2(rssi2);
        this.taskResult.setRat2(networkBearer2);
    }
    /**
     * Returns the first key's value unless it is null or empty, otherwise the second key's value,
     * which may itself be null.
     */
    private String chooseFrom(Bundle bundle, String firstKey, String secondKey) {
        String value = bundle.getString(firstKey);
        if(value == null || value.isEmpty()) {
            value = bundle.getString(secondKey);
        }
        return value;
    }

    /**
     * Generates the String representation of a timestamp, or null if it is not positive.
     */
    protected String formatResultTimestamp(long timestamp40I) {
        // Zero or negative timestamps mean "not recorded" and give null instead of a formatted
        // date.
        String timestamp = null;
        if (timestamp40I > 0) {
            timestamp = StringUtils.timestampToReadableString(timestamp40I);
        }
        return timestamp;
    }

    /**
     * Generates the duration in seconds from the difference of earlier and
     * later.
     */
    protected String formatDurationSeconds(long earlier, long later) {
        // For example, earlier 1000 and later 2500 give "1.5". A later value before the earlier
        // one gives "0.0" instead of a negative duration.
        final long durationMillis = later - earlier;
        final double durationSeconds;
        if (durationMillis < 0) {
            durationSeconds = 0;
        } else {
            durationSeconds = durationMillis / 1000.0;
        }

        return String.valueOf(durationSeconds);
    }

    /**
     * Gets the task result object.
     */
    public BaseTaskResult getTaskResult() {
        return this.taskResult;
    }

    /**
     * Wraps up the testing: unmutes and stops listening for call events.
     */
    public void wrapUpTesting() {
        // Always unmutes, undoing the mute set for terminated calls in prepare2StartTest, and
        // unregisters under the same condition used to register.
        UserSettings.getInstance().setMuted(false);
        if(this.shouldHandleOnCallStart()) {
            UmxTestMetrics.voiceTelephonyManager().stopListening();
        }
    }

    /**
     * Broadcasts that a call has started.
     */
    @Override
    public void handleOnCallStart() {
        // Sends the call-start notice through the task runner service's broadcast method, for
        // listeners of "action_notify_call_started".
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(new Intent("action_notify_call_started"));
    }

    /**
     * Broadcasts that a call has ended.
     */
    @Override
    public void handleOnCallEnd() {
        // Pairs with handleOnCallStart, so listeners of "action_notify_call_ended" learn when the
        // call is over.
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(new Intent("action_notify_call_ended"));
    }

	/**
	 * Returns how long is left until the target elapsed time. For example, target 60000 and
	 * elapsed 45000 give 15000; a negative result means the target has already passed. The value
	 * is also logged to the debugger under "Tc".
	 */
	protected long syncPostTest(long targetTime) {
		long elapsedTime = (long) getElapsedMillis();
		long remainingTime = targetTime - elapsedTime;

        if(taskDebugger != null) {
            taskDebugger.addMessage("Tc", "" + remainingTime);
        }

		return remainingTime;
	}

    @Override
    public Bundle getDisplayableMetrics() {
    	// The base task has no displayable metrics and returns null; subclasses override this.
    	return null;
    }

    /**
     * Ratio of measured to target, limited to 0 through 1. For example, 8000 of 10000 gives 0.8,
     * 12000 gives 1, and a non-positive measured or target value gives 0.
     */
    protected double getTaskPercentage(double _measured, double _target) {
        if(_measured <= 0 || _target <= 0) {
            return 0;
        }
        double percentage = _measured / _target;
        if (percentage > 1) {
            percentage = 1;
        }

        return percentage;
    }

    /**
     * No-op in the base class, so signal changes are ignored unless a subclass overrides this.
     */
    @Override
    public void onSignalStrengthChanged(int dbm, long timeReportedMs) {
        // To be implemented by subclasses if needed.
    }

	public enum CategoryElement {
    	BearerChanges, TestResult, TaskResults, TaskResult, 
        MediaServers, Histograms, TestMetrics, OneSecondBins,
        PingRtts, Tags;
    }
	
    /**
     * generateResultsBundle uses the name() of these constants as Bundle keys, so renaming a
     * constant changes the key written to the results.
     */
    public enum BookKeepingDataElement {
    	CellId,
    	ClientIPAddress, 
    	ClientLocalIPAddress, 
    	DateTime,
        GpsValid,
    	Lat,
    	Lon,
    	Measured, 
    	Pass, 
    	RAT, 
    	ResultCode,
    	ResultMessage,
    	SignalStrength, 
    	Target,
    	TaskId, 
        TaskInitiated,
    	TaskName, 
    	Type, 
        FullTaskType,
        Aborted,
        Ver,
        SignalStrength1,
        RAT1,
        DualSim,
        SignalStrength2,
        RAT2,
        CellId2,
        IMEI1,
        IMEI2,
        IMEI1Role,
        IMEI2Role
    }
    
	/**
	 * These names are also used as Bundle keys, for example MediaServerDNS and StreamID in
	 * generateResultsBundle, so renaming one changes the key.
	 */
	public enum SummaryDataElement {
		DialerType,
		DownstreamMediaserverDns, 
		DownstreamMediaserverIpAddress, 
		DownstreamMeanThroughput, 
		DownstreamStreamID, 
		DownstreamTargetThroughput,
    	DownstreamTransferredBytes, 
		DnsName,
		ElapsedTime,
		ElapsedTimeMillis,
		ExpectedBytes, 
		Protocol,
		Histogram,
		UlHistogram,
		LatencyHistogram,
		UlLatencyHistogram,
		IdealThroughput,
    	ImageObjects,
        Index,
        IPAddress,
        Jitter,
        MinJitter,
        MaxJitter,
        Latency,
        MinLatency,
        MaxLatency,
        LatencyStdDev,
		MaximumRTT, 
		MeanRTT,
		MeanThroughput,
		MedianRTT,
		MediaServer, 
		MediaServerDNS,
		MediaServerIPAddress,
		MediaServerVersion,
        MediaServerDNSFtpSimUL,
        MediaServerIPAddressFtpSimUL,
        MediaServerDNSFtpSimDL,
        MediaServerIPAddressFtpSimDL,
		MediaServerClockChanged,
		MinimumRTT,
		PacketsExpected, 
        PacketsLost,
        PacketsOutOfOrder,
        PacketsReceived, 
        PacketsSent,
        PacketsTimedOut,
        PageLoadTime,
        PercentIdealThroughput,
        PercentPacketsLost,
        PreflightResponseCode,
        BrowserVersion,
        PingRtt,
    	SoundObjects, 
        StreamID,
        StyleObjects,
    	SummaryLabel, 
    	Tag, 
    	TimeToDocumentComplete,
    	TimeToFirstByte,
        TimeToNavigating,
        TimeToNavigated,
        TotalTime,
    	UpstreamMediaserverDns, 
    	UpstreamMediaserverIpAddress, 
    	UpstreamMeanThroughput, 
    	UpstreamStreamID, 
    	UpstreamTargetThroughput, 
        UpstreamTransferredBytes, 
        URL,
        UseChunkedEncoding,
        XMLObjects,
        JavaScriptObjects,
        TargetThroughput,
        TransferredBytes,
        DefaultDialer,
        DeviceRole,
        CallId,
        CallNumber,
        DeviceNumber,
        AccessTimeout,
        ExpectedCallDuration,
        MeasuredCallDuration,
        CallSetupTime,
        DeviceCallStartTime,
        DeviceCallEndTime,
        DeviceCallDialingTime,
        DeviceCallActiveTime,
        DeviceCallRingingTime,
        DataStartTime,
        DataEndTime,
        DataMessage,
        
        // multi rab
        PreCallBearerTime,
        PreCallBearer,
        PreCallBearerTime2,
        PreCallBearer2,
        PreCallDuration,
        PreCallDataThroughput,
        PreCallBytesTransferred,
        InCallBearerTime,
        InCallBearer,
        InCallBearerTime2,
        InCallBearer2,
        InCallDuration,
        InCallDataThroughput,
        InCallBytesTransferred,
        PostCallBearerTime,
        PostCallBearer,
        PostCallBearerTime2,
        PostCallBearer2,
        PostCallDuration,
        PostCallDataThroughput,
        PostCallBytesTransferred,
        PreCallDataDuration,
        InCallDataDuration,
        PostCallDataDuration,
        PreCallPacketsLost,
        InCallPacketsLost,
        PostCallPacketsLost,
        PreCallJitter,
        InCallJitter,
        PostCallJitter,
        Bearer,
        BearerTypes,
        BearerChangeTimes,
        BearerTypes2,
        BearerChangeTimes2,
        EndCellID,
        AverageRSSI,
        EndCellID2,
        AverageRSSI2,
        
        LTEReselectionTime,
        RoundedThroughput,
        OccuranceCount,
        OneSecondBin,
        UlOneSecondBin,
        HandoverSession,

        // SVD
        CSFBTime,
        PostIdleBearer,
        FirstBearerChangeAfterData,
        LastBearerChangeAfterData,
        TimeToFirstBearerChangeAfterData,
        TimeToLastBearerChangeAfterData,
        PostIdleBearer2,
        FirstBearerChangeAfterData2,
        LastBearerChangeAfterData2,
        TimeToFirstBearerChangeAfterData2,
        TimeToLastBearerChangeAfterData2,
        WorkOrderID,
        SessionID,
        AfterDataMaxIdleTime,
        TestMetric,
        TaskEndTime,
        TotalBytes,
        WarmupBytes,
        BandwidthScore,
        MinScore,
        MaxScore,
        MaximumStreamCount,
        EndStreamCount,
        NumberOfConnectionAttempts,
        NumberOfConnectionSuccesses,
        PortNumber,
        //Web Browsing
        HttpDnsAnswer, 
        HttpVerifyBlocked, 
        HttpDnsServer, 
        HttpErrorCode, 
        HttpQueries, 
        HttpDnsRespTime,
        DnsResolvedIp,
        HttpSite,
        HttpStatus, 
        DnsHostUrl, 
        HttpMethod, 
        HttpTcpTime, 
        HttpResourcesDwnl, 
        HttpResourcesDwnlBytes, 
        HttpCurlStatus,
        HttpTtfb, 
        HttpTotalRespTime, 
        HttpRespTime, 
        HttpReqs, 
        HttpResourcesDwnlCount, 
        HttpDetectedVersion, 
        HttpPreferredVersion,
        //Speedtest
        stDranenorVersion,
        stServer,
        stJitter,
        stLatency,
        dwnlStartTime,
        dwnlAppLvlBytes,
        dranenorDwnlAppLvlThroughput,
        dwnlDuration,
        dwnlAppLvlThroughput,
        upldAppLvlBytes,
        dranenorUpldAppLvlThroughput,
        upldDuration,
        upldAppLvlThroughput,
        stPacketsSent,
        stPacketsRecv,
        stPacketLoss,
        stSponsor,
        stDwnlStatus,
        stUpldStatus,
        upldStartTime,
        serverIp,
        stStatus,
        stringError,
        //Dialer
        callRadio,
        callCodec,
        role,
        callId,
        voiceTechStart,
        expectedCallDuration,
        localMdn,
        cellIdBeforeCall,
        remoteMdn,
        cellIdDuringCall,
        callAudioRoute,
        callAudioType,
        wifiCalling,
        callConnected,
        callSetupTime,
        callStarted,
        callEnded,
        cellIdAfterCall,
        callDuration,
        voiceTechEnd,
        callDcCode,
        callDcReason,
        rttMsgSent,
        rttMsgRcvd,
        recordStopTime,
        recordStartTime,
        playbackStartTime,
        playbackStopTime,
        voice3WayCallOrgNum,
        signalStrength,
        polqaRefFile, 
        polqaDegFile, 
        recRefFile, 
        recDegFile, 
        svdType,
        svdStatus,
        svdError,
        svdListResults, 
        state,
        prevailingNetwork,
        networkChanges, 
        networkChangeOffset,
        bandPrimary, 
        bandChanges,
        bandChangeOffset,
        callInitCount,
        callSetupCount,
        moCallRejects,
        mtCallRejects,
        abnormalTermCount,
        ntfyDuration,
        deleteAttempt,
        deleteSuccess,
        status,
        //blocked calls
        blockedCalls,
        //messages
        smsSendAttempt,
        smsSendSuccess,
        smsSendFailed,
        smsSendTimeout,
        smsSendPending,
        smsRecvSuccess,
        smsRecvFailed,
        smsRecvTimeout,
        smsRecvPending,
        mmsSendAttempt,
        mmsSendSuccess,
        mmsSendFailed,
        mmsSendTimeout,
        mmsSendPending,
        mmsRecvSuccess,
        mmsRecvFailed,
        mmsRecvTimeout,
        mmsRecvPending,
        mmsRecvDllSuccess,
        mmsRecvDllFailed,
        mmsRecvDllTimeout,
        emailSendAttempt,
        emailSendSuccess,
        emailSendFailed,
        emailSendTimeout,
        emailSendPending,
        emailRecvSuccess,
        emailRecvFailed,
        emailRecvTimeout,
        emailRecvPending,
        snppSendAttempt,
        snppSendSuccess,
        snppSendFailed,
        snppSendTimeout,
        snppSendPending,
        wctpSendAttempt,
        wctpSendSuccess,
        wctpSendFailed,
        wctpSendTimeout,
        wctpSendPending,
        //bundling of messages tests
        messagesTestsBundle,
        networkSlicing
    }
	
	 public enum Attribute {
	    	AppName,
	    	AppVersion,
	    	bytesReceived,
	    	bytesSent,
            Carrier,
	    	carrier,
	    	cellId,
	    	count,
	    	dateTime,
	    	DevicePhoneNumber,
	    	dns,
	        index,
	    	ipAddress,
	        lat,
	        LaunchMode,
	        LogFileFormatVersion,
	        lon,
	    	Manufacturer,
	    	MobileID,
	    	Model,
	    	OSType,
	    	OSVersion,
	        PacketTrace,
            RAT,
	    	signalStrength,
	    	taskId,
	    	tagName,
	    	tagValue,
	    	TestDescription,
            TestExecutionID,
	    	TestSetID,
	    	TestSetUrl,
            type,
	    	value;
	        }
	 
}
