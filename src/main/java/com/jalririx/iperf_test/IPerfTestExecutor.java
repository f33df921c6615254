/*
 * Runs a command built from the task configuration as an external process and turns its output
 * into a task result. The configuration comes from one of two places. A Bundle gives a UMX task.
 * An IPerfConfig passed to doTest gives a standalone test, whose results are exported into an
 * IPerfResult. doTest chains three stages on one emitted value: prepare the result, run the
 * process while feeding each output line to the result's parser, then finalize and report.
 * taskConfig and taskResult are shared by every stage, so a setupConfigurations call must come
 * before any stage or metric getter.
 */
package com.jalririx.iperf_test;

import android.content.Context;
import android.os.Bundle;

import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.test.Config;
import com.jalririx.umx.models.DMSServerVersionInfo;
import com.jalririx.umx.task.MtaTestExecutor;
import com.jalririx.umx.task.StartupCtx;
import com.jalririx.umx.task.TaskResult;
import com.jalririx.umx.ui.UmxStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;

/**
 * IPerf Test Executor
 */
public class IPerfTestExecutor extends MtaTestExecutor {

    /**
     * Set by either setupConfigurations overload and replaced on each call; getDisplayableMetrics,
     * getElapsedSeconds and runTestNow dereference both without a null check.
     */
    private IPerfTaskConfig taskConfig;
    private IPerfTaskResult taskResult;
    /**
     * Holds the subscription from startTesting; wrapUpTesting disposes it once results are
     * finalized.
     */
    private Disposable disposable;

    public IPerfTestExecutor(Context context, int testId) {
        super(context, testId);
    }

    /**
     * Marks the run as a UMX test, which makes wrapUpTesting notify through onUmxTaskFinished and
     * passes true to toCommandLine.
     */
    @Override
    public void setupConfigurations(Bundle bundle) {
        super.setUmxTest(true);
        taskConfig = new IPerfTaskConfig();
        taskConfig.importFrom(bundle);
        taskResult = new IPerfTaskResult(taskConfig, LOGTAG);
    }

    /**
     * Standalone path used by doTest; it also attaches a fresh IPerfResult to the test, which
     * wrapUpTesting later casts back and exports into.
     */
    private void setupConfigurations(IPerfConfig config) {
        super.setUmxTest(false);
        taskConfig = new IPerfTaskConfig();
        taskConfig.importFrom(config);
        taskResult = new IPerfTaskResult(taskConfig, LOGTAG);

        IPerfResult testResult = new IPerfResult();
        this.test.setTestResult(testResult);
    }
    @Override
    public TaskResult getTaskResult() {
        return this.taskResult;
    }


    /**
     * The whole task result is put in as a Serializable alongside the name, type and status
     * strings.
     */
    @Override
    public Bundle getDisplayableMetrics () {
        Bundle bundle = new Bundle();
        bundle.putString(UmxStatus.DISPLAYABLE_TASK_NAME, taskConfig.getTaskName());
        bundle.putString(UmxStatus.DISPLAYABLE_TASK_TYPE, taskConfig.getTaskType());
        bundle.putString(UmxStatus.DISPLAYABLE_TASK_STATUS_MESSAGE, taskResult.getTaskStatus());
        bundle.putSerializable(com.jalririx.umx.models.Constants.KEY_TASK_RESULT, taskResult);

        return bundle;
    }

    @Override
    public float getElapsedSeconds() {
        return taskResult.getElapsedSeconds();
    }

    @Override
    public Observable<Boolean> doTest(final Config testConfig) {
        // Only an IPerfConfig reconfigures; any other Config runs with whatever setup was applied
        // earlier, for example from a Bundle.
        if (testConfig instanceof IPerfConfig) {
            setupConfigurations((IPerfConfig)testConfig);
        }

        // Prepare test
        Observable<Boolean> ready = Observable.create(emitter -> {
            taskResult.prepare2startTest(false);
            emitter.onNext(true);
            emitter.onComplete();
        });

        // Do test
        Observable<Boolean> test = ready.map(v -> {
            return runTestNow();
        });

        // Wrap it up.
        Observable<Boolean> finished = test.map(v -> {
           return wrapUpTesting();
        });

        return finished.doOnDispose(() -> {
            MLog.d(LOGTAG, "doOnDispose");
        });
    }

