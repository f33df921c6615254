package com.dranenor.speedtest.sdk.internal

import OKL.SubscriptionHelper
import android.telephony.SubscriptionManager

/**
 * Below API 24 the default data subscription is read through SubscriptionHelper (the hidden
 * getDefaultDataSubId); INVALID_SUBSCRIPTION_ID when that fails.
 */
class TelephonyHelperV21 : DefaultSubscriptionIdentifier {
    /**
     * An empty result or a non-Int value both yield INVALID_SUBSCRIPTION_ID, because the safe cast
     * never throws.
     */
    override fun defaultDataSubscriptionId(): Int =
        (SubscriptionHelper.getDefaultDataSubId().orElse(null) as? Int) ?: SubscriptionManager.INVALID_SUBSCRIPTION_ID
}
