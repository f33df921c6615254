package com.dranenor.speedtestengine.reporting.bgreports;

import com.dranenor.speedtestengine.reporting.bgreports.policy.LocationRequester;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * The settings of background reports: whether they run, how often the two jobs (the background
 * report job and the network connect, i.e. upload, job) run and stay alive, the triggers that may
 * start a report, and the location policy a report must pass (sample frequency, location age,
 * distance, wait time, source priority).
 *
 * Its users name several values in more than one way (the stored settings in ReportConfigStore,
 * the server's coverage config in AndroidCaptureDeviceTask, the policy in
 * DefaultPolicyLocationSource); each value is one field here, read and written under each name.
 * Times are in milliseconds.
 */
public class BgReportConfig extends LocationRequester.PolicyConfigBase {
    /** Location priority constants of LocationProvider: balanced power and accuracy. */
    private static final int BALANCED_PRIORITY = 102;

    /**
     * This one switch is read as isFeatureEnabled, isEnabled and isActive, and written by
     * setFeatureEnabled and setEnabled.
     */
    private boolean featureEnabled = true;
    private boolean backgroundEnabled = true;
    private boolean enabledByDefault = false;
    /**
     * Both job intervals default to 15 minutes, the platform's minimum period, so the scheduler's
     * raise to the minimum leaves them unchanged.
     */
    private long intervalMillis = TimeUnit.MINUTES.toMillis(15);
    private long keepAliveMillis = TimeUnit.SECONDS.toMillis(30);
    private long networkConnectIntervalMillis = TimeUnit.MINUTES.toMillis(15);
    private long networkConnectKeepAliveMillis = TimeUnit.SECONDS.toMillis(30);
    private boolean networkConnectLegacyBehaviorEnabled = false;
    /**
     * The trigger set is final and owned by this config. copy and getEnabledTriggers copy its
     * contents rather than share it.
     */
    private final Set<String> enabledTriggers = new HashSet<>();
    private String configTag;
    private long maxSampleFrequency = TimeUnit.MINUTES.toMillis(15);
    private long maxLocationAge = TimeUnit.MINUTES.toMillis(5);
    private float minSampleDistance = 100f;
    private long locationUpdateTimeout = TimeUnit.SECONDS.toMillis(30);
    private int locationSourcePriority = BALANCED_PRIORITY;
    private long closeSampleTimeOverride = TimeUnit.HOURS.toMillis(1);
    private long maxLocationAgeTimerMillis = TimeUnit.MINUTES.toMillis(5);
    private long maxSampleAgeMs = TimeUnit.MINUTES.toMillis(5);
    /**
     * 0 means no start time was set.
     */
    private long startTime = 0L;

    /**
     * The built-in defaults: reports on, the timer the only trigger.
     */
    public static BgReportConfig newDefault() {
        // A plain constructor leaves the trigger set empty; only this factory adds "timer".
        BgReportConfig config = new BgReportConfig();
        config.enabledTriggers.add("timer");
        return config;
    }

    public static BgReportConfig create() {
        return newDefault();
    }

    /**
     * Every field must be listed here. A field left out silently reverts to its default in the
     * copy. The trigger set is copied, so later trigger changes on either config do not reach the
     * other.
     */
    public BgReportConfig copy() {
        BgReportConfig c = new BgReportConfig();
        c.featureEnabled = featureEnabled;
        c.backgroundEnabled = backgroundEnabled;
        c.enabledByDefault = enabledByDefault;
        c.intervalMillis = intervalMillis;
        c.keepAliveMillis = keepAliveMillis;
        c.networkConnectIntervalMillis = networkConnectIntervalMillis;
        c.networkConnectKeepAliveMillis = networkConnectKeepAliveMillis;
        c.networkConnectLegacyBehaviorEnabled = networkConnectLegacyBehaviorEnabled;
        c.enabledTriggers.addAll(enabledTriggers);
        c.configTag = configTag;
        c.maxSampleFrequency = maxSampleFrequency;
        c.maxLocationAge = maxLocationAge;
        c.minSampleDistance = minSampleDistance;
        c.locationUpdateTimeout = locationUpdateTimeout;
        c.locationSourcePriority = locationSourcePriority;
        c.closeSampleTimeOverride = closeSampleTimeOverride;
        c.maxLocationAgeTimerMillis = maxLocationAgeTimerMillis;
        c.maxSampleAgeMs = maxSampleAgeMs;
        c.startTime = startTime;
        return c;
    }

    /**
     * Ends a batch of changes. The values are live as soon as they are set, so nothing is left to
     * apply; the caller hands the config on (BGReportManager.applyReport) to have it saved.
     */
    public void commit() {
    }

