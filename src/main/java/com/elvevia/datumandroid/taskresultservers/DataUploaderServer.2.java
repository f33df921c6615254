package com.elvevia.datumandroid.taskresultservers;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.tasks.result.BaseTaskResult;
import com.elvevia.datumandroid.tasks.tasklogic.RealtimeKpiTracker;
import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.jalririx.message_test.MessageTestResult;
import com.jalririx.message_test.MsgError;
import com.jalririx.message_test.MsgReport;
import com.jalririx.message_test.enums.Mode;
import com.jalririx.umx.task.TaskResult;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class DataUploaderServer {

    // Limits the test set name to 50 characters
    private String sanitizeTestSetName(String name) {
        // Names longer than 50 characters are cut to their first 50. For example, a 60-character
        // name keeps characters 0 to 49, and a name of 50 characters or fewer is returned
        // unchanged.
        return name.length() > 50 ? name.substring(0, 50) : name;
    }

    /**
     * Builds the CSV text for upload. The output order is: the optional header, the cached
     * non-RTTM lines, one block per task result, the cached RTTM lines, and then the live RTTM
     * results. Rows for each task are appended in the order of the results vector.
     */
    public static String constructResultsCSV(final int switchNo, Vector<Bundle> results,
                                             final HashMap<String, String> dataMap, final String cachedResults,
                                             boolean testCyclesComplete) {
        StringBuffer newResults = new StringBuffer();

        // The session header is written only once the test cycles are complete. Earlier calls
        // produce rows without it.
        if (testCyclesComplete) {
            // Include the header that contains all the tags describing the
            // test session.
            newResults.append(constructHeader(switchNo, dataMap));
        }
        // A null cache skips both cached passes. An empty string splits into one empty line, which
        // is appended as a bare newline.
        if (cachedResults != null) {
            // Add the cached result lines
            for (String line : cachedResults.split("\n")) {
                // Ignore the comment lines.
                if (line.startsWith("#"))
                    continue;
                // Stop at the first RTTM line; RTTM lines are appended at the end
                String resultFields[] = line.split(",");
                // Column index 5 is the sixth field. The first cached line whose sixth field is
                // RTTM, in any case, ends this pass. Any cached non-RTTM line after it is not
                // copied here, and the second pass copies only RTTM lines. Lines with five or
                // fewer fields never match and are always kept.
                if (resultFields.length > 5 && resultFields[5].equalsIgnoreCase("RTTM")) {
                    break;
                }
                newResults.append(line + "\n");
            }
        }
        // Now build a CSV row for each of the task results
        HashMap<String, String> logTaskResults = new HashMap<String, String>();
        for (Bundle taskResult : results) {
            // A result carried as a serialized object renders itself through toCsv. A null object
            // means the fields live directly in the bundle under the bookkeeping keys, and the
            // type-name dispatch below is used instead.
            Serializable sTaskResult = taskResult.getSerializable(Task.KEY_TASK_RESULT);
            int verMajor = 0;
            String taskIdString = null;
            String taskName = null;
            if (sTaskResult == null) {
                taskIdString = taskResult.getString(Task.BookKeepingDataElement.TaskId.name());
                taskName = taskResult.getString(Task.BookKeepingDataElement.Type.name());
            } else if (sTaskResult instanceof BaseTaskResult) {
                BaseTaskResult btr = (BaseTaskResult) sTaskResult;
                taskIdString = "" + (btr.getTaskId());
                taskName = "" + (btr.getTaskType());
            } else if (sTaskResult instanceof TaskResult) {
                TaskResult uti = (TaskResult) sTaskResult;
                taskIdString = "" + (uti.getTaskId());
                taskName = "" + (uti.getTaskType());
            }

            // Sanity check, the taskid should be non-empty and should not be
            // dup
            if (taskIdString == null || taskIdString.length() <= 0 || logTaskResults.get(taskIdString) != null) {
                Log.e("DataUploaderServer", "Duplicated task id captured: " + taskIdString);
            }
            logTaskResults.put(taskIdString, "true");

            String newLine = "";
            if (sTaskResult != null) {
                if (sTaskResult instanceof BaseTaskResult) {
                    BaseTaskResult result = (BaseTaskResult) sTaskResult;
                    newLine = result.toCsv();
                    if (testCyclesComplete) {
                        // Purge runs only after toCsv has produced the line, and only on the final
                        // call. Intermediate calls can therefore render the same result object
                        // again.
                        result.purge();
                    }
                } else if (sTaskResult instanceof TaskResult) {
                    TaskResult result = (TaskResult) sTaskResult;
                    newLine = result.toCsv();
                    if (testCyclesComplete) {
                        result.purge();
                    }
                }
            } else {
                // The major version is read only for bundle-based results. Object-based results
                // keep 0, and that 0 is still passed to the one-second-bin builders below.
                verMajor = taskResult.getInt(Task.BookKeepingDataElement.Ver.name());
                // The secure and plain variants of a protocol share one row builder. A type name
                // that matches no branch leaves the line empty, so the task contributes only a
                // blank line before its optional sections.
                if ("HTTP_DOWNLOAD".equals(taskName) || "HTTPS_DOWNLOAD".equals(taskName)) {
                    newLine = constructHttpDownloadResults(taskResult);
                } else if ("HTTP_UPLOAD".equals(taskName) || "HTTPS_UPLOAD".equals(taskName)) {
                    newLine = constructHttpUploadResults(taskResult);
                } else if ("FTP_SIM_DU".equals(taskName)) {
                    newLine = constructFtpSimResults(taskResult);
                } else if ("FTP_DOWNLOAD".equals(taskName)) {
                    newLine = constructFtpDownloadResults(taskResult);
                } else if ("FTP_UPLOAD".equals(taskName)) {
                    newLine = constructFtpUploadResults(taskResult);
                } else if ("UDP_DOWNLOAD".equals(taskName)) {
                    newLine = constructUdpDownloadResults(taskResult, verMajor);
                } else if ("UDP_UPLOAD".equals(taskName)) {
                    newLine = constructUdpUploadResults(taskResult, verMajor);
                } else if ("UDP_SIM_DU".equals(taskName)) {
                    newLine = constructUdpSimResults(taskResult);
                } else if ("WEBBROWSER_TASK".equals(taskName)) {
                    newLine = constructWebBrowserResults(taskResult);
                } else if ("DRANENOR_SPEED_TEST".equals(taskName)) {
                    newLine = constructSpeedTestResults(taskResult);
                } else if ("MOBILE_TO_MOBILE_CALL_VTA".equals(taskName)) {
                    newLine = constructCallDTATestResults(taskResult);
                } else if ("MOBILE_TO_MOBILE_VOICEMAIL".equals(taskName)) {
                    newLine = constructVoiceMailTestResults(taskResult);
                } else if ("WAIT".equals(taskName)) {
                    newLine = constructWaitResults(taskResult);
                } else if ("MOBILE_ORIGINATED_CALL".equals(taskName)) {
                    newLine = constructAndroidMobileOriginatedCallResults(taskResult);
                } else if ("MOBILE_ORIGINATED_CALL_MULTIRAB".equals(taskName)) {
                    newLine = constructAndroidMobileOriginatedCallMultiRabResults(taskResult);
                } else if ("MOBILE_ORIG_CALL_MRAB_SVD".equals(taskName)) {
                    newLine = constructMOSVDResults(taskResult);
                } else if ("DIALER_MOBILE_ORIGINATED_CALL".equals(taskName)
                        || "DIALER_MOBILE_TERMINATED_CALL".equals(taskName)) {
                    // Native Dialer
                    newLine = constructDialerMobileCallResults(taskResult);
                } else if ("MOBILE_TERMINATED_CALL".equals(taskName)) {
                    newLine = constructAndroidMobileTerminatedCallResults(taskResult);
                } else if ("DIALER_MOBILE_ORIGINATED_CALL_MULTIRAB".equals(taskName)
                        || "DIALER_MOBILE_TERMINATED_CALL_MULTIRAB".equals(taskName)) {
                    // Native Dialer multi-RAB
                    newLine = constructDialerMRABResults(taskResult);
                } else if ("MOBILE_TERMINATED_CALL_MULTIRAB".equals(taskName)) {
                    newLine = constructAndroidMobileMTMRABResults(taskResult);
                } else if ("MOBILE_TERM_CALL_MRAB_SVD".equals(taskName)) {
                    newLine = constructMTSVDResults(taskResult);
                } else if ("MOBILE_TO_MOBILE_CALL".equals(taskName)) {
                    newLine = constructMobileToMobileResults(taskResult);
                } else if ("MOBILE_TO_MOBILE_CALL_MULTIRAB".equals(taskName)) {
                    newLine = constructMobileToMobileMRABResults(taskResult);
                } else if ("LOGGING".equals(taskName) || "DIAGNOSTIC_LOGGING".equals(taskName)) {
                    newLine = constructLoggingResults(taskResult);
                } else if ("BANDWIDTH_DOWNLINK_HTTP".equals(taskName) ||
                        "BANDWIDTH_DOWNLINK_HTTPS".equals(taskName)) {
                    newLine = constructBandwidthDownlinkHttpResults(taskResult);
                } else if ("BANDWIDTH_UPLINK_HTTP".equals(taskName) ||
                        "BANDWIDTH_UPLINK_HTTPS".equals(taskName)) {
                    newLine = constructBandwidthUplinkHttpResults(taskResult);
                } else if ("BANDWIDTH_DOWNLINK_UDP".equals(taskName)) {
                    // The UDP downlink and uplink bandwidth types map to the same builder.
                    newLine = constructBandwidthUdpResults(taskResult);
                } else if ("BANDWIDTH_UPLINK_UDP".equals(taskName)) {
                    newLine = constructBandwidthUdpResults(taskResult);
                } else if ("BANDWIDTH_DOWNLINK_FTP".equals(taskName)) {
                    // The boolean selects the FTP direction: false for downlink, true for uplink.
                    newLine = constructBandwidthFtpResults(taskResult, false);
                } else if ("BANDWIDTH_UPLINK_FTP".equals(taskName)) {
                    newLine = constructBandwidthFtpResults(taskResult, true);
                } else if ("BANDWIDTH_SIMULTANEOUS_UDP".equals(taskName)) {
                    newLine = constructBandwidthSimUdpResults(taskResult);
                } else if ("BANDWIDTH_SIMULTANEOUS_HTTP".equals(taskName)) {
                    newLine = constructBandwidthSimHttpResults(taskResult);
                } else if ("MESSAGE_TEST".equals(taskName)) {
                    newLine = constructMessageResults(taskResult);
                }
            }
            // Trimming drops any trailing whitespace or newlines from the builder, so each row
            // ends in exactly one newline before the extra sections are added.
            newLine = newLine.trim() + "\n";
            // Now we will need to append the histogram and OneSecondBin
            String direction = null;
            // Simultaneous transfer tasks label their histograms and bins as downlink. The
            // multi-RAB terminated call uses NATIVE. All other tasks pass a null direction.
            if ("BANDWIDTH_SIMULTANEOUS_UDP".equals(taskName) ||
                    "BANDWIDTH_SIMULTANEOUS_HTTP".equals(taskName) ||
                    "UDP_SIM_DU".equals(taskName)) {
                // Downlink
                direction = "downlink";
            } else if ("MOBILE_TERMINATED_CALL_MULTIRAB".equals(taskName)) {
                // Native
                direction = "NATIVE";
            }

            // Sections follow the main row in a fixed order: handover, debug info, throughput
            // histogram, one-second bins, latency histogram, and uplink one-second bins. Each
            // section is added only when it is non-empty.
            String handoverSession = constructHandoverSessions(taskResult);
            if (handoverSession != null) {
                newLine += handoverSession + "\n";
            }
            String debugInfo = constructDebugInfo(taskResult);
            String histogram = constructThroughputHistogram(taskResult, Task.SummaryDataElement.Histogram.name(),
                    direction);
            String oneSecondBins = constructOneSecondBinData(taskResult,
                    Task.SummaryDataElement.OneSecondBin.name(), verMajor, direction);
            String latencyHistogram = constructLatencyHistogram(taskResult,
                    Task.SummaryDataElement.LatencyHistogram.name(), direction);
            if (debugInfo != null && !debugInfo.isEmpty()) {
                newLine += debugInfo + "\n";
            }
            // The histogram, bin and latency builders are assumed to return non-null values,
            // because isEmpty is called on them without a null check. Only debugInfo and
            // handoverSession are checked for null.
            if (!histogram.isEmpty()) {
                newLine += histogram + "\n";
            }
            if (!oneSecondBins.isEmpty()) {
                newLine += oneSecondBins + "\n";
            }
            if (!latencyHistogram.isEmpty()) {
                newLine += latencyHistogram + "\n";
            }

            String ulOneSecondBins = constructOneSecondBinData(taskResult,
                    Task.SummaryDataElement.UlOneSecondBin.name(), verMajor, "uplink");
            if (!ulOneSecondBins.isEmpty() &&
                    DataModel.isUDSAtLeast(4, 3, 0, 31)) {
                newLine += ulOneSecondBins + "\n";
            }

            newResults.append(newLine);
        }

        // This is the second pass over the cache. Only the RTTM lines are re-added here, so they
        // follow every task row.
        if (cachedResults != null) {
            // Append the cached RTTM result lines
            for (String line : cachedResults.split("\n")) {
                // Ignore the comment lines.
                if (line.startsWith("#"))
                    continue;
                String resultFields[] = line.split(",");
                if (resultFields.length > 5 && resultFields[5].equalsIgnoreCase("RTTM")) {
                    newResults.append(line + "\n");
                }
            }
        }

        // Append the test result of RTTMs that raised on device if any
        newResults.append(RealtimeKpiTracker.getInstance().getCsvFormattedResults(testCyclesComplete));

        return newResults.toString();
    }

    /**
     * Produces up to three kinds of lines. The first is a TASK_RESULT row. The second is a row of
     * the type name plus _END, followed by the send and receive counters for SMS, MMS, email, SNPP
     * and WCTP. The rest are one MESSAGE_TEST_MSG row per message result.
     */
    private static String constructMessageResults(Bundle taskResult) {
        String text = getGenericBookKeepingStats(taskResult);

        String taskResultLine = finishTaskResultMessage(taskResult,
                text + ",TASK_RESULT,"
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

        // The counter row ends with a trailing comma, so the last column is empty. Missing
        // counters are written as null by string concatenation.
        String text2 = text +
                "," +
                taskResult.getString(Task.BookKeepingDataElement.Type.name()) +
                "_END" +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsSendAttempt.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsSendSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsSendFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsSendTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsSendPending.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsRecvSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsRecvFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsRecvTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.smsRecvPending.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsSendAttempt.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsSendSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsSendFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsSendTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsSendPending.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsRecvSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsRecvFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsRecvTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsRecvPending.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsRecvDllSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsRecvDllFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.mmsRecvDllTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailSendAttempt.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailSendSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailSendFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailSendTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailSendPending.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailRecvSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailRecvFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailRecvTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.emailRecvPending.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.snppSendAttempt.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.snppSendSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.snppSendFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.snppSendTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.snppSendPending.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.wctpSendAttempt.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.wctpSendSuccess.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.wctpSendFailed.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.wctpSendTimeout.name()) +
                "," +
                taskResult.getString(Task.SummaryDataElement.wctpSendPending.name()) +
                ",";

        List<String> resultsStrings = new ArrayList<>();
        List<MessageTestResult> messageTestResults = taskResult
                .getParcelableArrayList(Task.SummaryDataElement.messagesTestsBundle.name());
        // A null or empty parcelable list yields only the first two lines, with no trailing
        // newline.
        if (messageTestResults != null && !messageTestResults.isEmpty()) {
            for (MessageTestResult mtr : messageTestResults) {
                Mode fromMode = mtr.getFromType();
                // A null mode is written as an empty column rather than a type string.
                String fromModeString = fromMode == null ? "" : MsgReport.getTypeStr(fromMode.getModeId());
                Mode toMode = mtr.getToType();
                String toModeString =  toMode == null ? "" : MsgReport.getTypeStr(toMode.getModeId());

                int fromError = mtr.getFromErrorCode();
                int fromErrCode = mtr.getFromRespErrorCode();
                int toError = mtr.getToErrorCode();
                int toErrCode = mtr.getToDwnlErrorCode();

                // Error codes from SMS sends are looked up in code table 1. All other modes use
                // table 2, and the response and download codes always use table 2.
                String fromErrorStr = fromMode == Mode.SMS ? MsgError.getCode(1, fromError) : MsgError.getCode(2, fromError);
                String fromErrCodeStr = MsgError.getCode(2, fromErrCode);
                String toErrorStr = toMode == Mode.SMS ? MsgError.getCode(1, toError) : MsgError.getCode(2, toError);
                String toErrCodeStr = MsgError.getCode(2, toErrCode);

                StringBuilder sb = new StringBuilder();
                sb.append(text)
                        .append(",")
                        .append("MESSAGE_TEST_MSG")
                        .append(",")
                        .append(mtr.getUuid())
                        .append(",")
                        .append(fromModeString)
                        .append(",")
                        .append("UNKNOWN".equals(fromErrorStr) ? "" : fromErrorStr)
                        .append(",")
                        .append("UNKNOWN".equals(fromErrCodeStr) ? "" : fromErrCodeStr)
                        .append(",")
                        .append("-1".equals(mtr.getFromFileSizeBytes()) ? "" : mtr.getFromFileSizeBytes())
                        .append(",")
                        .append("-1".equals(mtr.getFromTimestampMs()) ? "" : mtr.getFromTimestampMs())
                        .append(",")
                        .append("-1".equals(mtr.getFromSentTimestampMs()) ? "" : mtr.getFromSentTimestampMs())
                        .append(",")
                        .append("none".equals(mtr.getFromCarrier()) ? "" : mtr.getFromCarrier())
                        .append(",")
                        .append("none".equals(mtr.getFromAddress()) ? "" : mtr.getFromAddress())
                        .append(",")
                        .append("none".equals(mtr.getFromNetwork()) ? "" : mtr.getFromNetwork())
                        .append(",")
                        .append("default".equals(mtr.getFromMmsc()) ? "" : mtr.getFromMmsc())
                        .append(",")
                        .append("-1".equals(mtr.getFromPending()) ? "" : mtr.getFromPending())
                        .append(",")
                        .append(toModeString)
                        .append(",")
                        .append("UNKNOWN".equals(toErrorStr) ? "" : toErrorStr)
                        .append(",")
                        .append("UNKNOWN".equals(toErrCodeStr) ? "" : toErrCodeStr)
                        .append(",")
                        .append("-1".equals(mtr.getToFileSizeBytes()) ? "" : mtr.getToFileSizeBytes())
                        .append(",")
                        .append("-1".equals(mtr.getToTimestampMs()) ? "" : mtr.getToTimestampMs())
                        .append(",")
                        .append("-1".equals(mtr.getToDwnlTimestampMs()) ? "" : mtr.getToDwnlTimestampMs())
                        .append(",")
                        .append("none".equals(mtr.getToCarrier()) ? "" : mtr.getToCarrier())
                        .append(",")
                        .append("none".equals(mtr.getToAddress()) ? "" : mtr.getToAddress())
                        .append(",")
                        .append("none".equals(mtr.getToNetwork()) ? "" : mtr.getToNetwork())
                        .append(",")
                        .append("-1".equals(mtr.getToPending()) ? "" : mtr.getToPending())
                        .append(",")
                        .append(mtr.getContent())
                        .append(",")
                        .append(mtr.isRemote() ? "remote" : "loopback");

                resultsStrings.add(sb.toString());
            }
        }

        StringBuilder finalText = new StringBuilder();
        finalText.append(taskResultLine)
                .append("\n")
                .append(text2)
                .append(resultsStrings.isEmpty() ? "" : "\n" + TextUtils.join("\n", resultsStrings));

        return finalText.toString();
    }
}
