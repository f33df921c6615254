/*
 * Defines integer result codes for message delivery and turns a code back into its name. A few
 * codes used by every service sit at the class top level: OK is -1, and the rest sit at the top of
 * the int range. SMS, SNPP, WCTP and MMS each get a nested class of their own codes. getCode picks
 * a per-service lookup from a service constant declared in MsgReport. Each lookup is a switch over
 * the top-level codes plus that service's codes, returning "UNKNOWN" for anything else. Because
 * values repeat across services, a bare number only has a meaning together with its service.
 */
package com.jalririx.message_test;

public class MsgError
{
    // Constants
    public static final int UNKNOWN = Integer.MAX_VALUE;

    /**
     * The only negative code; every lookup maps it to "OK".
     */
    public static final int OK = -1;

    /**
     * The top-level failure codes count down from Integer.MAX_VALUE - 1 to 0x7FFFFFFB. Per-service
     * codes in the same high range stay at or below 0x7FFFFFFA. Each lookup switch also lists
     * these top-level cases, and Java rejects duplicate case labels at compile time.
     */
    public static final int SENT_TIMEOUT = 0x7FFFFFFE;

    public static final int RECV_TIMEOUT = 0x7FFFFFFD;

    public static final int SENT_FAILED = 0x7FFFFFFC;

    public static final int RECV_FAILED = 0x7FFFFFFB;

    // SMS result code
    public class SMS
    {
        /**
         * SMS codes are the small values 1 to 6. They share these numbers with MMS values 1 to 6,
         * so only getSmsCode gives them their SMS names.
         */
        public static final int GENERIC_FAILURE = 1;

        public static final int RADIO_OFF = 2;

        public static final int NULL_PDU = 3;

        public static final int NO_SERVICE = 4;

        public static final int LIMIT_EXCEEDED = 5;

        public static final int FDN_CHECK_FAILURE = 6;
    }

    // SNPP result code
    public class SNPP
    {
        /**
         * SNPP codes run from 0x7FFFFFF2 to 0x7FFFFFFA, just under the top-level codes. WCTP and
         * MMS reuse parts of this span; for example, 0x7FFFFFF9 is also WCTP_SOCK_CONNECT_TIMEOUT
         * and MMS DLL_FAILED.
         */
        public static final int SNPP_SEND_FAILED = 0x7FFFFFF2;

        public static final int SNPP_MESSAGE_FAILED = 0x7FFFFFF3;

        public static final int SNPP_PAGE_FAILED = 0x7FFFFFF4;

        public static final int SNPP_LOGIN_FAILED = 0x7FFFFFF5;

        public static final int SNPP_CONNECT_FAILED = 0x7FFFFFF6;

        public static final int SNPP_SOCK_IO_EXCEPTION = 0x7FFFFFF7;

        public static final int SNPP_SOCK_READ_TIMEOUT = 0x7FFFFFF8;

        public static final int SNPP_SOCK_CONNECT_TIMEOUT = 0x7FFFFFF9;

        public static final int SNPP_SOCK_EXCEPTION = 0x7FFFFFFA;
    }

    // WCTP result code
    public class WCTP
    {
        /**
         * WCTP codes occupy 0x7FFFFFF5 to 0x7FFFFFFA, the same numbers as the last six SNPP codes.
         * The names differ, so the service passed to getCode decides which name is returned.
         */
        public static final int WCTP_RESPONSE_FAILURE = 0x7FFFFFF5;

        public static final int WCTP_XML_ERROR = 0x7FFFFFF6;

        public static final int WCTP_SOCK_IO_EXCEPTION = 0x7FFFFFF7;

        public static final int WCTP_SOCK_READ_TIMEOUT = 0x7FFFFFF8;

        public static final int WCTP_SOCK_CONNECT_TIMEOUT = 0x7FFFFFF9;

        public static final int WCTP_SOCK_EXCEPTION = 0x7FFFFFFA;
    }

    // MMS result code
    public class MMS
    {
        /**
         * Values 1 to 8 are local failure kinds and share numbers with the SMS table.
         */
        public static final int UNSPECIFIED = 1;

