/*
 * Keeps the current location snapshot and replaces it in resolve when the BestLocationProvider
 * reports a better fix. resolve reads the stored snapshot under the object lock and runs two
 * checks against the source's best location. If either check fails, it returns a copy of the
 * stored snapshot. If both pass, it stores a new snapshot, hands a copy to the registered listener
 * through the executor and returns another copy.
 */
package OKL;

import android.location.Location;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class LocationProvider {

    private final Executor executor;
    /**
     * Set by setListener and read in resolve without the object lock; null means no listener is
     * notified.
     */
    private final AtomicReference pendingListener = new AtomicReference();
    private final BestLocationProvider source;
    /**
     * Guarded by this object's monitor; starts as LocationSnapshot.empty().
     */
    private LocationSnapshot current;


    public LocationProvider(Executor executor, BestLocationProvider source) {
        this.executor = executor;
        this.source = source;
        this.current = LocationSnapshot.empty();
    }

     synchronized void setCurrent(LocationSnapshot snapshot) {
        current = snapshot;
    }

     void setListener(CurrentLocationManager listener) {
        pendingListener.set(listener);
    }

    public final LocationSnapshot resolve() {
        LocationSnapshot current;
        synchronized (this) {
            current = this.current;
        }

        Location currentLocation = current.getLocation();

        LocationSnapshot result;
        Location bestLocation = source.getBestLocation();
        // Identity check: if pickBetter returns the very same object as the stored location, the
        // stored snapshot wins and nothing changes.
        if (LocationComparator.pickBetter(currentLocation, bestLocation) == currentLocation) {
            return current.copy();
        } else {
            if (bestLocation == null) {
                // A null best location still produces a candidate, with null location and
                // provider, which isBetterLocation then judges.
                result = new LocationSnapshot(null, null);
            } else {
                // The best fix is duplicated with Android's Location copy constructor and tagged
                // as Gps before the comparison.
                result = new LocationSnapshot(new Location(bestLocation), LocationProvider2.Gps);
            }

            BestLocationProvider provider = source;
            if (!provider.isBetterLocation(currentLocation, result.getLocation(), result.getProvider())) {
                return current.copy();
            } else {

                synchronized (this) {
                    this.current = result;
                }

                // Notify the listener asynchronously with its own copy of the new snapshot.
                CurrentLocationManager listener = (CurrentLocationManager) this.pendingListener.get();
                if (listener != null) {
                    LocationSnapshot snapshot = result.copy();
                    this.executor.execute(new ResultDispatch(listener, snapshot));
                }

                return result.copy();
            }
        }
    }
}
