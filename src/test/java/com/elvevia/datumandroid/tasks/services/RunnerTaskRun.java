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
 * the runner's own receiver has added the task's results to the cycle, or until the run ends.
 */
final class RunnerTaskRun {

    private RunnerTaskRun() {
    }

    /** Selects a test set that runs the given Task element once. */
    static void select(String taskElement) throws Exception {
        String xml = "<TaskList name=\"runner test\" repeat=\"1\">" + taskElement + "</TaskList>";
        DataModel.selectedTestSetBundle = TestSetServer.generateTestSet(xml.getBytes(StandardCharsets.UTF_8));
        // the test set's repeat, which the configure screen takes as the run's cycles when a test set loads
        DataModel.totalCycles = 1;
    }

    /** Runs start, then returns the results of the selected test set's task as the runner keeps them. */
    static Bundle awaitResults(FragmentCompatibleTaskRunnerService runner, Runnable start, long timeoutMs) throws InterruptedException {
        return awaitResults(runner, start, () -> { }, timeoutMs);
    }

    /** As above; eachTurn runs on the main thread after each turn of its looper while the task runs. */
    static Bundle awaitResults(FragmentCompatibleTaskRunnerService runner, Runnable start, Runnable eachTurn, long timeoutMs)
            throws InterruptedException {
        // The runner clears testCycleResults on a worker thread once the cycle file is written, so
        // they are taken right after the runner's own receiver has added the task's results.
        Bundle[] taken = new Bundle[1];
        awaitBroadcast(runner, FragmentCompatibleTaskRunnerService.ACTION_NOTIFY_TASK_COMPLETE, () -> {
            if (runner.testCycleResults != null && !runner.testCycleResults.isEmpty()) {
                taken[0] = runner.testCycleResults.get(0);
            }
        }, start, eachTurn, timeoutMs);
        assertNotNull("the task left no results", taken[0]);
        return taken[0];
    }

    /** Runs start, then waits until the runner reports the whole run completed. */
    static void awaitRunEnd(FragmentCompatibleTaskRunnerService runner, Runnable start, long timeoutMs) throws InterruptedException {
        awaitBroadcast(runner, FragmentCompatibleTaskRunnerService.ACTION_COMPLETED_TESTING, () -> { }, start, () -> { }, timeoutMs);
    }

    private static void awaitBroadcast(FragmentCompatibleTaskRunnerService runner, String action, Runnable onReceive, Runnable start,
            Runnable eachTurn, long timeoutMs) throws InterruptedException {
        boolean[] received = new boolean[1];
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onReceive.run();
                received[0] = true;
            }
        };
        LocalBroadcastManager.getInstance(runner).registerReceiver(receiver, new IntentFilter(action));
        start.run();
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!received[0] && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            eachTurn.run();
            Thread.sleep(20);
        }
        LocalBroadcastManager.getInstance(runner).unregisterReceiver(receiver);
        assertTrue("no " + action, received[0]);
    }
}
