/*
 * Holds the eighteen parts of a geocoded address as immutable fields that the constructor sets
 * once: administrative areas, country, locality, street parts, coordinates, free-form address
 * lines and an optional error report. The nested Builder collects the same values one setter at a
 * time. Its buildValue passes them on to AutoValueLocationAddress in this constructor's parameter
 * order. The getters hand back the stored values, and equals, hashCode and toString each walk the
 * fields in one fixed order. Equality is checked against any GeocodedAddress through its getters,
 * not only against this class.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

import java.util.List;

/**
 * Abstract, so every instance comes from a subclass. No field is checked for null here, and no
 * default is filled in, so any of the eighteen values may be null.
 */
abstract class Address2 extends GeocodeModels.Geocode.GeocodedAddress {
    private final String adminArea;
    private final String subAdminArea;
    private final String countryCode;
    private final String countryName;
    private final String featureName;
    /**
     * Boxed so that a missing coordinate can be null rather than 0.0, which equals would treat as
     * a real position.
     */
    private final Double latitude;
    private final Double longitude;
    private final String locale;
    private final String locality;
    private final String subLocality;
    private final String phone;
    private final String postalCode;
    private final String premises;
    private final String thoroughfare;
    private final String subThoroughfare;
    private final String url;
    /**
     * Stored as the reference passed in, not copied. Later changes to that list show up through
     * getAddressLines and also change the results of equals and hashCode.
     */
    private final List<String> addressLines;
    private final ExceptionChainReport error;

    /**
     * Builder.buildValue passes its values in this same order. Most parameters are Strings, so
     * swapping two of them still compiles but stores values under the wrong names.
     */
    Address2(String adminArea, String subAdminArea, String countryCode, String countryName, String featureName,
            Double latitude, Double longitude, String locale, String locality, String subLocality, String phone,
            String postalCode, String premises, String thoroughfare, String subThoroughfare, String url,
            List<String> addressLines, ExceptionChainReport error) {
        this.adminArea = adminArea;
        this.subAdminArea = subAdminArea;
        this.countryCode = countryCode;
        this.countryName = countryName;
        this.featureName = featureName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.locale = locale;
        this.locality = locality;
        this.subLocality = subLocality;
        this.phone = phone;
        this.postalCode = postalCode;
        this.premises = premises;
        this.thoroughfare = thoroughfare;
        this.subThoroughfare = subThoroughfare;
        this.url = url;
        this.addressLines = addressLines;
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any GeocodedAddress and reads the other side through its getters, so a different
        // implementation holding the same values compares equal. Anything else, including null,
        // falls through to false.
        if (o instanceof GeocodeModels.Geocode.GeocodedAddress) {
            GeocodeModels.Geocode.GeocodedAddress that = (GeocodeModels.Geocode.GeocodedAddress) o;
            // Each field is compared null-safely: two nulls match, a null against a value does
            // not, and otherwise the field's own equals decides. For latitude and longitude this
            // is Double.equals, which compares bit patterns, so 0.0 and -0.0 differ while two NaN
            // values match. The chain stops at the first mismatch.
            return (adminArea == null ? that.getAdminArea() == null : adminArea.equals(that.getAdminArea()))
                    && (subAdminArea == null ? that.getSubAdminArea() == null
                            : subAdminArea.equals(that.getSubAdminArea()))
                    && (countryCode == null ? that.getCountryCode() == null
                            : countryCode.equals(that.getCountryCode()))
                    && (countryName == null ? that.getCountryName() == null
                            : countryName.equals(that.getCountryName()))
                    && (featureName == null ? that.getFeatureName() == null
                            : featureName.equals(that.getFeatureName()))
                    && (latitude == null ? that.getLatitude() == null : latitude.equals(that.getLatitude()))
                    && (longitude == null ? that.getLongitude() == null : longitude.equals(that.getLongitude()))
                    && (locale == null ? that.getLocale() == null : locale.equals(that.getLocale()))
                    && (locality == null ? that.getLocality() == null : locality.equals(that.getLocality()))
                    && (subLocality == null ? that.getSubLocality() == null
                            : subLocality.equals(that.getSubLocality()))
                    && (phone == null ? that.getPhone() == null : phone.equals(that.getPhone()))
                    && (postalCode == null ? that.getPostalCode() == null
                            : postalCode.equals(that.getPostalCode()))
                    && (premises == null ? that.getPremises() == null : premises.equals(that.getPremises()))
                    && (thoroughfare == null ? that.getThoroughfare() == null
                            : thoroughfare.equals(that.getThoroughfare()))
                    && (subThoroughfare == null ? that.getSubThoroughfare() == null
                            : subThoroughfare.equals(that.getSubThoroughfare()))
                    && (url == null ? that.getUrl() == null : url.equals(that.getUrl()))
                    && (addressLines == null ? that.getAddressLines() == null
                            : addressLines.equals(that.getAddressLines()))
                    && (error == null ? that.getError() == null : error.equals(that.getError()));
        }
        return false;
    }

    @Override
    public List<String> getAddressLines() {
        return addressLines;
    }

    @Override
    public String getAdminArea() {
        return adminArea;
    }

