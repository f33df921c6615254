package com.elvevia.datumandroid.tasks.services;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvevia.datumandroid.configurationservers.TestSetServer;
import com.elvevia.datumandroid.global.DataModel;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * Test support: selects a test set of one task the way the app does after a download (the XML
 * made into a Bundle by TestSetServer), lets the caller start it, and runs the main looper until
 * the run ends, taking the task's results as the runner's own receiver adds them to the cycle.
 * Each run is awaited to its end: else the runner's threads (cycle file, upload, cleanup) broadcast,
 * through the LocalBroadcastManager that outlives the test, into the next test's runner.
 */
public final class RunnerTaskRun {

    private RunnerTaskRun() {
    }

    /** Selects a test set that runs the given Task element once. */
    public static void select(String taskElement) throws Exception {
        // repeat="1": the test set runs its task once.
        String xml = "<TaskList name=\"runner test\" repeat=\"1\">" + taskElement + "</TaskList>";
        DataModel.selectedTestSetBundle = TestSetServer.generateTestSet(xml.getBytes(StandardCharsets.UTF_8));
        // the test set's repeat, which the configure screen takes as the run's cycles when a test set loads
        DataModel.totalCycles = 1;
    }

    /** Runs start, then returns the results of the selected test set's task as the runner kept them, once the run has ended. */
    public static Bundle awaitResults(FragmentCompatibleTaskRunnerService runner, Runnable start, long timeoutMs) throws InterruptedException {
        return awaitResults(runner, start, () -> { }, timeoutMs);
    }

    /** As above; eachTurn runs on the main thread after each turn of its looper while the task runs. */
    public static Bundle awaitResults(FragmentCompatibleTaskRunnerService runner, Runnable start, Runnable eachTurn, long timeoutMs)
            throws InterruptedException {
        // The runner clears testCycleResults on a worker thread once the cycle file is written, so
        // they are taken right after the runner's own receiver has added the task's results.
        Bundle[] taken = new Bundle[1];
        BroadcastReceiver taker = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only a non-empty list is taken. A later broadcast that finds the list cleared
                // leaves the Bundle already taken as it was.
                if (runner.testCycleResults != null && !runner.testCycleResults.isEmpty()) {
                    taken[0] = runner.testCycleResults.get(0);
                }
            }
        };
        // Registered before start, so even the first task-complete broadcast is seen.
        LocalBroadcastManager.getInstance(runner).registerReceiver(taker, new IntentFilter(FragmentCompatibleTaskRunnerService.ACTION_NOTIFY_TASK_COMPLETE));
        try {
            awaitBroadcast(runner, FragmentCompatibleTaskRunnerService.ACTION_COMPLETED_TESTING, () -> { }, start, eachTurn, timeoutMs);
        } finally {
            // Unregistered in finally, so a failed wait leaves no receiver in the manager that
            // outlives the test.
            LocalBroadcastManager.getInstance(runner).unregisterReceiver(taker);
        }
        assertNotNull("the task left no results", taken[0]);
        return taken[0];
    }

    /** Runs start, then waits until the runner reports the whole run completed. */
    public static void awaitRunEnd(FragmentCompatibleTaskRunnerService runner, Runnable start, long timeoutMs) throws InterruptedException {
        awaitBroadcast(runner, FragmentCompatibleTaskRunnerService.ACTION_COMPLETED_TESTING, () -> { }, start, () -> { }, timeoutMs);
    }

    private static void awaitBroadcast(FragmentCompatibleTaskRunnerService runner, String action, Runnable onReceive, Runnable start,
            Runnable eachTurn, long timeoutMs) throws InterruptedException {
        // Local broadcasts are delivered while the main looper idles, on the test thread itself. A
        // plain array slot is enough for the receiver to signal the loop.
        boolean[] received = new boolean[1];
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceive.run();
                received[0] = true;
            }
        };
        // Registered before start, so a run that ends at once still has its broadcast caught.
        LocalBroadcastManager.getInstance(runner).registerReceiver(receiver, new IntentFilter(action));
        start.run();
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!received[0] && System.currentTimeMillis() < deadline) {
            // idleFor moves the looper's clock 20 ms and delivers what is due. The real sleep
            // below gives the runner's worker threads time. One pass takes about 40 ms, and the
            // deadline counts wall-clock time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            eachTurn.run();
            Thread.sleep(20);
        }
        LocalBroadcastManager.getInstance(runner).unregisterReceiver(receiver);
        assertTrue("no " + action, received[0]);
    }
}
