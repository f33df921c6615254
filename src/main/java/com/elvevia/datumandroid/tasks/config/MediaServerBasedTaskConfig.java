/*
 * Reads the settings common to tasks that talk to a media server: remote path, duration and
 * warm-up, IP version, connect and read timeouts for the data and control channels, HTTP version
 * and coverage-test limits. importFrom fills the fields after the base class import, and
 * subclasses call it first and may then replace the task duration. Control timeouts can be clipped
 * to the task duration plus warm-up.
 */
package com.elvevia.datumandroid.tasks.config;

import android.os.Bundle;

public abstract class MediaServerBasedTaskConfig extends BaseTaskConfig {
    private String remotePath;
    private long warmupPeriod;
    private String ipVersion;
    private boolean secure;
    private boolean bidirectional;
    private boolean resumableTask;
    private boolean forceHandover;
    private boolean coverageTest;
    /**
     * Read only when coverageTest is on; otherwise they keep their previous values, zero on a
     * fresh instance.
     */
    private long coverageLowThroughputThreshold;
    private int coverageMaxInterruptionTime;
    private int connectTimeout;
    private int readTimeout;
    private int ctrTryCount;
    /**
     * ctrConnectTimeout defaults to the TCP connect timeout and ctrReadTimeout always copies the
     * TCP read timeout.
     */
    private int ctrConnectTimeout;
    private int ctrReadTimeout;
    /**
     * Defaults to http/1.1 on import; isQUIC reads it, so importFrom must run first.
     */
    private String httpVer;

    public MediaServerBasedTaskConfig() {
    }

    public String getRemotePath() {
        return remotePath;
    }

    public void setRemotePath(String remotePath) {
        this.remotePath = remotePath;
    }

    public long getWarmupPeriod() {
        return warmupPeriod;
    }

    public void setWarmupPeriod(long ms) {
        warmupPeriod = ms;
    }

    public String getIpVersion() {
        return ipVersion;
    }

    public void setIpVersion(String ipVersion) {
        this.ipVersion = ipVersion;
    }

    public int getTcpConnectTimeout() {
        return connectTimeout;
    }

    public void setTcpConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getTcpReadTimeout() {
        return readTimeout;
    }

    public void setTcpReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public int getTcpSoTimeout() {
        return getTcpReadTimeout();
    }

    public int getCtrTryCount() {
        return ctrTryCount;
    }

    public void setCtrTryCount(int ctrTryCount) {
        this.ctrTryCount = ctrTryCount;
    }

    /**
     * With clipIt true, ctrConnectTimeout 15000, task duration 10000 and warm-up 2000 give 12000;
     * a timeout below the sum is returned unchanged.
     */
    public int getCtrConnectTimeout(boolean clipIt) {
        if (clipIt) {
            return clip(ctrConnectTimeout, (getTaskDuration() + warmupPeriod));
        }
        return ctrConnectTimeout;
    }

    public void setCtrConnectTimeout(int ctrConnectTimeout) {
        this.ctrConnectTimeout = ctrConnectTimeout;
    }

    public int getCtrReadTimeout(boolean clipIt) {
        if (clipIt) {
            return clip(ctrReadTimeout, (getTaskDuration() + warmupPeriod));
        }
        return ctrReadTimeout;
    }

    public void setCtrReadTimeout(int ms) {
        ctrReadTimeout = ms;
    }

    /**
     * The control channel's socket timeout equals its read timeout, as getTcpSoTimeout does for
     * the data channel.
     */
    public int getCtrSoTimeout(boolean clipIt) {
        return getCtrReadTimeout(clipIt);
    }

    /**
     * Returns the task duration narrowed to int, with no separate parameter.
     */
    public int getUdpReadTimeout() {
        return (int)getTaskDuration();
    }

    public int getUdpSoTimeout() {
        return getUdpReadTimeout();
    }

    /**
     * Fixed at 4; no parameter changes it.
     */
    public int getQuicRetryCount() {
        return 4;
    }

    public boolean isSecure() {
        return secure;
    }

    public void setSecure(boolean secure) {
        this.secure = secure;
    }

    /**
     * Has no setter; only importFrom sets it, defaulting to false.
     */
    public boolean isBidirectional() {
        return bidirectional;
    }

    public boolean isResumableTask() {
        return resumableTask;
    }

    public void setResumableTask(boolean resumableTask) {
        this.resumableTask = resumableTask;
    }

