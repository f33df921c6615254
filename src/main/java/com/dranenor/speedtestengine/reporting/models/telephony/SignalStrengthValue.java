/*
 * Holds one signal-strength snapshot and converts such snapshots to and from JSON with Gson.
 * SignalStrengthValue only passes its constructor arguments up to AbstractSignalStrengthReport,
 * and the nested adapter does the conversion. On write, the adapter emits 39 keys in a fixed
 * order, with explicit JSON nulls for absent boxed values. On read, it accepts those keys in any
 * order, ignores nulls and unknown keys, and fills a SignalStrengthBuilderImpl that produces the
 * record. Both directions share Gson delegate adapters that are fetched on first use and cached in
 * volatile fields.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Concrete record type with no state or behaviour of its own. Every value lives in
 * AbstractSignalStrengthReport, and the adapter below works against the SignalStrengthRecord type
 * rather than this class directly.
 */
final class SignalStrengthValue extends AbstractSignalStrengthReport {

    /**
     * The parameter list mixes boxed and primitive types. Boxed ones (Integer, Boolean) may be
     * null to mean "not reported". The primitive ones (cdmaDbm, cdmaEcio, evdoDbm, evdoEcio,
     * evdoSnr, gsmBitErrorRate, gsmSignalStrength, gsm) always carry a value. The adapter keeps
     * this split: it writes the primitive ones without a null check and unboxes them on read.
     */
    SignalStrengthValue(
            String sourceClass,
            Integer asuLevel, Integer dbm, Integer level,
            Integer cdmaAsuLevel, int cdmaDbm, int cdmaEcio, Integer cdmaLevel,
            Integer evdoAsuLevel, int evdoDbm, int evdoEcio, Integer evdoLevel, int evdoSnr,
            boolean gsm,
            Integer gsmAsuLevel, int gsmBitErrorRate, Integer gsmDbm,
            Integer gsmLevel, int gsmSignalStrength, Integer lteAsuLevel,
            Integer lteCqi, Integer lteDbm, Integer lteLevel,
            Integer lteRsrp, Integer lteRsrpBoost, Integer lteRsrq,
            Integer lteRssnr, Integer lteSignalStrength,
            Boolean useOnlyRsrpForLteLevel,
            Integer tdScdmaAsuLevel, Integer tdScdmaDbm, Integer tdScdmaLevel,
            Integer wcdmaAsuLevel, Integer wcdmaDbm, Integer wcdmaLevel,
            Integer wcdmaRscp, String source, Date timestamp, String toString) {
        // Arguments go to the superclass in exactly the declared order. Many neighbours share a
        // type, for example the run of Integer values for the LTE fields. Reordering either list
        // would swap values silently, with no compile error.
        super(sourceClass, asuLevel, dbm, level, cdmaAsuLevel, cdmaDbm, cdmaEcio, cdmaLevel,
                evdoAsuLevel, evdoDbm, evdoEcio, evdoLevel, evdoSnr, gsm, gsmAsuLevel,
                gsmBitErrorRate, gsmDbm, gsmLevel, gsmSignalStrength, lteAsuLevel, lteCqi, lteDbm,
                lteLevel, lteRsrp, lteRsrpBoost, lteRsrq, lteRssnr, lteSignalStrength,
                useOnlyRsrpForLteLevel, tdScdmaAsuLevel, tdScdmaDbm, tdScdmaLevel, wcdmaAsuLevel,
                wcdmaDbm, wcdmaLevel, wcdmaRscp, source, timestamp, toString);
    }

