/*
 * Builds a serializable record of the device's current connection: network type and subtype,
 * screen state, app foreground state and, when fine location permission is granted, the registered
 * LTE cell's identity and signal readings. createSnapshot gathers these from the connectivity,
 * power and telephony services and fills the cell fields after construction. sameAs compares two
 * records by connection identity alone, and toJson encodes one record with kotlinx serialization
 * for the org.json array helper.
 */
package com.dranenor.speedtest.sdk.internal

import OKL.AndroidVersion
import OKL.AppVisibilityMonitor
import OKL.PermissionUtils
import OKL.PowerStateHelper
import OKL.SubscriptionHelper
import OKL.TelephonyCompat
import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.PowerManager
import android.telephony.CellIdentityLte
import android.telephony.CellInfoLte
import android.telephony.CellSignalStrengthLte
import android.telephony.TelephonyManager
import com.dranenor.speedtest.sdk.BuildConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import java.util.Date
import org.json.JSONArray
import org.json.JSONObject

/**
 * The timestamp defaults to the creation time and is written under "timestamp" through
 * DateSerializer; the cell fields are vars so createSnapshot can set them, and they stay null
 * without permission or an LTE cell.
 */
@Serializable
data class ConnectionSnapshot(
        @SerialName("timestamp") @Serializable(with = DateSerializer::class)
        val date: Date? = Date(),
        val connectionType: Int,
        val connectionSubtype: Int,
        val screenOn: Boolean,
        val applicationForeground: Boolean,
        var cellId: Int? = null,
        var mcc: Int? = null,
        var mnc: Int? = null,
        var mccString: String? = null,
        var mncString: String? = null,
        var earfcn: Int? = null,
        var lteRsrp: Int? = null,
        var lteRsrq: Int? = null,
        var lteRssnr: Int? = null
) {
    /**
     * For example, two snapshots that differ only in time and RSRP count as the same, but a change
     * of cellId or earfcn does not.
     */
    fun sameAs(other: ConnectionSnapshot): Boolean
    {
        return stripped() == other.stripped()
    }

    // Drops the timestamp, the string MCC/MNC and the signal readings so only the connection identity is compared
    private fun stripped(): ConnectionSnapshot
    {
        return copy(
                date = null,
                mccString = null,
                mncString = null,
                lteRsrp = null,
                lteRsrq = null,
                lteRssnr = null)
    }

    fun toJson(): String {
        // Pretty printing is on only in debug builds, and a new Json instance is built on each
        // call.
        return Json { prettyPrint = BuildConfig.DEBUG }.encodeToString(this)
    }

    companion object {
        @JvmStatic
        fun createSnapshot(context: Context, appVisibilityMonitor: AppVisibilityMonitor): ConnectionSnapshot? {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network the result is null, so no snapshot is produced while offline.
            val info = connectivityManager.activeNetworkInfo ?: return null
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            // A null screen state from the helper is recorded as screen off.
            val isScreenOn = PowerStateHelper.of(powerManager).value() ?: false
            val snapshot = ConnectionSnapshot(
                    connectionType = info.type,
                    connectionSubtype = info.subtype,
                    screenOn = isScreenOn,
                    applicationForeground = appVisibilityMonitor.isForeground)
            if (PermissionUtils.isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                // The telephony manager is bound to the default data subscription, so cell data
                // describes the SIM that carries data.
                val telephonyManager: TelephonyManager = TelephonyCompat.getTelephonyManager(context)
                        .createForSubscriptionId(SubscriptionHelper.getDefaultDataSubId().value() as Int)
                // Only the first registered cell is used; if none is registered or the list is
                // null, the snapshot returns with its cell fields empty.
                val cellInfo = telephonyManager.allCellInfo?.firstOrNull { cell ->
                    cell.isRegistered
                } ?: return snapshot
                val (cellIdentity: CellIdentityLte?, signalStrength: CellSignalStrengthLte?) =
                        if (cellInfo is CellInfoLte) cellInfo.run { cellIdentity to cellSignalStrength }
                        else (null to null)
                cellIdentity?.let { lte ->
                    snapshot.cellId = lte.ci
                    snapshot.mcc = lte.mcc
                    snapshot.mnc = lte.mnc
                    snapshot.earfcn = lte.earfcn
                    // The string MCC and MNC are read only on API 28 and later.
                    if ( AndroidVersion.sdkInt() >= Build.VERSION_CODES.P) {
                        snapshot.mccString = lte.mccString
                        snapshot.mncString = lte.mncString
                    }
                }
                signalStrength?.let { ss ->
                    if ( AndroidVersion.sdkInt() >= Build.VERSION_CODES.O) {
                        snapshot.lteRsrp = ss.rsrp
                        snapshot.lteRsrq = ss.rsrq
                        snapshot.lteRssnr = ss.rssnr
                    }
                }
            }
            return snapshot
        }
    }
}

/** The snapshots as a JSON array of their JSON objects, oldest first. */
internal fun toJSONArray(snapshots: List<ConnectionSnapshot>): JSONArray =
    JSONArray().also { array -> snapshots.forEach { array.put(JSONObject(it.toJson())) } }
