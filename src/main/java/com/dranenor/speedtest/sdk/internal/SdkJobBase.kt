/*
 * Base job service that tracks the jobs it currently holds and finishes them together when a
 * keep-alive timer runs out. Subclasses call scheduleKeepAliveTimer after a start. A new
 * onStartJob cancels any pending timer, and onStopJob drops both the tracked jobs and the timer.
 * The timer runs on a handler bound to the main looper, which is created in onCreate along with
 * the SDK and the report manager that subclasses use.
 */
package com.dranenor.speedtest.sdk.internal

import android.app.job.JobParameters
import android.app.job.JobService
import android.os.Looper
import android.util.Log

import androidx.core.os.HandlerCompat

import com.dranenor.framework.SchedulingHandler
import com.dranenor.framework.AsyncSchedulingHandler
import com.dranenor.speedtest.sdk.SimpleLogHandler
import com.dranenor.speedtest.sdk.SpeedtestSDK
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager

abstract class SdkJobBase : JobService() {
    private lateinit var mHandler: SchedulingHandler
    protected lateinit var mSpeedtestSDK: SpeedtestSDK
    protected var mKeepAliveTimer : KeepAliveTimer? = null
    protected lateinit var mBGRManager : BGReportManager
    inner class KeepAliveTimer : Runnable {
        override fun run() {
            // A cancelled or replaced timer that is already queued can still run; comparing it
            // with the current field turns such a stale timer into a no-op.
            if (this === mKeepAliveTimer) {
                onKeepAlivePeriodDone()
            }
        }
    }

    private val mActiveJobs = HashSet<JobParameters>()

    private fun cancelKeepAliveTimer() {
        mKeepAliveTimer?: return
        val timer = mKeepAliveTimer as KeepAliveTimer
        mKeepAliveTimer = null
        mHandler.cancel(timer)
    }

    private fun onStopping() {
        mActiveJobs.clear()
        cancelKeepAliveTimer()
    }

    override fun onCreate() {
        super.onCreate()
        mHandler = AsyncSchedulingHandler(HandlerCompat.createAsync(Looper.getMainLooper()))
        mSpeedtestSDK = SpeedtestSDK.initSDKInternal(application)
        mSpeedtestSDK.setLogHandler(SimpleLogHandler())
        mBGRManager = mSpeedtestSDK.bgReportManager()
    }

    override fun onStopJob(params: JobParameters?): Boolean {
        Log.d("SpeedtestSDK", "Cancelling keep alive because stopping")
        onStopping()
        // Returning false tells the system not to reschedule the stopped job.
        return false
    }

    open protected fun onKeepAlivePeriodDone() {
        mKeepAliveTimer = null
        // The set is copied before onStopping clears it, so every job held when the timer expires
        // is finished, with no reschedule requested.
        val jobsToStop = ArrayList(mActiveJobs)
        onStopping()
        jobsToStop.forEach { job ->
            jobFinished(job, false)
            Log.d("SpeedtestSDK", "Finished job ${job.jobId}")
        }
    }

    override fun onStartJob(params: JobParameters): Boolean {
        Log.d("SpeedtestSDK", "Cancelling keep alive because start job")
        cancelKeepAliveTimer()
        mActiveJobs.add(params)
        return true
    }

    protected fun scheduleKeepAliveTimer(keepAliveTimer: Long) {
        // Replacing the field without cancelling the old timer is covered by the identity check in
        // run, which keeps any earlier timer from finishing the jobs.
        mKeepAliveTimer = KeepAliveTimer()
        mHandler.schedule(mKeepAliveTimer!!, keepAliveTimer)
    }

}
