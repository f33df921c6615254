/*
 * Maps device identity, build, Wi-Fi link details and a GPS value to and from XML elements with
 * the Simple XML framework. Only SERIALNO, BUILD, WIFI_CONNECTED_STATE and GPS are required
 * elements, and they default to empty strings; every other element may be missing and defaults to
 * null.
 */
package com.jalririx.ts.core

import org.simpleframework.xml.Element

data class DeviceInfo @JvmOverloads constructor(
    @field:Element(name = "SERIALNO")
    var serialNo: String = "",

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
)
