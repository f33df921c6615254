/*
 * Converts telephony records between Java objects and JSON through Gson, and gives the
 * ServiceStateReport subtype a constructor that passes every field to its parent. The nested
 * adapter writes a NetworkRecord as one flat JSON object of thirty named keys, each filled from
 * one getter. It reads an object with those same key names by passing each recognised value to a
 * NetworkRecord builder and then calling build. The String, Boolean, Integer and two List
 * delegates it needs are fetched from the Gson instance on first use and cached in fields that
 * write and read share. Nulls are handled both for the whole record and for each key, in both
 * directions.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete ServiceStateReport that adds no state or behaviour of its own; being final and
 * package-private, only code in this package can construct it and nothing can extend it.
 */
final class ServiceStateReportImpl extends ServiceStateReport
{

    /**
     * Every argument goes straight to the superclass in the same order. Many parameters share a
     * type (String, Integer, Boolean), so swapping two same-typed arguments still compiles but
     * stores each value under the other's field; callers must keep this exact order.
     */
    ServiceStateReportImpl(String sourceClass, Boolean isSearching, Integer voiceRoamingType, Integer dataRoamingType, String operatorAlphaLong, String operatorAlphaShort, String operatorNumeric, String operatorAlphaLongRaw, String operatorAlphaShortRaw, Boolean isIwlanPreferred, Boolean isManualSelection, Boolean isEmergencyOnly, Integer rilVoiceRadioTechnology, Integer rilDataRadioTechnology, List<Integer> cellBandwidths, Integer cdmaNetworkId, Integer cdmaSystemId, Integer channelNumber, Integer duplexMode, Integer lteEarfcnRsrpBoost, Integer nrFrequencyRange, Boolean isDataRoamingFromRegistration, Boolean isUsingCarrierAggregation, Integer state, Integer dataRegState, Boolean roaming, Integer nrState, Integer nrStatus, List<ServiceStateRecord> networkRegistrationInfos, String stringValue)
    {
        super(sourceClass, isSearching, voiceRoamingType, dataRoamingType, operatorAlphaLong, operatorAlphaShort, operatorNumeric, operatorAlphaLongRaw, operatorAlphaShortRaw, isIwlanPreferred, isManualSelection, isEmergencyOnly, rilVoiceRadioTechnology, rilDataRadioTechnology, cellBandwidths, cdmaNetworkId, cdmaSystemId, channelNumber, duplexMode, lteEarfcnRsrpBoost, nrFrequencyRange, isDataRoamingFromRegistration, isUsingCarrierAggregation, state, dataRegState, roaming, nrState, nrStatus, networkRegistrationInfos, stringValue);
    }

    /**
     * Its type parameter is NetworkRecord, so it converts NetworkRecord values, not
     * ServiceStateReport ones. It holds one Gson instance plus five delegate adapters that start
     * null and are filled lazily by whichever of write or read needs them first.
     */
    static final class ServiceStateReportTypeAdapter extends TypeAdapter<NetworkRecord>
    {

        /**
         * Source of every delegate; getAdapter is called only while the matching cache field is
         * still null.
         */
        private final Gson gson;
        /**
         * volatile, so a delegate stored by one thread is seen fully built by others. If two
         * threads find it null at once, both call getAdapter and the later store wins; that only
         * repeats a lookup, since either delegate does the same job.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Built from a parameterized TypeToken because List.class alone would lose the Integer
         * element type; used only for the cellBandwidths key.
         */
        private volatile TypeAdapter<List<Integer>> integerListAdapter;
        /**
         * Gson resolves List<ServiceStateRecord> to a collection adapter that hands each element
         * to whatever adapter Gson has for ServiceStateRecord; used only for
         * networkRegistrationInfos.
         */
        private volatile TypeAdapter<List<ServiceStateRecord>> networkRegistrationInfoListAdapter;

        /**
         * Only stores the Gson reference; no delegate is looked up here, so construction costs
         * nothing and lookups wait for the first write or read.
         */
        ServiceStateReportTypeAdapter(Gson gson)
        {
            this.gson = gson;
        }

