package com.jalririx.traceroute_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import com.elvevia.datumandroid.testsupport.MtaExecutorRun;

import java.net.InetAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The traceroute executor as the task runner creates and starts it, to 127.0.0.1, through the
 * native umx-traceroute-lib.
 */
@RunWith(RobolectricTestRunner.class)
public class TraceRouteTestExecutorTest {

    @Test
    public void tracesLoopbackInOneHop() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Bundle params = new Bundle();
        params.putString("type", "TRACEROUTE");
        params.putString("taskId", "1");
        params.putString("_initiator_", "UDS");
        // Loopback answers at the first hop, so maxHops 5 is only a cap here.
        params.putString("remotepath", "127.0.0.1");
        params.putString("ipVersion", "IPv4");
        params.putString("maxHops", "5");
        params.putString("timeout", "2");

        TraceRouteTestExecutor executor = new TraceRouteTestExecutor(context, 0);
        executor.setupConfigurations(params);
        InetAddress address = InetAddress.getByName("127.0.0.1");
        executor.setMediaServer("127.0.0.1", address.getHostAddress(), address, null, true);

        // The helper waits up to 30 s for completion.
        MtaExecutorRun.startAndAwaitCompletion(context, executor, 30_000);

        TraceRouteTaskResult result = (TraceRouteTaskResult) executor.getTaskResult();
        // When the destination is not reached, the abort reason is shown as the failure message.
        assertTrue(result.getAbortedReason(), result.isReachedDestination());
        // Loopback is reached in exactly one hop.
        assertEquals(1, result.getNumberOfHops());
        assertTrue(result.isPass());
    }
}