        public static final int INVALID_APN = 2;

        public static final int UNABLE_CONNECT_MMS = 3;

        public static final int HTTP_FAILURE = 4;

        public static final int IO_ERROR = 5;

        public static final int RETRY = 6;

        public static final int CONFIGURATION_ERROR = 7;

        public static final int NO_DATA_NETWORK = 8;

        /**
         * From here the values form three bands: 128 to 136, 192 to 196, and 224 to 235, with
         * PERMANENT_END at 255. getMmsCode names 128 "OK" and 129 "UNSPECIFIED", the same strings
         * as MsgError.OK and MMS.UNSPECIFIED, so a returned name does not lead back to a single
         * number.
         */
        public static final int RESPONSE_OK = 128;

        public static final int RESPONSE_UNSPECIFIED = 129;

        public static final int SERVICE_DENIED = 130;

        public static final int MESSAGE_FORMAT_CORRUPT = 131;

        public static final int SENDING_ADDRESS_UNRESOLVED = 132;

        public static final int MESSAGE_NOT_FOUND = 133;

        public static final int NETWORK_PROBLEM = 134;

        public static final int CONTENT_NOT_ACCEPTED = 135;

        public static final int UNSUPPORTED_MESSAGE = 136;

        public static final int TRANSIENT_FAILURE = 192;

        public static final int SENDNG_ADDRESS_UNRESOLVED = 193;

        public static final int TRANSIENT_MESSAGE_NOT_FOUND = 194;

        public static final int TRANSIENT_NETWORK_PROBLEM = 195;

        public static final int TRANSIENT_PARTIAL_SUCCESS = 196;

        public static final int PERMANENT_FAILURE = 224;

        public static final int PERMANENT_SERVICE_DENIED = 225;

        public static final int PERMANENT_MESSAGE_FORMAT_CORRUPT = 226;

        public static final int PERMANENT_SENDING_ADDRESS_UNRESOLVED = 227;

        public static final int PERMANENT_MESSAGE_NOT_FOUND = 228;

        public static final int PERMANENT_CONTENT_NOT_ACCEPTED = 229;

        public static final int PERMANENT_REPLY_CHARGING_REQUEST_NOT_ACCEPTED = 230;

        public static final int PERMANENT_REPLY_CHARGING_FORWARDING_DENIED = 232;

        public static final int PERMANENT_REPLY_CHARGING_NOT_SUPPORTED = 233;

        public static final int PERMANENT_ADDRESS_HIDING_NOT_SUPPORTED = 234;

        public static final int PERMANENT_LACK_OF_PREPAID = 235;

        public static final int PERMANENT_END = 0xFF;

        /**
         * These five codes share the high range with the SNPP and WCTP codes. Their order here is
         * not numeric: FILE_NOT_FOUND is the lowest at 0x7FFFFFF6 and DLL_TIMEOUT the highest at
         * 0x7FFFFFFA.
         */
        public static final int DLL_FAILED = 0x7FFFFFF9;

        public static final int DLL_TIMEOUT = 0x7FFFFFFA;

        public static final int FILE_NOT_FOUND = 0x7FFFFFF6;

        public static final int EMPTY_RESPONSE = 0x7FFFFFF7;

        public static final int INVALID_RESPONSE = 0x7FFFFFF8;
    }

    /**
     * Returns the name of errCode as read for service svrCode. Example: errCode 0x7FFFFFF9 with
     * MsgReport.WCTP gives "WCTP_SOCK_CONNECT_TIMEOUT", and with MsgReport.MMS gives "DLL_FAILED".
     * A service constant not listed below leaves the result at "UNKNOWN".
     */
    public static String getCode(int svrCode, int errCode)
    {
        String code = "UNKNOWN";
        // Skips the dispatch for the top-level UNKNOWN code. Every per-service switch would also
        // reach its default for it.
        if (errCode == MsgError.UNKNOWN) return code;

        switch (svrCode)
        {
        case MsgReport.SMS:
            code = getSmsCode(errCode);
            break;
        case MsgReport.SNPP:
            code = getSnppCode(errCode);
            break;
        case MsgReport.MMS:
        // EMAIL results are named with the MMS table; MsgGmailMgr.sendMessage returns MsgError.MMS
        // values and MsgError.OK.
        case MsgReport.EMAIL:
            code = getMmsCode(errCode);
            break;
        case MsgReport.WCTP:
            code = getWctpCode(errCode);
            break;
        default:
            break;
        }

        return code;
    }

