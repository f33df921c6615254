package com.jalririx.ping_test

import com.jalririx.ts.core.test.NetworkMonitoringResult
import com.jalririx.ts.core.test.TestResult

/** Class to store all ping results data
 */
data class PingResult(
    override var error: String? = null,
    override var status: String? = null,
    var configCount: Int = 0,
    var pingSent: Int = 0,
    var pingReceived: Int = 0,
    var pingLost: Int = 0,
    var host: String = "",
    var ip: String = "",
    var ver: String = "",
    var latencyFirst: Long? = null,
    var rttMin: Long? = null,
    var rttMax: Long? = null,
    var rttMean: Double? = null,
    var rttMedian: Double? = null,
    var rttSum: Long? = null,
    var rttStdDev: Double? = null,
    var rtt99: Double? = null,
    var rtt90: Double? = null,
    var rtt98: Double? = null,
    var jitterMedian: Double? = null,
    var jitterStdDev: Double? = null,
    var jitter99: Double? = null,
    var jitter90: Double? = null,
    var jitter98: Double? = null,
    var jitterMean: Double? = null,
    var jitterMax: Long? = null,
    var jitterMin: Long? = null,
    var jitterSum: Long? = null,
    var jitterCount: Int = 0,
    var percentPingsLost: Double? = null,
    override var networkPrevailing: String? = null,
    override var networkChanges: List<String>? = null,
    override var networkChangesTimeOffset: List<Long>? = null,
    override var nrBandPrimary: String? = null,
    override var nrBandChanges: List<String>? = null,
    override var nrBandChangesTimeOffset: List<Long>? = null
) : TestResult, NetworkMonitoringResult {
    var stats: ArrayList<PingStats> = ArrayList()
}
