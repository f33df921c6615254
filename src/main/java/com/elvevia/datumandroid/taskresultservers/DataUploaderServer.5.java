package com.elvevia.datumandroid.taskresultservers;

import android.os.Bundle;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.jalririx.umx.stats.TaskStatistics;
import java.util.ArrayList;

public class DataUploaderServer {

    /**
     * Builds the three newline-terminated CSV lines for a dialer-originated call: the task result,
     * a media server marker and the call data line.
     */
    public static String constructDialerMobileCallResults(Bundle TaskResult) {
        //service_type,TASK_RESULT,task_type,resultCode,resultMessage,expected_duration,measured_duration,passFail,localIP,signalStrength,RAT,cellID,Auto,clientLocalIP, TaskID, StreamID

        final String generic_bookkeeping_stats = getGenericBookKeepingStats(TaskResult);

        // Fields are joined by position and never escaped. A key missing from the bundle makes
        // getString return null, and string concatenation writes it as the text "null". A value
        // containing a comma adds an extra column.
        String result = generic_bookkeeping_stats;
        result += "," + "TASK_RESULT";
        result += "," + TaskResult.getString("Reported_Task_Type");
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultCode.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultMessage.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.Pass.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.SignalStrength.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.RAT.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.CellId.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.DialerType.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.StreamID.name());
        // finishTaskResultMessage takes the assembled line and returns the completed one. Any
        // field that must precede its additions has to be appended before this call.
        result = finishTaskResultMessage(TaskResult, result);

