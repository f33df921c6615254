/*
 * Maps a test name to a new executor instance; for the two FTP kinds the configuration also
 * decides which one. Each call creates a fresh object, and names not listed in the switch get
 * null. The Context comes through the constructor, while DeviceInfoHelper is set on a field
 * afterwards. Only the voice call and voicemail executors depend on that second step having run.
 */
package com.jalririx.ts.test_runner;

import android.content.Context;

import com.jalririx.call_test.CallTestExecutor;
import com.jalririx.call_test.umx.MOCustomCallExecutor;
import com.jalririx.dmf_test.DMFTestExecutor;
import com.jalririx.ftp_test.FTPConfig;
import com.jalririx.ftp_test.FTPDownloadTestExecutor;
import com.jalririx.ftp_test.FTPUploadTestExecutor;
import com.jalririx.ftp_test.bw.BwFtpConfig;
import com.jalririx.ftp_test.bw.BwFtpDownlinkTestExecutor;
import com.jalririx.ftp_test.bw.BwFtpUplinkTestExecutor;
import com.jalririx.ftp_test.sim.FTPSimConfig;
import com.jalririx.ftp_test.sim.FTPSimTestExecutor;
import com.jalririx.iperf_test.IPerfTestExecutor;
import com.jalririx.message_test.MessageTestExecutor;
import com.jalririx.ping_test.PingTestExecutor;
import com.jalririx.traceroute_test.TraceRouteTestExecutor;
import com.jalririx.ts.core.deviceinfo.DeviceInfoHelper;
import com.jalririx.ts.core.enums.TestName;
import com.jalririx.ts.core.test.Config;
import com.jalririx.ts.core.test.TestExecutor;
import com.jalririx.ts.http_web_test.HttpTestExecutor;
import com.jalririx.ts.speed_test.SpeedTestExecutor;
import com.jalririx.video_test.YouTubeTestExecutor;
import com.jalririx.voice_mail_test.VoiceMailCallTestExecutor;

import javax.inject.Inject;

/**
 * Knows how and what to create
 */
public class TestExecutorFactory {
    private final Context context;
    /**
     * Package-private so the members injector in this package can set it after construction. It is
     * null until then, and only CallTestExecutor and VoiceMailCallTestExecutor receive it.
     */
    @Inject
    DeviceInfoHelper deviceInfoHelper;

    @Inject
    public TestExecutorFactory(Context context) {
        this.context = context;
    }

    /**
     * Instantiate a proper {@link TestExecutor} with the needed materials and returns the instance.
     *
     * @param config   the test configuration
     * @param testName {@link TestName}
     * @param logLevel The log level to create {@link TestExecutor} with
     * @return an instance of {@link TestExecutor}
     * @see com.jalririx.call_test.CallTestExecutor
     * @see com.jalririx.ftp_test.FTPDownloadTestExecutor
     * @see com.jalririx.ftp_test.FTPUploadTestExecutor
     * @see com.jalririx.ftp_test.sim.FTPSimTestExecutor
     * @see com.jalririx.ping_test.PingTestExecutor
     * @see com.jalririx.iperf_test.IPerfTestExecutor
     * @see com.jalririx.traceroute_test.TraceRouteTestExecutor
     * @see com.jalririx.ts.speed_test.SpeedTestExecutor
     * @see com.jalririx.video_test.YouTubeTestExecutor
     * @see com.jalririx.dmf_test.DMFTestExecutor
     * @see com.jalririx.ts.http_web_test.HttpTestExecutor
     * @see com.jalririx.voice_mail_test.VoiceMailCallTestExecutor
     */
    public TestExecutor createTestExecutor(Config config, TestName testName, int logLevel) {
        TestExecutor testExecutor = null;
        // Switching on a null testName throws NullPointerException, so the caller has to resolve a
        // known name first.
        switch (testName) {
            case HTTP:
                testExecutor = new HttpTestExecutor(context, logLevel);
                break;
            case SPEED:
                testExecutor = new SpeedTestExecutor(context, logLevel);
                break;
            case PING:
                testExecutor = new PingTestExecutor(context, logLevel);
                break;
            case VOICE_CALL:
                testExecutor = new CallTestExecutor(context, deviceInfoHelper, logLevel);
                break;
            case EMERGENCY_SERVICE:
                testExecutor = new MOCustomCallExecutor(context, logLevel);
                break;
            case VOICEMAIL_CALL:
                testExecutor = new VoiceMailCallTestExecutor(context, deviceInfoHelper, logLevel);
                break;
            case TRACEROUTE:
                testExecutor = new TraceRouteTestExecutor(context, logLevel);
                break;
            case VIDEO:
                testExecutor = new YouTubeTestExecutor(context, logLevel);
                break;
            case BASIC_DATA:
                testExecutor = new DMFTestExecutor(context, logLevel);
                break;
            case FTP:
                // For FTP the configuration picks the executor: an FTPSimConfig selects
                // FTPSimTestExecutor. Any other value is cast to FTPConfig, so a config of another
                // type throws ClassCastException, and a null config fails on isUpload.
                if (config instanceof FTPSimConfig) {
                    testExecutor = new FTPSimTestExecutor(context, logLevel);
                } else {
                    if (((FTPConfig) config).isUpload()) {
                        testExecutor = new FTPUploadTestExecutor(context, logLevel);
                    } else {
                        testExecutor = new FTPDownloadTestExecutor(context, logLevel);
                    }
                }
                break;
            case BANDWIDTH_FTP:
                // Only a direction equal to "uplink", ignoring case, picks the uplink executor.
                // "UPLINK" does, while "downlink", any other text or a null value fall back to
                // downlink, since equalsIgnoreCase returns false for null.
                String direction = ((BwFtpConfig) config).get1Config("direction");
                if ("uplink".equalsIgnoreCase(direction)) {
                    testExecutor = new BwFtpUplinkTestExecutor(context, logLevel);
                } else {
                    testExecutor = new BwFtpDownlinkTestExecutor(context, logLevel);
                }
                break;
            case IPERF:
                testExecutor = new IPerfTestExecutor(context, logLevel);
                break;
            case MESSAGE:
                testExecutor = new MessageTestExecutor(context, logLevel);
                break;
            // Names without a case leave the executor null, and that null is what the caller
            // receives.
            default:
                break;
        }
        return testExecutor;
    }
}
