/*
 * Replaces the last fallback with a lookup of the default data subscription. The lookup no longer
 * needs exactly one active subscription, so it also works on devices with more than one SIM. No
 * carriers are excluded.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.subscriptionManager
import android.content.Context
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import io.reactivex.Single

open class DefaultSubscriptionInspector internal constructor(context: Context, defaultSubIdentifier: DefaultSubscriptionIdentifier) : BaseSubscriptionInspector(context, defaultSubIdentifier) {
    final override fun discoverActiveSubscription(): Single<SubscriptionInfo> {
        return SubscriptionInspectors.checkPermission(appContext).andThen(Single.create { e ->
            val subId = defaultSubIdentifier.defaultDataSubscriptionId()
            // An invalid default id fails at once, without querying SubscriptionManager.
            if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                e.tryOnError(IllegalStateException("There is no subscription for this device"))
            } else {
                val subManager = appContext.subscriptionManager()
                // Null if the manager is unavailable or the default subscription is not active;
                // both cases give the same error.
                val defaultSubInfo = subManager?.getActiveSubscriptionInfo(subId)
                if (defaultSubInfo == null) {
                    e.tryOnError(IllegalStateException("default subscription not active"))
                } else {
                    e.onSuccess(defaultSubInfo)
                }
            }
        })
    }
}
