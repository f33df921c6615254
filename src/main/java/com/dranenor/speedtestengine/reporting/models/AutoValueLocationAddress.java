/*
 * Converts geocoded street addresses to and from JSON objects, field by field, for the reporting
 * models. AutoValueLocationAddress only forwards its constructor arguments to Address2. Its nested
 * AddressTypeAdapter writes a GeocodedAddress as one object with eighteen fixed keys. It reads
 * such an object back through the GeocodedAddress builder, accepting the keys in any order. The
 * adapter asks its Gson instance for the per-type adapters (String, Double, List<String>,
 * ExceptionChainReport) the first time each is needed and caches them in volatile fields, so later
 * calls reuse them.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Adds no state or behaviour: the constructor passes all eighteen address values, in the same
 * order, straight to Address2.
 */
final class AutoValueLocationAddress extends Address2 {
    AutoValueLocationAddress(String adminArea, String subAdminArea, String countryCode, String countryName, String featureName, Double latitude, Double longitude, String locale, String locality, String subLocality, String phone, String postalCode, String premises, String thoroughfare, String subThoroughfare, String url, List<String> addressLines, ExceptionChainReport error) {
        super(adminArea, subAdminArea, countryCode, countryName, featureName, latitude, longitude, locale, locality, subLocality, phone, postalCode, premises, thoroughfare, subThoroughfare, url, addressLines, error);
    }

    /**
     * Handles GeocodedAddress values, not this enclosing class; the mapping between JSON keys and
     * getters or setters is fixed in write and read. Each new address field has to be added in
     * both methods, or it will be written but not read back, or the other way round.
     */
    static final class AddressTypeAdapter extends TypeAdapter<GeocodeModels.Geocode.GeocodedAddress> {
        /**
         * The Gson instance that supplies the adapters for each field's type; it is also where any
         * custom adapters for those types would come from.
         */
        private final Gson gson;
        /**
         * One cached adapter shared by all fourteen String fields. It stays null until the first
         * non-null String field is written or read.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Shared by latitude and longitude, which are boxed Doubles so that a missing coordinate
         * can be null rather than 0.0.
         */
        private volatile TypeAdapter<Double> doubleAdapter;
        /**
         * Cached adapter for the addressLines list, obtained through a parameterized type token.
         */
        private volatile TypeAdapter<List<String>> stringListAdapter;
        /**
         * Adapter for the nested error report; the shape of its JSON is left to whatever adapter
         * Gson returns for ExceptionChainReport.
         */
        private volatile TypeAdapter<ExceptionChainReport> errorAdapter;

        AddressTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes the keys in a fixed order, from adminArea through error. Every key is named even
         * when its value is null, so whether null pairs appear in the output depends on the
         * writer's serializeNulls setting. Each non-null value goes to the cached adapter for its
         * type.
         */
        @Override
        public void write(JsonWriter jsonWriter, GeocodeModels.Geocode.GeocodedAddress object) throws IOException {
            // A null address becomes a bare JSON null instead of an empty object, which read turns
            // back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The name must be emitted before the value branch, because JsonWriter requires a name
            // inside an object before either nullValue or a delegated write.
            jsonWriter.name("adminArea");
            if (object.getAdminArea() == null) {
                jsonWriter.nullValue();
            } else {
                // The volatile field is copied into a local so that the null check and the write
                // use the same reference. If two threads race, each may fetch an adapter from Gson
                // and overwrite the field, but each still writes with a non-null adapter.
                TypeAdapter<String> typeAdapterStringTypeAdapter = this.stringAdapter;
                if (typeAdapterStringTypeAdapter == null) {
                    this.stringAdapter = typeAdapterStringTypeAdapter = gson.getAdapter(String.class);
                }
                typeAdapterStringTypeAdapter.write(jsonWriter, object.getAdminArea());
            }
            jsonWriter.name("subAdminArea");
            if (object.getSubAdminArea() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterStringTypeAdapter2 = this.stringAdapter;
                if (typeAdapterStringTypeAdapter2 == null) {
                    this.stringAdapter = typeAdapterStringTypeAdapter2 = gson.getAdapter(String.class);
                }
                typeAdapterStringTypeAdapter2.write(jsonWriter, object.getSubAdminArea());
            }
            jsonWriter.name("countryCode");
            if (object.getCountryCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterStringTypeAdapter3 = this.stringAdapter;
                if (typeAdapterStringTypeAdapter3 == null) {
                    this.stringAdapter = typeAdapterStringTypeAdapter3 = gson.getAdapter(String.class);
                }
                typeAdapterStringTypeAdapter3.write(jsonWriter, object.getCountryCode());
            }
            jsonWriter.name("countryName");
            if (object.getCountryName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterStringTypeAdapter4 = this.stringAdapter;
                if (typeAdapterStringTypeAdapter4 == null) {
                    this.stringAdapter = typeAdapterStringTypeAdapter4 = gson.getAdapter(String.class);
                }
                typeAdapterStringTypeAdapter4.write(jsonWriter, object.getCountryName());
            }
            jsonWriter.name("featureName");
            if (object.getFeatureName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterStringTypeAdapter5 = this.stringAdapter;
                if (typeAdapterStringTypeAdapter5 == null) {
                    this.stringAdapter = typeAdapterStringTypeAdapter5 = gson.getAdapter(String.class);
                }
                typeAdapterStringTypeAdapter5.write(jsonWriter, object.getFeatureName());
            }
            // Coordinates are checked for null before delegation, so an absent latitude is written
            // as null and never as a default number.
            jsonWriter.name("latitude");
            if (object.getLatitude() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Double> typeAdapterDoubleTypeAdapter = this.doubleAdapter;
                if (typeAdapterDoubleTypeAdapter == null) {
                    this.doubleAdapter = typeAdapterDoubleTypeAdapter = gson.getAdapter(Double.class);
                }
                typeAdapterDoubleTypeAdapter.write(jsonWriter, object.getLatitude());
            }
            jsonWriter.name("longitude");
            if (object.getLongitude() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Double> typeAdapterDoubleTypeAdapter2 = this.doubleAdapter;
                if (typeAdapterDoubleTypeAdapter2 == null) {
                    this.doubleAdapter = typeAdapterDoubleTypeAdapter2 = gson.getAdapter(Double.class);
                }
                typeAdapterDoubleTypeAdapter2.write(jsonWriter, object.getLongitude());
            }
            jsonWriter.name("locale");
            if (object.getLocale() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterStringTypeAdapter6 = this.stringAdapter;
                if (typeAdapterStringTypeAdapter6 == null) {
                    this.stringAdapter = typeAdapterStringTypeAdapter6 = gson.getAdapter(String.class);
                }
                typeAdapterStringTypeAdapter6.write(jsonWriter, object.getLocale());
            }
            jsonWriter.name("locality");
            if (object.getLocality() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterStringTypeAdapter7 = this.stringAdapter;
                if (typeAdapterStringTypeAdapter7 == null) {
                    this.stringAdapter = typeAdapterStringTypeAdapter7 = gson.getAdapter(String.class);
                }
                typeAdapterStringTypeAdapter7.write(jsonWriter, object.getLocality());
            }
            jsonWriter.name("subLocality");
            if (object.getSubLocality() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterStringTypeAdapter8 = this.stringAdapter;
                if (typeAdapterStringTypeAdapter8 == null) {
                    this.stringAdapter = typeAdapterStringTypeAdapter8 = gson.getAdapter(String.class);
                }
                typeAdapterStringTypeAdapter8.write(jsonWriter, object.getSubLocality());
            }
            jsonWriter.name("phone");
            if (object.getPhone() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterStringTypeAdapter9 = this.stringAdapter;
                if (typeAdapterStringTypeAdapter9 == null) {
                    this.stringAdapter = typeAdapterStringTypeAdapter9 = gson.getAdapter(String.class);
                }
                typeAdapterStringTypeAdapter9.write(jsonWriter, object.getPhone());
            }
            jsonWriter.name("postalCode");
            if (object.getPostalCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterStringTypeAdapter10 = this.stringAdapter;
                if (typeAdapterStringTypeAdapter10 == null) {
                    this.stringAdapter = typeAdapterStringTypeAdapter10 = gson.getAdapter(String.class);
                }
                typeAdapterStringTypeAdapter10.write(jsonWriter, object.getPostalCode());
            }
            jsonWriter.name("premises");
            if (object.getPremises() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterStringTypeAdapter11 = this.stringAdapter;
                if (typeAdapterStringTypeAdapter11 == null) {
                    this.stringAdapter = typeAdapterStringTypeAdapter11 = gson.getAdapter(String.class);
                }
                typeAdapterStringTypeAdapter11.write(jsonWriter, object.getPremises());
            }
            jsonWriter.name("thoroughfare");
            if (object.getThoroughfare() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterStringTypeAdapter12 = this.stringAdapter;
                if (typeAdapterStringTypeAdapter12 == null) {
                    this.stringAdapter = typeAdapterStringTypeAdapter12 = gson.getAdapter(String.class);
                }
                typeAdapterStringTypeAdapter12.write(jsonWriter, object.getThoroughfare());
            }
            jsonWriter.name("subThoroughfare");
            if (object.getSubThoroughfare() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterStringTypeAdapter13 = this.stringAdapter;
                if (typeAdapterStringTypeAdapter13 == null) {
                    this.stringAdapter = typeAdapterStringTypeAdapter13 = gson.getAdapter(String.class);
                }
                typeAdapterStringTypeAdapter13.write(jsonWriter, object.getSubThoroughfare());
            }
            jsonWriter.name("url");
            if (object.getUrl() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterStringTypeAdapter14 = this.stringAdapter;
                if (typeAdapterStringTypeAdapter14 == null) {
                    this.stringAdapter = typeAdapterStringTypeAdapter14 = gson.getAdapter(String.class);
                }
                typeAdapterStringTypeAdapter14.write(jsonWriter, object.getUrl());
            }
            jsonWriter.name("addressLines");
            if (object.getAddressLines() == null) {
                jsonWriter.nullValue();
            } else {
                // A class literal cannot express List<String>, so the adapter is requested with
                // TypeToken.getParameterized(List.class, String.class) and then cast. The cast is
                // unchecked because getAdapter returns a wildcard type.
                TypeAdapter<List<String>> typeAdapterList1 = this.stringListAdapter;
                if (typeAdapterList1 == null) {
                    this.stringListAdapter = typeAdapterList1 = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                }
                typeAdapterList1.write(jsonWriter, object.getAddressLines());
            }
            jsonWriter.name("error");
            if (object.getError() == null) {
                jsonWriter.nullValue();
            } else {
                // The error report is written as a nested value through its own adapter, inside
                // this address object.
                TypeAdapter<ExceptionChainReport> typeAdapterExceptionChainReportTypeAdapter = this.errorAdapter;
                if (typeAdapterExceptionChainReportTypeAdapter == null) {
                    this.errorAdapter = typeAdapterExceptionChainReportTypeAdapter = gson.getAdapter(ExceptionChainReport.class);
                }
                typeAdapterExceptionChainReportTypeAdapter.write(jsonWriter, object.getError());
            }
            // Closes the object opened above; every path through the eighteen branches reaches
            // this line unless a delegate throws.
            jsonWriter.endObject();
        }

