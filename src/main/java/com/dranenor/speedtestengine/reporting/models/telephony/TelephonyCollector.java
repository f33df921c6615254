/*
 * Reads the device's default and active subscription choices into a DefaultSubscriptionRecord.
 * collect() first checks the API level, then asks SubscriptionHelper for the subscription service.
 * Only when that service is present does it build the record, through
 * DefaultSubscriptionRecord.builder(), with values taken from SubscriptionHelper's static getters.
 */
package com.dranenor.speedtestengine.reporting.models.telephony;

import OKL.DeviceIdSource;
import OKL.SubscriptionHelper;

import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionManager;

/**
 * Collects a {@link DefaultSubscriptionRecord}.
 */
public class TelephonyCollector {

    private final Context context;


    public TelephonyCollector(Context context) {
        this.context = context;
    }


    /**
     * @return the record, or null below API 22 or when the subscription manager is not available.
     */
    public DefaultSubscriptionRecord collect() {

        DefaultSubscriptionRecord to = null;

        // SubscriptionManager exists from API 22. Below that level no lookup is made and collect()
        // returns null.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {

            final DeviceIdSource source = SubscriptionHelper.getSubscriptionService(context);
            if(source.isPresent()) {

                // The service object is cast to SubscriptionManager; any other type throws
                // ClassCastException here.
                to = buildRecord((SubscriptionManager)source.get());
            }
        }

        return to;
    }

    private DefaultSubscriptionRecord buildRecord(SubscriptionManager manager) {

        final DefaultSubscriptionRecord.DefaultSubscriptionBuilder builder = DefaultSubscriptionRecord.builder();

        // Each value() result is cast to Integer. A null result passes through as a null slot,
        // while a non-Integer value throws ClassCastException.
        builder.setDefaultSmsSlot((Integer) SubscriptionHelper.getDefaultSubId().value());
        builder.setDefaultDataSlot((Integer) SubscriptionHelper.getDefaultDataSubId().value());
        builder.setDefaultVoiceSlot((Integer) SubscriptionHelper.getDefaultSmsSubId().value());
        builder.setActiveDataSlot((Integer) SubscriptionHelper.getDefaultVoiceSubId().value());
        builder.setSourceClass(SubscriptionManager.class);
        builder.setSlotCount((Integer) SubscriptionHelper.getActiveDataSubId().value());

        return builder.build();
    }

}
