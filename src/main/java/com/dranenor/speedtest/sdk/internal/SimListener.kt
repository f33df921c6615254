/*
 * Detects a second SIM from service-state updates. initialize subscribes to the monitor and turns
 * each state into an operator. The first operator that differs from the previous one and arrives
 * within five minutes of the last update is stored as the second operator and sets the dual SIM
 * flag. Every member that touches this state holds the object's lock. After detection, the flag
 * and both stored operators stay fixed, while the last operator and its timestamp keep updating.
 */
package com.dranenor.speedtest.sdk.internal

import android.os.SystemClock
import android.telephony.ServiceState
import OKL.ServiceStateMonitor
import OKL.SimOperator
import OKL.SpeedTestSimListener

/**
 * Marks dual SIM when two different operator updates arrive within five minutes of each other; once
 * set, the flag never clears.
 */
class SimListener(private val mServiceStateMonitor: ServiceStateMonitor) : SpeedTestSimListener {
    private var mFirstOperator: SimOperator? = null
    private var mSecondOperator: SimOperator? = null
    private var mLastOperator: SimOperator? = null
    private var mDualSimDetected = false
    private var mLastUpdate: Long = 0

    init {
        synchronized(this) {
            mLastUpdate = time
        }
    }

    fun initialize() {
        // TODO: Don't leak.
        mServiceStateMonitor.observeServiceStates()
            .subscribe { map ->
                for (state in map.values) {
                    onServiceStateChanged(state.serviceState)
                }
            }
    }

    @Synchronized
    override fun isDualSimDetected(): Boolean {
        return mDualSimDetected
    }

    @Synchronized
    override fun getAlternateOperator(current: SimOperator): SimOperator? {
        if (!isDualSimDetected()) {
            return null
        }
        // A current operator that matches neither stored operator yields null.
        if (current.matches(firstSimOperator)) {
            return secondSimOperator
        } else if (current.matches(secondSimOperator)) {
            return firstSimOperator
        }
        return null
    }

    @get:Synchronized
    val firstSimOperator: SimOperator?
        get() = if (mFirstOperator != null) {
            mFirstOperator!!.duplicate()
        } else null

    @get:Synchronized
    val secondSimOperator: SimOperator?
        get() = if (mSecondOperator != null) {
            mSecondOperator!!.duplicate()
        } else null

    private val time: Long
        get() = SystemClock.elapsedRealtime()

    @Synchronized
    private fun isValidTimeLength(): Boolean {
        // For example, if the last update was at 1,000,000 ms elapsed, the window ends at
        // 1,300,000 ms. An update at 1,250,000 counts, and one at 1,300,000 does not.
        return time < (mLastUpdate + DEFAULT_MILLISECONDS)
    }

    @Synchronized
    protected fun onServiceStateChanged(serviceState: ServiceState?) {
        if (serviceState == null) {
            return
        }
        val candidateOperator = SimOperator(
            serviceState.operatorAlphaLong,
            serviceState.operatorAlphaShort,
            serviceState.operatorNumeric
        )
        // The very first update only records the operator and the time, so it can never trigger
        // detection.
        if (mLastOperator == null) {
            mFirstOperator = candidateOperator
            mLastOperator = candidateOperator
            mLastUpdate = time
            return
        }
        if (!mDualSimDetected) {
            if (!mLastOperator!!.matches(candidateOperator)) {
                if (isValidTimeLength()) {
                    mSecondOperator = candidateOperator
                    mDualSimDetected = true
                }
            }
        }
        // These are refreshed even after detection or after a change outside the window, so the
        // window is always measured from the most recent update.
        mLastOperator = candidateOperator
        mLastUpdate = time
    }

    companion object {
        private const val DEFAULT_MILLISECONDS = (5 * 60 * 1000).toLong()
    }
}
