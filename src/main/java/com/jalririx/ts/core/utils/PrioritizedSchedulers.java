/*
 * Exposes one shared RxJava computation scheduler whose threads run at Thread.MAX_PRIORITY, for
 * work that should outrank the standard pools.
 */
package com.jalririx.ts.core.utils;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.ThreadFactory;

/**
 * Prioritized Rx Schedulers.
 */
public class PrioritizedSchedulers {
    /**
     * Threads get the "PrioritizedComputation" name prefix and the maximum priority; true marks
     * them as non-blocking threads.
     */
    private static ThreadFactory maxPriorityThreadFactory = new RxThreadFactory("PrioritizedComputation", Thread.MAX_PRIORITY, true);

    /**
     * Created once when the class loads, so every caller shares the same worker pool.
     */
    private static Scheduler MAX_PRIORITY_COMPUTATION =
            RxJavaPlugins.createComputationScheduler(maxPriorityThreadFactory);

    public static Scheduler computationMaxPriority() {
        return MAX_PRIORITY_COMPUTATION;
    }
}
