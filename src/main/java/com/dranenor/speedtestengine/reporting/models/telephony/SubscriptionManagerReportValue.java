/*
 * Holds the concrete default-subscription report value, whose constructor forwards a source class
 * and five nullable Integer ids to SubscriptionManagerReportData, and a Gson TypeAdapter for
 * DefaultSubscriptionRecord. write emits a "class" key followed by five id keys in a fixed order,
 * writing JSON null for any missing value. read accepts the keys in any order, sends each to a
 * DefaultSubscriptionBuilder setter, drops JSON nulls and unknown keys, and builds the record when
 * the object closes. The adapter keeps only the Gson instance and two lazily fetched delegate
 * adapters between calls.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class SubscriptionManagerReportValue extends SubscriptionManagerReportData {
    /**
     * All five ids are Integer, so any of them may be null and is written as JSON null.
     */
    SubscriptionManagerReportValue(
            String sourceClass,
            Integer defaultSubscriptionId,
            Integer defaultDataSubscriptionId,
            Integer defaultSmsSubscriptionId,
            Integer defaultVoiceSubscriptionId,
            Integer activeDataSubscriptionId) {
        super(
                sourceClass,
                defaultSubscriptionId,
                defaultDataSubscriptionId,
                defaultSmsSubscriptionId,
                defaultVoiceSubscriptionId,
                activeDataSubscriptionId
        );
    }

    /**
     * Converts DefaultSubscriptionRecord to and from a flat JSON object of one string and five
     * integer fields.
     */
    static final class DefaultSubscriptionTypeAdapter extends TypeAdapter<DefaultSubscriptionRecord> {
        private final Gson gson;
        /**
         * Fetched from Gson on first use and reused afterwards; volatile so other threads see the
         * stored adapter, and a race at worst repeats the lookup.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;

        DefaultSubscriptionTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, DefaultSubscriptionRecord object) throws IOException {
            // A null record becomes JSON null, which read maps back to null through its first
            // check.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("class");
            DefaultSubscriptionRecord object2 = object;
            // Each field is null-checked before writing, so the key is always present and a
            // missing value shows up as JSON null.
            if (object2.getSourceClass() == null) {
                jsonWriter.nullValue();
            } else {
                // Copies the cached field into a local before the check, so the adapter cannot
                // change between the check and the write.
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, object2.getSourceClass());
            }
            jsonWriter.name("defaultSubscriptionId");
            DefaultSubscriptionRecord object3 = object;
            // Unlike the subscription adapter, the Integer fields here are all null-checked before
            // writing.
            if (object3.getActiveDataSlot() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> typeAdapter2 = this.integerAdapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, object3.getActiveDataSlot());
            }
            jsonWriter.name("defaultDataSubscriptionId");
            DefaultSubscriptionRecord object4 = object;
            if (object4.getDefaultVoiceSlot() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> typeAdapter3 = this.integerAdapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, object4.getDefaultVoiceSlot());
            }
            jsonWriter.name("defaultSmsSubscriptionId");
            DefaultSubscriptionRecord object5 = object;
            if (object5.getDefaultSmsSlot() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> typeAdapter4 = this.integerAdapter;
                if (typeAdapter4 == null) {
                    typeAdapter4 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = typeAdapter4;
                }
                typeAdapter4.write(jsonWriter, object5.getDefaultSmsSlot());
            }
            jsonWriter.name("defaultVoiceSubscriptionId");
            DefaultSubscriptionRecord object6 = object;
            if (object6.getSlotCount() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> typeAdapter5 = this.integerAdapter;
                if (typeAdapter5 == null) {
                    typeAdapter5 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = typeAdapter5;
                }
                typeAdapter5.write(jsonWriter, object6.getSlotCount());
            }
            jsonWriter.name("activeDataSubscriptionId");
            DefaultSubscriptionRecord object7 = object;
            if (object7.getDefaultDataSlot() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Integer> typeAdapter6 = this.integerAdapter;
                if (typeAdapter6 == null) {
                    typeAdapter6 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = typeAdapter6;
                }
                typeAdapter6.write(jsonWriter, object7.getDefaultDataSlot());
            }
            // Closes the object; the writer accepts this only after every name above has been
            // given a value.
            jsonWriter.endObject();
        }

        @Override
        public DefaultSubscriptionRecord read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object yields a null record; nextNull consumes the token
            // so the outer reader stays aligned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // The builder comes from the record's static factory and is new for each read, so
            // concurrent reads share no state.
            DefaultSubscriptionRecord.DefaultSubscriptionBuilder builder = DefaultSubscriptionRecord.builder();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A key with a JSON null value is consumed and no setter runs, so the field keeps
                // the builder's initial value, the same as an absent key.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    DefaultSubscriptionRecord.DefaultSubscriptionBuilder builder2;
                    switch (nextName) {
                        // Gson's Integer adapter takes a number or a numeric string, so 2 and "2"
                        // both give 2, while 2.5 fails with a JsonSyntaxException; a repeated key
                        // runs its setter again and the later value stays.
                        case "defaultSubscriptionId":
                            builder2 = builder;
                            TypeAdapter<Integer> typeAdapter = this.integerAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter;
                            }
                            builder2.setDefaultSmsSlot(typeAdapter.read(jsonReader));
                            break;
                        case "defaultDataSubscriptionId":
                            builder2 = builder;
                            TypeAdapter<Integer> typeAdapter2 = this.integerAdapter;
                            if (typeAdapter2 == null) {
                                typeAdapter2 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter2;
                            }
                            builder2.setDefaultDataSlot(typeAdapter2.read(jsonReader));
                            break;
                        case "defaultSmsSubscriptionId":
                            builder2 = builder;
                            TypeAdapter<Integer> typeAdapter3 = this.integerAdapter;
                            if (typeAdapter3 == null) {
                                typeAdapter3 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter3;
                            }
                            builder2.setDefaultVoiceSlot(typeAdapter3.read(jsonReader));
                            break;
                        case "defaultVoiceSubscriptionId":
                            builder2 = builder;
                            TypeAdapter<Integer> typeAdapter4 = this.integerAdapter;
                            if (typeAdapter4 == null) {
                                typeAdapter4 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter4;
                            }
                            builder2.setActiveDataSlot(typeAdapter4.read(jsonReader));
                            break;
                        case "activeDataSubscriptionId":
                            builder2 = builder;
                            TypeAdapter<Integer> typeAdapter5 = this.integerAdapter;
                            if (typeAdapter5 == null) {
                                typeAdapter5 = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter5;
                            }
                            builder2.setSlotCount(typeAdapter5.read(jsonReader));
                            break;
                        // DefaultSubscriptionBuilder exposes setSourceClass directly, so no cast
                        // is needed here.
                        case "class":
                            TypeAdapter<String> typeAdapter6 = this.stringAdapter;
                            if (typeAdapter6 == null) {
                                typeAdapter6 = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter6;
                            }
                            builder.setSourceClass(typeAdapter6.read(jsonReader));
                            break;
                        default:
                            // skipValue consumes a whole nested value under an unknown key,
                            // keeping the loop aligned on the next name.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            jsonReader.endObject();
            // Builds from whatever setters ran; keys that were absent or null leave those fields
            // at the builder's initial values.
            return builder.build();
        }

        /**
         * A fixed label with no field values, useful when logging which adapter Gson picked.
         */
        @Override
        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("TypeAdapter(");
            stringBuilder.append("SubscriptionManagerReport");
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }
}
