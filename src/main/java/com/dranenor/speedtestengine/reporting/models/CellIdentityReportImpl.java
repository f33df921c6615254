/*
 * Converts cell identity records to and from JSON objects with Gson, using a hand-written
 * streaming adapter instead of reflection. The write side emits a fixed sequence of 28 keys, each
 * filled from one getter. The read side matches keys by name in any order and feeds each value
 * into a Builder, whose build result is returned. Six volatile fields cache the delegate adapters
 * for the value types involved: each is fetched from the shared Gson the first time it is needed
 * and then reused by both directions. The concrete report type only forwards its constructor
 * arguments to its parent.
 */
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
 * Concrete subclass that makes the abstract parent instantiable; it adds no state or behaviour of
 * its own.
 */
final class CellIdentityReportImpl extends CellIdentityReport {
    /**
     * Takes all 28 values in the same order as the JSON keys the adapter writes and passes them to
     * the parent unchanged, with no null checks or defaults, so a null argument reaches the parent
     * as null.
     */
    CellIdentityReportImpl(String sourceClass, List<String> additionalPlmns, Integer arfcn, List<Integer> bands, Integer bandwidth, Integer basestationId, Integer bsic, Integer ci, Integer cid, ClosedSubscriberGroupModel closedSubscriberGroupInfo, Integer cpid, Integer earfcn, Integer lac, Integer latitude, Integer longitude, Integer mcc, String mccString, Integer mnc, String mncString, String mobileNetworkOperator, Long nci, Integer networkId, Integer nrarfcn, Integer pci, Integer psc, Integer systemId, Integer tac, Integer uarfcn) {
        super(sourceClass, additionalPlmns, arfcn, bands, bandwidth, basestationId, bsic, ci, cid, closedSubscriberGroupInfo, cpid, earfcn, lac, latitude, longitude, mcc, mccString, mnc, mncString, mobileNetworkOperator, nci, networkId, nrarfcn, pci, psc, systemId, tac, uarfcn);
    }

    /**
     * Streams a CellIdentity2 as one JSON object: Gson calls write when serializing and read when
     * parsing. Nothing here is discovered by reflection, so a new model field appears in JSON only
     * after a name/getter pair is added to write and a matching case is added to read.
     */
    static final class CellIdentityReportTypeAdapter extends TypeAdapter<CellIdentity2> {
        /**
         * Source of every delegate adapter; it is stored at construction, while the lookups
         * themselves wait until a value of that type is first written or read.
         */
        private final Gson gson;
        /**
         * Cached on first use and shared by the four String keys: class, mccString, mncString and
         * mobileNetworkOperator. It is volatile so an adapter stored by one thread is seen fully
         * built by another; if two threads race, both fetch from Gson and the later store replaces
         * an equivalent adapter.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Cache for the additionalPlmns list; it is resolved through a parameterized TypeToken
         * because List.class alone would lose the String element type.
         */
        private volatile TypeAdapter<List<String>> stringListAdapter;
        /**
         * Shared by the twenty Integer keys, arfcn through uarfcn, in both write and read.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        /**
         * Cache for the bands list, resolved as List<Integer> so elements come back as Integer
         * rather than the Double that Gson produces for numbers in an untyped list.
         */
        private volatile TypeAdapter<List<Integer>> integerListAdapter;
        /**
         * Cache for the single nested object written under closedSubscriberGroupInfo; its JSON
         * shape is decided by whatever adapter Gson resolves for ClosedSubscriberGroupModel.
         */
        private volatile TypeAdapter<ClosedSubscriberGroupModel> closedSubscriberGroupInfoAdapter;
        /**
         * Used only by nci, the one 64-bit field, so values beyond int range keep their full
         * width.
         */
        private volatile TypeAdapter<Long> longAdapter;

        CellIdentityReportTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Writes the keys in a fixed order, each as a delegated value or as JSON null. The order
         * matches the constructor's parameter list, which keeps the two easy to check against each
         * other.
         */
        @Override
        public void write(JsonWriter out, CellIdentity2 value) throws IOException {
            // A null record becomes a bare JSON null, mirroring the NULL check at the start of
            // read.
            if (value == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            // Each key is named before its value is examined. When the getter returns null,
            // nullValue is called, and whether that name/null pair appears in the output depends
            // on the writer's serializeNulls setting, not on this code.
            out.name("class");

            if(value.getSourceClass() == null){
                out.nullValue();
            }else {
                // Reads the volatile field once into a local so the null test and the write use
                // the same reference; every block below repeats this fetch-on-first-use pattern
                // for its own type.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.getSourceClass());
            }

            out.name("additionalPlmns");

            if(value.getAdditionalPlmns() == null){
                out.nullValue();
            }else {
                TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
                if (stringListAdapter == null) {
                    // The unchecked cast is needed because getAdapter with a runtime TypeToken
                    // returns a wildcard-typed adapter; the token's String element type is what
                    // makes the cast hold.
                    stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                    this.stringListAdapter = stringListAdapter;
                }
                // The delegate writes the list element by element: an empty list becomes [], while
                // a null list takes the nullValue branch above.
                stringListAdapter.write(out, value.getAdditionalPlmns());
            }

            out.name("arfcn");

            if(value.getArfcn() == null){
                out.nullValue();
            }else {
                // First Integer field in the sequence; once this fetch has run, every later
                // Integer key, in this call and in later calls, finds the adapter already cached.
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getArfcn());
            }

            out.name("bands");

            if(value.getBands() == null){
                out.nullValue();
            }else {
                TypeAdapter<List<Integer>> integerListAdapter = this.integerListAdapter;
                if (integerListAdapter == null) {
                    integerListAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                    this.integerListAdapter = integerListAdapter;
                }
                integerListAdapter.write(out, value.getBands());
            }

            out.name("bandwidth");

            if(value.getBandwidth() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getBandwidth());
            }

            out.name("basestationId");

            if(value.getBasestationId() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getBasestationId());
            }

            out.name("bsic");

