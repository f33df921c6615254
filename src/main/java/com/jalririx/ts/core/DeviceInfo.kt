/*
 * Holds one snapshot of device and network state as a data class whose constructor properties are
 * each bound to an XML element by Simple XML field annotations, so a serializer can write it as a
 * flat XML record and read it back. Required elements are non-null strings with defaults. Radio,
 * cell and Wi-Fi readings that may be unavailable are nullable and marked required = false. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor, which the
 * reflection-based serializer can use before it sets the mutable backing fields. A hand-written
 * toString gives a one-line form for logs.
 */
package com.jalririx.ts.core

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList

/**
 * The name arguments, not the property names, define the XML. For example, appVer writes
 * APP_VERSION, appVersion writes app_ver and mccncmnc writes MCCMNC. Renaming a property leaves
 * the XML unchanged, but changing a name argument changes it. netInterfaces is an inline list, so
 * each entry appears as a direct child of the root with no wrapping element. On reading, an absent
 * optional element leaves its property at its default, null. An absent required element makes the
 * read fail. ROAMING is the only non-empty string default, so a new instance reports "NO".
 */
data class DeviceInfo(

    @field:Element(name = "UTCTIME")
    var utcTime: String = "",

    @field:Element(name = "IMEI")
    var imei: String = "",

    @field:Element(name = "MODEL")
    var model: String = "",

    @field:Element(name = "ANDROID")
    var android: String = "",

    @field:Element(name = "OPERATOR")
    var operator: String = "",

    @field:Element(name = "APP_VERSION")
    var appVer: String = "",

    @field:Element(name = "app_ver")
    var appVersion: String = "",

    @field:Element(name = "MCCMNC")
    var mccncmnc: String = "",

    @field:Element(name = "NETWORK")
    var network: String = "",

    @field:Element(name = "IMSI")
    var imsi: String = "",

    @field:Element(name = "MDN")
    var mdn: String = "",

    @field:Element(name = "ARCHITECTURE")
    var architecture: String = "",

    @field:Element(name = "IMS_REGISTERED")
    var imsRegistered: String = "",

    @field:Element(name = "CELLID", required = false)
    var cellid: String? = null,

    @field:Element(name = "LOCAL_CELLID", required = false)
    var localCellid: String? = null,

    @field:Element(name = "ENODEB", required = false)
    var enodeb: String? = null,

    @field:Element(name = "PHYSICAL_CELLID", required = false)
    var physicalCellid: String? = null,

    @field:Element(name = "PCELL_EARFCN", required = false)
    var pcellEarcfn: String? = null,

    @field:Element(name = "PCELL_BAND", required = false)
    var pcellBand: String? = null,

    // Common properties
    @field:Element(name = "LAC", required = false)
    var lac: String? = null,

    @field:Element(name = "SIGNALSTRENGTH", required = false)
    var signalStrength: String? = null,

    // LTE properties
    @field:Element(name = "PCELL_RSRP", required = false)
    var pcellRsrp: String? = null,

    @field:Element(name = "PCELL_RSRQ", required = false)
    var pcellRsrq: String? = null,

    // NR properties
    @field:Element(name = "NrSinr", required = false)
    var nrSinr: String? = null,

    @field:Element(name = "NR_ARFCN", required = false)
    var nrArfcn: String? = null,

    @field:Element(name = "NrRsrp", required = false)
    var nrRsrp: String? = null,

    @field:Element(name = "NrRsrq", required = false)
    var nrRsrq: String? = null,

    @field:Element(name = "NR_PHYSICAL_CELLID", required = false)
    var nrPhysicalCellId: String? = null,

    @field:Element(name = "NR_CELLID", required = false)
    var nrCellid: String? = null,

    @field:Element(name = "NR_LOCAL_CELLID", required = false)
    var nrLocalCellid: String? = null,

    @field:Element(name = "NR_GNODEB_ID", required = false)
    var nrGnodebId: String? = null,

    @field:Element(name = "NR_BAND", required = false)
    var nrBand: String? = null,

    @field:Element(name = "NrBandPrimary", required = false)
    var nrBandPrimary: String? = null,

    @field:Element(name = "NrBandChanges", required = false)
    var nrBandChanges: String? = null,

    @field:Element(name = "NrBandChangesTimeOffset", required = false)
    var nrBandChangesTimeOffset: String? = null,

    @field:Element(name = "ROAMING")
    var roaming: String = "NO",

    @field:Element(name = "BATTERY")
    var battery: String = "",

    @field:Element(name = "BATTERYTEMPERATURE")
    var batteryTemperature: String = "",

    @field:Element(name = "TEMPERATURE")
    var temperature: String = "",

    @field:Element(name = "NR_SUPPORTED")
    var nrSupported: String = "",

    @field:ElementList(inline = true)
    var netInterfaces: List<NetInterface> = emptyList(),

    @field:Element(name = "SERIALNO")
    var serialNo: String = "",

    //TODO WE ALREADY HAVE APP_VERSION
    @field:Element(name = "BUILD")
    var build: String = "",

    @field:Element(name = "SSID", required = false)
    var ssid: String? = null,

    @field:Element(name = "BSSID", required = false)
    var bssid: String? = null,

    @field:Element(name = "WIFI_LINKSPEED", required = false)
    var wifiLinkspeed: Int? = null,

    @field:Element(name = "WIFI_FREQUENCY", required = false)
    var wifiFrequency: String? = null,

    @field:Element(name = "WIFI_GATEWAY", required = false)
    var wifiGateway: String? = null,

    @field:Element(name = "WIFI_CONNECTED_STATE")
    var wifiConnectedState: String = "",

    @field:Element(name = "WIFI_CHANNEL_WIDTH", required = false)
    var wifiChannelWidth: String? = null,

    @field:Element(name = "WIFI_CHANNEL", required = false)
    var wifiChannel: String? = null,

    @field:Element(name = "WIFI_DISTANCE", required = false)
    var wifiDistance: String? = null,

    @field:Element(name = "WIFI_CONNECTION_TYPE", required = false)
    var wifiConnectionType: String? = null,

    @field:Element(name = "WIFI_CAPABILITIES", required = false)
    var wifiCapabilities: String? = null,

    @field:Element(name = "WIFI_VENDOR", required = false)
    var wifiVendor: String? = null,

    @field:Element(name = "WIFI_SIGNALSTRENGTH", required = false)
    var wifiSignalStrength: String? = null,

    @field:Element(name = "GPS")
    var gps: String = ""
) {
    // This replaces the toString that the data class would generate, so a field added to the
    // constructor shows up here only if it is added by hand. nrSinr, nrRsrp, nrRsrq,
    // nrBandPrimary, nrBandChanges and nrBandChangesTimeOffset are not printed, while equals,
    // hashCode and copy still cover every property.
    override fun toString(): String {
        // Labels mostly follow the XML element names. Null optional values print as the text null.
        // netInterfaces prints through the list's own toString, which calls each element's
        // toString in turn.
        return "DeviceInfo -----> utcTime $utcTime, IMEI=$imei , MODEL=$model ,ANDROID=$android ,OPERATOR=$operator ,APP_VERSION=$appVer ,AppVersion=$appVersion ,CELLID=$cellid , MCCMNC=$mccncmnc , NETWORK=$network, IMSI=$imsi, MDN=$mdn, ARCHITECTURE=$architecture,IMS_Registered=$imsRegistered ,ROAMING=$roaming, BATTERY=$battery, BATTERYTEMPERATURE=$batteryTemperature, TEMPERATURE=$temperature, ENODEB=$enodeb, PHYSICAL_CELLID=$physicalCellid, PCELL_EARFCN=$pcellEarcfn, PCELL_BAND=$pcellBand, LAC=$lac, LOCAL_CELLID=$localCellid, SIGNALSTRENGTH=$signalStrength, PCELL_RSRP=$pcellRsrp, PCELL_RSRQ=$pcellRsrq, NR_SUPPORTED=$nrSupported, NR_PHYSICAL_CELLID=$nrPhysicalCellId, NR_CELLID=$nrCellid, NR_LOCAL_CELLID=$nrLocalCellid, NR_ARFCN=$nrArfcn, NR_GNODEB_ID=$nrGnodebId, NR_BAND=$nrBand , NETINTERFACES= $netInterfaces, TEMPERATURE=$temperature , SERIALNO=$serialNo, BUILD=$build, SSID=$ssid, BSSID=$bssid, WIFI_LINKSPEED=$wifiLinkspeed, WIFI_FREQUENCY=$wifiFrequency, WIFI_GATEWAY=$wifiGateway, WIFI_CONNECTED_STATE=$wifiConnectedState, WIFI_CHANNEL_WIDTH=$wifiChannelWidth, WIFI_CHANNEL=$wifiChannel, WIFI_DISTANCE=$wifiDistance, WIFI_CONNECTION_TYPE=$wifiConnectionType, WIFI_CAPABILITIES=$wifiCapabilities, WIFI_VENDOR=$wifiVendor, WIFI_SIGNALSTRENGTH=$wifiSignalStrength , GPS=$gps"
    }
}
