package com.dranenor.speedtest.sdk.internal

import com.dranenor.speedtestengine.reporting.ReportBuilder
import timber.log.Timber

/**
 * Completes the report after slow report data has successfully been produced.
 */
internal object SlowReportEndAction : (ReportBuilder) -> Unit {
    override fun invoke(report: ReportBuilder) {
        Timber.d("SlowReports AndroidDeviceInfo#handleDeviceEndReport process")
        // Only logs around completion; any exception from completeReport propagates to the caller.
        report.completeReport()
        Timber.d("SlowReports AndroidDeviceInfo#handleDeviceEndReport success done")
    }
}
