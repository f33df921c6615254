/*
 * Holds the results of one speed test run in a mutable data class. Server, latency, download and
 * upload figures are strings that default to empty, while start times and durations are Long
 * values that default to zero. The nullable overridden properties meet the TestResult and
 * NetworkMonitoringResult contracts, so the same object also records error, status, and network or
 * NR band changes with their time offsets.
 */
package com.jalririx.ts.speed_test

import com.jalririx.ts.core.test.NetworkMonitoringResult
import com.jalririx.ts.core.test.TestResult

/**
 * Every property has a default, so an instance can be built empty and then filled in field by
 * field. As a data class, its equality, hashCode and copy cover all constructor properties,
 * including the overridden ones.
 */
data class SpeedTestResult(
    var stDranenorVersion: String = "",
    var stServer: String = "",
    var stServerId: String = "",
    var stServerIp: String = "",
    var stJitter: String = "",
    var stLatency: String = "",
    var dwnlStartTime: Long = 0,
    var dwnlAppLvlBytes: String = "",
    var dranenorDwnlAppLvlThroughput: String = "",
    var dwnlDuration: Long = 0,
    var dwnlAppLvlThroughput: String = "",
    var upldAppLvlBytes: String = "",
    var dranenorUpldAppLvlThroughput: String = "",
    var upldDuration: Long = 0,
    var upldAppLvlThroughput: String = "",
    var stPacketsSent: String = "",
    var stPacketsRecv: String = "",
    var stPacketLoss: String = "",
    var stSponsor: String = "",
    var stDwnlStatus: String = "",
    var stUpldStatus: String = "",
    var upldStartTime: Long = 0L,
    var stringError: String = "",
    var dwnldAppLvlMb: String = "",
    var upldAppLvlMb: String = "",
    var stStatus: String = "",

    override var error: String? = null,
    override var status: String? = null,
    override var networkPrevailing: String? = null,
    override var networkChanges: List<String>? = null,
    override var networkChangesTimeOffset: List<Long>? = null,
    override var nrBandPrimary: String? = null,
    override var nrBandChanges: List<String>? = null,
    override var nrBandChangesTimeOffset: List<Long>? = null,
) : TestResult, NetworkMonitoringResult
