/*
 * Runs a flow test by launching an external command built from the task configuration and reading
 * its combined output. Lines containing "results=" become FlowStats records on a DMFTaskResult,
 * and lines containing "error=" become failures. Configuration comes either from a Bundle, which
 * marks the run as a UMX task, or from a DMFConfig passed to doTest, which does not. That flag
 * later decides how wrapUpTesting hands the result on. doTest chains the preparation, runTestNow
 * and wrapUpTesting in one Observable, so the process runs and its output is parsed inside that
 * chain.
 */
package com.jalririx.dmf_test;

import android.content.Context;
import android.os.Bundle;

import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.test.Config;
import com.jalririx.ts.core.utils.SafeParseUtils;
import com.jalririx.umx.models.Constants;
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
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.ArrayList;

public class DMFTestExecutor extends MtaTestExecutor {
    /**
     * This field and taskResult are replaced together on each setupConfigurations call. The
     * getters below read them without null checks, so a setup call must come before any of them.
     */
    private DMFTaskConfig taskConfig;
    private DMFTaskResult taskResult;
    /**
     * Assigned only in startTesting; wrapUpTesting disposes it when it is set.
     */
    private Disposable disposable;

    public DMFTestExecutor(Context context, int sessionId) {
        super(context, sessionId);
    }

    /**
     * This override and the next two do nothing or return null: media server details, one-second
     * bins and the remote path are not used by this executor.
     */
    @Override
    public void setMediaServer(String mediaServerName, String mediaServerVersion, InetAddress mediaServerAddress, DMSServerVersionInfo mediaServerVersionInfo, boolean isJalririxMediaServer) {

    }

    @Override
    public void setOneSecondBinEnabled(boolean enabled) {

    }

    @Override
    public String getRemotePath() {
        return null;
    }

    /**
     * The Bundle path flags the run as a UMX task, so wrapUpTesting reports through
     * onUmxTaskFinished.
     */
    @Override
    public void setupConfigurations(Bundle paramsBundle) {
        super.setUmxTest(true);
        taskConfig = new DMFTaskConfig();
        taskConfig.importFrom(paramsBundle);
        taskResult = new DMFTaskResult(taskConfig, LOGTAG);
    }

    /**
     * Reached only from doTest with a DMFConfig; clearing the UMX flag makes wrapUpTesting export
     * a DMFResult into the test instead.
     */
    private void setupConfigurations(DMFConfig config) {
        super.setUmxTest(false);
        taskConfig = new DMFTaskConfig();
        taskConfig.importFrom(config);
        taskResult = new DMFTaskResult(taskConfig, LOGTAG);
    }

    @Override
    public TaskResult getTaskResult() {
        return taskResult;
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle bundle = new Bundle();
        bundle.putString(UmxStatus.DISPLAYABLE_TASK_NAME, taskConfig.getTaskName());
        bundle.putString(UmxStatus.DISPLAYABLE_TASK_TYPE, taskConfig.getTaskType());
        bundle.putString(UmxStatus.DISPLAYABLE_TASK_STATUS_MESSAGE, taskResult.getTaskStatus());
        bundle.putSerializable(Constants.KEY_TASK_RESULT, taskResult);
        return bundle;
    }

    @Override
    public float getElapsedSeconds() {
        return taskResult.getElapsedSeconds();
    }

    @Override
    public Observable<Boolean> doTest(Config config) {
        // Any other Config type leaves in place the configuration from an earlier
        // setupConfigurations call.
        if (config instanceof DMFConfig) {
            setupConfigurations((DMFConfig) config);
        }
        // Emits once after prepare2startTest, then passes through runTestNow, which blocks while
        // the process runs, and wrapUpTesting; the booleans in between are ignored.
        return Observable.create(emitter -> {
            taskResult.prepare2startTest(false);
            emitter.onNext(true);
            emitter.onComplete();
        })
                .map(res -> runTestNow())
                .map(res -> wrapUpTesting())
                .doOnDispose(() -> MLog.d(LOGTAG, "doOnDispose"));
    }

    @Override
    public void startTesting() {
        // The Disposable is kept so that wrapUpTesting can release it once the run is reported.
        disposable = runTestFailingOnError("019", this::wrapUpTesting);
    }

    @Override
    public void userCancelTask() {
        super.testDidCancel();
        // A cancel can arrive before any setup, when taskResult is still null.
        if (taskResult != null) {
            taskResult.userCancelTask();
        }
    }

    @Override
    public void onUmxTaskStarting(StartupCtx ctx) {
        super.onUmxTaskStarting(ctx);
        taskResult.setStartupCtx(ctx);
    }

    @Override
    public boolean validateConfig(Config config) {
        return true;
    }




    /**
     * Finalizes the results, then for a UMX run signals the base class; otherwise it copies the
     * results into a new DMFResult attached to the inherited test. Returns true so it can serve as
     * a map step.
     */
    private boolean wrapUpTesting() {
        MLog.d(LOGTAG, "wrapUpTesting");
        super.testDidFinish();
        taskResult.finalizeResults();
        if (super.isUmxTest()){
            super.onUmxTaskFinished();
        } else {
            DMFResult testResult = new DMFResult();
            taskResult.export2(testResult);
            test.setTestResult(testResult);
        }
        if (disposable != null){
            disposable.dispose();
        }

        return true;
    }


