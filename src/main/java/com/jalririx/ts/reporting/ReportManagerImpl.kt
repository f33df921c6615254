/*
 * Routes each report to the UDS, TS or VTA report manager, chosen by the test's initiator, from
 * one injected singleton. Test reports and mobile-info reports are dispatched the same way, while
 * session reports always go to the TS manager. An initiator outside those three does not throw at
 * call time; it yields a Completable that fails with IllegalArgumentException.
 */
package com.jalririx.ts.reporting

import com.jalririx.ts.core.enums.Initiator
import com.jalririx.ts.core.test.Test
import com.jalririx.ts.core.test.TestSession
import com.jalririx.ts.reporting.ts.TSReportManager
import com.jalririx.ts.reporting.uds.UDSReportManager
import com.jalririx.ts.reporting.vta.VTAReportManager
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReportManagerImpl @Inject constructor(
     var udsReportManager: UDSReportManager,
     var tsReportManager: TSReportManager,
     var vtaReportManager: VTAReportManager
) : ReportManager {

    companion object {
        val TAG: String = ReportManagerImpl::class.java.simpleName
    }
    override fun report(test: Test): Completable {
        // Any other initiator value, including one added to Initiator later, reaches the else
        // branch until a case is added here.
        return when (test.initiator) {
            Initiator.UDS -> {
                udsReportManager.report(test)
            }
            Initiator.TS -> {
                tsReportManager.report(test)
            }
            Initiator.VTA -> {
                vtaReportManager.report(test)
            }
            else -> {
                // The error is delivered through the Completable, so the caller sees it only on
                // subscription.
                Completable.error(IllegalArgumentException("Interface is not supported"))
            }
        }
    }

    /**
     * There is no initiator check here: every session goes to the TS manager.
     */
    override fun report(testSession: TestSession): Completable {
        return tsReportManager.report(testSession)
    }

    /**
     * where mobile info is being reported
     */
    override fun reportMobileInfo(test: Test): Completable {
        // Uses the same dispatch rule as report(test), so both kinds of report for one test reach
        // the same manager.
        return when (test.initiator) {
            Initiator.UDS -> {
                udsReportManager.reportMobileInfo(test)
            }
            Initiator.TS -> {
                tsReportManager.reportMobileInfo(test)
            }
            Initiator.VTA -> {
                vtaReportManager.reportMobileInfo(test)
            }
            else -> {
                Completable.error(IllegalArgumentException("Interface is not supported"))
            }
        }
    }
}
