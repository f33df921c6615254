package com.jalririx.ts.core.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Listens for location updates while tests run: started by onStart, stopped by onStop.
 */
@Singleton
public class LocationHandler {

    private final LocationManager locationManager;
    private final LocationListener listener = location -> lastLocation =
            new Location(location.getLatitude(), location.getLongitude(), location.getTime());
    private volatile Location lastLocation;

    @Inject
    public LocationHandler(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public void onStart() {
        try {
            // Asks for at most one update per second with no minimum distance. Updates arrive on
            // the main looper, so the calling thread needs no Looper.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, listener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // A missing permission or an absent GPS provider is logged, not thrown, so the test
            // still runs without location.
            com.jalririx.ts.core.logging.Log.e("LocationHandler", "onStart: " + e.getMessage());
        }
    }

    public void onStop() {
        locationManager.removeUpdates(listener);
    }
}
