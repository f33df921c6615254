package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.elvevia.datumandroid.tasks.config.TraceRouteTaskConfigNew;
import com.elvevia.datumandroid.tasks.result.TraceRouteTaskResultNew;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.jalririx.traceroute_test.TraceRouteConfig;
import com.jalririx.traceroute_test.TraceRouteResult;
import com.jalririx.traceroute_test.TracerouteTestListener;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.test.ProgressUpdate;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestResult;
import com.jalririx.ts.test_runner.TestManager;
import com.jalririx.umx.stats.TaskStatistics;

import java.util.concurrent.TimeUnit;

public class TraceRouteTaskNew extends Task {

    private final TraceRouteTaskConfigNew taskConfig;

    private final TestManager testManager;

    /**
     * Created in prepareTest; performAbort checks it for null before stopping the test by id.
     */
    private Test test;

    /**
     * The result object is built from the config's id, type, name, target and IP version, so the
     * casts in getThisTaskResult hold from construction on.
     */
    public TraceRouteTaskNew(TestManager testManager, Bundle bundle) {
        super(bundle);

        this.testManager = testManager;

        taskConfig = new TraceRouteTaskConfigNew();
        taskConfig.importFrom(bundle);

        taskResult = new TraceRouteTaskResultNew(taskConfig.getTaskId(), taskConfig.getTaskType(), taskConfig.getTaskName(), taskConfig.getTaskTarget(), taskConfig.getIpVersion());
        taskResult.setTestMethod(taskConfig.getTestMethod());
    }

    private void prepareTest() {
        test = new Test(TestName.TRACEROUTE.getNames()[0]);
        TraceRouteConfig config = new TraceRouteConfig(
                true,
                10,
                TimeUnit.SECONDS.toMillis((long) taskConfig.getMaxHops() * taskConfig.getTimeout()),
                0,
                0,
                taskConfig.getRemotePath(),
                taskConfig.getMaxHops(),
                taskConfig.getTimeout(),
                (int) taskResult.getTarget(),
                taskConfig.getTestMethod(),
                taskConfig.getIpVersion()
        );
        test.setConfig(config);
        test.setInitiator(Initiator.VTA);
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle retVal = new Bundle();
        retVal.putString("task_name", taskConfig.getTaskName());
        retVal.putString("task_type", taskConfig.getTaskType());

        TraceRouteResult traceRouteResult = getThisTaskResult().getTraceRouteResult();
        // An empty string is shown until the first update arrives.
        retVal.putString("task_verbose", traceRouteResult != null ? traceRouteResult.getRawResults() : "");
        retVal.putSerializable(KEY_TASK_RESULT, taskResult);
        return retVal;
    }

    @Override
    public void startTesting() {
        // This must run first so that test exists for runTest and for performAbort.
        prepareTest();

        super.getTaskStatistics().setAveragingMethod(TaskStatistics.AVERAGING_METHOD.MEAN);
        getThisTaskResult().setMediaServerName(taskConfig.getRemotePath());
        getThisTaskResult().setMediaServerIp(mediaserverIpAddress);
        if (mediaserverIpAddress.equalsIgnoreCase("0.0.0.0")) {
            taskResult.failedWithLocationReasonResult("000", "14", "IP lookup failure");
            wrapUpTesting();
        } else {
            testManager.runTest(test, new TracerouteTestListener() {
                @Override
                public void onTestStart() {
                    taskInitiated = true;
                    startTrackingElapsedTime();
                    taskStatus = "Beginning trace";
                    Log.i(LOGTAG, "onTestStart");
                }

                @Override
                public void onTestResultUpdate(ProgressUpdate progressUpdate) {

                }

                @Override
                public void onTestComplete(TestResult result) {
                    // The result argument is not stored; the final state is the last one passed to
                    // onUpdate.
                    Log.i(LOGTAG, "onTestComplete");
                    stopTrackingElapsedTime();
                    wrapUpTesting();
                }

                @Override
                public void onTestFailed(Throwable t) {
                    // The status takes the result's aborted reason, and the task is then marked
                    // aborted and wrapped up.
                    stopTrackingElapsedTime();
                    taskStatus = taskResult.getAbortedReason();
                    setAborted(true);
                    wrapUpTesting();
                    if (t != null) {
                        Log.i(LOGTAG, "onError " + t.getMessage());
                    }
                }

                @Override
                public void onUpdate(TraceRouteResult update) {
                    getThisTaskResult().setTraceRouteResult(update);
                }
            });
        }
    }

    @Override
    public void performAbort() {
        // A second call returns at once, so the cancel reason is recorded once and the stop
        // request is sent once.
        if (aborted) {
            return;
        }
        aborted = true;
        super.performAbort();
        super.setAborted(true);
        // The cancellation is recorded on the result before the test is stopped and the results
        // are finalized.
        taskResult.failedWithLocationReasonResult("018", "02", "Cancelled");
        if (test != null) {
            testManager.stopTestById(test.getTestId()).subscribe();
        }
        wrapUpTesting();
    }

    @Override
    public void userCancelTask() {
        setAbortedReason("02");
        setTaskResultMessage("Canceled");
        canceledByUser = true;
        Log.d(LOGTAG, "abortTask");
        performAbort();
    }

    private TraceRouteTaskResultNew getThisTaskResult() {
        return ((TraceRouteTaskResultNew) taskResult);
    }

    public void wrapUpTesting() {
        if (wrappedUp) return;
        wrappedUp = true;
        super.wrapUpTesting();

        // Without any onUpdate there is no result, so an empty one is stored before
        // finalizeResults reads the hop data from it.
        if (getThisTaskResult().getTraceRouteResult() == null) {
            getThisTaskResult().setTraceRouteResult(new TraceRouteResult());
        }
        finalizeResults();

        // tell anyone waiting that this task is complete
        Intent local = new Intent("!3_action_notify_task_complete");
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(local);
    }

    protected void finalizeResults() {
        super.finalizeResults();

        getThisTaskResult().setMediaServerName(getMediaserverDns());
        getThisTaskResult().setMeasured(getThisTaskResult().getNumberOfHops());
        getThisTaskResult().setMediaServerIp(getMediaServerIpAddress());

        // Passes only if the task was not aborted, the trace reached the destination, and the hop
        // count is within the target. With target 10, reaching the destination in 8 hops passes,
        // but 12 hops fails.
        getThisTaskResult().setPass(!getThisTaskResult().isAborted() && getThisTaskResult().isReachedDestination() && getThisTaskResult().getNumberOfHops() <= taskConfig.getTaskTarget());
        getThisTaskResult().setMediaServerVersion(getMediaserverVersion());
        getThisTaskResult().finalizeResults();
    }
}
