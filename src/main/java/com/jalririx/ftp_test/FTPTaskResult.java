/*
 * Holds the outcome of an FTP upload or download task and renders it for display, tracing, CSV and
 * an FTPResult record. The constructor picks task code 13 for FTP_DOWNLOAD or 14 for FTP_UPLOAD
 * and throws for any other type. It also sets Kbps units and Kbps averaging and keeps the config
 * for later formatting. The stored bytesTransferred and the base class's measured value feed every
 * output form, and the task type decides which upload or download fields receive them.
 */
package com.jalririx.ftp_test;

import android.os.Bundle;

import com.jalririx.ts.core.enums.Status;
import com.elvevia.datumandroid.tasks.result.ResultDetail;
import com.jalririx.umx.stats.TaskStatistics;
import com.jalririx.umx.task.DataTaskResult;
import com.jalririx.umx.ui.UmxStatus;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.umx.utils.TaskResultUtils;

import java.util.ArrayList;

/**
 * Result record for FTP upload and download tasks.
 */

public class FTPTaskResult extends DataTaskResult {

    private long bytesTransferred;
    private FTPTaskConfig taskConfig;
    /**
     * Stays -1 until setLastFTPResponseCode is called, so -1 means no server response code was
     * recorded.
     */
    private int lastFTPResponseCode = -1;

    public FTPTaskResult(FTPTaskConfig config, String resultsName) {
        super(config, resultsName);
        final String taskType = config.getTaskType();
        // Calling equals on the literals means a null task type does not throw here; it falls
        // through to the unsupported-type exception.
        if ("FTP_DOWNLOAD".equals(taskType))
            super.setTaskCode(13);
        else if ("FTP_UPLOAD".equals(taskType))
            super.setTaskCode(14);
        else
            throw new RuntimeException("FTPTaskResult: Unsupported task type:" + taskType);

        super.setTargetUnit("Kbps");
        super.setMeasuredUnit("Kbps");
        super.setTarget(config.getTarget());

        // Average throughput in Kbps.
        super.getTaskStatistics().setAveragingMethod(TaskStatistics.AVERAGING_METHOD.KBPS);
        taskConfig = config;
    }

    /**
     * Stores the last FTP response code.
     */
    public void setLastFTPResponseCode(int r) {
        this.lastFTPResponseCode = r;
    }

    /**
     * FTP response code from the server.
     */
    public int getLastFTPResponseCode() {
        return this.lastFTPResponseCode;
    }

    @Override
    public void setBytesTransferred(long bytesTransferred) {
        this.bytesTransferred = bytesTransferred;
    }

    @Override
    public long getBytesTransferred() {
        return bytesTransferred;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultOverview() {
        ArrayList<ResultDetail> rv = super.getDisplayableResultOverview();
        /**
         * Add mean throughput.
         */
        rv.add(getFriendlyResult("kMeanThroughput", "Mean_Thpt", StringUtils.formatDouble(getMeasured()/1000.0), "Mbps"));
        return rv;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultDetails() {
        return super.getDisplayableResultDetails();
    }

    /**
     * Create an instantaneous result from a set of bundled attributes.
     *
     * @param b bundle of displayable metrics
     * @return an instantaneous result string ready for submission
     */
    @Override
    public String instantaneousResult(int taskSeq, long now, boolean isLast, Bundle b)  {
        String rv;
        // Each field is appended as a semicolon-separated key=value pair after the base string.
        // The bytes and throughput come from bundle b, where a missing key yields 0.
        rv = super.instantaneousResult(taskSeq, now, isLast, b)
           + ";" + "taskTimeout=" + taskConfig.getTimeout();
        rv += ";" + TaskResultUtils.qualifiedResultName(this.getTaskType(), "bytes") + '=' + b.getLong(UmxStatus.DISPLAYABLE_BYTES_TRANSFERRED);
        rv += ";" + "measured" + '=' + b.getDouble(UmxStatus.DISPLAYABLE_INSTANTANEOUS_THROUGHPUT);
        rv += ";" + "target=" + taskConfig.getTarget();

        return rv;
    }

    /**
     * Create a trace result including the measured value and bytes transferred.
     *
     * @param taskSeq task sequence number
     * @return a tracing result string
     */
    @Override
    public String tracingResult(int taskSeq)  {
        String rv;
        rv = super.tracingResult(taskSeq)
           + ";" + "actual=" + this.getMeasured();
        // Only the exact type FTP_DOWNLOAD is labelled bytesDL; every other type is labelled
        // bytesUL. By contrast, export decides direction by a case-insensitive "upload" substring.
        if (taskConfig.getTaskType().equals("FTP_DOWNLOAD"))
            rv += ";" + "bytesDL=" + bytesTransferred;
        else
            rv += ";" + "bytesUL=" + bytesTransferred;

        return rv;
    }

    @Override
    public String toCsv() {
        String rv;
        // Three CSV records are produced: task result, media server and summary, each ending with
        // a newline.
        rv = this.toCsvTaskResult() + '\n';
        rv += this.toCsvMediaServer() + '\n';
        rv += this.toCsvSummary() + '\n';

        return rv;
    }

    /**
     * Populates the contents of results in an FTPResult derived from this record.
     *
     * @param result data structure to populate
     */
    public void export(FTPResult result) {
        // A result that is not a pass is always reported as FAILED, whatever the abort reason.
        result.setStatus((this.isPass() ? Status.PASSED : Status.FAILED).getStateName());
        result.setError(this.getAbortedReason());
        result.setFtpTestType(this.getTaskType());
        result.setFtpServer(this.getMediaServerName());
        // Elapsed milliseconds are multiplied by 1000, so 2500 ms is stored as 2500000.
        result.setFtpDuration(getElapsedMillis()*1000);
        // Only one direction gets real values; the other direction's size and speed are zeroed,
        // and speed is converted from Kbps to Mbps.
        if (this.getTaskType().toLowerCase().contains("upload")) {
            result.setFtpDwnlSize(0L);
            result.setFtpDwnlAvgSpeed(0.0);
            result.setFtpUpldSize(getBytesTransferred());
            result.setFtpUpldAvgSpeed(getMeasured()/1000.0);
        } else {
            result.setFtpDwnlSize(getBytesTransferred());
            result.setFtpDwnlAvgSpeed(getMeasured()/1000.0);
            result.setFtpUpldSize(0L);
            result.setFtpUpldAvgSpeed(0.0);

        }
    }

    private String toCsvSummary() {
        String rv;
        rv = super.toCsvGenericBookKeepingStats() + ',';
        rv += this.getTaskType() + "_SUMMARY" + ',';
        rv += super.getQualifiedResultCode() + ',';
        // Elapsed time is written in seconds with a fraction; e.g. 2500 ms becomes 2.5.
        rv += super.getElapsedMillis()/1000.0 + ",";
        rv += getBytesTransferred() + ",";
        rv += getMeasured() + ",";
        // The last summary column is always the constant 1.
        rv += 1;

        return rv;
    }

    @Override
    public void purge() {
        super.purge();
    }

    @Override
    public void finalizeResults() {
    }

    @Override
    protected String formatMeasured() {
        // The measured value is formatted through StringUtils.formatDouble rather than the base
        // class's own formatting.
        return StringUtils.formatDouble(super.getMeasured());
    }
}
