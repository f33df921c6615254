package com.jalririx.ping_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import com.jalririx.umx.task.StartupCtx;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The ping executor as the task runner creates and starts it, against 127.0.0.1, through the
 * native umx-ping-lib.
 */
@RunWith(RobolectricTestRunner.class)
public class PingTestExecutorTest {

    private PingTestExecutor run(String host, String interval) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bundle params = new Bundle();
        params.putString("type", "PING_ICMP");
        params.putString("taskId", "1");
        params.putString("_initiator_", "UDS");
        params.putString("remotepath", host);
        params.putString("ipVersion", "IPv4");
        params.putString("repeats", "3");
        params.putString("timeout", "1000");
        params.putString("packetSizeBytes", "56");
        params.putString("interval", interval);

        PingTestExecutor executor = new PingTestExecutor(context, 0);
        executor.setupConfigurations(params);
        InetAddress address = InetAddress.getByName(host);
        executor.setMediaServer(host, address.getHostAddress(), address, null, true);

        AtomicBoolean finished = new AtomicBoolean();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                finished.set(true);
            }
        }, new IntentFilter("!3_action_notify_task_complete"));

        executor.onUmxTaskStarting(new StartupCtx());
        executor.startTesting();
        long deadline = System.currentTimeMillis() + 30_000;
        while (!finished.get() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("task did not report completion", finished.get());
        return executor;
    }

    @Test
    public void pingsLoopbackOneAtATime() throws Exception {
        PingTestExecutor executor = run("127.0.0.1", "-1");
        PingTaskResult result = (PingTaskResult) executor.getTaskResult();
        assertFalse(result.getAbortedReason(), result.isAborted());
        assertEquals(3, result.getPingsReceived());
    }

    @Test
    public void pingsLoopbackWithInterval() throws Exception {
        PingTestExecutor executor = run("127.0.0.1", "200");
        assertEquals(3, ((PingTaskResult) executor.getTaskResult()).getPingsReceived());
    }
}
