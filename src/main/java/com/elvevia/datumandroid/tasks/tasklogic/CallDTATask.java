/*
 * Runs a voice call test through the TestManager and, once the call reports it is active and the
 * call config asks for svd, chains HTTP web-browser tests one after another while the call is up.
 * Each svd test gets its config from the call config by index; when that test completes or fails,
 * its result is appended to the call result's svd list, the index advances and the next test
 * starts, until no config is left for the index. Call completion, call failure, abort and user
 * cancel all lead to wrapUpTesting. Unless the user canceled, wrapUpTesting waits on the
 * mRunningSvd flag for an svd test that is still running, then broadcasts a results bundle.
 * generateResultsBundle turns the CallResult and each svd result into string entries, and each svd
 * key gets its list index as a suffix.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.elvevia.datumandroid.tasks.config.CallDTATaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.call_test.CallConfig;
import com.jalririx.call_test.CallResult;
import com.jalririx.call_test.CallTestListener;
import com.jalririx.call_test.SvdConfig;
import com.jalririx.call_test.enums.Role;
import com.jalririx.ts.core.enums.HttpMethod;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.ts.core.enums.Status;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.exceptions.TestFailureException;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.test.ProgressUpdate;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestListener;
import com.jalririx.ts.core.test.TestResult;
import com.jalririx.ts.http_web_test.DisplayMode;
import com.jalririx.ts.http_web_test.HttpTestExecutor;
import com.jalririx.ts.http_web_test.HttpVersion;
import com.jalririx.ts.http_web_test.HttpWebBrowserConfig;
import com.jalririx.ts.http_web_test.HttpWebBrowserResult;
import com.jalririx.ts.http_web_test.web_view.HttpWebBrowserViewWrapper;
import com.jalririx.ts.test_runner.TestExecutorProvider;
import com.jalririx.ts.test_runner.TestManager;
import com.jalririx.umx.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * Reads and writes the inherited flags aborted, wrappedUp, canceledByUser, pass and taskInitiated
 * from listener callbacks, so their values depend on the order in which the call and svd callbacks
 * arrive.
 */
public class CallDTATask extends Task {

    /**
     * Text shown through getDisplayableMetrics: "running" on test start, any string passed to
     * onStateChanged, and "completed" when the call test completes.
     */
    private String status = "ready";

    /**
     * Set from the svd flag when testing starts, and cleared when no svd config is left for the
     * current index or when testing wraps up; exported under the "webview" key.
     */
    private boolean showWebView;
    private final TestManager testManager;
    private final CallDTATaskConfig taskConfig;
    /**
     * Replaced by prepareTest on each startTesting; getCallResults casts its TestResult to
     * CallResult, so reading results needs this test to exist and hold a CallResult.
     */
    private Test test;
    private final TestExecutorProvider testExecutorProvider;
    /**
     * Passed unchanged to each HTTP executor when an svd test starts; stays null if the setter was
     * never called.
     */
    private HttpWebBrowserViewWrapper httpWebBrowserViewWrapper;

    /**
     * Index into the svd configs for the next svd test. It is set to 0 only in the constructor and
     * is incremented after each svd test finishes.
     */
    private int mSvdTaskIdx;
    /**
     * True from the moment an svd test is launched until finishCurrentSvd handles its outcome;
     * wrapUpTesting polls this flag.
     */
    private boolean mRunningSvd;


    /**
     * The same Bundle feeds both the base task and the imported CallDTATaskConfig, so the call
     * config is available before startTesting runs.
     */
    public CallDTATask(TestManager testManager, TestExecutorProvider testExecutorProvider, Bundle taskParameters) {
        super(taskParameters);
        this.testManager = testManager;
        this.taskConfig = new CallDTATaskConfig();
        this.taskConfig.importFrom(taskParameters);
        this.testExecutorProvider = testExecutorProvider;
        mSvdTaskIdx = 0;
    }

    /**
     * Builds a VOICE_CALL test with the current call config and the VTA initiator; the call test
     * listener and getCallResults both rely on this instance.
     */
    private void prepareTest() {
        test = new Test(TestName.VOICE_CALL.name());
        test.setConfig(taskConfig.getCallConfig());
        test.setInitiator(Initiator.VTA);
    }

    public void setHttpWebBrowserViewWrapper(HttpWebBrowserViewWrapper httpWebBrowserViewWrapper) {
        this.httpWebBrowserViewWrapper = httpWebBrowserViewWrapper;
    }

