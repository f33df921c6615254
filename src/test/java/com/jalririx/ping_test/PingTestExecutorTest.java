package com.jalririx.ping_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.elvevia.datumandroid.testsupport.MtaExecutorRun;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;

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

    /**
     * Three repeats, matching the three replies the tests expect. The two tests differ only in the
     * interval string.
     */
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
        // An IP literal is parsed without a DNS lookup.
        InetAddress address = InetAddress.getByName(host);
        executor.setMediaServer(host, address.getHostAddress(), address, null, true);

        // The helper waits up to 30 s for the task's completion broadcast.
        MtaExecutorRun.startAndAwaitCompletion(context, executor, 30_000);
        return executor;
    }

    @Test
    public void pingsLoopbackOneAtATime() throws Exception {
        PingTestExecutor executor = run("127.0.0.1", "-1");
        PingTaskResult result = (PingTaskResult) executor.getTaskResult();
        assertFalse(result.getAbortedReason(), result.isAborted());
        // All 3 echoes must come back from loopback, none lost.
        assertEquals(3, result.getPingsReceived());
    }

    @Test
    public void pingsLoopbackWithInterval() throws Exception {
        PingTestExecutor executor = run("127.0.0.1", "200");
        assertEquals(3, ((PingTaskResult) executor.getTaskResult()).getPingsReceived());
    }
}
