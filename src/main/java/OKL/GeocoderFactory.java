package OKL;

import android.location.Geocoder;

/**
 * Hands out the Geocoder for a reverse-geocoding lookup: LocationReportSaver makes one for its
 * context (Locale.US) and GeocodeModels.GeocodedAddress.fromLatLng asks it for the Geocoder.
 */
@FunctionalInterface
public interface GeocoderFactory {
    Geocoder get();
}