    /**
     * Must agree with equals, so it folds in the same eighteen fields, with a null contributing 0.
     * Each step multiplies by 1000003 and then XORs in the next field's hash, and int overflow
     * wraps silently. For example, h starts at 1 and becomes 1000003 after the first multiply. It
     * stays 1000003 after the XOR if adminArea is null. Field order matters, so two addresses with
     * values swapped between fields usually hash differently.
     */
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (adminArea == null) ? 0 : adminArea.hashCode();
        h *= 1000003;
        h ^= (subAdminArea == null) ? 0 : subAdminArea.hashCode();
        h *= 1000003;
        h ^= (countryCode == null) ? 0 : countryCode.hashCode();
        h *= 1000003;
        h ^= (countryName == null) ? 0 : countryName.hashCode();
        h *= 1000003;
        h ^= (featureName == null) ? 0 : featureName.hashCode();
        h *= 1000003;
        h ^= (latitude == null) ? 0 : latitude.hashCode();
        h *= 1000003;
        h ^= (longitude == null) ? 0 : longitude.hashCode();
        h *= 1000003;
        h ^= (locale == null) ? 0 : locale.hashCode();
        h *= 1000003;
        h ^= (locality == null) ? 0 : locality.hashCode();
        h *= 1000003;
        h ^= (subLocality == null) ? 0 : subLocality.hashCode();
        h *= 1000003;
        h ^= (phone == null) ? 0 : phone.hashCode();
        h *= 1000003;
        h ^= (postalCode == null) ? 0 : postalCode.hashCode();
        h *= 1000003;
        h ^= (premises == null) ? 0 : premises.hashCode();
        h *= 1000003;
        h ^= (thoroughfare == null) ? 0 : thoroughfare.hashCode();
        h *= 1000003;
        h ^= (subThoroughfare == null) ? 0 : subThoroughfare.hashCode();
        h *= 1000003;
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= (addressLines == null) ? 0 : addressLines.hashCode();
        h *= 1000003;
        h ^= (error == null) ? 0 : error.hashCode();
        return h;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public String getCountryName() {
        return countryName;
    }

    @Override
    public ExceptionChainReport getError() {
        return error;
    }

    @Override
    public String getFeatureName() {
        return featureName;
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    @Override
    public String getLocale() {
        return locale;
    }

    @Override
    public String getLocality() {
        return locality;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    @Override
    public String getPhone() {
        return phone;
    }

    @Override
    public String getPostalCode() {
        return postalCode;
    }

    @Override
    public String getPremises() {
        return premises;
    }

    /**
     * The label is "Address" whatever the runtime subclass is. Fields appear in the same order
     * that equals and hashCode use.
     */
    @Override
    public String toString() {
        return StringBuilders.create("Address{adminArea=").append(adminArea).append(", subAdminArea=")
                .append(subAdminArea).append(", countryCode=").append(countryCode).append(", countryName=")
                .append(countryName).append(", featureName=").append(featureName).append(", latitude=")
                .append(latitude).append(", longitude=").append(longitude).append(", locale=").append(locale)
                .append(", locality=").append(locality).append(", subLocality=").append(subLocality)
                .append(", phone=").append(phone).append(", postalCode=").append(postalCode)
                .append(", premises=").append(premises).append(", thoroughfare=").append(thoroughfare)
                .append(", subThoroughfare=").append(subThoroughfare).append(", url=").append(url)
                .append(", addressLines=").append(addressLines).append(", error=").append(error).append("}")
                .toString();
    }

    @Override
    public String getSubAdminArea() {
        return subAdminArea;
    }

    @Override
    public String getSubLocality() {
        return subLocality;
    }

    @Override
    public String getSubThoroughfare() {
        return subThoroughfare;
    }

    @Override
    public String getThoroughfare() {
        return thoroughfare;
    }

    @Override
    public String getUrl() {
        return url;
    }

    /**
     * Mutable collector whose values all start as null. No setter rejects null and buildValue has
     * no required-field check, so building without calling any setter yields an address with every
     * field null.
     */
    static class Builder extends GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder {
        private String adminArea;
        private String subAdminArea;
        private String countryCode;
        private String countryName;
        private Double latitude;
        private Double longitude;
        private String featureName;
        private String phone;
        private String premises;
        private String subThoroughfare;
        private String url;
        private String locality;
        private String locale;
        private List<String> addressLines;
        private String postalCode;
        private String subLocality;
        private String thoroughfare;
        private ExceptionChainReport error;

        /**
         * Each setter overwrites the previous value and returns this builder, so calls can be
         * chained and a later call for the same field wins.
         */
        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setError(ExceptionChainReport error) {
            this.error = error;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setLatitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setLongitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setPhone(String phone) {
            this.phone = phone;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setSubLocality(String subLocality) {
            this.subLocality = subLocality;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setThoroughfare(String thoroughfare) {
            this.thoroughfare = thoroughfare;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setPremises(String premises) {
            this.premises = premises;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setAdminArea(String adminArea) {
            this.adminArea = adminArea;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setSubAdminArea(String subAdminArea) {
            this.subAdminArea = subAdminArea;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setFeatureName(String featureName) {
            this.featureName = featureName;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setLocale(String locale) {
            this.locale = locale;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setCountryName(String countryName) {
            this.countryName = countryName;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setLocality(String locality) {
            this.locality = locality;
            return this;
        }

        /**
         * Unlike the other setters, this one is package-private, so only code in this package can
         * set address lines. The list is kept by reference.
         */
        @Override
        GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setAddressLines(List<String> addressLines) {
            this.addressLines = addressLines;
            return this;
        }

        @Override
        public GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder setSubThoroughfare(String subThoroughfare) {
            this.subThoroughfare = subThoroughfare;
            return this;
        }

        /**
         * Each call makes a new instance from the current values. Because addressLines is passed
         * by reference, instances built from the same builder share that list.
         */
        @Override
        GeocodeModels.Geocode.GeocodedAddress buildValue() {
            return new AutoValueLocationAddress(adminArea, subAdminArea, countryCode, countryName,
                    featureName, latitude, longitude, locale, locality, subLocality, phone,
                    postalCode, premises, thoroughfare, subThoroughfare, url, addressLines, error);
        }
    }
}
