package com.dranenor.speedtestengine.reporting.models;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Light sample (illuminance in lux) with the sensor's accuracy, built by SensorSamples.LightSample from the
 * first value of a sensor reading. Its adapter writes {"lux": value, "accuracy": n}; a missing
 * or null key reads as 0 and unknown keys are skipped.
 */
final class LightSampleValue extends SensorSamples.LightSample {
    /**
     * Stores the first value of a sensor reading as lux, together with the sensor's accuracy code.
     */
    private final float lux;
    private final int accuracy;

    LightSampleValue(float lux, int accuracy) {
        this.lux = lux;
        this.accuracy = accuracy;
    }

    @Override
    public float value() {
        return lux;
    }

    @Override
    public int accuracy() {
        return accuracy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LightSample compares by value() and accuracy(), so a sample from another
        // implementation with the same numbers is equal. That class must compare the same way, or
        // equals stops being symmetric.
        if (o instanceof SensorSamples.LightSample) {
            SensorSamples.LightSample that = (SensorSamples.LightSample) o;
            // Comparing float bits makes NaN equal to NaN and 0.0 unequal to -0.0, unlike ==. It
            // also matches the bits that hashCode mixes in.
            return (Float.floatToIntBits(this.lux) == Float.floatToIntBits(that.value()))
                 && (this.accuracy == that.accuracy());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For lux 0.0 and accuracy 0 this gives 1 * 1000003 = 1000003. Multiplying by 1000003
        // again wraps to -721379959, and xor with 0 leaves -721379959.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(lux);
        h$ *= 1000003;
        h$ ^= accuracy;
        return h$;
    }

    @Override
    public String toString() {
        return "Light{"
             + "lux=" + lux + ", "
             + "accuracy=" + accuracy
             + "}";
    }

    static final class GsonTypeAdapter extends TypeAdapter<SensorSamples.LightSample> {
        private volatile TypeAdapter<Float> floatAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<Float> floatAdapter() {
            TypeAdapter<Float> adapter = floatAdapter;
            // The adapter is looked up on first use and cached. Two threads may both look it up,
            // and either result is kept.
            if (adapter == null) {
                floatAdapter = adapter = gson.getAdapter(Float.class);
            }
            return adapter;
        }

        private TypeAdapter<Integer> integerAdapter() {
            TypeAdapter<Integer> adapter = integerAdapter;
            if (adapter == null) {
                integerAdapter = adapter = gson.getAdapter(Integer.class);
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, SensorSamples.LightSample sample) throws IOException {
            if (sample == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("lux");
            floatAdapter().write(out, sample.value());
            out.name("accuracy");
            integerAdapter().write(out, sample.accuracy());
            out.endObject();
        }

        @Override
        public SensorSamples.LightSample read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            float value = 0.0F;
            int accuracy = 0;
            while (in.hasNext()) {
                String name = in.nextName();
                // A null value is consumed and skipped so the field keeps 0. Read through the
                // boxed adapter it would come back null and fail when unboxed into the primitive.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                if ("lux".equals(name)) {
                    value = floatAdapter().read(in);
                } else if ("accuracy".equals(name)) {
                    accuracy = integerAdapter().read(in);
                } else {
                    // Unknown keys are skipped whole, nested values included, so extra fields
                    // don't break the read.
                    in.skipValue();
                }
            }
            in.endObject();
            // An empty object {} yields lux 0 and accuracy 0.
            return new LightSampleValue(value, accuracy);
        }

        @Override
        public String toString() {
            return Strings.concat("TypeAdapter(", "Sensors.Light", ")");
        }
    }
}
