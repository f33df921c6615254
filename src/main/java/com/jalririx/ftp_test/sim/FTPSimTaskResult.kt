/*
 * Holds the results of a simulated transfer task with upload and download legs, and turns them
 * into a CSV block, progress and trace strings, an exported FTPResult and on-screen detail lists.
 * The init block sets every unit to Kbps and copies the two per-direction targets from the config.
 * Transfer code then fills the public byte counts, durations and throughputs. finalizeResults must
 * run after the throughputs are set, because it sums them into measured, which formatMeasured
 * prints.
 */
package com.jalririx.ftp_test.sim

import android.os.Bundle
import com.jalririx.ftp_test.FTPResult
import com.jalririx.ts.core.enums.Status
import com.elvevia.datumandroid.tasks.result.ResultDetail
import com.jalririx.umx.stats.TaskStatistics
import com.jalririx.umx.task.DataTaskResult
import com.jalririx.umx.task.details.BandwidthDisplayableDetail
import com.jalririx.umx.task.details.DisplayableDetail
import com.jalririx.umx.task.details.LongDisplayableDetail
import com.jalririx.umx.task.details.StringDisplayableDetail
import com.jalririx.umx.task.details.TimeDisplayableDetail
import com.elvevia.datumandroid.utils.StringUtils
import java.util.ArrayList

class FTPSimTaskResult(taskConfig: FTPSimTaskConfig, logtag: String) : DataTaskResult(taskConfig, logtag) {
    var downloadThroughput = 0.0
    var uploadThroughput = 0.0
    var bytesReceived: Long = 0
    var bytesSent: Long = 0
    var uploadThreadDuration: Long = 0
    var downloadThreadDuration: Long = 0
    /**
     * Assigned once in init from the download part of the config; the summary CSV, progress string
     * and details list all report this same value.
     */
    val downloadTarget: Long
    val uploadTarget: Long
    var dataTransferStartTime: Long = 0
    var uploadThreadStartTime: Long = 0
    var downloadThreadStartTime: Long = 0
    var dataTransferEndTime: Long = 0
    var dataTransferElapsedTime = 0.0

    /**
     * These start empty and stay empty unless other code sets them, so the CSV row and the details
     * list then show blank columns and values.
     */
    var mediaserverIpAddress_ftpSimDL = ""
    var mediaserverIpAddress_ftpSimUL = ""
    var mediaserverDns_ftpSimUL = ""
    var mediaserverDns_ftpSimDL = ""

    override fun toCsv(): String {
        var resultStr: String
        // Emits three newline-terminated rows in a fixed order: the base task row, the media
        // server row, then the transfer summary row.
        resultStr = super.toCsvTaskResult() + '\n'
        resultStr = resultStr + toCsvMediaServer() + '\n'
        resultStr = resultStr + toCsvSummary() + '\n'
        return resultStr
    }

    override fun toCsvMediaServer(): String {
        var resultStr: String
        resultStr = (super.toCsvGenericBookKeepingStats() + ',' + "MEDIA_SERVER"
                + ',' + mediaserverDns_ftpSimUL + ',' + mediaserverIpAddress_ftpSimUL + ',' + mediaserverDns_ftpSimDL
                + ',' + mediaserverIpAddress_ftpSimDL)
        // The version column is appended only when the flag is set and the version info is
        // non-null, so the row can end after the download IP address and the column count can
        // differ between runs.
        if (isDMSVerSupportedByUds) {
            if (dmsServerVersionInfo != null) resultStr = "$resultStr,${dmsServerVersionInfo.getAppGeneratedVersionName()}"
        }
        return resultStr
    }

    override fun instantaneousResult(cycle: Int, elapsedMilliseconds: Long, taskStart: Boolean, metrics: Bundle): String {
        var results = super.instantaneousResult(cycle, elapsedMilliseconds, taskStart, metrics) + ';'
        // The cast works because init stores an FTPSimTaskConfig in taskConfig; putting any other
        // config type there would throw ClassCastException here and in export.
        results += "taskTimeout=" + (taskConfig as FTPSimTaskConfig).timeout + ';'
        results += "bytesUL=$bytesSent;"
        results += "bytesDL=$bytesReceived;"
        results += "measured=UL: $uploadThroughput DL: $downloadThroughput;"
        results += "target= UL: $uploadTarget DL: $downloadTarget"
        return results
    }

    override fun tracingResult(cycle: Int): String {
        var results = super.tracingResult(cycle) + ';'
        // These keys use a double equals sign, unlike the single one used by the byte keys and by
        // instantaneousResult.
        results += "actualDL==$downloadThroughput;"
        results += "actualUL==$uploadThroughput;"
        results += "bytesDL=$bytesReceived;"
        results += "bytesUL=$bytesSent"
        return results
    }

