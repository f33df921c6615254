package com.jalririx.ts.core.enums

/**
 * Special values of the remaining test count that a licence type sets.
 */
enum class TestCount(val licenseType: Int) {
    /**
     * Negative values cannot clash with a real count of zero or more: -2 means undefined and -1
     * unlimited.
     */
    UNDEFINED(-2),
    UNLIMITED(-1)
}
