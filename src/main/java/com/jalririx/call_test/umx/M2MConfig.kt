/*
 * Holds logging, timeout and delay settings for Config; only timeout can be reassigned after
 * construction.
 */
package com.jalririx.call_test.umx

import com.jalririx.ts.core.test.Config

data class M2MConfig (
    override val enableLog: Boolean,
    override val logLevel: Int,
    override var timeout: Long,
    override val delayBefore: Long,
    override val delayAfter: Long
) : Config
