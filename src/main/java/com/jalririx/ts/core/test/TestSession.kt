/*
 * Bundles the tests of one session with their logging, timeout and delay settings and a session
 * identifier. It also implements NetworkMonitoringResult, so proceedNetworkChanges and
 * proceedBandsChanges can write network and NR band results straight onto the session.
 */
package com.jalririx.ts.core.test

import com.jalririx.ts.core.enums.Initiator

class TestSession(

        val tests: List<Test>,

        val enableLog: Boolean,

        val logLevel: Int,

        val timeout: Long,

        // ms
        val delayBefore: Long,

        val delayAfter: Long,

        var testSessionId: String,

        var resultContainer: Boolean,

        var initiator: Initiator? = null,

        override var networkPrevailing: String?,

        override var networkChanges: List<String>?,

        override var networkChangesTimeOffset: List<Long>?,

        override var nrBandPrimary: String?,

        override var nrBandChanges: List<String>?,

        override var nrBandChangesTimeOffset: List<Long>?

) : NetworkMonitoringResult {

    /**
     * Shorter constructor for a fresh session: resultContainer is false, initiator is null, and
     * all six network and band fields start null until the proceed functions fill them.
     */
    constructor(
            tests: List<Test>,
            enableLog: Boolean,
            logLevel: Int,
            timeout: Long,
            delayBefore: Long,
            delayAfter: Long,
            testSessionId: String
    ) : this(tests, enableLog, logLevel, timeout, delayBefore, delayAfter, testSessionId,
            false, null, null, null, null, null, null, null)

}
