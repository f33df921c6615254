/*
 * Runs an ICMP ping test through a TestManager, using ping settings read from the task Bundle, and
 * keeps the outcome in a PingTaskResultNew. startTesting builds the PingConfig and registers a
 * listener. Its callbacks replace the stored result, set the status text and start or stop the
 * elapsed-time clock. Completion, failure and abort all end in wrapUpTesting. The wrappedUp flag
 * lets that method run its work once: it finalizes results and broadcasts a task-complete intent.
 * performAbort, which userCancelTask also uses, stops the running test by its id.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;

import com.elvevia.datumandroid.tasks.config.PingTaskConfig;
import com.elvevia.datumandroid.tasks.result.PingTaskResultNew;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.jalririx.ping_test.PingConfig;
import com.jalririx.ping_test.PingResult;
import com.jalririx.ping_test.PingTestListener;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.test.ProgressUpdate;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestResult;
import com.jalririx.ts.test_runner.TestManager;
import com.jalririx.umx.stats.TaskStatistics;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public class PingIcmpTaskNew extends Task {

    private final PingTaskConfig taskConfig;

    private final TestManager testManager;

    /**
     * Set in startTesting and null until then, so performAbort checks it before asking the
     * TestManager to stop the test.
     */
    private Test test;

    /**
     * Reads the ping settings from the same Bundle the base Task receives and creates the result
     * at once, so later casts of taskResult to PingTaskResultNew hold from the start.
     */
    public PingIcmpTaskNew(TestManager testManager, Bundle bundle) {
        super(bundle);

        this.testManager = testManager;

        taskConfig = new PingTaskConfig();
        taskConfig.importFrom(bundle);

        taskResult = new PingTaskResultNew(taskConfig);
    }

    private PingTaskResultNew getThisTaskResult() {
        return ((PingTaskResultNew) taskResult);
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle retVal = new Bundle();
        int sentPings = getThisTaskResult().getPingResult().getPingSent();
        retVal.putString("task_name", taskConfig.getTaskName());
        retVal.putString("task_type", taskConfig.getTaskType());
        // Once a ping is sent the status is a count, e.g. 3 sent with 10 repeats gives "Sent 3 of
        // 10 pings"; before that the current taskStatus text is shown.
        retVal.putString("task_status_message", (sentPings > 0 ? "Sent " + sentPings + " of " + taskConfig.getRepeats() + " pings" : taskStatus));
        retVal.putSerializable(KEY_TASK_RESULT, taskResult);
        return retVal;
    }

    @Override
    public void startTesting() {
        test = new Test(TestName.PING.getNames()[0]);

        // The overall limit is computed in long arithmetic. For example, 10 repeats, interval 1000
        // and timeout 2000 give 10*1000+2000 = 12000, while interval -1 gives 10*2000+2000 =
        // 22000.
        PingConfig config = new PingConfig(
                false,
                0,
                // repeats times the interval (a blocking ping, interval below 0, takes up to its timeout) plus a timeout
                (long) taskConfig.getRepeats() * (taskConfig.getInterval() < 0 ? taskConfig.getTimeout() : taskConfig.getInterval()) + taskConfig.getTimeout(),
                0L,
                0L,
                taskConfig.getRepeats(),
                taskConfig.getPacketSizeBytes(),
                taskConfig.getInterval(),
                taskConfig.getRemotePath(),
                taskConfig.getIpVersion(),
                "",
                Long.valueOf(taskConfig.getTimeout())
        );
        test.setConfig(config);
        test.setInitiator(Initiator.VTA);

        taskStatistics.setAveragingMethod(TaskStatistics.AVERAGING_METHOD.MEAN);
        testManager.runTest(test, new PingTestListener() {
            @Override
            public void onTestFailed(Throwable t) {
                Log.i(LOGTAG, "onTestFailed");
                // Each exception type maps to its own reason code under "002".
                // IllegalArgumentException and every other error share "03", and a null throwable
                // still gets a message.
                if (t instanceof UnknownHostException) {
                    taskResult.failedWithLocationReasonResult("002", "14", t.getMessage());
                } else if (t instanceof SocketTimeoutException) {
                    taskResult.failedWithLocationReasonResult("002", "11", t.getMessage());
                } else if (t instanceof IllegalArgumentException) {
                    taskResult.failedWithLocationReasonResult("002", "03", t.getMessage());
                } else {
                    taskResult.failedWithLocationReasonResult("002", "03", t == null ? "Unknown error" : t.getMessage());
                }

                // The user-facing status becomes the reason just recorded. performAbort then wraps
                // up, so the wrapUpTesting call after it does nothing because of the wrappedUp
                // guard.
                taskStatus = taskResult.getAbortedReason();
                stopTrackingElapsedTime();
                setAborted(true);
                performAbort();
                wrapUpTesting();
            }

            @Override
            public void onTestComplete(TestResult result) {
                Log.i(LOGTAG, "onTestComplete");
                ((PingTaskResultNew) taskResult).setPingResult((PingResult) result);
                stopTrackingElapsedTime();
                wrapUpTesting();
            }

            @Override
            public void addInstaneousValue(long bitsSoFar, long microSecSoFar) {
                // Only the bit count is passed on; timing comes from the task's own clock, not
                // from microSecSoFar.
                taskStatistics.addInstaneousValue(bitsSoFar, getTaskCurrentTimeMillis(), getTaskStartTimeMillis(), null);
            }

            @Override
            public void onTestStart() {
                if (!taskInitiated) {
                    taskInitiated = true;
                }
                // The clock starts when the test reports its start and stops in onTestComplete or
                // onTestFailed.
                startTrackingElapsedTime();
                taskStatus = "Connecting to Media Server";
            }

            @Override
            public void onTestResultUpdate(ProgressUpdate progressUpdate) {

            }

            @Override
            public void onUpdate(PingResult update) {
                ((PingTaskResultNew) taskResult).setPingResult(update);
            }
        });
    }

    @Override
    public void performAbort() {
        // A second call returns at once, so stopping the test and wrapping up happen once per
        // task.
        if (aborted) {
            return;
        }
        aborted = true;
        super.performAbort();
        super.setAborted(true);
        if (test != null) {
            // The stop request starts when the value returned by stopTestById is subscribed to;
            // its outcome is not observed.
            testManager.stopTestById(test.getTestId()).subscribe();
        }
        wrapUpTesting();
    }

    @Override
    public void userCancelTask() {
        // The cancel reason and message are set before performAbort, so they are in place when
        // results are finalized.
        setAbortedReason("02");
        setTaskResultMessage("Canceled");
        canceledByUser = true;
        android.util.Log.d(LOGTAG, "abortTask");
        performAbort();
    }

    public void wrapUpTesting() {
        if (wrappedUp) return;
        wrappedUp = true;
        super.wrapUpTesting();
        finalizeResults();

        // tell anyone waiting that this task is complete
        Intent local = new Intent("!3_action_notify_task_complete");
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(local);
    }

    protected void finalizeResults() {
        super.finalizeResults();

        PingTaskResultNew pingTaskResult = getThisTaskResult();
        pingTaskResult.setMediaServerName(getMediaserverDns());
        pingTaskResult.setMediaServerIp(getMediaServerIpAddress());
        pingTaskResult.setMediaServerVersion(getMediaserverVersion());

        pingTaskResult.finalizeResults();

        // A run that was not aborted but got zero replies is still marked as failed with reason
        // "70" under "018".
        if ((pingTaskResult.getPingResult().getPingReceived() <= 0) && !pingTaskResult.isAborted()) {
            pingTaskResult.failedWithLocationReasonResult("018", "70", "0 pings received");
        }
    }
}
