/*
 * Four Robolectric tests run against the application started from the manifest: the scheduled
 * background job uploading and queuing reports, deleting queued reports by type, reading report
 * models back as JSON, and cancelling a SafeTimerManager timer before it runs. The first test
 * drives its work through two helpers. runJob starts the job service the way the JobScheduler
 * would. readUpload runs the main looper until the local server holds an upload. Upload outcomes
 * reach the test through a pass listener on ReportUploader, which is set for the run and cleared
 * afterwards.
 */
package com.dranenor.speedtest.sdk.other;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Looper;

import OKL.Clock;
import OKL.DefaultPartialFailedConfig;
import OKL.IdleStateSource;
import OKL.SharedPrefsSettings;
import com.dranenor.speedtest.safetimer.SafeTimerManager;
import com.dranenor.speedtest.engine.LocalReportServer;
import com.dranenor.speedtest.engine.ReportUploader;
import com.dranenor.speedtest.sdk.SpeedtestSDK;
import com.dranenor.speedtest.sdk.internal.NativeReportQueueManagerImpl;
import com.dranenor.speedtest.sdk.internal.QueuedReportType;
import com.dranenor.speedtestengine.reporting.PartialFailedSettings;
import com.dranenor.speedtestengine.reporting.models.CellSignalStrengthModel;
import com.dranenor.speedtestengine.reporting.models.UserInfo;
import com.dranenor.speedtestengine.reporting.models.telephony.ServiceStateRecord;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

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
 * the job captures a background report of the device, queues it and uploads it to the report URL of
 * the SDK's partial-failed settings, pointed at the local report server: a report the server takes
 * leaves the queue; one it refuses stays queued.
 */
@RunWith(RobolectricTestRunner.class)
public class BackgroundReportTest {

    @Test
    public void scheduledBackgroundJobUploadsReportOfTheHostAndKeepsRefusedOneQueued() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JobScheduler jobScheduler = app.getSystemService(JobScheduler.class);
        JobInfo job = null;
        // The loop keeps the last pending job whose service is BackgroundJob. It stays null, and
        // the assertion below fails, if the application's start scheduled no such job.
        for (JobInfo pending : jobScheduler.getAllPendingJobs()) {
            if (pending.getService().getClassName().equals(BackgroundJob.class.getName())) {
                job = pending;
            }
        }
        assertNotNull("no background job scheduled", job);

        // The host is on Wi-Fi when the job runs.
        ConnectivityManager connectivityManager = app.getSystemService(ConnectivityManager.class);
        // The report's start network is later checked for this Wi-Fi type under the key dct.
        shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

