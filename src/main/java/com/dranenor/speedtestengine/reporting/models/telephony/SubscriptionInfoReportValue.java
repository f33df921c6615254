/*
 * Holds the concrete subscription report value, whose constructor forwards its eighteen fields
 * unchanged to SubscriptionInfoReportData, together with a Gson TypeAdapter for
 * SimSubscriptionRecord. The adapter's write method emits one JSON object with eighteen keys in a
 * fixed order, starting with "class". Its read method accepts those keys in any order, sends each
 * to a builder setter, drops JSON nulls and unknown keys, and builds the record once the object
 * closes. Across calls the adapter keeps only the Gson instance and four lazily fetched delegate
 * adapters (String, Integer and two Boolean), so one instance can serve many reads and writes.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.io.IOException;

/**
 * The int and boolean parameters can never be null, while defaultData, defaultSms, defaultVoice
 * and activeData are Boolean and may be null.
 */
final class SubscriptionInfoReportValue extends SubscriptionInfoReportData {

    SubscriptionInfoReportValue(
            String sourceClass,
            int cardId,
            String carrierId,
            int simSlotIndex,
            String carrierName,
            String mnc,
            int mcc,
            int subscriptionType,
            int subscriptionId,
            String displayName,
            boolean opportunistic,
            boolean roaming,
            Boolean defaultData,
            Boolean defaultSms,
            Boolean defaultVoice,
            String iccId,
            String countryIso,
            Boolean activeData) {
        // Arguments pass through in the same order they arrive; all storage and getters come from
        // SubscriptionInfoReportData.
        super(
                sourceClass,
                cardId,
                carrierId,
                simSlotIndex,
                carrierName,
                mnc,
                mcc,
                subscriptionType,
                subscriptionId,
                displayName,
                opportunistic,
                roaming,
                defaultData,
                defaultSms,
                defaultVoice,
                iccId,
                countryIso,
                activeData
        );
    }

