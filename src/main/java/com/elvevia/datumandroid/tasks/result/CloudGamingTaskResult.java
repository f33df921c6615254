/*
 * Combines the results of a cloud gaming run into one summary result measured in Kbps. The run is
 * made of a UDP download leg, a UDP upload leg and either a WebRTC session or a web browser
 * session. Callers hand in the sub-results through the setters and then call finalizeResults,
 * which finalizes each sub-result and derives target, measured value, bytes, elapsed time and pass
 * or failure from them. The reporting methods (display lists, instantaneous and tracing strings,
 * CSV) read the same sub-results afterwards. Which session branch they take depends only on
 * whether a WebRTC result was set.
 */
package com.elvevia.datumandroid.tasks.result;

import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.tasks.result.ResultDetail;

import java.util.ArrayList;

public class CloudGamingTaskResult extends MediaServerBasedTaskResult {

    /**
     * These three counters are filled only by their setters and appear only in
     * instantaneousResult; finalizeResults derives its figures from the sub-results instead.
     */
    private double meanThroughputDL;
    private long packetsSentUL;
    private long bytesSent, bytesReceived;

    /**
     * A non-null value selects WebRTC mode through isWebRTC; in that mode finalizeResults replaces
     * the browser result with a placeholder.
     */
    private WebRTCTaskResult webRTCTaskResult;
    private WebBrowserTaskResult webBrowserTaskResult;
    /**
     * Both UDP results must be set before finalizeResults or any reporting method runs, since all
     * of those read them without a null check.
     */
    private UdpDownloadTaskResult udpDownloadTaskResult;
    private UdpUploadTaskResult udpUploadTaskResult;

    public CloudGamingTaskResult(int taskId, String taskType, String extras, long duration, String ipVersion) {
        super(taskId, taskType, extras, duration, ipVersion);
        setTaskCode(43);
        // Both units are Kbps because the measured value is the sum of the UDP download and upload
        // throughputs computed in finalizeResults.
        setMeasuredUnit("Kbps");
        setTargetUnit("Kbps");
    }

    public void setMeanThroughputDL(double meanThroughputDL) {
        this.meanThroughputDL = meanThroughputDL;
    }

    public void setPacketsSentUL(long packetsSentUL) {
        this.packetsSentUL = packetsSentUL;
    }

    public void setBytesTransferred(long bytesSent, long bytesReceived) {
        this.bytesSent = bytesSent;
        this.bytesReceived = bytesReceived;
    }