    fun export(result: FTPResult) {
        result.status = (if (isPass) Status.PASSED else Status.FAILED).stateName
        result.error = abortedReason
        result.ftpTestType = taskType
        result.ftpServer = (taskConfig as FTPSimTaskConfig).ftpServer
        // The elapsed milliseconds are multiplied by 1000, so 2500 ms is exported as 2,500,000.
        result.ftpDuration = elapsedMillis * 1000
        result.ftpDwnlSize = bytesReceived
        // Throughputs are held in Kbps (see init), so dividing by 1000 exports 4500.0 as 4.5.
        result.ftpDwnlAvgSpeed = downloadThroughput / 1000.0
        result.ftpUpldSize = bytesSent
        result.ftpUpldAvgSpeed = uploadThroughput / 1000.0
    }

    /**
     * Columns after the bookkeeping stats: type_SUMMARY, result code, seconds (12345 ms gives
     * 12.345), then bytes, target and throughput for upload, the same three for download, and a
     * constant 1.
     */
    private fun toCsvSummary(): String {
        val result = (super.toCsvGenericBookKeepingStats()
                + ","
                + taskType
                + "_SUMMARY"
                + ","
                + qualifiedResultCode // finalState
                + ","
                + super.getElapsedMillis() / 1000.0 // taskTime
                + ","
                + bytesSent // uploadedBytes
                + ","
                + uploadTarget // uploadTarget
                + ","
                + StringUtils.formatDouble(uploadThroughput) // uploadThroughput
                + ","
                + bytesReceived // downloadedBytes
                + ","
                + downloadTarget // downloadTarget
                + ","
                + StringUtils.formatDouble(downloadThroughput) // downloadThroughput
                + "," + 1)
        // upload/download summary
        return result
    }

    override fun getDisplayableResultOverview(): ArrayList<ResultDetail> {
        val details = super.getDisplayableResultOverview()
        details.add(getFriendlyResult("kMeanThroughput", "UL:", StringUtils.formatDouble(uploadThroughput), "Kbps"))
        details.add(getFriendlyResult("kMeanThroughput", "DL:", StringUtils.formatDouble(downloadThroughput), "Kbps"))
        return details
    }

    override fun getDisplayableResultDetails(): ArrayList<ResultDetail> {
        val result = super.getDisplayableResultDetails()
        // The array is sized for exactly twelve entries. The last write does not advance index, so
        // index ends at 11, and adding a row means raising this size.
        val details = arrayOfNulls<DisplayableDetail>(12)
        var index = 0

        details[index++] = TimeDisplayableDetail("Uplink Elapsed Time", uploadThreadDuration / 1000.0)
        details[index++] = TimeDisplayableDetail("Downlink Elapsed Time", downloadThreadDuration / 1000.0)

        details[index++] = BandwidthDisplayableDetail("Upstream Mean Throughput", targetUnit, uploadThroughput)
        details[index++] = LongDisplayableDetail("Upstream Transferred Bytes", bytesSent)
        details[index++] = BandwidthDisplayableDetail("Downstream Mean Throughput", targetUnit, downloadThroughput)
        details[index++] = LongDisplayableDetail("Downstream Transferred Bytes", bytesReceived)

        details[index++] = BandwidthDisplayableDetail("Upstream Target Throughput", targetUnit, uploadTarget.toDouble())
        details[index++] = BandwidthDisplayableDetail("Downstream Target Throughput", targetUnit, downloadTarget.toDouble())

        details[index++] = StringDisplayableDetail("Media Server DNS Ftp Sim UL", mediaserverDns_ftpSimUL)
        details[index++] = StringDisplayableDetail("Media Server IPAddress Ftp Sim UL", mediaserverIpAddress_ftpSimUL)
        details[index++] = StringDisplayableDetail("Media Server DNS Ftp Sim DL", mediaserverDns_ftpSimDL)
        details[index] = StringDisplayableDetail("Media Server IPAddress Ftp Sim DL", mediaserverIpAddress_ftpSimDL)
        addDisplayDetailsToDetails(result, details)
        return result
    }

    /**
     * Runs after the property initializers, which is where the val targets receive their values.
     */
    init {
        targetUnit = "Kbps"
        measuredUnit = "Kbps"
        taskStatistics.setAveragingMethod(TaskStatistics.AVERAGING_METHOD.KBPS)
        // Stores the constructor's FTPSimTaskConfig in the inherited field so the later casts to
        // FTPSimTaskConfig succeed.
        this.taskConfig = taskConfig
        downloadTarget = taskConfig.downloadConfig.target
        uploadTarget = taskConfig.uploadConfig.target
        // The overall target is the sum of both directions, so targets of 5000 and 1000 give 6000.
        target = downloadTarget + uploadTarget
        setTaskCode(19)
    }

    override fun finalizeResults() {
        // Mirrors the summed target, so throughputs of 4500.0 and 1200.0 give a measured value of
        // 5700.0.
        measured = downloadThroughput + uploadThroughput
    }

    override fun formatMeasured(): String {
        return StringUtils.formatDouble(super.measured)
    }

}
