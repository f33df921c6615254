/*
 * Runs a traceroute through a native library and turns its output into a TraceRouteTaskResult,
 * either for a UMX task or as a standalone test result. One of the setupConfigurations overloads
 * must run first, because it creates the taskConfig and taskResult that every other method reads.
 * doTest chains three steps on one Observable item: preparation, the trace in runTestNow, and the
 * wrap-up in wrapUpTesting. startTesting hands off to the base runTestFailingOnError and keeps the
 * Disposable it returns. While execute runs, appendResult, onResultAvailable and onError collect
 * raw text, hops and error text, and wrapUpTesting folds them into the result.
 */
package com.jalririx.traceroute_test;

import android.content.Context;
import android.os.Bundle;

import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.test.Config;
import com.jalririx.ts.core.utils.NetworkUtils;
import com.jalririx.umx.models.Constants;
import com.jalririx.umx.models.DMSServerVersionInfo;
import com.jalririx.umx.task.MtaTestExecutor;
import com.jalririx.umx.task.StartupCtx;
import com.jalririx.umx.task.TaskResult;
import com.jalririx.umx.ui.UmxStatus;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

public class TraceRouteTestExecutor extends MtaTestExecutor {

    static {
        // Loads the native library when the class initializes, so execute, stop and geterr are
        // bound before any instance can call them.
        System.loadLibrary("umx-traceroute-lib");
    }

    /**
     * Raw traceroute text collected by appendResult. It is shown as the verbose metric and saved
     * as the raw results in wrapUpTesting.
     */
    private StringBuilder resultBuffer = new StringBuilder();
    private TraceRouteTaskResult taskResult;
    private TraceRouteTaskConfig taskConfig;
    /**
     * Subscription handle from startTesting, disposed at the end of wrapUpTesting. It is null
     * unless startTesting has run.
     */
    private Disposable disposable;

    public TraceRouteTestExecutor(Context context, int testID) {
        super(context, testID);
    }

    @Override
    public void setupConfigurations(Bundle bundle) {
        // The UMX flag set here decides what wrapUpTesting does at the end: notify the base class
        // that the task finished, or export a TraceRouteResult to the test.
        setUmxTest(true);
        taskConfig = new TraceRouteTaskConfig();
        taskConfig.importFrom(bundle);
        taskResult = new TraceRouteTaskResult(taskConfig, LOGTAG);
    }

    /**
     * Used by doTest when it receives a TraceRouteConfig. Clearing the UMX flag makes
     * wrapUpTesting export a TraceRouteResult instead of notifying the UMX flow.
     */
    private void setupConfigurations(TraceRouteConfig config) {
        setUmxTest(false);
        taskConfig = new TraceRouteTaskConfig();
        taskConfig.importFrom(config);
        taskResult = new TraceRouteTaskResult(taskConfig, LOGTAG);
    }

    @Override
    public String getRemotePath() {
        return taskConfig.getRemotePath();
    }

    /**
     * Writes into taskResult, so it only works after one of the setupConfigurations overloads has
     * created it.
     */
    @Override
    public void setMediaServer(String dns, String ip, InetAddress mediaServer, DMSServerVersionInfo dmsServerVersionInfo, boolean supportedByUds) {
        taskResult.setMediaServer(dns, ip, mediaServer);
        taskResult.setMediaServerVersionInfo(dmsServerVersionInfo);
        taskResult.setDMSVerSupportedByUds(supportedByUds);
    }

    @Override
    public void setOneSecondBinEnabled(boolean enabled) {
        taskResult.getTaskStatistics().setEnabled(enabled);
    }

    @Override
    public TaskResult getTaskResult() {
        return taskResult;
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle ret = new Bundle();

        ret.putString(UmxStatus.DISPLAYABLE_TASK_NAME, taskConfig.getTaskName());
        ret.putString(UmxStatus.DISPLAYABLE_TASK_TYPE, taskConfig.getTaskType());
        // The verbose text is whatever appendResult has collected so far, so calling this mid-test
        // gives partial output.
        ret.putString(UmxStatus.DISPLAYABLE_VERBOSE, resultBuffer.toString());
        ret.putSerializable(Constants.KEY_TASK_RESULT, taskResult);

        return ret;
    }

    @Override
    public boolean validateConfig(Config config) {
        return true;
    }

    @Override
    public float getElapsedSeconds() {
        return taskResult.getElapsedSeconds();
    }

    @Override
    public Observable<Boolean> doTest(Config config) {
        // Only a TraceRouteConfig rebuilds the config and result; any other Config keeps what an
        // earlier Bundle setup created.
        if (config instanceof TraceRouteConfig) {
            setupConfigurations((TraceRouteConfig) config);
        }
        // The source emits a single true after preparing, so each map stage runs once and in
        // order: the trace, then the wrap-up. Preparation reads the media server name and IP, so
        // setMediaServer has to be called before subscribing for those values to reach the config.
        return Observable.create((emitter) -> {
            taskResult.prepare2startTest(false);
            taskConfig.prepare2startTest(taskResult.getMediaServerName(), taskResult.getMediaServerIp());
            emitter.onNext(true);
            emitter.onComplete();
        }).map(b -> runTestNow())
                .map(b -> wrapUpTesting())
                .doOnError(Throwable::printStackTrace)
                .doOnDispose(() -> MLog.d(LOGTAG, "doOnDispose"));
    }

