/*
 * Implements ReportManager only to forward selected reports to registered listeners through
 * ReportAddedDispatcher. Every other lifecycle and configuration method does nothing, so this
 * class has no upload or suspend behaviour of its own.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.DefaultPartialFailedConfig
import OKL.Report
import OKL.ReportManager
import OKL.UploadSpec

class ReportManagerImpl: ReportManager {
    private val mListeners =  ReportAddedDispatcher()

    fun addListener(listener: ReportAddedListener) {
        mListeners.addListener(listener)
    }

    override fun addReport(report: Report) {
        // Only reports with status 9 or 10 reach listeners, and all other statuses are dropped
        // silently.
        when(report.status) {
            9,
            10 -> {
                mListeners.notifyReportAdded(report)
            }
        }
    }

    fun removeListener(listener: ReportAddedListener) {
        mListeners.removeListener(listener)
    }

    interface ReportAddedListener {
        fun onReportAdded(report: Report)
    }

    override fun initialize() {
        // no-op
    }
    override fun suspendAfterCurrent() {
        // no-op
    }
    override fun resume(uploadSpec: UploadSpec) {
        // no-op
    }
    override fun abort() {
        // no-op
    }
    override fun updateConfiguration(config: DefaultPartialFailedConfig?) {
        // no-op
    }
}
