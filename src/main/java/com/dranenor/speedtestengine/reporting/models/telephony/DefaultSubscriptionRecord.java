/*
 * Read-only report model of the device's subscription slots: the slot count, the default data,
 * voice and SMS slots and the active data slot, each a nullable Integer. builder() hands out a
 * SubscriptionManagerReportData.Builder for setting them, and createTypeAdapter supplies the Gson
 * adapter that serializes the record; TelephonyCollector is the shown caller that fills one in.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

/**
 * Defines an immutable object of default subscription metadata read from the subscription manager.
 */
public abstract class DefaultSubscriptionRecord extends ReportModel implements ReportBase {

    public abstract Integer getSlotCount();

    public abstract Integer getDefaultDataSlot();

    public abstract Integer getDefaultVoiceSlot();

    public abstract Integer getDefaultSmsSlot();

    public abstract Integer getActiveDataSlot();



    //
    // Builder
    //

    public static abstract class DefaultSubscriptionBuilder extends ReportBase.ReportBuilder<DefaultSubscriptionBuilder> {

        public abstract DefaultSubscriptionBuilder setSlotCount(Integer slotCount);

        public abstract DefaultSubscriptionBuilder setDefaultDataSlot(Integer slot);

        public abstract DefaultSubscriptionBuilder setDefaultVoiceSlot(Integer slot);

        public abstract DefaultSubscriptionBuilder setDefaultSmsSlot(Integer slot);

        public abstract DefaultSubscriptionBuilder setActiveDataSlot(Integer slot);

        public abstract DefaultSubscriptionRecord build();

    }

    //
    // Utility
    //

    public static TypeAdapter<DefaultSubscriptionRecord> createTypeAdapter(Gson from) {

        // Each call creates a new adapter bound to the given Gson instance.
        return new SubscriptionManagerReportValue.DefaultSubscriptionTypeAdapter(from);
    }

    //
    // Helpers
    //

    /**
     * Builder constructor.
     */
    public static DefaultSubscriptionBuilder builder() {

        // A new builder is made on each call and returned as the abstract
        // DefaultSubscriptionBuilder type, so callers see only the setters declared here.
        DefaultSubscriptionBuilder builder = new SubscriptionManagerReportData.Builder();

        return builder;
    }
}
