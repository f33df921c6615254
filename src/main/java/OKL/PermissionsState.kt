package OKL

import android.Manifest

/**
 * One change of the app's permission grants, as PermissionsMonitor reports it: the permissions
 * whose grant changed since the last snapshot, and the grants as they are now.
 */
class PermissionsState(
    val changedPermissions: Set<String>,
    private val currentPermissions: Map<String, Boolean>
) {
    /** The permissions PermissionsMonitor watches. */
    enum class Kind(val permission: String) {
        COARSE_LOCATION(Manifest.permission.ACCESS_COARSE_LOCATION),
        FINE_LOCATION(Manifest.permission.ACCESS_FINE_LOCATION),
        BACKGROUND_LOCATION(Manifest.permission.ACCESS_BACKGROUND_LOCATION),
        /**
         * READ_PHONE_STATE is the grant the telephony monitors wait for.
         */
        READ_STATE(Manifest.permission.READ_PHONE_STATE)
    }

    /** True when this change granted [kind]: its grant changed and it is now held. */
    fun isPermissionGranted(kind: Kind): Boolean =
        kind.permission in changedPermissions && currentPermissions[kind.permission] == true

    /**
     * Only the changed names are shown; the current grants are left out.
     */
    override fun toString(): String = "PermissionsState(changed=$changedPermissions)"
}