    @Override
    public void finalizeResults() {

        // The session sub-results are finalized first so that the getters read below return final
        // values; only a session that was set is touched.
        if (null != webRTCTaskResult) {
            webRTCTaskResult.finalizeResults();
        }

        if (null != webBrowserTaskResult) {
            webBrowserTaskResult.finalizeResults();
        }

        udpUploadTaskResult.finalizeResults();
        udpDownloadTaskResult.finalizeResults();

        // Target is the sum of both UDP targets, truncated by the cast: 1500.7 + 2000.6 gives
        // 3501.
        double target = udpUploadTaskResult.getTarget() + udpDownloadTaskResult.getTarget();
        super.setTarget((long) target);

        // Measured is the combined down plus up throughput, e.g. 8000 + 2000 Kbps gives 10000; the
        // overview shows this sum as mean throughput.
        double measured = udpDownloadTaskResult.getMeasured() + udpUploadTaskResult.getMeasured();
        super.setMeasured(measured);

        long bytesTransferred = udpUploadTaskResult.getBytesTransferred() + udpDownloadTaskResult.getBytesTransferred();
        super.setBytesTransferred(bytesTransferred);

        // Elapsed time is the longest of the active session and the two UDP legs, e.g. session
        // 30000 ms, download 31000 ms and upload 29500 ms give 31000 ms.
        long maxElapsedTime;
        if (isWebRTC()) {
            maxElapsedTime = webRTCTaskResult.getElapsedMilliseconds();
        } else {
            maxElapsedTime = webBrowserTaskResult.getElapsedMilliseconds();
        }
        if (udpDownloadTaskResult.getElapsedMilliseconds() > maxElapsedTime)
            maxElapsedTime = udpDownloadTaskResult.getElapsedMilliseconds();
        if (udpUploadTaskResult.getElapsedMilliseconds() > maxElapsedTime)
            maxElapsedTime = udpUploadTaskResult.getElapsedMilliseconds();

        setElapsedMilliseconds(maxElapsedTime);

        boolean isFailure;

        if (isWebRTC()) {
            // Pass holds only when none of the WebRTC session and the two UDP legs aborted; a
            // cancel does not change it, only the failure reason.
            setPass(!(webRTCTaskResult.isAborted() || udpDownloadTaskResult.isAborted() || udpUploadTaskResult.isAborted()));
            // In WebRTC mode only the WebRTC session's own cancel flag selects the canceled
            // reason; otherwise any abort records one reason string joining the three sub-result
            // descriptions with '|'.
            if (webRTCTaskResult.isCancelledByUser()) {
                failedWithLocationReasonResult("020", "02", "Canceled");
            } else {
                isFailure = webRTCTaskResult.isAborted() || udpUploadTaskResult.isAborted()
                        || udpDownloadTaskResult.isAborted();
                if (isFailure) {
                    failedWithLocationReasonResult("020", "80",
                            "WebRTC " + webRTCTaskResult.getResultFullDescription() +
                                    "| Udp Upload " + udpUploadTaskResult.getResultFullDescription() +
                                    "| Udp Download " + udpDownloadTaskResult.getResultFullDescription());
                }
            }
            // toCsvSummary always writes a browser column, so WebRTC mode installs a placeholder
            // browser result carrying the WebRTC URL and an unknown browser version; toCsv
            // therefore needs finalizeResults to have run first in this mode.
            webBrowserTaskResult = new WebBrowserTaskResult();
            webBrowserTaskResult.setUrl(webRTCTaskResult.getUrl());
            webBrowserTaskResult.setBrowserVersion("unknown");
        } else {
            setPass(!(webBrowserTaskResult.isAborted() || udpDownloadTaskResult.isAborted() || udpUploadTaskResult.isAborted()));
            // A user cancel on the browser or either UDP leg takes priority over abort
            // reporting.
            if (webBrowserTaskResult.isCancelledByUser() || udpUploadTaskResult.isCancelledByUser()
                    || udpDownloadTaskResult.isCancelledByUser()) {
                failedWithLocationReasonResult("020", "02", "Canceled");
            } else {
                // Without a cancel, any abort records one reason joining the browser and both UDP
                // descriptions.
                isFailure = webBrowserTaskResult.isAborted() || udpUploadTaskResult.isAborted()
                        || udpDownloadTaskResult.isAborted();
                if (isFailure) {
                    failedWithLocationReasonResult("020", "80",
                            "WebBrowser " + webBrowserTaskResult.getResultFullDescription() +
                                    "| Udp Upload " + udpUploadTaskResult.getResultFullDescription() +
                                    "| Udp Download " + udpDownloadTaskResult.getResultFullDescription());
                }
            }
        }
    }

    public void setWebRTCTaskResult(WebRTCTaskResult webRTCTaskResult) {
        this.webRTCTaskResult = webRTCTaskResult;
    }

    public void setWebBrowserTaskResult(WebBrowserTaskResult webBrowserTaskResult) {
        this.webBrowserTaskResult = webBrowserTaskResult;
    }

    public void setUdpDownloadTaskResult(UdpDownloadTaskResult udpDownloadTaskResult) {
        this.udpDownloadTaskResult = udpDownloadTaskResult;
    }

    public void setUdpUploadTaskResult(UdpUploadTaskResult udpUploadTaskResult) {
        this.udpUploadTaskResult = udpUploadTaskResult;
    }