    /**
     * Builds a fresh Bundle on every call, so the UI gets the current status, the web view flag
     * and the task result at that moment.
     */
    @Override
    public Bundle getDisplayableMetrics() {
        Bundle bundle = new Bundle();

        bundle.putBoolean("webview", showWebView);
        bundle.putString("task_status_message", status);
        bundle.putSerializable(KEY_TASK_RESULT, taskResult);
        bundle.putString("task_name", taskConfig.getTaskName());
        bundle.putString("task_type", taskConfig.getTaskType());
        return bundle;
    }

    /**
     * Clears aborted and fixes showWebView before the call test is registered, so a web view
     * requested by svd can be shown as soon as the call starts.
     */
    @Override
    public void startTesting() {
        aborted = false;

        showWebView = taskConfig.getCallConfig().getSvd();

        prepareTest();

        testManager.runTest(test, new CallTestListener() {
            @Override
            public void onCallActive() {
                // start svd
                if (taskConfig.getCallConfig().getSvd()) {
                    // Starts the svd chain at the current mSvdTaskIdx; from then on each svd test
                    // starts the next one through finishCurrentSvd.
                    runSvdTest();
                }
            }

            @Override
            public void onTestStart() {
                // Elapsed-time tracking starts here; it is stopped on completion or failure, and
                // stopped again in wrapUpTesting.
                startTrackingElapsedTime();
                MLog.e(LOGTAG, "onTestStart");
                status = "running";
                taskInitiated = true;
            }

            @Override
            public void onTestResultUpdate(ProgressUpdate progressUpdate) {
            }

            @Override
            public void onTestComplete(TestResult results) {
                MLog.e(LOGTAG, "onTestComplete");
                // Sets pass to true even when results is null. In that case the test keeps
                // whatever TestResult it already had, and generateResultsBundle reads that result.
                pass = true;
                stopTrackingElapsedTime();

                if (results != null) {
                    test.setTestResult(results);
                    MLog.e(LOGTAG, "results: " + results);
                }
                status = "completed";
                // wraps up the testing for call
                wrapUpTesting();
            }

            @Override
            public void onStateChanged(String state) {
                // Replaces status verbatim with the state string reported by the call test.
                status = state;
            }

            @Override
            public void onTestFailed(Throwable throwable) {
                stopTrackingElapsedTime();
                pass = false;
                MLog.e(LOGTAG, "onTestFailed" + (throwable != null ? throwable.getMessage() : ""));
                // If the task was already aborted, the reason and message are left alone and
                // performAbort is not called again. Otherwise a TimeoutException sets "Timed Out"
                // with code "01", any other throwable sets code "82" with its message, and a null
                // throwable sets neither; in all three cases the task is then aborted.
                if (!aborted) {
                    if (throwable != null) {
                        if (throwable instanceof TimeoutException) {
                            setTaskResultMessage("Timed Out");
                            setAbortedReason("01");
                        } else {
                            setAbortedReason("82");
                            setTaskResultMessage("Exception with call test: " + throwable.getMessage());
                        }
                    }
                    // performAbort marks the task aborted, stops the call test and runs
                    // wrapUpTesting, which sends the completion broadcast.
                    performAbort();
                }

                if (test.getTestResult() != null) {
                    MLog.e(LOGTAG, "results: " + test.getTestResult().toString());
                }
            }
        });
    }

