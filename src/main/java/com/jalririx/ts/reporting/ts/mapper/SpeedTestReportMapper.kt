/*
 * Converts a finished SpeedTestResult into the TSSpeedtestReportModel used for reporting, in one
 * direction only. mapTo copies the measured fields through the constructor and turns zero start
 * times into empty strings. It then sets the network and NR band fields on the built model, but
 * only for source values that are non-null, joining lists with semicolons. mapFrom always throws.
 */
package com.jalririx.ts.reporting.ts.mapper

import android.text.TextUtils
import com.jalririx.ts.core.utils.FormatterUtils
import com.jalririx.ts.reporting.BaseMapper
import com.jalririx.ts.reporting.ts.model.TSSpeedtestReportModel
import com.jalririx.ts.speed_test.SpeedTestResult
import java.util.Date

class SpeedTestReportMapper : BaseMapper<TSSpeedtestReportModel, SpeedTestResult>() {

    override fun mapTo(model: SpeedTestResult): TSSpeedtestReportModel {
        // A start time of 0L is treated as unset and becomes an empty string. Any other value is
        // read by Date as epoch milliseconds and then formatted by FormatterUtils. Download and
        // upload start times both follow this rule.
        val tsModel = TSSpeedtestReportModel(
            stDranenorVersion = model.stDranenorVersion,
            stServer = model.stServer,
            stServerId = model.stServerId,
            stLatency = model.stLatency,
            stJitter = model.stJitter,
            dwnlStartTime = if (model.dwnlStartTime != 0L) FormatterUtils.formatDate(Date (model.dwnlStartTime)) else "",
            dwnlAppLvlBytes = model.dwnlAppLvlBytes,
            dranenorDwnlAppLvlThroughput = model.dranenorDwnlAppLvlThroughput,
            dwnlDuration = model.dwnlDuration,
            dwnlAppLvlThroughput = model.dwnlAppLvlThroughput,
            upldAppLvlBytes = model.upldAppLvlBytes,
            dranenorUpldAppLvlThroughput = model.dranenorUpldAppLvlThroughput,
            upldDuration = model.upldDuration,
            upldAppLvlThroughput = model.upldAppLvlThroughput,
            stPacketsSent = model.stPacketsSent,
            stPacketsRecv = model.stPacketsRecv,
            stPacketLoss = model.stPacketLoss,
            stSponsor = model.stSponsor,
            stDwnlStatus = model.stDwnlStatus,
            stUpldStatus = model.stUpldStatus,
            upldStartTime = if (model.upldStartTime != 0L) FormatterUtils.formatDate(Date(model.upldStartTime)) else "" ,
            stringError = model.stringError,
            dwnldAppLvlMb = model.dwnldAppLvlMb,
            upldAppLvlMb = model.upldAppLvlMb,
            stStatus= model.stStatus,
            error = model.error,
            status = model.status
        )

        // When the list is null this step is skipped, so the model keeps its defaults. A non-null
        // list needs at least one element, since first() and last() throw on an empty one. With a
        // single element, techStart and techEnd are the same value.
        model.networkChanges?.let {
            tsModel.techStart = it.first()
            tsModel.techEnd = it.last()
            // TextUtils.join calls toString on each element, so elements A then B become "A;B".
            tsModel.networkChanges = TextUtils.join(";", it)
        }

        model.networkChangesTimeOffset?.let {
            tsModel.networkChangesTimeOffset = TextUtils.join(";", it)
        }

        // Scalar values like this one are copied unchanged, and only when they are non-null.
        model.networkPrevailing?.let {
            tsModel.networkPrevailing = it
        }

        model.nrBandChanges?.let {
            tsModel.nrBandChanges = TextUtils.join(";", it)
        }

        model.nrBandChangesTimeOffset?.let {
            tsModel.nrBandChangesTimeOffset = TextUtils.join(";", it)
        }

        model.nrBandPrimary?.let {
            tsModel.nrBandPrimary = it
        }
        return tsModel
    }

    /**
     * There is no reverse mapping; calling this always throws IllegalStateException.
     */
    override fun mapFrom(model: TSSpeedtestReportModel): SpeedTestResult {
        throw IllegalStateException("Not supported!")
    }
}
