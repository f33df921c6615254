package com.elvevia.datumandroid.tasks.services;

import android.os.Bundle;
import android.os.SystemClock;
import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datumandroid.configurationservers.MediaServerSelector;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.taskresultservers.DataUploaderServer;
import com.elvevia.datumandroid.tasks.config.BaseTaskConfig;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.tasks.tasklogic.TaskDebugger;
import com.jalririx.umx.utils.NetworkUtils;
import com.jalririx.ftp_test.sim.FTPSimTestExecutor;
import com.jalririx.umx.models.DMSServerVersionInfo;
import com.jalririx.umx.task.MtaTestExecutor;
import java.net.InetAddress;

public class FragmentCompatibleTaskRunnerService extends UmxTaskRunnerBase implements MediaServerSelector.MediaServerSelectorEventListener, DataUploaderServer.DataUploaderEventListener, DatumLabController.DatumLabControllerListener
{
    private MtaTestExecutor currentMtaTask;
    private TaskRunnerEventListener mListener;
    private boolean mSyncAutomationMode;
    private TaskDebugger taskDebugger;
    Bundle currentTaskParameters;
    Task currentTask;

    public interface TaskRunnerEventListener
    {
        void onTaskStart();
        void onTaskComplete();

        void onTestingStart(boolean aIsFirstCycle);
        void onTestConfigurationChanged();

        void onTestingPaused(String aType, int aCode, String aTitle);
        void onTestingResumed();

        void onCycleStart();
        void onCycleComplete();

        void onTestingEnd();

        void onMediaServerRequestStart();
        void onMediaServerRequestProgress(int aProgress);
        void onMediaServerRequestComplete(int aResult);

        void onDataUploadStart(boolean aIsTccServerUL);
        void onDataUploadComplete();

        void onCallRinging();
        void onCallStart();
        void onCallEnd();

        void onFetchDeviceIpAddressStart();
        void onFetchDeviceIpAddressComplete(int aResult, String aLocalIpAddress);

        void onSwapHostIpAddressStart(boolean aIsTccServerDL);
        void onSwapHostIpAddressComplete(int aResult, String aRemotePathWithIpAddress);
    }

