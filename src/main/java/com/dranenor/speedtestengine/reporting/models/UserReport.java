/*
 * User report plus a Gson TypeAdapter that maps userType to "type", advertisingId to "gaid" and
 * limitAdTracking to "gaidOptOut". write emits all three keys and uses an explicit JSON null for
 * any null value. read accepts the keys in any order, skips unknown ones, treats null values as
 * absent, and builds a UserReport from what it found. Every field is a reference type, so a
 * missing key reads back as null rather than as a default. Gson's String and Boolean adapters are
 * looked up on first need and cached in volatile fields.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class UserReport extends AbstractUserReport {

    UserReport(String userType, String advertisingId, Boolean limitAdTracking) {
        super(userType, advertisingId, limitAdTracking);
    }

    /**
     * Typed on UserInfo, so write takes any UserInfo and read returns a UserReport as a UserInfo.
     */
    static final class UserReportAdapter extends TypeAdapter<com.dranenor.speedtestengine.reporting.models.UserInfo> {
        private final Gson gson;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        UserReportAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, UserInfo value) throws IOException {
            // A null report is written as a single JSON null instead of an object.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("type");
            if (value.getUserType() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.getUserType());
            }
            out.name("gaid");
            if (value.getAdvertisingId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.getAdvertisingId());
            }
            out.name("gaidOptOut");
            // A null Boolean is written as JSON null, so true, false and unknown all survive a
            // round trip.
            if (value.getLimitAdTracking() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(out, value.getLimitAdTracking());
            }
            out.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "UserReport" + ")";
        }

        @Override
        public UserInfo read(JsonReader in) throws IOException {
            // A top-level JSON null reads back as a null report.
            if(in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String advertisingId = null;
            String userType = null;
            Boolean limitAdTracking = null;
            while(in.hasNext()) {
                String k = in.nextName();
                if  (in.peek() != JsonToken.NULL) {
                    // c keeps the sentinel 65535 unless a key's hash matches and equals confirms
                    // it; the sentinel leads to the final else branch, which skips the value.
                    char c = 65535;
                    switch(k.hashCode()) {
                        case 3575610:
                            if (k.equals("type")) {
                                c = 0;
                            }
                            break;
                        case 3165045:
                            if (k.equals("gaid")) {
                                c = 1;
                            }
                            break;
                        case 1240740720:
                            if (k.equals("gaidOptOut")) {
                                c = 2;
                            }
                            break;
                    }
                    // Each key fills its own local: "type" goes to userType and "gaid" to
                    // advertisingId.
                    if (c == 0) {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        userType = stringAdapter.read(in);

                    } else if (c == 1) {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        advertisingId = stringAdapter.read(in);

                    }else if (c == 2) {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        limitAdTracking = booleanAdapter.read(in);

                    }else{
                        in.skipValue();

                    }
                } else {
                    // For "gaidOptOut" a null value leaves limitAdTracking null, not false.
                    in.nextNull();
                }
            }
            // Consumes the closing brace; this must run after the loop drains every name, or the
            // reader is left mid-object.
            in.endObject();
            // Constructor order is userType, advertisingId, limitAdTracking, so "type" comes
            // before "gaid".
            return new UserReport(userType, advertisingId, limitAdTracking);
        }
    }
}
