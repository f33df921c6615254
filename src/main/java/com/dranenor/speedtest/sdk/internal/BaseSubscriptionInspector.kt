/*
 * Finds a carrier name for the device by trying several telephony sources in turn. Each source is
 * an RxJava Single that does its lookup when subscribed and fails with IllegalStateException if
 * the value is missing or blank. discoverProviderName chains them in a fixed order: SIM carrier-id
 * name, SIM operator name, network operator name, then the carrier name of an active subscription.
 * The first value found is paired with an IspInfo source constant that records where the name came
 * from. Subclasses may override the carrier-id and active-subscription steps; the other steps stay
 * fixed.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.compatNetworkOperatorName
import OKL.compatPhoneType
import OKL.compatSimOperatorName
import OKL.subscriptionManager
import OKL.telephonyManager
import android.content.Context
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import com.dranenor.speedtestengine.reporting.IspInfo
import io.reactivex.Single

/**
 * Subscriptions whose carrierName is in excludedCarriers are dropped before the
 * single-subscription check in discoverActiveSubscription.
 */
open class BaseSubscriptionInspector(
    context: Context,
    protected val defaultSubIdentifier: DefaultSubscriptionIdentifier,
    private val excludedCarriers: Set<CharSequence>
) : SubscriptionInspector {

    constructor(context: Context, defaultSubIdentifier: DefaultSubscriptionIdentifier) :
        this(context, defaultSubIdentifier, emptySet())

    /**
     * Keeps only the application context, so a long-lived inspector holds no reference to a
     * shorter-lived one.
     */
    protected val appContext: Context = context.applicationContext

    /**
     * In this base class the lookup always fails, so discoverProviderName goes straight on to the
     * SIM operator name unless a subclass overrides it.
     */
    open fun discoverSimCarrierIdName(): Single<String> {
        return Single.create { e ->
            e.tryOnError(IllegalStateException("simCarrierIdName not supported"))
        }
    }

    open fun discoverActiveSubscription(): Single<SubscriptionInfo> {
        // With andThen, the lookup runs only after the permission Completable completes, and an
        // error from that check becomes the Single's error.
        return SubscriptionInspectors.checkPermission(appContext).andThen(Single.create { e ->
            val subscriptionManager: SubscriptionManager? = appContext.subscriptionManager()
            // A missing manager or a null list counts as empty. For example, with two SIMs where
            // one carrier is excluded, one subscription is left and it is returned.
            val activeSubs: List<SubscriptionInfo> =
                (subscriptionManager?.activeSubscriptionInfoList ?: emptyList())
                    .filter { it.carrierName != null && !excludedCarriers.contains(it.carrierName) }

            if (activeSubs.isEmpty()) {
                e.tryOnError(IllegalStateException("found no active subscriptions"))
            } else if (activeSubs.size > 1) {
                // With several subscriptions there is no way to tell which one is the default
                e.tryOnError(IllegalStateException("found multiple subscriptions"))
            } else {
                e.onSuccess(activeSubs[0])
            }
        })
    }

    fun discoverNetworkOperatorName(): Single<String> {
        return Single.create { e ->
            val subId = defaultSubIdentifier.defaultDataSubscriptionId()
            // An invalid id stops the attempt before any TelephonyManager call is made.
            if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                e.tryOnError(IllegalStateException("No data subscription found on device"))
            } else {
                val contextManager = appContext.telephonyManager()
                val phoneType: Int? = contextManager.compatPhoneType(subId)
                // Both an unknown phone type and CDMA end in an error, and the message shows which
                // case it was.
                if (phoneType == null || phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                    e.tryOnError(
                        IllegalStateException(
                            if (phoneType == null) "Could not determine Phone Type"
                            else "phone type CDMA is unreliable retrieving network operator"
                        )
                    )
                } else {
                    val networkOperatorName =
                        contextManager.compatNetworkOperatorName(subId) ?: ""
                    // A null name becomes "", so null, "" and whitespace-only names all fail and
                    // the chain moves on to the next source.
                    if (networkOperatorName.trim().isEmpty()) {
                        e.tryOnError(IllegalStateException("No netowrk operator found for data subscription"))
                    } else {
                        e.onSuccess(networkOperatorName)
                    }
                }
            }
        }
    }

    fun discoverSimOperatorName(): Single<String> {
        return Single.create { e ->
            val subId = defaultSubIdentifier.defaultDataSubscriptionId()
            if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
                e.tryOnError(IllegalStateException("No data subscription found on device"))
            } else {
                val contextManager = appContext.telephonyManager()
                val simOperatorName = contextManager.compatSimOperatorName(subId) ?: ""
                // A whitespace-only name such as " " counts as missing, the same as null.
                if (simOperatorName.trim().isEmpty()) {
                    e.tryOnError(IllegalStateException("Subscription operator name identification failed"))
                } else {
                    e.onSuccess(simOperatorName)
                }
            }
        }
    }

    // Each source is only tried once the previous one has failed
    final override fun discoverProviderName(): Single<Pair<String, Int>> {
        // Each onErrorResumeNext drops the upstream error and subscribes to the next source. For
        // example, if the SIM operator name is blank and the network operator name is "X", the
        // result is ("X", ISP_NAME_SOURCE_TM_NETWORK_OPERATOR_NAME). If every source fails,
        // subscribers see only the last source's error.
        return discoverSimCarrierIdName()
            .map { name -> Pair(name, IspInfo.ISP_NAME_SOURCE_TM_SIM_CARRIER_ID_NAME) }
            .onErrorResumeNext {
                discoverSimOperatorName()
                    .map { name -> Pair(name, IspInfo.ISP_NAME_SOURCE_TM_SIM_OPERATOR_NAME) }
            }
            .onErrorResumeNext {
                discoverNetworkOperatorName()
                    .map { name -> Pair(name, IspInfo.ISP_NAME_SOURCE_TM_NETWORK_OPERATOR_NAME) }
            }
            .onErrorResumeNext {
                discoverActiveSubscription()
                    .map { info ->
                        Pair(
                            info.carrierName.toString(),
                            IspInfo.ISP_NAME_SOURCE_SI_CARRIER_NAME
                        )
                    }
            }
    }
}
