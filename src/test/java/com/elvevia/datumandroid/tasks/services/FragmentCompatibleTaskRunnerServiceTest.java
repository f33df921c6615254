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

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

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
 * media server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentCompatibleTaskRunnerServiceTest {

    private static final String MEDIA_SERVER_HOST = "127.0.0.3";

    private MediaServer mediaServer;
    private FragmentCompatibleTaskRunnerService runner;

    @Before
    public void startMediaServer() throws Exception {
        mediaServer = new MediaServer(InetAddress.getByName(MEDIA_SERVER_HOST), "3.4.3.1").start(0, MediaServer.ECHO_PORT, 0);
    }

    @After
    public void stopMediaServer() {
        // the broadcast manager outlives the test: the runner must stop listening to it
        if (runner != null) {
            runner.onDestroy();
        }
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
    public void udpDownloadTaskReceivesTheServersStream() throws Exception {
        assertUdpStream(runTask(udpTask("UDP_DOWNLOAD")), "UDP_DOWNLOAD", Task.SummaryDataElement.DownstreamTransferredBytes,
                Task.SummaryDataElement.DownstreamMeanThroughput);
    }

    @Test
    public void udpUploadTaskStreamsToTheServer() throws Exception {
        assertUdpStream(runTask(udpTask("UDP_UPLOAD")), "UDP_UPLOAD", Task.SummaryDataElement.UpstreamTransferredBytes,
                Task.SummaryDataElement.UpstreamMeanThroughput);
    }

    /**
     * 50 packets of 100 bytes (118 with the header) every 20 ms, target 10 kbps; the server's
     * /version (3.4.3.1) makes the task run in latency mode (start, stop and results as JSON on
     * HTTP :8888), with the clock sync on the control port.
     */
    private String udpTask(String type) {
        return "type=\"" + type + "\" target=\"10\" remotepath=\"" + MEDIA_SERVER_HOST + "\" serverPort=\""
                + mediaServer.getControlPort() + "\" timeout=\"5000\" repeats=\"50\" packetSizeBytes=\"100\" packetInterval=\"20\"";
    }

    /**
     * The UDP tasks report in the results Bundle itself (no result object): all 50 packets and
     * their bytes, a throughput near 5900 bytes a second (47.2 kbps) and a jitter below the
     * interval, measured by the receiving side.
     */
    private void assertUdpStream(Bundle results, String type, Task.SummaryDataElement bytes, Task.SummaryDataElement throughput) {
        assertEquals(type, results.getString(Task.BookKeepingDataElement.Type.name()));
        assertEquals(1, results.getInt(Task.BookKeepingDataElement.Ver.name()));
        assertEquals("50", results.getString(Task.SummaryDataElement.PacketsReceived.name()));
        assertEquals("0", results.getString(Task.SummaryDataElement.PacketsLost.name()));
        assertEquals("5900", results.getString(bytes.name()));
        double kbps = Double.parseDouble(results.getString(throughput.name()));
        assertTrue("throughput " + kbps, kbps > 35 && kbps < 60);
        double jitter = Double.parseDouble(results.getString(Task.SummaryDataElement.Jitter.name()));
        assertTrue("jitter " + jitter, jitter >= 0 && jitter < 20);
        assertEquals("0", results.getString(Task.BookKeepingDataElement.Aborted.name()));
        assertEquals("1", results.getString(Task.BookKeepingDataElement.Pass.name()));
    }

    /** Runs a test set of the one task given by its attributes; returns the task's results. */
    private Bundle runTask(String taskAttributes) throws Exception {
        String xml = "<TaskList name=\"runner test\" repeat=\"1\"><Task taskId=\"1\" name=\"task\" " + taskAttributes + "/></TaskList>";
        DataModel.selectedTestSetBundle = TestSetServer.generateTestSet(xml.getBytes(StandardCharsets.UTF_8));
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
