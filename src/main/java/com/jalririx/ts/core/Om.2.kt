/*
 * Holds one XML record that the Simple XML framework fills by reflection: each private field is
 * bound to a named element through @field:Element, and the inline list gathers repeated
 * NetInterface children. No constructor, setter or getter is shown, so deserialization is the only
 * way values get in, and equals, hashCode and toString are the only members that read them.
 * Non-null lateinit fields mirror elements that are required, while nullable fields start as null
 * and stay null when their optional element is absent. All three methods read every field, so call
 * them only on an instance that has been fully deserialized.
 */
package com.jalririx.ts.core

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList

class Om {

    /**
     * Element is required by default, so a document without UTCTIME makes the read fail rather
     * than leave this lateinit field unset; the same holds for every lateinit field below.
     */
    @field:Element(name = "UTCTIME")
    private lateinit var utcTime: String

    @field:Element(name = "IMEI")
    private lateinit var imei: String

    @field:Element(name = "MODEL")
    private lateinit var model: String

    @field:Element(name = "ANDROID")
    private lateinit var android: String

    @field:Element(name = "OPERATOR")
    private lateinit var operator: String

    @field:Element(name = "APP_VERSION")
    private lateinit var appVer: String

    /**
     * APP_VERSION and app_ver are matched as two distinct elements because XML names are case
     * sensitive; both are required, so the input must carry both.
     */
    @field:Element(name = "app_ver")
    private lateinit var appVersion: String

    /**
     * The field is spelled mccncmnc but binds to MCCMNC; only the annotation's name is used for
     * matching, so renaming the field does not change the XML.
     */
    @field:Element(name = "MCCMNC")
    private lateinit var mccncmnc: String

    @field:Element(name = "NETWORK")
    private lateinit var network: String

    @field:Element(name = "IMSI")
    private lateinit var imsi: String

    @field:Element(name = "MDN")
    private lateinit var mdn: String

    @field:Element(name = "ARCHITECTURE")
    private lateinit var architecture: String

    @field:Element(name = "IMS_REGISTERED")
    private lateinit var imsRegistered: String

    /**
     * required = false lets CELLID be missing; the field then keeps its null initializer, which
     * equals, hashCode and toString all accept. The nullable fields that follow work the same way.
     */
    @field:Element(name = "CELLID", required = false)
    private var cellid: String? = null

    @field:Element(name = "LOCAL_CELLID", required = false)
    private var localCellid: String? = null

    @field:Element(name = "ENODEB", required = false)
    private var enodeb: String? = null

    @field:Element(name = "PHYSICAL_CELLID", required = false)
    private var physicalCellid: String? = null

    /**
     * pcellEarcfn binds to PCELL_EARFCN; as with MCCMNC, only the annotation name matters when
     * reading.
     */
    @field:Element(name = "PCELL_EARFCN", required = false)
    private var pcellEarcfn: String? = null

    @field:Element(name = "PCELL_BAND", required = false)
    private var pcellBand: String? = null

    @field:Element(name = "LAC", required = false)
    private var lac: String? = null

    @field:Element(name = "SIGNALSTRENGTH", required = false)
    private var signalStrength: String? = null

    @field:Element(name = "PCELL_RSRP", required = false)
    private var pcellRsrp: String? = null

    @field:Element(name = "PCELL_RSRQ", required = false)
    private var pcellRsrq: String? = null

    /**
     * Element names in this block mix upper snake case (NR_ARFCN) and camel case (NrSinr); each
     * must match the spelling in the input exactly.
     */
    @field:Element(name = "NrSinr", required = false)
    private var nrSinr: String? = null

    @field:Element(name = "NR_ARFCN", required = false)
    private var nrArfcn: String? = null

    @field:Element(name = "NrRsrp", required = false)
    private var nrRsrp: String? = null

    @field:Element(name = "NrRsrq", required = false)
    private var nrRsrq: String? = null

    @field:Element(name = "NR_PHYSICAL_CELLID", required = false)
    private var nrPhysicalCellId: String? = null

    @field:Element(name = "NR_CELLID", required = false)
    private var nrCellid: String? = null

    @field:Element(name = "NR_LOCAL_CELLID", required = false)
    private var nrLocalCellid: String? = null

    @field:Element(name = "NR_GNODEB_ID", required = false)
    private var nrGnodebId: String? = null

    @field:Element(name = "NR_BAND", required = false)
    private var nrBand: String? = null

    @field:Element(name = "NrBandPrimary", required = false)
    private var nrBandPrimary: String? = null

