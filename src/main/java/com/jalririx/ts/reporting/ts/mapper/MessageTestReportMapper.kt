package com.jalririx.ts.reporting.ts.mapper

import android.text.TextUtils
import com.jalririx.message_test.MessageTestResult
import com.jalririx.message_test.MessagingTestResult
import com.jalririx.message_test.MsgError
import com.jalririx.message_test.MsgReport
import com.jalririx.message_test.enums.Mode
import com.jalririx.ts.core.logging.Log
import com.jalririx.ts.reporting.BaseMapper
import com.jalririx.ts.reporting.ts.model.TSMessageReportModel
import java.util.Locale

class MessageTestReportMapper : BaseMapper<TSMessageReportModel, MessagingTestResult>() {
    override fun mapTo(model: MessagingTestResult): TSMessageReportModel {
        val result = TSMessageReportModel()

        // A missing statistic is reported as an empty string, never null.
        result.statistic = model.statistic?.output ?: ""


        // This adds to the model's own list, so the caller's result also gains the default entry.
        if (model.messageTestResult.isEmpty()) {
            // report one R: line with default values when there are no results
            model.messageTestResult.add(MessageTestResult())
        }

        for (test in model.messageTestResult) {

            // Mode values may be null; anything not SMS, including null, is looked up as MMS
            // codes.
            val fromMode: Mode? = test.fromType
            val fromErrorCode: Int = test.fromErrorCode
            val fromRespErrorCode: Int = test.fromRespErrorCode
            val toMode: Mode? = test.toType
            val toErrorCode: Int = test.toErrorCode
            val toDwnlErrorCode: Int = test.toDwnlErrorCode
            Log.e(
                "=============",
                "Mode = " + test.fromType?.nameForUI + " + fromErrorCode= " + fromErrorCode
            )
            // message type for MsgError.getCode: 1 = SMS, 2 = MMS
            val fromErrorString: String =
                if (fromMode === Mode.SMS) MsgError.getCode(1, fromErrorCode)
                else MsgError.getCode(2, fromErrorCode)

            // Response and download error codes are always looked up as MMS codes.
            val fromPhoneErrorString: String =
                MsgError.getCode(2, fromRespErrorCode)
            val toErrorString: String =
                if (toMode === Mode.SMS) MsgError.getCode(1, toErrorCode)
                else MsgError.getCode(2, toErrorCode)

            val toWebErrorString: String =
                MsgError.getCode(2, toDwnlErrorCode)

            // The format holds 23 placeholders matching the 23 arguments below, so adding a field
            // means changing both; Locale.US fixes number formatting.
            val s: String = String.format(
                Locale.US,
                "R:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
                test.uuid,  // msg id
                MsgReport.getTypeStr(fromMode?.modeId ?: 0),  // msg type
                fromErrorString,  // error code
                fromPhoneErrorString,  // error code in msg resp
                test.fromFileSizeBytes,  // msg size
                test.fromTimestampMs,  // msg timestamp
                test.fromSentTimestampMs,  // msg sent timestamp
                test.fromCarrier,  // msg's carrier name
                test.fromAddress,  // msg address
                test.fromNetwork,  // msg network
                test.fromMmsc,  // mmsc
                test.fromPending,  // pending
                MsgReport.getTypeStr(toMode?.modeId ?: 0),  // web msg type
                toErrorString,  // error code in web msg
                toWebErrorString,  // error code in download web msg
                test.toFileSizeBytes,  // web msg size
                test.toTimestampMs,  // web msg timestamp
                test.toDwnlTimestampMs,  // web msg download timestamp
                test.toCarrier,  // web msp carrier
                test.toAddress,  // web msg address
                test.toNetwork,  // web msg network
                test.toPending,  // web pending
                test.content // message content
            )
            result.results.add(s)
        }
        // networkChanges and networkChangesTimeOffset allow matching each change in time to its network
        model.networkChanges?.let {
            result.networkChanges = TextUtils.join(";", it)
        }
        model.networkChangesTimeOffset?.let {
            result.networkChangesTimeOffset = TextUtils.join(";", it)
        }
        model.networkPrevailing?.let {
            result.networkPrevailing = it
        }

        // NR band changes, offsets, and primary nrband
        model.nrBandChanges?.let {
            result.nrBandChanges = TextUtils.join(";", it)
        }
        model.nrBandChangesTimeOffset?.let {
            result.nrBandChangesTimeOffset = TextUtils.join(";", it)
        }
        model.nrBandPrimary?.let {
            result.nrBandPrimary = it
        }

        return result
    }

    override fun mapFrom(model: TSMessageReportModel): MessagingTestResult {
        throw IllegalStateException("Not supported!")
    }
}