    // Switches

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }

    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }

    public boolean isEnabled() {
        return featureEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.featureEnabled = enabled;
    }

    public boolean isBackgroundEnabled() {
        return backgroundEnabled;
    }

    public void setBackgroundEnabled(boolean backgroundEnabled) {
        this.backgroundEnabled = backgroundEnabled;
    }

    /**
     * Reports are on in this config.
     */
    public boolean isActive() {
        return featureEnabled;
    }

    /**
     * Background (untriggered) reports are held back; only a "timer" trigger then still gets the
     * report to the connect job.
     */
    public boolean isSuppressed() {
        // Suppression is the inverse of backgroundEnabled; there is no separate field.
        return !backgroundEnabled;
    }

    public boolean isEnabledByDefault() {
        return enabledByDefault;
    }

    public void setEnabledByDefault(boolean enabledByDefault) {
        this.enabledByDefault = enabledByDefault;
    }

    // The background report job

    public long getIntervalMillis() {
        return intervalMillis;
    }

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public long getReportCollectionServiceIntervalMs() {
        return intervalMillis;
    }

    public void setReportCollectionServiceIntervalMs(long intervalMs) {
        this.intervalMillis = intervalMs;
    }

    public long getKeepAliveMillis() {
        return keepAliveMillis;
    }

    public void setKeepAliveMillis(long keepAliveMillis) {
        this.keepAliveMillis = keepAliveMillis;
    }

    public long getReportCollectionServiceKeepAliveMs() {
        return keepAliveMillis;
    }

    public void setReportCollectionServiceKeepAliveMs(long keepAliveMs) {
        this.keepAliveMillis = keepAliveMs;
    }

    /**
     * Same field as getKeepAliveMillis and getReportCollectionServiceKeepAliveMs.
     */
    public long backgroundKeepAlive() {
        return keepAliveMillis;
    }

    // The network connect (upload) job

    public long getNetworkConnectIntervalMillis() {
        return networkConnectIntervalMillis;
    }

    public void setNetworkConnectIntervalMillis(long intervalMillis) {
        this.networkConnectIntervalMillis = intervalMillis;
    }

    public long getReportSubmitServiceIntervalMs() {
        return networkConnectIntervalMillis;
    }

    public void setReportSubmitServiceIntervalMs(long intervalMs) {
        this.networkConnectIntervalMillis = intervalMs;
    }

    public long getNetworkConnectKeepAliveMillis() {
        return networkConnectKeepAliveMillis;
    }

    public void setNetworkConnectKeepAliveMillis(long keepAliveMillis) {
        this.networkConnectKeepAliveMillis = keepAliveMillis;
    }

    public long getReportSubmitServiceKeepAliveMs() {
        return networkConnectKeepAliveMillis;
    }

    public void setReportSubmitServiceKeepAliveMs(long keepAliveMs) {
        this.networkConnectKeepAliveMillis = keepAliveMs;
    }

    /**
     * Same field as getNetworkConnectKeepAliveMillis and getReportSubmitServiceKeepAliveMs.
     */
    public long uploadKeepAlive() {
        return networkConnectKeepAliveMillis;
    }

    public boolean isNetworkConnectLegacyBehaviorEnabled() {
        return networkConnectLegacyBehaviorEnabled;
    }

    public void setNetworkConnectLegacyBehaviorEnabled(boolean enabled) {
        this.networkConnectLegacyBehaviorEnabled = enabled;
    }

    // Triggers

    public Set<String> getEnabledTriggers() {
        // A fresh set each call, so changes to it do not reach this config; use setTriggerEnabled
        // or clearTriggers instead.
        return new HashSet<>(enabledTriggers);
    }

    public void clearTriggers() {
        enabledTriggers.clear();
    }

    /**
     * The triggers form a set: enabling a trigger twice keeps one entry, and disabling one that is
     * absent does nothing.
     */
    public void setTriggerEnabled(String trigger, boolean enabled) {
        if (enabled) {
            enabledTriggers.add(trigger);
        } else {
            enabledTriggers.remove(trigger);
        }
    }

    public void enableTrigger(String trigger, boolean enabled) {
        setTriggerEnabled(trigger, enabled);
    }

    public boolean isTriggerEnabled(String trigger) {
        return enabledTriggers.contains(trigger);
    }

    public boolean isTriggeredBy(String trigger) {
        return isTriggerEnabled(trigger);
    }

    public String getConfigTag() {
        return configTag;
    }

    public void setConfigTag(String configTag) {
        this.configTag = configTag;
    }

    /**
     * When the report was started, in wall-clock milliseconds; 0 when not set.
     */
    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    // The location policy

    /**
     * The least time between two reports.
     */
    public long getMaxSampleFrequency() {
        return maxSampleFrequency;
    }

    public void setMaxSampleFrequency(long maxSampleFrequency) {
        this.maxSampleFrequency = maxSampleFrequency;
    }

    public long getMaxSampleFrequencyMs() {
        return maxSampleFrequency;
    }

    public void setMaxSampleFrequencyMs(long maxSampleFrequencyMs) {
        this.maxSampleFrequency = maxSampleFrequencyMs;
    }

    public long getSampleFrequencyMillis() {
        return maxSampleFrequency;
    }

    /**
     * The least time between location updates that the passive location monitor asks for.
     */
    public long getLocationMinTime() {
        // Reads the sample frequency field, so changing the report frequency also changes the
        // passive monitor's minimum time.
        return maxSampleFrequency;
    }

    /**
     * The oldest a known location may be before a fresh one is requested.
     */
    public long getMaxLocationAge() {
        return maxLocationAge;
    }

    public void setMaxLocationAge(long maxLocationAge) {
        this.maxLocationAge = maxLocationAge;
    }

    public long getMaxLocationAgeMs() {
        return maxLocationAge;
    }

    public void setMaxLocationAgeMs(long maxLocationAgeMs) {
        this.maxLocationAge = maxLocationAgeMs;
    }

    public long getMaxLocationAgeMillis() {
        return maxLocationAge;
    }

    /**
     * A separate field from maxLocationAge, although both default to 5 minutes. setMaxLocationAge
     * does not change it.
     */
    public long getMaxLocationAgeTimerMillis() {
        return maxLocationAgeTimerMillis;
    }

    public void setMaxLocationAgeTimerMillis(long maxLocationAgeTimerMillis) {
        this.maxLocationAgeTimerMillis = maxLocationAgeTimerMillis;
    }

    /**
     * In meters: a report this far from the last one is allowed whatever the time.
     */
    public float getMinSampleDistance() {
        return minSampleDistance;
    }

    public void setMinSampleDistance(float minSampleDistance) {
        this.minSampleDistance = minSampleDistance;
    }

    public float getMinDistanceMeters() {
        return minSampleDistance;
    }

    /**
     * Same field as the minimum sample distance, so the passive monitor's distance follows the
     * report policy.
     */
    public float getLocationMinDistance() {
        return minSampleDistance;
    }

    /**
     * The least time between two reports made close to each other (nearer than the minimum
     * distance).
     */
    public long getCloseSampleTimeOverride() {
        return closeSampleTimeOverride;
    }

    public void setCloseSampleTimeOverride(long closeSampleTimeOverride) {
        this.closeSampleTimeOverride = closeSampleTimeOverride;
    }

    /**
     * Reads the close-sample override (1 hour by default), not the sample frequency (15 minutes).
     */
    public long getMinTimeMillis() {
        return closeSampleTimeOverride;
    }

    /**
     * The longest time a location request may take.
     */
    public long getLocationUpdateTimeout() {
        return locationUpdateTimeout;
    }

    public void setLocationUpdateTimeout(long locationUpdateTimeout) {
        this.locationUpdateTimeout = locationUpdateTimeout;
    }

    public long getLocationRequestTimeoutMs() {
        return locationUpdateTimeout;
    }

    public void setLocationRequestTimeoutMs(long timeoutMs) {
        this.locationUpdateTimeout = timeoutMs;
    }

    /**
     * The policy base reads its wait limit from the same field as the location request timeout.
     */
    @Override
    public long getMaxLocationWaitMillis() {
        return locationUpdateTimeout;
    }

    @Override
    public int getLocationSourcePriority() {
        return locationSourcePriority;
    }

    public void setLocationSourcePriority(int locationSourcePriority) {
        this.locationSourcePriority = locationSourcePriority;
    }

    public int getLocationRequestPriority() {
        return locationSourcePriority;
    }

    public void setLocationRequestPriority(int priority) {
        this.locationSourcePriority = priority;
    }

    /**
     * The oldest a sensor sample may be to go into a report.
     */
    public long getMaxSampleAgeMs() {
        return maxSampleAgeMs;
    }

    public void setMaxSampleAgeMs(long maxSampleAgeMs) {
        this.maxSampleAgeMs = maxSampleAgeMs;
    }

    /**
     * True when both configs schedule the report jobs alike: the same intervals for the
     * background and the network-connect job, the same suppression and the same "timer" trigger.
     * BGReportManager reschedules the jobs of a still-enabled config only when this is false.
     */
    public static boolean isSameNetwork(BgReportConfig a, BgReportConfig b) {
        // Two nulls count as alike; one null and one config do not.
        if (a == null || b == null) {
            return a == b;
        }
        // Keep-alives, the location policy and triggers other than "timer" are not compared. For
        // example, changing a keep-alive from 30 to 60 seconds alone leaves the scheduled jobs as
        // they are.
        return a.getIntervalMillis() == b.getIntervalMillis()
                && a.getNetworkConnectIntervalMillis() == b.getNetworkConnectIntervalMillis()
                && a.isSuppressed() == b.isSuppressed()
                && a.isTriggeredBy("timer") == b.isTriggeredBy("timer");
    }
}
