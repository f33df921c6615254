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
        result.statistic = model.getStatistic()?.getOutput() ?: ""


        // This adds to the model's own list, so the caller's result also gains the default entry.
        if (model.getMessageTestResult().isEmpty()) {
            // report one R: line with default values when there are no results
            model.getMessageTestResult().add(MessageTestResult())
        }

        for (test in model.getMessageTestResult()) {

            // Mode values may be null; anything not SMS, including null, is looked up as MMS
            // codes.
            val p1Mode: Mode? = test.getFromType()
            val fromErrorStr: Int = test.getFromErrorCode()
            val fromPhoneErrorStr: Int = test.getFromRespErrorCode()
            val p2Mode: Mode? = test.getToType()
            val toErrorStr: Int = test.getToErrorCode()
            val toWebErrorStr: Int = test.getToDwnlErrorCode()
            Log.e(
                "=============",
                "Mode = " + test.getFromType()?.nameForUI + " + fromErrorCode= " + fromErrorStr
            )
            // message type for MsgError.getCode: 1 = SMS, 2 = MMS
            val fromErrorString: String =
                if (p1Mode === Mode.SMS) MsgError.getCode(1, fromErrorStr)
                else MsgError.getCode(2, fromErrorStr)

            // Response and download error codes are always looked up as MMS codes.
            val fromPhoneErrorString: String =
                MsgError.getCode(2, fromPhoneErrorStr)
            val toErrorString: String =
                if (p2Mode === Mode.SMS) MsgError.getCode(1, toErrorStr)
                else MsgError.getCode(2, toErrorStr)

            val toWebErrorString: String =
                MsgError.getCode(2, toWebErrorStr)

            // The format holds 23 placeholders matching the 23 arguments below, so adding a field
            // means changing both; Locale.US fixes number formatting.
            val s: String = String.format(
                Locale.US,
                "R:%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s",
                test.getUuid(),  // msg id
                MsgReport.getTypeStr(p1Mode?.modeId ?: 0),  // msg type
                fromErrorString,  // error code
                fromPhoneErrorString,  // error code in msg resp
                test.getFromFileSizeBytes(),  // msg size
                test.getFromTimestampMs(),  // msg timestamp
                test.getFromSentTimestampMs(),  // msg sent timestamp
                test.getFromCarrier(),  // msg's carrier name
                test.getFromAddress(),  // msg address
                test.getFromNetwork(),  // msg network
                test.getFromMmsc(),  // mmsc
                test.getFromPending(),  // pending
                MsgReport.getTypeStr(p2Mode?.modeId ?: 0),  // web msg type
                toErrorString,  // error code in web msg
                toWebErrorString,  // error code in download web msg
                test.getToFileSizeBytes(),  // web msg size
                test.getToTimestampMs(),  // web msg timestamp
                test.getToDwnlTimestampMs(),  // web msg download timestamp
                test.getToCarrier(),  // web msp carrier
                test.getToAddress(),  // web msg address
                test.getToNetwork(),  // web msg network
                test.getToPending(),  // web pending
                test.getContent() // message content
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
