/*
 * Holds the outcome of one traceroute as mutable fields for Jackson serialization. Fields
 * annotated with @JsonProperty use the given snake_case keys. The network and NR band fields carry
 * no annotation, so Jackson names them from their property names.
 */
package com.jalririx.ts.reporting.ts.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every parameter has a default, so the class can be built with no arguments. Text fields start
 * empty, while the RTT, hop count and error start as null.
 */
data class TSTracerouteReportModel(
    @JsonProperty("trace_tech_start")

    var techStart: String = "",

    var networkPrevailing: String = "",
    var networkChanges: String = "",
    var networkChangesTimeOffset: String = "",

    var nrBandPrimary: String = "",
    var nrBandChanges: String = "",
    var nrBandChangesTimeOffset: String = "",

    @JsonProperty("host_url")
    var hostUrl: String = "",

    @JsonProperty("host_ip")
    var hostIp: String = "",

    @JsonProperty("dns_servers")
    var dnsServers: String? = "",

    @JsonProperty("trace_last_rtt")
    var traceLastRtt: Long? = null,

    @JsonProperty("trace_hops")
    var traceHops: Int? = null,

    @JsonProperty("remaining_trace_hops")
    var remainingTraceHops: String? = "",

    @JsonProperty("trace_text")
    var traceText: String? = "",

    @JsonProperty("trace_tech_stop")
    var techEnd: String = "",

    @JsonProperty("trace_status")
    var traceStatus: String? = "",

    var error: String? = null
)
