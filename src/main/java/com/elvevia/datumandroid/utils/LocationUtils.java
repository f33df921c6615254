/*
 * Keeps one process-wide latest location and satellite summary in static fields.
 * initializeLocationTracker gets the LocationManager only once fine location permission is held.
 * startLocationUpdates then registers the shared listener for the GPS, network (when present) and
 * passive providers, plus a GNSS status callback; stopLocationUpdates removes both and clears the
 * state. The listener ranks fixes GPS over network over passive, using ten-second windows. The
 * getters check user settings and return 0, NaN or an empty string when they are off or no fix
 * exists.
 */
package com.elvevia.datumandroid.utils;

import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.global.UserSettings;

public class LocationUtils {

    /**
     * A fresh GPS fix blocks network and passive fixes from replacing the stored location for this
     * many milliseconds.
     */
    private final static long TEN_SECONDS = 1000 * 10;
    private static Location mCurrentLocation;
    private static LocationManager mLocationManager;
    private static boolean trackingLocation;
    private static String satelliteSNRs;
    private static String satellitePRNs;
    /**
     * Receives every fix, whether or not the fix replaced the stored one.
     */
    private static ILocationListener umxLocationListener = null;

    public static void setUmxLocationListener(ILocationListener listener) {
        umxLocationListener = listener;
    }

