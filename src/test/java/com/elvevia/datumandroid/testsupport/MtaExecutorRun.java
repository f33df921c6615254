package com.elvevia.datumandroid.testsupport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.jalririx.umx.task.MtaTestExecutor;
import com.jalririx.umx.task.StartupCtx;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Test support: starts an executor as the runner service does and runs the main looper until the
 * executor broadcasts that its task is complete.
 */
public final class MtaExecutorRun {

    private MtaExecutorRun() {
    }

    /**
     * Registers the receiver before the task starts, so a completion broadcast sent while the task
     * is starting still counts.
     */
    public static void startAndAwaitCompletion(Context context, MtaTestExecutor executor, long timeoutMs) throws InterruptedException {
        AtomicBoolean finished = new AtomicBoolean();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                finished.set(true);
            }
        }, new IntentFilter(FragmentCompatibleTaskRunnerService.ACTION_NOTIFY_TASK_COMPLETE));

        // Starts the executor in this order, onUmxTaskStarting before startTesting, as the runner
        // service starts it.
        executor.onUmxTaskStarting(new StartupCtx());
        executor.startTesting();
        long deadline = System.currentTimeMillis() + timeoutMs;
        // LocalBroadcastManager delivers on the main looper, so the looper is idled each turn; the
        // sleep gives the executor's own threads real time.
        while (!finished.get() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Fails when the deadline passes with no completion broadcast.
        assertTrue("task did not report completion", finished.get());
    }
}
