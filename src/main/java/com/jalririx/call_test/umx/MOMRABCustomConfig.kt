/*
 * Holds only the Config logging, timeout and delay values with no extra fields; timeout alone is
 * reassignable.
 */
package com.jalririx.call_test.umx

import com.jalririx.ts.core.test.Config

data class MOMRABCustomConfig(
    override val enableLog: Boolean,
    override val logLevel: Int,
    override var timeout: Long,
    override val delayBefore: Long,
    override val delayAfter: Long,
) : Config
