/*
 * Callbacks marking a whole test session's start, completion or failure.
 */
package com.jalririx.ts.core.test

interface TestSessionListener {

    fun onTestSessionStart()
    fun onTestSessionComplete()
    fun onTestSessionFailed(throwable: Throwable)

}
