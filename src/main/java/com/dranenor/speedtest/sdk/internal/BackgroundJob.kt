/*
 * Job service that brings the SDK up with its cached API key when a job starts. Once a background
 * task reports that it has finished, the job is held for the configured background keep-alive
 * period and then finished by the base class. A lifecycle callback is registered on start and
 * removed when the keep-alive ends, the job stops or the service is destroyed.
 */
package com.dranenor.speedtest.sdk.internal

import android.app.job.JobParameters
import android.util.Log

import com.dranenor.speedtest.sdk.SimpleLogHandler

class BackgroundJob : SdkJobBase() {
    val speedtestSdkCallback : SpeedtestSdkCallback = object : SpeedtestSdkCallback {
        override fun onTaskCancelled(name: String) {
        }
        override fun onTaskFinished(name: String) {
            Log.d("SpeedtestSDK", "Background Task $name finished. ")
            // Only a finish that arrives while no timer is pending arms one, so further finishes
            // do not extend the keep-alive; a new onStartJob clears the timer, which lets the next
            // finish arm it again.
            if(mKeepAliveTimer == null) {
                Log.d("SpeedtestSDK", "Scheduling keepalive timer")
                scheduleKeepAliveTimer(mBGRManager.config.backgroundKeepAlive)
            }
        }
        override fun onTaskStarted(name: String) {
            Log.d("SpeedtestSDK", "Background Task $name started")
        }
    }

    override fun onKeepAlivePeriodDone() {
        mSpeedtestSDK.removeLifecycleCallback(speedtestSdkCallback)
        super.onKeepAlivePeriodDone()
    }

    override fun onStartJob(params: JobParameters): Boolean {
        super.onStartJob(params)
        mSpeedtestSDK.addLifecycleCallback(speedtestSdkCallback)
        mSpeedtestSDK.initWithCachedApiKey(true)
        mSpeedtestSDK.setLogHandler(SimpleLogHandler())
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        mSpeedtestSDK.removeLifecycleCallback(speedtestSdkCallback)
        return super.onStopJob(params)
    }

    override fun onDestroy() {
        mSpeedtestSDK.removeLifecycleCallback(speedtestSdkCallback)
        super.onDestroy()
    }
}
