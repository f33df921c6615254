package com.elvevia.datumandroid.taskresultservers;

import android.os.Bundle;
import com.elvevia.datum.udp.model.data.TestResult;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.tasks.tasklogic.Task.BookKeepingDataElement;
import com.elvevia.datumandroid.tasks.tasklogic.Task.SummaryDataElement;
import com.elvevia.datumandroid.utils.StringUtils;

/**
 * Builds newline-separated CSV records for upload, one builder per task type. Column positions are
 * fixed, so adding or reordering fields shifts every column after them.
 */
public class DataUploaderServer {
    /**
     * Output order is task result, media server, summary, then one line per stream, with a newline
     * after each section.
     */
    public static String constructBandwidthUdpResults(Bundle taskResult) {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
        // The empty field between CellId and ClientLocalIPAddress holds a fixed column position.
        // Missing keys print as "null", not empty.
        String taskResultMsg   = genericBookKeepingStats + ",TASK_RESULT," + taskResult.getString(BookKeepingDataElement.Type.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.ResultCode.name()) + "," + taskResult.getString(BookKeepingDataElement.ResultMessage.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Target.name()) + "," + taskResult.getString(BookKeepingDataElement.Measured.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Pass.name()) + "," + taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()) + "," + taskResult.getString(BookKeepingDataElement.SignalStrength.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.RAT.name()) + "," + taskResult.getString(BookKeepingDataElement.CellId.name()) + "," + "" + "," + taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                                 + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + "," + taskResult.getString(Task.SummaryDataElement.StreamID.name());
        taskResultMsg          = finishTaskResultMessage(taskResult, taskResultMsg);
        String mediaServerMsg  = constructMediaServer(genericBookKeepingStats, taskResult);
        // Unlike the sim variants, the result code is written once here as the first summary
        // column, not per direction.
        String summaryMsg      = genericBookKeepingStats + "," + taskResult.getString(BookKeepingDataElement.Type.name()) + "_SUMMARY" + ","
                                 + taskResult.getString(BookKeepingDataElement.ResultCode.name());

        // Construct summary message
        String elapsedTime          = taskResult.getString(Task.SummaryDataElement.ElapsedTime.name());
        String numberOfPacketsSent  = taskResult.getString(Task.SummaryDataElement.PacketsExpected.name());
        String numberOfPacketsRecvd = taskResult.getString(Task.SummaryDataElement.PacketsReceived.name());
        String numberOfPacketsTO    = taskResult.getString(Task.SummaryDataElement.PacketsTimedOut.name());
        String numberOfPacketsLost  = taskResult.getString(Task.SummaryDataElement.PacketsLost.name());
        String numberOfPacketsOoO   = taskResult.getString(Task.SummaryDataElement.PacketsOutOfOrder.name());
        String totalByte            = taskResult.getString(Task.SummaryDataElement.TotalBytes.name());
        String measuredThroughput   = taskResult.getString(Task.SummaryDataElement.MeanThroughput.name());
        String idealThroughput      = taskResult.getString(Task.SummaryDataElement.IdealThroughput.name());
        String percentOfIdeal       = taskResult.getString(Task.SummaryDataElement.PercentIdealThroughput.name());
        String jitter               = taskResult.getString(Task.SummaryDataElement.Jitter.name());
        String bandwidthScore       = taskResult.getString(Task.SummaryDataElement.BandwidthScore.name());
        String minScore             = taskResult.getString(Task.SummaryDataElement.MinScore.name());
        String maxScore             = taskResult.getString(Task.SummaryDataElement.MaxScore.name());

        summaryMsg += "," + elapsedTime + "," + numberOfPacketsSent + "," + numberOfPacketsRecvd + "," + numberOfPacketsTO + "," + numberOfPacketsLost + "," +
                      numberOfPacketsOoO + "," + totalByte + "," + measuredThroughput + "," + idealThroughput + "," + percentOfIdeal + "," +
                      jitter + "," + bandwidthScore + "," + minScore + "," + maxScore;

