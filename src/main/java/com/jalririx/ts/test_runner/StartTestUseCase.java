/*
 * Runs tests as RxJava streams. invoke wraps one test with a semaphore permit, scheduling and
 * repository bookkeeping. executeTest gets an executor from TestExecutorProvider and starts it
 * after the configured delay, and a completion chain then marks the test completed and hands it to
 * the report manager. invokeForSession walks a session's tests in order, collects them, and
 * reports the whole session once the list is built. The Test objects are shared mutable state:
 * error, dispose and completion handlers all write their result and status, and the order in which
 * those handlers run decides which result is kept.
 */
package com.jalririx.ts.test_runner;

import android.content.Context;

import com.jalririx.ts.core.PrioritizedSchedulers;
import com.jalririx.ts.core.enums.TestResult;
import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.result.Result;
import com.jalririx.ts.core.result.ResultList;
import com.jalririx.ts.core.test.Config;
import com.jalririx.ts.core.test.Status;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestExecutor;
import com.jalririx.ts.core.test.TestListener;
import com.jalririx.ts.core.test.TestSession;
import com.jalririx.ts.core.test.TestSessionListener;
import com.jalririx.ts.core.utils.DateUtils;
import com.jalririx.ts.reporting.ReportManagerImpl;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.io.FileUtils;

/**
 * Handles actual execution of a test
 *
 * @see Test
 */
@Singleton
public class StartTestUseCase {
    /**
     * TEST_DATE and TEST_ID are the labels of the two entries that executeTest adds to each test's
     * general info when the executor is subscribed.
     */
    public static final String TEST_DATE = "Test Date";
    public static final String TEST_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String TEST_ID = "Test ID";
    public static final String PASSED = "Passed";
    public static final String FAILED = "Failed";
    private static final String TAG = StartTestUseCase.class.getSimpleName();
    /**
     * Upper bound, in minutes, on the post-completion chain in both invoke and invokeForSession;
     * when it expires in invoke, doOnError still forces the test to completed status.
     */
    private static final long DO_ON_TEST_FINAL_TIMEOUT_MIN = 5;
    private final ReportManagerImpl reportManager;
    private final TestRepository testRepository;
    private final TestScheduler testScheduler;
    private final TestExecutorProvider testExecutorProvider;
    private final Context context;

    @Inject
    StartTestUseCase(Context context,
                     TestExecutorProvider testExecutorProvider,
                     ReportManagerImpl reportManager,
                     TestRepository testRepository,
                     TestScheduler testScheduler) {
        this.context = context;
        this.testRepository = testRepository;
        this.testScheduler = testScheduler;
        this.testExecutorProvider = testExecutorProvider;
        this.reportManager = reportManager;
    }

