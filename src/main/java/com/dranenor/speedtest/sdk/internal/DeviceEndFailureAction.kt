package com.dranenor.speedtest.sdk.internal

import OKL.ByteBufferUtils
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import java.util.concurrent.TimeoutException
import timber.log.Timber

/**
 * Handles an error occurred during slow report data retrieval.
 */
internal class DeviceEndFailureAction(
    private val device: AndroidDeviceInfo,
    private val state: DeviceInfoCollectionState
) : ((Throwable) -> Unit) {
    override fun invoke(throwable: Throwable) {
        // Do nothing if we've cancelled the collection
        if (!device.isCancelled()) {
            Timber.d("SlowReports AndroidDeviceInfo#handleDeviceEndReport fail")
            // An empty buffer still signals the end so the handler is not left waiting.
            device.deviceInfoHandler?.onDeviceStartEndReceived(ByteBufferUtils.wrap(ByteArray(0)), state)

            // The timed-out task may still occupy the old thread, so a new executor is needed for
            // later work.
            if (throwable is TimeoutException) {
                // Replace the scheduler with one on a fresh thread after a timeout
                device.singleThreadedScheduler.shutdown()
                device.singleThreadedScheduler =
                    Schedulers.from(Executors.newSingleThreadExecutor())
            }
            Timber.d("SlowReports AndroidDeviceInfo#handleDeviceEndReport fail done")
        }
    }
}
