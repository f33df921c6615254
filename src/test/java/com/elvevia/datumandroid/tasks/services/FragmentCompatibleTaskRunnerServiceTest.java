package com.elvevia.datumandroid.tasks.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;

import com.elvevia.datum.udp.model.data.TestResult;
import com.elvevia.datumandroid.configurationservers.TestSetServer;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.tasks.config.FtpSimTaskConfig;
import com.elvevia.datumandroid.tasks.result.GeneralTaskResult;
import com.elvevia.datumandroid.tasks.result.ResultDetail;
import com.elvevia.datumandroid.tasks.tasklogic.PingHttpTask;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.stubs.mediaserver.MediaServer;

import java.io.IOException;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The runner service runs a one-task test set the way the app does after a download: the test-set
 * XML made into a Bundle by TestSetServer, the start broadcast, then the runner's own steps
 * (createCurrentTask, media-server lookup, task run, task-complete broadcast) against the local
 * media server on MEDIA_SERVER_HOST.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentCompatibleTaskRunnerServiceTest {

    private static final String MEDIA_SERVER_HOST = "127.0.0.1";

    private MediaServer mediaServer;
    private ServiceController<FragmentCompatibleTaskRunnerService> runnerController;

    @Before
    public void startMediaServer() throws Exception {
        mediaServer = new MediaServer(InetAddress.getByName(MEDIA_SERVER_HOST), "3.4.3.1").start(0, MediaServer.ECHO_PORT, 0);
    }

    @After
    public void stopMediaServer() {
        // the runner's receiver leaves the broadcast manager, which outlives the test
        if (runnerController != null) {
            runnerController.destroy();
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
    public void httpDownloadTaskDownloadsItsBytes() throws Exception {
        assertHttpTransfer(runTask("type=\"HTTP_DOWNLOAD\" remotepath=\"" + webUrl() + "/download?size=300000\" "
                + "downloadBytes=\"300000\" target=\"1\" timeout=\"20000\""), "HTTP_DOWNLOAD",
                Task.SummaryDataElement.DownstreamTransferredBytes, Task.SummaryDataElement.DownstreamMeanThroughput);
    }

    @Test
    public void httpDownloadTaskEndsWhenTheServerClosesEarly() throws Exception {
        long start = System.nanoTime();
        Bundle results = runTask("type=\"HTTP_DOWNLOAD\" remotepath=\"" + webUrl() + "/download?size=100000\" "
                + "downloadBytes=\"300000\" target=\"1\" timeout=\"20000\"");
        // the server's early close ends the task as a failed read, long before its 20 s timeout
        assertTrue(System.nanoTime() - start < 10_000_000_000L);
        assertEquals("100000", results.getString(Task.SummaryDataElement.DownstreamTransferredBytes.name()));
        assertEquals("1", results.getString(Task.BookKeepingDataElement.Aborted.name()));
        assertTrue(results.getString(Task.BookKeepingDataElement.ResultMessage.name()).contains("closed before all data"));
    }

    @Test
    public void httpUploadTaskUploadsItsBytes() throws Exception {
        assertHttpTransfer(runTask("type=\"HTTP_UPLOAD\" remotepath=\"" + webUrl() + "/upload\" "
                + "uploadBytes=\"300000\" target=\"1\" timeout=\"20000\""), "HTTP_UPLOAD",
                Task.SummaryDataElement.UpstreamTransferredBytes, Task.SummaryDataElement.UpstreamMeanThroughput);
    }

    /** The HTTP tasks report in the results Bundle itself: all 300000 bytes moved, at a measured throughput. */
    private void assertHttpTransfer(Bundle results, String type, Task.SummaryDataElement bytes, Task.SummaryDataElement throughput) {
        assertEquals(type, results.getString(Task.BookKeepingDataElement.Type.name()));
        assertEquals("300000", results.getString(bytes.name()));
        assertTrue(Double.parseDouble(results.getString(throughput.name())) > 1);
        assertEquals("0", results.getString(Task.BookKeepingDataElement.ResultCode.name()));
        assertEquals("1", results.getString(Task.BookKeepingDataElement.Pass.name()));
    }

    private String webUrl() {
        return "http://" + MEDIA_SERVER_HOST + ":" + mediaServer.getWebPort();
    }

    /** A simultaneous FTP task's byte counts, as the test set gives them, reach its download and upload configs. */
    @Test
    public void ftpSimTaskConfigGetsItsByteCounts() {
        Bundle parameters = new Bundle();
        parameters.putString("type", "FTP_SIM_DU");
        parameters.putString("downloadTarget", "1");
        parameters.putString("downloadBytes", "300000");
        parameters.putString("uploadBytes", "200000");
        FtpSimTaskConfig config = new FtpSimTaskConfig();
        config.importFrom(parameters);
        assertEquals(1, config.getDownloadConfig().getTaskTarget());
        assertEquals(300000, config.getDownloadConfig().getTotalBytes());
        assertEquals(200000, config.getUploadConfig().getTotalBytes());
    }

    /** The overview of a simultaneous HTTP bandwidth result shows each direction's bandwidth score. */
    @Test
    public void simultaneousHttpBandwidthOverviewShowsBothScores() {
        Bundle results = new Bundle();
        results.putString("Type", "BANDWIDTH_SIMULTANEOUS_HTTP");
        results.putString("uplink" + Task.SummaryDataElement.BandwidthScore.name(), "1.5");
        results.putString("downlink" + Task.SummaryDataElement.BandwidthScore.name(), "2.5");
        results.putString("downlink" + Task.BookKeepingDataElement.Measured.name(), "9.9");
        GeneralTaskResult overview = new GeneralTaskResult();
        overview.setResultBundle(results);
        overview.setFormatUplink("UL %s");
        overview.setFormatDownlink("DL %s");
        List<ResultDetail> rows = overview.getDisplayableResultOverview();
        assertEquals("1.5", rows.get(0).getValue());
        assertEquals("2.5", rows.get(2).getValue());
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
     * A UDP download asking for a latency slice: the request is answered with the active network,
     * and once the task has ended the request is released, so no callback of it stays registered.
     */
    @Test
    public void udpDownloadReleasesItsNetworkSliceRequest() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        List<ConnectivityManager.NetworkCallback> answered = new ArrayList<>();
        Bundle results = runTask(udpTask("UDP_DOWNLOAD") + " networkSlicing=\"Latency\"", task -> { }, () -> {
            for (ConnectivityManager.NetworkCallback request : sliceRequests(connectivity)) {
                if (!answered.contains(request)) {
                    answered.add(request);
                    request.onAvailable(connectivity.getActiveNetwork());
                }
            }
        });
        assertEquals(1, answered.size());
        assertEquals("1", results.getString(Task.SummaryDataElement.networkSlicing.name()));
        assertEquals(0, sliceRequests(connectivity).size());
    }

    /** The network callbacks registered by the slice requests. */
    private static List<ConnectivityManager.NetworkCallback> sliceRequests(ConnectivityManager connectivity) {
        List<ConnectivityManager.NetworkCallback> requests = new ArrayList<>();
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()
                .toArray(new ConnectivityManager.NetworkCallback[0])) {
            if (callback.getClass().getName().startsWith("com.jalririx.umx.metrics.UmxConnectivityManager$")) {
                requests.add(callback);
            }
        }
        return requests;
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

    @Test
    public void udpDownlinkBandwidthReceivesTheServersStreams() throws Exception {
        // Robolectric's android.system.Os has no kernel behind it (uname() gives null, no socket
        // calls), so the task runs as on Android 11: DatagramSocket streams rather than UDP GRO.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.R);
        Bundle results;
        try {
            results = runTask("type=\"BANDWIDTH_DOWNLINK_UDP\" remotepath=\"" + MEDIA_SERVER_HOST + "\" serverPort=\""
                    + mediaServer.getControlPort() + "\" streamCount=\"2\" warmUpPeriod=\"0\" packetSizeBytes=\"1000\""
                    + " packetInterval=\"10\" repeats=\"200\" maxSegmentSize=\"1400\" timeout=\"2000\" target=\"100\"");
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals("BANDWIDTH_DOWNLINK_UDP", results.getString(Task.BookKeepingDataElement.Type.name()));
        assertEquals("0", results.getString(Task.BookKeepingDataElement.ResultCode.name()));
        assertEquals("1", results.getString(Task.BookKeepingDataElement.Pass.name()));
        for (String stream : new String[]{"Stream0", "Stream1"}) {
            TestResult streamResult = results.getParcelable(stream);
            assertTrue(streamResult.getPacketsReceived() > 100);
            assertTrue(streamResult.getTotalBytes() > 100_000);
        }
        long packets = Long.parseLong(results.getString(Task.SummaryDataElement.PacketsReceived.name()));
        assertTrue(packets > 200 && packets <= 400);
        assertEquals("0", results.getString(Task.SummaryDataElement.PacketsTimedOut.name()));
        assertTrue(Long.parseLong(results.getString(Task.SummaryDataElement.TotalBytes.name())) > 200_000);
        assertTrue(Double.parseDouble(results.getString(Task.SummaryDataElement.MeanThroughput.name())) > 100);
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

    /**
     * An HTTP ping of a server that answers within 30 ms (on port 80, the task's fixed port)
     * reports the mean of the requests after the two warm-up ones, not the no-sample default 1.0E7.
     */
    @Test
    public void httpPingReportsTheMeanOfAFastServer() throws Exception {
        try (ServerSocket server = new ServerSocket(80, 1, InetAddress.getByName(MEDIA_SERVER_HOST))) {
            new Thread(() -> {
                try (Socket client = server.accept()) {
                    byte[] request = new byte[8192];
                    while (client.getInputStream().read(request) > 0) {
                        client.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    }
                } catch (IOException ignored) {
                }
            }).start();
            Bundle parameters = new Bundle();
            parameters.putString("url", MEDIA_SERVER_HOST);
            parameters.putString("repeats", "5");
            new PingHttpTask(parameters).startTesting();
            // the task puts "rtt" when its requests are done, or "-1" at its own 10 s timeout
            for (long end = System.nanoTime() + 15_000_000_000L; parameters.getString("rtt") == null && System.nanoTime() < end; ) {
                Thread.sleep(10);
            }
            double rtt = Double.parseDouble(parameters.getString("rtt"));
            assertTrue("rtt " + rtt, rtt > 0 && rtt < 1000);
        }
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
        return runTask(taskAttributes, addToTask, () -> { });
    }

    /** As above; eachTurn runs on the main thread after each turn of its looper while the task runs. */
    private Bundle runTask(String taskAttributes, Consumer<Bundle> addToTask, Runnable eachTurn) throws Exception {
        String xml = "<TaskList name=\"runner test\" repeat=\"1\"><Task taskId=\"1\" name=\"task\" " + taskAttributes + "/></TaskList>";
        DataModel.selectedTestSetBundle = TestSetServer.generateTestSet(xml.getBytes(StandardCharsets.UTF_8));
        addToTask.accept((Bundle) DataModel.selectedTestSetBundle.getParcelableArray("extra_task_list_task_parameters")[0]);
        runnerController = Robolectric.buildService(FragmentCompatibleTaskRunnerService.class).create();
        return RunnerTaskRun.awaitResults(runnerController.get(),
                () -> InternalCommunication.broadcastStartTest(RuntimeEnvironment.getApplication(), null, null), eachTurn, 60_000);
    }
}