    /**
     * Maps the top-level codes and SMS codes 1 to 6 to their names. Any other value, including
     * numbers only the MMS table knows such as 7 or 128, gives "UNKNOWN".
     */
    public static String getSmsCode(int code)
    {
        String msg = "UNKNOWN";

        switch (code)
        {
        case MsgError.OK:
            msg = "OK";
            break;
        case MsgError.SENT_TIMEOUT:
            msg = "SENT_TIMEOUT";
            break;
        case MsgError.RECV_TIMEOUT:
            msg = "RECV_TIMEOUT";
            break;
        case MsgError.SENT_FAILED:
            msg = "SENT_FAILED";
            break;
        case MsgError.RECV_FAILED:
            msg = "RECV_FAILED";
            break;
        case MsgError.SMS.GENERIC_FAILURE:
            msg = "GENERIC_FAILURE";
            break;
        case MsgError.SMS.RADIO_OFF:
            msg = "RADIO_OFF";
            break;
        case MsgError.SMS.NULL_PDU:
            msg = "NULL_PDU";
            break;
        case MsgError.SMS.NO_SERVICE:
            msg = "NO_SERVICE";
            break;
        case MsgError.SMS.LIMIT_EXCEEDED:
            msg = "LIMIT_EXCEEDED";
            break;
        case MsgError.SMS.FDN_CHECK_FAILURE:
            msg = "FDN_CHECK_FAILURE";
            break;
        default:
            msg = "UNKNOWN";
            break;
        }

        return msg;
    }

    /**
     * Maps the top-level codes and the SNPP range to names; any unmatched value gives "UNKNOWN".
     */
    public static String getSnppCode(int code)
    {
        String msg = "UNKNOWN";

        switch (code)
        {
        case MsgError.OK:
            msg = "OK";
            break;

        case MsgError.SENT_TIMEOUT:
            msg = "SENT_TIMEOUT";
            break;

        case MsgError.RECV_TIMEOUT:
            msg = "RECV_TIMEOUT";
            break;

        case MsgError.SENT_FAILED:
            msg = "SENT_FAILED";
            break;

        case MsgError.RECV_FAILED:
            msg = "RECV_FAILED";
            break;

        case MsgError.SNPP.SNPP_SEND_FAILED:
            msg = "SNPP_SEND_FAILED";
            break;

        case MsgError.SNPP.SNPP_MESSAGE_FAILED:
            msg = "SNPP_MESSAGE_FAILED";
            break;

        case MsgError.SNPP.SNPP_PAGE_FAILED:
            msg = "SNPP_PAGE_FAILED";
            break;

        case MsgError.SNPP.SNPP_LOGIN_FAILED:
            msg = "SNPP_LOGIN_FAILED";
            break;

        case MsgError.SNPP.SNPP_CONNECT_FAILED:
            msg = "SNPP_CONNECT_FAILED";
            break;

        case MsgError.SNPP.SNPP_SOCK_IO_EXCEPTION:
            msg = "SNPP_SOCK_IO_EXCEPTION";
            break;

        case MsgError.SNPP.SNPP_SOCK_READ_TIMEOUT:
            msg = "SNPP_SOCK_READ_TIMEOUT";
            break;

        case MsgError.SNPP.SNPP_SOCK_CONNECT_TIMEOUT:
        case MsgError.SNPP.SNPP_SOCK_EXCEPTION:
            msg = "SNPP_SOCK_EXCEPTION";
            break;

        default:
            msg = "UNKNOWN";
            break;
        }

        return msg;
    }

