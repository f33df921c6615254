/*
 * Runs one HTTP test as an Rx chain of up to four stages: a preflight GET over HttpURLConnection,
 * DNS resolution with dnsjava against configured or network DNS servers, a curl binary run from
 * the app's native library directory, and a WebView page load timed by the inner WebViewTest. Each
 * stage emits a boolean, and a false makes every later stage take its failure branch. All stages
 * write into one HttpWebBrowserResult attached to the test and report to an optional
 * HttpTestListener. The page screen gets the URL through testExecuteSubject and feeds page events
 * back into WebViewTest. For CIPA the final pass/fail is inverted.
 */
package com.jalririx.ts.http_web_test;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.jalririx.ts.core.Constants;
import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.enums.HttpMethod;
import com.jalririx.ts.core.enums.Status;
import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.logging.log.LogList;
import com.jalririx.ts.core.test.CommandExecutor;
import com.jalririx.ts.core.test.Config;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestExecutor;
import com.jalririx.ts.core.utils.HttpUtils;
import com.jalririx.ts.core.utils.IpUtils;
import com.jalririx.ts.core.utils.NetworkUtils;
import com.jalririx.ts.core.utils.SafeParseUtils;
import com.jalririx.ts.http_web_test.lookup.LookupHolder;
import com.jalririx.ts.http_web_test.lookup.LookupProvider;
import com.jalririx.ts.http_web_test.web_view.FileExtension;
import com.jalririx.ts.http_web_test.web_view.HttpWebBrowserViewWrapper;
import com.jalririx.umx.utils.NtpUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FilenameUtils;
import org.xbill.DNS.AAAARecord;
import org.xbill.DNS.ARecord;
import org.xbill.DNS.Lookup;
import org.xbill.DNS.Record;

/**
 * Execute HTTP Test sequence.
 */

public class HttpTestExecutor extends TestExecutor {

    /**
     * curl -w variables joined by "-", so one output line such as 0.012-0.034-0.210-5120-200
     * splits into exactly five fields: lookup time, connect time, total time, bytes downloaded and
     * HTTP code; executeCurlMethod depends on that count.
     */
    public static final String CURL_DOWNLOAD_PATTERN = "%{time_namelookup}-%{time_connect}-%{time_total}-%{size_download}-%{http_code}";
    /**
     * Same scheme for HEAD, giving seven "-"-separated fields; executeCurlMethod reads indexes 0
     * to 4 and 6 and skips the HTTP code at index 5.
     */
    public static final String CURL_HEAD_PATTERN = "%{time_namelookup}-%{time_connect}-%{time_appconnect}-%{time_starttransfer}-%{time_total}-%{http_code}-%{size_download}";
    //--globoff This option switches on "URL globbing parser". When you set this option, you can specify URLs that contain the letters {}[] without having them being interpreted by curl itself.

    public static final String HTTP_FILE_NAME = "http_test_file";
    /**
     * Stored as the result error and used as the failure message when the reachability check
     * before curl fails.
     */
    public static final String UNREACHABLE_URL = "UNREACHABLE_URL";
    /**
     * Last curl error number taken from a "curl: (N)" output line; it starts at "0" and keeps its
     * value across output lines and later calls until another error line is parsed.
     */
    private String errorCode = "0";
    /**
     * Created fresh for each web view stage; getWebViewTest exposes it so the page screen can
     * deliver its callbacks.
     */
    private WebViewTest webViewTest;
    /**
     * Created in openWebViewScreen; as a BehaviorSubject it replays the last URL to a screen that
     * subscribes after WebViewTest.start has pushed it.
     */
    private BehaviorSubject<String> testExecuteSubject;
    /**
     * Shared result object that every stage and every WebViewTest callback writes into; doTest
     * must create it before any other method touches it.
     */
    private HttpWebBrowserResult httpWebBrowserResult;
    /**
     * Held weakly so the executor does not keep a view alive; when empty or cleared,
     * openWebViewScreen starts WebViewActivity instead.
     */
    private WeakReference<HttpWebBrowserViewWrapper> httpWebBrowserViewWrapper;
    private LogList log;
    protected String url;
    protected HttpMethod methodType = HttpMethod.GET;
    protected boolean isPerformWebViewTest;
    private long timeout;
    /**
     * Nanosecond start of the whole test, used for the web view time budget and for the elapsed
     * total time in onFinished.
     */
    private long testStartTime = 0;
    /**
     * Stays 0 when DNS is skipped, which makes the web view budget count from testStartTime
     * instead.
     */
    private long dnsStartTime = 0;
    /**
     * Shared between the create block that connects and the later map that reads the response
     * code, so it must outlive the first step until doFinally disconnects it.
     */
    private HttpURLConnection preflightCheckConnection = null;
    /**
     * Set by dnsLookupTest once any server answers; stop() reads it to tell a DNS timeout from a
     * page timeout.
     */
    boolean isDnsStatusSucceed;
    /**
     * True only for CIPA; it inverts the final status and several intermediate statuses, so a
     * blocked or unresolved site counts as a pass.
     */
    private boolean passUnresolvedStatus;

    /**
     * The web view stage is enabled by default; subclasses can clear isPerformWebViewTest, which
     * the gating check in doTest reads for CIPA.
     */
    public HttpTestExecutor(Context context, int logLevel) {
        super(context, logLevel);
        log = new LogList("HttpTest", logLevel);
        isPerformWebViewTest = true;
    }

    /**
     * A config is valid only with a non-empty URL and a non-null HTTP method; the casts assume the
     * config is an HttpWebBrowserConfig.
     */
    @Override
    public boolean validateConfig(Config config) {
        return !((HttpWebBrowserConfig)config).getUrl().isEmpty()
                && ((HttpWebBrowserConfig)config).getHttpMethod()!=null;
    }

    /**
     * Returns null when the listener is a plain listener, so every caller checks for null before
     * using the HTTP-specific callbacks.
     */
    public HttpTestListener getHttpTestListener() {
        if (testListener instanceof HttpTestListener) {
            return (HttpTestListener) testListener;
        }
        return null;
    }

