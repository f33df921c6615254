/*
 * Collects device, build, app, carrier and network details for a config request, returning them
 * either as a flat string map through getCustomParams or as a typed ConfigParams through
 * getParams. Each call reads everything fresh, and nothing is cached between calls. getParams
 * reads the current connected network from the connectivity coordinator. The transport type of
 * that network decides three things: the network type label built by createFromConnectedNetwork
 * and createFromNetworkSubtype, the ConnectionType, and whether ISP details are looked up.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.AndroidVersion
import OKL.AppVersionManager
import OKL.ConnectedNetwork
import OKL.ConnectivityChangeCoordinator
import OKL.ConnectivityCoordinator
import OKL.DeviceIdManager
import OKL.LegacyDeviceId
import OKL.NetworkTypeResolver2
import OKL.PlaybackController
import OKL.TelephonyCompat
import OKL.TransportType
import OKL.LogUtils.strOrEmpty
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import androidx.annotation.RequiresApi
import com.dranenor.speedtest.sdk.config.ProviderDisplaySource
import com.dranenor.speedtest.sdk.result.ConnectionType
import com.dranenor.speedtestengine.reporting.IspInfo

// Builds the query parameters needed to complete a config request
class ConfigParameterCollector(
    val context: Context,
    val appVersionManager: AppVersionManager,
    val legacyNetworkDataSource: NetworkTypeResolver2,
    val legacyDeviceIdDataSource: LegacyDeviceId,
    val vpnStatusProvider: PlaybackController,
    val connectivityChangeCoordinator: ConnectivityChangeCoordinator,
    val deviceIdManager: DeviceIdManager,
    val ispInfo: IspInfo.IspInfoProvider
) : ConfigParamsRetriever {

    /**
     * Builds a new map on every call. The Build fields and the app values are always present.
     * "hardware" is added only when BuildWrapper.HARDWARE() is non-null. The carrier keys are
     * added only when a TelephonyManager is obtained. "simCarrierId" is added only on API P+ when
     * the carrier id is known.
     */
    private fun buildQueryMap(): HashMap<String, String> {
        val queryMap = HashMap<String, String>()

        queryMap["android_api"] = Build.VERSION.SDK_INT.toString()
        queryMap["dct"] = legacyNetworkDataSource.getConnectionTypeId().toString()
        queryMap["brand"] = Build.BRAND
        queryMap["device"] = Build.DEVICE
        BuildWrapper.HARDWARE()?.let { queryMap["hardware"] = it }
        queryMap["build_id"] = Build.ID
        queryMap["manufacturer"] = Build.MANUFACTURER
        queryMap["model"] = Build.MODEL
        queryMap["product"] = Build.PRODUCT
        queryMap["appversion"] = appVersionManager.appVersionInfo.version
        queryMap["appversion_extended"] = appVersionManager.appVersion.version
        queryMap["imei"] = legacyDeviceIdDataSource.getDeviceId()
        queryMap["fingerprint"] = Build.FINGERPRINT
        // Same value as "dct"
        queryMap["ni"] = legacyNetworkDataSource.getConnectionTypeId().toString()
        queryMap["locale"] = LocaleUtil.defaultLocaleO2Id()
        queryMap["deviceGuid"] = deviceIdManager.deviceGuid

        // {Carrier Info}

        val telephonyManager = TelephonyCompat.getTelephonyManager(context)
        // With no TelephonyManager, the carrier keys are left out of the map entirely rather than
        // sent as empty strings.
        if (telephonyManager != null) {
            queryMap["network_operator"] = strOrEmpty(telephonyManager.networkOperator)
            queryMap["network_operator_name"] = strOrEmpty(telephonyManager.networkOperatorName)
            queryMap["sim_operator"] = strOrEmpty(telephonyManager.simOperator)
            queryMap["sim_operator_name"] = strOrEmpty(telephonyManager.simOperatorName)
            // "carriers" carries the same simOperator value as "sim_operator".
            queryMap["carriers"] = strOrEmpty(telephonyManager.simOperator)
            queryMap["pt"] = telephonyManager.phoneType.toString()

            // This check is needed because getSimCarrierId is marked @RequiresApi(P).
            if (AndroidVersion.sdkInt() >= Build.VERSION_CODES.P) {

                getSimCarrierId(telephonyManager)
                    .takeIf {
                        // An unknown carrier id leaves the key out. This includes the case where
                        // no valid default data subscription exists.
                        it != TelephonyManager.UNKNOWN_CARRIER_ID
                    }
                    ?.toString()
                    ?.also {
                        queryMap["simCarrierId"] = it
                    }
            }
        }

        // {Carrier Info}

        queryMap["isSpeedtestVpn"] = vpnStatusProvider.isReady().toString()

        return queryMap
    }

    /**
     * Returns null only when a connected network is known and is not cellular. When there is no
     * connected network at all, it still asks ispInfo, so the lookup covers both cellular and
     * unknown networks.
     */
    private fun getDeviceProviderInfo(): IspInfo? {
        // The injected coordinator must be a ConnectivityCoordinator, or this cast throws
        // ClassCastException.
        val connectedNetwork = (connectivityChangeCoordinator as ConnectivityCoordinator).connectedNetwork
        // For non-cellular networks return null
        if (connectedNetwork != null && connectedNetwork.transportType != TransportType.TRANSPORT_CELLULAR) {
            return null
        }
        return ispInfo.ispInfo()
    }

    /**
     * Reads the carrier id of the default data subscription, not of the manager passed in. If no
     * valid subscription id exists, it returns UNKNOWN_CARRIER_ID without querying.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    private fun getSimCarrierId(telephonyManager: TelephonyManager): Int {
        val subId = SubscriptionManager.getDefaultDataSubscriptionId()
        if (subId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            return TelephonyManager.UNKNOWN_CARRIER_ID
        }
        return telephonyManager.createForSubscriptionId(subId).simCarrierId
    }

    override fun getCustomParams(): HashMap<String, String> {
        return buildQueryMap()
    }

    /**
     * A null network and any transport other than cellular or Wi-Fi give "UNKNOWN". Cellular
     * networks are labelled by their subtype.
     */
    fun createFromConnectedNetwork(connectedNetwork: ConnectedNetwork?): String {
        if (connectedNetwork == null) {
            return "UNKNOWN"
        }
        return when (connectedNetwork.transportType) {
            TransportType.TRANSPORT_CELLULAR -> {
                createFromNetworkSubtype(connectedNetwork.networkSubtype)
            }
            TransportType.TRANSPORT_WIFI -> {
                "WIFI"
            }
            else -> {
                "UNKNOWN"
            }
        }
    }

    /**
     * Assembles ConfigParams. Each string starts empty or "UNKNOWN" and is overwritten only when
     * the matching source is available.
     */
    override fun getParams(): ConfigParams {

        // {Carrier Info}
        var mccSim = ""
        var mccNet = ""
        var mncNet = ""
        var isoCountryCode = ""
        val telephonyManager = TelephonyCompat.getTelephonyManager(context)
        if (telephonyManager != null) {
            // mccSim receives the whole simOperator string and is not cut to three characters.
            mccSim = strOrEmpty(telephonyManager.simOperator)
            // Example: networkOperator "310260" gives mccNet "310" and mncNet "260". A value of
            // exactly "310" gives mncNet "". Strings shorter than three characters leave both
            // values empty.
            if (!TextUtils.isEmpty(telephonyManager.networkOperator)
                && telephonyManager.networkOperator.length >= 3
            ) {
                mccNet = telephonyManager.networkOperator.substring(0, 3)
                mncNet = telephonyManager.networkOperator.substring(3)
            }
            isoCountryCode = telephonyManager.simCountryIso
        }
        // {Carrier Info}


        val appVersion = appVersionManager.appVersion.version
        // These defaults are kept unless getDeviceProviderInfo returns a result.
        var networkServiceProviderSource = ProviderDisplaySource.UNKNOWN.value
        // Get Cellular Info
        var connectionType = ConnectionType.UNKNOWN
        var carrierName = ""
        val connectivityCoordinator = connectivityChangeCoordinator as ConnectivityCoordinator

        var currentNetworkType = "UNKNOWN"
        val connectedNetwork: ConnectedNetwork? = connectivityCoordinator.connectedNetwork
        if (connectedNetwork != null) {
            currentNetworkType = createFromConnectedNetwork(connectedNetwork)
            // The mapping here covers more transports than createFromConnectedNetwork does. For
            // example, Ethernet yields ConnectionType.ETHERNET while currentNetworkType stays
            // "UNKNOWN".
            connectionType = when (connectedNetwork.transportType) {
                TransportType.TRANSPORT_CELLULAR -> {
                    ConnectionType.CELLULAR
                }
                TransportType.TRANSPORT_WIFI -> {
                    ConnectionType.WIFI
                }
                TransportType.TRANSPORT_BLUETOOTH -> {
                    ConnectionType.BLUETOOTH
                }
                TransportType.TRANSPORT_ETHERNET -> {
                    ConnectionType.ETHERNET
                }
                else -> ConnectionType.UNKNOWN
            }
        }

        val deviceIsp = getDeviceProviderInfo()
        if (deviceIsp != null) {
            carrierName = deviceIsp.ispName
            networkServiceProviderSource = deviceIsp.ispNameSource
        }
        // The arguments are positional, so their order must match the ConfigParams constructor.
        return ConfigParams(
            mccSim,
            mccNet,
            mncNet,
            isoCountryCode,
            context.packageName,
            appVersion,
            currentNetworkType,
            connectionType,
            LocaleUtil.defaultLocaleO2Id(),
            Settings.Secure.getString(
                context.contentResolver, Settings.Secure.ANDROID_ID
            ),
            Build.MODEL,
            Build.VERSION.SDK_INT.toString(),
            carrierName,
            networkServiceProviderSource

        )
    }

    /**
     * Groups cellular subtypes into coarse labels. For example, EDGE gives "GENERIC", HSPAP gives
     * "3G" and NR gives "5G". Any subtype not listed, including an unknown one, gives "UNKNOWN".
     */
    private fun createFromNetworkSubtype(networkSubtype: Int): String {
        return when (networkSubtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_GSM -> {
                "GENERIC"
            }
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_IDEN, TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_TD_SCDMA -> {
                "3G"
            }
            TelephonyManager.NETWORK_TYPE_LTE -> {
                "LTE"
            }
            TelephonyManager.NETWORK_TYPE_NR -> {
                "5G"
            }
            // IWLAN is a cellular subtype, but here it is reported as "WIFI".
            TelephonyManager.NETWORK_TYPE_IWLAN -> {
                "WIFI"
            }

            else -> "UNKNOWN"
        }
    }
}
