/*
 * Holds the sending-leg (from*) and receiving-leg (to*) details of one test message, identified by
 * uuid, and renders them as text. The constructor's init() gives every field except uuid a
 * placeholder value, so fields that are never set still print something. toString() builds a
 * multi-line form and getOutput() a single comma-separated line prefixed with "R:". Both turn type
 * codes into names with getTypeStr() and error codes into strings with MsgError.getCode, using the
 * SMS table only when that leg's type is SMS. Most setters store their argument as given; the
 * address, fromMmsc and content setters first reformat, filter or escape it.
 */
package com.jalririx.message_test;

import com.jalririx.ts.core.utils.NetworkUtils;

import java.util.Locale;

public class MsgReport {
    /**
     * Type codes stored in fromType and toType; getTypeStr() maps each to its name and any other
     * int to "UNKNOWN".
     */
    public static final int NONE     = 0;
    public static final int SMS      = 1;
    public static final int MMS      = 2;
    public static final int MMS_DLL  = 3;
    public static final int EMAIL    = 4;
    public static final int SNPP     = 5;
    public static final int WCTP     = 6;

    /**
     * init() does not set uuid, so it stays null until setUuid is called, and String.format then
     * prints it as "null" in both outputs.
     */
    private String uuid;

    private int fromType;              // value of SMS, MMS, DLL
    private int fromErrorCode;         // error code from local messaging API
    private int fromRespErrorCode;     // error code from MMSC response
    private int fromFileSize;          // MMS file size
    private long fromTimestampMs;      // system time ms when MMS send is done
    private long fromSentTimestampMs;  // system time ms when MMS is committed to be sent out
    private String fromCarrier;        // carrier name
    private String fromAddress;        // phone number of outgoing message
    private String fromNetwork;        // UTRAN, EUTRAN, GERAN, CDMA
    private String fromMmsc;           // MMSC API for MMS that report to MMSC
    private int fromPending;           // pending number of messages before send

    private int toType;
    private int toErrorCode;
    /**
     * Rendered through the MMS error table in both outputs, whatever toType holds.
     */
    private int toDllErrorCode;
    private int toFileSize;            // MMS file size
    private long toTimestampMs;        // system time ms when MMS receive is done
    private long toDllTimestampMs;     // system time ms when MMS download is done
    private String toCarrier;
    private String toAddress;
    private String toNetwork;
    private int toPending;

    /**
     * These flags only choose the direction label in toString(): toRemote wins when both are true,
     * and with both false the label is "Loopback".
     */
    private boolean fromRemote;
    private boolean toRemote;

    private boolean isReported;        // is this message_log already reported to MMSC?

    /**
     * Holds the escaped form produced by setMsgContent, not the raw text.
     */
    private String msgContent;         // pass out message content to client


    public MsgReport() {
        init();
    }


    @Override
    public String toString() {
        // Any fromType other than SMS, NONE included, is looked up in the MMS table, and the
        // response code is always looked up as MMS.
        String fromErrorStr = fromType == SMS? MsgError.getCode(SMS,fromErrorCode):MsgError.getCode(MMS,fromErrorCode);
        String fromRespStr  = MsgError.getCode(MMS,fromRespErrorCode);

        String toErrorStr = toType == SMS? MsgError.getCode(SMS,toErrorCode):MsgError.getCode(MMS,toErrorCode);
        String toDllStr = MsgError.getCode(MMS,toDllErrorCode);

        // Example: toRemote false and fromRemote true give "From Remote" in the first bracketed
        // row; the two later rows list the sending and receiving legs in the same field order.
        return String.format(Locale.US, "MsgReport {\n" +
                "   [%s] [%s] [%s] [%s]\n" +
                "   [%s,%s,%s,%s,%s,%s,%d,%d,%d,%d]\n" +
                "   [%s,%s,%s,%s,%s,%s,%d,%d,%d,%d] }",

                uuid, fromMmsc, isToRemote() ? "To Remote" :isFromRemote()?"From Remote":"Loopback", msgContent,

                getTypeStr(fromType), fromAddress, fromCarrier, fromNetwork,
                fromErrorStr, fromRespStr, fromTimestampMs, fromSentTimestampMs, fromFileSize, fromPending,

                getTypeStr(toType), toAddress, toCarrier, toNetwork,
                toErrorStr, toDllStr, toTimestampMs, toDllTimestampMs, toFileSize, toPending);
    }

