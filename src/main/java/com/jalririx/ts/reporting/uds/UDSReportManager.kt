/*
 * A ReportManager that does nothing: both report overloads complete immediately without reading
 * their argument.
 */
package com.jalririx.ts.reporting.uds

import com.jalririx.ts.core.test.Test
import com.jalririx.ts.core.test.TestSession
import com.jalririx.ts.reporting.ReportManager
import io.reactivex.Completable
import javax.inject.Inject

class UDSReportManager @Inject constructor() : ReportManager {

    override fun report(test: Test): Completable {
        return Completable.complete()
    }

    override fun report(test: TestSession): Completable {
        return Completable.complete()
    }

    override fun reportMobileInfo(test: Test): Completable {
        // Thrown when called, before any Completable exists, so callers get it synchronously
        // rather than through onError.
        throw IllegalAccessError("Mobile Info is not supported for UDS")
    }
}
