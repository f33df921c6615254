/*
 * Builds a device and radio snapshot from live Android queries and the first row of real-time
 * metrics, attaches it to a test as a completed MobileTestResult, and submits it for reporting.
 * convert drives everything: it first fills identity, software and network-interface details,
 * then, only when rows are present, reads LTE or NR radio values, battery, Wi-Fi and GPS from the
 * rows. For Wi-Fi it matches the row's SSID against a live scan and hands that scan result to
 * private helpers for channel, distance, security and width. The class keeps no mutable state, so
 * each call builds a fresh result.
 */
package com.elvevia.datumandroid.rttm

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import com.elvevia.datumandroid.global.DataModel
import com.elvevia.datumandroid.utils.MiscUtils
import com.jalririx.ts.core.DeviceInfo
import com.jalririx.ts.core.MobileTestResult
import com.jalririx.ts.core.NetInterface
import com.jalririx.ts.core.deviceinfo.DeviceInfoHelper
import com.jalririx.ts.core.logging.Log
import com.jalririx.ts.core.test.Test
import com.jalririx.ts.core.utils.DateUtils
import com.jalririx.ts.core.utils.IpInfo
import com.jalririx.ts.core.utils.NetworkUtils
import com.jalririx.ts.core.utils.Utils
import com.jalririx.ts.core.utils.celsiusToFahrenheit
import com.jalririx.ts.core.utils.wifiUtils.VendorService
import com.jalririx.ts.core.utils.wifiUtils.WiFiWidth
import com.jalririx.ts.reporting.converters.XMLReportConverter
import com.jalririx.ts.reporting.ts.TSReportManager
import com.jalririx.umx.metrics.UmxRttmColumns
import com.jalririx.umx.metrics.UmxRttmRow
import com.jalririx.umx.metrics.UmxTestMetrics
import java.math.BigInteger
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteOrder
import java.util.Arrays
import java.util.Date
import java.util.LinkedList
import java.util.Locale
import java.util.stream.Collectors
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.log10
import kotlin.math.pow
import org.apache.commons.lang3.StringUtils

/**
 * All collaborators are injected, and the class keeps no mutable fields, so repeated convert calls
 * do not affect one another.
 */
