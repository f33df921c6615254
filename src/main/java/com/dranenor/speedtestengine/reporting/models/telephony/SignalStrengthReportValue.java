package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.Strings;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Date;

/**
 * Concrete SignalStrengthRecord: SignalStrengthBuilderImpl builds it and
 * SignalStrengthRecord.createTypeAdapter hands out its adapter. The adapter writes every property
 * under its key ("class" for the source class, "toString" for the description; null as JSON null)
 * and reads them back through the builder; a missing or null key leaves the builder's starting
 * value and unknown keys are skipped.
 */
final class SignalStrengthReportValue extends SignalStrengthReportImpl {

    /**
     * Hands all 39 values to SignalStrengthReportImpl in the same order. Many neighbouring
     * parameters are Integer or int, so swapping two of them still compiles and silently moves a
     * value to the wrong property. Keep this list aligned with the superclass constructor.
     */
    SignalStrengthReportValue(String sourceClass, Integer signalBars, Integer timingAdvance, Integer earfcn, Integer networkLevel, Integer quality, Integer sampleCount, Date timestamp, Integer subscriptionId, Integer simSlot, String source, Integer asuLevel, Integer dbm, boolean gsm, Integer gsmDbm, Integer gsmAsuLevel, Integer gsmLevel, int gsmSignalStrength, int gsmBitErrorRate, int cdmaDbm, Integer cdmaAsuLevel, Integer cdmaLevel, int cdmaEcio, int evdoDbm, int evdoEcio, int evdoSnr, Integer evdoAsuLevel, Integer evdoLevel, Integer lteCqi, Integer lteRsrq, Integer lteRsrp, Integer lteRssnr, Integer lteSignalStrength, Integer lteRsrqValue, Integer lteDbm, Integer lteLevel, Integer lteAsuLevel, String description, Boolean cdmaValid) {
        super(sourceClass, signalBars, timingAdvance, earfcn, networkLevel, quality, sampleCount, timestamp, subscriptionId, simSlot, source, asuLevel, dbm, gsm, gsmDbm, gsmAsuLevel, gsmLevel, gsmSignalStrength, gsmBitErrorRate, cdmaDbm, cdmaAsuLevel, cdmaLevel, cdmaEcio, evdoDbm, evdoEcio, evdoSnr, evdoAsuLevel, evdoLevel, lteCqi, lteRsrq, lteRsrp, lteRssnr, lteSignalStrength, lteRsrqValue, lteDbm, lteLevel, lteAsuLevel, description, cdmaValid);
    }

    /**
     * Gson adapter for SignalStrengthRecord. Property adapters are fetched from the given Gson on
     * first use and cached, so one instance serves many reads and writes. The key names are the
     * JSON contract: write and read must use the same spelling, and a renamed key makes JSON
     * stored under the old name fall into the skip branch.
     */
    static final class SignalStrengthTypeAdapter extends TypeAdapter<SignalStrengthRecord> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<Date> dateAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;

        SignalStrengthTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<String> stringAdapter() {
            // Copies the volatile field once so the null check and the return see the same value.
            // Two threads may both find it null and both ask Gson. Each gets a usable adapter and
            // the later store replaces the earlier one, so no lock is taken.
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
                adapter = gson.getAdapter(String.class);
                this.stringAdapter = adapter;
            }
            return adapter;
        }

        private TypeAdapter<Integer> integerAdapter() {
            TypeAdapter<Integer> adapter = this.integerAdapter;
            if (adapter == null) {
                adapter = gson.getAdapter(Integer.class);
                this.integerAdapter = adapter;
            }
            return adapter;
        }

        private TypeAdapter<Date> dateAdapter() {
            TypeAdapter<Date> adapter = this.dateAdapter;
            if (adapter == null) {
                adapter = gson.getAdapter(Date.class);
                this.dateAdapter = adapter;
            }
            return adapter;
        }

        private TypeAdapter<Boolean> booleanAdapter() {
            TypeAdapter<Boolean> adapter = this.booleanAdapter;
            if (adapter == null) {
                adapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = adapter;
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, SignalStrengthRecord value) throws IOException {
            // A null record becomes a bare JSON null, which read turns back into null.
            if (value == null) {
                out.nullValue();
                return;
            }
            // Keys are written in a fixed order, one per property. A null property goes through
            // out.nullValue(), and whether its key then appears depends on the writer's
            // serializeNulls setting, because JsonWriter drops a name followed by null when that
            // setting is off.
            out.beginObject();
            // The source class goes under "class", not "sourceClass", and read maps "class" back
            // to setSourceClass.
            out.name("class");
            if (value.getSourceClass() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getSourceClass());
            }
            out.name("signalBars");
            if (value.getSignalBars() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getSignalBars());
            }
            out.name("timingAdvance");
            if (value.getTimingAdvance() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getTimingAdvance());
            }
            out.name("earfcn");
            if (value.getEarfcn() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getEarfcn());
            }
            out.name("networkLevel");
            if (value.getNetworkLevel() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getNetworkLevel());
            }
            out.name("quality");
            if (value.getQuality() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getQuality());
            }
            out.name("sampleCount");
            if (value.getSampleCount() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getSampleCount());
            }
            out.name("timestamp");
            if (value.getTimestamp() == null) {
                out.nullValue();
            } else {
                dateAdapter().write(out, value.getTimestamp());
            }
            out.name("subscriptionId");
            if (value.getSubscriptionId() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getSubscriptionId());
            }
            out.name("simSlot");
            if (value.getSimSlot() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getSimSlot());
            }
            out.name("source");
            if (value.getSource() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getSource());
            }
            out.name("asuLevel");
            if (value.getAsuLevel() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getAsuLevel());
            }
            out.name("dbm");
            if (value.getDbm() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getDbm());
            }
            // gsm is a primitive boolean, so it is always written as true or false and needs no
            // null branch.
            out.name("gsm");
            booleanAdapter().write(out, value.isGsm());
            out.name("gsmDbm");
            if (value.getGsmDbm() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getGsmDbm());
            }
            out.name("gsmAsuLevel");
            if (value.getGsmAsuLevel() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getGsmAsuLevel());
            }
            out.name("gsmLevel");
            if (value.getGsmLevel() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getGsmLevel());
            }
            // gsmSignalStrength, gsmBitErrorRate, cdmaDbm, cdmaEcio and the evdo dbm, ecio and snr
            // values are primitive ints. They are boxed and always written as numbers, never as
            // null.
            out.name("gsmSignalStrength");
            integerAdapter().write(out, value.getGsmSignalStrength());
            out.name("gsmBitErrorRate");
            integerAdapter().write(out, value.getGsmBitErrorRate());
            out.name("cdmaDbm");
            integerAdapter().write(out, value.getCdmaDbm());
            out.name("cdmaAsuLevel");
            if (value.getCdmaAsuLevel() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getCdmaAsuLevel());
            }
            out.name("cdmaLevel");
            if (value.getCdmaLevel() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getCdmaLevel());
            }
            out.name("cdmaEcio");
            integerAdapter().write(out, value.getCdmaEcio());
            out.name("evdoDbm");
            integerAdapter().write(out, value.getEvdoDbm());
            out.name("evdoEcio");
            integerAdapter().write(out, value.getEvdoEcio());
            out.name("evdoSnr");
            integerAdapter().write(out, value.getEvdoSnr());
            out.name("evdoAsuLevel");
            if (value.getEvdoAsuLevel() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getEvdoAsuLevel());
            }
            out.name("evdoLevel");
            if (value.getEvdoLevel() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getEvdoLevel());
            }
            out.name("lteCqi");
            if (value.getLteCqi() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getLteCqi());
            }
            out.name("lteRsrq");
            if (value.getLteRsrq() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getLteRsrq());
            }
            out.name("lteRsrp");
            if (value.getLteRsrp() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getLteRsrp());
            }
            out.name("lteRssnr");
            if (value.getLteRssnr() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getLteRssnr());
            }
            out.name("lteSignalStrength");
            if (value.getLteSignalStrength() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getLteSignalStrength());
            }
            out.name("lteRsrqValue");
            if (value.getLteRsrqValue() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getLteRsrqValue());
            }
            out.name("lteDbm");
            if (value.getLteDbm() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getLteDbm());
            }
            out.name("lteLevel");
            if (value.getLteLevel() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getLteLevel());
            }
            out.name("lteAsuLevel");
            if (value.getLteAsuLevel() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getLteAsuLevel());
            }
            // The description from describe() is stored under "toString", and read feeds that key
            // to setDescription.
            out.name("toString");
            if (value.describe() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.describe());
            }
            out.name("cdmaValid");
            if (value.isCdmaValid() == null) {
                out.nullValue();
            } else {
                booleanAdapter().write(out, value.isCdmaValid());
            }
            out.endObject();
        }

        @Override
        public SignalStrengthRecord read(JsonReader in) throws IOException {
            // A top-level JSON null is consumed and yields a null record, mirroring write.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Every property starts at the builder's own value. Keys absent from the JSON leave
            // that value unchanged, so what build() sees for them depends on the builder, not on
            // this adapter.
            SignalStrengthReportImpl.SignalStrengthBuilderImpl builder = new SignalStrengthReportImpl.SignalStrengthBuilderImpl();
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null is consumed and treated as absent, so the builder keeps its starting
                // value. Every value that reaches the switch is therefore non-null, and the
                // booleanValue() and intValue() calls below rely on that.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // If a key appears twice, its setter runs twice and the later value wins.
                switch (name) {
                    case "class":
                        builder.setSourceClass(stringAdapter().read(in));
                        break;
                    case "signalBars":
                        builder.setSignalBars(integerAdapter().read(in));
                        break;
                    case "timingAdvance":
                        builder.setTimingAdvance(integerAdapter().read(in));
                        break;
                    case "earfcn":
                        builder.setEarfcn(integerAdapter().read(in));
                        break;
                    case "networkLevel":
                        builder.setNetworkLevel(integerAdapter().read(in));
                        break;
                    case "quality":
                        builder.setQuality(integerAdapter().read(in));
                        break;
                    case "sampleCount":
                        builder.setSampleCount(integerAdapter().read(in));
                        break;
                    case "timestamp":
                        builder.setTimestamp(dateAdapter().read(in));
                        break;
                    case "subscriptionId":
                        builder.setSubscriptionId(integerAdapter().read(in));
                        break;
                    case "simSlot":
                        builder.setSimSlot(integerAdapter().read(in));
                        break;
                    case "source":
                        builder.setSource(stringAdapter().read(in));
                        break;
                    case "asuLevel":
                        builder.setAsuLevel(integerAdapter().read(in));
                        break;
                    case "dbm":
                        builder.setDbm(integerAdapter().read(in));
                        break;
                    case "gsm":
                        // Unboxing is reached only with a non-null value, because nulls were
                        // skipped above. A value Gson cannot read as a boolean makes the adapter
                        // throw.
                        builder.setGsm(booleanAdapter().read(in).booleanValue());
                        break;
                    case "gsmDbm":
                        builder.setGsmDbm(integerAdapter().read(in));
                        break;
                    case "gsmAsuLevel":
                        builder.setGsmAsuLevel(integerAdapter().read(in));
                        break;
                    case "gsmLevel":
                        builder.setGsmLevel(integerAdapter().read(in));
                        break;
                    case "gsmSignalStrength":
                        // The primitive setters take the unboxed number, and a null never gets
                        // here. A number that is not a valid int, such as 1.5 or one beyond the
                        // int range, makes the Integer adapter throw instead.
                        builder.setGsmSignalStrength(integerAdapter().read(in).intValue());
                        break;
                    case "gsmBitErrorRate":
                        builder.setGsmBitErrorRate(integerAdapter().read(in).intValue());
                        break;
                    case "cdmaDbm":
                        builder.setCdmaDbm(integerAdapter().read(in).intValue());
                        break;
                    case "cdmaAsuLevel":
                        builder.setCdmaAsuLevel(integerAdapter().read(in));
                        break;
                    case "cdmaLevel":
                        builder.setCdmaLevel(integerAdapter().read(in));
                        break;
                    case "cdmaEcio":
                        builder.setCdmaEcio(integerAdapter().read(in).intValue());
                        break;
                    case "evdoDbm":
                        builder.setEvdoDbm(integerAdapter().read(in).intValue());
                        break;
                    case "evdoEcio":
                        builder.setEvdoEcio(integerAdapter().read(in).intValue());
                        break;
                    case "evdoSnr":
                        builder.setEvdoSnr(integerAdapter().read(in).intValue());
                        break;
                    case "evdoAsuLevel":
                        builder.setEvdoAsuLevel(integerAdapter().read(in));
                        break;
                    case "evdoLevel":
                        builder.setEvdoLevel(integerAdapter().read(in));
                        break;
                    case "lteCqi":
                        builder.setLteCqi(integerAdapter().read(in));
                        break;
                    case "lteRsrq":
                        builder.setLteRsrq(integerAdapter().read(in));
                        break;
                    case "lteRsrp":
                        builder.setLteRsrp(integerAdapter().read(in));
                        break;
                    case "lteRssnr":
                        builder.setLteRssnr(integerAdapter().read(in));
                        break;
                    case "lteSignalStrength":
                        builder.setLteSignalStrength(integerAdapter().read(in));
                        break;
                    case "lteRsrqValue":
                        builder.setLteRsrqValue(integerAdapter().read(in));
                        break;
                    case "lteDbm":
                        builder.setLteDbm(integerAdapter().read(in));
                        break;
                    case "lteLevel":
                        builder.setLteLevel(integerAdapter().read(in));
                        break;
                    case "lteAsuLevel":
                        builder.setLteAsuLevel(integerAdapter().read(in));
                        break;
                    case "toString":
                        builder.setDescription(stringAdapter().read(in));
                        break;
                    case "cdmaValid":
                        builder.setCdmaValid(booleanAdapter().read(in));
                        break;
                    default:
                        // Keys this adapter does not know are consumed whole, nested objects and
                        // arrays included, so the reader stays positioned on the next key.
                        in.skipValue();
                }
            }
            // Reached once hasNext() reports the end of the object. The closing brace must be
            // consumed before another value can be read from the same reader.
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            // This is only a label, used when the adapter itself is printed, and it plays no part
            // in the JSON.
            return Strings.concat("TypeAdapter(", "SignalStrengthReport", ")");
        }
    }
}
