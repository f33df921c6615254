/*
 * Holds the concrete display-info report value, whose constructor forwards a source class and two
 * nullable Integer codes to TelephonyDisplayInfoReportData, and a Gson TypeAdapter for
 * SimSlotRecord. write emits "class", "networkType" and "overrideNetworkType" in that order,
 * writing JSON null for missing values. read accepts those keys in any order, sends each to a
 * SimSlotBuilder setter, drops JSON nulls and unknown keys, and builds the record when the object
 * closes. The adapter keeps only the Gson instance and two lazily fetched delegate adapters
 * between calls.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class TelephonyDisplayInfoReportValue extends TelephonyDisplayInfoReportData {
    TelephonyDisplayInfoReportValue(
            String sourceClass,
            Integer networkType,
            Integer overrideNetworkType) {
        // Arguments pass through unchanged; storage and getters come from
        // TelephonyDisplayInfoReportData.
        super(sourceClass, networkType, overrideNetworkType);
    }

    /**
     * Converts SimSlotRecord to and from a three-key JSON object.
     */
    static final class SimSlotTypeAdapter extends TypeAdapter<SimSlotRecord> {
        private final Gson gson;
        /**
         * Fetched on first use and reused; volatile so other threads see the stored adapter, and a
         * race at worst repeats the getAdapter call.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;

        SimSlotTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, SimSlotRecord object) throws IOException {
            // A null record becomes JSON null, which read maps back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("class");
            SimSlotRecord object2 = object;
            // Every field is null-checked, so each key is always written and a missing value
            // appears as JSON null.
            if (object2.getSourceClass() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object2.getSourceClass());
            }
            jsonWriter.name("networkType");
            SimSlotRecord object3 = object;
            if (object3.getSlotCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> typeAdapter2 = this.integerAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, object3.getSlotCount());
            }
            jsonWriter.name("overrideNetworkType");
            SimSlotRecord object4 = object;
            if (object4.getSlotIndex() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> typeAdapter3 = this.integerAdapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, object4.getSlotIndex());
            }
            jsonWriter.endObject();
        }

        @Override
        public SimSlotRecord read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields a null record after nextNull consumes the
            // token.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // A new builder from the record's static factory for each read, so concurrent reads
            // share nothing.
            SimSlotRecord.SimSlotBuilder builder = SimSlotRecord.builder();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A key with a JSON null value is consumed without calling a setter, so it ends up
                // the same as an absent key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    SimSlotRecord.SimSlotBuilder simSlotBuilder;
                    switch (nextName) {
                        case "networkType":
                            simSlotBuilder = builder;
                            TypeAdapter<Integer> typeAdapter = this.integerAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter;
                            }
                            // Gson's Integer adapter accepts 13 or "13" as 13 and rejects 13.5
                            // with a JsonSyntaxException; a repeated key runs the setter again and
                            // the later value stays.
                            simSlotBuilder.setSlotIndex(typeAdapter.read(jsonReader));
                            break;
                        case "overrideNetworkType":
                            simSlotBuilder = builder;
                            TypeAdapter<Integer> typeAdapter2 = this.integerAdapter;
                            if (typeAdapter2 == null) {
                                typeAdapter2 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter2;
                            }
                            simSlotBuilder.setSlotCount(typeAdapter2.read(jsonReader));
                            break;
                        case "class":
                            TypeAdapter<String> typeAdapter3 = this.stringAdapter;
                            if (typeAdapter3 == null) {
                                typeAdapter3 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter3;
                            }
                            // SimSlotBuilder exposes setSourceClass directly, so the source class
                            // is set without a cast.
                            builder.setSourceClass(typeAdapter3.read(jsonReader));
                            break;
                        default:
                            // skipValue consumes an unknown key's whole value, including nested
                            // objects or arrays, so the loop stays aligned.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Builds from whatever setters ran; absent or null keys leave those fields at the
            // builder's initial values.
            return builder.build();
        }

        /**
         * A fixed label naming the display-info report; it includes no field values.
         */
        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("TypeAdapter(");
            stringBuilder.append("TelephonyDisplayInfoReport");
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }
}
