package OKL

import android.Manifest.permission
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * Joins what can change the active cell networks into one stream: the set of active SIM
 * subscriptions, the default data subscription (checked on each connectivity change once a
 * connectivity monitor is attached), and READ_PHONE_STATE being granted.
 */
class CombinedActiveCellMonitor(
    private val subscriptionMonitor: SubscriptionMonitor,
    private val permissionsChecker: PermissionsChecker,
    private val permissionsManager: PermissionsManager
) : CombinedActiveCellNetworkChangeMonitor {

    private val dataSubscriptionChanges = PublishSubject.create<Any>()
    /**
     * Null means no default data subscription.
     */
    private var lastDataSubId: Any? = null

    /**
     * Called once the connectivity monitor exists; before that only subscription and permission
     * changes are reported.
     */
    fun attachConnectivityMonitor(connectivityMonitor: ConnectivityMonitor) {
        connectivityMonitor.networkChanges().subscribe({
            val dataSubId = SubscriptionHelper.getDefaultDataSubId().orElse(null)
            // Compare and store under one lock, so two concurrent callbacks cannot both report the
            // same change.
            val changed = synchronized(this) {
                (dataSubId != lastDataSubId).also { lastDataSubId = dataSubId }
            }
            if (changed) {
                // RxJava 2 subjects reject null, so Unit stands for no default data subscription.
                dataSubscriptionChanges.onNext(dataSubId ?: Unit)
            }
        }, { DevMetrics.logException(it) })
    }

    /**
     * Each source reports on its own; a permission change counts only if READ_PHONE_STATE is
     * granted at that moment.
     */
    override fun activeCellNetworkChangeObservable(): Observable<Any> = Observable.merge(
        subscriptionMonitor.subscriptionChanges().map { it as Any },
        dataSubscriptionChanges,
        permissionsManager.permissionsStateChanges
            .filter { permissionsChecker.isGranted(permission.READ_PHONE_STATE) }
            .map { it as Any }
    )
}