    /**
     * Writes and reads SimSubscriptionRecord as a flat JSON object; each field is handled by a
     * Gson delegate adapter fetched on first use.
     */
    static final class SimSubscriptionTypeAdapter extends TypeAdapter<SimSubscriptionRecord> {
        /**
         * Source of the delegate adapters, queried through getAdapter only when a cached field is
         * still null.
         */
        private final Gson gson;
        /**
         * Fetched on first use and then reused; volatile so a value stored by one thread is
         * visible to others, and a race at worst calls getAdapter more than once.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Serves the two Boolean fields written without a null check, isOpportunistic and
         * isRoaming.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;
        /**
         * Holds the same Boolean.class adapter as booleanAdapter, but serves the four nullable
         * Boolean fields that are null-checked before writing.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter2;

        SimSubscriptionTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, SimSubscriptionRecord object) throws IOException {
            // A null record becomes JSON null rather than an empty object, which read turns back
            // into null through its first check.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            // Keys are written in this fixed order, and every key is always written, with JSON
            // null standing in for a missing value; read does not rely on the order.
            jsonWriter.beginObject();
            jsonWriter.name("class");
            SimSubscriptionRecord object2 = object;
            // String fields are null-checked so a missing value becomes an explicit JSON null and
            // the key still appears in the output.
            if (object2.getSourceClass() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the cached field into a local first, so a concurrent write to the field
                // cannot swap the adapter between the null check and the use.
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object2.getSourceClass());
            }
            jsonWriter.name("subscriptionId");
            SimSubscriptionRecord object3 = object;
            TypeAdapter<Integer> typeAdapter2 = this.integerAdapter;
            if (typeAdapter2 == null) {
                typeAdapter2 = this.gson.getAdapter(Integer.class);
                this.integerAdapter = typeAdapter2;
            }
            // Integer fields are written without a null check; Gson's built-in Integer adapter
            // writes null as JSON null itself, so the output looks the same either way.
            typeAdapter2.write(jsonWriter, object3.getCardId());
            jsonWriter.name("iccId");
            SimSubscriptionRecord object4 = object;
            if (object4.getMnc() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter3 = this.stringAdapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, object4.getMnc());
            }
            jsonWriter.name("simSlotIndex");
            SimSubscriptionRecord object5 = object;
            TypeAdapter<Integer> typeAdapter4 = this.integerAdapter;
            if (typeAdapter4 == null) {
                typeAdapter4 = this.gson.getAdapter(Integer.class);
                this.integerAdapter = typeAdapter4;
            }
            typeAdapter4.write(jsonWriter, object5.getSubscriptionType());
            jsonWriter.name("displayName");
            SimSubscriptionRecord object6 = object;
            if (object6.getMcc() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter5 = this.stringAdapter;
                if (typeAdapter5 == null) {
                    typeAdapter5 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter5;
                }
                typeAdapter5.write(jsonWriter, object6.getMcc());
            }
            jsonWriter.name("carrierName");
            SimSubscriptionRecord object7 = object;
            if (object7.getDisplayName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter6 = this.stringAdapter;
                if (typeAdapter6 == null) {
                    typeAdapter6 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter6;
                }
                typeAdapter6.write(jsonWriter, object7.getDisplayName());
            }
            jsonWriter.name("dataRoaming");
            SimSubscriptionRecord object8 = object;
            TypeAdapter<Integer> typeAdapter7 = this.integerAdapter;
            if (typeAdapter7 == null) {
                typeAdapter7 = this.gson.getAdapter(Integer.class);
                this.integerAdapter = typeAdapter7;
            }
            typeAdapter7.write(jsonWriter, object8.getSubscriptionId());
            jsonWriter.name("mcc");
            SimSubscriptionRecord object9 = object;
            TypeAdapter<Integer> typeAdapter8 = this.integerAdapter;
            if (typeAdapter8 == null) {
                typeAdapter8 = this.gson.getAdapter(Integer.class);
                this.integerAdapter = typeAdapter8;
            }
            typeAdapter8.write(jsonWriter, object9.getSimSlotIndex());
            jsonWriter.name("mnc");
            SimSubscriptionRecord object10 = object;
            TypeAdapter<Integer> typeAdapter9 = this.integerAdapter;
            if (typeAdapter9 == null) {
                typeAdapter9 = this.gson.getAdapter(Integer.class);
                this.integerAdapter = typeAdapter9;
            }
            typeAdapter9.write(jsonWriter, object10.getCarrierId());
            jsonWriter.name("countryIso");
            SimSubscriptionRecord object11 = object;
            if (object11.getCarrierName() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter10 = this.stringAdapter;
                if (typeAdapter10 == null) {
                    typeAdapter10 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter10;
                }
                typeAdapter10.write(jsonWriter, object11.getCarrierName());
            }
            jsonWriter.name("networkRoaming");
            SimSubscriptionRecord object12 = object;
            TypeAdapter<Boolean> typeAdapter11 = this.booleanAdapter;
            if (typeAdapter11 == null) {
                typeAdapter11 = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = typeAdapter11;
            }
            // Like the Integer fields, these two Boolean values go straight to the adapter with no
            // null check.
            typeAdapter11.write(jsonWriter, object12.isOpportunistic());
            jsonWriter.name("hidden");
            SimSubscriptionRecord object13 = object;
            TypeAdapter<Boolean> typeAdapter12 = this.booleanAdapter;
            if (typeAdapter12 == null) {
                typeAdapter12 = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = typeAdapter12;
            }
            typeAdapter12.write(jsonWriter, object13.isRoaming());
            jsonWriter.name("defaultDataSubscription");
            SimSubscriptionRecord object14 = object;
            // The last four Boolean fields are null-checked, and a null is written as JSON null
            // under the key.
            if (object14.isDefaultSms() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> typeAdapter13 = this.booleanAdapter2;
                if (typeAdapter13 == null) {
                    typeAdapter13 = this.gson.getAdapter(Boolean.class);
                    this.booleanAdapter2 = typeAdapter13;
                }
                typeAdapter13.write(jsonWriter, object14.isDefaultSms());
            }
            jsonWriter.name("defaultSmsSubscription");
            SimSubscriptionRecord object15 = object;
            if (object15.isDefaultVoice() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> typeAdapter14 = this.booleanAdapter2;
                if (typeAdapter14 == null) {
                    typeAdapter14 = this.gson.getAdapter(Boolean.class);
                    this.booleanAdapter2 = typeAdapter14;
                }
                typeAdapter14.write(jsonWriter, object15.isDefaultVoice());
            }
            jsonWriter.name("defaultVoiceSubscription");
            SimSubscriptionRecord object16 = object;
            if (object16.isActiveData() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> typeAdapter15 = this.booleanAdapter2;
                if (typeAdapter15 == null) {
                    typeAdapter15 = this.gson.getAdapter(Boolean.class);
                    this.booleanAdapter2 = typeAdapter15;
                }
                typeAdapter15.write(jsonWriter, object16.isActiveData());
            }
            jsonWriter.name("mccString");
            SimSubscriptionRecord object17 = object;
            if (object17.getCountryIso() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter16 = this.stringAdapter;
                if (typeAdapter16 == null) {
                    typeAdapter16 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter16;
                }
                typeAdapter16.write(jsonWriter, object17.getCountryIso());
            }
            jsonWriter.name("mncString");
            SimSubscriptionRecord object18 = object;
            if (object18.getIccId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter17 = this.stringAdapter;
                if (typeAdapter17 == null) {
                    typeAdapter17 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter17;
                }
                typeAdapter17.write(jsonWriter, object18.getIccId());
            }
            jsonWriter.name("activeDataSubscription");
            SimSubscriptionRecord object19 = object;
            if (object19.isDefaultData() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Boolean> typeAdapter18 = this.booleanAdapter2;
                if (typeAdapter18 == null) {
                    typeAdapter18 = this.gson.getAdapter(Boolean.class);
                    this.booleanAdapter2 = typeAdapter18;
                }
                typeAdapter18.write(jsonWriter, object19.isDefaultData());
            }
            // Closes the object opened above; each key in between must have received exactly one
            // value for the writer to accept this call.
            jsonWriter.endObject();
        }

        @Override
        public SimSubscriptionRecord read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the whole object yields a null record; nextNull consumes the
            // token so the enclosing reader stays aligned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // A fresh builder for each call, so concurrent reads on one adapter never share
            // half-built state.
            Builder builder = new Builder();
            // Loops until the object's closing brace; keys may come in any order and missing keys
            // leave the builder untouched.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A key whose value is JSON null is consumed and no setter is called, so it ends
                // up the same as if the key were absent.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    Builder builder2;
                    // If a key appears twice, its setter runs twice and the later value is the one
                    // the builder holds.
                    switch (nextName) {
                        case "simSlotIndex":
                            builder2 = (Builder) builder;
                            TypeAdapter<Integer> typeAdapter = this.integerAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter;
                            }
                            // Gson's Integer adapter accepts a JSON number or a numeric string: 7
                            // or "7" both yield 7, while 3.5 or 3000000000 (beyond the int range)
                            // fail with a JsonSyntaxException.
                            builder2.setSubscriptionType(typeAdapter.read(jsonReader));
                            break;
                        case "hidden":
                            builder2 = (Builder) builder;
                            TypeAdapter<Boolean> typeAdapter2 = this.booleanAdapter;
                            if (typeAdapter2 == null) {
                                typeAdapter2 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = typeAdapter2;
                            }
                            // Gson's Boolean adapter also accepts a JSON string, parsing it with
                            // Boolean.parseBoolean, so "true" gives true and any other text such
                            // as "yes" gives false.
                            builder2.setOpportunistic(typeAdapter2.read(jsonReader));
                            break;
                        case "defaultVoiceSubscription":
                            builder2 = (Builder) builder;
                            TypeAdapter<Boolean> typeAdapter3 = this.booleanAdapter2;
                            if (typeAdapter3 == null) {
                                typeAdapter3 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter2 = typeAdapter3;
                            }
                            builder2.setDefaultVoice(typeAdapter3.read(jsonReader));
                            break;
                        case "displayName":
                            builder2 = (Builder) builder;
                            TypeAdapter<String> typeAdapter4 = this.stringAdapter;
                            if (typeAdapter4 == null) {
                                typeAdapter4 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter4;
                            }
                            // Gson's String adapter also accepts JSON numbers and booleans and
                            // turns them into their text, so 310 is read as "310".
                            builder2.setDisplayName(typeAdapter4.read(jsonReader));
                            break;
                        case "networkRoaming":
                            builder2 = (Builder) builder;
                            TypeAdapter<Boolean> typeAdapter5 = this.booleanAdapter;
                            if (typeAdapter5 == null) {
                                typeAdapter5 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = typeAdapter5;
                            }
                            builder2.setRoaming(typeAdapter5.read(jsonReader));
                            break;
                        // The source class goes through the raw ReportBase.ReportBuilder view of
                        // the builder, since setSourceClass is called on that base type; the raw
                        // cast makes this an unchecked call.
                        case "class":
                            TypeAdapter<String> typeAdapter6 = this.stringAdapter;
                            if (typeAdapter6 == null) {
                                typeAdapter6 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter6;
                            }
                            ((ReportBase.ReportBuilder) builder).setSourceClass(typeAdapter6.read(jsonReader));
                            break;
                        case "defaultDataSubscription":
                            builder2 = (Builder) builder;
                            TypeAdapter<Boolean> typeAdapter7 = this.booleanAdapter2;
                            if (typeAdapter7 == null) {
                                typeAdapter7 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter2 = typeAdapter7;
                            }
                            builder2.setDefaultData(typeAdapter7.read(jsonReader));
                            break;
                        case "dataRoaming":
                            builder2 = (Builder) builder;
                            TypeAdapter<Integer> typeAdapter8 = this.integerAdapter;
                            if (typeAdapter8 == null) {
                                typeAdapter8 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter8;
                            }
                            builder2.setSimSlotIndex(typeAdapter8.read(jsonReader));
                            break;
                        case "mcc":
                            builder2 = (Builder) builder;
                            TypeAdapter<Integer> typeAdapter9 = this.integerAdapter;
                            if (typeAdapter9 == null) {
                                typeAdapter9 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter9;
                            }
                            builder2.setSubscriptionId(typeAdapter9.read(jsonReader));
                            break;
                        case "mnc":
                            builder2 = (Builder) builder;
                            TypeAdapter<Integer> typeAdapter10 = this.integerAdapter;
                            if (typeAdapter10 == null) {
                                typeAdapter10 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter10;
                            }
                            builder2.setCarrierId(typeAdapter10.read(jsonReader));
                            break;
                        case "mccString":
                            builder2 = (Builder) builder;
                            TypeAdapter<String> typeAdapter11 = this.stringAdapter;
                            if (typeAdapter11 == null) {
                                typeAdapter11 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter11;
                            }
                            builder2.setMcc(typeAdapter11.read(jsonReader));
                            break;
                        case "mncString":
                            builder2 = (Builder) builder;
                            TypeAdapter<String> typeAdapter12 = this.stringAdapter;
                            if (typeAdapter12 == null) {
                                typeAdapter12 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter12;
                            }
                            builder2.setMnc(typeAdapter12.read(jsonReader));
                            break;
                        case "defaultSmsSubscription":
                            builder2 = (Builder) builder;
                            TypeAdapter<Boolean> typeAdapter13 = this.booleanAdapter2;
                            if (typeAdapter13 == null) {
                                typeAdapter13 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter2 = typeAdapter13;
                            }
                            builder2.setDefaultSms(typeAdapter13.read(jsonReader));
                            break;
                        case "carrierName":
                            builder2 = (Builder) builder;
                            TypeAdapter<String> typeAdapter14 = this.stringAdapter;
                            if (typeAdapter14 == null) {
                                typeAdapter14 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter14;
                            }
                            builder2.setCarrierName(typeAdapter14.read(jsonReader));
                            break;
                        case "iccId":
                            builder2 = (Builder) builder;
                            TypeAdapter<String> typeAdapter15 = this.stringAdapter;
                            if (typeAdapter15 == null) {
                                typeAdapter15 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter15;
                            }
                            builder2.setIccId(typeAdapter15.read(jsonReader));
                            break;
                        case "countryIso":
                            builder2 = (Builder) builder;
                            TypeAdapter<String> typeAdapter16 = this.stringAdapter;
                            if (typeAdapter16 == null) {
                                typeAdapter16 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter16;
                            }
                            builder2.setCountryIso(typeAdapter16.read(jsonReader));
                            break;
                        case "subscriptionId":
                            builder2 = (Builder) builder;
                            TypeAdapter<Integer> typeAdapter17 = this.integerAdapter;
                            if (typeAdapter17 == null) {
                                typeAdapter17 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter17;
                            }
                            builder2.setCardId(typeAdapter17.read(jsonReader));
                            break;
                        case "activeDataSubscription":
                            builder2 = (Builder) builder;
                            TypeAdapter<Boolean> typeAdapter18 = this.booleanAdapter2;
                            if (typeAdapter18 == null) {
                                typeAdapter18 = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter2 = typeAdapter18;
                            }
                            builder2.setActiveData(typeAdapter18.read(jsonReader));
                            break;
                        // Unrecognised keys are skipped with skipValue, which consumes a whole
                        // nested object or array so the loop resumes at the next key.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // Runs only after hasNext reports no more names, so every value in the object has
            // already been consumed or skipped.
            jsonReader.endObject();
            // Builds from whatever setters ran; any field whose key was absent or null keeps the
            // builder's initial value.
            return builder.build();
        }

        /**
         * Returns a fixed label naming the report rather than the record type; it lists no field
         * values.
         */
        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("TypeAdapter(");
            stringBuilder.append("SubscriptionInfoReport");
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

}
