package com.elvevia.datumandroid.taskresultservers;

import android.os.Bundle;
import com.elvevia.datumandroid.tasks.tasklogic.Task.BookKeepingDataElement;
import com.elvevia.datumandroid.tasks.tasklogic.Task.SummaryDataElement;

// This file is an excerpt of a larger class. This part builds the result text
// for each kind of task (UDP download and upload, wait, logging, web browser,
// and Android mobile-originated call) from a task result bundle.
// Members used here and declared elsewhere in the class:
//   private static String getGenericBookKeepingStats(Bundle taskResult)
//   private static String getGenericBookKeepingStats(Bundle taskResult, double lon, double lat)
//   private static String normalizeMoCallSetupTime(String value, String defaultDialer)
//   private static String constructMediaServer(String genericBookKeepingStats, Bundle taskResult)
//   private static String constructMediaServer(String genericBookKeepingStats, String dns, String ip)
//   private static String finishTaskResultMessage(Bundle taskResult, String msg)
public class DataUploaderServer {

	/**
	 * Builds the three-line UDP download record. Every line begins with the same bookkeeping
	 * prefix, so rows for one task can be matched by that prefix. Columns are positional, so
	 * adding, removing or reordering an append shifts every later field for whoever parses the
	 * line.
	 */
	public static String constructUdpDownloadResults(Bundle taskResult, int ver) {
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
		
		StringBuilder taskResultMessage = new StringBuilder();
		taskResultMessage.append(genericBookKeepingStats);
		taskResultMessage.append(",TASK_RESULT,");
		// A missing key gives null from Bundle.getString, and StringBuilder.append(String) writes
		// null as the four characters "null", so an absent value still fills its column.
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultCode.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultMessage.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Target.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.DownstreamMeanThroughput.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Pass.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.SignalStrength.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.RAT.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.CellId.name()));
		taskResultMessage.append(",");
		// The doubled comma leaves one blank column so that every later field stays at the same
		// position as in the other task types. In the mobile-originated call record, DialerType
		// fills this same slot.
		taskResultMessage.append(","); // empty field
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.TaskInitiated.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.StreamID.name()));

        // The result line is passed through finishTaskResultMessage before the other two lines are
        // built. Any text that method adds belongs to the task result line only.
        String taskResultMessageStr = finishTaskResultMessage(taskResult, taskResultMessage.toString());

		// The media server line is built from the same prefix string as the other lines, so all
		// three share identical leading columns.
		String mediaServerMessage = constructMediaServer(genericBookKeepingStats, taskResult);
		
		StringBuilder taskEndMessage = new StringBuilder();
		taskEndMessage.append(genericBookKeepingStats);
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		// The type value is joined to the suffix with no comma, so type X produces the single
		// token "X_TASK_END".
		taskEndMessage.append("_TASK_END,");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.ElapsedTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsExpected.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsReceived.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsTimedOut.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsLost.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsOutOfOrder.name()));
		taskEndMessage.append(",");
		// The download variant reports downstream byte and throughput values here. The upload
		// variant puts the upstream pair in these same two columns.
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DownstreamTransferredBytes.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DownstreamMeanThroughput.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.IdealThroughput.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PercentIdealThroughput.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.Jitter.name()));
		taskEndMessage.append(",");
		// Bundle.getString with a default returns "" when the key is absent or maps to null, so
		// this column is blank rather than the text "null".
		taskEndMessage.append(taskResult.getString(SummaryDataElement.Latency.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MinLatency.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MaxLatency.name(), ""));
		taskEndMessage.append(",");
		// MinJitter and MaxJitter have no default here, so a missing value appears as "null". In
		// the upload variant these columns default to "".
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MinJitter.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MaxJitter.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.LatencyStdDev.name(), ""));
        String taskEndMessageStr = taskEndMessage.toString();

		// The result is always three newline-terminated lines in a fixed order: the task result
		// line, the media server line, then the task end line. For example
		// "G,TASK_RESULT,...\nG,MEDIA_SERVER,...\nG,UDP_TASK_END,...\n", where G is the shared
		// bookkeeping prefix.
		return taskResultMessageStr + "\n" + mediaServerMessage + "\n" + taskEndMessageStr + "\n";
	}
	
	/**
	 * Same layout as the download record, except that the throughput and byte columns hold
	 * upstream values. All jitter and latency columns default to "" when absent.
	 */
	public static String constructUdpUploadResults(Bundle taskResult, int ver) {
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
		
		StringBuilder taskResultMessage = new StringBuilder();
		taskResultMessage.append(genericBookKeepingStats);
		taskResultMessage.append(",TASK_RESULT,");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultCode.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultMessage.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Target.name()));
		taskResultMessage.append(",");
		// Column five of the result line holds the task's main measured value: throughput for UDP,
		// elapsed milliseconds for wait and logging, elapsed time for web browsing.
		taskResultMessage.append(taskResult.getString(SummaryDataElement.UpstreamMeanThroughput.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Pass.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.SignalStrength.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.RAT.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.CellId.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(","); // empty field
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.TaskInitiated.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.StreamID.name()));

        String taskResultMessageStr = finishTaskResultMessage(taskResult, taskResultMessage.toString());

		String mediaServerMessage = constructMediaServer(genericBookKeepingStats, taskResult);
		
		StringBuilder taskEndMessage = new StringBuilder();
		taskEndMessage.append(genericBookKeepingStats);
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskEndMessage.append("_TASK_END,");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.ElapsedTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsExpected.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsReceived.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsTimedOut.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsLost.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PacketsOutOfOrder.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.UpstreamTransferredBytes.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.UpstreamMeanThroughput.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.IdealThroughput.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PercentIdealThroughput.name()));
		taskEndMessage.append(",");
		// Unlike the download variant, Jitter here falls back to "" when missing.
		taskEndMessage.append(taskResult.getString(SummaryDataElement.Jitter.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.Latency.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MinLatency.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MaxLatency.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MinJitter.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.MaxJitter.name(), ""));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.LatencyStdDev.name(), ""));
        String taskEndMessageStr = taskEndMessage.toString();

		return taskResultMessageStr + "\n" + mediaServerMessage + "\n" + taskEndMessageStr + "\n";
	}

	/**
	 * Wait tasks have no media server or measurement data, so the second line is a fixed
	 * placeholder. The end line carries only the prefix and the type.
	 */
	public static String constructWaitResults(Bundle taskResult) {
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
		
		StringBuilder taskResultMessage = new StringBuilder();
		taskResultMessage.append(genericBookKeepingStats);
		taskResultMessage.append(",TASK_RESULT,");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultCode.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultMessage.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Target.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.ElapsedTimeMillis.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Pass.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.SignalStrength.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.RAT.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.CellId.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(","); // empty field
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.TaskInitiated.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.StreamID.name()));

        String taskResultMessageStr = finishTaskResultMessage(taskResult, taskResultMessage.toString());
		
		// A fixed ",MEDIA_SERVER,0,0" keeps the second line present with two zero columns, so a
		// reader that expects three lines per task still finds one here.
		String mediaServerMessage = genericBookKeepingStats + ",MEDIA_SERVER,0,0";

		StringBuilder taskEndMessage = new StringBuilder();
		taskEndMessage.append(genericBookKeepingStats);
		taskEndMessage.append(",");
		// The type is appended with no suffix, so this end line is just the prefix followed by the
		// type.
		taskEndMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
        String taskEndMessageStr = taskEndMessage.toString();

		return taskResultMessageStr + "\n" + mediaServerMessage + "\n" + taskEndMessageStr + "\n";
	}
	
	/**
	 * Logging records reuse the wait layout for the first two lines. The end line adds DateTime
	 * and TaskEndTime after the type.
	 */
	public static String constructLoggingResults(Bundle taskResult) {
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);

		StringBuilder taskResultMessage = new StringBuilder();
		taskResultMessage.append(genericBookKeepingStats);
		taskResultMessage.append(",TASK_RESULT,");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultCode.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultMessage.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Target.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.ElapsedTimeMillis.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Pass.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.SignalStrength.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.RAT.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.CellId.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(","); // empty field
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.TaskInitiated.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.StreamID.name()));

        String taskResultMessageStr = finishTaskResultMessage(taskResult, taskResultMessage.toString());

		String mediaServerMessage = genericBookKeepingStats + ",MEDIA_SERVER,0,0";

		StringBuilder taskEndMessage = new StringBuilder();
		taskEndMessage.append(genericBookKeepingStats);
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		// Here the type is followed by a comma, not joined to a suffix, so the type stays its own
		// column.
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(BookKeepingDataElement.DateTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.TaskEndTime.name()));
		String taskEndMessageStr = taskEndMessage.toString();

		return taskResultMessageStr + "\n" + mediaServerMessage + "\n" + taskEndMessageStr + "\n";
	}

	/**
	 * The browser end line begins with the token type + "_END" followed by about thirty positional
	 * page-load and HTTP timing columns. None of them has a default, so any missing key appears as
	 * "null".
	 */
	public static String constructWebBrowserResults(Bundle taskResult) {
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
		
		StringBuilder taskResultMessage = new StringBuilder();
		taskResultMessage.append(genericBookKeepingStats);
		taskResultMessage.append(",TASK_RESULT,");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultCode.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultMessage.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Target.name()));
		taskResultMessage.append(",");
		// ElapsedTime appears both here and near the end of the end line, so both positions read
		// the same bundle value.
		taskResultMessage.append(taskResult.getString(SummaryDataElement.ElapsedTime.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Pass.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.SignalStrength.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.RAT.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.CellId.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(","); // empty field
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.TaskInitiated.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.StreamID.name()));

        String taskResultMessageStr = finishTaskResultMessage(taskResult, taskResultMessage.toString());

		String mediaServerMessage = constructMediaServer(genericBookKeepingStats, taskResult);

		StringBuilder taskEndMessage = new StringBuilder();
		taskEndMessage.append(genericBookKeepingStats);
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		// The suffix here is "_END", shorter than the "_TASK_END" used by the UDP records.
		taskEndMessage.append("_END,");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.TotalTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.TimeToNavigating.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.TimeToNavigated.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.TimeToDocumentComplete.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.URL.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.SoundObjects.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.ImageObjects.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.StyleObjects.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.XMLObjects.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DownstreamTransferredBytes.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PreflightResponseCode.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.BrowserVersion.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.PageLoadTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpDnsServer.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpDnsAnswer.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpDnsRespTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpQueries.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpCurlStatus.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpErrorCode.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpResourcesDwnl.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpReqs.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpResourcesDwnlCount.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpDetectedVersion.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpTtfb.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpTcpTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.ElapsedTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpTotalRespTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.HttpRespTime.name()));
        String taskEndMessageStr = taskEndMessage.toString();

		return taskResultMessageStr + "\n" + mediaServerMessage + "\n" + taskEndMessageStr + "\n";
	}
	
	/**
	 * The call record has its own result-line layout. Columns four and five hold the expected and
	 * measured call durations instead of the target and throughput, and no StreamID column is
	 * appended.
	 */
	public static String constructAndroidMobileOriginatedCallResults(Bundle taskResult) {
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
		
		StringBuilder taskResultMessage = new StringBuilder();
		taskResultMessage.append(genericBookKeepingStats);
		taskResultMessage.append(",TASK_RESULT,");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultCode.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ResultMessage.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.ExpectedCallDuration.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(SummaryDataElement.MeasuredCallDuration.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.Pass.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.SignalStrength.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.RAT.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.CellId.name()));
		taskResultMessage.append(",");
		// DialerType sits where other task types leave a blank column, keeping
		// ClientLocalIPAddress and TaskInitiated at the same positions.
		taskResultMessage.append(taskResult.getString(SummaryDataElement.DialerType.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.ClientLocalIPAddress.name()));
		taskResultMessage.append(",");
		taskResultMessage.append(taskResult.getString(BookKeepingDataElement.TaskInitiated.name()));

        String taskResultMessageStr = finishTaskResultMessage(taskResult, taskResultMessage.toString());

		// There is no address or count data for a call, and no trailing ",0,0" columns, so this
		// line is only the prefix and the tag.
		String mediaServerMessage = genericBookKeepingStats + ",MEDIA_SERVER";

		StringBuilder taskEndMessage = new StringBuilder();
		taskEndMessage.append(genericBookKeepingStats);
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(BookKeepingDataElement.Type.name()));
		// The type is joined with "_ANDROID", so the end line begins with a token such as
		// "X_ANDROID".
		taskEndMessage.append("_ANDROID,");	
		taskEndMessage.append(taskResult.getString(SummaryDataElement.CallNumber.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DeviceNumber.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.ExpectedCallDuration.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DeviceCallStartTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DeviceCallEndTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.BearerChangeTimes.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.BearerTypes.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DefaultDialer.name()));
		taskEndMessage.append(",");
		// The setup time is passed through normalizeMoCallSetupTime together with the
		// DefaultDialer value, so the written column can differ from the raw bundle value
		// depending on the dialer. DefaultDialer is read a second time here rather than reused
		// from the previous append.
		taskEndMessage.append(normalizeMoCallSetupTime(taskResult.getString(SummaryDataElement.CallSetupTime.name()),
                                                       taskResult.getString(SummaryDataElement.DefaultDialer.name())));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DeviceCallDialingTime.name()));
		taskEndMessage.append(",");
		taskEndMessage.append(taskResult.getString(SummaryDataElement.DeviceCallActiveTime.name()));
        String taskEndMessageStr = taskEndMessage.toString();

		return taskResultMessageStr + "\n" + mediaServerMessage + "\n" + taskEndMessageStr + "\n";
	}
}
