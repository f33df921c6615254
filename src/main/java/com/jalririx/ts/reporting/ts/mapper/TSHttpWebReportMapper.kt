/*
 * Turns an HttpWebBrowserResult from the HTTP web test into a TSHttpWebReportModel for reporting;
 * the reverse direction is refused. Most fields are copied through the constructor, with the error
 * code and the HTTP method adjusted on the way. The network history fields are set on the built
 * model only where the result carries them, and lists are joined with semicolons.
 */
package com.jalririx.ts.reporting.ts.mapper

import android.text.TextUtils
import com.jalririx.ts.http_web_test.HttpWebBrowserResult
import com.jalririx.ts.reporting.BaseMapper
import com.jalririx.ts.reporting.ts.model.TSHttpWebReportModel

class TSHttpWebReportMapper : BaseMapper<TSHttpWebReportModel, HttpWebBrowserResult>() {
    override fun mapTo(model: HttpWebBrowserResult): TSHttpWebReportModel {
        // An error code of 0 is reported as null, so only non-zero codes appear. httpMethod is
        // reduced to its key, and a null method stays null.
        val tsHttpWebReport = TSHttpWebReportModel(
            httpDnsServer = model.httpDnsServer,
            httpDnsAnswer = model.httpDnsAnswer,
            httpVerifyBlocked = model.httpVerifyBlocked,
            httpErrorCode = if (model.httpErrorCode != 0 ) model.httpErrorCode else null,
            httpQueries = model.httpQueries,
            httpDnsRespTime = model.httpDnsRespTime,
            dnsResolvedIp = model.dnsResolvedIp,
            httpSite = model.httpSite,
            httpStatus = model.httpStatus,
            dnsHostUrl = model.dnsHostUrl,
            httpMethod = model.httpMethod?.key,
            httpTcpTime = model.httpTcpTime,
            httpResourcesDwnl = model.httpResourcesDwnl,
            httpResourcesDwnlBytes = model.httpResourcesDwnlBytes,
            httpCurlStatus = model.httpCurlStatus,
            httpTtfb = model.httpTtfb,
            httpRespTime = model.httpRespTime,
            httpTotalRespTime = model.httpTotalRespTime,
            httpReqs = model.httpReqs,
            httpResourcesDwnlCount = model.httpResourcesDwnlCount,
            detectedHttpVersion = model.detectedHttpVersion,
            preferredHttpVersion = model.preferredHttpVersion,
            error = model.error
        )


        // techStart and techEnd come from the first and last recorded entries. A non-null but
        // empty list would make first() throw.
        model.networkChanges?.let {
            tsHttpWebReport.techStart = it.first()
            tsHttpWebReport.techEnd = it.last()
            tsHttpWebReport.networkChanges = TextUtils.join(";", it)
        }

        // Each list is flattened with ';', so elements 0 and 1500 give "0;1500". A null list
        // leaves the field unset.
        model.networkChangesTimeOffset?.let {
            tsHttpWebReport.networkChangesTimeOffset= TextUtils.join(";", it)
        }

        model.networkPrevailing?.let {
            tsHttpWebReport.networkPrevailing = it
        }

        model.nrBandChanges?.let {
            tsHttpWebReport.nrBandChanges = TextUtils.join(";", it)
        }

        model.nrBandChangesTimeOffset?.let {
            tsHttpWebReport.nrBandChangesTimeOffset = TextUtils.join(";", it)
        }

        model.nrBandPrimary?.let {
            tsHttpWebReport.nrBandPrimary = it
        }

        return tsHttpWebReport
    }

    /**
     * Always throws IllegalStateException; only mapTo is supported.
     */
    override fun mapFrom(model: TSHttpWebReportModel): HttpWebBrowserResult {
        throw IllegalStateException("Not supported!")
    }

}