        // Put together stream information
        String streamMsg = "";
        // Stream slots are probed under keys "Stream0" to "Stream31". Slots above 31 are never
        // read, and empty slots are skipped without leaving a blank line. Lines keep slot order.
        for (int i = 0; i < 32; i++) {
            TestResult streamParcel = taskResult.getParcelable("Stream" + i);
            if (streamParcel != null) {
                String singleStream =
                    genericBookKeepingStats + "," + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_STREAM_STATS," +
                    streamParcel.getStreamNumber() + "," + StringUtils.formatDouble(streamParcel.getElapsedTime()) + "," +
                    streamParcel.getNumberOfPackets() + "," + streamParcel.getPacketsReceived() + "," + streamParcel.getPacketsTimedOut() + "," +
                    streamParcel.getPacketsLost() + "," + streamParcel.getPacketsOutOfOrder() + "," + streamParcel.getTotalBytes() + "," +
                    StringUtils.formatDouble(streamParcel.getMeasuredThroughput()) + "," + StringUtils.formatDouble(streamParcel.getIdealThroughput()) + "," +
                    StringUtils.formatDouble(streamParcel.getPercentIdeal()) + "," + StringUtils.formatDouble(streamParcel.getJitter());

                // Append stream message
                if (streamMsg.isEmpty()) streamMsg = singleStream;
                else streamMsg += "\n" + singleStream;
            }
        }

