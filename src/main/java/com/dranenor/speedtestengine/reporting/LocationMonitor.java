package com.dranenor.speedtestengine.reporting;

import OKL.AndroidVersion;
import OKL.PermissionsChecker;
import OKL.PermissionsMonitor;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.common.util.ArrayUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;

/**
 * Provides subscriptions to continuous location updates.
 */
public class LocationMonitor {

    /**
     * Fixed request code, so every call builds a PendingIntent that matches the same broadcast.
     */
    private static final int LOCATION_REQUEST_CODE = 10;

    /**
     * The action for the intent that will be created when sending a Location update
     */
    static final String ACTION_LOCATION = "com.dranenor.speedtestengine.reporting.ACTION_LOCATION";

    /**
     * The action for the intent that will be relayed locally when Android sends
     * the Location update
     */
    static final String ACTION_LOCATION_LOCAL = "com.dranenor.speedtestengine.reporting.ACTION_LOCATION_LOCAL";

    /**
     * These are the android providers that this code currently supports.
     */
    static final String PROVIDERS[] = {
            LocationManager.PASSIVE_PROVIDER,
            LocationManager.GPS_PROVIDER,
            LocationManager.NETWORK_PROVIDER,
    };

    /**
     * Holds the application context, so the monitor does not keep an activity alive.
     */
    final Context context;
    private final PermissionsChecker permissions;

    // Only a single listener of each kind is supported at a time
    LocationListener locationListener;
    /**
     * Non-null while an intent subscription is active; the null check in observeLocationIntents
     * relies on this.
     */
    LocationEmitterReceiver locationReceiver;

    public LocationMonitor(Context context, PermissionsChecker permissions) {
        this.context = context.getApplicationContext();
        this.permissions = permissions;
    }

