/*
 * Tracks the grant state of three location permissions and phone-state permission, and emits the
 * changes through a subject. captureState stores the baseline snapshot. Each refreshPermissions
 * subscription takes a new snapshot, swaps it in, and publishes the changed keys together with the
 * full new map. captureState must run before the first refresh, because permissionsState is
 * lateinit and reading it earlier throws.
 */
package OKL

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build.VERSION.SDK_INT

import androidx.core.content.ContextCompat

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PermissionsMonitor(private val context: Context) :
    PermissionsManager,
    PermissionsChecker {
    private val permissionsStateChangeSubject = PublishSubject.create<PermissionsState>()
    private lateinit var permissionsState: Map<String, Boolean>

    private fun notifyChanges() {
        val currentPermissions = snapshotPermissions()
        // The read and the replace happen under one lock, so concurrent refreshes each compare
        // against the snapshot the other wrote, never a half-updated one.
        val prevPermissions = synchronized(this) {
            val prevPermissions = permissionsState.toMap()
            permissionsState = currentPermissions.toMap()
            prevPermissions
        }

        val changedPermissions = mutableSetOf<String>().apply {
            // Both snapshots always hold the same four keys, so iterating the old keys covers
            // every permission.
            prevPermissions.keys.forEach { key ->
                currentPermissions[key]?.let { currentValue ->
                    val prevValue = prevPermissions[key]
                    if (prevValue != currentValue) {
                        add(key)
                    }
                }
            }
        }

        if (changedPermissions.isNotEmpty()) {
            // Example: revoking fine location while coarse stays granted emits the set
            // {ACCESS_FINE_LOCATION} together with the whole current map. Nothing is emitted when
            // no value differs.
            permissionsStateChangeSubject.onNext(PermissionsState(changedPermissions, currentPermissions))
        }
    }

    override fun captureState() {
        val permissions = snapshotPermissions()
        synchronized(this) {
            permissionsState = permissions
        }
    }

    override fun hasLocationPermission(): Boolean {
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
                isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    override fun getPermissionsStateChanges(): Observable<PermissionsState> {
        return permissionsStateChangeSubject
    }

    override fun refreshPermissions(): Completable {
        // The snapshot and the emission are deferred until the Completable is subscribed, and they
        // repeat on each subscription.
        return Completable.fromAction {
            notifyChanges()
        }
    }

    private fun snapshotPermissions(): Map<String, Boolean> {
        return mapOf(
            Manifest.permission.ACCESS_COARSE_LOCATION to isGranted(Manifest.permission.ACCESS_COARSE_LOCATION),
            Manifest.permission.ACCESS_FINE_LOCATION to isGranted(Manifest.permission.ACCESS_FINE_LOCATION),
            Manifest.permission.ACCESS_BACKGROUND_LOCATION to
                // ACCESS_BACKGROUND_LOCATION was introduced in Android 10
                if (SDK_INT >= 29)
                {
                    isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                }
                else
                {
                    // Before API 29 the background key mirrors foreground location, so losing both
                    // fine and coarse also flips this key.
                    hasLocationPermission()
                },
            Manifest.permission.READ_PHONE_STATE to isGranted(Manifest.permission.READ_PHONE_STATE)
        )
    }

    override fun isGranted(permission: String): Boolean =
        PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, permission)

}
