package com.dranenor.speedtest.sdk.internal

import com.dranenor.speedtestengine.reporting.models.telephony.NetworkRecord

/**
 * The tracker below API 24 (ConnectionTracker.create): it collects nothing, so a test reports no
 * connection ticks and no service state there.
 */
internal class LegacyConnectionTracker : ConnectionTracker {
    /**
     * List and count agree: nothing is ever collected.
     */
    override fun getConnectionSnapshots(): List<ConnectionSnapshot> = emptyList()

    override fun getConnectionSnapshotCount(): Int = 0

    /**
     * Always null, so callers must cope with no service state.
     */
    override fun getServiceStateReport(): NetworkRecord? = null

    override fun clear() {}

    override fun start() {}

    override fun stop() {}
}