    /**
     * Stops the chain after an abort or wrap-up. A null config means the index has run past the
     * available svd configs, so the web view is hidden and no further test starts.
     */
    private void runSvdTest() {
        if (aborted || wrappedUp) {
            return;
        }

        HttpWebBrowserConfig svdConfig = getSvdHttpConfig(taskConfig.getCallConfig(), mSvdTaskIdx);
        if (null == svdConfig) {
            showWebView = false;
            return;
        }

        // Set before the test is launched, so wrapUpTesting waits for this test even if the test
        // has not reported its start yet.
        mRunningSvd = true;

        // The HTTP test is named with the first entry of the HTTP test names and reuses the VTA
        // initiator of the call test.
        Test httpTest = new Test(TestName.HTTP.getNames()[0]);
        httpTest.setConfig(svdConfig);
        httpTest.setInitiator(Initiator.VTA);


        // Started with forceRunTest while the call test stays registered; both listeners below end
        // in finishCurrentSvd, which keeps the chain going.
        testManager.forceRunTest(httpTest, new TestListener() {
            @Override
            public void onTestStart() {
                MLog.i("SvdTest", "onTestStart" + mSvdTaskIdx);
                // The executor is looked up by the HTTP test's primary id only once the test has
                // started; if none is found, no web view wrapper is attached.
                HttpTestExecutor httpExecutor = (HttpTestExecutor) testExecutorProvider.getTestExecutorById(httpTest.getPrimaryId());
                if (null != httpExecutor) {
                    httpExecutor.setWebViewWrapper(httpWebBrowserViewWrapper);
                }
            }

            @Override
            public void onTestResultUpdate(ProgressUpdate progressUpdate) {
                MLog.i("SvdTest", "onTestResultUpdate" + mSvdTaskIdx);
            }

            @Override
            public void onTestComplete(TestResult results) {
                MLog.i("SvdTest", "onTestComplete" + mSvdTaskIdx);
                // The URL comes from the config built for this index and is used to resolve the
                // media server host and IP.
                finishCurrentSvd(results, svdConfig.getUrl());
            }

            @Override
            public void onTestFailed(Throwable throwable) {
                MLog.i("SvdTest",
                        "onTestFailed" + mSvdTaskIdx + ":" + throwable.getLocalizedMessage() + "/" + throwable.getClass().getSimpleName());
                // Fills in the throwable's message only when a result exists and has no error of
                // its own, so an error the executor reported is kept.
                finishSvdResult(httpTest.getTestResult(), throwable);
                // Every failure moves the chain on, so mRunningSvd is cleared and wrapUpTesting
                // does not keep waiting.
                finishCurrentSvd(httpTest.getTestResult(), svdConfig.getUrl());
            }
        });
    }

    /**
     * Looks up the host and IP only for web-browser results with a non-empty URL, and appends only
     * non-null results, so list positions can fall behind config indexes. Example with two svd
     * configs: index 0 finishes and index 1 starts; index 1 finishes and index 2 gets a null
     * config, so the chain stops. If wrapUpTesting has already set wrappedUp, the recursive
     * runSvdTest returns at once and mRunningSvd stays false, which ends the wait loop.
     */
    private void finishCurrentSvd(TestResult results, String url) {
        if (results instanceof HttpWebBrowserResult) {
            if (!TextUtils.isEmpty(url)) {
                resolveMediaServerInfo((HttpWebBrowserResult) results, url);
            }
        }
        if (results != null) {
            getCallResults().getSvdResult().add(results);
        }
        mRunningSvd = false;
        mSvdTaskIdx++;
        runSvdTest();
    }

    /**
     * Only copies the throwable's localized message into an empty error field; the result is not
     * appended here.
     */
    private void finishSvdResult(TestResult results, Throwable throwable) {
        if (throwable != null && results != null && TextUtils.isEmpty(results.getError())) {
            results.setError(throwable.getLocalizedMessage());
        }
    }

    private void resolveMediaServerInfo(HttpWebBrowserResult theResult, String theUrl) {
        String hostName = NetworkUtils.extractDns(theUrl);
        String ipAdr = hostName.isEmpty() ? null :
                NetworkUtils.toIpAddress(NetworkUtils.getInetAddress(hostName, "IPv6Pref"));

        theResult.setHostName(hostName);
        theResult.setHostIpAdr(ipAdr);
    }

