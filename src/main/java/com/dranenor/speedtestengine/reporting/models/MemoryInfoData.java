/*
 * Converts device memory reports between MemoryInfoReport objects and a five-key JSON object:
 * "class", "availMem", "totalMem", "threshold" and "lowMemory". MemoryInfoData only hands its
 * constructor values up to MemoryInfoImpl: the source class, three primitive longs and a primitive
 * boolean. The nested adapter writes the keys in that order and reads them in any order into the
 * builder from MemoryInfoReport.builder(). The JSON names are shorter than the accessors:
 * availableMemory() maps to "availMem" and totalMemory() to "totalMem".
 */
package com.dranenor.speedtestengine.reporting.models;

import static OKL.Strings.concat;
import static com.google.gson.stream.JsonToken.NULL;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class MemoryInfoData extends MemoryInfoImpl {

    MemoryInfoData(String sourceClass, long availableMemory, long total, long threshold,
                               boolean lowMemory) {
        super(sourceClass, availableMemory, total, threshold, lowMemory);
    }

    /**
     * One instance handles both directions for MemoryInfoReport. Gson calls write and read with
     * whole values, so a single adapter can serve many reports.
     */
    static final class MemoryInfoReportTypeAdapter extends TypeAdapter<MemoryInfoReport> {

        private final Gson gson;
        /**
         * Each cache starts null and is filled by the first write or read that needs it. The Long
         * cache is shared by all three size keys.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;

        MemoryInfoReportTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out,
                          MemoryInfoReport value)
                throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            // Only "class" has a null branch. The three sizes and the flag come from primitive
            // constructor arguments and are written straight through.
            out.beginObject();
            out.name("class");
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
            out.name("availMem");
            TypeAdapter<Long> longAdapter = this.longAdapter;
            if (longAdapter == null) {
                longAdapter = gson.getAdapter(Long.class);
                this.longAdapter = longAdapter;
            }
            // Sizes are written as plain JSON numbers through the Long adapter, so a value such as
            // 2147483648 keeps its full 64-bit value.
            longAdapter.write(out, value.availableMemory());
            out.name("totalMem");
            TypeAdapter<Long> longAdapter2 = this.longAdapter;
            if (longAdapter2 == null) {
                longAdapter2 = gson.getAdapter(Long.class);
                this.longAdapter = longAdapter2;
            }
            longAdapter2.write(out, value.totalMemory());
            out.name("threshold");
            TypeAdapter<Long> longAdapter3 = this.longAdapter;
            if (longAdapter3 == null) {
                longAdapter3 = gson.getAdapter(Long.class);
                this.longAdapter = longAdapter3;
            }
            longAdapter3.write(out, value.threshold());
            out.name("lowMemory");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            booleanAdapter.write(out, value.lowMemory());
            out.endObject();
        }

        @Override
        public String toString() {
            return concat("TypeAdapter(", "MemoryInfoReport", ")");
        }

        @Override
        public MemoryInfoReport read(JsonReader in)
                throws IOException {
            // A top-level JSON null is consumed and mapped to a null report.
            if (in.peek() == NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            MemoryInfoReport.Builder builder = MemoryInfoReport.builder();
            while (in.hasNext()) {
                String _name = in.nextName();
                // Null values are skipped instead of being set, so "totalMem":null leaves the
                // builder's total memory unset. Whether build then accepts the report is up to the
                // builder.
                if (in.peek() == NULL) {
                    in.nextNull();
                    continue;
                }
                switch (_name) {
                    case "class":
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.setSourceClass(stringAdapter.read(in));
                        break;
                    case "availMem":
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        // The Long read here is passed to setAvailableMemory. As in write, the key
                        // is "availMem", not the accessor name.
                        builder.setAvailableMemory(longAdapter.read(in));
                        break;
                    case "totalMem":
                        TypeAdapter<Long> longAdapter2 = this.longAdapter;
                        if (longAdapter2 == null) {
                            longAdapter2 = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter2;
                        }
                        builder.setTotalMemory(longAdapter2.read(in));
                        break;
                    case "threshold":
                        TypeAdapter<Long> longAdapter3 = this.longAdapter;
                        if (longAdapter3 == null) {
                            longAdapter3 = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter3;
                        }
                        builder.setThreshold(longAdapter3.read(in));
                        break;
                    case "lowMemory":
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        builder.setLowMemory(booleanAdapter.read(in));
                        break;
                    default:
                        // Unrecognised keys are skipped along with their value, so the loop can
                        // continue on to the closing brace.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            // build runs only after endObject has consumed the closing brace.
            return builder.build();
        }
    }
}
