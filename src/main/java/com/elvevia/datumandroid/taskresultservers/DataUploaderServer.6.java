package com.elvevia.datumandroid.taskresultservers;

import android.os.Bundle;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.tasks.tasklogic.EventTracker;
import com.elvevia.datumandroid.tasks.tasklogic.Task;

/**
 * Builds the comma-separated text rows for each task result type from the values in a task result
 * Bundle. Every row starts with the same generic bookkeeping prefix, and rows are joined with
 * "\n".
 */
public class DataUploaderServer {

    /**
     * Construct the BookKeeping and SummaryData part of a MobileToMobileMRABData result
     * @param taskResult the task result we want to process
     * @return the string form of the MobileToMobileMRABData result, ending with the "_END" line
     */
    private static String constructMobileToMobileMRABResults(Bundle taskResult){

        // This prefix is computed once and reused at the start of every row in the result, so all
        // rows of one task share identical leading columns.
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);

        // Bundle.getString returns null for a missing key, and string concatenation turns that
        // into the text "null". A missing element therefore still fills its column, so the column
        // count stays fixed.
        String bookKeepingStats = finishTaskResultMessage(taskResult,
                genericBookKeepingStats + "," + "TASK_RESULT" + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DialerType.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.LTEReselectionTime.name()));

        // Uses the shared MEDIA_SERVER row builder with the same bookkeeping prefix as the other
        // rows.
        String mediaServerStats = constructMediaServer(genericBookKeepingStats, taskResult);

        // Device role "0" puts the device number first, any other role puts the call number first.
        String isLeft;
        String isRight;
        // equalsIgnoreCase returns false for a null argument, so a missing DeviceRole takes the
        // else branch and the call number goes first.
        if ("0".equalsIgnoreCase(taskResult.getString(Task.SummaryDataElement.DeviceRole.name()))) {
            isLeft = Task.SummaryDataElement.DeviceNumber.name();
            isRight = Task.SummaryDataElement.CallNumber.name();
        } else {
            isLeft = Task.SummaryDataElement.CallNumber.name();
            isRight = Task.SummaryDataElement.DeviceNumber.name();
        }

        // Columns here are positional, so MeasuredCallDuration appears twice on purpose: once
        // after CallId and once between PreCallDuration and PostCallDuration. Removing either one
        // shifts every later column.
        String taskEndMessage = genericBookKeepingStats + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_END,"
                + taskResult.getString(isLeft) + ","
                + taskResult.getString(isRight) + ","
                + taskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DeviceRole.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.CallId.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.CallSetupTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DeviceCallStartTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DeviceCallEndTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.BearerChangeTimes.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.BearerTypes.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DataStartTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DataEndTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PreCallBearerTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PreCallBearer.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.InCallBearerTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.InCallBearer.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PostCallBearerTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PostCallBearer.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PreCallDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PostCallDuration.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.AfterDataMaxIdleTime.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PostIdleBearer.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.FirstBearerChangeAfterData.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.TimeToFirstBearerChangeAfterData.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.LastBearerChangeAfterData.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.TimeToLastBearerChangeAfterData.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PreCallBytesTransferred.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.InCallBytesTransferred.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.PostCallBytesTransferred.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.EndCellID.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.AverageRSSI.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DataMessage.name());

        // The three rows are always in the order TASK_RESULT, MEDIA_SERVER, then the _END row, and
        // each one ends with a newline.
        return bookKeepingStats + "\n" + mediaServerStats + "\n" + taskEndMessage + "\n";
    }

    /**
     * This should construct the BookKeeping and SummaryData part of a HttpDownloadData result
     *
     * @param taskResult the task result we want to process
     * @return the string form of the HttpDownloadData result
     */
    public static String constructHttpDownloadResults(Bundle taskResult) {

        // The prefix is computed once and reused as the first columns of every row below.
        String bookkeepingInformation = getGenericBookKeepingStats(taskResult);

        // The measured column of this TASK_RESULT row holds DownstreamMeanThroughput.
        String bookKeepingStats = finishTaskResultMessage(taskResult,
                bookkeepingInformation + "," + "TASK_RESULT" + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ","
                + "" + "," // empty column
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        String mediaServerStats = constructMediaServer(bookkeepingInformation, taskResult);

        // The SUMMARY row is named from the task Type, for example Type plus "_SUMMARY".
        String summaryStats = bookkeepingInformation + "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY" + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.ElapsedTime.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.DownstreamTransferredBytes.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.PortNumber.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.Protocol.name(), "");

        // This is a separate row holding only TimeToFirstByte, tagged with Type plus
        // "_TIME_TO_FIRST_BYTE".
        String timeToFBStats = bookkeepingInformation + "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_TIME_TO_FIRST_BYTE" + "," +
                taskResult.getString(Task.SummaryDataElement.TimeToFirstByte.name());

        // Rows are emitted in the order TASK_RESULT, MEDIA_SERVER, SUMMARY, then
        // TIME_TO_FIRST_BYTE, each ending with a newline.
        return bookKeepingStats + "\n" + mediaServerStats + "\n" + summaryStats + "\n" + timeToFBStats + "\n";
    }

    /**
     * This should construct the BookKeeping and SummaryData part of a HttpUploadData result
     *
     * @param taskResult the task result we want to process
     * @return the string form of the HttpUploadData result
     */
    public static String constructHttpUploadResults(Bundle taskResult) {

        String bookkeepingInformation = getGenericBookKeepingStats(taskResult);

        // The measured column of this TASK_RESULT row holds UpstreamMeanThroughput.
        String bookKeepingStats = finishTaskResultMessage(taskResult,
                bookkeepingInformation + "," + "TASK_RESULT" + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ","
                + "" + "," // empty column
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        String mediaServerStats = constructMediaServer(bookkeepingInformation, taskResult);

        // UseChunkedEncoding sits between the throughput and the port, so upload summaries have
        // one more column than download summaries.
        String summaryStats = bookkeepingInformation + "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY" + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.ElapsedTime.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UpstreamTransferredBytes.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UseChunkedEncoding.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.PortNumber.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.Protocol.name(), "");

        // This returns an empty string when the bundle has no coverage events.
        String coverageEvents = constructCoverageEvents(taskResult);

        // Coverage lines are appended after the summary with no separator added here, because each
        // event line already ends in a newline. If there are no events, the summary line is the
        // last text returned.
        return bookKeepingStats + "\n" + mediaServerStats + "\n" + summaryStats + "\n" + coverageEvents;
    }

    /**
     * Produces one line per non-null coverage event, using the task Type to format each event.
     */
    private static String constructCoverageEvents(Bundle taskResult){
        // The cast throws ClassCastException if "coverage_events" holds some other Serializable. A
        // missing key yields null and produces no lines.
        EventTracker.CoverageEvent[] coverageEvents = (EventTracker.CoverageEvent[]) taskResult.getSerializable("coverage_events");
        String result = "";
        if (coverageEvents != null) {
            // Type is read once, outside the loop, and passed to every event's toCsv call.
            String type = taskResult.getString(Task.BookKeepingDataElement.Type.name());
            for (int i = 0; i < coverageEvents.length; i++) {
                // Null slots in the array are skipped, so each line written corresponds to a real
                // event.
                if (coverageEvents[i] != null) {
                    // Each coverage line carries the event's own longitude and latitude, not the
                    // task's. This lets every row be placed where the event happened. Each line
                    // ends with its own newline.
                    result += getGenericBookKeepingStats(taskResult, coverageEvents[i].getLongitude(), coverageEvents[i].getLatitude())+ ","
                            + coverageEvents[i].toCsv(type) + "\n";
                }
            }
        }
        return result;
    }


    /**
     * This should construct the BookKeeping and SummaryData part of a FtpSimData result
     *
     * @param taskResult the task result we want to process
     * @return the string form of the FtpSimData result
     */
    public static String constructFtpSimResults(Bundle taskResult) {

        String bookKeepingStats = getGenericBookKeepingStats(taskResult);

        // The measured column here comes from the generic Measured element rather than a
        // throughput field.
        String taskResultValue = finishTaskResultMessage(taskResult,
                bookKeepingStats + "," + "TASK_RESULT" + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Measured.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ","
                + "" + "," // empty column
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        // FtpSim builds its MEDIA_SERVER row inline rather than with constructMediaServer. It
        // needs separate DNS and IP pairs for the upload side and the download side, in the order
        // UL then DL.
        String mediaServerStats = bookKeepingStats + ","
                + "MEDIA_SERVER" + ","
                + taskResult.getString(Task.SummaryDataElement.MediaServerDNSFtpSimUL.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MediaServerIPAddressFtpSimUL.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MediaServerDNSFtpSimDL.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.MediaServerIPAddressFtpSimDL.name());

        // The version column is added only when DataModel.isDMSVerSupportedByUds() is true. The
        // MEDIA_SERVER row therefore has four or five data columns depending on that flag, and
        // readers must not assume a fixed width.
        if (DataModel.isDMSVerSupportedByUds())
            mediaServerStats += "," + taskResult.getString(Task.SummaryDataElement.MediaServerVersion.name());


        // This SUMMARY row reports both the upstream and the downstream byte counts, target
        // throughput and mean throughput, in that order.
        String summaryStats = bookKeepingStats + "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY" + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.ElapsedTime.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UpstreamTransferredBytes.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UpstreamTargetThroughput.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.DownstreamTransferredBytes.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.DownstreamTargetThroughput.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name());

        // Rows are emitted in the order TASK_RESULT, MEDIA_SERVER, SUMMARY, each ending with a
        // newline.
        return taskResultValue + "\n" + mediaServerStats + "\n" + summaryStats + "\n";
    }

    /**
     * This should construct the BookKeeping and SummaryData part of a FtpDownloadData result
     *
     * @param taskResult the task result we want to process
     * @return the string form of the FtpDownloadData result
     */
    public static String constructFtpDownloadResults(Bundle taskResult) {

        String bookkeepingInformation = getGenericBookKeepingStats(taskResult);

        // The measured column of this row holds DownstreamMeanThroughput.
        String bookKeepingStats = finishTaskResultMessage(taskResult,
                bookkeepingInformation + "," + "TASK_RESULT" + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ","
                + "" + "," // empty column
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        String mediaServerStats = constructMediaServer(bookkeepingInformation, taskResult);

        String summaryStats = bookkeepingInformation + "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY" + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.ElapsedTime.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.DownstreamTransferredBytes.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name());

        // Rows are emitted in the order TASK_RESULT, MEDIA_SERVER, SUMMARY, each ending with a
        // newline.
        return bookKeepingStats + "\n" + mediaServerStats + "\n" + summaryStats + "\n";
    }

    /**
     * This should construct the BookKeeping and SummaryData part of a FtpUploadData result
     *
     * @param taskResult the task result we want to process
     * @return the string form of the FtpUploadData result
     */
    public static String constructFtpUploadResults(Bundle taskResult) {

        String bookkeepingInformation = getGenericBookKeepingStats(taskResult);

        // The measured column of this row holds UpstreamMeanThroughput.
        String bookKeepingStats = finishTaskResultMessage(taskResult,
                bookkeepingInformation + "," + "TASK_RESULT" + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ","
                + "" + "," // empty column
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        String mediaServerStats = constructMediaServer(bookkeepingInformation, taskResult);

        String summaryStats = bookkeepingInformation + "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY" + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.ElapsedTime.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UpstreamTransferredBytes.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name());

        // Rows are emitted in the order TASK_RESULT, MEDIA_SERVER, SUMMARY, each ending with a
        // newline.
        return bookKeepingStats + "\n" + mediaServerStats + "\n" + summaryStats + "\n";
    }

    /**
     * This should construct the BookKeeping and SummaryData part of a UdpSimData result
     *
     * @param taskResult the task result we want to process
     * @return the string form of the UdpSimData result
     */
    public static String constructUdpSimResults(Bundle taskResult) {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);

        // The measured column of this row comes from the generic Measured element.
        String bookKeepingStats = finishTaskResultMessage(taskResult,
                genericBookKeepingStats + "," + "TASK_RESULT" + ","
                + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Target.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Measured.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + ","
                + "" + "," // empty column
                + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + ","
                + taskResult.getString(Task.SummaryDataElement.StreamID.name()));

        // The UDP end and media server rows arrive already formatted in the bundle under these
        // literal keys. Only the bookkeeping prefix is added here, and a missing key produces the
        // text "null" after the comma.
        String udpEnd = genericBookKeepingStats + "," + taskResult.getString("UDP_SIM_TASK_END");
        String mediaServerStats = genericBookKeepingStats + "," + taskResult.getString("MEDIA_SERVER");

        // The media server row is emitted before the end row, even though it is built after it.
        return bookKeepingStats + "\n" + mediaServerStats + "\n" + udpEnd + "\n";
    }

}