        // If no stream was found, streamMsg is empty and the result ends with a blank line before
        // the final newline.
        return (taskResultMsg + "\n" + mediaServerMsg + "\n" + summaryMsg + "\n" + streamMsg + "\n");
    }

    /**
     * Simultaneous uplink/downlink UDP variant. Summary values alternate downlink/uplink, and
     * streams are listed per direction.
     */
    public static String constructBandwidthSimUdpResults(Bundle taskResult) {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
        String taskResultMsg   = genericBookKeepingStats + ",TASK_RESULT," + taskResult.getString(BookKeepingDataElement.Type.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.ResultCode.name()) + "," + taskResult.getString(BookKeepingDataElement.ResultMessage.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Target.name()) + "," + taskResult.getString(BookKeepingDataElement.Measured.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Pass.name()) + "," + taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()) + "," + taskResult.getString(BookKeepingDataElement.SignalStrength.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.RAT.name()) + "," + taskResult.getString(BookKeepingDataElement.CellId.name()) + "," + "" + "," + taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                                 + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + "," + taskResult.getString(Task.SummaryDataElement.StreamID.name());
        taskResultMsg          = finishTaskResultMessage(taskResult, taskResultMsg);
        String mediaServerMsg  = constructMediaServer(genericBookKeepingStats, taskResult);
        // No result code is added here; it arrives as the first downlink/uplink pair from
        // allFields.
        String summaryMsg      = genericBookKeepingStats + "," + taskResult.getString(BookKeepingDataElement.Type.name()) + "_SUMMARY";

        // Construct summary message
        String[] testDirection = new String[]{"downlink","uplink"};
        String[] allFields     = new String[] {
            BookKeepingDataElement.ResultCode.name(), Task.SummaryDataElement.ElapsedTime.name(), Task.SummaryDataElement.PacketsExpected.name(),
            Task.SummaryDataElement.PacketsReceived.name(), Task.SummaryDataElement.PacketsTimedOut.name(), Task.SummaryDataElement.PacketsLost.name(),
            Task.SummaryDataElement.PacketsOutOfOrder.name(), Task.SummaryDataElement.TotalBytes.name(), Task.SummaryDataElement.MeanThroughput.name(),
            Task.SummaryDataElement.IdealThroughput.name(), Task.SummaryDataElement.PercentIdealThroughput.name(), Task.SummaryDataElement.Jitter.name(),
            Task.SummaryDataElement.BandwidthScore.name(), Task.SummaryDataElement.MinScore.name(), Task.SummaryDataElement.MaxScore.name()
        };

        // Fields are the outer loop and directions the inner one. Each measure is therefore
        // emitted as a downlink/uplink pair, e.g. downlinkResultCode, uplinkResultCode,
        // downlinkElapsedTime, and so on. Swapping the loops changes the column order.
        for (int i = 0; i < allFields.length; i++) {
            String allFieldsName = allFields[i];
            for (int j = 0; j < testDirection.length; j++) {
                String direction = testDirection[j];

                // Keys are the direction prefix joined to the element name, e.g. "downlink" +
                // "Jitter" gives "downlinkJitter". A missing key prints as "null".
                String currentMeasure = taskResult.getString(direction + allFieldsName);
                summaryMsg += "," + currentMeasure;
            }
        }

        // Put together stream information
        String streamMsg[] = new String[]{"",""};
        for (int ii = 0; ii < testDirection.length; ii++) {
            String currentDirection = testDirection[ii];
            // Downlink streams are gathered into streamMsg[0] and uplink streams into
            // streamMsg[1]. Each uses keys such as "uplinkStream5", limited to slots 0 to 31.
            for (int i = 0; i < 32; i++) {
                TestResult streamParcel = taskResult.getParcelable(currentDirection + "Stream" + i);
                if (streamParcel != null) {
                    String singleStream =
                        genericBookKeepingStats + "," + taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_" + currentDirection.toUpperCase() + "_STREAM_STATS," +
                        streamParcel.getStreamNumber() + "," + StringUtils.formatDouble(streamParcel.getElapsedTime()) + "," +
                        streamParcel.getNumberOfPackets() + "," + streamParcel.getPacketsReceived() + "," + streamParcel.getPacketsTimedOut() + "," +
                        streamParcel.getPacketsLost() + "," + streamParcel.getPacketsOutOfOrder() + "," + streamParcel.getTotalBytes() + "," +
                        StringUtils.formatDouble(streamParcel.getMeasuredThroughput()) + "," + StringUtils.formatDouble(streamParcel.getIdealThroughput()) + "," +
                        StringUtils.formatDouble(streamParcel.getPercentIdeal()) + "," + StringUtils.formatDouble(streamParcel.getJitter());

                    // Append stream message
                    if (streamMsg[ii].isEmpty()) streamMsg[ii] = singleStream;
                    else streamMsg[ii] += "\n" + singleStream;
                }
            }
        }

        // Downlink streams always come before uplink streams. An empty direction still leaves its
        // blank line in the output.
        return (taskResultMsg + "\n" + mediaServerMsg + "\n" + summaryMsg + "\n" + streamMsg[0] + "\n" + streamMsg[1] + "\n");
    }

    /**
     * Simultaneous HTTP variant. It has no per-stream lines; coverage events are appended last,
     * with no trailing newline added here.
     */
    public static String constructBandwidthSimHttpResults(Bundle taskResult)
    {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
        String taskResultMsg   = genericBookKeepingStats + ",TASK_RESULT," + taskResult.getString(BookKeepingDataElement.Type.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.ResultCode.name()) + "," + taskResult.getString(BookKeepingDataElement.ResultMessage.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Target.name()) + "," + taskResult.getString(BookKeepingDataElement.Measured.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Pass.name()) + "," + taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()) + "," + taskResult.getString(BookKeepingDataElement.SignalStrength.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.RAT.name()) + "," + taskResult.getString(BookKeepingDataElement.CellId.name()) + "," + "" + "," + taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                                 + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + "," + taskResult.getString(Task.SummaryDataElement.StreamID.name());
        taskResultMsg          = finishTaskResultMessage(taskResult, taskResultMsg);
        String mediaServerMsg  = constructMediaServer(genericBookKeepingStats, taskResult);
        String summaryMsg      = genericBookKeepingStats + "," + taskResult.getString(BookKeepingDataElement.Type.name()) + "_SUMMARY";

        // Construct summary message
        String[] testDirection = new String[]{"downlink","uplink"};
        String[] allFields     = new String[] {
            BookKeepingDataElement.ResultCode.name(), Task.SummaryDataElement.ElapsedTime.name(),Task.SummaryDataElement.TotalBytes.name(),
            Task.SummaryDataElement.BandwidthScore.name(), Task.SummaryDataElement.MinScore.name(), Task.SummaryDataElement.MaxScore.name(),
            Task.SummaryDataElement.MeanThroughput.name(), Task.SummaryDataElement.NumberOfConnectionAttempts.name(), Task.SummaryDataElement.NumberOfConnectionSuccesses.name(),
            Task.SummaryDataElement.PortNumber.name()
        };

        // The same pairing applies here as in the UDP sim summary: each field gives a downlink
        // column then an uplink column, across 10 fields and 20 columns.
        for (int i = 0; i < allFields.length; i++) {
            String allFieldsName = allFields[i];
            for (int j = 0; j < testDirection.length; j++) {
                String direction = testDirection[j];

                String currentMeasure = taskResult.getString(direction + allFieldsName);
                summaryMsg += "," + currentMeasure;
            }
        }

        // Only uplink stream counts are read here; no downlink values are appended for these two
        // measures.
        String sumExtraMeasures = taskResult.getString("uplink" + Task.SummaryDataElement.EndStreamCount.name());
        summaryMsg += "," + sumExtraMeasures;
        sumExtraMeasures = taskResult.getString("uplink" + Task.SummaryDataElement.MaximumStreamCount.name());
        summaryMsg += "," + sumExtraMeasures;

        String coverageMsg = constructCoverageEvents(taskResult);

        return (taskResultMsg + "\n" + mediaServerMsg + "\n" + summaryMsg + "\n" + coverageMsg);
    }

    /**
     * Single-direction FTP variant. supportsStreamCounts decides whether the two stream-count
     * columns are present.
     */
    public static String constructBandwidthFtpResults(Bundle taskResult, boolean supportsStreamCounts)
    {
        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
        String taskResultMsg   = genericBookKeepingStats + ",TASK_RESULT," + taskResult.getString(BookKeepingDataElement.Type.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.ResultCode.name()) + "," + taskResult.getString(BookKeepingDataElement.ResultMessage.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Target.name()) + "," + taskResult.getString(BookKeepingDataElement.Measured.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.Pass.name()) + "," + taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()) + "," + taskResult.getString(BookKeepingDataElement.SignalStrength.name()) + ","
                                 + taskResult.getString(BookKeepingDataElement.RAT.name()) + "," + taskResult.getString(BookKeepingDataElement.CellId.name()) + "," + "" + "," + taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()) + ","
                                 + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + "," + taskResult.getString(Task.SummaryDataElement.StreamID.name());
        taskResultMsg          = finishTaskResultMessage(taskResult, taskResultMsg);
        String mediaServerMsg  = constructMediaServer(genericBookKeepingStats, taskResult);
        // The trailing comma is intentional: it separates the next appended value, whichever
        // branch supplies it.
        String summaryMsg      = genericBookKeepingStats + "," + taskResult.getString(BookKeepingDataElement.Type.name()) + "_SUMMARY" + ","
                                 + taskResult.getString(BookKeepingDataElement.ResultCode.name()) + "," + taskResult.getString(SummaryDataElement.ElapsedTime.name()) + ","
                                 + taskResult.getString(SummaryDataElement.TotalBytes.name()) + "," + taskResult.getString(SummaryDataElement.BandwidthScore.name()) + ","
                                 + taskResult.getString(SummaryDataElement.MinScore.name()) + "," + taskResult.getString(SummaryDataElement.MaxScore.name()) + ","
                                 + taskResult.getString(SummaryDataElement.MeanThroughput.name()) + ",";

        // Construct summary message
        if(supportsStreamCounts){
            summaryMsg = summaryMsg + taskResult.getString(SummaryDataElement.EndStreamCount.name()) + ","
                         + taskResult.getString(SummaryDataElement.MaximumStreamCount.name()) + ",";
            }

        summaryMsg = summaryMsg + taskResult.getString(SummaryDataElement.NumberOfConnectionAttempts.name()) + "," + taskResult.getString(SummaryDataElement.NumberOfConnectionSuccesses.name());
        return (taskResultMsg + "\n" + mediaServerMsg + "\n" + summaryMsg + "\n");
    }

    private static String constructMediaServer(String genericBmsgsBookkeeping, String mediaServerDns, String mediaServerIp) {
        String result = genericBmsgsBookkeeping + "," + "MEDIA_SERVER" + "," + mediaServerDns + "," + mediaServerIp;
        return result;
    }

    /**
     * Media server record; the DNS and IP values, and optionally the version and clock-changed
     * values, each appear twice.
     */
    private static String constructMediaServer(String genericBookkeepingStats, Bundle taskResult) {
        String allCommaSeperatedValue = genericBookkeepingStats + "," + "MEDIA_SERVER" + "," + taskResult.getString(SummaryDataElement.MediaServerDNS.name()) + "," + taskResult.getString(SummaryDataElement.MediaServerIPAddress.name());

        // DNS and IP are written a second time on purpose, so the record carries each value in two
        // columns. Removing the repeat shifts every later column.
        allCommaSeperatedValue += "," + taskResult.getString(SummaryDataElement.MediaServerDNS.name());
        allCommaSeperatedValue += "," + taskResult.getString(SummaryDataElement.MediaServerIPAddress.name());

        if (DataModel.isDMSVerSupportedByUds()) {
            // The version and clock-changed values are doubled in the same way as DNS and IP. They
            // are only written when DataModel.isDMSVerSupportedByUds() is true, so the record
            // length depends on that flag.
            allCommaSeperatedValue += "," + taskResult.getString(SummaryDataElement.MediaServerVersion.name());
            allCommaSeperatedValue += "," + taskResult.getString(SummaryDataElement.MediaServerVersion.name());

            String clockChangeValue = taskResult.getString(SummaryDataElement.MediaServerClockChanged.name());
            // Clock-changed is optional. When the key is absent both columns are left out
            // entirely, not written empty, so the record is shorter.
            if (clockChangeValue != null) {
                allCommaSeperatedValue += "," + clockChangeValue;
                allCommaSeperatedValue += "," + clockChangeValue;
            }
        }
        return allCommaSeperatedValue;
    }

    /**
     * Pads the task result record to a fixed width, then appends the dual-SIM columns and the
     * network slicing column.
     */
    private static String finishTaskResultMessage(Bundle taskResult, String message)
    {
        // split with limit -1 keeps trailing empty fields, so the count is the number of fields,
        // not commas. The loop pads until the message holds 21 fields; a message that already has
        // 21 or more gets no padding. This keeps the dual-SIM columns that follow at fixed
        // positions whatever the task type wrote first.
        int              commaCount  = message.split(",", -1).length;
        for (int i = commaCount; i < 21; i++) {
            message += ",";
        }

        // Every appended field goes through getValue, so a missing key gives an empty column
        // instead of the text "null". The fields above it use getString directly and print "null"
        // when a key is absent.
        message += "," + getValue(taskResult, BookKeepingDataElement.IMEI1.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.IMEI1Role.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.SignalStrength1.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.RAT1.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.IMEI2.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.IMEI2Role.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.SignalStrength2.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.RAT2.name());
        message += "," + getValue(taskResult, BookKeepingDataElement.CellId2.name());
        message += "," + getValue(taskResult, SummaryDataElement.networkSlicing.name());
        return message;
    }

    /**
     * Turns a missing key into an empty string so the column stays present and blank.
     */
    private static String getValue(Bundle bundle, String key)
    {
        String value = bundle.getString(key);
        return (value == null) ? "" : value;
    }

    public interface DataUploaderEventListener {

        /* Called when the user selects upload */
        void onUploadSelectedStart();

        /* Called when we are done uploading data */
        void onUploadSelectedComplete(int successfulUploads);

        /* Called when the user selects delete */
        void onDeleteSelectedStart();

        /* Called when we are done deleting tests */
        void onDeleteSelectedComplete();

        /* Called when the user selects email */
        void onEmailSelectedStart();

        /* Called when we are done emailing tests */
        void onEmailSelectedComplete();
    }
}
