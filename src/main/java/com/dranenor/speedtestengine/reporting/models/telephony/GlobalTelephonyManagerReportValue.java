/*
 * Holds a concrete telephony report value and a Gson TypeAdapter that turns
 * GlobalTelephonyManagerReport2 objects into one flat JSON object and back. write emits sixteen
 * keys in a fixed order. It takes each value from a getter and hands non-null values to a delegate
 * adapter fetched from the shared Gson instance. read walks the object's keys in whatever order
 * they arrive and feeds each recognised value into a GlobalTelephonyManagerReport2.Builder before
 * calling build(). The delegate adapters are fetched lazily on first use and kept in volatile
 * fields shared by write and read, so after the first use each value type reuses one adapter and
 * the two methods need no call order.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import OKL.Strings;

import java.io.IOException;

/**
 * Concrete subclass whose only members are a constructor and the nested adapter. It declares no
 * fields or overrides of its own, so everything it holds is whatever the superclass constructor
 * keeps from the sixteen arguments.
 */
final class GlobalTelephonyManagerReportValue extends GlobalTelephonyManagerReport {
    /**
     * Forwards all sixteen arguments to the superclass in the same order and checks nothing here,
     * so null for any boxed value or for the instances list passes straight through. Nine of the
     * parameters are Integer and five are Boolean, so the compiler cannot catch two same-typed
     * arguments swapped by position. Adding a field means extending this parameter list and the
     * super call in matching places.
     */
    GlobalTelephonyManagerReportValue(java.lang.String sourceClass, java.lang.Integer activeModemCount, java.lang.Integer cardIdForDefaultEuicc, java.lang.Integer dataActivity, java.lang.Integer dataNetworkType, java.lang.Integer dataState, java.lang.Integer preferredOpportunisticDataSubscription, java.lang.Integer simCount, java.lang.Integer supportedModemCount, java.lang.Boolean dataCapable, java.lang.Boolean dataEnabled, java.lang.Boolean hearingAidCompatibilitySupported, java.lang.Integer multiSimSupported, java.lang.Boolean smsCapable, java.lang.Boolean voiceCapable, java.util.List<com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport> instances) {
        super(sourceClass, activeModemCount, cardIdForDefaultEuicc, dataActivity, dataNetworkType, dataState, preferredOpportunisticDataSubscription, simCount, supportedModemCount, dataCapable, dataEnabled, hearingAidCompatibilitySupported, multiSimSupported, smsCapable, voiceCapable, instances);
    }

    /**
     * Names every key explicitly in write and matches it in a switch in read, rather than
     * reflecting over the report. A renamed getter, a renamed builder setter or a new field
     * therefore needs matching edits in both methods, or that field silently drops out of one
     * direction.
     */
    static final class GlobalTelephonyManagerReportAdapter extends TypeAdapter<GlobalTelephonyManagerReport2> {
        /**
         * Lazily filled caches for the four delegate adapters, one per value type; each starts
         * null and is set by the first branch in write or read that needs it. volatile makes a
         * stored adapter visible to other threads. If two threads meet the same null field at
         * once, both call gson.getAdapter and the later store wins, which only repeats the lookup.
         */
        @SuppressWarnings("unused") private volatile TypeAdapter<java.lang.Boolean> booleanAdapter;
        @SuppressWarnings("unused") private volatile TypeAdapter<java.lang.Integer> integerAdapter;
        @SuppressWarnings("unused") private volatile TypeAdapter<java.lang.String> stringAdapter;
        /**
         * Typed as List<SimInstanceReport> rather than a raw List, so Gson builds an element
         * adapter for SimInstanceReport; with a raw List, Gson's defaults would read the elements
         * back as generic maps.
         */
        @SuppressWarnings("unused") private volatile TypeAdapter<java.util.List<com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport>> list__simInstanceReport_adapter;

