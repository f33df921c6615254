/*
 * Holds the outcome of a messaging test: error and status text, per-message results, optional
 * aggregate counters, and the network and NR band changes seen during the run, exposed through the
 * TestResult and NetworkMonitoringResult interfaces.
 */
package com.jalririx.message_test

import com.jalririx.ts.core.test.NetworkMonitoringResult
import com.jalririx.ts.core.test.TestResult

/**
 * error and status start as empty strings, not null, while statistic stays null until a MsgStat is
 * assigned.
 */
class MessagingTestResult(  // with network info
        override var error: String? = "",
        override var status: String? = "",
        val messageTestResult: ArrayList<MessageTestResult> = ArrayList(),
        var statistic: MsgStat? = null,
        // network monitoring results
        override var networkPrevailing: String? = null,
        override var networkChanges: List<String>? = null,
        override var networkChangesTimeOffset: List<Long>? = null,
        var networkChangeTimestamp: List<Long>? = null,
        override var nrBandPrimary: String? = null,
        override var nrBandChanges: List<String>? = null,
        override var nrBandChangesTimeOffset: List<Long>? = null
) : TestResult, NetworkMonitoringResult
