package OKL

import android.Manifest.permission
import android.content.Context
import android.os.SystemClock
import android.telephony.TelephonyDisplayInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Date

/**
 * Tracks TelephonyDisplayInfo per subscription id and republishes the whole map as an immutable
 * snapshot on every change. Does nothing below API 30.
 */
class TelephonyDisplayInfoMonitor(
    private val context: Context,
    private val permissionsManager: PermissionsManager,
    private val permissionsChecker: PermissionsChecker
) {
    /**
     * Initialized once the object starts listening to changes. It also marks that listening has started.
     */
    private lateinit var displayInfoMap: MutableMap<Int, DisplayInfoEntry>
    private val displayInfoSubject =
        BehaviorSubject.createDefault<Map<Int, DisplayInfoEntry>>(mapOf())
    // Exposed as a plain Observable so clients cannot push values into the subject
    val displayInfo: Observable<Map<Int, DisplayInfoEntry>> = displayInfoSubject

    /**
     * Keeps strong ref to the TelephonyDisplayInfoCallbacks that have been registered with the platform.
     */
    private val pendingSubscriptionListeners: MutableList<TelephonyDisplayInfoCallback> =
        mutableListOf()

    /**
     * Must run only after startListening has initialized displayInfoMap, otherwise the lateinit
     * read below throws.
     */
    private fun updateSubscriptions() {
        if (AndroidVersion.sdkInt() < 30) {
            return
        }
        val subManager = SystemServices.subscriptionManager(context) ?: return
        val manager = SystemServices.telephonyManager(context)
        // Old callbacks are unregistered first so a subscription never ends up with two registered
        // callbacks.
        if (AndroidVersion.sdkInt() >= 24) {
            val subIdTemporarilyRetainedManager = SystemServices.telephonyManager(context)
            // Unregister the callbacks of the previous set of subscriptions
            pendingSubscriptionListeners.forEach { callback ->
                val cancelOnThisManager =
                    subIdTemporarilyRetainedManager.createForSubscriptionId(callback.index)
                TelephonyCompat.unregisterCallback(cancelOnThisManager, callback)
            }
            pendingSubscriptionListeners.clear()
        }
        // Copy under the lock because onDisplayInfoChanged may write the map from a callback
        // thread.
        val currentDisplayInfoMap = synchronized(this) {
            this.displayInfoMap.toMap()
        }

        // Entries of subscriptions that vanished are dropped; surviving ones keep their last value
        // until a new callback arrives.
        val pendingNewDisplayInfoMap: MutableMap<Int, DisplayInfoEntry> = mutableMapOf()

        val subscriptions = SubscriptionManagerHelper.getAllSubscriptions(subManager)
        for (position in 0 until subscriptions.size()) {
            val index = subscriptions.keyAt(position)
            val managerForSub = manager.createForSubscriptionId(index)
            val displayInfoCallbackForSub = TelephonyDisplayInfoCallback(this, index)
            // The list holds a strong reference so the callback stays alive and can be
            // unregistered on the next refresh.
            pendingSubscriptionListeners.add(displayInfoCallbackForSub)
            TelephonyCompat.registerCallback(managerForSub, displayInfoCallbackForSub)
            // Only keep the old if it remains valid
            currentDisplayInfoMap[index]?.let { pendingNewDisplayInfoMap[index] = it }
        }

        synchronized(this) {
            // Entries written by the new callbacks while registering are taken over.
            for (position in 0 until subscriptions.size()) {
                val index = subscriptions.keyAt(position)
                this.displayInfoMap[index]?.let { pendingNewDisplayInfoMap[index] = it }
            }
            // A fresh mutable copy is stored so the snapshot sent to observers is never mutated
            // afterwards.
            displayInfoMap = pendingNewDisplayInfoMap.toMutableMap()
        }

        displayInfoSubject.onNext(pendingNewDisplayInfoMap)
    }

    fun startListening(combinedActiveCellNetworkChangeMonitor: CombinedActiveCellNetworkChangeMonitor) {

        if (AndroidVersion.sdkInt() < 30) {
            return
        }

        synchronized(this) {
            // Calling this twice throws IllegalStateException; the initialized map is the only
            // guard.
            check(!::displayInfoMap.isInitialized) { "TelephonyDisplayInfoMonitor is already listening" }
            displayInfoMap = mutableMapOf()
        }

        // A permission change only matters when listening is not possible without the permission
        permissionsManager.permissionsStateChanges.observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(OnNextObserver<PermissionsState> {
                // When the app can listen without the permission, permission changes are ignored
                // because the subscriptions are already registered.
                if (!canListenWithoutPermission()
                    && it.isPermissionGranted(PermissionsState.Kind.READ_STATE)
                ) {
                    updateSubscriptions()
                }
            }).disposedBy("Application scoped stream")

        // Start right away if the permission is not needed or already granted
        if (canListenWithoutPermission() || permissionsChecker.isGranted(permission.READ_PHONE_STATE)) {
            updateSubscriptions()
        }

        // Refresh the subscriptions whenever the active cell network changes
        combinedActiveCellNetworkChangeMonitor.activeCellNetworkChangeObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(OnNextObserver<Any> {
                // Each active cell network change re-registers callbacks for the current
                // subscription set.
                startListeningIfAppropriate()
            }).disposedBy("Application scoped stream")
    }

    /**
     * Both the app's target SDK and the device must be at least 31; if either is lower,
     * READ_PHONE_STATE is required.
     */
    private fun canListenWithoutPermission(): Boolean {
        return context.applicationInfo.targetSdkVersion >= 31 && AndroidVersion.sdkInt() >= 31
    }

    private fun startListeningIfAppropriate() {
        if (canListenWithoutPermission() || permissionsChecker.isGranted(permission.READ_PHONE_STATE)) {
            updateSubscriptions()
        }
    }

    /**
     * Called from the platform callback for one subscription; entries are stamped with elapsed
     * realtime and wall clock time.
     */
    internal fun onDisplayInfoChanged(subId: Int, telephonyDisplayInfo: TelephonyDisplayInfo) {
        val outgoing = mutableMapOf<Int, DisplayInfoEntry>()
        synchronized(this) {
            this.displayInfoMap[subId] =
                DisplayInfoEntry(telephonyDisplayInfo, SystemClock.elapsedRealtime(), Date())
            // The copy is taken inside the lock so the snapshot is consistent with this update.
            this.displayInfoMap.forEach {
                outgoing[it.key] = it.value
            }
        }
        // Give the observers a fresh snapshot to digest without worrying about the race conditions
        displayInfoSubject.onNext(outgoing)
    }
}
