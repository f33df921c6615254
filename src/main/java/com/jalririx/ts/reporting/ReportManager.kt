/*
 * Declares reporting of a test, a test session, or a test's mobile info, each as an RxJava
 * Completable.
 */
package com.jalririx.ts.reporting

import com.jalririx.ts.core.test.Test
import com.jalririx.ts.core.test.TestSession
import io.reactivex.Completable

interface ReportManager {
    fun report(test: Test): Completable
    fun report(test: TestSession): Completable
    fun reportMobileInfo(test: Test): Completable
}
