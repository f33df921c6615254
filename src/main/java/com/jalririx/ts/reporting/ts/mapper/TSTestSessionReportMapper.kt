/*
 * Turns a finished TestSession into a flat string-to-string report map; the reverse direction is
 * not supported because mapFrom always throws. mapTo first runs the network and NR band change
 * helpers over the session's tests. It then copies the non-empty session-level network and band
 * fields into the map and passes the same mutable map to the ping mapper and then the HTTP mapper.
 * Per-result keys are a prefix constant followed by the result's 1-based position. When any ping
 * or HTTP results exist, the TITLE key ends up holding Completed or Failed.
 */
package com.jalririx.ts.reporting.ts.mapper

import android.text.TextUtils
import com.jalririx.ping_test.PingResult
import com.jalririx.ts.core.enums.Status
import com.jalririx.ts.core.extention.distinctUntilChangedBy
import com.jalririx.ts.core.test.TestSession
import com.jalririx.ts.core.utils.proceedBandsChanges
import com.jalririx.ts.core.utils.proceedNetworkChanges
import com.jalririx.ts.http_web_test.HttpWebBrowserResult
import com.jalririx.ts.reporting.BaseMapper
import kotlin.math.roundToLong

/**
 * Only mapTo does work; each report value is written as a String, with numbers converted through
 * toString.
 */
internal class TSTestSessionReportMapper : BaseMapper<Map<String, String>, TestSession>(){

    /**
     * Any call always throws, so callers must use this mapper only from session to map.
     */
    @Throws(IllegalStateException::class)
    override fun mapFrom(model: Map<String, String>): TestSession {
        throw IllegalStateException("Not supported!")
    }

    /**
     * Builds a new map on each call; keys are added only for values that are present, so absent
     * data means an absent key rather than a blank one.
     */
    override fun mapTo(model: TestSession): Map<String, String> {
               val resultMap = mutableMapOf<String, String>()
        model.apply {
            // filterIsInstance keeps the results of each type in test order; results of any other
            // type produce no keys.
            val pingResults = tests.map { it.testResult }.filterIsInstance<PingResult>()
            val httpResults = tests.map { it.testResult }.filterIsInstance<HttpWebBrowserResult>()
            // Network and band entries from all tests are flattened in test order and then passed
            // through distinctUntilChangedBy, keyed on each entry's first component.
            val onlyStates = tests.flatMap { it.networkTypes }.distinctUntilChangedBy { it.first }
            val onlyNrStates = tests.flatMap { it.bandChanges }.distinctUntilChangedBy { it.first }
            // Both helpers receive the session itself. They run before the session's
            // networkChanges and nrBand fields are read below. The network helper gets only the
            // last test's end date, while the band helper also gets the first test's start date.
            proceedNetworkChanges(onlyStates, tests.last().endDate, this, null)
            proceedBandsChanges(
                onlyNrStates,
                tests.first().startDate,
                tests.last().endDate,
                this,
                null
            )
            // Null or empty lists leave the key out; otherwise entries are joined with semicolons,
            // so ["LTE", "NR"] becomes "LTE;NR".
            networkChanges?.takeIf { it.isNotEmpty() }?.let {
                resultMap[KEY_NETWORK_CHANGES] = TextUtils.join(";", it)
            }
            networkChangesTimeOffset?.takeIf { it.isNotEmpty() }?.let {
                resultMap[KEY_NETWORK_CHANGES_TIMEOFFSET] = TextUtils.join(";", it)
            }
            // Prevailing network and primary band are single strings, copied only when non-empty.
            networkPrevailing?.takeIf { it.isNotEmpty() }?.let {
                resultMap[KEY_NETWORK_PREVAILING] = it
            }
            nrBandChanges?.takeIf { it.isNotEmpty() }?.let {
                resultMap[KEY_NR_BAND_CHANGES] = TextUtils.join(";", it)
            }
            nrBandChangesTimeOffset?.takeIf { it.isNotEmpty() }?.let {
                resultMap[KEY_NR_BAND_CHANGES_TIMEOFFSET] = TextUtils.join(";", it)
            }
            nrBandPrimary?.takeIf { it.isNotEmpty() }?.let {
                resultMap[KEY_NR_BAND_PRIMARY] = it
            }
            // Ping results are mapped before HTTP results. Both write the shared TITLE key, and
            // the HTTP mapping, whose value is always "Completed", keeps a "Failed" value already
            // written, so a ping failure is reported.
            mapPingResults(pingResults, resultMap, networkChanges)
            mapHttpResults(httpResults, resultMap, networkChanges)
        }
        return resultMap
    }

