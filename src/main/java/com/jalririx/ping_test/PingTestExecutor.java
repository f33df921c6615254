/*
 * Runs a ping test through native methods from the library loaded when the class initializes, and
 * records sent times, received times and round-trip statistics in a PingTaskResult. Configuration
 * comes either from a Bundle (a UMX run) or from a PingConfig given to doTest (a non-UMX run);
 * either way taskConfig and taskResult must exist before any other method reads them. doTest
 * returns an Observable whose single emission drives runTestNow and then wrapUpTesting. runTestNow
 * picks an IP version and opens the native connection. It then pings either synchronously, one
 * call per packet, or asynchronously, with an interval-paced sender on the calling thread and a
 * receiver thread running receive, before closing the connection.
 */
package com.jalririx.ping_test;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.test.Config;
import com.jalririx.umx.models.Constants;
import com.jalririx.umx.models.DMSServerVersionInfo;
import com.jalririx.umx.task.MtaTestExecutor;
import com.jalririx.umx.task.StartupCtx;
import com.jalririx.umx.task.TaskResult;
import com.jalririx.umx.ui.UmxStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;

public class PingTestExecutor extends MtaTestExecutor {
    static {
        // The native methods at the end of the class fail to link unless this library is loaded
        // first.
        System.loadLibrary("umx-ping-lib");
    }

    /**
     * A value of -1 means no reply has been seen in this run; it is reset at the start of each run
     * and filled from the first reply in either mode.
     */
    private int receivedPacketSize;
    private PingTaskConfig taskConfig;
    private PingTaskResult taskResult;
    /**
     * Set only by startTesting, and disposed in wrapUpTesting when present.
     */
    private Disposable disposable;

    public PingTestExecutor(Context context, int id) {
        super(context, id);
    }

    @Override
    public void setupConfigurations(Bundle params) {
        // Marks a UMX run, so wrapUpTesting calls onUmxTaskFinished instead of exporting a
        // PingResult; any earlier config and result are replaced.
        setUmxTest(true);
        taskConfig = new PingTaskConfig();
        taskConfig.importFrom(params);
        taskResult = new PingTaskResult(taskConfig, LOGTAG);
    }

    private void setupConfigurations(PingConfig pingConfig) {
        // Marks a non-UMX run, whose results wrapUpTesting exports into a PingResult on the test.
        setUmxTest(false);
        taskConfig = new PingTaskConfig();
        taskConfig.importFrom(pingConfig);
        taskResult = new PingTaskResult(taskConfig, LOGTAG);
    }
    @Override
    public String getRemotePath() {
        return taskConfig.getRemotePath();
    }

    @Override
    public void setMediaServer(String name, String ip, InetAddress inetAddress, DMSServerVersionInfo dmsServerVer, boolean supportsNewDaemon) {
        taskResult.setMediaServer(name, ip, inetAddress);
        taskResult.setMediaServerVersionInfo(dmsServerVer);
        taskResult.setDMSVerSupportedByUds(supportsNewDaemon);
    }

    @Override
    public void setOneSecondBinEnabled(boolean enabled) {
        taskResult.getTaskStatistics().setEnabled(enabled);
    }

    @Override
    public TaskResult getTaskResult() {
        return taskResult;
    }

    @Override
    public boolean validateConfig(Config config) {
        return true;
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle displayableMetrics = new Bundle();
        displayableMetrics.putString(UmxStatus.DISPLAYABLE_TASK_NAME, taskConfig.getTaskName());
        displayableMetrics.putString(UmxStatus.DISPLAYABLE_TASK_TYPE, taskConfig.getTaskType());
        displayableMetrics.putString(UmxStatus.DISPLAYABLE_TASK_STATUS_MESSAGE, taskResult.getTaskStatusEx());
        displayableMetrics.putSerializable(Constants.KEY_TASK_RESULT, taskResult);
        return displayableMetrics;
    }

    @Override
    public float getElapsedSeconds() {
        return taskResult.getElapsedSeconds();
    }

    @Override
    // Run Ping Test
    public Observable<Boolean> doTest(Config config) {
        // Only a PingConfig rebuilds the configuration, and it does so at call time; any other
        // Config reuses whatever an earlier setup left in taskConfig.
        if (config instanceof PingConfig) {
            setupConfigurations((PingConfig) config);
        }

        // The prepare steps run only on subscribe. The one true emission is mapped through
        // runTestNow and then wrapUpTesting, each ignoring its input, so the stream emits true.
        return Observable.<Boolean>create(emitter -> {
            taskResult.prepare2startTest(false);
            taskConfig.prepare2startTest(taskResult.getMediaServerName(), taskResult.getMediaServerIp());

            emitter.onNext(true);
            emitter.onComplete();
        })
        .map(b -> runTestNow())
        .map(b -> wrapUpTesting())
        .doOnDispose(()->MLog.d(LOGTAG, "doOnDispose"));
    }

