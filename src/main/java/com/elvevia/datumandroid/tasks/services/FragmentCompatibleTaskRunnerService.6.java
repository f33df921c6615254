package com.elvevia.datumandroid.tasks.services;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.configurationservers.MediaServerSelector;
import com.elvevia.datumandroid.firebase.UmxFCMConsumer;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.taskresultservers.DataUploaderServer;
import com.elvevia.datumandroid.tasks.config.CloudGamingTaskConfig;
import com.elvevia.datumandroid.tasks.tasklogic.AndroidM2MMRABTask;
import com.elvevia.datumandroid.tasks.tasklogic.AndroidMobileOriginatedCallMultiRABTask;
import com.elvevia.datumandroid.tasks.tasklogic.AndroidMobileOriginatedCallTask;
import com.elvevia.datumandroid.tasks.tasklogic.AndroidMobileTerminatedCallMultiRABTask;
import com.elvevia.datumandroid.tasks.tasklogic.AndroidMobileTerminatedCallTask;
import com.elvevia.datumandroid.tasks.tasklogic.AppDownloadTask;
import com.elvevia.datumandroid.tasks.tasklogic.BandwidthHttpDownlinkTask;
import com.elvevia.datumandroid.tasks.tasklogic.BandwidthHttpUplinkTask;
import com.elvevia.datumandroid.tasks.tasklogic.BandwidthSimultaneousHttpTask;
import com.elvevia.datumandroid.tasks.tasklogic.BandwidthSimultaneousUdpTask;
import com.elvevia.datumandroid.tasks.tasklogic.BandwidthUdpDownlinkTask;
import com.elvevia.datumandroid.tasks.tasklogic.BandwidthUdpUplinkTask;
import com.elvevia.datumandroid.tasks.tasklogic.CallDTATask;
import com.elvevia.datumandroid.tasks.tasklogic.CloudGamingTask;
import com.elvevia.datumandroid.tasks.tasklogic.DialerMobileOriginatedCallMultiRABTask;
import com.elvevia.datumandroid.tasks.tasklogic.DialerMobileOriginatedCallTask;
import com.elvevia.datumandroid.tasks.tasklogic.DialerMobileTerminatedCallMultiRABTask;
import com.elvevia.datumandroid.tasks.tasklogic.DialerMobileTerminatedCallTask;
import com.elvevia.datumandroid.tasks.tasklogic.FragmentCompatibleWebBrowserTaskNew;
import com.elvevia.datumandroid.tasks.tasklogic.HttpDownloadTask;
import com.elvevia.datumandroid.tasks.tasklogic.HttpUploadTask;
import com.elvevia.datumandroid.tasks.tasklogic.LoggingTask;
import com.elvevia.datumandroid.tasks.tasklogic.MessagingTask;
import com.elvevia.datumandroid.tasks.tasklogic.PingHttpTask;
import com.elvevia.datumandroid.tasks.tasklogic.PingUdpTask;
import com.elvevia.datumandroid.tasks.tasklogic.SpeedTestTask;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.tasks.tasklogic.TaskDebugger;
import com.elvevia.datumandroid.tasks.tasklogic.TaskHelper;
import com.elvevia.datumandroid.tasks.tasklogic.UdpDownloadTask;
import com.elvevia.datumandroid.tasks.tasklogic.UdpSimTask;
import com.elvevia.datumandroid.tasks.tasklogic.UdpUploadTask;
import com.elvevia.datumandroid.tasks.tasklogic.VoiceMailTask;
import com.elvevia.datumandroid.tasks.tasklogic.WaitTask;
import com.elvevia.datumandroid.tasks.tasklogic.WebRTCMobileGamingTask;
import com.jalririx.call_test.umx.M2MCallTestExecutor;
import com.jalririx.call_test.umx.M2MTaskConfig;
import com.jalririx.call_test.umx.MOCustomCallExecutor;
import com.jalririx.call_test.umx.MOMRABCustomCallExecutor;
import com.jalririx.dmf_test.DMFTestExecutor;
import com.jalririx.ftp_test.FTPDownloadTestExecutor;
import com.jalririx.ftp_test.FTPUploadTestExecutor;
import com.jalririx.ftp_test.bw.BwFtpDownlinkTestExecutor;
import com.jalririx.ftp_test.bw.BwFtpUplinkTestExecutor;
import com.jalririx.ftp_test.sim.FTPSimTestExecutor;
import com.jalririx.iperf_test.IPerfTestExecutor;
import com.jalririx.ping_test.PingTestExecutor;
import com.jalririx.traceroute_test.TraceRouteTestExecutor;
import com.jalririx.ts.core.enums.Initiator;
import com.jalririx.ts.test_runner.TestExecutorProvider;
import com.jalririx.ts.test_runner.TestManager;
import com.jalririx.umx.task.CommonTaskConfig;
import com.jalririx.umx.task.MtaTestExecutor;
import com.jalririx.video_test.YouTubeTestExecutor;
import java.util.ArrayList;
import java.util.HashMap;

