/*
 * Lists the message transports, each with a lookup key, a display name and a numeric id. The two
 * finders scan every value in order and return null when nothing matches.
 */
package com.jalririx.message_test.enums

enum class Mode(var modeKey: String,
                var nameForUI: String,
                var modeId: Int) {
    SMS("sms", "SMS", 1),
    MMS("mms", "MMS", 2),
    EMAIL("email", "Email", 4),
    SNPP("snpp", "SNPP", 5),
    WCTP("wctp", "WCTP", 6);

    companion object {
        fun findByModeKey(modeKey: String): Mode? {
            for (mode in values()) {
                if (mode.modeKey == modeKey) return mode
            }

            return null
        }

        fun findByModeId(modeId: Int): Mode? {
            for (mode in values()) {
                if (mode.modeId == modeId) return mode
            }

            return null
        }

    }
}
