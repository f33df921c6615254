/*
 * Runs one voicemail call test through the injected TestManager and turns its outcome into a
 * results bundle that is broadcast to the task runner. The constructor reads the task parameters
 * into a config, and startTesting builds a fresh Test from that config and hands it to the manager
 * with a listener. The listener's callbacks move the status string from ready to running to
 * completed and set pass. Success and failure both end in wrapUpTesting, where the wrappedUp flag
 * makes any later call return early. performAbort, reached from a failure or a user cancel, stops
 * the running test by its id and then wraps up.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.elvevia.datumandroid.tasks.config.VoiceMailTaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.test.ProgressUpdate;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestListener;
import com.jalririx.ts.core.test.TestResult;
import com.jalririx.ts.test_runner.TestManager;
import com.jalririx.voice_mail_test.VoiceMailResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

public class VoiceMailTask extends Task {

    /**
     * Constants.
     */
    private static final String STATUS_READY       = "ready";
    /**
     * status only ever takes one of these three values, and getDisplayableMetrics passes it on as
     * the task status message.
     */
    private static final String STATUS_RUNNING     = "running";
    private static final String STATUS_COMPLETED   = "completed";

    /**
     * Test-related.
     */
    private Test test;

    /**
     * Task configuration.
     */
    private final VoiceMailTaskConfig taskConfig;

    /**
     * Status
     */
    private String status;

    /**
     * Test Manager
     */
    private final TestManager testManager;

    /**
     * The config is read once here from the same bundle given to super, and prepareTest reuses it
     * on every start.
     */
    public VoiceMailTask(TestManager testManager, Bundle taskParams) {
        super(taskParams);
        this.status = STATUS_READY;

        this.testManager = testManager;

        taskConfig = new VoiceMailTaskConfig();
        taskConfig.importFrom(taskParams);
    }

    private void prepareTest() {
        // Each call makes a new Test named after the first name of VOICEMAIL_CALL, so
        // getVoiceMailResult and performAbort work on the most recently started test.
        test = new Test(TestName.VOICEMAIL_CALL.getNames()[0]);
        test.setConfig(taskConfig.getVoiceMailConfig());
        test.setInitiator(Initiator.VTA);
    }

    @Override
    public void startTesting() {
        // Clearing aborted lets a failure in this run reach the abort path again even if an
        // earlier run was aborted.
        aborted = false;

        prepareTest();

        // Start the test on the test manager.
        testManager.runTest(test, new TestListener() {
            @Override
            public void onTestStart() {
                // Elapsed time starts when the manager reports that the test has started, not when
                // runTest is called.
                startTrackingElapsedTime();
                Log.d(LOGTAG, "onTestStart");
                status = STATUS_RUNNING;
            }

            @Override
            public void onTestComplete(TestResult results) {
                Log.e(LOGTAG, "onTestComplete");
                // pass and status are set before wrapUpTesting, so they are final by the time the
                // results bundle is built and broadcast.
                pass = true;
                stopTrackingElapsedTime();
                status = STATUS_COMPLETED;
                wrapUpTesting();
            }

            // Progress updates are ignored, so the displayed metrics change only when the status
            // string changes.
            @Override
            public void onTestResultUpdate(ProgressUpdate progressUpdate) {
            }

            @Override
            public void onTestFailed(Throwable throwable) {
                stopTrackingElapsedTime();
                pass = false;
                Log.e(LOGTAG, "onTestFailed" + ( throwable != null ? throwable.getMessage() : ""));

                // After a user cancel, aborted is already true, so the reason and message set by
                // userCancelTask stay in place. Otherwise a TimeoutException gives "01" with
                // "Timed Out", and any other throwable gives "82" with its message. A null
                // throwable aborts without setting either value.
                if(!aborted) {
                    // Terminate the entire task, if we're not in that state already.
                    if(throwable != null) {
                        if (throwable instanceof TimeoutException){
                            setTaskResultMessage("Timed Out");
                            setAbortedReason("01");
                        } else {
                            setAbortedReason("82");
                            setTaskResultMessage("Exception with voice mail test: " + throwable.getMessage());
                        }
                    }

                    performAbort();
                }

                // The test result is logged whether or not the abort branch ran.
                if(test.getTestResult() != null) {
                    Log.e(LOGTAG, "results: " + test.getTestResult().toString());
                }
            }
        });
    }

    @Override
    public void	performAbort() {
        // aborted is set before the test is stopped, so an onTestFailed caused by that stop skips
        // the abort branch instead of entering it again.
        if(aborted) {
            return;
        }
        aborted = true;
        super.setAborted(aborted);
        if(test != null){
            // subscribe() starts the stop request, but its outcome is not awaited; wrapUpTesting
            // runs straight after.
            testManager.stopTestById(test.getTestId()).subscribe();
        }
        wrapUpTesting();
    }

    @Override
    public void userCancelTask() {
        // The reason and message are set before performAbort so that the broadcast results carry
        // the cancel details.
        setAbortedReason("02");
        setTaskResultMessage("Canceled");
        canceledByUser = true;
        Log.d(LOGTAG, "abortTask");
        performAbort();
    }

    @Override
    public void wrapUpTesting() {

        // This guard keeps the completion broadcast to one per task when success, failure and
        // abort all lead here.
        if(wrappedUp) {
            /*
             * Already been here.
             */
            return;
        }

        wrappedUp = true;

        stopTrackingElapsedTime();

        super.wrapUpTesting();

        /*
         * Notify TaskRunnerService we are done.
         */
        Intent taskCompleteIntent = new Intent("!3_action_notify_task_complete");
        // The results bundle is built at the moment of broadcast, from whatever result the test
        // holds then.
        taskCompleteIntent.putExtras(generateResultsBundle());
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(taskCompleteIntent);
    }

    @Override
    public Bundle generateResultsBundle() {

        /*
         * Tell Datum we've finished the task, and send data about it.
         */
        Bundle resultsBundle = super.generateResultsBundle();

        // Any exception, for example a null test result or a null callDcReason, stops the filling
        // of the remaining keys. Keys already added and the entries from super are still returned.
        try {

            resultsBundle.putString(SummaryDataElement.localMdn.name(), getVoiceMailResult().getLocalMdn() != null ? getVoiceMailResult().getLocalMdn() : "");
            resultsBundle.putString(SummaryDataElement.remoteMdn.name(), getVoiceMailResult().getRemoteMdn() != null ? getVoiceMailResult().getRemoteMdn() : "");
            // Null counters become "0", so a null ntfyDuration is reported as "0".
            resultsBundle.putString(SummaryDataElement.ntfyDuration.name(), String.valueOf(getVoiceMailResult().getNtfyDuration() != null ? getVoiceMailResult().getNtfyDuration() : 0));
            resultsBundle.putString(SummaryDataElement.deleteAttempt.name(), String.valueOf(getVoiceMailResult().getDeleteAttempt() != null ? getVoiceMailResult().getDeleteAttempt() : 0));
            resultsBundle.putString(SummaryDataElement.deleteSuccess.name(), String.valueOf(getVoiceMailResult().getDeleteSuccess() != null ? getVoiceMailResult().getDeleteSuccess() : 0));

            // A missing status is reported as "Fail".
            resultsBundle.putString(SummaryDataElement.status.name(), String.valueOf(getVoiceMailResult().getStatus() != null ? getVoiceMailResult().getStatus() : "Fail" ));

            // blockedCalls is "1" only when remoteMdn is non-null and non-empty; otherwise it is
            // "0".
            resultsBundle.putString(SummaryDataElement.blockedCalls.name(), String.valueOf(getVoiceMailResult().getRemoteMdn() != null &&
                                                                                     !getVoiceMailResult().getRemoteMdn().isEmpty() ? 1 : 0));

            resultsBundle.putString(Task.SummaryDataElement.callRadio.name(), getVoiceMailResult().getCallRadio());
            resultsBundle.putString(Task.SummaryDataElement.callCodec.name(), getVoiceMailResult().getCallCodec());
            resultsBundle.putString(Task.SummaryDataElement.voiceTechStart.name(), getVoiceMailResult().getVoiceTechStart());

            // Only "MO", in any case, maps to "0"; every other value, null included, maps to "1".
            String role = "MO".equalsIgnoreCase(getVoiceMailResult().getDeviceRole()) ? "0" : "1";
            resultsBundle.putString(Task.SummaryDataElement.role.name(), role);

            resultsBundle.putString(Task.SummaryDataElement.cellIdBeforeCall.name(), getVoiceMailResult().getCellIdBeforeCall());
            resultsBundle.putString(Task.SummaryDataElement.cellIdDuringCall.name(), getVoiceMailResult().getCellIdDuringCall());
            resultsBundle.putString(Task.SummaryDataElement.callAudioRoute.name(), getVoiceMailResult().getCallAudioRoute());
            resultsBundle.putString(Task.SummaryDataElement.callAudioType.name(), getVoiceMailResult().getCallAudioType());
            resultsBundle.putString(Task.SummaryDataElement.wifiCalling.name(), getVoiceMailResult().getWifiCalling());
            // Timestamps of zero or less become an empty string instead of a formatted date.
            resultsBundle.putString(Task.SummaryDataElement.callConnected.name(), getVoiceMailResult().getCallConnected() > 0 ? StringUtils.timestampToReadableString(getVoiceMailResult().getCallConnected()) : "");
            // Milliseconds are turned into seconds, so 2500 becomes "2.5".
            resultsBundle.putString(Task.SummaryDataElement.callSetupTime.name(), String.valueOf(getVoiceMailResult().getCallSetupTime() / 1000.0));

            resultsBundle.putString(Task.SummaryDataElement.callStarted.name(), getVoiceMailResult().getCallStarted() > 0 ? StringUtils.timestampToReadableString(getVoiceMailResult().getCallStarted()) : "");
            resultsBundle.putString(Task.SummaryDataElement.callEnded.name(), getVoiceMailResult().getCallEnded() > 0 ? StringUtils.timestampToReadableString(getVoiceMailResult().getCallEnded()) : "");

            resultsBundle.putString(Task.SummaryDataElement.cellIdAfterCall.name(), getVoiceMailResult().getCellIdAfterCall());
            resultsBundle.putString(Task.SummaryDataElement.callDuration.name(), String.valueOf(getVoiceMailResult().getCallDuration() / 1000.0));
            resultsBundle.putString(Task.SummaryDataElement.voiceTechEnd.name(), getVoiceMailResult().getVoiceTechEnd());
            resultsBundle.putString(Task.SummaryDataElement.callDcCode.name(), getVoiceMailResult().getCallDcCode());
            // Commas in the reason are swapped for colons, so "busy,rejected" becomes
            // "busy:rejected".
            resultsBundle.putString(Task.SummaryDataElement.callDcReason.name(), getVoiceMailResult().getCallDcReason().replace(",",":"));

            resultsBundle.putString(SummaryDataElement.signalStrength.name(), getVoiceMailResult().getSignalStrength());

            //State
            resultsBundle.putString(SummaryDataElement.state.name(), String.valueOf(getVoiceMailResult().getState()));

            //networks
            resultsBundle.putString(Task.SummaryDataElement.prevailingNetwork.name(), getVoiceMailResult().getNetworkPrevailing() != null ? String.valueOf(getVoiceMailResult().getNetworkPrevailing()) : "");
            // The changes are joined with "|", so [LTE, NR] becomes "LTE|NR", and a null list
            // becomes "".
            resultsBundle.putString(Task.SummaryDataElement.networkChanges.name(), getVoiceMailResult().getNetworkChanges() != null ? TextUtils.join("|", getVoiceMailResult().getNetworkChanges()) : "");
            resultsBundle.putString(Task.SummaryDataElement.networkChangeOffset.name(), formatNetworkChangeTimestamps(getVoiceMailResult().getNetworkChangeTimestamp()));

            //bands
            resultsBundle.putString(Task.SummaryDataElement.bandPrimary.name(), getVoiceMailResult().getNrBandPrimary() != null ? String.valueOf(getVoiceMailResult().getNrBandPrimary()) : "");
            resultsBundle.putString(Task.SummaryDataElement.bandChanges.name(), getVoiceMailResult().getNrBandChanges() != null ? String.valueOf(getVoiceMailResult().getNrBandChanges()) : "");
            resultsBundle.putString(Task.SummaryDataElement.bandChangeOffset.name(), getVoiceMailResult().getNrBandChangesTimeOffset() != null ? String.valueOf(getVoiceMailResult().getNrBandChangesTimeOffset()) : "");

        } catch (Exception e){
            e.printStackTrace();
        }

        return resultsBundle;
    }

    @Override
    public Bundle getDisplayableMetrics() {

        Bundle displayableMetricsBundle = new Bundle();

        // Only the task result and the status string are shown; no call metrics appear here.
        displayableMetricsBundle.putSerializable(KEY_TASK_RESULT, taskResult);
        displayableMetricsBundle.putString("task_status_message", status);

        return displayableMetricsBundle;
    }


    private VoiceMailResult getVoiceMailResult(){
        // If the result is of another type, the ClassCastException is caught in
        // generateResultsBundle.
        return (VoiceMailResult)test.getTestResult();
    }

    /**
     * A null list gives "", and each timestamp is formatted and joined with "|".
     */
    private String formatNetworkChangeTimestamps (List<Long> times){
        List strings = new ArrayList();
        if(times != null) {
            for (Long time : times) {
                strings.add(com.elvevia.datumandroid.utils.StringUtils.timestampToReadableString(time));
            }
        }

        return TextUtils.join("|", strings);

    }

    @Override
    public String getType() {
        // The type string reported for this task kind.
        return "MOBILE_TO_MOBILE_VOICEMAIL";
    }

}
