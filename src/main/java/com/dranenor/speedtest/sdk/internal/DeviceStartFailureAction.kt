package com.dranenor.speedtest.sdk.internal

import OKL.ByteBufferUtils
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeoutException
import timber.log.Timber

/**
 * Handles an error occurred during slow report data retrieval.
 */
internal class DeviceStartFailureAction(
    private val device: AndroidDeviceInfo,
    private val state: DeviceInfoCollectionState
) : ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        Timber.d("SlowReports AndroidDeviceInfo#handleDeviceStartReport fail")
        // Unlike the end failure, this runs even when collection was cancelled.
        device.deviceInfoHandler?.onDeviceStartEndReceived(ByteBufferUtils.wrap(ByteArray(0)), state)

        // A stuck task could block the single thread forever, so it is discarded on timeout.
        if (throwable is TimeoutException) {
            // Replace the scheduler with one on a fresh thread after a timeout
            device.singleThreadedScheduler.shutdown()
            device.singleThreadedScheduler = Schedulers.from(Executors.newSingleThreadExecutor())
        }
        Timber.d("SlowReports AndroidDeviceInfo#handleDeviceStartReport fail end")
    }
}