    // Test will stop collecting data when the throughput goes less than coverageLowThroughputThreshold threshold
    // for longer than coverageMaxInterruptionTime
    public boolean isCoverageTest() {
        return coverageTest;
    }

    public long getCoverageLowThroughputThreshold() {
        return coverageLowThroughputThreshold;
    }

    public int getCoverageMaxInterruptionTime() {
        return coverageMaxInterruptionTime;
    }

    public boolean isForceHandover() {
        return forceHandover;
    }

    public void setForceHandover(boolean forceHandover) {
        this.forceHandover = forceHandover;
    }

    public boolean isIpV4() {
        return "ipv4".equalsIgnoreCase(ipVersion);
    }

    public boolean isIpV6() {
        return "ipv6".equalsIgnoreCase(ipVersion);
    }

    public boolean isIpV6Pref() {
        return "ipv6pref".equalsIgnoreCase(ipVersion);
    }

    @Override
    public long getPreTaskSyncDuration() {
        // Only ipv6pref, compared case-insensitively, selects the dual-stack constant; ipv4, ipv6,
        // null or anything else get the single one.
        return ("ipv6pref".equalsIgnoreCase(ipVersion)) ? PRE_TASK_SYNC_DURATION_IP_DUAL : PRE_TASK_SYNC_DURATION_IP_SINGLE;
    }

    @Override
    public void importFrom(Bundle params) {
        super.importFrom(params);
        remotePath = params.getString("remotepath");
        // The timeout parameter becomes the task duration here; subclasses that compute durations
        // overwrite it afterward.
        setTaskDuration(getLongTaskParameter(params, "timeout"));
        warmupPeriod = getLongTaskParameter(params, "warmUpPeriod");
        ipVersion = params.getString("ipVersion");
        bidirectional = getBooleanTaskParameter(params, "bidirectional", false);
        resumableTask = getBooleanTaskParameter(params, "resume", false);
        // Unlike the other flags, forceHandover defaults to true.
        forceHandover = getBooleanTaskParameter(params, "forceHandover", true);

        connectTimeout = getIntTaskParameter(params, "tcpConnectionTimeout", 15 * 1000);
        readTimeout = getIntTaskParameter(params, "tcpReadTimeout", 15 * 1000);

        ctrTryCount = getIntTaskParameter(params, "controlTryCount", 30);
        // Uses the connect timeout just read as its default, so this line must follow the
        // tcpConnectionTimeout read.
        ctrConnectTimeout = getIntTaskParameter(params, "controlTimeout", connectTimeout);
        ctrReadTimeout = readTimeout;

        httpVer = params.getString("httpVer");
        if (httpVer == null) {
            httpVer = "http/1.1";
        }

        // Only a case-insensitive "true" turns coverage mode on; the threshold then defaults to
        // 1000 and the interruption time to 30000.
        coverageTest = "true".equalsIgnoreCase(params.getString("coverageTest"));
        if (coverageTest) {
            coverageLowThroughputThreshold = getLongTaskParameter(params, "coverageLowThputThreshold", 1000L);
            coverageMaxInterruptionTime = getIntTaskParameter(params, "maxCoverageInterruption", 30 * 1000);
        }
    }

    /**
     * True only for a secure task whose httpVer starts with "h3", e.g. "h3-29"; http/1.1 or an
     * insecure task give false, and getQuicVer then returns null.
     */
    public boolean isQUIC() {
        return isSecure() && httpVer.startsWith("h3");
    }

    public String getQuicVer() {
        return isQUIC() ? httpVer : null;
    }

    protected String formatJsonAttribute(String tag, String value) {
        return "\"" + tag + "\":\"" + value + "\"";
    }

    /**
     * Numbers and booleans are written unquoted, e.g. ("count", 5) gives "count":5, while the
     * String overload wraps the value in quotes.
     */
    protected String formatJsonAttribute(String tag, long value) {
        return "\"" + tag + "\":" + value;
    }

    protected String formatJsonAttribute(String tag, boolean value) {
        return "\"" + tag + "\":" + value;
    }

    /**
     * A limit of zero or less means no clipping; the cast cannot overflow because it only runs
     * when maxVal is below an int value.
     */
    private int clip(int val, long maxVal) {
        return (maxVal > 0 && val > maxVal) ? (int) maxVal : val;
    }

}
