/*
 * Runs one mobile-to-mobile voice call test on a background thread, as caller (MO) or callee (MT).
 * performTest registers with CallManager and BearerTracker, and in the MO role places the call
 * after an optional delay. It then waits for the base class state handler to set isInCall, holds
 * the call for the configured duration, hangs up and waits the after-task time. Last, it stops
 * tracking and calls wrapUpTesting, which builds the results bundle, may sync and broadcasts the
 * results. The test thread writes progress into overallProgressLabel, and getDisplayableMetrics
 * reads it.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.telecom.Call;

import com.elvevia.datumandroid.tasks.config.BaseTaskConfig;
import com.elvevia.datumandroid.tasks.config.M2MTaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.multirabutils.BearerTracker;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.call_test.umx.CallManager;

public class AndroidM2MTask extends AndroidM2MBaseTask {

    public AndroidM2MTask(Bundle parameters) {
        super(parameters);
    }

    private M2MTaskConfig getTaskConfiguration(){
        return (M2MTaskConfig) this.taskConfiguration;
    }

    @Override
    public void startTesting(){
        overallProgressLabel = "Initializing...";
        // performTest blocks in sleep loops for the whole call, so it runs off the caller's
        // thread.
        Thread testingThread = new Thread(new Runnable() {
            @Override
            public void run() {
                performTest();
            }
        });
        testingThread.start();
    }

    private void performTest() {
        startTrackingElapsedTime();
        long crntTime;

        // The listener is set before the expected call is declared. MO expects DIALING with no
        // number; MT expects RINGING from the paired number.
        CallManager.getInstance().setListener(this);
        if (getTaskConfiguration().isMoRole())
            CallManager.getInstance().setExpectedCall(Call.STATE_DIALING, null);
        else if (getTaskConfiguration().isMtRole())
            CallManager.getInstance().setExpectedCall(Call.STATE_RINGING, getTaskConfiguration().getPairedNumber());

        if (!aborted) {
            BearerTracker bearerTracker = BearerTracker.getInstance();
            bearerTracker.setBearerChangeListener(this);
            // The starting bearer becomes the first bearer entry. Its tick value 0 is ignored by
            // onBearerChange.
            String startingBearer = bearerTracker.startTrackingNetworkBearerChangeEx();
            onBearerChange(startingBearer, 0);

            taskInitiated = true;

            long startDialingTime = 0;
            if (getTaskConfiguration().isMoRole()){
                // Seconds to milliseconds: a configured 5 gives a 5000 ms sleep.
                long delayBeforeCall = getTaskConfiguration().getDelayBeforeCall()*1000L;
                if (delayBeforeCall>0) {
                    SystemClock.sleep(delayBeforeCall); // sleep in mills
                }

                // Taken before makeCall, which itself sleeps 2 s after dialing, so synchronized MO
                // timing counts from this moment.
                startDialingTime = getCurrentSysTimeNtp();
                super.makeCall(getTaskConfiguration().getPairedNumber());
            } else if (!getTaskConfiguration().isMtRole()){
                String reasonCode = "83";
                String reason = "Misconfiguration";
                super.failedWithLocationReasonResult("000", reasonCode, reason);
            }

            // Wait for call connection
            // Timer for access timeout
            long accessTimeLimit = getTaskConfiguration().getAccessTimeout()*1000L;
            crntTime = getCurrentSysTimeNtp();
            long pseudoCallingTimer = 0;
            // Polls every 500 ms until the call is active, the task is aborted or the timeout
            // passes. Example: a 30 s timeout is 30000 ms, so roughly 60 polls.
            while (!aborted && !isInCall && pseudoCallingTimer<accessTimeLimit) {
                SystemClock.sleep(500); // sleep in mills
                pseudoCallingTimer = getCurrentSysTimeNtp() - crntTime;
                overallProgressLabel = "Waiting for call to start: " + pseudoCallingTimer/1000 + " s";
            }

            String additionalMessage = "";
            // MT never ran makeCall, so it samples service and call state here; MO reuses the
            // snapshot taken while dialing. In service gives code 81 with ACCESS_TIMEOUT,
            // otherwise code 82 with NO_SERVICE.
            if (!aborted && !isInCall){
                if (getTaskConfiguration().isMtRole())
                {
                    super.populateServiceState();
                    super.populateCallState();
                }
                String reasonCode = (_inService ? "81" : "82");
                additionalMessage = _inService?"ACCESS_TIMEOUT":"NO_SERVICE";
                super.failedWithLocationReasonResult("011", reasonCode, super.formatAdditionalMessage(additionalMessage));
            }
                // Sync and call
                // Call duration count down
                long absoluteEndTime = 0L;
                // In synchronized mode, MO counts from dialing and MT from the active time plus
                // TASK_SYNC_PADDING. Otherwise MT keeps 15 s longer than MO. Example: 60 s, not
                // synchronized, MT active at T gives an end of T+75000.
                if (this.mSynchronizationMode){
                    if (getTaskConfiguration().isMoRole())
                        absoluteEndTime = startDialingTime + getTaskConfiguration().getCallDuration() * 1000L;
                    else
                        absoluteEndTime = deviceCallStartTime + getTaskConfiguration().getCallDuration() * 1000L + BaseTaskConfig.TASK_SYNC_PADDING;
                } else {
                    if (getTaskConfiguration().isMoRole())
                        absoluteEndTime = deviceCallStartTime + getTaskConfiguration().getCallDuration() * 1000L;
                    else
                        absoluteEndTime = deviceCallStartTime + getTaskConfiguration().getCallDuration() * 1000L + 15000L;
                }
                boolean wellHungUp = false;
                // Sleeps in steps of at most 1 s so abort and remote hang-up are seen quickly.
                // Once time runs out, it ends the call once, then polls every 20 ms until
                // DISCONNECTED clears isInCall.
                while (!aborted && isInCall) {
                    long timeLeft = absoluteEndTime - getCurrentSysTimeNtp();
                    if (timeLeft > 0) {
                        if (timeLeft >= 1000L)
                            timeLeft = 1000L;
                        SystemClock.sleep(timeLeft); // sleep in mills
                        overallProgressLabel = "In Call: " + (getCurrentSysTimeNtp() - deviceCallStartTime)/1000 + " s";
                    } else  {
                        if (!wellHungUp) {
                            CallManager.getInstance().endCall();
                            if (taskDebugger!=null){
                                taskDebugger.addMessage("hangup", getTaskConfiguration().isMoRole() ? "mo" : "mt");
                            }
                            wellHungUp = true;
                        }
                        SystemClock.sleep(20);
                    }
                }

                // Force ending call when aborted testing.
                if (!wellHungUp)
                    CallManager.getInstance().endCall();

            // Wait for the system to clean up
            long afterTaskWaitTime = getTaskConfiguration().getWaitTimeAfterTask()*1000L;
            // Same 500 ms polling as the access wait. A 10 s setting loops until at least 10000 ms
            // have passed.
            long waitTimer = 0;
            crntTime = getCurrentSysTimeNtp();
            while(waitTimer < afterTaskWaitTime){
                SystemClock.sleep(500);
                waitTimer = getCurrentSysTimeNtp() - crntTime;
                overallProgressLabel = "Waiting for " +
                        getTaskConfiguration().getWaitTimeAfterTask()+ " s; Waited: " + waitTimer/1000 + " s";
            }
            stopTrackingElapsedTime();
            BearerTracker.getInstance().stopTrackingNetworkBearerChange();
            BearerTracker.getInstance().deleteBearerChangeListener();
        }

        // Cleared on every path, so later call states no longer reach this task.
        CallManager.getInstance().setListener(null);
        stopTrackingElapsedTime();
        this.wrapUpTesting();
    }

    @Override
    public void wrapUpTesting(){
        super.wrapUpTesting();

        // Built before the post-test sync and the broadcast, so the results reflect the call
        // itself.
        Bundle bundle = this.generateResultsBundle();

        // BG sync
        if (this.mSynchronizationMode){
            // The post-test sync is skipped for the last task in the sequence.
            if (!taskConfiguration.isLastTask())
                super.syncPostTest(taskConfiguration.getTaskSyncDuration());
        }

        Intent resultsIntent = new Intent("!3_action_notify_task_complete");

        resultsIntent.putExtras(bundle);
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(resultsIntent);
    }

    @Override
    public Bundle generateResultsBundle() {
        // Must run before the base bundle is built: it fills missing timestamps and may record a
        // failure.
        super.compileMobileCallMetrics();
        this.pass = !aborted;

        Bundle bundle = super.generateResultsBundle();

        // Sets results from task
        // Parameters settings
        bundle.putString("Reported_Task_Type", getTaskConfiguration().getTaskType());
        bundle.putString(Task.SummaryDataElement.DeviceRole.name(), "" + getTaskConfiguration().getRole());
        bundle.putString(Task.SummaryDataElement.CallId.name(), emptyIfNull(getTaskConfiguration().getCallId()));
        bundle.putString(Task.SummaryDataElement.CallNumber.name(), emptyIfNull(getTaskConfiguration().getPairedNumber()));
        bundle.putString(Task.SummaryDataElement.DeviceNumber.name(), emptyIfNull(getTaskConfiguration().getDeviceNumber()));
        bundle.putString(Task.SummaryDataElement.ExpectedCallDuration.name(), ""+getTaskConfiguration().getCallDuration());

        // Timestamps
        bundle.putString(Task.SummaryDataElement.DeviceCallStartTime.name(), StringUtils.timestampToReadableString(getTaskConfiguration().isMoRole() ? deviceCallPlaceTime : deviceCallStartTime));
        bundle.putString(Task.SummaryDataElement.DeviceCallEndTime.name(), StringUtils.timestampToReadableString(deviceCallEndTime));
        // MO with no established call reports "0". Otherwise the duration is in seconds: start
        // 10000 and end 70500 give "60.5".
        bundle.putString(Task.SummaryDataElement.MeasuredCallDuration.name(), (getTaskConfiguration().isMoRole()&& !callEstablished ? "0" :   "" + ((deviceCallEndTime - deviceCallStartTime) / 1000.0)));
        // Only a non-aborted MO run reports setup time. Place 1000 and active 4500 give 3.5; all
        // other cases give 0.
        bundle.putString(Task.SummaryDataElement.CallSetupTime.name(), "" + (getTaskConfiguration().isMoRole()&& !aborted  ? ((deviceCallStartTime - deviceCallPlaceTime) / 1000.0) : 0));

        bundle.putString(Task.SummaryDataElement.BearerChangeTimes.name(), joinBearerTimes());
        bundle.putString(Task.SummaryDataElement.BearerTypes.name(), joinBearerTypes());
        bundle.putString("Simple_Result", aborted? "Aborted" : "Pass");
        return bundle;
    }

    @Override
    public Bundle getDisplayableMetrics() {
        // Example: aborted by the user while the label reads "In Call: 12 s" gives "CANCELLED. In
        // Call: 12 s".
        String taskStatus = (aborted? (canceledByUser? "CANCELLED. " : "ABORTED. ") : "") + overallProgressLabel;
        Bundle bundle = new Bundle();
        bundle.putString("task_name", getTaskConfiguration().getTaskName());
        bundle.putString("task_type", getTaskConfiguration().getTaskType());
        bundle.putString("task_status_message", taskStatus);
        return bundle;
    }
}
