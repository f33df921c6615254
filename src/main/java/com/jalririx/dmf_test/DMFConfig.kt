/*
 * Holds run settings as a data class that satisfies the Config interface and adds optional extra
 * fields.
 */
package com.jalririx.dmf_test

import com.jalririx.ts.core.test.Config

/**
 * Only the five Config values are required, because the trailing extras default to false, zero or
 * null.
 */
data class DMFConfig(override val enableLog: Boolean, override val logLevel: Int, override var timeout: Long,
                     override val delayBefore: Long, override val delayAfter: Long, var estStatsEnabled: Boolean = false, var sampleRate: Int = 0, var estClockScrew: Int = 0,
                     var flowConfigs: ArrayList<String>? = null): Config {
}