import javax.inject.Inject;

/**
 * Runs one test task at a time on behalf of the UMX task runner. It builds either a Task or an MTA
 * test executor from the current task parameters, according to the "type" string. It also listens
 * for media server selection, data upload and DatumLab controller events.
 */
public class FragmentCompatibleTaskRunnerService extends UmxTaskRunnerBase implements MediaServerSelector.MediaServerSelectorEventListener, DataUploaderServer.DataUploaderEventListener, DatumLabController.DatumLabControllerListener {

    /**
     * Selects the ping implementation. When no type is given, ICMP is the default.
     */
    private enum PingType {
        PING_HTTP,
        PING_ICMP,
        PING_UDP
    }

    @Inject
    TestExecutorProvider testExecutorProvider;
    @Inject
    TestManager testManager;
    private Activity activity;
    private boolean mDeviceAutomationMode;
    private boolean mSyncAutomationMode;
    private HashMap<String, String> mResultFileTags;
    private HashMap<String, CommonTaskConfig> taskConfigurations;
    private ArrayList<String> supportedTaskTypes;
    private TaskStatusDisplayer mStatusDisplayer;
    private int mTaskStatus;

    private TaskDebugger taskDebugger;
    Bundle currentTaskParameters;
    Task currentTask;
    private MtaTestExecutor currentMtaTask;
    /**
     * Copied onto every newly created Task or executor, so a change only affects tasks created
     * afterwards.
     */
    private boolean oneSecondBinEnabled;


