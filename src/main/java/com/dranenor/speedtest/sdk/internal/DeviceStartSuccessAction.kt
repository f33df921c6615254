/*
 * Runs once the start report builder is produced, logging and then giving the device handler an
 * empty buffer with the collection state to mark the beginning of the report.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.ByteBufferUtils
import com.dranenor.speedtestengine.reporting.ReportBuilder
import timber.log.Timber

/**
 * Reports a onDeviceStartEndReceived to signal the beginning of a report.
 */
internal class DeviceStartSuccessAction(
    private val device: AndroidDeviceInfo,
    private val state: DeviceInfoCollectionState
) : ((ReportBuilder) -> Unit) {
    override fun invoke(reportBuilder: ReportBuilder) {
        Timber.d("SlowReports AndroidDeviceInfo#handleDeviceStartReport start report done")
        // The safe call skips the notification when no handler is set.
        device.deviceInfoHandler?.onDeviceStartEndReceived(ByteBufferUtils.wrap(ByteArray(0)), state)
        Timber.d("SlowReports AndroidDeviceInfo#handleDeviceStartReport success end")
    }
}
