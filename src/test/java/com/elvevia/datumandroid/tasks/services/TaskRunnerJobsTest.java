package com.elvevia.datumandroid.tasks.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import com.dranenor.speedtest.engine.LocalSpeedtestServer;
import com.dranenor.speedtest.engine.SpeedtestEngine;
import com.elvevia.datumandroid.datumui.DatumAndroidFragmentActivity;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.stubs.mediaserver.MediaServer;
import com.elvevia.datumcommon.R;
import com.elvevia.datumandroid.testsupport.ViewTexts;
import com.jalririx.dmf_test.DMFTaskResult;

import java.io.File;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Task types run through the runner service as the app runs them, against peers on this machine:
 * DMF flows, the speed test, the web browser, a run started from the Run button, and a cycle
 * without results.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerJobsTest {

    private static final String LOCAL_HOST = "127.0.0.1";

    private MediaServer mediaServer;
    private ServiceController<FragmentCompatibleTaskRunnerService> runnerController;
    private ActivityController<DatumAndroidFragmentActivity> mainController;

    @Before
    public void startRunnerAndMediaServer() throws Exception {
        // The version is what the server's /version answers. Ports passed as 0 are read back from
        // the server rather than fixed.
        mediaServer = new MediaServer(InetAddress.getByName(LOCAL_HOST), "3.4.3.1").start(0, MediaServer.ECHO_PORT, 0);
        // The programs the tasks run stand in the app's native library folder (build/native.sh).
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("java.library.path");
        // Created before each test and destroyed after it, so no runner receiver reaches the next
        // test.
        runnerController = Robolectric.buildService(FragmentCompatibleTaskRunnerService.class).create();
    }

    @After
    public void stopRunnerAndMediaServer() {
        // the receivers of the runner and the main screen leave the broadcast manager, which
        // outlives the test, as does the stored activation
        if (mainController != null) {
            mainController.destroy();
        }
        runnerController.destroy();
        ActivationCredentials.getInstance().resetAll();
        // Recomputed after the reset, so the level no longer rests on the cleared activation.
        UserLevel.updateUserLevel();
        mediaServer.close();
    }

    /**
     * One UDP flow of 20 transactions of 200 bytes, 10 a second, run by the DMF program against the
     * media server's echo port: the flow's row in the result holds what the program measured.
     */
    @Test
    public void dmfTaskMeasuresItsFlowAgainstTheEchoPeer() throws Exception {
        // 20 transactions at 10 a second take about 2 s, well inside the 15000 ms timeout.
        // localPort 0 leaves the local port to the system.
        RunnerTaskRun.select("<Task taskId=\"1\" name=\"dmf\" type=\"DMF_TEST\" remotepath=\"" + LOCAL_HOST + "\" timeout=\"15000\">"
                + "<Flow protocol=\"udp\" transactionCount=\"20\" transactionRate=\"10\" packetSize=\"200\" localPort=\"0\""
                + " remotePort=\"" + MediaServer.ECHO_PORT + "\" remoteHost=\"" + LOCAL_HOST + "\"/></Task>");
        Bundle results = RunnerTaskRun.awaitResults(runnerController.get(),
                () -> InternalCommunication.broadcastStartTest(RuntimeEnvironment.getApplication(), null, null), 30_000);

        // A DMF task puts its result object in the Bundle, not string entries.
        DMFTaskResult result = (DMFTaskResult) results.getSerializable(Task.KEY_TASK_RESULT);
        assertNotNull(result);
        assertTrue(result.isPass());
        String csv = result.toCsv();
        int row = csv.indexOf("DMF_TEST_FLOW_STATS,");
        assertTrue(csv, row >= 0);
        // the row's tag, then FlowStats.toCsv: UUID, flowType, status, source, destination, ports, duration (ms), traffic
        // type, transactions, far-end messages, messages sent, lost
        String[] f = csv.substring(row).split("\n")[0].split(",");
        assertEquals("Pass", f[3]);
        assertEquals(LOCAL_HOST, f[5]);
        // The local port was asked for as 0, so a positive value is one actually bound.
        assertTrue(Integer.parseInt(f[6]) > 0);
        assertEquals(String.valueOf(MediaServer.ECHO_PORT), f[7]);
        // 20 transactions at 10 a second span about 2000 ms. 1900 leaves slack for timer rounding.
        assertTrue(f[8], Long.parseLong(f[8]) >= 1900);
        assertEquals("20", f[10]);
        assertEquals("20", f[11]);
        assertEquals("20", f[12]);
        assertEquals("0", f[13]);
    }

    /** The speed test against the local speed-test server passes: the executor's "Pass" is the state the task reads. */
    @Test
    public void speedTestTaskPassesAgainstTheLocalServer() throws Exception {
        try (LocalSpeedtestServer server = new LocalSpeedtestServer(7, "Local sponsor", "Local city", "Local country", "Loopback ISP", 0)) {
            // The engine finds the local server through this property. It must be set before the
            // run and is cleared in finally so no other test inherits it.
            System.setProperty(SpeedtestEngine.SERVERS_PROPERTY, server.getAddress());
            RunnerTaskRun.select("<Task taskId=\"1\" name=\"speed\" type=\"DRANENOR_SPEED_TEST\" duration=\"2\" timeout=\"30000\"/>");
            Bundle results = RunnerTaskRun.awaitResults(runnerController.get(),
                    () -> InternalCommunication.broadcastStartTest(RuntimeEnvironment.getApplication(), null, null), 60_000);

            assertEquals("DRANENOR_SPEED_TEST", results.getString(Task.BookKeepingDataElement.Type.name()));
            assertTrue(Long.parseLong(results.getString(Task.SummaryDataElement.dwnlAppLvlBytes.name())) > 0);
            assertEquals("1", results.getString(Task.BookKeepingDataElement.Pass.name()));
        } finally {
            System.clearProperty(SpeedtestEngine.SERVERS_PROPERTY);
        }
    }

    /**
     * A web-browser task run by the runner while the running-test screen shows: the screen hands
     * the task its web view and the task loads its page there (Robolectric's WebView has no engine,
     * so the task then ends on its timeout).
     */
    @Test
    public void webBrowserTaskLoadsItsPageInTheRunningScreensWebView() throws Exception {
        try (MockWebServer web = new MockWebServer()) {
            web.enqueue(new MockResponse().setBody("<html><body>page</body></html>"));
            web.start(InetAddress.getByName(LOCAL_HOST), 0);
            String url = web.url("/page.html").toString();
            DatumAndroidFragmentActivity main = startMainScreen();
            // The running-test screen must be showing before the task starts, for it to hand the
            // task its web view.
            main.setActiveFragment(DatumAndroidFragmentActivity.TAB_TEST_FLOW, DatumAndroidFragmentActivity.CHILD_FRAGMENT_IN_TEST);
            // Lets the fragment change finish before the run begins.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            RunnerTaskRun.select("<Task taskId=\"1\" name=\"web\" type=\"WEBBROWSER_TASK\" url=\"" + url + "\" timeout=\"2000\" target=\"5\"/>");
            // The screen takes its web view away when the task ends, so it is looked for while the task runs.
            WebView[] loaded = new WebView[1];
            RunnerTaskRun.awaitResults(runnerController.get(),
                    () -> InternalCommunication.broadcastStartTest(RuntimeEnvironment.getApplication(), null, null), () -> {
                        WebView view = main.findViewById(R.id.webview_webbrowser_test);
                        // Robolectric's WebView loads nothing. Its shadow records the last URL
                        // asked for, and that is what is checked.
                        if (view != null && url.equals(shadowOf(view).getLastLoadedUrl())) {
                            loaded[0] = view;
                        }
                    }, 30_000);
            assertNotNull("no web view loaded " + url, loaded[0]);
        }
    }

    /**
     * A run started as the Run button starts it, from just behind the licence check (the stored
     * activation is what a granted one stores): its first result shows in the history list.
     */
    @Test
    public void runStartedFromTheRunButtonShowsItsResultInHistory() throws Exception {
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The activation is made valid for 48 hours from now. The format has no zone field, so the
        // 'Z' is appended to mark the UTC time.
        ActivationCredentials.getInstance().parseCredentials("<ActivationResponse activation_code=\"A1\" customerActivationCode=\"C1\""
                + " activationValidUntilUTC=\"" + utc.format(new Date(System.currentTimeMillis() + 48 * 3600_000L)) + "Z\"/>");
        // The user level is recomputed from the new activation before the main screen reads it.
        UserLevel.updateUserLevel();
        DatumAndroidFragmentActivity main = startMainScreen();
        RunnerTaskRun.select("<Task taskId=\"1\" name=\"first wait\" type=\"WAIT\" target=\"500\"/>");
        // onRunTestClicked is called directly, so the run starts just behind the licence check.
        RunnerTaskRun.awaitRunEnd(runnerController.get(), main::onRunTestClicked, 30_000);

        main.findViewById(R.id.tab_history).performClick();
        // Lets the history tab load and fill its list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ListView history = main.findViewById(R.id.listview_history_tasks);
        assertTrue(history.getChildCount() > 0);
        List<String> row = ViewTexts.of(history.getChildAt(0));
        assertTrue(row.toString(), row.contains("first wait") && row.contains("Passed") && row.contains("Cycle 1"));
    }

    /**
     * A cycle whose only task fails to start (a random wait up to 0 ms) leaves no results: it still
     * counts, so a one-cycle run ends.
     */
    @Test
    public void cycleWithoutResultsCountsAndTheRunEnds() throws Exception {
        // A random wait with a target of 0 makes the task fail to start.
        RunnerTaskRun.select("<Task taskId=\"1\" name=\"no wait\" type=\"WAIT\" random=\"true\" target=\"0\"/>");
        RunnerTaskRun.awaitRunEnd(runnerController.get(),
                () -> InternalCommunication.broadcastStartTest(RuntimeEnvironment.getApplication(), null, null), 30_000);
        // The cycle counts even though it left no results.
        assertEquals(1, DataModel.cyclesCompleted);
    }

    private DatumAndroidFragmentActivity startMainScreen() {
        // A device has shared storage; the Settings tab asks for it.
        ShadowEnvironment.addExternalDir(new File(RuntimeEnvironment.getApplication().getCacheDir(), "sdcard").getPath());
        // setup() takes the activity through create, start and resume, so its receivers are
        // registered.
        mainController = Robolectric.buildActivity(DatumAndroidFragmentActivity.class).setup();
        return mainController.get();
    }
}
