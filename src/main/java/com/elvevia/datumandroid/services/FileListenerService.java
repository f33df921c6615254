/*
 * Runs as a foreground Android service that polls a fixed XML file, turns its contents into test
 * configurations and hands them to an injected test manager. A start intent schedules a timer that
 * calls loop every two seconds. Each pass reads and parses the file, maps the test name to a list
 * of Config objects through getConfig and its HTTP and ping helpers, then runs one test, a session
 * of tests, or a mobile-info sampling when no config comes back, and finally deletes the file. The
 * service registers itself as the listener for what it runs: its callbacks send local status
 * broadcasts, start or stop the shared realtime KPI tracker, and convert sampled rows against
 * whatever the test field holds at that moment. When a voice call becomes active and its config
 * enables SVD, HTTP tests described inside the call config are force-run next to the call.
 */
package com.elvevia.datumandroid.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvevia.datumandroid.rttm.RealtimeDataManager;
import com.elvevia.datumandroid.tasks.tasklogic.RealtimeKpiTracker;
import com.jalririx.call_test.CallConfig;
import com.jalririx.call_test.CallTestListener;
import com.jalririx.call_test.enums.Orig3WCallOption;
import com.jalririx.call_test.enums.OrigCallOption;
import com.jalririx.call_test.enums.Role;
import com.jalririx.call_test.enums.Term3WCallOption;
import com.jalririx.call_test.enums.TermCallOption;
import com.jalririx.call_test.umx.MOCustomConfig;
import com.jalririx.dmf_test.DMFConfig;
import com.jalririx.ftp_test.FTPConfig;
import com.jalririx.ftp_test.bw.BwFtpConfig;
import com.jalririx.ftp_test.sim.FTPSimConfig;
import com.jalririx.iperf_test.IPerfConfig;
import com.jalririx.message_test.parser.TsMessageConfigParser;
import com.jalririx.ping_test.PingConfig;
import com.jalririx.traceroute_test.TraceRouteConfig;
import com.jalririx.ts.config_listener.ConfigManagerImpl;
import com.jalririx.ts.config_listener.configurations.parser.e10.HttpTestConfigurationParser;
import com.jalririx.ts.core.Constants;
import com.jalririx.ts.core.Crashlytics;
import com.jalririx.ts.core.enums.HttpMethod;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.logging.Log;
import com.jalririx.ts.core.model.Configuration;
import com.jalririx.ts.core.model.ConfigurationKey;
import com.jalririx.ts.core.model.Parameter;
import com.jalririx.ts.core.test.Config;
import com.jalririx.ts.core.test.ProgressUpdate;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestListener;
import com.jalririx.ts.core.test.TestResult;
import com.jalririx.ts.core.test.TestSession;
import com.jalririx.ts.core.test.TestSessionListener;
import com.jalririx.ts.core.user.UserManager;
import com.jalririx.ts.http_web_test.DisplayMode;
import com.jalririx.ts.http_web_test.HttpVersion;
import com.jalririx.ts.http_web_test.HttpWebBrowserConfig;
import com.jalririx.ts.speed_test.SpeedTestConfig;
import com.jalririx.ts.test_runner.TestManager;
import com.jalririx.umx.metrics.UmxRttmRow;
import com.jalririx.video_test.YouTubeConfig;
import com.jalririx.voice_mail_test.VoiceMailConfig;

import dagger.android.AndroidInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;

public class FileListenerService extends Service implements TestListener, TestSessionListener, CallTestListener {
    private static final String TAG = "FileListenerService";
    private static final String CHANNEL_ID = "FileListenerServiceChannel";
    /**
     * Period between polls in milliseconds, passed to scheduleAtFixedRate together with
     * LOOP_DELAY.
     */
    private static final int LOOP_PERIOD = 2000;
    /**
     * Initial delay in milliseconds before the first poll after startTimer.
     */
    private static final int LOOP_DELAY = 1000;
    /**
     * Notification id shared by onCreate and start, so the notification posted in start replaces
     * the one from onCreate instead of adding a second one.
     */
    public static final int ADB_ACTION_ID = 1211;
    /**
     * Handled in onStartCommand; it is also the action carried by the Stop button of both
     * notifications.
     */
    public static final String ACTION_STOP = "ADB_STOP";
    public static final String ACTION_START = "ADB_START";

    /**
     * Polled on every timer tick; it is deleted only after its test has been handed to the test
     * manager.
     */
    public static final String CONFIG_FILE = Constants.LOCAL_DIR + "/ts_config.xml";
    /**
     * Action and extra key of the in-process status broadcasts sent by broadcastTestEvent.
     */
    public static final String ACTION_TEST_STATUS_UPDATE = "act_ts_test_status_update";
    public static final String KEY_TEST_STATUS = "key_ts_test_status";

    /**
     * Null whenever polling is stopped; stopTimer nulls it after cancelling, because a cancelled
     * java.util.Timer cannot take new tasks and startTimer must then build a fresh one.
     */
    private Timer mTimer;

    /**
     * Shared tracker taken from its singleton and enabled in onCreate; tracking is started and
     * stopped on the main thread, while sampled rows are read from other threads.
     */
    private RealtimeKpiTracker realtimeKpiTracker;

