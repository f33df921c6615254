/*
 * Runs a network speed test through the speed-test SDK and turns its output into a SpeedTestResult
 * attached to the test. doTest resets state and parses the config, runTest validates an SDK config
 * and starts a task manager once the config fetch finishes, and the chain's map stage then calls
 * onTestFinished with the shared SpeedTestOutput. onTestFinished copies measurements and derives
 * throughput and packet loss. setupStatuses and setupTestResult then turn the download and upload
 * outcomes into a flag-based status and a pass or fail result. stopTest stops the SDK task
 * managers when the chain is disposed or ends.
 */
package com.jalririx.ts.speed_test;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dranenor.speedtest.sdk.ConfigHandlerBase;
import com.dranenor.speedtest.sdk.MainThreadConfigHandler;
import com.dranenor.speedtest.sdk.SpeedtestSDK;
import com.dranenor.speedtest.sdk.TaskManager;
import com.dranenor.speedtest.sdk.config.Task;
import com.dranenor.speedtest.sdk.config.ValidatedConfig;
import com.dranenor.speedtest.sdk.model.ServerSelection;
import com.dranenor.speedtest.sdk.result.DranenorError;
import com.jalririx.ts.core.enums.TestResult;
import com.jalririx.ts.core.logging.MLog;
import com.jalririx.ts.core.logging.log.LogList;
import com.jalririx.ts.core.test.Config;
import com.jalririx.ts.core.test.Test;
import com.jalririx.ts.core.test.TestExecutor;
import com.jalririx.ts.core.utils.BitUtils;
import com.jalririx.ts.core.utils.NetworkUtils;
import com.jalririx.ts.core.utils.SafeParseUtils;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

public class SpeedTestExecutor extends TestExecutor {

    private final SpeedtestSDK speedTestSdk;
    /**
     * Values written to the per-stage and overall status fields of the result.
     */
    private final String PASSED = "Pass";
    private final String FAILED = "Fail";
    /**
     * Name handed to the SDK's Config.newConfig in runTest.
     */
    private final String TEST_CONFIG_CI_TEST = "Test";
    private final SpeedTestResult result;
    /**
     * Overall status meaning no error flag was set; setupTestResult compares the parsed status
     * string against it.
     */
    private final int TEST_STATUS_SUCCESS = 0;
    private final LogList log;
    /**
     * Stored as duration when the computed length falls outside 1 to 126 seconds.
     */
    private static final int DEFAULT_TEST_LENGTH = 15;

    /**
     * Half of the even-rounded configured duration, set in parseConfigurations; it is passed to
     * the SDK as the transfer duration and divides the byte counts when throughput is computed.
     */
    private byte duration = 0;

    /**
     * Reset by setupDefaultValues on each doTest subscription and set by onTestFinished;
     * isTestResultSucceed is only set when the throughput task has finished.
     */
    private boolean uploadTestStatusSuccess, downloadTestStatusSuccess, isTestResultSucceed;
    /**
     * Emitter of doTest's first stage; onTestFinished checks isDisposed before emitting on it.
     */
    private SingleEmitter<Boolean> emitter;
    /**
     * Parsed from the override server text; onTestFinished records it as the server id when it is
     * neither 0 nor -1.
     */
    private int overrideServerId = 0;
    /**
     * Shared with TestHandler during the run; onTestFinished and the
     * isUploadSuccess/isDownloadSuccess checks read it, and stopTest nulls it.
     */
    private SpeedTestOutput speedTestOutput;
    private MainThreadConfigHandler handler;
    private ConfigHandlerBase configHandler;

    /**
     * Subscription for the SDK stop call made in stopTest, disposed once the test chain
     * terminates.
     */
    private Disposable taskManagerDisposable;
    private TaskManager taskManager;

    private TestHandler testHandlerNew;
    /**
     * Set when onTestFinished receives no output; it forces the error branch in setupTestStatus.
     */
    private boolean testFailed;


