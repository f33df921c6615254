/*
 * Holds a concrete network-registration report value and a Gson TypeAdapter that writes
 * ServiceStateRecord objects as one flat JSON object and reads them back through a
 * ServiceStateRecord.ServiceStateBuilder. write emits sixteen keys in a fixed order, each taken
 * from a ServiceStateRecord accessor and passed to a delegate adapter fetched from the shared Gson
 * instance. read switches on each incoming key to choose the builder setter that receives its
 * value. The five delegate adapters are cached lazily in volatile fields that both directions
 * share. The pairing of each key with an accessor and with a setter is spelled out separately in
 * the two methods, so changing a key means editing both.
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
 * Concrete subclass of NetworkRegistrationInfoReport that adds only a constructor and the nested
 * adapter. The adapter is declared for ServiceStateRecord values rather than for this class.
 */
final class NetworkRegistrationInfoReportValue extends NetworkRegistrationInfoReport {
    /**
     * Forwards all sixteen arguments to the superclass unchanged and validates none of them. The
     * seven Integer parameters from domain through nrState sit next to each other, so reordering
     * them at a call site compiles without error. The final String parameter is named string and
     * goes into the last superclass slot.
     */
    NetworkRegistrationInfoReportValue(java.lang.String sourceClass, java.lang.Integer domain, java.lang.Integer transportType, java.lang.Integer registrationState, java.lang.Integer roamingType, java.lang.Integer accessNetworkTechnology, java.lang.Integer rejectCause, java.lang.Integer nrState, java.lang.Boolean emergencyOnly, java.util.ArrayList<java.lang.Integer> availableServices, java.lang.String registeredPlmn, java.lang.Boolean isRegistered, java.lang.Boolean isRoaming, java.lang.Boolean isSearching, com.dranenor.speedtestengine.reporting.models.CellIdentity2 cellIdentity, java.lang.String string) {
        super(sourceClass, domain, transportType, registrationState, roamingType, accessNetworkTechnology, rejectCause, nrState, emergencyOnly, availableServices, registeredPlmn, isRegistered, isRoaming, isSearching, cellIdentity, string);
    }

    /**
     * Lists every key explicitly instead of reflecting over the record. A key added to write
     * without a matching case in read is dropped on input by the default branch, and the reverse
     * leaves a value that is read but never written.
     */
    static final class NetworkRegistrationInfoReportAdapter extends TypeAdapter<ServiceStateRecord> {
        /**
         * Per-type caches of delegate adapters, null until the first branch that needs each one.
         * volatile publishes a stored adapter to other threads. Concurrent first uses may each
         * call gson.getAdapter, and the later assignment simply replaces the earlier one.
         */
        @SuppressWarnings("unused") private volatile TypeAdapter<java.lang.Boolean> booleanAdapter;
        /**
         * Whatever adapter gson holds for CellIdentity2, registered or reflective, decides the
         * shape of the nested cellIdentity object in both directions.
         */
        @SuppressWarnings("unused") private volatile TypeAdapter<com.dranenor.speedtestengine.reporting.models.CellIdentity2> cellIdentity_adapter;
        /**
         * Keyed on ArrayList<Integer> rather than List, so reading yields an ArrayList, which is
         * the type the availableServices value is passed as in both directions.
         */
        @SuppressWarnings("unused") private volatile TypeAdapter<java.util.ArrayList<java.lang.Integer>> arrayList_integer_adapter;
        @SuppressWarnings("unused") private volatile TypeAdapter<java.lang.Integer> integerAdapter;
        @SuppressWarnings("unused") private volatile TypeAdapter<java.lang.String> stringAdapter;