    /**
     * Always returns true; every failure is recorded in taskResult rather than thrown.
     */
    private boolean runTestNow() {
        super.testDidStart();
        taskResult.startTrackingElapsedTime();
        taskResult.setTaskStatus("Running test...");
        taskResult.setTaskInitialized(true);

        // blocking code
        ArrayList<String> commandLine = taskConfig.toCommandLine(super.getContext(), super.isUmxTest());
        MLog.i(LOGTAG, String.join(" ", commandLine));
        // A command line of at most one element is recorded as "No flow configured", and no
        // process is started.
        if (commandLine.size() > 1) {
            BufferedReader br = null;
            Process p = null;
            ArrayList<String> rawResultLines = new ArrayList<>();
            try {
                MLog.i(LOGTAG, "Sending command line request:" + commandLine);
                ProcessBuilder processBuilder = new ProcessBuilder();
                processBuilder.command(commandLine);
                // Merging stderr into stdout lets "error=" lines written to either stream be
                // parsed below.
                processBuilder.redirectErrorStream(true);
                p = processBuilder.start();
                br = new BufferedReader(new InputStreamReader(p.getInputStream()));
                int lineNum = 1;
                while (true) {
                    String line = br.readLine();
                    if (line == null) {
                        break;
                    }
                    MLog.i(LOGTAG, "RAW RESPONSE line " + lineNum + ":" + line);
                    lineNum += 1;
                    rawResultLines.add(line);
                    // Checked after each line, so a cancelled run stops reading at the next line
                    // of output, and the finally block then destroys the process.
                    if (taskResult.isAborted()) {
                        break;
                    }
                }
            } catch (Throwable e) {
                // Any exception while starting the process or reading from it is recorded with its
                // message; lines already read are still parsed below.
                taskResult.failedWithLocationReasonResult("019", "13", e.getLocalizedMessage());
            } finally {
                if (br != null){
                    try {
                        br.close();
                    } catch (IOException e) {
                    }
                }
                if (p != null){
                    p.destroy();
                }
            }
            // Parsing starts only after reading has ended. A line containing both markers is
            // treated as results, and replace strips every occurrence of the marker, not only a
            // leading one.
            for (String line : rawResultLines) {
                if (line.contains("results=")) {
                    MLog.d(LOGTAG, "parsing results");
                    line = line.replace("results=", "");
                    parseResults(line);
                } else if (line.contains("error=")) {
                    MLog.d(LOGTAG, "parsing error");
                    line = line.replace("error=", "");
                    taskResult.failedWithLocationReasonResult("019", "03", line);
                } else {
                    MLog.d(LOGTAG, "unrecognized output:" + line);
                }
            }
        } else {
            taskResult.failedWithLocationReasonResult("000", "83", "No flow configured");
        }

        // Reached on every path, so elapsed time stops even after a failure.
        taskResult.stopTrackingElapsedTime();
        return true;
    }

    /**
     * Parses semicolon-separated key=value pairs. For example,
     * "FLOW_ID=1;OM_DATAGEN_MSG_COUNT=500;status=OK" creates one FlowStats with flowId 1, sets
     * totalMessageSent to 500 through its annotation name, and sets status to "OK" through its
     * field name. Each FLOW_ID pair starts a new FlowStats that is already added to taskResult,
     * and the pairs after it fill that record.
     */
    private void parseResults(String text) {
        if (text.isEmpty()) {
            return;
        }
        MLog.v(LOGTAG, "Raw result: " + text);
        Field[] declaredFields = FlowStats.class.getDeclaredFields();
        String[] parts = text.split(";");
        FlowStats stats = null;
        for (String pair : parts) {
            // The -1 limit keeps a trailing empty value, so "status=" gives ["status", ""] and
            // sets an empty string, while "status" alone is skipped. Only items[1] is used, so
            // "a=b=c" yields "b".
            String[] items = pair.split("=", -1);
            if (items.length <= 1){
                continue;
            }
            String key = items[0];
            String value = items[1];
            if ("FLOW_ID".equalsIgnoreCase(key)){
                int flowId = SafeParseUtils.parseInt(value);
                stats = new FlowStats();
                stats.setFlowId(flowId);
                // These are defaults; a later flowType or trafficType pair overwrites them.
                stats.flowType = "MainFlow";
                stats.trafficType = "udp";
                taskResult.addFlowStats(stats);
                continue;
            }
            Field field = null;
            // Field names match ignoring case, while annotation names must match exactly; the
            // first matching field in declaration order wins.
            for (Field f : declaredFields) {
                if (f.getName().equalsIgnoreCase(key) ){
                    field = f;
                    break;
                } else {
                    Attribute metadata = f.getAnnotation(Attribute.class);
                    if (metadata != null && metadata.name().equals(key)){
                        field = f;
                        break;
                    }
                }
            }
            if (field == null){
                MLog.i(LOGTAG, "Ignored: " + key);
                continue;
            }

            // Errors are caught for each pair, so one bad pair is logged and the remaining pairs
            // are still parsed. Only String, int and long fields are set.
            try {
                Class<?> type = field.getType();
                if (type.equals(String.class)){
                    field.set(stats, value);
                } else if (type.equals(int.class)){
                    int intValue = SafeParseUtils.parseInt(value);
                    field.setInt(stats, intValue);
                } else if (type.equals(long.class)){
                    long longValue = SafeParseUtils.parseLong(value);
                    field.setLong(stats, longValue);
                } else {
                    MLog.e(LOGTAG, "Failed to set " + key + ": type not match");
                }
            } catch (Throwable e) {
                MLog.e(LOGTAG, "Failed to set " + key + ": " + e.getLocalizedMessage());
            }

        }
    }
}
