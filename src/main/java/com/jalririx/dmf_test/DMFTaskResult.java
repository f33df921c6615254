/*
 * Gathers per-flow latency statistics for a DMF test and, in finalizeResults, derives pass status
 * and an average one-way latency. The sorted flow list then drives the detail rows, the CSV output
 * and the export to a DMFResult.
 */
package com.jalririx.dmf_test;

import android.os.Bundle;

import com.jalririx.ts.core.enums.Status;
import com.elvevia.datumandroid.tasks.result.ResultDetail;
import com.jalririx.umx.task.TaskResult;

import java.util.ArrayList;
import java.util.Collections;

public class DMFTaskResult extends TaskResult {

    private ArrayList<FlowStats> flowStats;

    public DMFTaskResult(DMFTaskConfig taskCfg, String stub) {
        super(taskCfg, stub);

        // Task code 50 tags the result type; target and measured values are both in milliseconds.
        super.setTaskCode(50);
        super.setTargetUnit("ms");
        super.setMeasuredUnit("ms");

        flowStats = new ArrayList<FlowStats>();
    }

    public void addFlowStats(FlowStats stats) {
        flowStats.add(stats);
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultOverview() {
        ArrayList<ResultDetail> details = super.getDisplayableResultOverview();
        details.add(super.getFriendlyResult("OneWayLatency", "One Way Latency", String.valueOf(super.getMeasured()), "ms"));
        return details;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultDetails() {
        ArrayList<ResultDetail> details = super.getDisplayableResultDetails();
        // Adds one row per flow, keyed by flow id, showing that flow's one-way delay.
        for (FlowStats stats : flowStats) {
            details.add(getFriendlyResult(
                    "flowLatency" + stats.getFlowId(),
                    "Latency" + stats.getFlowId(),
                    "" + stats.messageOneWayDelay));
        }
        return details;
    }

    @Override
    public String instantaneousResult(int bookKeepingId, long ts, boolean isLast, Bundle data) {
        // The incoming data Bundle is dropped and null is passed on instead.
        return super.instantaneousResult(bookKeepingId, ts, isLast, null);
    }

    @Override
    public String tracingResult(int cursorId) {
        return super.tracingResult(cursorId);
    }

    @Override
    public String toCsv() {
        // The CSV holds three sections in order: the task row, the flow rows and the debug
        // attachment.
        String task_csv = super.toCsvTaskResult() + "\n";
        String flow_csv = toCsvFlowStats() + "\n";
        String attachment_csv = super.toCsvDebug(true);
        return task_csv + flow_csv + attachment_csv;
    }

    /**
     * Each row is the generic bookkeeping columns, a DMF_TEST_FLOW_STATS tag and the flow's own
     * columns; rows are newline-separated and an empty list gives an empty string.
     */
    private String toCsvFlowStats() {
        String csv = "";
        for (FlowStats stats : flowStats) {
            String dcsv = 
                    toCsvGenericBookKeepingStats() + "," +
                    "DMF_TEST_FLOW_STATS" + "," +
                    stats.toCsv();
            if (!csv.isEmpty()) {
                csv += "\n";
            }
            csv += dcsv;
        }
        return csv;
    }

    @Override
    public void finalizeResults() {
        super.finalizeResults();
        // The test passes only when it was not aborted and at least one flow reported stats.
        super.setPass(!super.isAborted() && !flowStats.isEmpty());
        // Average the one way delay over all flows.
        Collections.sort(flowStats, (a, b) -> (a.getFlowId() - b.getFlowId()));
        long latency = 0;
        for (FlowStats stats : flowStats) {
            latency += stats.messageOneWayDelay;
        }
        // Integer division truncates, so delays of 10 and 15 give 25/2 = 12; with no flows the
        // measured value is -1.
        super.setMeasured(flowStats.isEmpty() ? -1 : latency/flowStats.size());
    }

    @Override
    public void purge() {

    }

    public void export2(DMFResult result) {

        // Status depends only on the abort flag, not on the pass flag set in finalizeResults.
        Status taskStatus = super.isAborted() ? Status.FAILED : Status.PASSED;
        result.setStatus(taskStatus.getStateName());
        result.setError(super.isAborted() ? super.getQualifiedResultMsg() : "");

        // The result gets its own list, so changes to it do not alter flowStats; the FlowStats
        // entries themselves are shared.
        ArrayList<FlowStats> results = new ArrayList<FlowStats>();
        results.addAll(flowStats);
        result.setFlowResults(results);
    }
}