    /**
     * Resets per-run state from the config, then builds the stage chain; nothing runs until the
     * returned Observable is subscribed, and the timing fields are set in doOnSubscribe.
     */
    @Override
    public Observable<Boolean> doTest(Config config) {
        HttpWebBrowserConfig httpConfig = (HttpWebBrowserConfig) config;
        url = httpConfig.getUrl();
        methodType = httpConfig.getHttpMethod();
        // Only CIPA and GET keep the web view stage; HEAD and DOWNLOAD have it switched off in the
        // config itself.
        if (methodType != HttpMethod.CIPA && methodType != HttpMethod.GET) {
            httpConfig.setExecuteWebView(false);
        }
        httpWebBrowserResult = new HttpWebBrowserResult();
        httpWebBrowserResult.setLOGTAG(LOGTAG);
        // The result starts as PASSED and is overwritten in doOnTerminate from the HTTP status the
        // stages leave behind.
        httpWebBrowserResult.setStatus(Status.PASSED.getStateName());
        httpWebBrowserResult.setHttpMethod(methodType);
        test.setTestResult(httpWebBrowserResult);
        // Commas in the WebView version are replaced with underscores, which keeps the value from
        // splitting a comma-separated field.
        httpWebBrowserResult.setBrowserVersion(Utils.getWebViewVersion(context).replace(",", "_"));
        if (methodType == HttpMethod.CIPA) {
            passUnresolvedStatus = true;
        }
        timeout = config.getTimeout();

        return Observable.just(true)
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(disposable -> {
                    testStartTime = System.nanoTime();
                    if (httpConfig.getHttpPreferredVersion() != null) {
                        httpWebBrowserResult.setPreferredHttpVersion(httpConfig.getHttpPreferredVersion().getVersionNames()[0]);
                    }
                    // Registering by test id lets other components find this executor while it
                    // runs; onTestFinally removes the entry.
                    if (test.getTestId() != null) {
                        HttpTestExecutorsHolder.Companion.getInstance().registerExecutor(test.getTestId(), this);
                    }
                })
                .concatMapSingle(next -> {
                    if (httpConfig.getExecutePreflightCheck()) {
                        return doPreflightCheck(formatUrl(url), httpConfig.getUserAgentString());
                    }
                    else {
                        return Single.just(true);
                    }
                })
                .concatMapSingle(preflightPassed -> {
                    // A failed preflight is reported here and emitted as false, so the DNS, curl
                    // and web view stages each take their failure branch.
                    if (!preflightPassed) {
                        log.w("run(): Preflight check Failed");
                        httpWebBrowserResult.setError("Preflight check Failed");
                        testListener.onTestFailed(new Throwable("Preflight check Failed"));
                        return Single.just(false);
                    }
                    if (httpConfig.getExecuteDns()) {
                        log.setTag(LOGTAG);
                        // Marks the DNS start so the web view time budget counts from here rather
                        // than from the test start.
                        dnsStartTime = System.nanoTime();
                        log.d9("run(): dns ..." + url);
                        // Copied so empty entries can be removed, and network servers added later,
                        // without changing the config's own list.
                        List<String> dnsServers = new ArrayList<>(httpConfig.getOverrideDNS());
                        if (!dnsServers.isEmpty()) {
                            dnsServers.removeIf(TextUtils::isEmpty);
                        }
                        url = formatUrl(url);
                        return dnsLookupTest(url, dnsServers);
                    } else {
                        return Single.just(true);
                    }
                })
                .concatMap(dnsPassed -> {
                    // A false here comes either from a failed preflight or from DNS; either way
                    // the error text becomes "DNS Lookup Failed".
                    if (!dnsPassed) {
                        log.w("run(): DNS Lookup Failed");
                        httpWebBrowserResult.setError("DNS Lookup Failed");
                        return Observable.just(false);
                    }
                    if (httpConfig.getExecuteCurl()) {
                        log.d9("run(): curl ...");
                        httpWebBrowserResult.setHttpMethod(methodType);
                        // Only tests started with the TS initiator flag and the GET method run a
                        // reachability check first; an unreachable URL skips curl and fails the
                        // test.
                        if (isTSInitiator() && methodType.equals(HttpMethod.GET)
                                && !HttpUtils.isUrlReachable(url, context)) {
                            httpWebBrowserResult.setHttpStatus(Status.FAILED.getStateName());
                            httpWebBrowserResult.setHttpErrorCode(10);
                            httpWebBrowserResult.setError(UNREACHABLE_URL);
                            testListener.onTestFailed(new Throwable(UNREACHABLE_URL));
                            return Observable.just(false);
                        }

                        return doHttpMethod(url, methodType,
                                        httpConfig.getUserAgentString(), log)
                                .toObservable();
                    } else {
                        // With curl skipped the result still records GET as the method.
                        httpWebBrowserResult.setHttpMethod(HttpMethod.GET);
                        return Observable.just(true);
                    }
                })
                .flatMap(curlPassed -> {
                    // A true here also comes from skipped stages, so the HTTP status is reset to
                    // PASSED even when preflight or DNS left it FAILED.
                    if (curlPassed) {
                        httpWebBrowserResult.setHttpStatus(Status.PASSED.getStateName());

                        if (httpConfig.getExecuteWebView()) {

                            // Only CIPA/GET methods execute the web view test.
                            if ((!isPerformWebViewTest || methodType != HttpMethod.CIPA)
                                    && methodType != HttpMethod.GET) {
                                return Observable.just(true);
                            }
                            // Hands the current test id and config to a supplied wrapper before
                            // openWebViewScreen calls its setup.
                            if (httpWebBrowserViewWrapper != null && httpWebBrowserViewWrapper.get() != null) {
                                httpWebBrowserViewWrapper.get().setupConfig(test.getTestId(), (HttpWebBrowserConfig)test.getConfig());
                                httpWebBrowserViewWrapper.get().init();
                            }
                            webViewTest = new WebViewTest();
                            long dnsAndCurlElapsedTime;
                            // The budget for the page load in milliseconds: 20 s when the test has
                            // no timeout, otherwise 65% of what remains; e.g. timeout 30000 ms
                            // with 4000 ms already spent gives (30000 - 4000) * 0.65 = 16900 ms.
                            if (timeout <= 0) {
                                long webViewTestDefaultTimeout = TimeUnit.SECONDS.toMillis(20);
                                dnsAndCurlElapsedTime = webViewTestDefaultTimeout;
                            } else {
                                long startTimeForWebViewCalculation = dnsStartTime > 0 ? dnsStartTime : testStartTime;
                                // dnsAndCurlElapsedTime is update here before web view finishes and it should be calculated from the test start
                                long dnsAndCurlElapsedTimeInNanos = System.nanoTime() - startTimeForWebViewCalculation;
                                // Nanoseconds to milliseconds; e.g. 4,000,000,000 ns becomes 4000
                                // ms.
                                int dnsAndCurlElapsedTimeInMillis = (int) (dnsAndCurlElapsedTimeInNanos / 1_000_000);
                                // giving a web view 65% of the remaining test time.
                                dnsAndCurlElapsedTime = (int) ((timeout - dnsAndCurlElapsedTimeInMillis) * 0.65);
                            }
                            // subtract 5 seconds when the timeout is long enough
                            if (dnsAndCurlElapsedTime > TimeUnit.SECONDS.toMillis(5)) {
                                // Continuing the example, 16900 ms becomes 11900 ms, and the 20 s
                                // default becomes 15000 ms; a budget of 5 s or less is kept as is.
                                dnsAndCurlElapsedTime = dnsAndCurlElapsedTime - TimeUnit.SECONDS.toMillis(5);
                            }
                            log.d("WebView timeout:" + dnsAndCurlElapsedTime);
                            // openWebViewScreen runs on subscribe, before start's create block
                            // pushes the URL, so testExecuteSubject already exists;
                            // closeWebViewScreen runs on success, error or dispose. Since start
                            // turns errors into true, this branch emits true even when the page
                            // load fails.
                            return webViewTest.start(url, dnsAndCurlElapsedTime)
                                    .doOnSubscribe(__ -> openWebViewScreen())
                                    .doFinally(this::closeWebViewScreen)
                                    .toObservable()
                                    .map(result -> true);
                        }
                    } else {
                        // A failed curl run, or a false passed down from preflight or DNS, marks
                        // the HTTP status FAILED and fails the test.
                        httpWebBrowserResult.setHttpStatus(Status.FAILED.getStateName());
                        testListener.onTestFailed(new Throwable("Curl step Failed"));
                        return Observable.just(false);
                    }
                    return Observable.just(true);
                })
                .doOnTerminate(() -> {
                    // The final status mirrors the HTTP status, inverted for CIPA: a CIPA run
                    // whose page loaded ends FAILED, and one that failed to load ends PASSED.
                    if (passUnresolvedStatus) {
                        if (httpWebBrowserResult.getHttpStatus().equals(Status.PASSED.getStateName())) {
                            httpWebBrowserResult.setStatus(Status.FAILED.getStateName());
                        } else {
                            httpWebBrowserResult.setStatus(Status.PASSED.getStateName());
                        }
                    } else {
                        httpWebBrowserResult.setStatus(httpWebBrowserResult.getHttpStatus());
                    }
                    // The stage log is attached to the test only when the chain terminates, so a
                    // disposed run never reaches this line.
                    test.getLogs().add(log);
                })
                .observeOn(Schedulers.io());
    }