    /**
     * Emits 23 comma-separated values after "R:", in the order given in the comment below.
     * msgContent comes last and has its commas escaped by setMsgContent, so the content itself
     * adds no separators.
     */
    public String getOutput() {
        String fromErrorStr = fromType == SMS? MsgError.getCode(SMS,fromErrorCode):MsgError.getCode(MMS,fromErrorCode);
        String fromRespStr  = MsgError.getCode(MMS,fromRespErrorCode);

        String toErrorStr = toType == SMS? MsgError.getCode(SMS,toErrorCode):MsgError.getCode(MMS,toErrorCode);
        String toDllStr = MsgError.getCode(MMS,toDllErrorCode);

        // [ID] [send type] [final err] [resp err] [from file sz] [local ts] [send ts] [from carrier] [from addr] [from net] [from mmsc] [from queue #] [recv type] [recv err] [dll err] [to file sz] [local ts] [dll ts] [to carrier] [to addr] [to net] [to queue #] [msg content]
        return String.format(Locale.US, 
"R:%s,%s,%s,%s,%d,%d,%d,%s,%s,%s,%s,%d,%s,%s,%s,%d,%d,%d,%s,%s,%s,%d,%s",

                uuid, getTypeStr(fromType), fromErrorStr, fromRespStr, fromFileSize, fromTimestampMs, fromSentTimestampMs, fromCarrier, fromAddress, fromNetwork, fromMmsc, fromPending,
                getTypeStr(toType), toErrorStr, toDllStr, toFileSize, toTimestampMs, toDllTimestampMs, toCarrier, toAddress, toNetwork, toPending, msgContent);
    }

