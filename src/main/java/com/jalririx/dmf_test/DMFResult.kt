/*
 * Collects a run's outcome as one data object for both TestResult and NetworkMonitoringResult:
 * error and status text, per-flow statistics, and network and NR band observations.
 */
package com.jalririx.dmf_test

import com.jalririx.ts.core.test.NetworkMonitoringResult
import com.jalririx.ts.core.test.TestResult

/**
 * Every property is a nullable var that defaults to null, so an empty result can be built and then
 * filled in field by field.
 */
data class DMFResult(
    override var error: String? = null,
    override var status: String? = null,
    var flowResults: List<FlowStats>? = null,
    override var networkPrevailing: String? = null,
    override var networkChanges: List<String>? = null,
    override var networkChangesTimeOffset: List<Long>? = null,
    override var nrBandPrimary: String? = null,
    override var nrBandChanges: List<String>? = null,
    override var nrBandChangesTimeOffset: List<Long>? = null,
) : TestResult, NetworkMonitoringResult
