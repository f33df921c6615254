package OKL

import android.Manifest.permission
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.SubscriptionManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

/**
 * Watches the active SIM subscriptions from API 29 on and publishes their ids whenever the set
 * changes. Reading them needs READ_PHONE_STATE; until it is granted the set stays empty, and it is
 * read again once the permission arrives.
 */
class ActiveSubscriptionMonitor(
    private val context: Context,
    private val permissionsManager: PermissionsManager,
    private val permissionsChecker: PermissionsChecker
) : SubscriptionMonitor {

    /**
     * Starts empty, so a subscriber sees an empty set, not nothing, until READ_PHONE_STATE is
     * granted and a read succeeds.
     */
    private val subscriptionIdsSubject = BehaviorSubject.createDefault<Set<Int>>(emptySet())

    /**
     * The current set of active subscription ids; a new subscriber gets the last set at once.
     */
    override fun subscriptionChanges(): Observable<Set<Int>> = subscriptionIdsSubject

    override fun initialize() {
        // The listener takes the looper of the thread that creates it, so it is made on the main
        // thread.
        Handler(Looper.getMainLooper()).post {
            // Without the subscription service no listener is added and the set stays empty for
            // good.
            val subscriptionManager =
                context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager?
                    ?: return@post
            subscriptionManager.addOnSubscriptionsChangedListener(object :
                SubscriptionManager.OnSubscriptionsChangedListener() {
                override fun onSubscriptionsChanged() {
                    refresh(subscriptionManager)
                }
            })
            // A grant of the permission reads the set again; without it the set would stay empty
            // until the next SIM change.
            permissionsManager.permissionsStateChanges.subscribe { refresh(subscriptionManager) }
            refresh(subscriptionManager)
        }
    }

    private fun refresh(subscriptionManager: SubscriptionManager) {
        if (!permissionsChecker.isGranted(permission.READ_PHONE_STATE)) {
            return
        }
        // If the permission is revoked between the check and the read, the read throws; it is
        // logged and the last set is kept.
        val ids = try {
            subscriptionManager.activeSubscriptionInfoList?.map { it.subscriptionId }?.toSet() ?: emptySet()
        } catch (e: SecurityException) {
            DevMetrics.logException(e)
            return
        }
        // Publishes only a set that differs from the last one, so a callback with the same ids
        // emits nothing.
        if (ids != subscriptionIdsSubject.value) {
            subscriptionIdsSubject.onNext(ids)
        }
    }
}
