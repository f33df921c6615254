/*
 * Base result for tasks that use a media server. It adds transferred bytes, last data time, IP
 * version, the server's name, IP and version, and a forced timeout flag with the place it
 * happened. When the task was not aborted, a forced timeout overrides the inherited qualified
 * result code and message. Subclasses get a media server CSV row from toCsvMediaServer, and the
 * server name and IP join the displayable details.
 */
package com.elvevia.datumandroid.tasks.result;

import android.text.TextUtils;

import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.tasks.config.MediaServerBasedTaskConfig;
import com.elvevia.datumandroid.tasks.result.ResultDetail;

import java.util.ArrayList;

/**
 * Abstract generic class for tasks requiring media server.
 *
 */

public abstract class MediaServerBasedTaskResult extends BaseTaskResult {
    private long bytesTransferred;
    private long lastDataTime;
    private String ipVersion;
    private String mediaServerName;
    private String mediaServerIp;
    private String mediaServerVersion;
    private boolean forcedTimeout;
    private String timedOutLocation;

    /**
     * Leaves ipVersion null. The other two constructors take it from the config or from an
     * argument.
     */
    public MediaServerBasedTaskResult() {
    }

    public MediaServerBasedTaskResult(MediaServerBasedTaskConfig taskConfig) {
        super(taskConfig);

        this.ipVersion = taskConfig.getIpVersion();
    }

    public MediaServerBasedTaskResult(int testTaskId, String testTaskType, String testTaskName, long taskTarget, String ipVersion) {
        super(testTaskId, testTaskType, testTaskName, taskTarget);

        this.ipVersion = ipVersion;
    }

    public long getBytesTransferred() {
        return this.bytesTransferred;
    }

    public void setBytesTransferred(long taskBytesTransferred) {
        this.bytesTransferred = taskBytesTransferred;
    }

    public long getLastDataTime() {
        return this.lastDataTime;
    }

    public void setLastDataTime(long lastDataTime) {
        this.lastDataTime = lastDataTime;
    }

    @Override
    public String getIpVersion() {
        return this.ipVersion;
    }

    public void setIpVersion(String ipVersion) {
        this.ipVersion = ipVersion;
    }

    public String getMediaServerName() {
        return mediaServerName;
    }

    public void setMediaServerName(String mediaServerName) {
        this.mediaServerName = mediaServerName;
    }

    public String getMediaServerIp() {
        return mediaServerIp;
    }

    public void setMediaServerIp(String mediaServerIp) {
        this.mediaServerIp = mediaServerIp;
    }

    public void setMediaServerVersion(String ver) {
        mediaServerVersion = ver;
    }

    /**
     * The location is stored only when the flag is true. Clearing the flag keeps the earlier
     * location, but it is no longer reported.
     */
    public void setForcedTimeout(boolean forcedTimeout, String location) {
        this.forcedTimeout = forcedTimeout;
        if (forcedTimeout) {
            this.timedOutLocation = location;
        }
    }

    @Override
    public String getQualifiedResultCode() {
        // Abort takes precedence: a forced timeout changes the code only when the task was not
        // aborted, and the code is then built from the timeout location and "01".
        if (!super.isAborted() && forcedTimeout) {
            return formatQualifiedResultCode(timedOutLocation, "01");
        }
        return super.getQualifiedResultCode();
    }

    @Override
    public String getQualifiedResultMsg() {
        // Follows the same precedence as the code, so an aborted task keeps the inherited message
        // even after a timeout.
        if (!super.isAborted()) {
            if (forcedTimeout) {
                return "Timed Out";
            }
        }
        return super.getQualifiedResultMsg();
    }

    protected String toCsvMediaServer() {
        // Bookkeeping stats and the MEDIA_SERVER marker are always written. The server name and IP
        // (empty if null) follow only when a name is set. When DataModel.isDMSVerSupportedByUds()
        // is true, two empty columns and then the version come after them, for example
        // "name,ip,,,version".
        String mediaServerResults = toCsvGenericBookKeepingStats();
        mediaServerResults += ",MEDIA_SERVER";
        if (!TextUtils.isEmpty(mediaServerName)) {
            mediaServerResults += "," + mediaServerName;
            mediaServerResults += "," + emptyIfNull(getMediaServerIp());
            if (DataModel.isDMSVerSupportedByUds()) {
                mediaServerResults += ",,";
                mediaServerResults += "," + emptyIfNull(mediaServerVersion);
            }
        }

        return mediaServerResults;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultDetails() {
        ArrayList<ResultDetail> displayableResultDetails = super.getDisplayableResultDetails();

        // Server details are added only for a non-empty name, the same condition that
        // toCsvMediaServer checks with TextUtils.isEmpty.
        if (mediaServerName != null && !mediaServerName.isEmpty()) {
            displayableResultDetails.add(getFriendlyResult("MediaServerDNS", mediaServerName));
            displayableResultDetails.add(getFriendlyResult("MediaServerIPAddress", mediaServerIp));
        }

        return displayableResultDetails;
    }
}
