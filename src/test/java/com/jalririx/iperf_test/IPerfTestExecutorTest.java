package com.jalririx.iperf_test;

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

import com.jalririx.umx.task.StartupCtx;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The iPerf executor as the task runner creates and starts it, running iperf3 (as the app's
 * libiperf3.so) against a local "iperf3 -s" on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class IPerfTestExecutorTest {

    private Process server;
    private int port;

    @Before
    public void startServer() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new ProcessBuilder("iperf3", "-s", "--forceflush", "-B", "127.0.0.1", "-p", String.valueOf(port))
                .redirectErrorStream(true).start();
        BufferedReader output = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String line;
        while ((line = output.readLine()) != null && !line.contains("Server listening")) {
        }
    }

    @After
    public void stopServer() throws Exception {
        server.destroy();
        server.waitFor(5, TimeUnit.SECONDS);
    }

    @Test
    public void measuresTcpUplink() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Where Android installs the app's native libraries (libiperf3.so among them).
        context.getApplicationInfo().nativeLibraryDir = System.getProperty("java.library.path");

        Bundle params = new Bundle();
        params.putString("type", "IPERF_TEST");
        params.putString("taskId", "1");
        params.putString("_initiator_", "UDS");
        params.putString("mode", "client");
        params.putString("protocol", "tcp");
        params.putString("serverIp", "127.0.0.1");
        params.putString("serverPort", String.valueOf(port));
        params.putString("testDuration", "2");
        params.putString("clientStream", "1");

        IPerfTestExecutor executor = new IPerfTestExecutor(context, 0);
        executor.setupConfigurations(params);

        AtomicBoolean finished = new AtomicBoolean();
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                finished.set(true);
            }
        }, new IntentFilter("!3_action_notify_task_complete"));

        executor.onUmxTaskStarting(new StartupCtx());
        executor.startTesting();
        long deadline = System.currentTimeMillis() + 40_000;
        while (!finished.get() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("task did not report completion", finished.get());

        IPerfTaskResult result = (IPerfTaskResult) executor.getTaskResult();
        assertFalse(result.getAbortedReason(), result.isAborted());
        assertTrue("no bytes measured", result.isPass());
        assertTrue(result.getMeasured() > 0);
    }
}
