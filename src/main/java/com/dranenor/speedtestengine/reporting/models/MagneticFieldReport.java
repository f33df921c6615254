/*
 * Gson type adapter that writes and reads a labelled three-axis magnetic field sample as a flat
 * JSON object with keys x, y, z, name, vendor and accuracy. write emits every key in that fixed
 * order. read accepts keys in any order, skips unknown ones and ignores JSON nulls, then builds a
 * MagneticFieldReport from whatever was found. The Float, String and Integer delegate adapters are
 * looked up from the supplied Gson on first use and cached in volatile fields that both directions
 * share.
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
 * Concrete sample value that read returns; it only passes its six values to the parent model.
 */
final class MagneticFieldReport extends MagneticFieldModel
{
    MagneticFieldReport(float initX, float initY, float initZ, String initName,
                        String initUnit, int initAccuracy)
    {
        super(initX, initY, initZ, initName, initUnit, initAccuracy);
    }

    static final class MagneticFieldReportTypeAdapter
        extends TypeAdapter<SensorSamples.LabelledVectorSample>
    {

        /**
         * Each cache starts null and is filled on first use. volatile makes a stored adapter
         * visible to other threads, and two threads racing on first use both call getAdapter, with
         * the last store kept.
         */
        private volatile TypeAdapter<Float> floatAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private final Gson               gson;


        MagneticFieldReportTypeAdapter(Gson inGson)
        {
            gson = inGson;
        }

        /**
         * Returns a fixed label, not built from any adapter state.
         */
        public String toString()
        {
            return Strings.concat("TypeAdapter(", "Sensors.MagneticField", ")");
        }

        public void write(JsonWriter jsonwriter, SensorSamples.LabelledVectorSample sensorMagneticfield)
                throws IOException
        {
            // A null sample becomes a JSON null instead of an object.
            if (sensorMagneticfield == null) {
                jsonwriter.nullValue();
                return;
            }
            jsonwriter.beginObject();
            jsonwriter.name("x");
            // Each field reloads the cache before use. After the first fetch, x, y and z all share
            // the one Float adapter.
            TypeAdapter<Float> typeadapter = floatAdapter;
            if (typeadapter == null) {
                typeadapter = gson.getAdapter(Float.class);
                floatAdapter = typeadapter;
            }
            typeadapter.write(jsonwriter, sensorMagneticfield.x());
            jsonwriter.name("y");
            typeadapter = floatAdapter;
            if (typeadapter == null) {
                typeadapter = gson.getAdapter(Float.class);
                floatAdapter = typeadapter;
            }
            typeadapter.write(jsonwriter, sensorMagneticfield.y());
            jsonwriter.name("z");
            typeadapter = floatAdapter;
            if (typeadapter == null) {
                typeadapter = gson.getAdapter(Float.class);
                floatAdapter = typeadapter;
            }
            typeadapter.write(jsonwriter, sensorMagneticfield.z());
            jsonwriter.name("name");
            // A null name is written as an explicit JSON null rather than through the String
            // adapter.
            if (sensorMagneticfield.name() == null) {
                jsonwriter.nullValue();
            } else {
                TypeAdapter<String> stringtypeadapter = stringAdapter;
                if (stringtypeadapter == null) {
                    stringtypeadapter = gson.getAdapter(String.class);
                    stringAdapter = stringtypeadapter;
                }
                stringtypeadapter.write(jsonwriter, sensorMagneticfield.name());
            }
            // The unit value goes out under the key "vendor", and read maps "vendor" back into
            // unit, so the two directions stay symmetric.
            jsonwriter.name("vendor");
            if (sensorMagneticfield.unit() == null) {
                jsonwriter.nullValue();
            } else {
                TypeAdapter<String> stringtypeadapter = stringAdapter;
                if (stringtypeadapter == null) {
                    stringtypeadapter = gson.getAdapter(String.class);
                    stringAdapter = stringtypeadapter;
                }
                stringtypeadapter.write(jsonwriter, sensorMagneticfield.unit());
            }
            jsonwriter.name("accuracy");
            TypeAdapter<Integer> integertypeadapter = integerAdapter;
            if (integertypeadapter == null) {
                integertypeadapter = gson.getAdapter(Integer.class);
                integerAdapter = integertypeadapter;
            }
            integertypeadapter.write(jsonwriter, sensorMagneticfield.accuracy());
            jsonwriter.endObject();
        }

        public SensorSamples.LabelledVectorSample read(JsonReader jsonreader)
                throws IOException
        {
            if (jsonreader.peek() == JsonToken.NULL) {
                jsonreader.nextNull();
                return null;
            }
            // These defaults apply to any key that is absent or null: 0.0 for each axis, null for
            // name and unit, and 0 for accuracy. Example: {"x":1.5,"extra":true} yields x 1.5, y
            // and z 0.0, and accuracy 0.
            jsonreader.beginObject();
            float x = 0.0F;
            float y = 0.0F;
            float z = 0.0F;
            String name = null;
            String unit = null;
            int accuracy = 0;
            while (jsonreader.hasNext()) {
                String key = jsonreader.nextName();
                // A JSON null for any key is consumed and leaves that field at its default. As a
                // result, the unboxing casts below only see values read from non-null tokens.
                if (jsonreader.peek() == JsonToken.NULL) {
                    jsonreader.nextNull();
                    continue;
                }
                // getClass() is called only to throw a NullPointerException if the key were null.
                key.getClass();
                if ("x".equals(key)) {
                    TypeAdapter<Float> typeadapter = floatAdapter;
                    if (typeadapter == null) {
                        typeadapter = gson.getAdapter(Float.class);
                        floatAdapter = typeadapter;
                    }
                    x = (Float)typeadapter.read(jsonreader);
                    continue;
                }
                if ("y".equals(key)) {
                    TypeAdapter<Float> typeadapter1 = floatAdapter;
                    if (typeadapter1 == null) {
                        typeadapter1 = gson.getAdapter(Float.class);
                        floatAdapter = typeadapter1;
                    }
                    y = (Float)typeadapter1.read(jsonreader);
                    continue;
                }
                if ("z".equals(key)) {
                    TypeAdapter<Float> typeadapter2 = floatAdapter;
                    if (typeadapter2 == null) {
                        typeadapter2 = gson.getAdapter(Float.class);
                        floatAdapter = typeadapter2;
                    }
                    z = (Float)typeadapter2.read(jsonreader);
                    continue;
                }
                if ("name".equals(key)) {
                    TypeAdapter<String> typeadapter3 = stringAdapter;
                    if (typeadapter3 == null) {
                        typeadapter3 = gson.getAdapter(String.class);
                        stringAdapter = typeadapter3;
                    }
                    name = (String)typeadapter3.read(jsonreader);
                    continue;
                }
                if ("vendor".equals(key)) {
                    TypeAdapter<String> typeadapter4 = stringAdapter;
                    if (typeadapter4 == null) {
                        typeadapter4 = gson.getAdapter(String.class);
                        stringAdapter = typeadapter4;
                    }
                    unit = (String)typeadapter4.read(jsonreader);
                    continue;
                }
                if ("accuracy".equals(key)) {
                    TypeAdapter<Integer> typeadapter5 = integerAdapter;
                    if (typeadapter5 == null) {
                        typeadapter5 = gson.getAdapter(Integer.class);
                        integerAdapter = typeadapter5;
                    }
                    accuracy = (Integer)typeadapter5.read(jsonreader);
                    continue;
                }
                // For unknown keys the whole value is skipped, nested objects included, so extra
                // fields do not stop parsing.
                jsonreader.skipValue();
            }
            jsonreader.endObject();
            // Duplicate keys are not rejected; the last value read for a key wins.
            return new MagneticFieldReport(x, y, z, name, unit, accuracy);
        }
    }
}