        /**
         * Gives a fixed label for diagnostics. It does not depend on the contents of any address.
         */
        @Override
        public String toString() {
            return Strings.concat("TypeAdapter(", "Status.Location.Address", ")");
        }

        /**
         * Reads one JSON value into a GeocodedAddress. For example, {"latitude": 1.5, "extra":
         * {"a": 1}, "url": null} calls only setLatitude(1.5): "extra" is skipped as a whole, and
         * the null url is consumed without calling setUrl.
         */
        @Override
        public GeocodeModels.Geocode.GeocodedAddress read(JsonReader jsonReader) throws IOException {
            // A JSON null at the top level yields null and consumes the token, so the reader is
            // positioned after it as the caller expects.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws if the value is neither null nor an object, for example an array
            // or a string.
            jsonReader.beginObject();
            // A fresh builder for each call; fields that are never set keep whatever defaults the
            // builder has.
            GeocodeModels.Geocode.GeocodedAddress.GeocodedAddressBuilder builder = GeocodeModels.Geocode.GeocodedAddress.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A null value is consumed and the setter is skipped, so an explicit null and an
                // absent key leave the builder in the same state.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // The match is exact and case-sensitive, so "AdminArea" falls through to default
                // and is ignored. A key that appears twice calls its setter twice, and the later
                // value is passed last.
                switch (_name) {
                    case "adminArea": {
                        TypeAdapter<String> typeAdapterStringTypeAdapter2 = this.stringAdapter;
                        if (typeAdapterStringTypeAdapter2 == null) {
                            this.stringAdapter = typeAdapterStringTypeAdapter2 = gson.getAdapter(String.class);
                        }
                        builder.setAdminArea(typeAdapterStringTypeAdapter2.read(jsonReader));
                        break;
                    }
                    case "subAdminArea": {
                        TypeAdapter<String> typeAdapterStringTypeAdapter3 = this.stringAdapter;
                        if (typeAdapterStringTypeAdapter3 == null) {
                            this.stringAdapter = typeAdapterStringTypeAdapter3 = gson.getAdapter(String.class);
                        }
                        builder.setSubAdminArea(typeAdapterStringTypeAdapter3.read(jsonReader));
                        break;
                    }
                    case "countryCode": {
                        TypeAdapter<String> typeAdapterStringTypeAdapter4 = this.stringAdapter;
                        if (typeAdapterStringTypeAdapter4 == null) {
                            this.stringAdapter = typeAdapterStringTypeAdapter4 = gson.getAdapter(String.class);
                        }
                        builder.setCountryCode(typeAdapterStringTypeAdapter4.read(jsonReader));
                        break;
                    }
                    case "countryName": {
                        TypeAdapter<String> typeAdapterStringTypeAdapter5 = this.stringAdapter;
                        if (typeAdapterStringTypeAdapter5 == null) {
                            this.stringAdapter = typeAdapterStringTypeAdapter5 = gson.getAdapter(String.class);
                        }
                        builder.setCountryName(typeAdapterStringTypeAdapter5.read(jsonReader));
                        break;
                    }
                    case "featureName": {
                        TypeAdapter<String> typeAdapterStringTypeAdapter6 = this.stringAdapter;
                        if (typeAdapterStringTypeAdapter6 == null) {
                            this.stringAdapter = typeAdapterStringTypeAdapter6 = gson.getAdapter(String.class);
                        }
                        builder.setFeatureName(typeAdapterStringTypeAdapter6.read(jsonReader));
                        break;
                    }
                    // Uses the same cached Double adapter as longitude and as write, so the
                    // numbers are parsed under the same rules in both directions.
                    case "latitude": {
                        TypeAdapter<Double> typeAdapterDoubleTypeAdapter2 = this.doubleAdapter;
                        if (typeAdapterDoubleTypeAdapter2 == null) {
                            this.doubleAdapter = typeAdapterDoubleTypeAdapter2 = gson.getAdapter(Double.class);
                        }
                        builder.setLatitude(typeAdapterDoubleTypeAdapter2.read(jsonReader));
                        break;
                    }
                    case "longitude": {
                        TypeAdapter<Double> typeAdapterDoubleTypeAdapter3 = this.doubleAdapter;
                        if (typeAdapterDoubleTypeAdapter3 == null) {
                            this.doubleAdapter = typeAdapterDoubleTypeAdapter3 = gson.getAdapter(Double.class);
                        }
                        builder.setLongitude(typeAdapterDoubleTypeAdapter3.read(jsonReader));
                        break;
                    }
                    case "locale": {
                        TypeAdapter<String> typeAdapterStringTypeAdapter7 = this.stringAdapter;
                        if (typeAdapterStringTypeAdapter7 == null) {
                            this.stringAdapter = typeAdapterStringTypeAdapter7 = gson.getAdapter(String.class);
                        }
                        builder.setLocale(typeAdapterStringTypeAdapter7.read(jsonReader));
                        break;
                    }
                    case "locality": {
                        TypeAdapter<String> typeAdapterStringTypeAdapter8 = this.stringAdapter;
                        if (typeAdapterStringTypeAdapter8 == null) {
                            this.stringAdapter = typeAdapterStringTypeAdapter8 = gson.getAdapter(String.class);
                        }
                        builder.setLocality(typeAdapterStringTypeAdapter8.read(jsonReader));
                        break;
                    }
                    case "subLocality": {
                        TypeAdapter<String> typeAdapterStringTypeAdapter9 = this.stringAdapter;
                        if (typeAdapterStringTypeAdapter9 == null) {
                            this.stringAdapter = typeAdapterStringTypeAdapter9 = gson.getAdapter(String.class);
                        }
                        builder.setSubLocality(typeAdapterStringTypeAdapter9.read(jsonReader));
                        break;
                    }
                    case "phone": {
                        TypeAdapter<String> typeAdapterStringTypeAdapter10 = this.stringAdapter;
                        if (typeAdapterStringTypeAdapter10 == null) {
                            this.stringAdapter = typeAdapterStringTypeAdapter10 = gson.getAdapter(String.class);
                        }
                        builder.setPhone(typeAdapterStringTypeAdapter10.read(jsonReader));
                        break;
                    }
                    case "postalCode": {
                        TypeAdapter<String> typeAdapterStringTypeAdapter11 = this.stringAdapter;
                        if (typeAdapterStringTypeAdapter11 == null) {
                            this.stringAdapter = typeAdapterStringTypeAdapter11 = gson.getAdapter(String.class);
                        }
                        builder.setPostalCode(typeAdapterStringTypeAdapter11.read(jsonReader));
                        break;
                    }
                    case "premises": {
                        TypeAdapter<String> typeAdapterStringTypeAdapter12 = this.stringAdapter;
                        if (typeAdapterStringTypeAdapter12 == null) {
                            this.stringAdapter = typeAdapterStringTypeAdapter12 = gson.getAdapter(String.class);
                        }
                        builder.setPremises(typeAdapterStringTypeAdapter12.read(jsonReader));
                        break;
                    }
                    case "thoroughfare": {
                        TypeAdapter<String> typeAdapterStringTypeAdapter13 = this.stringAdapter;
                        if (typeAdapterStringTypeAdapter13 == null) {
                            this.stringAdapter = typeAdapterStringTypeAdapter13 = gson.getAdapter(String.class);
                        }
                        builder.setThoroughfare(typeAdapterStringTypeAdapter13.read(jsonReader));
                        break;
                    }
                    case "subThoroughfare": {
                        TypeAdapter<String> typeAdapterStringTypeAdapter14 = this.stringAdapter;
                        if (typeAdapterStringTypeAdapter14 == null) {
                            this.stringAdapter = typeAdapterStringTypeAdapter14 = gson.getAdapter(String.class);
                        }
                        builder.setSubThoroughfare(typeAdapterStringTypeAdapter14.read(jsonReader));
                        break;
                    }
                    case "url": {
                        TypeAdapter<String> typeAdapterStringTypeAdapter15 = this.stringAdapter;
                        if (typeAdapterStringTypeAdapter15 == null) {
                            this.stringAdapter = typeAdapterStringTypeAdapter15 = gson.getAdapter(String.class);
                        }
                        builder.setUrl(typeAdapterStringTypeAdapter15.read(jsonReader));
                        break;
                    }
                    case "addressLines": {
                        // Reuses the list adapter cached by write, or fetches it here if read runs
                        // first on this instance.
                        TypeAdapter<List<String>> typeAdapterList2 = this.stringListAdapter;
                        if (typeAdapterList2 == null) {
                            this.stringListAdapter = typeAdapterList2 = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                        }
                        builder.setAddressLines(typeAdapterList2.read(jsonReader));
                        break;
                    }
                    case "error": {
                        // The nested error object is parsed entirely by the delegate, which leaves
                        // the reader positioned at the next key of this address.
                        TypeAdapter<ExceptionChainReport> typeAdapterExceptionChainReportTypeAdapter2 = this.errorAdapter;
                        if (typeAdapterExceptionChainReportTypeAdapter2 == null) {
                            this.errorAdapter = typeAdapterExceptionChainReportTypeAdapter2 = gson.getAdapter(ExceptionChainReport.class);
                        }
                        builder.setError(typeAdapterExceptionChainReportTypeAdapter2.read(jsonReader));
                        break;
                    }
                    default:
                        // Unknown keys have their whole value skipped, including nested objects or
                        // arrays, so new fields from a newer writer do not break reading.
                        jsonReader.skipValue();
                }
            }
            // Consumes the closing brace; it throws if the loop has not reached the end of the
            // object.
            jsonReader.endObject();
            // buildValue is applied only after all keys have been consumed, so the builder sees
            // every value present in the object.
            return builder.buildValue();
        }
    }
}