    @Override
    public void startTesting() {
        // Keeps the handle so wrapUpTesting can dispose it once the results are finalized.
        disposable = runTestFailingOnError("018", this::wrapUpTesting);
    }

    @Override
    public void userCancelTask() {
        // Marks the base test as canceled, then flags the result as user-canceled when a result
        // exists, then asks the native side to stop the running trace.
        super.testDidCancel();
        if (taskResult != null) {
            taskResult.userCancelTask();
        }
        stop();
    }

    @Override
    public void onUmxTaskStarting(StartupCtx context) {
        super.onUmxTaskStarting(context);
        taskResult.setStartupCtx(context);
        taskResult.getTaskDebugger().addMessage("impl", "RxJava");
    }

    public boolean wrapUpTesting() {
        // The steps run in a fixed order: raw text into the result, then DNS servers, then
        // finalizeResults, then the hand-off. This way finalization sees both the raw text and the
        // DNS list.
        super.testDidFinish();
        MLog.v(LOGTAG, resultBuffer.toString());
        taskResult.setRawResults(resultBuffer.toString());
        // Asks for IPv4 DNS servers only when the IP version is "ipv4" in any letter case. "ipv6",
        // any other text and null all pass false.
        List<String> dnsServers = NetworkUtils.getNetDnsServers(context, "ipv4".equalsIgnoreCase(taskConfig.getIpVersion()));
        // An empty DNS list leaves any earlier DNS server value in the result untouched.
        if (!dnsServers.isEmpty()) {
            taskResult.setDsnServer(dnsServers);
        }
        taskResult.finalizeResults();
        if (super.isUmxTest()) {
            super.onUmxTaskFinished();
        } else {
            TraceRouteResult result = new TraceRouteResult();
            taskResult.export2(result);
            test.setTestResult(result);
        }
        // Ends the subscription made by startTesting after its single item. The null check covers
        // runs where startTesting never subscribed.
        if (disposable != null) {
            disposable.dispose();
        }
        return true;
    }

    private boolean runTestNow() {
        super.testDidStart();
        taskResult.setTaskInitialized(true);
        taskResult.startTrackingElapsedTime();
        taskResult.setTaskStatus("Beginning trace");
        if (isTSInitiator() || !getThisTaskResult().getMediaServerIp().equalsIgnoreCase("0.0.0.0")) {
            runTraceroute();
        } else {
            taskResult.failedWithLocationReasonResult("000", "14", "IP lookup failure");
        }
        // Tracking stops in both branches, so the elapsed time also covers the lookup-failure
        // path.
        getTaskResult().stopTrackingElapsedTime();
        return true;
    }

    private void runTraceroute() {
        // Builds the argument vector like a command line. For IPv4, ICMP, 30 max hops, timeout 5
        // and remote path h, the vector is: traceroute -4 -I -m 30 -w 5 h. An IP version other
        // than ipv4 or ipv6 adds no family flag.
        List<String> arg = new ArrayList();
        arg.add("traceroute");
        if ("ipv4".equalsIgnoreCase(taskConfig.getIpVersion())) {
            arg.add("-4");
        } else if ("ipv6".equalsIgnoreCase(taskConfig.getIpVersion())) {
            arg.add("-6");
        }

        if (taskConfig.isTestMethodIcmp()) {
            arg.add("-I");
        }
        arg.add("-m");
        arg.add(taskConfig.getMaxHops() + "");
        arg.add("-w");
        arg.add(taskConfig.getTimeout() + "");
        arg.add(taskConfig.getRemotePath());
        MLog.i(LOGTAG, String.join(" ", arg));
        int errCode = execute(arg.toArray(new String[arg.size()]));
        // A nonzero code is reported only when the task is not aborted, so an aborted run records
        // no failure. The native error text is used when present, otherwise "Error code: N" (for
        // example, "Error code: 2").
        if (!taskResult.isAborted() && (errCode != 0)) {
            String msg = geterr();
            if (msg == null || msg.isEmpty()) {
                msg = "Error code: " + errCode;
            }
            taskResult.failedWithLocationReasonResult("018", "70", msg);
        }
    }

    private TraceRouteTaskResult getThisTaskResult() {
        return taskResult;
    }

    /**
     * native functions and callback functions.
     **/

    public native int execute(String[] arg);

    public native void stop();

    public native String geterr();

    /**
     * Appends with no separator, so any line breaks must come from the text itself.
     */
    public void appendResult(String msg) {
        resultBuffer.append(msg);
    }

    /**
     * Each call adds one Hop, in call order. A reached value greater than zero marks the
     * destination as reached, and a later zero never clears that mark.
     */
    public void onResultAvailable(int count, String nextHop, String ip, double rtt, String dnsName, int reached) {
        getThisTaskResult().addResult(new TraceRouteTaskResult.Hop(count, nextHop, ip, rtt, dnsName));
        if (reached > 0) {
            getThisTaskResult().setReachedDestination(true);
        }
        MLog.d(LOGTAG, "onResultAvailable: " + nextHop + ", rtt: " + rtt);
    }

    /**
     * Null or empty messages are only logged. Any other message is appended to the existing raw
     * error text with no separator, so "a" then "b" gives "ab".
     */
    public void onError(String msg) {
        MLog.e(LOGTAG, msg);
        if (msg != null && !msg.isEmpty()) {
            getThisTaskResult().setRawResultsError(getThisTaskResult().getRawResultsError() != null ? getThisTaskResult().getRawResultsError() + msg : msg);
        }
    }

    public void clearResult() {
    }
}
