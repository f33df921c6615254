/*
 * Records service-state snapshots from a monitor as timestamped entries, one per subscription id
 * and elapsed-realtime pair. initialize subscribes to the monitor's stream, and each emitted map
 * passes through StateChangeHandler into addRecords, which builds a report per state and appends
 * it under the lock. close disposes the subscription, but recorded entries remain, and getEvents
 * returns a copy of them.
 */
package OKL

import com.dranenor.speedtestengine.reporting.models.ServiceStateEntry
import com.dranenor.speedtestengine.reporting.models.telephony.NetworkRecord
import io.reactivex.disposables.Disposable

class ServiceStateRecorder
constructor(
    private val monitor: ServiceStateMonitor,
    private val serviceStateReportFactory: ServiceStateReportFactory
) : Pipeline {
    private val records: MutableList<ServiceStateEntry> = mutableListOf()
    private var subscription: Disposable? = null
    
    override fun initialize() {
        synchronized(this) {
            // Initializing twice throws, so close must run before initialize can be called again.
            check(subscription == null) { "ServiceStateRecorder already initialized" }
            subscription = monitor.states().subscribeWith(OnNextObserver(StateChangeHandler(this)))
        }
    }
    
    // Returns true only if a subscription was active; the field is cleared before disposing, so a
    // second close returns false.
    override fun close(): Boolean {
        synchronized(this) {
            return subscription?.let {
                subscription = null
                RxUtils.dispose(subscription = it)
                true
            } ?: false
        }
    }
    
    override fun getEvents(comparator: Comparator<TimestampedItem>?): List<TimestampedItem> {
        // Copies under the lock, then sorts the copy outside it; a null comparator keeps insertion
        // order.
        val records = synchronized(this) { ArrayList<TimestampedItem>(this.records) }
        comparator?.let { records.sortWith(comparator) }
        return records
    }
    
    private fun addRecords(states: Map<Int, ServiceStateData>) {
        synchronized(this) {
            for ((subscriptionId, state) in states) {
                // Skips duplicates by scanning every stored record: if subscription 1 at
                // elapsedRealtime 100 is already stored, a later map holding that state and one
                // for subscription 2 adds only the entry for 2.
                if (this.records.any { it.elapsedRealtime == state.elapsedRealtime && it.subscription.id == subscriptionId }) {
                    continue
                }
                val report: NetworkRecord = serviceStateReportFactory.buildReport(state.serviceState)
                this.records.add(ServiceStateEntry.create(state.date, state.elapsedRealtime, subscriptionId, report))
            }
        }
    }
    
    // Held by the observer so each emitted map is forwarded into addRecords.
    private class StateChangeHandler(private val recorder: ServiceStateRecorder) : (Map<Int, ServiceStateData>) -> Unit {
        override fun invoke(states: Map<Int, ServiceStateData>) {
            recorder.addRecords(states)
        }
    }
}
