/*
 * Concrete usage-stats report plus a Gson TypeAdapter that writes it as an object with "class" and
 * "appStandbyBucket" keys and reads such an object back. Gson's String and Integer adapters are
 * fetched on first need and cached in volatile fields, and each use copies the field to a local
 * before calling it. Reading accepts the keys in any order and skips unknown ones. A missing or
 * null key leaves the class name null and the bucket at 0.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class UsageStatsReport2 extends UsageStatsManagerReport {

    UsageStatsReport2(String managerClassName, int appStandbyBucket) {
        super(managerClassName, appStandbyBucket);
    }

    static final class UsageStatsReportAdapter extends TypeAdapter<UsageStatsReport> {
        private final Gson gson;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        UsageStatsReportAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, UsageStatsReport value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("class");
            // A null source class is written as an explicit JSON null, so the "class" key is
            // present in every written object.
            if (value.getSourceClass() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.getSourceClass());
            }
            out.name("appStandbyBucket");
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            // appStandbyBucket is written on every call; it has no null branch.
            integerAdapter.write(out, value.getAppStandbyBucket());
            out.endObject();
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "UsageStatsManagerReport" + ")";
        }

        @Override
        public UsageStatsReport read(JsonReader in) throws IOException {
            // A top-level JSON null reads back as a null report, not as an empty object.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Defaults that survive any absent or null key; for example, {"class":"X"} reads back
            // as class "X" with bucket 0.
            int appStandbyBucket = 0;
            String managerClassName = null;
            while (in.hasNext()) {
                String k = in.nextName();
                if (in.peek() != JsonToken.NULL) {
                    int i = -1;
                    // Each case label is compared with k.hashCode(), and the match is then
                    // confirmed with equals because unrelated keys can share a hash; i stays -1
                    // for any other key.
                    switch(k.hashCode()) {
                        case 94742904:
                            if (k.equals("class")) {
                                i = 0;
                            }
                            break;
                        case -209983914:
                            if (k.equals("appStandbyBucket")) {
                                i = 1;
                            }
                            break;
                    }
                    switch(i) {
                        case 0:
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            managerClassName = stringAdapter.read(in);
                            break;
                        case 1:
                            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                            if (integerAdapter == null) {
                                integerAdapter = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter;
                            }
                            // The Integer read here is unboxed into the int local.
                            appStandbyBucket = integerAdapter.read(in);
                            break;
                        // The value of an unknown key is skipped so that the reader lands on the
                        // next name.
                        default:
                            in.skipValue();
                    }
                } else {
                    // A null value is consumed and ignored, leaving that field at its default.
                    in.nextNull();
                }
            }
            in.endObject();
            return new UsageStatsReport2(managerClassName, appStandbyBucket);
        }
    }
}
