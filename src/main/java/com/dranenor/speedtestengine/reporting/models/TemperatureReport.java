/*
 * Gson type adapter for a temperature sample, writing it as a JSON object with keys c and accuracy
 * and reading that shape back into a TemperatureReport. Reading accepts keys in any order and
 * ignores unknown keys and JSON nulls. The Float and Integer delegates are fetched from the
 * supplied Gson when first needed and cached in volatile fields shared by write and read.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete sample produced by read; it hands the c value and the accuracy to the parent model.
 */
final class TemperatureReport extends TemperatureModel
{
    TemperatureReport(float initC, int initAccuracy)
    {
        super(initC, initAccuracy);
    }

    static final class TemperatureReportTypeAdapter extends TypeAdapter<SensorSamples.TemperatureSample>
    {

        /**
         * These start null. A thread that finds null fetches the adapter and stores it, and
         * concurrent first calls each fetch, with the last store kept.
         */
        private volatile TypeAdapter<Float> floatAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private final Gson gson;

        TemperatureReportTypeAdapter(Gson inGson)
        {
            gson = inGson;
        }

        public String toString()
        {
            return Strings.concat("TypeAdapter(", "Sensors.Temperature", ")");
        }

        public void write(JsonWriter jsonwriter, SensorSamples.TemperatureSample temperatureSample)
                throws IOException
        {
            // A null sample becomes a JSON null, which read maps back to null.
            if (temperatureSample == null) {
                jsonwriter.nullValue();
                return;
            }
            jsonwriter.beginObject();
            // The value is written under the single-letter key c, and read looks for exactly that
            // key. Renaming only one side would leave the reading at its default on input.
            jsonwriter.name("c");
            TypeAdapter<Float> typeadapter = floatAdapter;
            if (typeadapter == null) {
                typeadapter = gson.getAdapter(Float.class);
                floatAdapter = typeadapter;
            }
            typeadapter.write(jsonwriter, temperatureSample.value());
            jsonwriter.name("accuracy");
            TypeAdapter<Integer> typeadapter1 = integerAdapter;
            if (typeadapter1 == null) {
                typeadapter1 = gson.getAdapter(Integer.class);
                integerAdapter = typeadapter1;
            }
            typeadapter1.write(jsonwriter, temperatureSample.accuracy());
            jsonwriter.endObject();
        }

        public SensorSamples.TemperatureSample read(JsonReader jsonreader)
                throws IOException
        {
            if (jsonreader.peek() == JsonToken.NULL) {
                jsonreader.nextNull();
                return null;
            }
            jsonreader.beginObject();
            // Defaults for absent or null keys. Example: {"c":21.5,"unit":"x"} yields 21.5 and
            // accuracy 0, with the unknown key skipped.
            float celsius = 0.0F;
            int accuracy = 0;
            while (jsonreader.hasNext()) {
                String key = jsonreader.nextName();
                if (jsonreader.peek() == JsonToken.NULL) {
                    jsonreader.nextNull();
                    continue;
                }
                // Throws a NullPointerException if the key is null; its return value is discarded.
                key.getClass();
                if ("c".equals(key)) {
                    TypeAdapter<Float> typeadapter = floatAdapter;
                    if (typeadapter == null) {
                        typeadapter = gson.getAdapter(Float.class);
                        floatAdapter = typeadapter;
                    }
                    celsius = (Float)typeadapter.read(jsonreader);
                    continue;
                }
                if ("accuracy".equals(key)) {
                    TypeAdapter<Integer> typeadapter1 = integerAdapter;
                    if (typeadapter1 == null) {
                        typeadapter1 = gson.getAdapter(Integer.class);
                        integerAdapter = typeadapter1;
                    }
                    accuracy = (Integer)typeadapter1.read(jsonreader);
                    continue;
                }
                jsonreader.skipValue();
            }
            jsonreader.endObject();
            return new TemperatureReport(celsius, accuracy);
        }
    }
}