    private fun mapHttpResults(
        httpResults: List<HttpWebBrowserResult>,
        resultMap: MutableMap<String, String>,
        networkChanges: List<String>?
    ) {
        if (httpResults.isEmpty()) return
        var networkCompleted = TEST_COMPLETED

        // The first network change is reported as the starting technology and the last one as the
        // ending technology; blank entries are skipped.
        networkChanges?.first()?.takeIf { it.isNotEmpty() }?.let {
            resultMap[KEY_HTTP_FIRST_NETWORK] = it
        }

        // The preferred HTTP version comes from the first HTTP result only, not from each result.
        resultMap[KEY_HTTP_PREFERRED_VERSION] = httpResults[0].preferredHttpVersion

        networkChanges?.last()?.takeIf { it.isNotEmpty() }?.let { resultMap[KEY_HTTP_LAST_NETWORK] = it }

        // Report keys are numbered from 1
        for (index in 1..httpResults.size) {
            val currentResult = httpResults[index - 1]

            // For the second result this key becomes "HttpDnsServer_2", and every prefix below
            // follows the same pattern.
            resultMap["$KEY_DNS_SERVER$index"] = currentResult.httpDnsServer
            resultMap["$KEY_DNS_ANSWER$index"] = currentResult.httpDnsAnswer
            resultMap["$KEY_VERIFY_BLOCKED$index"] = currentResult.httpVerifyBlocked.toString()

            // A zero error code writes no key, so the key is present only for nonzero codes.
            if (currentResult.httpErrorCode != 0) {
                resultMap["$KEY_ERROR_CODE$index"] = currentResult.httpErrorCode.toString()
            }
            // Nullable measurements write their key only when non-null; numeric ones are converted
            // to Int or Long before becoming text.
            currentResult.httpQueries?.toInt()?.apply {
                resultMap["$KEY_DNS_HTTP_QUERY$index"] = toString()
            }
            currentResult.httpDnsRespTime?.toLong()?.apply {
                resultMap["$KEY_DNS_RESPONCE_TIME$index"] =  toString()
            }
            currentResult.dnsResolvedIp?.apply {
                resultMap["$KEY_DNS_RESOLVED_IP$index"] = this
            }
            currentResult.httpSite?.apply {
                resultMap["$KEY_DNS_HTTP_SITE$index"] = this
            }
            resultMap["$KEY_DNS_HTTP_STATUS$index"] = currentResult.httpStatus
            resultMap["$KEY_DNS_HOST_URL$index"] = currentResult.dnsHostUrl
            currentResult.httpMethod?.key?.apply {
                resultMap["$KEY_DNS_HTTP_METHOD$index"] =  this
            }
            currentResult.httpTcpTime?.toLong()?.apply {
                resultMap["$KEY_HTTP_TCP_TIME$index"] = this.toString()
            }
            currentResult.httpResourcesDwnl?.toLong()?.apply {
                resultMap["$KEY_HTTP_RESOURCES_DWN$index"] = this.toString()
            }
            currentResult.httpResourcesDwnlBytes?.toLong()?.apply {
                resultMap["$KEY_HTTP_RESOURCES_DWN_BYTES$index"] = this.toString()
            }
            resultMap["$KEY_HTTP_CURL_STATUS$index"] = currentResult.httpCurlStatus
            currentResult.httpTtfb?.toLong()?.apply {
                resultMap["$KEY_HTTP_TTFB$index"] = this.toString()
            }
            currentResult.httpRespTime?.toLong()?.apply {
                resultMap["$KEY_HTTP_RESPONSE_TIME$index"] = this.toString()
            }
            currentResult.httpTotalRespTime?.toLong()?.apply {
                resultMap["$KEY_HTTP_TOTAL_RESPONSE_TIME$index"] = this.toString()
            }
            currentResult.httpReqs?.toLong()?.apply {
                resultMap["$KEY_HTTP_REQS$index"] = this.toString()
            }
            currentResult.httpResourcesDwnlCount?.toLong()?.apply {
                resultMap["$KEY_HTTP_RESOURCES_DWN_COUNT$index"] = this.toString()
            }
            // KEY_ERROR has no trailing underscore, so the key is "Error" directly followed by the
            // position, e.g. "Error2".
            currentResult.error?.apply {
                resultMap["$KEY_ERROR$index"] = this
            }
            resultMap["$KEY_DETECTED_HTTP_VERSION$index"] = currentResult.detectedHttpVersion
        }
        // The HTTP mapper never sets Failed itself. It writes Completed unless the ping mapper
        // already stored Failed under TITLE.
        if (resultMap[TITLE] != TEST_FAILED) {
            resultMap[TITLE] = networkCompleted
        }
    }

