/*
 * Builds numeric error codes and readable messages for failed tasks. Each instance carries a
 * location, a reason, an optional detail text and a task code. getErrorCode() joins the fixed
 * product code, the task code, the location's three-digit code and the reason's two-digit code,
 * while getErrorMessage() joins the matching message texts. The ABORTED_LOC_ and ABORTED_REA_
 * string constants are a separate set of the same kind of codes, passed directly by callers such
 * as SpeedTestTask, and are not derived from the enums.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import java.text.DecimalFormat;

public class TaskError
{
    /**
     * Always the first two characters of getErrorCode().
     */
    private static final String productCode = "17";

    // Web Browsing-specific location start values
    public static final String ABORTED_LOC_WEB_PAGE_REQUEST = "008";
    public static final String ABORTED_LOC_WEB_PAGE_STARTED = "009";

    public static final String ABORTED_LOC_WEBRTC_PEER_CONNECTION = "025";

    public static final String ABORTED_LOC_APP_QUERY = "024";

    public static final String ABORTED_LOC_AUTHENTICATION = "023";

    public static final String ABORTED_LOC_SYNC_TASK_START = "022";
    public static final String ABORTED_LOC_HTTP_RESPONSE = "021";

    public static final String ABORTED_LOC_IP_ADDRESS_CHECK =           "015";
    public static final String ABORTED_LOC_NTP_SYNCH =                  "010";

    public static final String ABORTED_LOC_TRACE_END =                  "018";
    /**
     * Shares "018" with ABORTED_LOC_TRACE_END, so the code alone does not tell a trace end from a
     * ping end.
     */
    public static final String ABORTED_LOC_PING_END =                   "018";

    public static final String ABORTED_LOC_SYNCING_WORKORDER_SERVER =   "016";
    public static final String ABORTED_LOC_POSTING_WORKORDER =          "017";

    public static final String ABORTED_LOC_PREFLIGHT =                  "000";

    public static final String ABORTED_LOC_PRETEST_CONTROL_CONNECTION = "001";
    public static final String ABORTED_LOC_ESTABLISH_DATA_CONNECTION =  "002";

    public static final String ABORTED_LOC_DURING_DOWNLOAD_LOOP =       "003";
    public static final String ABORTED_LOC_DURING_DOWNLOAD_FIRST_BYTE = "004";

    /**
     * Shares "004" with ABORTED_LOC_DURING_DOWNLOAD_FIRST_BYTE.
     */
    public static final String ABORTED_LOC_DURING_UPLOAD_LOOP =         "004";
    public static final String ABORTED_LOC_POSTTEST_CONTROL_CONNECTION= "005";
    public static final String ABORTED_LOC_REQUESTING_UDP_UL_RESULTS =  "006";
    public static final String ABORTED_LOC_UDP_SOCKET_BINDING =         "007";


    public static final String ABORTED_LOC_PRECALL =                    "011";
    public static final String ABORTED_LOC_INCALL =                     "012";
    public static final String ABORTED_LOC_POSTCALL =                   "013";
    public static final String ABORTED_LOC_POSTDATA =                   "014";
    public static final String ABORTED_LOC_RESULT =                     "019";

    public static final String ABORTED_LOC_SUB_TASK =                   "020";

    private static final DecimalFormat twoDigitLeadingZeroes = new DecimalFormat("#00");
    /**
     * Pads to at least three digits; used for Location codes, e.g. ordinal 3 becomes "003".
     */
    private static final DecimalFormat threeDigitLeadingZeroes = new DecimalFormat("#000");

    /**
     * Reason constants are two-digit strings grouped by leading digit, e.g. 1x for exceptions, 2x
     * for control-connection and lookup failures, 5x for workorder failures.
     */
    public static final String ABORTED_REA_TIMED_OUT =                                  "01";
    public static final String ABORTED_REA_CANCELED =                                   "02";
    public static final String ABORTED_REA_BAD_RESPONSE =                               "03";

    public static final String ABORTED_REA_FAILED_UDP_REQUEST_CONTROL_CONNECTION =      "21";
    public static final String ABORTED_REA_FAILED_UDP_RESULT_CONTROL_CONNECTION =       "22";
    public static final String ABORTED_REA_REQUEST_ACK_MALFORMED =                      "23";
    public static final String ABORTED_REA_REQUEST_ACK_FAILURE =                        "24";
    public static final String ABORTED_REA_FAILED_INET_ADDRESS_LOOKUP =                 "25";
    public static final String ABORTED_REA_TIMEDOUT_INET_ADDRESS_LOOKUP =               "26";

    public static final String ABORTED_REA_NTP_FAILED =                                 "31";

    /**
     * Same value as ABORTED_REA_NTP_FAILED.
     */
    public static final String ABORTED_REA_SYNC_DMS =                                   "31";
    public static final String ABORTED_REA_LOGICAL_DEVICE_ERROR =                       "41";
    public static final String ABORTED_REA_INVALID_IP_ADDRESS =                         "50";

    public static final String ABORTED_REA_UNABLE_TO_SYNC_WORKORDER_TIME =	            "51";
    public static final String ABORTED_REA_WORKORDER_SYNC_ERROR =                       "52";
    public static final String ABORTED_REA_WORKORDER_POST_ERROR =                       "53";

    // Web Browsing
    public static final String ABORTED_REA_FAILED_PREFLIGHT_BAD_RESPONSE =              "60";
    public static final String ABORTED_REA_FAILED_PREFLIGHT_TIMEDOUT =                  "61";
    public static final String ABORTED_REA_FAILED_TO_LOAD_WEBPAGE =                     "62";

    public static final String ABORTED_REA_TRACE_FAILED =                               "70";
    /**
     * Same value as ABORTED_REA_TRACE_FAILED.
     */
    public static final String ABORTED_REA_NO_PINGS =                                   "70";
    public static final String ABORTED_REA_WRONG_PROTOCOL =                             "71";

    public static final String ABORTED_REA_ACCESS_TIMEOUT =                             "81";
    public static final String ABORTED_REA_NO_SERVICE =                                 "82";
    public static final String ABORTED_REA_CONFIGURATION =                              "83";
    public static final String ABORTED_REA_MT_MINUTES_UNAVAILABLE =                     "86";

    public static final String ABORTED_REA_PEER_CONNECTION_FAILED =                     "87";


    public static final String ABORTED_REA_SUB_TASK =                                   "80";

    public static final String ABORTED_REA_STATE_ERROR =                                "07";

    public static final String ABORTED_REA_SOCKET_TIMEOUT_EXCEPTION =                   "11";
    public static final String ABORTED_REA_INTERRUPTED_IO_EXCEPTION =                   "12";
    public static final String ABORTED_REA_IO_EXCEPTION =                               "13";
    public static final String ABORTED_REA_UNKNOWN_HOST_EXCEPTION =                     "14";

	public static final String ABORTED_REA_HUNG =                                       "98";
    public static final String ABORTED_REA_CATCH_ALL =                                  "99";

    /**
     * Where in a task the error happened; its numeric code is its position in this list, not one
     * of the ABORTED_LOC_ constants.
     */
    public enum Location
    {
        PREFLIGHT,
        PRETEST_CONTROL_CONNECTION,
        ESTABLISH_DATA_CONNECTION,
        DOWNLOAD_LOOP,
        DOWNLOAD_FIRST_BYTE,
        UPLOAD_LOOP,
        POSTTEST_CONTROL_CONNECTION,
        REQUESTING_RESULTS,
        UDP_SOCKET_BINDING,
        WEB_PAGE_REQUEST,
        WEB_PAGE_STARTED,
        NTP_SYNCH,
        PRECALL,
        INCALL,
        POSTCALL,
        POSTDATA,
        IP_ADDRESS_CHECK,
        SYNCING_WORKORDER_SERVER,
        POSTING_WORKORDER,
        PING_END,
        DATA_TRANSFER_LOOP;

        /**
         * Derived from declaration order, so inserting or reordering constants changes every later
         * code; e.g. PREFLIGHT is "000" and DATA_TRANSFER_LOOP, the 21st, is "020".
         */
        public String getCodeComponent()
        {
            return threeDigitLeadingZeroes.format(this.ordinal());
        }

        public String getMessageComponent()	{

            switch(this)
            {
                case PREFLIGHT:
                    return "@Preflight";
                case PRETEST_CONTROL_CONNECTION:
                    return "@Establishing control connection";
                case ESTABLISH_DATA_CONNECTION:
                    return "@Establishing Data Connection";
                case DOWNLOAD_LOOP:
                    return "@Data Transfer Loop";
                case DOWNLOAD_FIRST_BYTE:
                    return "@Download First Byte";
                case POSTTEST_CONTROL_CONNECTION:
                    return "@Establishing control connection";
                case REQUESTING_RESULTS:
                    return "@Requesting results from Media Server";
                case UDP_SOCKET_BINDING:
                    return "@UDP Socket Binding";
                case UPLOAD_LOOP:
                    return "@Data Transfer Loop";
                case WEB_PAGE_REQUEST:
                    return "@Page Request";
                case WEB_PAGE_STARTED:
                    return "@Page Started";
                case NTP_SYNCH:
                    return "@NTPSync";
                case PRECALL:
                    return "@PreCall";
                case INCALL:
                    return "@InCall";
                case POSTCALL:
                    return "@PostCall";
                case POSTDATA:
                    return "@PostData";
                case IP_ADDRESS_CHECK:
                    return "@DNS Lookup";
                case SYNCING_WORKORDER_SERVER:
                    return "@Contacting workorder server";
                case POSTING_WORKORDER:
                    return "@Contacting workorder server";
                case PING_END:
                    return "@PingEnd";
            }

            // Reached only by DATA_TRANSFER_LOOP, which has no case, so its message part is empty.
            return "";
        }
    }

    /**
     * Why a task failed; each constant maps to a two-digit code and a short message.
     */
    public enum Reason
    {
        TIMED_OUT,
        CANCELED,
        BAD_RESPONSE,
        SOCKET_TIMEOUT_EXCEPTION,
        INTERRUPTED_IO_EXCEPTION,
        IO_EXCEPTION,
        UNKNOWN_HOST_EXCEPTION,
        FAILED_UDP_REQUEST_CONTROL_CONNECTION,
        FAILED_UDP_RESULT_CONTROL_CONNECTION,
        REQUEST_ACK_MALFORMED,
        REQUEST_ACK_FAILURE,
        FAILED_INET_ADDRESS_LOOKUP,
        TIMEDOUT_INET_ADDRESS_LOOKUP,
        HUNG,
        CATCH_ALL,
        NTP_FAILED,
        LOGICAL_DEVICE_ERROR,
        INVALID_IP_ADDRESS,
        UNABLE_TO_SYNC_WORKORDER_TIME,
        WORKORDER_SYNC_ERROR,
        WORKORDER_POST_ERROR,
        FAILED_PREFLIGHT_BAD_RESPONSE,
        FAILED_PREFLIGHT_TIMEDOUT,
        FAILED_TO_LOAD_WEBPAGE,
        NO_PINGS,
        NO_UDP_PACKETS;

        /**
         * Codes are fixed per constant, so reordering this enum does not change them; they mirror
         * the ABORTED_REA_ values, e.g. TIMED_OUT gives "01".
         */
        public String getCodeComponent()
        {
            switch(this)
            {
                case TIMED_OUT:
                    return "01";
                case CANCELED:
                    return "02";
                case BAD_RESPONSE:
                    return "03";

                case SOCKET_TIMEOUT_EXCEPTION:
                    return "11";
                case INTERRUPTED_IO_EXCEPTION:
                    return "12";
                case IO_EXCEPTION:
                    return "13";
                case UNKNOWN_HOST_EXCEPTION:
                    return "14";

                case FAILED_UDP_REQUEST_CONTROL_CONNECTION:
                    return "21";
                case FAILED_UDP_RESULT_CONTROL_CONNECTION:
                    return "22";
                case REQUEST_ACK_MALFORMED:
                    return "23";
                case REQUEST_ACK_FAILURE:
                    return "24";
                case FAILED_INET_ADDRESS_LOOKUP:
                    return "25";
                case TIMEDOUT_INET_ADDRESS_LOOKUP:
                    return "26";

                case NTP_FAILED:
                    return "31";

                case LOGICAL_DEVICE_ERROR:
                    return "41";

                case INVALID_IP_ADDRESS:
                    return "50";

                case UNABLE_TO_SYNC_WORKORDER_TIME:
                    return "51";
                case WORKORDER_SYNC_ERROR:
                    return "52";
                case WORKORDER_POST_ERROR:
                    return "53";

                case FAILED_PREFLIGHT_BAD_RESPONSE:
                    return "60";
                case FAILED_PREFLIGHT_TIMEDOUT:
                    return "61";
                case FAILED_TO_LOAD_WEBPAGE:
                    return "62";

                case NO_PINGS:
                    return "70";
                case NO_UDP_PACKETS:
                    return "71";

                case HUNG:
                    return "98";
            }

            // Only CATCH_ALL has no case and gets "99" here.
            return "99";
        }

        /**
         * Supplies the second part of getErrorMessage(), after the location text and a space.
         */
        public String getMessageComponent()
        {
            switch(this)
            {
                case TIMED_OUT:
                    return "Timed out";
                case CANCELED:
                    return "Canceled by user";
                case BAD_RESPONSE:
                    return "Bad HTTP Response code";

                // The four exception reasons share one message and differ only by code.
                case SOCKET_TIMEOUT_EXCEPTION:
                case INTERRUPTED_IO_EXCEPTION:
                case IO_EXCEPTION:
                case UNKNOWN_HOST_EXCEPTION:
                    return "Exception";

                case FAILED_UDP_REQUEST_CONTROL_CONNECTION:
                    return "Failed to establish control connection";
                case FAILED_UDP_RESULT_CONTROL_CONNECTION:
                    return "Failed to retrieve results from media server";
                case REQUEST_ACK_MALFORMED:
                    return "ACK malformed";
                case REQUEST_ACK_FAILURE:
                    return "ACK failure";
                case FAILED_INET_ADDRESS_LOOKUP:
                case TIMEDOUT_INET_ADDRESS_LOOKUP:
                    return "Unable to perform DNS Lookup";

                case NTP_FAILED:
                    return "Failed to sync with NTP server";

                case LOGICAL_DEVICE_ERROR:
                    return "Logical Device Error";

                case INVALID_IP_ADDRESS:
                    return "Invalid IP Address";

                case UNABLE_TO_SYNC_WORKORDER_TIME:
                    return "Failed to sync clock with workorder server";
                case WORKORDER_SYNC_ERROR:
                    return "Failed to sync with workorder server";
                case WORKORDER_POST_ERROR:
                    return "Failed to post workorder";

                case FAILED_PREFLIGHT_BAD_RESPONSE:
                    return "Failed preflight check: bad response code";
                case FAILED_PREFLIGHT_TIMEDOUT:
                    return "Failed preflight check: request timed out";
                case FAILED_TO_LOAD_WEBPAGE:
                    return "Failed to load web page";

                case NO_PINGS:
                    return "O pings received";

                case HUNG:
                    return "Socket request failed to resolve";
            }

            // Reached by CATCH_ALL and NO_UDP_PACKETS, which have no case here.
            return "ERROR";
        }
    }

    /**
     * errorLocation and errorReason must both be set before getErrorCode() or getErrorMessage() is
     * called, since each is dereferenced directly.
     */
    public Location errorLocation;
    public Reason errorReason;
    public String detailedMessage;
    public String taskCode;
    /**
     * Set when the TaskError object is created, not when the error code or message is built.
     */
    public long timestamp = System.currentTimeMillis();

    /**
     * E.g. taskCode "3", DOWNLOAD_LOOP (ordinal 3, "003") and TIMED_OUT ("01") give "17" + "3" +
     * "003" + "01" = "17300301".
     */
    public String getErrorCode()
    {
        StringBuffer toReturn = new StringBuffer();

        toReturn.append(productCode);
        toReturn.append(taskCode);
        toReturn.append(errorLocation.getCodeComponent());
        toReturn.append(errorReason.getCodeComponent());

        return toReturn.toString();
    }

    public String getErrorMessage()
    {
        StringBuffer toReturn = new StringBuffer();

        toReturn.append(errorLocation.getMessageComponent());
        toReturn.append(" ");
        toReturn.append(errorReason.getMessageComponent());

        // A null detail adds nothing, so the message ends right after the reason text.
        if(detailedMessage != null)
        {
            toReturn.append(" ");
            toReturn.append(detailedMessage);
        }

        return toReturn.toString();
    }
}