    /**
     * Gson TypeAdapter that streams a SignalStrengthRecord field by field. It does not use
     * reflection, so JSON key names are fixed here and not taken from Java field names. It needs a
     * Gson instance only to look up the adapters for String, Integer, Boolean and Date.
     */
    static final class SignalStrengthTypeAdapter extends TypeAdapter<SignalStrengthRecord> {
        /**
         * Cached Gson adapter for String. It serves "class", "source" and "toString" in both
         * directions. It is null until the first non-null string is written or read. Being
         * volatile, a reference stored by one thread is visible to others without locking.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Cached Integer adapter for the nullable Integer fields. Writes reach it only after a
         * null check. Reads reach it only after the reader has confirmed the value is not JSON
         * null.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Cached Boolean adapter used only for the primitive "gsm" flag. On write the flag is
         * auto-boxed before being passed in. On read the result is unboxed with booleanValue().
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        /**
         * Cached Date adapter for "timestamp". The text form of the date is whatever this Gson
         * instance is configured to produce and accept.
         */
        private volatile TypeAdapter<Date> dateAdapter;
        /**
         * Source of every delegate adapter. It is set once in the constructor and never replaced,
         * so the cached adapters always come from the same Gson configuration.
         */
        private final Gson gson;
        /**
         * A second Integer cache, filled from the same gson.getAdapter(Integer.class) call as
         * integerAdapter. It serves the seven primitive int fields. Their values are auto-boxed on
         * write and unboxed with intValue() on read.
         */
        private volatile TypeAdapter<Integer> nonNullIntegerAdapter;
        /**
         * Boolean cache for the nullable useOnlyRsrpForLteLevel field. It is filled the same way
         * as booleanAdapter but is kept as its own field.
         */
        private volatile TypeAdapter<Boolean> booleanObjectAdapter;