    /**
     * Returns the name for a WCTP code, or "UNKNOWN" for any value not in this table or the shared
     * codes.
     */
    public static String getWctpCode(int code)
    {
        String msg = "UNKNOWN";

        switch (code)
        {
        case MsgError.OK:
            msg = "OK";
            break;

        case MsgError.SENT_TIMEOUT:
            msg = "SENT_TIMEOUT";
            break;

        case MsgError.RECV_TIMEOUT:
            msg = "RECV_TIMEOUT";
            break;

        case MsgError.SENT_FAILED:
            msg = "SENT_FAILED";
            break;

        case MsgError.RECV_FAILED:
            msg = "RECV_FAILED";
            break;

        case MsgError.WCTP.WCTP_RESPONSE_FAILURE:
            msg = "WCTP_RESPONSE_FAILURE";
            break;

        case MsgError.WCTP.WCTP_XML_ERROR:
            msg = "WCTP_XML_ERROR";
            break;

        case MsgError.WCTP.WCTP_SOCK_IO_EXCEPTION:
            msg = "WCTP_SOCK_IO_EXCEPTION";
            break;

        case MsgError.WCTP.WCTP_SOCK_READ_TIMEOUT:
            msg = "WCTP_SOCK_READ_TIMEOUT";
            break;

        case MsgError.WCTP.WCTP_SOCK_CONNECT_TIMEOUT:
            msg = "WCTP_SOCK_CONNECT_TIMEOUT";
            break;

        case MsgError.WCTP.WCTP_SOCK_EXCEPTION:
            msg = "WCTP_SOCK_EXCEPTION";
            break;

        default:
            msg = "UNKNOWN";
            break;
        }

        return msg;
    }

