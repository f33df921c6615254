/*
 * Makes the SIM carrier-id name the first source in discoverProviderName. TelephonyHelperV24 picks
 * the data subscription, and a failure here lets the chain fall back to the SIM operator name.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.telephonyManager
import android.content.Context
import android.telephony.SubscriptionManager
import io.reactivex.Single

class SimCarrierIdSubscriptionInspector(context: Context) : DefaultSubscriptionInspector(context, TelephonyHelperV24()) {

    override fun discoverSimCarrierIdName(): Single<String> {
        return Single.create { e ->
            val subId = defaultSubIdentifier.defaultDataSubscriptionId()
            if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                e.tryOnError(IllegalStateException("No data subscription found on device"))
            } else {
                val contextManager = appContext.telephonyManager()
                // Gets a TelephonyManager bound to subId, so simCarrierIdName describes that
                // subscription's SIM.
                val telephonyManager = contextManager.createForSubscriptionId(subId)
                // A null name becomes "", so it takes the same blank-name error path as
                // whitespace-only names.
                val simCarrierIdName = telephonyManager.simCarrierIdName.let { it?.toString() ?: "" }
                if (simCarrierIdName.trim().isEmpty()) {
                    e.tryOnError(IllegalStateException("No network operator found for data subscription"))
                } else {
                    e.onSuccess(simCarrierIdName)
                }
            }
        }
    }
}
