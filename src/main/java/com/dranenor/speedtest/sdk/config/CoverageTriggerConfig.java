package com.dranenor.speedtest.sdk.config;

import java.util.ArrayList;

/* This class is used to share the CoverageTriggerConfig record with the Native Layer: the coverage
 * trigger of a server config (ServerTriggerCoverage), which AndroidCaptureDeviceTask.onConfigUpdate
 * applies to the background report config */
public final class CoverageTriggerConfig {

    /**
     * Fields are package-private and final, set once by the constructor and never changed.
     */
    final long mReportCollectionServiceIntervalMs;

    final long mReportSubmitServiceIntervalMs;

    final long mReportSubmitServiceKeepAliveMs;

    final long mReportCollectionServiceKeepAliveMs;

    final long mMaxSampleFrequencyMs;

    final long mMaxLocationAgeMs;

    final long mMinSampleDistance;

    final long mLocationRequestTimeoutMs;

    final long mLocationRequestPriority;

    final long mMaxSampleAgeMs;

    final long mMaxLocationAgeTimerMs;

    /**
     * Holds the list it was given, and getEnabledTriggers returns that same list, so changes made
     * through either show in the other.
     */
    final ArrayList<String> mEnabledTriggers;

    /**
     * Twelve positional arguments, eleven of them long. Swapping two longs still compiles but
     * silently mixes up their values, so callers must keep this order.
     */
    public CoverageTriggerConfig(long mReportCollectionServiceIntervalMs, long mReportSubmitServiceIntervalMs,
            long mReportSubmitServiceKeepAliveMs, long mReportCollectionServiceKeepAliveMs,
            long mMaxSampleFrequencyMs, long mMaxLocationAgeMs, long mMinSampleDistance,
            long mLocationRequestTimeoutMs, long mLocationRequestPriority, long mMaxSampleAgeMs,
            long mMaxLocationAgeTimerMs, ArrayList<String> mEnabledTriggers) {
        this.mReportCollectionServiceIntervalMs = mReportCollectionServiceIntervalMs;
        this.mReportSubmitServiceIntervalMs = mReportSubmitServiceIntervalMs;
        this.mReportSubmitServiceKeepAliveMs = mReportSubmitServiceKeepAliveMs;
        this.mReportCollectionServiceKeepAliveMs = mReportCollectionServiceKeepAliveMs;
        this.mMaxSampleFrequencyMs = mMaxSampleFrequencyMs;
        this.mMaxLocationAgeMs = mMaxLocationAgeMs;
        this.mMinSampleDistance = mMinSampleDistance;
        this.mLocationRequestTimeoutMs = mLocationRequestTimeoutMs;
        this.mLocationRequestPriority = mLocationRequestPriority;
        this.mMaxSampleAgeMs = mMaxSampleAgeMs;
        this.mMaxLocationAgeTimerMs = mMaxLocationAgeTimerMs;
        this.mEnabledTriggers = mEnabledTriggers;
    }

    /**
     * Each getter returns its field unchanged; the Ms fields are in milliseconds, as their names
     * state.
     */
    public long getReportCollectionServiceIntervalMs() {
        return mReportCollectionServiceIntervalMs;
    }

    public long getReportSubmitServiceIntervalMs() {
        return mReportSubmitServiceIntervalMs;
    }

    public long getReportSubmitServiceKeepAliveMs() {
        return mReportSubmitServiceKeepAliveMs;
    }

    public long getReportCollectionServiceKeepAliveMs() {
        return mReportCollectionServiceKeepAliveMs;
    }

    public long getMaxSampleFrequencyMs() {
        return mMaxSampleFrequencyMs;
    }

    public long getMaxLocationAgeMs() {
        return mMaxLocationAgeMs;
    }

    public long getMinSampleDistance() {
        return mMinSampleDistance;
    }

    public long getLocationRequestTimeoutMs() {
        return mLocationRequestTimeoutMs;
    }

    public long getLocationRequestPriority() {
        return mLocationRequestPriority;
    }

    public long getMaxSampleAgeMs() {
        return mMaxSampleAgeMs;
    }

    public long getMaxLocationAgeTimerMs() {
        return mMaxLocationAgeTimerMs;
    }

    public ArrayList<String> getEnabledTriggers() {
        return mEnabledTriggers;
    }
}
