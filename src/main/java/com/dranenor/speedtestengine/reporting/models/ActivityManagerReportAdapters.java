/*
 * Reads and writes an ActivityManagerReport as a JSON object with the single key memoryInfo, whose
 * value goes to whatever adapter the given Gson has for MemoryInfoReport. That nested adapter is
 * looked up on first use and kept in a volatile field, which write and read share.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ActivityManagerReportAdapters extends ActivityManagerReport2 {
    ActivityManagerReportAdapters(MemoryInfoReport memoryInfo) {
        super(memoryInfo);
    }

    static final class ActivityManagerReportTypeAdapter extends TypeAdapter<ActivityManagerReport> {

        private final Gson gson;
        /**
         * Filled lazily by write or read. It is volatile, so a value stored by one thread is seen
         * by others.
         */
        private volatile TypeAdapter<MemoryInfoReport> memoryInfoAdapter;

        ActivityManagerReportTypeAdapter(Gson gson) {
            this.gson = gson;
        }


        @Override
        public void write(JsonWriter writer, ActivityManagerReport object) throws IOException {
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("memoryInfo");
            // A null memoryInfo is written as an explicit JSON null, so the key is present either
            // way.
            if (object.memoryInfo() == null) {
                writer.nullValue();
            } else {
                // Copying the field to a local reads the volatile once and uses the same adapter
                // for both the null check and the write.
                TypeAdapter<MemoryInfoReport> adapter = memoryInfoAdapter;
                if (adapter == null) {
                    memoryInfoAdapter = adapter = gson.getAdapter(MemoryInfoReport.class);
                }
                adapter.write(writer, object.memoryInfo());
            }
            writer.endObject();
        }

        @Override
        public String toString() {
            return Strings.concat("TypeAdapter(", "ActivityManagerReport", ")");
        }

        @Override
        public ActivityManagerReport read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            final ActivityManagerReport.Builder builder = ActivityManagerReport.builder();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // A key whose value is null is consumed and skipped, leaving that builder field
                // unset. For example, {"memoryInfo":null} gives the same builder state as {}.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (name) {
                    case "memoryInfo": {
                        TypeAdapter<MemoryInfoReport> adapter = memoryInfoAdapter;
                        if (adapter == null) {
                            memoryInfoAdapter = adapter = gson.getAdapter(MemoryInfoReport.class);
                        }
                        builder.setMemoryInfo(adapter.read(reader));
                        break;
                    }
                    default:
                        // Unknown keys are skipped whole, nested objects included, so extra fields
                        // in the input do not fail the read.
                        reader.skipValue();
                }
            }
            reader.endObject();
            return builder.build();
        }
    }
}
