package com.elvevia.datumandroid.taskresultservers;

import android.os.Bundle;
import com.elvevia.datumandroid.tasks.tasklogic.Task;

public class DataUploaderServer {

    /**
     * Builds the upload text for a voicemail test: a TASK_RESULT line, then one summary line whose
     * suffix and columns depend on whether role is "0" (_SUMMARY_MO) or anything else
     * (_SUMMARY_MT).
     */
    private static String constructVoiceMailTestResults(Bundle taskResult){

        // Computed once and reused as the prefix of every line, so all lines of one result carry
        // the same bookkeeping values.
        String genericBookKeepingStats =  getGenericBookKeepingStats(taskResult);
        // Fields are comma-joined with no quoting, so a value that contains a comma or newline
        // shifts every later column. Only Target and Measured default to ""; other missing keys
        // are appended as the text "null".
        String taskResultMessage = genericBookKeepingStats + "," + "TASK_RESULT," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.Target.name(),"") + "," +
                taskResult.getString(Task.BookKeepingDataElement.Measured.name(),"") + "," +
                taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + "," +
                "," +  // empty field
                taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.StreamID.name());

        // The result of finishTaskResultMessage is appended to before the newline, so whatever it
        // adds stays on the TASK_RESULT line.
        taskResultMessage = finishTaskResultMessage(taskResult,taskResultMessage);
        taskResultMessage += "\n";


        String summary_stats_message = "";
        // The role is compared as the string "0"; any other value, including a missing role,
        // selects the MT layout.
        if("0".equals(taskResult.getString(Task.SummaryDataElement.role.name()))) { //  MO Role (role == 0)
            // getValue is used here instead of getString, so this line may treat missing keys
            // differently from the TASK_RESULT line above.
            summary_stats_message += genericBookKeepingStats + "," +
                    getValue(taskResult,Task.BookKeepingDataElement.Type.name()) + "_SUMMARY_MO,"+
                    getValue(taskResult, Task.SummaryDataElement.localMdn.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.remoteMdn.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callDuration.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callSetupTime.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callStarted.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callEnded.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.networkChanges.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.networkChangeOffset.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callRadio.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callCodec.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.voiceTechStart.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.cellIdBeforeCall.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.cellIdDuringCall.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callAudioRoute.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callAudioType.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.wifiCalling.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callConnected.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.cellIdAfterCall.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.voiceTechEnd.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callDcCode.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.callDcReason.name()) + ","+
                    getValue(taskResult, Task.SummaryDataElement.signalStrength.name());
        }
        else {
            //MT Role (role != 0)
            summary_stats_message += genericBookKeepingStats + "," +
                    getValue(taskResult, Task.BookKeepingDataElement.Type.name()) + "_SUMMARY_MT," +
                    getValue(taskResult, Task.SummaryDataElement.localMdn.name()) + "," +
                    getValue(taskResult, Task.SummaryDataElement.remoteMdn.name()) + "," +
                    getValue(taskResult, Task.SummaryDataElement.ntfyDuration.name()) + "," +
                    getValue(taskResult, Task.SummaryDataElement.deleteAttempt.name()) + "," +
                    getValue(taskResult, Task.SummaryDataElement.deleteSuccess.name()) + "," +
                    getValue(taskResult, Task.SummaryDataElement.status.name()) + "," +
                    getValue(taskResult, Task.SummaryDataElement.blockedCalls.name());
        }

        // The summary line is appended with no trailing newline, so the voicemail result is
        // exactly two lines when role is present.
        taskResultMessage += summary_stats_message;

        return taskResultMessage;
    }

    /**
     * Builds the upload text for a call test: a TASK_RESULT line, a _SUMMARY line, then zero or
     * more _SVD lines and media server lines read from indexed keys.
     */
    private static String constructCallDTATestResults(Bundle taskResult){

        String genericBookKeepingStats = getGenericBookKeepingStats(taskResult);
        String taskResultMessage = genericBookKeepingStats +
                ",TASK_RESULT," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultCode.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.ResultMessage.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.Target.name(),"") + "," +
                taskResult.getString(Task.BookKeepingDataElement.Measured.name(),"") + "," +
                taskResult.getString(Task.BookKeepingDataElement.Pass.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.ClientIPAddress.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.SignalStrength.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.RAT.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.CellId.name()) + "," +
                "," + // empty field
                taskResult.getString(Task.BookKeepingDataElement.ClientLocalIPAddress.name()) + "," +
                taskResult.getString(Task.BookKeepingDataElement.TaskInitiated.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.StreamID.name());

        taskResultMessage = finishTaskResultMessage(taskResult, taskResultMessage);
        taskResultMessage += "\n";


        // Unlike the voicemail summary, this line always uses one column layout and writes role as
        // a plain column, so MO and MT results share the same positions.
        String summary_stats_message = genericBookKeepingStats + "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SUMMARY," +
                taskResult.getString(Task.SummaryDataElement.localMdn.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.remoteMdn.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.expectedCallDuration.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.role.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callId.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callDuration.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callSetupTime.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callStarted.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callEnded.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.networkChanges.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.networkChangeOffset.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callRadio.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callCodec.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.voiceTechStart.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.cellIdBeforeCall.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.cellIdDuringCall.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callAudioRoute.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callAudioType.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.wifiCalling.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callConnected.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.cellIdAfterCall.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.voiceTechEnd.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callDcCode.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callDcReason.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.rttMsgSent.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.rttMsgRcvd.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.voice3WayCallOrgNum.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.signalStrength.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callInitCount.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.callSetupCount.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.moCallRejects.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.mtCallRejects.name()) + "," +
                taskResult.getString(Task.SummaryDataElement.abnormalTermCount.name());

        // This newline ends the summary line even when no SVD or media server lines follow, so
        // output with no indexed entries ends in "\n".
        taskResultMessage += summary_stats_message + "\n";

        String svdSummaryStatsMessage = "";
        int svdCount = 0;
        // Each SVD entry becomes one line prefixed with the shared bookkeeping stats and
        // "<Type>_SVD"; with no svdType0 the block adds nothing.
        while(true){
            Task.SummaryDataElement type = Task.SummaryDataElement.svdType;
            String taskType = taskResult.getString(type.name() + svdCount);
            if(taskType == null || taskType.isEmpty())
                break;

            // Newlines go only between SVD lines, so after the loop the message has no trailing
            // newline; the media server lines below each start with their own newline.
            if(!svdSummaryStatsMessage.isEmpty())
                svdSummaryStatsMessage += "\n";

            svdSummaryStatsMessage += genericBookKeepingStats + "," +
                    taskResult.getString(Task.BookKeepingDataElement.Type.name()) + "_SVD," +
                    taskType + "," +
                    taskResult.getString(Task.SummaryDataElement.TotalTime.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.TimeToNavigating.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.TimeToNavigated.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.TimeToDocumentComplete.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.URL.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.SoundObjects.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.ImageObjects.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.StyleObjects.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.XMLObjects.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.DownstreamTransferredBytes.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.PreflightResponseCode.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.BrowserVersion.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.PageLoadTime.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpDnsServer.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpDnsAnswer.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpDnsRespTime.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpQueries.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpCurlStatus.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpErrorCode.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpResourcesDwnl.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpReqs.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpResourcesDwnlCount.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpDetectedVersion.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpTtfb.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpTcpTime.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.ElapsedTime.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpTotalRespTime.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.HttpRespTime.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.svdStatus.name() + svdCount) + "," +
                    taskResult.getString(Task.SummaryDataElement.svdError.name() + svdCount);
            // Indexed keys run from 0 upward, so svdType0, svdType1, ... must be contiguous; a
            // missing or empty svdTypeN ends the scan and any later entries are dropped.
            svdCount ++;
        }

        taskResultMessage += svdSummaryStatsMessage;
        String msMessage = "";
        // Media server pairs are read by index the same way; the loop stops at the first index
        // where either the DNS name or the IP address is absent, so both keys must be set for each
        // entry.
        for(int i=0; ;i++){
            String mediaServerDNS = taskResult.getString(Task.SummaryDataElement.MediaServerDNS.name() + i);
            String mediaServerIPAddress = taskResult.getString(Task.SummaryDataElement.MediaServerIPAddress.name() + i);
            if(mediaServerDNS == null || mediaServerIPAddress == null)
                break;
            // Prepending the newline keeps each media server line separate from whatever precedes
            // it, including the summary line when no SVD lines were written.
            msMessage += "\n";
            msMessage += constructMediaServer(genericBookKeepingStats,mediaServerDNS,mediaServerIPAddress);
        }

        taskResultMessage += msMessage;
        return taskResultMessage;
    }
}
