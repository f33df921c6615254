package com.elvevia.datumandroid.taskresultservers;
import android.os.Bundle;
import com.elvevia.datumandroid.tasks.tasklogic.Task;

// Builds the comma-separated result lines for mobile-originated call and MO SVD uploads
// from a task result bundle.
public class DataUploaderServer
{
	/**
	 * Builds the upload text for a mobile-originated multi-RAB call. Every line starts with the
	 * same bookkeeping prefix. Columns are positional, so inserting, removing or reordering an
	 * append shifts every later column in that line.
	 */
	public static String constructAndroidMobileOriginatedCallMultiRabResults(Bundle taskResult)
	{
		// Computed once and reused as the prefix of every line, so all lines of one upload share
		// identical bookkeeping columns.
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);		

		String msg = genericBookKeepingStats;
		msg += ",TASK_RESULT";
		// Bundle.getString returns null for a missing key, and string concatenation then writes
		// the text "null" into that column. This line reads the bundle directly rather than
		// through getValue, unlike the SVD builder.
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.Type.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.ResultCode.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name());
		msg += "," + taskResult.getString(Task.SummaryDataElement.ExpectedCallDuration.name());
		msg += "," + taskResult.getString(Task.SummaryDataElement.MeasuredCallDuration.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.Pass.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.RAT.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.CellId.name());
		msg += "," + taskResult.getString(Task.SummaryDataElement.DialerType.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name());
		msg += "," + taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name());
		msg += "," + taskResult.getString(Task.SummaryDataElement.StreamID.name());
		msg += "," + taskResult.getString(Task.SummaryDataElement.LTEReselectionTime.name());
		// The returned string replaces msg. Any column that must come before the tail added by
		// finishTaskResultMessage has to be appended above this call.
		msg = finishTaskResultMessage(taskResult, msg);
		
		String msg1 = constructMediaServer(genericBookKeepingStats, taskResult);
		
		String msg2 = genericBookKeepingStats;
		// The type column is suffixed with "_ANDROID", so it never equals the raw Type value used
		// in the task result line.
		msg2 += "," + getValue(taskResult, Task.BookKeepingDataElement.Type.name()) + "_ANDROID";
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.CallNumber.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceNumber.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.ExpectedCallDuration.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallStartTime.name());			
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallEndTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DataStartTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DataEndTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearerTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearerTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearerTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.AfterDataMaxIdleTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.CSFBTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostIdleBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBytesTransferred.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBytesTransferred.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBytesTransferred.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToFirstBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.FirstBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToLastBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.LastBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerChangeTimes.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerTypes.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.EndCellID.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.AverageRSSI.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DataMessage.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DefaultDialer.name());
		
		// CallSetupTime and DefaultDialer are passed as raw getString results, so either may be
		// null here. Whatever normalizeMoCallSetupTime returns for that case goes straight into
		// the column.
		msg2 += "," + normalizeMoCallSetupTime(taskResult.getString(Task.SummaryDataElement.CallSetupTime.name()), 
				taskResult.getString(Task.SummaryDataElement.DefaultDialer.name()));
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallDialingTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallActiveTime.name());

		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearerTime2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearerTime2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearerTime2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostIdleBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToFirstBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.FirstBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToLastBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.LastBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerChangeTimes2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerTypes2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.EndCellID2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.AverageRSSI2.name());
		
		// The result is three lines, each ending in a newline: the task result line, the media
		// server line and the call detail line, always in that order.
		return msg + "\n" + msg1 + "\n" + msg2 + "\n";
	}
	
	/**
	 * Builds the upload text for an MO SVD call. It has the same task result and media server
	 * lines as the MO call builder, a call detail line with a fixed MOBILE_CALL_MRAB_SVD and MO
	 * header, and, for UDP downloads only, a fourth line of packet, throughput, jitter and latency
	 * figures.
	 */
	public static String constructMOSVDResults(Bundle taskResult)
	{
		String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);		
		
		String msg = genericBookKeepingStats;
		msg += ",TASK_RESULT";
		// This line reports FullTaskType where the MO call builder reports Type. The column
		// position is the same in both.
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.FullTaskType.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.ResultCode.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.ResultMessage.name());
		msg += "," + getValue(taskResult, Task.SummaryDataElement.ExpectedCallDuration.name());
		msg += "," + getValue(taskResult, Task.SummaryDataElement.MeasuredCallDuration.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.Pass.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.ClientIPAddress.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.SignalStrength.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.RAT.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.CellId.name());
		msg += "," + getValue(taskResult, Task.SummaryDataElement.DialerType.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.ClientLocalIPAddress.name());
		msg += "," + getValue(taskResult, Task.BookKeepingDataElement.TaskInitiated.name());
		msg += "," + getValue(taskResult, Task.SummaryDataElement.StreamID.name());
		msg += "," + getValue(taskResult, Task.SummaryDataElement.LTEReselectionTime.name());
		msg = finishTaskResultMessage(taskResult, msg);
		
		String msg1 = constructMediaServer(genericBookKeepingStats, taskResult);
		
		String msg2 = genericBookKeepingStats;
		// Both leading columns are constants, so this line's type does not depend on the bundle.
		// Every field after them sits two columns further right than the bundle data alone would
		// suggest.
		msg2 += ",MOBILE_CALL_MRAB_SVD";
		msg2 += ",MO";
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.CallNumber.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceNumber.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.ExpectedCallDuration.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.AccessTimeout.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallStartTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallActiveTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallEndTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DataStartTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DataEndTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerChangeTimes.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerTypes.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearerTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearerTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearerTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.AfterDataMaxIdleTime.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostIdleBearer.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBytesTransferred.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBytesTransferred.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBytesTransferred.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToFirstBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.FirstBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToLastBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.LastBearerChangeAfterData.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.EndCellID.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.AverageRSSI.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DataMessage.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DefaultDialer.name());
		
		// These four duration columns exist only in the SVD line. MeasuredCallDuration therefore
		// appears both here and in the task result line.
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.MeasuredCallDuration.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallDataDuration.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallDataDuration.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallDataDuration.name());
		
		// Same call as in the MO call builder, with the same raw, possibly null inputs. The setup
		// time is normalized against the default dialer value rather than copied as is.
		msg2 += "," + normalizeMoCallSetupTime(taskResult.getString(Task.SummaryDataElement.CallSetupTime.name()), 
				taskResult.getString(Task.SummaryDataElement.DefaultDialer.name()));
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.DeviceCallDialingTime.name());		
		// These two appends, together with the next one, write two empty columns after the dialing
		// time. In the MO call line that position holds DeviceCallActiveTime, which this line
		// already carries earlier, after DeviceCallStartTime. Removing either comma moves the
		// whole second bearer block one column to the left.
		msg2 += ",";
		msg2 += ",";
		
		// The second bearer block mirrors the first, field for field, with the "2" keys. Keep the
		// two blocks in the same order as each other.
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearerTime2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PreCallBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearerTime2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.InCallBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearerTime2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostCallBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.PostIdleBearer2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToFirstBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.FirstBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.TimeToLastBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.LastBearerChangeAfterData2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerChangeTimes2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.BearerTypes2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.EndCellID2.name());
		msg2 += "," + getValue(taskResult, Task.SummaryDataElement.AverageRSSI2.name());
		
		String mrabUDPDownMsg = "";
		// The literal is the receiver, so a missing svdType is simply unequal and does not throw.
		// Matching ignores case. Only a UDP_DOWNLOAD result produces the extra line.
		if("UDP_DOWNLOAD".equalsIgnoreCase(taskResult.getString(Task.SummaryDataElement.svdType.name())))
		{
			// The UDP figures come from a nested bundle stored under KEY_SVD_RESULT_0, not from
			// the top-level result. Every getValue call in this block reads that nested bundle.
			Bundle moCallMrabSvdResult = (Bundle) taskResult
	                .getParcelable(com.jalririx.umx.models.Constants.KEY_SVD_RESULT_0);
			
			// Starts from the shared prefix, so this line lines up with the other three on the
			// bookkeeping columns.
			mrabUDPDownMsg = genericBookKeepingStats;
			mrabUDPDownMsg += ",MRAB_SVD_UDP_DOWN";
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PacketsExpected.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PacketsReceived.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PacketsTimedOut.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PacketsLost.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PreCallPacketsLost.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.InCallPacketsLost.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PostCallPacketsLost.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PacketsOutOfOrder.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.DownstreamTransferredBytes.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.DownstreamMeanThroughput.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.IdealThroughput.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PercentIdealThroughput.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.Jitter.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PreCallJitter.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.InCallJitter.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.PostCallJitter.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.MinJitter.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.MaxJitter.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.Latency.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.MinLatency.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.MaxLatency.name());
			mrabUDPDownMsg += "," + getValue(moCallMrabSvdResult, Task.SummaryDataElement.LatencyStdDev.name());
		}
		
		// When svdType is not UDP_DOWNLOAD, mrabUDPDownMsg stays empty. The result then ends with
		// a blank line, so it always holds four newline-terminated lines.
		return msg + "\n" + msg1 + "\n" + msg2 + "\n" + mrabUDPDownMsg + "\n";
	}
	
}
