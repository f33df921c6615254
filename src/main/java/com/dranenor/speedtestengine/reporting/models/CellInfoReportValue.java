/*
 * Converts cell-information reports to and from JSON with a hand-written Gson adapter nested in a
 * concrete CellInfoReport subclass. The write path walks a CellInfoModel's getters in a fixed
 * order and emits one key per field, passing each value it writes to a Gson adapter for that
 * value's type. The read path accepts keys in any order and feeds them into a
 * CellInfoReport.Builder. Both paths share seven lazily filled adapter fields, so whichever
 * direction first needs a type looks up its adapter from Gson, and later calls in either direction
 * reuse it.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import OKL.Strings;

import java.io.IOException;

/**
 * Concrete CellInfoReport whose constructor forwards every argument unchanged to the superclass.
 * Here timestamp is a primitive long and timestampMillis a nullable Long, which matches the
 * adapter checking only the second for null.
 */
final class CellInfoReportValue extends CellInfoReport {
    CellInfoReportValue(
        String sourceClass,
        Integer cellConnectionStatus,
        CellIdentity2 cellIdentity,
        boolean isRegistered,
        CellSignalStrengthModel cellSignalStrength,
        long timestamp, Long timestampMillis) {
        super(sourceClass, cellConnectionStatus, cellIdentity, isRegistered, cellSignalStrength, timestamp, timestampMillis);
    }

    /**
     * Maps sourceClass to the JSON key "class" and cellSignalStrength to "signalStrength"; the
     * other keys match their getters. read matches the same string literals that write emits, so a
     * key renamed in only one method breaks round trips for that field.
     */
    static final class CellInfoReportTypeAdapter extends TypeAdapter<CellInfoModel> {
        /**
         * Supplies every per-type adapter, so the CellIdentity2 and CellSignalStrengthModel output
         * depends on what this Gson instance has registered.
         */
        private final Gson gson;
        /**
         * Each adapter field starts null and is filled on first use by write or read. The fields
         * are volatile, so a stored adapter is visible to other threads; two threads racing on
         * first use may each call getAdapter, and the later store replaces the earlier one.
         */
        private volatile TypeAdapter<String> classAdapter;
        private volatile TypeAdapter<Integer> cellConnectionStatusAdapter;
        private volatile TypeAdapter<CellIdentity2> cellIdentityAdapter;
        private volatile TypeAdapter<Boolean> isRegisteredAdapter;
        private volatile TypeAdapter<CellSignalStrengthModel> signalStrengthAdapter;
        private volatile TypeAdapter<Long> timestampAdapter;
        private volatile TypeAdapter<Long> timestampMillisAdapter;

        CellInfoReportTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null model becomes a JSON null. Null fields go through out.nullValue(), so whether
         * their keys appear depends on the writer's serializeNulls setting, and JsonWriter drops
         * the key when it is off.
         */
        @Override
        public void write(JsonWriter out, CellInfoModel value) throws IOException {
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("class");
            // Each nullable field is checked first and written with nullValue, so its adapter is
            // only fetched and called for a non-null value.
            if (value.getSourceClass() == null) {
                out.nullValue();
            } else {
                // Copying the volatile field into a local means the null check and the write use
                // one reference; storing it back after the lookup lets later calls skip
                // getAdapter.
                TypeAdapter<String> classAdapter = this.classAdapter;
                if (classAdapter == null) {
                    classAdapter = this.gson.getAdapter(String.class);
                    this.classAdapter = classAdapter;
                }
                classAdapter.write(out, value.getSourceClass());
            }
            out.name("cellConnectionStatus");
            if (value.getCellConnectionStatus() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Integer> cellConnectionStatusAdapter = this.cellConnectionStatusAdapter;
                if (cellConnectionStatusAdapter == null) {
                    cellConnectionStatusAdapter = this.gson.getAdapter(Integer.class);
                    this.cellConnectionStatusAdapter = cellConnectionStatusAdapter;
                }
                cellConnectionStatusAdapter.write(out, value.getCellConnectionStatus());
            }
            out.name("cellIdentity");
            if (value.getCellIdentity() == null) {
                out.nullValue();
            } else {
                TypeAdapter<CellIdentity2> cellIdentityAdapter = this.cellIdentityAdapter;
                if (cellIdentityAdapter == null) {
                    cellIdentityAdapter = this.gson.getAdapter(CellIdentity2.class);
                    this.cellIdentityAdapter = cellIdentityAdapter;
                }
                cellIdentityAdapter.write(out, value.getCellIdentity());
            }
            // Unlike the other fields, isRegistered and timestamp go straight to their adapters
            // with no null check. With serializeNulls off, a model whose only values are
            // isRegistered false and timestamp 1000 comes out as
            // {"isRegistered":false,"timestamp":1000}.
            out.name("isRegistered");
            TypeAdapter<Boolean> isRegisteredAdapter = this.isRegisteredAdapter;
            if (isRegisteredAdapter == null) {
                isRegisteredAdapter = this.gson.getAdapter(Boolean.class);
                this.isRegisteredAdapter = isRegisteredAdapter;
            }
            isRegisteredAdapter.write(out, value.isRegistered());
            out.name("signalStrength");
            if (value.getCellSignalStrength() == null) {
                out.nullValue();
            } else {
                TypeAdapter<CellSignalStrengthModel> signalStrengthAdapter = this.signalStrengthAdapter;
                if (signalStrengthAdapter == null) {
                    signalStrengthAdapter = this.gson.getAdapter(CellSignalStrengthModel.class);
                    this.signalStrengthAdapter = signalStrengthAdapter;
                }
                signalStrengthAdapter.write(out, value.getCellSignalStrength());
            }
            out.name("timestamp");
            TypeAdapter<Long> timestampAdapter = this.timestampAdapter;
            if (timestampAdapter == null) {
                timestampAdapter = this.gson.getAdapter(Long.class);
                this.timestampAdapter = timestampAdapter;
            }
            timestampAdapter.write(out, value.getTimestamp());
            out.name("timestampMillis");
            // timestampMillis has its own cache field even though it has the same Long type as
            // timestamp, so both fields end up holding what getAdapter(Long.class) returns.
            if (value.getTimestampMillis() == null) {
                out.nullValue();
            } else {
                TypeAdapter<Long> timestampMillisAdapter = this.timestampMillisAdapter;
                if (timestampMillisAdapter == null) {
                    timestampMillisAdapter = this.gson.getAdapter(Long.class);
                    this.timestampMillisAdapter = timestampMillisAdapter;
                }
                timestampMillisAdapter.write(out, value.getTimestampMillis());
            }
            out.endObject();
        }

