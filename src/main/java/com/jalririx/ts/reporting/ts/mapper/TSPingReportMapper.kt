/*
 * Builds a TSPingReportModel from a PingResult as a single record with hop index 1. Loss figures
 * fall back to the configured ping count when nothing was sent, and several fields are kept only
 * for a passed status. Floating statistics are rounded to whole numbers. Network and NR band
 * history is then copied onto the new model inside apply, and mapFrom refuses the reverse
 * direction.
 */
package com.jalririx.ts.reporting.ts.mapper

import android.text.TextUtils
import com.jalririx.ping_test.PingResult
import com.jalririx.ts.core.enums.Status
import com.jalririx.ts.reporting.BaseMapper
import com.jalririx.ts.reporting.ts.model.TSPingReportModel
import kotlin.math.roundToLong

class TSPingReportMapper : BaseMapper<TSPingReportModel, PingResult>() {

    /**
     * When pingSent is 0, every configured ping counts as lost and loss per 100 is 100. Otherwise
     * it uses integer division, so 1 lost of 3 sent gives 100/3 = 33. Both loss percentage fields
     * always receive the same value.
     */
    override fun mapTo(model: PingResult): TSPingReportModel {
        // pingSent, ip and latencyFirst are kept only when status equals Status.PASSED.stateName;
        // otherwise they become null, an empty string and null. roundToLong rounds ties up, so
        // 12.5 becomes 13 and 12.4 becomes 12, and a null statistic stays null.
        return TSPingReportModel(
            status = model.status,
            pingRecordIndex = 1,
            pingLossTotal = if (model.pingSent > 0) model.pingLost else model.configCount,
            pingLossPer100 = if (model.pingSent > 0) model.pingLost * 100 / model.pingSent else 100,
            pingLossPer100_1 = if (model.pingSent > 0) model.pingLost * 100 / model.pingSent else 100,
            pingSent = if (model.status != null && model.status == Status.PASSED.stateName) model.pingSent else null,
            pingHopIndex = 1,
            pingReceived = model.pingReceived,
            pingLost = if (model.pingSent > 0) model.pingLost else model.configCount,
            host = model.host,
            ip = if (model.status != null && model.status == Status.PASSED.stateName) model.ip else "",
            rttMin = model.rttMin,
            rttMax = model.rttMax,
            latencyFirst = if (model.status == Status.PASSED.stateName) model.latencyFirst else null,
            rttSum = model.rttSum,
            rttMedian = model.rttMedian?.roundToLong(),
            rttStdDev = model.rttStdDev?.roundToLong(),
            rtt99 = model.rtt99?.roundToLong(),
            rtt90 = model.rtt90?.roundToLong(),
            rtt98 = model.rtt98?.roundToLong(),
            rttMean = model.rttMean?.roundToLong(),
            jitterMedian = model.jitterMedian?.roundToLong(),
            jitterStdDev = model.jitterStdDev?.roundToLong(),
            jitter99 = model.jitter99?.roundToLong(),
            jitter90 = model.jitter90?.roundToLong(),
            jitter98 = model.jitter98?.roundToLong(),
            jitterMean = model.jitterMean?.roundToLong(),
            jitterMax = model.jitterMax,
            jitterMin = model.jitterMin,
            jitterSum = model.jitterSum,
            jitterCount = model.jitterCount
        ).apply {
            // This runs on the new model inside apply, so the assignments target its properties. A
            // non-null list needs at least one element for first() and last().
            model.networkChanges?.let {
                techStart = it.first()
                techEnd = it.last()
                networkChanges = TextUtils.join(";", it)
            }

            model.networkChangesTimeOffset?.let {
                networkChangesTimeOffset = TextUtils.join(";", it)
            }

            // networkPrevailing and nrBandPrimary are copied unchanged when they are non-null.
            model.networkPrevailing?.let {
                networkPrevailing = it
            }

            model.nrBandChanges?.let {
                nrBandChanges = TextUtils.join(";", it)
            }

            model.nrBandChangesTimeOffset?.let {
                nrBandChangesTimeOffset = TextUtils.join(";", it)
            }

            model.nrBandPrimary?.let {
                nrBandPrimary = it
            }
        }
    }

    /**
     * Always throws IllegalStateException; a PingResult is never rebuilt from a report.
     */
    override fun mapFrom(model: TSPingReportModel): PingResult {
        throw IllegalStateException("Not supported!")
    }
}
