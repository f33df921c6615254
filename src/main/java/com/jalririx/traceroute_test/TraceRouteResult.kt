/*
 * Holds the outcome of one traceroute run as a mutable data class, with target details, raw
 * output, hops and summary figures next to the error, status and network-change fields its two
 * interfaces require.
 */
package com.jalririx.traceroute_test

import com.jalririx.ts.core.test.NetworkMonitoringResult
import com.jalririx.ts.core.test.TestResult

/**
 * Every property has a default, so an empty instance can be created and filled in later; hops
 * stays null until a list is assigned.
 */
data class TraceRouteResult(
    override var error: String? = null,
    override var status: String? = null,
    var host: String = "",
    var ip: String = "",
    var ver: String = "",
    var reachedDestination: Boolean = false,
    var rawResults: String = "",
    var rawResultsError: String = "",
    var hops: ArrayList<TraceRouteTaskResult.Hop>? = null,
    var traceLastRtt: Double = 0.0,
    var traceHops: Int = 0,
    var remainingTraceHops: String = "",
    var dnsServers: String = "",
    override var networkPrevailing: String? = null,
    override var networkChanges: List<String>? = null,
    override var networkChangesTimeOffset: List<Long>? = null,
    override var nrBandPrimary: String? = null,
    override var nrBandChanges: List<String>? = null,
    override var nrBandChangesTimeOffset: List<Long>? = null
) : TestResult, NetworkMonitoringResult
