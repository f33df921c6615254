package com.jalririx.iperf_test

import com.jalririx.ts.core.test.NetworkMonitoringResult
import com.jalririx.ts.core.test.TestResult

/**
 * Result of one iperf run, carrying the shared network-monitoring fields plus test parameters and
 * metrics. Every property has a default, so an instance can be built empty and filled as output
 * arrives. Jitter and loss stay nullable strings, so null marks them as not reported, while
 * numeric fields default to zero, which cannot be told apart from a measured zero.
 */
data class IPerfResult(
        /* Common Fields */

        override var error: String? = null,
        override var status: String? = null,
        override var networkPrevailing: String? = null,
        override var networkChanges: List<String>? = null,
        override var networkChangesTimeOffset: List<Long>? = null,
        override var nrBandPrimary: String? = null,
        override var nrBandChanges: List<String>? = null,
        override var nrBandChangesTimeOffset: List<Long>? = null,
        /* IPerf Test Specific Fields */

        /// 'Parameters' : "Test Parameters"

        var protocol: String = "",
        var serverIp: String? = null,
        var serverPort: Int = 0,
        var duration: Long = 0,
        var packetSize: Long = 0,
        var segmentSize: Long = 0,
        var windowSize: Long = 0,
        /* Detect Direction Uplink / Downlink */
        var direction: String? = null,
        var omit: Int = 0,
        /* flow count */
        var streams: Int = 0,
        var testId: Int = 0,


        /// 'Results per Interval - TCP Metrics' : "Results per Interval - TCP Metrics"
        var tcpRetransmissions: Long = 0,
        var sendBytes: Long = 0,
        var sendBitrate: Long = 0,
        var recvBytes: Long = 0,
        var recvBitrate: Long = 0,

        /// 'Overall Results' : "Overall Results"
        var bitrate: Int = 0,

        /// 'Overall Results - UDP Metrics' : "Overall Results - UDP Metrics"
        var jitter: String? = null,
        var loss: String? = null,
        var udpPacketCnt: Long = 0,

) : TestResult, NetworkMonitoringResult
