package com.dranenor.speedtest.sdk.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;

import com.dranenor.speedtest.sdk.SpeedtestSDK;
import com.dranenor.speedtest.sdk.internal.NativeReportQueueManagerImpl;
import com.dranenor.speedtest.sdk.internal.QueuedReportType;
import com.dranenor.speedtest.sdk.internal.ReportQueueEntry;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The app's start (the manifest's Application, which initialises the SDK with the foreground
 * service option off) schedules the SDK's background report job; run as the JobScheduler runs it,
 * the job captures a background report of the device and queues it for upload.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundReportTest {

    @Test
    public void scheduledBackgroundJobQueuesReportOfTheHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler jobScheduler = app.getSystemService(JobScheduler.class);
        JobInfo job = null;
        for (JobInfo pending : jobScheduler.getAllPendingJobs()) {
            if (pending.getService().getClassName().equals(BackgroundJob.class.getName())) {
                job = pending;
            }
        }
        assertNotNull("no background job scheduled", job);

        // The host is on Wi-Fi when the job runs.
        ConnectivityManager connectivityManager = app.getSystemService(ConnectivityManager.class);
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        BackgroundJob service = Robolectric.buildService(BackgroundJob.class).create().get();
        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(),
                null, 0, false, false, false, null, null, null));

        JSONObject report = readBackgroundReport();
        assertEquals("background", report.getJSONObject("config").getString("initiation"));
        assertEquals("timer", report.getJSONObject("config").getString("trigger"));
        JSONObject device = report.getJSONObject("device");
        assertEquals(Build.MANUFACTURER, device.getString("manufacturer"));
        assertEquals(Build.MODEL, device.getString("model"));
        assertEquals(Build.FINGERPRINT, device.getString("fingerprint"));
        assertEquals(Build.VERSION.SDK_INT, device.getInt("androidApi"));
        JSONObject network = report.getJSONObject("start").getJSONObject("network");
        assertEquals(ConnectivityManager.TYPE_WIFI, network.getInt("dct"));
        assertEquals(app.getPackageName(), report.getJSONObject("app").getString("packageName"));
    }

    /**
     * The background report the SDK queued, as an upload takes it from the report queue, once the
     * main looper has run the report's building to its end.
     */
    private JSONObject readBackgroundReport() throws Exception {
        NativeReportQueueManagerImpl queue = SpeedtestSDK.getInstance().getSdkComponent().nativeReportQueueManager().get();
        long deadline = System.currentTimeMillis() + 30_000;
        while (queue.size() == 0 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<ReportQueueEntry> batch = queue.checkOutReportBatchForTypes(1,
                new ArrayList<>(Collections.singletonList(QueuedReportType.BACKGROUND)));
        assertEquals(1, batch.size());
        return new JSONObject(StandardCharsets.UTF_8.decode(batch.get(0).getReportJson()).toString());
    }
}