    /**
     * Resolves the task's remote paths to media server addresses before the task runs, then
     * reports the elapsed time and starts the device public IP fetch. Either currentTask or
     * currentMtaTask must be set, or only the timing and IP fetch steps run. currentTaskParameters
     * must be non-null, or this throws before any listener completion call.
     */
    private void swapHostFetchIp()
    {
        if (mListener != null) mListener.onSwapHostIpAddressStart(true);
        long startTime = SystemClock.elapsedRealtime();
        Bundle param = currentTaskParameters;
        String remotePath = null;
        String url = null;
        String uploadRemotePath = null;
        String downloadRemotePath = null;
        String ipVersion = param.getString("ipVersion");
        String taskType = param.getString("type");

        MediaServerSelector mediaServerSelector = new MediaServerSelector();
        String bestIp = mediaServerSelector.selectBestMediaServer(ipVersion);
        String[] remotePaths = null;
        // currentTask takes precedence, and the MTA branch runs only when no plain Task is set.
        if (currentTask != null)
        {
            // a failure while resolving keeps the remote path found so far
            try
            {
                // Branch order matters. Any of the three remote path keys wins over "url", and
                // "url" wins over the upload/download pair, even when the pair is also present.
                if (param.containsKey("remotepath") || param.containsKey("downlinkRemotepath") || param.containsKey("uplinkRemotepath"))
                {
                    remotePaths = new String[]{
                            "remotepath",
                            "downlinkRemotepath",
                            "uplinkRemotepath"
                    };
                    boolean firstMediaServerPathProcessed = false;
                    for (int i = 0; i < remotePaths.length; i++)
                    {
                        // Absent keys give null and are skipped, so only the supplied paths touch
                        // the task.
                        String path = param.getString(remotePaths[i]);
                        if (path != null)
                        {

                            if (path.indexOf("0.0.0.0") > -1)
                            {
                                if (bestIp != null)
                                {
                                    path = path.replace("0.0.0.0", bestIp);
                                }
                            }
                            // remotePath ends as the last non-empty path in array order, so an
                            // uplink path wins over a downlink one for the public IP fetch.
                            if(!path.isEmpty()){
                                remotePath = path;
                            }
                            // Indices 0 and 1 both feed the downlink fields. When remotepath and
                            // downlinkRemotepath are both given, the later one overwrites the
                            // earlier.
                            if (i <= 1)
                            {
                                currentTask.defaultRemotePath = path;
                            }
                            else
                            {
                                currentTask.defaultUplinkRemotePath = path;
                            }

                            // A path with no extractable host skips the lookups, so
                            // modifiedRemotePath keeps whatever it held before.
                            String dns = extractDns(path);
                            if (dns.isEmpty() == false)
                            {
                                InetAddress inetAddress = getInetAddress(path, ipVersion);
                                String ip = dnsLookup(inetAddress);
                                currentTask.setMediaserverDns(dns);
                                currentTask.setMediaserverIpAddress(ip);
                                currentTask.setMediaserverInetAddress(inetAddress);
                                // the version info is looked up for the first media server path only
                                if (firstMediaServerPathProcessed == false)
                                {
                                    currentTask.setMediaserverVersionInfo(lookupMediaServerVersionInfo(dns, taskType));
                                    firstMediaServerPathProcessed = true;
                                }
                                String replacement = replaceRemotePathDnsWithIpAddress(path, ip);
                                if (i <= 1)
                                {
                                    currentTask.modifiedRemotePath = replacement;
                                }
                                else
                                {
                                    currentTask.modifiedUplinkRemotePath = replacement;
                                }
                            }
                        }
                    }
                }
                else if (param.containsKey("url"))
                {
                    if (param.containsKey("url"))
                    {
                        url = param.getString("url");
                    }
                    else
                    {
                        url = param.getString("simVoiceDataUrl", "");
                    }
                    if (url.indexOf("0.0.0.0") > -1)
                    {
                        if (bestIp != null)
                        {
                            url = url.replace("0.0.0.0", bestIp);
                        }
                    }
                    if(!url.isEmpty()){
                        remotePath = url;
                    }
                    currentTask.defaultRemotePath = url;
                    String dns = extractDns(url);
                    if (dns.isEmpty() == false)
                    {
                        InetAddress inetAddress = getInetAddress(url, ipVersion);
                        String ip = dnsLookup(inetAddress);
                        currentTask.setMediaserverDns(dns);
                        currentTask.setMediaserverIpAddress(ip);
                        currentTask.setMediaserverInetAddress(inetAddress);
                        currentTask.setMediaserverVersionInfo(lookupMediaServerVersionInfo(dns, taskType));
                        String replacement = replaceRemotePathDnsWithIpAddress(url, ip);
                        currentTask.modifiedRemotePath = replacement;
                    }

                }
                else if (param.containsKey("uploadRemotepath") && param.containsKey("downloadRemotepath"))
                {
                    uploadRemotePath = param.getString("uploadRemotepath");
                    if (uploadRemotePath.indexOf("0.0.0.0") > -1)
                    {
                        if (bestIp != null)
                        {
                            uploadRemotePath = uploadRemotePath.replace("0.0.0.0", bestIp);
                        }
                    }
                    // The download path below overwrites this when it is non-empty, so the upload
                    // path is used only when the download path is empty.
                    if(!uploadRemotePath.isEmpty()){
                        remotePath = uploadRemotePath;
                    }

                    InetAddress uploadInetAddress = getInetAddress(uploadRemotePath, ipVersion);
                    String ip = dnsLookup(uploadInetAddress);

                    currentTask.mediaserverDns_ftpSimUL = extractDns(uploadRemotePath);
                    currentTask.mediaserverIpAddress_ftpSimUL = ip;
                    // The version info comes from the upload server only. The download server's
                    // version is not looked up.
                    currentTask.setMediaserverVersionInfo(lookupMediaServerVersionInfo(currentTask.mediaserverDns_ftpSimUL, taskType));
                    String ftpIpAddress = replaceRemotePathDnsWithIpAddress(uploadRemotePath, ip);
                    currentTask.defaultRemotePath_ftpSimUL = uploadRemotePath;
                    currentTask.modifiedRemotePath_ftpSimUL = ftpIpAddress;

                    downloadRemotePath = param.getString("downloadRemotepath");
                    if (downloadRemotePath.indexOf("0.0.0.0") > -1)
                    {
                        if (bestIp != null)
                        {
                            downloadRemotePath = downloadRemotePath.replace("0.0.0.0", bestIp);
                        }
                    }
                    if(!downloadRemotePath.isEmpty()){
                        remotePath = downloadRemotePath;
                    }
                    // The download side resolves from the path string, while the upload side
                    // resolves from an InetAddress built first.
                    ip = dnsLookup(downloadRemotePath, ipVersion);
                    currentTask.mediaserverDns_ftpSimDL = extractDns(downloadRemotePath);
                    currentTask.mediaserverIpAddress_ftpSimDL = ip;

                    ftpIpAddress = replaceRemotePathDnsWithIpAddress(downloadRemotePath, ip);
                    currentTask.defaultRemotePath_ftpSimDL = downloadRemotePath;
                    currentTask.modifiedRemotePath_ftpSimDL = ftpIpAddress;
                }
            }
            catch (Exception e)
            {
            }
        }
        else if (currentMtaTask != null)
        {
            remotePath = currentMtaTask.getRemotePath();
            if (remotePath != null)
            {
                boolean isLocalTestSet;
                String dns;
                // With a placeholder, bestIp is used directly as the host and may be null.
                // Otherwise the host is taken from the path.
                if (remotePath.indexOf("0.0.0.0") >= 0)
                {
                    dns = bestIp;
                }
                else
                {
                    dns = extractDns(remotePath);
                }
                InetAddress inetAddress = getInetAddress(dns, ipVersion);
                String ip = dnsLookup(dns, ipVersion);
                DMSServerVersionInfo dmsServerVersion = lookupMediaServerVersionInfo(dns, taskType);
                isLocalTestSet = DataModel.isLocalTestSet();
                // The media server is flagged as a local test set when either DataModel check
                // holds.
                if (!isLocalTestSet)
                {
                    isLocalTestSet = DataModel.isDMSVerSupportedByUds();
                }
                currentMtaTask.setMediaServer(dns, ip, inetAddress, dmsServerVersion, isLocalTestSet);
            }
            // Both keys are needed. When they are present, currentMtaTask is cast to
            // FTPSimTestExecutor, and any other executor type throws ClassCastException here,
            // outside any catch.
            if (param.containsKey("uploadRemotepath") && param.containsKey("downloadRemotepath"))
            {
                uploadRemotePath = param.getString("uploadRemotepath");
                if (uploadRemotePath.indexOf("0.0.0.0") > -1)
                {
                    if (bestIp != null)
                    {
                        uploadRemotePath = uploadRemotePath.replace("0.0.0.0", bestIp);
                    }
                }
                // An empty upload path clears remotePath, so the public IP fetch gets null unless
                // the download path is non-empty.
                if(!uploadRemotePath.isEmpty()){
                    remotePath = uploadRemotePath;
                } else {
                    remotePath = null;
                }

                InetAddress uploadInetAddress = getInetAddress(uploadRemotePath, ipVersion);
                String ip = dnsLookup(uploadInetAddress);

                ((FTPSimTestExecutor)currentMtaTask).mediaserverDns_ftpSimUL = extractDns(uploadRemotePath);
                ((FTPSimTestExecutor)currentMtaTask).mediaserverIpAddress_ftpSimUL = ip;
                ((FTPSimTestExecutor)currentMtaTask).setMediaserverVersionInfo(
                        lookupMediaServerVersionInfo(((FTPSimTestExecutor)currentMtaTask).mediaserverDns_ftpSimUL, taskType));
                String ftpIpAddress = replaceRemotePathDnsWithIpAddress(uploadRemotePath, ip);
                ((FTPSimTestExecutor)currentMtaTask).defaultRemotePath_ftpSimUL = uploadRemotePath;
                ((FTPSimTestExecutor)currentMtaTask).modifiedRemotePath_ftpSimUL = ftpIpAddress;

                downloadRemotePath = param.getString("downloadRemotepath");
                if (downloadRemotePath.indexOf("0.0.0.0") > -1)
                {
                    if (bestIp != null)
                    {
                        downloadRemotePath = downloadRemotePath.replace("0.0.0.0", bestIp);
                    }
                }
                if(!downloadRemotePath.isEmpty()){
                    remotePath = downloadRemotePath;
                }

                ip = dnsLookup(downloadRemotePath, ipVersion);
                ((FTPSimTestExecutor)currentMtaTask).mediaserverDns_ftpSimDL = extractDns(downloadRemotePath);
                ((FTPSimTestExecutor)currentMtaTask).mediaserverIpAddress_ftpSimDL = ip;

                ftpIpAddress = replaceRemotePathDnsWithIpAddress(downloadRemotePath, ip);
                ((FTPSimTestExecutor)currentMtaTask).defaultRemotePath_ftpSimDL = downloadRemotePath;
                ((FTPSimTestExecutor)currentMtaTask).modifiedRemotePath_ftpSimDL = ftpIpAddress;
            } else{
                // Without the upload/download pair, the MTA's own remote path is not used for the
                // public IP fetch.
                remotePath = null;

            }

        }


        // The elapsed time covers server selection, all DNS lookups and the version queries.
        long elapsedTime = SystemClock.elapsedRealtime() - startTime;

        if (mSyncAutomationMode && taskDebugger != null)
        {
            taskDebugger.addMessage("Ta1", ""+elapsedTime);
        }

        // Completion is always reported with result 0 and no path, whatever the lookups returned.
        if (mListener != null) mListener.onSwapHostIpAddressComplete(0, null);

        // check elapsed time
        if (mSyncAutomationMode && elapsedTime > BaseTaskConfig.PRE_TASK_SYNC_DURATION_IP_MEDIA_SRV)
        {
            DataModel.deviceIpAddressV6 = "0.0.0.0";
            DataModel.deviceIpAddressV4 = "0.0.0.0";
            if(taskDebugger != null) taskDebugger.addMessage("Ta2", "Skipped");
        }
        else
        {
            // Web browser tasks fetch the public IP without a remote path, whatever path was
            // resolved above.
            if ("WEBBROWSER_TASK".equalsIgnoreCase(param.getString("type"))){
                fetchDevicePublicIpAddress(null, ipVersion);
            } else {
                fetchDevicePublicIpAddress(remotePath, ipVersion);
            }
        }
    }

    protected String extractDns(String path)
    {
        return NetworkUtils.extractDns(path);
    }

    protected InetAddress getInetAddress(String dns, String ipVersion)
    {
        return NetworkUtils.getInetAddress(dns, ipVersion);
    }

    protected String dnsLookup(String dns, String ipVersion)
    {
        return com.jalririx.umx.utils.NetworkUtils.dnsLookup(dns, ipVersion);
    }

    protected String dnsLookup(InetAddress inetAddress)
    {
        return com.jalririx.umx.utils.NetworkUtils.dnsLookup(inetAddress);
    }

    protected String replaceRemotePathDnsWithIpAddress(String remotePath, String ipAddress)
    {
        // A null, empty or placeholder IP returns the path unchanged, so callers always get a
        // usable path back.
        if (ipAddress != null && !ipAddress.equals("0.0.0.0") && ipAddress.length() != 0)
        {
            String dns = this.extractDns(remotePath);
            remotePath.replace(dns, ipAddress);
            String  result = remotePath.replace(dns, ipAddress);

            return result;
        }
        else
        {
            return remotePath;
        }
    }

}
