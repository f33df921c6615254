/*
 * Builds a TSVoiceMailCallReportModel from a VoiceMailResult, in one direction only. Phone numbers
 * and the nullable counters go into a fields object. The optional network and NR band lists are
 * then joined with semicolons onto that object. The object is wrapped together with the state's
 * name, or null when there is no state.
 */
package com.jalririx.ts.reporting.ts.mapper

import android.text.TextUtils
import com.jalririx.ts.reporting.BaseMapper
import com.jalririx.ts.reporting.ts.model.TSVoiceMailCallReportFields
import com.jalririx.ts.reporting.ts.model.TSVoiceMailCallReportModel
import com.jalririx.voice_mail_test.VoiceMailResult

class VoiceMailCallTestReportMapper : BaseMapper<TSVoiceMailCallReportModel, VoiceMailResult>() {

    override fun mapTo(model: VoiceMailResult): TSVoiceMailCallReportModel {
        // Nullable values are turned into text, with null written as an empty string: an
        // ntfyDuration of 12 gives "12", and a missing one gives "".
        val voiceMailReportFields = TSVoiceMailCallReportFields(
            localMdn = model.localMdn,
            remoteMdn = model.remoteMdn,
            ntfyDuration = model.ntfyDuration?.toString() ?: "",
            deleteAttempt = model.deleteAttempt?.toString() ?: "",
            deleteSuccess = model.deleteSuccess?.toString() ?: ""
        )
        //set network changes and NR band info
        model.networkChanges?.let {
            // first and last need a non-empty list; a single entry makes the start and end
            // technology the same.
            voiceMailReportFields.voiceTechStart = it.first()
            voiceMailReportFields.voiceTechEnd = it.last()
            voiceMailReportFields.networkChanges = TextUtils.join(";", it)
        }
        model.networkChangesTimeOffset?.let {
            voiceMailReportFields.networkChangesTimeOffset = TextUtils.join(";", it)
        }
        model.networkPrevailing?.let {
            voiceMailReportFields.networkPrevailing = it
        }
        model.nrBandChanges?.let {
            voiceMailReportFields.nrBandChanges = TextUtils.join(";", it)
        }
        model.nrBandChangesTimeOffset?.let {
            voiceMailReportFields.nrBandChangesTimeOffset = TextUtils.join(";", it)
        }
        model.nrBandPrimary?.let {
            voiceMailReportFields.nrBandPrimary = it
        }

        return TSVoiceMailCallReportModel(
            voiceMailReportFields,
            model.state?.name
        )
    }

    override fun mapFrom(model: TSVoiceMailCallReportModel): VoiceMailResult {
        // Always throws IllegalStateException; only the forward mapping is supported.
        throw IllegalStateException("Not supported!")
    }

}