    /**
     * Execute the passed test
     *
     * @param test     The Test object
     * @param lock     Semaphore for controlling tests that should not run in parallel
     * @param listener {@link TestListener} for listening test callbacks
     * @return result of {@link Test} in the form of Observable
     */
    public Observable<Test> invoke(Test test, Semaphore lock, TestListener listener) {
        // The stream emits this one test, so the handlers below use `it` and `test` as the same
        // object; upstream work runs on the max-priority computation scheduler.
        Observable<Test> observable = Observable.just(test)
                .subscribeOn(PrioritizedSchedulers.computationMaxPriority())
                .doOnSubscribe(disposable -> {
                            Log.i(TAG, "invoke: doOnSubscribe - " + test.getName());
                            // Runs once per subscription and before executeTest. The permit is
                            // taken before anything else, so with a one-permit semaphore a second
                            // test stays here, not yet marked scheduled, until the first test's
                            // doFinally releases it.
                            try {
                                // The acquire ignores interrupts, so the test always runs holding
                                // the permit that doFinally releases.
                                lock.acquireUninterruptibly();
                            } catch (Throwable throwable) {
                                // do nothing
                            }
                            // Status, repository entry and scheduling are recorded only after the
                            // permit is held, so a waiting test is not added to the repository
                            // here until its turn comes.
                            test.setStatus(Status.scheduled());
                            testRepository.addTest(test);
                            testScheduler.scheduleTest(test, TimeUnit.SECONDS);
                        }
                )
                .flatMap(it -> {
                    // A test whose result is already cancelled skips execution and is passed
                    // through unchanged; it still completes and so still reaches the completion
                    // chain below.
                    if (it.getResult() != TestResult.cancelled()) {
                        return executeTest(it, listener);
                    } else {
                        return Observable.just(it);
                    }
                })
                .onErrorReturn(throwable -> {
                    // Turns any upstream error into a normal emission of the test, so the stream
                    // then completes and doOnComplete still runs the completion and report steps;
                    // the failed result set here survives there because it is no longer null.
                    Log.e(TAG, throwable);
                    test.setResult(TestResult.failed(throwable.getMessage()));
                    // Only a TimeoutException also sets the test result's error to "Timeout" and
                    // marks the test as stopped; other failures keep just the failed result.
                    if (throwable instanceof TimeoutException) {
                        if (test.getTestResult() != null) {
                            test.getTestResult().setError("Timeout");
                        }
                        test.setNotifyStopped(true);
                    }
                    return test;
                })
                .doOnDispose(() -> {
                    // Disposal never signals onComplete, so a disposed test gets the cancelled
                    // result but no completion chain or report from this stream; only the outer
                    // doFinally runs and releases the permit.
                    Log.i(TAG, "invoke: doOnDispose - " + test.getName());
                    test.setResult(TestResult.cancelled());
                    test.setNotifyStopped(true);
                })
                .doOnComplete(() -> {
                    // Built and subscribed inside the callback, so the returned observable does
                    // not wait for it. In sequence on the computation scheduler: success
                    // defaulting, completed status, a disk-usage log and a 1 s pause.
                    Completable completable = Completable
                            .fromAction(() -> {
                                if (test.getResult() == null) {
                                    // Sets the end date and a success result only while no result
                                    // exists yet; a failed or cancelled result is kept.
                                    test.setEndDate(Calendar.getInstance().getTimeInMillis());
                                    test.setResult(TestResult.succeed());
                                }
                            })
                            .subscribeOn(PrioritizedSchedulers.computationMaxPriority())
                            .andThen(updateTestStateToCompleted(test))
                            .andThen(Completable.fromAction(() -> Log.i("DiskUsage", String.format(Locale.US, "Internal folder size, bytes %d",
                                    FileUtils.sizeOfDirectory(context.getFilesDir())))))
                            .andThen(Completable.complete().delay(1000, TimeUnit.MILLISECONDS));
                    // The whole chain, including the 1 s pause, must finish within five minutes.
                    // On timeout or any other error, the test is forced to completed status
                    // synchronously, blocking the thread that delivers the error.
                    completable = completable
                            .timeout(DO_ON_TEST_FINAL_TIMEOUT_MIN, TimeUnit.MINUTES, PrioritizedSchedulers.computationMaxPriority())
                            .doOnError(throwable -> {
                                Log.e(TAG, throwable);
                                updateTestStateToCompleted(test).blockingAwait();
                            });
                    // Reporting runs whether the chain completed, timed out or failed. Report
                    // errors are logged here and swallowed by the empty error consumer, so a
                    // failed report never reaches the test stream.
                    completable.doFinally(() -> {
                        reportManager
                                .report(test)
                                .doOnError(throwable -> Log.e(TAG, "Error : " + throwable.getMessage()))
                                .subscribe(
                                        () -> { /*Do nothing*/ },
                                        throwable -> { /*Already logged*/ }
                                );
                        Log.i(TAG, "invoke: doFinally - " + test.getName());
                    }).subscribe(
                            () -> { /*Do nothing*/ },
                            throwable -> Log.e(TAG, String.valueOf(throwable.getMessage()))
                    );
                });
        // doFinally returns the permit on completion, error or disposal. Because the completion
        // chain is only started, not awaited, the next test can take the permit while this test is
        // still being reported.
        return observable.doFinally(lock::release);
    }

