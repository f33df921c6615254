package com.elvevia.datumandroid.tasks.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.elvevia.datumandroid.configurationservers.TestSetServer;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.tasks.result.BaseTaskResult;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.stubs.mediaserver.MediaServer;

import java.io.Serializable;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The runner service runs a one-task test set the way the app does after a download: the test-set
 * XML made into a Bundle by TestSetServer, the start broadcast, then the runner's own steps
 * (createCurrentTask, media-server lookup, task run, task-complete broadcast) against the local
 * media server on MEDIA_SERVER_HOST.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentCompatibleTaskRunnerServiceTest {

    private static final String MEDIA_SERVER_HOST = "127.0.0.4";

    private MediaServer mediaServer;
    private FragmentCompatibleTaskRunnerService runner;

    @Before
    public void startMediaServer() throws Exception {
        mediaServer = new MediaServer(InetAddress.getByName(MEDIA_SERVER_HOST), "3.4.3.1").start(0, MediaServer.ECHO_PORT, 0);
    }

    @After
    public void stopMediaServer() {
        mediaServer.close();
    }

    @Test
    public void waitTaskWaitsItsTarget() throws Exception {
        long start = System.nanoTime();
        Bundle results = runTask("type=\"WAIT\" target=\"1500\"");
        assertTrue(System.nanoTime() - start >= 1_500_000_000L);
        assertEquals("WAIT", results.getString(Task.BookKeepingDataElement.Type.name()));
        assertEquals("1", results.getString(Task.BookKeepingDataElement.Pass.name()));
    }

    @Test
    public void udpPingGetsEchoesFromTheMediaServer() throws Exception {
        Serializable udp = pingType("PING_UDP");
        Bundle results = runTask("type=\"PING\" remotepath=\"" + MEDIA_SERVER_HOST + "\" repeats=\"5\" packetSizeBytes=\"100\""
                + " timeout=\"1000\" target=\"500\"", task -> task.putSerializable(FragmentCompatibleTaskRunnerService.EXTRA_PING_TYPE, udp));
        assertEquals("PING", results.getString(Task.BookKeepingDataElement.Type.name()));
        assertEquals("1", results.getString(Task.BookKeepingDataElement.Pass.name()));
        assertEquals("5", results.getString(Task.SummaryDataElement.PacketsSent.name()));
        assertEquals("5", results.getString(Task.SummaryDataElement.PacketsReceived.name()));
        assertEquals(5, results.getStringArray("Individual_Rtt").length);
        double mean = Double.parseDouble(results.getString(Task.SummaryDataElement.MeanRTT.name()));
        assertTrue(mean > 0 && mean < 500);
        assertTrue(Double.parseDouble(results.getString(Task.SummaryDataElement.MinimumRTT.name())) <= mean);
    }

    /** The runner's private PingType constant of the given name. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Serializable pingType(String name) throws Exception {
        return Enum.valueOf((Class<Enum>) Class.forName(FragmentCompatibleTaskRunnerService.class.getName() + "$PingType"), name);
    }

    /** Runs a test set of the one task given by its attributes; returns the task's results. */
    private Bundle runTask(String taskAttributes) throws Exception {
        return runTask(taskAttributes, task -> { });
    }

    /** As above; addToTask may add to the task's parsed parameters before the start broadcast. */
    private Bundle runTask(String taskAttributes, Consumer<Bundle> addToTask) throws Exception {
        String xml = "<TaskList name=\"runner test\" repeat=\"1\"><Task taskId=\"1\" name=\"task\" " + taskAttributes + "/></TaskList>";
        DataModel.selectedTestSetBundle = TestSetServer.generateTestSet(xml.getBytes(StandardCharsets.UTF_8));
        addToTask.accept((Bundle) DataModel.selectedTestSetBundle.getParcelableArray("extra_task_list_task_parameters")[0]);
        runner = Robolectric.buildService(FragmentCompatibleTaskRunnerService.class).create().get();
        InternalCommunication.broadcastStartTest(RuntimeEnvironment.getApplication(), null, null);
        long deadline = System.currentTimeMillis() + 60_000;
        while ((runner.testCycleResults == null || runner.testCycleResults.isEmpty()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertNotNull("the task did not complete", runner.testCycleResults);
        return runner.testCycleResults.get(0);
    }
}
