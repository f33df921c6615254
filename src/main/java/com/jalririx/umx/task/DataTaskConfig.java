package com.jalririx.umx.task;

import android.os.Bundle;

/**
 * This class and class hierarchy attempts to expose task behaviors common to tasks that move data via a remote resource
 */
public abstract class DataTaskConfig extends TaskConfig {

    private String remotePath;
    private String ipVersion;
    private long warmupPeriod;
    private long totalBytes;
    private String userName;
    private String password;
    private int connectTimeout;
    private int readTimeout;
    private int writeTimeout;
    private int ctrTryCount;
    private int ctrConnectTimeout;
    private int ctrReadTimeout;
    private boolean resumableTask;
    private boolean bidirectional;
    private boolean forceHandover;
    private boolean markAbortedOnTimeout;
    private String mediaServerName;
    private String mediaServerIp;

    @Override
    public void importFrom(Bundle bundle) {
        // Base import runs first; the markAbortedOnTimeout default below reads the initiator state
        // it sets.
        super.importFrom(bundle);

        //File Path on the server
        remotePath = getStringTaskParameter(bundle, "remotepath");

        //Indicates ipversion to use for dns resolution
        ipVersion = getStringTaskParameter(bundle, "ipVersion", "IPv4");

        //Warm up period
        warmupPeriod = getLongTaskParameter(bundle, "warmUpPeriod");

        //Username and password for login
        userName = getStringTaskParameter(bundle, "user");
        password = getStringTaskParameter(bundle, "password");

        // Anonymous defaults apply only when no user is given; a user without a password still
        // leaves the password null, which getPassword turns into "".
        if (userName == null) {
            //Use anonymous login
            userName = "anonymous";
            if (password == null) {
                //use default email address if not provided
                password = "ftp@example.com";
            }
        }
        // TCP timeouts default to 15000 ms each, and control tries default to 30.
        connectTimeout = getIntTaskParameter(bundle, "tcpConnectionTimeout", 15000);
        readTimeout = getIntTaskParameter(bundle, "tcpReadTimeout", 15000);
        writeTimeout = getIntTaskParameter(bundle, "tcpWriteTimeout", 15000);
        ctrTryCount = getIntTaskParameter(bundle, "controlTryCount", 30);
        // The control connect timeout falls back to the TCP connect timeout, while the control
        // read timeout is always copied from the TCP read timeout, since it has no key of its own.
        ctrConnectTimeout = getIntTaskParameter(bundle, "controlTimeout", connectTimeout);
        ctrReadTimeout = readTimeout;
        resumableTask = getBooleanTaskParameter(bundle, "resume", false);
        // Defaults to aborting on timeout only when the task was started by the UDS initiator.
        markAbortedOnTimeout = getBooleanTaskParameter(bundle, "markAbortedOnTimeout", super.isUdsInitiator());
    }

    /**
     * @return The total amount of bytes that the task should transfer (duration is defined
     * elsewhere).
     */
    public long getTotalBytes() {
        // Nothing in importFrom sets this, so it stays 0 unless setTotalBytes is called.
        return totalBytes;
    }

    /**
     * Indicates total bytes to transfer
     *
     * @param totalBytes data amount limit
     */
    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    /**
     * Sets the remote path
     *
     * @param path Remote path
     */
    public void setRemotePath(String path) {
        this.remotePath = path;
    }


    /**
     * Sets the IP version to use for dns resolution
     *
     * @param ipVersion IP version
     */
    public void setIpVersion(String ipVersion) {
        this.ipVersion = ipVersion;
    }

    /**
     * @return The remote path
     */
    public String getRemotePath() {
        return remotePath;
    }

    /**
     * Converts <b>0.0.0.0</b> in to a resolved media server name
     *
     * @param path The remote path
     * @return replaces <b>0.0.0.0</b> with the media servers name
     */
    public String getResolvedPath(String path) {
        if (path.indexOf("0.0.0.0") >= 0) {
            return path.replace("0.0.0.0", mediaServerName);
        } else {
            return path;
        }
    }

    /**
     * Gets the IP version
     *
     * @return IP version used for dns resolution
     */
    public String getIpVersion() {
        return ipVersion;
    }


    /**
     * Returns the connection timeout
     *
     * @return Timeout value in milliseconds
     */
    public int getTcpConnectTimeout() {
        return connectTimeout;
    }

