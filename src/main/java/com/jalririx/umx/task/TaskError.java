/*
 * Defines abort reason codes as two-digit strings and abort location codes as three-digit strings,
 * and maps a caught exception to a reason code. The mapping tests exception types from most to
 * least specific, because several of them are subclasses of others. Some constants share a value,
 * so the code alone cannot tell those causes or places apart once reported.
 */
package com.jalririx.umx.task;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Task error abstraction
 */
public class TaskError {

    public static final String ABORTED_REA_TIMED_OUT = "01";
    public static final String ABORTED_REA_CANCELED = "02";
    public static final String ABORTED_REA_BAD_RESPONSE = "03";
    public static final String ABORTED_REA_SOCKET_TIMEOUT_EXCEPTION = "11";
    public static final String ABORTED_REA_INTERRUPTED_IO_EXCEPTION = "12";
    public static final String ABORTED_REA_IO_EXCEPTION = "13";
    public static final String ABORTED_REA_UNKNOWN_HOST_EXCEPTION = "14";
    /**
     * Same value as ABORTED_REA_UNKNOWN_HOST_EXCEPTION, so an unknown host and a failed IP lookup
     * report the same reason.
     */
    public static final String ABORTED_REA_IP_LOOKUP = "14";
    public static final String ABORTED_REA_STATE_ERROR = "07";
    public static final String ABORTED_REA_NTP_FAILED = "31";
    /**
     * Shares "31" with ABORTED_REA_NTP_FAILED.
     */
    public static final String ABORTED_REA_SYNC_DMS = "31";
    public static final String ABORTED_REA_FAILED_UDP_REQUEST_CONTROL_CONNECTION = "21";
    public static final String ABORTED_REA_FAILED_UDP_RESULT_CONTROL_CONNECTION = "22";
    public static final String ABORTED_REA_REQUEST_ACK_MALFORMED = "23";
    public static final String ABORTED_REA_REQUEST_ACK_FAILURE = "24";
    public static final String ABORTED_REA_FAILED_INET_ADDRESS_LOOKUP = "25";
    public static final String ABORTED_REA_TIMEDOUT_INET_ADDRESS_LOOKUP = "26";
    public static final String ABORTED_REA_INVALID_IP_ADDRESS = "50";
    public static final String ABORTED_REA_UNABLE_TO_SYNC_WORKORDER_TIME = "51";
    public static final String ABORTED_REA_WORKORDER_SYNC_ERROR = "52";
    public static final String ABORTED_REA_WORKORDER_POST_ERROR = "53";
    public static final String ABORTED_REA_NO_PINGS = "70";
    /**
     * Shares "70" with ABORTED_REA_NO_PINGS.
     */
    public static final String ABORTED_REA_TRACE_FAILED = "70";
    public static final String ABORTED_REA_WRONG_PROTOCOL = "71";
    public static final String ABORTED_REA_LOGICAL_DEVICE_ERROR = "41";
    public static final String ABORTED_REA_ACCESS_TIMEOUT = "81";
    public static final String ABORTED_REA_HUNG = "98";
    public static final String ABORTED_REA_CATCH_ALL = "99";
    public static final String ABORTED_REA_NO_SERVICE = "82";
    public static final String ABORTED_REA_SUB_TASK = "80";
    public static final String ABORTED_REA_MT_MINUTES_UNAVAILABLE = "86";
    public static final String ABORTED_REA_CONFIGURATION = "83";
    public static final String ABORTED_REA_PEER_CONNECTION_FAILED = "87";
    public static final String ABORTED_REA_FAILED_PREFLIGHT_BAD_RESPONSE = "60";
    public static final String ABORTED_REA_FAILED_PREFLIGHT_TIMEDOUT = "61";
    public static final String ABORTED_REA_FAILED_TO_LOAD_WEBPAGE = "62";

