/*
 * Runs a mobile-originated custom call test, configured either from a Bundle or from a
 * MOCustomConfig passed to doTest. doTest returns an Observable that prepares result and config,
 * then runs runTestNow and wrapUpTesting in its map chain; startTesting instead goes through
 * runTestFailingOnError with wrapUpTesting as the finishing step. runTestNow checks dialer and
 * accessibility preconditions, dials, polls until the call starts or the access timeout passes,
 * holds the call for the configured duration, hangs up and waits the configured delay. Along the
 * way it records cell ids, timestamps and failure reasons on the shared task result.
 */
package com.jalririx.call_test.umx;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.jalririx.ts.core.test.Config;
import com.jalririx.ts.core.utils.NetworkUtils;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.jalririx.umx.utils.SysUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class MOCustomCallExecutor extends MOCustomCallBaseExecutor {

    public MOCustomCallExecutor(Context ctx, int sessionId) {
        super(ctx, sessionId);
    }

    @Override
    public void setupConfigurations(Bundle bundle) {
        super.setupConfigurations(bundle);
        // The result is rebuilt after the base setup so it wraps the custom config, and the data
        // result refers to this same object.
        super.taskResult = new MOCustomTaskResult((MOCustomTaskConfig) taskConfig, LOGTAG);
        super.mDataTaskResult = super.taskResult;
    }

    /**
     * Replaces config, result and TS interface with ones built from the MOCustomConfig; marking it
     * a non-UMX test makes wrapUpTesting skip onUmxTaskFinished.
     */
    private void setupConfigurations(MOCustomConfig config) {
        setUmxTest(false);

        MOCustomTaskConfig taskConfig = new MOCustomTaskConfig("");
        taskConfig.importFrom(config);
        this.taskConfig = taskConfig;
        super.taskResult = new MOCustomTaskResult(taskConfig, LOGTAG);
        mTSInterface = new TSInterface(context);
        super.mDataTaskConfig = taskConfig;
        super.mDataTaskResult = super.taskResult;
    }

    private MOCustomTaskConfig getMOCustomTaskConfig() {
        return (MOCustomTaskConfig) this.taskConfig;
    }

    private MOCustomTaskResult getMOCustomTaskResult() {
        return (MOCustomTaskResult) super.taskResult;
    }

    @Override
    public Observable<Boolean> doTest(Config config) {
        if(config instanceof MOCustomConfig)
            setupConfigurations((MOCustomConfig)config);

        // Each subscription runs one whole test synchronously inside the map steps; disposal only
        // logs and does not interrupt a running call.
        return Observable.create((ObservableOnSubscribe<Boolean>)
                        observer -> {
                                taskResult.prepare2startTest(false);
                                taskConfig.prepare2startTest();
                                observer.onNext(true);
                                observer.onComplete();
                        })
                .map(status -> runTestNow())
                .map(status -> wrapUpTesting())
                .doOnDispose(() -> {
                    log.d5("onCancelled");
                });
    }

    /**
     * Kept so wrapUpTesting can dispose the startTesting subscription once the test has finished.
     */
    private Disposable disposable;
    @Override
    public void startTesting() {
        disposable = runTestFailingOnError("011", this::wrapUpTesting);
    }

    private boolean wrapUpTesting() {
        super.taskResult.finalizeResults();
        super.handleCompletedState();
        if(isUmxTest()) super.onUmxTaskFinished();
        if(disposable != null)
            disposable.dispose();
        return true;
    }

    private boolean runTestNow() {
        startTrackingElapsedTime();
        CallManager.getInstance().setListener(this);
        CallManager.getInstance().setExpectedCall(CallManager.CALL_DIR_OUTGOING, null);

        taskResult.setCellIdBeforeCall(getCellId());
        isEmergencyNumber = UmxTestMetrics.voiceTelephonyManager().isEmergencyNumber(getMOCustomTaskConfig().getPairedNumber());
        umxDataDefaultDialer = SysUtils.isUmetrixDataDefaultDialer(context);
        // State polling is needed when this app is not the default dialer or the number is an
        // emergency number; e.g. default dialer with a normal number skips polling and both
        // precondition checks.
        queryCallState = !umxDataDefaultDialer || isEmergencyNumber;
        // An emergency number without default-dialer status fails at once; any other polling case
        // fails if the accessibility service is off.
        if(!umxDataDefaultDialer && isEmergencyNumber)
            taskResult.failedWithLocationReasonResult("000", "83", "Not the default dialer");
        else if((!umxDataDefaultDialer || isEmergencyNumber) && ! SysUtils.isUmxAccessibilityServiceEnabled(context))
            taskResult.failedWithLocationReasonResult("000", "83", "Accessibility Service not enabled");

        if(taskResult.isAborted()) {
            //go directly to cleanup
        } else {
            BearerTracker bearerTracker = BearerTracker.getInstance();
            // The bearer in effect when tracking starts is reported with time 0.
            onBearerChange(bearerTracker.startTrackingNetworkBearerChange(this), 0);

            taskResult.setTaskInitialized(true);
            makeCall();

            long start = taskResult.getCurrentSysTimeNtp();
            long timeOut = TimeUnit.SECONDS.toMillis(getMOCustomTaskConfig().getAccessTimeout());
            long elapsed = 0;
            // Polling runs every 20 ms when the executor checks call state itself, otherwise every
            // 500 ms.
            int poll_interval = queryCallState ? 20 : 500;
            while (!taskResult.isAborted() && !isInCall && elapsed < timeOut) {
                SystemClock.sleep(poll_interval); //do nothing here, but give the call some time to off-hook otherwise call setup time cannot be measured
                if (queryCallState && UmxTestMetrics.voiceTelephonyManager().isCallStateOffHook()) {
                    // This call may block for up to the remaining access time while it waits for
                    // the call to turn active.
                    super.handleOnCallStart(false, timeOut - elapsed);
                }
                elapsed = taskResult.getCurrentSysTimeNtp() - start;
                overallProgressLabel = "Waiting for call to start: " + (elapsed / 1000) + " s";
            }
            super.populateCallState();

            if (!taskResult.isAborted()) {
                if(!isInCall) {
                    // Without a started call the reason is 81 with ACCESS_TIMEOUT when in service,
                    // else 82 with NO_SERVICE.
                    taskResult.failedWithLocationReasonResult("011", _inService ? "81" : "82", super.formatAdditionalMessage(_inService ? "ACCESS_TIMEOUT" : "NO_SERVICE"));
                }
            }

            if(isInCall) {
                taskResult.setCellIdDuringCall(getCellId());
            }


            //In Call
            long delta;
            // elapsed is reused as the absolute hang-up time: connecting time plus call duration,
            // e.g. connecting at 100000 ms with 30 s gives 130000.
            elapsed = getMOCustomTaskResult().getDeviceCallConnectingTime() + TimeUnit.SECONDS.toMillis(getMOCustomTaskConfig().getCallDuration());
            boolean playingSet = isUmxTest();
            long lastEndCallSysTime = 0;
            while (!taskResult.isAborted() && isInCall) {
                delta = elapsed - taskResult.getCurrentSysTimeNtp();
                if (delta > 0) {
                    // Sleeps are capped at the poll interval so call state keeps being checked;
                    // past the target, endCall is retried at most once per second with 20 ms
                    // pauses until isInCall drops.
                    delta = delta < poll_interval ? delta : poll_interval;
                    SystemClock.sleep(delta);
                    overallProgressLabel = "In Call: " + ((taskResult.getCurrentSysTimeNtp() - getMOCustomTaskResult().getDeviceCallActiveTime()) / 1000) + " s";
                } else {
                    if(SystemClock.elapsedRealtime() > lastEndCallSysTime + 1000) {
                        super.endCall();
                        lastEndCallSysTime = SystemClock.elapsedRealtime();
                    }
                    SystemClock.sleep(20);
                }

                if (queryCallState && UmxTestMetrics.voiceTelephonyManager().isCallStateIdle()) {
                    super.handleOnCallEnd(false);
                } else if(!playingSet){
                    if(taskResult.getDeviceCallActiveTime() > 0 && taskResult.getCurrentSysTimeNtp() - taskResult.getDeviceCallActiveTime() > 5 * 1000) {
                        super.handlePlayingState();
                        playingSet = true;
                    }
                }

            }

            // Guarantees at least one hang-up attempt when the loop never reached its hang-up
            // branch.
            if(lastEndCallSysTime <= 0)
                super.endCall();

            elapsed = 0;
            start = taskResult.getCurrentSysTimeNtp();
            timeOut = TimeUnit.SECONDS.toMillis(getMOCustomTaskConfig().getWaitTimeAfterTask());
            // The post-call wait stops early only on user cancellation, not on other aborts.
            while(elapsed < timeOut && !taskResult.isCancelledByUser()) {
                SystemClock.sleep(500);
                elapsed = taskResult.getCurrentSysTimeNtp() - start;
                overallProgressLabel = "Waiting for " + getMOCustomTaskConfig().getWaitTimeAfterTask() + " s; Waited: " + (elapsed / 1000) + " s";
            }

            // Without state polling, a call that was never marked established counts as having no
            // measured duration.
            if(!taskResult.isAborted() && !callEstablished && !queryCallState) {
                taskResult.failedWithLocationReasonResult("019", "07", "No measured call duration");
            }

            taskResult.setCellIdAfterCall(getCellId());
            stopTrackingElapsedTime();
            bearerTracker.stopBearerChangeListener();
        }
        // The listener is cleared on both the aborted and the normal path.
        CallManager.getInstance().setListener(null);
        stopTrackingElapsedTime();

        return true;
    }

    private String getCellId() {
        return NetworkUtils.getCellInfoDescription(context);
    }
}