class RealtimeDataManager @Inject constructor(
    private val context: Context,
    private val vendorService: VendorService,
    private val deviceInfoHelper: DeviceInfoHelper,
    private val xmlReportConverter: XMLReportConverter,
    private val reportManager: TSReportManager
) {
    /**
     * Convert the RTTM data to MobileTestResult
     */
    fun convert(rttmRows: LinkedList<UmxRttmRow>?, test: Test) {
        // Assigned only when the gateway address converts successfully.
        var hotspotIp: String
        val mobileTestResult = MobileTestResult()
        val mobileInfo = DeviceInfo()

        // Flags of 0 request basic package info. The versionName!! below throws if the package
        // reports no version name.
        val pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
        mobileInfo.utcTime = getUTCDateTime()
        // Dots are stripped, so a version name of 2.1.3 becomes "MTA (213)". appVersion gets the
        // same text.
        mobileInfo.appVer = "MTA (" + pInfo.versionName!!.replace(".", "") + ")"
        mobileInfo.appVersion = "MTA (" + pInfo.versionName!!.replace(".", "") + ")"
        // Each identity field tries the telephony manager first and falls back to deviceInfoHelper
        // only when that value is empty. A null fallback leaves the empty value in place.
        mobileInfo.imsi = UmxTestMetrics.voiceTelephonyManager().getIMSI()
        if (mobileInfo.imsi.isEmpty()) {
            val imsi: String? = deviceInfoHelper.getImsi()
            if (imsi != null) {
                mobileInfo.imsi = imsi
            }
        }
        // Carriage returns and newlines become spaces, and characters up to and including space
        // are trimmed from both ends, so "3569\r\n" becomes "3569".
        mobileInfo.imei = DataModel.successfulImei.replace('\r', ' ').replace('\n', ' ').trim { it <= ' ' }
        if (mobileInfo.imei.isEmpty()) {
            val imei: String? = deviceInfoHelper.getImei()
            if (imei != null) {
                mobileInfo.imei = imei
            }
        }
        mobileInfo.mdn = UmxTestMetrics.voiceTelephonyManager().getSimPhoneNumber()
        if (mobileInfo.mdn.isEmpty()) {
            val number: String? = deviceInfoHelper.getPhoneNumber()
            if (number != null) {
                mobileInfo.mdn = number
            }
        }
        mobileInfo.architecture = Utils.getDeviceArchitecture()
        mobileInfo.imsRegistered = NetworkUtils.isImsRegistered(context).toString()
        mobileInfo.android = MiscUtils.getDeviceSoftwareVersion()
        mobileInfo.model = MiscUtils.getDeviceHardwareVersion()
        mobileInfo.network = NetworkUtils.getNetworkClass(context).NetworkTypeS
        mobileInfo.operator = UmxTestMetrics.voiceTelephonyManager().getCarrierName()
        mobileInfo.roaming = if (NetworkUtils.isRoaming(context)) "YES" else "NO"
        mobileInfo.mccncmnc = UmxTestMetrics.voiceTelephonyManager().getMccMnc()
        mobileInfo.temperature = Utils.getCpuTemperature()

        mobileInfo.nrSupported = deviceInfoHelper.extractAndGetNRSupported().toString()

        // Each address entry becomes one NetInterface, with empty address strings filtered out. An
        // entry with no IPv4 or IPv6 strings keeps that NetInterface field at its default.
        val ipInfo = IpInfo()
        val ips = ipInfo.ipAddresses
        var interfaces: MutableList<NetInterface> = ArrayList<NetInterface>()
        if (ips.isNotEmpty()) {
            for (ip in ips) {
                val iface = NetInterface()
                iface.name = ip.name
                val ipv4 = ip.ipv4Address
                if (ipv4.isNotEmpty()) {
                    val arr = Arrays.stream(ipv4)
                        .filter { x -> x.length > 0 }.collect(Collectors.toList())
                    iface.ipv4 = arr
                }
                val ipv6 = ip.ipv6Address
                if (ipv6.isNotEmpty()) {
                    val a = Arrays.stream(ipv6)
                        .filter { x -> x.length > 0 }
                        .collect(Collectors.toCollection<String, MutableList<String>>(
                            { ArrayList<String>() }
                        ))
                    iface.ipv6 = a
                }
                interfaces.add(iface)
            }
        }
        mobileInfo.netInterfaces = interfaces
        mobileInfo.serialNo = deviceInfoHelper.getSerialNumber() ?: ""
        // Radio, Wi-Fi and GPS fields, and the report submission, happen only when at least one
        // row exists. With null or empty rows the assembled info is discarded and nothing is
        // reported.
        if (rttmRows != null && rttmRows.size > 0) {
            // Only the first row supplies radio, battery and Wi-Fi values. The other rows are
            // consulted only for a GPS fallback.
            val row = rttmRows.get(0)

            val cellid = row.getValue(UmxRttmColumns.cellId) ?: ""

            // Any network type other than NR_SA takes the LTE columns, and NR_SA takes the NR
            // columns.
            if (NetworkUtils.getNetworkTypeName(context) != "NR_SA") {
                // isNumeric rejects empty and signed strings, so a missing or malformed cell id
                // skips the cell-id split.
                if (StringUtils.isNumeric(cellid)) {
                    val cellidLong = cellid.toLong()
                    // The cell id splits into its low 8 bits (local cell id) and the remaining
                    // bits (eNodeB). For example, 26890753 gives local 1 and eNodeB 105042, which
                    // makes "26890753:105042:1:<pci>".
                    val localCellId = String.format(
                        Locale.getDefault(),
                        "%d",
                        cellidLong % 256
                    )

                    val enodeb = String.format(Locale.getDefault(), "%d", cellidLong / 256)

                    val pci = row.getValue(UmxRttmColumns.LtePCI)

                    val cellId = String.format("%s:%s:%s:%s", cellid, enodeb, localCellId, pci)

                    mobileInfo.cellid = cellId

                    mobileInfo.enodeb = enodeb

                    mobileInfo.physicalCellid = pci.toString()

                    mobileInfo.localCellid = localCellId
                }

                val earfcn = row.getValue(UmxRttmColumns.EARFCN) ?: ""

                mobileInfo.pcellEarcfn = earfcn

                // The band is set only for a numeric EARFCN. Otherwise pcellBand keeps its
                // default.
                if (StringUtils.isNumeric(earfcn)) {
                    val bandNumber = NetworkUtils.getBand(earfcn.toInt())

                    mobileInfo.pcellBand = bandNumber.toString()
                }

                val lac = row.getValue(UmxRttmColumns.LAC) ?: ""

                mobileInfo.lac = lac

                val rsrp = row.getValue(UmxRttmColumns.LteRsrp) ?: ""

                val rsrq = row.getValue(UmxRttmColumns.LteRsrq) ?: ""

                // This produces text such as "RSRP:-95 RSRQ:-11". Missing values appear as empty
                // text.
                mobileInfo.signalStrength = String.format("RSRP:%s RSRQ:%s", rsrp, rsrq)

                mobileInfo.pcellRsrp = rsrp

                mobileInfo.pcellRsrq = rsrq
            } else {
                val sinr = row.getValue(UmxRttmColumns.NrSsSinr) ?: ""

                val arfcn = row.getValue(UmxRttmColumns.NrArfcn) ?: ""

                val rsrp = row.getValue(UmxRttmColumns.NrSsRsrp) ?: ""

                val rsrq = row.getValue(UmxRttmColumns.NrSsRsrq) ?: ""

                val nr_band = row.getValue(UmxRttmColumns.NrBand) ?: ""

                val nr_physical_cell_id = row.getValue(UmxRttmColumns.NrPci) ?: ""

                val nr_cell_id = row.getValue(UmxRttmColumns.NR_NCI) ?: ""

                val nr_local_cell_id = row.getValue(UmxRttmColumns.NrLocalCellId) ?: ""

                val nr_enodeb_id = row.getValue(UmxRttmColumns.NrGNodeBId) ?: ""

                mobileInfo.nrSinr = sinr

                mobileInfo.nrArfcn = arfcn

                mobileInfo.nrRsrp = rsrp

                mobileInfo.nrRsrq = rsrq

                mobileInfo.nrPhysicalCellId = nr_physical_cell_id

                mobileInfo.nrCellid = nr_cell_id

                mobileInfo.nrLocalCellid = nr_local_cell_id

                mobileInfo.nrGnodebId = nr_enodeb_id

                mobileInfo.nrBand = nr_band

                // The single band value is written to the primary and changes fields as well.
                mobileInfo.nrBandPrimary = nr_band

                mobileInfo.nrBandChanges = nr_band

                // The offset is the current time in milliseconds minus test.getStartDate(). For
                // example, a start of 1000 and a current time of 4500 give "3500".
                mobileInfo.nrBandChangesTimeOffset =
                    (System.currentTimeMillis() - test.getStartDate()).toString()
            }

            val batteryLevel: String? = row.getValue(UmxRttmColumns.BatteryLevel)
            mobileInfo.battery = if (batteryLevel != null) batteryLevel else ""

            val batteryTemperature: String? = row.getValue(UmxRttmColumns.BatteryTemp)

            // The row value goes through the celsiusToFahrenheit extension. A missing value gives
            // empty text.
            mobileInfo.batteryTemperature =
                batteryTemperature?.let { it.celsiusToFahrenheit() } ?: ""

            mobileInfo.build = Build.DISPLAY


            val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager

            // This reflects only whether the Wi-Fi radio is enabled, not whether it is associated
            // with a network.
            mobileInfo.wifiConnectedState =
                if (wifiManager.isWifiEnabled()) "connected" else "disconnected"

            if (wifiManager.isWifiEnabled()) {

                val bssid = row.getValue(UmxRttmColumns.WiFiBSSID) ?: ""

                val ssid = row.getValue(UmxRttmColumns.WiFiSSID) ?: ""

                mobileInfo.ssid = ssid
                mobileInfo.bssid = bssid
                // Link speed, gateway and RSSI come from live WifiManager state, not from the row.
                mobileInfo.wifiLinkspeed = wifiManager.getConnectionInfo().getLinkSpeed()
                val dhcpInfo = wifiManager.getDhcpInfo()
                val ip = dhcpInfo.gateway
                val byteArray: ByteArray

                // The gateway int is stored in native byte order; convert to network order bytes
                byteArray =
                    (if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) BigInteger.valueOf(java.lang.Integer.reverseBytes(ip)
                        .toLong()) else BigInteger.valueOf(ip.toLong())).toByteArray()

                // getByAddress throws UnknownHostException when the byte array is not a valid IP
                // address length. wifiGateway then stays unset and the error is only logged.
                try {
                    hotspotIp = InetAddress.getByAddress(byteArray).getHostAddress()
                    mobileInfo.wifiGateway = hotspotIp
                } catch (ex: UnknownHostException) {
                    Log.e("Wifi Class", "Error getting Hotspot IP address ", ex)
                }
                val scanResults = wifiManager.getScanResults()
                val rssi = wifiManager.getConnectionInfo().getRssi()
                // RSSI is bucketed into five levels, 0 to 4, which become wifiSignalStrength.
                val level = WifiManager.calculateSignalLevel(rssi, 5)

                val wSSID = row.getValue(UmxRttmColumns.WiFiSSID) ?: ""

                val wifiFrequency = row.getValue(UmxRttmColumns.WiFiFreq) ?: ""

                mobileInfo.wifiFrequency = wifiFrequency

                var wifiConnectionType = ""
                // The row value is provisional. It is replaced with "secure" or "open" when a scan
                // result matches the SSID.
                wifiConnectionType = row.getValue(UmxRttmColumns.Connection_Type) ?: ""
                mobileInfo.wifiConnectionType = wifiConnectionType

                if (scanResults.size != 0) {
                    // When several access points share the SSID, the first one in scan order is
                    // used for width, channel, distance and capabilities.
                    val bestMatch = scanResults.stream()
                        .filter { scanResult -> scanResult?.SSID == wSSID }
                        .findFirst().orElse(null)
                    if (bestMatch != null) {
                        mobileInfo.wifiChannelWidth = getWiFiWidth(bestMatch).toString()
                        mobileInfo.wifiChannel =
                            freq_to_channel(bestMatch.frequency).toString()
                        val distance =
                            calculateDistance(bestMatch.frequency, bestMatch.level)

                        mobileInfo.wifiDistance = String.format(Locale.getDefault(), "%.2f", distance)

                        val capabilities = bestMatch.capabilities

                        mobileInfo.wifiConnectionType = if (isSecure(capabilities)) "secure" else "open"
                        mobileInfo.wifiCapabilities = capabilities
                    }
                }

                // The vendor lookup uses the BSSID from the row, not from the scan match.
                mobileInfo.wifiVendor = vendorService.findVendorName(bssid)

                mobileInfo.wifiSignalStrength = level.toString()
            }

            // A latitude of "0" counts as no fix. All rows are searched for the first other
            // latitude, and gps stays unset if none is found. The coordinates are joined by the
            // URL-encoded comma "%2C", as in "59.91%2C10.75".
            if (row.getValue(UmxRttmColumns.latitude).equals("0")) {

                val result =
                    rttmRows.stream().filter { r -> !r.getValue(UmxRttmColumns.latitude).equals("0") }
                        .findFirst().orElse(null)
                if (result != null) {
                    mobileInfo.gps = (result.getValue(UmxRttmColumns.latitude) + "%2C"
                            + result.getValue(UmxRttmColumns.longitude))
                }
            } else {

                mobileInfo.gps = (row.getValue(UmxRttmColumns.latitude) + "%2C"
                        + row.getValue(UmxRttmColumns.longitude))
            }

            mobileTestResult.mobileTestResult = mobileInfo

            mobileTestResult.state = "COMPLETED"

            // The result is attached before reporting because reportMobileInfo receives the test.
            // subscribe() starts the report without observing its outcome.
            test.setParsedResults(mobileTestResult)

            reportManager.reportMobileInfo(test).subscribe()
        }
    }


    /**
     * Frequency is in MHz and level in dBm. For 2437 MHz at -60 dBm, (27.55 - 67.74 + 60) / 20 =
     * 0.99, and 10^0.99 is about 9.8.
     */
    private fun calculateDistance(frequency: Int, level: Int): Double {
        // Free-space path loss estimate of the distance to the access point
        val exp = (27.55 - (20 * log10(frequency.toDouble())) + abs(level)) / 20.0
        return 10.0.pow(exp)
    }

    /**
     * Maps a frequency in MHz to a channel number with integer division. For example, 2412 gives
     * 1, 2484 gives 14, 4920 gives 184, 5180 gives 36, 5935 gives 2, 5955 gives 1 and 58320 gives
     * 1. Frequencies from 5925 to 45000 use the 6 GHz formula, and anything above 45000 outside
     * 58320..70200 gives 0.
     */
    private fun freq_to_channel(freq: Int): Int {
        return if (freq == 2484)
            14
        else if (freq < 2484)
            (freq - 2407) / 5
        else if (freq in 4910..4980)
            (freq - 4000) / 5
        else if (freq < 5925)
            (freq - 5000) / 5
        else if (freq == 5935)
            2
        else
            if (freq <= 45000)
                (freq - 5950) / 5
            else if (58320 <= freq && freq <= 70200)
                (freq - 56160) / 2160
            else 0
    }

    /**
     * The check is a case-insensitive substring match, so WPA2 and WPA3 entries already match
     * "WPA". Capabilities such as "[ESS]" alone count as open.
     */
    private fun isSecure(capabilities: String): Boolean {
        val upper = capabilities.uppercase(Locale.getDefault())
        return upper.contains("WEP") || upper.contains("WPA") || upper.contains("WPA2")
    }

    /**
     * Formats the current time with a millisecond-precision pattern through DateUtils.
     */
    private fun getUTCDateTime(): String {
        val pattern = "yyyy/MM/dd HH:mm:ss.SSS"
        return DateUtils.getFormattedDate(pattern, Date().time, true)
    }

    /**
     * Reads ScanResult's channelWidth field by reflection and maps its int through WiFiWidth.find.
     * A null scan result or a null field value gives null, and any reflection failure falls back
     * to MHZ_20.
     */
    private fun getWiFiWidth(scanResult: ScanResult?): WiFiWidth? {
        try {
            val n = scanResult?.javaClass
            val field = n?.getDeclaredField(Fields.channelWidth.name)
            val value = field?.get(scanResult)
            return if (value != null) WiFiWidth.Companion.find((value as Int)) else null
        } catch (ex: Exception) {
            return WiFiWidth.MHZ_20
        }
    }

    private fun findNetworkChanges(rttmRows: LinkedList<UmxRttmRow>) {
    }


    /**
     * The constant's name is used as the reflected field name, so renaming it breaks the width
     * lookup.
     */
    private enum class Fields {
        channelWidth
    }
}
