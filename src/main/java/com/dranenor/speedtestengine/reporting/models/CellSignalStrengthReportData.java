/*
 * Converts cell signal strength reports to and from JSON with Gson. CellSignalStrengthReportData
 * is a final subclass of CellSignalStrengthReport, and its constructor hands every measurement to
 * the parent. The nested adapter writes any CellSignalStrengthModel as one flat JSON object and
 * reads such objects back through CellSignalStrengthReport's builder. The writer always emits each
 * key, writing null when a nullable value is missing. The reader drops null values and unknown
 * keys, and every key the writer emits has a matching case in the reader. Delegate adapters for
 * String, Integer and List<Integer> are fetched from the shared Gson on first use and kept in
 * volatile fields that both directions reuse.
 */
package com.dranenor.speedtestengine.reporting.models;

import java.util.List;

/**
 * Concrete, final form of CellSignalStrengthReport. It adds no state of its own, so all values
 * live in the parent and are reached through the parent's accessors.
 */
final class CellSignalStrengthReportData extends CellSignalStrengthReport {
	/**
	 * Passes all arguments to the parent constructor unchanged and in the same order. Only
	 * asuLevel, dbm and level are primitive int; the other numeric measurements are Integer, so
	 * null can stand for a value that was not measured. The JSON keys the adapter writes follow
	 * this same parameter order, with "class" for sourceClass and "toString" for string.
	 */
	CellSignalStrengthReportData(String sourceClass, int asuLevel, Integer bitErrorRate, Integer cdmaDbm, Integer cdmaEcio, Integer cdmaLevel, Integer cqi, Integer cqiTableIndex, List<Integer> csiCqiReport, Integer csiCqiTableIndex, Integer csiRsrp, Integer csiRsrq, Integer csiSinr, int dbm, Integer ecNo, Integer evdoDbm, Integer evdoEcio, Integer evdoLevel, Integer evdoSnr, int level, Integer lteRsrpBoost, Integer rscp, Integer rsrp, Integer rsrq, Integer rssi, Integer rssnr, Integer signalStrength, Integer ssRsrp, Integer ssRsrq, Integer ssSinr, String string, Integer timingAdvance) {
		super(sourceClass, asuLevel, bitErrorRate, cdmaDbm, cdmaEcio, cdmaLevel, cqi, cqiTableIndex, csiCqiReport, csiCqiTableIndex, csiRsrp, csiRsrq, csiSinr, dbm, ecNo, evdoDbm, evdoEcio, evdoLevel, evdoSnr, level, lteRsrpBoost, rscp, rsrp, rsrq, rssi, rssnr, signalStrength, ssRsrp, ssRsrq, ssSinr, string, timingAdvance);
	}
    /**
     * Gson adapter declared for the CellSignalStrengthModel type, not for this subclass, so it
     * serializes any implementation of that model. Reading, however, always builds through
     * CellSignalStrengthReport's builder, so the object returned is whatever that builder
     * produces. Adding a measurement means adding a write block, a read case and a builder setter
     * together; otherwise the key is written but skipped on read, or read but never written.
     */
    static final class CellSignalStrengthReportAdapter extends com.google.gson.TypeAdapter<CellSignalStrengthModel> {
        /**
         * Supplies every delegate adapter. It is set once in the constructor and never reassigned,
         * so all lazy lookups below go to the same Gson instance.
         */
        private final com.google.gson.Gson gson;
        /**
         * Lazily filled cache for the String adapter, shared by the "class" and "toString" keys in
         * both write and read. It is volatile so that a value stored by one thread is visible to
         * others that use the same adapter instance.
         */
        private volatile com.google.gson.TypeAdapter<String> stringAdapter;
        /**
         * Lazily filled Integer adapter used only for the three int values asuLevel, dbm and
         * level, which are written without a null check.
         */
        private volatile com.google.gson.TypeAdapter<Integer> integerAdapter;
        /**
         * Holds an adapter for the same Integer type as integerAdapter but is filled separately.
         * It serves every nullable Integer measurement, and each use sits behind a null check on
         * write or follows the null skip on read.
         */
        private volatile com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter;
        /**
         * Lazily filled adapter for List<Integer>, used only for csiCqiReport.
         */
        private volatile com.google.gson.TypeAdapter<java.util.List<Integer>> integerListAdapter;
        /**
         * Fetches no adapter here. Each delegate is looked up on first use, so a field that never
         * appears in any object never causes a lookup.
         */
        CellSignalStrengthReportAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }
        @Override
        public void write(com.google.gson.stream.JsonWriter writer, CellSignalStrengthModel object) throws java.io.IOException {
            // A null model becomes a bare JSON null instead of an object. This mirrors read, which
            // returns null for a null token.
            if (object == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("class");
            // The source class is nullable. An explicit nullValue keeps the "class" key in the
            // output instead of dropping it.
            if (object.getSourceClass() == null) {
                writer.nullValue();
            } else {
                // Copies the volatile field into a local once, fetches from Gson only if it is
                // still empty, then publishes it. If two threads race here, both fetch
                // gson.getAdapter(String.class) and the later store replaces the earlier, so
                // either value serves. The same read, check and store steps repeat for every
                // cached adapter below.
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.getSourceClass());
            }
            writer.name("asuLevel");
            // asuLevel has no null branch because the constructor takes it as an int. The value is
            // boxed into an Integer for the delegate, so it always writes a number.
            com.google.gson.TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
                integerAdapter = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter;
            }
            integerAdapter.write(writer, object.asuLevel());
            writer.name("bitErrorRate");
            // First of the nullable Integer measurements. Every such field below repeats this
            // shape: an explicit JSON null when absent, otherwise the shared
            // nullableIntegerAdapter.
            if (object.bitErrorRate() == null) {
                writer.nullValue();
            } else {
                // This local is scoped to its else block, so each later block can declare a
                // variable with the same name. Each declaration reads the field again and so picks
                // up an adapter cached by an earlier block.
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.bitErrorRate());
            }
            writer.name("cdmaDbm");
            // A null here means the model has no value for this measurement. It is written as JSON
            // null, which read later skips without calling the setter.
            if (object.cdmaDbm() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.cdmaDbm());
            }
            writer.name("cdmaEcio");
            if (object.cdmaEcio() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.cdmaEcio());
            }
            writer.name("cdmaLevel");
            if (object.cdmaLevel() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.cdmaLevel());
            }
            writer.name("cqi");
            // Same nullable pattern. Only the key name and the accessor change from block to
            // block, so a wrong pairing of key and accessor would silently swap two measurements
            // in the output.
            if (object.cqi() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.cqi());
            }
            writer.name("cqiTableIndex");
            if (object.cqiTableIndex() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.cqiTableIndex());
            }
            writer.name("csiCqiReport");
            // csiCqiReport is the only list value. A null list becomes JSON null, and a non-null
            // list goes to the list delegate, which writes it as a JSON array.
            if (object.csiCqiReport() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<java.util.List<Integer>> integerListAdapter = this.integerListAdapter;
                if (integerListAdapter == null) {
                    // TypeToken.getParameterized returns a wildcard-typed token, so getAdapter
                    // yields a TypeAdapter of unknown type. The unchecked cast restores
                    // List<Integer>, which matches the List.class and Integer.class arguments
                    // given.
                    integerListAdapter = (com.google.gson.TypeAdapter<java.util.List<Integer>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, Integer.class));
                    this.integerListAdapter = integerListAdapter;
                }
                integerListAdapter.write(writer, object.csiCqiReport());
            }
            writer.name("csiCqiTableIndex");
            if (object.csiCqiTableIndex() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.csiCqiTableIndex());
            }
            writer.name("csiRsrp");
            // The csi-prefixed values follow the same nullable pattern as the other Integer
            // measurements.
            if (object.csiRsrp() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.csiRsrp());
            }
            writer.name("csiRsrq");
            if (object.csiRsrq() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.csiRsrq());
            }
            writer.name("csiSinr");
            if (object.csiSinr() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.csiSinr());
            }
            writer.name("dbm");
            // The local is named integerAdapter1 because the integerAdapter local declared for
            // asuLevel is still in scope at method level, and Java does not allow redeclaring it.
            // It still reads the shared integerAdapter field, so the adapter cached for asuLevel
            // is reused.
            com.google.gson.TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
            if (integerAdapter1 == null) {
                integerAdapter1 = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter1;
            }
            // Like asuLevel, dbm is an int in the constructor and has no null branch.
            integerAdapter1.write(writer, object.dbm());
            writer.name("ecNo");
            // ecNo is the first nullable value after dbm. Its block uses the same shared nullable
            // adapter.
            if (object.ecNo() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.ecNo());
            }
            writer.name("evdoDbm");
            // The evdo-prefixed values are each nullable and are written independently, so any
            // subset of them may be null in one object.
            if (object.evdoDbm() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.evdoDbm());
            }
            writer.name("evdoEcio");
            if (object.evdoEcio() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.evdoEcio());
            }
            writer.name("evdoLevel");
            if (object.evdoLevel() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.evdoLevel());
            }
            writer.name("evdoSnr");
            if (object.evdoSnr() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.evdoSnr());
            }
            writer.name("level");
            // The local is named integerAdapter2 for the same scoping reason as integerAdapter1.
            // It reuses the shared integerAdapter field.
            com.google.gson.TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
            if (integerAdapter2 == null) {
                integerAdapter2 = gson.getAdapter(Integer.class);
                this.integerAdapter = integerAdapter2;
            }
            // level is the third and last int value written without a null check.
            integerAdapter2.write(writer, object.level());
            writer.name("lteRsrpBoost");
            // The JSON key is "lteRsrpBoost", but the value comes from rsrpBoost(). The read side
            // maps the same key to setRsrpBoost, so renaming either side breaks the round trip.
            if (object.rsrpBoost() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.rsrpBoost());
            }
            writer.name("rscp");
            // rscp and the values after it keep the nullable pattern.
            if (object.rscp() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.rscp());
            }
            writer.name("rsrp");
            if (object.rsrp() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.rsrp());
            }
            writer.name("rsrq");
            if (object.rsrq() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.rsrq());
            }
            writer.name("rssi");
            // rssi and the values around it each get their own null check, so one missing
            // measurement does not affect the others.
            if (object.rssi() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.rssi());
            }
            writer.name("rssnr");
            if (object.rssnr() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.rssnr());
            }
            writer.name("signalStrength");
            // signalStrength is an Integer here and may be null, unlike the int values written
            // above.
            if (object.signalStrength() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.signalStrength());
            }
            writer.name("ssRsrp");
            // The ss-prefixed values follow the same nullable pattern.
            if (object.ssRsrp() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.ssRsrp());
            }
            writer.name("ssRsrq");
            if (object.ssRsrq() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.ssRsrq());
            }
            writer.name("ssSinr");
            if (object.ssSinr() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.ssSinr());
            }
            writer.name("toString");
            // The key is "toString", but the value comes from textRepresentation(), not from the
            // object's toString() method. Read maps it back through setTextRepresentation.
            if (object.textRepresentation() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, object.textRepresentation());
            }
            writer.name("timingAdvance");
            // timingAdvance is the last key, matching the last constructor parameter.
            if (object.timingAdvance() == null) {
                writer.nullValue();
            } else {
                com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                if (nullableIntegerAdapter == null) {
                    nullableIntegerAdapter = gson.getAdapter(Integer.class);
                    this.nullableIntegerAdapter = nullableIntegerAdapter;
                }
                nullableIntegerAdapter.write(writer, object.timingAdvance());
            }
            // Closes the object opened at the start. All keys sit at one level with no nesting
            // apart from the csiCqiReport array.
            writer.endObject();
        }
    
        @Override
        public String toString() {
            // Passes the literal pieces "TypeAdapter(", the report type name and ")" to
            // OKL.Strings.concat to build this adapter's label.
            return OKL.Strings.concat("TypeAdapter(", "CellSignalStrengthReport", ")");
        }
    
        @Override
        public CellSignalStrengthModel read(com.google.gson.stream.JsonReader reader) throws java.io.IOException {
            // A bare JSON null returns null after consuming the token. This mirrors write, which
            // emits null for a null model.
            if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            // Any other token that is not an object start makes JsonReader throw here, before the
            // builder is created.
            reader.beginObject();
            // The builder collects values as keys are met. Nothing is validated until build is
            // called after the whole object has been consumed.
            com.dranenor.speedtestengine.reporting.models.CellSignalStrengthReport.CellSignalStrengthReportBuilder builder = new com.dranenor.speedtestengine.reporting.models.CellSignalStrengthReport.CellSignalStrengthReportBuilder();
            // Loops over every name and value pair in the object. The order of keys in the input
            // does not matter, because each key is dispatched independently.
            while (reader.hasNext()) {
                String key = reader.nextName();
                // A null value is consumed and skipped, so its setter is never called. For
                // example, {"cqi":null,"dbm":-95} calls only setDbm(-95), and cqi stays at the
                // builder's default. This also means the int keys asuLevel, dbm and level never
                // see a JSON null, which would otherwise have to become an int.
                if (reader.peek() == com.google.gson.stream.JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Dispatches on the exact, case-sensitive key. The case order differs from the
                // write order, which is harmless for a string switch. If a key appears twice, its
                // setter is called again with the later value.
                switch (key) {
                    // Maps the "toString" key back to the text representation, the reverse of
                    // write.
                    case "toString":
                        {
                            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            builder.setTextRepresentation(stringAdapter.read(reader));
                            break;
                        }
                    // "class" feeds setSourceClass, the reverse of getSourceClass on write.
                    case "class":
                        {
                            com.google.gson.TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            builder.setSourceClass(stringAdapter.read(reader));
                            break;
                        }
                    // Reached only with a non-null value, because of the null skip above. A token
                    // the Integer delegate cannot read as an int makes it throw, and that
                    // exception ends the whole read.
                    case "asuLevel":
                        {
                            // asuLevel is a non-null primitive
                            com.google.gson.TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                            if (integerAdapter == null) {
                                integerAdapter = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter;
                            }
                            builder.setAsuLevel(integerAdapter.read(reader));
                            break;
                        }
                    // Nullable measurements from here on share nullableIntegerAdapter, looked up
                    // once and reused for every case.
                    case "bitErrorRate":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setBitErrorRate(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "cdmaDbm":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            // Each case calls exactly one setter. A key routed to the wrong setter
                            // would store the value under a different measurement with no error.
                            builder.setCdmaDbm(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "cdmaEcio":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setCdmaEcio(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "cdmaLevel":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setCdmaLevel(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "cqi":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setCqi(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "cqiTableIndex":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setCqiTableIndex(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "csiCqiReport":
                        {
                            com.google.gson.TypeAdapter<java.util.List<Integer>> integerListAdapter = this.integerListAdapter;
                            if (integerListAdapter == null) {
                                // Same unchecked cast as on write. The list delegate reads the
                                // whole JSON array for csiCqiReport, and the result is passed to
                                // the builder as it is.
                                integerListAdapter = (com.google.gson.TypeAdapter<java.util.List<Integer>>) gson.getAdapter(com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, Integer.class));
                                this.integerListAdapter = integerListAdapter;
                            }
                            builder.setCsiCqiReport(integerListAdapter.read(reader));
                            break;
                        }
                    case "csiCqiTableIndex":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            // The csi-prefixed cases each set one value, independently of the
                            // others.
                            builder.setCsiCqiTableIndex(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "csiRsrp":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setCsiRsrp(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "csiRsrq":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setCsiRsrq(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "csiSinr":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setCsiSinr(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    // dbm reads through the same Integer delegate as asuLevel and level.
                    case "dbm":
                        {
                            // dbm is a non-null primitive
                            com.google.gson.TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                            if (integerAdapter == null) {
                                integerAdapter = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter;
                            }
                            builder.setDbm(integerAdapter.read(reader));
                            break;
                        }
                    case "ecNo":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            // ecNo and the evdo-prefixed cases below follow the nullable pattern.
                            builder.setEcNo(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "evdoDbm":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setEvdoDbm(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "evdoEcio":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setEvdoEcio(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "evdoLevel":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setEvdoLevel(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "evdoSnr":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setEvdoSnr(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    // level is the last of the three int values, read like the other two.
                    case "level":
                        {
                            // level is a non-null primitive
                            com.google.gson.TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                            if (integerAdapter == null) {
                                integerAdapter = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter;
                            }
                            builder.setLevel(integerAdapter.read(reader));
                            break;
                        }
                    // The "lteRsrpBoost" key goes to setRsrpBoost, the reverse of rsrpBoost() on
                    // write.
                    case "lteRsrpBoost":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setRsrpBoost(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "rscp":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setRscp(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "rsrp":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            // The LTE-style values rsrp through rssnr each map straight to their
                            // setters.
                            builder.setRsrp(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "rsrq":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setRsrq(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "rssi":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setRssi(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "rssnr":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setRssnr(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "signalStrength":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            // signalStrength, read like the other nullable Integer values.
                            builder.setSignalStrength(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "ssRsrp":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            // The ss-prefixed cases mirror their write blocks.
                            builder.setSsRsrp(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "ssRsrq":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setSsRsrq(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "ssSinr":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            builder.setSsSinr(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    case "timingAdvance":
                        {
                            com.google.gson.TypeAdapter<Integer> nullableIntegerAdapter = this.nullableIntegerAdapter;
                            if (nullableIntegerAdapter == null) {
                                nullableIntegerAdapter = gson.getAdapter(Integer.class);
                                this.nullableIntegerAdapter = nullableIntegerAdapter;
                            }
                            // Last recognized key. It matches the last key write emits.
                            builder.setTimingAdvance(nullableIntegerAdapter.read(reader));
                            break;
                        }
                    default:
                        // Unrecognized keys are consumed whole, including any nested object or
                        // array, so extra fields in the input do not stop parsing.
                        reader.skipValue();
                }
            }
            // Consumes the closing brace, leaving the reader after this object for whatever the
            // caller reads next.
            reader.endObject();
            // The object is built only after every key has been processed, so the result does not
            // depend on the order in which keys arrived.
            return builder.build();
        }
    
    }
}
