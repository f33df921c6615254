/*
 * Runs one speed test through the shared TestManager as a Task, then turns its SpeedTestResult
 * into pass/fail state and a results Bundle. startTesting() builds a fresh Test from the imported
 * task configuration in prepareTest() and registers a listener whose start, complete and failure
 * callbacks drive elapsed-time tracking, the status string and wrap-up. Cancelation goes
 * userCancelTask() to performAbort() to wrapUpTesting(). The aborted and wrappedUp flags let each
 * of the last two run its body once per run, whichever of the abort or a listener callback arrives
 * first. Wrap-up decides pass, calls the superclass wrap-up, then broadcasts the results bundle as
 * a completion intent.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.elvevia.datumandroid.tasks.config.SpeedTaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.ts.core.enums.Status;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.test.ProgressUpdate;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestListener;
import com.jalririx.ts.core.test.TestResult;
import com.jalririx.ts.core.utils.SafeParseUtils;
import com.jalririx.ts.speed_test.SpeedTestConfig;
import com.jalririx.ts.speed_test.SpeedTestResult;
import com.jalririx.ts.test_runner.TestManager;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class SpeedTestTask extends Task {

    /**
     * Key in the task parameters holding the overall test timeout, read as a digit string in
     * milliseconds.
     */
    private static final String TIMEOUT = "timeout";

    /**
     * Status text shown by getDisplayableMetrics(): "ready" until onTestStart sets "running", then
     * "completed" only when onTestComplete fires; a failure leaves it unchanged.
     */
    private String status = "ready";
    private final SpeedTaskConfig taskConfig;
    private final long timeoutMillis;
    private final TestManager testManager;
    private Test test;
    /**
     * Guard so wrapUpTesting() does its work once per run even if both performAbort() and a
     * listener callback call it; reset by startTesting().
     */
    boolean wrappedUp = false;

    private static final String LOGTAG = "SpeedTestTask";

    public SpeedTestTask(TestManager testManager, Bundle taskParams) {
        super(taskParams);
        this.testManager = testManager;
        this.taskConfig = new SpeedTaskConfig();
        // Only an all-digit value is parsed, so a missing, signed or non-numeric value falls back
        // to 500 ms, which prepareTest() then replaces with duration plus 10 s unless the duration
        // is under 500 ms.
        timeoutMillis = StringUtils.isNumeric(taskParams.getString(TIMEOUT)) ? Long.parseLong(taskParams.getString(TIMEOUT)) : 500;
        this.taskConfig.importFrom(taskParams);
    }

    private void prepareTest() {
        // A new Test is built on every run, so getSpeedResults() and performAbort() always refer
        // to the most recent run.
        test = new Test(TestName.SPEED.getNames()[0]);

        // The configured task duration is in seconds; e.g. 30 becomes 30000 ms.
        long durationMillis = TimeUnit.SECONDS.toMillis(taskConfig.getTaskDuration());
        // Make sure the timeout outlasts the configured test duration
        long timeout = timeoutMillis > durationMillis ? timeoutMillis : durationMillis + 10000;
        MLog.i( LOGTAG, "timeout = " + timeout + " taskDurationMs = " + durationMillis);
        // The timeout passed on is never shorter than the delay-after-task value, which is also
        // passed separately along with the server override, sponsor and duration.
        SpeedTestConfig config = new SpeedTestConfig(true, 10, Math.max(timeout, taskConfig.getDelayAfterTask()), 0, taskConfig.getDelayAfterTask(),
                taskConfig.getOverrideServer(), taskConfig.getServerSponsor(), taskConfig.getTaskDuration());
        test.setConfig(config);
        test.setInitiator(Initiator.VTA);
    }

    @Override
    public String getType() {
        return "DRANENOR_SPEED_TEST";
    }

    @Override
    public void startTesting() {
        MLog.d(LOGTAG, "startTesting() entry");
        // Both guard flags are cleared so a task object can be started again after an earlier
        // abort or wrap-up.
        aborted = false;
        wrappedUp = false;
        prepareTest();

        // The listener callbacks may come after performAbort() has already wrapped up; the
        // wrappedUp guard then turns their wrapUpTesting() calls into no-ops.
        testManager.runTest(test, new TestListener() {
            @Override
            public void onTestResultUpdate(ProgressUpdate progressUpdate) {
            }

            @Override
            public void onTestStart() {
                // Elapsed time is counted from the test's actual start, not from startTesting().
                startTrackingElapsedTime();
                MLog.d(LOGTAG, "onTestStart");
                status = "running";
                // Marks in the base Task state that the test really began.
                taskInitiated = true;
            }

            @Override
            public void onTestComplete(TestResult results) {
                MLog.d(LOGTAG, "onTestComplete");
                stopTrackingElapsedTime();
                // A null result is not stored, so the Test keeps whatever result it already had.
                if(results != null) {
                    test.setTestResult(results);
                    MLog.d(LOGTAG, "results: " + results);
                }
                status = "completed";
                wrapUpTesting();
            }

            @Override
            public void onTestFailed(Throwable throwable) {
                MLog.e(LOGTAG, "onTestFailed = " + (throwable!=null ? throwable.getMessage() : ""));
                stopTrackingElapsedTime();
                wrapUpTesting();
            }
        });
    }

    /**
     * Casts whatever result the current Test holds; every result read in wrap-up and the results
     * bundle goes through here.
     */
    public SpeedTestResult getSpeedResults() {
        return (SpeedTestResult) test.getTestResult();
    }



    // Set the user-cancel flags, then call performAbort() to do the canceling.
    @Override
    public void userCancelTask() {
        setAbortedReason(TaskError.ABORTED_REA_CANCELED);
        setTaskResultMessage("Canceled");
        // Distinguishes a user cancel from other aborts for the base Task before the shared abort
        // path runs.
        canceledByUser = true;
        MLog.i(LOGTAG, "abortTask");

        performAbort();
    }

    @Override
    public void performAbort() {
        // Repeated abort calls within one run do nothing after the first.
        if(aborted) return;
        aborted = true;
        // The returned stop call is subscribed to with no handlers, so its outcome is not observed
        // here; wrap-up proceeds immediately without waiting for it.
        testManager.stopTestById(test.getTestId()).subscribe();
        wrapUpTesting();
    }

    @Override
    public void wrapUpTesting() {
        MLog.d(LOGTAG, "wrappedUp = " + wrappedUp);

        if(wrappedUp) return;
        wrappedUp = true;

        // A non-empty error string from the speed result marks the task failed with the sub-task
        // location and reason codes and the error text.
        if(getSpeedResults() != null && !TextUtils.isEmpty(getSpeedResults().getStringError())) {
            super.failedWithLocationReasonResult(TaskError.ABORTED_LOC_SUB_TASK,
                            TaskError.ABORTED_REA_SUB_TASK,
                            getSpeedResults().getStringError());
        }

        // pass is true only when not aborted and the result's status equals the PASSED state name;
        // no result or a null status also yields false.
        pass = aborted || getSpeedResults() == null || getSpeedResults().getStatus() == null
                ? false
                : getSpeedResults().getStatus().equals(Status.PASSED.getStateName());
        stopTrackingElapsedTime();

        // The superclass wrap-up runs after pass is set, so it sees the final value.
        super.wrapUpTesting();

        // The completion broadcast carries the same bundle as generateResultsBundle(), built after
        // the superclass wrap-up.
        Intent intent = new Intent("!3_action_notify_task_complete");
        intent.putExtras(generateResultsBundle());
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
    }

    @Override
    public Bundle generateResultsBundle() {
        Bundle resultsBundle = super.generateResultsBundle();
        // Any exception here, e.g. from a null result, is caught, leaving only the entries put
        // before it; with no result at all that is the superclass entries plus Result_Type.
        try {
            resultsBundle.putString("Result_Type",
                    (isAborted() == true ? "aborted" : "seconds"));
            resultsBundle.putString(SummaryDataElement.stDranenorVersion.name(), getSpeedResults().getStDranenorVersion());
            resultsBundle.putString(SummaryDataElement.stServer.name(), getSpeedResults().getStServer());
            resultsBundle.putString(SummaryDataElement.stLatency.name(), getSpeedResults().getStLatency());
            resultsBundle.putString(SummaryDataElement.stJitter.name(), getSpeedResults().getStJitter());
            // A zero start time means no download phase was recorded and is stored as an empty
            // string instead of a formatted timestamp; the upload start time is handled the same
            // way.
            resultsBundle.putString(SummaryDataElement.dwnlStartTime.name(), getSpeedResults().getDwnlStartTime() != 0 ? com.elvevia.datumandroid.utils.StringUtils.timestampToReadableString( getSpeedResults().getDwnlStartTime()) : "");
            resultsBundle.putString(SummaryDataElement.dwnlAppLvlBytes.name(), getSpeedResults().getDwnlAppLvlBytes());
            resultsBundle.putString(SummaryDataElement.dranenorDwnlAppLvlThroughput.name(), getSpeedResults().getDranenorDwnlAppLvlThroughput());
            resultsBundle.putString(SummaryDataElement.dwnlDuration.name(), String.valueOf(getSpeedResults().getDwnlDuration()));
            resultsBundle.putString(SummaryDataElement.dwnlAppLvlThroughput.name(), getSpeedResults().getDwnlAppLvlThroughput());
            resultsBundle.putString(SummaryDataElement.upldAppLvlBytes.name(), getSpeedResults().getUpldAppLvlBytes());
            resultsBundle.putString(SummaryDataElement.dranenorUpldAppLvlThroughput.name(), getSpeedResults().getDranenorUpldAppLvlThroughput());
            resultsBundle.putString(SummaryDataElement.upldDuration.name(), String.valueOf(getSpeedResults().getUpldDuration()));
            resultsBundle.putString(SummaryDataElement.upldAppLvlThroughput.name(), getSpeedResults().getUpldAppLvlThroughput());
            // Packet counts that parse to zero, a negative number or nothing usable are stored as
            // "0"; e.g. "12" is kept as "12".
            resultsBundle.putString(SummaryDataElement.stPacketsSent.name(), SafeParseUtils.parseInt(getSpeedResults().getStPacketsSent()) > 0 ? getSpeedResults().getStPacketsSent() : "0");
            resultsBundle.putString(SummaryDataElement.stPacketsRecv.name(), SafeParseUtils.parseInt(getSpeedResults().getStPacketsRecv()) > 0 ? getSpeedResults().getStPacketsRecv() : "0");
            resultsBundle.putString(SummaryDataElement.stPacketLoss.name(), getSpeedResults().getStPacketLoss());
            resultsBundle.putString(SummaryDataElement.stSponsor.name(), getSpeedResults().getStSponsor());
            resultsBundle.putString(SummaryDataElement.stDwnlStatus.name(), getSpeedResults().getStDwnlStatus());
            resultsBundle.putString(SummaryDataElement.stUpldStatus.name(), getSpeedResults().getStUpldStatus());
            resultsBundle.putString(SummaryDataElement.stStatus.name(), getSpeedResults().getStStatus());
            resultsBundle.putString(SummaryDataElement.upldStartTime.name(), getSpeedResults().getUpldStartTime() != 0 ? com.elvevia.datumandroid.utils.StringUtils.timestampToReadableString(getSpeedResults().getUpldStartTime()) : "");
            resultsBundle.putString(SummaryDataElement.serverIp.name(), getSpeedResults().getStServerIp());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultsBundle;
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle resultsBundle = new Bundle();
        resultsBundle.putString("task_name", taskParameters.getString("name"));
        resultsBundle.putString("task_type", taskParameters.getString("type"));
        resultsBundle.putString("task_status_message", status);
        resultsBundle.putSerializable(Task.KEY_TASK_RESULT, taskResult);

        return resultsBundle;
    }

}
