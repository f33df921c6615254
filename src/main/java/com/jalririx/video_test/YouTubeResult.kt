/*
 * Holds the outcome of one video playback test as a single mutable record. It carries error and
 * status text, load, resolution and buffering measurements, network and NR band tracking, and
 * detailed playback statistics. Through TestResult and NetworkMonitoringResult, it supplies those
 * interfaces' error, status, network and NR band properties by overriding them.
 */
package com.jalririx.video_test

import com.jalririx.ts.core.test.NetworkMonitoringResult
import com.jalririx.ts.core.test.TestResult

/**
 * Every property has a default, so an empty instance can be built and filled in later. The
 * overridden interface fields start as null, Long fields as 0 and the remaining text fields as
 * empty strings. Several timing values, such as the buffer and resolution-change times, are kept
 * as String, unlike videoLoadTime. As a data class, its equals, hashCode, copy and toString cover
 * all these properties.
 */
data class YouTubeResult(
    override var error: String? = null,
    override var status: String? = null,
    var videoLength: Long =0,
    var videoLoadTime: Long =0,
    var videoStatus: String = "",
    var videoResolutionChangeTime: String = "",
    var videoResolution: String = "",
    var videoBufferTime: String = "",
    var videoBufferStartTime: String = "",
    // Network fields
    override var networkPrevailing: String? = null,
    override var networkChanges: List<String>? = null,
    override var networkChangesTimeOffset: List<Long>? = null,
    // NR band fields
    override var nrBandPrimary: String? = null,
    override var nrBandChanges: List<String>? = null,
    override var nrBandChangesTimeOffset: List<Long>? = null,

    var nerdsStats:String = "",
    var id:String ="",
    var cpn:String ="",
    var audioCodec:String ="",
    var bufferMin:String ="",
    var bufferMax:String ="",
    var bufferAvg:String ="",
    var currentResolution:String ="",
    var optimalResolution:String ="",
    var droppedFrames: Long =0,
    var networkMin:String ="",
    var networkMax:String ="",
    var networkAvg:String ="",
    var speedMin:String ="",
    var speedMax:String ="",
    var speedAvg:String ="",
    var totalFrames:Long =0,
    var videoCodec:String ="",
    var viewport:String ="",
    var volumeDb:String ="",
    var volumeNormalizedPercent:String ="",
    var volumePercent:String ="",
    var debug: String = ""




    ):TestResult, NetworkMonitoringResult
