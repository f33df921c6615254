/*
 * The location source that background-report policies depend on, offering a stream of fixes at a
 * chosen priority and interval, plus a one-shot read of the last known state.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy

import OKL.LocationState
import android.location.Location
import io.reactivex.Observable
import io.reactivex.Single

interface LocationProvider {
    /**
     * The priority codes are private, so callers get them only through these getters and pass the
     * result to observeLocation as its priority.
     */
    companion object PRIORITIES {
        private const val HIGH_ACCURACY_PRIORITY = 100
        private const val BALANCED_PRIORITY = 102
        private const val LOW_POWER_PRIORITY = 104
        private const val PASSIVE_PRIORITY = 105

        fun getLowPowerPriority(): Int {
            return LOW_POWER_PRIORITY
        }

        fun getHighAccuracyPriority(): Int {
            return HIGH_ACCURACY_PRIORITY
        }

        fun getPassivePriority(): Int {
            return PASSIVE_PRIORITY
        }

        fun getBalancedPriority(): Int {
            return BALANCED_PRIORITY
        }
    }

    fun observeLocation(priority: Int, interval: Long): Observable<Location>

    fun getLastLocation(): Single<LocationState>
}
