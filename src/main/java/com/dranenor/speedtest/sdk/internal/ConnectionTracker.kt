package com.dranenor.speedtest.sdk.internal

import OKL.AppVisibilityMonitor
import OKL.ServiceStateReportFactory
import android.content.Context
import android.os.Build
import com.dranenor.speedtestengine.reporting.models.telephony.NetworkRecord
import java.util.concurrent.ExecutorService

/**
 * Sole responsibility of this interface is to collect Telephony information
 */
interface ConnectionTracker {

    /*
     * Returns the connection snapshots collected so far
     */
    fun getConnectionSnapshots(): List<ConnectionSnapshot>

    /*
     * Returns the count of connection snapshots collected
     */
    fun getConnectionSnapshotCount(): Int

    /*
     * This is a high level simple summary of a cellular service state
     */
    fun getServiceStateReport(): NetworkRecord?

    /**
     * Used to clear any collected data
     */
    fun clear()

    /**
     * Starts collection of background data
     */
    fun start()

    /**
     * Stops collection of background data
     *
     * This can be restarted again by calling start()
     */
    fun stop()

    /*
    * Constructor function
    */
    companion object {
        @JvmStatic
        fun create(
            context: Context,
            appVisibilityMonitor: AppVisibilityMonitor,
            serialBackgroundWorker: ExecutorService,
            serviceStateReportFactory: ServiceStateReportFactory
        ): ConnectionTracker {
            // Below API 24 the legacy tracker is used, and no context, executor or factory is
            // passed to it.
            return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                LegacyConnectionTracker()
            } else {
                // Takes the application context, so an Activity passed in is not held for the
                // tracker's lifetime.
                ConnectionTrackerV24(
                        context.applicationContext,
                        appVisibilityMonitor,
                        serialBackgroundWorker,
                        serviceStateReportFactory = serviceStateReportFactory)
            }
        }
    }
}
