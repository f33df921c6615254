package com.dranenor.speedtestengine.reporting.models;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Humidity sample (relative humidity in percent) with the sensor's accuracy, built by SensorSamples.HumiditySample from the
 * first value of a sensor reading. Its adapter writes {"percent": value, "accuracy": n}; a missing
 * or null key reads as 0 and unknown keys are skipped.
 */
final class HumiditySampleValue extends SensorSamples.HumiditySample {
    private final float percent;
    private final int accuracy;

    HumiditySampleValue(float percent, int accuracy) {
        this.percent = percent;
        this.accuracy = accuracy;
    }

    @Override
    public float value() {
        return percent;
    }

    @Override
    public int accuracy() {
        return accuracy;
    }

    /**
     * Compares float bits rather than using ==, so NaN equals NaN and 0.0 differs from -0.0,
     * matching hashCode. Any HumiditySample with equal values matches.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SensorSamples.HumiditySample) {
            SensorSamples.HumiditySample that = (SensorSamples.HumiditySample) o;
            return (Float.floatToIntBits(this.percent) == Float.floatToIntBits(that.value()))
                 && (this.accuracy == that.accuracy());
        }
        return false;
    }

    /**
     * Same seed and multiplier as the other models. For example, (0.0f, 0) hashes to -721379959,
     * which is 1000003 squared wrapped to int.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(percent);
        h$ *= 1000003;
        h$ ^= accuracy;
        return h$;
    }

    @Override
    public String toString() {
        return "Humidity{"
             + "percent=" + percent + ", "
             + "accuracy=" + accuracy
             + "}";
    }

    static final class GsonTypeAdapter extends TypeAdapter<SensorSamples.HumiditySample> {
        private volatile TypeAdapter<Float> floatAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Looked up on first use and kept. Two threads may both look it up, and either result is
         * kept. The local copy reads the volatile field once per call.
         */
        private TypeAdapter<Float> floatAdapter() {
            TypeAdapter<Float> adapter = floatAdapter;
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
        public void write(JsonWriter out, SensorSamples.HumiditySample sample) throws IOException {
            // A null sample is written as JSON null, which read turns back into null.
            if (sample == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("percent");
            floatAdapter().write(out, sample.value());
            out.name("accuracy");
            integerAdapter().write(out, sample.accuracy());
            out.endObject();
        }

        @Override
        public SensorSamples.HumiditySample read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            float value = 0.0F;
            int accuracy = 0;
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null leaves the default 0 in place. Skipping it here also keeps the
                // Integer read below from unboxing null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                if ("percent".equals(name)) {
                    value = floatAdapter().read(in);
                } else if ("accuracy".equals(name)) {
                    accuracy = integerAdapter().read(in);
                } else {
                    // Unknown keys are consumed whole, nested values included, so the reader stays
                    // at the next name.
                    in.skipValue();
                }
            }
            in.endObject();
            return new HumiditySampleValue(value, accuracy);
        }

        @Override
        public String toString() {
            return Strings.concat("TypeAdapter(", "Sensors.Humidity", ")");
        }
    }
}
