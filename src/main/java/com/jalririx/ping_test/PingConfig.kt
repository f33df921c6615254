package com.jalririx.ping_test

import com.jalririx.ts.core.test.Config

/**
 * Parameters for one ping test; repeats defaults to 10, packetSizeBytes to 64, interval to -1 and
 * ipVersion to "IPv4" when omitted.
 */
data class PingConfig @JvmOverloads constructor(
    // test
    override val enableLog: Boolean,
    override val logLevel: Int,
    override var timeout: Long,
    override val delayBefore: Long,
    override val delayAfter: Long,
    val repeats: Int = 10,
    val packetSizeBytes: Int = 64,
    val interval: Int = -1,
    val host: String,
    val ipVersion: String = "IPv4",
    val networkInterface: String = "",
    // per ping, ms; without it the timeout is spread over the repeats
    val pingTimeout: Long? = null
) : Config
