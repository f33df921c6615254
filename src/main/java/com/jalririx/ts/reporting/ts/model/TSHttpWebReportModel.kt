/*
 * Holds one HTTP web test report as a flat, mutable record that Jackson reads and writes.
 * Annotated properties map to fixed JSON keys, most of them ending in _1. The network, NR band,
 * status and error properties carry no annotation, so they fall back to Jackson's naming for the
 * property. As a data class, it gets equality, hashing, copy and toString over every constructor
 * property.
 */
package com.jalririx.ts.reporting.ts.model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, and
 * callers may pass any subset of fields. A report can therefore be built empty and then filled
 * through the setters. All properties are nullable, and an unset value is null rather than zero or
 * empty text. The one exception is httpVerifyBlocked, which starts as false, so a report that
 * never sets it carries false rather than null. The DNS, TCP, first-byte and response timings are
 * Long, while the three navigation times are Double.
 */
data class TSHttpWebReportModel(
    @JsonProperty("HttpTechStart")
    var techStart: String? = null,
    @JsonProperty("HttpPreferredVersion")
    var preferredHttpVersion: String? = null,
    var networkPrevailing: String? = null,
    var networkChanges: String? = null,
    var networkChangesTimeOffset: String? = null,
    var nrBandPrimary: String? = null,
    var nrBandChanges: String? = null,
    var nrBandChangesTimeOffset: String? = null,
    @JsonProperty("HttpTechEnd")
    var techEnd: String? = null,
    @JsonProperty("HttpDnsServer_1")
    var httpDnsServer: String? = null,
    @JsonProperty("HttpDnsAnswer_1")
    var httpDnsAnswer: String? = null,
    @JsonProperty("HttpVerifyBlocked_1")
    var httpVerifyBlocked: Boolean? = false,
    @JsonProperty("HttpErrorCode_1")
    var httpErrorCode: Int? = null,
    @JsonProperty("HttpQueries_1")
    var httpQueries: Int? = null,
    @JsonProperty("HttpDnsRespTime_1")
    var httpDnsRespTime: Long? = null,
    @JsonProperty("DnsResolvedIp_1")
    var dnsResolvedIp: String? = null,
    @JsonProperty("HttpSite_1")
    var httpSite: String? = null,
    @JsonProperty("HttpStatus_1")
    var httpStatus: String? = null,
    @JsonProperty("DnsHostUrl_1")
    var dnsHostUrl: String? = null,
    @JsonProperty("HttpMethod_1")
    var httpMethod: String? = null,
    @JsonProperty("HttpTcpTime_1")
    var httpTcpTime: Long? = null,
    @JsonProperty("HttpResourcesDwnl_1")
    var httpResourcesDwnl: Long? = null,
    @JsonProperty("HttpResourcesDwnlBytes_1")
    var httpResourcesDwnlBytes: Long? = null,
    @JsonProperty("HttpCurlStatus_1")
    var httpCurlStatus: String? = null,
    @JsonProperty("HttpTtfb_1")
    var httpTtfb: Long? = null,
    @JsonProperty("HttpRespTime_1")
    var httpRespTime: Long? = null,
    @JsonProperty("HttpTotalRespTime_1")
    var httpTotalRespTime: Long? = null,
    @JsonProperty("HttpReqs_1")
    var httpReqs: Long? = null,
    @JsonProperty("HttpResourcesDwnlCount_1")
    var httpResourcesDwnlCount: Long? = null,
    @JsonProperty("HttpTarget_1")
    var target: String? = null,
    @JsonProperty("HttpBrowserVersion_1")
    var browserVersion: String? = null,
    @JsonProperty("HttpTimeToNavigated_1")
    var timeToNavigated: Double? = null,
    @JsonProperty("HttpTimeToNavigating_1")
    var timeToNavigating: Double? = null,
    @JsonProperty("HttpTimeToDocumentComplete_1")
    var timeToDocumentComplete: Double? = null,
    @JsonProperty("HttpJavaScriptObjects_1")
    var javaScriptObjects: Int? = null,
    @JsonProperty("HttpSoundObjects_1")
    var soundObjects: Int? = null,
    @JsonProperty("HttpImageObjects_1")
    var imageObjects: Int? = null,
    @JsonProperty("HttpStyleObjects_1")
    var styleObjects: Int? = null,
    @JsonProperty("HttpXmlObjects_1")
    var xmlObjects: Int? = null,
    @JsonProperty("HttpTotalBytesDownloaded_1")
    var totalBytesDownloaded: Long? = null,
    @JsonProperty("HttpDetectedVersion_1")
    var detectedHttpVersion: String? = null,
    @JsonProperty("HttpPreflightResponseCode_1")
    var preflightResponseCode: Int? = null,
    var status: String? = null,
    var error: String? = null,
)
