package OKL;

import io.reactivex.Completable;
import io.reactivex.Observable;

/**
 * Keeps a snapshot of the permissions the SDK depends on and tells its observers when a grant
 * changes (PermissionsMonitor); the telephony monitors re-register when READ_PHONE_STATE comes.
 */
public interface PermissionsManager {
    /** Stores the current grants as the snapshot later changes are measured against. */
    void captureState();

    /** True when fine or coarse location is granted. */
    boolean hasLocationPermission();

    /** One event per refresh in which at least one grant changed. */
    Observable<PermissionsState> getPermissionsStateChanges();

    /** Reads the grants again when subscribed and reports the changes. */
    Completable refreshPermissions();
}
