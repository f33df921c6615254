/*
 * Turns a latitude and longitude into one reverse-geocoded address model, or into a model that
 * carries only an error. fromLatLng takes a Geocoder from the factory and hands it to
 * lookupLocation, which asks for a single match and converts it with fromAddress. fromAddress
 * copies each Address field into a builder, and the builder's build step attaches the collected
 * address lines before buildValue creates the value. When no match is found the result is null
 * rather than an error model, so callers must handle both outcomes; Gson serialization goes
 * through a separate adapter.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.ReportModel;
import OKL.GeocoderFactory;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class GeocodeModels {

    public static abstract class Geocode extends ReportModel {

        public static abstract class GeocodedAddress extends ReportModel {

            /**
             * Only the first match is ever read, so asking the geocoder for more results would
             * cost work that is thrown away.
             */
            private static final int MAX_RESULTS = 1;


            public static GeocodedAddress fromLatLng(
                    GeocoderFactory supplier,
                    double latitude, double longitude) {
                // The factory's result is cast without a check and this cast sits outside any try,
                // so a wrong type surfaces as a ClassCastException to the caller.
                Geocoder geocoder = (Geocoder) supplier.get();
                return GeocodedAddress.lookupLocation(
                        geocoder,
                        latitude,
                        longitude
                );
            }


            public static GeocodedAddress.GeocodedAddressBuilder builder() {
                return new Address2.Builder();
            }

            public static GeocodedAddress fromError(Throwable throwable) {
                // Goes straight to buildValue instead of build, so only the error is set and the
                // address-line step in build is not run.
                return GeocodedAddress.builder()
                        .setError(ExceptionChainReport.fromError(throwable))
                        .buildValue();
            }

            public static GeocodedAddress fromAddress(Address address) {
                if (address == null) {
                    return null;
                }
                GeocodedAddress.GeocodedAddressBuilder builder = GeocodedAddress.builder();
                // Uses <= because getMaxAddressLineIndex is the index of the last line, not a
                // count; with no lines it is -1 and the loop body never runs.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); ++i) {
                    builder.addAddressLine(address.getAddressLine(i));
                }
                builder
                        .setAdminArea(address.getAdminArea())
                        .setCountryCode(address.getCountryCode())
                        .setCountryName(address.getCountryName())
                        .setFeatureName(address.getFeatureName())
                        .setLatitude(address.hasLatitude() ? address.getLatitude() : null)
                        .setLongitude(address.hasLongitude() ? address.getLongitude() : null)
                        .setLocale(address.getLocale() != null ? address.getLocale().toString() : null)
                        .setLocality(address.getLocality())
                        .setSubLocality(address.getSubLocality())
                        .setPhone(address.getPhone())
                        .setPostalCode(address.getPostalCode())
                        .setPremises(address.getPremises())
                        .setSubAdminArea(address.getSubAdminArea())
                        .setThoroughfare(address.getThoroughfare())
                        .setSubThoroughfare(address.getSubThoroughfare())
                        .setUrl(address.getUrl());
                // Calls build rather than buildValue so the address lines gathered above are
                // applied to the result.
                return builder.build();
            }


            public static TypeAdapter<GeocodedAddress> typeAdapter(Gson gson) {
                return new AutoValueLocationAddress.AddressTypeAdapter(gson);
            }

            static GeocodedAddress lookupLocation(Geocoder geocoder, double latitude, double longitude) {
                try {
                    List<Address> addresses = geocoder.getFromLocation(
                            latitude,
                            longitude,
                            MAX_RESULTS
                    );
                    // A null or empty result list means no match and returns null, which is
                    // distinct from the error model returned for exceptions.
                    if (addresses != null && !addresses.isEmpty()) {
                        return GeocodedAddress.fromAddress(addresses.get(0));
                    }
                    return null;
                } catch (IOException | IllegalArgumentException e) {
                    return GeocodedAddress.fromError(e);
                }
            }

            public abstract List<String> getAddressLines();

            public abstract String getAdminArea();

            public abstract String getCountryCode();

            public abstract String getCountryName();

            public abstract String getFeatureName();

            public abstract Double getLatitude();

            public abstract Double getLongitude();

            public abstract String getLocale();

            public abstract String getLocality();

            public abstract String getSubLocality();

            public abstract String getPhone();

            public abstract String getPostalCode();

            public abstract String getPremises();

            public abstract String getSubAdminArea();

            public abstract String getThoroughfare();

            public abstract String getSubThoroughfare();

            public abstract String getUrl();

            public abstract ExceptionChainReport getError();


            /**
             * Keeps the address lines in its own list so fromAddress can add them one at a time;
             * the concrete subclass supplies the setters and buildValue.
             */
            public static abstract class GeocodedAddressBuilder {
                private final List<String> addressLines = new ArrayList<>(2);

                /**
                 * Null lines are dropped, so the list never contains null entries and its size can
                 * be smaller than the Address's line count.
                 */
                public GeocodedAddressBuilder addAddressLine(String addressLine) {
                    if (addressLine != null) {
                        addressLines.add(addressLine);
                    }
                    return this;
                }

                abstract GeocodedAddressBuilder setAddressLines(List<String> addressLines);

                public abstract GeocodedAddressBuilder setAdminArea(String adminArea);

                public abstract GeocodedAddressBuilder setCountryCode(String countryCode);

                public abstract GeocodedAddressBuilder setCountryName(String countryName);

                public abstract GeocodedAddressBuilder setFeatureName(String featureName);

                public abstract GeocodedAddressBuilder setLatitude(Double latitude);

                public abstract GeocodedAddressBuilder setLongitude(Double longitude);

                public abstract GeocodedAddressBuilder setLocale(String locale);

                public abstract GeocodedAddressBuilder setLocality(String locality);

                public abstract GeocodedAddressBuilder setSubLocality(String subLocality);

                public abstract GeocodedAddressBuilder setPhone(String phone);

                public abstract GeocodedAddressBuilder setPostalCode(String postalCode);

                public abstract GeocodedAddressBuilder setPremises(String premises);

                public abstract GeocodedAddressBuilder setSubAdminArea(String subAdminArea);

                public abstract GeocodedAddressBuilder setThoroughfare(String thoroughfare);

                public abstract GeocodedAddressBuilder setSubThoroughfare(String subThoroughfare);

                public abstract GeocodedAddressBuilder setUrl(String url);

                public abstract GeocodedAddressBuilder setError(ExceptionChainReport error);

                public GeocodedAddress build() {
                    // An empty list is stored as null, so a model with no address lines reports
                    // null rather than an empty list.
                    setAddressLines(addressLines.isEmpty() ? null : addressLines);
                    return buildValue();
                }

                abstract GeocodedAddress buildValue();
            }
        }

    }


}
