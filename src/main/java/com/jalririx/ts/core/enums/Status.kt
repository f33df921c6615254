package com.jalririx.ts.core.enums

/**
 * Outcome of a test, with the name written into its results and reports.
 */
enum class Status(val stateName: String) {
    /**
     * stateName is what gets written, so PASSED appears as "Pass".
     */
    PASSED("Pass"),
    FAILED("Fail")
}