    private fun  mapPingResults(
        pingResults: List<PingResult>,
        resultMap: MutableMap<String, String>,
        networkChanges: List<String>?
    ) {
        // With no ping results, no ping keys and no TITLE are written, so only the HTTP mapper can
        // set TITLE.
        if (pingResults.isEmpty()) return
        var networkCompleted = TEST_COMPLETED

        networkChanges?.first()?.takeIf { it.isNotEmpty() }?.let {
            resultMap[KEY_PING_FIRST_NETWORK] = it
        }

        networkChanges?.last()?.takeIf { it.isNotEmpty() }?.let {
            resultMap[KEY_PING_LAST_NETWORK] = it
        }

        // A result that sent no pings counts all its configured pings as lost. For example, A
        // sending 10 and losing 2, plus B sending 0 with configCount 5, gives 7 lost.
        val resultsLost = pingResults.sumOf {
            if (it.pingSent > 0) it.pingLost else it.configCount
        }

        val configCount = pingResults.sumOf { it.configCount }
        // The loss share is computed in floating point and truncated. With 7 lost out of a
        // combined configCount of 15 (A 10, B 5), 46.67 becomes 46.
        val pingLossPer100 = (resultsLost.toFloat() / configCount * 100).toInt()
        // Counts results whose status differs from the PASSED state name; a null status also
        // counts as failed.
        val failedTests = pingResults.takeIf { it.isNotEmpty() }?.count { it.status != Status.PASSED.stateName }

        // One non-passing ping result is enough to mark the whole ping run as Failed.
        failedTests?.apply {
            if (this > 0) {
                networkCompleted = TEST_FAILED
            }
        }

        // Written with the number of ping results, not with a single index.
        resultMap[KEY_PING_RECORD] = pingResults.size.toString()
        resultMap[KEY_PING_LOSS]= resultsLost.toString()
        resultMap[KEY_PING_LOSS_PER_100]= pingLossPer100.toString()

        // Report keys are numbered from 1
        for (index in 1..pingResults.size) {
            val currentResult = pingResults[index - 1]
            // The per-result loss percentage uses integer division, so 1 lost of 3 sent gives
            // "33". A result that sent nothing is reported as "100".
            resultMap["${KEY_PING_LOSS_PER_100}_$index"] =
                if (currentResult.pingSent > 0) ((currentResult.pingLost * 100) / currentResult.pingSent).toString() else "100"

            // The sent count is written only for passed results.
            if (currentResult.status != null && currentResult.status == Status.PASSED.stateName ) {
                resultMap["$KEY_PING_SENT$index"] = currentResult.pingSent.toString()
            }
            resultMap["$KEY_PING_COUNT$index"] = currentResult.pingReceived.toString()
            resultMap["$KEY_PING_LOST$index"] = if (currentResult.pingSent > 0) currentResult.pingLost.toString() else currentResult.configCount.toString()
            resultMap["$KEY_PING_COUNT$index"] = currentResult.pingReceived.toString()
            resultMap["$KEY_PING_HOST$index"] = currentResult.host
            // The resolved IP is reported only for passed results; otherwise an empty value is
            // written so the key still exists.
            resultMap["$KEY_PING_IP$index"] = if (currentResult.status != null && currentResult.status == Status.PASSED.stateName ) currentResult.ip else ""
            currentResult.rttMin?.let {
                resultMap["$KEY_PING_MIN$index"] = it.toString()
            }
            currentResult.rttMax?.let {
                resultMap["$KEY_PING_MAX$index"] = it.toString()
            }
            currentResult.rttMean?.let {
                // Averages, medians, deviations and percentiles are rounded to the nearest whole
                // number with roundToLong, so 12.6 becomes "13".
                resultMap["$KEY_PING_RTT_MEAN$index"] = it.roundToLong().toString()
            }
            currentResult.rttMedian?.let {
                resultMap["$KEY_PING_MEDIAN$index"] =  it.roundToLong().toString()
            }
            currentResult.rttSum?.let {
                resultMap["$KEY_PING_TIME$index"] = it.toString()
            }
            currentResult.rttStdDev?.let {
                resultMap["$KEY_PING_RTT_STD_DEV$index"] = it.roundToLong().toString()
            }
            currentResult.rtt99?.let {
                resultMap["$KEY_PING_RTT_99_CONFIDENCE$index"] = it.roundToLong().toString()
            }
            currentResult.rtt90?.let {
                resultMap["$KEY_PING_RTT_90_PERSENTILE$index"] = it.roundToLong().toString()
            }
            currentResult.rtt98?.let {
                resultMap["$KEY_PING_RTT_98_PERSENTILE$index"] = it.roundToLong().toString()
            }
            currentResult.jitterMedian?.let {
                resultMap["$KEY_PING_JITTER_MEDIAN$index"] = it.roundToLong().toString()
            }
            currentResult.jitterStdDev?.let {
                resultMap["$KEY_PING_JITTER_STD_DEV$index"] = it.roundToLong().toString()
            }
            currentResult.jitter99?.let {
                resultMap["$KEY_PING_JITTER_99_CONFIDENCE$index"] = it.roundToLong().toString()
            }
            currentResult.jitter90?.let {
                resultMap["$KEY_PING_JITTER_90_PERSENTILE$index"] = it.roundToLong().toString()
            }
            currentResult.jitter98?.let {
                resultMap["$KEY_PING_JITTER_98_PERSENTILE$index"] = it.roundToLong().toString()
            }
            currentResult.jitterMean?.let {
                resultMap["$KEY_PING_JITTER_MEAN$index"] = it.roundToLong().toString()
            }
            // Jitter max, min and sum, like the RTT min, max and sum, are written without
            // rounding.
            currentResult.jitterMax?.let {
                resultMap["$KEY_PING_JITTER_MAX$index"] = it.toString()
            }
            currentResult.jitterMin?.let {
                resultMap["$KEY_PING_JITTER_MIN$index"] = it.toString()
            }
            currentResult.jitterSum?.let {
                resultMap["$KEY_PING_JITTER$index"] = it.toString()
            }
            // The jitter count is always written, even when the jitter statistics above are null.
            resultMap["$KEY_PING_JITTER_COUNT$index"] = currentResult.jitterCount.toString()
            if (currentResult.status == Status.PASSED.stateName ) {
                resultMap["$KEY_PING_LATENCY_FIRST$index"] = currentResult.latencyFirst.toString()
            }
            // The hop index is the constant "1" for every ping result.
            resultMap["${KEY_PING_HOP_INDEX}${index}"] = "1"
            // A null status is written as the text "null" by Kotlin's nullable toString.
            resultMap["${KEY_PING_STATUS}${index}"] = currentResult.status.toString()
        }
        // This overwrites any earlier TITLE. Because pings are mapped first, this value is what
        // the HTTP mapper sees.
        resultMap[TITLE] = networkCompleted
    }

