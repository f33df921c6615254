/*
 * Gson type adapter for a pressure sample, mapping it to a JSON object with keys hPa and accuracy
 * and back. write always emits both keys in that order. read accepts them in any order, skips
 * unknown keys and JSON nulls, and builds a PressureReport. The Float and Integer delegates come
 * from the supplied Gson on first use and are cached in volatile fields.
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
 * Concrete sample that read returns, passing pressure and accuracy straight to the parent model.
 */
final class PressureReport extends PressureModel
{
    PressureReport(float initHPa, int initAccuracy)
    {
        super(initHPa, initAccuracy);
    }

    static final class PressureReportTypeAdapter extends TypeAdapter<SensorSamples.PressureSample>
    {

        /**
         * Null until first needed. volatile publishes the fetched adapter across threads, and a
         * race on first use only repeats the lookup.
         */
        private volatile TypeAdapter<Float> floatAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private final Gson gson;

        PressureReportTypeAdapter(Gson inGson)
        {
            gson = inGson;
        }

        public String toString()
        {
            return Strings.concat("TypeAdapter(", "Sensors.Pressure", ")");
        }

        public void write(JsonWriter jsonwriter, SensorSamples.PressureSample pressureSample)
                throws IOException
        {
            // A null sample is written as JSON null, matching read, which turns a JSON null back
            // into null.
            if (pressureSample == null) {
                jsonwriter.nullValue();
                return;
            }
            jsonwriter.beginObject();
            jsonwriter.name("hPa");
            TypeAdapter<Float> typeadapter = floatAdapter;
            if (typeadapter == null) {
                typeadapter = gson.getAdapter(Float.class);
                floatAdapter = typeadapter;
            }
            typeadapter.write(jsonwriter, pressureSample.value());
            jsonwriter.name("accuracy");
            TypeAdapter<Integer> typeadapter1 = integerAdapter;
            if (typeadapter1 == null) {
                typeadapter1 = gson.getAdapter(Integer.class);
                integerAdapter = typeadapter1;
            }
            typeadapter1.write(jsonwriter, pressureSample.accuracy());
            jsonwriter.endObject();
        }

        public SensorSamples.PressureSample read(JsonReader jsonreader)
                throws IOException
        {
            if (jsonreader.peek() == JsonToken.NULL) {
                jsonreader.nextNull();
                return null;
            }
            jsonreader.beginObject();
            // Absent or null keys keep these defaults. Example: {"hPa":1013.2} gives pressure
            // 1013.2 and accuracy 0, and {"accuracy":null} gives 0.0 and 0.
            float hPa = 0.0F;
            int accuracy = 0;
            while (jsonreader.hasNext()) {
                String key = jsonreader.nextName();
                if (jsonreader.peek() == JsonToken.NULL) {
                    jsonreader.nextNull();
                    continue;
                }
                // Throws a NullPointerException only if the key were null; the result itself is
                // discarded.
                key.getClass();
                if ("hPa".equals(key)) {
                    TypeAdapter<Float> typeadapter = floatAdapter;
                    if (typeadapter == null) {
                        typeadapter = gson.getAdapter(Float.class);
                        floatAdapter = typeadapter;
                    }
                    hPa = (Float)typeadapter.read(jsonreader);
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
                // Any other key has its value skipped whole, including nested arrays or objects.
                jsonreader.skipValue();
            }
            jsonreader.endObject();
            return new PressureReport(hPa, accuracy);
        }
    }
}