        /**
         * The only source of delegate adapters: whatever adapters and settings this Gson was built
         * with decide how strings, numbers, booleans and SimInstanceReport elements are encoded.
         * It is stored without any check, so a null here fails with NullPointerException on the
         * first non-null field that needs an adapter.
         */
        @SuppressWarnings("unused") private final Gson gson;
        GlobalTelephonyManagerReportAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, GlobalTelephonyManagerReport2 object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("class");
            // The JSON key is "class" while the value comes from getSourceClass(); read maps the
            // same key back to setSourceClass, so the key spelling must change in both places
            // together.
            if (object.getSourceClass() == null) {
                jsonWriter.nullValue();
            } else {
                // Reads the volatile field once into a local so that the null check and the later
                // write use the same reference. It then fetches and stores String's adapter only
                // the first time it is needed. Every field below repeats this pattern with its own
                // cache.
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.String> stringAdapter = (TypeAdapter<java.lang.String>) this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getSourceClass());
            }
            // The nine Integer-valued keys all share the one integerAdapter cache, so whichever of
            // them is first non-null triggers the single lookup and the rest reuse it.
            jsonWriter.name("activeModemCount");
            if (object.getActiveModemCount() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getActiveModemCount());
            }
            jsonWriter.name("cardIdForDefaultEuicc");
            if (object.getCardIdForDefaultEuicc() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getCardIdForDefaultEuicc());
            }
            jsonWriter.name("dataActivity");
            if (object.getDataActivity() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getDataActivity());
            }
            jsonWriter.name("dataNetworkType");
            if (object.getDataNetworkType() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getDataNetworkType());
            }
            jsonWriter.name("dataState");
            if (object.getDataState() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getDataState());
            }
            jsonWriter.name("preferredOpportunisticDataSubscription");
            if (object.getPreferredOpportunisticDataSubscription() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getPreferredOpportunisticDataSubscription());
            }
            jsonWriter.name("simCount");
            if (object.getSimCount() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getSimCount());
            }
            jsonWriter.name("supportedModemCount");
            if (object.getSupportedModemCount() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getSupportedModemCount());
            }
            // The five Boolean keys share booleanAdapter in the same way. A value of false is
            // still written as false; only a null Boolean turns into nullValue().
            jsonWriter.name("dataCapable");
            if (object.getDataCapable() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.getDataCapable());
            }
            jsonWriter.name("dataEnabled");
            if (object.getDataEnabled() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.getDataEnabled());
            }
            jsonWriter.name("hearingAidCompatibilitySupported");
            if (object.getHearingAidCompatibilitySupported() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.getHearingAidCompatibilitySupported());
            }
            // Goes through integerAdapter rather than booleanAdapter because this value is typed
            // Integer here. The same type is used in the constructor and in the matching read
            // case, so changing it means changing all three together.
            jsonWriter.name("multiSimSupported");
            if (object.getMultiSimSupported() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getMultiSimSupported());
            }
            jsonWriter.name("smsCapable");
            if (object.getSmsCapable() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.getSmsCapable());
            }
            jsonWriter.name("voiceCapable");
            if (object.getVoiceCapable() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.getVoiceCapable());
            }
            // An empty list is not null, so it reaches the list adapter and is written as []; only
            // a null list becomes nullValue(). Each element is encoded by whatever adapter gson
            // holds for SimInstanceReport.
            jsonWriter.name("instances");
            if (object.getInstances() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.util.List<com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport>> list__simInstanceReport_adapter = (TypeAdapter<java.util.List<com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport>>) this.list__simInstanceReport_adapter;
                if (list__simInstanceReport_adapter == null) {
                    // getParameterized builds the List<SimInstanceReport> type at runtime, because
                    // List.class alone loses the element type. getAdapter returns the adapter with
                    // a wildcard type, hence the unchecked cast.
                    list__simInstanceReport_adapter = (TypeAdapter<java.util.List<com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.class));
                    this.list__simInstanceReport_adapter = list__simInstanceReport_adapter;
                }
                list__simInstanceReport_adapter.write(jsonWriter, object.getInstances());
            }
            // Pairs with beginObject above. If any delegate write throws IOException, execution
            // never reaches this line, the object stays open, and the exception propagates to the
            // caller.
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return Strings.concat("TypeAdapter(", "GlobalTelephonyManagerReport", ")");
        }

        @Override
        public GlobalTelephonyManagerReport2 read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Creates a fresh builder on each call, so nothing carries over between reports. Keys
            // absent from the JSON never reach the builder, and whether build() accepts that is
            // decided by the builder.
            GlobalTelephonyManagerReport2.Builder builder = GlobalTelephonyManagerReport2.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Peeking here lets every case below assume a non-null token, so the delegate
                // adapters never see a JSON null. A null value therefore leaves the field exactly
                // as if its key were absent, rather than passing null to the setter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // The switch matches the exact key text, case-sensitively, so "SimCount" or "class
                // " falls through to default and is discarded.
                switch (_name) {
                    case "class": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.String> stringAdapter = (TypeAdapter<java.lang.String>) this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(java.lang.String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.setSourceClass(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "activeModemCount": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setActiveModemCount(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "cardIdForDefaultEuicc": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setCardIdForDefaultEuicc(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "dataActivity": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setDataActivity(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "dataNetworkType": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setDataNetworkType(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "dataState": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setDataState(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "preferredOpportunisticDataSubscription": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setPreferredOpportunisticDataSubscription(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "simCount": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setSimCount(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "supportedModemCount": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setSupportedModemCount(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "dataCapable": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        builder.setDataCapable(booleanAdapter.read(jsonReader));
                        break;
                    }
                    case "dataEnabled": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        builder.setDataEnabled(booleanAdapter.read(jsonReader));
                        break;
                    }
                    case "hearingAidCompatibilitySupported": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        builder.setHearingAidCompatibilitySupported(booleanAdapter.read(jsonReader));
                        break;
                    }
                    case "multiSimSupported": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setMultiSimSupported(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "smsCapable": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        builder.setSmsCapable(booleanAdapter.read(jsonReader));
                        break;
                    }
                    case "voiceCapable": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        builder.setVoiceCapable(booleanAdapter.read(jsonReader));
                        break;
                    }
                    // Gson's collection adapter for List<SimInstanceReport> builds the list; an
                    // empty JSON array gives an empty list, not null.
                    case "instances": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.util.List<com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport>> list__simInstanceReport_adapter = (TypeAdapter<java.util.List<com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport>>) this.list__simInstanceReport_adapter;
                        if (list__simInstanceReport_adapter == null) {
                            list__simInstanceReport_adapter = (TypeAdapter<java.util.List<com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, com.dranenor.speedtestengine.reporting.models.telephony.SimInstanceReport.class));
                            this.list__simInstanceReport_adapter = list__simInstanceReport_adapter;
                        }
                        builder.setInstances(list__simInstanceReport_adapter.read(jsonReader));
                        break;
                    }
                    // skipValue consumes the whole value of an unknown key, including nested
                    // objects or arrays, so the loop stays positioned on the next name. Without
                    // it, nextName would throw because a value is still pending.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject requires the closing brace to come next. build() then runs only after
            // every key has been handled, so it sees all the setter calls made for this object.
            jsonReader.endObject();
            return builder.build();
        }
    }

}