    /**
     * The largest table: top-level codes, local MMS failures 1 to 8, the three response bands and
     * the five high-range local codes. getCode uses it for both MMS and EMAIL.
     */
    public static String getMmsCode(int code)
    {
        String msg = "UNKNOWN";

        switch (code)
        {
        case MsgError.OK:
            msg = "OK";
            break;

        case MsgError.SENT_TIMEOUT:
            msg = "SENT_TIMEOUT";
            break;

        case MsgError.RECV_TIMEOUT:
            msg = "RECV_TIMEOUT";
            break;

        case MsgError.SENT_FAILED:
            msg = "SENT_FAILED";
            break;

        case MsgError.RECV_FAILED:
            msg = "RECV_FAILED";
            break;

        case MsgError.MMS.UNSPECIFIED:
            msg = "UNSPECIFIED";
            break;

        case MsgError.MMS.INVALID_APN:
            msg = "INVALID_APN";
            break;

        case MsgError.MMS.UNABLE_CONNECT_MMS:
            msg = "UNABLE_CONNECT_MMS";
            break;

        case MsgError.MMS.HTTP_FAILURE:
            msg = "HTTP_FAILURE";
            break;

        case MsgError.MMS.IO_ERROR:
            msg = "IO_ERROR";
            break;

        case MsgError.MMS.RETRY:
            msg = "RETRY";
            break;

        case MsgError.MMS.CONFIGURATION_ERROR:
            msg = "CONFIGURATION_ERROR";
            break;

        case MsgError.MMS.NO_DATA_NETWORK:
            msg = "NO_DATA_NETWORK";
            break;

        // Both 128 and MsgError.OK yield "OK", so callers comparing names treat the two codes
        // alike.
        case MsgError.MMS.RESPONSE_OK:
            msg = "OK";
            break;

        case MsgError.MMS.RESPONSE_UNSPECIFIED:
            msg = "UNSPECIFIED";
            break;

        case MsgError.MMS.SERVICE_DENIED:
            msg = "SERVICE_DENIED";
            break;

        case MsgError.MMS.MESSAGE_FORMAT_CORRUPT:
            msg = "MESSAGE_FORMAT_CORRUPT";
            break;

        case MsgError.MMS.SENDING_ADDRESS_UNRESOLVED:
            msg = "SENDING_ADDRESS_UNRESOLVED";
            break;

        case MsgError.MMS.MESSAGE_NOT_FOUND:
            msg = "MESSAGE_NOT_FOUND";
            break;

        case MsgError.MMS.NETWORK_PROBLEM:
            msg = "NETWORK_PROBLEM";
            break;

        case MsgError.MMS.CONTENT_NOT_ACCEPTED:
            msg = "CONTENT_NOT_ACCEPTED";
            break;

        case MsgError.MMS.UNSUPPORTED_MESSAGE:
            msg = "UNSUPPORTED_MESSAGE";
            break;

        case MsgError.MMS.TRANSIENT_FAILURE:
            msg = "TRANSIENT_FAILURE";
            break;

        case MsgError.MMS.SENDNG_ADDRESS_UNRESOLVED:
            msg = "SENDNG_ADDRESS_UNRESOLVED";
            break;

        case MsgError.MMS.TRANSIENT_MESSAGE_NOT_FOUND:
            msg = "TRANSIENT_MESSAGE_NOT_FOUND";
            break;

        case MsgError.MMS.TRANSIENT_NETWORK_PROBLEM:
            msg = "TRANSIENT_NETWORK_PROBLEM";
            break;

        case MsgError.MMS.TRANSIENT_PARTIAL_SUCCESS:
            msg = "TRANSIENT_PARTIAL_SUCCESS";
            break;

        case MsgError.MMS.PERMANENT_FAILURE:
            msg = "PERMANENT_FAILURE";
            break;

        case MsgError.MMS.PERMANENT_SERVICE_DENIED:
            msg = "PERMANENT_SERVICE_DENIED";
            break;

        case MsgError.MMS.PERMANENT_MESSAGE_FORMAT_CORRUPT:
            msg = "PERMANENT_MESSAGE_FORMAT_CORRUPT";
            break;

        case MsgError.MMS.PERMANENT_SENDING_ADDRESS_UNRESOLVED:
            msg = "PERMANENT_SENDING_ADDRESS_UNRESOLVED";
            break;

        case MsgError.MMS.PERMANENT_MESSAGE_NOT_FOUND:
            msg = "PERMANENT_MESSAGE_NOT_FOUND";
            break;

        case MsgError.MMS.PERMANENT_CONTENT_NOT_ACCEPTED:
            msg = "PERMANENT_CONTENT_NOT_ACCEPTED";
            break;

        case MsgError.MMS.PERMANENT_REPLY_CHARGING_REQUEST_NOT_ACCEPTED:
            msg = "PERMANENT_REPLY_CHARGING_REQUEST_NOT_ACCEPTED";
            break;

        case MsgError.MMS.PERMANENT_REPLY_CHARGING_FORWARDING_DENIED:
            msg = "PERMANENT_REPLY_CHARGING_FORWARDING_DENIED";
            break;

        case MsgError.MMS.PERMANENT_REPLY_CHARGING_NOT_SUPPORTED:
            msg = "PERMANENT_REPLY_CHARGING_NOT_SUPPORTED";
            break;

        case MsgError.MMS.PERMANENT_ADDRESS_HIDING_NOT_SUPPORTED:
            msg = "PERMANENT_ADDRESS_HIDING_NOT_SUPPORTED";
            break;

        case MsgError.MMS.PERMANENT_LACK_OF_PREPAID:
            msg = "PERMANENT_LACK_OF_PREPAID";
            break;

        case MsgError.MMS.PERMANENT_END:
            msg = "PERMANENT_END";
            break;

        // The numbers of these high-range codes coincide with SNPP and WCTP codes. For an MMS or
        // EMAIL service, only the names in this table are returned.
        case MsgError.MMS.FILE_NOT_FOUND:
            msg = "FILE_NOT_FOUND";
            break;

        case MsgError.MMS.EMPTY_RESPONSE:
            msg = "EMPTY_RESPONSE";
            break;

        case MsgError.MMS.INVALID_RESPONSE:
            msg = "INVALID_RESPONSE";
            break;

        case MsgError.MMS.DLL_FAILED:
            msg = "DLL_FAILED";
            break;

        case MsgError.MMS.DLL_TIMEOUT:
            msg = "DLL_TIMEOUT";
            break;

        // Values inside a band that have no constant, such as 231 or 240, also end here and return
        // "UNKNOWN".
        default:
            msg = "UNKNOWN";
            break;
        }

        return msg;
    }
}
