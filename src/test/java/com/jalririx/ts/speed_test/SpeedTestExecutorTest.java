package com.jalririx.ts.speed_test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.util.Pair;

import OKL.SharedPrefsSettings;
import com.dranenor.speedtest.sdk.internal.AndroidPersistenceManager;
import com.dranenor.speedtest.sdk.internal.PersistencePayload;
import com.dranenor.speedtest.sdk.internal.PersistenceType;
import com.dranenor.speedtest.sdk.result.Result;
import com.dranenor.speedtest.engine.LocalSpeedtestServer;
import com.dranenor.speedtest.engine.SpeedtestEngine;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.test.TestExecutor;
import com.jalririx.ts.core.utils.NetworkResultUtils;
import com.jalririx.ts.test_runner.TestExecutorFactory;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The speed-test executor, made by TestExecutorFactory for TestName.SPEED, run through TestExecutor.start against the local speed-test server; its
 * ping answers are delayed 20 ms, so the latency shows it was measured on the run. The engine gets the SDK's engine-facing objects from
 * SpeedtestSDK: the finished result is the one saved through the SDK's AndroidPersistenceManager, and its device section is the one the SDK's
 * AndroidDeviceInfo gathered.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeedTestExecutorTest {

    @org.junit.Test
    public void measuresLatencyDownloadAndUploadAgainstLocalServer() throws Exception {
        // Server id 7 is what getStServerId must report, and the 20 ms ping delay sets the latency
        // floor checked below.
        try (LocalSpeedtestServer server = new LocalSpeedtestServer(7, "Local sponsor", "Local city", "Local country", "Loopback ISP", 20)) {
            // The engine takes its server list from this system property. The finally block clears
            // it so later tests in the same JVM don't reach a closed server.
            System.setProperty(SpeedtestEngine.SERVERS_PROPERTY, server.getAddress());
            Application application = RuntimeEnvironment.getApplication();
            SpeedTestUtils.init(application);
            SpeedTestConfig config = new SpeedTestConfig(true, 10, 60_000L, 0L, 0L, "", "", 2L);
            TestExecutor executor = new TestExecutorFactory(application).createTestExecutor(config, TestName.SPEED, 10);
            Test test = new Test("speed");
            test.setConfig(config);

            AtomicReference<Test> done = new AtomicReference<>();
            executor.start(test).subscribe(done::set);
            // Robolectric's paused main looper runs posted work only when idled, so the loop
            // drives it. The 30 s deadline turns a hang into failed assertions instead of a stuck
            // build.
            long deadline = System.currentTimeMillis() + 30_000;
            while (done.get() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }

            SpeedTestResult result = (SpeedTestResult) test.getTestResult();
            assertEquals("Pass", result.getStatus());
            assertEquals("7", result.getStServerId());
            // With a 20 ms ping delay, a floor of 20_000 means getStLatency reports microseconds.
            // The message prints the raw value on failure.
            assertTrue(result.getStLatency(), Long.parseLong(result.getStLatency()) >= 20_000);
            assertTrue(Long.parseLong(result.getDwnlAppLvlBytes()) > 0);
            // Durations are in milliseconds, so each transfer stage must have run for at least a
            // second.
            assertTrue(result.getDwnlDuration() >= 1000);
            assertTrue(Long.parseLong(result.getUpldAppLvlBytes()) > 0);
            assertTrue(result.getUpldDuration() >= 1000);
            // All 20 packet-loss probes come back over loopback.
            assertEquals("20", result.getStPacketsSent());
            assertEquals("20", result.getStPacketsRecv());

            // The SDK's own persistence holds exactly one record after the run: the finished
            // result.
            List<PersistencePayload> saved = new AndroidPersistenceManager(new SharedPrefsSettings(), application).getAll();
            assertEquals(1, saved.size());
            assertEquals(PersistenceType.RESULT, saved.get(0).getType());
            // The record's identifier must equal the guid inside its payload, so the stored key
            // and the result agree.
            assertTrue(saved.get(0).getPayload(), saved.get(0).getPayload().contains("\"guid\":\"" + saved.get(0).getIdentifier() + "\""));
            // The device section is the SDK's device report, which AndroidDeviceInfo gathered at the task's start and end: it carries the
            // SDK's own device id, which no Build field gives.
            JsonObject device = Result.Companion.parse(saved.get(0).getPayload()).getDevice();
            assertTrue(device.toString(), device.containsKey("deviceGuid"));
            String deviceGuid = JsonElementKt.getJsonPrimitive(device.get("deviceGuid")).getContent();
            // UUID.toString yields the canonical lowercase hyphenated form, so this round trip
            // fails on any other spelling of the id.
            assertEquals(deviceGuid, UUID.fromString(deviceGuid).toString());
        } finally {
            System.clearProperty(SpeedtestEngine.SERVERS_PROPERTY);
        }
    }

    @org.junit.Test
    public void prevailingNetworkAndNrBandCountEachSegmentOnce() {
        // LTE 0-100 and 350-550 (300 ms) against NR 100-350 (250 ms); the same for the bands.
        SpeedTestResult result = new SpeedTestResult();
        // The last change runs to the 550 end time. LTE wins only because both its segments add up
        // (100 + 200 = 300). Either LTE segment alone (100 or 200) would lose to NR's 250.
        NetworkResultUtils.proceedNetworkChanges(Arrays.asList(new Pair<>("LTE", 0L), new Pair<>("NR", 100L),
                new Pair<>("LTE", 350L)), 550L, result, null);
        NetworkResultUtils.proceedBandsChanges(Arrays.asList(new Pair<>("n78", 0L), new Pair<>("n1", 100L),
                new Pair<>("n78", 350L)), 0L, 550L, result, null);

        assertEquals("LTE", result.getNetworkPrevailing());
        assertEquals("n78", result.getNrBandPrimary());
    }
}
