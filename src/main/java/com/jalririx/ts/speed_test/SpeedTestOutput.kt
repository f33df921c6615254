/*
 * Holds one speed test's progress and results: failure flags and messages, stage flags, packet
 * counts, latency, jitter, and download and upload figures, each with a list of sampled changes.
 * Every property is a mutable var with a default.
 */
package com.jalririx.ts.speed_test

import java.util.ArrayList

/**
 * As a data class, copy() is shallow, so copies share these ArrayList histories.
 */
data class SpeedTestOutput(
    var error: String? = null,
    var isTestFailed: Boolean = false,
    var throughputStageError: String? = null,
    var isThroughputTaskFinished: Boolean = false,
    var isThroughputStageFailed: Boolean = false,
    var isDownloadStageFinished: Boolean = false,
    var isUploadStageFinished: Boolean = false,
    var packetsSent: Long = 0L,
    var packetsReceived: Long = 0L,
    var latencyMillisChanges: ArrayList<Long> = arrayListOf(),
    var jitterMillisChanges: ArrayList<Long> = arrayListOf(),
    var jitterMillis: Long = 0L,
    var latencyMillis: Long = 0L,
    var downloadSpeedChanges: ArrayList<Double> = arrayListOf(),
    var downloadStartTime: Long = 0L,
    var downloadSpeed: Double = 0.0,
    var downloadBytes: Long = 0L,
    var downloadDuration: Double = 0.0,
    var uploadSpeedChanges: ArrayList<Double> = arrayListOf(),
    var uploadStartTime: Long = 0L,
    var uploadSpeed: Double = 0.0,
    var uploadBytes: Long = 0L,
    var uploadDuration: Double = 0.0
)
