package com.dranenor.speedtest.sdk.internal

import android.annotation.TargetApi
import android.os.Build
import android.telephony.SubscriptionManager

/**
 * From API 24 the default data subscription is a public call.
 */
@TargetApi(Build.VERSION_CODES.N)
class TelephonyHelperV24 : DefaultSubscriptionIdentifier {
    /**
     * This call already returns INVALID_SUBSCRIPTION_ID when none is set, so no fallback is
     * needed.
     */
    override fun defaultDataSubscriptionId(): Int = SubscriptionManager.getDefaultDataSubscriptionId()
}
