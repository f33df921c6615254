/*
 * Collects display-info reports from a TelephonyDisplayInfoMonitor as a Pipeline. initialize must
 * be called exactly once: it subscribes on the main thread, and each emitted map, keyed by SIM
 * index, is merged into the event list. close disposes the subscription. getEvents returns a copy
 * of the list, sorted if a comparator is given.
 */
package OKL

import com.dranenor.speedtestengine.reporting.models.DisplayInfoReport
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ReportCollector(private val monitor: TelephonyDisplayInfoMonitor) : Pipeline {
    private val events: ArrayList<TimestampedItem> = ArrayList<TimestampedItem>()
    private var subscription: Disposable? = null
    private var initialized = false
    override fun initialize() {
        // A second call throws IllegalStateException; close does not reset the flag, so a closed
        // collector cannot be initialized again.
        check(!this.initialized)
        this.initialized = true
        val observable: Observable<Map<Int, DisplayInfoEntry>> =
            monitor.displayInfo.observeOn(AndroidSchedulers.mainThread())
        subscription = observable.subscribeWith(NextCallbackObserver { map -> mergeReports(this, map) })
    }

    override fun close(): Boolean {
        val disposable: Disposable = subscription ?: return false
        // Cleared before disposing, so a repeated close finds null and returns false.
        subscription = null
        RxUtils.dispose(disposable)
        return true
    }

    override fun getEvents(comparator: Comparator<TimestampedItem>?): List<TimestampedItem> {
        var list: MutableList<TimestampedItem>
        synchronized(this) {
            // Copied under the same lock that mergeReports holds, so the sort below never touches
            // the shared list.
            list = events.toMutableList()
        }
        if (comparator != null) {
            list.sortWith(comparator)
        }
        return list
    }

    companion object {
        /**
         * Adds a report for each entry that has none yet for the same event time and SIM.
         */
        fun mergeReports(collector: ReportCollector, map: Map<Int, DisplayInfoEntry>) {
            synchronized(collector) {
                for (entry in map.entries) {
                    // An entry with key 1 and elapsedRealtime 5000 is skipped when a stored report
                    // already has event time 5000 and subscription index 1.
                    val found: Boolean = collector.events.any {
                        val item = it as DisplayInfoReport
                        item.eventTime() == entry.value.elapsedRealtime
                                && item.subscription().index() == entry.key.toInt()
                    }
                    if (!found) {
                        collector.events.add(
                            DisplayInfoReport.Companion.create(
                                entry.value.telephonyDisplayInfo,
                                entry.value.elapsedRealtime,
                                entry.key.toInt(),
                                entry.value.date
                            )
                        )
                    }
                }
            }
        }
    }
}