    /**
     * The injected fields below are filled by AndroidInjection.inject in onCreate, so nothing may
     * use them before that call.
     */
    @Inject
    RealtimeDataManager rttmManager;
    @Inject
    TestManager testManager;
    @Inject
    UserManager userManager;

    /**
     * Holds the most recently created Test. It is overwritten for each test in a session, and RTTM
     * conversion always uses whatever it holds at that moment.
     */
    private Test test;

    /**
     * Binding is not supported; clients can reach the service only through start intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system recreate the service after it is killed, in which case
        // onStartCommand may receive a null intent.
        int result = START_STICKY;

        // A null intent, as on a sticky restart, starts nothing, so polling resumes only after a
        // new start action arrives.
        if (intent == null) {
            return result;
        }

        Log.d10(TAG, "onStartCommand(): " + intent.getAction());

        // An intent without an action throws NullPointerException here, and unknown actions fall
        // through to default and are ignored.
        switch (Objects.requireNonNull(intent.getAction())) {
            case ACTION_START:
                Log.i(TAG, "Starting service");
                start();
                break;
            case ACTION_STOP:
                Log.i(TAG, "Stopping service");
                stop();
                break;
            default:
                break;
        }

        return result;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Fills rttmManager, testManager and userManager before any later step or callback can
        // touch them.
        AndroidInjection.inject(this);

        Log.d10(TAG, "onCreate()");
        // The channel must exist before a notification built for CHANNEL_ID is posted.
        createNotificationChannel();

        // The tracker is enabled here, but sampling starts only when a test or session begins.
        realtimeKpiTracker = RealtimeKpiTracker.getInstance();
        realtimeKpiTracker.setEnabled(true);

        Intent stopIntent = new Intent(this, FileListenerService.class);
        stopIntent.setAction(ACTION_STOP);
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent for the same
        // stop intent, and FLAG_IMMUTABLE keeps the system from altering it.
        PendingIntent stopPendingIntent = PendingIntent.getService(this, 0,
                stopIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle("Ready to run test")
                        .setContentText("Press below button to stop")
                        .setVibrate(new long[]{0L});

        notificationBuilder.addAction(0, "Stop", stopPendingIntent);

        Notification notification = notificationBuilder.build();
        // Entering the foreground right away keeps the system from stopping a service that was
        // started in the foreground.
        startForeground(ADB_ACTION_ID, notification);
    }

    @Override
    public void onDestroy() {
        Log.d10(TAG, "onDestroy()");

        // Cancels polling so no loop pass runs after the service is destroyed.
        stopTimer();

        super.onDestroy();
    }

    /**
     * Called on every onCreate; creating a channel whose id already exists keeps the existing
     * channel, so repeated calls do not add duplicates.
     */
    private void createNotificationChannel() {
        CharSequence name = "FileListenerService Channel";
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * Re-posts the foreground notification under the same id with high priority, then begins
     * polling the config file.
     */
    private void start() {
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        notificationBuilder.setContentTitle("Ready to run test...");
        notificationBuilder.setContentText("Press below button to stop.");
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        Intent stopIntent = new Intent(this, FileListenerService.class);
        stopIntent.setAction(ACTION_STOP);

        PendingIntent pendingIntentStop = PendingIntent.getService(this, 0, stopIntent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.addAction(0, "Stop", pendingIntentStop);

        Notification notification = notificationBuilder.build();
        startForeground(ADB_ACTION_ID, notification);

        startTimer();
    }

    /**
     * The timer is cancelled first so no new poll starts; stopSelf then leads to onDestroy, whose
     * second stopTimer call finds mTimer null and does nothing.
     */
    private void stop() {
        stopTimer();
        stopForeground(true);
        stopSelf();

    }

    /**
     * Reuses a live timer if one exists, otherwise creates one.
     */
    private void startTimer() {
        if (mTimer == null) {
            mTimer = new Timer();
        }

        // java.util.Timer runs every task on its single background thread, so loop never overlaps
        // itself and never runs on the main thread. With the constants above the first pass runs
        // at 1 s, then 3 s, 5 s and so on; at fixed rate a slow pass is followed by catch-up runs.
        mTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                loop();
            }
        }, LOOP_DELAY, LOOP_PERIOD);
    }

    private void stopTimer() {
        if (mTimer != null) {
            // cancel lets a pass that is already running finish but schedules no more.
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Get test config
     */
    private List<Config> getConfig(TestName testName, Parameter p) {
        // Settings shared by every test type are read once, with defaults of logging off, level 0,
        // timeout 0 and delay 0. Delay is kept boxed and unboxed wherever a long parameter takes
        // it.
        final boolean enableLog = p.findBooleanValueBy(ConfigurationKey.LOG_ENABLED, false);
        final int logLevel = p.findIntValueBy(ConfigurationKey.LOG_LEVEL, 0);
        final long timeout = p.findLongValueBy(ConfigurationKey.TIMEOUT, 0L);
        final Long delay = p.findLongValueBy(ConfigurationKey.DELAY, 0L);
        Log.i(TAG, "Test timeout getConfig: " + timeout);

        List<Config> configs = new ArrayList<>();
        // Test names without a case here leave the list empty, which loop treats as a request for
        // a mobile-info sampling.
        switch (testName) {
            case HTTP:
                configs.addAll(prepareHttpConfigs(enableLog, logLevel, timeout, delay, p));
                break;
            case SPEED:
                // The speed test always gets exactly one config; override server and sponsor
                // default to empty strings.
                configs.add(new SpeedTestConfig(
                        enableLog,
                        logLevel,
                        timeout,
                        delay,
                        0L,
                        p.findStringValueBy(ConfigurationKey.OVERRIDE_SERVER, ""),
                        p.findStringValueBy(ConfigurationKey.SERVER_SPONSOR, ""),
                        0L));
                break;
            case PING:
                configs.addAll(preparePingConfigs(enableLog, logLevel, timeout, delay, p));
                break;
            case TRACEROUTE:
                // HOPS feeds two int arguments with a default of 30. TRACE_TYPE "a", or no
                // TRACE_TYPE at all, selects "ipv4", and any other value selects "ipv6".
                final TraceRouteConfig traceRouteConfig =
                        new TraceRouteConfig(
                                enableLog,
                                logLevel,
                                timeout,
                                delay,
                                0L,
                                p.findStringValueBy(ConfigurationKey.SERVER, ""),
                                p.findIntValueBy(ConfigurationKey.HOPS, 30),
                                1,
                                p.findIntValueBy(ConfigurationKey.HOPS, 30),
                                null,
                                "a".equals(p.findStringValueBy(ConfigurationKey.TRACE_TYPE, "a")) ? "ipv4" : "ipv6");
                configs.add(traceRouteConfig);
                break;
            case VOICE_CALL:
                // DURATION is read in seconds and converted, so the default 10 becomes 10000 ms. A
                // positive FILE_TIMEOUT is reduced by 10000 for one argument and by 5000 for a
                // later one: 60000 gives 50000 and 55000, while zero or a negative value passes
                // through unchanged. The role is looked up twice, first with an empty default and
                // then with default "O", whose first key is passed near the end. Result files are
                // placed under Constants.LOCAL_DIR.
                final CallConfig callConfig = new CallConfig(
                        enableLog,
                        logLevel,
                        timeout,
                        delay,
                        0L,
                        p.findStringValueBy(ConfigurationKey.TOPIC, ""),
                        Role.findByKey(p.findStringValueBy(ConfigurationKey.ROLE, "")),
                        p.findStringValueBy(ConfigurationKey.SAMPLE_RATE, ""),
                        p.findStringValueBy(ConfigurationKey.RECORDED_FILE, ""),
                        p.findStringValueBy(ConfigurationKey.NUMBER, ""),
                        "",
                        TimeUnit.SECONDS.toMillis(p.findLongValueBy(ConfigurationKey.DURATION, 10L)),
                        p.findLongValueBy(ConfigurationKey.PLAYING_AUDIO_DELAY, 0L),
                        p.findLongValueBy(ConfigurationKey.PENDING, 0L),
                        p.findLongValueBy(ConfigurationKey.FILE_TIMEOUT, 0L) > 0L ? p.findLongValueBy(ConfigurationKey.FILE_TIMEOUT, 0L) - (long) 10000 : p.findLongValueBy(ConfigurationKey.FILE_TIMEOUT, 0L),
                        p.findBooleanValueBy(ConfigurationKey.VVM, false),
                        p.findBooleanValueBy(ConfigurationKey.SVD_ENABLED, false),
                        p.findStringValueBy(ConfigurationKey.SVD_CONFIG_RAW, ""),
                        p.findStringValueBy(ConfigurationKey.SVD_URL, ""),
                        p.findStringValueBy(ConfigurationKey.SVD_METHOD, ""),
                        p.findStringValueBy(ConfigurationKey.SVD_OVERRIDE_DNS, ""),
                        p.findStringValueBy(ConfigurationKey.SVD_HTTP_VERSION, ""),
                        p.findLongValueBy(ConfigurationKey.SVD_TIMEOUT, 0L),
                        p.findBooleanValueBy(ConfigurationKey.RTT, false),
                        p.findLongValueBy(ConfigurationKey.RTT_DELAY, 0L),
                        p.findBooleanValueBy(ConfigurationKey.ADHOC, false),
                        p.findBooleanValueBy(ConfigurationKey.GETS_AUTO, false),
                        p.findBooleanValueBy(ConfigurationKey.SIMPLE_CALL, false),
                        OrigCallOption.fromString(p.findStringValueBy(ConfigurationKey.ORIGINATOR_OPTION, "")),
                        TermCallOption.fromString(p.findStringValueBy(ConfigurationKey.TERMINATOR_OPTION, "")),
                        p.findBooleanValueBy(ConfigurationKey.IS_3W_CALL_EN, false),
                        p.findLongValueBy(ConfigurationKey.INIT_3W_DELAY, 0L),
                        Orig3WCallOption.fromString(p.findStringValueBy(ConfigurationKey.INIT_3W_OPTION, "")),
                        Term3WCallOption.fromString(p.findStringValueBy(ConfigurationKey.TERM_3W_OPTION, "")),
                        p.findStringValueBy(ConfigurationKey.INIT_3W_TERM, ""),
                        p.findIntValueBy(ConfigurationKey.CANCEL_DELAY, 0),
                        p.findStringValueBy(ConfigurationKey.EMERGENCY_NUM, ""),
                        p.findStringValueBy(ConfigurationKey.EXP_RMT_NUM, ""),
                        p.findStringValueBy(ConfigurationKey.SEC_EXP_RMT_NUM, ""),
                        p.findLongValueBy(ConfigurationKey.UNHOLD_DELAY, 0L),
                        Constants.LOCAL_DIR + "ts_volte_result.ret",
                        "",
                        Constants.LOCAL_DIR,
                        p.findLongValueBy(ConfigurationKey.FILE_TIMEOUT, 0L) > 0L ? p.findLongValueBy(ConfigurationKey.FILE_TIMEOUT, 0L) - (long) 5000 : p.findLongValueBy(ConfigurationKey.FILE_TIMEOUT, 0L),
                        Role.findByKey(p.findStringValueBy(ConfigurationKey.ROLE, "O")).getKeys()[0],
                        "",
                        new ArrayList<>());

                configs.add(callConfig);
                break;
            case VOICEMAIL_CALL:
                // Unlike the call config, the role goes in here as the raw string from the file,
                // without an enum lookup.
                final Config voiceMailConfig = new VoiceMailConfig(enableLog,
                        logLevel,
                        timeout,
                        delay,
                        0L,
                        p.findStringValueBy(ConfigurationKey.VMSMSNUM, ""),
                        p.findStringValueBy(ConfigurationKey.VMPASSWORD, ""),
                        p.findLongValueBy(ConfigurationKey.VMPWDDELAY, 0L),
                        p.findStringValueBy(ConfigurationKey.VMDELDTMF, ""),
                        p.findLongValueBy(ConfigurationKey.VMDELDELAY, 0L),
                        p.findStringValueBy(ConfigurationKey.VMACESSNUM, ""),
                        p.findStringValueBy(ConfigurationKey.VMDESTNUM, ""),
                        p.findStringValueBy(ConfigurationKey.ROLE, ""),
                        p.findLongValueBy(ConfigurationKey.PLAYING_AUDIO_DELAY, 0L));

                configs.add(voiceMailConfig);
                break;
            case EMERGENCY_SERVICE:
                // The duration is used as read, with a default of 30000 and no seconds conversion.
                final Integer emergencyCallTimeout = p.findIntValueBy(ConfigurationKey.DURATION, 30000);
                // The timeout is raised to at least duration plus delay plus 10000. With duration
                // 30000, delay 2000 and timeout 20000, safeTimeout is 42000 and wins; a configured
                // timeout of 60000 would be kept. Here delay sits in the fifth argument and 0L in
                // the fourth, the reverse of the other configs built in this method.
                final int safeTimeout = (int) (emergencyCallTimeout + delay + 10000);
                final long emergencyTimeout = timeout < safeTimeout ? safeTimeout : timeout;

                final MOCustomConfig emergencyServiceConfig = new MOCustomConfig(enableLog,
                        logLevel,
                        emergencyTimeout,
                        0L,
                        delay,
                        p.findStringValueBy(ConfigurationKey.NUMBER, ""),
                        emergencyCallTimeout,
                        p.findBooleanValueBy(ConfigurationKey.ENABLE_SPEAKERPHONE, false),
                        p.findIntValueBy(ConfigurationKey.ACCESS_TIMEOUT, 15000)
                );
                configs.add(emergencyServiceConfig);
                break;
            case VIDEO:
                // No delay is applied to the video test; both delay arguments are 0L.
                configs.add(new YouTubeConfig(
                        enableLog,
                        logLevel,
                        timeout,
                        0L,
                        0L,
                        p.findStringValueBy(ConfigurationKey.PLAYER, ""),
                        p.findStringValueBy(ConfigurationKey.SERVER, ""),
                        p.findIntValueBy(ConfigurationKey.PLAY_VIDEO_TIMEOUT, 0)
                ));
                break;
            case BASIC_DATA:
                // Flows are read from keys "flow1" through "flowN". A count of 2 reads flow1 and
                // flow2, and a count of 0 passes an empty list.
                final int flowCount = p.findIntValueBy(ConfigurationKey.BASIC_DATA_FLOW_CNT, 0);
                ArrayList<String> flows = new ArrayList<>();
                for (int i = 0; i < flowCount; i++) {
                    flows.add(p.findStringValueBy(ConfigurationKey.findByKey("flow" + (i + 1)), ""));
                }
                configs.add(new DMFConfig(
                        enableLog,
                        logLevel,
                        timeout,
                        0L,
                        0L,
                        p.findBooleanValueBy(ConfigurationKey.BASIC_DATA_EST_STATS_EN, false),
                        p.findIntValueBy(ConfigurationKey.BASIC_DATA_SAMPLE_RATE, 0),
                        p.findIntValueBy(ConfigurationKey.BASIC_DATA_EST_CLOCK_SCREW, 0),
                        flows
                ));
                break;
            case FTP:
                // The mark-aborted flag is read once and shared by both FTP variants below.
                final boolean isFtpSim = p.findBooleanValueBy(ConfigurationKey.FTP_IS_SIM, false);
                final boolean markAbortedFtpTest = p.findBooleanValueBy(ConfigurationKey.MARK_ABORTED_ON_TIMEOUT, false);

                if (isFtpSim) {
                    final int port = p.findIntValueBy(ConfigurationKey.FTPPORT, 21);
                    String serverUrl = "ftp://" + p.findStringValueBy(ConfigurationKey.FTPSERVER, "");
                    if (port != 21) {
                        serverUrl += ":" + port;
                    }

                    String path = p.findStringValueBy(ConfigurationKey.FTPPATH, "");
                    if (!path.startsWith("/")) {
                        path = "/" + path;
                    }

                    path = serverUrl + path;

                    // The simulation's download path is built the same way as the upload path, on
                    // the same server URL; byte counts default to -1.
                    String downloadPath = p.findStringValueBy(ConfigurationKey.FTP_SIM_DL_PATH, "");
                    if (!downloadPath.startsWith("/")) {
                        downloadPath = "/" + downloadPath;
                    }

                    downloadPath = serverUrl + downloadPath;

                    configs.add(new FTPSimConfig(
                            enableLog,
                            logLevel,
                            timeout,
                            delay,
                            0L,
                            "ftp-sim",
                            "FTP_SIM_DU",
                            1L,
                            "IPv4",
                            p.findStringValueBy(ConfigurationKey.FTPSERVER, ""),
                            path,
                            downloadPath,
                            15000,
                            15000,
                            15000,
                            p.findStringValueBy(ConfigurationKey.FTPUSER, ""),
                            p.findStringValueBy(ConfigurationKey.FTPPASSWORD, ""),
                            p.findLongValueBy(ConfigurationKey.FTPUPLOADBYTES, -1L),
                            p.findLongValueBy(ConfigurationKey.FTP_SIM_DL_BYTES, -1L),
                            p.findBooleanValueBy(ConfigurationKey.FTPISASCII, false),
                            markAbortedFtpTest));
                } else {
                    final boolean isUpload = p.findBooleanValueBy(ConfigurationKey.FTPISUPLOAD, false);

                    // Same URL building as the simulation branch, using one URL for both upload
                    // and download.
                    final int port = p.findIntValueBy(ConfigurationKey.FTPPORT, 21);
                    String serverUrl = "ftp://" + p.findStringValueBy(ConfigurationKey.FTPSERVER, "");
                    if (port != 21) {
                        serverUrl += ":" + port;
                    }

                    String downloadUrl = p.findStringValueBy(ConfigurationKey.FTPPATH, "");
                    if (!downloadUrl.startsWith("/")) {
                        downloadUrl = "/" + downloadUrl;
                    }

                    downloadUrl = serverUrl + downloadUrl;

                    // Both labels follow FTPISUPLOAD: upload gives "FTP_UPLOAD" and "ftp-up",
                    // anything else gives "FTP_DOWNLOAD" and "ftp-down".
                    final String testType = p.findBooleanValueBy(ConfigurationKey.FTPISUPLOAD, false) ? "FTP_UPLOAD" : "FTP_DOWNLOAD";
                    final String moduleName = "ftp" + (isUpload ? "-up" : "-down");

                    configs.add(
                            new FTPConfig(enableLog,
                                    logLevel,
                                    timeout,
                                    delay,
                                    0,
                                    moduleName,
                                    testType,
                                    1L,
                                    "IPv4",
                                    downloadUrl,
                                    15000,
                                    15000,
                                    15000,
                                    p.findStringValueBy(ConfigurationKey.FTPUSER, ""),
                                    p.findStringValueBy(ConfigurationKey.FTPPASSWORD, ""),
                                    isUpload,
                                    p.findLongValueBy(ConfigurationKey.FTPUPLOADBYTES, -1L),
                                    p.findBooleanValueBy(ConfigurationKey.FTPISASCII, false),
                                    markAbortedFtpTest));
                }
                break;
            case IPERF:
                // No delay is applied to the iPerf test. Defaults not set in the file include
                // client mode, iperf3, TCP and server port 5201.
                final IPerfConfig iperfConfig = new IPerfConfig(
                        enableLog,
                        logLevel,
                        timeout,
                        0,
                        0,
                        p.findStringValueBy(ConfigurationKey.MODE, "client"),
                        p.findBooleanValueBy(ConfigurationKey.IPERF3, true),
                        p.findStringValueBy(ConfigurationKey.PROTOCOL, "tcp"),
                        p.findStringValueBy(ConfigurationKey.SERVER, ""),
                        p.findIntValueBy(ConfigurationKey.SERVER_PORT, 5201),
                        p.findStringValueBy(ConfigurationKey.CLIENT, ""),
                        p.findIntValueBy(ConfigurationKey.CLIENT_PORT, 0),
                        p.findStringValueBy(ConfigurationKey.FORMAT, "m"),
                        p.findIntValueBy(ConfigurationKey.INTERVAL, 0),
                        p.findIntValueBy(ConfigurationKey.TRANSMIT_TIME, 10),
                        p.findStringValueBy(ConfigurationKey.DIRECTION, "uplink"),
                        p.findIntValueBy(ConfigurationKey.PACKET_SIZE, 40000),
                        p.findIntValueBy(ConfigurationKey.SEGMENT_SIZE, 256),
                        p.findIntValueBy(ConfigurationKey.BANDWIDTH, 0),
                        p.findIntValueBy(ConfigurationKey.BITRATE, 0),
                        p.findIntValueBy(ConfigurationKey.WINDOW_SIZE, 256000),
                        p.findIntValueBy(ConfigurationKey.OMIT, 0),
                        p.findIntValueBy(ConfigurationKey.STREAMS, 1),
                        p.findStringValueBy(ConfigurationKey.ADVANCED_COMMAND, ""),
                        p.findBooleanValueBy(ConfigurationKey.ADAPTIVE_THROUGHTPUT, false));
                configs.add(iperfConfig);
                break;
            case MESSAGE:
                // Parsing of the message test is handed to a dedicated parser, which gets the
                // service as its context.
                final Config messageConfig = new TsMessageConfigParser()
                        .parseForTS(p, this, enableLog, logLevel, timeout, 0L, 0L);
                configs.add(messageConfig);
                break;
            case BANDWIDTH_FTP:
                // Built with a null task config and then filled from the raw TASK_CONFIG string.
                BwFtpConfig bwFtpConfig = new BwFtpConfig(enableLog, logLevel, timeout, 0L, 0L, null);
                bwFtpConfig.withConfig(p.findStringValueBy(ConfigurationKey.TASK_CONFIG, ""));
                configs.add(bwFtpConfig);
                break;
        }

        return configs;
    }

    /**
     * Produces one config per semicolon-separated host. "a;b" gives two configs and an empty
     * string gives none. Trailing semicolons add nothing, because String.split drops trailing
     * empty strings. Every config shares the same count, packet size, interval and IP version.
     */
    private List<Config> preparePingConfigs(boolean enableLog, int logLevel, long timeout, Long delay, Parameter p) {
        List<Config> configs = new ArrayList<>();

        final String hosts = p.findStringValueBy(ConfigurationKey.HOSTS, "");

        if (!hosts.isEmpty()) {
            for (String host : hosts.split(";")) {
                configs.add(new PingConfig(
                        enableLog,
                        logLevel,
                        timeout,
                        delay,
                        0L,
                        p.findIntValueBy(ConfigurationKey.COUNT, 10),
                        p.findIntValueBy(ConfigurationKey.PING_PACKET_SIZE, 64),
                        p.findIntValueBy(ConfigurationKey.INTERVAL, 10),
                        host,
                        p.findStringValueBy(ConfigurationKey.PREFERRED_IP_VERSION, "")
                ));
            }
        }

        return configs;
    }

    /**
     * Each child of SERVERS supplies a URL and a method, with "get" as the default method. All
     * other browser settings come from the top-level parameter, so every URL shares them. The
     * result is empty when SERVERS has no children.
     */
    private List<Config> prepareHttpConfigs(boolean enableLog, int logLevel, long timeout, Long delay, Parameter p) {
        List<String> urls = new ArrayList<>();
        List<String> httpMethods = new ArrayList<>();

        final Parameter serversParam = p.findParameterBy(ConfigurationKey.SERVERS);
        for (Parameter server : serversParam.getChildren()) {
            final String url = server.findStringValueBy(ConfigurationKey.URL, "");
            final String method = server.findStringValueBy(ConfigurationKey.HTTP_METHOD, "get");
            urls.add(url);
            httpMethods.add(method);
        }

        List<Config> configs = new ArrayList<>();

        if (!urls.isEmpty()) {
            for (int i = 0; i < urls.size(); i++) {
                String url = urls.get(i);
                // The method string is turned into an HttpMethod by key lookup; GET is used only
                // when no method entry exists at this index.
                HttpMethod method = httpMethods.size() > i ? HttpMethod.Companion.findByKey(httpMethods.get(i)) : HttpMethod.GET;

                // DisplayMode.valueOf throws IllegalArgumentException for an unknown name; in the
                // polling path loop's catch block logs that exception.
                configs.add(new HttpWebBrowserConfig(
                        enableLog,
                        logLevel,
                        timeout,
                        delay,
                        0L,
                        0L,
                        url,
                        p.findStringValueBy(ConfigurationKey.USER_AGENT, null),
                        method,
                        Collections.singletonList(""),
                        HttpVersion.Companion.findVersion(p.findStringValueBy(ConfigurationKey.HTTP_PROTOCOL_PREFERRED_VERSION, null)),
                        DisplayMode.valueOf(p.findStringValueBy(ConfigurationKey.DISPLAY_MODE, String.valueOf(DisplayMode.Portrait))),
                        p.findBooleanValueBy(ConfigurationKey.DISABLE_URL_CHECK, false),
                        p.findBooleanValueBy(ConfigurationKey.COOKIES, false),
                        p.findBooleanValueBy(ConfigurationKey.CLEAR_COOKIES, false),
                        p.findBooleanValueBy(ConfigurationKey.ENABLE_JAVASCRIPT, false),
                        p.findBooleanValueBy(ConfigurationKey.DO_NOT_TERMINATE, false),
                        false,
                        true,
                        true,
                        false,
                        true,
                        true
                ));
            }
        }

        return configs;
    }

    /**
     * The counter wraps so ids end in 1 through 10000. At 9999 the next id ends in 10000; the call
     * after that sees 10000, resets to 0 and returns 1. Every call uses up a number, so a session
     * of N tests takes N + 1 of them.
     */
    private String generateTestId() {
        if (userManager.getCurrentTestNumber() >= 10000L) {
            userManager.setCurrentTestNumber(0);
        }
        userManager.setCurrentTestNumber(userManager.getCurrentTestNumber() + 1);
        return userManager.getImei() + "+" + userManager.getCurrentTestNumber();
    }

    /**
     * Start poll the file system to start the test
     */
    private void loop() {
        // Every failure in a pass is logged and recorded, and the timer keeps running. The file is
        // deleted only at the end of a successful pass, so after an exception it stays in place
        // and is read again on the next tick.
        try {
            File file = new File(CONFIG_FILE);
            // No file means no request in this pass.
            if (!file.exists()) {
                return;
            }

            String xml = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
            Log.d(TAG, "Config file: " + xml);

            ConfigManagerImpl configManager = new ConfigManagerImpl();
            final Parameter p = configManager.parseConfig(xml);

            // A failed parse and an unknown test name are turned into IOExceptions so they take
            // the same catch path as read errors.
            if (p == null) {
                throw new IOException("No parameters found!");
            }

            final String name = p.findStringValueBy(ConfigurationKey.NAME, "");

            final TestName testName = TestName.findTestName(name);
            if (testName == null) {
                throw new IOException("test name is null!");
            }


            final List<Config> configs = getConfig(testName, p);
            if (configs.isEmpty()) {
                // An empty list runs no test: a mobile-info Test is recorded, and KPI sampling is
                // started and converted against it.
                test = new Test(generateTestId(), TestName.MOBILE_INFO.name());
                test.setStartDate(System.currentTimeMillis());
                generateMobileInfoResult();
            } else if (configs.size() == 1) {
                // The "*" broadcast goes out before the test exists, so receivers learn the name
                // ahead of any callback.
                onTestStarting(name);

                test = new Test(generateTestId(), name);
                test.setInitiator(Initiator.TS);
                test.setResultContainer(true);
                test.setConfig(configs.get(0));
                // The service passes itself as listener, so this test drives the single-test
                // callbacks below.
                testManager.runTest(test, this);
            } else {
                final List<Test> testList = new ArrayList<>();

                // The first config's timeout is split evenly, using integer division: three HTTP
                // configs with 90000 ms get 30000 each, and 100000 over three gives 33333.
                // setTimeout changes configs.get(0) inside the loop, so the session built below
                // also receives the divided value.
                final long timeout = configs.get(0).getTimeout() / configs.size();
                for (Config config : configs) {
                    // test is overwritten on each iteration and ends up holding the last test of
                    // the session.
                    test = new Test(generateTestId(), name);
                    test.setInitiator(Initiator.TS);
                    config.setTimeout(timeout);
                    test.setConfig(config);
                    testList.add(test);
                }

                onTestStarting(name);

                final TestSession testSession = new TestSession(
                        testList,
                        configs.get(0).getEnableLog(),
                        configs.get(0).getLogLevel(),
                        configs.get(0).getTimeout(),
                        configs.get(0).getDelayBefore(),
                        configs.get(0).getDelayAfter(),
                        generateTestId());
                testSession.setInitiator(Initiator.TS);
                testSession.setResultContainer(true);
                testManager.runTestSession(testSession, this);
            }

            // Deleting after hand-off keeps the next tick from dispatching the same request again.
            com.jalririx.ts.core.utils.FileUtils.delete(new File(CONFIG_FILE));
        } catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
            Crashlytics.recordException(e);
        }
    }

    /**
     * Starts tracking on the main thread, then 5000 ms later converts the rows sampled so far on
     * an I/O thread. Tracking is not stopped here, and the conversion uses whatever test holds
     * when the delay ends.
     */
    private void generateMobileInfoResult() {
        AndroidSchedulers.mainThread().scheduleDirect(realtimeKpiTracker::startTracking);

        Schedulers.io().scheduleDirect(() -> {
            LinkedList<UmxRttmRow> rttmRows = realtimeKpiTracker.getSampledData();
            rttmManager.convert(rttmRows, test);
        }, 5000L, TimeUnit.MILLISECONDS);
    }

    private void onTestStarting(String name) {
        // Status strings use prefixes: "*" carries the test name at start, "!" carries the result
        // at completion, and the other broadcasts are plain phrases.
        broadcastTestEvent("*" + name);
    }

    @Override
    public void onTestStart() {
        // Starts the same delayed KPI sampling that the mobile-info path uses.
        generateMobileInfoResult();
        Log.d(TAG, "onTestStart");
        broadcastTestEvent("test started");
    }

    @Override
    public void onTestResultUpdate(ProgressUpdate progressUpdate) {
        Log.d(TAG, "onTestResultUpdate");
        broadcastTestEvent("test result updated");
    }

    @Override
    public void onTestComplete(TestResult testResult) {
        Log.d(TAG, "onTestComplete");
        // Stops tracking and converts the rows before the status broadcasts go out.
        reportRttm();
        if (testResult != null) Log.i("Test", testResult.toString());
        broadcastTestEvent("test completed");
        // A null result is concatenated as "!null".
        broadcastTestEvent("!" + testResult);
    }

    @Override
    public void onTestFailed(Throwable throwable) {
        Log.d(TAG, "onTestFailed");
        reportRttm();
        broadcastTestEvent("test failed");
    }

    @Override
    public void onCallActive() {
        // Acts only while test holds a voice call whose config enables SVD; the casts rely on
        // getConfig building a CallConfig for VOICE_CALL.
        if (test == null) return;

        if (TestName.findTestName(test.getName()) == TestName.VOICE_CALL) {
            // start svd test
            if (((CallConfig) test.getConfig()).getSvd()) {
                runSvd((CallConfig) test.getConfig());
            }
        }
    }

    private void runSvd(CallConfig cfg) {
        List<Config> configs;

        // The raw SVD string is parsed by the HTTP configuration parser and wrapped in a root
        // Parameter, so prepareHttpConfigs can find SERVERS on it as it does for a file-driven
        // HTTP test. The SVD timeout serves as the total timeout and the delay is 0.
        List<Parameter> p = new HttpTestConfigurationParser().parse(cfg.getSvdConfigRawSting(), null);
        final Parameter parameter = new Parameter(new Configuration()).addAll(p);
        configs = prepareHttpConfigs(
                cfg.getEnableLog(),
                cfg.getLogLevel(),
                cfg.getSvdTimeout(),
                0L,
                parameter);

        // With no parsed URLs, configs is empty and no SVD test is run.
        if (configs.isEmpty()) {
            return;
        }
        if (configs.size() == 1) {
            // A local is used so test keeps the call, and later RTTM conversions refer to the
            // call.
            final Test svdTest = new Test(generateTestId(), TestName.HTTP.name());
            svdTest.setInitiator(Initiator.TS);
            svdTest.setConfig(configs.get(0));
            // Runs through the manager's force variant, with no "*" broadcast and no
            // result-container flag, unlike the file-driven path.
            testManager.forceRunTest(svdTest, this);
        } else {
            final List<Test> testList = new ArrayList<>();

            // The SVD timeout is split as in loop: 20000 over four URLs gives 5000 each, and the
            // session again receives the divided value read from the first config.
            final long timeout = cfg.getSvdTimeout() / configs.size();
            for (Config config : configs) {
                final Test svdTest = new Test(generateTestId(), TestName.HTTP.name());
                svdTest.setInitiator(Initiator.TS);
                config.setTimeout(timeout);
                svdTest.setConfig(config);
                testList.add(svdTest);
            }

            final TestSession testSession = new TestSession(testList,
                    configs.get(0).getEnableLog(),
                    configs.get(0).getLogLevel(),
                    configs.get(0).getTimeout(),
                    configs.get(0).getDelayBefore(),
                    configs.get(0).getDelayAfter(),
                    generateTestId());

            testManager.forceRunTestSession(testSession, this);
        }

        new Test(TestName.HTTP.getNames()[0]).setInitiator(Initiator.TS);
    }

    @Override
    public void onTestSessionStart() {
        // Broadcasts first, then schedules the same start-and-sample sequence as
        // generateMobileInfoResult, with test holding the session's last test.
        broadcastTestEvent("test session started");
        AndroidSchedulers.mainThread().scheduleDirect(realtimeKpiTracker::startTracking);

        Schedulers.io().scheduleDirect(() -> {
            LinkedList<UmxRttmRow> sampledData = realtimeKpiTracker.getSampledData();
            rttmManager.convert(sampledData, test);
        }, 5000L, TimeUnit.MILLISECONDS);
        Log.d(TAG, "onTestStart");
    }

    @Override
    public void onTestSessionComplete() {

        // Session completion stops tracking and converts rows against test, which still holds the
        // session's last test.
        broadcastTestEvent("test session completed");
        Log.d(TAG, "onTestComplete");
        reportRttm();
    }

    @Override
    public void onTestSessionFailed(Throwable throwable) {
        // Stops tracking and converts rows like completion, but sends no status broadcast, unlike
        // onTestFailed.
        Log.d(TAG, "onTestFailed");
        reportRttm();
    }

    private void reportRttm() {
        // Stopping is posted to the main thread, while the rows are read right away on the calling
        // thread and converted against the current test.
        AndroidSchedulers.mainThread().scheduleDirect(realtimeKpiTracker::stopTracking);

        LinkedList<UmxRttmRow> rttmRows = realtimeKpiTracker.getSampledData();
        rttmManager.convert(rttmRows, test);
    }

    /**
     * LocalBroadcastManager delivers only to receivers inside this app process that are registered
     * for ACTION_TEST_STATUS_UPDATE.
     */
    private void broadcastTestEvent(String status) {
        Intent intent = new Intent(ACTION_TEST_STATUS_UPDATE);
        intent.putExtra(KEY_TEST_STATUS, status);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
