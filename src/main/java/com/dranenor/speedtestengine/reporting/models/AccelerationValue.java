/*
 * Converts vector samples with x, y, z and accuracy members to and from JSON objects through Gson,
 * and reads each one into an AccelerationValue. The nested adapter asks Gson for its Float and
 * Integer adapters the first time they are needed and keeps them in fields for later calls.
 * Reading accepts missing, null and unknown members and leaves zero defaults in place. Writing
 * always emits x, y, z and accuracy in that order.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * This is the concrete sample type that the adapter's read method builds; all of its state and
 * accessors come from AccelerationBase.
 */
final class AccelerationValue  extends AccelerationBase {
    AccelerationValue(float x, float y, float z, int accuracy) {
        super(x, y, z, accuracy);
    }

    /**
     * The adapter is declared for any SensorSamples.VectorSample, so write accepts every
     * implementation, but read always returns an AccelerationValue.
     */
    static final class AccelerationValueTypeAdapter extends TypeAdapter<SensorSamples.VectorSample> {
        /**
         * The x, y and z paths in both read and write share this field; it stays null until the
         * first of them fetches the Float adapter. Because it is volatile, an adapter stored here
         * is visible to other threads using the same adapter instance.
         */
        private volatile TypeAdapter<Float> floatTypeAdapter;
        private volatile TypeAdapter<Integer> integerTypeAdapter;
        /**
         * Gson is queried here for the delegate adapters on demand, and the reference is never
         * replaced after construction.
         */
        private final Gson gson;

        AccelerationValueTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return "TypeAdapter(" + "Sensors.Acceleration" + ")";
        }

        @Override
        public SensorSamples.VectorSample read(JsonReader reader) throws IOException {
            // A JSON null for the whole sample is consumed and yields null instead of an object.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            } else {
                reader.beginObject();
                // These defaults stay for any member that is absent or null, so {"x":1.5} reads as
                // (1.5, 0, 0, 0).
                float x = 0.0F;
                float y = 0.0F;
                float z = 0.0F;
                int accuracy = 0;

                while (reader.hasNext()) {
                    String name = reader.nextName();
                    // A null member value is consumed and ignored, which leaves that field at its
                    // default.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        switch (name) {
                            case "x":
                                // The cached adapter is copied into a local so that the null check
                                // and the read use the same reference; the y and z branches repeat
                                // this pattern.
                                TypeAdapter<Float> xTypeAdapter = floatTypeAdapter;
                                if (xTypeAdapter == null) {
                                    xTypeAdapter = gson.getAdapter(Float.class);
                                    floatTypeAdapter = xTypeAdapter;
                                }
                                x = xTypeAdapter.read(reader);
                                // continue moves on to the next member and bypasses the skipValue
                                // below, so only unknown names reach it.
                                continue;
                            case "y":
                                TypeAdapter<Float> yTypeAdapter = floatTypeAdapter;
                                if (yTypeAdapter == null) {
                                    yTypeAdapter = gson.getAdapter(Float.class);
                                    floatTypeAdapter = yTypeAdapter;
                                }
                                y = yTypeAdapter.read(reader);
                                continue;
                            case "z":
                                TypeAdapter<Float> zTypeAdapter = floatTypeAdapter;
                                if (zTypeAdapter == null) {
                                    zTypeAdapter = gson.getAdapter(Float.class);
                                    floatTypeAdapter = zTypeAdapter;
                                }
                                z = zTypeAdapter.read(reader);
                                continue;
                            case "accuracy":
                                TypeAdapter<Integer> integerTypeAdapter = this.integerTypeAdapter;
                                if (integerTypeAdapter == null) {
                                    integerTypeAdapter = gson.getAdapter(Integer.class);
                                    this.integerTypeAdapter = integerTypeAdapter;
                                }
                                accuracy = integerTypeAdapter.read(reader);
                                continue;
                        }

                        // Values of unrecognised names, nested objects or arrays included, are
                        // skipped here so the reader stays positioned at the next member.
                        reader.skipValue();
                    }
                }

                reader.endObject();
                // The closing brace is consumed before returning, which leaves the reader ready
                // for whatever follows this object.
                return new AccelerationValue(x, y, z, accuracy);
            }
        }
        @Override
        public void write(JsonWriter writer, SensorSamples.VectorSample value) throws IOException {
            // This mirrors read: a null sample is written as a JSON null.
            if (value == null) {
                writer.nullValue();
                return;
            }
            // Unlike read, all four members are written unconditionally, so the output always
            // carries x, y, z and accuracy.
            writer.beginObject();
            writer.name("x");
            TypeAdapter<Float> xTypeAdapter = floatTypeAdapter;
            if (xTypeAdapter == null) {
                xTypeAdapter = gson.getAdapter(Float.class);
                floatTypeAdapter = xTypeAdapter;
            }
            xTypeAdapter.write(writer, value.x());
            writer.name("y");
            TypeAdapter<Float> yTypeAdapter = floatTypeAdapter;
            if (yTypeAdapter == null) {
                yTypeAdapter = gson.getAdapter(Float.class);
                floatTypeAdapter = yTypeAdapter;
            }
            yTypeAdapter.write(writer, value.y());
            writer.name("z");
            TypeAdapter<Float> zTypeAdapter = floatTypeAdapter;
            if (zTypeAdapter == null) {
                zTypeAdapter = gson.getAdapter(Float.class);
                floatTypeAdapter = zTypeAdapter;
            }
            zTypeAdapter.write(writer, value.z());
            writer.name("accuracy");
            TypeAdapter<Integer> integerTypeAdapter = this.integerTypeAdapter;
            if (integerTypeAdapter == null) {
                integerTypeAdapter = gson.getAdapter(Integer.class);
                this.integerTypeAdapter = integerTypeAdapter;
            }
            integerTypeAdapter.write(writer, value.accuracy());
            writer.endObject();
        }
    }
}