    private SpeedTestConfig speedTestConfig;

    public SpeedTestExecutor(Context context, int logLevel) {
        super(context, logLevel);
        setupDefaultValues();
        speedTestSdk = SpeedTestUtils.getSDKInstance();
        log = new LogList(logLevel);
        result = new SpeedTestResult();
    }

    private void setupDefaultValues() {
        uploadTestStatusSuccess = false;
        downloadTestStatusSuccess = false;
        isTestResultSucceed = false;
        speedTestOutput = new SpeedTestOutput();
        testFailed = false;
    }


    @Override
    public boolean validateConfig(final Config config) {
        MLog.i("SpeedTestExecutor", "Speed test config: " + config.toString());
        // Only SpeedTestConfig is accepted because doTest casts the config to that type.
        return config instanceof SpeedTestConfig;
    }

    @Override
    public Observable<Boolean> doTest(final Config config) {
        speedTestConfig = (SpeedTestConfig) config;
        result.setStDranenorVersion("2.4.6.2");
        test.setTestResult(result);

        // The creation step resets per-run state and parses the config before runTest is
        // subscribed, so runTest sees this run's duration and override server.
        return Single.<Boolean>create(emitter -> {
            MLog.d("SpeedTestExecutor", "Enter doTest return Observable");
            this.emitter = emitter;
            log.setTag(LOGTAG);
            setupDefaultValues();
            parseConfigurations(speedTestConfig);
            emitter.onSuccess(true);
        }).flatMap(x -> runTest())
                .map(x -> {
                    onTestFinished(speedTestOutput);
                    return x;
                })
                .doOnDispose(this::stopTest)
                .doFinally(this::stopTest)
                .doAfterTerminate(() -> {
                    // Cancels the pending SDK stop call if it has not finished when the chain
                    // terminates.
                    if (taskManagerDisposable != null && !taskManagerDisposable.isDisposed())
                        taskManagerDisposable.dispose();
                }).toObservable();
    }

    /**
     * Detaches the task manager from the handler and stops all SDK task managers on an io thread,
     * so the caller does not wait on the SDK.
     */
    private void stopTest() {
        if (taskManager != null) {
            MLog.d(LOGTAG, "taskManager.cancel() try to call");
            if (testHandlerNew != null) {
                testHandlerNew.setTaskManager(null);
                testHandlerNew = null;
            }
            handler = null;
            // Stop the SDK on an io thread, giving up after 2.5 seconds
            taskManagerDisposable = Single.just(true).map(x -> {
                speedTestSdk.stopAllTaskManagers();
                MLog.d(LOGTAG, "taskManager.stopAllTaskManagers() called");
                taskManager = null;
                return x;
            }).observeOn(Schedulers.io()).subscribeOn(Schedulers.io()).timeout(2500L, TimeUnit.MILLISECONDS).subscribe(rc -> {
                MLog.i(LOGTAG, "taskManager.cancel(); success");
            }, e -> {
                MLog.e(LOGTAG, "taskManager.cancel(); failed");
            });
            // Drops the shared output; the next run gets a fresh one from setupDefaultValues.
            speedTestOutput = null;
            MLog.d(LOGTAG, "taskManager.cancel() called");
        }
    }

    private void parseConfigurations(SpeedTestConfig config) {
        if (config.getOverrideServer().isEmpty()) {
            overrideServerId = 0;
        } else {
            // Empty text is handled first and maps to 0, meaning no override; otherwise the
            // trimmed text is parsed by SafeParseUtils.
            overrideServerId = SafeParseUtils.parseInt(config.getOverrideServer().trim());
        }
        // Halves the absolute duration, rounds up and doubles it; e.g. 30 gives 30, so duration
        // becomes 15. Results of 0 or of 127 and above fall back to DEFAULT_TEST_LENGTH.
        int durationSeconds = (int) (2 * Math.ceil(Math.abs(config.getDuration() / 2)));
        MLog.d(LOGTAG, "durationSeconds = " + durationSeconds);
        if (durationSeconds > 0 && durationSeconds < 127)
            duration = (byte) (durationSeconds / 2);
        else
            duration = DEFAULT_TEST_LENGTH;

    }


