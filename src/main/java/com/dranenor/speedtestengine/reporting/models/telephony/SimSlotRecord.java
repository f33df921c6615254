/*
 * Read-only report model of a SIM slot, holding the slot count and this slot's index as nullable
 * Integers. builder() hands out a TelephonyDisplayInfoReportData.Builder to fill them, and
 * createTypeAdapter returns the Gson adapter for the record.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

/**
 * Contains information about sim slot.
 */
abstract public class SimSlotRecord extends ReportModel implements ReportBase {

    public abstract Integer getSlotCount();

    public abstract Integer getSlotIndex();

    //
    // Builder
    //

    public static abstract class SimSlotBuilder extends ReportBuilder<SimSlotBuilder> {

        public abstract SimSlotBuilder setSlotCount(Integer from);

        public abstract SimSlotBuilder setSlotIndex(Integer from);

        public abstract SimSlotRecord build();
    }

    //
    // Utility
    //

    public static TypeAdapter<SimSlotRecord> createTypeAdapter(Gson from) {

        // Each call creates a new adapter bound to the given Gson.
        return new TelephonyDisplayInfoReportValue.SimSlotTypeAdapter(from);
    }

    /**
     * Builder constructor.
     */
    public static SimSlotBuilder builder() {

        // A new builder is made on each call.
        SimSlotBuilder builder = new TelephonyDisplayInfoReportData.Builder();

        return builder;
    }
}
