/*
 * Passes each added report to every registered listener by walking a snapshot of the listener
 * list.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.Report
import com.dranenor.framework.ListListenerRegistry

internal class ReportAddedDispatcher : ListListenerRegistry(true) {

    fun notifyReportAdded(report: Report) {
        acquireSnapshot().run {
            try {
                // A listener that is not a ReportAddedListener throws, which ends delivery;
                // finally still releases the snapshot.
                forEach { listener ->
                    (listener as ReportManagerImpl.ReportAddedListener).onReportAdded(report)
                }
            } finally {
                releaseSnapshot(this)
            }
        }
    }
}
