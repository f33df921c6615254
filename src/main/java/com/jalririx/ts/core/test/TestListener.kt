/*
 * Callbacks for one test's lifecycle: start, completion with results, failure and progress
 * updates.
 */
package com.jalririx.ts.core.test

interface TestListener {

    fun onTestStart()
    fun onTestComplete(results: TestResult)
    fun onTestFailed(throwable: Throwable)
    fun onTestResultUpdate(progressUpdate: ProgressUpdate?)

}