    /**
     * Request location updates as a subscription (requires the main Looper, but handles the
     * mainThread() setup)
     *
     * @param minTime   the minimum time to wait before a location is emitted in ms
     * @param minDistance the minimum distance the location must change before sending a new location
     * @param provider  the {@link LocationProvider} that will provide location updates
     * @return an observable that will emit location events
     */
    public Observable<Location> observeLocationUpdates(final long minTime, final float minDistance,
                                                       final String provider) {
        // The listener field is set only on subscribe, so two calls made before either subscribes
        // both pass this check.
        if (locationListener != null) {
            return Observable.error(new Exception("multiple simultaneous listeners not supported"));
        }

        if (!((PermissionsMonitor) permissions).hasLocationPermission()) {
            return Observable.error(new Exception("location permissions not granted"));
        }
        // Any provider outside PROVIDERS fails here, before a subscription is created.
        if (!ArrayUtils.contains(PROVIDERS, provider)) {
            return Observable.error(new Exception("Unsupported android provider. See javadoc"));
        }
        return Observable
                .create(new ObservableOnSubscribe<Location>() {
                    @Override
                    public void subscribe(final ObservableEmitter<Location> emitter) throws Exception {
                        // The listener is stored in the field so doOnDispose can remove the same
                        // instance later.
                        locationListener =
                                new LocationListener() {
                                    @Override
                                    public void onLocationChanged(Location location) {
                                        // Null locations are dropped rather than emitted, since
                                        // RxJava rejects null values.
                                        if (location != null) {
                                            emitter.onNext(location);
                                        }
                                    }

                                    @Override
                                    public void onStatusChanged(String s, int i, Bundle bundle) {
                                    }

                                    @Override
                                    public void onProviderEnabled(String s) {
                                    }

                                    @Override
                                    public void onProviderDisabled(String s) {
                                    }
                                };
                        try {
                            // Note that the location listener must support receiving callbacks on the passed Looper to work
                            getLocationManager().requestLocationUpdates(provider, minTime, minDistance, locationListener, context.getMainLooper());
                        } catch (Exception e) {
                            // Clearing the field on failure lets a later call register again
                            // instead of being refused.
                            locationListener = null;
                            emitter.tryOnError(e);
                        }
                    }
                })
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        // Runs on disposal; the field is cleared afterwards so a new listener may
                        // be registered.
                        getLocationManager().removeUpdates(locationListener);
                        locationListener = null;
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Request location updates as a subscription.
     * <p>
     * Unlike {@link #observeLocationUpdates(long, float, String)} this method expects the
     * {@link LocationReceiver} to be added into the manifest to relay events to the application
     *
     * @param minTime   the minimum time to wait before a location is emitted in ms
     * @param minDistance the minimum distance the location must change before sending a new location
     * @param provider  the {@link LocationProvider} that will provide location updates
     * @return an observable that will emit location events
     */
    public Observable<Location> observeLocationIntents(final long minTime, final float minDistance, final String provider) {
        if (locationReceiver != null) {
            return Observable.error(new Exception("multiple simultaneous listeners not supported"));
        }
        if (!((PermissionsMonitor) permissions).hasLocationPermission()) {
            return Observable.error(new Exception("location permissions not granted"));
        }
        if (!ArrayUtils.contains(PROVIDERS, provider)) {
            return Observable.error(new Exception("Unsupported android provider. See javadoc"));
        }
        // From API 23 the PendingIntent is mutable, so the system can attach the location extras
        // to it.
        int flags = 0;
        if (AndroidVersion.getSdkInt() >= 23) {
            flags = PendingIntent.FLAG_MUTABLE;
        }
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
                LOCATION_REQUEST_CODE,
                new Intent(ACTION_LOCATION),
                flags);
        return Observable.create(new ObservableOnSubscribe<Location>() {
            @Override
            public void subscribe(final ObservableEmitter<Location> emitter) throws Exception {
                // Updates are requested before the local receiver is registered; a broadcast that
                // arrives in between is lost.
                getLocationManager()
                        .requestLocationUpdates(provider, minTime, minDistance,
                                pendingIntent);
                locationReceiver = new LocationEmitterReceiver(emitter);
                getLocalBroadcastManager()
                        .registerReceiver(locationReceiver,
                                new IntentFilter(ACTION_LOCATION_LOCAL));
            }
        }).doOnDispose(new Action() {
            @Override
            public void run() throws Exception {
                getLocationManager().removeUpdates(pendingIntent);
                // The receiver field is cleared after unregistering so a later call is not refused
                // as a duplicate.
                getLocalBroadcastManager().unregisterReceiver(locationReceiver);
                locationReceiver = null;
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
    }

    LocationManager getLocationManager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    LocalBroadcastManager getLocalBroadcastManager() {
        return LocalBroadcastManager.getInstance(context);
    }

    /**
     * Must be added to the manifest for {@link #observeLocationIntents(long, float, String)} to work.
     * This class relays the intent to receivers registered with the local broadcast manager.
     */
    public static class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A copy of the system intent is re-sent under the local action, so its extras reach
            // LocationEmitterReceiver.
            LocalBroadcastManager
                    .getInstance(context)
                    .sendBroadcast(new Intent(intent)
                            .setAction(LocationMonitor.ACTION_LOCATION_LOCAL));
        }

    }

    private static class LocationEmitterReceiver extends BroadcastReceiver {
        final ObservableEmitter<Location> emitter;

        LocationEmitterReceiver(ObservableEmitter<Location> emitter) {
            this.emitter = emitter;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that reports a disabled provider carries no location and is ignored.
            if (intent.hasExtra(LocationManager.KEY_PROVIDER_ENABLED) &&
                    !intent.getBooleanExtra(LocationManager.KEY_PROVIDER_ENABLED, false)) {
                return;
            } else if (!intent.hasExtra(LocationManager.KEY_LOCATION_CHANGED)) {
                return;
            }
            Location location = intent.getParcelableExtra(LocationManager.KEY_LOCATION_CHANGED);
            if (location == null) {
                return;
            }
            emitter.onNext(location);
        }
    }

    /**
     * Marks a supported location provider name.
     */
    public @interface LocationProvider {
    }

}
