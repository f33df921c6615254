package com.dranenor.speedtestengine.reporting.models;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete TrafficStatsReport: its builder and TrafficStatsReport.createFromValues create it, and
 * TrafficStatsReport.typeAdapter hands out its adapter. The adapter writes the source class under
 * "class" and each counter and the interface list under its field name (null as JSON null), and
 * reads them back through the builder; unknown keys are skipped.
 */
final class TrafficStatsReportValue extends AbstractTrafficStatsReport {

    TrafficStatsReportValue(String sourceClass, Long totalRxPackets, Long totalRxBytes, Long totalTxPackets, Long totalTxBytes, Long mobileRxPackets, Long mobileRxBytes, Long mobileTxPackets, Long mobileTxBytes, List<TrafficStatsInfo> interfaceTrafficStats) {
        super(sourceClass, totalRxPackets, totalRxBytes, totalTxPackets, totalTxBytes, mobileRxPackets, mobileRxBytes, mobileTxPackets, mobileTxBytes, interfaceTrafficStats);
    }

    /**
     * Reads and writes one TrafficStatsReport as a flat JSON object. write emits every key in a
     * fixed order; read accepts them in any order.
     */
    static final class GsonTypeAdapter extends TypeAdapter<TrafficStatsReport> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<List<TrafficStatsInfo>> interfacesAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<String> stringAdapter() {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
                stringAdapter = adapter = gson.getAdapter(String.class);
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

        @SuppressWarnings("unchecked")
        private TypeAdapter<List<TrafficStatsInfo>> interfacesAdapter() {
            TypeAdapter<List<TrafficStatsInfo>> adapter = interfacesAdapter;
            if (adapter == null) {
                // The token is List<TrafficStatsInfo>, so the unchecked cast matches the adapter
                // Gson returns. Elements go through whatever adapter Gson holds for
                // TrafficStatsInfo.
                interfacesAdapter = adapter = (TypeAdapter<List<TrafficStatsInfo>>) gson.getAdapter(TypeToken.getParameterized(List.class, TrafficStatsInfo.class));
            }
            return adapter;
        }

        /**
         * Writes all ten keys even when their values are null.
         */
        @Override
        public void write(JsonWriter out, TrafficStatsReport value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // The source class goes under "class", not "sourceClass". read looks for the same key,
            // so rename both together.
            out.name("class");
            // Null fields are written as explicit JSON null. With a JsonWriter whose
            // serializeNulls is off, Gson drops the key along with the null.
            if (value.getSourceClass() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getSourceClass());
            }
            out.name("totalRxPackets");
            if (value.getTotalRxPackets() == null) {
                out.nullValue();
            } else {
                longAdapter().write(out, value.getTotalRxPackets());
            }
            out.name("totalRxBytes");
            if (value.getTotalRxBytes() == null) {
                out.nullValue();
            } else {
                longAdapter().write(out, value.getTotalRxBytes());
            }
            out.name("totalTxPackets");
            if (value.getTotalTxPackets() == null) {
                out.nullValue();
            } else {
                longAdapter().write(out, value.getTotalTxPackets());
            }
            out.name("totalTxBytes");
            if (value.getTotalTxBytes() == null) {
                out.nullValue();
            } else {
                longAdapter().write(out, value.getTotalTxBytes());
            }
            out.name("mobileRxPackets");
            if (value.getMobileRxPackets() == null) {
                out.nullValue();
            } else {
                longAdapter().write(out, value.getMobileRxPackets());
            }
            out.name("mobileRxBytes");
            if (value.getMobileRxBytes() == null) {
                out.nullValue();
            } else {
                longAdapter().write(out, value.getMobileRxBytes());
            }
            out.name("mobileTxPackets");
            if (value.getMobileTxPackets() == null) {
                out.nullValue();
            } else {
                longAdapter().write(out, value.getMobileTxPackets());
            }
            out.name("mobileTxBytes");
            if (value.getMobileTxBytes() == null) {
                out.nullValue();
            } else {
                longAdapter().write(out, value.getMobileTxBytes());
            }
            out.name("interfaceTrafficStats");
            if (value.getInterfaceTrafficStats() == null) {
                out.nullValue();
            } else {
                interfacesAdapter().write(out, value.getInterfaceTrafficStats());
            }
            out.endObject();
        }

        @Override
        public TrafficStatsReport read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Keys that are missing from the input, or given as null, leave the builder's field
            // unset rather than failing the read.
            TrafficStatsReport.TrafficStatsReportBuilder builder = new AbstractTrafficStatsReport.Builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // The null is consumed here so the adapters below never see it, and the field
                // stays as the builder had it.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // Keys match exactly and case-sensitively. A repeated key calls the setter again,
                // so the last value wins.
                switch (name) {
                    case "class":
                        builder.setSourceClass(stringAdapter().read(in));
                        break;
                    case "totalRxPackets":
                        builder.setTotalRxPackets(longAdapter().read(in));
                        break;
                    case "totalRxBytes":
                        builder.setTotalRxBytes(longAdapter().read(in));
                        break;
                    case "totalTxPackets":
                        builder.setTotalTxPackets(longAdapter().read(in));
                        break;
                    case "totalTxBytes":
                        builder.setTotalTxBytes(longAdapter().read(in));
                        break;
                    case "mobileRxPackets":
                        builder.setMobileRxPackets(longAdapter().read(in));
                        break;
                    case "mobileRxBytes":
                        builder.setMobileRxBytes(longAdapter().read(in));
                        break;
                    case "mobileTxPackets":
                        builder.setMobileTxPackets(longAdapter().read(in));
                        break;
                    case "mobileTxBytes":
                        builder.setMobileTxBytes(longAdapter().read(in));
                        break;
                    case "interfaceTrafficStats":
                        builder.setInterfaces(interfacesAdapter().read(in));
                        break;
                    // Unknown keys, nested objects and arrays included, are skipped so extra
                    // fields don't fail the read.
                    default:
                        in.skipValue();
                }
            }
            in.endObject();
            // {} reads as a report built from an empty builder, not as null. Only a top-level JSON
            // null gives null.
            return builder.build();
        }

        @Override
        public String toString() {
            return Strings.concat("TypeAdapter(", "TrafficStatsReport", ")");
        }
    }
}
