/*
 * Tracks connection changes on API 24+ by polling. A repeating interval takes a connection
 * snapshot, and a one-shot timer later captures a single service-state report. Both run on a
 * scheduler wrapping serialBackgroundWorker, and their results are stored under the instance lock.
 * The getters read that state from other threads under the same lock. start resets everything
 * first, so calling it again restarts collection from empty data.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.AndroidVersion
import OKL.AppVisibilityMonitor
import OKL.PermissionUtils
import OKL.ServiceStateReportFactory
import OKL.TelephonyCompat
import android.Manifest
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.dranenor.speedtestengine.reporting.models.telephony.NetworkRecord
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

internal class ConnectionTrackerV24(private val context: Context,
                           private val appVisibilityMonitor: AppVisibilityMonitor,
                           private val serialBackgroundWorker: ExecutorService,
                           private val snapshotCollectionIntervalMillis: Long = TimeUnit.SECONDS.toMillis(1),
                           private val serviceStateCollectionDelayMillis: Long = TimeUnit.SECONDS.toMillis(5),
                           private val serviceStateReportFactory: ServiceStateReportFactory
) : ConnectionTracker {

    private val connectionTypeSnapshots = ArrayList<ConnectionSnapshot>()
    private var serviceStateReport: NetworkRecord? = null

    private val compositeDisposable = CompositeDisposable()

    /**
     * A snapshot is stored only when it differs from the previous one. For example, the readings
     * A, A, B, A are stored as A, B, A. A null snapshot is skipped.
     */
    private fun checkConnection() {
        val snapshot = ConnectionSnapshot.createSnapshot(context, appVisibilityMonitor) ?: return
        // The snapshot is built outside the lock, and only the comparison and append are
        // synchronized. This keeps the getters from waiting on snapshot creation.
        synchronized(this) {
            val lastSnapshot = connectionTypeSnapshots.lastOrNull()
            if (lastSnapshot == null) {
                connectionTypeSnapshots.add(snapshot)
            } else if (!snapshot.sameAs(lastSnapshot)) {
                connectionTypeSnapshots.add(snapshot)
            }
        }
    }

    /**
     * Runs only with READ_PHONE_STATE granted, on API 26+. On API 29+ it also needs
     * ACCESS_FINE_LOCATION. Otherwise it returns early and leaves the report null.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun collectServiceState() {
        if (!PermissionUtils.isPermissionGranted(context, Manifest.permission.READ_PHONE_STATE)) {
            return
        }
        if (AndroidVersion.sdkInt() < Build.VERSION_CODES.O) {
            return
        }

        if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.Q) {
            if (!PermissionUtils.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                return
            }
        }

        synchronized(this) {
            val serviceState = TelephonyCompat.getTelephonyManager(context).serviceState
            serviceStateReport = serviceStateReportFactory.create(serviceState)
        }
    }

    override fun clear() {
        synchronized(this) {
            connectionTypeSnapshots.clear()
            serviceStateReport = null
        }
    }

    override fun getConnectionSnapshotCount(): Int {
        return synchronized(this) {
            connectionTypeSnapshots.size
        }
    }

    override fun getConnectionSnapshots(): List<ConnectionSnapshot> {
        // Returning a copy lets callers iterate while background ticks keep appending.
        synchronized(this) {
            // Return a copy of the data
            return connectionTypeSnapshots.toList()
        }
    }

    override fun getServiceStateReport(): NetworkRecord? {
        synchronized(this) {
            return serviceStateReport
        }
    }

    /**
     * Calling stop and clear first prevents a second start from doubling the subscriptions or
     * keeping old snapshots.
     */
    override fun start() {
        // Make sure there is nothing here
        stop()
        clear()

        // Build the background listening
        this@ConnectionTrackerV24.compositeDisposable.apply {
            // With the defaults, the first snapshot is taken about 1000 ms after start and then
            // roughly once per second. The service state is read once, after about 5000 ms.
            add(Observable.interval(snapshotCollectionIntervalMillis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.from(serialBackgroundWorker))
                .subscribe {
                    checkConnection()
                })

            add(
                Observable.timer(serviceStateCollectionDelayMillis, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(Schedulers.from(serialBackgroundWorker))
                    .subscribe { collectServiceState() })
        }
    }

    /**
     * CompositeDisposable.clear disposes the current subscriptions but keeps the container usable,
     * so start can add new ones afterwards.
     */
    override fun stop() {
        // Stop the background stuff
        compositeDisposable.clear()
    }
}
