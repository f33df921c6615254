/*
 * Read-only report model of one service-state reading: roaming and emergency flags, roaming type,
 * operator name, cell, system and network ids, bandwidth, channel number, voice and data
 * registration flags, a CellIdentity2 value and the list of available networks. Values are set
 * through the ServiceStateBuilder that builder() returns, a NetworkRegistrationInfoReport.Builder.
 * NetworkRecord carries a list of these records, and createTypeAdapter provides the Gson adapter
 * for them.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.dranenor.speedtestengine.reporting.models.CellIdentity2;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.ArrayList;

/**
 * Defines an immutable object of service state information.
 */
public abstract class ServiceStateRecord extends ReportModel implements ReportBase {

    //
    // Getters
    //

    public abstract Boolean isEmergencyOnly();

    public abstract Boolean isRoaming();

    public abstract Integer getRoamingType();

    public abstract String getOperatorName();

    public abstract Integer getCellId();

    public abstract CellIdentity2 getRegistrationState();

    public abstract Integer getSystemId();

    public abstract Integer getNetworkId();

    public abstract Integer getBandwidth();

    public abstract Integer getChannelNumber();

    public abstract Boolean isVoiceRegistered();

    public abstract Boolean isDataAllowed();

    public abstract Integer getDataRat();

    /**
     * The annotation sets the serialized key for this value to "toString".
     */
    @SerializedName("toString")
    public abstract String describe();

    /**
     * Declared as ArrayList rather than List, so setAvailableNetworks also takes only an
     * ArrayList.
     */
    public abstract ArrayList<Integer> getAvailableNetworks();

    //
    // Builder
    //

    public static abstract class ServiceStateBuilder extends ReportBuilder<ServiceStateBuilder> {

        public abstract ServiceStateBuilder setRoaming(Boolean isRoaming);

        public abstract ServiceStateBuilder setEmergencyOnly(Boolean isEmergencyOnly);

        public abstract ServiceStateBuilder setRoamingType(Integer type);

        public abstract ServiceStateBuilder setOperatorName(String name);

        public abstract ServiceStateBuilder setCellId(Integer cid);

        public abstract ServiceStateBuilder setRegistrationState(CellIdentity2 registrationState);

        public abstract ServiceStateBuilder setSystemId(Integer sid);

        public abstract ServiceStateBuilder setNetworkId(Integer nid);

        public abstract ServiceStateBuilder setBandwidth(Integer bandwidth);

        public abstract ServiceStateBuilder setChannelNumber(Integer channelNumber);

        public abstract ServiceStateBuilder setDescription(String description);

        public abstract ServiceStateBuilder setAvailableNetworks(ArrayList<Integer> availableNetworks);

        public abstract ServiceStateBuilder setVoiceRegistered(Boolean isVoiceRegistered);

        public abstract ServiceStateBuilder setDataAllowed(Boolean isDataAllowed);

        public abstract ServiceStateBuilder setDataRat(Integer dataRat);

        /**
         * Unlike NetworkRecordBuilder, this builder has no step that gathers list items one by
         * one. Callers pass the whole available-network list in one setAvailableNetworks call.
         */
        public abstract ServiceStateRecord build();
    }

    //
    // Serializer
    //

    public static TypeAdapter<ServiceStateRecord> createTypeAdapter(Gson gson) {

        // Each call creates a new adapter bound to the given Gson; the adapter class comes from
        // NetworkRegistrationInfoReportValue.
        return new NetworkRegistrationInfoReportValue.NetworkRegistrationInfoReportAdapter(gson);
    }

    //
    // Helpers
    //

    /**
     * Builder constructor.
     */
    public static ServiceStateBuilder builder() {

        // Returns a new NetworkRegistrationInfoReport.Builder on each call, typed as the abstract
        // ServiceStateBuilder so callers use only the setters declared here.
        ServiceStateBuilder builder = new NetworkRegistrationInfoReport.Builder();
        return builder;
    }
}