    /**
     * Has two modes. With no svd config list (null or empty), only an index of 0 or less yields a
     * config. That config is built from the call-level svd fields: a GET request, an empty user
     * agent, Portrait display, the svd timeout in both timeout slots and delayAfter as the
     * duration. Every higher index returns null, so this mode runs a single test. With a list,
     * each index inside its bounds maps to that entry; for a list of three, indexes 0 to 2 give
     * configs and index 3 gives null.
     */
    private HttpWebBrowserConfig getSvdHttpConfig(CallConfig theCallConfig, int theTaskIdx) {
        HttpWebBrowserConfig svdHttpConfig = null;
        ArrayList<SvdConfig> svdConfigArr = theCallConfig.getSvdConfigs();
        boolean hasSvdData = null != svdConfigArr && !theCallConfig.getSvdConfigs().isEmpty();

        if (!hasSvdData) {
            if (theTaskIdx <= 0) {
                svdHttpConfig = new HttpWebBrowserConfig(
                        true,
                        theCallConfig.getLogLevel(),
                        theCallConfig.getSvdTimeout(),
                        0,
                        theCallConfig.getDelayAfter(),
                        theCallConfig.getSvdTimeout(),
                        theCallConfig.getSvdUrl(),
                        "",
                        HttpMethod.GET,
                        Collections.singletonList(theCallConfig.getSvdOverrideDns()),
                        HttpVersion.Companion.findVersion(
                                theCallConfig.getSvdHttpVersion()
                        ),
                        DisplayMode.Portrait,
                        false,
                        true,
                        true,
                        true,
                        false,
                        false,
                        true,
                        true,
                        true,
                        true,
                        true);

            }
        } else {
            if (theTaskIdx >= 0 && theTaskIdx < theCallConfig.getSvdConfigs().size()) {
                SvdConfig svdConfig = theCallConfig.getSvdConfigs().get(theTaskIdx);
                // An empty method string falls back to GET and an empty version string to HTTP_1;
                // the display mode is Landscape only on a case-insensitive match, otherwise
                // Portrait. The call-level mode above passes its version string straight to
                // findVersion, with no empty-string fallback.
                svdHttpConfig = new HttpWebBrowserConfig(
                        true,
                        svdConfig.getLogLevel(),
                        svdConfig.getTimeout(),
                        0,
                        svdConfig.getTaskDuration(),
                        svdConfig.getTimeout(),
                        svdConfig.getUrl(),
                        svdConfig.getUserAgent(),
                        svdConfig.getHttpMethod().isEmpty() ? HttpMethod.GET :
                                HttpMethod.Companion.findByKey(svdConfig.getHttpMethod()),
                        Collections.singletonList(svdConfig.getOverrideDns()),
                        svdConfig.getHttpVersion().isEmpty() ? HttpVersion.HTTP_1 :
                                HttpVersion.Companion.findVersion(
                                        svdConfig.getHttpVersion()
                                ),
                        DisplayMode.Landscape.name().equalsIgnoreCase(svdConfig.getDisplayMode()) ?
                                DisplayMode.Landscape :
                                DisplayMode.Portrait,
                        false,
                        svdConfig.getUseCookies(),
                        svdConfig.getClearCookies(),
                        svdConfig.getUseJavascript(),
                        false,
                        true,
                        svdConfig.getExecuteCurl(),
                        svdConfig.getExecuteDns(),
                        svdConfig.getExecutePreflightCheck(),
                        svdConfig.getExecuteWebView(),
                        true);
            }
        }

        return svdHttpConfig;
    }

    /**
     * Creates the svd list lazily, so finishCurrentSvd can append to it and the bundle code can
     * read it without a null check. Expects the call test to hold a CallResult.
     */
    public CallResult getCallResults() {
        CallResult callResult = (CallResult) test.getTestResult();

        if (null == callResult.getSvdResult()) {
            callResult.setSvdResult(new ArrayList<>());
        }

        return callResult;
    }

    /**
     * The aborted check makes repeat calls do nothing; abort is recorded before the call test is
     * stopped and results are wrapped up.
     */
    @Override
    public void performAbort() {
        if (aborted) {
            return;
        }

        super.setAborted(true);

        if (null != test) {
            // The returned stream is subscribed with no handlers, so any error or result from
            // stopping the test is not seen here.
            testManager.stopTestById(test.getTestId()).subscribe();
        }

        wrapUpTesting();
    }

    /**
     * canceledByUser is set before performAbort, so wrapUpTesting skips the wait for a running svd
     * test. Code "02" and "Canceled" replace any reason recorded earlier.
     */
    @Override
    public void userCancelTask() {
        setAbortedReason("02");
        setTaskResultMessage("Canceled");
        canceledByUser = true;
        MLog.d(LOGTAG, "abortTask");
        performAbort();
    }

    /**
     * wrappedUp is set before the wait, so a finishing svd test cannot launch another one. The
     * loop then blocks the calling thread in 500 ms steps until the running svd test clears
     * mRunningSvd, unless the user canceled. Only after that is the web view flag cleared, the
     * base wrap-up run and the completion intent broadcast with the results bundle.
     */
    @Override
    public void wrapUpTesting() {
        if (wrappedUp) {
            return;
        }

        wrappedUp = true;
        stopTrackingElapsedTime();

        // wait for a running svd test to finish unless the user canceled
        while (mRunningSvd && !canceledByUser) {
            SystemClock.sleep(500L);
        }

        // Cleared before the base wrap-up and the broadcast, so later metrics no longer ask for
        // the web view.
        showWebView = false;

        super.wrapUpTesting();

        Intent intent = new Intent("!3_action_notify_task_complete");
        intent.putExtras(generateResultsBundle());
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
    }

