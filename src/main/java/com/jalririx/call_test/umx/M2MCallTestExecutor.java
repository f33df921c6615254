/*
 * Runs one side of a paired device-to-device voice call test on top of MtaCallTestExecutor. doTest
 * builds an Observable that prepares the result and config, then runs runTestNow and wrapUpTesting
 * in turn on the subscribing thread. startTesting passes wrapUpTesting to the inherited
 * runTestFailingOnError. runTestNow blocks: it registers with CallManager and BearerTracker,
 * places the call in the MO role or waits for one in the MT role, keeps the call for the
 * configured time, hangs up, waits the after-task time and unregisters.
 */
package com.jalririx.call_test.umx;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.test.Config;
import com.jalririx.umx.task.TaskConfig;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class M2MCallTestExecutor extends MtaCallTestExecutor {
    private Disposable disposable;

    public M2MCallTestExecutor(Context context, int taskType) {
        super(context, taskType);
    }

    @Override
    public void setupConfigurations(Bundle bundle) {
        super.setupConfigurations(bundle);
        // The cast needs taskConfig to be an M2MTaskConfig, as set up by the superclass.
        taskResult = new M2MTaskResult((M2MTaskConfig)taskConfig, LOGTAG);
        mDataTaskResult = taskResult;
    }

    /**
     * This overload only clears the UMX-test flag; the config's contents are not read.
     */
    private void setupConfigurations(M2MConfig config) {
        super.setUmxTest(false);
    }

    private M2MTaskConfig getTaskConfig() {
        return (M2MTaskConfig)taskConfig;
    }

    @Override
    public Observable<Boolean> doTest(Config config) {
        if (config instanceof M2MConfig) {
            setupConfigurations((M2MConfig)config);
        }

        // Emits a single true; the following map steps ignore their input.
        return Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            taskResult.prepare2startTest(false);
            taskConfig.prepare2startTest();

            emitter.onNext(true);
            emitter.onComplete();
        })
        .map(started -> runTestNow())
        .map(started -> wrapUpTesting())
                .doOnDispose(() -> {
                    log.d5("onCancelled");
                });
    }

    @Override
    public void startTesting() {
        MLog.i(LOGTAG, "startTesting");
        // Kept so that wrapUpTesting can dispose of the subscription.
        disposable = runTestFailingOnError("011", this::wrapUpTesting);
    }

    /**
     * Finalizes results, notifies the UMX side only for UMX tests, and disposes of the
     * subscription; always returns true.
     */
    private boolean wrapUpTesting() {
        MLog.d(LOGTAG, "wrapUpTesting");
        taskResult.finalizeResults();

        if (super.isUmxTest()) {
            super.onUmxTaskFinished();
        }

        if (disposable != null) {
            disposable.dispose();
        }
        return true;
    }

    private boolean runTestNow() {
        MLog.d(LOGTAG, "runTestNow");
        taskResult.startTrackingElapsedTime();

        // Registering resets CallManager to expect any call. The role then narrows this: MO
        // expects an outgoing call to any number, MT an incoming call from the paired number.
        CallManager.getInstance().setListener(this);
        if (taskConfig.isMoRole()) {
            CallManager.getInstance().setExpectedCall(CallManager.CALL_DIR_OUTGOING, null);
            MLog.i(LOGTAG, "MO Role. Expecting outgoing call");
        } else if (taskConfig.isMtRole()) {
            CallManager.getInstance().setExpectedCall(CallManager.CALL_DIR_INCOMING, taskConfig.getPairedNumber());
            MLog.i(LOGTAG, "MT Role. Expecting incoming call: "+taskConfig.getPairedNumber());
        }
        if (!taskResult.isAborted()) {
            // Start tracking bearer changes before the call is started.
            String initialRat = BearerTracker.getInstance().startTrackingNetworkBearerChange(this);
            // Reports the baseline bearer at once, with SIM index 0, so the result holds the
            // bearer in use before the call.
            onBearerChange(initialRat, 0);
            taskResult.setTaskInitialized(true);

            long deviceCallStartTime = 0;
            if (taskConfig.isMoRole()) {
                // Seconds to ms: the default of 2 s from M2MTaskConfig gives 2000.
                long delay = getTaskConfig().getDelayBeforeCall()*1000;
                if (delay>0) {
                    MLog.d(LOGTAG, "Sleeping for "+delay+" ms:START");
                    SystemClock.sleep(delay);
                    MLog.d(LOGTAG, "Sleeping for "+delay+" ms:END");
                }
                deviceCallStartTime = taskResult.getCurrentSysTimeNtp();
                super.makeCall(taskConfig.getPairedNumber(), false);
            } else if (!taskConfig.isMtRole()) {
                taskResult.failedWithLocationReasonResult(
                        "000", "83", "Misconfiguration");
            }
            long serviceCheckStartTime = taskResult.getCurrentSysTimeNtp();
            long timeout = getTaskConfig().getAccessTimeout()*1000;
            long waitTime = 0;

            // Polls every 500 ms until isInCall is set, the task aborts, or the access timeout
            // passes; e.g. a 30 s timeout gives 30000 ms, about 60 polls.
            while (!taskResult.isAborted() && !isInCall && waitTime<timeout) {
                SystemClock.sleep(500);
                waitTime = taskResult.getCurrentSysTimeNtp() - serviceCheckStartTime;
                overallProgressLabel = "Waiting for call to start: "+waitTime/1000+" s";
            }

            super.populateCallState();

            // On timeout the reason is 81 when in service and 82 when not; the MT side refreshes
            // service and call state before that check.
            if (!taskResult.isAborted() && !isInCall) {
                if (taskConfig.isMtRole()) {
                    super.populateServiceState();
                    super.populateCallState();
                }
                taskResult.failedWithLocationReasonResult(
                        "011",
                        (_inService ? "81" : "82"),
                        super.formatAdditionalMessage(_inService?"ACCESS_TIMEOUT":"NO_SERVICE"));
            }
            long totalDuration;

            // totalDuration becomes an absolute deadline on the NTP clock. For a 60 s call that
            // turned active at T: non-sync MO ends at T+60000 and non-sync MT at T+75000. Sync MO
            // counts from the time taken just before dialing; sync MT adds TASK_SYNC_PADDING
            // instead of 15000.
            if (taskConfig.isSyncAutomationMode()) {
                if (taskConfig.isMoRole()) {
                    totalDuration = getTaskConfig().getCallDuration()*1000;
                } else {
                    totalDuration = getTaskConfig().getCallDuration()*1000 + taskResult.getDeviceCallActiveTime();
                    deviceCallStartTime = TaskConfig.TASK_SYNC_PADDING;
                }

            } else {
                if (taskConfig.isMoRole()) {
                    totalDuration = getTaskConfig().getCallDuration()*1000;
                    deviceCallStartTime = taskResult.getDeviceCallActiveTime();
                } else {
                    totalDuration = getTaskConfig().getCallDuration()*1000 + taskResult.getDeviceCallActiveTime();
                    deviceCallStartTime = 15000;
                }
            }
            totalDuration += deviceCallStartTime;

            boolean mustHangupCall = true;
            // Sleeps at most 1 s per step toward the deadline. After the deadline, it ends the
            // call once, then polls every 20 ms until the call drops or the task aborts.
            while (!taskResult.isAborted() && isInCall) {
                long sleepTime = totalDuration - taskResult.getCurrentSysTimeNtp();
                if (sleepTime > 0) {
                    sleepTime = Math.min(1000, sleepTime);
                    SystemClock.sleep(sleepTime);
                    long currentCallTime = taskResult.getCurrentSysTimeNtp() - taskResult.getDeviceCallActiveTime();
                    overallProgressLabel = "In Call: "+currentCallTime/1000+" s";
                } else {
                    if (mustHangupCall) {
                        MLog.d(LOGTAG, "Ending call: START");
                        CallManager.getInstance().endCall();
                        MLog.d(LOGTAG, "Ending call: END");
                        taskResult.getTaskDebugger().addMessage("hangup", taskConfig.isMoRole()?"mo":"mt");
                        mustHangupCall = false;
                    }
                    SystemClock.sleep(20);
                }
            }

            // Reached when the call ended early or the task aborted; endCall does nothing when no
            // call is tracked.
            if (mustHangupCall) {
                MLog.d(LOGTAG, "Ending call: START");
                CallManager.getInstance().endCall();
                MLog.d(LOGTAG, "Ending call: END");
            }

            long waitAfterTask = taskResult.getCurrentSysTimeNtp();
            totalDuration = getTaskConfig().getWaitTimeAfterTask();
            long timePlus = 0;

            // Only a user cancel ends this wait early; the configured wait in seconds is converted
            // to ms for the check.
            while (timePlus < totalDuration*1000 && !taskResult.isCancelledByUser()) {
                SystemClock.sleep(500);
                timePlus = taskResult.getCurrentSysTimeNtp() - waitAfterTask;
                overallProgressLabel = "Waiting for "+getTaskConfig().getWaitTimeAfterTask()+ " s; Waited: "+timePlus/1000 + " s";
                MLog.d(LOGTAG, overallProgressLabel);
            }

            taskResult.stopTrackingElapsedTime();

            // Stopped inside this branch because tracking only started here.
            BearerTracker.getInstance().stopBearerChangeListener();
        }
        taskResult.stopTrackingElapsedTime();

        // Clearing the listener resets CallManager and its current call, which also ends the DTMF
        // loop.
        CallManager.getInstance().setListener(null);

        return true;
    }
}
