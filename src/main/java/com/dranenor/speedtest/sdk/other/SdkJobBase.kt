package com.dranenor.speedtest.sdk.other

import OKL.MainThreadRunner2
import OKL.Marker

import android.app.Application
import android.app.job.JobParameters
import android.app.job.JobService
import android.os.Looper
import android.util.Log

import androidx.core.os.HandlerCompat

import com.dranenor.speedtest.sdk.SimpleLogHandler
import com.dranenor.speedtest.sdk.SpeedtestSDK
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager

private const val TAG = "SpeedtestSDK"

/**
 * A base class for the SDK's job services.
 *
 * Subclasses implement onStartJob and may override onKeepAlivePeriodDone.
 */
abstract class SdkJobBase() : JobService() {
    /**
     * Holds the main-thread runner; timers are posted and cancelled through it, so all timer logic
     * runs on the main thread.
     */
    private lateinit var mHandler: Marker
    protected var mKeepAliveTimer: KeepAliveTimer? = null
    private val mActiveJobs = HashSet<JobParameters>()
    protected lateinit var mBGRManager: BGReportManager
    protected lateinit var mSpeedtestSDK: SpeedtestSDK;

    override fun onCreate() {
        super.onCreate()
        // Runs on the main looper, so timer callbacks and job callbacks share one thread and the
        // fields need no locking.
        mHandler = MainThreadRunner2(HandlerCompat.createAsync(Looper.getMainLooper()))
        val application: Application = getApplication()
        mSpeedtestSDK = SpeedtestSDK.initSDKInternal(application);
        mSpeedtestSDK.setLogHandler(SimpleLogHandler())
        mBGRManager = mSpeedtestSDK.bgReportManager()
    }


    /**
     * Called when the keep-alive period has elapsed; finishes all active jobs.
     *
     * Keep alive timers are single shots.
     */
    protected open fun onKeepAlivePeriodDone() {
        // Cleared first so the finishing timer is no longer current and a late duplicate run
        // returns early.
        mKeepAliveTimer = null
        // Make a copy of the set, so we don't call finish from within the for loop
        var jobs = ArrayList<JobParameters>(mActiveJobs)
        // Clears the active set and cancels timers before jobFinished, since that can trigger
        // onStopJob or new starts.
        onStopping()
        for (job in jobs) {
            // false means the job is not rescheduled.
            jobFinished(job, false)
            Log.d(TAG, "Finished job " + job.jobId)
        }
    }

    // Android JobService implementation overrides

    override fun onStartJob(params: JobParameters): Boolean {
        Log.d(TAG, "Canceling keep alive because start job")
        // A new job cancels any pending keep-alive; subclasses schedule a fresh one.
        cancelKeepAliveTimer()
        mActiveJobs.add(params)
        // true tells the system the work continues after return, until jobFinished is called.
        return true
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        Log.d(TAG, "Canceling keep alive because stopping")
        // Drops all active jobs, not only params, so no later timer finishes them.
        onStopping()
        // Do not ask to be rescheduled.
        return false
    }

    // Utilities

    private fun onStopping() {
        mActiveJobs.clear()
        cancelKeepAliveTimer()
    }

    /**
     * The delay is in milliseconds; replacing the field makes any earlier posted timer stale, as
     * run() checks identity.
     */
    protected fun scheduleKeepAliveTimer(delayMillis: Long) {
        var timer = KeepAliveTimer()
        mKeepAliveTimer = timer
        (mHandler as MainThreadRunner2).postDelayed(
            timer, delayMillis
        )
    }

    private fun cancelKeepAliveTimer() {
        val timer = mKeepAliveTimer ?: return
        mKeepAliveTimer = null
        (mHandler as MainThreadRunner2).cancel(timer)
    }

    // Keep alive timer class

    inner class KeepAliveTimer constructor() : Runnable {
        override fun run() {
            // Ignores a timer that was cancelled or replaced but still ran.
            if (this@KeepAliveTimer != mKeepAliveTimer) {
                return
            }
            onKeepAlivePeriodDone()
        }
    }
}