    @Override
    public void startTesting() {
        // The Disposable is kept so that wrapUpTesting can dispose this subscription when the test
        // ends.
        disposable = runTestFailingOnError("002", this::wrapUpTesting);
    }

    @Override
    public void userCancelTask() {
        super.testDidCancel();
        // A cancel can arrive before any setup has created taskResult.
        if (null != taskResult) {
            taskResult.userCancelTask();
        }
    }

    @Override
    public void onUmxTaskStarting(StartupCtx startupCtx) {
        super.onUmxTaskStarting(startupCtx);
        taskResult.setStartupCtx(startupCtx);
    }

    private boolean wrapUpTesting() {
        // Results are finalized before the UMX finish callback or the PingResult export, so both
        // see the final values.
        super.testDidFinish();
        taskResult.finalizeResults();

        if (isUmxTest()) {
            super.onUmxTaskFinished();
        } else {
            PingResult pingResult = new PingResult();
            taskResult.export2(pingResult);
            test.setTestResult(pingResult);
        }

        if (null != disposable)
            disposable.dispose();
        return true;
    }

    /**
     * Run ping test. Which mean:
     * 1. Check configuration
     * 2. Open connection by calling native code
     * 3. Send ping test configurations to native code to run ping test
     * 4. Close connection
     */
    private boolean runTestNow() {
        // Elapsed time is tracked from here until after closeConnection, and this covers the
        // synchronous, asynchronous and failed-connection paths.
        super.testDidStart();
        //=========================================================================================
        // 1. Check configuration
        //=========================================================================================
        taskResult.startTrackingElapsedTime();
        taskResult.setTaskStatus("Connecting to Media Server");
        receivedPacketSize = -1;

        // The default is 4. If the result is not IPv4-only, IPv6 gives 6, and IPv6Pref follows the
        // resolved media server address type. For example, with IPv6Pref and an Inet6Address the
        // value is 6; with a null address neither instanceof matches, so it is 46.
        int ipVerParam = 4;
        if (!taskResult.isIPV4()) {
            if (taskResult.isIPV6()) {
                ipVerParam = 6;
            } else if (taskResult.isIPV6Pref()) {
                if(taskResult.getMediaServerInetAddress() instanceof Inet4Address) {
                    ipVerParam = 4;
                } else if(taskResult.getMediaServerInetAddress() instanceof Inet6Address){
                    ipVerParam = 6;
                } else {
                    ipVerParam = 46;
                }
            }
        }

        MLog.i(LOGTAG, "Configuration: host " + taskConfig.getRemotePath() + ", total packets " + taskConfig.getRepeats() + ", interval " + taskConfig.getInterval() + ", ipVer " + ipVerParam);
        //========================================================================
        //2. Create socket for ping test: (destIP - string, ipVersion - int, packetSize - int, timeout - int)
        //returns: 0 if successfully connected
        //========================================================================
        int connectionStatus = openConnection(taskConfig.getResolvedPath(taskConfig.getRemotePath()), ipVerParam, taskConfig.getPacketSizeBytes(), taskConfig.getTimeout());
        // The status is stored before branching, so failed connections are recorded too.
        taskResult.setConnectionStatus(connectionStatus);
        if (connectionStatus == 0) {
            int interval = taskConfig.getInterval();
            // A negative interval selects the blocking one-packet-at-a-time mode.
            if (interval < 0) {
                // sync socket call
                for (int i = 0; i < taskConfig.getRepeats() && !taskResult.isAborted(); ++i) {
                    MLog.v(LOGTAG, "Packet sent: " + (i + 1));
                    // Slot i is stamped before pingSync blocks, and seq = i + 1 runs from 1 to
                    // repeats. The loop stops early once the result is aborted.
                    taskResult.setPingSentTime(i, taskResult.getCurrentSysTimeNtp());
                    int seq = i + 1;
                    long rtt = pingSync((short) seq, taskResult.getStreamId());
                    MLog.v(LOGTAG, "Packet received, rtt: " + rtt);
                    taskResult.setTaskInitialized(true);
                    // An rtt above zero counts as a reply, which records the receive time and adds
                    // the rtt to the statistics; zero or negative is logged as a timeout.
                    if (rtt > 0) {
                        taskResult.setPingRecvTime(i, taskResult.getCurrentSysTimeNtp());
                        if (receivedPacketSize < 0) {
                            receivedPacketSize = getReceivedPacketSize();
                            taskResult.setReceivedPacketSize(receivedPacketSize);
                        }
                        taskResult.getTaskStatistics().addInstaneousValue(rtt, taskResult.getCurrentSysTimeNtp(), taskResult.getTaskStartTimeMillis(), null);
                    } else {
                        MLog.d(LOGTAG, "One packet timed out");
                    }
                }
            } else {
                // async version of ping. Send and receive parts run in their threads
                long expectedTotalTime = taskResult.getCurrentSysTimeNtp() + taskConfig.getRepeats() * interval + taskConfig.getTimeout();
                // The receiver thread is started before the 200 ms pause and the first send.
                Thread recv = new Thread(() -> receive(expectedTotalTime));
                recv.start();

                SystemClock.sleep(200);
                long timeBase = SystemClock.elapsedRealtime();
                for (int i = 0; i < taskConfig.getRepeats() && !taskResult.isAborted(); ++i) {
                    // Each send is scheduled from the fixed timeBase, so a late send does not
                    // shift later ones. For example, with an interval of 500, packet 3 is due at
                    // timeBase+1500; if it is already timeBase+1520, waitTime is -20 and the
                    // packet goes at once.
                    long waitTime = timeBase + i * interval - SystemClock.elapsedRealtime();
                    if (waitTime > 0) {
                        SystemClock.sleep(waitTime);
                    }

                    taskResult.setPingSentTime(i, taskResult.getCurrentSysTimeNtp());
                    MLog.v(LOGTAG, "Packet sent: " + (i + 1));
                    sendPing((short) (i + 1), taskResult.getStreamId());
                    taskResult.setTaskInitialized(true);
                }
                try {
                    // The connection is closed only after the receiver has finished; an
                    // interrupted join is ignored.
                    recv.join();
                } catch (Throwable th) {} // ignored
            }
        } else {
            MLog.e(LOGTAG, "Failed to create the connection: " + connectionStatus);
            // Only codes 1 to 3 set a failure reason; any other nonzero code still aborts the
            // task, but with no reason set here.
            switch (connectionStatus) {
                case 1: // could not resolve host name
                    taskResult.failedWithLocationReasonResult("002", "14", "hostName: \"" + taskConfig.getRemotePath() + "\" could not be resolved");
                    break;
                case 2: //No IPv4 Addresses for the adapter
                case 3: //No IPv6 Addresses for the adapter
                    taskResult.failedWithLocationReasonResult("002", "11", "Socket creation failure: " + connectionStatus);
                    break;
            }
            taskResult.setTaskStatus(taskResult.getAbortedReason());
            taskResult.setAborted(true);
        }
        // Stop socket
        closeConnection();
        taskResult.stopTrackingElapsedTime();

        return true;
    }