        /**
         * Supplies every delegate adapter; nothing else in this adapter depends on it. It is
         * stored without a check, so a null Gson fails only when the first non-null value needs an
         * adapter.
         */
        @SuppressWarnings("unused") private final Gson gson;
        NetworkRegistrationInfoReportAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, ServiceStateRecord object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The key "class" carries getSourceClass(); read sends it back through setSourceClass,
            // so both spellings must stay the same.
            jsonWriter.name("class");
            if (object.getSourceClass() == null) {
                jsonWriter.nullValue();
            } else {
                // The value is read from the volatile field once into a local, and the String
                // adapter is looked up only when that local is null. The lookup is later reused by
                // the "registeredPlmn" and "toString" keys, which share the same cache.
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.String> stringAdapter = (TypeAdapter<java.lang.String>) this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getSourceClass());
            }
            // The seven Integer-valued keys from "domain" through "nrState" all share
            // integerAdapter, so only the first non-null one among them triggers a lookup.
            jsonWriter.name("domain");
            if (object.getRoamingType() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getRoamingType());
            }
            jsonWriter.name("transportType");
            if (object.getSystemId() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getSystemId());
            }
            jsonWriter.name("registrationState");
            if (object.getChannelNumber() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getChannelNumber());
            }
            jsonWriter.name("roamingType");
            if (object.getNetworkId() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getNetworkId());
            }
            jsonWriter.name("accessNetworkTechnology");
            if (object.getCellId() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getCellId());
            }
            jsonWriter.name("rejectCause");
            if (object.getBandwidth() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getBandwidth());
            }
            jsonWriter.name("nrState");
            if (object.getDataRat() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(java.lang.Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getDataRat());
            }
            // Comparing isEmergencyOnly() with null means it returns a boxed Boolean with three
            // states; true and false are both written, and only null becomes nullValue().
            jsonWriter.name("emergencyOnly");
            if (object.isEmergencyOnly() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.isEmergencyOnly());
            }
            // An empty list is written as []; only a null list becomes nullValue(). Elements are
            // encoded by gson's Integer adapter inside the collection adapter.
            jsonWriter.name("availableServices");
            if (object.getAvailableNetworks() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.util.ArrayList<java.lang.Integer>> arrayList_integer_adapter = (TypeAdapter<java.util.ArrayList<java.lang.Integer>>) this.arrayList_integer_adapter;
                if (arrayList_integer_adapter == null) {
                    // getParameterized builds ArrayList<Integer> at runtime because a class
                    // literal cannot carry the element type. getAdapter returns a wildcard-typed
                    // adapter, hence the unchecked cast.
                    arrayList_integer_adapter = (TypeAdapter<java.util.ArrayList<java.lang.Integer>>) gson.getAdapter(TypeToken.getParameterized(java.util.ArrayList.class, java.lang.Integer.class));
                    this.arrayList_integer_adapter = arrayList_integer_adapter;
                }
                arrayList_integer_adapter.write(jsonWriter, object.getAvailableNetworks());
            }
            jsonWriter.name("registeredPlmn");
            if (object.getOperatorName() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.String> stringAdapter = (TypeAdapter<java.lang.String>) this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getOperatorName());
            }
            // The three Boolean keys "isRegistered", "isRoaming" and "isSearching" reuse the
            // booleanAdapter already cached by "emergencyOnly", if that key was non-null.
            jsonWriter.name("isRegistered");
            if (object.isRoaming() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.isRoaming());
            }
            jsonWriter.name("isRoaming");
            if (object.isDataAllowed() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.isDataAllowed());
            }
            jsonWriter.name("isSearching");
            if (object.isVoiceRegistered() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                if (booleanAdapter == null) {
                    booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.isVoiceRegistered());
            }
            // Writes a nested object through the CellIdentity2 adapter; a null value is written as
            // a plain null instead of an empty object.
            jsonWriter.name("cellIdentity");
            if (object.getRegistrationState() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<com.dranenor.speedtestengine.reporting.models.CellIdentity2> cellIdentity_adapter = (TypeAdapter<com.dranenor.speedtestengine.reporting.models.CellIdentity2>) this.cellIdentity_adapter;
                if (cellIdentity_adapter == null) {
                    cellIdentity_adapter = gson.getAdapter(com.dranenor.speedtestengine.reporting.models.CellIdentity2.class);
                    this.cellIdentity_adapter = cellIdentity_adapter;
                }
                cellIdentity_adapter.write(jsonWriter, object.getRegistrationState());
            }
            // This JSON key is literally "toString" and carries the string returned by describe();
            // read stores it with setDescription. It is an ordinary key and has no link to this
            // adapter's own toString method.
            jsonWriter.name("toString");
            if (object.describe() == null) {
                jsonWriter.nullValue();
            } else {
                @SuppressWarnings("unchecked")
                TypeAdapter<java.lang.String> stringAdapter = (TypeAdapter<java.lang.String>) this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.describe());
            }
            // If a delegate throws IOException above, this line is never reached and the exception
            // propagates with the object left open.
            jsonWriter.endObject();
        }

        @Override
        public String toString() {
            return Strings.concat("TypeAdapter(", "NetworkRegistrationInfoReport", ")");
        }

        @Override
        public ServiceStateRecord read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Creates a new builder per call; keys absent from the input never reach it, and what
            // build() does about them is up to the builder.
            ServiceStateRecord.ServiceStateBuilder builder = ServiceStateRecord.builder();
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // Consuming null values here means no case below ever passes null to a setter or
                // hands a null token to a delegate adapter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // The switch matches exact, case-sensitive key text, and each case calls exactly
                // one setter. The set of case labels must stay in step with the names emitted by
                // write.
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
                    case "domain": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setDataRat(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "transportType": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setRoamingType(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "registrationState": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setBandwidth(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "roamingType": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setSystemId(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "accessNetworkTechnology": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setCellId(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "rejectCause": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setNetworkId(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "nrState": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Integer> integerAdapter = (TypeAdapter<java.lang.Integer>) this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(java.lang.Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setChannelNumber(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "emergencyOnly": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        builder.setEmergencyOnly(booleanAdapter.read(jsonReader));
                        break;
                    }
                    // The collection adapter returns a new ArrayList<Integer>; an empty JSON array
                    // gives an empty list rather than null.
                    case "availableServices": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.util.ArrayList<java.lang.Integer>> arrayList_integer_adapter = (TypeAdapter<java.util.ArrayList<java.lang.Integer>>) this.arrayList_integer_adapter;
                        if (arrayList_integer_adapter == null) {
                            arrayList_integer_adapter = (TypeAdapter<java.util.ArrayList<java.lang.Integer>>) gson.getAdapter(TypeToken.getParameterized(java.util.ArrayList.class, java.lang.Integer.class));
                            this.arrayList_integer_adapter = arrayList_integer_adapter;
                        }
                        builder.setAvailableNetworks(arrayList_integer_adapter.read(jsonReader));
                        break;
                    }
                    case "registeredPlmn": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.String> stringAdapter = (TypeAdapter<java.lang.String>) this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(java.lang.String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.setOperatorName(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "isRegistered": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        builder.setRoaming(booleanAdapter.read(jsonReader));
                        break;
                    }
                    case "isRoaming": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        builder.setDataAllowed(booleanAdapter.read(jsonReader));
                        break;
                    }
                    case "isSearching": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.Boolean> booleanAdapter = (TypeAdapter<java.lang.Boolean>) this.booleanAdapter;
                        if (booleanAdapter == null) {
                            booleanAdapter = gson.getAdapter(java.lang.Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        builder.setVoiceRegistered(booleanAdapter.read(jsonReader));
                        break;
                    }
                    // The CellIdentity2 adapter must consume exactly one complete value, so the
                    // loop can continue with the next name after it returns.
                    case "cellIdentity": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<com.dranenor.speedtestengine.reporting.models.CellIdentity2> cellIdentity_adapter = (TypeAdapter<com.dranenor.speedtestengine.reporting.models.CellIdentity2>) this.cellIdentity_adapter;
                        if (cellIdentity_adapter == null) {
                            cellIdentity_adapter = gson.getAdapter(com.dranenor.speedtestengine.reporting.models.CellIdentity2.class);
                            this.cellIdentity_adapter = cellIdentity_adapter;
                        }
                        builder.setRegistrationState(cellIdentity_adapter.read(jsonReader));
                        break;
                    }
                    // The "toString" key is read into setDescription, pairing with describe() on
                    // the write side.
                    case "toString": {
                        @SuppressWarnings("unchecked")
                        TypeAdapter<java.lang.String> stringAdapter = (TypeAdapter<java.lang.String>) this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(java.lang.String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.setDescription(stringAdapter.read(jsonReader));
                        break;
                    }
                    // skipValue discards the full value of any unrecognised key, nested or not,
                    // keeping the reader aligned; without it, the next nextName call would throw.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            // endObject requires the closing brace, and build() then runs once all keys have
            // reached the builder.
            jsonReader.endObject();
            return builder.build();
        }
    }

}