        // The loopback server is closed when the block ends, after both job runs.
        try (LocalReportServer server = new LocalReportServer(InetAddress.getLoopbackAddress()).start()) {
            // The upload URL is saved into the partial-failed config before the job runs, so the
            // job uploads to the local server.
            PartialFailedSettings settings = new PartialFailedSettings(new SharedPrefsSettings());
            DefaultPartialFailedConfig config = settings.loadConfig();
            config.setUrl(server.getUploadUrl());
            settings.saveConfig(config);
            // This is the SDK's own queue, so its size shows what the job left queued.
            NativeReportQueueManagerImpl queue = SpeedtestSDK.getInstance().getSdkComponent().nativeReportQueueManager().get();
            BlockingQueue<ReportUploader.Pass> passes = new LinkedBlockingQueue<>();
            // The listener is registered before the first run so that no pass is lost. The finally
            // block clears it so later tests do not feed this queue.
            ReportUploader.setPassListener(passes::add);
            try {
                runJob(job);
                // The report is built on the main looper, so readUpload must keep running it until
                // the server has received the report.
                LocalReportServer.Upload upload = readUpload(server);
                assertEquals(200, upload.status);
                JSONObject report = new JSONObject(upload.body);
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
                // poll waits up to 30 seconds for the pass. The uploaded list must hold exactly
                // this report's guid.
                assertEquals(Collections.singletonList(report.getString("guid")), passes.poll(30, SECONDS).getUploaded());
                // An accepted upload leaves no report in the queue.
                assertEquals(0, queue.size());

                // From here on the server answers 503, and the same scheduled job runs a second
                // time.
                server.refuse(503);
                runJob(job);
                upload = readUpload(server);
                assertEquals(503, upload.status);
                // The guid is read from the refused body, because the second run creates a new
                // report.
                assertEquals(Collections.singletonList(new JSONObject(upload.body).getString("guid")),
                        passes.poll(30, SECONDS).getRefused());
                // The refused report stays queued, so the queue holds exactly one report.
                assertEquals(1, queue.size());
            } finally {
                ReportUploader.setPassListener(null);
            }
        }
    }

    /**
     * The timeout fails the test after 60 seconds instead of letting it hang.
     */
    @Test(timeout = 60_000)
    public void deletingBackgroundReportsKeepsQueuedSpeedTestReport() {
        NativeReportQueueManagerImpl queue = SpeedtestSDK.getInstance().getSdkComponent().nativeReportQueueManager().get();
        queue.enqueueReport("speedtest-1", "{\"guid\":\"speedtest-1\"}", QueuedReportType.SPEEDTEST);
        queue.enqueueReport("background-1", "{\"guid\":\"background-1\"}", QueuedReportType.BACKGROUND);
        // Only the BACKGROUND type is deleted. Counting each type separately shows that the
        // SPEEDTEST report survived.
        queue.deleteReportsForTypes(new ArrayList<>(Collections.singletonList(QueuedReportType.BACKGROUND)));
        assertEquals(0, queue.sizeByType(Collections.singletonList(QueuedReportType.BACKGROUND)));
        assertEquals(1, queue.sizeByType(Collections.singletonList(QueuedReportType.SPEEDTEST)));
    }

    @Test
    public void reportModelsReadBackAsWritten() throws Exception {
        Gson gson = new Gson();
        // UserInfo is built from advertising id info holding "ad-1" and the flag true.
        UserInfo user = UserInfo.fromAdvertisingId(new SharedPrefsSettings(), new AdvertisingIdClient.Info("ad-1", true));
        assertEquals("ad-1", user.getAdvertisingId());
        String userJson = UserInfo.createAdapter(gson).toJson(user);
        // The advertising id is written under the key gaid. Reading that JSON back must give an
        // object equal to the original.
        assertEquals("ad-1", new JSONObject(userJson).getString("gaid"));
        assertEquals(user, UserInfo.createAdapter(gson).fromJson(userJson));

        // The JSON carries every field of the model. rssi and rssnr come back as boxed Integer
        // values.
        CellSignalStrengthModel signal = CellSignalStrengthModel.typeAdapter(gson).fromJson(
                "{\"class\":\"x\",\"asuLevel\":1,\"dbm\":-90,\"level\":2,\"toString\":\"s\",\"rssi\":-70,\"rssnr\":12}");
        assertEquals(Integer.valueOf(-70), signal.rssi());
        assertEquals(Integer.valueOf(12), signal.rssnr());

        // As RegistrationInfoMapper does: the registration state goes to setBandwidth, the reject cause to setNetworkId.
        ServiceStateRecord registration = ServiceStateRecord.builder().setSourceClass("x").setDescription("s")
                .setBandwidth(1).setNetworkId(5).build();
        // The assertions check the JSON keys the two builder fields are written under, and that
        // the record reads back equal.
        String registrationJson = ServiceStateRecord.createTypeAdapter(gson).toJson(registration);
        assertEquals(1, new JSONObject(registrationJson).getInt("registrationState"));
        assertEquals(5, new JSONObject(registrationJson).getInt("rejectCause"));
        assertEquals(registration, ServiceStateRecord.createTypeAdapter(gson).fromJson(registrationJson));
    }

    @Test
    public void timerCancelledBeforeItIsQueuedDoesNotFireWhileIdle() {
        Application app = RuntimeEnvironment.getApplication();
        // The idle source emits true once and then never completes, so the manager sees a single
        // idle state for the whole test.
        SafeTimerManager timers = new SafeTimerManager(app, Clock.system(), app.getSystemService(AlarmManager.class),
                new IdleStateSource() {
                    @Override
                    public Observable observeState() {
                        return Observable.just(true).concatWith(Observable.never());
                    }

                    @Override
                    public void refresh() {
                    }
                });
        // observeIdle subscribes to the source. Running the looper delivers that idle state before
        // any timer is scheduled.
        timers.observeIdle();
        shadowOf(Looper.getMainLooper()).idle();
        List<String> fired = new ArrayList<>();
        // The first timer is cancelled as soon as schedule returns, before the main looper has run
        // anything. Both timers have delay 0 and run their task directly on the calling thread.
        timers.schedule(0, Runnable::run, () -> fired.add("cancelled")).cancel();
        timers.schedule(0, Runnable::run, () -> fired.add("kept"));
        // Running the looper lets due timers fire. Only the timer that was not cancelled adds to
        // the list.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("kept"), fired);
    }

    /** Runs the scheduled job as the JobScheduler does. */
    private static void runJob(JobInfo job) {
        // Robolectric builds the service and runs its onCreate, as the system would before
        // starting a job.
        BackgroundJob service = Robolectric.buildService(BackgroundJob.class).create().get();
        // The parameters carry only the scheduled job's id and its extras. Every other argument is
        // null, zero or false.
        service.onStartJob(new JobParameters(null, null, job.getId(), job.getExtras(), job.getTransientExtras(),
                null, 0, false, false, false, null, null, null));
    }

    /** The report the server received, once the main looper has run the report's building to its end. */
    private static LocalReportServer.Upload readUpload(LocalReportServer server) throws Exception {
        // The deadline uses wall-clock time, 30 seconds from now.
        long deadline = System.currentTimeMillis() + 30_000;
        LocalReportServer.Upload upload = null;
        // Each pass runs the main looper and then waits 10 ms for an upload. The loop ends at the
        // first upload or at the deadline.
        while (upload == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            upload = server.takeUpload(10, MILLISECONDS);
        }
        assertNotNull("no report uploaded", upload);
        return upload;
    }
}