    @Override
    public void onTestFinally() {
        MLog.d(LOGTAG, "onTestFinally() Entry");
        handler = null;
        configHandler = null;
    }


    /**
     * Returns early when the test already has a completed status, so an earlier result is kept.
     */
    private void setupTestResult(Test test) {
        MLog.d(LOGTAG, "setupTestResult() Entry");
        boolean isTestFinishedStatus = test.getStatus() != null && test.getStatus().isCompleted();
        if (isTestFinishedStatus) return;
        String stStatus = result.getStStatus();
        // Relies on setupStatuses having run first, since it parses the status string that method
        // wrote; a status of 0 means success, anything else failure.
        boolean statusSuccess = !TextUtils.isEmpty(stStatus)
                && Long.parseLong(stStatus) == TEST_STATUS_SUCCESS;
        if (statusSuccess)
            test.setResult(TestResult.succeed());
        else
            test.setResult(TestResult.failed(""));
    }

    /**
     * Writes per-stage Pass/Fail strings, then the overall status both as Pass/Fail and as the
     * numeric flag value in string form.
     */
    private void setupStatuses() {
        MLog.d(LOGTAG, "setupStatuses() Entry");
        if (result == null) return;
        result.setStDwnlStatus(downloadTestStatusSuccess ? PASSED : FAILED);
        result.setStUpldStatus(uploadTestStatusSuccess ? PASSED : FAILED);
        long testStatus = setupTestStatus(downloadTestStatusSuccess, uploadTestStatusSuccess);
        result.setStatus(testStatus == TEST_STATUS_SUCCESS ? PASSED : FAILED);
        result.setStStatus(String.valueOf(testStatus));
    }

    /**
     * Returns 0 when the throughput task succeeded and no missing output was seen; otherwise it
     * adds error flags by cause, and UNKNOWN is added to every failure status.
     */
    private long setupTestStatus(boolean downloadTestSuccess, boolean uploadTestSuccess) {
        MLog.d(LOGTAG, "setupTestStatus() Entry");
        MLog.d(LOGTAG, "!isTestResultSucceed = " + !isTestResultSucceed + "testFailed = " + testFailed);
        long tsTestStatus = TEST_STATUS_SUCCESS;
        if (!isTestResultSucceed || (testFailed)) {
            // Flags the network when no data network type is known.
            if (NetworkUtils.getDataNetworkType(getContext()) == TelephonyManager.NETWORK_TYPE_UNKNOWN)
                tsTestStatus = BitUtils.setFlag(Error.NETWORK_NOT_LTE_OR_WIFI.mask, tsTestStatus);

            String latency = result.getStLatency();
            // A null or empty latency maps to 0, since isNumeric is false for both; any other
            // value is parsed, and a zero value sets the latency flag.
            int latencyValue = (TextUtils.isEmpty(latency) && !StringUtils.isNumeric(latency)) ? 0 :
                    SafeParseUtils.parseInt(latency);
            if (latencyValue == 0)
                tsTestStatus = BitUtils.setFlag(Error.DRANENOR_LATENCY_FAILURE.mask, tsTestStatus);
            // Set when either the download or the upload failed, not only when both did.
            boolean uploadAndDownloadFailed = !downloadTestSuccess || !uploadTestSuccess;
            if (uploadAndDownloadFailed)
                tsTestStatus = BitUtils.setFlag(Error.DRANENOR_DOWNLOAD_THROUGHPUT_FAILURE.mask, tsTestStatus);
            tsTestStatus = BitUtils.setFlag(Error.UNKNOWN.mask, tsTestStatus);
        }
        return tsTestStatus;
    }