    private String formatUrl(String url) {
        if (!url.startsWith("http")) {
            url = "http://" + url;
        }
        return url;
    }

    /**
     * Unregisters the executor and drops the view wrapper reference so neither keeps this run
     * alive after it ends.
     */
    @Override
    public void onTestFinally() {
        if (test != null && test.getTestId() != null) {
            HttpTestExecutorsHolder.Companion.getInstance()
                    .unRegisterExecutor(test.getTestId());
        }

        if (httpWebBrowserViewWrapper != null) {
            httpWebBrowserViewWrapper.clear();
        }
        preflightCheckConnection = null;
    }

    /**
     * Runs on subscription to WebViewTest.start; it creates the subject the screen listens on,
     * then either sets up a supplied wrapper or starts WebViewActivity in a new task with the test
     * id and preferred HTTP version.
     */
    private void openWebViewScreen() {
        log.d("openWebView");
        if (getHttpTestListener() != null) {
            getHttpTestListener().onWebViewStart();
        }

        // On watches the method throws instead of opening a page; the error comes from
        // doOnSubscribe and reaches the WebViewTest Single like any other error.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)) {
            throw new IllegalStateException("Web Kit is not supported on Wear OS");

        } else {
            testExecuteSubject = BehaviorSubject.create();
            if (httpWebBrowserViewWrapper != null && httpWebBrowserViewWrapper.get() != null) {
                log.d("openWebViewScreen() httpWebBrowserViewWrapper!=null");
                httpWebBrowserViewWrapper.get().setup();
            }
            else {
                log.d("openWebViewScreen() httpWebBrowserViewWrapper==null");
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("testId", test.getTestId());
                String httpVersion = ((HttpWebBrowserConfig) test.getConfig()).getHttpPreferredVersion() != null
                        ? ((HttpWebBrowserConfig) test.getConfig()).getHttpPreferredVersion().name() : null;
                intent.putExtra("preferred_http_version", httpVersion);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }
        }
    }

    /**
     * Completing the subject tells the screen that no more URLs will come for this run.
     */
    private void closeWebViewScreen() {
        log.d("closeWebViewScreen()");
        if (getHttpTestListener() != null) {
            getHttpTestListener().onWebViewFinish();
        }
        if (testExecuteSubject != null) {
            testExecuteSubject.onComplete();
        }
    }

    @Override
    public void onTestResultsReceived(Test testItem) {
        super.onTestResultsReceived(testItem);
    }

    /**
     * Checks that the URL answers before the other stages run; the inner timeout is the config's
     * inner timeout, or 5000 ms when that is 0, and the user agent falls back to the WebView
     * default.
     */
    private Single<Boolean> doPreflightCheck(
                                           final String url,
                                           final String userAgent) {
        final long timeoutValue = ((HttpWebBrowserConfig) test.getConfig()).getInnerTimeout();
        final long internalTimeout = timeoutValue == 0L ? TimeUnit.SECONDS.toMillis(5) : timeoutValue;
        final String ua = ((userAgent == null || userAgent.isEmpty()) ? WebSettings
                .getDefaultUserAgent(getContext()) : userAgent);
        return Single.<Boolean>create(e -> {
            if (!e.isDisposed()) {
                if (getHttpTestListener() != null) {
                    getHttpTestListener().onPreflightCheckStart();
                }
                try {
                    // Redirects are not followed, so a 301 or 302 is read as the response code
                    // itself and counts as a pass.
                    preflightCheckConnection = (HttpURLConnection) new URL(url).openConnection();
                    preflightCheckConnection.setInstanceFollowRedirects(false);
                    preflightCheckConnection.setRequestMethod("GET");
                    preflightCheckConnection.setRequestProperty("User-Agent", ua);
                    preflightCheckConnection.connect();
                    // Success here only means a connection was made; the response code is judged
                    // in the map step below.
                    e.onSuccess(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.w(LOGTAG, "Couldn't test URL" + ex.getMessage());
                    // A connect failure records -1 and emits false; the map step still runs and
                    // reads the code from the connection.
                    httpWebBrowserResult.setPreflightResponseCode(-1);
                    httpWebBrowserResult.setStatus(Status.FAILED.getStateName());
                    httpWebBrowserResult.setError(ex.getMessage());
                    if (getHttpTestListener() != null) {
                        getHttpTestListener().onPreflightCheckError(ex);
                    }
                    e.onSuccess(false);
                }
            }
        })
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.io())
                .delay(500, TimeUnit.MILLISECONDS)
                .map(__ -> {
                    boolean success;
                    int responseCode = -1;
                    try {
                        // Left at -1 if the connection was never opened or reading the code
                        // throws.
                        responseCode = preflightCheckConnection.getResponseCode();
                    } catch (Exception ignore) {
                    }

                    // treat 4xx and 5xx error codes as errors and mark the test as failed, except 405 and 403
                    if ((HttpURLConnection.HTTP_BAD_REQUEST <= responseCode && responseCode < 600
                            && responseCode != HttpURLConnection.HTTP_BAD_METHOD // 405
                            && responseCode != HttpURLConnection.HTTP_FORBIDDEN) // 403
                            || responseCode == -1
                            || responseCode == 0) {
                        // failed
                        success = false;
                    }
                    else {
                        success = true;
                    }

                    httpWebBrowserResult.setPreflightResponseCode(responseCode);
                    httpWebBrowserResult.setPreflightCheckPassed(success);
                    if (getHttpTestListener() != null) {
                        getHttpTestListener().onPreflightCheckFinish(responseCode, success);
                    }
                    httpWebBrowserResult.setHttpStatus(success ? Status.PASSED.getStateName()
                            : Status.FAILED.getStateName());
                    return success;
                })
                .timeout(internalTimeout, TimeUnit.MILLISECONDS, Single.just(false))
                .doOnError(ex -> {
                    if (getHttpTestListener() != null) {
                        getHttpTestListener().onPreflightCheckError(ex);
                    }
                    httpWebBrowserResult.setHttpStatus(Status.FAILED.getStateName());
                })
                .doFinally(() -> {
                    // Always disconnects, whether the check succeeded, failed or timed out.
                    if (preflightCheckConnection != null) {
                        preflightCheckConnection.disconnect();
                    }
                });
    }

    /**
     * Resolves the URL host against each DNS server in turn until one answers, recording server
     * list, query count, response time and resolved IP; it emits true only if some server returned
     * records.
     */
    private Single<Boolean> dnsLookupTest(String url, List<String> dnsList) {
        return Single.<Boolean>create(e -> {
                    if (getHttpTestListener() != null) {
                        getHttpTestListener().onDnsStart();
                    }
                    String host = new URL(url).getHost();
                    log.d5("DnsLookupTest(): HOST:" + host);
                    // With no override servers, the device network's DNS servers are used; this
                    // adds to the list passed in, which doTest created fresh.
                    if (dnsList.size() == 0) {
                        dnsList.addAll(NetworkUtils.getNetDnsServers(getContext()));
                    }
                    log.d5(String.format(Locale.US,
                            "DnsLookupTest(): Host (%s) using %d default dns!",
                            host, dnsList.size()));

                    // Reset before the loop since it ends the loop early and is read later by
                    // stop().
                    isDnsStatusSucceed = false;
                    int aCount = 0;
                    int aaaaCount = 0;
                    int queryCount = 1;
                    // Falls back to the host name when no server gives an address, so the resolved
                    // IP field is never left empty.
                    String ip = host;
                    boolean result = false;
                    httpWebBrowserResult.setHttpDnsServer(TextUtils.join(";", dnsList));
                    for (String dnsServer : dnsList) {
                        // Stops once a server has answered or the Single was disposed, so later
                        // servers are not queried.
                        if (e.isDisposed() || isDnsStatusSucceed) { // stop any dns resolution if DNS was passed
                            break;
                        }

                        log.d5("Trying DNS: " + dnsServer);
                        try {
                            Log.d(LOGTAG, "setupResult(STATUS) 1");
                            // Each attempt starts as FAILED and is switched to PASSED only on a
                            // successful answer.
                            httpWebBrowserResult.setHttpStatus(Status.FAILED.getStateName());
                            setupDnsStatus(false);
                            httpWebBrowserResult.setHttpVerifyBlocked(passUnresolvedStatus);
                            // queryCount is the 1-based position of the attempt.
                            httpWebBrowserResult.setHttpQueries(queryCount);

                            // The DNS server string is turned into an address; an unknown host is
                            // caught below and the loop moves to the next server.
                            InetAddress inetAddress = InetAddress.getByName(dnsServer);
                            LookupProvider lookupProvider = new LookupProvider();
                            LookupHolder lookupHolder = lookupProvider.provideAvailableLookup(
                                    host, inetAddress, null, log);

                            Lookup lookup = lookupHolder.getLookup();
                            if (lookup == null) {
                                log.w("Lookup is null. Not possible to setup Lookup with A or AAAA types");
                                // skips the query counter increment
                                continue;
                            } else {
                                // Type 1 counts toward aCount and any other type toward aaaaCount;
                                // the matching count is subtracted from the query total when the
                                // first record decides the address family.
                                if (lookupHolder.getType() == 1) {
                                    aCount++;
                                } else {
                                    aaaaCount++;
                                }

                                long start = System.currentTimeMillis();

                                // Runs the dnsjava query synchronously on the io scheduler; its
                                // wall time becomes the DNS response time.
                                org.xbill.DNS.Record[] results = lookupHolder.getLookup().run();

                                long current = System.currentTimeMillis();
                                httpWebBrowserResult.setHttpDnsRespTime(current - start);

                                switch (lookup.getResult()) {
                                    case Lookup.SUCCESSFUL:
                                        // SUCCESSFUL with a non-null record array marks DNS
                                        // passed; an empty array still passes but keeps the host
                                        // name as the IP.
                                        if (results != null) {
                                            isDnsStatusSucceed = true;
                                            String data;
                                            int totalQueries = httpWebBrowserResult.getHttpQueries() == null
                                                    ? 0 : httpWebBrowserResult.getHttpQueries();
                                            if (results.length > 0) {
                                                Record rec = results[0];
                                                // The first record decides the reported address;
                                                // anything that is not an A record is cast to
                                                // AAAARecord.
                                                if (rec instanceof ARecord) {
                                                    data = ((ARecord) rec).getAddress()
                                                            .getHostAddress();
                                                    totalQueries -= aCount;
                                                } else {
                                                    data = ((AAAARecord) rec).getAddress()
                                                            .getHostAddress();
                                                    totalQueries -= aaaaCount;
                                                }
                                                ip = data;
                                                httpWebBrowserResult.setHttpQueries(totalQueries);
                                            }
                                            Log.d(LOGTAG, "setupResult(STATUS) 2");
                                            httpWebBrowserResult.setHttpStatus(Status.PASSED.getStateName());
                                            log.i(String.format(Locale.US,
                                                    "DnsLookupTest(): Host (%s) using %s -> %s in %d ms",
                                                    host,
                                                    dnsServer,
                                                    ip,
                                                    httpWebBrowserResult.getHttpDnsRespTime()));
                                            result = true;
                                        }
                                        break;
                                    case Lookup.UNRECOVERABLE:
                                        log.w("DnsLookupTest(): " + dnsServer + " failed! Reason: UNRECOVERABLE");
                                        break;
                                    case Lookup.TRY_AGAIN:
                                        log.w("DnsLookupTest(): " + dnsServer + " failed! Reason: TRY_AGAIN");
                                        break;
                                    case Lookup.HOST_NOT_FOUND:
                                        log.w("DnsLookupTest(): " + dnsServer + " failed! Reason: HOST_NOT_FOUND");
                                        break;
                                    case Lookup.TYPE_NOT_FOUND:
                                        log.w("DnsLookupTest(): " + dnsServer + " failed! Reason: TYPE_NOT_FOUND");
                                        break;
                                    default:
                                        log.w("DnsLookupTest(): " + dnsServer + " failed! Reason: UNKNOWN");
                                        break;
                                }
                            }
                        } catch (UnknownHostException error) {
                            error.printStackTrace();
                            Crashlytics.recordException(error);
                        }
                        // Runs after a failed lookup too, so each attempt that got a lookup moves
                        // the query number forward.
                        queryCount++;
                    }
                    setupDnsStatus(isDnsStatusSucceed);

                    httpWebBrowserResult.setDnsResolvedIp(ip);
                    httpWebBrowserResult.setHttpSite(host);
                    httpWebBrowserResult.setDnsHostUrl(host);
                    if (getHttpTestListener() != null) {
                        getHttpTestListener().onDnsFinish();
                    }
                    // Emits the outcome of the last attempt; the DNS answer status above follows
                    // isDnsStatusSucceed.
                    e.onSuccess(result);
                }).subscribeOn(Schedulers.io())
                .doOnError(e -> {
                    if (getHttpTestListener() != null) {
                        getHttpTestListener().onDnsError(e);
                    }
                })
                .doOnDispose(this::stop);
    }

    /**
     * Only the DNS answer field changes; the overall HTTP status is set separately.
     */
    private void setupDnsStatus(boolean passed) {
        Status status = passed ? Status.PASSED : Status.FAILED;
        httpWebBrowserResult.setHttpDnsAnswer(status.getStateName());
    }


    /**
     * Detect why a step finished - DNS timeout or Page (download) timeout.
     * If DNS was successful, sets Step status as @Status.PASSED,
     * otherwise as @Status.FAILED (inverted when unresolved status is expected).
     */
    public void stop() {
        Status result;
        log.d9("stop()");
        if (isDnsStatusSucceed) {
            log.i("stop(): Page Timeout");
            result = setupStatus(Status.PASSED);
        } else {
            log.i("stop(): DNS Timeout");
            result = setupStatus(Status.FAILED);
        }
        Log.d(LOGTAG, "setupResult(STATUS) 3");
        httpWebBrowserResult.setHttpStatus(result.getStateName());
    }

    /**
     * Inverts PASSED and FAILED for CIPA and passes any status through unchanged otherwise.
     */
    private Status setupStatus(Status originStatus) {
        if (passUnresolvedStatus) {
            if (originStatus == Status.PASSED) {
                return Status.FAILED;
            } else {
                return Status.PASSED;
            }
        } else {
            return originStatus;
        }
    }

    /**
     * =============== Web View Routine ==================
     */
    public class WebViewTest {
        /**
         * Nanoseconds per second; the timing code divides by 1E09 directly.
         */
        public static final float NANOS_IN_SECOND = 1000000000.0f;
        private final String TAG = getClass().getSimpleName();
        /**
         * Nanosecond start of the page load; onLoadUrlStarted sets it, and onPageStarted sets it
         * only if it is still 0.
         */
        long taskStartTime = 0;
        /**
         * Seconds from the load start to the latest onPageStarted call.
         */
        double webNavigated = 0.0;
        /**
         * Seconds from the load start to the first onPageStarted call; later calls leave it
         * unchanged.
         */
        double webNavigating = 0.0;
        int onPageStartedCount = 0;
        /**
         * Held so page callbacks that arrive later can end the Single started in start().
         */
        private SingleEmitter<Boolean> emitter;
        /**
         * -1 until onLoadUrlStarted stores the TrafficStats baseline; onFinished then replaces it
         * with the bytes received since.
         */
        private long totalBytesDownloaded = -1;
        private String url;
        private Disposable finishWebViewDisposable;
        private long webFinishTime;
        private long webPageLoadTime;
        private int imageObjects;
        private int soundObjects;
        private int styleObjects;
        private int jsObjects;
        private boolean canceled = false;

        public String getUrl() {
            return url;
        }

        /**
         * The Single only ends when a page callback signals the stored emitter or the timeout
         * fires; pushing the URL to the subject is what makes the screen load it.
         */
        public Single<Boolean> start(String url, long timeout) {
            return Single.<Boolean>create(e -> {
                this.url = url;
                emitter = e;

                log.d9("start(): mCurIdx: url: " + url);
                if (!e.isDisposed()) {
                    String message = String.format(Locale.US,
                            "onStart(): Host (%s)",
                            url);
                    log.d9(message);
                    testExecuteSubject.onNext(url);
                }
            }).timeout(timeout, TimeUnit.MILLISECONDS)
                    .doOnError(throwable -> {
                        if (getHttpTestListener() != null) {
                            getHttpTestListener().onTestFailed(throwable);
                        }
                    })
                    .onErrorReturn(__ -> true)
                    .doOnDispose(() -> {
                        canceled = true;
                        stop();
                    });
        }

        private void stop() {
            log.d9("start(): stop: ");
            onFinished(false);
        }

        /**
         * Resets the HTTP error code to 0 and records navigation times; e.g. a first call 0.8 s
         * after the load start sets both webNavigated and webNavigating to 0.8, and a redirect
         * landing at 1.5 s moves only webNavigated.
         */
        public void onPageStarted() {
            log.d7("onPageStarted()");
            addErrorCodeToResults(0);
            if (taskStartTime == 0) {
                taskStartTime = System.nanoTime();
            }
            webNavigated = (System.nanoTime() - taskStartTime) / 1E09;
            if (onPageStartedCount == 0) {
                webNavigating = webNavigated;
            }
            if (getHttpTestListener() != null) {
                getHttpTestListener().onWebViewPageLoadStarted();
            }
            // The count is stored before it is raised, so the first call records 0.
            httpWebBrowserResult.setOnPageStartedCount(onPageStartedCount);
            onPageStartedCount++;
        }

        /**
         * Keeps the first NTP-based wall time and the latest nanosecond finish time; onFinished
         * uses both if they are set.
         */
        public void onPageFinished() {
            if (webPageLoadTime <= 0) {
                webPageLoadTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
            }
            webFinishTime = System.nanoTime();
            httpWebBrowserResult.setWebFinishTime(webFinishTime);

            if (getHttpTestListener() != null) {
                getHttpTestListener().onWebViewPageLoadFinished();
            }
            log.d7("onPageFinished()");
        }

        /**
         * Only the first detected protocol version is kept.
         */
        public void protocolResultsReady(String version) {
            if (httpWebBrowserResult.getDetectedHttpVersion().isEmpty()) {
                httpWebBrowserResult.setDetectedHttpVersion(String.valueOf(version));
            }
        }

        /**
         * Only a main-frame error fails the page load, by recording the status code and reason and
         * erroring the emitter; errors on sub-resources are only logged.
         */
        public void onReceivedHttpError(WebResourceRequest request, WebResourceResponse response) {
            String error = "HTTP ERROR: " + response.getStatusCode() + ":" + response.getReasonPhrase();
            log.e(error);
            if (request.isForMainFrame()) {
                error = "Hostname:" + request.getUrl() + " :HTTP ERROR, isRedirect:" + request.isRedirect();
                log.e(error);
                addErrorCodeToResults(response.getStatusCode());
                httpWebBrowserResult.setError(response.getReasonPhrase());
                emitter.onError(new Exception(response.getReasonPhrase()));

            } else {
                error = "Resource:" + request.getUrl() + " :HTTP ERROR, isRedirect:" + request.isRedirect();
                log.e(error);
            }
        }

        private void addErrorCodeToResults(int errorCode) {
            httpWebBrowserResult.setHttpErrorCode(errorCode);
        }

        /**
         * finished is true when the page's JavaScript result came back and false on cancel, error
         * or stop; a false finish is ignored for tests started with the TS initiator flag.
         */
        private void onFinished(boolean finished) {
            log.d9("onFinished() " + finished);
            if (!finished && isTSInitiator()) {
                return;
            }
            long newTotalBytesDownloaded = TrafficStats.getTotalRxBytes();
            // Bytes are the TrafficStats difference from the baseline; e.g. 1,000,000 at start and
            // 1,250,000 now gives 250,000. A missing baseline or a counter that did not grow gives
            // 0.
            if (newTotalBytesDownloaded > totalBytesDownloaded && totalBytesDownloaded >= 0) {
                totalBytesDownloaded = newTotalBytesDownloaded - totalBytesDownloaded;
            } else {
                totalBytesDownloaded = 0;
            }
            httpWebBrowserResult.setTotalBytesDownloaded(totalBytesDownloaded);
            if (webPageLoadTime <= 0) {
                webPageLoadTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
            }
            httpWebBrowserResult.setWebPageLoadTime(webPageLoadTime);
            if (webFinishTime <= 0) {
                webFinishTime = System.nanoTime();
            }
            // Seconds from load start to finish; e.g. start at 0 and finish at 3.2 s with
            // webNavigated 0.8 gives total 3.2 and time to document complete 2.4.
            double totalWebPageLoadTime = (webFinishTime - taskStartTime) / 1E09;
            httpWebBrowserResult.setTotalWebPageLoadTime(totalWebPageLoadTime);
            httpWebBrowserResult.setTimeToNavigated(webNavigated);
            httpWebBrowserResult.setTimeToDocumentComplete(totalWebPageLoadTime - webNavigated);
            httpWebBrowserResult.setTimeToNavigating(webNavigating);
            httpWebBrowserResult.setImageObjects(imageObjects);
            httpWebBrowserResult.setSoundObjects(soundObjects);
            httpWebBrowserResult.setStyleObjects(styleObjects);
            httpWebBrowserResult.setJavaScriptObjects(jsObjects);
            httpWebBrowserResult.setXmlObjects(jsObjects);

            // Total elapsed time is measured from the executor's test start, so it includes
            // preflight, DNS and curl.
            double elapsedTime = (System.nanoTime() - testStartTime) / 1E09;
            httpWebBrowserResult.setElapsedTotalTime(elapsedTime);

            // Signals the Single from start(); a Single ignores any later signal, so a second
            // onFinished after this does not change the outcome.
            if (emitter != null) {
                emitter.onSuccess(finished);
            }
        }


        /**
         * Sets the HTTP status from the injected script's result: without injection it passes; an
         * empty value fails and a non-empty value passes, both inverted for CIPA. Then finishes
         * the page now or after the config's delayAfter.
         */
        public void onJsValueCallback(String value) {
            if (!((HttpWebBrowserConfig) test.getConfig()).getInjectJavascript()) {
                httpWebBrowserResult.setHttpStatus(Status.PASSED.getStateName());
            } else if (value == null || value.equals("") || value.length() == 0) {
                log.d7("jsValueCallback::onReceiveValue(): Javascript Failed!");
                Log.d(LOGTAG, "setupResult(STATUS) 4");
                httpWebBrowserResult.setHttpStatus((passUnresolvedStatus ? Status.PASSED : Status.FAILED).getStateName());
            } else {
                log.d7("jsValueCallback::onReceiveValue(): Javascript Success!");
                // The double quotes are stripped so the string splits into bare key=value pairs.
                parseJScriptResult(value.replace("\"", ""));
                httpWebBrowserResult.setHttpStatus((passUnresolvedStatus ? Status.FAILED : Status.PASSED).getStateName());
            }

            if (test.getConfig().getDelayAfter() <= 0) {
                onFinished(true);
            } else {
                // A pending delayed finish is cancelled first, so only the most recent callback
                // finishes the run.
                if ((finishWebViewDisposable != null) && (!finishWebViewDisposable.isDisposed())) {
                    finishWebViewDisposable.dispose();
                }
                // The delayed finish runs on the Android main thread after delayAfter
                // milliseconds.
                finishWebViewDisposable = AndroidSchedulers.mainThread()
                        .scheduleDirect(() -> onFinished(true), test.getConfig().getDelayAfter(),
                                TimeUnit.MILLISECONDS);
            }
        }

        //================================================================================
        // Javascript methods called by web view
        //================================================================================

        public String onDoJsInject() {
            // Returns the script for the screen to run in the page, or null once the run was
            // canceled. The script fires a load event, then builds a "key=value;" string from
            // Navigation Timing (falling back to performance.timing) and from resource entries, or
            // returns "undefined" when the performance API is missing.
            log.d9("doJScriptInject()");
            if (canceled) {
                return null;
            }
            return "dispatchEvent(new Event('load'));\n" +
                    "(function() {\n" +
                    "  if (performance == undefined) {\n" +
                    "    return \"undefined\";\n" +
                    "  }\n" +

                    "  var result = \"\";\n" +
                    "  var nav = performance.getEntriesByType(\"navigation\")[0];\n" +
                    "  if (nav == undefined) {\n" +
                    "    nav = performance.timing;\n" +
                    "  }\n" +
                    "  if (nav != undefined) {\n" +
                    "    if(nav.loadEventEnd > 0){\n" +
                    "       result += \"respTotalTime=\" + (nav.loadEventEnd - nav.fetchStart)+\";\";\n" +
                    "    }\n" +
                    "    else{\n" +
                    "       result += \"respTotalTime=\" + (Date.now() - performance.timing.fetchStart)+\";\";\n" +
                    "    }\n" +
                    "    result += \"ttfb=\" + (nav.responseStart - nav.fetchStart) +\";\";\n" +
                    "    // Response time only (download)\n" +
                    "    result += \"respTime=\" + (nav.responseEnd - nav.requestStart)+\";\";\n" +
                    "  }\n" +
                    "  var res = performance.getEntriesByType(\"resource\");\n" +
                    "  if (res != undefined && res.length > 0) {\n" +
                    "    result += \"respTotal=\" + res.length+\";\";\n" +
                    "    var tcpTime = 0;\n" +
                    "    for (var i=0; i < res.length; i++) {\n" +
                    "      tcpTime = tcpTime + (res[i].connectEnd - res[i].connectStart);\n" +
                    "    }\n" +
                    "    result += \"tcpTime=\" + tcpTime+\";\";\n" +
                    "  }\n" +
                    "  return result;\n" +
                    "})();";
        }

        /**
         * Extract values needed for results passed from JavaScript
         *
         * @param jsResult - JavaScript results
         */
        private void parseJScriptResult(String jsResult) {
            // Example input "respTotalTime=900;ttfb=120;respTime=340;respTotal=12;tcpTime=55" sets
            // total response time 900, TTFB 120, response time 340, 12 requests and TCP time 55.
            // Values other than TTFB are added to what earlier calls stored.
            log.d9("parseJScriptResult() result: " + jsResult);
            final String TTFB_VALUE_KEY = "ttfb";
            final String TCP_VALUE_KEY = "tcpTime";
            final String RESPONSE_TIME_KEY = "respTime";
            final String RESPONSE_TOTAL_TIME_KEY = "respTotalTime";
            final String RESPONSE_TOTAL_KEY = "respTotal";

            long respTotalTime = 0;
            long respTime = 0;
            long totalReqs = 0;
            long tcpTime = 0;
            long ttfb = 0;

            String[] jscResult = jsResult.split(";");

            for (String item : jscResult) {

                // An "undefined" or empty item means the script could not read timings; parsing
                // stops at the first such item and keeps values from earlier items.
                if (item.equals("undefined") || item.equals("")) {
                    log.d("parseJScriptResult(): Failed to get result from jscript");
                    Log.d(LOGTAG, "setupResult(STATUS) 5");
                    httpWebBrowserResult.setHttpStatus(Status.FAILED.getStateName());
                    break;
                }
                String[] keyValue = item.split("=");
                String key = keyValue[0];
                switch (key) {
                    case TTFB_VALUE_KEY:
                        // Values are parsed as doubles and truncated, e.g. "120.7" becomes 120;
                        // TTFB is stored only when no non-zero TTFB exists yet.
                        ttfb = (long) Double.parseDouble(keyValue[1]);
                        if (httpWebBrowserResult.getHttpTtfb() == null || httpWebBrowserResult.getHttpTtfb() == 0) {
                            httpWebBrowserResult.setHttpTtfb(ttfb);
                        }
                        break;
                    case TCP_VALUE_KEY:
                        tcpTime = (long) Double.parseDouble(keyValue[1]);
                        if (tcpTime > 0) {
                            httpWebBrowserResult.setHttpTcpTime(httpWebBrowserResult.getHttpTcpTime() == null
                                    ? tcpTime : tcpTime + httpWebBrowserResult.getHttpTcpTime());
                        }
                        break;
                    case RESPONSE_TIME_KEY:
                        respTime = (long) Double.parseDouble(keyValue[1]);
                        if (respTime > 0) {
                            httpWebBrowserResult.setHttpRespTime(httpWebBrowserResult.getHttpRespTime() == null
                                    ? respTime : respTime + httpWebBrowserResult.getHttpRespTime());
                            // The same response time also adds to the resources download time.
                            httpWebBrowserResult.setHttpResourcesDwnl(httpWebBrowserResult.getHttpResourcesDwnl() == null
                                    ? respTime : respTime + httpWebBrowserResult.getHttpResourcesDwnl());
                        }
                        break;
                    case RESPONSE_TOTAL_TIME_KEY:
                        respTotalTime = (long) Double.parseDouble(keyValue[1]);
                        if (respTotalTime > 0) {
                            httpWebBrowserResult.setHttpTotalRespTime(httpWebBrowserResult.getHttpTotalRespTime() == null
                                    ? respTotalTime : respTotalTime + httpWebBrowserResult.getHttpTotalRespTime());
                        }
                        break;
                    case RESPONSE_TOTAL_KEY:
                        totalReqs = (long) Double.parseDouble(keyValue[1]);
                        break;
                }
            }
            // With no resource entries but a positive response time, the main document counts as
            // one request.
            if (totalReqs == 0 && respTime > 0)
                totalReqs = 1;
            // Request and resource counts are added to earlier totals, starting from totalReqs
            // when none exist.
            httpWebBrowserResult.setHttpReqs(httpWebBrowserResult.getHttpReqs() == null ?
                    totalReqs
                    : totalReqs + httpWebBrowserResult.getHttpReqs());
            httpWebBrowserResult.setHttpResourcesDwnlCount(httpWebBrowserResult.getHttpResourcesDwnlCount() == null
                    ? totalReqs : httpWebBrowserResult.getHttpResourcesDwnlCount() + totalReqs);

            log.d(String.format(Locale.US, "parseJScriptResult(): " +
                            "Host (%s) -> ttfb: %d ms, response time: %d ms, total response time: %d ms, total reqs: %d", url,
                    ttfb, respTime, respTotalTime, totalReqs));
        }

        /**
         * Adds to any earlier downloaded byte total, e.g. 2048 on top of 10240 gives 12288.
         */
        public void downloadedSizeReady(long sizeDownload) {
            httpWebBrowserResult.setHttpResourcesDwnlBytes(httpWebBrowserResult.getHttpResourcesDwnlBytes() != null ?
                    sizeDownload + httpWebBrowserResult.getHttpResourcesDwnlBytes() : sizeDownload);
        }

        /**
         * The code is stored as the HTTP error code, replacing the value onPageStarted reset to 0.
         */
        public void croneHttpCodeReady(int code) {
            addErrorCodeToResults(code);
        }

        /**
         * Ends the page run as an unfinished load through onFinished(false).
         */
        public void onErrorReceived() {
            stop();
        }

        /**
         * Takes the text after the last dot as the extension and counts the resource as sound,
         * image, style or script when FileExtension recognises it; no extension or an unknown one
         * counts nothing.
         */
        public void onLoadResource(String contentType) {
            String fileExtension = FilenameUtils.getExtension(contentType);
            if (fileExtension == null || fileExtension.isEmpty()) {
                return;
            }
            FileExtension extension = FileExtension.Companion.findExtension(fileExtension);
            if (extension != null) {
                switch (extension) {
                    case Sound:
                        soundObjects++;
                        break;
                    case Image:
                        imageObjects++;
                        break;
                    case Style:
                        styleObjects++;
                        break;
                    case Js:
                        jsObjects++;
                        break;
                }
            }
        }

        /**
         * Marks the real start of the load and takes the TrafficStats baseline that onFinished
         * subtracts.
         */
        public void onLoadUrlStarted() {
            taskStartTime = System.nanoTime();
            totalBytesDownloaded = TrafficStats.getTotalRxBytes();

        }

        /**
         * TCP time adds to the stored total, while TTFB is kept only when positive and none was
         * stored yet, matching parseJScriptResult.
         */
        public void cronetResultReady(long ttfb, long tcpTime) {
            if (tcpTime > 0) {
                httpWebBrowserResult.setHttpTcpTime(httpWebBrowserResult.getHttpTcpTime() != null ? tcpTime + httpWebBrowserResult.getHttpTcpTime() : tcpTime);
            }
            if (ttfb > 0 && (httpWebBrowserResult.getHttpTtfb() == null || httpWebBrowserResult.getHttpTtfb() == 0)) {
                httpWebBrowserResult.setHttpTtfb(ttfb);
            }
        }
    }

    private String getFilePath(String url, HttpMethod httpMethod) {
        String filePath = "/dev/null";

        if (httpMethod == HttpMethod.HEAD) {
            return filePath;
        }
        if (httpMethod == HttpMethod.DOWNLOAD) {

            try {
                URL urlObj = new URL(url);
                String fileName = FilenameUtils.getName(urlObj.getPath());
                if (TextUtils.isEmpty(fileName)) {
                    fileName = HTTP_FILE_NAME;
                }
                filePath = Constants.LOCAL_DIR + "/" + fileName;
            } catch (MalformedURLException e) {
                filePath = Constants.LOCAL_DIR + "/" + HTTP_FILE_NAME;
                e.printStackTrace();
            }
        }

        return filePath;
    }

    /**
     * Handle provided HTTP Method and assign handle values to output
     *
     * @param url    - url for test
     * @param method - HTTP Methos
     * @return true when the cURL run succeeded
     */
    private Single<Boolean> doHttpMethod(String url, HttpMethod method, String userAgent, LogList httpLog) {
        // The command is built lazily on subscribe, then a CurlOutput for this method collects the
        // parsed values from the curl run.
        Log.d(LOGTAG, "doHttpMethod:" + method.getKey());
        final String filePath = getFilePath(url, method);
        //call class created to output the cURL metrics
        return Single.fromCallable(() -> getCommandFromConfig(url, filePath, method))
                .flatMap(command -> {
                    CurlOutput output = new CurlOutput(method);
                    output.setUrl(url);
                    output.setFilePath(filePath);
                    return executeCurlMethod(command, userAgent, output, httpLog);
                });

    }

    /**
     * Copies parsed curl values into the result by method; times and sizes are parsed from curl's
     * strings, and GET falls through to the CIPA case so both record download time and bytes.
     */
    private void reportCurlResult(CurlOutput output) {
        httpWebBrowserResult.setHttpTcpTime(SafeParseUtils.parseLong(output.getTimeConnect()));
        switch (output.getMethod()) {
            case GET:
                if (output.getStatus() == CurlOutput.Status.SUCCESS) {
                    httpWebBrowserResult.setHttpStatus(Status.PASSED.getStateName());
                }
                // GET also reports the download values below
            case CIPA:
                httpWebBrowserResult.setHttpResourcesDwnl(SafeParseUtils.parseLong(output.getTimeTotal()));
                httpWebBrowserResult.setHttpResourcesDwnlBytes(SafeParseUtils.parseLong(output.getSizeDownload()));
                break;
            case HEAD:
                httpWebBrowserResult.setHttpTtfb(output.getTimeStartTransfer());
                httpWebBrowserResult.setHttpStatus(output.getStatusFormatted());
                break;
            case DOWNLOAD:
                httpWebBrowserResult.setHttpResourcesDwnl(SafeParseUtils.parseLong(output.getTimeTotal()));
                httpWebBrowserResult.setHttpResourcesDwnlBytes(SafeParseUtils.parseLong(output.getSizeDownload()));
                httpWebBrowserResult.setHttpResourcesDwnlCount(1L);
                httpWebBrowserResult.setHttpStatus(output.getStatusFormatted());
                break;
        }

        Log.d(LOGTAG, "output.getHttpCode():" + output.getErrorCode());
        final String errorCode = output.getErrorCode();
        // A non-zero curl error with no network records code 10 instead of curl's own number.
        if (!errorCode.equals("0")) {
            if (!NetworkUtils.isNetworkAvailable(context)) {
                httpWebBrowserResult.setHttpErrorCode(10);
            } else {
                httpWebBrowserResult.setHttpErrorCode(SafeParseUtils.parseInt(errorCode));
            }
        } else {
            httpWebBrowserResult.setHttpErrorCode(SafeParseUtils.parseInt(errorCode));

        }
        // The curl status is recorded for every method, separately from the HTTP status.
        httpWebBrowserResult.setHttpCurlStatus(output.getStatusFormatted());
    }

    /**
     * Builds the argument list, runs curl through CommandExecutor, parses each output line into
     * the CurlOutput, and emits true only if the parsed status is SUCCESS once all output is
     * collected.
     */
    private Single<Boolean> executeCurlMethod(String command
            , String userAgent
            , CurlOutput output, LogList loglist) {
        return Observable.fromCallable(() -> {
                    if (getHttpTestListener() != null) {
                        getHttpTestListener().onCurlStart();
                    }
                    log.add(LOGTAG, "in executeCurlMethod", 5);
                    // Arguments come from splitting the command on single spaces, so each
                    // space-separated word becomes its own argument.
                    List<String> listCommands = new ArrayList<>(Arrays.asList(command.split(" ")));
                    // Inserting "-A" after the user agent at index 0 leaves them in the order -A,
                    // agent; the binary path is then inserted in front, e.g. [path/libcurl.so, -A,
                    // Agent, -k, -L, ...].
                    if (userAgent != null && !userAgent.isEmpty()) {
                        listCommands.add(0, userAgent);
                        listCommands.add(0, "-A");
                    }
                    String curlExecutorPath = getCurlExecutorPath();
                    listCommands.add(0, curlExecutorPath);
                    log.add(LOGTAG, String.format("adding command %s %s"
                            , curlExecutorPath, command), 5);
                    return listCommands;
                }).doOnSubscribe(__ -> this.log = loglist)
                .observeOn(Schedulers.newThread())
                .subscribeOn(Schedulers.computation())
                .flatMap(listCommands -> CommandExecutor.start(listCommands, true)
                        .doOnNext(res -> {
                            Log.d(LOGTAG, "curl_output:" + res);
                            output.setErrorCode(parseCurlErrorCode(res));
                            // Splitting the -w line on "-" must give the pattern's exact field
                            // count; any other count marks the run FAILED.
                            String[] outputArray = res.split("-");;
                            switch (methodType) {
                                case CIPA:
                                case DOWNLOAD:
                                case GET:
                                    log.add(LOGTAG, "curl output pattern - "
                                            + CURL_DOWNLOAD_PATTERN, 5);
                                    if (outputArray.length == 5) {
                                        // With the right field count, the status depends only on
                                        // the error code parsed from curl output so far being "0".
                                        output.setStatus(output.getErrorCode().equals("0") ? CurlOutput.Status.SUCCESS : CurlOutput.Status.FAILED);
                                        output.setTimeLookUp(outputArray[0]);
                                        output.setTimeConnect(outputArray[1]);
                                        MLog.d(LOGTAG, "downloadTime:" + outputArray[2]);
                                        output.setTimeTotal(outputArray[2]);
                                        output.setSizeDownload(outputArray[3]);
                                    } else {
                                        output.setStatus(CurlOutput.Status.FAILED);
                                    }
                                    break;
                                case HEAD:
                                    log.add(LOGTAG, "curl output pattern - "
                                            + CURL_HEAD_PATTERN, 5);
                                    MLog.d(LOGTAG, "method:" + methodType + " outputArray.length="
                                            + outputArray.length);
                                    if (outputArray.length == 7) {
                                        output.setStatus(output.getErrorCode().equals("0") ? CurlOutput.Status.SUCCESS : CurlOutput.Status.FAILED);
                                        output.setTimeLookUp(outputArray[0]);
                                        output.setTimeConnect(outputArray[1]);
                                        output.setTimeAppConnect(outputArray[2]);
                                        output.setTimeStartTransfer(outputArray[3]);
                                        output.setTimeTotal(outputArray[4]);
                                        output.setSizeDownload(outputArray[6]);
                                    } else {
                                        output.setStatus(CurlOutput.Status.FAILED);
                                    }
                                    break;
                            }
                        })
                        .doFinally(() -> {
                            reportCurlResult(output);
                            // Only a download writes a file of its own; other methods write to /dev/null.
                            if (output.getMethod() == HttpMethod.DOWNLOAD) {
                                removeDownloadedFile(output.getFilePath());
                            }
                            log.add(LOGTAG, "End of do Test", 5);
                        }))
                .toList()
                .doOnError(throwable -> {
                    if (getHttpTestListener() != null) {
                        getHttpTestListener().onCurlError(throwable);
                    }
                })
                .map(values -> {
                    if (getHttpTestListener() != null) {
                        getHttpTestListener().onCurlFinish();
                    }
                    return output.getStatus() == CurlOutput.Status.SUCCESS;
                });

    }

    /**
     * Deletes the file if the path is non-empty and the file exists; a failed delete is not
     * reported.
     */
    private void removeDownloadedFile(String path) {
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * Create command to run cURL. Curl return command based on GET/CIPA/DOWNLOAD/HEAD method
     *
     * @param url        - url for test
     * @param dlFile     - path string to downloaded file (on device), used in Curl command line
     * @param httpMethod - GET/CIPA/DOWNLOAD/HEAD
     * @return cURL command string
     */
    private String getCommandFromConfig(String url, String dlFile, HttpMethod httpMethod) {
        boolean isIpV6 = IpUtils.isIPV6(url);
        // -o is joined to the path, e.g. "-o/dev/null", which curl accepts as an attached option
        // value; --fail makes HTTP errors return a curl error.
        String command = "-k -L --silent --show-error --fail" +
                " --tcp-nodelay --raw -s -o" + dlFile + " ";
        if (httpMethod.equals(HttpMethod.DOWNLOAD) || httpMethod.equals(HttpMethod.GET) || httpMethod.equals(HttpMethod.CIPA)) {
            command += "--globoff -w " + CURL_DOWNLOAD_PATTERN + " ";
        } else {
            // For HEAD
            command += "-I -w " + CURL_HEAD_PATTERN + " ";
        }

        // Handle associated config object and apply any specific settings
        if (((HttpWebBrowserConfig)test.getConfig()).getHttpPreferredVersion() != null) {
            // Both HTTP_2 and HTTP_3 preferences add --http2; any other version adds no flag.
            switch (((HttpWebBrowserConfig)test.getConfig()).getHttpPreferredVersion()) {
                case HTTP_2:
                case HTTP_3:
                    command += "--http2 ";
                    break;
            }
        }

        // GET/CIPA/HEAD requests run with a 10 seconds timeout
        if (httpMethod.equals(HttpMethod.GET) || httpMethod.equals(HttpMethod.CIPA) ||
                httpMethod.equals(HttpMethod.HEAD)) {
            // DOWNLOAD uses the config timeout in whole seconds, e.g. 45000 ms gives "-m 45", and
            // gets no -m flag when the timeout is 0.
            command += "-m " + 10 + " ";
        } else {
            if (test.getConfig().getTimeout() != 0) {
                command += "-m " + TimeUnit.MILLISECONDS
                        .toSeconds(test.getConfig().getTimeout()) + " ";
            }
        }

        if (isIpV6) {
            // To make sure CURL tries to resolve only IPv6 addr in case of device/network
            // doesn't have support IPv6 but internet host does have AAAAA
            // If no such IPv6 records the CURL should treat it as failed result.
            command += "--ipv6 ";
            // To enable support for dotted address format in Ipv6 address
            command += "-g " + url + " ";
            // To removes the requirement for IPv4 HOST header in case of IPv6 URL
            command += "-H Host: " + url + " ";
        } else {
            // to disable to support AAAAA in case of IPv4 info - e.g. when device has both IPv4 and IPv6c
            command += "--ipv4 ";
        }

        // Appends the executor's url field, which doTest set before curl runs.
        command += this.url;

        Log.d(LOGTAG, "command:" + command);
        return command;
    }

    /**
     * curl is shipped as libcurl.so in the app's native library directory and run as an
     * executable.
     */
    private String getCurlExecutorPath() {
        return getContext().getApplicationInfo().nativeLibraryDir + "/libcurl.so";
    }

    /**
     * Parse execution result string and extract cURL's error id
     *
     * @param execResult - string result yielded by cURL execution
     * @return cURL's error id
     */
    private String parseCurlErrorCode(String execResult) {
        // Matches a line starting with non-digits then digits; e.g. "curl: (6) Could not resolve
        // host" gives "curl: (" and "6", so the code becomes "6". A metrics line such as
        // "0.012-0.034-..." matches with "." as the first group and leaves the code unchanged.
        Pattern p = Pattern.compile("(\\D+)(\\d+)(.*)");
        Matcher match = p.matcher(execResult);
        if (match.find()) {
            if (match.group(1) != null) {
                if ("curl: (".equals(match.group(1))) {
                    Log.d(LOGTAG, "curl error code:" + match.group(2));
                    errorCode = match.group(2);
                }
            }
        }
        return errorCode;
    }

    /**
     * Wraps the view weakly; a wrapper set here is used instead of starting WebViewActivity when
     * the web view stage opens.
     */
    public void setWebViewWrapper(HttpWebBrowserViewWrapper httpWebBrowserViewWrapper) {
        this.httpWebBrowserViewWrapper = new WeakReference<>(httpWebBrowserViewWrapper);
    }

    /**
     * Null until the web view stage has started in this run.
     */
    public WebViewTest getWebViewTest() {
        return webViewTest;
    }

    /**
     * Null until openWebViewScreen runs; the page screen subscribes here to receive the URL to
     * load.
     */
    public BehaviorSubject<String> getTestExecuteSubject() {
        return testExecuteSubject;
    }

    public LogList getLog() {
        return log;
    }
}
