/*
 * Enumerates stored connection types, each tied to a fixed integer code that the custom serializer
 * writes and reads instead of the constant name.
 */
package com.dranenor.speedtest.sdk.result

import kotlinx.serialization.Serializable

@Serializable(with = StoredResultConnectionTypeSerializer::class)
enum class StoredResultConnectionType(val value: Int) {
    UNKNOWN(0),
    UNKNOWN_CELLULAR(1),
    WIFI(2),
    GPRS(3),
    EDGE(4),
    UMTS(5),
    CDMA(6),
    CDMA_EVDO0(7),
    CDMA_EVDOA(8),
    ONEXRTT(9),
    HSDPA(10),
    HSPA(11),
    IDEN(12),
    EHRPD(13),
    EVDOB(14),
    LTE(15),
    HSUPA(16),
    HSPAP(17),
    GSM(18),
    TD_SCDMA(19),
    IW_LAN(20),
    LTE_CA(21),
    ETHERNET(22),
    BLUETOOTH(23),
    NR(24),
    ;

    companion object {
        private val reverseValues = values().associateBy { it.value }
        /**
         * Throws NullPointerException for any code not listed, for example 25 or -1.
         */
        fun enumValueOf(value: Int) = reverseValues[value]!!
    }
}
