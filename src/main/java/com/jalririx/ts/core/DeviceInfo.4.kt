package com.jalririx.ts.core

// Secondary constructors that take the leading device fields and pass null for the remaining ones.
class DeviceInfo {

    /**
     * Takes the 13 fixed fields plus extra0 to extra15, 29 arguments in all. It delegates to the
     * 57-argument constructor and pads it with 28 trailing nulls (29 + 28 = 57). If that
     * constructor's arity changes, the padding here and in every overload below must change to
     * match, or the call will no longer compile.
     */
    constructor(
            utcTime: String,
            imei: String,
            model: String,
            android: String,
            operator: String,
            appVer: String,
            appVersion: String,
            mccncmnc: String,
            network: String,
            imsi: String,
            mdn: String,
            architecture: String,
            imsRegistered: String,
            extra0: String?,
            extra1: String?,
            extra2: String?,
            extra3: String?,
            extra4: String?,
            extra5: String?,
            extra6: String?,
            extra7: String?,
            extra8: String?,
            extra9: String?,
            extra10: String?,
            extra11: String?,
            extra12: String?,
            extra13: String?,
            extra14: String?,
            extra15: String?
    ):
            this(utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn,
            architecture, imsRegistered, extra0, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8,
            extra9, extra10, extra11, extra12, extra13, extra14, extra15,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Adds extra16, making 30 arguments. The padding drops to 27 nulls so the delegated call still
     * totals 57. Each overload is picked purely by argument count, so two overloads must never
     * share an arity.
     */
    constructor(
            utcTime: String,
            imei: String,
            model: String,
            android: String,
            operator: String,
            appVer: String,
            appVersion: String,
            mccncmnc: String,
            network: String,
            imsi: String,
            mdn: String,
            architecture: String,
            imsRegistered: String,
            extra0: String?,
            extra1: String?,
            extra2: String?,
            extra3: String?,
            extra4: String?,
            extra5: String?,
            extra6: String?,
            extra7: String?,
            extra8: String?,
            extra9: String?,
            extra10: String?,
            extra11: String?,
            extra12: String?,
            extra13: String?,
            extra14: String?,
            extra15: String?,
            extra16: String?
    ):
            this(utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn,
            architecture, imsRegistered, extra0, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8,
            extra9, extra10, extra11, extra12, extra13, extra14, extra15, extra16,
            null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Adds extra17, making 31 arguments, padded with 26 nulls to reach 57. The extras keep their
     * positional order, so extraN always lands in the same slot of the full constructor whichever
     * overload is used.
     */
    constructor(
            utcTime: String,
            imei: String,
            model: String,
            android: String,
            operator: String,
            appVer: String,
            appVersion: String,
            mccncmnc: String,
            network: String,
            imsi: String,
            mdn: String,
            architecture: String,
            imsRegistered: String,
            extra0: String?,
            extra1: String?,
            extra2: String?,
            extra3: String?,
            extra4: String?,
            extra5: String?,
            extra6: String?,
            extra7: String?,
            extra8: String?,
            extra9: String?,
            extra10: String?,
            extra11: String?,
            extra12: String?,
            extra13: String?,
            extra14: String?,
            extra15: String?,
            extra16: String?,
            extra17: String?
    ):
            this(utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn,
            architecture, imsRegistered, extra0, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8,
            extra9, extra10, extra11, extra12, extra13, extra14, extra15, extra16, extra17,
            null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Adds extra18, making 32 arguments, padded with 25 nulls to reach 57.
     */
    constructor(
            utcTime: String,
            imei: String,
            model: String,
            android: String,
            operator: String,
            appVer: String,
            appVersion: String,
            mccncmnc: String,
            network: String,
            imsi: String,
            mdn: String,
            architecture: String,
            imsRegistered: String,
            extra0: String?,
            extra1: String?,
            extra2: String?,
            extra3: String?,
            extra4: String?,
            extra5: String?,
            extra6: String?,
            extra7: String?,
            extra8: String?,
            extra9: String?,
            extra10: String?,
            extra11: String?,
            extra12: String?,
            extra13: String?,
            extra14: String?,
            extra15: String?,
            extra16: String?,
            extra17: String?,
            extra18: String?
    ):
            this(utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn,
            architecture, imsRegistered, extra0, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8,
            extra9, extra10, extra11, extra12, extra13, extra14, extra15, extra16, extra17, extra18,
            null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Adds extra19, making 33 arguments, padded with 24 nulls to reach 57.
     */
    constructor(
            utcTime: String,
            imei: String,
            model: String,
            android: String,
            operator: String,
            appVer: String,
            appVersion: String,
            mccncmnc: String,
            network: String,
            imsi: String,
            mdn: String,
            architecture: String,
            imsRegistered: String,
            extra0: String?,
            extra1: String?,
            extra2: String?,
            extra3: String?,
            extra4: String?,
            extra5: String?,
            extra6: String?,
            extra7: String?,
            extra8: String?,
            extra9: String?,
            extra10: String?,
            extra11: String?,
            extra12: String?,
            extra13: String?,
            extra14: String?,
            extra15: String?,
            extra16: String?,
            extra17: String?,
            extra18: String?,
            extra19: String?
    ):
            this(utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn,
            architecture, imsRegistered, extra0, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8,
            extra9, extra10, extra11, extra12, extra13, extra14, extra15, extra16, extra17, extra18, extra19,
            null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Adds extra20, making 34 arguments, padded with 23 nulls to reach 57.
     */
    constructor(
            utcTime: String,
            imei: String,
            model: String,
            android: String,
            operator: String,
            appVer: String,
            appVersion: String,
            mccncmnc: String,
            network: String,
            imsi: String,
            mdn: String,
            architecture: String,
            imsRegistered: String,
            extra0: String?,
            extra1: String?,
            extra2: String?,
            extra3: String?,
            extra4: String?,
            extra5: String?,
            extra6: String?,
            extra7: String?,
            extra8: String?,
            extra9: String?,
            extra10: String?,
            extra11: String?,
            extra12: String?,
            extra13: String?,
            extra14: String?,
            extra15: String?,
            extra16: String?,
            extra17: String?,
            extra18: String?,
            extra19: String?,
            extra20: String?
    ):
            this(utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn,
            architecture, imsRegistered, extra0, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8,
            extra9, extra10, extra11, extra12, extra13, extra14, extra15, extra16, extra17, extra18, extra19, extra20,
            null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Adds extra21, making 35 arguments, padded with 22 nulls to reach 57. From here on the extra
     * slots are all supplied, and each further overload adds one named, non-null field.
     */
    constructor(
            utcTime: String,
            imei: String,
            model: String,
            android: String,
            operator: String,
            appVer: String,
            appVersion: String,
            mccncmnc: String,
            network: String,
            imsi: String,
            mdn: String,
            architecture: String,
            imsRegistered: String,
            extra0: String?,
            extra1: String?,
            extra2: String?,
            extra3: String?,
            extra4: String?,
            extra5: String?,
            extra6: String?,
            extra7: String?,
            extra8: String?,
            extra9: String?,
            extra10: String?,
            extra11: String?,
            extra12: String?,
            extra13: String?,
            extra14: String?,
            extra15: String?,
            extra16: String?,
            extra17: String?,
            extra18: String?,
            extra19: String?,
            extra20: String?,
            extra21: String?
    ):
            this(utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn,
            architecture, imsRegistered, extra0, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8,
            extra9, extra10, extra11, extra12, extra13, extra14, extra15, extra16, extra17, extra18, extra19, extra20,
            extra21,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null, null)

    /**
     * Adds roaming after extra21, making 36 arguments, padded with 21 nulls to reach 57. Unlike
     * the extras, roaming is a non-null String, so a caller choosing this overload must supply a
     * value. Because its slot comes right after extra21, a shorter overload gives roaming null
     * rather than an empty string.
     */
    constructor(
            utcTime: String,
            imei: String,
            model: String,
            android: String,
            operator: String,
            appVer: String,
            appVersion: String,
            mccncmnc: String,
            network: String,
            imsi: String,
            mdn: String,
            architecture: String,
            imsRegistered: String,
            extra0: String?,
            extra1: String?,
            extra2: String?,
            extra3: String?,
            extra4: String?,
            extra5: String?,
            extra6: String?,
            extra7: String?,
            extra8: String?,
            extra9: String?,
            extra10: String?,
            extra11: String?,
            extra12: String?,
            extra13: String?,
            extra14: String?,
            extra15: String?,
            extra16: String?,
            extra17: String?,
            extra18: String?,
            extra19: String?,
            extra20: String?,
            extra21: String?,
            roaming: String
    ):
            this(utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn,
            architecture, imsRegistered, extra0, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8,
            extra9, extra10, extra11, extra12, extra13, extra14, extra15, extra16, extra17, extra18, extra19, extra20,
            extra21, roaming,
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null)

    /**
     * Adds battery after roaming, making 37 arguments, padded with 20 nulls to reach 57. Both
     * roaming and battery are non-null here. Any overload with fewer arguments leaves them null in
     * the full constructor.
     */
    constructor(
            utcTime: String,
            imei: String,
            model: String,
            android: String,
            operator: String,
            appVer: String,
            appVersion: String,
            mccncmnc: String,
            network: String,
            imsi: String,
            mdn: String,
            architecture: String,
            imsRegistered: String,
            extra0: String?,
            extra1: String?,
            extra2: String?,
            extra3: String?,
            extra4: String?,
            extra5: String?,
            extra6: String?,
            extra7: String?,
            extra8: String?,
            extra9: String?,
            extra10: String?,
            extra11: String?,
            extra12: String?,
            extra13: String?,
            extra14: String?,
            extra15: String?,
            extra16: String?,
            extra17: String?,
            extra18: String?,
            extra19: String?,
            extra20: String?,
            extra21: String?,
            roaming: String,
            battery: String
    ):
            this(utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn,
            architecture, imsRegistered, extra0, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8,
            extra9, extra10, extra11, extra12, extra13, extra14, extra15, extra16, extra17, extra18, extra19, extra20,
            extra21, roaming, battery,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null)

    /**
     * Adds batteryTemperature after battery, making 38 arguments, padded with 19 nulls to reach
     * 57. The non-null trailing fields keep a fixed order: roaming, battery, batteryTemperature.
     * Swapping two String arguments of the same type would still compile but would store the
     * values in the wrong slots.
     */
    constructor(
            utcTime: String,
            imei: String,
            model: String,
            android: String,
            operator: String,
            appVer: String,
            appVersion: String,
            mccncmnc: String,
            network: String,
            imsi: String,
            mdn: String,
            architecture: String,
            imsRegistered: String,
            extra0: String?,
            extra1: String?,
            extra2: String?,
            extra3: String?,
            extra4: String?,
            extra5: String?,
            extra6: String?,
            extra7: String?,
            extra8: String?,
            extra9: String?,
            extra10: String?,
            extra11: String?,
            extra12: String?,
            extra13: String?,
            extra14: String?,
            extra15: String?,
            extra16: String?,
            extra17: String?,
            extra18: String?,
            extra19: String?,
            extra20: String?,
            extra21: String?,
            roaming: String,
            battery: String,
            batteryTemperature: String
    ):
            this(utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn,
            architecture, imsRegistered, extra0, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8,
            extra9, extra10, extra11, extra12, extra13, extra14, extra15, extra16, extra17, extra18, extra19, extra20,
            extra21, roaming, battery, batteryTemperature,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null)

    /**
     * The longest overload here: 39 arguments ending with temperature, padded with 18 nulls to
     * reach 57. This still leaves 18 trailing slots of the full constructor set to null, and no
     * overload here can fill them.
     */
    constructor(
            utcTime: String,
            imei: String,
            model: String,
            android: String,
            operator: String,
            appVer: String,
            appVersion: String,
            mccncmnc: String,
            network: String,
            imsi: String,
            mdn: String,
            architecture: String,
            imsRegistered: String,
            extra0: String?,
            extra1: String?,
            extra2: String?,
            extra3: String?,
            extra4: String?,
            extra5: String?,
            extra6: String?,
            extra7: String?,
            extra8: String?,
            extra9: String?,
            extra10: String?,
            extra11: String?,
            extra12: String?,
            extra13: String?,
            extra14: String?,
            extra15: String?,
            extra16: String?,
            extra17: String?,
            extra18: String?,
            extra19: String?,
            extra20: String?,
            extra21: String?,
            roaming: String,
            battery: String,
            batteryTemperature: String,
            temperature: String
    ):
            this(utcTime, imei, model, android, operator, appVer, appVersion, mccncmnc, network, imsi, mdn,
            architecture, imsRegistered, extra0, extra1, extra2, extra3, extra4, extra5, extra6, extra7, extra8,
            extra9, extra10, extra11, extra12, extra13, extra14, extra15, extra16, extra17, extra18, extra19, extra20,
            extra21, roaming, battery, batteryTemperature, temperature,
            null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null)
}
