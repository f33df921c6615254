/*
 * Calls onComplete on each listener held in the inherited registry, iterating over an acquired
 * snapshot.
 */
package OKL;

import android.location.Location;

import androidx.annotation.NonNull;

import com.dranenor.framework.WeakSetListenerRegistry;

import java.util.Collection;

final class LocationCallbackDispatcher extends WeakSetListenerRegistry {

    public final void dispatchLocation(@NonNull Location location, @NonNull LocationProvider2 provider) {
        Collection<Object> callbacks = acquireSnapshot();
        try {
            for (Object callback : callbacks) {
                ((Callback2) callback).onComplete();
            }
        } finally {
            // Releasing in finally returns the snapshot even when a callback throws, including a
            // ClassCastException for a non-Callback2 entry.
            releaseSnapshot(callbacks);
        }
    }
}