        /**
         * The label is built only from constant parts, so it is the same for every instance and
         * shows no field values.
         */
        @Override
        public String toString() {
            return Strings.concat("TypeAdapter(", "CellInfoReport", ")");
        }

        /**
         * Returns null for a JSON null; otherwise consumes exactly one object and returns what the
         * builder produces from the keys it saw.
         */
        @Override
        public CellInfoModel read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            CellInfoReport.Builder builder = new CellInfoReport.Builder();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A null value is consumed here and its setter is never called, so
                // {"timestamp":null} and {} reach build() with the builder in the same state.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    // Keys are matched exactly and case-sensitively. A key that appears twice
                    // calls its setter twice, once with each value in input order.
                    switch (_name) {
                        case "class": {
                            TypeAdapter<String> classAdapter = this.classAdapter;
                            if (classAdapter == null) {
                                classAdapter = this.gson.getAdapter(String.class);
                                this.classAdapter = classAdapter;
                            }
                            // The JSON key "class" fills sourceClass, mirroring the name write
                            // uses for getSourceClass.
                            builder.setSourceClass(classAdapter.read(in));
                            break;
                        }
                        case "cellConnectionStatus": {
                            TypeAdapter<Integer> cellConnectionStatusAdapter = this.cellConnectionStatusAdapter;
                            if (cellConnectionStatusAdapter == null) {
                                cellConnectionStatusAdapter = this.gson.getAdapter(Integer.class);
                                this.cellConnectionStatusAdapter = cellConnectionStatusAdapter;
                            }
                            builder.setCellConnectionStatus(cellConnectionStatusAdapter.read(in));
                            break;
                        }
                        case "cellIdentity": {
                            TypeAdapter<CellIdentity2> cellIdentityAdapter = this.cellIdentityAdapter;
                            if (cellIdentityAdapter == null) {
                                cellIdentityAdapter = this.gson.getAdapter(CellIdentity2.class);
                                this.cellIdentityAdapter = cellIdentityAdapter;
                            }
                            builder.setCellIdentity(cellIdentityAdapter.read(in));
                            break;
                        }
                        case "isRegistered": {
                            TypeAdapter<Boolean> isRegisteredAdapter = this.isRegisteredAdapter;
                            if (isRegisteredAdapter == null) {
                                isRegisteredAdapter = this.gson.getAdapter(Boolean.class);
                                this.isRegisteredAdapter = isRegisteredAdapter;
                            }
                            // Nulls were consumed above, so this adapter only ever sees a non-null
                            // token.
                            builder.setRegistered(isRegisteredAdapter.read(in));
                            break;
                        }
                        case "signalStrength": {
                            TypeAdapter<CellSignalStrengthModel> signalStrengthAdapter = this.signalStrengthAdapter;
                            if (signalStrengthAdapter == null) {
                                signalStrengthAdapter = this.gson.getAdapter(CellSignalStrengthModel.class);
                                this.signalStrengthAdapter = signalStrengthAdapter;
                            }
                            // The JSON key "signalStrength" feeds setCellSignalStrength, the
                            // reverse of the mapping in write.
                            builder.setCellSignalStrength(signalStrengthAdapter.read(in));
                            break;
                        }
                        case "timestamp": {
                            TypeAdapter<Long> timestampAdapter = this.timestampAdapter;
                            if (timestampAdapter == null) {
                                timestampAdapter = this.gson.getAdapter(Long.class);
                                this.timestampAdapter = timestampAdapter;
                            }
                            builder.setTimestamp(timestampAdapter.read(in));
                            break;
                        }
                        case "timestampMillis": {
                            TypeAdapter<Long> timestampMillisAdapter = this.timestampMillisAdapter;
                            if (timestampMillisAdapter == null) {
                                timestampMillisAdapter = this.gson.getAdapter(Long.class);
                                this.timestampMillisAdapter = timestampMillisAdapter;
                            }
                            builder.setTimestampMillis(timestampMillisAdapter.read(in));
                            break;
                        }
                        // Any other key has its whole value skipped, including a nested object or
                        // array, so the reader is left at the next name and unknown fields do not
                        // stop parsing.
                        default: {
                            in.skipValue();
                        }
                    }
                }
            }
            // The loop ends only when hasNext finds no more names, so this consumes the closing
            // brace and must follow the loop.
            in.endObject();
            return builder.build();
        }
    }
}