    @field:Element(name = "NrBandChanges", required = false)
    private var nrBandChanges: String? = null

    @field:Element(name = "NrBandChangesTimeOffset", required = false)
    private var nrBandChangesTimeOffset: String? = null

    /**
     * Required elements resume after the optional cell block, so a record with no cell data at all
     * still needs ROAMING through NR_SUPPORTED.
     */
    @field:Element(name = "ROAMING")
    private lateinit var roaming: String

    @field:Element(name = "BATTERY")
    private lateinit var battery: String

    @field:Element(name = "BATTERYTEMPERATURE")
    private lateinit var batteryTemperature: String

    @field:Element(name = "TEMPERATURE")
    private lateinit var temperature: String

    @field:Element(name = "NR_SUPPORTED")
    private lateinit var nrSupported: String

    /**
     * Inline list: NetInterface entries sit directly under the record's root with no wrapping
     * element, and with no entry name given, their element name comes from how NetInterface itself
     * is mapped.
     */
    @field:ElementList(inline = true)
    private lateinit var netInterfaces: List<NetInterface>

    @field:Element(name = "SERIALNO")
    private lateinit var serialNo: String

    @field:Element(name = "BUILD")
    private lateinit var build: String

    @field:Element(name = "SSID", required = false)
    private var ssid: String? = null

    @field:Element(name = "BSSID", required = false)
    private var bssid: String? = null

    /**
     * The only field that is not a String: the WIFI_LINKSPEED text is converted to an Int while
     * reading, so non-numeric text fails the read instead of being stored.
     */
    @field:Element(name = "WIFI_LINKSPEED", required = false)
    private var wifiLinkspeed: Int? = null

    @field:Element(name = "WIFI_FREQUENCY", required = false)
    private var wifiFrequency: String? = null

    @field:Element(name = "WIFI_GATEWAY", required = false)
    private var wifiGateway: String? = null

    /**
     * Unlike the Wi-Fi fields around it, WIFI_CONNECTED_STATE is required, so it must be present
     * even when SSID and BSSID are absent.
     */
    @field:Element(name = "WIFI_CONNECTED_STATE")
    private lateinit var wifiConnectedState: String

    @field:Element(name = "WIFI_CHANNEL_WIDTH", required = false)
    private var wifiChannelWidth: String? = null

    @field:Element(name = "WIFI_CHANNEL", required = false)
    private var wifiChannel: String? = null

    @field:Element(name = "WIFI_DISTANCE", required = false)
    private var wifiDistance: String? = null

    @field:Element(name = "WIFI_CONNECTION_TYPE", required = false)
    private var wifiConnectionType: String? = null

    @field:Element(name = "WIFI_CAPABILITIES", required = false)
    private var wifiCapabilities: String? = null

    @field:Element(name = "WIFI_VENDOR", required = false)
    private var wifiVendor: String? = null

    @field:Element(name = "WIFI_SIGNALSTRENGTH", required = false)
    private var wifiSignalStrength: String? = null

    /**
     * GPS is the last required element and the last field read by each of the three methods below.
     */
    @field:Element(name = "GPS")
    private lateinit var gps: String


