/*
 * Holds one test run's outcome as a mutable record: error and status text, optional network and NR
 * band monitoring lists paired with time offsets, server identity, byte counts, elapsed time,
 * scores, stream counts and connection tallies, exposed through the TestResult and
 * NetworkMonitoringResult interfaces.
 */
package com.jalririx.ftp_test.bw

import com.jalririx.ts.core.test.NetworkMonitoringResult
import com.jalririx.ts.core.test.TestResult

/**
 * Every property has a default, so an empty instance can be built and filled in later; equality
 * and hashCode cover all these vars.
 */
data class BwFtpResult(
    override var error: String? = null,
    override var status: String? = null,

    //Optional monitoring
    override var networkPrevailing: String? = null,
    override var networkChanges: List<String>? = null,
    override var networkChangesTimeOffset: List<Long>? = null,
    override var nrBandPrimary: String? = null,
    override var nrBandChanges: List<String>? = null,
    override var nrBandChangesTimeOffset: List<Long>? = null,

    var taskType: String = "",
    var serverName: String = "",
    var serverIp: String = "",

    var elapsedTime: Long = 0,
    var totalBytes: Long = 0,
    var warmupBytes: Long = 0,

    var bandwidthScore: Double = 0.0,
    var minScore: Double = 0.0,
    var maxScore: Double = 0.0,
    var meanThroughput: Double = 0.0,
    var endStreamCount: Int = 0,
    var maxStreamCount: Int = 0,
    var numberOfConnectionAttempts: Int = 0,
    var numberOfConnectionSuccesses: Int = 0
) : TestResult, NetworkMonitoringResult
