package com.dranenor.speedtestengine.reporting.models.telephony;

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
 * Concrete SimInstanceReport: BoundTelephonyManagerReport.Builder builds it and
 * SimInstanceReport.createTypeAdapter hands out its adapter. The adapter writes each value under
 * its field name (the source class under "class"), a null value as JSON null, and reads them back
 * through SimInstanceReport.builder(); unknown keys are skipped.
 */
final class SimInstanceReportValue extends BoundTelephonyManagerReport {

    /**
     * Passes all 42 values to BoundTelephonyManagerReport in order. Long runs of String, Integer
     * and Boolean parameters sit side by side, so a swapped pair compiles and lands a value in the
     * wrong property. Keep this list aligned with the superclass constructor.
     */
    SimInstanceReportValue(String sourceClass, Boolean canChangeDtmfToneLength, Boolean doesSwitchMultiSimConfigTriggerReboot, Integer callStateForSubscription, Integer carriedIdFromSimMccMnc, Integer dataNetworkType, String deviceId, String deviceSoftwareVersion, List<String> equivalentHomePlmns, List<String> forbiddenPlmns, String groupIdLevel1, String imei, String manufacturerCode, String networkCountryIso, String networkOperator, String networkOperatorName, Integer phoneType, NetworkRecord serviceState, SignalStrengthRecord signalStrength, Integer simCarrierId, String simCarrierIdName, String simCountryIso, String simOperator, String simOperatorName, Integer simSpecificCarrierId, String simSpecificCarrierIdName, Integer simstate, Integer slotId, Integer subscriptionId, String tac, String typeAllocationCode, Integer voiceNetworkType, String meid, Boolean hasIccCard, Boolean concurrentVoiceAndDataSupported, Boolean dataConnectionAllowed, Boolean dataRoamingEnabled, Boolean modemEnabledForSlot, Boolean networkRoaming, Boolean preferredOpportunisticDataSubscription, Boolean rttSupported, Boolean worldPhone) {
        super(sourceClass, canChangeDtmfToneLength, doesSwitchMultiSimConfigTriggerReboot, callStateForSubscription, carriedIdFromSimMccMnc, dataNetworkType, deviceId, deviceSoftwareVersion, equivalentHomePlmns, forbiddenPlmns, groupIdLevel1, imei, manufacturerCode, networkCountryIso, networkOperator, networkOperatorName, phoneType, serviceState, signalStrength, simCarrierId, simCarrierIdName, simCountryIso, simOperator, simOperatorName, simSpecificCarrierId, simSpecificCarrierIdName, simstate, slotId, subscriptionId, tac, typeAllocationCode, voiceNetworkType, meid, hasIccCard, concurrentVoiceAndDataSupported, dataConnectionAllowed, dataRoamingEnabled, modemEnabledForSlot, networkRoaming, preferredOpportunisticDataSubscription, rttSupported, worldPhone);
    }

    /**
     * Gson adapter for SimInstanceReport. Every property is boxed or a reference, so nothing here
     * is unboxed and any property may be null. Nested lists and records go through adapters
     * fetched from the same Gson instance. Their JSON shape is whatever that instance produces for
     * List<String>, NetworkRecord and SignalStrengthRecord.
     */
    static final class SimInstanceAdapter extends TypeAdapter<SimInstanceReport> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private volatile TypeAdapter<List<String>> stringListAdapter;
        private volatile TypeAdapter<NetworkRecord> networkRecordAdapter;
        private volatile TypeAdapter<SignalStrengthRecord> signalStrengthAdapter;

        SimInstanceAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<String> stringAdapter() {
            // Reads the volatile field once so the check and the return agree. A race can make two
            // threads both call getAdapter. Either result works and the later store replaces the
            // earlier, so no lock is taken.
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

        private TypeAdapter<Boolean> booleanAdapter() {
            TypeAdapter<Boolean> adapter = this.booleanAdapter;
            if (adapter == null) {
                adapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = adapter;
            }
            return adapter;
        }

        @SuppressWarnings("unchecked")
        private TypeAdapter<List<String>> stringListAdapter() {
            TypeAdapter<List<String>> adapter = this.stringListAdapter;
            if (adapter == null) {
                // TypeToken.getParameterized returns a wildcard-typed token, hence the unchecked
                // cast. The token is built here as List of String, so the adapter it yields
                // matches the declared field type.
                adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                this.stringListAdapter = adapter;
            }
            return adapter;
        }

        /**
         * The NetworkRecord and SignalStrengthRecord adapters are looked up on first use, not when
         * this adapter is built. Constructing it never asks Gson for them.
         */
        private TypeAdapter<NetworkRecord> networkRecordAdapter() {
            TypeAdapter<NetworkRecord> adapter = this.networkRecordAdapter;
            if (adapter == null) {
                adapter = gson.getAdapter(NetworkRecord.class);
                this.networkRecordAdapter = adapter;
            }
            return adapter;
        }

        private TypeAdapter<SignalStrengthRecord> signalStrengthAdapter() {
            TypeAdapter<SignalStrengthRecord> adapter = this.signalStrengthAdapter;
            if (adapter == null) {
                adapter = gson.getAdapter(SignalStrengthRecord.class);
                this.signalStrengthAdapter = adapter;
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter out, SimInstanceReport value) throws IOException {
            // A null report becomes JSON null, and read returns null for it.
            if (value == null) {
                out.nullValue();
                return;
            }
            // One key per property in a fixed order, and the reader accepts them in any order.
            // Null properties go through out.nullValue(). When the writer's serializeNulls is off,
            // JsonWriter drops that key entirely, which read treats the same as an explicit null.
            out.beginObject();
            // The source class uses the key "class", matched by the "class" case in read.
            out.name("class");
            if (value.getSourceClass() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getSourceClass());
            }
            out.name("canChangeDtmfToneLength");
            if (value.getCanChangeDtmfToneLength() == null) {
                out.nullValue();
            } else {
                booleanAdapter().write(out, value.getCanChangeDtmfToneLength());
            }
            out.name("doesSwitchMultiSimConfigTriggerReboot");
            if (value.getDoesSwitchMultiSimConfigTriggerReboot() == null) {
                out.nullValue();
            } else {
                booleanAdapter().write(out, value.getDoesSwitchMultiSimConfigTriggerReboot());
            }
            out.name("callStateForSubscription");
            if (value.getCallStateForSubscription() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getCallStateForSubscription());
            }
            out.name("carriedIdFromSimMccMnc");
            if (value.getCarriedIdFromSimMccMnc() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getCarriedIdFromSimMccMnc());
            }
            out.name("dataNetworkType");
            if (value.getDataNetworkType() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getDataNetworkType());
            }
            out.name("deviceId");
            if (value.getDeviceId() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getDeviceId());
            }
            out.name("deviceSoftwareVersion");
            if (value.getDeviceSoftwareVersion() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getDeviceSoftwareVersion());
            }
            out.name("equivalentHomePlmns");
            // A null list is written as JSON null, and any non-null list, empty included, is
            // written as an array. An empty list therefore reads back as an empty list rather than
            // being skipped.
            if (value.getEquivalentHomePlmns() == null) {
                out.nullValue();
            } else {
                stringListAdapter().write(out, value.getEquivalentHomePlmns());
            }
            out.name("forbiddenPlmns");
            if (value.getForbiddenPlmns() == null) {
                out.nullValue();
            } else {
                stringListAdapter().write(out, value.getForbiddenPlmns());
            }
            out.name("groupIdLevel1");
            if (value.getGroupIdLevel1() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getGroupIdLevel1());
            }
            out.name("imei");
            if (value.getImei() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getImei());
            }
            out.name("manufacturerCode");
            if (value.getManufacturerCode() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getManufacturerCode());
            }
            out.name("networkCountryIso");
            if (value.getNetworkCountryIso() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getNetworkCountryIso());
            }
            out.name("networkOperator");
            if (value.getNetworkOperator() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getNetworkOperator());
            }
            out.name("networkOperatorName");
            if (value.getNetworkOperatorName() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getNetworkOperatorName());
            }
            out.name("phoneType");
            if (value.getPhoneType() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getPhoneType());
            }
            out.name("serviceState");
            // Nested records are written as objects inside this one by the adapters Gson holds for
            // NetworkRecord and SignalStrengthRecord.
            if (value.getServiceState() == null) {
                out.nullValue();
            } else {
                networkRecordAdapter().write(out, value.getServiceState());
            }
            out.name("signalStrength");
            if (value.getSignalStrength() == null) {
                out.nullValue();
            } else {
                signalStrengthAdapter().write(out, value.getSignalStrength());
            }
            out.name("simCarrierId");
            if (value.getSimCarrierId() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getSimCarrierId());
            }
            out.name("simCarrierIdName");
            if (value.getSimCarrierIdName() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getSimCarrierIdName());
            }
            out.name("simCountryIso");
            if (value.getSimCountryIso() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getSimCountryIso());
            }
            out.name("simOperator");
            if (value.getSimOperator() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getSimOperator());
            }
            out.name("simOperatorName");
            if (value.getSimOperatorName() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getSimOperatorName());
            }
            out.name("simSpecificCarrierId");
            // The key is "simSpecificCarrierId" but the value comes from getCarrierId, and read
            // sends the same key to setCarrierId. A rename of the key or of either accessor has to
            // change both sides together, or the value stops round-tripping.
            if (value.getCarrierId() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getCarrierId());
            }
            out.name("simSpecificCarrierIdName");
            if (value.getSimSpecificCarrierIdName() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getSimSpecificCarrierIdName());
            }
            out.name("simstate");
            if (value.getSimstate() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getSimstate());
            }
            out.name("slotId");
            if (value.getSlotId() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getSlotId());
            }
            out.name("subscriptionId");
            if (value.getSubscriptionId() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getSubscriptionId());
            }
            out.name("tac");
            if (value.getTac() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getTac());
            }
            out.name("typeAllocationCode");
            if (value.getTypeAllocationCode() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getTypeAllocationCode());
            }
            out.name("voiceNetworkType");
            if (value.getVoiceNetworkType() == null) {
                out.nullValue();
            } else {
                integerAdapter().write(out, value.getVoiceNetworkType());
            }
            out.name("meid");
            if (value.getMeid() == null) {
                out.nullValue();
            } else {
                stringAdapter().write(out, value.getMeid());
            }
            out.name("hasIccCard");
            if (value.getHasIccCard() == null) {
                out.nullValue();
            } else {
                booleanAdapter().write(out, value.getHasIccCard());
            }
            out.name("concurrentVoiceAndDataSupported");
            if (value.getConcurrentVoiceAndDataSupported() == null) {
                out.nullValue();
            } else {
                booleanAdapter().write(out, value.getConcurrentVoiceAndDataSupported());
            }
            out.name("dataConnectionAllowed");
            if (value.getDataConnectionAllowed() == null) {
                out.nullValue();
            } else {
                booleanAdapter().write(out, value.getDataConnectionAllowed());
            }
            out.name("dataRoamingEnabled");
            if (value.getDataRoamingEnabled() == null) {
                out.nullValue();
            } else {
                booleanAdapter().write(out, value.getDataRoamingEnabled());
            }
            out.name("modemEnabledForSlot");
            if (value.getModemEnabledForSlot() == null) {
                out.nullValue();
            } else {
                booleanAdapter().write(out, value.getModemEnabledForSlot());
            }
            out.name("networkRoaming");
            if (value.getNetworkRoaming() == null) {
                out.nullValue();
            } else {
                booleanAdapter().write(out, value.getNetworkRoaming());
            }
            out.name("preferredOpportunisticDataSubscription");
            if (value.getPreferredOpportunisticDataSubscription() == null) {
                out.nullValue();
            } else {
                booleanAdapter().write(out, value.getPreferredOpportunisticDataSubscription());
            }
            out.name("rttSupported");
            if (value.getRttSupported() == null) {
                out.nullValue();
            } else {
                booleanAdapter().write(out, value.getRttSupported());
            }
            out.name("worldPhone");
            if (value.getWorldPhone() == null) {
                out.nullValue();
            } else {
                booleanAdapter().write(out, value.getWorldPhone());
            }
            out.endObject();
        }

        @Override
        public SimInstanceReport read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            // Properties start at whatever SimInstanceReport.builder() sets, and a key missing
            // from the JSON leaves that starting value in place.
            SimInstanceReport.Builder builder = SimInstanceReport.builder();
            while (in.hasNext()) {
                String name = in.nextName();
                // A JSON null is consumed and skipped, so an explicit null and an absent key end
                // up the same. The builder keeps its starting value rather than being set to null.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                    continue;
                }
                // A repeated key calls its setter again, so the last occurrence wins.
                switch (name) {
                    case "class":
                        builder.setSourceClass(stringAdapter().read(in));
                        break;
                    case "canChangeDtmfToneLength":
                        builder.setCanChangeDtmfToneLength(booleanAdapter().read(in));
                        break;
                    case "doesSwitchMultiSimConfigTriggerReboot":
                        builder.setDoesSwitchMultiSimConfigTriggerReboot(booleanAdapter().read(in));
                        break;
                    case "callStateForSubscription":
                        builder.setCallStateForSubscription(integerAdapter().read(in));
                        break;
                    case "carriedIdFromSimMccMnc":
                        builder.setCarriedIdFromSimMccMnc(integerAdapter().read(in));
                        break;
                    case "dataNetworkType":
                        builder.setDataNetworkType(integerAdapter().read(in));
                        break;
                    case "deviceId":
                        builder.setDeviceId(stringAdapter().read(in));
                        break;
                    case "deviceSoftwareVersion":
                        builder.setDeviceSoftwareVersion(stringAdapter().read(in));
                        break;
                    case "equivalentHomePlmns":
                        // Each element goes through Gson's String adapter, so a JSON null element
                        // is kept as a null entry in the list.
                        builder.setEquivalentHomePlmns(stringListAdapter().read(in));
                        break;
                    case "forbiddenPlmns":
                        builder.setForbiddenPlmns(stringListAdapter().read(in));
                        break;
                    case "groupIdLevel1":
                        builder.setGroupIdLevel1(stringAdapter().read(in));
                        break;
                    case "imei":
                        builder.setImei(stringAdapter().read(in));
                        break;
                    case "manufacturerCode":
                        builder.setManufacturerCode(stringAdapter().read(in));
                        break;
                    case "networkCountryIso":
                        builder.setNetworkCountryIso(stringAdapter().read(in));
                        break;
                    case "networkOperator":
                        builder.setNetworkOperator(stringAdapter().read(in));
                        break;
                    case "networkOperatorName":
                        builder.setNetworkOperatorName(stringAdapter().read(in));
                        break;
                    case "phoneType":
                        builder.setPhoneType(integerAdapter().read(in));
                        break;
                    case "serviceState":
                        // Delegates to the NetworkRecord adapter, which must consume exactly the
                        // nested value so that the loop resumes at the next key.
                        builder.setServiceState(networkRecordAdapter().read(in));
                        break;
                    case "signalStrength":
                        // Reads a nested object through the SignalStrengthRecord adapter Gson
                        // holds. An explicit null never reaches here because of the check above.
                        builder.setSignalStrength(signalStrengthAdapter().read(in));
                        break;
                    case "simCarrierId":
                        builder.setSimCarrierId(integerAdapter().read(in));
                        break;
                    case "simCarrierIdName":
                        builder.setSimCarrierIdName(stringAdapter().read(in));
                        break;
                    case "simCountryIso":
                        builder.setSimCountryIso(stringAdapter().read(in));
                        break;
                    case "simOperator":
                        builder.setSimOperator(stringAdapter().read(in));
                        break;
                    case "simOperatorName":
                        builder.setSimOperatorName(stringAdapter().read(in));
                        break;
                    case "simSpecificCarrierId":
                        // Pairs with the write side: the "simSpecificCarrierId" key fills
                        // setCarrierId.
                        builder.setCarrierId(integerAdapter().read(in));
                        break;
                    case "simSpecificCarrierIdName":
                        builder.setSimSpecificCarrierIdName(stringAdapter().read(in));
                        break;
                    case "simstate":
                        builder.setSimstate(integerAdapter().read(in));
                        break;
                    case "slotId":
                        builder.setSlotId(integerAdapter().read(in));
                        break;
                    case "subscriptionId":
                        builder.setSubscriptionId(integerAdapter().read(in));
                        break;
                    case "tac":
                        builder.setTac(stringAdapter().read(in));
                        break;
                    case "typeAllocationCode":
                        builder.setTypeAllocationCode(stringAdapter().read(in));
                        break;
                    case "voiceNetworkType":
                        builder.setVoiceNetworkType(integerAdapter().read(in));
                        break;
                    case "meid":
                        builder.setMeid(stringAdapter().read(in));
                        break;
                    case "hasIccCard":
                        builder.setHasIccCard(booleanAdapter().read(in));
                        break;
                    case "concurrentVoiceAndDataSupported":
                        builder.setConcurrentVoiceAndDataSupported(booleanAdapter().read(in));
                        break;
                    case "dataConnectionAllowed":
                        builder.setDataConnectionAllowed(booleanAdapter().read(in));
                        break;
                    case "dataRoamingEnabled":
                        builder.setDataRoamingEnabled(booleanAdapter().read(in));
                        break;
                    case "modemEnabledForSlot":
                        builder.setModemEnabledForSlot(booleanAdapter().read(in));
                        break;
                    case "networkRoaming":
                        builder.setNetworkRoaming(booleanAdapter().read(in));
                        break;
                    case "preferredOpportunisticDataSubscription":
                        builder.setPreferredOpportunisticDataSubscription(booleanAdapter().read(in));
                        break;
                    case "rttSupported":
                        builder.setRttSupported(booleanAdapter().read(in));
                        break;
                    case "worldPhone":
                        builder.setWorldPhone(booleanAdapter().read(in));
                        break;
                    default:
                        // Unknown keys are skipped with their whole value, nested objects and
                        // arrays included, which keeps the reader aligned for the next key.
                        in.skipValue();
                }
            }
            // Consumes the closing brace once hasNext() reports the end, leaving the reader just
            // after this object.
            in.endObject();
            return builder.build();
        }

        @Override
        public String toString() {
            // This is only a label, used when the adapter itself is printed, and it does not
            // affect the JSON.
            return Strings.concat("TypeAdapter(", "SimInstanceReport", ")");
        }
    }
}
