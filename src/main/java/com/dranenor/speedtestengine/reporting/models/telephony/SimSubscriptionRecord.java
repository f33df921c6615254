package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.ReportModel;

import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.FieldFilter;
import com.dranenor.speedtestengine.reporting.models.ReportBase;

import java.util.ArrayList;
import java.util.List;

abstract public class SimSubscriptionRecord extends ReportModel implements ReportBase {

    /**
     * Builds one record from a subscription. How many fields are filled depends on the API level:
     * the method returns early below N, below Q and below R, leaving the later fields unset.
     */
    public static SimSubscriptionRecord fromSubscriptionInfo(SubscriptionManager manager,
                                                             List<SubscriptionInfo> active,
                                                             SubscriptionInfo info,
                                                             FieldFilter fieldFilter) {

        // Read once and reused for the card id and for every default and active subscription
        // comparison below.
        final int subId =  info.getSubscriptionId();
        final SubscriptionInfoReportData.Builder builder = new SubscriptionInfoReportData.Builder();

        builder.setSourceClass(SubscriptionInfo.class);
        builder.setCardId(subId);

        // The ICC id is copied only when the field filter asks for "iccId". Otherwise it stays
        // unset.
        if (fieldFilter.containsKey("iccId")) {
            builder.setIccId(info.getIccId());
        }

        builder.setSubscriptionType(info.getSimSlotIndex());
        CharSequence displayName = info.getDisplayName();
        // The display name may be null, in which case it is left unset.
        if (displayName != null) {
            builder.setDisplayName(displayName.toString());
        }

        // Any runtime failure reading the carrier name, including a null name, is recorded as an
        // empty string so the record still builds.
        try {
            builder.setCarrierName(info.getCarrierName().toString());
        } catch (RuntimeException ignored) {
            builder.setCarrierName("");
        }
        builder.setSimSlotIndex(info.getDataRoaming());
        builder.setSubscriptionId(info.getMcc());
        builder.setCarrierId(info.getMnc());
        builder.setCountryIso(info.getCountryIso());
        builder.setRoaming(manager.isNetworkRoaming(info.getSubscriptionId()));
        // Starts as false so that records built below R always report not opportunistic.
        builder.setOpportunistic(false);

        // Below N the default data, SMS and voice flags stay unset, which is why they are boxed
        // Booleans.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return  builder.build();
        }

        builder.setDefaultData(subId == SubscriptionManager.getDefaultDataSubscriptionId());
        builder.setDefaultSms(subId == SubscriptionManager.getDefaultSmsSubscriptionId());
        builder.setDefaultVoice(subId == SubscriptionManager.getDefaultVoiceSubscriptionId());

        // The string MCC and MNC getters are read only from Q on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return  builder.build();
        }

        builder.setMcc(info.getMccString());
        builder.setMnc(info.getMncString());

        // The active data flag and the active list check need R or later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return  builder.build();
        }

        builder.setActiveData(subId == SubscriptionManager.getActiveDataSubscriptionId());
        // Flagged unless the subscription is found in the active list.
        builder.setOpportunistic(true);
        // Uses equals, so the match depends on how SubscriptionInfo defines equality. An empty
        // active list leaves the flag true.
        for (SubscriptionInfo item : active) {
            if (info.equals(item)) {
                builder.setOpportunistic(false);
                break;
            }
        }
        return  builder.build();
    }

    /**
     * One record per entry, in the same order. The active list is searched again for every entry.
     */
    public static List<SimSubscriptionRecord> fromSubscriptionInfos(SubscriptionManager subscriptionManager,
                                                                    List<SubscriptionInfo> activeSubs,
                                                                    List<SubscriptionInfo> all,
                                                                    FieldFilter fieldFilter) {

        // Presized to the input size. An empty input gives an empty list.
        final List<SimSubscriptionRecord> subItems = new ArrayList<>(all.size());
        for (SubscriptionInfo from : all) {
            subItems.add(fromSubscriptionInfo(subscriptionManager, activeSubs, from, fieldFilter));
        }
        return subItems;
    }

    /**
     * SIM ICC id; only set when the field filter contains "iccId".
     */
    public abstract String getIccId();

    public abstract int getSimSlotIndex();

    public abstract int getSubscriptionId();

    /**
     * @return User customizable display name.
     */
    public abstract String getDisplayName();

    /**
     * Carrier name of the subscription, or an empty string when it could not be read.
     */
    public abstract String getCarrierName();

    public abstract int getCarrierId();

    /**
     * ISO country code for the SIM of this subscription.
     */
    public abstract String getCountryIso();

    public abstract int getSubscriptionType();

    /**
     * Whether the subscription is absent from the active subscription list.
     */
    public abstract boolean isOpportunistic();

    /**
     * Whether the network is roaming for this subscription.
     */
    public abstract boolean isRoaming();

    public abstract int getCardId();

    /**
     * Whether the subscription is the default data subscription.
     */
    public abstract Boolean isDefaultData();

    /**
     * Whether the subscription is the default SMS subscription.
     */
    public abstract Boolean isDefaultSms();

    /**
     * Whether the subscription is the default voice subscription.
     */
    public abstract Boolean isDefaultVoice();

    /**
     * Whether the subscription is the active data subscription.
     */
    public abstract Boolean isActiveData();

    /**
     * @return the string of MCC of this SubscriptionInfo record.
     */
    public abstract String getMcc();

    /**
     * @return the string of MNC of this SubscriptionInfo record.
     */
    public abstract String getMnc();

    //
    // Builder
    //

    public static abstract class SimSubscriptionBuilder extends ReportBase.ReportBuilder<SimSubscriptionBuilder> {

        public abstract SimSubscriptionBuilder setIccId(String from);

        public abstract SimSubscriptionBuilder setSubscriptionType(int from);

        public abstract SimSubscriptionBuilder setSimSlotIndex(int from);

        public abstract SimSubscriptionBuilder setSubscriptionId(int from);

        /**
         * @param from User customizable display name.
         */
        public abstract SimSubscriptionBuilder setDisplayName(String from);

        public abstract SimSubscriptionBuilder setCarrierName(String from);

        public abstract SimSubscriptionBuilder setCarrierId(int from);

        /**
         * ISO country code for the SIM of this subscription.
         */
        public abstract SimSubscriptionBuilder setCountryIso(String from);

        public abstract SimSubscriptionBuilder setCardId(int from);

        /**
         * Whether the subscription is the active data subscription
         */
        public abstract SimSubscriptionBuilder setActiveData(Boolean from);

        /**
         * Whether the subscription is the default data subscription
         */
        public abstract SimSubscriptionBuilder setDefaultData(Boolean from);

        /**
         * Whether the subscription is the default SMS subscription
         */
        public abstract SimSubscriptionBuilder setDefaultSms(Boolean from);

        /**
         * Whether the subscription is the default voice subscription
         */
        public abstract SimSubscriptionBuilder setDefaultVoice(Boolean from);

        public abstract SimSubscriptionBuilder setOpportunistic(boolean from);

        public abstract SimSubscriptionBuilder setRoaming(boolean from);

        public abstract SimSubscriptionBuilder setMcc(String from);

        public abstract SimSubscriptionBuilder setMnc(String from);

        /**
         * Method for building a new instance of the resource.
         */
        public abstract SimSubscriptionRecord build();

    }

    //
    // Serializer
    //

    public static TypeAdapter<SimSubscriptionRecord> createTypeAdapter(Gson gson) {

        // Every subscription record is serialized through this adapter.
        return new SubscriptionInfoReportValue.SimSubscriptionTypeAdapter(gson);
    }

}
