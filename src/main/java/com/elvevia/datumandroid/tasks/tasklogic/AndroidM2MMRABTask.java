/*
 * Runs a combined voice-and-data test: a background HTTP download starts, a voice call is placed
 * (MO role) or awaited (MT role) while the download runs, and then the task moves through
 * post-call download, idle and wait phases before it compiles and broadcasts results. The
 * testState field is the shared state that ties the parts together. performTest advances it from
 * -1 to 4, performDownload uses it to assign downloaded bytes to a pre-call, in-call or post-call
 * counter and stops reading at 3, and onBearerChange uses it to record the first bearer seen in
 * each phase. Signal strength samples collected up to the post-call phase are later averaged over
 * the five seconds before the call ended. startTesting must be called to begin; everything else
 * runs on the threads it starts.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.BaseTaskConfig;
import com.elvevia.datumandroid.tasks.config.M2MMRABTaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;
import com.elvevia.datumandroid.tasks.tasklogic.multirabutils.BearerTracker;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.call_test.umx.CallManager;
import com.jalririx.umx.metrics.UmxTestMetrics;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.Vector;

public class AndroidM2MMRABTask extends AndroidM2MBaseTask {

    //use to get the overall sequential progress
    private int mrabStepOneProgress;
    /**
     * Each step progress is a percentage of that phase's configured length, for example 5000 ms
     * elapsed of a 10 s phase gives 50. It is not clamped, so the last 500 ms poll can push it
     * slightly past 100.
     */
    private int mrabStepTwoProgress;
    private int mrabStepThreeProgress;
    private int mrabStepFourProgress;
    private int mrabStepFiveProgress;

    /**
     * NTP-based times set when performDownload begins and when it returns on any path; dataEndTime
     * is the reference point for the bearer-change timings after data.
     */
    private long dataStartTime;
    private long dataEndTime;

    /**
     * Set only through dataFailed, and only while testState is 0 to 2, so a download error during
     * idle or wait does not mark the data part as aborted.
     */
    private boolean dataAborted;
    private String dataAbortMessage;

    /**
     * Byte totals per phase, chosen by testState at the moment each chunk is read; bytes read in
     * any other state are dropped from all three.
     */
    private long bytesPreCall;
    private long bytesInCall;
    private long bytesAfterCall;

    /**
     * NTP time of the first bearer report in each phase; 0 means nothing has been recorded yet,
     * and onBearerChange treats any value <= 0 as unset.
     */
    private long systemTimeAtInCallBearer;
    private long systemTimeAtPreCallBearer;
    private long systemTimeAtAfterCallBearer;
    private long systemTimeAtAfterDataBearer;
    /**
     * First NTP time after the call ended at which the reported bearer name contained "lte",
     * ignoring case; 0 if none was seen.
     */
    private long systemTimeAtLTEReselect;
    private long systemTimeAtAfterIdleBearer;

    /**
     * Milliseconds from dataEndTime to the first and to the latest bearer change seen in the idle
     * phase (testState 3).
     */
    private long timeToFirstBearerChangeAfterData;
    private long timeToLastBearerChangeAfterData;

    /**
     * Bearer names default to empty strings so the result bundle gets "" rather than null for
     * phases that saw no bearer report.
     */
    private String networkType_afterIdle="";
    private String lastBearerChangeAfterData_type = "";
    private String firstBearerChangeAfterData_type = "";
    private String networkType_afterData="";
    private String networkType_afterCall="";
    private String networkType_inCall="";
    private String networkType_preCall="";
    /**
     * Read at the end of the wait phase; generateResultsBundle replaces null with "".
     */
    private String endOfTaskCellId;

    /**
     * True from startTesting until the post-call phase starts, so stored RSSI samples cover only
     * the pre-call and in-call time.
     */
    private boolean isTrackingRssiChange;

    /**
     * Keys are NTP millisecond times, so a second sample in the same millisecond replaces the
     * first.
     */
    private Hashtable<Long, Integer> rssiTrackingTable; //timestamp, signal_strength_dbm

	/**
	 * Only states 0 to 2 count downloaded bytes and let dataFailed record a failure; from 3 onward
	 * the download loop stops after its next read.
	 */
	private int testState; //-1: initial, 0: downloadBeforeCall, 1: in call, 2:download after call, 3: idle for reselection, 4: wait time after task
    /**
     * Casts the inherited configuration; any other config type throws ClassCastException here.
     */
    private M2MMRABTaskConfig getTaskConfiguration() {
        return (M2MMRABTaskConfig)taskConfiguration;
    }

    public AndroidM2MMRABTask(Bundle inputParameters) {
        super(inputParameters);
        // Assigning the cast result back makes a wrong configuration type fail in the constructor
        // rather than later during the test.
        taskConfiguration = getTaskConfiguration();
        rssiTrackingTable = new Hashtable<Long, Integer>();
    }

    /**
     * Resets the phase to -1 and turns RSSI tracking on, then runs performTest on a new thread so
     * the caller returns immediately.
     */
    @Override
    public void startTesting() {
        this.overallProgressLabel = "Initializing...";
        testState = -1;
        isTrackingRssiChange = true;
        new Thread(new Runnable(){
            public void run(){
                performTest();
            }
        }).start();
    }

    /**
     * Drives the whole test on the background thread: each phase is a polling loop on NTP time
     * that updates the progress label, and the phase ends when its configured time passes, the
     * task aborts, or the call state changes. Both the normal and the aborted paths clear the call
     * listener and end in wrapUpTesting.
     */
    private void performTest(){
        startTrackingElapsedTime();
        // The NTP refresh blocks; a failure is only logged and the test carries on with whatever
        // time getCurrentSysTimeNtp returns.
        if(mInTaskTimeSyncEnabled){
            try{
                //blocking call
                NtpUtils.getInstance().refreshSync();
            }
            catch(Exception ex){
                Log.e(LOGTAG, Log.getStackTraceString(ex));
            }
        }
        // Registers this task for call events; it is cleared again on both the aborted and the
        // normal path.
        CallManager.getInstance().setListener(this);

        // The MO side passes 1 with no number; the MT side passes 2 with the paired number it
        // expects the call from.
        if(getTaskConfiguration().isMoRole())
            CallManager.getInstance().setExpectedCall(1, null);
        else if(getTaskConfiguration().isMtRole())
            CallManager.getInstance().setExpectedCall(2, getTaskConfiguration().getPairedNumber());

        // If the task was aborted during setup, every phase is skipped and only the listener clear
        // and wrap-up run.
        if(!aborted){
			taskInitiated = true;

            //track network bearer change
            testState = 0;
            BearerTracker.getInstance().setBearerChangeListener(this);
            String currentBearer=BearerTracker.getInstance().startTrackingNetworkBearerChangeEx();
            // The current bearer is reported at once, with 0 as its system time, so a pre-call
            // bearer is recorded even if the bearer never changes.
            this.onBearerChange(currentBearer, 0);

			// One download thread serves all phases; only testState changes which counter its
			// bytes land in.
			Thread downloadThreadPreCall = new Thread(new Runnable() {
				@Override
				public void run() {
					performDownload();
				}
			});
			downloadThreadPreCall.start();

            long downloadStartTimeMs = getCurrentSysTimeNtp();
            long elapsedPreCallDownloadTimeMs = 0;
            // Configured delays are in seconds and are turned into milliseconds here.
            long desiredDelayBeforeCallMs = getTaskConfiguration().getDelayBeforeCall() * 1000;

            // Polls every 500 ms; it also ends early if the call is already up, for example when
            // an incoming call arrives before the delay is over. A 10 s delay takes about 20
            // passes.
            while(!aborted && !isInCall && elapsedPreCallDownloadTimeMs < desiredDelayBeforeCallMs) {
                //pre-call download
                SystemClock.sleep(500);

                long downloadEndTimeMs = getCurrentSysTimeNtp();
                elapsedPreCallDownloadTimeMs = downloadEndTimeMs - downloadStartTimeMs;
                this.overallProgressLabel = "Downloading: " + (elapsedPreCallDownloadTimeMs /  1000) + " s";
                // The loop condition keeps this division from running when the delay is zero,
                // because 0 < 0 is false.
                mrabStepOneProgress = (int)((elapsedPreCallDownloadTimeMs * 100) / (getTaskConfiguration().getDelayBeforeCall() * 1000));
            }
            // A zero or negative delay skips the loop entirely, so its step is marked complete
            // directly.
            if(!aborted && desiredDelayBeforeCallMs <= 0)
                mrabStepOneProgress = 100;

            // Place time is only used to compute the call end in synchronization mode on the MO
            // side.
            long placeOrAccessTimeEpochTimeTs = 0;
            // Only the MO side dials; it sets testState 1 first so bytes read during call setup
            // count as in-call. The MT side stays in state 0 until a call arrives, and a role that
            // is neither MO nor MT is reported as a failure with reason "83" but the flow still
            // continues.
            if(getTaskConfiguration().isMoRole()){
                testState = 1;
                placeOrAccessTimeEpochTimeTs = getCurrentSysTimeNtp();
                super.makeCall(getTaskConfiguration().getPairedNumber());
            }
            else if(!getTaskConfiguration().isMtRole())
                super.failedWithLocationReasonResult("000", "83", "Misconfiguration");

            //pass through access
            long accessWaitStartTimeMs = getCurrentSysTimeNtp();
            long accessWaitElapsedTimeMs = 0;
            // The access timeout is in seconds; waiting ends as soon as isInCall becomes true or
            // the task aborts.
            long accessTimeoutMs = getTaskConfiguration().getAccessTimeout() * 1000;

            while(!aborted && !isInCall && accessWaitElapsedTimeMs < accessTimeoutMs) {
                SystemClock.sleep(500);
                long accessEndTimeMs = getCurrentSysTimeNtp();
                accessWaitElapsedTimeMs = accessEndTimeMs - accessWaitStartTimeMs;
                this.overallProgressLabel = "Waiting for call to start: " + (accessWaitElapsedTimeMs /  1000) + " s";
            }
            // When no call started in time, the failure reason is "81" if the device is in service
            // and "82" otherwise; the MT side refreshes its service and call state first. The code
            // still continues into the in-call phase.
            if(!aborted && !isInCall)
                if(getTaskConfiguration().isMtRole()) {
                    super.populateServiceState();
                    super.populateCallState();
                    super.failedWithLocationReasonResult("011", _inService ? "81" : "82", super.formatAdditionalMessage(_inService ? "ACCESS_TIMEOUT" : "NO_SERVICE"));
                }
                else
                    super.failedWithLocationReasonResult("011", _inService ? "81" : "82", super.formatAdditionalMessage(_inService ? "ACCESS_TIMEOUT" : "NO_SERVICE"));

            // Sets the in-call phase for the MT side too, whose state was still 0 while it waited
            // for the call.
            testState = 1;
            //Wait for the call to complete
            long inCallEndTimeNtp;
            // Call end times: in synchronization mode MO counts from its place time and MT from
            // call start plus TASK_SYNC_PADDING; otherwise both count from call start and MT adds
            // 15000 ms. For a 30 s call starting at T, non-sync MT ends at T+45 s.
            if(mSynchronizationMode) {
                if(getTaskConfiguration().isMoRole()) {
                    inCallEndTimeNtp = placeOrAccessTimeEpochTimeTs + (getTaskConfiguration().getCallDuration() * 1000);
                }
                else {
                    inCallEndTimeNtp = deviceCallStartTime + (getTaskConfiguration().getCallDuration() * 1000) + BaseTaskConfig.TASK_SYNC_PADDING;
                }
            }
            else {
                if(getTaskConfiguration().isMoRole())
                    inCallEndTimeNtp = deviceCallStartTime + (getTaskConfiguration().getCallDuration() * 1000);
                else
                    inCallEndTimeNtp = deviceCallStartTime + (getTaskConfiguration().getCallDuration() * 1000) + 15000;
            }

            // Keeps the hang-up inside the loop to a single endCall even though the loop may keep
            // polling afterwards.
            boolean hangupOnEndOfCallEstablished =false;
            // Each pass sleeps at most 1 s so the progress label updates about once a second.
            while(!aborted && isInCall) {
                long callDurationLeft = inCallEndTimeNtp - getCurrentSysTimeNtp();
                long durationleft = Math.min(1000, callDurationLeft);
                // Once time is up, the call is ended once and the loop then polls every 20 ms
                // until isInCall turns false.
                if(durationleft > 0) {
                    SystemClock.sleep(durationleft);
                    long inCallTs_Now = getCurrentSysTimeNtp();
                    long callDuration = inCallTs_Now - deviceCallStartTime;

                    this.overallProgressLabel = "In Call: " + (callDuration /  1000) + " s";
                    // For example, 15 s into a 30 s call gives 50.
                    mrabStepTwoProgress = (int) ((callDuration * 100) / (getTaskConfiguration().getCallDuration() * 1000) );
                }
                else {
                    if(!hangupOnEndOfCallEstablished)
                    {
                        CallManager.getInstance().endCall();
                        if(taskDebugger != null)
                        {
                            taskDebugger.addMessage("hangup", getTaskConfiguration().isMoRole() ? "mo" : "mt");
                        }
                        hangupOnEndOfCallEstablished= true;
                    }
                    SystemClock.sleep(20);
                }
            }
            //the call may have meanwhile terminated by destination, always short-circuit
            if(!hangupOnEndOfCallEstablished)
                CallManager.getInstance().endCall();

            // Moving to state 2 books further bytes as post-call and stops RSSI sampling, so the
            // RSSI average only sees samples taken up to this point.
            testState = 2;
            isTrackingRssiChange = false;

            //post-call download
            long downloadAfterCallStartTimeMs = getCurrentSysTimeNtp();
            long elapsedPostCallDownloadTimeMs = 0;
            long desiredDelayAfterCallMs = getTaskConfiguration().getDelayAfterCall() * 1000;
            // Unlike the earlier loops this one does not watch the call state; it only runs for
            // the configured post-call delay.
            while(!aborted && elapsedPostCallDownloadTimeMs < desiredDelayAfterCallMs) {
                SystemClock.sleep(500);
                long downloadAfterCallEndTimeMs = getCurrentSysTimeNtp();
                elapsedPostCallDownloadTimeMs = downloadAfterCallEndTimeMs - downloadAfterCallStartTimeMs;
                this.overallProgressLabel = "Downloading data after call: " + (elapsedPostCallDownloadTimeMs /  1000) + " s";
                mrabStepThreeProgress = (int) ((elapsedPostCallDownloadTimeMs * 100) / (getTaskConfiguration().getDelayAfterCall() * 1000));
            }

            // A zero or negative post-call delay skips the loop, so the step is set to 100
            // directly.
            if(!aborted && desiredDelayAfterCallMs <= 0)
                mrabStepThreeProgress = 100;

            // State 3 makes the download loop stop after its next read and makes dataFailed ignore
            // later errors; bearer changes from here on are timed against dataEndTime.
            testState = 3;
            long idleTimeStartMs = getCurrentSysTimeNtp();
            long elapsedIdleTimeMs = 0;
            // The idle length comes from getDelayAfterData, in seconds.
            long desiredIdleTimeMs = getTaskConfiguration().getDelayAfterData() * 1000;
            while(!aborted && elapsedIdleTimeMs < desiredIdleTimeMs) {
                SystemClock.sleep(500);
                long idleTimeEndMs = getCurrentSysTimeNtp();
                elapsedIdleTimeMs = idleTimeEndMs - idleTimeStartMs;
                this.overallProgressLabel = "Idling for radio reselect: " + (elapsedIdleTimeMs /  1000) + " s";
                mrabStepFourProgress = (int) ((elapsedIdleTimeMs * 100) / (getTaskConfiguration().getDelayAfterData() * 1000));
            }

            // As with the other phases, a zero idle time is shown as complete.
            if(!aborted && desiredIdleTimeMs <= 0)
                mrabStepFourProgress = 100;

            // This loop has no abort check, so once reached it always runs the full configured
            // wait.
            testState = 4;
            long tutorTimeStartMs = getCurrentSysTimeNtp();
            long elapsedTutorTimeMs = 0;
            long desiredTutorTimeMs = getTaskConfiguration().getWaitTimeAfterTask() * 1000;
            while(elapsedTutorTimeMs < desiredTutorTimeMs) {
               SystemClock.sleep(500);
               long tutorTimeEndMs = getCurrentSysTimeNtp();
               elapsedTutorTimeMs = tutorTimeEndMs - tutorTimeStartMs;
               this.overallProgressLabel = "Waiting for " + getTaskConfiguration().getWaitTimeAfterTask() + " s; Waited: " + (elapsedTutorTimeMs / 1000) + " s";
			   mrabStepFiveProgress= (int) ((elapsedTutorTimeMs * 100) / (getTaskConfiguration().getWaitTimeAfterTask() * 1000));
            }
            stopTrackingElapsedTime();
			// The cell ID is read after the final wait, so it reflects the cell at the end of the
			// task.
			endOfTaskCellId = UmxTestMetrics.voiceTelephonyManager().getCellId();
            // Bearer tracking is stopped and the listener removed before the join, so no bearer
            // reports arrive during wrap-up.
            BearerTracker.getInstance().stopTrackingNetworkBearerChange();
            BearerTracker.getInstance().deleteBearerChangeListener();

			//wait for the download thread to finish when everything else is done
			try {
				// The download thread leaves its read loop once state 3 is reached and its current
				// read returns; any exception from join is ignored.
				downloadThreadPreCall.join();
			} catch (Exception e) {
			}
        }
        // Runs on both the aborted and the completed path.
        CallManager.getInstance().setListener(null);
        stopTrackingElapsedTime();
        wrapUpTesting();
    }




    /**
     * Opens one GET request with the stream ID appended and reads it in chunks of
     * Constants.TCP_RECV_BUFFER_SIZE until the task aborts, the content length is reached, the
     * stream ends, a read fails or testState reaches 3. Each chunk goes to the counter of the
     * current phase and to taskStatistics, and every failure goes through dataFailed.
     */
    private void performDownload() {
        HttpURLConnection conn = null;
        InputStream inStream = null;
        int readBytes = -1;
        URL url = null;
		// Taken before the URL is built, so the data start time covers connection setup too.
		dataStartTime = super.getCurrentSysTimeNtp();
        try{
            // The stream ID is appended with "&". If the URL cannot be built the error is
            // swallowed, url stays null, and openConnection then throws, which the outer catch
            // reports through dataFailed.
            url = new URL(getTaskConfiguration().getRemotePath()+"&streamID="+getStreamID());
            // URL.getPort returns -1 when no port is given, so the scheme default is used instead,
            // for example 443 for https.
            portNumber = url.getPort();//getPort() may be -1
            if(portNumber <= 0)
                portNumber = url.getDefaultPort();

        } catch (Exception e1) {
        }

        // The current checkpoint (1, 2 or 4) is passed into normalizeExceptionMsg so a failure
        // message shows how far the download got.
        setCheckpoint(1);
        try{
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(getTaskConfiguration().getTcpConnectTimeout());
            conn.setReadTimeout(getTaskConfiguration().getTcpReadTimeout());
			conn.setRequestMethod("GET");
            conn.setRequestProperty("Host", url.getHost());
			// Identity encoding and no caching mean the bytes read are the body as the server sent
			// it, each time from the network.
			conn.setRequestProperty("Accept-Encoding", "identity");
			conn.setRequestProperty("Connection", "Close");
			conn.setUseCaches(false);

            conn.connect();
            // Reset after connect so a previous value never counts toward this download.
            bytesReceived = 0;
            setCheckpoint(2);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                // If the server sends the client's public address in this header, it is passed to
                // applyClientPublicIp.
                String headerPublicIp = conn.getHeaderField("Remote-Client-Address");
                if(headerPublicIp != null)
                    applyClientPublicIp(headerPublicIp);

                // The length is only read on API 24 and above; 0 there, or -1 for an unknown
                // length, makes the loop read until end of stream or a phase change.
                totalBytes = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? conn.getContentLengthLong() : 0;
                inStream = conn.getInputStream();
                byte[] dataBuffer = new byte[Constants.TCP_RECV_BUFFER_SIZE];
                while(!aborted && (bytesReceived < totalBytes || totalBytes <= 0)) {
                    try {
                        readBytes = inStream.read(dataBuffer);
                    }
                    catch(Exception e) {
                        dataFailed(normalizeExceptionMsg(e,"Failed to read buffer",null, getCheckpoint()));
                        readBytes = -1;
                    }

                    if(readBytes > 0) {
                        boolean shouldCountDataTransfer = true;
                        switch(testState) {
                            case 0:
                                bytesPreCall += readBytes;
                                break;
                            case 1:
                                bytesInCall += readBytes;
                                break;
                            case 2:
                                bytesAfterCall += readBytes;
                                break;
                            // Chunks read in states -1, 3 or 4 are logged and not counted
                            // anywhere.
                            default:
                                shouldCountDataTransfer = false;
                                Log.e(LOGTAG, "Wrong state, total bytes: " + readBytes);
                                break;
                        }

                        if(shouldCountDataTransfer) {
                            bytesReceived += readBytes;
                            // Each counted chunk is also recorded as an instantaneous value in the
                            // task's statistics.
                            taskStatistics.addInstaneousValue(readBytes, getTaskCurrentTimeMillis(), getTaskStartTimeMillis(), null);
                        }
                    }

					// Continues after a 0-byte read too; only end of stream (-1) or reaching state
					// 3 ends reading.
					if(readBytes >= 0 && testState < 3)
                        continue;
                    else
                        break;
                }
                // Checkpoint 4 marks that reading has finished and the stream is being closed.
                setCheckpoint(4);
                try {
                    inStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            else
            {
                // Without a 200 response, the failure text is the response message when the media
                // server is enabled and the media server's disabled reason otherwise.
                String message = isMediaServerEnabled()
                        ? "Connection established - bad response code: " + conn.getResponseMessage()
                        : mediaserverVersionInfo.getDisabledReason();
                dataFailed(message);
            }

        } catch (Exception e) {
            dataFailed(normalizeExceptionMsg(e,"Exception while establishing test connection",null, getCheckpoint()));
        } finally{
            // Disconnects on every path, including after a failed connect.
            if(conn != null)
                conn.disconnect();
        }
		// Set on every path, so the bearer timings after data always have a reference point.
		dataEndTime = super.getCurrentSysTimeNtp();
	}

    /**
     * Stores the message and marks the data part aborted only in states 0 to 2; a later call in
     * that range replaces an earlier message.
     */
    private void dataFailed(String requestMsg) {
        if(testState >=0 && testState < 3) {
            dataAborted = true;
            dataAbortMessage = requestMsg;
        }
    }

    @Override
    public void wrapUpTesting(){
        super.wrapUpTesting();
        Bundle resultData = generateResultsBundle();

        //Sync post test delay if necessary
        if(mSynchronizationMode && !taskConfiguration.isLastTask())
            super.syncPostTest(taskConfiguration.getTaskSyncDuration());

        final Intent taskoutcome = new Intent("!3_action_notify_task_complete");
        taskoutcome.putExtras(resultData);
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(taskoutcome);
    }

    @Override
    public Bundle generateResultsBundle(){
        taskStatistics.setLocked(true);

        super.compileMobileCallMetrics();

        if(endOfTaskCellId == null)
            endOfTaskCellId = "";

        pass = !aborted;

        Bundle metricsValueList = super.generateResultsBundle();

        //Call Details:
        metricsValueList.putString(Task.SummaryDataElement.DeviceRole.name(), ""+getTaskConfiguration().getRole());
        metricsValueList.putString(Task.SummaryDataElement.CallId.name(), emptyIfNull(callIdValue));
        metricsValueList.putString(Task.SummaryDataElement.CallNumber.name(), emptyIfNull(getTaskConfiguration().getPairedNumber()));
        metricsValueList.putString(Task.SummaryDataElement.DeviceNumber.name(), emptyIfNull(getTaskConfiguration().getDeviceNumber()));
        metricsValueList.putString(Task.SummaryDataElement.ExpectedCallDuration.name(), ""+getTaskConfiguration().getCallDuration());
        // An MO call that was never established reports "0"; otherwise the span is in seconds, for
        // example start 1000 and end 31500 give 30.5, and a missing time gives 0.0.
        metricsValueList.putString(Task.SummaryDataElement.MeasuredCallDuration.name(),
				(getTaskConfiguration().isMoRole() && !callEstablished) ? "0" : ""+getTimeSpan(deviceCallStartTime, deviceCallEndTime)/1000.0);
        // The MO side reports its place time as the start, the MT side the time the call started.
        metricsValueList.putString(Task.SummaryDataElement.DeviceCallStartTime.name(), StringUtils.timestampToReadableStringWithDefault(getTaskConfiguration().isMoRole() ? deviceCallPlaceTime : deviceCallStartTime));
        metricsValueList.putString(Task.SummaryDataElement.DeviceCallEndTime.name(), StringUtils.timestampToReadableStringWithDefault(deviceCallEndTime) );

        //Data Details:
        metricsValueList.putString(Task.SummaryDataElement.DataStartTime.name(), StringUtils.timestampToReadableStringWithDefault(dataStartTime));
        metricsValueList.putString(Task.SummaryDataElement.DataEndTime.name(), StringUtils.timestampToReadableStringWithDefault(dataEndTime));

        //Bearer Details:
        metricsValueList.putString(Task.SummaryDataElement.PreCallBearerTime.name(), StringUtils.timestampToReadableStringWithDefault(systemTimeAtPreCallBearer));
        metricsValueList.putString(Task.SummaryDataElement.PreCallBearer.name(), networkType_preCall);
        metricsValueList.putString(Task.SummaryDataElement.InCallBearerTime.name(), StringUtils.timestampToReadableStringWithDefault(systemTimeAtInCallBearer));
        metricsValueList.putString(Task.SummaryDataElement.InCallBearer.name(), networkType_inCall );
        metricsValueList.putString(Task.SummaryDataElement.PostCallBearerTime.name(), StringUtils.timestampToReadableStringWithDefault(systemTimeAtAfterCallBearer));
        metricsValueList.putString(Task.SummaryDataElement.PostCallBearer.name(), networkType_afterCall);

        //Calculated Times Details:
        metricsValueList.putString(Task.SummaryDataElement.AfterDataMaxIdleTime.name(), ""+(float)Math.max(0, getTaskConfiguration().getDelayAfterData()));
        // Milliseconds are floored to seconds: 2300 gives 2, an unset 0 gives 0, and any negative
        // span ends up at -1, which is written as an empty string below.
        int timeToFirstBearChangeAfterDataSeconds = (int)Math.max(-1, Math.floor(timeToFirstBearerChangeAfterData / 1000.0));
        int timeToLastBearChangeAfterDataSeconds = (int)Math.max(-1, Math.floor(timeToLastBearerChangeAfterData / 1000.0));
        metricsValueList.putString(Task.SummaryDataElement.CSFBTime.name(), "" + (timeToFirstBearChangeAfterDataSeconds == -1 ? "" : timeToFirstBearChangeAfterDataSeconds));
        metricsValueList.putString(Task.SummaryDataElement.PostIdleBearer.name(), networkType_afterIdle);

        //Data Transfer Details:
        metricsValueList.putString(Task.SummaryDataElement.PreCallDuration.name(), "" + (double)getTimeSpan(dataStartTime, deviceCallStartTime)/1000.0);
        metricsValueList.putString(Task.SummaryDataElement.PostCallDuration.name(), "" + getTimeSpan(deviceCallEndTime ,dataEndTime)/1000.0);
        metricsValueList.putString(Task.SummaryDataElement.PreCallBytesTransferred.name(), "" + bytesPreCall);
        metricsValueList.putString(Task.SummaryDataElement.InCallBytesTransferred.name(), "" + bytesInCall);
        metricsValueList.putString(Task.SummaryDataElement.PostCallBytesTransferred.name(), "" + bytesAfterCall);
        metricsValueList.putString(Task.SummaryDataElement.FirstBearerChangeAfterData.name(), firstBearerChangeAfterData_type);
        metricsValueList.putString(Task.SummaryDataElement.LastBearerChangeAfterData.name(), lastBearerChangeAfterData_type);

        metricsValueList.putString(Task.SummaryDataElement.TimeToFirstBearerChangeAfterData.name(), "" + (timeToFirstBearChangeAfterDataSeconds > -1 ? timeToFirstBearChangeAfterDataSeconds : ""));
        metricsValueList.putString(Task.SummaryDataElement.TimeToLastBearerChangeAfterData.name(), "" + (timeToLastBearChangeAfterDataSeconds > -1 ? timeToLastBearChangeAfterDataSeconds : ""));

        // A data failure takes priority over a task abort in the reported message.
        metricsValueList.putString(Task.SummaryDataElement.DataMessage.name(), dataAborted ? "ABORTED:"+dataAbortMessage : (aborted? "ABORTED:task aborted" : "SUCCESS"));

        // Setup time is only reported for the MO side when not aborted, as seconds from placing
        // the call to its start.
        metricsValueList.putString(Task.SummaryDataElement.CallSetupTime.name(), ""+ ( (getTaskConfiguration().isMoRole() && !aborted) ? (double)getTimeSpan(deviceCallPlaceTime, deviceCallStartTime)/1000.0 : 0.0 ));

        metricsValueList.putString(Task.SummaryDataElement.BearerTypes.name(), super.joinBearerTypes());
        metricsValueList.putString(Task.SummaryDataElement.BearerChangeTimes.name(), super.joinBearerTimes());

        // Averages RSSI over the last 5000 ms before the call ended.
        metricsValueList.putString(Task.SummaryDataElement.AverageRSSI.name(), ""+getAverageRssi(deviceCallEndTime  - (5 * 1000), deviceCallEndTime ));

        metricsValueList.putString(Task.SummaryDataElement.EndCellID.name(), endOfTaskCellId);

        //Simple Result Details:
        metricsValueList.putString("Simple_Result", dataAborted ? "Failed" : (aborted ? "Aborted" : "Pass"));
        metricsValueList.putString("Result_Type", "");

        //LTE Details:
        double ltereselectTime = 0.0;
        // For example, LTE seen at 40000 after a call end at 32500 gives 7.5 s; if either time is
        // missing the value stays 0.0.
        if(this.systemTimeAtLTEReselect > 0 && this.deviceCallEndTime > 0) {
            ltereselectTime = (double)(this.systemTimeAtLTEReselect - this.deviceCallEndTime)/1000.0;
        }
        metricsValueList.putString(Task.SummaryDataElement.LTEReselectionTime.name(), "" + ltereselectTime);

        return metricsValueList;
    }

    @Override
    public Bundle getDisplayableMetrics() {
        String messageString = (this.aborted ? (this.canceledByUser ? "CANCELLED. " : "ABORTED. ") : "") + this.overallProgressLabel;
        Bundle statusMap = new Bundle();
		statusMap.putString("task_name", getTaskConfiguration().getTaskName());
		statusMap.putString("task_type", getTaskConfiguration().getTaskType());

		statusMap.putString("task_status_message", messageString);
        statusMap.putString("task_status_message", this.overallProgressLabel);

        // These are the raw step values, so a value can be slightly above 100 as explained at the
        // fields.
        statusMap.putInt("mrab_progress_1", mrabStepOneProgress);
        statusMap.putInt("mrab_progress_2", mrabStepTwoProgress);
        statusMap.putInt("mrab_progress_3", mrabStepThreeProgress);
        statusMap.putInt("mrab_progress_4", mrabStepFourProgress);
        statusMap.putInt("mrab_progress_5", mrabStepFiveProgress);

        return statusMap;
    }

    @Override
    public void onBearerChange(String bearerType, long systemTimeAtBearerChange) {
        if(aborted)
            return;
        super.onBearerChange(bearerType,systemTimeAtBearerChange);
        long currentTime = getCurrentSysTimeNtp();

        // Only runs after the call end time is known, and only until the first LTE bearer after
        // the call is found.
        if(deviceCallEndTime > 0 && systemTimeAtLTEReselect <= 0)
        {
            if(bearerType.toLowerCase().contains("lte"))
                systemTimeAtLTEReselect = currentTime;
        }

        // State -1 has no case, so bearer reports before the test starts only reach the base
        // class.
        switch (this.testState) {
            case 0:
                if(this.systemTimeAtPreCallBearer <= 0) {
                    this.systemTimeAtPreCallBearer = currentTime;
                    this.networkType_preCall = bearerType;
                }
                break;

            case 1:
                if(this.systemTimeAtInCallBearer <= 0) {
                    this.systemTimeAtInCallBearer = currentTime;
                    this.networkType_inCall = bearerType;
                }
                break;

            case 2:
                if(this.systemTimeAtAfterCallBearer <= 0) {
                    this.systemTimeAtAfterCallBearer = currentTime;
                    this.networkType_afterCall = bearerType;
                }
                break;

            case 3:
                if(this.systemTimeAtAfterDataBearer <= 0) {
                    this.systemTimeAtAfterDataBearer = currentTime;
                    this.networkType_afterData = bearerType;
                    // Measured from dataEndTime, so the result depends on the download thread
                    // having finished first.
                    this.timeToFirstBearerChangeAfterData =  systemTimeAtAfterDataBearer - dataEndTime;
                    this.firstBearerChangeAfterData_type = bearerType;
                }
                timeToLastBearerChangeAfterData =  currentTime - dataEndTime;
                lastBearerChangeAfterData_type = bearerType;
                break;

            case 4:
                if(this.systemTimeAtAfterIdleBearer <= 0) {
                    this.systemTimeAtAfterIdleBearer = currentTime;
                    this.networkType_afterIdle = bearerType;
                }
                break;
        }
    }

    @Override
    public void onSignalStrengthChanged(int signalStrengthDbm, long systemTicks) {
        if(isTrackingRssiChange) {
            long currentTs = getCurrentSysTimeNtp();
            rssiTrackingTable.put(currentTs, signalStrengthDbm);
        }
    }

    /**
     * Computes a time-weighted average in which each sample holds until the next sample and
     * weights are capped at 5000 ms; the sum is divided by the full window. Example, window 10000
     * to 15000, samples -80 at 8000 and -70 at 12000: the first gets 2000 ms (-160000) and the
     * second 3000 ms to tEnd (-210000), so -370000 / 5000 = -74. An empty table gives 0.0.
     */
    private double getAverageRssi(long tStart, long tEnd){
        double averageRSSI=0.0;
        if (rssiTrackingTable.size() > 0) {
            int aggregateRssi = 0;
            Vector<Long> timestamps = new Vector<Long>();
            timestamps.addAll(rssiTrackingTable.keySet());

            // Sorts the sample times ascending so each sample can be paired with the next one.
            Collections.sort(timestamps, new Comparator<Long>() {
                @Override
                public int compare(Long lhs, Long rhs) {
                    return lhs == rhs ? 0 : ((lhs) > (rhs) ? 1 : -1);
                }
            });


            for(int i = 0; i < timestamps.size(); i++){
                long currentTimestamp = timestamps.elementAt(i);
                long nextTimestamp = currentTimestamp;

                if(i + 1 < timestamps.size()) {
                    nextTimestamp = timestamps.elementAt(i+1);
                }

                // -1, 0 or 1 as the sample lies before, at or after the window start.
                int currentTimestampMinusTStart = currentTimestamp < tStart ? -1 : (currentTimestamp == tStart ? 0 : 1);

                // each sample's weight is capped at 5 seconds
                if(currentTimestampMinusTStart <= 0 && nextTimestamp >= tStart)
                {
                    long currentSignalStrength = rssiTrackingTable.get(currentTimestamp);
                    long duration = nextTimestamp - tStart;
                    aggregateRssi += (currentSignalStrength * Math.min(duration, 5000L));
                    Log.d(LOGTAG, rssiTrackingTable.get(currentTimestamp)+"*"+duration+"  ("+nextTimestamp+" - "+tStart+")");
                }

                // This is a sample that starts inside the window and is in effect when it closes.
                // It is weighted from its own time up to tEnd.
                if(currentTimestampMinusTStart > 0 && currentTimestamp <= tEnd && nextTimestamp >= tEnd) {
                    long currentSignalStrength = rssiTrackingTable.get(currentTimestamp);
                    long duration = tEnd - currentTimestamp;
                    aggregateRssi += (currentSignalStrength * Math.min(duration, 5000L));
                    Log.d(LOGTAG, rssiTrackingTable.get(currentTimestamp)+"*"+duration+"  ("+tEnd+" - "+currentTimestamp+")");
                }

                // A sample inside the window that is followed by another one before tEnd is
                // weighted by the gap to that next sample.
                if(currentTimestampMinusTStart > 0 && nextTimestamp < tEnd) {
                    long currentSignalStrength = rssiTrackingTable.get(currentTimestamp);
                    long duration = nextTimestamp - currentTimestamp;
                    aggregateRssi += (currentSignalStrength * Math.min(duration, 5000L));
                    Log.d(LOGTAG, rssiTrackingTable.get(currentTimestamp)+"*"+duration+"  ("+nextTimestamp+" - "+currentTimestamp+")");
                }

                // The last sample has no successor (next equals current), so if it lies before
                // tEnd it is weighted up to tEnd.
                if(currentTimestamp == nextTimestamp && nextTimestamp < tEnd ) {
                    long currentSignalStrength = rssiTrackingTable.get(currentTimestamp);
                    long duration = tEnd - nextTimestamp;
                    aggregateRssi += (currentSignalStrength * Math.min(duration, 5000L));
                    Log.d(LOGTAG, rssiTrackingTable.get(currentTimestamp)+"*"+duration+"  ("+tEnd+" - "+nextTimestamp+")");
                }
            }

            // Dividing by the whole window means time not covered by any sample counts as 0 and
            // pulls the average toward zero.
            averageRSSI = (double) aggregateRssi/(tEnd - tStart);
        }
        return averageRSSI;
    }

    /**
     * Returns 0 when start is unset or end is not after start, for example start 5000 and end 4000
     * give 0, so results never show negative spans.
     */
    private long getTimeSpan(long start, long end) {
        if(start > 0 && end > start)
            return end - start;
        return 0;
    }

}
