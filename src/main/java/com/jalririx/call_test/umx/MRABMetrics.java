/*
 * Records one subscription's radio bearer and signal history across the phases of a call with a
 * data transfer. The phase setters keep the first bearer and timestamp seen for pre-call, in-call,
 * after-call and post-idle, while the after-data setter keeps both the first and the latest.
 * onBearerChange and onSignalStrengthChanged append every event to parallel lists and an RSSI
 * table. finalizeResults fills any phase left unset from the call times and the previous phase,
 * after which the getters, joined history strings and getAverageRssi supply export columns.
 */
package com.jalririx.call_test.umx;

import android.text.TextUtils;

import com.elvevia.datumandroid.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MRABMetrics {

    private String preCallBearer;
    private String inCallBearer;
    private String afterCallBearer;
    private String postIdleBearer;
    private String afterDataFirstBearer;
    private String afterDataLastBearer;
    private long preCallBearerTime;
    private long inCallBearerTime;
    private long afterCallBearerTime;
    private long postIdleBearerTime;
    private long afterDataFirstBearerTime;
    private long afterDataLastBearerTime;
    private String endOfTaskCellId;
    private long dataEndTime;
    /**
     * Parallel with bearerTimes: onBearerChange appends to both together, so index i of each list
     * describes the same change.
     */
    private List<String> bearerTypes;
    private List<Long> bearerTimes;

    /**
     * Kept in arrival order. getAverageRssi treats each value as holding until the next sample's
     * timestamp.
     */
    private ArrayList<RssiData> rssiTrackingTable;

    public MRABMetrics(int dummy) {
        rssiTrackingTable = new ArrayList<>();
        bearerTypes = new ArrayList<>();
        bearerTimes = new ArrayList<>();
    }

    public void onBearerChange(String bearer, long timestamp) {
        bearerTypes.add(bearer);
        bearerTimes.add(timestamp);
    }

    public void onSignalStrengthChanged(int dbm, long timestamp) {
        rssiTrackingTable.add(new RssiData(timestamp, dbm));
    }

    /**
     * The first call wins once it stores a positive time. A call with a timestamp of zero or less
     * leaves the slot open for a later one. The in-call, after-call and post-idle setters follow
     * the same rule.
     */
    public void setPreCallBearer(String bearer, long timestamp) {
        if (preCallBearerTime <= 0) {
            preCallBearer = bearer;
            preCallBearerTime = timestamp;
        }
    }

    public void setInCallBearer(String bearer, long timestamp) {
        if (inCallBearerTime <= 0) {
            inCallBearer = bearer;
            inCallBearerTime = timestamp;
        }
    }

    public void setAfterCallBearer(String bearer, long timestamp) {
        if (afterCallBearerTime <= 0) {
            afterCallBearer = bearer;
            afterCallBearerTime = timestamp;
        }
    }

    /**
     * Example: calls with LTE at t1, NR at t2 and LTE at t3 leave first = LTE at t1 and last = LTE
     * at t3.
     */
    public void setAfterDataBearer(String bearer, long timestamp) {
        // first bearer change after data
        if(afterDataFirstBearerTime <= 0) {
            afterDataFirstBearerTime = timestamp;
            afterDataFirstBearer = bearer;
        }

        // last bearer change after data, update with every change detected
        afterDataLastBearerTime = timestamp;
        afterDataLastBearer = bearer;
    }

    public void setPostIdleBearer(String bearer, long timestamp) {
        if (postIdleBearerTime <= 0) {
            postIdleBearer = bearer;
            postIdleBearerTime = timestamp;
        }
    }

    /**
     * Reference point for the two getTimeTo...Seconds methods.
     */
    public void setDataEndTime(long timestamp) {
        this.dataEndTime = timestamp;
    }

    public String getPreCallBearer() { return preCallBearer; }
    public String getInCallBearer() { return inCallBearer; }
    public String getAfterCallBearer() { return afterCallBearer; }
    public String getPostIdleBearer() { return postIdleBearer; }

    public long getPreCallBearerTime() { return preCallBearerTime; }
    public long getInCallBearerTime() { return inCallBearerTime; }
    public long getAfterCallBearerTime() { return afterCallBearerTime; }
    public long getPostIdleBearerTime() { return postIdleBearerTime; }

    public String getAfterDataFirstBearer() { return afterDataFirstBearer; }
    public String getAfterDataLastBearer() { return afterDataLastBearer; }
    public long getAfterDataFirstBearerTime() { return afterDataFirstBearerTime; }
    public long getAfterDataLastBearerTime() { return afterDataLastBearerTime; }

    /**
     * Empty unless a data end time is set and the first after-data change came later. For example,
     * an end of 10000 and a change at 12500 give "2.5" via String.valueOf.
     */
    public String getTimeToFirstBearerChangeAfterDataSeconds() {
        String value = "";
        if (dataEndTime > 0 && afterDataFirstBearerTime > dataEndTime) {
            value = String.valueOf((afterDataFirstBearerTime - dataEndTime) / 1000.0);
        }
        return value;
    }

    public String getTimeToLastBearerChangeAfterDataSeconds() {
        String value = "";
        if (dataEndTime > 0 && afterDataLastBearerTime > dataEndTime) {
            value = String.valueOf((afterDataLastBearerTime - dataEndTime) / 1000.0);
        }
        return value;
    }

    public void setEndOfTaskCellId(String cellId) { this.endOfTaskCellId = cellId; }
    public String getEndOfTaskCellId() { return endOfTaskCellId; }

    /**
     * Pipe-separated in arrival order, and empty when no change was recorded.
     */
    public String joinBearerTypes() { return TextUtils.join("|", bearerTypes); }

    /**
     * Uses the same order as joinBearerTypes, so the two strings line up entry by entry.
     */
    public String joinBearerTimes() {
        List<String> bearerTimesReadable = new ArrayList<>();
        for (Long timestamp : bearerTimes)
            bearerTimesReadable.add(StringUtils.timestampToReadableString(timestamp));
        return TextUtils.join("|", bearerTimesReadable);
    }

    /**
     * Time-weighted average over the 5000 ms before deviceCallEndTime. Each sample holds until the
     * next one, and the last holds until the call end. Example: with an end of 20000 and samples
     * of -80 at 10000 and -90 at 17000, the sum is -80 over 15000..17000 plus -90 over
     * 17000..20000, giving -430000 / 5000 = -86.0.
     */
    public double getAverageRssi(long deviceCallEndTime) {

        //last 5 seconds of call
        long lookbackTimestamp = deviceCallEndTime - 5000;
        long startTimeFullSpan = 0;
        long endTimeFullSpan = 0;
        long rssiFullSpan = 0;

        int count = rssiTrackingTable.size();
        if(count > 0) {
            for (int i = 0; i < count; i++) {

                RssiData rssiData = rssiTrackingTable.get(i);
                RssiData rssiDataNext;
                // The last sample gets a synthetic successor at the call end, so it counts up to
                // that moment.
                if (i < count - 1) { rssiDataNext = rssiTrackingTable.get(i + 1); } else { rssiDataNext = new RssiData(deviceCallEndTime, rssiData.rssi); }

                // Samples at or after the call end fall through both branches and add nothing.
                if(rssiData.timestamp < lookbackTimestamp)
                {
                    // sample starts before the lookback window but lasts into it
                    if(rssiDataNext.timestamp > lookbackTimestamp) {
                        startTimeFullSpan = lookbackTimestamp;
                        endTimeFullSpan = (rssiDataNext.timestamp > deviceCallEndTime) ? deviceCallEndTime : rssiDataNext.timestamp;
                        rssiFullSpan += (rssiData.rssi * (endTimeFullSpan - startTimeFullSpan));
                    }
                }
                else if (rssiData.timestamp >=  lookbackTimestamp && rssiData.timestamp < deviceCallEndTime)
                {
                    // Only the earliest in-window sample sets the start. The start stays at the
                    // lookback time if a sample straddling the window edge already set it.
                    if(startTimeFullSpan <= 0) { startTimeFullSpan = rssiData.timestamp; }
                    endTimeFullSpan  = (rssiDataNext.timestamp > deviceCallEndTime) ? deviceCallEndTime : rssiDataNext.timestamp;
                    rssiFullSpan += (rssiData.rssi * (endTimeFullSpan - rssiData.timestamp));
                }
            }

            // Divides by the covered span rather than the full five seconds, so a partly covered
            // window averages over the covered part only. When nothing is covered, the method
            // returns 0.
            if(endTimeFullSpan > startTimeFullSpan && startTimeFullSpan> 0) {
                return((double) rssiFullSpan/(endTimeFullSpan - startTimeFullSpan));
            }
        }
        return 0;
    }

    private class RssiData {
        public long timestamp;
        public int rssi;
        protected RssiData(long timestamp, int rssi)
        {
            this.timestamp = timestamp;
            this.rssi = rssi;
        }
    }

    /**
     * Fallback chain for unset values: the pre-call bearer becomes Unknown, in-call copies
     * pre-call, after-call copies in-call, post-idle and the first after-data bearer copy
     * after-call, and the last after-data bearer copies the first. Missing phase times take the
     * connecting, active and end times and sysTimeNtp. If only a pre-call bearer of LTE was seen,
     * every bearer column becomes LTE. After-data times get no default.
     */
    public void finalizeResults(long sysTimeNtp, long deviceCallConnectingTime, long deviceCallActiveTime, long deviceCallEndTime) {
        if(preCallBearer == null) {
            preCallBearer = "Unknown";
        }

        if (preCallBearerTime <= 0) {
            preCallBearerTime = deviceCallConnectingTime;
        }

        if (inCallBearerTime <= 0) {
            inCallBearerTime = deviceCallActiveTime;
        }

        if (inCallBearer == null) {
            inCallBearer = preCallBearer;
        }

        if (afterCallBearerTime <= 0) {
            afterCallBearerTime = deviceCallEndTime;
        }

        if (afterCallBearer == null) {
            afterCallBearer = inCallBearer;
        }


        if (postIdleBearerTime <= 0) {
            postIdleBearerTime = sysTimeNtp;
        }

        if (postIdleBearer == null) {
            postIdleBearer = afterCallBearer;
        }

        if(afterDataFirstBearer == null) {
            afterDataFirstBearer = afterCallBearer;
        }

        if(afterDataLastBearer == null) {
            afterDataLastBearer = afterDataFirstBearer;
        }
    }
}