        /**
         * Does not fetch any adapter up front. Each cache field is filled on first use, so
         * building the adapter costs nothing until a record is actually converted.
         */
        SignalStrengthTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes one JSON object for the record, or a bare JSON null for a null record. Every key
         * is always present. Boxed fields that are null become explicit nulls, not omitted keys,
         * so the output always has 39 entries. Each non-null value is written by a cached delegate
         * adapter: the method reads the volatile field into a local, fetches from gson if it is
         * empty, and stores the result back. Two threads racing on an empty cache each call
         * gson.getAdapter and store their result, so at worst the lookup is repeated.
         */
        @Override
        public void write(JsonWriter writer, SignalStrengthRecord value) throws IOException {
            // A null record is written as JSON null rather than an empty object. read() mirrors
            // this by returning null when it meets JSON null.
            if (value == null) {
                writer.nullValue();
                return;
            }
            // beginObject here must pair with the endObject at the end of the method. Every key
            // below is written between the two, so an exception part-way leaves the writer inside
            // an unfinished object.
            writer.beginObject();
            // The key is "class", but its value comes from getSourceClass(), and read() maps
            // "class" back to setSourceClass. Renaming the key means changing both methods
            // together.
            writer.name("class");
            // The null check comes before the adapter lookup. A record whose strings are all null
            // therefore never fills stringAdapter at all.
            if (value.getSourceClass() == null) {
                writer.nullValue();
            } else {
                // Reading the volatile field once into a local means the null test and the write
                // use the same reference, even if another thread stores a new one in between.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, value.getSourceClass());
            }
            // The common signal fields are written from here on, each with the same
            // null-check-then-cached-adapter pattern. For example, a null getAsuLevel() gives
            // "asuLevel":null, and 31 gives "asuLevel":31.
            writer.name("asuLevel");
            if (value.getAsuLevel() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getAsuLevel());
            }
            // Same pattern as asuLevel. All nullable Integer fields from here on share the single
            // integerAdapter cache, so only the first non-null one triggers a lookup.
            writer.name("dbm");
            if (value.getDbm() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getDbm());
            }
            writer.name("level");
            if (value.getLevel() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getLevel());
            }
            writer.name("cdmaAsuLevel");
            if (value.getCdmaAsuLevel() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getCdmaAsuLevel());
            }
            // cdmaDbm is a primitive int, so no null check is possible or needed. The value is
            // auto-boxed and always written as a number.
            writer.name("cdmaDbm");
            // Primitive int fields use nonNullIntegerAdapter rather than integerAdapter. Both
            // caches hold the Integer adapter from the same gson call.
            TypeAdapter<Integer> integerAdapter10 = this.nonNullIntegerAdapter;
            if (integerAdapter10 == null) {
                integerAdapter10 = gson.getAdapter(Integer.class);
                this.nonNullIntegerAdapter = integerAdapter10;
            }
            // Whatever int the record holds, for example 0, is written as a number. Unlike the
            // boxed fields, this key can never be JSON null.
            integerAdapter10.write(writer, value.getCdmaDbm());
            writer.name("cdmaEcio");
            TypeAdapter<Integer> integerAdapter11 = this.nonNullIntegerAdapter;
            if (integerAdapter11 == null) {
                integerAdapter11 = gson.getAdapter(Integer.class);
                this.nonNullIntegerAdapter = integerAdapter11;
            }
            integerAdapter11.write(writer, value.getCdmaEcio());
            writer.name("cdmaLevel");
            // cdmaLevel is boxed, unlike its cdmaDbm and cdmaEcio neighbours, so it goes back to
            // the null-checked path and the integerAdapter cache.
            if (value.getCdmaLevel() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getCdmaLevel());
            }
            writer.name("evdoAsuLevel");
            if (value.getEvdoAsuLevel() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getEvdoAsuLevel());
            }
            writer.name("evdoDbm");
            TypeAdapter<Integer> integerAdapter12 = this.nonNullIntegerAdapter;
            if (integerAdapter12 == null) {
                integerAdapter12 = gson.getAdapter(Integer.class);
                this.nonNullIntegerAdapter = integerAdapter12;
            }
            integerAdapter12.write(writer, value.getEvdoDbm());
            writer.name("evdoEcio");
            TypeAdapter<Integer> integerAdapter13 = this.nonNullIntegerAdapter;
            if (integerAdapter13 == null) {
                integerAdapter13 = gson.getAdapter(Integer.class);
                this.nonNullIntegerAdapter = integerAdapter13;
            }
            integerAdapter13.write(writer, value.getEvdoEcio());
            writer.name("evdoLevel");
            if (value.getEvdoLevel() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getEvdoLevel());
            }
            // evdoSnr is the last of the three primitive EVDO values. Like evdoDbm and evdoEcio,
            // it is always written as a number.
            writer.name("evdoSnr");
            TypeAdapter<Integer> integerAdapter14 = this.nonNullIntegerAdapter;
            if (integerAdapter14 == null) {
                integerAdapter14 = gson.getAdapter(Integer.class);
                this.nonNullIntegerAdapter = integerAdapter14;
            }
            integerAdapter14.write(writer, value.getEvdoSnr());
            // gsm is a primitive boolean and is always written as true or false. It is the only
            // key that uses booleanAdapter.
            writer.name("gsm");
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            if (booleanAdapter == null) {
                booleanAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanAdapter;
            }
            // isGsm() is auto-boxed to Boolean here because the delegate adapter is typed on
            // Boolean.
            booleanAdapter.write(writer, value.isGsm());
            writer.name("gsmAsuLevel");
            if (value.getGsmAsuLevel() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getGsmAsuLevel());
            }
            // gsmBitErrorRate and gsmSignalStrength are primitive ints, so they use the non-null
            // path even though gsmDbm and gsmLevel around them may be null.
            writer.name("gsmBitErrorRate");
            TypeAdapter<Integer> integerAdapter15 = this.nonNullIntegerAdapter;
            if (integerAdapter15 == null) {
                integerAdapter15 = gson.getAdapter(Integer.class);
                this.nonNullIntegerAdapter = integerAdapter15;
            }
            integerAdapter15.write(writer, value.getGsmBitErrorRate());
            writer.name("gsmDbm");
            if (value.getGsmDbm() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getGsmDbm());
            }
            writer.name("gsmLevel");
            if (value.getGsmLevel() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getGsmLevel());
            }
            writer.name("gsmSignalStrength");
            TypeAdapter<Integer> integerAdapter16 = this.nonNullIntegerAdapter;
            if (integerAdapter16 == null) {
                integerAdapter16 = gson.getAdapter(Integer.class);
                this.nonNullIntegerAdapter = integerAdapter16;
            }
            integerAdapter16.write(writer, value.getGsmSignalStrength());
            // The LTE block is nine nullable Integers in a row, all written through
            // integerAdapter. None of them has a primitive counterpart, so each can appear as JSON
            // null.
            writer.name("lteAsuLevel");
            if (value.getLteAsuLevel() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getLteAsuLevel());
            }
            writer.name("lteCqi");
            if (value.getLteCqi() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getLteCqi());
            }
            writer.name("lteDbm");
            if (value.getLteDbm() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getLteDbm());
            }
            writer.name("lteLevel");
            if (value.getLteLevel() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getLteLevel());
            }
            writer.name("lteRsrp");
            if (value.getLteRsrp() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getLteRsrp());
            }
            writer.name("lteRsrpBoost");
            if (value.getLteRsrpBoost() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getLteRsrpBoost());
            }
            writer.name("lteRsrq");
            if (value.getLteRsrq() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getLteRsrq());
            }
            writer.name("lteRssnr");
            if (value.getLteRssnr() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getLteRssnr());
            }
            writer.name("lteSignalStrength");
            if (value.getLteSignalStrength() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getLteSignalStrength());
            }
            // useOnlyRsrpForLteLevel is a Boolean that may be null. It is written through
            // booleanObjectAdapter only when non-null, so it can come out as true, false or null.
            // gsm, by contrast, is only ever true or false.
            writer.name("useOnlyRsrpForLteLevel");
            if (value.getUseOnlyRsrpForLteLevel() == null) {
                writer.nullValue();
            } else {
                // Uses its own cache field, distinct from the one for gsm. Filling one cache does
                // not fill the other.
                TypeAdapter<Boolean> booleanAdapter2 = this.booleanObjectAdapter;
                if (booleanAdapter2 == null) {
                    booleanAdapter2 = gson.getAdapter(Boolean.class);
                    this.booleanObjectAdapter = booleanAdapter2;
                }
                booleanAdapter2.write(writer, value.getUseOnlyRsrpForLteLevel());
            }
            // The TD-SCDMA and WCDMA values that follow are all nullable Integers sharing
            // integerAdapter. WCDMA has one more key, wcdmaRscp, than the three written for
            // TD-SCDMA.
            writer.name("tdScdmaAsuLevel");
            if (value.getTdScdmaAsuLevel() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getTdScdmaAsuLevel());
            }
            writer.name("tdScdmaDbm");
            if (value.getTdScdmaDbm() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getTdScdmaDbm());
            }
            writer.name("tdScdmaLevel");
            if (value.getTdScdmaLevel() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getTdScdmaLevel());
            }
            writer.name("wcdmaAsuLevel");
            if (value.getWcdmaAsuLevel() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getWcdmaAsuLevel());
            }
            writer.name("wcdmaDbm");
            if (value.getWcdmaDbm() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getWcdmaDbm());
            }
            writer.name("wcdmaLevel");
            if (value.getWcdmaLevel() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getWcdmaLevel());
            }
            writer.name("wcdmaRscp");
            if (value.getWcdmaRscp() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(writer, value.getWcdmaRscp());
            }
            // source is a free-form string written through the shared stringAdapter, the same
            // cache used for "class" and "toString".
            writer.name("source");
            if (value.getSource() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, value.getSource());
            }
            // The timestamp is the only Date field. How it looks in JSON depends entirely on the
            // Date adapter of the Gson instance passed to the constructor.
            writer.name("timestamp");
            if (value.getTimestamp() == null) {
                writer.nullValue();
            } else {
                // dateAdapter is filled only when a non-null timestamp is first written or read.
                TypeAdapter<Date> dateAdapter = this.dateAdapter;
                if (dateAdapter == null) {
                    dateAdapter = gson.getAdapter(Date.class);
                    this.dateAdapter = dateAdapter;
                }
                dateAdapter.write(writer, value.getTimestamp());
            }
            // The "toString" key carries the result of describe(), not the record's own
            // toString(). read() stores it through setToString, so a write then read sends
            // describe()'s text into the builder's toString slot.
            writer.name("toString");
            // describe() is called twice, once for the null test and once for the write. The null
            // test is meaningful only if both calls return the same value.
            if (value.describe() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(writer, value.describe());
            }
            // Closes the object opened at the start. After this the writer is back at the level
            // where the record value began.
            writer.endObject();
        }

        /**
         * Label for this adapter when it is printed, for example in logs. It passes three fixed
         * pieces to the StringConcat helper of OKL and does not depend on any record.
         */
        @Override
        public String toString() {
            return OKL.StringConcat.concat("TypeAdapter(", "SignalStrengthReport", ")");
        }

        /**
         * Builds a record from one JSON object, or returns null for a JSON null. Keys may come in
         * any order. A key whose value is JSON null is consumed and does not call any setter. An
         * unknown key has its value skipped, whatever its shape. A key that appears twice calls
         * its setter twice, so the later value wins. A key that is missing leaves that slot at
         * whatever the builder holds by default.
         */
        @Override
        public SignalStrengthRecord read(JsonReader reader) throws IOException {
            // Peeking before beginObject lets a null record round-trip. Without this check,
            // beginObject would throw on a JSON null.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            // Anything other than an object here, such as an array or a number, makes beginObject
            // throw, and no builder is created.
            reader.beginObject();
            // A fresh builder for each call, so concurrent reads through one adapter never share
            // partial state. The builder is the only place values collect before build().
            SignalStrengthBuilderImpl builder = new SignalStrengthBuilderImpl();
            // The loop runs until the closing brace of this object. Nested values are consumed by
            // the delegate adapters or by skipValue, so hasNext always refers to this object's own
            // members.
            while (reader.hasNext()) {
                // nextName must be called before the value is peeked or read. The name decides
                // which setter receives the value that follows.
                String name = reader.nextName();
                // A null value never reaches a delegate adapter. This is what makes the intValue()
                // and booleanValue() unboxing below safe from a null result: "cdmaDbm":null is
                // simply consumed and setCdmaDbm is not called.
                if (reader.peek() != JsonToken.NULL) {
                    switch (name) {
                        case "asuLevel":
                            // Each case repeats the lazy cache pattern from write(). Whichever
                            // direction runs first fills the shared field, and the other direction
                            // then reuses it.
                            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                            if (integerAdapter == null) {
                                integerAdapter = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter;
                            }
                            builder.setAsuLevel(integerAdapter.read(reader));
                            break;
                        case "dbm":
                            TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
                            if (integerAdapter2 == null) {
                                integerAdapter2 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter2;
                            }
                            builder.setDbm(integerAdapter2.read(reader));
                            break;
                        case "level":
                            TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
                            if (integerAdapter3 == null) {
                                integerAdapter3 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter3;
                            }
                            builder.setLevel(integerAdapter3.read(reader));
                            break;
                        case "cdmaAsuLevel":
                            TypeAdapter<Integer> integerAdapter4 = this.integerAdapter;
                            if (integerAdapter4 == null) {
                                integerAdapter4 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter4;
                            }
                            builder.setCdmaAsuLevel(integerAdapter4.read(reader));
                            break;
                        // From here, the keys backed by primitive ints read through
                        // nonNullIntegerAdapter and unbox with intValue(). A value the Integer
                        // adapter cannot turn into an int, such as a word or a fraction, makes the
                        // adapter throw, and the whole read fails.
                        case "cdmaDbm":
                            TypeAdapter<Integer> integerAdapter5 = this.nonNullIntegerAdapter;
                            if (integerAdapter5 == null) {
                                integerAdapter5 = gson.getAdapter(Integer.class);
                                this.nonNullIntegerAdapter = integerAdapter5;
                            }
                            // Example: {"cdmaDbm":-95} reaches this case, the adapter returns
                            // Integer -95, and setCdmaDbm receives the int -95.
                            builder.setCdmaDbm(integerAdapter5.read(reader).intValue());
                            break;
                        case "cdmaEcio":
                            TypeAdapter<Integer> integerAdapter6 = this.nonNullIntegerAdapter;
                            if (integerAdapter6 == null) {
                                integerAdapter6 = gson.getAdapter(Integer.class);
                                this.nonNullIntegerAdapter = integerAdapter6;
                            }
                            builder.setCdmaEcio(integerAdapter6.read(reader).intValue());
                            break;
                        // Nullable fields pass the Integer straight to the builder without
                        // unboxing. Because nulls are filtered earlier, the value passed here is
                        // never null either.
                        case "cdmaLevel":
                            TypeAdapter<Integer> integerAdapter7 = this.integerAdapter;
                            if (integerAdapter7 == null) {
                                integerAdapter7 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter7;
                            }
                            builder.setCdmaLevel(integerAdapter7.read(reader));
                            break;
                        case "evdoAsuLevel":
                            TypeAdapter<Integer> integerAdapter8 = this.integerAdapter;
                            if (integerAdapter8 == null) {
                                integerAdapter8 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter8;
                            }
                            builder.setEvdoAsuLevel(integerAdapter8.read(reader));
                            break;
                        case "evdoDbm":
                            TypeAdapter<Integer> integerAdapter9 = this.nonNullIntegerAdapter;
                            if (integerAdapter9 == null) {
                                integerAdapter9 = gson.getAdapter(Integer.class);
                                this.nonNullIntegerAdapter = integerAdapter9;
                            }
                            builder.setEvdoDbm(integerAdapter9.read(reader).intValue());
                            break;
                        case "evdoEcio":
                            TypeAdapter<Integer> integerAdapter10 = this.nonNullIntegerAdapter;
                            if (integerAdapter10 == null) {
                                integerAdapter10 = gson.getAdapter(Integer.class);
                                this.nonNullIntegerAdapter = integerAdapter10;
                            }
                            builder.setEvdoEcio(integerAdapter10.read(reader).intValue());
                            break;
                        case "evdoLevel":
                            TypeAdapter<Integer> integerAdapter11 = this.integerAdapter;
                            if (integerAdapter11 == null) {
                                integerAdapter11 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter11;
                            }
                            builder.setEvdoLevel(integerAdapter11.read(reader));
                            break;
                        case "evdoSnr":
                            TypeAdapter<Integer> integerAdapter12 = this.nonNullIntegerAdapter;
                            if (integerAdapter12 == null) {
                                integerAdapter12 = gson.getAdapter(Integer.class);
                                this.nonNullIntegerAdapter = integerAdapter12;
                            }
                            builder.setEvdoSnr(integerAdapter12.read(reader).intValue());
                            break;
                        // gsm is read as a Boolean and unboxed to a primitive. Only a non-null
                        // JSON value gets here, so booleanValue() has a value to work on.
                        case "gsm":
                            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                            if (booleanAdapter == null) {
                                booleanAdapter = gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter;
                            }
                            // If "gsm" is absent or null, setGsm is not called and the builder's
                            // own default stands.
                            builder.setGsm(booleanAdapter.read(reader).booleanValue());
                            break;
                        case "gsmAsuLevel":
                            TypeAdapter<Integer> integerAdapter13 = this.integerAdapter;
                            if (integerAdapter13 == null) {
                                integerAdapter13 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter13;
                            }
                            builder.setGsmAsuLevel(integerAdapter13.read(reader));
                            break;
                        // gsmBitErrorRate sits among nullable GSM fields but is a primitive int,
                        // so it uses the non-null cache and intValue() like the CDMA and EVDO
                        // primitives.
                        case "gsmBitErrorRate":
                            TypeAdapter<Integer> integerAdapter14 = this.nonNullIntegerAdapter;
                            if (integerAdapter14 == null) {
                                integerAdapter14 = gson.getAdapter(Integer.class);
                                this.nonNullIntegerAdapter = integerAdapter14;
                            }
                            builder.setGsmBitErrorRate(integerAdapter14.read(reader).intValue());
                            break;
                        case "gsmDbm":
                            TypeAdapter<Integer> integerAdapter15 = this.integerAdapter;
                            if (integerAdapter15 == null) {
                                integerAdapter15 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter15;
                            }
                            builder.setGsmDbm(integerAdapter15.read(reader));
                            break;
                        case "gsmLevel":
                            TypeAdapter<Integer> integerAdapter16 = this.integerAdapter;
                            if (integerAdapter16 == null) {
                                integerAdapter16 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter16;
                            }
                            builder.setGsmLevel(integerAdapter16.read(reader));
                            break;
                        case "gsmSignalStrength":
                            TypeAdapter<Integer> integerAdapter17 = this.nonNullIntegerAdapter;
                            if (integerAdapter17 == null) {
                                integerAdapter17 = gson.getAdapter(Integer.class);
                                this.nonNullIntegerAdapter = integerAdapter17;
                            }
                            builder.setGsmSignalStrength(integerAdapter17.read(reader).intValue());
                            break;
                        // The LTE cases mirror the nine nullable LTE keys in write(). Each stores
                        // an Integer as-is through integerAdapter.
                        case "lteAsuLevel":
                            TypeAdapter<Integer> integerAdapter18 = this.integerAdapter;
                            if (integerAdapter18 == null) {
                                integerAdapter18 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter18;
                            }
                            builder.setLteAsuLevel(integerAdapter18.read(reader));
                            break;
                        case "lteCqi":
                            TypeAdapter<Integer> integerAdapter19 = this.integerAdapter;
                            if (integerAdapter19 == null) {
                                integerAdapter19 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter19;
                            }
                            builder.setLteCqi(integerAdapter19.read(reader));
                            break;
                        case "lteDbm":
                            TypeAdapter<Integer> integerAdapter20 = this.integerAdapter;
                            if (integerAdapter20 == null) {
                                integerAdapter20 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter20;
                            }
                            builder.setLteDbm(integerAdapter20.read(reader));
                            break;
                        case "lteLevel":
                            TypeAdapter<Integer> integerAdapter21 = this.integerAdapter;
                            if (integerAdapter21 == null) {
                                integerAdapter21 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter21;
                            }
                            builder.setLteLevel(integerAdapter21.read(reader));
                            break;
                        case "lteRsrp":
                            TypeAdapter<Integer> integerAdapter22 = this.integerAdapter;
                            if (integerAdapter22 == null) {
                                integerAdapter22 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter22;
                            }
                            builder.setLteRsrp(integerAdapter22.read(reader));
                            break;
                        case "lteRsrpBoost":
                            TypeAdapter<Integer> integerAdapter23 = this.integerAdapter;
                            if (integerAdapter23 == null) {
                                integerAdapter23 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter23;
                            }
                            builder.setLteRsrpBoost(integerAdapter23.read(reader));
                            break;
                        case "lteRsrq":
                            TypeAdapter<Integer> integerAdapter24 = this.integerAdapter;
                            if (integerAdapter24 == null) {
                                integerAdapter24 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter24;
                            }
                            builder.setLteRsrq(integerAdapter24.read(reader));
                            break;
                        case "lteRssnr":
                            TypeAdapter<Integer> integerAdapter25 = this.integerAdapter;
                            if (integerAdapter25 == null) {
                                integerAdapter25 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter25;
                            }
                            builder.setLteRssnr(integerAdapter25.read(reader));
                            break;
                        case "lteSignalStrength":
                            TypeAdapter<Integer> integerAdapter26 = this.integerAdapter;
                            if (integerAdapter26 == null) {
                                integerAdapter26 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter26;
                            }
                            builder.setLteSignalStrength(integerAdapter26.read(reader));
                            break;
                        // The nullable Boolean is passed to the builder unchanged and is read
                        // through booleanObjectAdapter, matching the cache that write() uses for
                        // this key.
                        case "useOnlyRsrpForLteLevel":
                            TypeAdapter<Boolean> booleanAdapter2 = this.booleanObjectAdapter;
                            if (booleanAdapter2 == null) {
                                booleanAdapter2 = gson.getAdapter(Boolean.class);
                                this.booleanObjectAdapter = booleanAdapter2;
                            }
                            builder.setUseOnlyRsrpForLteLevel(booleanAdapter2.read(reader));
                            break;
                        // The TD-SCDMA and WCDMA cases all pass boxed Integers through the shared
                        // integerAdapter, matching their null-checked writes.
                        case "tdScdmaAsuLevel":
                            TypeAdapter<Integer> integerAdapter27 = this.integerAdapter;
                            if (integerAdapter27 == null) {
                                integerAdapter27 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter27;
                            }
                            builder.setTdScdmaAsuLevel(integerAdapter27.read(reader));
                            break;
                        case "tdScdmaDbm":
                            TypeAdapter<Integer> integerAdapter28 = this.integerAdapter;
                            if (integerAdapter28 == null) {
                                integerAdapter28 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter28;
                            }
                            builder.setTdScdmaDbm(integerAdapter28.read(reader));
                            break;
                        case "tdScdmaLevel":
                            TypeAdapter<Integer> integerAdapter29 = this.integerAdapter;
                            if (integerAdapter29 == null) {
                                integerAdapter29 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter29;
                            }
                            builder.setTdScdmaLevel(integerAdapter29.read(reader));
                            break;
                        case "wcdmaAsuLevel":
                            TypeAdapter<Integer> integerAdapter30 = this.integerAdapter;
                            if (integerAdapter30 == null) {
                                integerAdapter30 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter30;
                            }
                            builder.setWcdmaAsuLevel(integerAdapter30.read(reader));
                            break;
                        case "wcdmaDbm":
                            TypeAdapter<Integer> integerAdapter31 = this.integerAdapter;
                            if (integerAdapter31 == null) {
                                integerAdapter31 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter31;
                            }
                            builder.setWcdmaDbm(integerAdapter31.read(reader));
                            break;
                        case "wcdmaLevel":
                            TypeAdapter<Integer> integerAdapter32 = this.integerAdapter;
                            if (integerAdapter32 == null) {
                                integerAdapter32 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter32;
                            }
                            builder.setWcdmaLevel(integerAdapter32.read(reader));
                            break;
                        case "wcdmaRscp":
                            TypeAdapter<Integer> integerAdapter33 = this.integerAdapter;
                            if (integerAdapter33 == null) {
                                integerAdapter33 = gson.getAdapter(Integer.class);
                                this.integerAdapter = integerAdapter33;
                            }
                            builder.setWcdmaRscp(integerAdapter33.read(reader));
                            break;
                        // The string cases share stringAdapter with write(). Whichever string key
                        // is met first in either direction fills it.
                        case "source":
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            builder.setSource(stringAdapter.read(reader));
                            break;
                        // Parsing the timestamp uses the same Gson Date adapter as writing. JSON
                        // produced by one Gson configuration may therefore fail to parse under a
                        // Gson with a different date setup.
                        case "timestamp":
                            TypeAdapter<Date> dateAdapter = this.dateAdapter;
                            if (dateAdapter == null) {
                                dateAdapter = gson.getAdapter(Date.class);
                                this.dateAdapter = dateAdapter;
                            }
                            builder.setTimestamp(dateAdapter.read(reader));
                            break;
                        // "class" is matched here rather than first, so key order in the switch
                        // does not matter. Its value is the string write() took from
                        // getSourceClass().
                        case "class":
                            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                            if (stringAdapter2 == null) {
                                stringAdapter2 = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter2;
                            }
                            builder.setSourceClass(stringAdapter2.read(reader));
                            break;
                        // Pairs with the "toString" key written from describe(). The text is
                        // passed as-is to the builder's setToString.
                        case "toString":
                            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                            if (stringAdapter3 == null) {
                                stringAdapter3 = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter3;
                            }
                            builder.setToString(stringAdapter3.read(reader));
                            break;
                        // Keys this adapter does not know, including any added by newer writers,
                        // are consumed whole, nested objects and arrays included, so parsing
                        // continues with the next key.
                        default:
                            reader.skipValue();
                            break;
                    }
                } else {
                    // Consumes the null token so the reader can move on to the next name. Skipping
                    // this call would leave the reader stuck on the value, and the next nextName
                    // would throw.
                    reader.nextNull();
                }
            }
            // Consumes the closing brace. It must run before build() so the reader sits after this
            // object when the method returns, ready for whatever the caller reads next.
            reader.endObject();
            // The record is built only after the whole object has been read. Any exception before
            // this point means no record is returned, not a partly filled one.
            return builder.build();
        }
    }

}
