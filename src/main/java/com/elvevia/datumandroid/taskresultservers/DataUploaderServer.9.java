package com.elvevia.datumandroid.taskresultservers;

import android.os.Bundle;
import com.elvevia.datumandroid.tasks.tasklogic.Task;

public class DataUploaderServer {

    /**
     * Builds the upload text for a mobile-terminated SVD task as newline-separated, comma-joined
     * records: the task result line, the media server line, the MOBILE_CALL_MRAB_SVD line and an
     * optional UDP download line. Every record starts with the same bookkeeping prefix so the
     * lines of one task can be matched. Columns are identified only by position, so fields must
     * not be reordered, inserted or dropped without the reader changing too.
     */
    private static String constructMTSVDResults(Bundle taskResult) {
        // Computed once and reused so every record of this task carries an identical prefix.
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);

        // This task result uses FullTaskType where the other builders use Type. getString returns
        // null for a missing key, and concatenation then writes the text "null" into that column.
        // The doubled comma after CellId keeps one empty column in place.
        String msg = finishTaskResultMessage(taskResult, genericBookKeepingStats + ",TASK_RESULT,"
                + taskResult.getString(Task.BookKeepingDataElement.FullTaskType.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ",,"
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.LTEReselectionTime.name()));

        // Shares the media server record format with the bandwidth builders.
        String msg2 = constructMediaServer(genericBookKeepingStats, taskResult);

        // The call direction is fixed to MT in the third column. getValue is used here instead of
        // getString, so missing keys are handled by that helper rather than becoming "null"
        // through plain concatenation.
        String msg3 = genericBookKeepingStats + ",MOBILE_CALL_MRAB_SVD,MT,"
                + getValue(taskResult, Task.SummaryDataElement.CallNumber.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DeviceNumber.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.ExpectedCallDuration.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.AccessTimeout.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DeviceCallStartTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DeviceCallActiveTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DeviceCallEndTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DataStartTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DataEndTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.BearerChangeTimes.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.BearerTypes.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PreCallBearerTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PreCallBearer.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.InCallBearerTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.InCallBearer.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostCallBearerTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostCallBearer.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.AfterDataMaxIdleTime.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostIdleBearer.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PreCallBytesTransferred.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.InCallBytesTransferred.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostCallBytesTransferred.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.TimeToFirstBearerChangeAfterData.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.FirstBearerChangeAfterData.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.TimeToLastBearerChangeAfterData.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.LastBearerChangeAfterData.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.EndCellID.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.AverageRSSI.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DataMessage.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DefaultDialer.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.MeasuredCallDuration.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PreCallDataDuration.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.InCallDataDuration.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostCallDataDuration.name()) + 
                  ",0,,"
                + getValue(taskResult, Task.SummaryDataElement.WorkOrderID.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.DeviceCallRingingTime.name()) + ","

                + getValue(taskResult, Task.SummaryDataElement.PreCallBearerTime2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PreCallBearer2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.InCallBearerTime2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.InCallBearer2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostCallBearerTime2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostCallBearer2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.PostIdleBearer2.name()) + ","

                + getValue(taskResult, Task.SummaryDataElement.TimeToFirstBearerChangeAfterData2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.FirstBearerChangeAfterData2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.TimeToLastBearerChangeAfterData2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.LastBearerChangeAfterData2.name()) + ","

                + getValue(taskResult, Task.SummaryDataElement.BearerChangeTimes2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.BearerTypes2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.EndCellID2.name()) + ","
                + getValue(taskResult, Task.SummaryDataElement.AverageRSSI2.name());


