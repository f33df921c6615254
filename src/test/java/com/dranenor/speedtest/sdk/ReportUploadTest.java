package com.dranenor.speedtest.sdk;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import OKL.DefaultPartialFailedConfig;
import OKL.SharedPrefsSettings;
import com.dranenor.speedtest.engine.LocalReportServer;
import com.dranenor.speedtest.engine.ReportUploader;
import com.dranenor.speedtest.sdk.internal.NativeReportQueueManagerImpl;
import com.dranenor.speedtest.sdk.internal.QueuedReportType;
import com.dranenor.speedtestengine.reporting.PartialFailedSettings;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SDK of the app's Application (which initialises it at start) uploads the reports queued with its graph's report queue manager
 * when it is started in background, as its upload job starts it, to the report URL of its partial-failed settings, pointed at the local
 * report server: a report the server takes leaves the queue; one it refuses stays queued.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportUploadTest {

    @Test
    public void uploadsQueuedReportAndKeepsRefusedOneQueued() throws Exception {
        try (LocalReportServer server = new LocalReportServer(InetAddress.getLoopbackAddress()).start()) {
            PartialFailedSettings settings = new PartialFailedSettings(new SharedPrefsSettings());
            DefaultPartialFailedConfig config = settings.loadConfig();
            config.setUrl(server.getUploadUrl());
            settings.saveConfig(config);

            SpeedtestSDK sdk = SpeedtestSDK.getInstance();
            NativeReportQueueManagerImpl queue = sdk.getSdkComponent().nativeReportQueueManager().get();
            BlockingQueue<ReportUploader.Pass> passes = new LinkedBlockingQueue<>();
            ReportUploader.setPassListener(passes::add);
            try {
                queue.enqueueReport("report-1", report("report-1"), QueuedReportType.BACKGROUND);
                assertTrue(sdk.initWithCachedApiKey(true));

                LocalReportServer.Upload upload = server.takeUpload(30, SECONDS);
                assertNotNull(upload);
                assertEquals(200, upload.status);
                assertTrue(upload.contentType, upload.contentType.startsWith("application/json"));
                JSONObject body = new JSONObject(upload.body);
                assertEquals("report-1", body.getString("guid"));
                assertEquals("signal-scan", body.getJSONObject("config").getString("type"));
                ReportUploader.Pass pass = passes.poll(30, SECONDS);
                assertNotNull(pass);
                assertEquals(Collections.singletonList("report-1"), pass.getUploaded());
                assertEquals(0, queue.size());

                server.refuse(503);
                queue.enqueueReport("report-2", report("report-2"), QueuedReportType.BACKGROUND);
                assertTrue(sdk.initWithCachedApiKey(true));

                upload = server.takeUpload(30, SECONDS);
                assertNotNull(upload);
                assertEquals(503, upload.status);
                assertEquals("report-2", new JSONObject(upload.body).getString("guid"));
                pass = passes.poll(30, SECONDS);
                assertNotNull(pass);
                assertEquals(Collections.singletonList("report-2"), pass.getRefused());
                assertEquals(1, queue.size());
            } finally {
                ReportUploader.setPassListener(null);
            }
        }
    }

    private static ByteBuffer report(String guid) throws Exception {
        JSONObject json = new JSONObject()
                .put("guid", guid)
                .put("config", new JSONObject().put("type", "signal-scan").put("name", "background"))
                .put("events", new org.json.JSONArray());
        return ByteBuffer.wrap(json.toString().getBytes(UTF_8));
    }
}
