package com.elvevia.datumandroid.tasks.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.elvevia.datumandroid.configurationservers.TestSetServer;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UmxRuntime;
import com.elvevia.datumandroid.tasks.config.AppDownloadTaskConfig;
import com.elvevia.datumandroid.tasks.result.AppDownloadTaskResult;
import com.elvevia.datumandroid.tasks.tasklogic.AppDownloadTask;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.stubs.appstore.AppStoreStandIn;
import com.jaedongchicken.ytplayer.YoutubePlayerView;
import com.jalririx.ts.http_web_test.web_view.HttpWebBrowserViewWrapper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.webrtc.SurfaceViewRenderer;

/**
 * A GOOGLE_PLAYSTORE_APP_DOWNLOAD task run by the runner service as the app runs a downloaded test set (the
 * XML made into a Bundle by TestSetServer, then the start broadcast), against the store stand-in on this
 * machine, which the appstore.server setting points at.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadTaskTest {

    /**
     * The package id of a default config, the same app the task asks the store for.
     */
    private static final String APP = new AppDownloadTaskConfig().getAppPacketId();
    private static final int APP_SIZE = 700_000;
    private static final long FIRST_BYTE_DELAY_MS = 300;

    private AppStoreStandIn store;
    private ServiceController<FragmentCompatibleTaskRunnerService> runnerController;

    @After
    public void tearDown() {
        if (runnerController != null) {
            runnerController.destroy();
        }
        // The test with no store leaves store null.
        if (store != null) {
            store.close();
        }
        // System properties are JVM-wide; left set, the next test would reach this test's store.
        System.clearProperty(AppDownloadTask.STORE_SERVER_PROPERTY);
        // the sign-in's token, kept for the e-mail, would outlive the test
        UmxRuntime.getInstance().resetAllAuth();
    }

    @Test
    public void downloadsTheAppFromTheStoreMeasuringIt() throws Exception {
        store = new AppStoreStandIn(APP, APP_SIZE, FIRST_BYTE_DELAY_MS).start(InetAddress.getByName("127.0.0.1"));
        System.setProperty(AppDownloadTask.STORE_SERVER_PROPERTY, store.getUrl());

        AppDownloadTaskResult result = runTask("secret");

        assertEquals("0", result.getQualifiedResultCode());
        assertTrue(result.isPass());
        String[] summary = csvRow(result, "GOOGLE_PLAYSTORE_APP_DOWNLOAD_SUMMARY");
        double seconds = Double.parseDouble(summary[0]);
        assertEquals(String.valueOf(APP_SIZE), summary[1]);
        // throughput in kbps: the app's bits over the download's milliseconds
        double kbps = Double.parseDouble(summary[2]);
        // Worked example: 700,000 bytes is 5,600,000 bits. Over 2.0 s that is 5,600,000 / 2,000 ms
        // = 2,800 kbps, checked within 1%.
        assertEquals(APP_SIZE * 8.0 / (seconds * 1000), kbps, kbps * 0.01);
        // five connects to the store's port: mean, min and max RTT, result code 0
        double rtt = Double.parseDouble(summary[3]), minRtt = Double.parseDouble(summary[5]), maxRtt = Double.parseDouble(summary[6]);
        assertEquals(String.valueOf(AppDownloadTaskResult.PING_RC_OK), summary[4]);
        // The 1000 ms bound matches pingTimeout="1000" in the test set.
        assertTrue("rtt " + rtt, minRtt > 0 && minRtt <= rtt && rtt <= maxRtt && maxRtt < 1000);
        assertFalse(summary[7].isEmpty());
        // the store holds the first byte back FIRST_BYTE_DELAY_MS
        double ttfb = Double.parseDouble(csvRow(result, "GOOGLE_PLAYSTORE_APP_DOWNLOAD_TIME_TO_FIRST_BYTE")[0]);
        // Time to first byte is at least the store's hold-back and at most the whole download, in
        // ms.
        assertTrue("ttfb " + ttfb, ttfb >= FIRST_BYTE_DELAY_MS && ttfb <= seconds * 1000);
        // the sign-in's token is kept for the e-mail
        assertFalse(UmxRuntime.getInstance().getAppStoreCredentials("tester@example.com").getAasToken().isEmpty());
    }

    @Test
    public void aKeptTokenTheStoreRefusesIsReplacedBySigningInAgain() throws Exception {
        store = new AppStoreStandIn(APP, APP_SIZE, FIRST_BYTE_DELAY_MS).start(InetAddress.getByName("127.0.0.1"));
        System.setProperty(AppDownloadTask.STORE_SERVER_PROPERTY, store.getUrl());
        // a token kept from an earlier sign-in that this store does not know
        UmxRuntime.getInstance().setAppStoreCredentials("tester@example.com",
                new AppDownloadTaskConfig.Credentials("tester@example.com", "token-stale"));

        AppDownloadTaskResult result = runTask("secret");

        assertEquals(result.getQualifiedResultMsg(), "0", result.getQualifiedResultCode());
        assertTrue(result.isPass());
        assertEquals(String.valueOf(APP_SIZE), csvRow(result, "GOOGLE_PLAYSTORE_APP_DOWNLOAD_SUMMARY")[1]);
        // The refused stale token must have been replaced by a new sign-in's token.
        assertFalse("token-stale".equals(UmxRuntime.getInstance().getAppStoreCredentials("tester@example.com").getAasToken()));
    }

    @Test
    public void aStoreThatDoesNotAnswerAbortsTheTask() throws Exception {
        // Binds a free loopback port and closes it at once, so nothing listens there when the task
        // connects.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(AppDownloadTask.STORE_SERVER_PROPERTY, "http://127.0.0.1:" + closedPort);

        AppDownloadTaskResult result = runTask("secret");

        assertTrue(result.isAborted());
        assertFalse(result.isPass());
        // task code 42, location 002 (reaching the store), reason 13 (I/O error)
        assertEquals("174200213", result.getQualifiedResultCode());
        assertTrue(result.getQualifiedResultMsg(), result.getQualifiedResultMsg().contains("no answer from the store"));
        String[] summary = csvRow(result, "GOOGLE_PLAYSTORE_APP_DOWNLOAD_SUMMARY");
        // No bytes were downloaded, and the ping code is "not available" since the store was never
        // reached.
        assertEquals("0", summary[1]);
        assertEquals(String.valueOf(AppDownloadTaskResult.PING_RC_NA), summary[4]);
    }

    @Test
    public void aRefusedSignInAbortsTheTaskBeforeTheDownload() throws Exception {
        store = new AppStoreStandIn(APP, APP_SIZE, FIRST_BYTE_DELAY_MS).start(InetAddress.getByName("127.0.0.1"));
        System.setProperty(AppDownloadTask.STORE_SERVER_PROPERTY, store.getUrl());

        // An empty password makes the store refuse the sign-in.
        AppDownloadTaskResult result = runTask("");

        // location 021, reason 03: the store answered, refusing
        assertEquals("174202103", result.getQualifiedResultCode());
        assertTrue(result.getQualifiedResultMsg(), result.getQualifiedResultMsg().startsWith("Sign-in refused"));
        assertEquals("0", csvRow(result, "GOOGLE_PLAYSTORE_APP_DOWNLOAD_SUMMARY")[1]);
        // A refused sign-in keeps no credentials for the e-mail.
        assertNull(UmxRuntime.getInstance().getAppStoreCredentials("tester@example.com"));
    }

    /** What the test-running screen hands the runner for the task: a handler and a web view. */
    private static class ScreenStandIn implements FragmentCompatibleTaskRunnerService.TaskStatusDisplayer {
        private Handler handler = new Handler(Looper.getMainLooper());
        private WebView webView;

        @Override public void setHandler(Handler handler) { this.handler = handler; }
        @Override public Handler getHandler() { return handler; }
        @Override public void setWebView(WebView webView) { this.webView = webView; }
        /**
         * Made on first request and reused for every later task type.
         */
        @Override public WebView getWebView(int taskType) {
            if (webView == null) {
                webView = new WebView(RuntimeEnvironment.getApplication());
            }
            return webView;
        }
        /**
         * These views are returned as null; the app download runs in these tests without them.
         */
        @Override public HttpWebBrowserViewWrapper getWebViewWrapper(int taskType) { return null; }
        @Override public SurfaceViewRenderer getWebRTCSurfaceViewRenderer(int webRTCMode, int iceState, int remoteReady) { return null; }
        @Override public YoutubePlayerView getYoutubePlayerView() { return null; }
    }

    /** The fields after the given row name in the result's CSV. */
    private static String[] csvRow(AppDownloadTaskResult result, String name) {
        for (String line : result.toCsv().split("\n")) {
            // Matching ",NAME," with both commas stops one row name from matching inside a longer
            // one that shares its prefix.
            int at = line.indexOf("," + name + ",");
            if (at >= 0) {
                // Skips the name and its two commas. The -1 limit keeps trailing empty fields.
                return line.substring(at + name.length() + 2).split(",", -1);
            }
        }
        throw new AssertionError("no " + name + " row in " + result.toCsv());
    }

    /** Runs a test set of one app download task, its store password given; returns the result the runner recorded. */
    private AppDownloadTaskResult runTask(String password) throws Exception {
        // pingCount 5 gives the five connects behind the RTT columns. pingTimeout 1000 bounds each
        // RTT. The 20 s timeout stays well under the 60 s wait below.
        String xml = "<TaskList name=\"app download test\" repeat=\"1\"><Task taskId=\"1\" name=\"app download\""
                + " type=\"GOOGLE_PLAYSTORE_APP_DOWNLOAD\" target=\"1\" timeout=\"20000\" pingCount=\"5\" pingTimeout=\"1000\">"
                + "<Credentials email=\"tester@example.com\" password=\"" + password + "\"/></Task></TaskList>";
        // The run started by the broadcast takes its test set from this static field.
        DataModel.selectedTestSetBundle = TestSetServer.generateTestSet(xml.getBytes(StandardCharsets.UTF_8));
        runnerController = Robolectric.buildService(FragmentCompatibleTaskRunnerService.class).create();
        FragmentCompatibleTaskRunnerService runner = runnerController.get();
        // Must be set before the start broadcast, because the runner hands the task this handler
        // and web view.
        runner.setTaskStatusDisplayer(new ScreenStandIn());
        Bundle taken = RunnerTaskRun.awaitResults(runner,
                () -> InternalCommunication.broadcastStartTest(RuntimeEnvironment.getApplication(), null, null), 60_000);
        // Confirms the recorded result belongs to the app download task before it is cast.
        assertEquals("GOOGLE_PLAYSTORE_APP_DOWNLOAD", taken.getString(Task.BookKeepingDataElement.Type.name()));
        return (AppDownloadTaskResult) taken.getSerializable(Task.KEY_TASK_RESULT);
    }
}