        // Stays empty unless the SVD type is UDP download. The returned text then still holds an
        // empty fourth line, so the output always has four line breaks.
        String msgS = "";
        // Check svd type
        String svdType = taskResult.getString(Task.SummaryDataElement.svdType.name());
        // equalsIgnoreCase on the literal is false for a null svdType, so a missing type skips the
        // UDP block without throwing.
        if ( "UDP_DOWNLOAD".equalsIgnoreCase(svdType)) {
            // The download statistics come from a nested Bundle stored under KEY_SVD_RESULT_0, not
            // from the top-level result, so all of these columns are read from it.
            Bundle svdDownloadTaskResult =(Bundle) taskResult.getParcelable(com.jalririx.umx.models.Constants.KEY_SVD_RESULT_0);
            msgS = genericBookKeepingStats + ",MRAB_SVD_UDP_DOWN,"
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PacketsExpected.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PacketsReceived.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PacketsTimedOut.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PacketsLost.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PreCallPacketsLost.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.InCallPacketsLost.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PostCallPacketsLost.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PacketsOutOfOrder.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.DownstreamTransferredBytes.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.DownstreamMeanThroughput.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.IdealThroughput.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PercentIdealThroughput.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.Jitter.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PreCallJitter.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.InCallJitter.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.PostCallJitter.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.MinJitter.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.MaxJitter.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.Latency.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.MinLatency.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.MaxLatency.name()) + ","
                    + getValue(svdDownloadTaskResult, Task.SummaryDataElement.LatencyStdDev.name());
        }

        // Every record, including the last, ends with a newline. Each record can therefore be
        // appended to a stream as-is.
        return msg + "\n" + msg2 + "\n" + msg3 + "\n" + msgS + "\n";
    }

    /**
     * Returns the setup time only when defaultDialer is exactly "1", turning a null value into an
     * empty column. Any other dialer value, including null, gives "0".
     */
    private static String normalizeMoCallSetupTime(String value, String defaultDialer) {
        if ("1".equals(defaultDialer)) {
            return value == null ? "" : value;
        } else {
            return "0";
        }
    }

    /**
     * Builds the speed test upload as two newline-terminated records: the task result line and the
     * "<Type>_SUMMARY" line. Both share the same bookkeeping prefix.
     */
    public static String constructSpeedTestResults(Bundle taskResult) {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);

        // Target and Measured use the default-value overload, so a missing or null entry becomes
        // an empty column. The other fields still print "null" when absent, and the doubled comma
        // after CellId reserves one empty column.
        String msg = finishTaskResultMessage(taskResult, genericBookKeepingStats + ",TASK_RESULT,"
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name(), "") + ","
                + taskResult.getString(Task.BookKeepingDataElement.Measured.name(), "") + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ",,"
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        // The record name comes from the task Type with "_SUMMARY" appended. For example, a Type
        // of SPEED_TEST gives SPEED_TEST_SUMMARY. The column order after it is fixed by position.
        String msg2 = genericBookKeepingStats + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY,"
                + taskResult.getString(Task.SummaryDataElement.stDranenorVersion.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stServer.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stJitter.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stLatency.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.dwnlStartTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.dwnlAppLvlBytes.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.dranenorDwnlAppLvlThroughput.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.dwnlDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.dwnlAppLvlThroughput.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stDwnlStatus.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.upldStartTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.upldAppLvlBytes.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.dranenorUpldAppLvlThroughput.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.upldDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.upldAppLvlThroughput.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stUpldStatus.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stPacketsSent.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stPacketsRecv.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stPacketLoss.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.stSponsor.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.serverIp.name());

        // Turns absent summary fields, which concatenation wrote as "null", into empty columns.
        // The replacement applies to the whole line, so any "null" text inside a value or in the
        // prefix is removed as well. The task result line above is not affected.
        msg2 = msg2.replace("null", "");

        return msg + "\n" + msg2 + "\n";
    }

    /**
     * Builds the HTTP downlink bandwidth upload as three newline-terminated records: the task
     * result, the media server, and the "<Type>_SUMMARY" line.
     */
    public static String constructBandwidthDownlinkHttpResults(Bundle taskResult) {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);

        // Unlike the speed test, Target and Measured have no default here, so missing entries
        // print as "null".
        String msg = finishTaskResultMessage(taskResult, genericBookKeepingStats + ",TASK_RESULT,"
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Measured.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ",,"
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        // Shares the media server record format with the SVD and uplink builders.
        String msg2 = constructMediaServer(genericBookKeepingStats, taskResult);

        // Only Protocol falls back to an empty string. Any other missing field appears as "null".
        // The column layout matches the uplink summary except for the two stream-count columns
        // that the uplink adds.
        String msg3 = genericBookKeepingStats + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY,"
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.ElapsedTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.TotalBytes.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.BandwidthScore.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MinScore.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MaxScore.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MeanThroughput.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.NumberOfConnectionAttempts.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.NumberOfConnectionSuccesses.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PortNumber.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.Protocol.name(), "");

        return msg + "\n" + msg2 + "\n" + msg3 + "\n";
    }

    /**
     * Builds the HTTP uplink bandwidth upload with the same three-record shape as the downlink
     * builder.
     */
    public static String constructBandwidthUplinkHttpResults(Bundle taskResult) {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);

        String msg = finishTaskResultMessage(taskResult, genericBookKeepingStats + ",TASK_RESULT,"
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Measured.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ",,"
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        String msg2 = constructMediaServer(genericBookKeepingStats, taskResult);

        // Compared with the downlink summary, this adds EndStreamCount and MaximumStreamCount
        // after MeanThroughput, which shifts every later column by two positions.
        String msg3 = genericBookKeepingStats + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY,"
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.ElapsedTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.TotalBytes.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.BandwidthScore.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MinScore.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MaxScore.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MeanThroughput.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.EndStreamCount.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MaximumStreamCount.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.NumberOfConnectionAttempts.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.NumberOfConnectionSuccesses.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PortNumber.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.Protocol.name(), "");

        return msg + "\n" + msg2 + "\n" + msg3 + "\n";
    }

}
