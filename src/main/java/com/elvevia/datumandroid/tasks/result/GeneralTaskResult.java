/*
 * Builds the summary rows for a task result by reading the task type from the raw result map under
 * 'Type' and choosing which summary entries to show for it. Each recognized type maps to between
 * one and four friendly rows, some tagged uplink or downlink. An unrecognized or missing type
 * yields an empty list.
 */
package com.elvevia.datumandroid.tasks.result;

import com.elvevia.datumandroid.tasks.tasklogic.Task;
import com.elvevia.datumandroid.tasks.result.ResultDetail;

import java.util.ArrayList;

public class GeneralTaskResult extends BaseTaskResult {

    @Override
    public ArrayList<ResultDetail> getDisplayableResultOverview() {
        ArrayList<ResultDetail> displayableResults = new ArrayList<>();

        // rawResults comes from the base class; a null type matches none of the literal
        // comparisons, and the '_CALL' test guards against null, so a null type falls through to
        // an empty list.
        final String taskType = rawResults.getString("Type");

        // Single-direction transfers show one mean throughput row: downstream for download types,
        // upstream for upload types.
        if ("HTTP_DOWNLOAD".equals(taskType) || "HTTPS_DOWNLOAD".equals(taskType)
                || "FTP_DOWNLOAD".equals(taskType) || "UDP_DOWNLOAD".equals(taskType)) {
            displayableResults.add(super.getFriendlyResult("kMeanThroughput",
                    rawResults.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name())));
        } else if ("HTTP_UPLOAD".equals(taskType) || "HTTPS_UPLOAD".equals(taskType)
                || "FTP_UPLOAD".equals(taskType) || "UDP_UPLOAD".equals(taskType)) {
            displayableResults.add(super.getFriendlyResult("kMeanThroughput",
                    rawResults.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name())));
        } else if (taskType != null && taskType.indexOf("_CALL") >= 0) {
            displayableResults.add(super.getFriendlyResult("kCallDuration",
                    rawResults.getString(Task.SummaryDataElement.MeasuredCallDuration.name())));
        } else if ("UDP_SIM_DU".equals(taskType)) {
            displayableResults.add(super.getFriendlyResult("kMeanThroughput",
                    rawResults.getString(Task.SummaryDataElement.UpstreamMeanThroughput.name()), null,
                    "uplink"));
            displayableResults.add(super.getFriendlyResult("kMeanThroughput",
                    rawResults.getString(Task.SummaryDataElement.DownstreamMeanThroughput.name()), null,
                    "downlink"));
        } else if ("WAIT".equals(taskType) || "DIAGNOSTIC_LOGGING".equals(taskType)) {
            displayableResults.add(super.getFriendlyResult("kElapsed",
                    rawResults.getString(Task.SummaryDataElement.ElapsedTimeMillis.name())));
        } else if ("WEBBROWSER_TASK".equals(taskType)) {
            displayableResults.add(super.getFriendlyResult("kPageLoadTime",
                    rawResults.getString(Task.SummaryDataElement.ElapsedTime.name())));
        } else if ("BANDWIDTH_DOWNLINK_HTTP".equals(taskType) || "BANDWIDTH_DOWNLINK_HTTPS".equals(taskType)
                || "BANDWIDTH_UPLINK_HTTP".equals(taskType) || "BANDWIDTH_UPLINK_HTTPS".equals(taskType)) {
            String bwScore = rawResults.getString(Task.SummaryDataElement.BandwidthScore.name());
            String meanThroughput = rawResults.getString(Task.SummaryDataElement.MeanThroughput.name());
            displayableResults.add(super.getFriendlyResult("kHttpScore", bwScore));
            displayableResults.add(super.getFriendlyResult("kHttpMeanThroughput", meanThroughput));
        } else if ("BANDWIDTH_DOWNLINK_FTP".equals(taskType) || "BANDWIDTH_DOWNLINK_UDP".equals(taskType)
                || "BANDWIDTH_UPLINK_FTP".equals(taskType) || "BANDWIDTH_UPLINK_UDP".equals(taskType)) {
            String bwScore = rawResults.getString(Task.SummaryDataElement.BandwidthScore.name());
            String meanThroughput = rawResults.getString(Task.SummaryDataElement.MeanThroughput.name());
            displayableResults.add(super.getFriendlyResult("kBwScore", bwScore));
            displayableResults.add(super.getFriendlyResult("kMeanThroughput", meanThroughput));
        } else if ("BANDWIDTH_SIMULTANEOUS_HTTP".equals(taskType)) {
            String ulBwScore = rawResults.getString("uplink" + Task.SummaryDataElement.BandwidthScore.name());
            String ulMeanThroughput = rawResults.getString("uplink" + Task.SummaryDataElement.MeanThroughput.name());
            displayableResults.add(super.getFriendlyResult("kHttpScore", ulBwScore, null, "uplink"));
            displayableResults.add(super.getFriendlyResult("kHttpMeanThroughput", ulMeanThroughput, null, "uplink"));
            String dlBwScore = rawResults.getString("downlink" + Task.SummaryDataElement.BandwidthScore.name());
            String dlMeanThroughput = rawResults.getString("downlink" + Task.SummaryDataElement.MeanThroughput.name());
            displayableResults.add(super.getFriendlyResult("kHttpScore", dlBwScore, null, "downlink"));
            displayableResults.add(super.getFriendlyResult("kHttpMeanThroughput", dlMeanThroughput, null, "downlink"));

        } else if ("BANDWIDTH_SIMULTANEOUS_UDP".equals(taskType)) {
            String ulBwScore = rawResults.getString("uplink" + Task.SummaryDataElement.BandwidthScore.name());
            String ulMeanThroughput = rawResults.getString("uplink" + Task.SummaryDataElement.MeanThroughput.name());
            displayableResults.add(super.getFriendlyResult("kBwScore", ulBwScore, null, "uplink"));
            displayableResults.add(super.getFriendlyResult("kMeanThroughput", ulMeanThroughput, null, "uplink"));
            String dlBwScore = rawResults.getString("downlink" + Task.SummaryDataElement.BandwidthScore.name());
            String dlMeanThroughput = rawResults.getString("downlink" + Task.SummaryDataElement.MeanThroughput.name());
            displayableResults.add(super.getFriendlyResult("kBwScore", dlBwScore, null, "downlink"));
            displayableResults.add(super.getFriendlyResult("kMeanThroughput", dlMeanThroughput, null, "downlink"));

        }
        return displayableResults;
    }
}
