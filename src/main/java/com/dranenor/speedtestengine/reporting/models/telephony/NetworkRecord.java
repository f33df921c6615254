/*
 * Read-only report model of one network snapshot: operator, country and provider codes, location
 * values such as getTac, getLac and getCid, radio readings such as RSSI and RSRP, capability and
 * state flags, nested service-state records and a list of cell ids. Callers get a builder from
 * builder(), set fields, add cell ids one at a time with addCellId, then call build(), which turns
 * the gathered ids into the cellIds value and finishes through buildInternal. createTypeAdapter
 * supplies the Gson adapter used to serialize the result.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines an immutable object of network information.
 */
public abstract class NetworkRecord extends ReportModel implements ReportBase {

    //
    // Getters
    //

    public abstract String getMccMnc();

    public abstract Integer getArfcn();

    public abstract Integer getNetworkType();

    public abstract String getOperatorCode();

    public abstract String getCountryIso();

    public abstract String getProviderName();

    public abstract String getSimOperator();

    public abstract Integer getTac();

    public abstract Integer getLac();

    public abstract Integer getCid();

    public abstract Boolean isNetworkSharing();

    /**
     * The annotation sets the serialized key for this value to "toString".
     */
    @SerializedName("toString")
    public abstract String describe();

    public abstract Boolean isIdle();

    public abstract Integer getFrequency();

    public abstract Integer getPci();

    public abstract Boolean isVoiceCapable();

    public abstract Integer getBandwidth();

    public abstract Boolean isDataCapable();

    public abstract Boolean isRoamingState();

    public abstract Boolean isMobileDataOn();

    public abstract Boolean isLteAvailable();

    public abstract Integer getRat();

    public abstract Integer getTimeOffset();

    public abstract List<ServiceStateRecord> getServiceStates();

    public abstract Integer getSignalQuality();

    public abstract Integer getRssi();

    public abstract Integer getRsrp();

    /**
     * Package-private, so code outside this package can set the band count through the public
     * setBandCount but cannot read it back from the record.
     */
    abstract Integer getBandCount();

    /**
     * When the record comes from build(), this is null if no addCellId call was made, rather than
     * an empty list.
     */
    public abstract List<Integer> getCellIds();


    //
    // Builder
    //

    public static abstract class NetworkRecordBuilder extends ReportBuilder<NetworkRecordBuilder> {

        /**
         * Collects ids from addCellId in call order. Each builder instance has its own list, and
         * duplicates and nulls are kept as given.
         */
        final private List<Integer> integers = new ArrayList<>();

        /**
         * Method for adding a single cell id.
         *
         * @param cid Cell id to be added to the list.
         */
        public final void addCellId(final Integer cid) {
            integers.add(cid);
        }

        /**
         * Perform build action. Sets the cell id list, or null when no cell id was added.
         *
         * @return Built record.
         */
        public NetworkRecord build() {
            // Example: after addCellId(10), addCellId(20) and addCellId(10) the record gets
            // cellIds [10, 20, 10]. setCellIds returns the builder, so buildInternal runs on the
            // same instance that holds the other fields.
            return setCellIds(integers.isEmpty() ? null : integers).buildInternal();
        }

        public abstract NetworkRecordBuilder setPci(Integer pci);

        public abstract NetworkRecordBuilder setFrequency(Integer frequency);

        public abstract NetworkRecordBuilder setDescription(String description);

        /**
         * Package-private: callers outside the package cannot set the list directly and must use
         * addCellId followed by build().
         */
        abstract NetworkRecordBuilder setCellIds(List<Integer> cellIds);

        public abstract NetworkRecordBuilder setServiceStates(List<ServiceStateRecord> serviceStates);

        public abstract NetworkRecordBuilder setVoiceCapable(Boolean isVoiceCapable);

        public abstract NetworkRecordBuilder setDataCapable(Boolean isDataCapable);

        public abstract NetworkRecordBuilder setRoamingState(Boolean isRoaming);

        public abstract NetworkRecordBuilder setMobileDataOn(Boolean isMobileDataOn);

        public abstract NetworkRecordBuilder setLteAvailable(Boolean isLteAvailable);

        public abstract NetworkRecordBuilder setBandwidth(Integer bandwidth);

        public abstract NetworkRecordBuilder setIdle(Boolean isIdle);

        public abstract NetworkRecordBuilder setRat(Integer rat);

        public abstract NetworkRecordBuilder setTimeOffset(Integer timeOffset);

        public abstract NetworkRecordBuilder setMccMnc(String mccMnc);

        public abstract NetworkRecordBuilder setArfcn(Integer arfcn);

        public abstract NetworkRecordBuilder setNetworkType(Integer networkType);

        public abstract NetworkRecordBuilder setOperatorCode(String operatorCode);

        public abstract NetworkRecordBuilder setCountryIso(String countryIso);

        public abstract NetworkRecordBuilder setProviderName(String providerName);

        public abstract NetworkRecordBuilder setSimOperator(String simOperator);

        public abstract NetworkRecordBuilder setSignalQuality(Integer signalQuality);

        public abstract NetworkRecordBuilder setRssi(Integer rssi);

        public abstract NetworkRecordBuilder setRsrp(Integer rsrp);

        public abstract NetworkRecordBuilder setTac(Integer tac);

        public abstract NetworkRecordBuilder setLac(Integer lac);

        public abstract NetworkRecordBuilder setCid(Integer cid);

        public abstract NetworkRecordBuilder setNetworkSharing(Boolean isNetworkSharing);

        public abstract NetworkRecordBuilder setBandCount(Integer bandCount);

        /**
         * Package-private final step. Because build() is the only public way to finish, callers
         * outside the package cannot skip setting the cell id list.
         */
        abstract NetworkRecord buildInternal();
    }

    //
    // Serializer
    //

    public static TypeAdapter<NetworkRecord> createTypeAdapter(Gson gson) {

        // Each call creates a new adapter bound to the given Gson; the adapter class lives in
        // ServiceStateReportImpl.
        return new ServiceStateReportImpl.ServiceStateReportTypeAdapter(gson);
    }

    //
    // Helpers
    //

    /**
     * Creator method for the Builder
     */
    public static NetworkRecordBuilder builder() {

        // Each call returns a new ServiceStateReport.Builder, so its cell id list starts empty.
        NetworkRecordBuilder builder = new ServiceStateReport.Builder();
        return builder;
    }
}
