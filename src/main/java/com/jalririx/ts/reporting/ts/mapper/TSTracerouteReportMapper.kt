/*
 * Converts a TraceRouteResult into a TSTracerouteReportModel, in one direction only. The hop
 * count, last RTT and cleaned trace text are filled in only when the run found hops. Error output
 * replaces the trace text when the raw output is empty. The optional network and NR band lists are
 * flattened into semicolon-joined strings.
 */
package com.jalririx.ts.reporting.ts.mapper

import android.text.TextUtils
import com.jalririx.traceroute_test.TraceRouteResult
import com.jalririx.ts.reporting.BaseMapper
import com.jalririx.ts.reporting.ts.model.TSTracerouteReportModel
import kotlin.math.roundToLong

class TSTracerouteReportMapper : BaseMapper<TSTracerouteReportModel, TraceRouteResult>() {

    override fun mapTo(model: TraceRouteResult): TSTracerouteReportModel {
        val tracerouteReportModel = TSTracerouteReportModel(
            traceStatus = model.status,
            hostUrl = model.host,
            hostIp = model.ip,
            dnsServers = model.dnsServers,
            remainingTraceHops = model.remainingTraceHops,
            error = model.error
        )
        // With zero or fewer hops, this mapper leaves traceHops, traceLastRtt and traceText unset.
        if (model.traceHops > 0) {
            tracerouteReportModel.traceHops = model.traceHops
            // Rounded to the nearest whole number, so 12.4 becomes 12 and 12.5 becomes 13.
            tracerouteReportModel.traceLastRtt = model.traceLastRtt.roundToLong()
            // Commas become semicolons, newlines spaces, and the !X / !Z markers are dropped
            tracerouteReportModel.traceText = prepareRawResult(model.rawResults)

        }

        // Runs after the hop block, so when the raw output is empty and there is error text, the
        // error text replaces any trace text set above, even when hops were found.
        if (model.rawResults.isEmpty() && model.rawResultsError.isNotEmpty()) {
            tracerouteReportModel.traceText = prepareRawResult(model.rawResultsError)
        }

        //set network changes and NR band info
        model.networkChanges?.let {
            // first and last need a non-empty list; for LTE, NR, LTE the start and end are both
            // LTE and networkChanges becomes LTE;NR;LTE.
            tracerouteReportModel.techStart = it.first()
            tracerouteReportModel.techEnd = it.last()
            tracerouteReportModel.networkChanges = TextUtils.join(";", it)
        }
        model.networkChangesTimeOffset?.let {
            tracerouteReportModel.networkChangesTimeOffset = TextUtils.join(";", it)
        }
        model.networkPrevailing?.let {
            tracerouteReportModel.networkPrevailing = it
        }
        model.nrBandChanges?.let {
            tracerouteReportModel.nrBandChanges = TextUtils.join(";", it)
        }
        model.nrBandChangesTimeOffset?.let {
            tracerouteReportModel.nrBandChangesTimeOffset = TextUtils.join(";", it)
        }
        model.nrBandPrimary?.let {
            tracerouteReportModel.nrBandPrimary = it
        }

        return tracerouteReportModel
    }

    override fun mapFrom(model: TSTracerouteReportModel): TraceRouteResult {
        // Always throws IllegalStateException; report models are never mapped back to results.
        throw IllegalStateException("Not supported!")
    }

    /**
     * Trims before replacing, so a space left in front of a removed marker stays: "1 a,b", a
     * newline, then "2 c !X" becomes "1 a;b 2 c " with a trailing space.
     */
    private fun prepareRawResult(text: String): String {
        return text.trim()
            .replace(",", ";")
            .replace("\n", " ")
            .replace("!X", "")
            .replace("!Z", "")
    }

}
