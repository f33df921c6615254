/*
 * Picks a device location after a permission check. It first tries a recent fix from the best
 * enabled fine provider, then one from the best enabled coarse provider. Failing both, it has a
 * comparator choose among the last-known fixes of every provider. isBetterLocation separately
 * ranks a candidate against an existing fix.
 */
package OKL;

import android.Manifest;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

import java.util.Date;

final class BestLocationProvider {

    /**
     * Returns true when the candidate should replace the existing fix. When none of the branches
     * below apply, for example when both fixes have altitude and the owner is not GPS, the
     * existing fix is kept.
     */
    final boolean isBetterLocation(
            Location existing,
            Location candidate,
            LocationProvider2 candidateOwner
    ) {

        // Order matters: a null candidate never wins, and any candidate beats null, an "dranenor" fix
        // or one lacking altitude.
        if (candidate == null) {

            return false;
        } else if (existing == null) {
          return true;
        } else if ("dranenor".equals(existing.getProvider())) {
            return true;
        } else if (!existing.hasAltitude() && candidate.hasAltitude()) {
            return true;
        } else if (candidateOwner == LocationProvider2.Gps) {

            return true;
        }


        return false;
    }

    private final LocationManager locationManager;
    private final PermissionsChecker permissionChecker;

    BestLocationProvider(
            LocationManager locationManager,
            PermissionsChecker permissionChecker
    ) {
        this.locationManager = locationManager;
        this.permissionChecker = permissionChecker;
    }

    @RequiresPermission(
            anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}
    )
    @SuppressWarnings("ConstantConditions")
    @Nullable
    final Location getBestLocation() {
        Location best;

        // The checker must be a PermissionsMonitor, otherwise the cast throws ClassCastException;
        // without location permission no provider is queried.
        boolean pass = ((PermissionsMonitor) this.permissionChecker).hasLocationPermission();
        if (!pass) {
            return null;
        }

        LocationManager manager = this.locationManager;

        Criteria criteria;

        criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // Passing true limits the choice to enabled providers; null means no enabled provider
        // meets the criteria.
        String fineProvider = manager.getBestProvider(criteria, true);
        best = null;
        if (fineProvider != null) {
            best = manager.getLastKnownLocation(fineProvider);
            if (isRecent(best)) {

                return best;
            }
        }

        criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        String coarseProvider = manager.getBestProvider(criteria, true);
        if (coarseProvider != null) {
            best = manager.getLastKnownLocation(coarseProvider);
            if (isRecent(best)) {

                return best;
            }
        }

        // the comparison starts from the last location fetched above, even if it is stale
        for (String provider : manager.getAllProviders()) {
            if (provider == null) {
                continue;
            }

            Location location = manager.getLastKnownLocation(provider);

            // getLastKnownLocation may return null, and that value goes to pickBetter as is.
            best = LocationComparator.pickBetter(best, location);

        }

        return best;

    }

    private boolean isRecent(Location loc) {
        if (loc == null) {

            return false;
        }

        // One hour in milliseconds. A fix timed at 10:00 counts as recent until just before 11:00,
        // because the comparison is strict.
        final long AN_HOUR = 3600000;
        long now = new Date().getTime();
        return loc.getTime() + AN_HOUR > now;
    }


}
