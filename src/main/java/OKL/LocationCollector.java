package OKL;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Location;
import android.location.LocationManager;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the last known location of each platform location provider for the report's
 * lastKnownLocations section (LocationReporter merges it with the fused provider's). Without a
 * location permission nothing is read and the object is empty.
 */
public class LocationCollector {
    private final Clock clock;
    private final PermissionsChecker permissions;
    private final JsonSerializer logger = new JsonSerializer("LocationCollector");

    public LocationCollector(Clock clock, PermissionsChecker permissions) {
        this.clock = clock;
        this.permissions = permissions;
    }

    @SuppressLint("MissingPermission")
    public JSONObject collect(LocationManager locationManager) {
        JSONObject result = logger.createObject();
        // Either location permission is enough. Without both, the empty object is returned and no
        // provider is asked.
        if (!permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && !permissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return result;
        }
        JSONArray locations = new JSONArray();
        // false lists disabled providers too, so their cached fixes are still read.
        for (String provider : locationManager.getProviders(false)) {
            Location location = locationManager.getLastKnownLocation(provider);
            // A provider with no cached fix is skipped, not written as null.
            if (location == null) {
                continue;
            }
            JSONObject json = logger.createObject(location);
            logger.put(json, "provider", location.getProvider());
            logger.put(json, "latitude", location.getLatitude());
            logger.put(json, "longitude", location.getLongitude());
            // Accuracy and altitude are written only when the fix has them, so a missing value
            // never shows up as 0.
            if (location.hasAccuracy()) {
                logger.put(json, "accuracy", location.getAccuracy());
            }
            if (location.hasAltitude()) {
                logger.put(json, "altitude", location.getAltitude());
            }
            // Time is the fix's UTC epoch milliseconds. Example: clock 10,000 and time 4,000 give
            // an age of 6,000 ms.
            logger.put(json, "time", location.getTime());
            // The age is taken against the collector's clock, so a stale fix can be told apart.
            logger.put(json, "age", clock.currentTimeMillis() - location.getTime());
            locations.put(json);
        }
        // With no fixes the key is left out, so the result stays an empty object.
        if (locations.length() > 0) {
            logger.put(result, "lastKnownLocations", locations);
        }
        return result;
    }
}
