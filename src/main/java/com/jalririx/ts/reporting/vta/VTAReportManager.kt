/*
 * This VTA ReportManager does no work: each report overload returns an already-completed
 * Completable.
 */
package com.jalririx.ts.reporting.vta

import com.jalririx.ts.core.test.Test
import com.jalririx.ts.core.test.TestSession
import com.jalririx.ts.reporting.ReportManager
import io.reactivex.Completable
import javax.inject.Inject

class VTAReportManager @Inject constructor(): ReportManager {


    override fun report(test: Test): Completable {
        return Completable.complete()
    }

    override fun report(test: TestSession): Completable {
        return Completable.complete()
    }

    override fun reportMobileInfo(test: Test): Completable {
        // Throws at call time instead of returning Completable.error, so subscribers' error
        // handlers never receive it.
        throw IllegalAccessError("Mobile Info is not supported for VTA")
    }
}