    /**
     * Tears down the previous task, fills the task parameters and creates
     * the task or test executor matching the requested task type.
     */
    private void createCurrentTask() {
        // Both the previous Task and the previous MTA executor are destroyed and cleared before
        // anything new is built. This keeps at most one of the two fields non-null afterwards. An
        // unrecognised type leaves both null.
        if (currentTask != null) {
            currentTask.destroy();
            currentTask = null;
        }

        if (currentMtaTask != null) {
            currentMtaTask.destroy();
            currentMtaTask = null;
        }

        mTaskStatus = 1;

        // The cycle number is one-based and sent as a string. With cyclesCompleted = 0 the task
        // sees "1".
        currentTaskParameters.putString("_cycle_number_", "" + (DataModel.cyclesCompleted + 1));
        // Without result file tags the group execution id is stored as null rather than left
        // absent.
        currentTaskParameters.putString("_group_execution_id_", null != mResultFileTags ? mResultFileTags.get("GroupExecutionId") : null);

        currentTaskParameters.putString("_device_automation_", String.valueOf(mDeviceAutomationMode));
        currentTaskParameters.putString("_sync_automation_", String.valueOf(mSyncAutomationMode));
        currentTaskParameters.putString("_udp_stream_stats_enabled_", UserSettings.getInstance().isUdpStreamStatsEnabled() + "");

        // This becomes "true" only when test customization is activated and the user also enabled
        // big-file HTTP uplink. Otherwise it is "false".
        currentTaskParameters.putString("_big_file_bw_http_ul_enabled_", "" + (ActivationSettings.getInstance().isTestCustomizationEnabled() && UserSettings.getInstance().isBigFileBwHttpUlEnabled()));

        // The same VTA/UDS choice is applied again to MTA executors after creation, so both task
        // families see a consistent initiator.
        currentTaskParameters.putString("_initiator_", DatumAndroidApplication.isVtaMode() ? Initiator.VTA.name() : Initiator.UDS.name());

        CommonTaskConfig taskConfig = null;

        if (taskConfigurations != null) {
            taskConfig = taskConfigurations.get(currentTaskParameters.getString("taskId"));
        }

        // Only set when a configuration exists for the taskId. Later code reads
        // "_task_configuration_" back from the bundle, so those branches depend on this step.
        if (taskConfig != null) {
            currentTaskParameters.putSerializable("_task_configuration_", taskConfig);
        }

        // Matching is exact and case-sensitive, unlike isTaskSupportedByApp. A type accepted there
        // may still match no branch here and produce no task.
        String taskType = currentTaskParameters.getString("type");

        if ("FTP_DOWNLOAD".equals(taskType)) {
            currentMtaTask = new FTPDownloadTestExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("FTP_UPLOAD".equals(taskType)) {
            currentMtaTask = new FTPUploadTestExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("DRANENOR_SPEED_TEST".equals(taskType)) {
            currentTask = new SpeedTestTask(testManager, currentTaskParameters);
        } else if ("MOBILE_TO_MOBILE_CALL_VTA".equals(taskType)) {
            // The VTA call task receives the test manager, the executor provider and a web view
            // wrapper, because it drives its own sub-tests.
            CallDTATask dtaTask = new CallDTATask(testManager, testExecutorProvider, currentTaskParameters);
            currentTask = dtaTask;
            dtaTask.setHttpWebBrowserViewWrapper(mStatusDisplayer.getWebViewWrapper(1));
        } else if ("MOBILE_TO_MOBILE_VOICEMAIL".equals(taskType)) {
            currentTask = new VoiceMailTask(testManager, currentTaskParameters);
        } else if ("FTP_SIM_DU".equals(taskType)) {
            currentMtaTask = new FTPSimTestExecutor(this, 10);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("HTTP_DOWNLOAD".equals(taskType)) {
            currentTask = new HttpDownloadTask(currentTaskParameters);
        } else if ("HTTPS_DOWNLOAD".equals(taskType)) {
            // HTTPS variants reuse the HTTP task classes and differ only by setSecure(true), set
            // before the task runs.
            HttpDownloadTask httpDownloadTask = new HttpDownloadTask(currentTaskParameters);
            httpDownloadTask.setSecure(true);
            currentTask = httpDownloadTask;
        } else if ("HTTP_UPLOAD".equals(taskType)) {
            currentTask = new HttpUploadTask(currentTaskParameters);
        } else if ("HTTPS_UPLOAD".equals(taskType)) {
            HttpUploadTask httpUploadTask = new HttpUploadTask(currentTaskParameters);
            httpUploadTask.setSecure(true);
            currentTask = httpUploadTask;
        } else if ("BANDWIDTH_DOWNLINK_HTTP".equals(taskType)) {
            currentTask = new BandwidthHttpDownlinkTask(currentTaskParameters);
        } else if ("BANDWIDTH_UPLINK_HTTP".equals(taskType)) {
            currentTask = new BandwidthHttpUplinkTask(currentTaskParameters);
        } else if ("BANDWIDTH_DOWNLINK_HTTPS".equals(taskType)) {
            BandwidthHttpDownlinkTask bandwidthHttpDownlinkTask = new BandwidthHttpDownlinkTask(currentTaskParameters);
            bandwidthHttpDownlinkTask.setSecure(true);
            currentTask = bandwidthHttpDownlinkTask;
        } else if ("BANDWIDTH_UPLINK_HTTPS".equals(taskType)) {
            BandwidthHttpUplinkTask bandwidthHttpUplinkTask = new BandwidthHttpUplinkTask(currentTaskParameters);
            bandwidthHttpUplinkTask.setSecure(true);
            currentTask = bandwidthHttpUplinkTask;
        } else if ("BANDWIDTH_DOWNLINK_FTP".equals(taskType)) {
            currentMtaTask = new BwFtpDownlinkTestExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("BANDWIDTH_UPLINK_FTP".equals(taskType)) {
            currentMtaTask = new BwFtpUplinkTestExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("BANDWIDTH_DOWNLINK_UDP".equals(taskType)) {
            currentTask = new BandwidthUdpDownlinkTask(currentTaskParameters);
        } else if ("BANDWIDTH_UPLINK_UDP".equals(taskType)) {
            currentTask = new BandwidthUdpUplinkTask(currentTaskParameters);
        } else if ("MOBILE_ORIGINATED_CALL".equals(taskType)) {
            AndroidMobileOriginatedCallTask moCallTask = new AndroidMobileOriginatedCallTask(this, currentTaskParameters);
            moCallTask.setActivity(activity);
            currentTask = moCallTask;
        } else if ("MOBILE_ORIGINATED_CALL_MULTIRAB".equals(taskType) || "MOBILE_ORIG_CALL_MRAB_SVD".equals(taskType)) {
            AndroidMobileOriginatedCallMultiRABTask moCallMrabTask = new AndroidMobileOriginatedCallMultiRABTask(currentTaskParameters);
            moCallMrabTask.setActivity(activity);
            currentTask = moCallMrabTask;
        } else if ("MOBILE_ORIGINATED_CUSTOM_CALL".equals(taskType)) {
            currentMtaTask = new MOCustomCallExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("MOBILE_ORIGINATED_CUSTOM_CALL_MULTIRAB".equals(taskType)) {
            currentMtaTask = new MOMRABCustomCallExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("PING".equals(taskType)) {
            // The ping variant travels as a PingType enum value under "extra_ping_type". When the
            // key is absent, ICMP is used, which is the only variant run by an MTA executor rather
            // than a Task.
            PingType pingType = currentTaskParameters.containsKey(
                    "extra_ping_type")
                    ? (PingType) currentTaskParameters.get(
                    "extra_ping_type")
                    : PingType.PING_ICMP;
            switch (pingType) {
                case PING_HTTP:
                    Log.d("FCTaskRunnerService", "PING_HTTP Task!");
                    currentTask = new PingHttpTask(currentTaskParameters);
                    break;
                case PING_ICMP:
                    currentMtaTask = new PingTestExecutor(this, 0);
                    currentMtaTask.setupConfigurations(currentTaskParameters);
                    break;
                case PING_UDP:
                    Log.d("FCTaskRunnerService", "PING_UDP Task!");
                    currentTask = new PingUdpTask(currentTaskParameters);
                    break;
                default:
                    break;
            }
        } else if ("UDP_DOWNLOAD".equals(taskType)) {
            currentTask = new UdpDownloadTask(currentTaskParameters);
        } else if ("UDP_UPLOAD".equals(taskType)) {
            currentTask = new UdpUploadTask(currentTaskParameters);
        } else if ("UDP_SIM_DU".equals(taskType)) {
            currentTask = new UdpSimTask(currentTaskParameters);
        } else if ("WEBBROWSER_TASK".equals(taskType)) {
            FragmentCompatibleWebBrowserTaskNew webBrowserTaskNew = new FragmentCompatibleWebBrowserTaskNew(testManager, testExecutorProvider, currentTaskParameters);
            // The task is constructed first so that its requested orientation can choose the
            // matching web view wrapper.
            webBrowserTaskNew.setWebViewWrapper(mStatusDisplayer.getWebViewWrapper(webBrowserTaskNew.getRequestedOrientation()));
            // The browser task is flagged as a UMX test only when the running test set is not a
            // local one.
            webBrowserTaskNew.setUmxTest(!DataModel.isLocalTestSet());
            currentTask = webBrowserTaskNew;
        } else if ("WAIT".equals(taskType)) {
            currentTask = new WaitTask(currentTaskParameters);
        } else if ("DIALER_MOBILE_ORIGINATED_CALL".equals(taskType)) {
            currentTask = new DialerMobileOriginatedCallTask(currentTaskParameters);
        } else if ("DIALER_MOBILE_TERMINATED_CALL".equals(taskType)) {
            currentTask = new DialerMobileTerminatedCallTask(currentTaskParameters);
        } else if ("MOBILE_TERMINATED_CALL".equals(taskType)) {
            currentTask = new AndroidMobileTerminatedCallTask(currentTaskParameters);
        } else if ("DIALER_MOBILE_ORIGINATED_CALL_MULTIRAB".equals(taskType)) {
            currentTask = new DialerMobileOriginatedCallMultiRABTask(currentTaskParameters);
        } else if ("DIALER_MOBILE_TERMINATED_CALL_MULTIRAB".equals(taskType)) {
            currentTask = new DialerMobileTerminatedCallMultiRABTask(currentTaskParameters);
        } else if ("MOBILE_TERMINATED_CALL_MULTIRAB".equals(taskType) || "MOBILE_TERM_CALL_MRAB_SVD".equals(taskType)) {
            currentTask = new AndroidMobileTerminatedCallMultiRABTask(currentTaskParameters);
        } else if ("MOBILE_TO_MOBILE_CALL".equals(taskType)) {
            if (mDeviceAutomationMode) {
                // Reads back the configuration put into the bundle earlier in this method, so
                // device automation for this type relies on taskConfigurations holding an
                // M2MTaskConfig for the taskId. The pair string from the FCM consumer is written
                // onto that config before the executor reads it in setupConfigurations.
                M2MTaskConfig m2MTaskConfig = (M2MTaskConfig) currentTaskParameters.getSerializable("_task_configuration_");
                m2MTaskConfig.setPairStr(UmxFCMConsumer.getInstance().getM2MPairsStr());
            }

            currentMtaTask = new M2MCallTestExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);

        } else if ("MOBILE_TO_MOBILE_CALL_MULTIRAB".equals(taskType)) {
            AndroidM2MMRABTask m2MMRABTask = new AndroidM2MMRABTask(currentTaskParameters);
            m2MMRABTask.setParentActivity(activity);
            currentTask = m2MMRABTask;
        } else if ("LOGGING".equals(taskType) || "DIAGNOSTIC_LOGGING".equals(taskType)) {
            currentTask = new LoggingTask(currentTaskParameters);
        } else if ("BANDWIDTH_SIMULTANEOUS_UDP".equals(taskType)) {
            currentTask = new BandwidthSimultaneousUdpTask(currentTaskParameters);
        } else if ("BANDWIDTH_SIMULTANEOUS_HTTP".equals(taskType)) {
            currentTask = new BandwidthSimultaneousHttpTask(currentTaskParameters);
        } else if ("TRACEROUTE".equals(taskType)) {
            currentMtaTask = new TraceRouteTestExecutor(this, 0);
            currentMtaTask.setupConfigurations(currentTaskParameters);
        } else if ("GOOGLE_PLAYSTORE_APP_DOWNLOAD".equals(taskType)) {
            AppDownloadTask appDownloadTask = new AppDownloadTask(currentTaskParameters);
            appDownloadTask.setHandler(mStatusDisplayer.getHandler());
            appDownloadTask.setWebView(mStatusDisplayer.getWebView(-1));
            currentTask = appDownloadTask;
        } else if ("MOBILE_GAMING".equals(taskType) || "CLOUD_GAMING".equals(taskType)) {
            // Assumes a CloudGamingTaskConfig was registered under this taskId. A missing config
            // leaves taskConfig null here, and a config of any other type fails the cast. The flag
            // decides between a WebRTC surface renderer and a WebView-based task.
            if (((CloudGamingTaskConfig) taskConfig).isWebRTC()) {
                WebRTCMobileGamingTask webRTCMobileGamingTask = new WebRTCMobileGamingTask(currentTaskParameters);
                webRTCMobileGamingTask.setHandler(mStatusDisplayer.getHandler());
                // The renderer is sized from the task's own requested orientation and video
                // dimensions, so the task must exist before the view is fetched.
                webRTCMobileGamingTask.setWebRTCSurfaceViewRenderer(mStatusDisplayer.getWebRTCSurfaceViewRenderer(webRTCMobileGamingTask.getRequestedOrientation(), webRTCMobileGamingTask.getVideoWidth(), webRTCMobileGamingTask.getVideoHeight()));
                currentTask = webRTCMobileGamingTask;
            } else {
                CloudGamingTask cloudGamingTask = new CloudGamingTask(activity, currentTaskParameters);
                cloudGamingTask.setHandler(mStatusDisplayer.getHandler());
                cloudGamingTask.setWebView(mStatusDisplayer.getWebView(cloudGamingTask.getRequestedOrientation()));
                currentTask = cloudGamingTask;
            }
        } else if ("YOUTUBE_TEST".equals(taskType)) {
            YouTubeTestExecutor youTubeTestExecutor = new YouTubeTestExecutor(this, 0);
            youTubeTestExecutor.setupConfigurations(currentTaskParameters);
            // The player view is attached after setupConfigurations, and only then is the executor
            // published to currentMtaTask.
            youTubeTestExecutor.setYoutubePlayerView(mStatusDisplayer.getYoutubePlayerView());
            currentMtaTask = youTubeTestExecutor;
        } else if ("DMF_TEST".equals(taskType)) {
            DMFTestExecutor dmfTestExecutor = new DMFTestExecutor(this, 0);
            dmfTestExecutor.setupConfigurations(currentTaskParameters);
            currentMtaTask = dmfTestExecutor;
        } else if ("IPERF_TEST".equals(taskType)) {
            IPerfTestExecutor iPerfTestExecutor = new IPerfTestExecutor(this, 0);
            iPerfTestExecutor.setupConfigurations(currentTaskParameters);
            currentMtaTask = iPerfTestExecutor;
        } else if ("MESSAGE_TEST".equals(taskType)) {
            currentTask = new MessagingTask(testManager, currentTaskParameters);
        }

        // At most one of the two is non-null at this point, so the one-second bin setting reaches
        // whichever task was created.
        if (currentTask != null) {
            currentTask.setOneSecondBinEnabled(oneSecondBinEnabled);
        } else if (currentMtaTask != null) {
            currentMtaTask.setOneSecondBinEnabled(oneSecondBinEnabled);
        }

        // One debugger instance is kept across tasks and reset for each new one instead of being
        // reallocated. It is only attached to Task instances, never to MTA executors.
        if (taskDebugger == null) {
            taskDebugger = new TaskDebugger();
        } else {
            taskDebugger.reset();
        }

        if (currentTask != null) {
            currentTask.setTaskDebugger(taskDebugger);
        }

        if (currentMtaTask != null) {
            if (DatumAndroidApplication.isVtaMode()) {
                currentMtaTask.setInitiator(Initiator.VTA);
            } else {
                currentMtaTask.setInitiator(Initiator.UDS);
            }
        }
    }

    /**
     * Returns whether the type appears among all implemented task types, compared without regard
     * to case. The list is fetched once and cached. A null type or an empty list gives false.
     */
    private boolean isTaskSupportedByApp(String taskType) {
        if (supportedTaskTypes == null) {
            supportedTaskTypes = TaskHelper.getAllImplementedTaskTypes();
        }

        boolean isSupported = false;

        for (String supportedTaskType : supportedTaskTypes) {
            if (supportedTaskType.equalsIgnoreCase(taskType)) {
                isSupported = true;
                break;
            }
        }
        return isSupported;
    }

    /**
     * Shorthand for the overload with false as its argument.
     */
    public Bundle getCurrentDisplayableMetrics() {
        return getCurrentDisplayableMetrics(false);
    }
}
