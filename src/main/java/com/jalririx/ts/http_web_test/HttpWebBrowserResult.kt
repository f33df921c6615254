/*
 * Holds one mutable record of an HTTP and web-page test: DNS lookup details, HTTP request timings
 * and counts, browser page-load timings, per-type object counts and byte totals, preflight
 * outcome, and host data. The status, error, network and NR band change fields are overrides
 * required by TestResult and NetworkMonitoringResult, so the record can be handled through either
 * interface.
 */
package com.jalririx.ts.http_web_test

import com.jalririx.ts.core.enums.HttpMethod
import com.jalririx.ts.core.test.NetworkMonitoringResult
import com.jalririx.ts.core.test.TestResult

/**
 * Every property has a default, so an empty instance can be built and filled in later. Nullable
 * fields start as null, so an unset value stays distinct from a measured zero; non-null numbers
 * start at 0, so unset and zero look the same. Equality, hashCode and copy cover every constructor
 * property, and because all are var, changing one alters the hash.
 */
data class HttpWebBrowserResult(
    var httpDnsAnswer: String = "",
    var httpVerifyBlocked: Boolean = false,
    var httpDnsServer: String = "",
    var httpErrorCode: Int = 0,
    var httpQueries: Int? = null,
    var httpDnsRespTime: Long? = null,
    var dnsResolvedIp: String? = null,
    var httpSite: String? = null,
    var httpStatus: String = "",
    var dnsHostUrl: String = "",
    var httpMethod: HttpMethod? = null,
    var httpResourcesDwnl: Long? = null,
    var httpResourcesDwnlBytes: Long? = null,
    var httpCurlStatus: String = "",
    var httpTcpTime: Long? = null,
    var httpTtfb: Long? = null,
    var httpRespTime: Long? = null,
    var httpTotalRespTime: Long? = null,
    var httpReqs: Long? = null,
    var httpResourcesDwnlCount: Long? = null,
    var target: String = "",
    var browserVersion: String = "",
    var timeToNavigated: Double = 0.0,
    var timeToNavigating: Double = 0.0,
    var timeToDocumentComplete: Double = 0.0,
    var javaScriptObjects: Int = 0,
    var soundObjects: Int = 0,
    var imageObjects: Int = 0,
    var styleObjects: Int = 0,
    var xmlObjects: Int = 0,
    var totalBytesDownloaded: Long = 0L,
    var detectedHttpVersion: String = "",
    var preferredHttpVersion: String = "",
    var preflightResponseCode: Int = 0,
    var isPreflightCheckPassed: Boolean = false,
    var webPageLoadTime: Long = 0L,
    var webFinishTime: Long = 0L,
    var totalWebPageLoadTime: Double = 0.0,
    var onPageStartedCount: Int = 0,
    var elapsedTotalTime: Double = 0.0,
    override var status: String? = null,
    override var error: String? = null,
    override var networkPrevailing: String? = null,
    override var networkChanges: List<String>? = null,
    override var networkChangesTimeOffset: List<Long>? = null,
    override var nrBandPrimary: String? = null,
    override var nrBandChanges: List<String>? = null,
    override var nrBandChangesTimeOffset: List<Long>? = null,
    var LOGTAG: String? = null,
    var hostName: String? = null,
    var hostIpAdr: String? = null
) : TestResult, NetworkMonitoringResult