    private void receive(long expectedTotalTime) {
        // The loop ends on abort, when the deadline passes, or when anyPendingResponses reports
        // nothing outstanding.
        while(!taskResult.isAborted()) {
            int seq = recvPing();

            // Despite its name, rtt holds the current time; it serves as the receive timestamp and
            // for the deadline check.
            long rtt = taskResult.getCurrentSysTimeNtp();
            // Sequence numbers from 1 map back to the sender's slot seq - 1; a result of zero or
            // less records nothing but still reaches the exit check.
            if (seq > 0) {
                MLog.v(LOGTAG, "Packet received, seq: " + seq);
                taskResult.setPingRecvTime(seq - 1, rtt);
                if (receivedPacketSize < 0) {
                    receivedPacketSize = getReceivedPacketSize();
                    taskResult.setReceivedPacketSize(receivedPacketSize);
                }
            }

            // stop once the testing time is exceeded or no responses are pending
            if (rtt > expectedTotalTime || !taskResult.anyPendingResponses(rtt)) {
                break;
            }
        }
    }

    // connect to the destination
    // @return 0 if successful, otherwise an error code
    public static native int openConnection(String destIP, int ipVersion, int packetSize, int timeoutMs);

    // send ping
    public static native short sendPing(short seq, String streamID);
    // receive ping
    public static native short recvPing();
    // close connection
    public static native int closeConnection();

    /**
     * The result is treated by runTestNow as a reply only when it is above zero.
     */
    public static native long pingSync(short seq, String streamID); // sync ping call, sends and then waits for the responce

    public static native int getReceivedPacketSize();
}
