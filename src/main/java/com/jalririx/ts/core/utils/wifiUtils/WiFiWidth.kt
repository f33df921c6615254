/*
 * Lists channel widths by ordinal, with a fallback lookup.
 */
package com.jalririx.ts.core.utils.wifiUtils

enum class WiFiWidth {
    MHZ_20,
    MHZ_40,
    MHZ_80,
    MHZ_160,
    MHZ_80_PLUS;

    companion object {

        /**
         * Out-of-range ordinals, such as -1 or 5, give MHZ_20.
         */
        fun find(ordinal: Int): WiFiWidth {
            return if (0 <= ordinal && ordinal < values().size) {
                values()[ordinal]
            } else {
                MHZ_20
            }
        }
    }
}
