// Stand-in for the background mode of the speed-test SDK's native engine (C++ behind djinni), which
// is not served. Through the SDK's djinni interfaces, as the native engine does: at the app's
// initialisation it starts the SDK's background work (NativeBackgroundService: scheduled jobs, or
// the foreground service, as the SDK's options say); started in background (by one of those jobs),
// it asks the SDK for a capture of the device state on its periodic trigger
// (NativeCaptureDeviceTask) and queues the captured report for upload as a background report
// (NativeReportQueueManager), then goes on (to the upload). No trigger logic of the native core
// (distance, network change) runs.
package com.dranenor.speedtest.engine

import com.dranenor.speedtest.sdk.internal.NativeBackgroundService
import com.dranenor.speedtest.sdk.internal.NativeCaptureDeviceCallback
import com.dranenor.speedtest.sdk.internal.NativeCaptureDeviceTask
import com.dranenor.speedtest.sdk.internal.NativeReportQueueManager
import com.dranenor.speedtest.sdk.internal.QueuedReportType
import com.dranenor.speedtest.sdk.internal.TriggerCause
import com.dranenor.speedtest.sdk.model.LogLevel

import java.nio.ByteBuffer
import java.nio.charset.StandardCharsets
import org.json.JSONObject

object SpeedtestBackground {
    const val CONFIG_NAME = "background"

    fun start(backgroundService: NativeBackgroundService) {
        backgroundService.start()
    }

    fun capture(captureTask: NativeCaptureDeviceTask, reportQueue: NativeReportQueueManager, then: () -> Unit) {
        captureTask.captureState(object : NativeCaptureDeviceCallback() {
            override fun onCaptureComplete(deviceJson: ByteBuffer) {
                val guid = JSONObject(StandardCharsets.UTF_8.decode(deviceJson.duplicate()).toString()).getString("guid")
                reportQueue.enqueueReport(guid, deviceJson, QueuedReportType.BACKGROUND)
                then()
            }

            override fun onCaptureFailed(errorJson: ByteBuffer) {
                SpeedtestEngine.logHandler?.onLogMessage(
                    "background capture failed: " + StandardCharsets.UTF_8.decode(errorJson), LogLevel.DEBUG
                )
                then()
            }
        }, TriggerCause.PERIODIC, CONFIG_NAME, true)
    }
}
