package com.jalririx.ts.core

// The secondary constructors take the leading values and fill every later value with the same value
// that the primary constructor uses as its default.
data class DeviceInfo(
    val utcTime: String,
    val imei: String,
    val model: String,
    val android: String,
    val operator: String,
    val appVer: String,
    val appVersion: String,
    val mccncmnc: String,
    val network: String,
    val imsi: String,
    val mdn: String,
    val architecture: String,
    val imsRegistered: String,
    val rsrp: String? = "",
    val rsrq: String? = "",
    val pci: String? = "",
    val cellId: String? = "",
    val bandWidth: String? = "",
    val bars: String? = "",
    val timestamp: String? = "",
    val band: String? = "",
    val nrRsrp: String? = "",
    val nrRsrq: String? = "",
    val nrPci: String? = "",
    val deviceModel: String? = "",
    val deviceMake: String? = "",
    val availableRam: String? = "",
    val activeNetwork: String? = "",
    val networkType: String = "",
    val rsrpBars: String = "",
    val wifiRssi: String = "",
    val wifiSsid: String = "",
    val wifiConnected: Boolean? = false,
    val isNrConnected: Boolean? = false,
    val primaryLteCellRsrq: String = "",
    val primaryLteCellPci: String = "",
    val primaryLteCellCqi: String = "",
    val cell2Rsrp: String = "",
    val cell2Rsrq: String = "",
    val cell2Pci: String = "",
    val cell2Arfcn: String = "",
    val cell2DlBw: String = "",
    val cell2UlBw: String = "",
    val cell2BandNumber: String = "",
    val cell2Cqi: String = "",
    val nrStatusIcon: String = "",
    val kpiDlBandWidth: String = "",
    val kpiUlBandWidth: String = "",
    val nrNetworkIcon: String = "",
    val wifiNetworkIcon: String = "",
    val wifiErrorCount: String = "",
    val wifiNetwork: String = "",
    val cqi0: String = "",
    val cqi1: String = "",
    val cqi2: String = "",
    val cqi3: String = "",
    val cqi4: String = "",
) {
    // This takes the 13 required values plus rsrp, rsrq and pci, and fills the remaining 41
    // positions, for 57 arguments in all. Kotlin prefers an overload that needs no default
    // arguments, so a 16-argument call resolves here rather than to the primary constructor. The
    // result is the same, because each filled value equals the primary default. Java callers get
    // no default arguments from the primary constructor, so overloads like this give them the
    // shorter forms. The arguments are positional: if a property is inserted or reordered in the
    // primary constructor, every overload below must be updated. Otherwise "" lands on the wrong
    // field, and the compiler catches this only where a String meets one of the two Boolean slots.
    constructor(
        utcTime: String, imei: String, model: String, android: String, operator: String, appVer: String, appVersion: String,
        mccncmnc: String, network: String, imsi: String, mdn: String, architecture: String, imsRegistered: String,
        rsrp: String?, rsrq: String?, pci: String?
    ) : this(
        utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered,
        rsrp, rsrq, pci,
        "", // cellId
        "", // bandWidth
        "", // bars
        "", // timestamp
        "", // band
        "", // nrRsrp
        "", // nrRsrq
        "", // nrPci
        "", // deviceModel
        "", // deviceMake
        "", // availableRam
        "", // activeNetwork
        "", // networkType
        "", // rsrpBars
        "", // wifiRssi
        "", // wifiSsid
        false, // wifiConnected
        false, // isNrConnected
        "", // primaryLteCellRsrq
        "", // primaryLteCellPci
        "", // primaryLteCellCqi
        "", // cell2Rsrp
        "", // cell2Rsrq
        "", // cell2Pci
        "", // cell2Arfcn
        "", // cell2DlBw
        "", // cell2UlBw
        "", // cell2BandNumber
        "", // cell2Cqi
        "", // nrStatusIcon
        "", // kpiDlBandWidth
        "", // kpiUlBandWidth
        "", // nrNetworkIcon
        "", // wifiNetworkIcon
        "", // wifiErrorCount
        "", // wifiNetwork
        "", // cqi0
        "", // cqi1
        "", // cqi2
        "", // cqi3
        "" // cqi4
    )

    // This adds cellId to the 16-value form, so 17 values are given and 40 are filled. A null
    // passed for any of the nullable values stays null; only the positions not passed receive ""
    // or false.
    constructor(
        utcTime: String, imei: String, model: String, android: String, operator: String, appVer: String, appVersion: String,
        mccncmnc: String, network: String, imsi: String, mdn: String, architecture: String, imsRegistered: String,
        rsrp: String?, rsrq: String?, pci: String?, cellId: String?
    ) : this(
        utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered,
        rsrp, rsrq, pci, cellId,
        "", // bandWidth
        "", // bars
        "", // timestamp
        "", // band
        "", // nrRsrp
        "", // nrRsrq
        "", // nrPci
        "", // deviceModel
        "", // deviceMake
        "", // availableRam
        "", // activeNetwork
        "", // networkType
        "", // rsrpBars
        "", // wifiRssi
        "", // wifiSsid
        false, // wifiConnected
        false, // isNrConnected
        "", // primaryLteCellRsrq
        "", // primaryLteCellPci
        "", // primaryLteCellCqi
        "", // cell2Rsrp
        "", // cell2Rsrq
        "", // cell2Pci
        "", // cell2Arfcn
        "", // cell2DlBw
        "", // cell2UlBw
        "", // cell2BandNumber
        "", // cell2Cqi
        "", // nrStatusIcon
        "", // kpiDlBandWidth
        "", // kpiUlBandWidth
        "", // nrNetworkIcon
        "", // wifiNetworkIcon
        "", // wifiErrorCount
        "", // wifiNetwork
        "", // cqi0
        "", // cqi1
        "", // cqi2
        "", // cqi3
        "" // cqi4
    )

    // This adds bandWidth, so 18 values are given and 39 are filled. Because the filled values
    // match the primary defaults, equals and hashCode treat this instance like one built by the
    // primary constructor with the same 18 values.
    constructor(
        utcTime: String, imei: String, model: String, android: String, operator: String, appVer: String, appVersion: String,
        mccncmnc: String, network: String, imsi: String, mdn: String, architecture: String, imsRegistered: String,
        rsrp: String?, rsrq: String?, pci: String?, cellId: String?, bandWidth: String?
    ) : this(
        utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered,
        rsrp, rsrq, pci, cellId, bandWidth,
        "", // bars
        "", // timestamp
        "", // band
        "", // nrRsrp
        "", // nrRsrq
        "", // nrPci
        "", // deviceModel
        "", // deviceMake
        "", // availableRam
        "", // activeNetwork
        "", // networkType
        "", // rsrpBars
        "", // wifiRssi
        "", // wifiSsid
        false, // wifiConnected
        false, // isNrConnected
        "", // primaryLteCellRsrq
        "", // primaryLteCellPci
        "", // primaryLteCellCqi
        "", // cell2Rsrp
        "", // cell2Rsrq
        "", // cell2Pci
        "", // cell2Arfcn
        "", // cell2DlBw
        "", // cell2UlBw
        "", // cell2BandNumber
        "", // cell2Cqi
        "", // nrStatusIcon
        "", // kpiDlBandWidth
        "", // kpiUlBandWidth
        "", // nrNetworkIcon
        "", // wifiNetworkIcon
        "", // wifiErrorCount
        "", // wifiNetwork
        "", // cqi0
        "", // cqi1
        "", // cqi2
        "", // cqi3
        "" // cqi4
    )

    // This adds bars, so 19 values are given and 38 are filled. The filled wifiConnected and
    // isNrConnected are false, not null, even though both properties accept null.
    constructor(
        utcTime: String, imei: String, model: String, android: String, operator: String, appVer: String, appVersion: String,
        mccncmnc: String, network: String, imsi: String, mdn: String, architecture: String, imsRegistered: String,
        rsrp: String?, rsrq: String?, pci: String?, cellId: String?, bandWidth: String?, bars: String?
    ) : this(
        utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered,
        rsrp, rsrq, pci, cellId, bandWidth, bars,
        "", // timestamp
        "", // band
        "", // nrRsrp
        "", // nrRsrq
        "", // nrPci
        "", // deviceModel
        "", // deviceMake
        "", // availableRam
        "", // activeNetwork
        "", // networkType
        "", // rsrpBars
        "", // wifiRssi
        "", // wifiSsid
        false, // wifiConnected
        false, // isNrConnected
        "", // primaryLteCellRsrq
        "", // primaryLteCellPci
        "", // primaryLteCellCqi
        "", // cell2Rsrp
        "", // cell2Rsrq
        "", // cell2Pci
        "", // cell2Arfcn
        "", // cell2DlBw
        "", // cell2UlBw
        "", // cell2BandNumber
        "", // cell2Cqi
        "", // nrStatusIcon
        "", // kpiDlBandWidth
        "", // kpiUlBandWidth
        "", // nrNetworkIcon
        "", // wifiNetworkIcon
        "", // wifiErrorCount
        "", // wifiNetwork
        "", // cqi0
        "", // cqi1
        "", // cqi2
        "", // cqi3
        "" // cqi4
    )

    // This adds timestamp, so 20 values are given and 37 are filled. The timestamp is stored as
    // the caller passes it, with no parsing or formatting.
    constructor(
        utcTime: String, imei: String, model: String, android: String, operator: String, appVer: String, appVersion: String,
        mccncmnc: String, network: String, imsi: String, mdn: String, architecture: String, imsRegistered: String,
        rsrp: String?, rsrq: String?, pci: String?, cellId: String?, bandWidth: String?, bars: String?, timestamp: String?
    ) : this(
        utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered,
        rsrp, rsrq, pci, cellId, bandWidth, bars, timestamp,
        "", // band
        "", // nrRsrp
        "", // nrRsrq
        "", // nrPci
        "", // deviceModel
        "", // deviceMake
        "", // availableRam
        "", // activeNetwork
        "", // networkType
        "", // rsrpBars
        "", // wifiRssi
        "", // wifiSsid
        false, // wifiConnected
        false, // isNrConnected
        "", // primaryLteCellRsrq
        "", // primaryLteCellPci
        "", // primaryLteCellCqi
        "", // cell2Rsrp
        "", // cell2Rsrq
        "", // cell2Pci
        "", // cell2Arfcn
        "", // cell2DlBw
        "", // cell2UlBw
        "", // cell2BandNumber
        "", // cell2Cqi
        "", // nrStatusIcon
        "", // kpiDlBandWidth
        "", // kpiUlBandWidth
        "", // nrNetworkIcon
        "", // wifiNetworkIcon
        "", // wifiErrorCount
        "", // wifiNetwork
        "", // cqi0
        "", // cqi1
        "", // cqi2
        "", // cqi3
        "" // cqi4
    )

    // This adds band, so 21 values are given and 36 are filled. Only the trailing list changes
    // between overloads; the leading 13 values always come first and in the same order.
    constructor(
        utcTime: String, imei: String, model: String, android: String, operator: String, appVer: String, appVersion: String,
        mccncmnc: String, network: String, imsi: String, mdn: String, architecture: String, imsRegistered: String,
        rsrp: String?, rsrq: String?, pci: String?, cellId: String?, bandWidth: String?, bars: String?, timestamp: String?, band: String?
    ) : this(
        utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered,
        rsrp, rsrq, pci, cellId, bandWidth, bars, timestamp, band,
        "", // nrRsrp
        "", // nrRsrq
        "", // nrPci
        "", // deviceModel
        "", // deviceMake
        "", // availableRam
        "", // activeNetwork
        "", // networkType
        "", // rsrpBars
        "", // wifiRssi
        "", // wifiSsid
        false, // wifiConnected
        false, // isNrConnected
        "", // primaryLteCellRsrq
        "", // primaryLteCellPci
        "", // primaryLteCellCqi
        "", // cell2Rsrp
        "", // cell2Rsrq
        "", // cell2Pci
        "", // cell2Arfcn
        "", // cell2DlBw
        "", // cell2UlBw
        "", // cell2BandNumber
        "", // cell2Cqi
        "", // nrStatusIcon
        "", // kpiDlBandWidth
        "", // kpiUlBandWidth
        "", // nrNetworkIcon
        "", // wifiNetworkIcon
        "", // wifiErrorCount
        "", // wifiNetwork
        "", // cqi0
        "", // cqi1
        "", // cqi2
        "", // cqi3
        "" // cqi4
    )

    // This adds nrRsrp, so 22 values are given and 35 are filled. Two overloads must never take
    // the same number and types of parameters, or a call becomes ambiguous. The chain keeps them
    // apart by growing one value at a time.
    constructor(
        utcTime: String, imei: String, model: String, android: String, operator: String, appVer: String, appVersion: String,
        mccncmnc: String, network: String, imsi: String, mdn: String, architecture: String, imsRegistered: String,
        rsrp: String?, rsrq: String?, pci: String?, cellId: String?, bandWidth: String?, bars: String?, timestamp: String?,
        band: String?, nrRsrp: String?
    ) : this(
        utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered,
        rsrp, rsrq, pci, cellId, bandWidth, bars, timestamp, band, nrRsrp,
        "", // nrRsrq
        "", // nrPci
        "", // deviceModel
        "", // deviceMake
        "", // availableRam
        "", // activeNetwork
        "", // networkType
        "", // rsrpBars
        "", // wifiRssi
        "", // wifiSsid
        false, // wifiConnected
        false, // isNrConnected
        "", // primaryLteCellRsrq
        "", // primaryLteCellPci
        "", // primaryLteCellCqi
        "", // cell2Rsrp
        "", // cell2Rsrq
        "", // cell2Pci
        "", // cell2Arfcn
        "", // cell2DlBw
        "", // cell2UlBw
        "", // cell2BandNumber
        "", // cell2Cqi
        "", // nrStatusIcon
        "", // kpiDlBandWidth
        "", // kpiUlBandWidth
        "", // nrNetworkIcon
        "", // wifiNetworkIcon
        "", // wifiErrorCount
        "", // wifiNetwork
        "", // cqi0
        "", // cqi1
        "", // cqi2
        "", // cqi3
        "" // cqi4
    )

    // This adds nrRsrq, so 23 values are given and 34 are filled. Every given value after the
    // leading 13 is a nullable String, so any of them may be null.
    constructor(
        utcTime: String, imei: String, model: String, android: String, operator: String, appVer: String, appVersion: String,
        mccncmnc: String, network: String, imsi: String, mdn: String, architecture: String, imsRegistered: String,
        rsrp: String?, rsrq: String?, pci: String?, cellId: String?, bandWidth: String?, bars: String?, timestamp: String?,
        band: String?, nrRsrp: String?, nrRsrq: String?
    ) : this(
        utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered,
        rsrp, rsrq, pci, cellId, bandWidth, bars, timestamp, band, nrRsrp, nrRsrq,
        "", // nrPci
        "", // deviceModel
        "", // deviceMake
        "", // availableRam
        "", // activeNetwork
        "", // networkType
        "", // rsrpBars
        "", // wifiRssi
        "", // wifiSsid
        false, // wifiConnected
        false, // isNrConnected
        "", // primaryLteCellRsrq
        "", // primaryLteCellPci
        "", // primaryLteCellCqi
        "", // cell2Rsrp
        "", // cell2Rsrq
        "", // cell2Pci
        "", // cell2Arfcn
        "", // cell2DlBw
        "", // cell2UlBw
        "", // cell2BandNumber
        "", // cell2Cqi
        "", // nrStatusIcon
        "", // kpiDlBandWidth
        "", // kpiUlBandWidth
        "", // nrNetworkIcon
        "", // wifiNetworkIcon
        "", // wifiErrorCount
        "", // wifiNetwork
        "", // cqi0
        "", // cqi1
        "", // cqi2
        "", // cqi3
        "" // cqi4
    )

    // This adds nrPci, so 24 values are given and 33 are filled. The three nr values sit right
    // after band, in the same order as in the primary constructor.
    constructor(
        utcTime: String, imei: String, model: String, android: String, operator: String, appVer: String, appVersion: String,
        mccncmnc: String, network: String, imsi: String, mdn: String, architecture: String, imsRegistered: String,
        rsrp: String?, rsrq: String?, pci: String?, cellId: String?, bandWidth: String?, bars: String?, timestamp: String?,
        band: String?, nrRsrp: String?, nrRsrq: String?, nrPci: String?
    ) : this(
        utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered,
        rsrp, rsrq, pci, cellId, bandWidth, bars, timestamp, band, nrRsrp, nrRsrq, nrPci,
        "", // deviceModel
        "", // deviceMake
        "", // availableRam
        "", // activeNetwork
        "", // networkType
        "", // rsrpBars
        "", // wifiRssi
        "", // wifiSsid
        false, // wifiConnected
        false, // isNrConnected
        "", // primaryLteCellRsrq
        "", // primaryLteCellPci
        "", // primaryLteCellCqi
        "", // cell2Rsrp
        "", // cell2Rsrq
        "", // cell2Pci
        "", // cell2Arfcn
        "", // cell2DlBw
        "", // cell2UlBw
        "", // cell2BandNumber
        "", // cell2Cqi
        "", // nrStatusIcon
        "", // kpiDlBandWidth
        "", // kpiUlBandWidth
        "", // nrNetworkIcon
        "", // wifiNetworkIcon
        "", // wifiErrorCount
        "", // wifiNetwork
        "", // cqi0
        "", // cqi1
        "", // cqi2
        "", // cqi3
        "" // cqi4
    )

    // This adds deviceModel, so 25 values are given and 32 are filled. The value is kept apart
    // from model in the leading group; neither one is derived from the other.
    constructor(
        utcTime: String, imei: String, model: String, android: String, operator: String, appVer: String, appVersion: String,
        mccncmnc: String, network: String, imsi: String, mdn: String, architecture: String, imsRegistered: String,
        rsrp: String?, rsrq: String?, pci: String?, cellId: String?, bandWidth: String?, bars: String?, timestamp: String?,
        band: String?, nrRsrp: String?, nrRsrq: String?, nrPci: String?, deviceModel: String?
    ) : this(
        utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered,
        rsrp, rsrq, pci, cellId, bandWidth, bars, timestamp, band, nrRsrp, nrRsrq, nrPci, deviceModel,
        "", // deviceMake
        "", // availableRam
        "", // activeNetwork
        "", // networkType
        "", // rsrpBars
        "", // wifiRssi
        "", // wifiSsid
        false, // wifiConnected
        false, // isNrConnected
        "", // primaryLteCellRsrq
        "", // primaryLteCellPci
        "", // primaryLteCellCqi
        "", // cell2Rsrp
        "", // cell2Rsrq
        "", // cell2Pci
        "", // cell2Arfcn
        "", // cell2DlBw
        "", // cell2UlBw
        "", // cell2BandNumber
        "", // cell2Cqi
        "", // nrStatusIcon
        "", // kpiDlBandWidth
        "", // kpiUlBandWidth
        "", // nrNetworkIcon
        "", // wifiNetworkIcon
        "", // wifiErrorCount
        "", // wifiNetwork
        "", // cqi0
        "", // cqi1
        "", // cqi2
        "", // cqi3
        "" // cqi4
    )

    // This adds deviceMake, so 26 values are given and 31 are filled.
    constructor(
        utcTime: String, imei: String, model: String, android: String, operator: String, appVer: String, appVersion: String,
        mccncmnc: String, network: String, imsi: String, mdn: String, architecture: String, imsRegistered: String,
        rsrp: String?, rsrq: String?, pci: String?, cellId: String?, bandWidth: String?, bars: String?, timestamp: String?,
        band: String?, nrRsrp: String?, nrRsrq: String?, nrPci: String?, deviceModel: String?, deviceMake: String?
    ) : this(
        utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered,
        rsrp, rsrq, pci, cellId, bandWidth, bars, timestamp, band, nrRsrp, nrRsrq, nrPci, deviceModel, deviceMake,
        "", // availableRam
        "", // activeNetwork
        "", // networkType
        "", // rsrpBars
        "", // wifiRssi
        "", // wifiSsid
        false, // wifiConnected
        false, // isNrConnected
        "", // primaryLteCellRsrq
        "", // primaryLteCellPci
        "", // primaryLteCellCqi
        "", // cell2Rsrp
        "", // cell2Rsrq
        "", // cell2Pci
        "", // cell2Arfcn
        "", // cell2DlBw
        "", // cell2UlBw
        "", // cell2BandNumber
        "", // cell2Cqi
        "", // nrStatusIcon
        "", // kpiDlBandWidth
        "", // kpiUlBandWidth
        "", // nrNetworkIcon
        "", // wifiNetworkIcon
        "", // wifiErrorCount
        "", // wifiNetwork
        "", // cqi0
        "", // cqi1
        "", // cqi2
        "", // cqi3
        "" // cqi4
    )

    // This adds availableRam, so 27 values are given and 30 are filled. The value stays a String,
    // so no unit or number check happens here.
    constructor(
        utcTime: String, imei: String, model: String, android: String, operator: String, appVer: String, appVersion: String,
        mccncmnc: String, network: String, imsi: String, mdn: String, architecture: String, imsRegistered: String,
        rsrp: String?, rsrq: String?, pci: String?, cellId: String?, bandWidth: String?, bars: String?, timestamp: String?,
        band: String?, nrRsrp: String?, nrRsrq: String?, nrPci: String?, deviceModel: String?, deviceMake: String?, availableRam: String?
    ) : this(
        utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered,
        rsrp, rsrq, pci, cellId, bandWidth, bars, timestamp, band, nrRsrp, nrRsrq, nrPci, deviceModel, deviceMake, availableRam,
        "", // activeNetwork
        "", // networkType
        "", // rsrpBars
        "", // wifiRssi
        "", // wifiSsid
        false, // wifiConnected
        false, // isNrConnected
        "", // primaryLteCellRsrq
        "", // primaryLteCellPci
        "", // primaryLteCellCqi
        "", // cell2Rsrp
        "", // cell2Rsrq
        "", // cell2Pci
        "", // cell2Arfcn
        "", // cell2DlBw
        "", // cell2UlBw
        "", // cell2BandNumber
        "", // cell2Cqi
        "", // nrStatusIcon
        "", // kpiDlBandWidth
        "", // kpiUlBandWidth
        "", // nrNetworkIcon
        "", // wifiNetworkIcon
        "", // wifiErrorCount
        "", // wifiNetwork
        "", // cqi0
        "", // cqi1
        "", // cqi2
        "", // cqi3
        "" // cqi4
    )

    // This adds activeNetwork, so 28 values are given and 29 are filled. It is the longest
    // overload; it ends at the last nullable String property. Each value from networkType onward
    // takes the primary default here. To set any of them, call the primary constructor with named
    // arguments or use copy on the result.
    constructor(
        utcTime: String, imei: String, model: String, android: String, operator: String, appVer: String, appVersion: String,
        mccncmnc: String, network: String, imsi: String, mdn: String, architecture: String, imsRegistered: String,
        rsrp: String?, rsrq: String?, pci: String?, cellId: String?, bandWidth: String?, bars: String?, timestamp: String?,
        band: String?, nrRsrp: String?, nrRsrq: String?, nrPci: String?, deviceModel: String?, deviceMake: String?, availableRam: String?,
        activeNetwork: String?
    ) : this(
        utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn, architecture, imsRegistered,
        rsrp, rsrq, pci, cellId, bandWidth, bars, timestamp, band, nrRsrp, nrRsrq, nrPci, deviceModel, deviceMake, availableRam, activeNetwork,
        "", // networkType
        "", // rsrpBars
        "", // wifiRssi
        "", // wifiSsid
        false, // wifiConnected
        false, // isNrConnected
        "", // primaryLteCellRsrq
        "", // primaryLteCellPci
        "", // primaryLteCellCqi
        "", // cell2Rsrp
        "", // cell2Rsrq
        "", // cell2Pci
        "", // cell2Arfcn
        "", // cell2DlBw
        "", // cell2UlBw
        "", // cell2BandNumber
        "", // cell2Cqi
        "", // nrStatusIcon
        "", // kpiDlBandWidth
        "", // kpiUlBandWidth
        "", // nrNetworkIcon
        "", // wifiNetworkIcon
        "", // wifiErrorCount
        "", // wifiNetwork
        "", // cqi0
        "", // cqi1
        "", // cqi2
        "", // cqi3
        "" // cqi4
    )
}
