/*
 * Converts per-interface traffic statistics between TrafficStatsInfo objects and a JSON object
 * with six keys: "class", "name", "rxPackets", "txPackets", "rxBytes" and "txBytes". The value
 * subclass only passes its six constructor arguments, all reference types, up to
 * InterfaceTrafficStatsReport. Its nested adapter writes the fields in that fixed order. It reads
 * them in any order into an InterfaceTrafficStatsReport.InterfaceTrafficStatsReportBuilder. One
 * String adapter serves both text keys and one Long adapter serves all four counters, and both are
 * pulled from Gson on first use and cached in volatile fields.
 */
package com.dranenor.speedtestengine.reporting.models;

import static OKL.Strings.concat;
import static com.google.gson.stream.JsonToken.NULL;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class InterfaceTrafficStatsReportValue extends InterfaceTrafficStatsReport {

    InterfaceTrafficStatsReportValue(String sourceClass, String name, Long rxPackets,
                                     Long txPackets, Long rxBytes, Long txBytes) {
        super(sourceClass, name, rxPackets, txPackets, rxBytes, txBytes);
    }

    static final class InterfaceTrafficStatsReportTypeAdapter extends TypeAdapter<TrafficStatsInfo> {

        private final Gson gson;
        /**
         * The "class" and "name" keys share this cache in both write and read.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * All four counter keys share this cache: whichever key is handled first loads it, and the
         * later keys reuse it.
         */
        private volatile TypeAdapter<Long> longAdapter;

        InterfaceTrafficStatsReportTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out,
                          TrafficStatsInfo value)
                throws IOException {
            // A null report becomes a bare JSON null rather than an empty object, and read turns
            // that null back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("class");
            // Every field can be null, so each key gets its own null check and is always emitted,
            // either with a value or as JSON null. For example, a report with only name "wlan0"
            // set writes
            // {"class":null,"name":"wlan0","rxPackets":null,"txPackets":null,"rxBytes":null,"txBytes":null}.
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
            out.name("name");
            if (value.getName() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.getName());
            }
            out.name("rxPackets");
            if (value.getRxPackets() == null) {
                out.nullValue();
            } else {
                // Each counter branch repeats the same field check, so whichever counter is
                // non-null first is the one that loads the Long adapter.
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    longAdapter = gson.getAdapter(Long.class);
                    this.longAdapter = longAdapter;
                }
                longAdapter.write(out, value.getRxPackets());
            }
            out.name("txPackets");
            if (value.getTxPackets() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    longAdapter = gson.getAdapter(Long.class);
                    this.longAdapter = longAdapter;
                }
                longAdapter.write(out, value.getTxPackets());
            }
            out.name("rxBytes");
            if (value.getRxBytes() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    longAdapter = gson.getAdapter(Long.class);
                    this.longAdapter = longAdapter;
                }
                longAdapter.write(out, value.getRxBytes());
            }
            out.name("txBytes");
            if (value.getTxBytes() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    longAdapter = gson.getAdapter(Long.class);
                    this.longAdapter = longAdapter;
                }
                longAdapter.write(out, value.getTxBytes());
            }
            out.endObject();
        }

        @Override
        public String toString() {
            return concat("TypeAdapter(", "InterfaceTrafficStatsReport", ")");
        }

        @Override
        public TrafficStatsInfo read(JsonReader in)
                throws IOException {
            // A top-level JSON null is consumed so the reader stays in step, and the result is
            // null.
            if (in.peek() == NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            InterfaceTrafficStatsReport.InterfaceTrafficStatsReportBuilder builder = new InterfaceTrafficStatsReport.InterfaceTrafficStatsReportBuilder();
            while (in.hasNext()) {
                String _name = in.nextName();
                // Null counters are skipped rather than passed on, so the builder field stays at
                // whatever the builder starts with. {"rxBytes":null} and an object with no rxBytes
                // key give the same result.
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
                    case "name":
                        // The locals stringAdapter2 and the numbered longAdapter names exist only
                        // because switch cases share one scope. Each one still reads and writes
                        // the same cached field as the first case.
                        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                        if (stringAdapter2 == null) {
                            stringAdapter2 = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter2;
                        }
                        builder.setName(stringAdapter2.read(in));
                        break;
                    case "rxPackets":
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        builder.setRxPackets(longAdapter.read(in));
                        break;
                    case "txPackets":
                        TypeAdapter<Long> longAdapter2 = this.longAdapter;
                        if (longAdapter2 == null) {
                            longAdapter2 = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter2;
                        }
                        builder.setTxPackets(longAdapter2.read(in));
                        break;
                    case "rxBytes":
                        TypeAdapter<Long> longAdapter3 = this.longAdapter;
                        if (longAdapter3 == null) {
                            longAdapter3 = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter3;
                        }
                        builder.setRxBytes(longAdapter3.read(in));
                        break;
                    case "txBytes":
                        TypeAdapter<Long> longAdapter4 = this.longAdapter;
                        if (longAdapter4 == null) {
                            longAdapter4 = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter4;
                        }
                        builder.setTxBytes(longAdapter4.read(in));
                        break;
                    default:
                        // Keys not listed above, such as a misspelled "rxByte", are skipped along
                        // with their whole value instead of failing the read.
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            // endObject consumes the closing brace before build runs, so the reader is left just
            // past this object for the caller.
            return builder.build();
        }
    }
}
