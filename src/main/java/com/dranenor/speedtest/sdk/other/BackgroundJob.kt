/*
 * Runs SDK work inside a job that stays alive while tasks keep finishing. Starting the job
 * registers a lifecycle callback, initialises the SDK with the cached API key and arms a
 * keep-alive timer. The callback is removed when the keep-alive period ends, when the job is
 * stopped, or when the service is destroyed.
 */
package com.dranenor.speedtest.sdk.other

import OKL.Strings

import android.app.job.JobParameters

import com.dranenor.speedtest.sdk.SimpleLogHandler
import com.dranenor.speedtest.sdk.internal.SpeedtestSdkCallback

import timber.log.Timber

private const val TAG = "SpeedtestSDK"

/**
 * Responsible to execute background tests.
 */
class BackgroundJob : SdkJobBase() {
    val speedtestSdkCallback = object : SpeedtestSdkCallback {
        override fun onTaskStarted(name: String) {
            Timber.tag(TAG).d(Strings.concat("Background Task ", name, " started"))
        }

        override fun onTaskFinished(name: String) {
            Timber.tag(TAG).d(Strings.concat("Background Task ", name, " finished. "))
            // A pending timer means the window is still open, and scheduling a new one replaces
            // mKeepAliveTimer. The older timer then finds it is no longer current and returns
            // without finishing jobs, so each finished task restarts the window.
            if (mKeepAliveTimer != null) {
                Timber.tag(TAG).d("Scheduling keepalive timer")
                scheduleKeepAliveTimer(mBGRManager.getReport().backgroundKeepAlive())
            }
        }

        override fun onTaskCancelled(name: String) {}
    }

    override fun onStartJob(params: JobParameters): Boolean {
        super.onStartJob(params)
        with(mSpeedtestSDK) {
            addLifecycleCallback(speedtestSdkCallback)
            initWithCachedApiKey(true)
            setLogHandler(SimpleLogHandler())
        }
        if (mKeepAliveTimer == null) {
            Timber.tag(TAG).d("Scheduling keepalive timer")
            scheduleKeepAliveTimer(mBGRManager.getReport().backgroundKeepAlive())
        }
        // Returning true keeps the job running after this method returns; the jobs are finished
        // later, when the keep-alive expires.
        return true
    }

    override fun onKeepAlivePeriodDone() {
        // The callback is removed before the base class finishes the jobs, so a task that finishes
        // afterwards cannot re-arm a timer.
        mSpeedtestSDK.removeLifecycleCallback(speedtestSdkCallback)
        super.onKeepAlivePeriodDone()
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
