/*
 * Holds the settings for one test run: the five values the Config interface requires, plus many
 * options that stay mutable after construction.
 */
package com.jalririx.iperf_test

import com.jalririx.ts.core.test.Config

/**
 * Only the five Config values must be passed. Every other option defaults to an empty string, zero
 * or false, except isIperf3, which defaults to true. As a data class, copy() and equals() cover
 * every constructor property.
 */
data class IPerfConfig(
    override val enableLog: Boolean,
    override val logLevel: Int,
    override var timeout: Long,
    override val delayBefore: Long,
    override val delayAfter: Long,
    var mode: String = "",
    var isIperf3: Boolean = true,
    var protocol: String = "",
    var server: String = "",
    var serverPort: Int = 0,
    var client: String = "",
    var clientPort: Int = 0,
    var format: String = "",
    var reportingInterval: Int = 0,
    var testDuration: Int = 0,
    var direction: String = "",
    var packetSize: Int = 0,
    var segmentSize: Int = 0,
    var bandwidth: Int = 0,
    var bitrate: Int = 0,
    var windowSize: Int = 0,
    var omit: Int = 0,
    var streams: Int = 0,
    var advancedCommand: String = "",
    var isAdaptiveThroughput: Boolean = false
) : Config