        String dataResult = generic_bookkeeping_stats;
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.SummaryLabel.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.WorkOrderID.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.SessionID.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.BearerChangeTimes.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.BearerTypes.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DefaultDialer.name());
        // The setup time is passed through normalizeMoCallSetupTime together with DefaultDialer.
        // The raw CallSetupTime value is therefore not always what gets written.
        dataResult += "," + normalizeMoCallSetupTime(TaskResult.getString(Task.SummaryDataElement.CallSetupTime.name()), TaskResult.getString(Task.SummaryDataElement.DefaultDialer.name()));
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallStartTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallEndTime.name());

        // The MEDIA_SERVER line carries only the bookkeeping prefix and the label, with no
        // measurements.
        String mediaServerResult = generic_bookkeeping_stats + ",MEDIA_SERVER";

        // Lines are emitted in the order TASK_RESULT, MEDIA_SERVER, data, each ending with a
        // newline.
        return result + "\n" + mediaServerResult + "\n" + dataResult + "\n";
    }

    /**
     * Builds the result text for a mobile-terminated call. Its data block holds a MEDIA_SERVER
     * line followed by a "_NATIVE" line with the call numbers, durations, times and bearers.
     */
    public static String constructAndroidMobileTerminatedCallResults(Bundle TaskResult){
        final String generic_bookkeeping_stats = getGenericBookKeepingStats(TaskResult);

        String result = generic_bookkeeping_stats;
        result += "," + "TASK_RESULT";
        result += "," + TaskResult.getString("Reported_Task_Type");
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultCode.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultMessage.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.Pass.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.SignalStrength.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.RAT.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.CellId.name());
        // Mobile-terminated results always report the literal "native" in the dialer column, where
        // the dialer builders write DialerType.
        result += "," + "native";
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.StreamID.name());
        result = finishTaskResultMessage(TaskResult, result);

        // MEDIA_SERVER is written as the first line of the data block, ahead of the _NATIVE line.
        // This is unlike the dialer builder, which assembles those lines separately.
        String dataResult = generic_bookkeeping_stats + ",MEDIA_SERVER";
        dataResult += "\n" + generic_bookkeeping_stats + ",";
        dataResult += TaskResult.getString("Reported_Task_Type")+"_NATIVE";
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.CallNumber.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceNumber.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.WorkOrderID.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallStartTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallEndTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.BearerChangeTimes.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.BearerTypes.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallRingingTime.name());
        // The trailing newline is added here, so the return statement adds only the separator
        // between result and dataResult.
        dataResult += "\n";
        return result + "\n" + dataResult;
    }

    /**
     * Builds the result text for an MRAB dialer call. The data line combines call timing with
     * data-session, bearer-change, cell and RSSI fields.
     */
    public static String constructDialerMRABResults(Bundle TaskResult){
        final String genericBookKeepingStats = getGenericBookKeepingStats(TaskResult);
        String resultTaskResult = genericBookKeepingStats + ",TASK_RESULT";
        resultTaskResult += "," + TaskResult.getString("Reported_Task_Type");
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultCode.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultMessage.name());
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.Pass.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.SignalStrength.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.RAT.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.CellId.name());
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.DialerType.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name());
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.StreamID.name());
        TaskResult.getString(Task.SummaryDataElement.LTEReselectionTime.name());
        resultTaskResult= finishTaskResultMessage(TaskResult, resultTaskResult);

        // Unlike the plain dialer builder, the MEDIA_SERVER line here is built by
        // constructMediaServer from the task result instead of being a fixed label.
        String mediaServerLine = constructMediaServer(genericBookKeepingStats, TaskResult);

        String dataResult = genericBookKeepingStats;
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.SummaryLabel.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.WorkOrderID.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.SessionID.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DataStartTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DataEndTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.AfterDataMaxIdleTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.CSFBTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.PostIdleBearer.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.TimeToFirstBearerChangeAfterData.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.FirstBearerChangeAfterData.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.TimeToLastBearerChangeAfterData.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.LastBearerChangeAfterData.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.BearerChangeTimes.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.BearerTypes.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.EndCellID.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.AverageRSSI.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.LTEReselectionTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DefaultDialer.name());
        // The setup time is normalized with the same DefaultDialer value that is written in the
        // previous column.
        dataResult += "," + normalizeMoCallSetupTime(TaskResult.getString(Task.SummaryDataElement.CallSetupTime.name()), TaskResult.getString(Task.SummaryDataElement.DefaultDialer.name()));
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallStartTime.name());
        dataResult += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallEndTime.name());
        dataResult += "\n";
        return resultTaskResult + "\n" + mediaServerLine + "\n" + dataResult;
    }

    /**
     * Builds the result text for a mobile-terminated MRAB call. Its data line reports pre-call,
     * in-call and post-call bearer, duration and byte fields, followed by a second set of bearer
     * fields.
     */
    public static String constructAndroidMobileMTMRABResults(Bundle TaskResult){
        final String genericBookKeepingStats = getGenericBookKeepingStats(TaskResult);
        String resultTaskResult = genericBookKeepingStats + ",TASK_RESULT";
        resultTaskResult += "," + TaskResult.getString("Reported_Task_Type");
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultCode.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultMessage.name());
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.Pass.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.SignalStrength.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.RAT.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.CellId.name());
        resultTaskResult += "," + "native";
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name());
        resultTaskResult += "," + TaskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name());
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.StreamID.name());
        // In this builder LTEReselectionTime is appended before finishTaskResultMessage. This
        // makes the TASK_RESULT line one column longer than in the other call builders.
        resultTaskResult += "," + TaskResult.getString(Task.SummaryDataElement.LTEReselectionTime.name());
        resultTaskResult = finishTaskResultMessage(TaskResult, resultTaskResult);

        String mediaServerLine = constructMediaServer(genericBookKeepingStats, TaskResult);

        // The data line is positional, and unlike the TASK_RESULT line its fields are read through
        // getValue. Adding, removing or reordering a field shifts every later column for the
        // consumer.
        String dataResult = genericBookKeepingStats;
        // This line reads the task type from BookKeepingDataElement.Type, while the other builders
        // read "Reported_Task_Type". The "_NATIVE" suffix is appended to whatever value getValue
        // returns.
        dataResult += "," +  getValue(TaskResult, Task.BookKeepingDataElement.Type.name())+"_NATIVE";
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.CallNumber.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.DeviceNumber.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.ExpectedCallDuration.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.WorkOrderID.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.MeasuredCallDuration.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.DeviceCallStartTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.DeviceCallEndTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.BearerChangeTimes.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.BearerTypes.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.DataStartTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.DataEndTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.PreCallBearerTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.PreCallBearer.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.InCallBearerTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.InCallBearer.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.PostCallBearerTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.PostCallBearer.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.PreCallDuration.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.InCallDuration.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.PostCallDuration.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.AfterDataMaxIdleTime.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.PostIdleBearer.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.FirstBearerChangeAfterData.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.TimeToFirstBearerChangeAfterData.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.LastBearerChangeAfterData.name());
        dataResult += "," +  getValue(TaskResult, Task.SummaryDataElement.TimeToLastBearerChangeAfterData.name());
        dataResult += "," +  getValue(TaskResult,  Task.SummaryDataElement.PreCallBytesTransferred.name());
        dataResult += "," +  getValue(TaskResult,  Task.SummaryDataElement.InCallBytesTransferred.name());
        dataResult += "," +  getValue(TaskResult,  Task.SummaryDataElement.PostCallBytesTransferred.name());
        dataResult += "," +  getValue(TaskResult,  Task.SummaryDataElement.EndCellID.name());
        dataResult += "," +  getValue(TaskResult,  Task.SummaryDataElement.AverageRSSI.name());
        dataResult += "," +  getValue(TaskResult,  Task.SummaryDataElement.DataMessage.name());
        dataResult += "," +  getValue(TaskResult,  Task.SummaryDataElement.DeviceCallRingingTime.name());
        // The fields suffixed with 2 repeat the bearer and cell columns above as a second set.
        // They must stay after DeviceCallRingingTime and keep the same order among themselves.
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.BearerChangeTimes2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.BearerTypes2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.PreCallBearerTime2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.PreCallBearer2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.InCallBearerTime2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.InCallBearer2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.PostCallBearerTime2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.PostCallBearer2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.PostIdleBearer2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.TimeToFirstBearerChangeAfterData2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.FirstBearerChangeAfterData2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.TimeToLastBearerChangeAfterData2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.LastBearerChangeAfterData2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.EndCellID2.name());
        dataResult += "," + getValue(TaskResult,  Task.SummaryDataElement.AverageRSSI2.name());
        return resultTaskResult + "\n" + mediaServerLine + "\n" + dataResult + "\n";
    }

    /**
     * Builds the result text for a mobile-to-mobile call. The final "_END" line orders the two
     * numbers as dialer then receiver, whichever role this device played.
     */
    private static String constructMobileToMobileResults(Bundle TaskResult){
        //service_type,TASK_RESULT,task_type,resultCode,resultMessage,expected_duration,measured_duration,passFail,localIP,signalStrength,RAT,cellID,Auto,clientLocalIP, TaskID, StreamID
        //End line fields
        //service_type,task_type,Client_Dial_Number,Client_Receive_Number,Call Duration,call_type,Call_ID,Measured Call Duration [s],Call Setup Time [s],Call Start Time,Call End Time,Call Bearer Times,Call Bearers
        final String generic_bookkeeping_stats = getGenericBookKeepingStats(TaskResult);

        String result = generic_bookkeeping_stats;
        result += "," + "TASK_RESULT";
        result += "," + TaskResult.getString("Reported_Task_Type");
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultCode.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ResultMessage.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.Pass.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.SignalStrength.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.RAT.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.CellId.name());
        result += "," + "native";
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name());
        result += "," + TaskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name());
        result += "," + TaskResult.getString(Task.SummaryDataElement.StreamID.name());
        result = finishTaskResultMessage(TaskResult, result);

        String mediaServerLine = generic_bookkeeping_stats + ",MEDIA_SERVER";

        // The end line follows the field list in the comment at the top of this method. The
        // role-dependent number columns are the only values chosen at runtime.
        String endLine = generic_bookkeeping_stats;
        // DeviceRole "0" marks this device as the receiver, compared case-insensitively. A missing
        // role gives null, which never matches, so the device is treated as the caller.
        boolean is_receiver = "0".equalsIgnoreCase(TaskResult.getString(Task.SummaryDataElement.DeviceRole.name()));
        endLine += "," + TaskResult.getString("Reported_Task_Type")+"_END";
        // The dialing number always comes first and the receiving number second. The two lookups
        // swap according to role, so the column order stays the same for both sides of the call.
        endLine += "," + TaskResult.getString((is_receiver ? Task.SummaryDataElement.DeviceNumber.name() : Task.SummaryDataElement.CallNumber.name()));
        endLine += "," + TaskResult.getString((is_receiver ? Task.SummaryDataElement.CallNumber.name() : Task.SummaryDataElement.DeviceNumber.name()));
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.DeviceRole.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.CallId.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.CallSetupTime.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallStartTime.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.DeviceCallEndTime.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.BearerChangeTimes.name());
        endLine += "," + TaskResult.getString(Task.SummaryDataElement.BearerTypes.name());
        return result + "\n" + mediaServerLine + "\n" + endLine + "\n";
    }

    /**
     * Builds one CSV row per histogram bucket stored under histogram_stats_name. The row label
     * comes from the task type and the optional LoadType.
     */
    private static String constructLatencyHistogram(Bundle taskResult, String histogram_stats_name, String LoadType) {
        String parentTaskType = taskResult.getString(Task.BookKeepingDataElement.Type.name());
        // Worked example: Type "HTTP" with LoadType "dl" gives "HTTP_DL_LATENCY_HISTOGRAM_STATS".
        // With a null LoadType the result is "HTTP_LATENCY_HISTOGRAM_STATS". A null Type would
        // give the prefix "null".
        String stats_name = parentTaskType + ((LoadType == null) ? "" :"_" + LoadType.toUpperCase()) + "_LATENCY_HISTOGRAM_STATS";
        // Both MRAB SVD task types use one fixed stats name. For them the prefix built above and
        // any LoadType are ignored. The comparison ignores case.
        if ("MOBILE_ORIG_CALL_MRAB_SVD".equalsIgnoreCase(parentTaskType) || "MOBILE_TERM_CALL_MRAB_SVD".equalsIgnoreCase(parentTaskType)) {
            stats_name = "LATENCY_DL_HISTOGRAM_STATS";
        }

        String histogram = "";
        ArrayList<TaskStatistics.HistogramData> histArray = taskResult.getParcelableArrayList(histogram_stats_name);
        // When the bundle holds no list under the given key, no histogram rows are produced and
        // the result is an empty string rather than null.
        if(histArray == null){
            return "";
        }
        final String generic_bookkeeping_stats = getGenericBookKeepingStats(taskResult);
        for(int i=0; i < histArray.size(); i++){
            TaskStatistics.HistogramData hist = histArray.get(i);
            // Negative bucket values are written as 0, so the first latency column is never
            // negative. Worked example: fValue -2.0 is printed as "0.0", and 3.25 is printed as
            // "3.3" by the %.1f format below.
            float latency = hist.fValue < 0 ? 0 : hist.fValue;                 //set latency to zero for negative values
            // shifted latency, clamped at zero
            float adjusted_latency = 0 > hist.fValue + 0.5F - 0.001F ? 0 : hist.fValue + 0.5F - 0.001F;
            // Rows are separated by newlines, with none before the first row and none after the
            // last. An empty list therefore yields "". Callers that join this text with other
            // lines must add their own separator.
            if(i > 0)
                histogram += '\n';

            // Each row is the bookkeeping prefix, the stats name, the rounded latency, the bucket
            // count and the shifted latency, in that order.
            histogram += generic_bookkeeping_stats + "," +
                stats_name + "," +
                String.format("%.1f",latency) + "," +       // round to 1 digit precision for the latency
                hist.count + "," +
                String.format("%.3f", adjusted_latency);
        }
        // The result is either empty or rows without a trailing newline.
        return histogram;
    }
}
