/*
 * Job service that initializes the SDK with its cached API key on each start. It then holds the
 * job for the configured network keep-alive period, after which the base class finishes it.
 */
package com.dranenor.speedtest.sdk.internal

import android.app.job.JobParameters
import android.util.Log

import com.dranenor.speedtest.sdk.SimpleLogHandler

class UploadJob : SdkJobBase() {

    override fun onStartJob(params: JobParameters): Boolean {
        super.onStartJob(params)
        Log.d("SpeedtestSDK", "Upload Task started")
        mSpeedtestSDK.initWithCachedApiKey(true)
        mSpeedtestSDK.setLogHandler(SimpleLogHandler())
        Log.d("SpeedtestSDK", "Scheduling keepalive timer")
        scheduleKeepAliveTimer(mBGRManager.config.networkKeepAlive)
        return true
    }
}
