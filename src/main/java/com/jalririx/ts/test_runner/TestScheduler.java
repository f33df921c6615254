/*
 * Turns a template test into run copies: scheduleTest subscribes to a timer, stamps the template's
 * scheduled time, resets its repeat-count setting and publishes a fresh copy on the add subject
 * for each tick. When the timer completes, fails or is disposed, the template goes out on the
 * remove subject and its handle is dropped from the map keyed by test id. stopScheduled and
 * stopAllScheduled cancel timers through that map.
 */
package com.jalririx.ts.test_runner;

import com.jalririx.ts.core.model.Configuration;
import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.model.Parameter;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TestScheduler {
    private final PublishSubject<Test> addScheduledTestSubject = PublishSubject.create();
    private final PublishSubject<Test> removeScheduledTestSubject = PublishSubject.create();
    /**
     * Keyed by test id, so scheduling a second test with the same id overwrites the handle to the
     * first subscription.
     */
    private final Map<String, Disposable> scheduledDisposables = new HashMap<>();

    @Inject
    TestScheduler() {
    }

    public void scheduleTest(Test test, TimeUnit tu) {
        // doOnSubscribe stamps the time before any tick, and doFinally runs on completion, error
        // or disposal alike.
        Disposable d = scheduleFixedCount(0, 0, tu)
                .doOnSubscribe(disposable -> setupScheduledExecutionTime(test, 0))
                .doFinally(() -> {
                    removeScheduledTestSubject.onNext(test);
                    stopScheduled(test.getTestId());
                })
                .subscribe(tick -> {
                    setupScheduledExecutionTime(test, 0);
                    setupRepeatCount(test.getParameters());
                    // Each tick publishes a separate copy, so the template itself stays reusable
                    // for later ticks.
                    Test t = new Test(test);
                    addScheduledTestSubject.onNext(t);
                });
        scheduledDisposables.put(test.getTestId(), d);
    }

    private Observable<Long> scheduleInfinityCount(long initialDelay, TimeUnit unit) {
        return Observable.interval(initialDelay, unit);
    }

    private Observable<Long> scheduleFixedCount(long repeat, long delay, TimeUnit unit) {
        // Emits repeat values 0 to repeat minus 1, the first after delay and the rest every delay.
        return Observable.intervalRange(0, repeat, delay, delay, unit);
    }

    private void setupScheduledExecutionTime(Test test, long delay) {
        // Wall-clock milliseconds plus the delay; with a delay of 0 this is simply the current
        // time.
        long scheduledTime = System.currentTimeMillis() + delay;
        test.setScheduledExecutionAt(scheduledTime);
    }

    private Parameter setupRepeatCount(Parameter parameter) {
        // Sets REPEAT_COUNT to "0" only when that setting exists and already has a value; the
        // parameter is changed in place and also returned.
        Configuration config = parameter.findConfigurationBy(ConfigurationKey.REPEAT_COUNT);

        if (config != null) {
            if (config.getValue() != null) {
                config.setValue(String.valueOf(0));
            }
        }

        return parameter;
    }

    public void stopScheduled(String testId) {
        // Disposing runs the subscription's doFinally, so the template is also published on the
        // remove subject.
        Utils.dispose(scheduledDisposables.get(testId));
        scheduledDisposables.remove(testId);
    }

    public void stopAllScheduled() {
        // iterate over a copy, stopScheduled removes entries from the map
        for (Map.Entry<String, Disposable> entry : new HashMap<>(scheduledDisposables).entrySet()) {
            stopScheduled(entry.getKey());
        }
    }

    public PublishSubject<Test> getAddScheduledTestSubject() {
        // Publishes one run copy per timer tick.
        return addScheduledTestSubject;
    }

    public PublishSubject<Test> getRemoveScheduledTestSubject() {
        // Publishes the template once its timer ends or is stopped.
        return removeScheduledTestSubject;
    }

}