    /**
     * The timeout until a connection is established.
     *
     * @param timeout The timeout value to be used in Milliseconds
     */
    public void setTcpConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
    }

    /**
     * Gets the value of the read timeout which is set.
     *
     * @return The read timeout in milliseconds
     */
    public int getTcpReadTimeout() {
        return readTimeout;
    }

    /**
     * Defines the socket timeout after read.
     *
     * @param timeout The timeout value to be used in Milliseconds
     */
    public void setTcpReadTimeout(int timeout) {
        this.readTimeout = timeout;
    }

    /**
     * Sets the write timeout.
     *
     * @param timeout The timeout value to be used in Milliseconds
     */
    public void setTcpWriteTimeout(int timeout) {
        this.writeTimeout = timeout;
    }

    /**
     * Gets the socket timeout at which a data exchange is abandoned.
     * A socket timeout gives you the maximum time an established TCP connection to wait for data.
     *
     * @return The socket timeout
     */
    public int getTcpSoTimeout() {
        return getTcpReadTimeout();
    }

    /**
     * The number of times to retry a to get the connection for the secondary connection.
     *
     * @return It will return the number of times to check.
     */
    public int getCtrTryCount() {
        return ctrTryCount;
    }

    /**
     * The number of times to retry a to get the connection for the secondary connection.
     *
     * @param ctrTryCount tryCount to be used for retries
     */
    public void setCtrTryCount(int ctrTryCount) {
        this.ctrTryCount = ctrTryCount;
    }

    /**
     * Returns the control connection timeout
     *
     * @param limitToTaskLimits should we limit timeout value to task duration
     * @return Timeout value in milliseconds
     */
    public int getCtrConnectTimeout(boolean limitToTaskLimits) {
        // With limiting on, the timeout is capped at duration plus warmup; for example 15000 with
        // 5000 plus 2000 gives 7000.
        return (limitToTaskLimits
                ? clip(ctrConnectTimeout, this.getTaskDuration() + warmupPeriod)
                : ctrConnectTimeout);
    }

    /**
     * The timeout until a control connection is established.
     *
     * @param timeout The timeout value to be used in Milliseconds
     */
    public void setCtrConnectTimeout(int timeout) {
        this.ctrConnectTimeout = timeout;
    }

    /**
     * Gets the value of the read timeout which is set.
     *
     * @param limitToTaskLimits should we limit timeout value to task duration
     * @return The control read timeout in milliseconds
     */
    public int getCtrReadTimeout(boolean limitToTaskLimits) {
        return (limitToTaskLimits ?
                clip(ctrReadTimeout, this.getTaskDuration() + warmupPeriod)
                : ctrReadTimeout);
    }

    /**
     * Defines the socket timeout after read.
     *
     * @param timeout The timeout value to be used in Milliseconds
     */
    public void setCtrReadTimeout(int timeout) {
        this.ctrReadTimeout = timeout;
    }

    /**
     * Gets the socket timeout at which a data exchange is abandoned.
     * A socket timeout gives you the maximum time an established TCP connection to wait for data.
     *
     * @param limitToTaskLimits should we limit timeout value to task duration
     * @return The socket timeout
     */
    public int getCtrSoTimeout(boolean limitToTaskLimits) {
        return getCtrReadTimeout(limitToTaskLimits);
    }

    /**
     * Get default udp read limit. This setting has no explicit value at the higher level.
     * We use task duration as so read timeout value
     *
     * @return Timeout value in milliseconds
     */
    public int getUdpReadTimeout() {
        // Cast to int, so durations past Integer.MAX_VALUE ms wrap.
        return (int) this.getTaskDuration();
    }

    /**
     * Gets default udp socket timeout at which a data exchange is abandoned.
     * A socket timeout gives you the maximum time for datagram socket to wait for data.
     *
     * @return The socket timeout
     */
    public int getUdpSoTimeout() {
        return getUdpReadTimeout();
    }

    /**
     * Give tests an opportunity to prepare to perform the work ahead
     *
     * @param mediaServerName the name of the media server
     * @param resolvedIpAdr   the resolved ip address for the provided media server
     */
    public void prepare2startTest(String mediaServerName, String resolvedIpAdr) {
        this.mediaServerName = mediaServerName;
        this.mediaServerIp = resolvedIpAdr;
    }

    /**
     * Adjusts sync window duration to account for IP type
     *
     * @return adjusted sync duration
     */
    @Override
    public long getPreTaskSyncDuration() {
        // Only "ipv6pref", in any case, takes the longer dual stack window.
        long value = "ipv6pref".equalsIgnoreCase(ipVersion) ?
                PRE_TASK_SYNC_DURATION_IP_DUAL
                : PRE_TASK_SYNC_DURATION_IP_SINGLE;

        return value;
    }

    /**
     * Indicates whether the Task is capable of resuming at an offset into a data set
     *
     * @return configuration setting capturing task resumability
     */
    public boolean isResumableTask() {
        return resumableTask;
    }

    //Indicates whether to run test in bidirectional mode
    public boolean isBidirectional() {
        return bidirectional;
    }

    public void setBidirectional(boolean bidirectional) {
        this.bidirectional = bidirectional;
    }

    //Indicates whether to force a handover or not
    public boolean isForceHandover() {
        return forceHandover;
    }

    public void setForceHandover(boolean forceHandover) {
        this.forceHandover = forceHandover;
    }

    /**
     * Returns the remote path
     *
     * @return "Media server resolved remote path" for media server run, or remotePath for regular run
     */
    public String selectRemotePath() {
        // Resolves the placeholder to the name, then swaps the name for its IP when one was
        // resolved.
        String resolvedPath = getResolvedPath(remotePath);
        if (mediaServerIp == null || mediaServerIp.isEmpty()) {
            return resolvedPath;
        }

        return resolvedPath.replace(mediaServerName, mediaServerIp);
    }

    /**
     * Returns the user name
     *
     * @return user name
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Returns the password
     *
     * @return password
     */
    public String getPassword() {
        return password == null ? "" : password;
    }


    /**
     * Returns warm up period
     *
     * @return warm up period in ms
     */
    public long getWarmupPeriod() {
        return warmupPeriod;
    }

    /**
     * @return hostName of the measurement server
     */
    public String getMediaServerName() {
        return mediaServerName;
    }

    public String getMediaServerIp() {
        return mediaServerIp;
    }


    //Indicates if the task is to be marked aborted on timeout or not
    public boolean isMarkAbortedOnTimeout() {
        return markAbortedOnTimeout;
    }

    public void setMarkAbortedOnTimeout(boolean markAbortedOnTimeout) {
        this.markAbortedOnTimeout = markAbortedOnTimeout;
    }

    /**
     * Clips value with a ceiling
     *
     * @param value   Value to be clipped
     * @param ceiling Max value allowed
     * @return is ceiling exists and value larger that ceiling returns ceiling, otherwise - returns value
     */
    private int clip(int value, long ceiling) {
        // A ceiling of 0 or less means no limit, so the value passes through unchanged.
        if (ceiling > 0 && value > ceiling) {
            return (int) ceiling;
        } else {
            return value;
        }
    }
}
