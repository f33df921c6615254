/*
 * Exposes writable error and status text for a test result.
 */
package com.jalririx.ts.core.test

interface TestResult {

    var error: String?
    var status: String?

}
