package OKL

import io.reactivex.Observable

/**
 * Subscription monitor below API 29: there is nothing to watch there, so initialize() does nothing
 * and no change is ever reported.
 */
class LegacySubscriptionMonitor : SubscriptionMonitor {
    override fun initialize() {
        // nothing to watch below API 29
    }

    /**
     * never() emits nothing and never completes, so subscribers simply wait.
     */
    override fun subscriptionChanges(): Observable<Set<Int>> = Observable.never()
}
