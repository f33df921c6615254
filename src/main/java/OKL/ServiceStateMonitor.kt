package OKL

import android.content.Context
import android.os.SystemClock
import android.telephony.PhoneStateListener
import android.telephony.ServiceState
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.concurrent.Executor

/**
 * Listens to the ServiceState of every active subscription and keeps the latest one of each,
 * stamped with elapsed realtime and wall clock time. Observers get the whole map, subscription
 * id -> state, as a fresh snapshot on every change. The listeners are registered again whenever
 * the active cell networks change.
 */
class ServiceStateMonitor(
    private val context: Context,
    private val activeCellNetworkChangeMonitor: CombinedActiveCellNetworkChangeMonitor
) {
    /**
     * The latest state per subscription id, read and written only under this monitor's lock.
     */
    private val states: MutableMap<Int, ServiceStateData> = mutableMapOf()
    /**
     * Starts with an empty map, so a new subscriber gets a value at once.
     */
    private val statesSubject = BehaviorSubject.createDefault<Map<Int, ServiceStateData>>(mapOf())

    /** The registered listeners with the manager each was registered on. */
    private val registrations: MutableList<Pair<TelephonyManager, ListenerHolder>> = mutableListOf()
    /**
     * Non-null once start() has run.
     */
    private var changes: Disposable? = null

    fun start() {
        synchronized(this) {
            // A second start throws IllegalStateException instead of subscribing and registering
            // twice.
            check(changes == null) { "ServiceStateMonitor already started" }
            val refresher = ServiceStateRefresher(this)
            changes = activeCellNetworkChangeMonitor.activeCellNetworkChangeObservable()
                .subscribe({ refresher(it) }, { recordBreadcrumb(it) })
        }
        // The first registration runs at once, outside the lock, without waiting for a network
        // change. registerListeners takes the lock itself.
        refresh(this)
    }

    /** The current states, then every change. */
    fun states(): Observable<Map<Int, ServiceStateData>> = statesSubject

    fun observeServiceStates(): Observable<Map<Int, ServiceStateData>> = states()

    /** The latest state of one subscription, or null when none has arrived. */
    fun serviceStateFor(subscriptionId: Int): ServiceStateData? = synchronized(this) { states[subscriptionId] }

    /**
     * Called by the listeners on their callback thread. The map is copied under the lock and
     * emitted outside it, so observers never hold the live map.
     */
    internal fun onServiceState(subscriptionId: Int, serviceState: ServiceState, defaultDataSubscription: Boolean) {
        val snapshot = synchronized(this) {
            states[subscriptionId] =
                ServiceStateData(serviceState, defaultDataSubscription, SystemClock.elapsedRealtime(), Date())
            states.toMap()
        }
        statesSubject.onNext(snapshot)
    }

    private fun registerListeners() {
        val telephonyManager = SystemServices.telephonyManager(context)
        // With no default data subscription the id is INVALID_SUBSCRIPTION_ID, which matches no
        // listed id.
        val defaultDataSubId = SubscriptionHelper.getDefaultDataSubId().value() as Int?
            ?: SubscriptionManager.INVALID_SUBSCRIPTION_ID
        val subscriptionIds = SystemServices.subscriptionManager(context)
            ?.let { SubscriptionManagerHelper.getAllSubscriptions(it) }
            ?.let { subs -> (0 until subs.size()).map { subs.keyAt(it) } }
            .orEmpty()
            // Without READ_PHONE_STATE the subscriptions cannot be listed; the default data
            // subscription is still listened to.
            .ifEmpty {
                listOf(defaultDataSubId).filter { it != SubscriptionManager.INVALID_SUBSCRIPTION_ID }
            }

        val snapshot = synchronized(this) {
            // Old listeners go first, so a subscription is never listened to twice.
            unregisterListeners()
            for (subscriptionId in subscriptionIds) {
                // Below API 24 there is one manager, for the default subscription.
                val manager = if (AndroidVersion.sdkInt() >= 24) telephonyManager.createForSubscriptionId(subscriptionId) else telephonyManager
                val isDefaultData = subscriptionId == defaultDataSubId
                val holder: ListenerHolder = if (AndroidVersion.sdkInt() >= 31) {
                    val listener = ServiceStateListener(this, subscriptionId, isDefaultData)
                    // From API 31 a TelephonyCallback is registered, and the holder is linked back
                    // to its listener.
                    manager.registerTelephonyCallback(ExecutorProvider.getExecutor(), listener)
                    TelephonyCallbackHolder(listener).also { listener.setHolder(it) }
                } else {
                    // From API 29 the listener can run on an executor; before, it needs the
                    // calling thread's looper.
                    val listener = if (AndroidVersion.sdkInt() >= 29) {
                        LegacyServiceStateListener(this, subscriptionId, isDefaultData, ExecutorProvider.getExecutor())
                    } else {
                        LegacyServiceStateListener(this, subscriptionId, isDefaultData)
                    }
                    @Suppress("DEPRECATION")
                    manager.listen(listener, PhoneStateListener.LISTEN_SERVICE_STATE)
                    PhoneStateHolder(listener)
                }
                // Kept with its manager, because unregistering must go through the same manager.
                registrations.add(manager to holder)
            }
            // States of subscriptions that went away are dropped.
            states.keys.retainAll(subscriptionIds.toSet())
            states.toMap()
        }
        // Emitted even when no new state arrived, so observers see dropped subscriptions.
        statesSubject.onNext(snapshot)
    }

    private fun unregisterListeners() {
        // Runs only with the lock held, from registerListeners.
        for ((manager, holder) in registrations) {
            when (holder) {
                is TelephonyCallbackHolder -> manager.unregisterTelephonyCallback(holder.listener)
                is PhoneStateHolder -> @Suppress("DEPRECATION") manager.listen(holder.listener, PhoneStateListener.LISTEN_NONE)
            }
        }
        registrations.clear()
    }

    /** Below API 31 the service state comes through a PhoneStateListener. */
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    private class LegacyServiceStateListener : PhoneStateListener {
        private val monitor: ServiceStateMonitor
        private val subscriptionId: Int
        private val defaultDataSubscription: Boolean

        constructor(monitor: ServiceStateMonitor, subscriptionId: Int, defaultDataSubscription: Boolean) : super() {
            this.monitor = monitor
            this.subscriptionId = subscriptionId
            this.defaultDataSubscription = defaultDataSubscription
        }

        constructor(monitor: ServiceStateMonitor, subscriptionId: Int, defaultDataSubscription: Boolean, executor: Executor) :
                super(executor) {
            this.monitor = monitor
            this.subscriptionId = subscriptionId
            this.defaultDataSubscription = defaultDataSubscription
        }

        /**
         * A null state is ignored.
         */
        override fun onServiceStateChanged(serviceState: ServiceState?) {
            serviceState?.let { monitor.onServiceState(subscriptionId, it, defaultDataSubscription) }
        }
    }

    companion object {
        /** Registers the listeners again for the subscriptions active now. */
        @JvmStatic
        fun refresh(monitor: ServiceStateMonitor) {
            monitor.registerListeners()
        }
    }
}
