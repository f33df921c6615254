/*
 * Runs one Test as a reactive pipeline. The test's config is validated, the subclass's doTest
 * runs, and the run is bounded by an optional timeout. Any error is turned into a failed result on
 * the test, so the test object itself is always emitted. For tests whose initiator is TS,
 * subscription also registers default-network callbacks that record network-type and 5G band
 * changes into the test. On finish the recorded changes are folded into the result, the hooks run
 * and the listener hears of success or failure. The test field set by start is the state every
 * helper reads, so start must be called before the progress and error helpers.
 */
package com.jalririx.ts.core.test;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;
import android.util.Pair;

import com.google.gson.Gson;
import com.jalririx.ts.core.Constants;
import com.jalririx.ts.core.LeakDetector;
import com.jalririx.ts.core.PrioritizedSchedulers;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.ts.core.exceptions.TestFailureException;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.logging.log.LogList;
import com.jalririx.ts.core.result.Result;
import com.jalririx.ts.core.result.ResultCreator;
import com.jalririx.ts.core.result.ResultKey;
import com.jalririx.ts.core.utils.MemoryUtils;
import com.jalririx.ts.core.utils.NetworkResultUtils;
import com.jalririx.ts.core.utils.NetworkUtils;
import com.jalririx.ts.core.utils.NrUtils;
import com.jalririx.ts.core.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * It provides an interface to implement the custom run logic.
 * Before the run, {@link #validateConfig(Config)} is invoked to check if the config passes the validation.
 * In {@link #doTest(Config)}, a custom test logic can be implemented. The test parameters
 * are passed as the input argument and the results of the test should be yielded.
 * You can access {@link #log} for logging your progress, trace exception handling.
 */
public abstract class TestExecutor implements ResultCreator {

    public static final String NOT_AVAILABLE = "n/a";
    public static final String RET_PREFIX = Constants.LOCAL_DIR + "/ts_";
    public static final String RET_POSTFIX = "_result.ret";
    /**
     * The tag is the runtime subclass's simple name with "Executor" removed, so a subclass named
     * PingExecutor logs under "Ping".
     */
    protected final String LOGTAG = getClass().getSimpleName().replace("Executor","");
    public Context context;
    public LogList log;
    protected TestListener testListener;
    protected Test test;
    /**
     * Set from outside the executor. isVTAInitiator consults it, but isTSInitiator looks only at
     * the test's own initiator.
     */
    private Initiator initiator;
    LeakDetector leakDetector;
    /**
     * The two disposables live from doOnSubscribe to doFinally of a run and are disposed in
     * doFinally.
     */
    private Disposable networkTypeDisposable;
    private Disposable bandChangesDisposable;

    /**
     * If Gson throws while serializing, the literal "error" is logged in place of the JSON. The
     * chars 'e', 'w', 'i' and 'd' pick a log level, and any other char logs at verbose.
     */
    protected void logObjectAsJson(char logType, String message, Object obj) {
        String jsonObject = "error";
        try {
            Gson gson = new Gson();
            jsonObject = gson.toJson(obj);
        } catch(Exception e) {
        }
        if (logType == 'e') {
            MLog.e(LOGTAG, message + ":" + jsonObject);
        }
        else if (logType == 'w') {
            MLog.w(LOGTAG, message + ":" + jsonObject);
        }
        else if (logType == 'i') {
            MLog.i(LOGTAG, message + ":" + jsonObject);
        }
        else if (logType == 'd') {
            MLog.d(LOGTAG, message + ":" + jsonObject);
        }
        else {
            MLog.v(LOGTAG, message + ":" + jsonObject);
        }
    }

    public TestExecutor(Context context, int level) {
        this.context = context;
        // The level becomes the required level of the LogList and is what getLogLevel returns.
        log = new LogList(level);
        leakDetector = new LeakDetector();
    }

    public void setTestListener(TestListener testListener) {
        this.testListener = testListener;
    }

    public Initiator getInitiator() {
        return initiator;
    }

    public void setInitiator(Initiator initiator) {
        this.initiator = initiator;
    }

    /**
     * Nothing runs until subscription, because validation is wrapped in fromCallable. The returned
     * Observable emits the test and does not signal onError, since errors are swallowed further
     * down.
     */
    public Observable<Test> start(Test test) {
        this.test = test;
        // A null config, a timeout of zero or less, or checkTimeout() returning false all leave
        // the limit at Long.MAX_VALUE ms, which in effect means no limit. A config timeout of
        // 30000 instead fails the run if no item arrives within 30 s.
        long timeout = test.getConfig() == null ? 0 : test.getConfig().getTimeout();
        if (timeout <= 0 || !checkTimeout()) {
            timeout = Long.MAX_VALUE;
        }
        MLog.i(LOGTAG, "start(), timeout=" + timeout);

        return Observable
                .fromCallable(() -> validateConfig(test.getConfig()))
                .flatMap(validated -> {
                    // A failed validation throws IOException, which reaches the same doOnError
                    // path as any other failure.
                    if (!validated) {
                        MLog.e(LOGTAG, "Validation Error");
                        throw new IOException("Validation Error!");
                    }
                    // The next step maps each Boolean from doTest to the test itself, so the value
                    // of the Boolean does not decide pass or fail.
                    return doTest(test.getConfig());
                })
                .map(aBoolean -> test)
                .timeout(timeout, TimeUnit.MILLISECONDS, PrioritizedSchedulers.computationMaxPriority())
                .doOnError(throwable -> {
                    // RxJava's timeout raises TimeoutException when no item arrives within the
                    // limit of subscription or of the previous item. Only that error gets the
                    // fixed text "Timed out".
                    Log.e(LOGTAG, "TestExecutor/doOnError: " + throwable.getLocalizedMessage());
                    // With no result object the error is only logged. The test is still emitted,
                    // and doFinally later reports it as "Test failed".
                    if (test.getTestResult() != null) {
                        test.getTestResult().setStatus(com.jalririx.ts.core.enums.Status.FAILED.getStateName());
                        String errorText = throwable instanceof TimeoutException ? "Timed out" : throwable.getLocalizedMessage();
                        // onErrorReturnItem, which follows, replaces the error with the test, so
                        // subscribers complete normally.
                        test.getTestResult().setError(errorText);
                    }
                })
                .onErrorReturnItem(test)
                .doOnSubscribe(disposable -> {
                    MLog.i(LOGTAG, "start: doOnSubscribe - " + test.getName());
                    MemoryUtils.printAvailableMemory(context);
                    // The same TS check guards the finish calls in doFinally, so the listeners are
                    // registered and torn down as a pair.
                    if (isTSInitiator()) {
                        startNetworkTypeListener(test);
                        start5GBandListener(test);
                    }
                    // Progress restarts at 0 for each run. parametersInitialized and setProgress
                    // overwrite it from here.
                    test.setStatus(Status.running(0));
                    if (testListener != null) {
                        testListener.onTestStart();
                    }
                }).doFinally(() -> {
                    // doFinally runs after completion, after a swallowed error, or when the
                    // subscriber disposes.
                    MLog.i(LOGTAG, "start: doFinally - " + test.getName());
                    if (isTSInitiator()) {
                        // Each finish method disposes its subscription first, so no new entries
                        // are appended while the lists are being processed.
                        finishNetworkTypeListener(test);
                        finish5GBandListener(test);
                    }
                    // The hook runs after the network and band data are merged into the result and
                    // before onTestFinally.
                    onTestResultsReceived(test);
                    MLog.i(LOGTAG, "onTestFinally - " + test.getName());
                    MLog.i(LOGTAG, "MemoryUtils.printAvailableMemory(context)" + test.getName());
                    MemoryUtils.printAvailableMemory(context);
                    onTestFinally();
                    // Only a result whose status string equals PASSED counts as success. A missing
                    // result or any other status reports failure, using the result's error text or
                    // "Test failed" when that text is null or empty.
                    if (test.getTestResult() != null
                            && com.jalririx.ts.core.enums.Status.PASSED.getStateName().equals(test.getTestResult().getStatus())) {
                        if (testListener != null) {
                            testListener.onTestComplete(test.getTestResult());
                        }
                    } else {
                        String error = test.getTestResult() == null
                                ? null
                                : test.getTestResult().getError();
                        if (error == null || error.isEmpty()) {
                            error = "Test failed";
                        }
                        if (testListener != null) {
                            testListener.onTestFailed(new TestFailureException(error));
                        }
                    }
                    // The executor is handed to the leak detector at the end of every run.
                    leakDetector.watch(this, "Test executor should be destroyed");
                });
    }

    protected boolean isTSInitiator() {
        return test != null && test.getInitiator() != null &&
                test.getInitiator() == Initiator.TS;
    }

    protected boolean isVTAInitiator() {
        // True if either the executor's own initiator or the test's initiator is VTA.
        return (this.initiator != null && this.initiator == Initiator.VTA) ||
               (test != null && test.getInitiator() != null && test.getInitiator() == Initiator.VTA);
    }

    private void start5GBandListener(Test test) {
        MLog.i(LOGTAG, "start5GBandListener: started for test - " + test.getName());
        // distinctUntilChanged on the band drops repeats in a row. Bands n78, n78, n41 add two
        // entries, each with the time it was first seen.
        bandChangesDisposable = get5GBandChanges()
                .distinctUntilChanged(item -> item.first)
                .subscribe(pair -> test.getBandChanges().add(pair));
    }

    private void finish5GBandListener(Test test) {
        Utils.dispose(bandChangesDisposable);

        // Unlike the network-type list, band changes are processed with both the start and end
        // dates of the test.
        NetworkResultUtils.proceedBandsChanges(
                test.getBandChanges(),
                test.getStartDate(),
                test.getEndDate(),
                test.getTestResult(),
                log);
        MLog.i(LOGTAG, "finish5GBandListener: finished for test - " + test.getName());
    }


    private void startNetworkTypeListener(Test test) {
        MLog.i(LOGTAG, "startNetworkTypeListener: started for test - " + test.getName());
        networkTypeDisposable = getNetworkChanges()
                .distinctUntilChanged(item -> item.first)
                .subscribe(pair -> test.getNetworkTypes().add(pair));
    }

    /**
     * The Observable is cold: each subscription registers its own default-network callback, which
     * emits the current network type name with a millisecond timestamp on every capability change.
     * The one-slot array lets the emitter lambda and both cleanup paths share the callback and
     * null it out. Because both cleanup paths check for null first, the callback is unregistered
     * at most once.
     */
    private Observable<Pair<String, Long>> getNetworkChanges() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        ConnectivityManager.NetworkCallback[] networkCallback = new ConnectivityManager.NetworkCallback[1];
        return Observable.<Pair<String, Long>>create(emitter -> {
            networkCallback[0] = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onCapabilitiesChanged(Network network,
                                                  NetworkCapabilities networkCapabilities) {
                    if (!emitter.isDisposed()) {
                        // The emitted name is read from the context by NetworkUtils, not taken
                        // from the networkCapabilities argument.
                        MLog.i(LOGTAG, "onCapabilitiesChanged: for test - " + test.getName() + " " + NetworkUtils.getNetworkTypeName(context));
                        emitter.onNext(new Pair<>(NetworkUtils.getNetworkTypeName(context), System.currentTimeMillis()));
                    }
                    super.onCapabilitiesChanged(network, networkCapabilities);
                }
            };
            connectivityManager.registerDefaultNetworkCallback(networkCallback[0]);
            emitter.setCancellable(() -> {
                if (networkCallback[0] != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback[0]);
                    networkCallback[0] = null;
                }
            });
        }).doOnDispose(() -> {
            if (networkCallback[0] != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback[0]);
                networkCallback[0] = null;
            }
        });
    }

    /**
     * Same registration and cleanup scheme as getNetworkChanges. It emits only while the network
     * type name is "NR_SA", and the value is the band that NrUtils derives from the cell's
     * nrArfcn.
     */
    private Observable<Pair<String, Long>> get5GBandChanges() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        ConnectivityManager.NetworkCallback[] networkCallback = new ConnectivityManager.NetworkCallback[1];
        return Observable.<Pair<String, Long>>create(emitter -> {
            networkCallback[0] = new ConnectivityManager.NetworkCallback() {
                @Override
                public void onCapabilitiesChanged(Network network,
                                                  NetworkCapabilities networkCapabilities) {
                    if (!emitter.isDisposed()) {
                        // For any other network type nothing is emitted, so the band list grows
                        // only during NR_SA periods.
                        if (NetworkUtils.getNetworkTypeName(context).equals("NR_SA")) {
                            MLog.i(LOGTAG, "detected NR_SA network: for test - " + test.getName() + " " + NetworkUtils.getNetworkTypeName(context));

                            String band = NrUtils.getNrBand(NetworkUtils.getCellInfo(context).nrArfcn);
                            emitter.onNext(new Pair<>(band, System.currentTimeMillis()));
                        }
                    }
                    super.onCapabilitiesChanged(network, networkCapabilities);
                }
            };
            connectivityManager.registerDefaultNetworkCallback(networkCallback[0]);

            emitter.setCancellable(() -> {
                if (networkCallback[0] != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback[0]);
                    networkCallback[0] = null;
                }
            });
        }).doOnDispose(() -> {
            if (networkCallback[0] != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback[0]);
                networkCallback[0] = null;
            }
        });
    }

    private void finishNetworkTypeListener(Test test) {
        Utils.dispose(networkTypeDisposable);

        // Network-type changes are processed with the test's end date only.
        NetworkResultUtils.proceedNetworkChanges(
                test.getNetworkTypes(),
                test.getEndDate(),
                test.getTestResult(),
                log);
        MLog.i(LOGTAG, "finishNetworkTypeListener: finished for test - " + test.getName());
    }

    public abstract Observable<Boolean> doTest(Config config);
    public abstract boolean validateConfig(Config config);

    /**
     * Subclasses return false to run with no timeout, whatever the config says.
     */
    public boolean checkTimeout() {
        return true;
    }

    public void onTestFinally() {
        // do nothing by default
    }

    protected void setTestError(String errorMessage) {
        // Does nothing before start has set the test. Otherwise it replaces the test's result with
        // a failed one carrying the message.
        if (getTest() != null) {
            getTest().setResult(com.jalririx.ts.core.enums.TestResult.failed(errorMessage));
        }
    }

    /**
     * Raises the current progress by one. It needs start to have set the test and its running
     * status.
     */
    protected void parametersInitialized() {
        Status status = test.getStatus();
        int progress = status.getProgress();
        test.setStatus(Status.running(++progress));
    }

    protected void setProgress(int number, int percent) {
        Float percentValue = percent / 100.0f;
        // progress = number * 100 + percent. For example, number 2 and percent 50 give 2 * 100 +
        // 50 = 250.
        int progress = number * 100 + (int) (100 * percentValue);
        test.setStatus(Status.running(progress));
    }

    public Context getContext() {
        return this.context;
    }
    public Test getTest() { return test; }
    public int getLogLevel() { return log.getRequiredLogLevel(); }

    @Override
    public Result setupResult(String test) {
        // Builds a Result for a test name, passing null as the second constructor argument.
        return new Result(test, null);
    }

    public Result setupResult(ResultKey resultKey) {
        return new Result(resultKey);
    }

    /**
     * Hook called in doFinally after network data is merged into the result and before
     * onTestFinally.
     */
    public void onTestResultsReceived(Test test) {
        // do nothing by default
    }
}