    @Override
    protected String formatMeasured() {
        return StringUtils.formatDouble(getMeasured());
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultOverview() {
        ArrayList<ResultDetail> displayableResults = super.getDisplayableResultOverview();
        // The overview shows the summed down plus up throughput from finalizeResults, so it is
        // meaningful only after that call.
        displayableResults.add(super.getFriendlyResult("kMeanThroughput",
                MetricUtils.formatThroughput(getMeasured()), "", null));
        return displayableResults;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultDetails() {
        ArrayList<ResultDetail> displayableResults = super.getDisplayableResultDetails();

        // Each UDP metric is listed twice, downlink first and then uplink.
        displayableResults.add(getFriendlyResult("PacketLoss",
                StringUtils.formatDouble(udpDownloadTaskResult.getPacketLossPtg()),"%","downlink"));
        displayableResults.add(getFriendlyResult("PacketLoss",
                StringUtils.formatDouble(udpUploadTaskResult.getPacketLossPtg()),"%","uplink"));

        displayableResults.add(getFriendlyResult("OneWayLatency",
                udpDownloadTaskResult.getOneWayLatencyFormatted(), null, "downlink"));
        displayableResults.add(getFriendlyResult("OneWayLatency",
                udpUploadTaskResult.getOneWayLatencyFormatted(), null, "uplink"));

        // a jitter of -1 means it was not measured
        double jitterDownload = udpDownloadTaskResult.getJitter();
        // The -1 sentinel becomes an empty value instead of a number.
        displayableResults.add(getFriendlyResult("Jitter",
                jitterDownload > -1 ? StringUtils.formatDouble(jitterDownload) : "", null, "downlink"));
        double jitterUpload = udpUploadTaskResult.getJitter();
        displayableResults.add(getFriendlyResult("Jitter",
                jitterUpload > -1 ? StringUtils.formatDouble(udpUploadTaskResult.getJitter()) : "", null, "uplink"));

        // Per-direction throughput uses this result's unit, Kbps, which the constructor sets.
        displayableResults.add(getFriendlyResult("Measured",
                StringUtils.formatDouble(udpDownloadTaskResult.getMeasured()), getMeasuredUnit(),
                "downlink"));
        displayableResults.add(getFriendlyResult("Measured",
                StringUtils.formatDouble(udpUploadTaskResult.getMeasured()), getMeasuredUnit(),
                "uplink"));

        displayableResults.add(getFriendlyResult("FirstPacketTime",
                StringUtils.timestampToReadableString(udpDownloadTaskResult.getFirstPacketTime()), null,
                "downlink"));
        displayableResults.add(getFriendlyResult("FirstPacketTime",
                StringUtils.timestampToReadableString(udpUploadTaskResult.getFirstPacketTime()), null,
                "uplink"));

        // The last row depends on the mode: WebRTC video packet loss, or the browser page load
        // time.
        if (isWebRTC()) {
            displayableResults.add(getFriendlyResult("PacketLossWebRTC",
                    StringUtils.formatDouble(webRTCTaskResult.getVideoRecvStatPacketLossPtg()),"%", null));
        } else {
            displayableResults.add(getFriendlyResult("WebPageLoadTime",
                    StringUtils.timestampToReadableString(webBrowserTaskResult.getWebPageLoadTime()), null, null));
        }
        return displayableResults;
    }

    @Override
    public String instantaneousResult(int threadId, long timestamp, boolean isStatSnapshot) {

        String result = super.instantaneousResult(threadId, timestamp, isStatSnapshot);
        // Appends the four setter-fed counters after the base string as semicolon-separated
        // key=value pairs.
        result += ";meanThroughputDL=" + StringUtils.formatDouble(meanThroughputDL) +
                ";packetsSentUL=" + packetsSentUL +
                ";bytesUL=" + bytesSent +
                ";bytesDL=" + bytesReceived;
        // WebRTC received and lost packet counts are added only in WebRTC mode.
        if (isWebRTC()) {
            result += ";packetsReceivedWebRTC=" + webRTCTaskResult.getVideoRecvStatPacketsReceived();
            result += ";packetsLossWebRTC=" + webRTCTaskResult.getVideoRecvStatPacketsLost();
        }

        return result;
    }

    @Override
    public String tracingResult(int threadId) {
        String result = super.tracingResult(threadId);
        // Reports the same UDP metrics as the details list, in key=value form, with byte counts
        // taken from the UDP sub-results rather than from setBytesTransferred.
        result += ";PacketLossDL=" + StringUtils.formatDouble(udpDownloadTaskResult.getPacketLossPtg()) +
                ";PacketLossUL=" + StringUtils.formatDouble(udpUploadTaskResult.getPacketLossPtg()) +
                ";One-wayLatencyDL=" + udpDownloadTaskResult.getOneWayLatencyFormatted() +
                ";One-wayLatencyUL=" + udpUploadTaskResult.getOneWayLatencyFormatted() +
                ";JitterDL=" + StringUtils.formatDouble(udpDownloadTaskResult.getJitter()) +
                ";JitterUL=" + StringUtils.formatDouble(udpUploadTaskResult.getJitter()) +
                ";MeasuredDL=" + StringUtils.formatDouble(udpDownloadTaskResult.getMeasured()) +
                ";MeasuredUL=" + StringUtils.formatDouble(udpUploadTaskResult.getMeasured()) +
                ";FirstPacketTimeDL=" +
                StringUtils.timestampToReadableString(udpDownloadTaskResult.getFirstPacketTime()) +
                ";FirstPacketTimeUL=" +
                StringUtils.timestampToReadableString(udpUploadTaskResult.getFirstPacketTime()) +
                ";bytesUL=" + udpUploadTaskResult.getBytesTransferred() +
                ";bytesDL=" + udpDownloadTaskResult.getBytesTransferred();

        if (isWebRTC()) {
            result += ";PacketLossWebRTC=" + StringUtils.formatDouble(webRTCTaskResult.getVideoRecvStatPacketLossPtg());
        } else {
            result += ";WebPageLoadTime=" + StringUtils.timestampToReadableString(webBrowserTaskResult.getWebPageLoadTime());
        }
        return result;
    }

    @Override
    public String toCsv() {
        // The output is three newline-terminated rows: base task fields, media server fields, then
        // the cloud gaming summary.
        String csv = super.toCsvTaskResult() + '\n';
        csv += super.toCsvMediaServer() + '\n';
        csv += toCsvSummary() + '\n';
        return csv;
    }

    private String toCsvSummary() {
        // The summary row holds the bookkeeping stats, the CLOUD_GAMING_TASK_END marker, the
        // elapsed time divided by 1000 (31000 ms becomes 31 seconds), then the download, upload
        // and browser subtask columns, all tagged MOBILE_GAMING.
        String csv = super.toCsvGenericBookKeepingStats()
                + ',' + getReportedTaskType() + "_TASK_END"
                + ',' + StringUtils.formatDouble(getElapsedMilliseconds() / 1000.0)
                + ',' + udpDownloadTaskResult.toCsvSubtask("MOBILE_GAMING")
                + ',' + udpUploadTaskResult.toCsvSubtask("MOBILE_GAMING")
                + ',' + webBrowserTaskResult.toCsvSubtask("MOBILE_GAMING");
        // WebRTC mode appends its subtask columns after those of the browser placeholder.
        if(isWebRTC()) {
            csv += ',' + webRTCTaskResult.toCsvSubtask("MOBILE_GAMING");
        }
        // trim removes leading and trailing whitespace, including any that the last subtask leaves
        // at the end.
        return csv.trim();
    }

    /**
     * The mode is decided solely by whether setWebRTCTaskResult received a non-null result.
     */
    private boolean isWebRTC() {
        return null != webRTCTaskResult;
    }

    /**
     * This name also forms the end marker in the CSV summary row.
     */
    @Override
    public String getReportedTaskType() {
        return "CLOUD_GAMING";
    }

}
