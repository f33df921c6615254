/*
 * Turns a test into a string, with values expressed in the given time unit.
 */
package com.jalririx.ts.reporting.converters

import com.jalririx.ts.core.test.Test
import java.util.concurrent.TimeUnit

interface ReportConverter {
    fun convert(test: Test, valueTimeUnit: TimeUnit): String
}
