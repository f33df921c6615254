// Stand-in for the report upload of the speed-test SDK's native engine (C++ behind djinni), which is
// not served. Started in background (by the SDK's jobs and service), the native engine sends the
// reports queued with the SDK's NativeReportQueueManager to the report server; this does that, for
// real, through the SDK's engine-facing objects: on a thread from the SDK's NativeThreadFactory it
// checks out batches of the queue (the batch size of the SDK's partial-failed settings), posts each
// report's JSON over HTTP through the SDK's OkHttpRequestFactory to the report URL of those settings
// (PartialFailedSettings "partialFailedUrl", pointed at this machine where tests run), and checks
// each report in: with success when the server took it (the report leaves the queue), with failure
// when it answered an error status or could not be reached (the report stays queued for a later
// pass, until the queue's attempt limit). A pass ends at the first refused report or an empty batch;
// without a report URL nothing is sent. The listener is told of each finished pass.
package com.dranenor.speedtest.engine

import OKL.SharedPrefsSettings

import android.util.Log

import com.dranenor.speedtest.sdk.internal.NativeReportQueueManager
import com.dranenor.speedtest.sdk.internal.NativeThreadFactory
import com.dranenor.speedtest.sdk.internal.OkHttpRequestFactory
import com.dranenor.speedtest.sdk.internal.ReportQueueEntry
import com.dranenor.speedtest.sdk.internal.ThreadRunnable
import com.dranenor.speedtestengine.reporting.PartialFailedSettings

import java.nio.charset.StandardCharsets

object ReportUploader {
    private const val TAG = "ReportUploader"
    private const val TIMEOUT_MILLIS = 30_000L

    /** The ids of the reports one pass checked in with success (uploaded) and with failure (refused). */
    class Pass(val uploaded: List<String>, val refused: List<String>)

    fun interface PassListener {
        fun onPassDone(pass: Pass)
    }

    @Volatile
    @JvmStatic
    var passListener: PassListener? = null

    /** Starts one upload pass of the queue on a thread of the factory. */
    @JvmStatic
    fun upload(queue: NativeReportQueueManager, threadFactory: NativeThreadFactory, httpRequestFactory: OkHttpRequestFactory) {
        threadFactory.createThread("speedtest-report-upload", object : ThreadRunnable {
            override fun run() = pass(queue, httpRequestFactory)
        })
    }

    private fun pass(queue: NativeReportQueueManager, httpRequestFactory: OkHttpRequestFactory) {
        val config = PartialFailedSettings(SharedPrefsSettings()).loadConfig()
        val url = config.url
        val uploaded = ArrayList<String>()
        val refused = ArrayList<String>()
        while (!url.isNullOrEmpty() && refused.isEmpty()) {
            val batch = queue.checkOutReportBatch(config.batchSize)
            if (batch.isEmpty()) break
            val sent = ArrayList<String>()
            val failed = ArrayList<String>()
            for (entry in batch) {
                if (post(httpRequestFactory, url, entry)) sent.add(entry.id) else failed.add(entry.id)
            }
            if (sent.isNotEmpty()) queue.checkInReportsWithSuccess(sent)
            if (failed.isNotEmpty()) queue.checkInReportsWithFailure(failed)
            uploaded.addAll(sent)
            refused.addAll(failed)
        }
        passListener?.onPassDone(Pass(uploaded, refused))
    }

    /** Posts the report's JSON; true when the server answered with a success status. */
    private fun post(httpRequestFactory: OkHttpRequestFactory, url: String, entry: ReportQueueEntry): Boolean {
        val response = SpeedtestEngine.awaitResponse(httpRequestFactory, entry.id, url, TIMEOUT_MILLIS) {
            it.post(StandardCharsets.UTF_8.decode(entry.reportJson.duplicate()).toString(), "application/json; charset=utf-8")
        }
        if (response == null) {
            Log.w(TAG, "report ${entry.id}: no answer from $url")
            return false
        }
        if (!response.success) Log.w(TAG, "report ${entry.id}: $url answered ${response.code} ${response.content}")
        return response.success
    }
}
