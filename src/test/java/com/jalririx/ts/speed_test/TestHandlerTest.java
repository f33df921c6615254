/*
 * Runs a whole speed test against a local server and checks what lands in a SpeedTestOutput,
 * checks the config fetch error when the listed server address has been closed, and checks
 * LoggingTestHandler's cancel path with no server at all. The run helper validates a config
 * through MainThreadConfigHandler; on success TestHandler drives a TaskManager and emits its
 * outcome through an RxJava Single. Meanwhile the test thread pumps Robolectric's main looper
 * until an outcome appears. Each test that sets a server leaves it for tearDown, which closes it
 * and clears the engine's server property.
 */
package com.jalririx.ts.speed_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dranenor.speedtest.engine.LocalSpeedtestServer;
import com.dranenor.speedtest.engine.SpeedtestEngine;
import com.dranenor.speedtest.sdk.MainThreadConfigHandler;
import com.dranenor.speedtest.sdk.SpeedtestSDK;
import com.dranenor.speedtest.sdk.TaskManager;
import com.dranenor.speedtest.sdk.config.Config;
import com.dranenor.speedtest.sdk.config.Task;
import com.dranenor.speedtest.sdk.config.ValidatedConfig;
import com.dranenor.speedtest.sdk.model.TransferResult;
import com.dranenor.speedtest.sdk.result.DranenorError;

