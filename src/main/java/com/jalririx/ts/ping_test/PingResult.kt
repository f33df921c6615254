package com.jalririx.ts.ping_test

import com.jalririx.ts.core.test.TestResult

/**
 * Ping results
 */

data class PingResult(

    override var error: String? = null,
    override var status: String? = null,

    var pingSent: Int = 0,
    var pingReceived: Int = 0,
    var pingLost: Int = 0,

    var host: String = "",
    var ip: String = "",
    var ver: String = "",

    var rttMin: Long = 0,
    var rttMax: Long = 0,
    var rttMean: Double = 0.0,
    var rttMedian: Double = 0.0,
    var rttSum: Long = 0,
    var rttStdDev: Double = 0.0,
    var rtt99: Double = 0.0,  // 99th percentile
    var rtt90: Double = 0.0,  // 90th percentile
    var rtt98: Double = 0.0, // 98th percentile

    var jitterMedian: Double = 0.0,
    var jitterStdDev: Double = 0.0,
    var jitter99: Double = 0.0,   // 99th percentile
    var jitter90: Double = 0.0,  // 90th percentile
    var jitter98: Double = 0.0,  // 98th percentile

    var jitterMean: Double = 0.0,
    var jitterMax: Long = 0,
    var jitterMin: Long = 0

) : TestResult
