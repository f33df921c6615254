package com.jalririx.ts.core.enums

/**
 * Test types. names[0] is the name a test is created and reported under, further names are
 * aliases (names[1] of VOICE_CALL is its TAS name).
 */
enum class TestName(vararg names: String) {
    HTTP("HTTP", "WEB"),
    CIPA("CIPA"),
    SPEED("SPEED", "SPEEDTEST"),
    PING("PING"),
    TRACEROUTE("TRACEROUTE"),
    DNS("DNS"),
    FTP("FTP"),
    BANDWIDTH_FTP("BANDWIDTH_FTP", "BWFTP"),
    IPERF("IPERF"),
    VIDEO("VIDEO", "YOUTUBE"),
    BASIC_DATA("BASIC_DATA", "DMF"),
    VOICE_CALL("VOICE_CALL", "volte"),
    VOICEMAIL_CALL("VOICEMAIL_CALL", "voicemail"),
    EMERGENCY_SERVICE("EMERGENCY_SERVICE", "MOC"),
    MESSAGE("MESSAGE", "msgperf"),
    MOBILE_INFO("MOBILE_INFO");

    /**
     * The order of names is kept, and names[0] is the primary name.
     */
    val names: Array<String> = arrayOf(*names)

    operator fun contains(name: String?): Boolean {
        // The match ignores case, and a null name matches nothing.
        return names.any { it.equals(name, ignoreCase = true) }
    }

    companion object {
        /**
         * Finds the test by its constant name or any of its names, ignoring case; null if none.
         */
        @JvmStatic
        fun findTestName(name: String?): TestName? {
            // The first match in declaration order wins, so "web" and "Http" both give HTTP and
            // "youtube" gives VIDEO.
            return values().firstOrNull { it.name.equals(name, ignoreCase = true) || name in it }
        }
    }
}
