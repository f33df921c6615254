/*
 * Collects WebRTC statistics as string key/value pairs in two tables, one for connection stats and
 * one for received-video stats, and turns them into derived numbers and a CSV fragment. Callers
 * fill the tables through addConnectionStat and addVideoRecvStat and can clear both with
 * resetStats. Getters substitute "0" when a key is absent, or "" for the transport type.
 */
package com.elvevia.datumandroid.tasks.result;

import java.util.Hashtable;

/**
 * Facilitates results processing for WebRTC tasks.
 */

public class WebRTCTaskResult extends BaseTaskResult {
    private String url;
    private Hashtable<String, String> connectionStat;
    private Hashtable<String, String> videoRecvStat;
    public WebRTCTaskResult() {
        super.setTaskCode(0);
        this.connectionStat = new Hashtable<>();
        this.videoRecvStat = new Hashtable<>();
    }
    public void setUrl(String url) {this.url = url;}
    public String getUrl() {return this.url;}
    public String getVideoRecvStatPacketsLost() {
        String tmp = this.videoRecvStat.get("packetsLost");
        return (tmp == null ? "0" : tmp);
    }
    public String getVideoRecvStatPacketsReceived() {
        String tmp = this.videoRecvStat.get("packetsReceived");
        return (tmp == null ? "0" : tmp);
    }
    /**
     * Gives lost packets as a percent of all packets seen: with 95 received and 5 lost, 5 * 100.0
     * / 100 gives 5.0. When both counts are zero or absent, the total-above-zero check skips the
     * division and the method returns 0.
     */
    public double getVideoRecvStatPacketLossPtg() {
        String sPacketsReceived = getVideoRecvStatPacketsReceived();
        String sPacketsLost = getVideoRecvStatPacketsLost();
        if ((sPacketsReceived.isEmpty() == false)&&(sPacketsLost.isEmpty() == false)) {
            long packetsReceived = Long.parseLong(sPacketsReceived);
            long packetsLost = Long.parseLong(sPacketsLost);
            long totalPackets = packetsReceived + packetsLost;
            if (totalPackets > 0) {
                return (packetsLost * 100.0 / (double) totalPackets);
            }
        }
        return 0;
    }
    public String getTransportType() {
        String tmp = this.connectionStat.get("TransportType");
        return (tmp == null ? "" : tmp);
    }
    public String getBytesReceived() {
        String tmp = this.connectionStat.get("bytesReceived");
        return (tmp == null ? "0" : tmp);
    }
    public void resetStats() {
        this.connectionStat.clear();
        this.videoRecvStat.clear();
    }
    public void addConnectionStat(String identifier, String value) {
        this.connectionStat.put(identifier, value);
    }
    public void addVideoRecvStat(String identifier, String value) {
        this.videoRecvStat.put(identifier, value);
    }
    /**
     * Fields follow a fixed order: result code, result message, transport type, bytes received,
     * packets received, packets lost. Absent stats are filled with the getters' defaults, so the
     * column count stays the same.
     */
    public String toCsvSubtask(String taskName) {
        return super.getQualifiedResultCode() + "," + super.getQualifiedResultMsg() + "," + getTransportType() + "," + getBytesReceived() + "," +
                getVideoRecvStatPacketsReceived() + "," + getVideoRecvStatPacketsLost();
    }
}
