package OKL;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings of the report queue and its uploads: where reports go, how many are kept and sent
 * at once, how often an upload is retried, which reports are sent, and how long sensors are
 * watched for a report (the sensor watch time; a negative one skips the asynchronous sensor part
 * of a report).
 */
public class DefaultPartialFailedConfig {
    /**
     * Null by default; putOpt then leaves "url" out of the JSON.
     */
    private String url;
    /**
     * Defaults: 50 reports kept, 5 sent per upload, 3 upload attempts.
     */
    private int queueSize = 50;
    private int batchSize = 5;
    private int maxUploadAttempts = 3;
    private boolean sendAllReports = false;
    private boolean sendExtendedReports = false;
    /**
     * 10 seconds by default; a negative value skips the asynchronous sensor part of a report.
     */
    private long sensorWatchMaxMillis = 10_000L;

    public static DefaultPartialFailedConfig createDefault() {
        return new DefaultPartialFailedConfig();
    }

    public static DefaultPartialFailedConfig createDefaultConfig() {
        return createDefault();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getQueueSize() {
        return queueSize;
    }

    public void setQueueSize(int queueSize) {
        this.queueSize = queueSize;
    }

    public int getBatchSize() {
        return batchSize;
    }

    public void setBatchSize(int batchSize) {
        this.batchSize = batchSize;
    }

    public int getMaxUploadAttempts() {
        return maxUploadAttempts;
    }

    public void setMaxUploadAttempts(int maxUploadAttempts) {
        this.maxUploadAttempts = maxUploadAttempts;
    }

    /**
     * Same field as maxUploadAttempts; setting either one changes both.
     */
    public int getMaxFailedAttempts() {
        return maxUploadAttempts;
    }

    public void setMaxFailedAttempts(int maxFailedAttempts) {
        this.maxUploadAttempts = maxFailedAttempts;
    }

    public boolean isSendAllReports() {
        return sendAllReports;
    }

    public void setSendAllReports(boolean sendAllReports) {
        this.sendAllReports = sendAllReports;
    }

    public boolean isSendExtendedReports() {
        return sendExtendedReports;
    }

    public void setSendExtendedReports(boolean sendExtendedReports) {
        this.sendExtendedReports = sendExtendedReports;
    }

    public long getSensorWatchMaxMillis() {
        return sensorWatchMaxMillis;
    }

    public void setSensorWatchMaxMillis(long sensorWatchMaxMillis) {
        this.sensorWatchMaxMillis = sensorWatchMaxMillis;
    }

    /**
     * Same field as setSensorWatchMaxMillis.
     */
    public void setSensorWatchMs(long sensorWatchMs) {
        this.sensorWatchMaxMillis = sensorWatchMs;
    }

    /**
     * How long a sensor is watched for one reading.
     */
    public long sampleDelay() {
        // One setting drives both the sample delay and the async threshold below.
        return sensorWatchMaxMillis;
    }

    /**
     * Below zero, a report is built without waiting for its asynchronous (sensor) data.
     */
    public long getAsyncThreshold() {
        return sensorWatchMaxMillis;
    }

    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("url", url);
            json.put("queueSize", queueSize);
            json.put("batchSize", batchSize);
            json.put("maxUploadAttempts", maxUploadAttempts);
            json.put("sendAllReports", sendAllReports);
            json.put("sendExtendedReports", sendExtendedReports);
            json.put("sensorWatchMaxMillis", sensorWatchMaxMillis);
        } catch (JSONException e) {
            // The exception is only logged; the fields put before it are still returned.
            DevMetrics.record(e);
        }
        return json.toString();
    }
}