    @Override
    public void startTesting() {
        // The returned subscription is kept so wrapUpTesting can dispose it after finishing.
        disposable = runTestFailingOnError("019", this::wrapUpTesting);
    }

    @Override
    public void userCancelTask() {
        super.testDidCancel();
        // Cancellation can arrive before any configuration is applied, when taskResult is still
        // null.
        if (taskResult != null) {
            taskResult.userCancelTask();
        }
    }

    /**
     * UMX task starting; hands the startup context to the task result.
     *
     * @param ctx startup context
     */
    @Override
    public void onUmxTaskStarting (StartupCtx ctx) {
        super.onUmxTaskStarting(ctx);
        // The parent handler runs first, then the same context is handed to the result.
        this.taskResult.setStartupCtx(ctx);
    }

    /**
     * Order matters: the test is marked finished and results finalized before they are reported or
     * exported. The non-UMX cast relies on the private setupConfigurations having set an
     * IPerfResult on the test.
     */
    private boolean wrapUpTesting () {
        // Advise test ended.
        super.testDidFinish();

        // Load results
        taskResult.finalizeResults();

        // Notify its listener.
        if (super.isUmxTest()) {
            super.onUmxTaskFinished();
        } else {
            IPerfResult testResult = (IPerfResult) this.test.getTestResult();
            taskResult.export2(testResult);
        }

        if (disposable != null) {
            disposable.dispose();
        }

        return true;
    }

    /**
     * Run the test with a specific config right now.
     *
     * @return boolean
     */
    private boolean runTestNow () {
        // Advise test started.
        super.testDidStart();

        // Start test now.
        taskResult.startTrackingElapsedTime();

        // Start test
        taskResult.setTaskStatus("Running test...");
        taskResult.setTaskInitialized(true);

        // A command with one element or fewer counts as no flow: no process is launched and the
        // result fails with the "000"/"83" codes below.
        ArrayList<String> command = taskConfig.toCommandLine(getContext(), super.isUmxTest());
        MLog.i(LOGTAG, "Command line: " + String.join(" ", command));

        if (command.size() > 1) {
            Process p = null;
            BufferedReader stdReader = null;
            try {
                // redirectErrorStream merges stderr into stdout, so the parser sees both streams
                // through one reader.
                p = new ProcessBuilder().command(command).redirectErrorStream(true).start();
                stdReader = new BufferedReader(new InputStreamReader(p.getInputStream()));

                String stdInput;

                // Read the output from the command and update the counter and value.
                while ((stdInput = stdReader.readLine()) != null) {
                    MLog.i(LOGTAG, stdInput);
                    taskResult.parseResults(stdInput);

                    if (taskResult.isAborted()) {
                        break;
                    }
                }
            } catch (Throwable error) {
                MLog.e(LOGTAG, error);
                taskResult.failedWithLocationReasonResult(
                        "019",
                        "13",
                        error.getLocalizedMessage());
            } finally {
                // Close errors are ignored; the process is destroyed even after a normal exit,
                // which also ends a command still running after an abort break.
                if (stdReader != null) {
                    try { stdReader.close(); } catch (IOException ioe) {}
                }

                if (p != null) {
                    p.destroy();
                }
            }
        } else {
            taskResult.failedWithLocationReasonResult(
                    "000",
                    "83",
                    "No flow configured");
        }

        // Elapsed time stops on every path, including both failure paths.
        taskResult.stopTrackingElapsedTime();

        return true;
    }

    @Override
    public String getRemotePath() {
        return null;
    }

    @Override
    public void setMediaServer(String serverType, String serverMode,
                               InetAddress serverAddr, DMSServerVersionInfo versionInfo, boolean isTcp) {
    }

    @Override
    public boolean validateConfig(Config config) {
        // Every configuration is accepted.
        return true;
    }

    @Override
    public void setOneSecondBinEnabled(boolean isEnable) {
        // Do nothing now.
    }
}