        /**
         * Returns a fixed label assembled from three literal pieces by OKL.Strings.concat; it
         * reads no cached state, so it gives the same result before and after any conversion.
         */
        @Override
        public String toString()
        {
            return OKL.Strings.concat("TypeAdapter(", "ServiceStateReport", ")");
        }

        /**
         * Emits beginObject, then thirty name/value pairs in a fixed order, then endObject. The
         * unchecked suppression covers the two casts of the TypeAdapter<?> that getAdapter returns
         * for a parameterized TypeToken.
         */
        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter jsonWriter, NetworkRecord object) throws IOException
        {
            // A null record becomes a bare JSON null rather than an empty object, and nothing else
            // is written for it.
            if (object == null)
            {
                jsonWriter.nullValue();
                return;
            }
            // Key order below sets the order in the output, but read dispatches by name, so
            // reordering these blocks does not affect parsing with this adapter.
            jsonWriter.beginObject();
            // The name is written before the null check, so each key gets exactly one value call;
            // JsonWriter throws IllegalStateException if a name is followed by another name
            // instead of a value.
            jsonWriter.name("class");
            // Each property below repeats this pattern: a null goes straight to nullValue(),
            // otherwise the cached delegate writes it. On a JsonWriter with serializeNulls turned
            // off, nullValue() after a name drops the whole pair, so null properties may be
            // missing from the output rather than written as null.
            if (object.getSourceClass() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                // The volatile field is copied into a local once, so the null test and the write
                // use the same reference even if another thread stores into the field in between;
                // the field is then updated for later calls.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null)
                {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                // The getter is called a second time here, so it must return the same non-null
                // value it returned for the check above.
                stringAdapter.write(jsonWriter, object.getSourceClass());
            }
            jsonWriter.name("isSearching");
            // Boolean keys go through Gson's Boolean delegate, which writes the literals true or
            // false.
            if (object.isMobileDataOn() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                // This is the first Boolean key in the write order, so a fresh adapter fetches its
                // Boolean delegate here at the earliest, unless an earlier write or read already
                // stored it.
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null)
                {
                    booleanAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.isMobileDataOn());
            }
            // Integer keys go through Gson's Integer delegate, which writes a plain JSON number.
            jsonWriter.name("voiceRoamingType");
            if (object.getBandCount() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null)
                {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getBandCount());
            }
            // Shares the one cached Integer delegate with all fourteen Integer keys; only the
            // first non-null Integer met by this adapter triggers the lookup.
            jsonWriter.name("dataRoamingType");
            if (object.getTac() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null)
                {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getTac());
            }
            // The String keys from here through operatorAlphaShortRaw all reuse the cached String
            // delegate, which writes a quoted JSON string with escaping, so a value such as a"b
            // comes out as "a\"b".
            jsonWriter.name("operatorAlphaLong");
            if (object.getMccMnc() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null)
                {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getMccMnc());
            }
            jsonWriter.name("operatorAlphaShort");
            if (object.getOperatorCode() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null)
                {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getOperatorCode());
            }
            jsonWriter.name("operatorNumeric");
            if (object.getSimOperator() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null)
                {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getSimOperator());
            }
            jsonWriter.name("operatorAlphaLongRaw");
            if (object.getProviderName() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null)
                {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getProviderName());
            }
            jsonWriter.name("operatorAlphaShortRaw");
            if (object.getCountryIso() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null)
                {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.getCountryIso());
            }
            // Three Boolean keys follow in a row; each repeats the cache check, which costs only a
            // volatile read once the delegate is stored.
            jsonWriter.name("isIwlanPreferred");
            if (object.isDataCapable() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null)
                {
                    booleanAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.isDataCapable());
            }
            jsonWriter.name("isManualSelection");
            if (object.isRoamingState() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null)
                {
                    booleanAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.isRoamingState());
            }
            jsonWriter.name("isEmergencyOnly");
            if (object.isVoiceCapable() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null)
                {
                    booleanAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.isVoiceCapable());
            }
            // From here the Integer keys resume; 0 and negative values are written as they are,
            // since only null is handled specially.
            jsonWriter.name("rilVoiceRadioTechnology");
            if (object.getCid() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null)
                {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getCid());
            }
            jsonWriter.name("rilDataRadioTechnology");
            if (object.getLac() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null)
                {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getLac());
            }
            // The whole list becomes one JSON array: a null list gives null, an empty list gives
            // [], and a null element is written as null by the Integer element delegate, so [1,
            // null, 3] keeps its length.
            jsonWriter.name("cellBandwidths");
            if (object.getCellIds() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<List<Integer>> integerListAdapter = this.integerListAdapter;
                if (integerListAdapter == null)
                {
                    // getParameterized returns TypeToken<?>, so getAdapter yields TypeAdapter<?>
                    // and needs this cast; it holds because the token describes exactly
                    // List<Integer>.
                    integerListAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                    this.integerListAdapter = integerListAdapter;
                }
                integerListAdapter.write(jsonWriter, object.getCellIds());
            }
            // Integer keys continue through nrFrequencyRange, each with the same null check and
            // cached delegate.
            jsonWriter.name("cdmaNetworkId");
            if (object.getRat() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null)
                {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getRat());
            }
            jsonWriter.name("cdmaSystemId");
            if (object.getPci() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null)
                {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getPci());
            }
            jsonWriter.name("channelNumber");
            if (object.getFrequency() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null)
                {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getFrequency());
            }
            jsonWriter.name("duplexMode");
            if (object.getBandwidth() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null)
                {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getBandwidth());
            }
            jsonWriter.name("lteEarfcnRsrpBoost");
            if (object.getTimeOffset() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null)
                {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getTimeOffset());
            }
            jsonWriter.name("nrFrequencyRange");
            if (object.getSignalQuality() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null)
                {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getSignalQuality());
            }
            // Two more Boolean keys follow before the Integer keys state and dataRegState.
            jsonWriter.name("isDataRoamingFromRegistration");
            if (object.isIdle() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null)
                {
                    booleanAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.isIdle());
            }
            jsonWriter.name("isUsingCarrierAggregation");
            if (object.isLteAvailable() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null)
                {
                    booleanAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.isLteAvailable());
            }
            // Each Integer written here is the getter's boxed value; no range checking or
            // conversion happens in this adapter.
            jsonWriter.name("state");
            if (object.getNetworkType() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null)
                {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getNetworkType());
            }
            jsonWriter.name("dataRegState");
            if (object.getArfcn() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null)
                {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getArfcn());
            }
            // Last Boolean key in the write order; after this only Integer, list and String keys
            // remain.
            jsonWriter.name("roaming");
            if (object.isNetworkSharing() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                if (booleanAdapter == null)
                {
                    booleanAdapter = gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                }
                booleanAdapter.write(jsonWriter, object.isNetworkSharing());
            }
            jsonWriter.name("nrState");
            if (object.getRssi() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null)
                {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getRssi());
            }
            jsonWriter.name("nrStatus");
            if (object.getRsrp() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null)
                {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, object.getRsrp());
            }
            // Each element of the list is written as a nested JSON value by Gson's
            // ServiceStateRecord adapter, inside one JSON array.
            jsonWriter.name("networkRegistrationInfos");
            if (object.getServiceStates() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<List<ServiceStateRecord>> networkRegistrationInfoListAdapter = this.networkRegistrationInfoListAdapter;
                if (networkRegistrationInfoListAdapter == null)
                {
                    // Same reasoning as the Integer list cast: the token describes exactly
                    // List<ServiceStateRecord>, so the unchecked cast matches.
                    networkRegistrationInfoListAdapter = (TypeAdapter<List<ServiceStateRecord>>) gson.getAdapter(TypeToken.getParameterized(List.class, ServiceStateRecord.class));
                    this.networkRegistrationInfoListAdapter = networkRegistrationInfoListAdapter;
                }
                networkRegistrationInfoListAdapter.write(jsonWriter, object.getServiceStates());
            }
            // describe() runs twice here, once for the check and once for the write, and its text
            // is stored as one JSON string under the key "toString".
            jsonWriter.name("toString");
            if (object.describe() == null)
            {
                jsonWriter.nullValue();
            } else
            {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null)
                {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(jsonWriter, object.describe());
            }
            // Every one of the thirty names has been given a value by now, which JsonWriter
            // requires before it will close the object.
            jsonWriter.endObject();
        }

        /**
         * Keys may come in any order, unknown keys are ignored, and a key that is missing or null
         * leaves the builder's own default for that property. The suppression covers the same two
         * casts as in write.
         */
        @Override
        @SuppressWarnings("unchecked")
        public NetworkRecord read(JsonReader jsonReader) throws IOException
        {
            // Top-level null: the token is consumed so the reader moves past it, and null is
            // returned without creating a builder.
            if (jsonReader.peek() == JsonToken.NULL)
            {
                jsonReader.nextNull();
                return null;
            }
            // Any token other than BEGIN_OBJECT makes beginObject throw IllegalStateException, so
            // an array or a primitive here fails instead of giving an empty record.
            jsonReader.beginObject();
            // A fresh builder for each call, so nothing carries over between reads; only the
            // delegate caches are shared across calls.
            NetworkRecord.NetworkRecordBuilder networkRecordBuilder = NetworkRecord.builder();
            // Each pass consumes one name and exactly one value (through a delegate, nextNull or
            // skipValue); leaving a value unread would make the next nextName() throw.
            while (jsonReader.hasNext())
            {
                String name = jsonReader.nextName();
                // Explicit nulls are consumed and no setter is called, so {"state":null} and an
                // object with no "state" key give the same builder state.
                if (jsonReader.peek() == JsonToken.NULL)
                {
                    jsonReader.nextNull();
                    continue;
                }
                // Matching is on the exact, case-sensitive key text, so "State" falls through to
                // default and is skipped.
                switch (name)
                {
                    case "class":
                    {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null)
                        {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        // Example: {"class":"X","extra":7,"state":null} sets only sourceClass to
                        // "X"; "extra" is skipped by default and "state" by the null check, then
                        // build() runs.
                        networkRecordBuilder.setSourceClass(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "isSearching":
                    {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null)
                        {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        // Gson's Boolean delegate also accepts a string token and parses it with
                        // Boolean.parseBoolean, so "TRUE" gives true and "yes" gives false. If a
                        // key appears twice, its setter runs twice.
                        networkRecordBuilder.setRoamingState(booleanAdapter.read(jsonReader));
                        break;
                    }
                    case "voiceRoamingType":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        // Gson's Integer delegate accepts a JSON number or a numeric string; a
                        // value such as 3.5 or 3000000000 does not fit an int and ends the read
                        // with a JsonSyntaxException.
                        networkRecordBuilder.setBandCount(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "dataRoamingType":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        networkRecordBuilder.setRat(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "operatorAlphaLong":
                    {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null)
                        {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        // Gson's String delegate also accepts numbers and booleans and returns
                        // their text, so 42 becomes "42" and true becomes "true".
                        networkRecordBuilder.setOperatorCode(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "operatorAlphaShort":
                    {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null)
                        {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        networkRecordBuilder.setSimOperator(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "operatorNumeric":
                    {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null)
                        {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        networkRecordBuilder.setMccMnc(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "operatorAlphaLongRaw":
                    {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null)
                        {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        networkRecordBuilder.setCountryIso(stringAdapter.read(jsonReader));
                        break;
                    }
                    case "operatorAlphaShortRaw":
                    {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null)
                        {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        networkRecordBuilder.setProviderName(stringAdapter.read(jsonReader));
                        break;
                    }
                    // Boolean keys read here share the cached Boolean delegate with write, so
                    // whichever runs first fills it for both.
                    case "isIwlanPreferred":
                    {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null)
                        {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        networkRecordBuilder.setVoiceCapable(booleanAdapter.read(jsonReader));
                        break;
                    }
                    case "isManualSelection":
                    {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null)
                        {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        networkRecordBuilder.setMobileDataOn(booleanAdapter.read(jsonReader));
                        break;
                    }
                    case "isEmergencyOnly":
                    {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null)
                        {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        networkRecordBuilder.setDataCapable(booleanAdapter.read(jsonReader));
                        break;
                    }
                    // The Integer keys from here through nrFrequencyRange all use the shared
                    // Integer delegate; a failure in any of them aborts the whole record.
                    case "rilVoiceRadioTechnology":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        networkRecordBuilder.setBandwidth(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "rilDataRadioTechnology":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        networkRecordBuilder.setRsrp(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "cellBandwidths":
                    {
                        TypeAdapter<List<Integer>> integerListAdapter = this.integerListAdapter;
                        if (integerListAdapter == null)
                        {
                            integerListAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                            this.integerListAdapter = integerListAdapter;
                        }
                        // Expects a JSON array; the element delegate turns null entries into null
                        // Integers, so [1,null,3] gives a three-element list with a null in the
                        // middle.
                        networkRecordBuilder.setCellIds(integerListAdapter.read(jsonReader));
                        break;
                    }
                    case "cdmaNetworkId":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        networkRecordBuilder.setCid(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "cdmaSystemId":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        networkRecordBuilder.setTac(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "channelNumber":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        networkRecordBuilder.setPci(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "duplexMode":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        networkRecordBuilder.setFrequency(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "lteEarfcnRsrpBoost":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        networkRecordBuilder.setArfcn(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "nrFrequencyRange":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        networkRecordBuilder.setTimeOffset(integerAdapter.read(jsonReader));
                        break;
                    }
                    // Another Boolean key; string forms such as "false" are accepted here as
                    // above.
                    case "isDataRoamingFromRegistration":
                    {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null)
                        {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        networkRecordBuilder.setIdle(booleanAdapter.read(jsonReader));
                        break;
                    }
                    case "isUsingCarrierAggregation":
                    {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null)
                        {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        networkRecordBuilder.setLteAvailable(booleanAdapter.read(jsonReader));
                        break;
                    }
                    // The string value must be a bare key; a nested object under "state" reaches
                    // the Integer delegate and fails with a syntax error.
                    case "state":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        networkRecordBuilder.setLac(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "dataRegState":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        networkRecordBuilder.setNetworkType(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "roaming":
                    {
                        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                        if (booleanAdapter == null)
                        {
                            booleanAdapter = gson.getAdapter(Boolean.class);
                            this.booleanAdapter = booleanAdapter;
                        }
                        networkRecordBuilder.setNetworkSharing(booleanAdapter.read(jsonReader));
                        break;
                    }
                    case "nrState":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        networkRecordBuilder.setSignalQuality(integerAdapter.read(jsonReader));
                        break;
                    }
                    case "nrStatus":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null)
                        {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        networkRecordBuilder.setRssi(integerAdapter.read(jsonReader));
                        break;
                    }
                    // Each array element is parsed by Gson's ServiceStateRecord adapter; one
                    // malformed element fails the whole read.
                    case "networkRegistrationInfos":
                    {
                        TypeAdapter<List<ServiceStateRecord>> networkRegistrationInfoListAdapter = this.networkRegistrationInfoListAdapter;
                        if (networkRegistrationInfoListAdapter == null)
                        {
                            networkRegistrationInfoListAdapter = (TypeAdapter<List<ServiceStateRecord>>) gson.getAdapter(TypeToken.getParameterized(List.class, ServiceStateRecord.class));
                            this.networkRegistrationInfoListAdapter = networkRegistrationInfoListAdapter;
                        }
                        networkRecordBuilder.setServiceStates(networkRegistrationInfoListAdapter.read(jsonReader));
                        break;
                    }
                    // The key "toString" is read as plain text and passed to setDescription.
                    case "toString":
                    {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null)
                        {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        networkRecordBuilder.setDescription(stringAdapter.read(jsonReader));
                        break;
                    }
                    // Any key not listed above is skipped whole, including nested objects and
                    // arrays, so extra keys never break parsing.
                    default:
                    {
                        jsonReader.skipValue();
                    }
                }
            }
            // Consumes the closing brace so the reader ends just past this object. An exception
            // from any delegate above leaves before this point, and no record is built.
            jsonReader.endObject();
            // Runs only after every key has been consumed; any checks or defaults applied at this
            // point belong to the NetworkRecord builder, not to this adapter.
            return networkRecordBuilder.build();
        }
    }
}
