/*
 * Runs one measurement against a media server as a series of sessions. When the network drops, it
 * waits for the default network to come back and then resumes the test. The default-network
 * callback and coverage events set a shared availability flag and release or drain a semaphore;
 * runResumableTestNow blocks on that semaphore between sessions. Each session records network KPIs
 * and addresses into the shared ConnectionSession, which is handed to handoverSessionManager when
 * the session closes. Alongside this it turns failures into one-line error texts, estimates the
 * clock offset to the media server, builds Cronet engines and tracks the network-slicing request
 * state reported in the results bundle.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.system.Os;
import android.util.Log;

import com.elvevia.datum.udp.model.data.packet.MessageHeader;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UmxRuntime;
import com.elvevia.datumandroid.tasks.config.MediaServerBasedTaskConfig;
import com.elvevia.datumandroid.tasks.result.ConnectionSession;
import com.elvevia.datumandroid.tasks.result.MediaServerBasedTaskResult;
import com.jalririx.umx.utils.NetworkUtils;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.umx.metrics.UmxTestMetrics;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.chromium.net.CronetEngine;
import org.chromium.net.ExperimentalCronetEngine;
import org.json.JSONObject;

public abstract class MediaServerBasedTask extends Task implements EventTracker.EventListener {

    /**
     * Obtained lazily in startMonitorDefaultNetwork; stays null when monitoring never started,
     * which makes stopMonitorDefaultNetwork a no-op.
     */
    private ConnectivityManager connetivityManager;
    protected MediaServerBasedTaskConfig taskConfiguration;

    /**
     * Filled by the run loop and by the background address thread started in fetchIpAddresses;
     * reset at each new session and passed to handoverSessionManager when that session closes.
     */
    private ConnectionSession connectionSession = new ConnectionSession();
    /**
     * Holds one of the CHECKPOINT_* codes below; normalizeExceptionMsg reads it to describe which
     * step timed out.
     */
    private int checkpoint;
    protected EventTracker.CoverageEvent[] mCoverageEvents = null;

    protected boolean mDefaultNetworkChanged;
    protected boolean mSrvClockChanged;
    /**
     * Zero means no slicing was requested; otherwise it holds the NetworkCapabilities priority
     * chosen in the constructor.
     */
    protected int mRequestNetworkSlicing = 0;
    /**
     * 0 = not requested, 1 = request granted and binding active, 2 = request refused, 3 = granted
     * binding later cleared.
     */
    protected int mNetworkSlicingStatus;

    /**
     * Checkpoint codes come in groups: 1 to 5 for the data channel, 10 to 13 for the control
     * channel, 21 to 23 during test start, 31 to 33 during test end. Codes without a case in
     * normalizeExceptionMsg keep the caller's task text.
     */
    protected final int CHECKPOINT_UNKNOWN = 0;
    protected final int CHECKPOINT_CREATE_CONNECTION = 1;
    protected final int CHECKPOINT_READ = 2;
    protected final int CHECKPOINT_WRITE = 3;
    protected final int CHECKPOINT_STOPPING_TEST = 4;
    protected final int CHECKPOINT_READ_RESPONSE = 5;

    protected final int CHECKPOINT_CTR_AUTO = 10;
    protected final int CHECKPOINT_CTR_CREATE_CONNECTION = 11;
    protected final int CHECKPOINT_CTR_READ = 12;
    protected final int CHECKPOINT_CTR_WRITE = 13;

    protected final int CHECKPOINT_CTR_CREATE_CONNECTION1 = 21;
    protected final int CHECKPOINT_CTR_READ1 = 22;
    protected final int CHECKPOINT_CTR_WRITE1 = 23;

    protected final int CHECKPOINT_CTR_CREATE_CONNECTION2 = 31;
    protected final int CHECKPOINT_CTR_READ2 = 32;
    protected final int CHECKPOINT_CTR_WRITE2 = 33;


    protected final int CHECKPOINT_INETLOOKUP = 99;

    private final String tagHANDOVER = "umxHANDOVER";

    /**
     * Written by the network callback and by onCoverageEvent, and read by the waiting test thread;
     * on API levels below N it is set to true once and never changes.
     */
    private boolean mNetworkAvailable;
    /**
     * Starts with no permits, so a waiter blocks until onAvailable, a coverage recovery or a user
     * cancel releases one.
     */
    private Semaphore semaphoreNetworkAvailability = new Semaphore(0);

    /**
     * True while the background address lookup runs; the run loop spins on it before closing a
     * session.
     */
    private boolean mFetchingIp;
    private String mNetworkType;

    /**
     * Average round-trip time, in nanoseconds, of the samples chosen in the last
     * syncTimeWithMediaServer call.
     */
    private long mRttDeviceServer;
    /**
     * NTP time of the last coverage NETWORK_LOSS, or 0 after recovery; the run loop uses it to
     * measure the outage from the moment service actually dropped.
     */
    private long serviceDropTime;

    /**
     * Returned by runTestNow: FINISHED stops the loop, FAILED stops it with a failure, and any
     * other value lets a resumable task wait for the network and start another session.
     */
    protected final int SESSION_RESULT_UNKNOWN = 0;
    protected final int SESSION_RESULT_FAILED = 1;
    protected final int SESSION_RESULT_FINISHED = 2;
    protected final int SESSION_RESULT_NEED_RESUME = 3;

    public MediaServerBasedTask(Bundle b) {
        this(b, true);
    }

    /**
     * The configuration comes serialized under a fixed bundle key and is then refreshed from the
     * same bundle. Slicing is matched without regard to case: "Latency" and "Bandwidth" map to the
     * two priority capabilities, and anything else, including a missing key, means no slicing.
     */
    public MediaServerBasedTask(Bundle b, boolean gatherObservations) {
        super(b, gatherObservations);

        taskConfiguration = (MediaServerBasedTaskConfig) b.getSerializable("_task_configuration_");
        if (taskConfiguration != null)
            taskConfiguration.refreshWith(b);

        checkpoint = CHECKPOINT_UNKNOWN;

        /* network slicing */
        String requestNetworkSlicing = b.getString(SummaryDataElement.networkSlicing.name());
        if ("Latency".equalsIgnoreCase(requestNetworkSlicing))
            mRequestNetworkSlicing = NetworkCapabilities.NET_CAPABILITY_PRIORITIZE_LATENCY;
        else if ("Bandwidth".equalsIgnoreCase(requestNetworkSlicing))
            mRequestNetworkSlicing = NetworkCapabilities.NET_CAPABILITY_PRIORITIZE_BANDWIDTH;
        else
            mRequestNetworkSlicing = 0;
    }

    protected MediaServerBasedTaskResult getDataTaskResult() {
        return (MediaServerBasedTaskResult) taskResult;
    }

    protected void setCheckpoint(int newCheckPoint) {
        checkpoint = newCheckPoint;
    }

    protected int getCheckpoint() {
        return checkpoint;
    }

    /**
     * Builds a single-line message: the exception text, or its class name when the text is empty,
     * prefixed by the task text. Unknown hosts and socket timeouts replace both parts. For
     * example, a SocketTimeoutException at CHECKPOINT_READ yields "Failed to read data: timeout".
     * An UnknownHostException with a null domain whose message contains mediaserverDns yields
     * "Unable to resolve host \"<mediaserverDns>\": No address associated with hostname".
     */
    protected String normalizeExceptionMsg(Exception e, String task, String domain, int checkpoint) {

        String errorMsg;

        if (e != null) {
            errorMsg = e.getLocalizedMessage();
            if (errorMsg == null || errorMsg.isEmpty())
                errorMsg = e.getClass().getSimpleName();
        } else {
            errorMsg = "Unknown error";
        }

        // When no domain is passed, the resolved host name is recovered only if mediaserverDns
        // appears in the exception text; otherwise the message leaves the host out.
        if (e instanceof UnknownHostException) {
            if (domain == null) {
                if (errorMsg.indexOf(mediaserverDns) >= 0)
                    domain = mediaserverDns;
                else
                    domain = "";
            }
            task = domain.isEmpty() ? "Unable to resolve host" : "Unable to resolve host \"" + domain + "\"";
            errorMsg = "No address associated with hostname";

        } else if (e instanceof SocketTimeoutException) {

            // A checkpoint without a case here, such as CHECKPOINT_INETLOOKUP, keeps the task text
            // the caller passed, but the detail still becomes "timeout".
            switch (checkpoint) {
                case CHECKPOINT_CREATE_CONNECTION:
                    task = "Failed to establish data connection";
                    break;
                case CHECKPOINT_READ:
                case CHECKPOINT_READ_RESPONSE:
                    task = "Failed to read data";
                    break;

                case CHECKPOINT_WRITE:
                    task = "Failed to write data";
                    break;

                case CHECKPOINT_CTR_CREATE_CONNECTION:
                    task = "Failed to establish control connection";
                    break;
                case CHECKPOINT_CTR_READ:
                    task = "Failed to read control channel";
                    break;
                case CHECKPOINT_CTR_WRITE:
                    task = "Failed to write control channel";
                    break;

                case CHECKPOINT_CTR_CREATE_CONNECTION1:
                    task = "Failed to establish control connection during test start";
                    break;
                case CHECKPOINT_CTR_READ1:
                    task = "Failed to read control channel during test start";
                    break;
                case CHECKPOINT_CTR_WRITE1:
                    task = "Failed to write control channel during test start";
                    break;

                case CHECKPOINT_CTR_CREATE_CONNECTION2:
                    task = "Failed to establish control connection during test end";
                    break;
                case CHECKPOINT_CTR_READ2:
                    task = "Failed to read control channel during test end";
                    break;
                case CHECKPOINT_CTR_WRITE2:
                    task = "Failed to write control channel during test end";
                    break;
            }

            errorMsg = "timeout";
        }

        errorMsg = (task == null || task.isEmpty()) ? errorMsg : task + ": " + errorMsg;

        // Carriage returns and newlines are removed and commas become periods, so the result is
        // one comma-free line.
        return errorMsg != null ? errorMsg.replace("\r", "").replace("\n", "").replace(",", ".") : errorMsg;
    }

    /**
     * Stores the public address in DataModel only when the matching slot is empty or holds an
     * address of the wrong family, so a valid stored address is never overwritten. Any address
     * that is not IPv4 goes to the IPv6 slot.
     */
    protected void applyClientPublicIp(String ipAdr) {
        if (NetworkUtils.isIpNotAvailable(ipAdr))
            return;

        ipAdr = NetworkUtils.sanitizeIpAdr(ipAdr);

        if (NetworkUtils.isIpV4Adr(ipAdr)) {
            if (NetworkUtils.isIpNotAvailable(DataModel.deviceIpAddressV4) ||
                    !NetworkUtils.isIpV4Adr(DataModel.deviceIpAddressV4)) {
                DataModel.deviceIpAddressV4 = ipAdr;
            }
        } else {
            if (NetworkUtils.isIpNotAvailable(DataModel.deviceIpAddressV6) ||
                    !NetworkUtils.isIpV6Adr(DataModel.deviceIpAddressV6)) {
                DataModel.deviceIpAddressV6 = ipAdr;
            }
        }
    }

    @Override
    public void userCancelTask() {
        super.userCancelTask();
        // Releasing a permit wakes a thread blocked in waitForNetworkBeAvailable early; that
        // thread still polls until its timeout passes or the network returns.
        semaphoreNetworkAvailability.release(1);
    }

    /**
     * From API level N it registers the default-network callback and marks the network unavailable
     * until onAvailable fires. On older releases no callback exists, so the network is treated as
     * always available. Must be paired with stopMonitorDefaultNetwork, which runResumableTestNow
     * calls after its loop.
     */
    protected void startMonitorDefaultNetwork() {
        mDefaultNetworkChanged = false;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            mNetworkAvailable = false;

            if (connetivityManager == null)
                connetivityManager = (ConnectivityManager) DatumAndroidApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connetivityManager != null) {
                connetivityManager.registerDefaultNetworkCallback(mNetworkCallBack);
            }
        } else {
            mNetworkAvailable = true;
        }
        mNetworkType = "UNKNOWN";

        Log.i(tagHANDOVER, "Callback registered");
    }

    protected void stopMonitorDefaultNetwork() {

        if (connetivityManager == null) return;

        connetivityManager.unregisterNetworkCallback(mNetworkCallBack);

        Log.i(tagHANDOVER, "Callback unregistered");
    }

    /**
     * Returns at once if the network is already up; a timeout of zero or less just reports the
     * current state. Otherwise it blocks on the semaphore for up to the timeout, then polls every
     * 50 ms for the rest of it. For example, with 3000 ms and a permit released after 500 ms, a
     * coverage test whose telephony is not yet in service keeps polling until 3000 ms in total
     * have passed.
     */
    protected boolean waitForNetworkBeAvailable(long serviceDropTimeoutMilliseconds) {

        if (isNetworkAvailable()) {
            return true;
        }

        if (serviceDropTimeoutMilliseconds > 0) {
            long t1 = SystemClock.elapsedRealtime();
            try {
                semaphoreNetworkAvailability.tryAcquire(1, serviceDropTimeoutMilliseconds, TimeUnit.MILLISECONDS);
            } catch (Throwable ignore) {
            }
            long t2 = SystemClock.elapsedRealtime();
            while (t2 - t1 < serviceDropTimeoutMilliseconds && !isNetworkAvailable()) {
                SystemClock.sleep(50);
                t2 = SystemClock.elapsedRealtime();
            }
        }

        return isNetworkAvailable();
    }

    /**
     * Coverage tests also require the data telephony service to report in service, so a default
     * network alone is not enough for them.
     */
    private boolean isNetworkAvailable() {

        if (!mNetworkAvailable)
            return false;

        if (taskConfiguration == null || !taskConfiguration.isCoverageTest())
            return mNetworkAvailable;

        return UmxTestMetrics.dataTelephonyManager().isInService();
    }

    protected String getNetworkType() {

        return mNetworkType;
    }

    /**
     * Reads fixed positions 0, 3, 7 and 8 of the aggregate cell identity, so that array must have
     * at least nine entries. Wi-Fi identifiers are recorded only when the session's network type
     * is WIFI.
     */
    private void fetchNetworkKpi(boolean newSession) {
        if (newSession)
            connectionSession.reset();
        connectionSession.setNetworkType(getNetworkType());
        if ("WIFI".equalsIgnoreCase(connectionSession.getNetworkType())) {
            connectionSession.setWifiSsid(UmxTestMetrics.getUmxWifiManager().getWifiSSID());
            connectionSession.setWifiBssid(UmxTestMetrics.getUmxWifiManager().getWifiBSSID());
        }
        String[] cellIdentity = UmxTestMetrics.dataTelephonyManager().getAggregateLteCellIdentity();
        connectionSession.setLteEarfcn(cellIdentity[0]);
        connectionSession.setLtePci(cellIdentity[3]);
        connectionSession.setNrArfcn(cellIdentity[7]);
        connectionSession.setNrPci(cellIdentity[8]);
    }

    /**
     * For the first handover session (exactly one recorded), the addresses already cached in
     * DataModel are used synchronously. Later sessions query remotePath on a new thread, so the
     * test can run meanwhile; mFetchingIp tells the run loop when the thread is done.
     */
    private void fetchIpAddresses(final String remotePath, final String ipVersion) {
        mFetchingIp = true;

        if (handoverSessionManager.getHandovers().size() == 1) {
            boolean ipV4Chosen = super.shouldChooseIpv4(ipVersion, DataModel.deviceIpAddressV4, DataModel.deviceIpAddressV6);
            connectionSession.setPublicIpAddress(ipV4Chosen ? DataModel.deviceIpAddressV4 : DataModel.deviceIpAddressV6);
            connectionSession.setLocalIpAddress(NetworkUtils.getLocalIpAddress(ipV4Chosen ? "ipv4" : "ipv6"));

            if ("MOBILE".equalsIgnoreCase(connectionSession.getNetworkType()) && DataModel.isCBRSNetwork())
                connectionSession.setNetworkType("Charter-CBRS");
            mFetchingIp = false;
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                String ipV4 = "ipv4".equalsIgnoreCase(ipVersion) || "ipv6pref".equalsIgnoreCase(ipVersion)
                        ? NetworkUtils.whatIsMyIpAddress(remotePath, "ipv4", 0)
                        : "0.0.0.0";
                String ipV6 = "ipv6".equalsIgnoreCase(ipVersion) || "ipv6pref".equalsIgnoreCase(ipVersion)
                        ? NetworkUtils.whatIsMyIpAddress(remotePath, "ipv6", 0)
                        : "0.0.0.0";

                boolean chooseV4 = shouldChooseIpv4(ipVersion, ipV4, ipV6);
                connectionSession.setPublicIpAddress(chooseV4 ? ipV4 : ipV6);
                connectionSession.setLocalIpAddress(NetworkUtils.getLocalIpAddress(chooseV4 ? "ipv4" : "ipv6"));

                // try again
                if (connectionSession.isPublicIpAddressUnknown()) {
                    ipV4 = "ipv4".equalsIgnoreCase(ipVersion) || "ipv6pref".equalsIgnoreCase(ipVersion)
                            ? NetworkUtils.whatIsMyIpAddress(remotePath, "ipv4", 0)
                            : "0.0.0.0";
                    ipV6 = "ipv6".equalsIgnoreCase(ipVersion) || "ipv6pref".equalsIgnoreCase(ipVersion)
                            ? NetworkUtils.whatIsMyIpAddress(remotePath, "ipv6", 0)
                            : "0.0.0.0";
                    chooseV4 = shouldChooseIpv4(ipVersion, ipV4, ipV6);
                    connectionSession.setPublicIpAddress(chooseV4 ? ipV4 : ipV6);
                }

                // If the default network changed while the lookup ran, the KPIs are read again
                // without resetting the session, so the stored addresses survive.
                if (mNetworkAvailable && !mNetworkType.equals(connectionSession.getNetworkType()))
                    fetchNetworkKpi(false);
                if ("MOBILE".equalsIgnoreCase(connectionSession.getNetworkType()) && DataModel.isCBRSNetwork())
                    connectionSession.setNetworkType("Charter-CBRS");

                mFetchingIp = false;
            }

        }).start();
    }

    protected String getDefaultRemotePath() {
        return defaultRemotePath;
    }

    protected void runResumableTestNow() {
        runResumableTestNow(false);
    }

    /**
     * Runs sessions until runTestNow reports FINISHED, the task is aborted, a session fails, or,
     * for resumable tasks, the network does not come back in time. When ignoreOtherTest is true,
     * elapsed-time tracking, coverage tracker resets, debugger messages, the failure at the end of
     * a failed session and wrapUpTesting are all skipped. That lets this run be embedded in
     * another test.
     */
    protected void runResumableTestNow(boolean ignoreOtherTest) {

        boolean noBytesTransferred = false;
        long originTs, timeRemaining;

        if (!ignoreOtherTest) {
            super.startTrackingElapsedTime();
        }

        // Cleared so stale events from an earlier run never reach the results; it is filled again
        // only after the loop, and only when ignoreOtherTest is false.
        mCoverageEvents = null;
        if (taskConfiguration.isCoverageTest()) {
            RealtimeKpiTracker.getInstance().addEventListener(this);
        }

        if (taskConfiguration.isCoverageTest() && !ignoreOtherTest) {
            RealtimeKpiTracker.getInstance().resetEventTracker(true,
                    taskConfiguration.getCoverageLowThroughputThreshold());
        }

        long tcpConnectTimeout = taskConfiguration.getTcpConnectTimeout();
        if (taskConfiguration.isResumableTask()) {
            startMonitorDefaultNetwork();
            // The first session waits up to the TCP connect timeout for a network, but it starts
            // even if none appears.
            waitForNetworkBeAvailable(tcpConnectTimeout);
        }

        // originTs marks the last moment data was known to flow; outage budgets are measured from
        // it, not from when a session failed.
        originTs = getCurrentSysTimeNtp();

        long startTs = getTaskStartTimeMillis();
        while (!aborted) {
            handoverSessionManager.startNewHandoverSession(noBytesTransferred, this.getStreamID(), startTs);

            if (taskConfiguration.isResumableTask()) {
                fetchNetworkKpi(true);
                fetchIpAddresses(this.getDefaultRemotePath(), taskConfiguration.getIpVersion());
            }

            long bytesTransfer = getDataTaskResult().getBytesTransferred();
            int result = runTestNow();
            // The background address thread writes connectionSession, so the loop waits for it
            // before the session is closed with that object.
            while (taskConfiguration.isResumableTask() && mFetchingIp) {
                Log.i(LOGTAG, "Still fetching ip address....");
                SystemClock.sleep(20);
            }

            // Falls back to the current time when the session never recorded a data time.
            long endTs = getDataTaskResult().getLastDataTime();
            if (endTs <= 0)
                endTs = getCurrentSysTimeNtp();

            bytesTransfer = getDataTaskResult().getBytesTransferred() - bytesTransfer;
            // Sessions that moved no bytes are not closed, and originTs stays put. Because of
            // that, repeated empty sessions cannot stretch the total outage past the budget.
            noBytesTransferred = bytesTransfer <= 0;
            if (noBytesTransferred) {
                if (taskConfiguration.isResumableTask())
                    SystemClock.sleep(20);
            } else {
                handoverSessionManager.finishCurrentHandoverSession(endTs, bytesTransfer, connectionSession);
                originTs = endTs;
            }

            if (result == SESSION_RESULT_FINISHED) {
                break;
            }

            if (aborted) {
                break;
            }

            if (result == SESSION_RESULT_FAILED || !taskConfiguration.isResumableTask()) {
                if (!ignoreOtherTest) {
                    super.failedWithLocationReasonResult(taskResult.getAbortedLocation(), taskResult.getAbortedReason(), taskResult.getAbortedMessage());
                }
                break;
            }

            // Example: tcpConnectTimeout 5000, originTs 10000 and endTs 12000 give 3000 ms to
            // wait. After a session that moved data, originTs equals endTs, so the full 5000 ms is
            // allowed.
            long serviceDropTimeoutMilliseconds = originTs + tcpConnectTimeout - endTs;
            if (taskConfiguration.isCoverageTest()) {

                // In coverage tests a later recorded service drop moves the origin forward, and
                // the budget becomes the configured maximum interruption time.
                if (serviceDropTime > originTs) {
                    originTs = serviceDropTime;
                }

                serviceDropTimeoutMilliseconds = originTs + taskConfiguration.getCoverageMaxInterruptionTime() - endTs;
                if (taskDebugger != null && !ignoreOtherTest) {
                    taskDebugger.addMessage("LastDataTime", StringUtils.timestampToReadableString(originTs));
                }
            }

            // The wait is capped by the time left in the task. For example, duration 60000 and
            // 58500 elapsed cap a 3000 ms budget at 1500. Embedded runs add the warm-up period,
            // since their elapsed time includes it.
            timeRemaining = taskConfiguration.getTaskDuration() - (long) getElapsedMillis();
            if (ignoreOtherTest)
                timeRemaining += taskConfiguration.getWarmupPeriod();
            if (timeRemaining < serviceDropTimeoutMilliseconds)
                serviceDropTimeoutMilliseconds = timeRemaining;
            if (taskDebugger != null && !ignoreOtherTest) {
                taskDebugger.addMessage("Time remaining", "" + serviceDropTimeoutMilliseconds);
            }
            if (serviceDropTimeoutMilliseconds <= 0 || !waitForNetworkBeAvailable(serviceDropTimeoutMilliseconds)) {
                // An embedded run whose time simply ran out (budget zero or less) ends without
                // reporting a failure; it fails only when an actual wait timed out.
                if (!ignoreOtherTest || serviceDropTimeoutMilliseconds > 0)
                    super.failedWithLocationReasonResult(taskResult.getAbortedLocation(), taskResult.getAbortedReason(), taskResult.getAbortedMessage());
                break;
            }

            // network is back, the next session starts now
            startTs = super.getCurrentSysTimeNtp();
        }

        if (!ignoreOtherTest) {
            super.stopTrackingElapsedTime();
        }

        if (taskConfiguration.isResumableTask()) {
            stopMonitorDefaultNetwork();
            // Close previous session if wasn't yet
            if (!handoverSessionManager.isLastSessionClosed()) {
                long endTs = super.getTaskEndMillis();
                if (endTs <= 0)
                    endTs = super.getCurrentSysTimeNtp();
                handoverSessionManager.finishCurrentHandoverSession(endTs, 0, connectionSession);
            }
        } else {
            // Non-resumable tasks keep no handover sessions.
            handoverSessionManager.reset();
        }

        if (taskConfiguration.isCoverageTest())
            RealtimeKpiTracker.getInstance().removeEventListener(this);
        if (taskConfiguration.isCoverageTest() && !ignoreOtherTest) {
            mCoverageEvents = RealtimeKpiTracker.getInstance().getCoverageEvents();
            RealtimeKpiTracker.getInstance().resetEventTracker(false,
                    taskConfiguration.getCoverageLowThroughputThreshold());
        }

        if (!ignoreOtherTest) {
            wrapUpTesting();
        }
    }

    /**
     * Makes up to ten TCP exchanges. Each sends a header and reads the server clock as a
     * little-endian long, optionally followed by a cycle id. Each reply gives an offset: server
     * clock minus the device send time plus half the round trip. The two samples with the smallest
     * round trips are averaged and stored in UmxRuntime for srcAdr. Synchronized so concurrent
     * calls do not interleave on mRttDeviceServer.
     */
    protected synchronized UmxRuntime.MediaServerSync syncTimeWithMediaServer(InetAddress srcAdr, int srvPort) throws IOException {

        Socket socket = null;
        // The same 1000 ms limit applies to connecting and to each read.
        int socketTimeout = 1000;
        int errorCode = 999;

        mRttDeviceServer = 0;

        double[] delta = new double[10];
        long[] rtt = new long[10];
        int deltaIndex = 0;
        long cycleId = 0;

        for (int i = 0; i < 10; ++i) {
            try {
                socket = new Socket();
                socket.connect(new InetSocketAddress(srcAdr, srvPort), socketTimeout);
                socket.setSoTimeout(socketTimeout);

                InputStream inputStream = socket.getInputStream();
                OutputStream outputStream = socket.getOutputStream();

                byte[] buf = new byte[256];
                MessageHeader mh = new MessageHeader(errorCode, 8);
                long deviceTimeStampCall = SystemClock.elapsedRealtimeNanos();
                outputStream.write(mh.getBytes());

                int len = inputStream.read(buf);
                long deviceTimeStampReturn = SystemClock.elapsedRealtimeNanos();

                // End of stream skips the attempt; if no sample has been kept yet, later attempts
                // send a different code in the header.
                if (len < 0) {
                    if (deltaIndex <= 0)
                        errorCode = 888;
                    continue;
                }
                // Replies shorter than one long carry no clock value and are skipped without
                // counting.
                if (len < 8)
                    continue;

                long _serverClockNanos;
                ByteBuffer epochBuffer = ByteBuffer.allocate(len);
                epochBuffer.put(buf, 0, len);

                epochBuffer.order(ByteOrder.LITTLE_ENDIAN);
                epochBuffer.position(0);
                _serverClockNanos = epochBuffer.getLong();

                long sCycleId = 0L;
                if (len >= 16) {
                    sCycleId = epochBuffer.getLong();
                }

                // A reply with a different cycle id means the server's clock cycle changed partway
                // through, so every sample taken so far is dropped and the new id is kept. Setting
                // i to -1 makes the loop's ++i restart it at 0 for a full ten new attempts.
                if (cycleId != 0 && sCycleId != cycleId) {
                    i = -1;
                    deltaIndex = 0;
                    cycleId = sCycleId;
                    continue;
                } else {
                    cycleId = sCycleId;
                }

                // Example: sent at 1000000 ns, reply at 1400000 ns, and server clock 5000000 give
                // rtt 400000 and offset 5000000 - (1000000 + 200000) = 3800000 ns.
                long _rtt = (deviceTimeStampReturn - deviceTimeStampCall);
                double _delta = (double) _serverClockNanos - ((double) deviceTimeStampCall + (double) _rtt / 2.0);
                delta[deltaIndex] = _delta;
                rtt[deltaIndex] = _rtt;
                ++deltaIndex;

            } catch (Throwable e) {
                Log.e(LOGTAG, Log.getStackTraceString(e));
            } finally {
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        // Fails only when every attempt produced no usable sample.
        if (deltaIndex <= 0) {
            throw new IOException("Failed to sync time with media server");
        }

        // sort rtt array in ascended order
        for (boolean sorted = deltaIndex > 1; sorted; ) {
            sorted = false;
            for (int i = 0; i < deltaIndex - 1; ++i) {
                if (rtt[i] > rtt[i + 1]) {

                    long lv = rtt[i];
                    rtt[i] = rtt[i + 1];
                    rtt[i + 1] = lv;

                    double dv = delta[i];
                    delta[i] = delta[i + 1];
                    delta[i + 1] = dv;

                    sorted = true;
                }
            }
        }

        // now choose the first 2 rtt items
        int chosenCount = deltaIndex > 2 ? 2 : deltaIndex;
        double avgDelta = 0;
        for (int i = 0; i < chosenCount; ++i) {
            avgDelta += delta[i];
            mRttDeviceServer += rtt[i];
        }
        mRttDeviceServer /= chosenCount;
        avgDelta /= chosenCount;

        // The returned object is the one UmxRuntime holds after this add, read back by address;
        // null is treated as failure.
        UmxRuntime.getInstance().addMediaServerSync(srcAdr, (long) avgDelta, mRttDeviceServer, cycleId);

        UmxRuntime.MediaServerSync deviceServerSync = UmxRuntime.getInstance().getMediaServerOffset(srcAdr);

        if (deviceServerSync == null)
            throw new IOException("Failed to sync time with media server");

        return deviceServerSync;
    }

    protected String selectRemotePath() {
        return selectRemotePath(defaultRemotePath, modifiedRemotePath);
    }

    /**
     * A non-empty modified path takes precedence over the given one.
     */
    protected String selectRemotePath(String remotePath, String modifiedRemotePath) {

        return (modifiedRemotePath == null || modifiedRemotePath.isEmpty()) ? remotePath : modifiedRemotePath;
    }

    protected String extractRemoteHost() {
        return NetworkUtils.extractDns(selectRemotePath());
    }

    protected boolean isUdpGroSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && kernelIsAtLeast(5, 4);
    }

    /**
     * Reads the leading major.minor from the kernel release; "5.15.41" gives {5, 15}. A release
     * that does not start with digits gives {0, 0}, which fails any positive requirement.
     */
    private int[] getKernelVersion() {
        String kernelRelease = Os.uname().release; // "5.15.41-...android-mtk"
        Matcher m = Pattern.compile("^(\\d+)\\.(\\d+)").matcher(kernelRelease);
        if (m.find()) {
            return new int[]{Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2))};
        }
        return new int[]{0, 0}; //may means unknown
    }

    //usage: kernelIsAtLeast(5,4)
    protected boolean kernelIsAtLeast(int reqMajor, int reqMinor) {
        final int[] kv = getKernelVersion();
        return (kv[0] > reqMajor) || (kv[0] == reqMajor && kv[1] >= reqMinor);
    }

    /**
     * Experimental options become {"QUIC":{"delay_tcp_race":true,"quic_version":quicVer}}, with
     * the version left out when null. If the experimental builder cannot be created, a plain
     * builder without those options is used. The engine keeps a disk cache of 102400 bytes that
     * excludes HTTP responses, and it hints QUIC on quicHost with the same port used as both
     * server and alternate port.
     */
    protected CronetEngine createCronetEngine(String quicHost, int quicPort, String quicVer) {

        Context context = DatumAndroidApplication.getInstance();
        CronetEngine.Builder cronetBuilder = null;

        JSONObject quicConfig = null;
        try {
            JSONObject nested = new JSONObject();
            nested.put("delay_tcp_race", true);
            if (quicVer != null)
                nested.put("quic_version", quicVer);

            quicConfig = new JSONObject();
            quicConfig.put("QUIC", nested);
        } catch (Throwable ignore) {
        }

        // try ExperimentalCronetEngine
        try {
            ExperimentalCronetEngine.Builder builder = new ExperimentalCronetEngine.Builder(context);
            builder.setExperimentalOptions(quicConfig == null ? "" : quicConfig.toString());
            builder.enableNetworkQualityEstimator(false);
            cronetBuilder = builder;
        } catch (Throwable e) {
            Log.e("QUIC", Log.getStackTraceString(e));
        }

        if (cronetBuilder == null)
            cronetBuilder = new CronetEngine.Builder(context);

        return cronetBuilder
                .setStoragePath(context.getFilesDir().getAbsolutePath())
                .enableHttpCache(CronetEngine.Builder.HTTP_CACHE_DISK_NO_HTTP, 100 * 1024)
                .enableHttp2(true)
                .enableQuic(true)
                .enableBrotli(true)
                .setUserAgent("UmetrixDataApp")
                .addQuicHint(quicHost, quicPort, quicPort)
                .build();
    }

    /**
     * Each call returns a new single-thread executor, so callbacks run one at a time. Nothing here
     * shuts it down.
     */
    public ExecutorService createCronetCallbackExecutorService() {
        return Executors.newSingleThreadExecutor();
    }

    /**
     * Coverage events from RealtimeKpiTracker drive the same availability flag and semaphore as
     * the network callback. On a loss, the permits are drained so a waiter cannot wake on a permit
     * released before the drop.
     */
    @Override
    public void onCoverageEvent(String action) {

        if (action.equals("NETWORK_LOSS")) {
            serviceDropTime = getCurrentSysTimeNtp();
            mNetworkAvailable = false;
            semaphoreNetworkAvailability.drainPermits();
        } else if (action.equals("NETWORK_RECOVERY")) {
            serviceDropTime = 0;
            mNetworkAvailable = true;
            semaphoreNetworkAvailability.release(1);
        }
    }

    /**
     * Registered as the default-network callback, so onAvailable fires for each new default
     * network; this is how handovers are detected.
     */
    private ConnectivityManager.NetworkCallback mNetworkCallBack = new ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(Network network) {
            NetworkCapabilities capabilities = connetivityManager.getNetworkCapabilities(network);
            if (capabilities != null) {
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    mNetworkType = "WIFI";
                else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    mNetworkType = UmxTestMetrics.dataTelephonyManager().getPhoneRAT();
                else
                    mNetworkType = "OTHER";
            } else
                mNetworkType = "UNKNOWN";

            Log.i(tagHANDOVER, "onAvailable:" + mNetworkType);
            mNetworkAvailable = true;
            // Set but never cleared here except in startMonitorDefaultNetwork; it records that a
            // default network appeared since monitoring began.
            mDefaultNetworkChanged = true;
            semaphoreNetworkAvailability.release(1);
        }

        @Override
        public void onLost(Network network) {
            Log.i(tagHANDOVER, "onLost");
            mNetworkAvailable = false;
            mNetworkType = "UNKNOWN";
            // Draining discards permits left from earlier availability, so the next wait blocks
            // until the network actually returns.
            semaphoreNetworkAvailability.drainPermits();
        }

        @Override
        public void onUnavailable() {
            Log.i(tagHANDOVER, "onUnavailable");
        }

        @Override
        public void onBlockedStatusChanged(Network network, boolean blocked) {
        }

        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        }

        @Override
        public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        }

        @Override
        public void onLosing(Network network, int maxMsToLive) {
        }

    };

    @Override
    protected Bundle generateResultsBundle() {

        Bundle resultsBundle = super.generateResultsBundle();

        resultsBundle.putString(SummaryDataElement.MediaServerClockChanged.name(), "" + mSrvClockChanged);

        // Statuses 0 and 2 are reported as they are; 1 and 3 are both reported as 1, because a
        // cleared binding still counts as granted. For example, status 3 after
        // clearNetworkBindingIf appears as "1".
        if (mNetworkSlicingStatus == 0 || mNetworkSlicingStatus == 2)
            resultsBundle.putString(SummaryDataElement.networkSlicing.name(), "" + mNetworkSlicingStatus);
        else if (mNetworkSlicingStatus == 1 || mNetworkSlicingStatus == 3)
            resultsBundle.putString(SummaryDataElement.networkSlicing.name(), "" + 1);

        return resultsBundle;
    }

    /**
     * Without an override, this returns SESSION_RESULT_FINISHED, so runResumableTestNow runs one
     * session.
     */
    protected int runTestNow() {
        return SESSION_RESULT_FINISHED;
    }

    protected void dataTestDidStart() {
        requestNetworkSlicingIf();
    }

    protected void dataTestDidFinish() {
        clearNetworkBindingIf();
    }

    @Override
    public void wrapUpTesting() {
        super.wrapUpTesting();
        clearNetworkBindingIf();
    }

    /**
     * Status becomes 1 when the slicing request succeeds and 2 when it is refused; with no request
     * configured it becomes 0.
     */
    private void requestNetworkSlicingIf() {
        if (mRequestNetworkSlicing > 0) {
            taskStatus = "Requesting network slicing";
            mNetworkSlicingStatus = UmxTestMetrics.umxConnectivityManager()
                    .requestNetworkSlicing(mRequestNetworkSlicing) ? 1 : 2;
        } else {
            mNetworkSlicingStatus = 0;
        }
    }

    /**
     * Only a granted binding (status 1) is cleared. Moving to 3 makes repeat calls, from both
     * dataTestDidFinish and wrapUpTesting, do nothing.
     */
    private void clearNetworkBindingIf() {
        if (mNetworkSlicingStatus == 1) {
            UmxTestMetrics.umxConnectivityManager().clearNetworkBinding();
            mNetworkSlicingStatus = 3;
        }
    }
}
