/*
 * Runs a voice call wrapped in a continuous downlink data transfer, and splits the transfer,
 * bearer changes and timings into pre-call, in-call and post-call phases for one or two SIMs.
 * startTesting launches a setup thread that syncs time, seeds the bearer trackers, builds four
 * worker threads and starts the download thread alongside the pre-call timer. The pre-call thread
 * dials after delayBeforeCall seconds. handleOnCallStart starts the in-call progress thread, and
 * handleOnCallEnd hands off to the post-call thread, which stops the download, idles, waits and
 * then calls wrapUpTesting. The threads share state only through fields, chiefly testState, which
 * nav2State advances and which the byte counters and onBearerChange read to file each event under
 * a phase. Data comes either from the built-in HTTP GET stream or from a nested UdpDownloadTask
 * whose counters are snapshotted at each phase boundary.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.http.Header;
import com.elvevia.datumandroid.http.HttpClient;
import com.elvevia.datumandroid.http.HttpGet;
import com.elvevia.datumandroid.http.HttpResponse;
import com.elvevia.datumandroid.tasks.config.MediaServer;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.call_test.umx.BearerTracker;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.jalririx.umx.models.Constants;
import com.jalririx.umx.utils.NetworkUtils;

import java.io.DataInputStream;
import java.io.InputStream;
import java.net.InetAddress;

public class AndroidMobileOriginatedCallMultiRABTask extends AndroidMobileOriginatedTask implements BearerTracker.BearerChangeListener {

    /**
     * Follows bearer changes on the voice SIM and reports them to onBearerChange with index 0; it
     * is created in prepare2StartTest and stopped in wrapUpTesting.
     */
    private BearerTracker bearerTracker1;
    /**
     * Second-SIM tracker, reported with index 1; it stays null unless the device reports dual SIM,
     * and every use checks for null.
     */
    private BearerTracker bearerTracker2;

    public AndroidMobileOriginatedCallMultiRABTask(Bundle configuration) {
        super(configuration);
    }

    /**
     * Client for the built-in HTTP download; performAbort and the post-call thread abort its
     * request and shut down its connection manager, and the post-call thread then clears it.
     */
    HttpClient androidHttpClient;
    /**
     * Worker threads are each built once by their setup method before any starts: download and
     * pre-call are started by the setup thread, in-call by handleOnCallStart, and post-call by
     * postCallProcess or by the pre-call thread on abort.
     */
    Thread postcallThread;
    Thread precallThread;
    Thread downloadThread;
    Thread incallThread;
    HttpGet httpGetRequest;
    /**
     * Nested UDP download task, created only when the configuration asks for a UDP_DOWNLOAD
     * sub-task; whether it is null selects the HTTP or UDP branch everywhere else (see
     * isHttpDownloadSVD).
     */
    private Task svdDataTask;

    /**
     * Overall progress is elapsed task time over totalExpectedTaskTimeMillis; the five step fields
     * cover pre-call wait, call, post-call data, idle and after-task wait, each set to 100 when
     * its phase ends, and all are published by getDisplayableMetrics.
     */
    int overallProgress;
    int mrabStepOneProgress = 0;
    int mrabStepTwoProgress = 0;
    int mrabStepThreeProgress = 0;
    int mrabStepFourProgress = 0;
    int mrabStepFiveProgress = 0;
    String overallProgressLabel = "";

    /**
     * Body stream of the HTTP response, read in TCP_RECV_BUFFER_SIZE chunks by the download
     * thread.
     */
    InputStream responseStream;
    /**
     * True from an accepted call start until postCallProcess; the in-call thread loops while it
     * holds, and it stops handleOnCallStart from starting that thread a second time.
     */
    boolean isInCall = false;
    /**
     * Set by performAbort and the post-call thread to end the HTTP read loop; it also tells the
     * download thread that an exception came from the deliberate abort and must not be reported as
     * a data failure.
     */
    boolean doStopDownload;
    /**
     * dataAborted and dataAbortMessage describe a failure of the data transfer itself, kept apart
     * from a task abort; the DataMessage result gives them precedence over the task abort flag.
     */
    boolean dataAborted = false;
    /**
     * Ensures the cancel reason is recorded only on the first userCancelTask call.
     */
    boolean skipped = false;
    String dataAbortMessage = "";
    /**
     * NTP-based times at which the data transfer started and was stopped; 0 means the point was
     * never reached, and the results then show an empty string.
     */
    long systemTimeAtDataStart = 0;
    long systemTimeAtDataEnd = 0;
    /**
     * Start and clamped elapsed time of whichever timed phase is running; every phase thread
     * reuses these two fields in turn.
     */
    long subtaskStartTime = 0;
    long subtaskElapsedTime = 0;

    /**
     * Bytes per phase: summed chunk by chunk on the HTTP path, or taken as differences of the UDP
     * task's running total by nav2State and wrapUpTesting.
     */
    long bytesInCall = 0;
    long bytesPreCall = 0;
    long bytesAfterCall = 0;

    /**
     * Phase marker holding one of the AT_ constants, -1 before the setup thread runs; each
     * constant marks the boundary just passed, so AT_PRE_CALL holds while the call is being placed
     * and is active.
     */
    int testState = -1;
    /**
     * Cell IDs read once all waits are over, one per SIM, and stored into the per-SIM metrics.
     */
    String endOfTaskCellId = "";
    String endOfTaskCellId2 = "";
    String simpleMesg = "";

    /**
     * UDP loss and jitter per phase; loss counts are differences of the running total, so in-call
     * loss is the total at call end minus the pre-call count.
     */
    private long preCallPacketsLost;
    private long inCallPacketsLost;
    private long postCallPacketsLost;
    private double preCallJitter;
    private double inCallJitter;
    private double postCallJitter;

    @Override
    public void prepare2StartTest() {
        super.prepare2StartTest();

        bearerTracker1 = new BearerTracker(UmxTestMetrics.voiceTelephonyManager());
        if (UmxTestMetrics.isDualSim()) {
            bearerTracker2 = new BearerTracker(UmxTestMetrics.secondTelephonyManager());
        }
    }

    @Override
    public void startTesting() {
        super.startTesting();

        startTrackingElapsedTime();

        // Sync and setup run on a separate thread so startTesting returns at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Contact NTP server to synchronize device time with server
                if (!aborted && mInTaskTimeSyncEnabled) {
                    // Abort location codes record how far the task got; this one is set before the
                    // NTP step and is replaced as later steps are reached.
                    setAbortedLocation("010");
                    try {
                        NtpUtils.getInstance().refreshSync();
                    } catch (Exception e) {
                        // A failed NTP sync aborts the task with result type 1, which
                        // wrapUpTesting reports as ABORT, except when the default dialer flag is
                        // set, where the failure is ignored.
                        if (!isUmxDataDefaultDialer) {
                            setAborted(true);
                            resultType = 1;
                            setAbortedReason("31");
                            setTaskResultMessage("Failed to contact NTP server. " + e.getClass().getName() + " " + e.getMessage());
                            abortReason = "Failed to contact NTP server. " + e.getClass().getName() + " " + e.getMessage();
                        }
                    }
                }

                // Must come before the tracker registration so the initial bearers reported below
                // are filed as pre-call bearers.
                nav2State(AT_IDLE);

                // Register bearer listeners
                String bearerName = bearerTracker1.startTrackingNetworkBearerChange(AndroidMobileOriginatedCallMultiRABTask.this);
                // Registering returns the current bearer, which is fed through onBearerChange so
                // the pre-call bearer is known even if it never changes.
                onBearerChange(bearerName, 0);

                if (bearerTracker2 != null) {
                    bearerName = bearerTracker2.startTrackingNetworkBearerChange(AndroidMobileOriginatedCallMultiRABTask.this);
                    onBearerChange(bearerName, 1);
                }

                // All four threads are built before any starts; setupDownloadThread must run
                // before the reset below because it may create svdDataTask, which decides the
                // participant count.
                setupPrecallThread();
                setupIncallThread();
                setupDownloadThread();
                setupPostcallThread();


                // The helper is told how many tasks take part: two when the UDP sub-task runs
                // alongside, otherwise one; wrapUpTesting later calls done and join on it.
                SimultaneousTaskHelper.getInstance().reset(svdDataTask != null ? 2 : 1);
                SimultaneousTaskHelper.getInstance().ready();

                // Location 011 is set only when the NTP step did not abort, so an NTP failure
                // keeps location 010.
                if(!isAborted())
                    setAbortedLocation("011");
                // Download starts first so data is already flowing when the pre-call wait begins;
                // an aborted task still starts both threads, and the pre-call thread then skips
                // the call and starts the post-call thread directly.
                downloadThread.start();
                precallThread.start();
            }
        }).start();
    }


    /**
     * Phase order as the threads advance it through nav2State: idle, pre-call done (call under
     * way), in-call done, post-call data stopped, after idle.
     */
    private static final int AT_IDLE = 0;
    private static final int AT_PRE_CALL = 1;
    private static final int AT_IN_CALL = 2;
    private static final int AT_POST_CALL = 3;
    private static final int AT_AFTER_IDLE = 4;

    /**
     * Records the new phase and, on the UDP path only, snapshots the sub-task's counters at the
     * boundary. Example: totals of 1000 bytes at AT_PRE_CALL, 3000 at AT_IN_CALL and 3500 at
     * AT_POST_CALL give 1000 pre-call, 2000 in-call and 500 after-call bytes. Jitter is the
     * sub-task's current value, not a difference.
     */
    private void nav2State(int testState) {
        this.testState = testState;

        if (svdDataTask instanceof UdpDownloadTask) {
            final UdpDownloadTask udpTask = (UdpDownloadTask) svdDataTask;
            if (testState == AT_PRE_CALL) {
                bytesPreCall = udpTask.getTotalBytesReceived();
                preCallPacketsLost = udpTask.getPacketsLostRealTime();
                preCallJitter = udpTask.getJitter();
            } else if (testState == AT_IN_CALL) {
                bytesInCall = udpTask.getTotalBytesReceived() - bytesPreCall;
                inCallPacketsLost = udpTask.getPacketsLostRealTime() - preCallPacketsLost;
                inCallJitter = udpTask.getJitter();
            } else if (testState == AT_POST_CALL) {
                bytesAfterCall = udpTask.getTotalBytesReceived() - bytesPreCall - bytesInCall;
                postCallPacketsLost = (udpTask.getPacketsLostRealTime() - inCallPacketsLost - preCallPacketsLost);
                postCallJitter = udpTask.getJitter();
            }
        }
    }

    /**
     * Acts only after the pre-call thread has dialed and only while no call is marked; early or
     * repeated call-start events are dropped, which keeps incallThread from being started twice.
     */
    @Override
    public void handleOnCallStart() {
        if (testState == AT_PRE_CALL && !isInCall) {
            Log.w(LOGTAG, "onCallStart()-MRAB");
            isInCall = true;

            super.handleOnCallStart();
            setAbortedLocation("012");
            incallThread.start();
        }
    }

    @Override
    public void handleOnCallEnd() {
        // Call-end events are ignored unless a call start was accepted.
        if (!isInCall) return;

        Log.w(LOGTAG, "onCallEnd()-MRAB");
        super.handleOnCallEnd();

        postCallProcess(true);
    }

    @Override
    protected void postCallProcess(boolean callMade) {
        // Moves on only from AT_PRE_CALL; clearing isInCall ends the in-call thread's loop, and
        // RSSI tracking stops at the call end.
        if (testState != AT_PRE_CALL) return;

        isInCall = false;
        setAbortedLocation("013");
        stopTrackingRssiChanges();

        postcallThread.start();
    }

    @Override
    public Bundle getDisplayableMetrics() {

        //put whatever you want to be displayed on the phone in here
        Bundle metrics = new Bundle();
        // Progress values are the fields the phase threads refresh every half second;
        // bytes_transferred is bytesReceived, which the HTTP read loop adds to.
        metrics.putString("task_name", taskParameters.getString("name"));
        metrics.putString("task_type", taskParameters.getString("type"));
        metrics.putInt("task_progress", overallProgress);
        metrics.putString("task_status_message", overallProgressLabel);
        metrics.putInt("mrab_progress_1", mrabStepOneProgress);
        metrics.putInt("mrab_progress_2", mrabStepTwoProgress);
        metrics.putInt("mrab_progress_3", mrabStepThreeProgress);
        metrics.putInt("mrab_progress_4", mrabStepFourProgress);
        metrics.putInt("mrab_progress_5", mrabStepFiveProgress);
        metrics.putLong("bytes_transferred", bytesReceived);

        return metrics;
    }

    private void setupPrecallThread() {
        precallThread = new Thread(new Runnable() {
            @Override
            public void run() {
                subtaskStartTime = SystemClock.elapsedRealtime();
                // Polls every 500 ms until delayBeforeCall seconds have passed or the task aborts;
                // with a delay of 0 the loop never runs, so the division below is never reached.
                while (!isAborted() && SystemClock.elapsedRealtime() - subtaskStartTime < delayBeforeCall * 1000L) {
                    try {
                        Thread.sleep(500);
                        // Elapsed time is clamped to the phase length so step progress stops at
                        // 100; with delayBeforeCall 10, 2500 ms gives 25, and a late wake-up at
                        // 10400 ms is clamped to 10000 and gives 100.
                        subtaskElapsedTime = Math.min(SystemClock.elapsedRealtime() - subtaskStartTime, delayBeforeCall * 1000L);

                        // Example: 30000 ms elapsed of an expected 120000 ms gives 25.
                        overallProgress = (int) (getElapsedMillis() * 100.0F / totalExpectedTaskTimeMillis);
                        mrabStepOneProgress = (int) ((double) subtaskElapsedTime / (delayBeforeCall * 1000L) * 100);

                        if (canceledByUser || isAborted()) {
                            overallProgressLabel = "TASK " + (canceledByUser ? "CANCELED. " : "ERRORED. ") + "Waiting for call to start: " + Math.floor(subtaskElapsedTime / 1000.0);
                        } else {
                            overallProgressLabel = "Downloading: " + Math.floor(subtaskElapsedTime / 1000.0) + " seconds";
                        }

                        Thread.yield();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // On normal expiry the boundary is recorded before dialing so call-start and
                // bearer events land in the in-call slots; on abort no call is made and the
                // post-call thread runs the stop and wrap-up path.
                mrabStepOneProgress = 100;
                if (!isAborted()) {
                    nav2State(AT_PRE_CALL);
                    makeCall();
                } else {
                    postcallThread.start();
                }
            }
        });
    }

    private void setupDownloadThread() {
        // The sub-task configuration arrives as a nested Bundle under KEY_SVD_TASK_0, and its type
        // string is compared ignoring case.
        Bundle svdParams = (Bundle) taskParameters.getParcelable(Constants.KEY_SVD_TASK_0);
        // With no SVD bundle, the built-in HTTP download is used. A non-UDP type also falls
        // back to the built-in HTTP download.
        if (svdParams == null) {
            setupHttpDownloadThread();
        } else if ("UDP_DOWNLOAD".equalsIgnoreCase(svdParams.getString("type"))) {
            setupUdpDownloadThread(svdParams);
        } else {
            setupHttpDownloadThread();
        }
    }

    private void setupHttpDownloadThread() {
        downloadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Data start time is taken when the thread starts, before the connection opens, so
                // connection setup counts toward pre-call data duration.
                systemTimeAtDataStart = getCurrentSysTimeNtp();
                taskInitiated = true;

                System.out.println("opening download connection");
                //create socket, get its input stream...
                androidHttpClient = new HttpClient();

                androidHttpClient.setConnectionTimeout(taskConfiguration.getTcpConnectTimeout());
                androidHttpClient.setReadTimeout(taskConfiguration.getTcpReadTimeout());
                httpGetRequest = new HttpGet(selectRemotePath() + "&streamID=" + getStreamID());

                try {
                    System.out.println("executing get");
                    // Checkpoints 1, 2 and 4 mark request sent, reading started and reading
                    // finished; getCheckpoint passes the last one to normalizeExceptionMsg so a
                    // failure message shows the stage reached.
                    setCheckpoint(1);
                    HttpResponse response = androidHttpClient.execute(httpGetRequest);
                    System.out.println("connection established");

                    if (response.getStatusLine().getStatusCode() == 200) {
                        // A Remote-Client-Address header, when present, supplies the client
                        // address as the server saw it.
                        Header remoteIPHdr = response.getFirstHeader("Remote-Client-Address");
                        if (remoteIPHdr != null) applyClientPublicIp(remoteIPHdr.getValue());

                        responseStream = new DataInputStream(response.getEntity().getContent());
                        System.out.println("got read stream");
                        int size = com.elvevia.datumandroid.global.Constants.TCP_RECV_BUFFER_SIZE;
                        byte[] responseData = new byte[size];

                        System.out.println("start reading...");
                        setCheckpoint(2);

                        int readSize = 0;
                        // Reads until end of stream (-1) or until a stop, cancel or abort flag is
                        // seen; the flags are checked only between reads.
                        while (readSize != -1 && (!doStopDownload && !canceledByUser && !isAborted())) {
                            readSize = responseStream.read(responseData, 0, size);
                            if (readSize != -1) {
                                bytesReceived += readSize;

                                // Each chunk is credited to the phase in effect when it arrives:
                                // AT_IDLE to pre-call, AT_PRE_CALL to in-call, AT_IN_CALL to
                                // after-call; later phases add only to bytesReceived.
                                switch (testState) {
                                    case AT_IDLE:
                                        bytesPreCall += readSize;
                                        break;
                                    case AT_PRE_CALL:
                                        bytesInCall += readSize;
                                        break;
                                    case AT_IN_CALL:
                                        bytesAfterCall += readSize;
                                        break;
                                }

                                // The lock and the wrappedUp check keep samples from being added
                                // once wrap-up has begun.
                                synchronized (synchObject) {
                                    if (!wrappedUp) {
                                        taskStatistics.addInstaneousValue(readSize, getTaskCurrentTimeMillis(), systemTimeAtDataStart, null);
                                    }
                                }
                            }
                        }
                        setCheckpoint(4);
                    } else {
                        // A non-200 status is a data failure, not a task abort; the message is the
                        // status code, or the media server's disabled reason when it is disabled.
                        dataAborted = true;
                        dataAbortMessage = (isMediaServerEnabled() ? "HTTP Status Code " + response.getStatusLine().getStatusCode() : mediaserverVersionInfo.getDisabledReason());
                    }
                } catch (Exception e) {
                    Log.e("MRAB INVESTIGATION", "exception: ", e);
                    // After doStopDownload, an exception is the expected result of the deliberate
                    // abort and is not reported; otherwise it is normalized with the last
                    // checkpoint.
                    if (!doStopDownload) {
                        dataAborted = true;
                        dataAbortMessage = normalizeExceptionMsg(e, null, null, getCheckpoint());
                    }
                }
            }
        });
    }
    private void setupUdpDownloadThread(Bundle svdParams) {
        // The sub-task is marked bidirectional and as a sub-task before it is built from this same
        // Bundle.
        svdParams.putString(Constants.KEY_BIDIRECTIONAL, "true");
        svdParams.putString(Constants.KEY_SVD_SUB_TASK, "true");

        // repeats is the packet count that covers the whole task: total phase seconds times 1000,
        // plus the access timeout, plus a 5000 ms margin, divided by packetInterval. Example: 10 +
        // 60 + 10 s with a 30000 ms timeout at interval 20 gives (80000 + 30000 + 5000) / 20 =
        // 5750. A missing or non-numeric packetInterval makes Long.parseLong throw.
        long packetInterval = Long.parseLong(svdParams.getString("packetInterval"));
        svdParams.putString("repeats", String.valueOf(((delayBeforeCall + expectedCallDuration + delayAfterCall) * 1000L + accessTimeoutMs + 5000L) / packetInterval));

        // The remote path serves as both modified and default path; the address and media server
        // details are looked up only when a DNS name can be extracted from it.
        String remotePath = svdParams.getString("remotepath");
        modifiedRemotePath = remotePath;
        defaultRemotePath = remotePath;
        mediaserverDns = NetworkUtils.extractDns(remotePath);

        if (!mediaserverDns.isEmpty()) {
            InetAddress inetAddress = NetworkUtils.getInetAddress(remotePath, svdParams.getString("ipVersion"));
            String mediaserverIpAddress = NetworkUtils.dnsLookup(inetAddress);

            setMediaserverDns(mediaserverDns);
            setMediaserverIpAddress(mediaserverIpAddress);
            setMediaserverInetAddress(inetAddress);
            setMediaserverVersionInfo(new MediaServer(mediaserverDns).lookup(0, 0));
        }

        // The sub-task gets the same stream ID and media server details as this task, so both
        // report the same server and stream.
        svdDataTask = new UdpDownloadTask(svdParams);
        svdDataTask.setStreamId(getStreamID());
        svdDataTask.setMediaserverDns(getMediaserverDns());
        svdDataTask.setMediaserverIpAddress(getMediaServerIpAddress());
        svdDataTask.setMediaserverInetAddress(getMediaserverInetAddress());
        svdDataTask.modifiedRemotePath = modifiedRemotePath;
        svdDataTask.defaultRemotePath = defaultRemotePath;
        svdDataTask.setMediaserverVersionInfo(mediaserverVersionInfo);
        svdDataTask.setOneSecondBinEnabled(isOneSecondBinEnabled());

        // This thread only prepares and starts the sub-task; its counters are then read through
        // nav2State, stopTest and wrapUpTesting.
        downloadThread = new Thread(() -> {
            systemTimeAtDataStart = getCurrentSysTimeNtp();
            taskInitiated = true;

            svdDataTask.prepare2StartTest();
            svdDataTask.startTesting();
        });
    }

    /**
     * True for the built-in HTTP path, including a non-UDP sub-task type, because svdDataTask is
     * created only for UDP.
     */
    private boolean isHttpDownloadSVD() {
        return svdDataTask == null;
    }

    @Override
    public void destroy() {
        super.destroy();

        //destroy in well executed order
        try {
            // Threads are interrupted in phase order, with the sub-task cancelled right after the
            // download thread; each step has its own try so one failure does not skip the rest.
            if (precallThread != null) precallThread.interrupt();
        } catch (Exception ignored) {
        }

        try {
            if (downloadThread != null) downloadThread.interrupt();
        } catch (Exception ignored) {
        }

        if (svdDataTask != null) svdDataTask.userCancelTask();

        try {
            if (incallThread != null) incallThread.interrupt();
        } catch (Exception ignored) {
        }

        try {
            if (postcallThread != null) postcallThread.interrupt();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void userCancelTask() {
        // Cancels the sub-task, then marks the result as type 1 and the task as user-cancelled.
        if (svdDataTask != null) svdDataTask.userCancelTask();

        resultType = 1;
        canceledByUser = true;
        String testStage = "";

        // Only the first cancel records a reason; the stage label names the phase under way, which
        // is one later than the AT_ constant, and a cancel during AT_PRE_CALL hangs up the active
        // call.
        if (!skipped) {
            skipped = true;
            switch (testState) {
                case AT_IDLE:
                    testStage = "pre call";
                    break;
                case AT_PRE_CALL:
                    super.hangUp();
                    testStage = "in call";
                    break;
                case AT_IN_CALL:
                    testStage = "post call";
                    break;
                case AT_POST_CALL:
                    testStage = "post data";
                    break;
                case AT_AFTER_IDLE:
                    testStage = "after idle";
                    break;
            }

            // wrapUpTesting uses abortReason as the simple result when canceledByUser is set.
            setAbortedReason("02");
            setTaskResultMessage("Task Canceled during: " + testStage);
            abortReason = "Task Canceled during: " + testStage;
        }

        super.userCancelTask();
    }

    @Override
    public void performAbort() {
        // Flags are set first so the phase loops and the HTTP read loop exit at their next check.
        setAborted(true);
        if (svdDataTask != null) svdDataTask.performAbort();
        doStopDownload = true;

        /**************** End download data related tasks ******************/
        try {
            // The 100 ms pause gives the read loop a chance to see doStopDownload before the
            // request is aborted beneath it.
            Thread.sleep(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // HTTP-only teardown; each call has its own try since either object may be null, for
        // example after the post-call thread cleared the client.
        if (isHttpDownloadSVD()) {
            try {
                httpGetRequest.abort();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                androidHttpClient.getConnectionManager().shutdown();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**************** Begin shut down of all subtasks ******************/
        try {
            if (downloadThread != null && downloadThread.isAlive())
                downloadThread.interrupt();
        } catch (Exception ignored) {
        }
    }

    private void setupIncallThread() {
        incallThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // now we have to keep tabs on the phone until we hang up
                subtaskStartTime = SystemClock.elapsedRealtime();
                // Loops until postCallProcess clears isInCall, with no abort check; elapsed time
                // is clamped to expectedCallDuration so the step stops at 100.
                while (isInCall) {
                    try {
                        Thread.sleep(500);
                        subtaskElapsedTime = Math.min(SystemClock.elapsedRealtime() - subtaskStartTime, (long) expectedCallDuration * 1000);

                        overallProgress = (int) (getElapsedMillis() * 100.0F / totalExpectedTaskTimeMillis);
                        mrabStepTwoProgress = (int) ((double) subtaskElapsedTime / ((long) expectedCallDuration * 1000) * 100);

                        if (canceledByUser || isAborted()) {
                            overallProgressLabel = "TASK " + (canceledByUser ? "CANCELED. " : "ERRORED. ") + "Waiting for call to end: " + Math.floor(subtaskElapsedTime / 1000.0);
                        } else {
                            overallProgressLabel = "In Call: " + Math.floor(subtaskElapsedTime / 1000.0) + " seconds";
                        }

                        Thread.yield();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                mrabStepTwoProgress = 100;
            }
        });
    }

    private void setupPostcallThread() {
        // Runs the rest of the task: records the in-call boundary, keeps downloading for
        // delayAfterCall seconds, stops the data, idles for delayAfterData, waits
        // waitTimeAfterTask, then wraps up.
        postcallThread = new Thread(new Runnable() {
            @Override
            public void run() {
                //the mediaserver is going to stream data to us for some time after the call ends
                //stop download and charted the elapsed time after the call ends...

                nav2State(AT_IN_CALL);
                // Set to 100 here as well, since on the abort path the in-call thread never
                // starts.
                mrabStepTwoProgress = 100;

                subtaskStartTime = SystemClock.elapsedRealtime();

                while (!isAborted() && SystemClock.elapsedRealtime() - subtaskStartTime < delayAfterCall * 1000L) {
                    try {
                        Thread.sleep(500);
                        subtaskElapsedTime = Math.min(SystemClock.elapsedRealtime() - subtaskStartTime, delayAfterCall * 1000L);

                        overallProgress = (int) (getElapsedMillis() * 100.0F / totalExpectedTaskTimeMillis);
                        mrabStepThreeProgress = (int) ((double) subtaskElapsedTime / (delayAfterCall * 1000L) * 100);
                        // Integer division before floor truncates, so 2500 ms shows as 2.0
                        // seconds.
                        overallProgressLabel = "Downloading data after call: " + Math.floor(subtaskElapsedTime / 1000L) + " seconds";
                        Thread.yield();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Stop order: raise the flag, give the HTTP loop 100 ms to notice it, abort the
                // request or stop the UDP sub-task, then interrupt the download thread if it is
                // still running.
                doStopDownload = true;
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isHttpDownloadSVD()) {
                    try {
                        httpGetRequest.abort();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        androidHttpClient.getConnectionManager().shutdown();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else svdDataTask.stopTest(false);

                if (downloadThread.isAlive()) {
                    downloadThread.interrupt();
                }

                // Data end time is taken after the transfer stops, so post-call data duration runs
                // from call end to this moment.
                androidHttpClient = null;
                systemTimeAtDataEnd = getCurrentSysTimeNtp();

                /*************** NOW, we go into the idle data phase of the MRAB task *************/
                nav2State(AT_POST_CALL);

                // Idle starts right after data stops; the min() in the condition still exits once
                // elapsed reaches delayAfterData, and the abort flag is checked at the top of each
                // pass.
                subtaskStartTime = SystemClock.elapsedRealtime();

                while (Math.min(SystemClock.elapsedRealtime() - subtaskStartTime, delayAfterData * 1000L) < delayAfterData * 1000L) {
                    if (isAborted()) break;
                    try {
                        Thread.sleep(500);
                        subtaskElapsedTime = Math.min(SystemClock.elapsedRealtime() - subtaskStartTime, delayAfterData * 1000L);

                        overallProgress = (int) (getElapsedMillis() * 100.0F / totalExpectedTaskTimeMillis);
                        mrabStepFourProgress = (int) ((double) subtaskElapsedTime / (delayAfterData * 1000L) * 100);
                        overallProgressLabel = "Idling for radio reselect: " + Math.floor((subtaskElapsedTime / 1000L)) + " seconds";
                        Thread.yield();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Bearer changes seen during the idle were filed as after-data bearers by
                // onBearerChange.
                mrabStepFourProgress = 100;

                // This wait has no abort check in its condition, so it runs for the full
                // waitTimeAfterTask; only the label changes on cancel or abort.
                nav2State(AT_AFTER_IDLE);
                subtaskStartTime = SystemClock.elapsedRealtime();
                while (Math.min(SystemClock.elapsedRealtime() - subtaskStartTime, waitTimeAfterTask * 1000L) < waitTimeAfterTask * 1000L) {
                    try {
                        Thread.sleep(500);
                        subtaskElapsedTime = Math.min(SystemClock.elapsedRealtime() - subtaskStartTime, waitTimeAfterTask * 1000L);

                        overallProgress = (int) (getElapsedMillis() * 100.0F / totalExpectedTaskTimeMillis);
                        mrabStepFiveProgress = (int) ((double) subtaskElapsedTime / (waitTimeAfterTask * 1000L) * 100);

                        if (canceledByUser || isAborted()) {
                            overallProgressLabel = "TASK " + (canceledByUser ? "CANCELED. " : "ERRORED. ") + " Performing wait after task: " + (float) Math.floor(subtaskElapsedTime / 1000L);
                        } else {
                            overallProgressLabel = "Waiting for " + waitTimeAfterTask + " seconds; Time waited: " + Math.floor(subtaskElapsedTime / 1000L) + " seconds";
                        }

                        Thread.yield();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                mrabStepFiveProgress = 100;

                //Now we wrap up
                endOfTaskCellId = UmxTestMetrics.voiceTelephonyManager().getCellId();
                // Cell IDs are read after all waits have finished.
                mrabMetrics1.setEndOfTaskCellId(endOfTaskCellId);

                if (UmxTestMetrics.isDualSim()) {
                    endOfTaskCellId2 = UmxTestMetrics.secondTelephonyManager().getCellId();
                    mrabMetrics2.setEndOfTaskCellId(endOfTaskCellId2);
                }

                // Only a task that is neither aborted nor already given a result type is marked as
                // passing here.
                if (!isAborted() && resultType == -1) {
                    resultType = 0;
                }

                // wrapUpTesting guards itself with wrappedUp, so a second call returns at once.
                wrapUpTesting();
            }
        });
    }

    @Override
    public void wrapUpTesting() {
        // The wrappedUp flag limits wrap-up to one run; the HTTP loop reads the same flag under
        // synchObject.
        if (wrappedUp) {
            return;
        }
        wrappedUp = true;

        // done and join are called on the helper that startTesting reset with the participant
        // count.
        SimultaneousTaskHelper.getInstance().done();
        SimultaneousTaskHelper.getInstance().join();
        super.stopTrackingElapsedTime();

        //compile definitive metrics
        super.compileMobileCallMetrics();

        super.wrapUpTesting();

        //Add complete flag and broadcast the intent to complete
        String resultMessage = "";
        // An unset type (-1) counts as a pass. Types map to labels: 0 PASS, 1 ABORT, 2 INVALID
        // ATTEMPT, 3 DROP with reason and both numbers, 4 ACCESS TIMEOUT, 5 NO SERVICE, 6 LOGICAL
        // DEVICE ERROR; 1, 4, 5 and 6 also mark the task aborted. A user cancel skips this and
        // keeps the message set by userCancelTask.
        if (resultType == -1) resultType = 0;
        pass = (resultType == 0);
        if (canceledByUser) {
            simpleMesg = abortReason;
        } else {
            switch (resultType) {
                case 0:
                    simpleMesg = "PASS";
                    resultMessage = "OK";
                    break;
                case 2:
                    simpleMesg = "INVALID ATTEMPT";
                    resultMessage = "INVALID_ATTEMPT";
                    break;
                case 6:
                    simpleMesg = "LOGICAL DEVICE ERROR";
                    resultMessage = "LOGICAL_DEVICE_ERROR";
                    setAborted(true);
                    setAbortedReason("41");
                    break;
                case 3:
                    simpleMesg = "DROP";
                    resultMessage = "DROP" + (dropReason.length() > 0 ? ":" + dropReason : "") + ":D:[" + DNIS + "]:A:[" + ANI + "]";
                    break;
                case 5:
                    simpleMesg = "NO SERVICE";
                    resultMessage = "NO_SERVICE"
                            + ":ALWAYS_ON_TOP=" + (appearOnTop ? "ON" : "OFF")
                            + ":APP_IN_FOREGROUND=" + (foreground ? "YES" : "NO")
                            + formatCallState(":CALL_STATE=");
                    aborted = true;
                    setAbortedLocation("011");
                    setAbortedReason("82");
                    break;
                case 4:
                    simpleMesg = "ACCESS TIMEOUT";
                    resultMessage = "ACCESS_TIMEOUT"
                            + ":ALWAYS_ON_TOP=" + (appearOnTop ? "ON" : "OFF")
                            + ":APP_IN_FOREGROUND=" + (foreground ? "YES" : "NO")
                            + formatCallState(":CALL_STATE=");
                    aborted = true;
                    setAbortedLocation("011");
                    setAbortedReason("81");
                    break;
                case 1:
                    simpleMesg = "ABORT";
                    resultMessage = "ABORT:" + abortReason;
                    setAborted(true);
                    break;
            }

            setTaskResultMessage(resultMessage);
        }

        // A default-dialer run that never established a call fails even when nothing else went
        // wrong, since it has no measured call duration.
        if (!aborted && isUmxDataDefaultDialer && !callEstablished) {
            super.failedWithLocationReasonResult("019", "07", "No measured call duration");
        }

        // Both SIMs share the one data end time because there is a single data stream.
        mrabMetrics1.setDataEndTime(systemTimeAtDataEnd);
        if (mrabMetrics2 != null) {
            mrabMetrics2.setDataEndTime(systemTimeAtDataEnd);
        }

        // Bearer listeners are stopped before the metrics are finalized.
        if (bearerTracker1 != null) {
            bearerTracker1.stopBearerChangeListener();
        }
        if (bearerTracker2 != null) {
            bearerTracker2.stopBearerChangeListener();
        }

        mrabMetrics1.finalizeResults(getCurrentSysTimeNtp(), deviceCallStartTime, deviceCallActiveTime, deviceCallEndTime);
        if (mrabMetrics2 != null) {
            mrabMetrics2.finalizeResults(getCurrentSysTimeNtp(), deviceCallStartTime, deviceCallActiveTime, deviceCallEndTime);
        }

        // With a sub-task, its statistics replace this task's, and its own abort state and message
        // decide whether the data phase failed.
        if (svdDataTask != null) {
            taskStatistics = svdDataTask.getTaskStatistics();

            dataAborted = svdDataTask.isAborted();
            if (dataAborted) {
                dataAbortMessage = svdDataTask.getTaskResultMessage();
            }

            if (svdDataTask instanceof UdpDownloadTask) {
                final UdpDownloadTask udpTask = (UdpDownloadTask) svdDataTask;
                // After-call loss and bytes are recomputed from the final totals to cover data
                // that arrived after the post-call snapshot; a final total of 3600 with 1000
                // pre-call and 2000 in-call gives 600. Negative differences are clamped to 0.
                postCallPacketsLost = (udpTask.getPacketsLost() - inCallPacketsLost - preCallPacketsLost);
                bytesAfterCall = udpTask.getTotalBytesReceived() - bytesPreCall - bytesInCall;
                postCallJitter = udpTask.getJitter();

                if (inCallPacketsLost < 0) inCallPacketsLost = 0;
                if (postCallPacketsLost < 0) postCallPacketsLost = 0;
                if (bytesAfterCall < 0) bytesAfterCall = 0;
            }
        }

        Bundle resultsBundle = generateResultsBundle();

        // Synchronize with the other devices unless this is the last task
        if ((mSynchronizationMode) && !taskConfiguration.isLastTask()) {
            overallProgressLabel = "Synchronizing ...";
            super.syncPostTest(taskConfiguration.getTaskSyncDuration());
        }

        // The completion broadcast carries the full results bundle as extras.
        Intent completedMessage = new Intent("!3_action_notify_task_complete");
        completedMessage.putExtras(resultsBundle);

        FragmentCompatibleTaskRunnerService.getInstance().broadcast(completedMessage);
    }


    @Override
    public Bundle generateResultsBundle() {
        // Statistics are locked before the base class builds its bundle.
        taskStatistics.setLocked(true);
        Bundle results = super.generateResultsBundle();

        // The sub-task's own results are nested under KEY_SVD_RESULT_0, with the per-phase jitter
        // and packet loss added.
        if (svdDataTask != null) {
            results.putString(Task.SummaryDataElement.svdType.name(), svdDataTask.getType());
            Bundle svdResult = svdDataTask.generateResultsBundle();
            svdResult.putString(Task.SummaryDataElement.PreCallJitter.name(), StringUtils.formatDouble(preCallJitter));
            svdResult.putString(Task.SummaryDataElement.InCallJitter.name(), StringUtils.formatDouble(inCallJitter));
            svdResult.putString(Task.SummaryDataElement.PostCallJitter.name(), StringUtils.formatDouble(postCallJitter));

            svdResult.putString(Task.SummaryDataElement.PreCallPacketsLost.name(), String.valueOf(preCallPacketsLost));
            svdResult.putString(Task.SummaryDataElement.InCallPacketsLost.name(), String.valueOf(inCallPacketsLost));
            svdResult.putString(Task.SummaryDataElement.PostCallPacketsLost.name(), String.valueOf(postCallPacketsLost));

            results.putParcelable(Constants.KEY_SVD_RESULT_0, svdResult);
        }

        results.putString(Task.SummaryDataElement.CallNumber.name(), taskParameters.getString("phoneNumber"));
        results.putString(Task.SummaryDataElement.DeviceNumber.name(), devicePhoneNumber);
        // Access timeout is reported in whole seconds; integer division drops the remainder, so
        // 30500 ms gives 30.
        results.putString(Task.SummaryDataElement.AccessTimeout.name(), String.valueOf(accessTimeoutMs / 1000L));
        results.putString(Task.SummaryDataElement.ExpectedCallDuration.name(), String.valueOf((int) expectedCallDuration));
        // Measured duration runs from active time to end time, so 1000 and 61500 ms give 60.5; a
        // default-dialer run with no established call reports 0.
        results.putString(Task.SummaryDataElement.MeasuredCallDuration.name(), isUmxDataDefaultDialer && !callEstablished ? "0" : String.valueOf((deviceCallEndTime - deviceCallActiveTime) / 1000.0));

        results.putString(Task.SummaryDataElement.DeviceCallStartTime.name(), StringUtils.timestampToReadableString(deviceCallStartTime));
        results.putString(Task.SummaryDataElement.DeviceCallEndTime.name(), StringUtils.timestampToReadableString(deviceCallEndTime));
        // Dialing time is empty when not set, and active time is empty unless it comes after the
        // start time.
        results.putString(Task.SummaryDataElement.DeviceCallDialingTime.name(), deviceCallDialingTime <= 0 ? "" : StringUtils.timestampToReadableString(deviceCallDialingTime));
        results.putString(Task.SummaryDataElement.DeviceCallActiveTime.name(), deviceCallActiveTime <= deviceCallStartTime ? "" : StringUtils.timestampToReadableString(deviceCallActiveTime));

        results.putString(Task.SummaryDataElement.DataStartTime.name(), systemTimeAtDataStart <= 0 ? "" : StringUtils.timestampToReadableString(systemTimeAtDataStart));
        results.putString(Task.SummaryDataElement.DataEndTime.name(), systemTimeAtDataEnd <= 0 ? "" : StringUtils.timestampToReadableString(systemTimeAtDataEnd));

        results.putString(Task.SummaryDataElement.PreCallBearerTime.name(), formatResultTimestamp(mrabMetrics1.getPreCallBearerTime()));
        results.putString(Task.SummaryDataElement.PreCallBearer.name(), mrabMetrics1.getPreCallBearer());

        results.putString(Task.SummaryDataElement.InCallBearerTime.name(), formatResultTimestamp(mrabMetrics1.getInCallBearerTime()));
        results.putString(Task.SummaryDataElement.InCallBearer.name(), mrabMetrics1.getInCallBearer());

        results.putString(Task.SummaryDataElement.PostCallBearerTime.name(), formatResultTimestamp(mrabMetrics1.getAfterCallBearerTime()));
        results.putString(Task.SummaryDataElement.PostCallBearer.name(), mrabMetrics1.getAfterCallBearer());

        // Phase data durations: pre-call from data start to call start, in-call from call start to
        // call end, post-call from call end to data end.
        results.putString(Task.SummaryDataElement.PreCallDataDuration.name(), formatDurationSeconds(systemTimeAtDataStart, deviceCallStartTime));

        results.putString(Task.SummaryDataElement.InCallDataDuration.name(), formatDurationSeconds(deviceCallStartTime, deviceCallEndTime));
        results.putString(Task.SummaryDataElement.PostCallDataDuration.name(), formatDurationSeconds(deviceCallEndTime, systemTimeAtDataEnd));

        results.putString(Task.SummaryDataElement.InCallDataDuration.name(), formatDurationSeconds(deviceCallStartTime, deviceCallEndTime));
        results.putString(Task.SummaryDataElement.PostCallDataDuration.name(), formatDurationSeconds(deviceCallEndTime, systemTimeAtDataEnd));

        results.putString(Task.SummaryDataElement.AfterDataMaxIdleTime.name(), "" + (float) Math.max(0L, delayAfterData));
        results.putString(Task.SummaryDataElement.PostIdleBearer.name(), mrabMetrics1.getPostIdleBearer());

        results.putString(Task.SummaryDataElement.PreCallBytesTransferred.name(), "" + bytesPreCall);
        results.putString(Task.SummaryDataElement.InCallBytesTransferred.name(), "" + bytesInCall);
        results.putString(Task.SummaryDataElement.PostCallBytesTransferred.name(), "" + bytesAfterCall);
        results.putString(Task.SummaryDataElement.DownstreamTransferredBytes.name(), "" + bytesReceived);

        results.putString(Task.SummaryDataElement.FirstBearerChangeAfterData.name(), mrabMetrics1.getAfterDataFirstBearer());
        results.putString(Task.SummaryDataElement.LastBearerChangeAfterData.name(), mrabMetrics1.getAfterDataLastBearer());
        results.putString(Task.SummaryDataElement.TimeToFirstBearerChangeAfterData.name(), mrabMetrics1.getTimeToFirstBearerChangeAfterDataSeconds());
        results.putString(Task.SummaryDataElement.TimeToLastBearerChangeAfterData.name(), mrabMetrics1.getTimeToLastBearerChangeAfterDataSeconds());

        // A data failure message takes precedence over a task abort; SUCCESS appears only when
        // neither happened.
        results.putString(Task.SummaryDataElement.DataMessage.name(), (dataAborted ? "ABORTED:" + dataAbortMessage : (aborted ? "ABORTED:task aborted" : "SUCCESS")));

        results.putString(Task.SummaryDataElement.BearerTypes.name(), mrabMetrics1.joinBearerTypes());
        results.putString(Task.SummaryDataElement.BearerChangeTimes.name(), mrabMetrics1.joinBearerTimes());

        results.putString(Task.SummaryDataElement.AverageRSSI.name(), String.valueOf(mrabMetrics1.getAverageRssi(deviceCallEndTime)));
        results.putString(Task.SummaryDataElement.EndCellID.name(), mrabMetrics1.getEndOfTaskCellId());

        results.putString("Simple_Result", simpleMesg);

        results.putString("Result_Type", "");
        results.putString(Task.SummaryDataElement.DialerType.name(), taskParameters.getString("testMethod"));
        results.putString(Task.SummaryDataElement.LTEReselectionTime.name(), "");

        // Second-SIM fields are added only when dual-SIM metrics exist.
        if (mrabMetrics2 != null) {
            results.putString(Task.SummaryDataElement.PreCallBearerTime2.name(), formatResultTimestamp(mrabMetrics2.getPreCallBearerTime()));
            results.putString(Task.SummaryDataElement.PreCallBearer2.name(), mrabMetrics2.getPreCallBearer());
            results.putString(Task.SummaryDataElement.InCallBearerTime2.name(), formatResultTimestamp(mrabMetrics2.getInCallBearerTime()));
            results.putString(Task.SummaryDataElement.InCallBearer2.name(), mrabMetrics2.getInCallBearer());
            results.putString(Task.SummaryDataElement.PostCallBearerTime2.name(), formatResultTimestamp(mrabMetrics2.getAfterCallBearerTime()));
            results.putString(Task.SummaryDataElement.PostCallBearer2.name(), mrabMetrics2.getAfterCallBearer());
            results.putString(Task.SummaryDataElement.FirstBearerChangeAfterData2.name(), mrabMetrics2.getAfterDataFirstBearer());
            results.putString(Task.SummaryDataElement.LastBearerChangeAfterData2.name(), mrabMetrics2.getAfterDataLastBearer());
            results.putString(Task.SummaryDataElement.TimeToFirstBearerChangeAfterData2.name(), mrabMetrics2.getTimeToFirstBearerChangeAfterDataSeconds());
            results.putString(Task.SummaryDataElement.TimeToLastBearerChangeAfterData2.name(), mrabMetrics2.getTimeToLastBearerChangeAfterDataSeconds());
            results.putString(Task.SummaryDataElement.PostIdleBearer2.name(), mrabMetrics2.getPostIdleBearer());
            results.putString(Task.SummaryDataElement.BearerTypes2.name(), mrabMetrics2.joinBearerTypes());
            results.putString(Task.SummaryDataElement.BearerChangeTimes2.name(), mrabMetrics2.joinBearerTimes());
            results.putString(Task.SummaryDataElement.AverageRSSI2.name(), String.valueOf(mrabMetrics2.getAverageRssi(deviceCallEndTime)));
            results.putString(Task.SummaryDataElement.EndCellID2.name(), mrabMetrics2.getEndOfTaskCellId());
        }

        return results;
    }

    @Override
    public void onBearerChange(String bearerType, long simIdx) {
        // Changes after an abort are dropped.
        if (isAborted()) return;

        // Each change goes into the SIM's history with an NTP timestamp and then into the slot for
        // the current phase; simIdx 0 is the voice SIM, 1 the second SIM, and any other index is
        // ignored.
        long ntpTime = super.getCurrentSysTimeNtp();
        if (simIdx == 0 && mrabMetrics1 != null) {
            mrabMetrics1.onBearerChange(bearerType, ntpTime);
        } else if (simIdx == 1 && mrabMetrics2 != null) {
            mrabMetrics2.onBearerChange(bearerType, ntpTime);
        }

        // Mapping follows the boundary meaning of testState: AT_IDLE is pre-call, AT_PRE_CALL
        // in-call, AT_IN_CALL after-call, AT_POST_CALL after-data, AT_AFTER_IDLE post-idle; while
        // testState is still -1, only the history entry is kept.
        switch (testState) {
            case AT_IDLE:
                if (simIdx == 0 && mrabMetrics1 != null) {
                    mrabMetrics1.setPreCallBearer(bearerType, ntpTime);
                } else if (simIdx == 1 && mrabMetrics2 != null) {
                    mrabMetrics2.setPreCallBearer(bearerType, ntpTime);
                }
                break;
            case AT_PRE_CALL:
                if (simIdx == 0 && mrabMetrics1 != null) {
                    mrabMetrics1.setInCallBearer(bearerType, ntpTime);
                } else if (simIdx == 1 && mrabMetrics2 != null) {
                    mrabMetrics2.setInCallBearer(bearerType, ntpTime);
                }
                break;
            case AT_IN_CALL:
                if (simIdx == 0 && mrabMetrics1 != null) {
                    mrabMetrics1.setAfterCallBearer(bearerType, ntpTime);
                } else if (simIdx == 1 && mrabMetrics2 != null) {
                    mrabMetrics2.setAfterCallBearer(bearerType, ntpTime);
                }
                break;
            case AT_POST_CALL:
                if (simIdx == 0 && mrabMetrics1 != null) {
                    mrabMetrics1.setAfterDataBearer(bearerType, ntpTime);
                } else if (simIdx == 1 && mrabMetrics2 != null) {
                    mrabMetrics2.setAfterDataBearer(bearerType, ntpTime);
                }
                break;
            case AT_AFTER_IDLE:
                if (simIdx == 0 && mrabMetrics1 != null) {
                    mrabMetrics1.setPostIdleBearer(bearerType, ntpTime);
                } else if (simIdx == 1 && mrabMetrics2 != null) {
                    mrabMetrics2.setPostIdleBearer(bearerType, ntpTime);
                }
                break;
        }
    }
}
