/*
 * Runs a web page load as a task and reports its timings and HTTP details. prepare2StartTest turns
 * the task parameters into a browser test, and startTesting runs it through the TestManager with a
 * listener whose callbacks record status messages, abort reasons and result messages. Every ending
 * (completion, test failure, failed preflight, user cancel) reaches wrapUpTesting, directly or
 * through performAbort, and flags make each run only once. wrapUpTesting decides pass or fail
 * against the target, then either signals SimultaneousTaskHelper or, on a background thread, may
 * wait out the configured delay before broadcasting generateResultsBundle. getDisplayableMetrics
 * reads the same shared state (test result, progress, status messages) for display while the task
 * runs.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.tasks.config.WebTaskConfig;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.ts.core.enums.HttpMethod;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.test.ProgressUpdate;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestResult;
import com.jalririx.ts.http_web_test.DisplayMode;
import com.jalririx.ts.http_web_test.HttpTestExecutor;
import com.jalririx.ts.http_web_test.HttpTestListener;
import com.jalririx.ts.http_web_test.HttpWebBrowserConfig;
import com.jalririx.ts.http_web_test.HttpWebBrowserResult;
import com.jalririx.ts.http_web_test.web_view.HttpWebBrowserViewWrapper;
import com.jalririx.ts.test_runner.TestExecutorProvider;
import com.jalririx.ts.test_runner.TestManager;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class FragmentCompatibleWebBrowserTaskNew extends Task {

    private static final String URL = "url";
    private static final String TIMEOUT = "timeout";

    /**
     * Safety margin in milliseconds, added to twice the per-step timeout when prepare2StartTest
     * sizes the whole test's limit.
     */
    private static final long TIMEOUT_THRESHOLD = 5000;

    private static final String LOGTAG = "WebBrowserTask";

    private final WebTaskConfig taskConfig;
    private final TestManager testManager;
    private final TestExecutorProvider testExecutorProvider;
    private HttpWebBrowserViewWrapper httpWebBrowserViewWrapper;
    private String preflightStatusMessage;
    /**
     * Pass threshold in seconds, set by wrapUpTesting from the "target" parameter and also written
     * into the results bundle.
     */
    double targetSeconds;
    /**
     * Parsed straight from the "timeout" parameter string, so a missing or non-numeric value makes
     * Long.parseLong throw a NumberFormatException in the constructor.
     */
    private final long timeoutMillis;
    /**
     * Set only while taskDidFinish waits out the delay after an abort; it switches
     * getElapsedSeconds to wall-clock time and the display status to "Task aborted...".
     */
    private boolean terminatingOnAbort;
    String taskParameterUrl = "";
    boolean showWebView = false;

    private boolean umxTest;
    private Test test;

    /**
     * Zero until startTesting runs, and wrapUpTesting treats zero as an abort.
     */
    long startBrowserTestTimestampNanos = 0;
    boolean wrappedUp = false;
    /**
     * Set on the first onTestStart only, in System.nanoTime units, and used for the
     * "web_elapsed_time" display value.
     */
    long taskStartTime = 0;
    boolean firstResourceLoaded = false;
    int onPageStartedCount = 0;
    int onLoadResourceCount = 0;

    /**
     * Created in startTesting and cleared on each onWebViewStart; until startTesting runs it is
     * null, which getDisplayableMetrics tolerates.
     */
    Vector<String> browserStatusMessages;
    int taskProgress = 0;

    public FragmentCompatibleWebBrowserTaskNew(
            final TestManager testManager,
            final TestExecutorProvider testExecutorProvider,
            final Bundle parameters) {
        super(parameters);
        this.testManager = testManager;
        this.testExecutorProvider = testExecutorProvider;
        this.taskConfig = new WebTaskConfig();
        this.timeoutMillis = Long.parseLong(parameters.getString(TIMEOUT));
        taskConfig.importFrom(parameters);
    }

    /**
     * Must be called before prepare2StartTest, because the flag is read only when the test config
     * is built.
     */
    public void setUmxTest(boolean isUmxTest) {
        this.umxTest = isUmxTest;
    }

    @Override
    public void prepare2StartTest() {
        super.prepare2StartTest();

        test = new Test(TestName.HTTP.getNames()[0]);
        HttpMethod httpMethod = taskConfig.getHttpMethod();
        if (httpMethod == null || httpMethod == HttpMethod.UNSPECIFIED) {
            httpMethod = HttpMethod.GET;
        }

        // The third argument is the larger of twice the timeout plus the 5000 ms margin and the
        // post-task delay; for example, a 30000 ms timeout gives 65000 unless the delay is longer.
        // Orientation 0 maps to landscape and any other value to portrait.
        final HttpWebBrowserConfig testConfig = new HttpWebBrowserConfig(
                true,
                10,
                Math.max(timeoutMillis * 2 + TIMEOUT_THRESHOLD, taskConfig.getDelayAfterTask()),
                0,
                taskConfig.getDelayAfterTask(),
                timeoutMillis,
                taskConfig.getUrl(),
                taskConfig.getUserAgent(), httpMethod,
                new ArrayList<>(Collections.singletonList(taskConfig.getOverrideDns())),
                taskConfig.getHttpVersion(),
                taskConfig.getOrientation() == 0 ? DisplayMode.Landscape : DisplayMode.Portrait,
                false,
                taskConfig.isUseCookies(),
                taskConfig.isClearCookies(),
                taskConfig.isUseJavascript(),
                taskConfig.isTerminateOnAbort(),
                true,
                !umxTest,
                !umxTest, true, true, true);

        test.setConfig(testConfig);
        test.setInitiator(Initiator.VTA);
    }

    public int getRequestedOrientation() {
        return this.taskConfig.getOrientation();
    }

    @Override
    public void startTesting() {
        // Both the flag and the start timestamp are set before the cancel check, so a task
        // cancelled before this point still has a start time when it is wrapped up.
        showWebView = true;
        startBrowserTestTimestampNanos = System.nanoTime();

        taskParameterUrl = taskParameters.getString(URL).trim();
        browserStatusMessages = new Vector<>();

        // A cancel that arrives before this point means the test is never handed to the
        // TestManager.
        if (canceledByUser) {
            return;
        }

        testManager.runTest(test, new HttpTestListener() {
            @Override
            public void onPreflightCheckStart() {
                Log.i(LOGTAG, "onPreflightCheckStart");
            }

            @Override
            public void onPreflightCheckFinish(final int returnCode, final boolean isPassed) {
                Log.i(LOGTAG, "onPreflightCheckFinish + returnCode = " + returnCode + " isPassed = " + isPassed);
                // Passes preflightStatusMessage on as the message to show when the preflight fails
                // with a code other than -1.
                FragmentCompatibleWebBrowserTaskNew.this.onPreflightCheckComplete(isPassed, returnCode, preflightStatusMessage);
            }

            @Override
            public void onPreflightCheckError(final Throwable throwable) {
                // A timeout records the reason and its message here, while other errors record
                // the reason 61 and keep this message.
                if (throwable instanceof TimeoutException) {

                    FragmentCompatibleWebBrowserTaskNew.this.setAbortedReason("61");
                    FragmentCompatibleWebBrowserTaskNew.this.setTaskResultMessage("Preflight check timed out");

                } else {
                    FragmentCompatibleWebBrowserTaskNew.this.setAbortedReason("61");
                    FragmentCompatibleWebBrowserTaskNew.this.setTaskResultMessage("Couldn't test URL " + throwable.getMessage());
                }
                FragmentCompatibleWebBrowserTaskNew.this.performAbort();
            }

            @Override
            public void onWebViewStart() {
                Log.i(LOGTAG, "onWebViewStart");
                browserStatusMessages.clear();
                // The browser view has started, so the task counts as initiated for the base
                // class.
                FragmentCompatibleWebBrowserTaskNew.this.taskInitiated = true;
            }

            @Override
            public void onTestStart() {
                Log.i(LOGTAG, "onTestStart");
                // Re-entering this callback restarts elapsed-time tracking, but taskStartTime
                // keeps its first value.
                FragmentCompatibleWebBrowserTaskNew.this.startTrackingElapsedTime();
                if (FragmentCompatibleWebBrowserTaskNew.this.taskStartTime == 0) {
                    FragmentCompatibleWebBrowserTaskNew.this.taskStartTime = System.nanoTime();
                }

                // The executor is looked up by the test's primary id so the web view wrapper can
                // be attached to it. setWebViewWrapper must have been called before this point. If
                // no executor is found, the task aborts with reason "07".
                final HttpTestExecutor executor = (HttpTestExecutor) testExecutorProvider.getTestExecutorById(test.getPrimaryId());
                if (executor != null) {
                    executor.setWebViewWrapper(httpWebBrowserViewWrapper);
                } else {
                    FragmentCompatibleWebBrowserTaskNew.this.setAbortedReason("07");
                    FragmentCompatibleWebBrowserTaskNew.this.setTaskResultMessage("Something went wrong");
                    FragmentCompatibleWebBrowserTaskNew.this.performAbort();
                }
            }

            @Override
            public void onWebViewPageLoadStarted() {
                Log.i(LOGTAG, "onWebViewPageLoad");
                // The redirect label comes from the result's own page-started count: 0 gives
                // "Directed", and 2 gives "Redirected(2)". It does not use the local
                // onPageStartedCount field.
                final String wvRedirects = FragmentCompatibleWebBrowserTaskNew.this.getWebBrowserResult().getOnPageStartedCount() == 0 ? "Directed" :
                        "Redirected(" + FragmentCompatibleWebBrowserTaskNew.this.getWebBrowserResult().getOnPageStartedCount() + ")";
                final String status = "[loading page] " + wvRedirects + " to " + ((HttpWebBrowserConfig) test.getConfig()).getUrl();
                FragmentCompatibleWebBrowserTaskNew.this.onPageStartedCount++;

                setAbortedLocation("008");
                // Each page start appends two messages, the task name line and the status line, so
                // redirects build up a growing log until the next onWebViewStart clears it.
                browserStatusMessages.add("Testing " + taskParameters.getString("name"));
                browserStatusMessages.addElement(status);
            }

            @Override
            public void onWebViewPageLoadFinished() {
                // Resets progress when a delay follows the load, so the percentage that
                // getDisplayableMetrics reports from this point counts through that delay.
                if (taskConfig.getDelayAfterTask() > 0) {
                    taskProgress = 0;
                }
            }

            @Override
            public void onTestResultUpdate(final ProgressUpdate progressUpdate) {
                Log.i(LOGTAG, "onTestResultUpdate");
            }

            @Override
            public void onTestComplete(final TestResult results) {
                Log.i(LOGTAG, "onTestComplete");

                // Reaches wrapUpTesting without setting aborted, so pass is decided from the load
                // time.
                FragmentCompatibleWebBrowserTaskNew.this.wrapUpTesting();
            }

            @Override
            public void onTestFailed(final Throwable throwable) {
                Log.e(LOGTAG, "onTestFailed" + (throwable != null ? throwable.getMessage() : ""));
                // Failures after an abort are ignored, so the reason and message set by that abort
                // are kept. A null throwable still aborts, but leaves the reason and message as
                // they were.
                if (!FragmentCompatibleWebBrowserTaskNew.this.aborted) {
                    if (throwable instanceof TimeoutException) {
                        FragmentCompatibleWebBrowserTaskNew.this.setTaskResultMessage("Timed Out");
                        FragmentCompatibleWebBrowserTaskNew.this.setAbortedReason("01");
                    } else if (throwable != null) {
                        FragmentCompatibleWebBrowserTaskNew.this.setAbortedReason(convertThrowableToAbortedReasonCode(throwable));
                        FragmentCompatibleWebBrowserTaskNew.this.setTaskResultMessage("Exception occurred while preparing to load page: " + throwable.getMessage());
                    }

                    FragmentCompatibleWebBrowserTaskNew.this.performAbort();

                }
            }

        });
    }

    public String convertThrowableToAbortedReasonCode(Throwable throwable) {
        // Order matters here: SocketTimeoutException extends InterruptedIOException and must be
        // tested first, or it would be reported as "12". Anything that is not an IOException maps
        // to "99".
        if (throwable instanceof SocketTimeoutException) {
            return "11";
        } else if (throwable instanceof InterruptedIOException) {
            return "12";
        } else if (throwable instanceof UnknownHostException) {
            // checked before IOException, which it extends
            return "14";
        } else if (throwable instanceof IOException) {
            return "13";
        } else {
            return "99";
        }
    }

    /**
     * Stores the wrapper that onTestStart later gives to the executor.
     */
    public void setWebViewWrapper(final HttpWebBrowserViewWrapper httpWebBrowserViewWrapper) {
        this.httpWebBrowserViewWrapper = httpWebBrowserViewWrapper;
    }

    @Override
    public void userCancelTask() {
        // Sets canceledByUser before aborting, so taskDidFinish skips its post-abort wait and the
        // broadcast follows at once.
        FragmentCompatibleWebBrowserTaskNew.this.setAbortedReason("02");
        FragmentCompatibleWebBrowserTaskNew.this.setTaskResultMessage("Canceled");
        canceledByUser = true;
        Log.d(LOGTAG, "abortTask");
        FragmentCompatibleWebBrowserTaskNew.this.performAbort();
    }

    @Override
    public void performAbort() {
        // Makes the abort run once even when a cancel, a preflight failure and a test failure all
        // arrive. Setting aborted before wrapUpTesting means the task is never marked as passed.
        if (aborted) {
            return;
        }
        aborted = true;
        if (test != null) {
            // The stop request is subscribed to without handling its outcome. It is skipped when
            // prepare2StartTest never built a test.
            testManager.stopTestById(test.getTestId()).subscribe();
        }
        wrapUpTesting();
    }

    @Override
    public void wrapUpTesting() {
        // onTestComplete and performAbort can both reach this method, and this flag lets only the
        // first call through.
        if (wrappedUp)
            return;
        else
            wrappedUp = true;

        stopTrackingElapsedTime();
        super.wrapUpTesting();

        if (startBrowserTestTimestampNanos == 0) {
            aborted = true;
        }

        // executeWebView is true when there is no test or its config is not a browser config, and
        // otherwise comes from the config. It is false only when a browser config turns web view
        // execution off.
        boolean executeWebView = test == null || !(test.getConfig() instanceof HttpWebBrowserConfig) || ((HttpWebBrowserConfig) test.getConfig()).getExecuteWebView();

        // The target parameter is in milliseconds and becomes seconds here, so "8000" gives 8.0.
        targetSeconds = Double.parseDouble(taskParameters.getString("target")) / 1000;

        // A load that finished without a positive total time is treated as a failure. The time is
        // clamped to 0, and reason "62" is recorded only if no earlier step has already set a
        // message.
        if (!aborted && executeWebView && getWebBrowserResult().getTotalWebPageLoadTime() <= 0) {
            getWebBrowserResult().setTotalWebPageLoadTime(0);

            if (getTaskResultMessage() == null || getTaskResultMessage().isEmpty()) {
                setTaskResultMessage("Error loading web page");
                setAbortedReason("62");
            }

            aborted = true;
        }

        // Passes only if the task was not aborted and either the web view was not executed or the
        // load beat the target. For example, 3.2 s against 8 s passes, while 9 s fails.
        pass = !(aborted || !(getWebBrowserResult().getTotalWebPageLoadTime() < targetSeconds) && executeWebView);

        if (super.isBidirectional()) {
            // In the paired case an aborted task calls ready() before done(), so the partner task
            // is released as well.
            if (super.isAborted()) {
                SimultaneousTaskHelper.getInstance().ready();
            }
            SimultaneousTaskHelper.getInstance().done();
        } else {
            // Runs on a new thread because taskDidFinish can sleep for up to the whole post-task
            // delay before the results are broadcast.
            new Thread(() -> {
                taskDidFinish();

                final Intent intent = new Intent("!3_action_notify_task_complete");
                intent.putExtras(generateResultsBundle());
                FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
            }).start();
        }
    }

    private void taskDidFinish() {
        if (canceledByUser) {
            return;
        }

        // After an abort, unless terminate-on-abort is set, the task waits out whatever is left of
        // the delay, measured from startTesting. For example, a 20000 ms delay with 6500 ms
        // already gone gives a 13500 ms wait.
        if (aborted && !taskConfig.isTerminateOnAbort()) {
            final long pageHangTimeMillis = taskConfig.getDelayAfterTask() - ((System.nanoTime() - startBrowserTestTimestampNanos) / 1000000);
            if (pageHangTimeMillis > 0) {
                terminatingOnAbort = true;
                long pageHangTimeLeftMillis = pageHangTimeMillis;
                int progressPercent;
                // Sleeps in chunks of at most one second so a user cancel can end the wait early.
                // After the first chunk of a 13500 ms wait, progress is 1000 * 100 / 13500 = 7
                // percent, and it only ever rises.
                while (pageHangTimeLeftMillis > 0 && !canceledByUser) {
                    final long sleepPeriod = Math.min(pageHangTimeLeftMillis, 1000);  // use chunk size of 1sec
                    SystemClock.sleep(sleepPeriod);
                    pageHangTimeLeftMillis -= sleepPeriod;
                    progressPercent = (int) (((pageHangTimeMillis - pageHangTimeLeftMillis) * 100) / pageHangTimeMillis);
                    if (progressPercent > taskProgress) {
                        taskProgress = progressPercent;
                    }
                }
            }
        }
    }


    /**
     * Does nothing when the preflight passed. A response code of -1 is reported as a preflight
     * timeout with reason "61". Any other code gives reason "60" and either the status message or,
     * for example, "Failed preflight check. Result code: 404".
     */
    public void onPreflightCheckComplete(final boolean result, final int responseCode, final String statusMessage) {
        System.out.println("@onPreflightCheckComplete  passed??? " + result + "  code??? " + responseCode);
        if (!result) {
            if (responseCode == -1) {
                FragmentCompatibleWebBrowserTaskNew.this.setAbortedReason("61");
                FragmentCompatibleWebBrowserTaskNew.this.setTaskResultMessage("Preflight check timed out");
            } else {
                FragmentCompatibleWebBrowserTaskNew.this.setAbortedReason("60");
                FragmentCompatibleWebBrowserTaskNew.this.setTaskResultMessage(statusMessage == null || statusMessage.isEmpty() ?
                        "Failed preflight check. Result code: " + responseCode : statusMessage);
            }
            performAbort();
        }
    }

    /**
     * Returns null until the test exists and has a result, so callers such as
     * generateResultsBundle must check for it.
     */
    public HttpWebBrowserResult getWebBrowserResult() {
        if (test != null && test.getTestResult() != null) {
            return (HttpWebBrowserResult) test.getTestResult();
        } else {
            return null;
        }
    }

    @Override
    public Bundle generateResultsBundle() {
        final Bundle bundle = super.generateResultsBundle();

        HttpWebBrowserResult httpWebBrowserResult = getWebBrowserResult();
        if (httpWebBrowserResult == null) {
            httpWebBrowserResult = new HttpWebBrowserResult();
            httpWebBrowserResult.setDnsResolvedIp("0.0.0.0");
            httpWebBrowserResult.setHttpSite("");
        }

        try {
            bundle.putString(Task.BookKeepingDataElement.Target.name(), formatDouble(targetSeconds));

            bundle.putString(Task.SummaryDataElement.ElapsedTime.name(), formatDouble(httpWebBrowserResult.getTotalWebPageLoadTime()));
            // With a visible web view and a post-task delay, the total time is the task's elapsed
            // time including that delay; otherwise it equals the page load time.
            bundle.putString(Task.SummaryDataElement.TotalTime.name(),
                    formatDouble(showWebView && taskConfig.getDelayAfterTask() > 0 ? super.getElapsedSeconds() : httpWebBrowserResult.getTotalWebPageLoadTime()));
            bundle.putString(Task.SummaryDataElement.TimeToNavigating.name(), formatDouble(Math.max(0, httpWebBrowserResult.getTimeToNavigating())));
            bundle.putString(Task.SummaryDataElement.TimeToNavigated.name(), formatDouble(httpWebBrowserResult.getTimeToNavigated()));
            bundle.putString(Task.SummaryDataElement.TimeToDocumentComplete.name(), formatDouble(httpWebBrowserResult.getTimeToDocumentComplete()));
            bundle.putString(Task.SummaryDataElement.URL.name(), this.taskParameterUrl);
            bundle.putString(Task.SummaryDataElement.SoundObjects.name(), "" + httpWebBrowserResult.getSoundObjects());
            bundle.putString(Task.SummaryDataElement.ImageObjects.name(), "" + httpWebBrowserResult.getImageObjects());
            bundle.putString(Task.SummaryDataElement.StyleObjects.name(), "" + httpWebBrowserResult.getStyleObjects());
            bundle.putString(Task.SummaryDataElement.XMLObjects.name(), "" + httpWebBrowserResult.getXmlObjects());
            bundle.putString(Task.SummaryDataElement.JavaScriptObjects.name(), "" + httpWebBrowserResult.getJavaScriptObjects());
            bundle.putString(Task.SummaryDataElement.DownstreamTransferredBytes.name(), "" + httpWebBrowserResult.getTotalBytesDownloaded());
            bundle.putString(Task.SummaryDataElement.PreflightResponseCode.name(), "" + httpWebBrowserResult.getPreflightResponseCode());
            bundle.putString(Task.SummaryDataElement.BrowserVersion.name(), httpWebBrowserResult.getBrowserVersion());
            // Falls back to the task end time when the result has no positive page load time.
            bundle.putString(Task.SummaryDataElement.PageLoadTime.name(), StringUtils.timestampToReadableString(
                    httpWebBrowserResult.getWebPageLoadTime() > 0 ? httpWebBrowserResult.getWebPageLoadTime() : this.getTaskEndMillis()));

            bundle.putString(Task.SummaryDataElement.HttpDnsAnswer.name(), httpWebBrowserResult.getHttpDnsAnswer());
            bundle.putString(Task.SummaryDataElement.HttpVerifyBlocked.name(), String.valueOf(httpWebBrowserResult.getHttpVerifyBlocked()));
            bundle.putString(Task.SummaryDataElement.HttpDnsServer.name(), httpWebBrowserResult.getHttpDnsServer());
            // An error code of 0 is reported as an empty string rather than "0".
            bundle.putString(Task.SummaryDataElement.HttpErrorCode.name(), httpWebBrowserResult.getHttpErrorCode() == 0 ? "" : String.valueOf(httpWebBrowserResult.getHttpErrorCode()));
            bundle.putString(Task.SummaryDataElement.HttpQueries.name(), httpWebBrowserResult.getHttpQueries() != null ? String.valueOf(httpWebBrowserResult.getHttpQueries()) : "");
            // Optional timings in this block become empty strings when null and are otherwise
            // divided by 1000, so 250 is reported as 0.25. TTFB is the one exception and is
            // reported as it is.
            bundle.putString(Task.SummaryDataElement.HttpDnsRespTime.name(), httpWebBrowserResult.getHttpDnsRespTime() != null ? String.valueOf((double) httpWebBrowserResult.getHttpDnsRespTime() / 1000) : "");
            bundle.putString(Task.SummaryDataElement.DnsResolvedIp.name(), httpWebBrowserResult.getDnsResolvedIp());
            bundle.putString(Task.SummaryDataElement.HttpSite.name(), httpWebBrowserResult.getHttpSite());
            bundle.putString(Task.SummaryDataElement.HttpStatus.name(), httpWebBrowserResult.getHttpStatus());
            bundle.putString(Task.SummaryDataElement.DnsHostUrl.name(), httpWebBrowserResult.getDnsHostUrl());
            bundle.putString(Task.SummaryDataElement.HttpMethod.name(), httpWebBrowserResult.getHttpMethod() != null ? httpWebBrowserResult.getHttpMethod().name() : "");
            bundle.putString(Task.SummaryDataElement.HttpTcpTime.name(), httpWebBrowserResult.getHttpTcpTime() != null ? String.valueOf((double) httpWebBrowserResult.getHttpTcpTime() / 1000) : "");
            bundle.putString(Task.SummaryDataElement.HttpResourcesDwnl.name(), httpWebBrowserResult.getHttpResourcesDwnl() != null ? String.valueOf((double) httpWebBrowserResult.getHttpResourcesDwnl() / 1000) : "");
            bundle.putString(Task.SummaryDataElement.HttpResourcesDwnlBytes.name(), String.valueOf(httpWebBrowserResult.getHttpResourcesDwnlBytes()));
            // An empty curl status is reported as "N/A".
            bundle.putString(Task.SummaryDataElement.HttpCurlStatus.name(), httpWebBrowserResult.getHttpCurlStatus().isEmpty() ? "N/A" : httpWebBrowserResult.getHttpCurlStatus());
            bundle.putString(Task.SummaryDataElement.HttpTtfb.name(), httpWebBrowserResult.getHttpTtfb() != null ? String.valueOf(httpWebBrowserResult.getHttpTtfb()) : "");
            bundle.putString(Task.SummaryDataElement.HttpTotalRespTime.name(), httpWebBrowserResult.getHttpTotalRespTime() != null ? String.valueOf((double) httpWebBrowserResult.getHttpTotalRespTime() / 1000) : "");
            bundle.putString(Task.SummaryDataElement.HttpRespTime.name(), httpWebBrowserResult.getHttpRespTime() != null ? String.valueOf((double) httpWebBrowserResult.getHttpRespTime() / 1000) : "");
            bundle.putString(Task.SummaryDataElement.HttpReqs.name(), httpWebBrowserResult.getHttpReqs() != null ? String.valueOf(httpWebBrowserResult.getHttpReqs()) : "");
            bundle.putString(Task.SummaryDataElement.HttpResourcesDwnlCount.name(), httpWebBrowserResult.getHttpResourcesDwnlCount() != null ? String.valueOf(httpWebBrowserResult.getHttpResourcesDwnlCount()) : "");

            bundle.putString(Task.SummaryDataElement.HttpDetectedVersion.name(), httpWebBrowserResult.getDetectedHttpVersion());
            bundle.putString(Task.SummaryDataElement.HttpPreferredVersion.name(), httpWebBrowserResult.getPreferredHttpVersion());

            // The three summary keys below show placeholders for an aborted task instead of the
            // clamped load time.
            bundle.putString("Simple_Result", isAborted() ? "--" : formatDouble(httpWebBrowserResult.getTotalWebPageLoadTime()));
            bundle.putString("Result_Type", isAborted() ? "aborted" : "seconds");
            bundle.putString("Advanced_Result", isAborted() ? " " : MetricUtils.formatTime(httpWebBrowserResult.getTotalWebPageLoadTime(), TimeUnit.SECONDS));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return bundle;
    }

    private String formatDouble(double v) {
        // Negative inputs are reported as 0, so a -1 marker for a timing that was never reached is
        // formatted as 0.
        if (v < 0) v = 0;
        return StringUtils.formatDouble(v);
    }

    @Override
    public float getElapsedSeconds() {
        float seconds = super.getElapsedSeconds();
        // During the post-abort wait, the larger of the tracked time and the wall-clock time since
        // startTesting is returned. 12.3e9 ns gives 12.3 s.
        if (terminatingOnAbort) {
            long diffNanos = System.nanoTime() - startBrowserTestTimestampNanos;
            float diffSeconds = diffNanos / 1000000f / 1000f;
            if (diffSeconds > seconds) {
                seconds = diffSeconds;
            }
        }
        return seconds;
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle bundle = new Bundle();

        bundle.putString("task_name", taskParameters.getString("name"));
        bundle.putString("task_type", taskParameters.getString("type"));

        // Once the page has finished and a delay follows, progress is the share of the delay used
        // so far: 5 s after finish with a 20000 ms delay gives 5e9 * 100 / 1e6 / 20000 = 25
        // percent. Progress only ever increases.
        if (!aborted && getWebBrowserResult() != null && getWebBrowserResult().getWebFinishTime() > 0 && taskConfig.getDelayAfterTask() > 0) {
            int progressPercent = (int) (((System.nanoTime() - getWebBrowserResult().getWebFinishTime()) * 100) / 1000000 / taskConfig.getDelayAfterTask());
            if (progressPercent > taskProgress) {
                taskProgress = progressPercent;
            }
        }

        bundle.putInt("task_progress", taskProgress);
        bundle.putBoolean("webview", this.showWebView);
        String[] messages;
        // The catch covers a message list that startTesting has not created yet, and a list that
        // grows between size() and copyInto, which then finds the array too short.
        try {
            messages = new String[browserStatusMessages.size()];
            browserStatusMessages.copyInto(messages);
        } catch (Exception e) {
            messages = new String[0];
        }

        bundle.putStringArray("browser_messages", messages);

        // Status priority is a finished load first, then the post-abort wait, then a failed
        // preflight. When none of these holds, no status message is set.
        if (!aborted && getWebBrowserResult() != null && getWebBrowserResult().getWebFinishTime() > 0) {
            bundle.putString("task_status_message", "Page loaded");
        } else if (terminatingOnAbort) {
            bundle.putString("task_status_message", "Task aborted...");
        } else if (getWebBrowserResult() != null && !getWebBrowserResult().isPreflightCheckPassed()) {
            bundle.putString("task_status_message", getTaskResultMessage());
        }

        // Elapsed seconds run from the first onTestStart to the page finish time, or to now while
        // the page is still loading, with nanoseconds divided by 1e9.
        if (taskStartTime > 0)
            bundle.putDouble("web_elapsed_time", (double) ((getWebBrowserResult().getWebFinishTime() > 0 ? getWebBrowserResult().getWebFinishTime() : System.nanoTime()) - taskStartTime) / 1e9);

        return bundle;
    }

    @Override
    public String getType() {
        return "WEBBROWSER_TASK";
    }
}
