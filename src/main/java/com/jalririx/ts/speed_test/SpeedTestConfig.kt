/*
 * Speed-test settings: Config's five overrides with defaults, plus server choice and duration
 * fields.
 */
package com.jalririx.ts.speed_test

import com.jalririx.ts.core.test.Config

data class SpeedTestConfig(override val enableLog: Boolean = true,
                           override val logLevel: Int = 10,
                           override var timeout: Long = 60,
                           override val delayBefore: Long = 0,
                           override val delayAfter: Long = 0,
                           val overrideServer: String = "",
                           val serverSponsor:String = "",
                           val duration:Long = 0
): Config
