/*
 * Holds one snapshot of device, cellular, Wi-Fi and battery readings as a single object that the
 * Simple XML framework maps to and from XML elements. Each constructor parameter is bound through
 * its backing field to one element, named exactly as written in its annotation, so names are
 * case-sensitive and mixed in style: APP_VERSION and app_ver are two separate elements, as are
 * NrSinr and NR_ARFCN. Parameters without required = false must have a matching element when XML
 * is read. Nullable parameters marked required = false, such as the LTE, NR and most Wi-Fi
 * readings, may be absent.
 */
package com.jalririx.ts.core

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList

data class DeviceInfo @JvmOverloads constructor(
    @field:Element(name = "UTCTIME")
    var utcTime: String,
    @field:Element(name = "IMEI")
    val imei: String,
    @field:Element(name = "MODEL")
    val model: String,
    @field:Element(name = "ANDROID")
    val android: String,
    @field:Element(name = "OPERATOR")
    val operator: String,
    @field:Element(name = "APP_VERSION")
    val appVer: String,
    @field:Element(name = "app_ver")
    val appVersion: String,
    @field:Element(name = "MCCMNC")
    val mccncmnc: String,
    @field:Element(name = "NETWORK")
    val network: String,
    @field:Element(name = "IMSI")
    val imsi: String,
    @field:Element(name = "MDN")
    val mdn: String,
    @field:Element(name = "ARCHITECTURE")
    val architecture: String,
    @field:Element(name = "IMS_REGISTERED")
    val imsRegistered: String,

    //LTE
    @field:Element(name = "CELLID", required = false)
    val cellid: String? = null,
    @field:Element(name = "LOCAL_CELLID", required = false)
    val localCellid: String? = null,
    @field:Element(name = "ENODEB", required = false)
    val enodeb: String? = null,
    @field:Element(name = "PHYSICAL_CELLID", required = false)
    val physicalCellid: String? = null,
    @field:Element(name = "PCELL_EARFCN", required = false)
    val pcellEarcfn: String? = null,
    @field:Element(name = "PCELL_BAND", required = false)
    val pcellBand: String? = null,
    @field:Element(name = "LAC", required = false)
    val lac: String? = null,
    @field:Element(name = "SIGNALSTRENGTH", required = false)
    val signalStrength: String? = null,
    @field:Element(name = "PCELL_RSRP", required = false)
    val pcellRsrp: String? = null,
    @field:Element(name = "PCELL_RSRQ", required = false)
    val pcellRsrq: String? = null,
    @field:Element(name = "NrSinr", required = false)
    val nrSinr: String? = null,
    @field:Element(name = "NR_ARFCN", required = false)
    val nrArfcn: String? = null,
    @field:Element(name = "NrRsrp", required = false)
    val nrRsrp: String? = null,
    @field:Element(name = "NrRsrq", required = false)
    val nrRsrq: String? = null,
    @field:Element(name = "NR_PHYSICAL_CELLID", required = false)
    val nrPhysicalCellId: String? = null,
    @field:Element(name = "NR_CELLID", required = false)
    val nrCellid: String? = null,
    @field:Element(name = "NR_LOCAL_CELLID", required = false)
    val nrLocalCellid: String? = null,
    @field:Element(name = "NR_GNODEB_ID", required = false)
    val nrGnodebId: String? = null,
    @field:Element(name = "NR_BAND", required = false)
    val nrBand: String? = null,
    @field:Element(name = "NrBandPrimary", required = false)
    val nrBandPrimary: String? = null,
    @field:Element(name = "NrBandChanges", required = false)
    val nrBandChanges: String? = null,
    @field:Element(name = "NrBandChangesTimeOffset", required = false)
    val nrBandChangesTimeOffset: String? = null,

    @field:Element(name = "ROAMING")
    val roaming: String,
    @field:Element(name = "BATTERY")
    val battery: String,
    @field:Element(name = "BATTERYTEMPERATURE")
    val batteryTemperature: String,
    @field:Element(name = "TEMPERATURE")
    val temperature: String,
    @field:Element(name = "NR_SUPPORTED")
    val nrSupported: String,
    //WIFI
    @field:ElementList(inline = true)
    val netInterfaces: List<NetInterface>,

    @field:Element(name = "SERIALNO")
    val serialNo: String,
    @field:Element(name = "BUILD")
    val build: String,

    @field:Element(name = "SSID", required = false)
    val ssid: String? = null,
    @field:Element(name = "BSSID", required = false)
    val bssid: String? = null,
    @field:Element(name = "WIFI_LINKSPEED", required = false)
    val wifiLinkspeed: Int? = null,
    @field:Element(name = "WIFI_FREQUENCY", required = false)
    val wifiFrequency: String? = null,
    @field:Element(name = "WIFI_GATEWAY", required = false)
    val wifiGateway: String? = null,
    @field:Element(name = "WIFI_CONNECTED_STATE")
    val wifiConnectedState: String,
    @field:Element(name = "WIFI_CHANNEL_WIDTH", required = false)
    val wifiChannelWidth: String? = null,
    @field:Element(name = "WIFI_CHANNEL", required = false)
    val wifiChannel: String? = null,
    @field:Element(name = "WIFI_DISTANCE", required = false)
    val wifiDistance: String? = null,
    @field:Element(name = "WIFI_CONNECTION_TYPE", required = false)
    val wifiConnectionType: String? = null,
    @field:Element(name = "WIFI_CAPABILITIES", required = false)
    val wifiCapabilities: String? = null,
    @field:Element(name = "WIFI_VENDOR", required = false)
    val wifiVendor: String? = null,
    @field:Element(name = "WIFI_SIGNALSTRENGTH", required = false)
    val wifiSignalStrength: String? = null,

    //MISC
    @field:Element(name = "GPS")
    val gps : String = "",
)