    /**
     * Checks identity first, then type, then compares fields one by one and returns false at the
     * first mismatch. String fields compare by content; two nullable fields are equal when both
     * are null; netInterfaces uses List equality, which needs the same size and equal entries in
     * the same order. Reading an unset lateinit field throws, so comparing an instance that was
     * never filled fails instead of returning false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Om is not declared open, so this type check admits only Om instances and the smart cast
        // lets the field reads on other compile.
        if (other !is Om) return false

        if (utcTime != other.utcTime) return false
        if (imei != other.imei) return false
        if (model != other.model) return false
        if (android != other.android) return false
        if (operator != other.operator) return false
        if (appVer != other.appVer) return false
        if (appVersion != other.appVersion) return false
        if (mccncmnc != other.mccncmnc) return false
        if (network != other.network) return false
        if (imsi != other.imsi) return false
        if (mdn != other.mdn) return false
        if (architecture != other.architecture) return false
        if (imsRegistered != other.imsRegistered) return false
        if (cellid != other.cellid) return false
        if (localCellid != other.localCellid) return false
        if (enodeb != other.enodeb) return false
        if (physicalCellid != other.physicalCellid) return false
        if (pcellEarcfn != other.pcellEarcfn) return false
        if (pcellBand != other.pcellBand) return false
        if (lac != other.lac) return false
        if (signalStrength != other.signalStrength) return false
        if (pcellRsrp != other.pcellRsrp) return false
        if (pcellRsrq != other.pcellRsrq) return false
        if (nrSinr != other.nrSinr) return false
        if (nrArfcn != other.nrArfcn) return false
        if (nrRsrp != other.nrRsrp) return false
        if (nrRsrq != other.nrRsrq) return false
        if (nrPhysicalCellId != other.nrPhysicalCellId) return false
        if (nrCellid != other.nrCellid) return false
        if (nrLocalCellid != other.nrLocalCellid) return false
        if (nrGnodebId != other.nrGnodebId) return false
        if (nrBand != other.nrBand) return false
        if (nrBandPrimary != other.nrBandPrimary) return false
        if (nrBandChanges != other.nrBandChanges) return false
        if (nrBandChangesTimeOffset != other.nrBandChangesTimeOffset) return false
        if (roaming != other.roaming) return false
        if (battery != other.battery) return false
        if (batteryTemperature != other.batteryTemperature) return false
        if (temperature != other.temperature) return false
        if (nrSupported != other.nrSupported) return false
        // The order of interfaces matters here: the same entries in a different order make two
        // records unequal.
        if (netInterfaces != other.netInterfaces) return false
        if (serialNo != other.serialNo) return false
        if (build != other.build) return false
        if (ssid != other.ssid) return false
        if (bssid != other.bssid) return false
        if (wifiLinkspeed != other.wifiLinkspeed) return false
        if (wifiFrequency != other.wifiFrequency) return false
        if (wifiGateway != other.wifiGateway) return false
        if (wifiConnectedState != other.wifiConnectedState) return false
        if (wifiChannelWidth != other.wifiChannelWidth) return false
        if (wifiChannel != other.wifiChannel) return false
        if (wifiDistance != other.wifiDistance) return false
        if (wifiConnectionType != other.wifiConnectionType) return false
        if (wifiCapabilities != other.wifiCapabilities) return false
        if (wifiVendor != other.wifiVendor) return false
        if (wifiSignalStrength != other.wifiSignalStrength) return false
        if (gps != other.gps) return false

        return true
    }

    /**
     * Folds every field compared in equals into one Int with the 31 multiplier, so that equal
     * records hash equally; any field added to equals must be added here too, and to toString.
     * Example with only the first two steps: if utcTime were "a" (hash 97) and imei "b" (hash 98),
     * result would be 31 * 97 + 98 = 3105. Int arithmetic wraps silently on overflow, which is
     * expected for hashing.
     */
    override fun hashCode(): Int {
        var result = utcTime.hashCode()
        result = 31 * result + imei.hashCode()
        result = 31 * result + model.hashCode()
        result = 31 * result + android.hashCode()
        result = 31 * result + operator.hashCode()
        result = 31 * result + appVer.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + mccncmnc.hashCode()
        result = 31 * result + network.hashCode()
        result = 31 * result + imsi.hashCode()
        result = 31 * result + mdn.hashCode()
        result = 31 * result + architecture.hashCode()
        result = 31 * result + imsRegistered.hashCode()
        // A null optional field adds 0, so records that differ only in optional fields can still
        // share a hash while equals tells them apart.
        result = 31 * result + (cellid?.hashCode() ?: 0)
        result = 31 * result + (localCellid?.hashCode() ?: 0)
        result = 31 * result + (enodeb?.hashCode() ?: 0)
        result = 31 * result + (physicalCellid?.hashCode() ?: 0)
        result = 31 * result + (pcellEarcfn?.hashCode() ?: 0)
        result = 31 * result + (pcellBand?.hashCode() ?: 0)
        result = 31 * result + (lac?.hashCode() ?: 0)
        result = 31 * result + (signalStrength?.hashCode() ?: 0)
        result = 31 * result + (pcellRsrp?.hashCode() ?: 0)
        result = 31 * result + (pcellRsrq?.hashCode() ?: 0)
        result = 31 * result + (nrSinr?.hashCode() ?: 0)
        result = 31 * result + (nrArfcn?.hashCode() ?: 0)
        result = 31 * result + (nrRsrp?.hashCode() ?: 0)
        result = 31 * result + (nrRsrq?.hashCode() ?: 0)
        result = 31 * result + (nrPhysicalCellId?.hashCode() ?: 0)
        result = 31 * result + (nrCellid?.hashCode() ?: 0)
        result = 31 * result + (nrLocalCellid?.hashCode() ?: 0)
        result = 31 * result + (nrGnodebId?.hashCode() ?: 0)
        result = 31 * result + (nrBand?.hashCode() ?: 0)
        result = 31 * result + (nrBandPrimary?.hashCode() ?: 0)
        result = 31 * result + (nrBandChanges?.hashCode() ?: 0)
        result = 31 * result + (nrBandChangesTimeOffset?.hashCode() ?: 0)
        result = 31 * result + roaming.hashCode()
        result = 31 * result + battery.hashCode()
        result = 31 * result + batteryTemperature.hashCode()
        result = 31 * result + temperature.hashCode()
        result = 31 * result + nrSupported.hashCode()
        // List hashCode combines entry hashes in order, which keeps it consistent with the
        // order-sensitive list comparison in equals.
        result = 31 * result + netInterfaces.hashCode()
        result = 31 * result + serialNo.hashCode()
        result = 31 * result + build.hashCode()
        result = 31 * result + (ssid?.hashCode() ?: 0)
        result = 31 * result + (bssid?.hashCode() ?: 0)
        // Int? hashes to the integer value itself, so a link speed of 54 adds exactly 54 at this
        // step.
        result = 31 * result + (wifiLinkspeed?.hashCode() ?: 0)
        result = 31 * result + (wifiFrequency?.hashCode() ?: 0)
        result = 31 * result + (wifiGateway?.hashCode() ?: 0)
        result = 31 * result + wifiConnectedState.hashCode()
        result = 31 * result + (wifiChannelWidth?.hashCode() ?: 0)
        result = 31 * result + (wifiChannel?.hashCode() ?: 0)
        result = 31 * result + (wifiDistance?.hashCode() ?: 0)
        result = 31 * result + (wifiConnectionType?.hashCode() ?: 0)
        result = 31 * result + (wifiCapabilities?.hashCode() ?: 0)
        result = 31 * result + (wifiVendor?.hashCode() ?: 0)
        result = 31 * result + (wifiSignalStrength?.hashCode() ?: 0)
        result = 31 * result + gps.hashCode()
        return result
    }