    @Override
    public String getType() {
        // Fixed type string reported for this task.
        return "MOBILE_TO_MOBILE_CALL_VTA";
    }

    @Override
    public Bundle generateResultsBundle() {
        // Every entry is written inside one try block, so an exception leaves a partial bundle
        // holding only the keys written before it; the stack trace is printed and the bundle is
        // still returned.
        Bundle bundle = super.generateResultsBundle();

        try {
            // "aborted" for an aborted task, otherwise "seconds".
            bundle.putString("Result_Type", isAborted() ? "aborted" : "seconds");

            bundle.putString(SummaryDataElement.callRadio.name(), getCallResults().getCallRadio());
            bundle.putString(SummaryDataElement.callCodec.name(), getCallResults().getCallCodec());
            bundle.putString(SummaryDataElement.voiceTechStart.name(), getCallResults().getVoiceTechStart());

            // For ROLE_MO, the result's local and remote numbers map directly. For any other role,
            // the result's remote number becomes localMdn and its local number becomes remoteMdn.
            // Either way, chooseBetween falls back to the configured numbers when the result value
            // is empty.
            if (taskConfig.getCallConfig().getRole() == Role.ROLE_MO) {
                bundle.putString(SummaryDataElement.localMdn.name(), chooseBetween(getCallResults().getLocalMdn(), taskConfig.getCallConfig().getLocalNumber()));
                bundle.putString(SummaryDataElement.remoteMdn.name(), chooseBetween(getCallResults().getRemoteMdn(), taskConfig.getCallConfig().getNumber()));
            } else {
                bundle.putString(SummaryDataElement.localMdn.name(), chooseBetween(getCallResults().getRemoteMdn(), taskConfig.getCallConfig().getLocalNumber()));
                bundle.putString(SummaryDataElement.remoteMdn.name(), chooseBetween(getCallResults().getLocalMdn(), taskConfig.getCallConfig().getNumber()));
            }

            bundle.putString(SummaryDataElement.callId.name(), getCallResults().getCallId());
            // Role is exported as "0" for ROLE_MO and as "1" for every other role.
            bundle.putString(SummaryDataElement.role.name(), (taskConfig.getCallConfig().getRole() == Role.ROLE_MO) ? "0" : "1");
            // Divided by 1000 as a double, so 30000 becomes "30.0".
            bundle.putString(SummaryDataElement.expectedCallDuration.name(), String.valueOf((double) taskConfig.getCallConfig().getDuration() / 1000));
            bundle.putString(SummaryDataElement.cellIdBeforeCall.name(), getCallResults().getCellIdBeforeCall());
            bundle.putString(SummaryDataElement.cellIdDuringCall.name(), getCallResults().getCellIdDuringCall());
            bundle.putString(SummaryDataElement.callAudioRoute.name(), getCallResults().getCallAudioRoute());
            bundle.putString(SummaryDataElement.callAudioType.name(), getCallResults().getCallAudioType());
            bundle.putString(SummaryDataElement.wifiCalling.name(), getCallResults().getWifiCalling());

            // A timestamp of 0 or less gives an empty string rather than a formatted date;
            // callStarted and callEnded below follow the same rule.
            bundle.putString(SummaryDataElement.callConnected.name(), (getCallResults().getCallConnected() > 0) ?
                    StringUtils.timestampToReadableString(getCallResults().getCallConnected()) : "");
            bundle.putString(SummaryDataElement.callSetupTime.name(), String.valueOf((double) getCallResults().getCallSetupTime() / 1000));
            bundle.putString(SummaryDataElement.callStarted.name(), (getCallResults().getCallStarted() > 0) ?
                    StringUtils.timestampToReadableString(getCallResults().getCallStarted()) : "");
            bundle.putString(SummaryDataElement.callEnded.name(), (getCallResults().getCallEnded() > 0) ?
                    StringUtils.timestampToReadableString(getCallResults().getCallEnded()) : "");
            bundle.putString(SummaryDataElement.cellIdAfterCall.name(), getCallResults().getCellIdAfterCall());
            bundle.putString(SummaryDataElement.callDuration.name(), String.valueOf((double) getCallResults().getCallDuration() / 1000));
            bundle.putString(SummaryDataElement.voiceTechEnd.name(), getCallResults().getVoiceTechEnd());

            bundle.putString(SummaryDataElement.callDcCode.name(), getCallResults().getCallDcCode());
            // Commas in the disconnect reason become colons before export.
            bundle.putString(SummaryDataElement.callDcReason.name(), getCallResults().getCallDcReason().replace(",", ":"));
            bundle.putString(SummaryDataElement.rttMsgSent.name(), String.valueOf(getCallResults().getRttMsgSent()));
            bundle.putString(SummaryDataElement.rttMsgRcvd.name(), String.valueOf(getCallResults().getRttMsgRcvd()));
            bundle.putString(SummaryDataElement.recordStopTime.name(), String.valueOf(getCallResults().getRecordStopTime()));
            bundle.putString(SummaryDataElement.recordStartTime.name(), String.valueOf(getCallResults().getRecordStartTime()));
            bundle.putString(SummaryDataElement.playbackStartTime.name(), String.valueOf(getCallResults().getPlaybackStartTime()));
            bundle.putString(SummaryDataElement.playbackStopTime.name(), String.valueOf(getCallResults().getPlaybackStopTime()));
            bundle.putString(SummaryDataElement.voice3WayCallOrgNum.name(), getCallResults().getVoice3WayCallOrgNum());

            bundle.putString(SummaryDataElement.signalStrength.name(), getCallResults().getSignalStrength());
            bundle.putString(SummaryDataElement.polqaRefFile.name(), getCallResults().getPolqaRefFile());
            bundle.putString(SummaryDataElement.polqaDegFile.name(), getCallResults().getPolqaDegFile());
            bundle.putString(SummaryDataElement.recRefFile.name(), getCallResults().getRecRefFile());
            bundle.putString(SummaryDataElement.recDegFile.name(), getCallResults().getRecDegFile());
            bundle.putString(SummaryDataElement.state.name(), String.valueOf(getCallResults().getState()));
            // A null prevailing network, band or band offset is exported as an empty string;
            // network changes are joined with "|".
            bundle.putString(SummaryDataElement.prevailingNetwork.name(), (getCallResults().getNetworkPrevailing() != null) ? String.valueOf(getCallResults().getNetworkPrevailing()) : "");
            bundle.putString(SummaryDataElement.networkChanges.name(),
                    (getCallResults().getNetworkChanges() != null) ? TextUtils.join("|", getCallResults().getNetworkChanges()) : "");
            // Each network change timestamp is formatted as a readable time, and the results are
            // joined with "|".
            bundle.putString(SummaryDataElement.networkChangeOffset.name(), formatNetworkChangeTimestamps(getCallResults().getNetworkChangeTimestamp()));
            bundle.putString(SummaryDataElement.bandPrimary.name(), (getCallResults().getNrBandPrimary() != null) ? String.valueOf(getCallResults().getNrBandPrimary()) : "");
            bundle.putString(SummaryDataElement.bandChanges.name(), (getCallResults().getNrBandChanges() != null) ? String.valueOf(getCallResults().getNrBandChanges()) : "");
            bundle.putString(SummaryDataElement.bandChangeOffset.name(), (getCallResults().getNrBandChangesTimeOffset() != null) ? String.valueOf(getCallResults().getNrBandChangesTimeOffset()) : "");
            bundle.putString(SummaryDataElement.callInitCount.name(), String.valueOf(getCallResults().getCallInitCount()));
            bundle.putString(SummaryDataElement.callSetupCount.name(), String.valueOf(getCallResults().getCallSetupCount()));
            bundle.putString(SummaryDataElement.moCallRejects.name(), String.valueOf(getCallResults().getMoCallRejects()));
            bundle.putString(SummaryDataElement.mtCallRejects.name(), String.valueOf(getCallResults().getMtCallRejects()));
            bundle.putString(SummaryDataElement.abnormalTermCount.name(), String.valueOf(getCallResults().getAbnormalTermCount()));

            // Only HttpWebBrowserResult entries are exported, but ix still counts every list
            // entry, so the keys are numbered by list position, for example "svdStatus0" and
            // "svdStatus1".
            ArrayList<TestResult> svdResultArr = getCallResults().getSvdResult();
            if (null != svdResultArr) {
                for (int ix = 0; ix < svdResultArr.size(); ix++) {
                    TestResult theTestResult = svdResultArr.get(ix);
                    if (theTestResult instanceof HttpWebBrowserResult) {
                        HttpWebBrowserResult theResult = (HttpWebBrowserResult) theTestResult;

                        // Status is recomputed from the error text: an empty error gives PASSED,
                        // otherwise FAILED, and a PASSED result gets its error reset to "". This
                        // changes the stored result objects.
                        theResult.setStatus(TextUtils.isEmpty(theResult.getError()) ? Status.PASSED.getStateName() : Status.FAILED.getStateName());
                        if (Status.PASSED.getStateName().equalsIgnoreCase(theResult.getStatus())) {
                            theResult.setError("");
                        }

                        bundle.putString(SummaryDataElement.svdType.name() + ix, "WEBBROWSER_TASK");
                        bundle.putString(SummaryDataElement.svdStatus.name() + ix, theResult.getStatus());
                        bundle.putString(SummaryDataElement.svdError.name() + ix, theResult.getError());

                        bundle.putString(SummaryDataElement.svdType.name() + ix, "WEBBROWSER_TASK");
                        // The URL is rebuilt from the svd config at the same index rather than
                        // read from the result.
                        bundle.putString(SummaryDataElement.URL.name() + ix, getSvdHttpConfig(taskConfig.getCallConfig(), ix).getUrl());
                        bundle.putString(SummaryDataElement.TotalTime.name() + ix, StringUtils.formatDouble(((HttpWebBrowserResult) theResult).getTotalWebPageLoadTime()));
                        bundle.putString(SummaryDataElement.ElapsedTime.name() + ix, StringUtils.formatDouble(theResult.getElapsedTotalTime()));
                        // A negative time to navigating is clamped to 0 before formatting.
                        bundle.putString(SummaryDataElement.TimeToNavigating.name() + ix, StringUtils.formatDouble(Math.max(0, theResult.getTimeToNavigating())));
                        bundle.putString(SummaryDataElement.TimeToNavigated.name() + ix, StringUtils.formatDouble(theResult.getTimeToNavigated()));
                        bundle.putString(SummaryDataElement.TimeToDocumentComplete.name() + ix, StringUtils.formatDouble(theResult.getTimeToDocumentComplete()));
                        bundle.putString(SummaryDataElement.SoundObjects.name() + ix, "" + theResult.getSoundObjects());
                        bundle.putString(SummaryDataElement.ImageObjects.name() + ix, "" + theResult.getImageObjects());
                        bundle.putString(SummaryDataElement.StyleObjects.name() + ix, "" + theResult.getStyleObjects());
                        bundle.putString(SummaryDataElement.XMLObjects.name() + ix, "" + theResult.getJavaScriptObjects());
                        bundle.putString(SummaryDataElement.JavaScriptObjects.name() + ix, "" + theResult.getJavaScriptObjects());

                        /*Data Usage*/
                        bundle.putString(SummaryDataElement.DownstreamTransferredBytes.name() + ix, "" + theResult.getTotalBytesDownloaded());

                        /*Preflight Check*/
                        bundle.putString(SummaryDataElement.PreflightResponseCode.name() + ix, "" + theResult.getPreflightResponseCode());
                        bundle.putString(SummaryDataElement.BrowserVersion.name() + ix, theResult.getBrowserVersion());
                        // Formatted as a readable timestamp only when greater than 0, otherwise
                        // "".
                        bundle.putString(SummaryDataElement.PageLoadTime.name() + ix, theResult.getWebPageLoadTime() > 0 ? StringUtils.timestampToReadableString(theResult.getWebPageLoadTime()) : "");

                        /*Server Communications*/
                        bundle.putString(SummaryDataElement.HttpDnsAnswer.name() + ix, theResult.getHttpDnsAnswer());
                        bundle.putString(SummaryDataElement.HttpVerifyBlocked.name() + ix, String.valueOf(theResult.getHttpVerifyBlocked()));

                        bundle.putString(SummaryDataElement.HttpDnsServer.name() + ix, theResult.getHttpDnsServer());
                        // An error code of 0 is exported as an empty string.
                        bundle.putString(SummaryDataElement.HttpErrorCode.name() + ix, theResult.getHttpErrorCode() == 0 ? "" : String.valueOf(theResult.getHttpErrorCode()));
                        bundle.putString(SummaryDataElement.HttpQueries.name() + ix, (theResult.getHttpQueries() != null) ? String.valueOf(theResult.getHttpQueries()) : "");
                        // These nullable durations are cast to long and divided by 1000.0, so 1500
                        // becomes "1.5"; null values become "".
                        bundle.putString(SummaryDataElement.HttpDnsRespTime.name() + ix, (theResult.getHttpDnsRespTime() != null) ? String.valueOf((long) theResult.getHttpDnsRespTime() / 1000.0) : "");
                        bundle.putString(SummaryDataElement.DnsResolvedIp.name() + ix, theResult.getDnsResolvedIp());
                        bundle.putString(SummaryDataElement.HttpSite.name() + ix, theResult.getHttpSite());
                        bundle.putString(SummaryDataElement.HttpStatus.name() + ix, theResult.getHttpStatus());
                        bundle.putString(SummaryDataElement.DnsHostUrl.name() + ix, theResult.getDnsHostUrl());
                        bundle.putString(SummaryDataElement.HttpMethod.name() + ix, theResult.getHttpMethod() != null ? theResult.getHttpMethod().name() : "");
                        bundle.putString(SummaryDataElement.HttpTcpTime.name() + ix, (theResult.getHttpTcpTime() != null) ? String.valueOf((long) theResult.getHttpTcpTime() / 1000.0) : "");
                        bundle.putString(SummaryDataElement.HttpResourcesDwnl.name() + ix, (theResult.getHttpResourcesDwnl() != null) ? String.valueOf((long) theResult.getHttpResourcesDwnl() / 1000.0) : "");
                        bundle.putString(SummaryDataElement.HttpResourcesDwnlBytes.name() + ix, String.valueOf(theResult.getHttpResourcesDwnlBytes()));
                        // An empty curl status is exported as "N/A".
                        bundle.putString(SummaryDataElement.HttpCurlStatus.name() + ix, theResult.getHttpCurlStatus().isEmpty() ? "N/A" : theResult.getHttpCurlStatus());
                        bundle.putString(SummaryDataElement.HttpTtfb.name() + ix, (theResult.getHttpTtfb() != null) ? String.valueOf((long) theResult.getHttpTtfb() / 1000.0) : "");
                        bundle.putString(SummaryDataElement.HttpTotalRespTime.name() + ix, (theResult.getHttpTotalRespTime() != null) ? String.valueOf((long) theResult.getHttpTotalRespTime() / 1000.0) : "");
                        bundle.putString(SummaryDataElement.HttpRespTime.name() + ix, (theResult.getHttpRespTime() != null) ? String.valueOf((long) theResult.getHttpRespTime() / 1000.0) : "");
                        bundle.putString(SummaryDataElement.HttpReqs.name() + ix, (theResult.getHttpReqs() != null) ? String.valueOf(theResult.getHttpReqs()) : "");
                        bundle.putString(SummaryDataElement.HttpResourcesDwnlCount.name() + ix, (theResult.getHttpResourcesDwnlCount() != null) ? String.valueOf(theResult.getHttpResourcesDwnlCount()) : "");
                        bundle.putString(SummaryDataElement.HttpDetectedVersion.name() + ix, theResult.getDetectedHttpVersion());
                        bundle.putString(SummaryDataElement.HttpPreferredVersion.name() + ix, theResult.getPreferredHttpVersion());
                        bundle.putString(SummaryDataElement.MediaServerDNS.name() + ix, theResult.getHostName() == null ? "" : theResult.getHostName());
                        bundle.putString(SummaryDataElement.MediaServerIPAddress.name() + ix, theResult.getHostIpAdr() == null ? "0.0.0.0" : theResult.getHostIpAdr());
                    }
                }
            }

            // Uses the same duration as callDuration, but formatted with formatDouble instead of
            // String.valueOf.
            bundle.putString(SummaryDataElement.MeasuredCallDuration.name(), StringUtils.formatDouble((double) getCallResults().getCallDuration() / 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bundle;
    }

    /**
     * A null or empty preferred value gives the backup: ("", "b") returns "b" and ("a", "b")
     * returns "a".
     */
    private String chooseBetween(String preferredString, String backupString) {
        return TextUtils.isEmpty(preferredString) ? backupString : preferredString;
    }

    /**
     * A null list gives an empty string; otherwise each timestamp becomes a readable label, and
     * the labels are joined with "|".
     */
    private String formatNetworkChangeTimestamps(List<Long> networkChangeTimestamp) {
        List<String> networkChangeTimeLabels = new ArrayList<>();

        if (networkChangeTimestamp != null) {
            for (Long timestamp : networkChangeTimestamp) {
                networkChangeTimeLabels.add(com.elvevia.datumandroid.utils.StringUtils.timestampToReadableString(timestamp));
            }
        }

        return TextUtils.join("|", networkChangeTimeLabels);
    }

}