            if(value.getBsic() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getBsic());
            }

            out.name("ci");

            if(value.getCi() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getCi());
            }

            out.name("cid");

            if(value.getCid() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getCid());
            }

            out.name("closedSubscriberGroupInfo");

            // The value under closedSubscriberGroupInfo comes from getOperator, not from a getter
            // of the same name. Read feeds it back through setOperator, so the two must change
            // together.
            if(value.getOperator() == null){
                out.nullValue();
            }else {
                // Delegating the nested object means its field names and null handling follow that
                // type's own adapter, not this one.
                TypeAdapter<ClosedSubscriberGroupModel> closedSubscriberGroupInfoAdapter = this.closedSubscriberGroupInfoAdapter;
                if (closedSubscriberGroupInfoAdapter == null) {
                    closedSubscriberGroupInfoAdapter = gson.getAdapter(ClosedSubscriberGroupModel.class);
                    this.closedSubscriberGroupInfoAdapter = closedSubscriberGroupInfoAdapter;
                }
                closedSubscriberGroupInfoAdapter.write(out, value.getOperator());
            }

            out.name("cpid");

            if(value.getCpid() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getCpid());
            }

            out.name("earfcn");

            if(value.getEarfcn() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getEarfcn());
            }

            out.name("lac");

            if(value.getLac() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getLac());
            }

            out.name("latitude");

            // latitude and longitude are Integer here, so they are written as whole JSON numbers
            // with no fractional part.
            if(value.getLatitude() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getLatitude());
            }

            out.name("longitude");

            if(value.getLongitude() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getLongitude());
            }

            out.name("mcc");

            if(value.getMcc() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getMcc());
            }

            // mcc and mccString are independent keys, each taken from its own getter with no
            // conversion between them; a record with mcc 123 and a null mccString yields "mcc":123
            // followed by a null mccString entry.
            out.name("mccString");

            if(value.getMccString() == null){
                out.nullValue();
            }else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.getMccString());
            }

            out.name("mnc");

            if(value.getMnc() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getMnc());
            }

            out.name("mncString");

            if(value.getMncString() == null){
                out.nullValue();
            }else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.getMncString());
            }

            // mobileNetworkOperator is filled from getOperatorName and read back through
            // setOperatorName, so the key name and the accessor name differ.
            out.name("mobileNetworkOperator");

            if(value.getOperatorName() == null){
                out.nullValue();
            }else {
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    stringAdapter = gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                }
                stringAdapter.write(out, value.getOperatorName());
            }

            out.name("nci");

            // nci goes through the Long adapter, so a value such as 68719476735, far above the int
            // maximum 2147483647, is still written exactly as a JSON number.
            if(value.getNci() == null){
                out.nullValue();
            }else {
                TypeAdapter<Long> longAdapter = this.longAdapter;
                if (longAdapter == null) {
                    longAdapter = gson.getAdapter(Long.class);
                    this.longAdapter = longAdapter;
                }
                longAdapter.write(out, value.getNci());
            }

            out.name("networkId");

            if(value.getNetworkId() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getNetworkId());
            }

            out.name("nrarfcn");

            if(value.getNrarfcn() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getNrarfcn());
            }

            out.name("pci");

            if(value.getPci() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getPci());
            }

            out.name("psc");

            if(value.getPsc() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getPsc());
            }

            out.name("systemId");

            if(value.getSystemId() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getSystemId());
            }

            out.name("tac");

            if(value.getTac() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getTac());
            }

            out.name("uarfcn");

            if(value.getUarfcn() == null){
                out.nullValue();
            }else {
                TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                }
                integerAdapter.write(out, value.getUarfcn());
            }

            // Closes the object opened at the start. If any delegate throws, the object is left
            // unclosed and the exception propagates to the caller.
            out.endObject();
        }

        /**
         * Describes the adapter when it is printed, formed by passing three fixed pieces to
         * Strings.concat.
         */
        @Override
        public String toString() {
            return Strings.concat("TypeAdapter(", "CellIdentityReport", ")");
        }

        /**
         * Parses one JSON object into a record through a Builder and accepts keys in any order. A
         * key that is absent, or present with a null value, never reaches its setter, so that
         * field keeps whatever the Builder starts with.
         */
        @Override
        public CellIdentity2 read(JsonReader in) throws IOException {
            // A top-level null is consumed before returning, so the reader is left positioned
            // after it, as Gson expects of every adapter.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // A fresh Builder per call, so nothing carries over between parsed objects.
            Builder builder = new Builder();
            while (in.hasNext()) {
                String _name = in.nextName();

                // Null values are consumed and skipped before dispatch. Without nextNull, the
                // reader would still be on the null token when the next nextName runs, and that
                // call would throw; because of this skip, no delegate ever sees a null token.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }

                // Dispatches on the exact, case-sensitive key; a repeated key calls its setter
                // again with the later value.
                switch (_name) {
                    case "class":
                    {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.setSourceClass(stringAdapter.read(in));
                        break;
                    }
                    case "additionalPlmns":
                    {
                        TypeAdapter<List<String>> stringListAdapter = this.stringListAdapter;
                        if (stringListAdapter == null) {
                            stringListAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                            this.stringListAdapter = stringListAdapter;
                        }
                        // An empty JSON array yields an empty list, which stays distinct from the
                        // key being null or missing, since those cases never call the setter.
                        builder.setAdditionalPlmns(stringListAdapter.read(in));
                        break;
                    }
                    case "arfcn":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        // An arfcn of 1.5, or one outside int range, makes the Integer adapter
                        // throw instead of rounding, which aborts the whole read.
                        builder.setArfcn(integerAdapter.read(in));
                        break;
                    }
                    case "bands":
                    {
                        TypeAdapter<List<Integer>> integerListAdapter = this.integerListAdapter;
                        if (integerListAdapter == null) {
                            integerListAdapter = (TypeAdapter<List<Integer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Integer.class));
                            this.integerListAdapter = integerListAdapter;
                        }
                        builder.setBands(integerListAdapter.read(in));
                        break;
                    }
                    case "bandwidth":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setBandwidth(integerAdapter.read(in));
                        break;
                    }
                    case "basestationId":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setBasestationId(integerAdapter.read(in));
                        break;
                    }
                    case "bsic":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setBsic(integerAdapter.read(in));
                        break;
                    }
                    case "ci":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setCi(integerAdapter.read(in));
                        break;
                    }
                    case "cid":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setCid(integerAdapter.read(in));
                        break;
                    }
                    case "closedSubscriberGroupInfo":
                    {
                        TypeAdapter<ClosedSubscriberGroupModel> closedSubscriberGroupInfoAdapter = this.closedSubscriberGroupInfoAdapter;
                        if (closedSubscriberGroupInfoAdapter == null) {
                            closedSubscriberGroupInfoAdapter = gson.getAdapter(ClosedSubscriberGroupModel.class);
                            this.closedSubscriberGroupInfoAdapter = closedSubscriberGroupInfoAdapter;
                        }
                        // The nested closedSubscriberGroupInfo object goes to setOperator, the
                        // counterpart of the getOperator call in write.
                        builder.setOperator(closedSubscriberGroupInfoAdapter.read(in));
                        break;
                    }
                    case "cpid":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setCpid(integerAdapter.read(in));
                        break;
                    }
                    case "earfcn":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setEarfcn(integerAdapter.read(in));
                        break;
                    }
                    case "lac":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setLac(integerAdapter.read(in));
                        break;
                    }
                    case "latitude":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        // Like every Integer key, a latitude of 12.5 makes the Integer adapter
                        // throw instead of being truncated to 12.
                        builder.setLatitude(integerAdapter.read(in));
                        break;
                    }
                    case "longitude":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setLongitude(integerAdapter.read(in));
                        break;
                    }
                    case "mcc":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setMcc(integerAdapter.read(in));
                        break;
                    }
                    case "mccString":
                    {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        // mccString is stored as given; nothing here derives it from mcc or checks
                        // it against mcc.
                        builder.setMccString(stringAdapter.read(in));
                        break;
                    }
                    case "mnc":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setMnc(integerAdapter.read(in));
                        break;
                    }
                    case "mncString":
                    {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        builder.setMncString(stringAdapter.read(in));
                        break;
                    }
                    case "mobileNetworkOperator":
                    {
                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                        if (stringAdapter == null) {
                            stringAdapter = gson.getAdapter(String.class);
                            this.stringAdapter = stringAdapter;
                        }
                        // mobileNetworkOperator is passed to setOperatorName, the counterpart of
                        // getOperatorName in write.
                        builder.setOperatorName(stringAdapter.read(in));
                        break;
                    }
                    case "nci":
                    {
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter;
                        }
                        // nci is read as a Long, so a value such as 68719476735 survives the round
                        // trip unchanged.
                        builder.setNci(longAdapter.read(in));
                        break;
                    }
                    case "networkId":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setNetworkId(integerAdapter.read(in));
                        break;
                    }
                    case "nrarfcn":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setNrarfcn(integerAdapter.read(in));
                        break;
                    }
                    case "pci":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setPci(integerAdapter.read(in));
                        break;
                    }
                    case "psc":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setPsc(integerAdapter.read(in));
                        break;
                    }
                    case "systemId":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setSystemId(integerAdapter.read(in));
                        break;
                    }
                    case "tac":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setTac(integerAdapter.read(in));
                        break;
                    }
                    case "uarfcn":
                    {
                        TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                        if (integerAdapter == null) {
                            integerAdapter = gson.getAdapter(Integer.class);
                            this.integerAdapter = integerAdapter;
                        }
                        builder.setUarfcn(integerAdapter.read(in));
                        break;
                    }

                    // Unknown keys are skipped whole, including any nested objects or arrays, so
                    // extra fields do not break parsing and the reader stays aligned for the next
                    // name.
                    default:
                        in.skipValue();
                        break;
                }
            }
            // Must follow the loop so the closing brace is consumed; build runs only after every
            // key has been seen.
            in.endObject();
            // Any consistency rules between fields are left to build; this method applies none of
            // its own.
            return builder.build();
        }
    }
}