    /**
     * Passing true lets the next startLocationUpdates register again. The manager stays null until
     * permission is granted, so this must be called again after the grant.
     */
    public static void initializeLocationTracker(boolean resetTracking) {
        if (resetTracking) {
            trackingLocation = false;
        }
        if (mLocationManager == null && PermissionUtil.hasAccessFineLocationPermission()) {
            mLocationManager = (LocationManager) DatumAndroidApplication.getInstance()
                    .getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }

    /**
     * Returns false when there is no manager or the query throws.
     */
    public static boolean checkSystemLocationProviderEnabled() {
        if (mLocationManager == null) {
            return false;
        }
        boolean gpsEnabled = false;
        try {
            gpsEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ignore){}
        return gpsEnabled;
    }

    public static void stopLocationUpdates() {
        // Skipped unless tracking started, which also means the manager is not null below.
        if (!trackingLocation) {
            return;
        }
        try {
            mLocationManager.removeUpdates(uberLocationListener);
        } catch (Exception ignore){

        }
        try {
            mLocationManager.unregisterGnssStatusCallback(gnssStatusCallback);
        } catch (Exception ignore){

        }
        // Clearing these makes the getters fall back to their defaults.
        mCurrentLocation = null;
        satelliteSNRs = "";
        satellitePRNs = "";
        trackingLocation = false;
    }

    /**
     * Scan location updates and save them in latest field.
     */
    public static void startLocationUpdates(){
        Log.w("LOCATION LISTENER", "starting listeners");
        // The flag guard prevents registering the same listener twice.
        if (mLocationManager != null && !trackingLocation) {
            try{
                // A minimum time and distance of 0 ask for every update.
                mLocationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 0, 0f, uberLocationListener);
                // Network updates are requested only when the device lists that provider.
                if (mLocationManager.getAllProviders().contains(LocationManager.NETWORK_PROVIDER)) {
                    mLocationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER, 0, 0f, uberLocationListener);
                }
                mLocationManager.requestLocationUpdates(
                        LocationManager.PASSIVE_PROVIDER, 0, 0f, uberLocationListener);

                mLocationManager.registerGnssStatusCallback(gnssStatusCallback);
                // Seeds the stored fix so the getters have a value before the first callback; this
                // may be null.
                mCurrentLocation = mLocationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                satelliteSNRs = "";
                satellitePRNs = "";
                // Set only after every registration succeeded; a SecurityException leaves it
                // false.
                trackingLocation = true;
            }
            catch(SecurityException ex){
                ex.printStackTrace();
            }
        }
    }

    public static Location getCurrentLocation(){
        // With enableGps off, reset() empties the stored fix in place, so later reads see the
        // emptied object too.
        if (!UserSettings.getInstance().getBooleanProperty("enableGps", false) && mCurrentLocation != null) {
            mCurrentLocation.reset();
        }
        return mCurrentLocation;
    }

    public static double getLocationLatitude() {
        // 0 is returned both when location is disabled and when there is no fix.
        if (UserSettings.getInstance().isLocationEnabled() && mCurrentLocation != null) {
            return mCurrentLocation.getLatitude();
        }
        return 0;
    }

    public static double getLocationLongitude() {
        if (UserSettings.getInstance().isLocationEnabled() && mCurrentLocation != null) {
            return mCurrentLocation.getLongitude();
        }
        return 0;
    }

    public static float getSpeed() {
        if (UserSettings.getInstance().isLocationEnabled() && mCurrentLocation != null &&
            mCurrentLocation.hasSpeed()) {
            float ret = mCurrentLocation.getSpeed();
            // setSpeed(0) keeps hasSpeed true, so later calls return 0 until a new fix arrives;
            // NaN means disabled, no fix or no speed.
            mCurrentLocation.setSpeed(0); // Clear the stored value.
            return ret;
        }
        return Float.NaN;
    }
 public static String getGpsSatellitePRN(){
        final boolean gpsEnabled = UserSettings.getInstance().getBooleanProperty("enableGps", false);
        // Needs the GPS setting, a fix and a built list; otherwise returns empty.
        if (gpsEnabled && mCurrentLocation != null && satellitePRNs != null) {
            return satellitePRNs;
        }
        return "";

    }

    public static String getGpsSatelliteSNR() {
        final boolean gpsEnabled = UserSettings.getInstance().getBooleanProperty("enableGps", false);
        if (gpsEnabled && mCurrentLocation != null && satelliteSNRs != null) {
            return satelliteSNRs;
        }
        return "";
    }

    private static final GnssStatus.Callback gnssStatusCallback =
            new GnssStatus.Callback() {

                @Override
                public void onStarted() {
                }

                @Override
                public void onStopped() {
                }

                @Override
                public void onFirstFix(int ttffMillis) {
                }

                @Override
                public void onSatelliteStatusChanged(GnssStatus status) {
                    if (status == null) {
                        return;
                    }
                    // Both are nulled so the loop can tell the first satellite; with zero
                    // satellites they stay null and the getters return "".
                    satellitePRNs = satelliteSNRs = null;
                    // For example, svids 5 and 12 with C/N0 30.5 and 22.0 give "5|12" and
                    // "30.5|22.0".
                    for (int n = 0; n < status.getSatelliteCount(); n++) {
                        int svid = status.getSvid(n);
                        if (satellitePRNs == null) {
                            satellitePRNs = svid + "";
                        } else {
                            satellitePRNs += "|" + svid;
                        }
                        float cn0 = status.getCn0DbHz(n);
                        if (satelliteSNRs == null) {
                            satelliteSNRs = cn0 + "";
                        } else {
                            satelliteSNRs += "|" + cn0;
                        }
                    }
                }
            };

    /**
     * Track location updates, preferring GPS and falling back to network or
     * passive fixes when the newer ones are older than ten seconds.
     */
    static LocationListener uberLocationListener = new LocationListener() {

        long gpsTime=0;
        long networkTime=0;

        @Override
        public void onLocationChanged(Location newLocation) {
            // elapsedRealtime is monotonic, so wall-clock changes do not skew the ten-second
            // windows.
            long now = android.os.SystemClock.elapsedRealtime();
            String provider = newLocation.getProvider();
            if(provider.equals(LocationManager.GPS_PROVIDER)) {
                gpsTime = now;
                mCurrentLocation = newLocation;
            } else if(provider.equals(LocationManager.NETWORK_PROVIDER)) {
                // With GPS at 100000 ms, a network fix at 105000 is ignored (5000 is not above
                // 10000), but one at 111000 is stored.
                if(now - gpsTime > TEN_SECONDS) {
                    networkTime = now;
                    mCurrentLocation = newLocation;
                }
            } else if(provider.equals(LocationManager.PASSIVE_PROVIDER)) {
                // Passive fixes are stored only when both GPS and network fixes are older than ten
                // seconds.
                if(now - gpsTime > TEN_SECONDS && now - networkTime > TEN_SECONDS) {
                    mCurrentLocation = newLocation;
                }
            }
            if (umxLocationListener != null)
                umxLocationListener.onLocationChanged(newLocation);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) { }

        @Override
        public void onProviderEnabled(String provider) { }

        @Override
        public void onProviderDisabled(String provider) { }
    };



    public interface ILocationListener {
        void onLocationChanged(Location location);
    }
}