    /**
     * Most prefixes end with an underscore so the position can be appended directly; the other
     * keys are either session-wide or appended differently.
     */
    companion object {
        const val TEST_COMPLETED = "Completed"
        const val TEST_FAILED = "Failed"

        /**
         * Key for the overall Completed or Failed outcome, shared by the ping and HTTP mappers.
         */
        const val TITLE = ""
        const val KEY_PING_LOSS = "PingLoss"
        const val KEY_PING_MIN = "PingMin_"
        const val KEY_PING_MAX =  "PingMax_"
        const val KEY_PING_HOP_INDEX = "PingHopIdx_"
        const val KEY_PING_STATUS = "PingStatus_"
        const val KEY_PING_SENT ="PingSent_"
        /**
         * Used unsuffixed for the overall loss and with "_" plus the position for each result,
         * e.g. "PingLossPer100_1".
         */
        const val KEY_PING_LOSS_PER_100 = "PingLossPer100"
        const val KEY_PING_COUNT = "PingCount_"
        const val KEY_PING_LOST = "PingLost_"
        const val KEY_PING_HOST = "PingHost_"
        const val KEY_PING_IP = "PingResolvedIp_"
        const val KEY_PING_TIME = "PingTime_"
        const val KEY_PING_MEDIAN = "PingMedian_"
        const val KEY_PING_RTT_STD_DEV =  "PingRttStdDev_"
        const val KEY_PING_RTT_99_CONFIDENCE = "PingRtt99Confidence_"
        const val KEY_PING_RTT_90_PERSENTILE = "PingRtt90thPercentile_"
        const val KEY_PING_RTT_98_PERSENTILE = "PingRtt98thPercentile_"
        const val KEY_PING_RTT_MEAN = "PingRttMean_"
        const val KEY_PING_JITTER_MEDIAN = "PingJitterMedian_"
        const val KEY_PING_JITTER_STD_DEV = "PingJitterStdDev_"
        const val KEY_PING_JITTER_99_CONFIDENCE = "PingJitter99Confidence_"
        const val KEY_PING_JITTER_90_PERSENTILE = "PingJitter90thPercentile_"
        const val KEY_PING_JITTER_98_PERSENTILE = "PingJitter98thPercentile_"
        const val KEY_PING_JITTER_MAX = "PingJitterMax_"
        const val KEY_PING_JITTER_MIN = "PingJitterMin_"
        const val KEY_PING_JITTER = "PingJitter_"
        const val KEY_PING_JITTER_MEAN = "PingJitterMean_"
        const val KEY_PING_LATENCY_FIRST = "PingLatencyFirst_"
        const val KEY_PING_JITTER_COUNT = "PingJitterCount_"
        const val KEY_PING_RECORD = "PingRecordIndex"
        const val KEY_PING_FIRST_NETWORK = "PingTechStart"
        const val KEY_PING_LAST_NETWORK = "PingTechEnd"
        const val KEY_DNS_SERVER = "HttpDnsServer_"
        const val KEY_DNS_ANSWER = "HttpDnsAnswer_"
        const val KEY_VERIFY_BLOCKED = "HttpVerifyBlocked_"
        const val KEY_ERROR_CODE = "HttpErrorCode_"
        const val KEY_DNS_HTTP_QUERY = "HttpQueries_"
        const val KEY_DNS_RESPONCE_TIME = "HttpDnsRespTime_"
        const val KEY_DNS_RESOLVED_IP = "DnsResolvedIp_"
        const val KEY_DNS_HTTP_SITE = "HttpSite_"
        const val KEY_DNS_HTTP_STATUS = "HttpStatus_"
        const val KEY_DNS_HOST_URL = "DnsHostUrl_"
        const val KEY_DNS_HTTP_METHOD = "HttpMethod_"
        const val KEY_HTTP_TCP_TIME = "HttpTcpTime_"
        const val KEY_HTTP_RESOURCES_DWN = "HttpResourcesDwnl_"
        const val KEY_HTTP_RESOURCES_DWN_BYTES = "HttpResourcesDwnlBytes_"
        const val KEY_HTTP_CURL_STATUS = "HttpCurlStatus_"
        const val KEY_HTTP_TTFB = "HttpTtfb_"
        const val KEY_HTTP_RESPONSE_TIME = "HttpRespTime_"
        const val KEY_HTTP_TOTAL_RESPONSE_TIME = "HttpTotalRespTime_"
        const val KEY_HTTP_REQS = "HttpReqs_"
        const val KEY_HTTP_RESOURCES_DWN_COUNT = "HttpResourcesDwnlCount_"
        const val KEY_HTTP_FIRST_NETWORK = "HttpTechStart"
        const val KEY_HTTP_LAST_NETWORK = "HttpTechEnd"
        const val KEY_ERROR = "Error"
        const val KEY_DETECTED_HTTP_VERSION = "DetectedHttpVersion_"
        const val KEY_HTTP_PREFERRED_VERSION = "HttpPreferredVersion"

        /**
         * Session-wide network and NR band keys, written once per report and never numbered.
         */
        const val KEY_NETWORK_CHANGES = "NetworkChanges"
        const val KEY_NETWORK_CHANGES_TIMEOFFSET = "NetworkChangesTimeOffset"
        const val KEY_NETWORK_PREVAILING = "NetworkPrevailing"
        const val KEY_NR_BAND_CHANGES = "NrBandChanges"
        const val KEY_NR_BAND_CHANGES_TIMEOFFSET = "NrBandChangesTimeOffset"
        const val KEY_NR_BAND_PRIMARY = "NrBandPrimary"
    }
}
