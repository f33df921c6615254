package com.elvevia.datumandroid.global;

import com.jalririx.umx.task.UmxConfig;

/**
 * Global constants
 */
public class Constants extends UmxConfig {
    /**
     * Trigger the broadcastReceiver to initiate an auto-test
     */
    public static final String ACTION_BROADCAST_RECEIVED = "com.elvevia.datumandroid.AUTO";

    /**
     * After configuring the test, switch to specified activty
     */
    public static final String ACTION_FINISHED_CONFIGURING_TEST = "action_finished_configuring_test";

    /**
     * From smsReceiver to run(): handle an incoming tasklist trigger
     *
     */
    public static final String ACTION_HANDLE_SMS_TRIGGER = "action_handle_sms_trigger";

    /**
     * Android platform intent actions; the values must match the system strings exactly.
     */
    public static final String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
    public static final String ACTION_MMS_RECEIVED = "android.provider.Telephony.WAP_PUSH_RECEIVED";

    public static final String DIRECTION_PREFIX_DOWNLOAD = "download";
    public static final String DIRECTION_PREFIX_UPLOAD = "upload";
    public static final String DIRECTION_PREFIX_DOWNLINK = "downlink";
    public static final String DIRECTION_PREFIX_UPLINK = "uplink";

    public static final String NETWORK_OTHER = "OTHER";
    public static final String NETWORK_UNKNOWN = "UNKNOWN";
    public static final String NETWORK_MOBILE = "MOBILE";
    public static final String NETWORK_WIFI = "WIFI";

    /**
     * The compared network name must match this exact text, including case.
     */
    public static final String NETWORK_CBRS_ = "Charter-CBRS";

    /**
     * The number of seconds between Jan 1, 1900 (the first day of the month) and January 1st
     * 1970 (time 0 in "unix" land)
     */
    public static final double SECS_FROM_1900_TO_1970 = 2208988800d;


    /**
     * Not final, so other code can change this value at runtime.
     */
    public static int CODE_WRONG_PROTOCOL = 505;
    /**
     * With zero, UDP tests get no extra time beyond the configured duration.
     */
    public static final int UDP_DURATION_GRACE_PERIOD_MS = 0;

    public static final int CVG_LOW_THROUGHPUT_THRESHOLD = 1000;
    /**
     * Defaults for the coverage settings; the KEY_ strings below are the property names that can
     * override them.
     */
    public static final int CVG_MAX_INTERRUPTION_COVERAGE = 30000;
    public static final String KEY_CVG_MAX_INTERRUPTION_COVERAGE = "maxCoverageInterruption";
    public static final String KEY_CVG_LOW_THROUGHPUT_THRESHOLD = "coverageLowThputThreshold";
    public static final String KEY_AUTOMATION_URL = "automation_url";

    // legacy preferences
    public static final String KEY_LM_PORT = "LMPort";
    /**
     * Legacy preference keys; changing them would lose values that are already stored.
     */
    public static final String KEY_LAUNCH_MODE = "m";

    /**
     * How long to wait for bearer performance tracking to start before starting the test anyway
     */
    public static final int MAX_WAIT_BEARER_TRACKING_START_MS = 1000;

    // Extra for DatumAndroidTestResults that contains string version of testParams or TaskSpec.taskParams
    public static final String EXTRA_TASK_LIST_TESTSET_PARAMETERS = "extra_task_list_testset_parameters";
    public static final String EXTRA_TASK_LIST_TASK_PARAMETERS = "extra_task_list_task_parameters";
    
    /**
     * The underscores are part of the key; senders and receivers must use this exact string.
     */
    public static final String EXTRA_ELAPSED_SECONDS = "_elapsed_seconds_";

    public static final String EXTRA_MEDIA_SERVERS_LIST = "extra_media_servers_list";
    
    // Can be passed as taskParams
    public static final String KEY_MEDIA_SERVER_RTT = "media_server_rtt";



    /**
     * Values for preferred_connectivity_type used for determining what connection type to prefer
     * when measuring Quality of Experience
     */
    public static final int RP_NA___ = -1;
    public static final int RP_ANY = 0;
    public static final int RP_CELLULAR = 1;
    public static final int RP_WIFI = 2;

    // Namespace for broadcasting commands to/and from the activity
    public static final String COMPANION_ACTION_SEND_WEBVIEW_RESULTS = "com.selvara.datumwebview.SEND_WEBVIEW_RESULTS";
    public static final String COMPANION_ACTION_TERMINATE_WEBVIEW_COMPANION = "com.selvara.datumwebview.TERMINATE_WEBVIEW_COMPANION";

    public static final String COMPANION_EXTRA_TIME_TO_NAVIGATING = "com.selvara.datumwebview.EXTRA_TIME_TO_NAVIGATING";
    public static final String COMPANION_EXTRA_TIME_TO_NAVIGATED = "com.selvara.datumwebview.EXTRA_TIME_TO_NAVIGATED";
    public static final String COMPANION_EXTRA_RESULT_MESSAGE = "com.selvara.datumwebview.EXTRA_RESULT_MESSAGE";
    /**
     * Some keys spell the namespace "spirentcommnications"; the companion app must use these exact
     * strings, so they cannot be corrected on one side only.
     */
    public static final String COMPANION_EXTRA_USER_AGENT = "com.spirentcommnications.datumwebview.USER_AGENT";
    public static final String COMPANION_EXTRA_URL = "com.selvara.datumwebview.EXTRA_URL";
    public static final String COMPANION_EXTRA_USE_JAVASCRIPT = "com.spirentcommnications.datumwebview.USE_JAVASCRIPT";
    public static final String COMPANION_EXTRA_USE_COOKIES = "com.spirentcommnications.datumwebview.USE_COOKIES";
    public static final String COMPANION_EXTRA_CLEAR_COOKIES = "com.spirentcommnications.datumwebview.CLEAR_COOKIES";
    public static final String COMPANION_EXTRA_TIMEOUT = "com.spirentcommnications.datumwebview.EXTRA_TIMEOUT";
    public static final String COMPANION_EXTRA_WEB_FINISH_TIME = "com.selvara.datumwebview.EXTRA_WEB_FINISH_TIME";
    public static final String COMPANION_EXTRA_WEB_START_TIME = "com.selvara.datumwebview.EXTRA_WEB_START_TIME";

    // Extras describing where and why the webview was aborted
    public static final String COMPANION_EXTRA_ABORTED_LOCATION = "com.selvara.datumwebview.EXTRA_ABORTED_LOCATION";
    public static final String COMPANION_EXTRA_ABORTED_REASON = "com.selvara.datumwebview.EXTRA_ABORTED_REASON";

    /**
     * Restores the inherited socket buffer sizes to their initial values, undoing any
     * account-specific overrides.
     */
    public static void resetAccountData() {
        TCP_SEND_BUFFER_SIZE = INI_TCP_SEND_BUFFER_SIZE;
        TCP_RECV_BUFFER_SIZE = INI_TCP_RECV_BUFFER_SIZE;
        UDP_SEND_BUFFER_NETWORK_SIZE = INI_UDP_SEND_BUFFER_NETWORK_SIZE;
        UDP_RECV_BUFFER_NETWORK_SIZE = INI_UDP_RECV_BUFFER_NETWORK_SIZE;
    }

    /**
     * Mutable, so the value can be changed at runtime; the final extra size is added on top for
     * random buffers.
     */
    public static int MAX_UDP_MESSAGE_SIZE = 16384;
    public static final int UDP_RANDOM_BUFFER_SIZE_EXTRA = 4096;
}
