package OKL

import io.reactivex.Observable

/**
 * Watches the device's active SIM subscriptions. initialize() starts watching; the observable
 * gives the set of active subscription ids each time it changes.
 */
interface SubscriptionMonitor {
    fun initialize()

    /**
     * Each emission is the full set of active ids, not only the ids that changed.
     */
    fun subscriptionChanges(): Observable<Set<Int>>
}
