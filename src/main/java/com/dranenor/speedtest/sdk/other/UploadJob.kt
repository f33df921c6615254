/*
 * Keeps the SDK alive for one upload window. Each start cancels any pending timer through the base
 * class, initialises the SDK, and then arms a single timer that finishes all active jobs when it
 * fires.
 */
package com.dranenor.speedtest.sdk.other

import android.app.job.JobParameters
import android.util.Log

import com.dranenor.speedtest.sdk.SimpleLogHandler

private const val TAG = "SpeedtestSDK"

/**
 * Job that keeps the SDK alive for the upload keep-alive period.
 */
class UploadJob : SdkJobBase() {
    override fun onStartJob(params: JobParameters): Boolean {
        super.onStartJob(params)
        Log.d(TAG, "Upload Task started")
        mSpeedtestSDK.initWithCachedApiKey(true)
        mSpeedtestSDK.setLogHandler(SimpleLogHandler())
        Log.d(TAG, "Scheduling keepalive timer")
        scheduleKeepAliveTimer(mBGRManager.getReport().uploadKeepAlive())
        return true
    }
}