    /**
     * The listener hears of the start as soon as this method is called, before anyone subscribes
     * to the returned observable.
     */
    public Observable<TestSession> invokeForSession(TestSession testSession, TestSessionListener testListener) {
        testListener.onTestSessionStart();
        // Tests are taken in list order and concatMap keeps that order; toList waits for every
        // test before the session itself is emitted, once.
        return Observable
                .fromIterable(testSession.getTests())
                .subscribeOn(PrioritizedSchedulers.computationMaxPriority())
                .map(test -> {
                    // Each test is marked scheduled, stored and scheduled as it is pulled from the
                    // list; unlike invoke, no semaphore is involved.
                    Log.i(TAG, "invoke: doOnSubscribe - testSession " + testSession.getTests());
                    test.setStatus(Status.scheduled());
                    testRepository.addTest(test);
                    testScheduler.scheduleTest(test, TimeUnit.SECONDS);
                    return test;
                })
                .concatMap(test -> {
                    if (test.getResult() != TestResult.cancelled()) {
                        return Observable.defer(() -> executeTest(test, null))
                                .onErrorReturn(throwable -> {
                                    Log.e(TAG, throwable);
                                    test.setResult(TestResult.failed(throwable.getMessage()));
                                    return test;
                                })
                                .doOnDispose(() -> {
                                    Log.i(TAG, "invoke: doOnDispose - " + test.getName());
                                    test.setResult(TestResult.cancelled());
                                    test.setNotifyStopped(true);

                                })
                                .doOnComplete(() -> {
                                    Completable completable = Completable
                                            .fromAction(() -> {
                                                if (test.getResult() == null) {
                                                    // As in the single-test path, an existing result is
                                                    // kept here.
                                                    test.setResult(TestResult.succeed());
                                                }
                                            })
                                            .subscribeOn(PrioritizedSchedulers.computationMaxPriority())
                                            .andThen(updateTestStateToCompleted(test))
                                            .andThen(Completable.fromAction(() -> Log.i("DiskUsage", String.format(Locale.US, "Internal folder size, bytes %d",
                                                    FileUtils.sizeOfDirectory(context.getFilesDir())))));
                                    completable
                                            .doOnError(throwable -> {
                                                Log.e(TAG, throwable);
                                                updateTestStateToCompleted(test).blockingAwait();
                                            })
                                            .subscribe(
                                                    () -> { /*Do nothing*/ },
                                                    throwable -> Log.e(TAG, throwable.getMessage())
                                            );
                                });
                    }
                    return Observable.just(test);
                })
                .toList()
                .toObservable()
                .map(it -> testSession)
                .doOnError(testListener::onTestSessionFailed)
                .doOnComplete(() -> {
                    // After the list completes, this only waits 1 s under the five-minute timeout.
                    // doFinally then starts the session report and tells the listener of
                    // completion right away, even if the wait timed out. On error, the stream
                    // takes doOnError instead, so the listener gets onTestSessionFailed and not
                    // this completion callback.
                    Completable completable = Completable
                            .fromAction(() -> {
                            })
                            .subscribeOn(PrioritizedSchedulers.computationMaxPriority())
                            .andThen(Completable.complete().delay(1000, TimeUnit.MILLISECONDS));
                    completable.timeout(DO_ON_TEST_FINAL_TIMEOUT_MIN, TimeUnit.MINUTES, PrioritizedSchedulers.computationMaxPriority())
                            .doFinally(() -> {
                                reportManager
                                        .report(testSession)
                                        .doOnError(throwable -> Log.e(TAG, "Error : " + throwable.getMessage()))
                                        .subscribe(
                                                () -> { /*Do nothing*/ },
                                                throwable -> { /*Already logged*/ }
                                        );
                                Log.i(TAG, "invoke: doFinally - testSession: " + testSession.getTests());
                                testListener.onTestSessionComplete();
                            })
                            .subscribe(
                                    () -> { /*Do nothing*/ },
                                    throwable -> Log.e(TAG, String.valueOf(throwable.getMessage()))
                            );
                });
    }

    /**
     * Changes status only when the test is not yet completed, and completes the status subject
     * only when it exists and has not completed. A second call, such as the one from a doOnError
     * handler after the normal chain already ran, therefore leaves the same state and does not
     * signal completion twice.
     */
    private Completable updateTestStateToCompleted(Test test) {
        return Completable.fromAction(() -> {
            if (!test.getStatus().isCompleted()) {
                test.setStatus(Status.completed());
            }
            if (test.getStatusSubject() != null && !test.getStatusSubject().hasComplete()) {
                test.getStatusSubject().onComplete();
            }
        });
    }

    /**
     * Get the proper {@link TestExecutor} and start the test with it
     *
     * @see TestExecutor
     */
    public Observable<Test> executeTest(Test test, TestListener listener) {
        TestExecutor testExecutor = null;
        Config config = test.getConfig();
        // Without a configuration no executor is created, and null is returned instead of an
        // observable.
        if (config != null) {
            int logLevel = config.getLogLevel();
            long delayBefore = config.getDelayBefore();
            // The executor is stored in the provider under the test's primary id from this call
            // on, and doFinally removes it under the same id when the stream terminates or is
            // disposed.
            testExecutor = testExecutorProvider.createTestExecutor(config, test.getPrimaryId(), test.getName(), logLevel);
            // A null listener, as invokeForSession passes, leaves the executor's listener unset.
            if (testExecutor != null && listener != null) {
                testExecutor.setTestListener(listener);
            }
            return testExecutor
                    .start(test)
                    .subscribeOn(PrioritizedSchedulers.computationMaxPriority())
                    .doOnSubscribe(disposable -> {
                        Log.i(TAG, "executeTest: doOnSubscribe - " + test.getName());
                        // delaySubscription sits below this block, so it runs only after the
                        // configured delay. With delayBefore 3000, the recorded start date and the
                        // Test Date entry fall about 3 s after the subscription to executeTest.
                        ResultList resultList = new ResultList();
                        long testStartDate = Calendar.getInstance().getTimeInMillis();
                        test.setStartDate(testStartDate);
                        String formattedDate = DateUtils.getFormattedDate(TEST_DATE_PATTERN, testStartDate);
                        resultList.add(new Result(TEST_DATE).setValue(formattedDate));
                        resultList.add(new Result(TEST_ID).setValue(test.getTestId()));
                        test.getGeneralInfo().addAll(resultList, false);
                    })
                    .delaySubscription(delayBefore, TimeUnit.MILLISECONDS)
                    .doFinally(() -> testExecutorProvider.removeExecutorById(test.getPrimaryId()));
        }
        return null;
    }
}
