/*
 * Extracts command metadata from a Firebase data payload into a header object. readHeader is the
 * only way to build one, since the constructor is private, and it returns null when required keys
 * are missing. The fields keep the payload strings, with the command lowercased, and toString
 * renders them as JSON.
 */
package com.elvevia.datumandroid.firebase;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

public class FirebaseMessageHeader {
    private String originTopic;
    private String requestId;
    private String cmd;

    private String timeSent;

    // Optional
    private String timeExpires;

    // Optional
    private String[] deviceList;

    private FirebaseMessageHeader(String topic, String requestId, String cmd, String timeSent, String timeExpires, String[] deviceList) {
        this.originTopic = topic;
        this.requestId = requestId;
        // cmd is lowercased so that callers see one case, for example "Ping" is stored as "ping".
        // It must not be null here, which readHeader guarantees.
        this.cmd = cmd.toLowerCase();
        this.timeSent = timeSent;
        this.timeExpires = timeExpires;
        this.deviceList = deviceList;
    }

    /**
     * Attempts to read the header fields from the data payload of the data message
     *
     * @param remoteMessage the message containing the data payload
     * @return FirebaseMessageHeader if originTopic, requestId, cmd and timeSent are present, null otherwise
     */
    public static FirebaseMessageHeader readHeader(RemoteMessage remoteMessage) {

        Map<String, String> dataMap = remoteMessage.getData();
        if (dataMap == null) {
            return null;
        }

        String originTopic = dataMap.get("originTopic");
        String requestId = dataMap.get("requestId");
        String cmd = dataMap.get("cmd");
        String timeSent = dataMap.get("timeSent");
        String timeExpires = dataMap.get("timeExpires");

        // The optional deviceList is comma separated and each entry is trimmed, so "a, b" gives
        // ["a","b"]. String.split drops trailing empty entries, so "a,b," also gives two entries.
        String deviceListValue = dataMap.get("deviceList");
        String[] deviceList = null;
        if (deviceListValue != null) {
            try {
                deviceList = deviceListValue.split(",");
                for (int i = 0; i < deviceList.length; i++) {
                    deviceList[i] = deviceList[i].trim();
                }
            } catch (Exception e) {
                // ignore
            }
        }

        // timeSent is only checked for null, so a blank value passes, while the other three keys
        // must be non-blank. timeExpires and deviceList may be absent.
        if (originTopic == null || originTopic.trim().length() == 0 ||
                requestId == null || requestId.trim().length() == 0 ||
                cmd == null || cmd.trim().length() == 0 ||
                timeSent == null) {

            return null;
        }

        // Only originTopic, requestId and cmd are trimmed; timeSent and timeExpires are kept as
        // received.
        return new FirebaseMessageHeader(originTopic.trim(), requestId.trim(), cmd.trim(), timeSent, timeExpires, deviceList);
    }

    public String getOriginTopic() {
        return originTopic;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getCmd() {
        return cmd;
    }

    public String getTimeSent() {
        return timeSent;
    }

    public String getTimeExpires() {
        return timeExpires;
    }

    @Override
    public String toString() {
        // GSON serializes this simple object and deals with nulls.
        return new Gson().toJson(this);
    }

    public String[] getDeviceList() {
        return deviceList;
    }
}