    /**
     * Builds an SDK config with throughput, traceroute and packet-loss tasks, then validates it;
     * the resulting callbacks either start the task manager or end this Single with false.
     */
    private Single<Boolean> runTest() {
        MLog.d(LOGTAG, "runTest Entry");
        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final SingleEmitter<Boolean> emitter) {
                com.dranenor.speedtest.sdk.config.Config config =
                        com.dranenor.speedtest.sdk.config.Config.newConfig(TEST_CONFIG_CI_TEST);
                emitter.setCancellable(() -> emitter.onSuccess(true));

                if (config != null) {
                    // Parses the raw override text again; a 0 result leaves server choice to the
                    // SDK.
                    int overrideServer = SafeParseUtils.parseInt(speedTestConfig.getOverrideServer());
                    if (overrideServer != 0)
                        config.setServerIdForTesting(overrideServer);
                    // Passes the halved duration computed in parseConfigurations.
                    config.setTransferTestDurationSeconds(duration);
                    config.setTasks(new ArrayList<Task>() {{
                        add(Task.newThroughputTask());
                        add(Task.newServerTracerouteTask());
                        add(Task.newPacketlossTask());
                    }});
                }
                configHandler = new ConfigHandlerBase() {
                    @Override
                    public void onConfigFetchFinished(ValidatedConfig info) {
                        if (info != null) {
                            String sponsorName = info.getISPName();
                            result.setStSponsor(sponsorName);
                            String carrier_name = info.getCarrierName();
                            MLog.d(LOGTAG, "carrierName= " + carrier_name);
                            MLog.d(LOGTAG, "serverSelectionDetails= " + info.getServerSelectionDetails());
                            for (ServerSelection di : info.getServerSelectionDetails()) {
                                MLog.d(LOGTAG, "serverSelection serverName= " + di.getServer().getHostname());
                                MLog.d(LOGTAG, "serverSelection serverName= " + di.getServerIp());
                                // Only the first server selection fills the result's server
                                // address, id and host, because later entries are skipped once the
                                // server field is non-empty.
                                if (result.getStServer().isEmpty()) {
                                    result.setStServerIp(di.getServerIp());
                                    result.setStServerId(String.valueOf(di.getServer().getId()));
                                    result.setStServer(String.format("%s:%s", di.getServer().getId(), di.getServer().getHostname()));
                                }
                            }
                            MLog.d(LOGTAG, "sponsorName= " + sponsorName);

                            if (info.getConfiguration() != null)
                                MLog.d(LOGTAG, "configuration= " + info.getConfiguration().toString());

                            // TestHandler gets runTest's emitter and the shared SpeedTestOutput
                            // that onTestFinished later reads; the task manager is handed back to
                            // it through a weak reference.
                            testHandlerNew = new TestHandler(emitter, speedTestOutput);
                            taskManager = speedTestSdk.newTaskManager(testHandlerNew, info);
                            testHandlerNew.setTaskManager(new WeakReference<>(taskManager));
                            taskManager.start();

                        }
                    }

                    @Override
                    public void onConfigFetchFailed(final DranenorError error) {
                        MLog.d(LOGTAG, "onConfigFetchFailed: " + error.getMessage());
                        super.onConfigFetchFailed(error);
                        result.setStringError(error.getMessage());

                        if (!emitter.isDisposed()) {
                            log.d("onConfigFetchFailed() emitter.onSuccess(false);");
                            emitter.onSuccess(false);
                        }

                    }

                    @Override
                    public void onConfigFetchFailedBinary(ByteBuffer binaryServerList) {
                        MLog.d(LOGTAG, "onConfigFetchFailedBinary");
                        super.onConfigFetchFailedBinary(binaryServerList);
                    }

                    @Override
                    public void onConfigFetchStarted() {
                        MLog.d(LOGTAG, "onConfigFetchStarted");
                        super.onConfigFetchStarted();
                    }

                    @Override
                    public void onSelectionFailed(ArrayList<ServerSelection> serverSelectionsResults) {
                        super.onSelectionFailed(serverSelectionsResults);

                        // Logs each candidate server with its latency; no result field changes
                        // here.
                        for (ServerSelection di : serverSelectionsResults) {
                            MLog.d("onSelectionFailed", String.format(Locale.getDefault(), "    %2d: %s @ %s, %s (%s) => %.2f ms", di.getServer().getId(), di.getServer().getSponsor(),
                                    di.getServer().getCity(), di.getServer().getCountry(), di.getServer().getHostname(), di.getLatencyMillis()));
                        }
                    }

                    @Override
                    public void onSelectionFinished(ArrayList<ServerSelection> serverSelectionsResults) {
                        super.onSelectionFinished(serverSelectionsResults);

                        for (ServerSelection si : serverSelectionsResults) {
                            MLog.d("onSelectionFinished", String.format(Locale.getDefault(), "    %2d: %s @ %s, %s (%s) => %.2f ms", si.getServer().getId(), si.getServer().getSponsor(),
                                    si.getServer().getCity(), si.getServer().getCountry(), si.getServer().getHostname(), si.getLatencyMillis()));
                        }
                    }

                    @Override
                    public void onServerSelectionStarted() {
                        MLog.d(LOGTAG, "onServerSelectionStarted");
                        super.onServerSelectionStarted();
                    }

                };
                // Kept in a field so onTestFinally and stopTest can drop it; validate hands the
                // config and handler to the SDK, which reports through the callbacks above.
                handler = new MainThreadConfigHandler(configHandler);
                ValidatedConfig.validate(config, handler);
            }
        });
    }


    /**
     * Copies output measurements into the result, derives throughput and packet loss, updates
     * stage statuses, then computes the overall status and test result. A null output marks the
     * run failed and returns before any field except the override server id is filled.
     */
    public void onTestFinished(SpeedTestOutput testOutput) {
        MLog.d(LOGTAG, "onTestFinished() Entry");
        if(overrideServerId != 0 && overrideServerId != -1){
            result.setStServerId(String.valueOf(overrideServerId));
        }
        if (testOutput == null) {
            testFailed = true;
            if (emitter != null && !emitter.isDisposed())
                emitter.onSuccess(false);
            return;
        }
        // Jitter and latency are stored as their millisecond values times 1000.
        result.setStJitter(String.valueOf(testOutput.getJitterMillis() * 1000L));
        result.setStLatency(String.valueOf(testOutput.getLatencyMillis() * 1000L));
        result.setDwnlStartTime(testOutput.getDownloadStartTime());
        Locale locale = Locale.US;
        // US symbols keep a dot as decimal separator whatever the device locale.
        DecimalFormat decimalFormat = new DecimalFormat("0.000", DecimalFormatSymbols.getInstance(locale));

        result.setDwnlAppLvlBytes(String.valueOf(testOutput.getDownloadBytes()));
        result.setDwnldAppLvlMb(decimalFormat.format(testOutput.getDownloadSpeed()));
        result.setUpldAppLvlMb(decimalFormat.format(testOutput.getUploadSpeed()));
        result.setDranenorDwnlAppLvlThroughput(String.valueOf(testOutput.getDownloadSpeed()));
        result.setDranenorUpldAppLvlThroughput(String.valueOf(testOutput.getUploadSpeed()));


        long dwnlDuration = (long) testOutput.getDownloadDuration();
        result.setDwnlDuration(dwnlDuration);
        // Bits per duration unit divided by 1024*1024; e.g. 15,728,640 bytes with duration 15
        // gives 125,829,120 / 15 / 1,048,576 = 8.000. Duration is 1 to 63 or 15 here, never zero.
        double downloadThroughput = (testOutput.getDownloadBytes() * 8.0 / duration) / (1024 * 1024);
        result.setDwnlAppLvlThroughput(decimalFormat.format(downloadThroughput));

        result.setUpldAppLvlBytes(String.valueOf(testOutput.getUploadBytes()));
        long upldDuration = (long) testOutput.getUploadDuration();
        result.setUpldDuration(upldDuration);
        // The byte count is widened with 8L before it is divided.
        double uploadThroughput = ((double) (testOutput.getUploadBytes() * 8L) / duration) / (1024 * 1024);
        result.setUpldAppLvlThroughput(decimalFormat.format(uploadThroughput));
        long packetsSent = testOutput.getPacketsSent();
        result.setStPacketsSent(String.valueOf(packetsSent));
        long packetsReceived = testOutput.getPacketsReceived();
        result.setStPacketsRecv(String.valueOf(packetsReceived));

        double packetLossPercent = 0.0;
        // With no packets sent, loss stays 0.00 rather than dividing by zero; e.g. 200 sent and
        // 190 received gives 5.00.
        if (packetsSent > 0L) {
            long packetLoss = packetsSent - packetsReceived;
            packetLossPercent = (packetLoss / (double) packetsSent) * 100.0;
        }
        result.setStPacketLoss(String.format(Locale.US, "%.2f", packetLossPercent));
        // Stage success comes from byte counts on the speedTestOutput field, not on testOutput;
        // from doTest they are the same object.
        if (testOutput.isDownloadStageFinished()) {
            result.setStDwnlStatus(isDownloadSuccess() ? PASSED : FAILED);
            downloadTestStatusSuccess = isDownloadSuccess();
            result.setDwnlStartTime(testOutput.getDownloadStartTime());
        }

        if (testOutput.isUploadStageFinished()) {
            result.setStUpldStatus(isUploadSuccess() ? PASSED : FAILED);
            uploadTestStatusSuccess = isUploadSuccess();
            result.setUpldStartTime(testOutput.getUploadStartTime());
        }

        // Only here is isTestResultSucceed set, and only when both directions moved bytes.
        if (testOutput.isThroughputTaskFinished()) {
            result.setStDwnlStatus(isDownloadSuccess() ? PASSED : FAILED);
            result.setStUpldStatus(isUploadSuccess() ? PASSED : FAILED);
            uploadTestStatusSuccess = isUploadSuccess();
            downloadTestStatusSuccess = isDownloadSuccess();
            isTestResultSucceed = downloadTestStatusSuccess && uploadTestStatusSuccess;
        }

        // A throughput stage error takes precedence over a general test error; requireNonNull
        // throws if the flagged error text is missing.
        if (testOutput.isThroughputStageFailed()) {
            result.setStringError(Objects.requireNonNull(testOutput.getThroughputStageError()));
        } else if (testOutput.isTestFailed()) {
            result.setStringError(Objects.requireNonNull(testOutput.getError()));
        }
        // setupStatuses must come before setupTestResult, which parses the status it writes.
        setupStatuses();
        setupTestResult(test);
        // Skipped when the doTest emitter is already disposed.
        if (emitter != null && !emitter.isDisposed()) {
            emitter.onSuccess(true);
        }
    }

    /**
     * Success means at least one byte moved in that direction.
     */
    private boolean isUploadSuccess() {
        return speedTestOutput.getUploadBytes() > 0L;
    }

    private boolean isDownloadSuccess() {
        return speedTestOutput.getDownloadBytes() > 0L;
    }

    /**
     * Masks combined into the overall status, occupying bits 1, 2, 3 and 63; UNKNOWN accompanies
     * every failure status.
     */
    enum Error {

        DRANENOR_LATENCY_FAILURE(1L << 1), DRANENOR_DOWNLOAD_THROUGHPUT_FAILURE(1L << 2),
        NETWORK_NOT_LTE_OR_WIFI(1L << 3), UNKNOWN(1L << 63);

        private final long mask;

        Error(long mask) {
            this.mask = mask;
        }
    }
}