    /**
     * Defaults: error codes Integer.MAX_VALUE, sizes and timestamps -1, pending counts 0, text
     * fields "none", both remote flags and isReported false. Only the constructor calls it.
     */
    private void init() {
        fromType = NONE;
        fromErrorCode = Integer.MAX_VALUE;
        fromRespErrorCode = Integer.MAX_VALUE;
        fromCarrier = "none";
        fromAddress = "none";
        fromNetwork = "none";
        fromFileSize = -1;
        fromTimestampMs = -1;
        fromSentTimestampMs = -1;
        fromPending = 0;

        toType = NONE;
        toErrorCode = Integer.MAX_VALUE;
        toDllErrorCode = Integer.MAX_VALUE;
        toCarrier = "none";
        toAddress = "none";
        toNetwork = "none";
        toFileSize = -1;
        toTimestampMs = -1;
        toDllTimestampMs = -1;
        toPending = 0;

        // Kept when setFromMmsc receives null, so a null MMSC never replaces it.
        fromMmsc = "default";

        toRemote = false;
        fromRemote = false;

        isReported = false;

        // Empty rather than null, so both outputs show nothing for content when no content was
        // set.
        msgContent = "";
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getFromErrorCode() {
        return fromErrorCode;
    }

    public void setFromErrorCode(int fromErrorCode) {
        this.fromErrorCode = fromErrorCode;
    }

    public int getFromRespErrorCode() {
        return fromRespErrorCode;
    }

    public void setFromRespErrorCode(int fromRespErrorCode) {
        this.fromRespErrorCode = fromRespErrorCode;
    }

    public int getFromFileSize() { return fromFileSize; }

    public void setFromFileSize(int fromFileSize) { this.fromFileSize = fromFileSize; }

    public long getFromTimestampMs() {
        return fromTimestampMs;
    }

    public void setFromTimestampMs(long fromTimestampMs) {
        this.fromTimestampMs = fromTimestampMs;
    }

    public long getFromSentTimestampMs() {
        return fromSentTimestampMs;
    }

    public void setFromSentTimestampMs(long fromSentTimestampMs) {
        this.fromSentTimestampMs = fromSentTimestampMs;
    }

    public String getFromCarrier() {
        return fromCarrier;
    }

    public void setFromCarrier(String fromCarrier) {
        this.fromCarrier = fromCarrier;
    }

    public String getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(String fromAddress) {
        // Stores the result of NetworkUtils.fmtMdn rather than the raw argument, so getFromAddress
        // returns the formatted form.
        this.fromAddress = NetworkUtils.fmtMdn(fromAddress);
    }

    public String getFromNetwork() {
        return fromNetwork;
    }

    public void setFromNetwork(String fromNetwork) {
        this.fromNetwork = fromNetwork;
    }

    public String getFromMmsc() { return fromMmsc; }

    public void setFromMmsc(String fromMmsc) {
        // A null argument is ignored and the previous value, "default" after init(), is kept.
        if (fromMmsc == null) return;

        this.fromMmsc = fromMmsc;
    }

    public int getFromPending() {
        return fromPending;
    }

    public void setFromPending(int fromPending) {
        this.fromPending = fromPending;
    }

    public int getToType() {
        return toType;
    }

    public void setToType(int toType) {
        this.toType = toType;
    }

    public int getToErrorCode() {
        return toErrorCode;
    }

    public void setToErrorCode(int toErrorCode) {
        this.toErrorCode = toErrorCode;
    }

    public int getToDllErrorCode() {
        return toDllErrorCode;
    }

    public void setToDllErrorCode(int toDllErrorCode) {
        this.toDllErrorCode = toDllErrorCode;
    }

    public int getToFileSize() {
        return toFileSize;
    }

    public void setToFileSize(int toFileSize) {
        this.toFileSize = toFileSize;
    }

    public long getToTimestampMs() {
        return toTimestampMs;
    }

    public void setToTimestampMs(long toTimestampMs) {
        this.toTimestampMs = toTimestampMs;
    }

    public long getToDllTimestampMs() {
        return toDllTimestampMs;
    }

    public void setToDllTimestampMs(long toDllTimestampMs) {
        this.toDllTimestampMs = toDllTimestampMs;
    }

    public String getToCarrier() {
        return toCarrier;
    }

    public void setToCarrier(String toCarrier) {
        this.toCarrier = toCarrier;
    }

    public String getToAddress() {
        return toAddress;
    }

    public void setToAddress(String toAddress) {
        // Like setFromAddress, stores the result of NetworkUtils.fmtMdn, not the raw argument.
        this.toAddress = NetworkUtils.fmtMdn(toAddress);
    }

    public String getToNetwork() {
        return toNetwork;
    }

    public void setToNetwork(String toNetwork) {
        this.toNetwork = toNetwork;
    }

    public int getToPending() {
        return toPending;
    }

    public void setToPending(int toPending) {
        this.toPending = toPending;
    }

    public boolean isToRemote() { return toRemote; }

    public void setToRemote(boolean toRemote) { this.toRemote = toRemote; }

    public boolean isFromRemote() { return fromRemote; }

    public void setFromRemote(boolean fromRemote) { this.fromRemote = fromRemote; }

    public boolean isReported() { return isReported; }

    public void setReported(boolean reported) { isReported = reported; }

    /**
     * content must not be null, because replaceAll is called on it. Each comma becomes %2C and
     * each CR or LF becomes a space; for example "a,b\r\nc" becomes "a%2Cb  c" with two spaces.
     */
    public void setMsgContent(String content) {
        // replace comma to avoid csv output error
        msgContent = content.replaceAll(",", "%2C")
                .replaceAll("\r|\n", " ");
    }

    public String getMsgContent() {
        return msgContent;
    }

    /**
     * Used by both output methods; codes outside NONE..WCTP give "UNKNOWN" instead of failing.
     */
    public static String getTypeStr(int type) {
        switch (type) {
            case NONE:
                return "NONE";
            case SMS:
                return "SMS";
            case MMS:
                return "MMS";
            case MMS_DLL:
                return "MMS_DLL";
            case EMAIL:
                return "EMAIL";
            case SNPP:
                return "SNPP";
            case WCTP:
                return "WCTP";
            default:
                return "UNKNOWN";
        }
    }
}