import io.reactivex.Single;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The speed test as SpeedTestExecutor.runTest joins it (SpeedTestUtils, the SDK's config
 * validation through MainThreadConfigHandler, the app's TestHandler driving the task manager),
 * against the local speed-test server. SpeedTestExecutorTest runs SpeedTestExecutor itself.
 */
@RunWith(RobolectricTestRunner.class)
public class TestHandlerTest {
    /**
     * Passed to the server as its last constructor argument, and used as the lower bound the
     * measured latency must reach.
     */
    private static final long PING_DELAY_MILLIS = 20;
    private LocalSpeedtestServer server;

    @After
    public void tearDown() {
        // Null when a test never made a server, as in the logging test.
        if (server != null) server.close();
        System.clearProperty(SpeedtestEngine.SERVERS_PROPERTY);
    }

    /** Runs the config's tasks and returns the handler's outcome, or the config fetch error. */
    private Object run(SpeedTestOutput output) throws InterruptedException {
        SpeedTestUtils.init(RuntimeEnvironment.getApplication());
        SpeedtestSDK sdk = SpeedTestUtils.getSDKInstance();
        Config config = Config.newConfig("Test");
        // One-second transfer stages keep the run short, and the checks below expect each transfer
        // duration to be at least 1000 ms.
        config.setTransferTestDurationSeconds((byte) 1);
        ArrayList<Task> tasks = new ArrayList<>();
        tasks.add(Task.newThroughputTask());
        tasks.add(Task.newServerTracerouteTask());
        tasks.add(Task.newPacketlossTask());
        config.setTasks(tasks);

        // Holds either the Single's Boolean or a DranenorError, and the polling loop stops at the
        // first non-null value; an atomic reference lets a callback on another thread publish it
        // to the test thread.
        AtomicReference<Object> outcome = new AtomicReference<>();
        Single.<Boolean>create(emitter -> {
            ConfigHandler configHandler = new ConfigHandler();
            configHandler.subscribe(new SpeedTestConfigListener() {
                @Override
                public void onConfigFetchFinished(ValidatedConfig validatedConfig) {
                    // The handler gets the emitter so it can end the Single with the run's result.
                    TestHandler testHandler = new TestHandler(emitter, output);
                    TaskManager taskManager = sdk.newTaskManager(testHandler, validatedConfig);
                    // The task manager is handed over before start so the handler can reach it
                    // from the first callback on, without holding it strongly.
                    testHandler.setTaskManager(new WeakReference<>(taskManager));
                    taskManager.start();
                }

                @Override
                public void onConfigFetchFailed(DranenorError error) {
                    // A failed fetch skips the emitter: the error is stored directly and the
                    // Single never emits.
                    outcome.set(error);
                }
            });
            // Callbacks are posted to the main looper, which only advances while the loop below
            // idles it.
            ValidatedConfig.validate(config, new MainThreadConfigHandler(configHandler));
        }).subscribe(outcome::set);

        // Caps the wait at 30 seconds; on timeout the outcome stays null and the caller's
        // assertions fail.
        long deadline = System.currentTimeMillis() + 30_000;
        while (outcome.get() == null && System.currentTimeMillis() < deadline) {
            // Runs the main-looper work queued so far, and the sleep gives the engine's own
            // threads time to progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Stops any still-running task manager so none carries into the next test.
        sdk.stopAllTaskManagers();
        return outcome.get();
    }

    @Test
    public void measuresLatencyThroughputAndPacketLossAgainstLocalServer() throws Exception {
        server = new LocalSpeedtestServer(7, "Local sponsor", "Local city", "Local country", "Loopback ISP", PING_DELAY_MILLIS);
        System.setProperty(SpeedtestEngine.SERVERS_PROPERTY, server.getAddress());
        SpeedTestOutput output = new SpeedTestOutput();

        assertEquals(Boolean.TRUE, run(output));

        assertTrue(output.isThroughputTaskFinished());
        assertTrue("latency " + output.getLatencyMillis(),
                output.getLatencyMillis() >= PING_DELAY_MILLIS && output.getLatencyMillis() < 1000);
        assertEquals(10, output.getLatencyMillisChanges().size());
        assertTrue(output.isDownloadStageFinished());
        assertTrue(output.getDownloadBytes() > 0);
        assertTrue(output.getDownloadDuration() >= 1000);
        // Speed is bits per millisecond over a thousand, i.e. megabits per second: 1,250,000 bytes
        // over 1000 ms gives 1,250,000 × 8 / 1000 / 1000 = 10.0.
        assertEquals(output.getDownloadBytes() * 8 / 1000.0 / output.getDownloadDuration(), output.getDownloadSpeed(), 1e-9);
        assertTrue(output.isUploadStageFinished());
        assertTrue(output.getUploadBytes() > 0);
        assertTrue(output.getUploadDuration() >= 1000);
        assertEquals(output.getUploadBytes() * 8 / 1000.0 / output.getUploadDuration(), output.getUploadSpeed(), 1e-9);
        // Expects all 20 packets to be sent and to come back, none lost.
        assertEquals(20, output.getPacketsSent());
        assertEquals(20, output.getPacketsReceived());
    }

    @Test
    public void configFetchFailsWhenNoServerAnswers() throws Exception {
        server = new LocalSpeedtestServer(7, "Local sponsor", "Local city", "Local country", "Loopback ISP", 0);
        String address = server.getAddress();
        // The address is read before closing, so the config names a port where nothing answers and
        // the fetch must end with configNotFound.
        server.close();
        System.setProperty(SpeedtestEngine.SERVERS_PROPERTY, address);

        Object outcome = run(new SpeedTestOutput());

        assertTrue(String.valueOf(outcome), outcome instanceof DranenorError);
        assertEquals("configNotFound", ((DranenorError) outcome).getType().getValue());
    }

    @Test
    public void loggingHandlerReportsACancelOnceAsFailed() {
        LoggingTestHandler handler = new LoggingTestHandler();
        List<Boolean> finishedFailed = new ArrayList<>();
        handler.subscribeToLogChanges(new SpeedTestLogListener() {
            public void onTestStarted() { }
            public void onTestFinished(SpeedTestOutput speedTestOutput) { finishedFailed.add(speedTestOutput.isTestFailed()); }
            public void onLatencyUpdated(float progressPercentage) { }
            public void onLatencyFinished() { }
            public void onDownloadProgressUpdated(TransferResult result, float progressPercentage) { }
            public void onDownloadFinished() { }
            public void onUploadProgressUpdated(TransferResult result, float progressPercentage) { }
            public void onUploadFinished() { }
        });

        // A start followed by a cancel must produce exactly one onTestFinished, reporting the test
        // as failed.
        handler.onTestStarted(null);
        handler.onTestCanceled();

        assertEquals(Collections.singletonList(true), finishedFailed);
    }
}
