package com.jalririx.ts.core

import org.simpleframework.xml.ElementList

// Device, network and battery details, with the device's network interfaces
// serialized as an inline list.
class Om @JvmOverloads constructor(
    utcTime          : String        ,
    imei             : String        ,
    model            : String        ,
    android          : String        ,
    operator         : String        ,
    appVer           : String        ,
    appVersion       : String        ,
    mccncmnc         : String        ,
    network          : String        ,
    imsi             : String        ,
    mdn              : String        ,
    architecture     : String        ,
    imsRegistered    : String        ,
    extra1           : String? = null,
    extra2           : String? = null,
    extra3           : String? = null,
    extra4           : String? = null,
    extra5           : String? = null,
    extra6           : String? = null,
    extra7           : String? = null,
    extra8           : String? = null,
    extra9           : String? = null,
    extra10          : String? = null,
    extra11          : String? = null,
    extra12          : String? = null,
    extra13          : String? = null,
    extra14          : String? = null,
    extra15          : String? = null,
    extra16          : String? = null,
    extra17          : String? = null,
    extra18          : String? = null,
    extra19          : String? = null,
    extra20          : String? = null,
    extra21          : String? = null,
    extra22          : String? = null,
    roaming          : String        ,
    battery          : String        ,
    batteryTemperature : String      ,
    temperature      : String        ,
    nrSupported      : String        ,
    @field:ElementList(inline = true)
    var netInterfaces : List<NetInterface> = emptyList(),
    serialNo         : String  = "",
    build            : String  = "",
    cellularCapability : String? = null,
    gps              : String? = null,
    amonLcdCnt       : Int?    = null,
    buildMode        : String? = null
) {

}
