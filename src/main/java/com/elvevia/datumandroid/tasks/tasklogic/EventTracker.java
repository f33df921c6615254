/*
 * Detects coverage events by comparing each reading passed to addReadings with the previous one.
 * An event is a throughput crossing from at or above the threshold to below it, a call leaving the
 * off-hook state, or service leaving the in-service state. Only the latest event of each kind is
 * kept until reset, and getCoverageEvents returns them. Service loss and recovery are also pushed
 * at once to registered listeners. The first reading after reset only sets the baseline.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import com.elvevia.datumandroid.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * This class tracks and detects events during testing, like
 * - call drop
 * - throughput drop
 *
 */
public class EventTracker {

    public static interface EventListener {

        public void onCoverageEvent(String eventType);
    }

    public static final String EVENT_CALL_DROP              = "ONHOOK";
    public static final String EVENT_UL_THROUGHPUT_DROP     = "UL_LOW_THROUGHPUT";
    public static final String EVENT_DL_THROUGHPUT_DROP     = "DL_LOW_THROUGHPUT";
    public static final String EVENT_SERVICE_DROP           = "NETWORK_LOSS";
    public static final String EVENT_SERVICE_RECOVERY_      = "NETWORK_RECOVERY";

    /**
     * Guarded by its own monitor. notifyListeners holds that monitor while calling back, so
     * another thread adding or removing a listener waits until every callback returns.
     */
    private ArrayList<EventListener> listeners = new ArrayList<EventListener>();

    public void addEventListener(EventListener listener) {

        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void removeEventListener(EventListener listener) {

        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private void notifyListeners(String eventType) {

        synchronized (listeners) {
            for (EventListener listener : listeners) {
                listener.onCoverageEvent(eventType);
            }
        }
    }

    private boolean tracking;

    private double uploadThroughput;
    private double downloadThroughput;
    private int callState;
    private int serviceState;

    private long lowThroughputThreshold;

    /**
     * Clearing tracking makes the next addReadings a baseline-only call, so no event is raised
     * against readings from before the reset. The threshold is compared directly with the
     * throughput values, so it shares their units.
     */
    public void reset(long threshold) {

        tracking = false;
        lowThroughputThreshold = threshold;
        eventUploadThroughput = eventDownloadThroughput = null;
        eventServiceState = eventCallState = null;
    }

    /*
     * record the low throughput event
     */
    private CoverageEvent eventUploadThroughput;
    private CoverageEvent eventDownloadThroughput;

    /*
     * record the ongoing call drop, service state events
     */
    private CoverageEvent eventCallState;
    private CoverageEvent eventServiceState;

    /**
     * A new event replaces any earlier one of the same kind. Example with threshold 500: readings
     * of 800 then 300 record an upload drop, and a further 200 records nothing because the
     * previous 300 was already below.
     */
    public void addReadings(long timestamp, double uplinkThroughput, double downlinkThroughput, int ringerState, int serviceState, double latitude, double longitude) {

        if (tracking) {
            if ((this.uploadThroughput >= lowThroughputThreshold) &&
                (uplinkThroughput < lowThroughputThreshold)) {
                eventUploadThroughput = new CoverageEvent(timestamp, EVENT_UL_THROUGHPUT_DROP, latitude, longitude);
            }
            if ((this.downloadThroughput >= lowThroughputThreshold) &&
                (downlinkThroughput < lowThroughputThreshold)) {
                eventDownloadThroughput = new CoverageEvent(timestamp, EVENT_DL_THROUGHPUT_DROP, latitude, longitude);
            }
            if ((this.callState == TelephonyManager.CALL_STATE_OFFHOOK) &&
                (ringerState != TelephonyManager.CALL_STATE_OFFHOOK)) {
                // ongoing call drop
                eventCallState = new CoverageEvent(timestamp, EVENT_CALL_DROP, latitude, longitude);
            }
            if ((this.serviceState == ServiceState.STATE_IN_SERVICE) &&
                (serviceState != ServiceState.STATE_IN_SERVICE)) {
                eventServiceState = new CoverageEvent(timestamp, EVENT_SERVICE_DROP, latitude, longitude);
                notifyListeners(EVENT_SERVICE_DROP);
            } else if ((this.serviceState != ServiceState.STATE_IN_SERVICE) &&
                       (serviceState == ServiceState.STATE_IN_SERVICE)) {
                // Recovery is only reported to listeners; it stores no event and leaves any
                // recorded service drop in place.
                notifyListeners(EVENT_SERVICE_RECOVERY_);
            }
        }

        // Saved whether or not tracking was on, so these values become the baseline for the next
        // call.
        this.uploadThroughput = uplinkThroughput;
        this.downloadThroughput = downlinkThroughput;
        this.callState = ringerState;
        this.serviceState = serviceState;
        tracking = true;
    }

    /**
     * Returns all four slots in the fixed order upload, download, call, service, with null slots
     * included, or null when none is set, so callers must skip null entries. It stamps the cycle
     * start onto each stored event, changing those objects.
     */
    public CoverageEvent[] getCoverageEvents(long cycleStartTime) {

        CoverageEvent[] events = {
            eventUploadThroughput, eventDownloadThroughput,
            eventCallState, eventServiceState
        };
        int num = 0;
        for (int i = 0; i < events.length; i++) {
            if (events[i] != null) {
                num++;
                events[i].setCycleStartTime(cycleStartTime);
            }
        }

        return (num > 0) ? events : null;
    }

    /**
     * helper class to hold the coverage event
     */
    public static class CoverageEvent implements Serializable {

        private long timestamp;
        private String eventType;
        private long cycleStartTime;
        private double latitude;
        private double longitude;

        public CoverageEvent(long ts, String type, double latitude, double longitude) {

            this.timestamp = ts;
            this.eventType = type;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public void setCycleStartTime(long cycleStartTime) {

            this.cycleStartTime = cycleStartTime;
        }

        public double getLatitude() {

            return latitude;
        }

        public double getLongitude() {

            return longitude;
        }

        /**
         * convert to short CSV format in the format of:
         * COVERAGE_EVENT,[EVENT_TYPE],[TIMESTAMP],[SECONDSFROMCYCLESTART]
         */
        public String toCsv(String taskType) {

            // Seconds from cycle start are (timestamp - cycleStartTime) / 1000.0, e.g. 125500 and
            // 120000 give 5.5 before formatting; without setCycleStartTime the start is 0.
            StringBuilder csv = new StringBuilder("COVERAGE_EVENT,");
            csv.append(eventType)
                .append(",").append(StringUtils.timestampToReadableString(timestamp))
                .append(",").append(StringUtils.formatDouble((timestamp - this.cycleStartTime) / 1000.0));

            return csv.toString();
        }

        public boolean isDownloadEvent() {

            // Only the download throughput drop returns true; upload, call and service events
            // return false.
            return EVENT_DL_THROUGHPUT_DROP.equals(eventType);
        }
    }
}
