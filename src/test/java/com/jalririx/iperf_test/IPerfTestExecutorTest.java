/*
 * Starts a real iperf3 server process on a free loopback port before each test and reads its
 * output until it reports that it is listening. The test then runs IPerfTestExecutor as a
 * one-stream TCP client for 2 s against that server. It checks the measured value, how it relates
 * to the exported receiver bitrate, and the unit of the overview row. The server process is
 * destroyed after each test.
 */
package com.jalririx.iperf_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.elvevia.datumandroid.tasks.result.ResultDetail;
import com.elvevia.datumandroid.testsupport.MtaExecutorRun;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;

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
        // Opening and closing a socket on port 0 yields a free port number for iperf3 to bind.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // --forceflush makes iperf3 write each line at once, so the "Server listening" line
        // reaches this reader without delay. stderr is merged in so both streams are read
        // together.
        server = new ProcessBuilder("iperf3", "-s", "--forceflush", "-B", "127.0.0.1", "-p", String.valueOf(port))
                .redirectErrorStream(true).start();
        BufferedReader output = new BufferedReader(new InputStreamReader(server.getInputStream()));
        String line;
        // Blocks until the listening line appears or the output ends. The test only starts the
        // client after one of these.
        while ((line = output.readLine()) != null && !line.contains("Server listening")) {
        }
    }

    @After
    public void stopServer() throws Exception {
        server.destroy();
        // Waits at most 5 s for the process to exit, so the next test's server does not meet this
        // one still running.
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
        // Runs for 2 s with one client stream, which keeps the run well inside the 40 s wait
        // below.
        params.putString("testDuration", "2");
        params.putString("clientStream", "1");

        IPerfTestExecutor executor = new IPerfTestExecutor(context, 0);
        executor.setupConfigurations(params);

        MtaExecutorRun.startAndAwaitCompletion(context, executor, 40_000);

        IPerfTaskResult result = (IPerfTaskResult) executor.getTaskResult();
        assertFalse(result.getAbortedReason(), result.isAborted());
        assertTrue("no bytes measured", result.isPass());
        assertTrue(result.getMeasured() > 0);
        IPerfResult exported = new IPerfResult();
        result.export2(exported);
        // the receiver's bitrate in bits/s over 1000 is the measured value's unit, Kbps
        assertEquals(exported.getRecvBitrate() / 1000.0, result.getMeasured(), 1.0);
        // the overview row shows that throughput, not a latency in ms
        ResultDetail overview = result.getDisplayableResultOverview().get(0);
        // The first overview row is the one named Measured.
        assertEquals("Measured", overview.getName());
        assertTrue(overview.getUnit(), overview.getUnit().endsWith("bps"));
    }
}
