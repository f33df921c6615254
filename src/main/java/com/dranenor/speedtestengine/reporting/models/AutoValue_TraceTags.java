package com.dranenor.speedtestengine.reporting.models;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Concrete TraceTags: TraceTags.create builds it and TraceTags.typeAdapter hands out its adapter,
 * which writes timestamp, elapsedRealtimeNanos and uptimeMillis under those keys and reads them
 * back; a missing clock reads as 0 and unknown keys are skipped.
 */
final class AutoValue_TraceTags extends TimeSummaryReport {

    AutoValue_TraceTags(Date timestamp, long elapsedRealtimeNanos, long uptimeMillis) {
        super(timestamp, elapsedRealtimeNanos, uptimeMillis);
    }

    static final class GsonTypeAdapter extends TypeAdapter<TraceTags> {
        private final Gson gson;
        private volatile TypeAdapter<Date> dateAdapter;
        private volatile TypeAdapter<Long> longAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<Date> dateAdapter() {
            TypeAdapter<Date> adapter = dateAdapter;
            if (adapter == null) {
                dateAdapter = adapter = gson.getAdapter(Date.class);
            }
            return adapter;
        }

        private TypeAdapter<Long> longAdapter() {
            TypeAdapter<Long> adapter = longAdapter;
            if (adapter == null) {
                longAdapter = adapter = gson.getAdapter(Long.class);
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, TraceTags value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("timestamp");
            // Written with the Gson instance's Date adapter, so the text format depends on how
            // that Gson is configured. The same configuration must be used to read it back.
            dateAdapter().write(out, value.getTimestamp());
            out.name("elapsedRealtimeNanos");
            longAdapter().write(out, value.getElapsedRealtimeNanos());
            out.name("uptimeMillis");
            longAdapter().write(out, value.getUptimeMillis());
            out.endObject();
        }

        @Override
        public TraceTags read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            Date timestamp = null;
            // A missing or null clock reads as 0, which cannot be told apart from a clock that
            // really read 0.
            long elapsedRealtimeNanos = 0L;
            long uptimeMillis = 0L;
            while (in.hasNext()) {
                String name = in.nextName();
                // Null values are skipped before the switch, so unboxing the Long reads below
                // never sees null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                switch (name) {
                    case "timestamp":
                        timestamp = dateAdapter().read(in);
                        break;
                    case "elapsedRealtimeNanos":
                        // Elapsed realtime is kept in nanoseconds while uptime is in milliseconds;
                        // the two are never converted into each other here.
                        elapsedRealtimeNanos = longAdapter().read(in);
                        break;
                    case "uptimeMillis":
                        uptimeMillis = longAdapter().read(in);
                        break;
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            return new AutoValue_TraceTags(timestamp, elapsedRealtimeNanos, uptimeMillis);
        }

        @Override
        public String toString() {
            return Strings.concat("TypeAdapter(", "TraceTags", ")");
        }
    }
}