    // Aborted location code value list (3 Caps)...
    public static final String ABORTED_LOC_PREFLIGHT = "000";
    public static final String ABORTED_LOC_PRETEST_CONTROL_CONNECTION = "001";
    public static final String ABORTED_LOC_ESTABLISH_DATA_CONNECTION = "002";
    public static final String ABORTED_LOC_DURING_DOWNLOAD_LOOP = "003";
    public static final String ABORTED_LOC_DURING_DOWNLOAD_FIRST_BYTE = "004";
    /**
     * Shares "004" with ABORTED_LOC_DURING_DOWNLOAD_FIRST_BYTE, so an abort in the upload loop and
     * one waiting for the first download byte carry the same location.
     */
    public static final String ABORTED_LOC_DURING_UPLOAD_LOOP = "004";
    public static final String ABORTED_LOC_POSTTEST_CONTROL_CONNECTION = "005";
    public static final String ABORTED_LOC_REQUESTING_UDP_UL_RESULTS = "006";
    public static final String ABORTED_LOC_UDP_SOCKET_BINDING = "007";
    public static final String ABORTED_LOC_WEB_PAGE_REQUEST = "008";
    public static final String ABORTED_LOC_WEB_PAGE_STARTED = "009";
    public static final String ABORTED_LOC_NTP_SYNCH = "010";
    public static final String ABORTED_LOC_PRECALL = "011";
    public static final String ABORTED_LOC_INCALL = "012";
    public static final String ABORTED_LOC_POSTCALL = "013";
    public static final String ABORTED_LOC_POSTDATA = "014";
    public static final String ABORTED_LOC_IP_ADDRESS_CHECK = "015";
    public static final String ABORTED_LOC_SYNCING_WORKORDER_SERVER = "016";
    public static final String ABORTED_LOC_POSTING_WORKORDER = "017";
    public static final String ABORTED_LOC_TRACE_END = "018";
    /**
     * Shares "018" with ABORTED_LOC_TRACE_END.
     */
    public static final String ABORTED_LOC_PING_END = "018";
    public static final String ABORTED_LOC_RESULT = "019";
    public static final String ABORTED_LOC_SUB_TASK = "020";
    public static final String ABORTED_LOC_HTTP_RESPONSE = "021";
    public static final String ABORTED_LOC_AUTHENTICATION = "023";
    /**
     * Shares "023" with ABORTED_LOC_AUTHENTICATION, so an abort during authentication and one
     * during video play carry the same location.
     */
    public static final String ABORTED_LOC_VIDEO_PLAY = "023";
    public static final String ABORTED_LOC_APP_QUERY = "024";
    public static final String ABORTED_LOC_SYNC_TASK_START = "022";
    public static final String ABORTED_LOC_WEBRTC_PEER_CONNECTION = "025";


    /**
     * Convert an exception to a known abort reason core.
     *
     * @param e An exception.
     *
     * @return The error code for this exception.
     */
    public static String convertExceptionToAbortedReasonCode(Exception e) {
        String result;
        // SocketTimeoutException extends InterruptedIOException, so it must be tested first. If
        // the two checks were swapped, a socket timeout would map to "12" instead of "11".
        if (e instanceof SocketTimeoutException) {
            result = TaskError.ABORTED_REA_SOCKET_TIMEOUT_EXCEPTION;
        } else if (e instanceof InterruptedIOException) {
            // Covers any remaining InterruptedIOException, which maps to "12".
            result = TaskError.ABORTED_REA_INTERRUPTED_IO_EXCEPTION;
        } else if (e instanceof UnknownHostException) {
            // Checked before IOException, which it extends
            result = TaskError.ABORTED_REA_UNKNOWN_HOST_EXCEPTION;
        } else if (e instanceof IOException) {
            // Covers any remaining IOException, for example FileNotFoundException, which maps to
            // "13".
            result = TaskError.ABORTED_REA_IO_EXCEPTION;
        } else {
            // Anything that is not an IOException, such as an IllegalStateException, maps to "99".
            // A null argument also ends up here, because instanceof is false for null.
            result = TaskError.ABORTED_REA_CATCH_ALL; // Default
        }

        return result;
    }

}