    /**
     * Builds one line listing every field as name=value, in declaration order; nulls print as null
     * and the interface list prints through the list's own toString. Identifier fields such as
     * imei, imsi, mdn and serialNo appear in full in the result. Like the other two methods, it
     * throws if any lateinit field was never set.
     */
    override fun toString(): String {
        return "Om(utcTime=$utcTime, imei=$imei, model=$model, android=$android, operator=$operator, " +
                "appVer=$appVer, appVersion=$appVersion, mccncmnc=$mccncmnc, network=$network, imsi=$imsi, " +
                "mdn=$mdn, architecture=$architecture, imsRegistered=$imsRegistered, " +
                "cellid=$cellid, localCellid=$localCellid, enodeb=$enodeb, physicalCellid=$physicalCellid, " +
                "pcellEarcfn=$pcellEarcfn, pcellBand=$pcellBand, lac=$lac, signalStrength=$signalStrength, " +
                "pcellRsrp=$pcellRsrp, pcellRsrq=$pcellRsrq, nrSinr=$nrSinr, nrArfcn=$nrArfcn, " +
                "nrRsrp=$nrRsrp, nrRsrq=$nrRsrq, nrPhysicalCellId=$nrPhysicalCellId, nrCellid=$nrCellid, " +
                "nrLocalCellid=$nrLocalCellid, nrGnodebId=$nrGnodebId, nrBand=$nrBand, nrBandPrimary=$nrBandPrimary, " +
                "nrBandChanges=$nrBandChanges, nrBandChangesTimeOffset=$nrBandChangesTimeOffset, roaming=$roaming, " +
                "battery=$battery, batteryTemperature=$batteryTemperature, temperature=$temperature, " +
                "nrSupported=$nrSupported, netInterfaces=$netInterfaces, serialNo=$serialNo, build=$build, " +
                "ssid=$ssid, bssid=$bssid, wifiLinkspeed=$wifiLinkspeed, wifiFrequency=$wifiFrequency, " +
                "wifiGateway=$wifiGateway, wifiConnectedState=$wifiConnectedState, wifiChannelWidth=$wifiChannelWidth, " +
                "wifiChannel=$wifiChannel, wifiDistance=$wifiDistance, wifiConnectionType=$wifiConnectionType, " +
                "wifiCapabilities=$wifiCapabilities, wifiVendor=$wifiVendor, wifiSignalStrength=$wifiSignalStrength, " +
                "gps=$gps)"
    }

}
