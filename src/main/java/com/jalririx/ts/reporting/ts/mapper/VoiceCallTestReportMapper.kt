/*
 * Builds a TSVoiceCallReportModel from a CallResult, in one direction only. Timestamps are turned
 * into formatted dates through DateUtils, and a zero or negative time becomes null. Empty strings
 * for the file names, signal strength and three-way call number also become null. The optional
 * network and NR band lists are then written onto the fields object, and the network changes
 * overwrite its voiceTechStart and voiceTechEnd. The fields are wrapped together with the name of
 * the result's state.
 */
package com.jalririx.ts.reporting.ts.mapper

import android.text.TextUtils
import com.jalririx.call_test.CallResult
import com.jalririx.ts.core.utils.DateUtils
import com.jalririx.ts.reporting.BaseMapper
import com.jalririx.ts.reporting.ts.model.TSVoiceCallReportFields
import com.jalririx.ts.reporting.ts.model.TSVoiceCallReportModel

class VoiceCallTestReportMapper : BaseMapper<TSVoiceCallReportModel, CallResult>() {

    override fun mapTo(model: CallResult): TSVoiceCallReportModel {

        // Built first and changed afterwards, so the network block below can replace values passed
        // to the constructor here.
        val voiceCallFields = TSVoiceCallReportFields(
            callId = model.callId,
            callRadio = model.callRadio,
            callCodec = model.callCodec,
            voiceTechStart = model.voiceTechStart,
            localMdn = model.localMdn,
            cellIdBeforeCall = model.cellIdBeforeCall,
            remoteMdn = model.remoteMdn,
            cellIdDuringCall = model.cellIdDuringCall,
            callAudioRoute = model.callAudioRoute,
            callAudioType = model.callAudioType,
            wifiCalling = model.wifiCalling,
            callConnected = if (model.callConnected > 0) {
                // A time of 0 or less counts as not set and is reported as null rather than a
                // formatted date, so a callConnected of 0 gives null.
                DateUtils.getFormattedDate(model.callConnected)
            } else null,

            callSetupTime = model.callSetupTime,
            callStarted = if (model.callStarted > 0) {
                DateUtils.getFormattedDate(model.callStarted)
            } else null,

            callEnded = if (model.callEnded > 0) {
                DateUtils.getFormattedDate(model.callEnded)
            } else null,

            cellIdAfterCall = model.cellIdAfterCall,
            callDuration = model.callDuration,
            voiceTechEnd = model.voiceTechEnd,
            callDcCode = model.callDcCode,
            callDcReason = model.callDcReason,
            rttMsgSent = model.rttMsgSent,
            rttMsgRcvd = model.rttMsgRcvd,
            recordStopTime = if (model.recordStopTime > 0) {
                DateUtils.getFormattedDate(model.recordStopTime)
            } else null,

            recordStartTime = if (model.recordStopTime > 0) {
                DateUtils.getFormattedDate(model.recordStartTime)
            } else null,

            playbackStartTime = if (model.recordStopTime > 0) {
                DateUtils.getFormattedDate(model.playbackStartTime)
            } else null,

            playbackStopTime = if (model.recordStopTime > 0) {
                DateUtils.getFormattedDate(model.playbackStopTime)
            } else null,

            voice3WayCallOrgNum = model.voice3WayCallOrgNum.takeIf { it.isNotEmpty() },
            signalStrength = model.signalStrength.takeIf { it.isNotEmpty() },
            polqaRefFile = model.polqaRefFile.takeIf { it.isNotEmpty() },
            polqaDegFile = model.polqaDegFile.takeIf { it.isNotEmpty() },
            recRefFile = model.recRefFile.takeIf { it.isNotEmpty() },
            recDegFile = model.recDegFile.takeIf { it.isNotEmpty() },
            error = model.error,
            null
        )

        //set network changes and NR band info
        model.networkChanges?.let {
            // Overwrites the voiceTechStart and voiceTechEnd given to the constructor whenever a
            // network change list exists. first and last need the list to be non-empty, and with
            // LTE, NR the call is reported as starting on LTE and ending on NR.
            voiceCallFields.voiceTechStart = it.first()
            voiceCallFields.voiceTechEnd = it.last()
            // TextUtils.join uses each entry's toString and puts a semicolon between entries, so
            // LTE, NR becomes LTE;NR.
            voiceCallFields.networkChanges = TextUtils.join(";", it)
        }
        model.networkChangesTimeOffset?.let {
            voiceCallFields.networkChangesTimeOffset = TextUtils.join(";", it)
        }
        // A prevailing network is copied only when it is non-null, so a null leaves the field as
        // constructed.
        model.networkPrevailing?.let {
            voiceCallFields.networkPrevailing = it
        }
        model.nrBandChanges?.let {
            voiceCallFields.nrBandChanges = TextUtils.join(";", it)
        }
        model.nrBandChangesTimeOffset?.let {
            voiceCallFields.nrBandChangesTimeOffset = TextUtils.join(";", it)
        }
        model.nrBandPrimary?.let {
            voiceCallFields.nrBandPrimary = it
        }

        // The state is passed as its name, or as null when the result has no state.
        return TSVoiceCallReportModel(
            voiceCallFields, model.state?.name
        )
    }

    override fun mapFrom(model: TSVoiceCallReportModel): CallResult {
        // Always throws IllegalStateException; this mapper only goes from CallResult to report.
        throw IllegalStateException("Not supported!")
    }

}
