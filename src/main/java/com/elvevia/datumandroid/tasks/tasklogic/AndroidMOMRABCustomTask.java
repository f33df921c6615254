/*
 * Runs a mobile-originated call test while an HTTP download runs alongside it, and reports
 * download bytes, bearer changes and signal strength for each phase. startTesting starts
 * performTest on its own thread. performTest starts performDownload on a second thread, then steps
 * through timed phases: download before the call, place and hold the call, download after the
 * call, idle, and a final wait. The shared testState field tells the download thread which byte
 * counter to credit, tells dataFailed whether to record an error, and tells onBearerChange which
 * phase slot to fill. performTest ends in wrapUpTesting, which calls finalizeResults to copy the
 * counters, data outcome and a 5-second RSSI average into the result.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.MOMRABCustomTaskConfig;
import com.elvevia.datumandroid.tasks.result.MOMRABCustomTaskResult;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.multirabutils.BearerTracker;
import com.elvevia.datumandroid.utils.SysUtil;
import com.jalririx.call_test.umx.CallManager;
import com.jalririx.umx.metrics.UmxTestMetrics;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

public class AndroidMOMRABCustomTask extends AndroidMOCustomBaseTask  {
    /**
     * Percent complete for the five timed phases, in order: pre-call download, in-call, post-call
     * download, idle, and final wait. getDisplayableMetrics exposes them as mrab_progress_1 to
     * mrab_progress_5.
     */
    private int mrabStepOneProgress;
    private int mrabStepTwoProgress;
    private int mrabStepThreeProgress;
    private int mrabStepFourProgress;
    private int mrabStepFiveProgress;

    /**
     * Only the download thread adds to these, and it picks one by testState (0, 1 or 2). Bytes
     * read in any other state are not counted here.
     */
    private long bytesInCall;
    private long bytesPreCall;
    private long bytesAfterCall;

    /**
     * Holds -1 until the prerequisites pass. After that it is 0 for the pre-call download, 1 from
     * placing the call through the call, 2 for the post-call download, 3 for the idle phase and 4
     * for the final wait.
     */
    private int testState;

    //Data related
    private long dataStartTime;
    /**
     * dataStartTime and dataEndTime are NTP times taken at the start and end of performDownload,
     * on success and on failure.
     */
    private long dataEndTime;
    /**
     * Set only through dataFailed. The message is overwritten on each failure, so the last
     * recorded failure wins.
     */
    private boolean dataAborted;
    private String dataAbortMessage;

    /**
     * Maps the NTP time of each sample, in milliseconds, to its dBm value. Hashtable methods are
     * synchronized, so the callback thread can add samples while the table is read elsewhere.
     */
    private Hashtable<Long,Integer> rssiTrackingTable;
    /**
     * True from startTesting until the post-call phase begins, so stored samples cover only the
     * pre-call and in-call periods.
     */
    private boolean isTrackingRssiChange;

    public AndroidMOMRABCustomTask(Bundle taskParameters) {
        super(taskParameters);
        // Built after super() so that the configuration cast reads whatever the base constructor
        // stored.
        taskResult = new MOMRABCustomTaskResult(getMOMRABConfiguration());
        rssiTrackingTable = new Hashtable<Long,Integer>();
    }

    /**
     * The cast throws ClassCastException if the task was given a different configuration type.
     */
    private MOMRABCustomTaskConfig getMOMRABConfiguration()
    {
        return (MOMRABCustomTaskConfig)taskConfiguration;
    }

    private MOMRABCustomTaskResult getMOMRABTaskResult()
    {
        return (MOMRABCustomTaskResult)taskResult;
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle currentMetricsBundle = new Bundle();

        //Copy the core task details
        currentMetricsBundle.putString("task_name", taskParameters.getString("name"));
        currentMetricsBundle.putString("task_type", taskParameters.getString("type"));
        currentMetricsBundle.putString("task_status_message", overallProgressLabel);
        currentMetricsBundle.putInt("mrab_progress_1", mrabStepOneProgress);
        currentMetricsBundle.putInt("mrab_progress_2", mrabStepTwoProgress);
        currentMetricsBundle.putInt("mrab_progress_3", mrabStepThreeProgress);
        currentMetricsBundle.putInt("mrab_progress_4", mrabStepFourProgress);
        currentMetricsBundle.putInt("mrab_progress_5", mrabStepFiveProgress);
        currentMetricsBundle.putLong("bytes_transferred", bytesReceived);

        currentMetricsBundle.putSerializable(Task.KEY_TASK_RESULT, taskResult);

        return(currentMetricsBundle);
    }

    @Override
    public void startTesting(){
        // testState is reset to -1 so that a bearer callback arriving before the checks finish
        // matches no phase in onBearerChange.
        overallProgressLabel = "Initializing...";
        testState = -1;
        isTrackingRssiChange = true;
        // The test runs on a new thread so the caller returns at once.
        new Thread(new Runnable() {

            @Override
            public void run() {
                performTest();
            }
        }).start();
    }

    private void performTest(){
        startTrackingElapsedTime();

        CallManager.getInstance().setListener(this);
        CallManager.getInstance().setExpectedCall(1, null);

        //Step 0: Check dialer and accessibility prerequisites
        isEmergencyNumber = UmxTestMetrics.voiceTelephonyManager().isEmergencyNumber(getMOMRABConfiguration().getPhoneNumber());
        // The API 23 check comes first, so isUmetrixDataDefaultDialer is only called on API 23 or
        // later.
        umxDataDefaultDialer = Build.VERSION.SDK_INT >= 23 && SysUtil.isUmetrixDataDefaultDialer();
        queryCallState = umxDataDefaultDialer == false || isEmergencyNumber == true;

        // Not being the default dialer fails for an emergency number, and otherwise fails if the
        // accessibility service is off. Being the default dialer skips both checks.
        if(umxDataDefaultDialer == false && isEmergencyNumber == true){
            super.failedWithLocationReasonResult("000", "83", "Not the default dialer");
        } else if (umxDataDefaultDialer == false && !SysUtil.isUmxAccessibilityServiceEnabled()){
            super.failedWithLocationReasonResult("000", "83", "Accessibility Service not enabled");
        }

        if(!aborted) {
            taskInitiated = true;
            // testState becomes 0 before bearer tracking starts, so the first bearer reported
            // below is stored as the pre-call bearer.
            testState = 0;

            //Do the actual test here
            ///Start bearer tracking
            BearerTracker.getInstance().setBearerChangeListener(this);
            // The bearer returned when tracking starts is recorded through the same callback path
            // as later changes, with a tick of 0.
            onBearerChange(BearerTracker.getInstance().startTrackingNetworkBearerChangeEx(), 0);

            //Start downloading data in parallel thread
            Thread downloadThread = new Thread(new Runnable() {

                @Override
                public void run() {
                    performDownload();
                }
            });
            downloadThread.start();

            //Step 1: Download data before the call
            long startTimeNtp = getCurrentSysTimeNtp();
            // Configured delays are in seconds. For example, a delay of 10 gives an endTime of
            // 10000 ms, and after 5000 ms the progress reads 50.
            long endTime = getMOMRABConfiguration().getDelayBeforeCall() * 1000;
            long timeElapsed = 0;
            while (aborted == false && timeElapsed < endTime) {
                SystemClock.sleep(500L);
                timeElapsed = getCurrentSysTimeNtp() - startTimeNtp;
                overallProgressLabel = "Downloading: " + (timeElapsed / 1000) + " s";
                mrabStepOneProgress = (int) ((timeElapsed * 100) / endTime);
            }
            // With a zero or negative delay the loop never runs, so progress is set to 100 here.
            // This also means the division inside the loop never runs with endTime 0.
            if(!aborted && endTime <= 0)
                mrabStepOneProgress = 100;

            //Step 2: Make the call
            if(!aborted) {
                // testState is set to 1 before dialling, so bytes read during call setup count as
                // in-call bytes.
                testState = 1;
                super.makeCall();
            }

            //Step 3: Wait for the call to start
            startTimeNtp = getCurrentSysTimeNtp();
            endTime = getMOMRABConfiguration().getAccessTimeout() * 1000;
            timeElapsed = 0;
            int queryInterval = queryCallState ? 20 : 500;
            while(aborted == false && isInCall == false && timeElapsed < endTime)
            {
                SystemClock.sleep(queryInterval);
                if(queryCallState && UmxTestMetrics.voiceTelephonyManager().isCallStateOffHook()){
                    // The remaining call time is passed in. For example, a 60 s call whose
                    // off-hook state is seen after 3000 ms gets 57000 ms.
                    super.handleOnCallStart(false, getMOMRABConfiguration().getCallDuration()*1000 - timeElapsed);
                }
                timeElapsed = getCurrentSysTimeNtp() - startTimeNtp;
                overallProgressLabel = "Waiting for call to start: " + (timeElapsed / 1000)  + " s";
            }
            populateCallState();
            if(aborted == false && isInCall == false)
            {
                // The failure reason depends on whether the device was in service when the access
                // timeout ran out.
                super.failedWithLocationReasonResult("011", _inService ? "81" : "82",
                        super.formatAdditionalMessage(_inService ? "ACCESS_TIMEOUT" : "NO_SERVICE"));
            }

            //Step 4: Wait for the call duration
            testState = 1;
            endTime = getMOMRABConfiguration().getCallDuration()*1000;

            long deviceCallConnectingTime = getMOMRABTaskResult().getDeviceCallConnectingTime();
            // The hold loop counts toward a fixed end time, taken from the connect time that the
            // result recorded.
            long deviceCallEndTime = deviceCallConnectingTime + endTime;
            long lastEndCallRequestTime = 0;
            while(aborted == false && isInCall == true)
            {
                // timeElapsed first holds the time left until deviceCallEndTime. After the sleep
                // it holds the time since the call connected.
                timeElapsed = deviceCallEndTime - getCurrentSysTimeNtp();
                if(timeElapsed > 0){
                    // Sleeps for whichever is shorter: the poll interval or the time left. For
                    // example, 300 ms left with a 500 ms interval sleeps 300 ms, so the loop wakes
                    // at the end time.
                    SystemClock.sleep(queryInterval < timeElapsed ? queryInterval : timeElapsed);
                    timeElapsed = getCurrentSysTimeNtp() - deviceCallConnectingTime;
                    overallProgressLabel = "In Call: " + (timeElapsed / 1000)  + " s";
                    mrabStepTwoProgress = (int) ((timeElapsed * 100) / endTime);
                } else {
                    // Once time is up, endCall is retried at most once per second.
                    // lastEndCallRequestTime starts at 0 and elapsedRealtime counts from boot, so
                    // the first request is sent at once.
                    long elapsedSinceLastEndCall = SystemClock.elapsedRealtime() - lastEndCallRequestTime;
                    if(elapsedSinceLastEndCall > 1000) { //Attempt to end every second
                        super.endCall();
                        lastEndCallRequestTime = SystemClock.elapsedRealtime();
                    }
                    SystemClock.sleep(20L);
                }
                // In polling mode, an idle call state is reported to handleOnCallEnd.
                if(queryCallState && UmxTestMetrics.voiceTelephonyManager().isCallStateIdle()){
                    super.handleOnCallEnd(false);
                }
            }
            // If the hold loop never sent an end request (the call ended early, never connected,
            // or the test was aborted), endCall is still sent once.
            if(lastEndCallRequestTime <= 0)
                super.endCall();

            //Step 5: Keep downloading data after the call
            testState = 2;
            isTrackingRssiChange = false;
            startTimeNtp = getCurrentSysTimeNtp();
            endTime = getMOMRABConfiguration().getDelayAfterCall() * 1000;
            timeElapsed = 0;
            while (aborted == false && timeElapsed < endTime) {
                SystemClock.sleep(500L);
                timeElapsed = getCurrentSysTimeNtp() - startTimeNtp;
                overallProgressLabel = "Downloading data after call: " + (timeElapsed / 1000) + " s";
                mrabStepThreeProgress = (int)(100 * timeElapsed / endTime);
            }
            if(aborted == false && endTime <= 0)
                mrabStepThreeProgress = 100;

            // State 3 makes the download loop leave after its current read returns, and makes
            // dataFailed ignore any later errors.
            testState = 3;
            //Step 6: Idle for radio reselect
            startTimeNtp = getCurrentSysTimeNtp();
            endTime = getMOMRABConfiguration().getDelayAfterData() * 1000;
            timeElapsed = 0;
            while (aborted == false && timeElapsed < endTime) {
                SystemClock.sleep(500L);
                timeElapsed = getCurrentSysTimeNtp() - startTimeNtp;
                overallProgressLabel = "Idling for radio reselect: " + (timeElapsed / 1000) + " s";
                mrabStepFourProgress = (int)(100 * timeElapsed / endTime);
            }
            if(aborted == false && endTime <= 0)
                mrabStepFourProgress = 100;

            testState = 4;
            //Step 7: Additional wait after the task
            startTimeNtp = getCurrentSysTimeNtp();
            endTime = getMOMRABConfiguration().getWaitTimeAfterTask() * 1000;
            timeElapsed = 0;
            // This wait checks only canceledByUser and not aborted, so it also runs after a test
            // abort.
            while (timeElapsed < endTime && canceledByUser == false) {
                SystemClock.sleep(500L);
                timeElapsed = getCurrentSysTimeNtp() - startTimeNtp;
                overallProgressLabel = "Waiting for " + getMOMRABConfiguration().getWaitTimeAfterTask() + " s; Waited: " + (timeElapsed / 1000) + " s";
                mrabStepFiveProgress = (int)(100 * timeElapsed / endTime);
            }

            stopTrackingElapsedTime();
            // Bearer tracking stops before the join, so no bearer change is recorded while waiting
            // for the download thread.
            BearerTracker.getInstance().stopTrackingNetworkBearerChange();
            BearerTracker.getInstance().deleteBearerChangeListener();
            try {
                downloadThread.join();
            } catch (Exception e) {
            }
        }

        // Runs on both paths, including when the prerequisite checks failed.
        CallManager.getInstance().setListener(null);
        stopTrackingElapsedTime();

        // The cell id is stored before wrapUpTesting, which finalizes the result.
        getMOMRABTaskResult().setEndOfTaskCellId(UmxTestMetrics.voiceTelephonyManager().getCellId());

        wrapUpTesting();
    }

    /**
     * Makes one HTTP GET and reads the body until the stream ends, a read fails, the test aborts,
     * or the idle phase begins.
     */
    private void performDownload()
    {
        dataStartTime = getCurrentSysTimeNtp();
        HttpURLConnection con = null;

        //Start initialization
        URL connectionUrl = null;
        try {
            //Build the URL with a unique stream ID
            connectionUrl = new URL(getMOMRABConfiguration().getRemotePath() + "&streamID=" + getStreamID());
            portNumber = connectionUrl.getPort();
            if (portNumber <= 0)
                portNumber = connectionUrl.getDefaultPort();
        }catch(Exception e){

        }
        // Checkpoints 1, 2 and 4 record how far the download got, for normalizeExceptionMsg.
        setCheckpoint(1);

        //Establish connection
        try
        {
            // If building the URL failed, connectionUrl is still null here. The
            // NullPointerException is then caught below and reported through dataFailed.
            con = (HttpURLConnection) connectionUrl.openConnection();
            con.setConnectTimeout(getMOMRABConfiguration().getTcpConnectTimeout());
            con.setReadTimeout(getMOMRABConfiguration().getTcpReadTimeout());
            con.setRequestMethod("GET");
            con.setRequestProperty("Host", connectionUrl.getHost());
            // Identity encoding keeps the counted bytes equal to the raw body bytes. Connection:
            // Close stops the connection from being reused.
            con.setRequestProperty("Accept-Encoding", "identity");
            con.setRequestProperty("Connection", "Close");
            con.setUseCaches(false);

            con.connect();

            bytesReceived = 0;
            setCheckpoint(2);

            if(con.getResponseCode() == 200)
            {
                String remoteClientAddress = con.getHeaderField("Remote-Client-Address");
                if(remoteClientAddress != null)
                {
                    applyClientPublicIp(remoteClientAddress);
                }

                // getContentLengthLong needs API 24. A totalBytes of 0, or -1 when the length is
                // unknown, makes the loop below read until the stream ends.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                    totalBytes = con.getContentLengthLong();
                else
                    totalBytes = 0;

                //Read the content
                InputStream is = con.getInputStream();
                byte[] buffer = new byte[Constants.TCP_RECV_BUFFER_SIZE];

                int buffSize = 0;
                while (aborted == false && (bytesReceived < totalBytes || totalBytes <= 0)){
                    try
                    {
                        // A failed read is recorded and treated as end of stream.
                        buffSize = is.read(buffer);
                    }catch (Exception e) {
                        dataFailed(normalizeExceptionMsg(e, "Failed to read buffer", null, getCheckpoint()));
                        buffSize = -1;
                    }
                    if(buffSize > 0)
                    {
                        boolean handleReadSuccess = true;
                        // Splits the bytes by phase. A read that lands in state 3 or later is only
                        // logged, then the loop exits just after.
                        switch (testState)
                        {
                            case 0:
                                bytesPreCall += buffSize;
                                break;
                            case 1:
                                bytesInCall += buffSize;
                                break;
                            case 2:
                                bytesAfterCall += buffSize;
                                break;
                            default:
                                Log.e(LOGTAG, "Wrong state, total bytes: "  + buffSize);
                                handleReadSuccess = false;
                                break;
                        }
                        if(handleReadSuccess)
                        {
                            bytesReceived += buffSize;
                            // Adds one throughput sample, sized by this read, to the task
                            // statistics.
                            taskStatistics.addInstaneousValue(buffSize, getTaskCurrentTimeMillis(), getTaskStartTimeMillis(), null);
                            getMOMRABTaskResult().setBytesReceived(bytesReceived);
                        }
                    }

                    // A negative size means the stream ended or the read failed. State 3 or higher
                    // means the idle phase has begun.
                    if(buffSize < 0 || testState >= 3)
                        break;
                }
                setCheckpoint(4);
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // A non-200 response reports the server message if the media server is enabled,
                // and otherwise the reason it is disabled.
                dataFailed(isMediaServerEnabled() ? "Connection established - bad response code: " + con.getResponseMessage() : mediaserverVersionInfo.getDisabledReason());
            }
        }catch (Exception e) {
            dataFailed(normalizeExceptionMsg(e, "Exception while establishing test connection", null, getCheckpoint()));
        } finally {
            if (con != null)
            {
                con.disconnect();
            }
        }

        dataEndTime = getCurrentSysTimeNtp();
    }

    /**
     * Records a failure only during phases 0 to 2. Errors before the test starts, or caused by the
     * download winding down once idle begins, are ignored.
     */
    private void dataFailed(String withMsg)
    {
        if(testState >= 0 && testState < 3) {
            dataAborted = true;
            dataAbortMessage = withMsg;
        }
    }

    @Override
    public void wrapUpTesting(){
        // The base wrap-up runs first, then results are finalized. A post-test sync follows only
        // in synchronization mode when this is not the last task, and the broadcast is sent last.
        super.wrapUpTesting();
        finalizeResults();
        if(mSynchronizationMode && !taskConfiguration.isLastTask()) {
            super.syncPostTest(taskConfiguration.getTaskSyncDuration());
        }
        Intent smsIntent = new Intent("!3_action_notify_task_complete");
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(smsIntent);
    }

    @Override
    public void onBearerChange(final String newBearer, final long _systemTicks)
    {
        super.onBearerChange(newBearer, _systemTicks);

        long timeStamp = getCurrentSysTimeNtp();
        switch (testState)
        {
            case 0:
                getMOMRABTaskResult().setPreCallBearer(newBearer, timeStamp);
                break;
            case 1:
                getMOMRABTaskResult().setInCallBearer(newBearer, timeStamp);
                break;
            case 2:
                getMOMRABTaskResult().setAfterCallBearer(newBearer, timeStamp);
                break;
            case 3:
                getMOMRABTaskResult().setAfterDataBearer(newBearer, timeStamp);
                break;
            case 4:
                getMOMRABTaskResult().setPostIdleBearer(newBearer, timeStamp);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSignalStrengthChanged(final int signalStrengthDbm, final long _systemTicks) {
        if(isTrackingRssiChange){
            rssiTrackingTable.put(getCurrentSysTimeNtp(), signalStrengthDbm);
        }
    }

    @Override
    protected void finalizeResults() {
        MOMRABCustomTaskResult result = getMOMRABTaskResult();
        result.setDataResult(dataStartTime, dataEndTime, dataAborted, dataAbortMessage);
        result.setBytes(bytesPreCall, bytesInCall, bytesAfterCall);
        // Averages signal strength over the 5000 ms before the call ended on the device.
        result.setAverageRssi(getAverageRssi(result.getDeviceCallEndTime()-5000, result.getDeviceCallEndTime()));
        result.setMediaServerName(getMediaserverDns());
        result.setMediaServerIp(getMediaServerIpAddress());
        result.setMediaServerVersion(getMediaserverVersion());

        super.finalizeResults();
        if(aborted)
            taskResult.failedWithLocationReasonResult(rcErrorLocation, rcErrorReason, taskResultMessage);

        result.finalizeResults(getCurrentSysTimeNtp());
    }

    /**
     * Each sample is held until the next sample's time, and the last one is held up to periodEnd.
     * Each sample is weighted by its milliseconds inside the window, capped at 5000, and the sum
     * is divided by the window length. For example, a window of 0 to 5000 with -80 at -1000 and
     * -90 at 2000 gives -80×2000 + -90×3000 = -430000, and -430000/5000 = -86.
     */
    private double getAverageRssi(long periodStart, long periodEnd){
        // Returns 0 when no samples were stored.
        if(rssiTrackingTable.isEmpty())
            return 0;

        Set<Long> timeArray = rssiTrackingTable.keySet();
        // Copies the keys into an ascending list, because Hashtable keys come in no set order.
        Vector<Long> keys = new Vector();
        keys.addAll(timeArray);
        Collections.sort(keys, new Comparator<Long>() {
            @Override
            public int compare(Long o1, Long o2) {
                return o1 == o2 ? 0 : (o1 > o2 ? 1 : -1);
            }
        });

        int i = 0;
        int temp = 0;
        while(i < keys.size()){
            long rssiTimeTemp1 = keys.elementAt(i);
            // The pre-increment also advances the loop. The last sample is paired with itself.
            long rssiTimeTemp2 = ++i < keys.size() ? keys.elementAt(i) : rssiTimeTemp1;
            // First case: a sample in force at periodStart, counted from periodStart up to the
            // next sample.
            if(rssiTimeTemp1 <= periodStart && rssiTimeTemp2 >= periodStart) {
                temp += rssiTrackingTable.get(rssiTimeTemp1) * Math.min(5000, rssiTimeTemp2 - periodStart);
                Log.d(LOGTAG, rssiTrackingTable.get(rssiTimeTemp1) + "*" + (rssiTimeTemp2 - periodStart) + "  (" + rssiTimeTemp2 + " - " + periodStart + ")" );
            }
            // Case two covers a sample that starts inside the window and is in force when the
            // window closes, counted from its own timestamp up to periodEnd.
            if(rssiTimeTemp1 > periodStart && rssiTimeTemp1 <= periodEnd && rssiTimeTemp2 >= periodEnd) {
                temp += rssiTrackingTable.get(rssiTimeTemp1) * Math.min(5000, periodEnd - rssiTimeTemp1);
                Log.d(LOGTAG, rssiTrackingTable.get(rssiTimeTemp1) + "*" +  (periodEnd - rssiTimeTemp1) + "  (" + periodEnd + " - " + rssiTimeTemp1 + ")");
            }
            // Third case: the sample starts inside the window and the next sample also comes
            // before periodEnd, so its whole interval is counted.
            if(rssiTimeTemp1 > periodStart && rssiTimeTemp2 < periodEnd) {
                temp += rssiTrackingTable.get(rssiTimeTemp1) * Math.min(5000, rssiTimeTemp2 - rssiTimeTemp1);
                Log.d(LOGTAG, rssiTrackingTable.get(rssiTimeTemp1) + "*" + (rssiTimeTemp2 - rssiTimeTemp1) + "  (" + rssiTimeTemp2 + " - " + rssiTimeTemp1 + ")");
            }
            // Last case: the final sample, paired with itself, lies before periodEnd and is
            // counted up to periodEnd.
            if(rssiTimeTemp1 == rssiTimeTemp2 && rssiTimeTemp2 < periodEnd) {
                temp += rssiTrackingTable.get(rssiTimeTemp1) * Math.min(5000, periodEnd - rssiTimeTemp2);
                Log.d(LOGTAG, rssiTrackingTable.get(rssiTimeTemp1) + "*" + (periodEnd - rssiTimeTemp2) + "  (" + periodEnd + " - " + rssiTimeTemp2 + ")");
            }
        }

        // Divides by the window length in milliseconds, giving a time-weighted average in dBm.
        return temp / (double)(periodEnd - periodStart);
    }
}
