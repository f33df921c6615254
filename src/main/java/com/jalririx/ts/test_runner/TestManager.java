/*
 * Coordinates test runs on the device: tests arriving from TestScheduler pass through addTest,
 * which assigns ids, run ids and names, checks the license and stores licensed tests in
 * TestRepository. A poll once per second in startListeningNewTests expires stale tests, picks the
 * next test to start when nothing blocks it and hands it to run, which subscribes StartTestUseCase
 * and tracks the run's Disposable in testsDisposable under its test or session id. That map is the
 * shared record of active runs: hasActiveTests, the manual run methods and the poll all consult
 * it, and stopTest disposes entries from it. Statuses pushed into testsStatusSubject start and
 * stop location tracking and feed testsExecutionCompletedSubject.
 */
package com.jalririx.ts.test_runner;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.jalririx.ts.core.Constants;
import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.LicenseHandler;
import com.jalririx.ts.core.PrioritizedSchedulers;
import com.jalririx.ts.core.enums.TestCount;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.enums.TestResult;
import com.jalririx.ts.core.location.LocationHandler;
import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.model.Parameter;
import com.jalririx.ts.core.test.Status;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestListener;
import com.jalririx.ts.core.test.TestSession;
import com.jalririx.ts.core.test.TestSessionListener;
import com.jalririx.ts.core.user.UserManager;
import com.jalririx.ts.core.utils.FileUtils;
import com.jalririx.ts.core.utils.NetworkUtils;
import com.jalririx.ts.core.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class TestManager {
    /**
     * Poll period in seconds; it is also the delay retryWhen waits before resubscribing the poll
     * after an error.
     */
    public static final long LISTENING_TESTS_PERIOD = 1;
    public static final long DEFAULT_DELAY = 0;

    public static final long DEFAULT_TIMEOUT = 60;

    /**
     * Initial permit count of maxParallelTestsSemaphore, kept until setMaxParallelTests replaces
     * the semaphore.
     */
    public static final int DEFAULT_MAX_PARALLEL_TESTS = 2;

    /**
     * Used when a test's parameters carry no EXCLUSIVE value; a RUNNING exclusive test stops the
     * poll from picking another.
     */
    public static final boolean DEFAULT_EXCLUSIVE = false;

    public static final long DEFAULT_REPEAT_COUNT = 0;
    public static final long DEFAULT_REPEAT_INTERVAL = 0;

    public static final int UNLIMITED_REPEAT_COUNT = -1;

    public static final boolean DEFAULT_REPORT_LOGS = true;
    public static final int DEFAULT_LOG_LEVEL = 10;

    @Inject
    LicenseHandler licenseHandler;

    public static final int UNLIMITED_TESTS_COUNT = TestCount.UNLIMITED.getLicenseType();

    private final String TAG = this.getClass().getSimpleName();
    private final TestRepository testRepository;
    private final TestScheduler testScheduler;
    private final LocationHandler locationHandler;
    private final UserManager userManager;
    private final Provider<StartTestUseCase> startTestUseCaseProvider;
    private final CompositeDisposable compositeDisposable;
    /**
     * Active runs keyed by test id or test session id. It is synchronized because the poll thread,
     * computation threads running doFinally and outside callers all touch it, and its size is what
     * hasActiveTests reports.
     */
    private final Map<String, Disposable> testsDisposable;
    private Context context;
    private String licenseErrorStr="";
    /**
     * Message from the last failed tethered license check; it stays until a later failure replaces
     * it.
     */
    private String licenseError="";
    /**
     * Outcome of the latest checkLicense call; addTest reads it right after calling checkLicense
     * while holding testInitializationSemaphore, so two adds cannot overwrite each other's result
     * in between.
     */
    private boolean licenseVerified;
    /**
     * File that writeLicensingRet overwrites with the latest license check outcome.
     */
    private String checkNrLicenseRet = Constants.LOCAL_DIR + "/checkNrLicense.ret";

    private Disposable schedulerDisposable;
    private Disposable testsListeningDisposable;
    private Disposable testsStatusDisposable;

    /**
     * A single permit, so the mapping step of addTest runs for one test at a time.
     */
    private final Semaphore testInitializationSemaphore;
    /**
     * Not final: setMaxParallelTests swaps in a new instance, and only later startTest calls
     * receive it.
     */
    private Semaphore maxParallelTestsSemaphore;

    private final PublishSubject<Status> testsStatusSubject;
    /**
     * Replays the last completion flag to new subscribers; it stays empty until the first
     * non-completed status arrives.
     */
    private final BehaviorSubject<Boolean> testsExecutionCompletedSubject;

    private final String TIME_OUT_ERROR = "Insufficient Resource";
    @Inject
    public TestManager(Context context,
            TestRepository testRepository,
            TestScheduler testScheduler,
            LocationHandler locationHandler,
            UserManager userManager,
            Provider<StartTestUseCase> startTestUseCaseProvider
    ) {
        this.licenseVerified=false;
        this.context = context;
        this.testRepository = testRepository;
        this.testScheduler = testScheduler;
        this.locationHandler = locationHandler;
        this.userManager = userManager;
        this.startTestUseCaseProvider = startTestUseCaseProvider;
        this.compositeDisposable = new CompositeDisposable();
        this.testsDisposable = Collections.synchronizedMap(new HashMap<>());
        this.testInitializationSemaphore = new Semaphore(1);
        this.maxParallelTestsSemaphore = new Semaphore(DEFAULT_MAX_PARALLEL_TESTS);

        this.testsStatusSubject = PublishSubject.create();
        this.testsExecutionCompletedSubject = BehaviorSubject.create();

        // The subscriptions start here, while licenseHandler is assigned only after this
        // constructor returns, and checkLicense reads that field.
        subscribeToTestsScheduler();
        subscribeToScheduledTestsDeletion();
        subscribeToTestsStatus();
        startListeningNewTests();
    }

    private boolean isE10NrLicenseExists(){
        return this.licenseHandler.isE10NrLicenseExists();
    }

    /**
     * With isE10NrLicenseExists true, the tethered license is checked against the current network
     * type name and the outcome is written to file; otherwise licenseVerified is only cleared,
     * leaving licenseError and the file unchanged.
     */
    private void checkLicense(){
        if (isE10NrLicenseExists()) {
            Pair<Boolean,String> licensingPr = this.licenseHandler.checkTetheredDta5gLicense(NetworkUtils.getNetworkTypeName(context));
            if (licensingPr.first) // license is verified
                licenseVerified=true;
            else {
                licenseVerified = false;
                licenseError = licensingPr.second;
            }
            writeLicensingRet();
        } else
            licenseVerified=false;
        Log.i(TAG, "licenseVerified=" + licenseVerified);
    }


    /**
     * Writes the text licenseVerified on success or the stored licenseError otherwise; write
     * failures are logged and reported to Crashlytics, not thrown.
     */
    private void writeLicensingRet() {
        if (licenseVerified) {
            try {
                FileUtils.writeFile(checkNrLicenseRet, "licenseVerified");
            } catch (IOException e) {
                Crashlytics.recordException(e);
                Log.e(e.getMessage(), e);
            }
        } else {
            try {
                FileUtils.writeFile(checkNrLicenseRet, licenseError);
            } catch (IOException e) {
                Crashlytics.recordException(e);
                Log.e(e.getMessage(), e);
            }
        }
    }



    /**
     * Each test the scheduler emits goes through addTest; flatMap subscribes to each one, and
     * addTest's semaphore then lets them initialize one after another.
     */
    private void subscribeToTestsScheduler() {
        Log.i(TAG, "subscribeToTestsScheduler() Entry");
        this.schedulerDisposable = testScheduler.getAddScheduledTestSubject()
                .flatMap(this::addTest)
                .subscribe();
    }

    /**
     * Scheduler removal events delete the test from the repository by primary id; this is the
     * subscription stopAll clears through compositeDisposable.
     */
    private void subscribeToScheduledTestsDeletion() {
        Log.i(TAG, "subscribeToScheduledTestsDeletion() Entry");
        this.compositeDisposable.add(
                this.testScheduler.getRemoveScheduledTestSubject()
                        .subscribe(test -> testRepository.removeTest(test.getPrimaryId()))
        );
    }

    /**
     * Polls every LISTENING_TESTS_PERIOD seconds. A QUEUED test, a RUNNING exclusive test or a
     * tracked run blocks the tick so that at most one test waits in the queue.
     */
    private void startListeningNewTests() {
        Log.i(TAG, "startListeningNewTests() Entry");
        this.testsListeningDisposable = Observable
                .interval(LISTENING_TESTS_PERIOD, TimeUnit.SECONDS, PrioritizedSchedulers.computationMaxPriority())
                .map(tick -> {
                    // Expiry runs on every tick, before the blocking checks, so waiting tests time
                    // out even while another test runs.
                    checkQueueForTimeout();

                    Test nextTest = null;
                    Test queuedTest = this.testRepository.findTestByState(Status.State.QUEUED);
                    Test currentExecutedTest = this.testRepository.findTestByState(Status.State.RUNNING);

                    // Returning null makes RxJava 2's map signal a NullPointerException, which
                    // ends the interval; retryWhen resubscribes after LISTENING_TESTS_PERIOD
                    // seconds and the fresh interval waits one more period, so the next check
                    // comes about two seconds later.
                    if (queuedTest != null || (currentExecutedTest != null && currentExecutedTest.isExclusive()) || hasActiveTests()) {
                        return null;
                    }

                    nextTest = this.testRepository.findTestToStart();

                    if (nextTest != null) {
                        // Once this test is QUEUED, the next tick's QUEUED lookup blocks further
                        // picks until its state changes; the RUNNING(0) status turns location
                        // tracking on.
                        nextTest.setStatus(Status.queued());
                        Log.i(TAG, "Queued test: " + nextTest.getTestId() + " " + nextTest.getName());
                        testsStatusSubject.onNext(Status.running(0));
                    } else if (testRepository.findTestByState(Status.State.RUNNING) == null) { // No others RUNNING, only SCHEDULED
                        // With nothing ready and nothing RUNNING, the completed status stops
                        // location tracking and can set the completion flag.
                        testsStatusSubject.onNext(Status.completed());
                    }

                    // A null here, when no test is ready, takes the same error-and-retry path as a
                    // blocked tick.
                    return nextTest;
                })
                .retryWhen(observable -> observable.delay(LISTENING_TESTS_PERIOD, TimeUnit.SECONDS))
                .subscribe(test -> {
                    // runTest is called without a listener and still declines to start while
                    // hasActiveTests is true.
                    if (!TextUtils.isEmpty(test.getTestId())) {
                        runTest(test, null);
                    }
                });
    }

    /**
     * Fails each test that is neither RUNNING nor COMPLETED once its creation time plus its
     * EXPIRATION has passed, and marks it COMPLETED so later ticks skip it.
     */
    private void checkQueueForTimeout() {
        Map<String, Test> tests = testRepository.getAllTests();

        for (Test entry : tests.values()) {
            if (entry.getStatus().getState() != Status.State.RUNNING && entry.getStatus().getState() != Status.State.COMPLETED) {
                // EXPIRATION is in seconds with a default of 900, which becomes 900000 ms; a value
                // of 0 turns expiry off. Example: a test created at 1000 ms with the default fails
                // on the first tick after 901000 ms.
                long timeout = entry.getParameters().findIntValueBy(ConfigurationKey.EXPIRATION, 900);
                timeout = TimeUnit.SECONDS.toMillis(timeout);

                if (timeout != 0 && entry.getTestCreationTime() + timeout < System.currentTimeMillis()) {
                    entry.setResult(
                            TestResult.failed("The test was expired due to expiration timeout")
                    );
                    entry.setStatus(Status.completed());

                    Log.i(TAG, "Failing test " + entry.getTestId() + " run id " + entry.getRunId() + " because of expiration timeout." +
                            "\nTest was received at " + entry.getTestCreationTime() + " ms, " +
                            " now is " + System.currentTimeMillis() + " ms, " +
                            " timeout is " + timeout + " ms, " +
                            " difference " + (System.currentTimeMillis() - (entry.getTestCreationTime() + timeout)) + " ms");
                    Log.e(TAG, "Test run id: " + entry.getRunId());
                }
            }
        }
    }

    /**
     * Each status becomes a completed flag: completed stops location tracking and any other state
     * starts it.
     */
    private void subscribeToTestsStatus() {
        Log.i(TAG, "subscribeToTestsStatus() Entry");
        this.testsStatusDisposable = testsStatusSubject
                .distinctUntilChanged()
                .map(status -> status.getState() == Status.State.COMPLETED)
                .subscribe(completed -> {
                    if (completed) {
                        locationHandler.onStop();
                    } else {
                        locationHandler.onStart();
                    }

                    // A completed flag is passed on only once some value exists, so the subject's
                    // first value is always false, and a completed status before any run leaves it
                    // empty.
                    if ((testsExecutionCompletedSubject.getValue() != null) || (!completed)) {
                        testsExecutionCompletedSubject.onNext(completed);
                    }
                });
    }

    /**
     * Unlike runTest, there is no hasActiveTests check, so this run may start alongside one
     * already tracked; forceRunTestSession does the same for sessions.
     */
    public void forceRunTest(Test test, TestListener listener) {
        run(test, listener);
    }

    public void forceRunTestSession(TestSession testSession, TestSessionListener listener) {
        run(testSession, listener);
    }

    /**
     * While any run is tracked in testsDisposable, the test is dropped with a warning, not queued.
     */
    public void runTest(Test test, TestListener listener) {
        Log.i(TAG, "runTest() Entry");
        if (hasActiveTests()) {
            Log.w(TAG, "The test is running, we don't have a test queue yet");
            return;
        }
        run(test, listener);
    }

    public void runTestSession(TestSession testSession, TestSessionListener listener) {
        Log.i(TAG, "runTest() Entry");
        if (hasActiveTests()) {
            Log.w(TAG, "The test is running, we don't have a test queue yet");
            return;
        }
        run(testSession, listener);
    }

    /**
     * Starts the test on the computation scheduler through startTest; doFinally fires on
     * completion, error or disposal, removes the tracking entry and stops the logging startTest
     * may have begun for a result container. Errors are only logged.
     */
    private void run(Test test, TestListener listener){

        Disposable testDisposable = Observable.just(test)
                .observeOn(PrioritizedSchedulers.computationMaxPriority())
                .flatMap(_test -> startTest(_test, listener))
                .doFinally(() -> {
                    testsDisposable.remove(test.getTestId());
                    if (test.isResultContainer()) {
                        MLog.getInstance().stopLogging();
                    }
                })
                .subscribe(
                        test1 -> {
                        },
                        error -> Log.e(TAG, error.toString())
                );

        // put runs after subscribe returns. If the run finishes at once, doFinally's remove comes
        // first, so the entry is removed again here once the run is seen to be disposed.
        testsDisposable.put(test.getTestId(), testDisposable);
        if (testDisposable.isDisposed()) {
            testsDisposable.remove(test.getTestId());
        }
    }

    /**
     * A session with an empty id gets a random UUID first, because that id is the key under which
     * the run is tracked and stopped.
     */
    private void run(TestSession testSession, TestSessionListener listener){
        if (testSession.getTestSessionId().isEmpty()) {
            testSession.setTestSessionId(String.valueOf(UUID.randomUUID()));
        }
        Disposable testDisposable = Observable.just(testSession)
                .observeOn(PrioritizedSchedulers.computationMaxPriority())
                .flatMap(_test -> {
                    return startTestSession(_test, listener);
                })
                .doFinally(() -> {
                    testsDisposable.remove(testSession.getTestSessionId());
                    if (testSession.getResultContainer()) {
                        MLog.getInstance().stopLogging();
                    }
                })
                .subscribe(
                        test -> {
                        },
                        error -> Log.e(TAG, error.toString())
                );

        // The same put-then-recheck as in run(Test): a run that already finished is removed from
        // the map again.
        testsDisposable.put(testSession.getTestSessionId(), testDisposable);
        if (testDisposable.isDisposed()) {
            testsDisposable.remove(testSession.getTestSessionId());
        }
    }

    public boolean hasActiveTests() {
        return testsDisposable.size() != 0;
    }

    /**
     * Lazy: nothing happens until it is subscribed. The permit is taken on subscribe and released
     * in doFinally, so it is held across the whole mapping step, and acquire blocks the
     * subscribing thread while another test initializes.
     */
    public Observable<Test> addTest(Test test) {
        Log.i(TAG, "addTest() Entry");
        Observable<Test> rObservable =  Observable.just(test)
                .doOnSubscribe(disposable -> testInitializationSemaphore.acquire())
                .map(parsedData -> {
                    Parameter testParameters = parsedData.getParameters();
                    String testName = parsedData.getName();
                    String testIdFromServer = parsedData.getTestId();

                    // The server's id is kept when present, otherwise generateTestId builds one; a
                    // missing name falls back to the TestName matched from the NAME parameter.
                    String currentTestId = TextUtils.isEmpty(testIdFromServer) ? generateTestId() : testIdFromServer;
                    String currentTestName = TextUtils.isEmpty(testName) ? TestName.findTestName(testParameters.findStringValueBy(ConfigurationKey.NAME, "")).name() : testName;

                    boolean isExclusive = testParameters.findBooleanValueBy(ConfigurationKey.EXCLUSIVE, DEFAULT_EXCLUSIVE);

                    parsedData.setTestId(currentTestId);
                    // Every add, licensed or not, uses up a new run id from UserManager.
                    parsedData.setRunId(userManager.incrementAndGetRunId());
                    parsedData.setExclusive(isExclusive);

                    parsedData.setName(currentTestName);
                    parsedData.setStatus(Status.created());

                    // An unlicensed test is not stored, so the poll never starts it; it is still
                    // emitted, carrying a failed result.
                    checkLicense();
                    if (licenseVerified)
                        testRepository.addTest(parsedData);
                    else
                        test.setResult(TestResult.failed(licenseErrorStr));

                    return parsedData;
                });

        return  rObservable
                .doFinally(() -> testInitializationSemaphore.release());
    }

    /**
     * MLog starts only for result-container tests with logging enabled, while run's doFinally
     * stops it for any result container. The semaphore instance current at call time is handed to
     * the use case.
     */
    public Observable<Test> startTest(Test test, TestListener listener) {

        if (test.isResultContainer() && test.getConfig().getEnableLog()) {
            MLog.getInstance().startLogging(test.getConfig().getLogLevel());
        }

        return startTestUseCaseProvider.get()
                .invoke(
                        test,
                        maxParallelTestsSemaphore,
                        listener
                );
    }

    public Observable<TestSession> startTestSession(TestSession testSession, TestSessionListener listener) {

        if (testSession.getResultContainer() && testSession.getEnableLog()) {
            MLog.getInstance().startLogging(testSession.getLogLevel());
        }

        return startTestUseCaseProvider.get()
                .invokeForSession(
                        testSession,
                        listener
                );
    }

    public Observable<Boolean> stopTestById(String id) {
            // Deferred: stopTest runs only when the returned Observable is subscribed, which then
            // emits whether a tracked run was disposed.
            return Observable.fromCallable(() -> stopTest(id));
    }

    /**
     * Marks the stored test as stopped by the user, disposes its run (whose doFinally also removes
     * the entry) and stops its scheduled repeats. The result is true only when a run was tracked
     * under that id, so a test that was only waiting gives false even though it was marked and
     * unscheduled.
     */
    private boolean stopTest(String id) {
        Test testToStop = testRepository.getTestByTestId(id);
        if (testToStop != null) {
            testToStop.setStoppedByUser("Canceled");
        }

        Disposable testDisposable = testsDisposable.get(id);
        Utils.dispose(testDisposable);
        testsDisposable.remove(id);
        testScheduler.stopScheduled(id);

        return testDisposable != null;
    }

    /**
     * Stops each stored test whose name equals name, ignores the individual results and always
     * emits true; stopTestsByMtsUser does the same, matching on getFromMtsUser.
     */
    public Observable<Boolean> stopTestsByName(String name) {
        return Observable.fromCallable(() -> {
            for (Map.Entry<String, Test> entry : testRepository.getAllTests().entrySet()) {
                if (entry.getValue().getName().equals(name)) {
                        stopTest(entry.getValue().getTestId());
                    }
                }

                return true;
        });
    }

    public Observable<Boolean> stopTestsByMtsUser(String mtsUser) {
        return Observable.fromCallable(() -> {
            for (Map.Entry<String, Test> entry : testRepository.getAllTests().entrySet()) {
                if (entry.getValue().getFromMtsUser().equals(mtsUser)) {
                    stopTest(entry.getValue().getTestId());
                    }
                }

            return true;
        });
    }

    public void stopScheduler() {
        Utils.dispose(schedulerDisposable);
    }

    public void stopListeningTests() {
        Utils.dispose(testsListeningDisposable);
    }

    public void stopListeningTestsStatus() {
        Utils.dispose(testsStatusDisposable);
    }

    /**
     * Lazy, and works entry by entry: CREATED or SCHEDULED tests are removed from the repository,
     * RUNNING ones are stopped only when forceStop is set, and QUEUED or COMPLETED tests are left
     * alone. One true is emitted per entry.
     */
    public Observable<Boolean> cancelAll(boolean forceStop) {
        return Observable.fromIterable(testRepository.getAllTests().entrySet())
                .map(entry -> {
                    if (entry.getValue().getStatus().getState() == Status.State.CREATED || entry.getValue().getStatus().getState() == Status.State.SCHEDULED) {
                        testRepository.removeTest(entry.getValue().getPrimaryId());
                        Log.i(TAG, "Test " + entry.getValue().getTestId() + " was removed because of receiving cancel all message");
                    } else if (forceStop && entry.getValue().getStatus().getState() == Status.State.RUNNING) {
                        stopTest(entry.getValue().getTestId());
                        Log.i(TAG, "Test " + entry.getValue().getTestId() + " was force stopped because of receiving cancel all message");
                    }
                    return true;
                });
    }

    /**
     * Ends the manager's own subscriptions, including the poll and the scheduler intake, but
     * disposes no run held in testsDisposable.
     */
    public void stopAll() {
        compositeDisposable.clear();
        stopScheduler();
        stopListeningTests();
        stopListeningTestsStatus();
    }

    /**
     * Runs already started keep the old semaphore and its permits; only later startTest calls see
     * the new count.
     */
    public void setMaxParallelTests(int maxParallelTests) {
        maxParallelTestsSemaphore = new Semaphore(maxParallelTests);
    }

    public BehaviorSubject<Boolean> getTestsExecutionCompletedSubject() {
        return testsExecutionCompletedSubject;
    }

    /**
     * Keeps the counter between 1 and 10000: from 9999 it steps to 10000 and returns the IMEI plus
     * "+10000", and the next call resets it to 0 and returns the IMEI plus "+1".
     */
    private String generateTestId(){
        if (userManager.getCurrentTestNumber() >= 10000) {
            userManager.setCurrentTestNumber(0);
        }

        userManager.setCurrentTestNumber(userManager.getCurrentTestNumber() + 1);
        return userManager.getImei() + "+" + userManager.getCurrentTestNumber();
    }
}
