/*
 * Carries the shared Config logging, timeout and delay values plus call settings for destination
 * number, duration, speakerphone and access timeout.
 */
package com.jalririx.call_test.umx

import com.jalririx.ts.core.test.Config

/**
 * Timeout and all four added fields are var, so they can be changed after construction.
 */
data class MOCustomConfig(
    override val enableLog: Boolean,
    override val logLevel: Int,
    override var timeout: Long,
    override val delayBefore: Long,
    override val delayAfter: Long,
    var destinationNumber: String,
    var callDuration: Int,
    var enableSpeakerPhone: Boolean,
    var accessTimeout: Int
) : Config
