package OKL

/**
 * The radio technology of the connected network, as NetworkTypeResolver2 maps it from the
 * numeric network type codes.
 */
enum class CellularNetworkType {
    /**
     * Declaration order sets the ordinals; inserting entries changes them.
     */
    Unknown,
    Gprs,
    Edge,
    Umts,
    Cdma,
    Evdo0,
    EvdoA,
    OnexRTT,
    Hsdpa,
    Hsupa,
    Hspa,
    Iden,
    EvdoB,
    Lte,
    Ehrpd,
    Hspap,
    Gsm,
    TdScdma,
    Iwlan,
    LteCa,
    Nr,
    Wifi,
}
