package com.dranenor.speedtestengine.reporting.bgreports;

import OKL.LatLonRecord;
import OKL.SettingsStore;
import OKL.SharedPrefsSettings;

import android.location.Location;

import java.util.Date;

/**
 * Keeps the background report state in the SDK settings: the date under its own key, the location
 * where SharedPrefsSettings keeps the last report's coordinates. The store must be the
 * SharedPrefsSettings the graph provides.
 */
public class BGReportDataStoreImpl implements BGReportDataStore {

    private static final String LAST_REPORT_DATE_KEY = "backgroundReportsLastCreateDate:Long";
    private static final String LOCATION_PROVIDER = "BGReportDataStore";

    private final SettingsStore settings;

    public BGReportDataStoreImpl(SettingsStore settings) {
        this.settings = settings;
    }

    /**
     * Synchronized with saveState on this instance, so a read never sees a half-written date and
     * location.
     */
    @Override
    public synchronized ReportState getState() {
        // Throws ClassCastException unless the store is a SharedPrefsSettings.
        SharedPrefsSettings store = (SharedPrefsSettings) settings;
        ReportState.Builder builder = ReportState.newBuilder();
        // -1 marks that no date was saved; any stored value from 0 up is read as epoch
        // milliseconds.
        long lastReportMillis = store.getLong2(LAST_REPORT_DATE_KEY, -1L);
        if (lastReportMillis >= 0) {
            builder.setLastReportDate(new Date(lastReportMillis));
        }
        // getLatLon gives null or -1 coordinates when nothing was stored.
        LatLonRecord latLon = store.getLatLon();
        // Both coordinates must be -1 to count as empty; a real point at (-1, 10) still loads.
        if (latLon != null && !(latLon.getLatitude() == -1.0 && latLon.getLongitude() == -1.0)) {
            // The provider name only labels the rebuilt Location, which carries just latitude and
            // longitude.
            Location location = new Location(LOCATION_PROVIDER);
            location.setLatitude(latLon.getLatitude());
            location.setLongitude(latLon.getLongitude());
            builder.setLocation(location);
        }
        return builder.build();
    }

    @Override
    public synchronized void saveState(ReportState state) {
        SharedPrefsSettings store = (SharedPrefsSettings) settings;
        if (state.getLastReportDate() != null) {
            // Only non-null parts are written; null never clears a stored value.
            store.putLong(LAST_REPORT_DATE_KEY, state.getLastReportDate().getTime());
        }
        Location location = state.getLocation();
        if (location != null) {
            // Only latitude and longitude are kept; altitude, accuracy and time are dropped.
            store.storeLatLon(new LatLonRecord(1, location.getLatitude(), location.getLongitude()));
        }
    }
}
