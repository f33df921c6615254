/*
 * Holds one ping test's report as a single flat, mutable record that Jackson maps to and from
 * JSON. Annotated properties use the JSON names given in @JsonProperty, and the others keep their
 * Kotlin property names. Most per-target values carry a "_1" suffix in JSON, while the loss total
 * and its per-100 figure also appear without the suffix as pingLossTotal and pingLossPer100,
 * separate from pingLost and pingLossPer100_1. Nothing here computes or checks the values, so
 * sums, means, percentiles and counts are only as consistent as whatever fills them in.
 */
package com.jalririx.ts.reporting.ts.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * All round-trip time and jitter parameters are nullable Longs with no default, so every direct
 * constructor call must pass each one, even if only as null. Every other parameter has a default.
 * Being a data class, equals, hashCode and copy cover every constructor property, so changing a
 * var after the object is placed in a hash-based collection changes its hash.
 */
data class TSPingReportModel(
        var error: String? = null,

        @JsonProperty("PingTechStart")
        var techStart: String = "",
        var networkPrevailing: String = "",
        var networkChanges: String = "",
        var networkChangesTimeOffset: String = "",
        var nrBandPrimary: String = "",
        var nrBandChanges: String = "",
        var nrBandChangesTimeOffset: String = "",
        @JsonProperty("PingTechEnd")
        var techEnd: String = "",
        @JsonProperty("PingRecordIndex")
        var pingRecordIndex: Int? = 1,
        // Totals
        @JsonProperty("PingLoss")
        var pingLossTotal: Int? = 0,
        @JsonProperty("PingLossPer100")
        var pingLossPer100: Int? = 0,
        // RTT
        @JsonProperty("PingMin_1")
        var rttMin: Long?,
        @JsonProperty("PingMax_1")
        var rttMax: Long?,
        @JsonProperty("PingLatencyFirst_1")
        var latencyFirst: Long?,
        @JsonProperty("PingTime_1")
        var rttSum: Long?,
        @JsonProperty("PingMedian_1")
        var rttMedian: Long?,
        @JsonProperty("PingRttStdDev_1")
        var rttStdDev: Long?,
        @JsonProperty("PingRtt99Confidence_1")
        var rtt99: Long?,
        @JsonProperty("PingRtt90thPercentile_1")
        var rtt90: Long?,
        @JsonProperty("PingRtt98thPercentile_1")
        var rtt98: Long?,
        @JsonProperty("PingRttMean_1")
        var rttMean: Long?,

        // Jitter
        @JsonProperty("PingJitterMedian_1")
        var jitterMedian: Long?,
        @JsonProperty("PingJitterStdDev_1")
        var jitterStdDev: Long?,
        @JsonProperty("PingJitter99Confidence_1")
        var jitter99: Long?,
        @JsonProperty("PingJitter90thPercentile_1")
        var jitter90: Long?,
        @JsonProperty("PingJitter98thPercentile_1")
        var jitter98: Long?,
        @JsonProperty("PingJitterMean_1")
        var jitterMean: Long?,
        @JsonProperty("PingJitterMax_1")
        var jitterMax: Long?,
        @JsonProperty("PingJitterMin_1")
        var jitterMin: Long?,
        @JsonProperty("PingJitter_1")
        var jitterSum: Long?,

        @JsonProperty("PingHopIdx_1")
        var pingHopIndex: Int = 1,
        @JsonProperty("PingCount_1")
        var pingReceived: Int = 0,

        @JsonProperty("PingResolvedIp_1")
        var ip: String = "",
        @JsonProperty("PingHost_1")
        var host: String = "",
        @JsonProperty("PingLost_1")
        var pingLost: Int = 0,
        @JsonProperty("PingLossPer100_1")
        var pingLossPer100_1: Int = 0,

        @JsonProperty("PingSent_1")
        var pingSent: Int? = null,

        @JsonProperty("PingJitterCount_1")
        var jitterCount: Int? = 0,

        @JsonProperty("PingStatus_1")
        var status: String? = null

){
}
