/*
 * Holds a traceroute task's outcome as a library TraceRouteResult and renders it for display, live
 * status, tracing and CSV. The result field starts null and most methods dereference it, so
 * setTraceRouteResult has to be called before them. The hop count is derived by grouping the probe
 * entries by ATTEMPTS_PER_HOP, and finalizeResults marks the task failed when that count is zero.
 * The CSV output is a task row, a summary row, then one row per probe entry.
 */
package com.elvevia.datumandroid.tasks.result;

import com.jalririx.traceroute_test.TraceRouteTaskResult.Hop;
import com.jalririx.traceroute_test.TraceRouteResult;
import com.elvevia.datumandroid.tasks.result.ResultDetail;
import com.elvevia.datumandroid.utils.StringUtils;

import java.util.ArrayList;

 public class TraceRouteTaskResultNew extends MediaServerBasedTaskResult {

    /**
     * kHops keys the hop count in the overview list, and KEY_STREAM_ID names the detail removed
     * from the details list.
     */
    public static final String kHops = "kHops";
    public static final String KEY_STREAM_ID = "StreamID";

    private TraceRouteResult traceRouteResult;
    /**
     * getNumberOfHops groups the hop entries by this count.
     */
    public static final int ATTEMPTS_PER_HOP = 3;

    public TraceRouteTaskResultNew(int taskIndex, String taskDescription, String analysisTarget, long ipAddress, String servicePlan) {
        super(taskIndex, taskDescription, analysisTarget, ipAddress, servicePlan);

        // Task code 41, with both the target and the measured value counted in hops.
        super.setTaskCode(41);
        super.setTargetUnit("Hops");
        super.setMeasuredUnit("Hops");
    }

    public void setTraceRouteResult(TraceRouteResult traceRouteResult) {
        this.traceRouteResult = traceRouteResult;
    }

    public TraceRouteResult getTraceRouteResult() {
        return traceRouteResult;
    }

    public boolean isReachedDestination() {
        return traceRouteResult.getReachedDestination();
    }

    protected String formatMeasured(){
        // Drops any fraction of the measured value, e.g. 12.0 is shown as "12".
        return "" + ((int) super.getMeasured());
    }

    public ArrayList<ResultDetail> getDisplayableResultOverview() {
        ArrayList<ResultDetail> details = super.getDisplayableResultOverview();

        details.add(new ResultDetail(kHops, "Hops", "" + getNumberOfHops(), null));

        return details;
    }

    public ArrayList<ResultDetail> getDisplayableResultDetails() {
        ArrayList<ResultDetail> details = super.getDisplayableResultDetails();

        ArrayList<String> strings = new ArrayList<>();
        strings.add(KEY_STREAM_ID);

        // Scans from the end and removes only the last StreamID entry; the break stops an earlier
        // match from also being removed.
        for (int i = details.size() - 1; i >= 0; i--) {
            if (strings.contains(details.get(i).getKey())) {
                details.remove(i);
                break;
            }
        }

        // The raw traceroute text is appended with an empty key and label.
        String traceroutePattern = traceRouteResult.getRawResults();
        details.add(new ResultDetail("", "", traceroutePattern, null));

        return details;
    }

    // Each hop is probed several times; round up to whole hops
    public int getNumberOfHops() {
        // e.g. 7 probe entries give (7 + 2) / 3 = 3 hops, and 0 entries give 0.
        return (traceRouteResult.getHops().size() + ATTEMPTS_PER_HOP - 1) / ATTEMPTS_PER_HOP;
    }

    public String instantaneousResult(int qualifiedSampleCode, long qualifiedSampleTimeMS, boolean lastInstantaneousResultForTask) {
        StringBuilder instantaneousResult = new StringBuilder();

        instantaneousResult.append(super.instantaneousResult(qualifiedSampleCode, qualifiedSampleTimeMS, lastInstantaneousResultForTask));
        instantaneousResult.append(";target=").append(super.getTarget());

        // Reports the rounded-up hop count, not the raw number of probe entries.
        instantaneousResult.append(";hop=").append(getNumberOfHops());

        return instantaneousResult.toString();
    }

    public String tracingResult(int qualifiedSampleCode) {
        StringBuilder instantaneousResult = new StringBuilder();

        instantaneousResult.append(super.tracingResult(qualifiedSampleCode));
        instantaneousResult.append(";hops=").append(getNumberOfHops());
        return instantaneousResult.toString();
    }

    public void finalizeResults() {
        // An empty hop list gives zero hops, which a run that was not aborted reports as a failure
        // with these codes; an aborted run is left as it is.
        if(!super.isAborted() && getNumberOfHops() <= 0)
            super.failedWithLocationReasonResult("018", "70", "Destination not reachable");
    }

    public String toCsv() {
        StringBuilder result = new StringBuilder();

        // Generic task result data for traceroute
        result.append(super.toCsvTaskResult()).append("\n");

        // The summary row ends with a newline but the hop rows are trimmed, so with no hops the
        // text ends with a newline after the summary.
        result.append(toCsvTraceRouteSummary()).append("\n");

        result.append(toCsvTraceRouteHops());

        return result.toString();
    }

    //Bk Result Type, Hop Number, Attempt Number, Round Trip Time (ms), Hostname, IP Address
    private String toCsvTraceRouteHops() {
        StringBuilder traceRouteHops = new StringBuilder();

        // One row per probe entry, so a hop probed three times yields three rows that differ in
        // attempt number.
        for (Hop hop : traceRouteResult.getHops()) {

            // BK Result Type
            traceRouteHops.append(super.toCsvGenericBookKeepingStats()).append(",");

            // Hops
            traceRouteHops.append("TRACEROUTE_HOP").append(",");

            // Hop Number
            traceRouteHops.append(hop.getHopNumber()).append(",");

            // Attempt Number
            traceRouteHops.append(hop.getAttemptNumber()).append(",");

            // Rtt ms
            traceRouteHops.append(hop.getRtt() >= 0 ? StringUtils.formatDouble(hop.getRtt()) : "").append(",");

            // Host
            traceRouteHops.append(hop.getHost()).append(",");

            // IP
            traceRouteHops.append(hop.getIp()).append("\n");
        }

        // trim drops the newline after the last row.
        return traceRouteHops.toString().trim();
    }

    //Bk Result Type. Result Code, Hop Count, Media Server Name, Media Server IP, Remaining Hops
    private String toCsvTraceRouteSummary() {
        StringBuilder traceRouteSummary = new StringBuilder();

        //Bk Result Type
        traceRouteSummary.append(super.toCsvGenericBookKeepingStats()).append(",");

        // TraceRoute Summary
        traceRouteSummary.append("TRACEROUTE_SUMMARY").append(",");

        // Result Code
        traceRouteSummary.append(super.getQualifiedResultCode()).append(",");

        // Hop Count
        traceRouteSummary.append(getNumberOfHops()).append(",");

        // Media Server Name
        traceRouteSummary.append(super.getMediaServerName()).append(",");

        // Media Server IP
        traceRouteSummary.append(super.getMediaServerIp()).append(",");

        // Remaining hops
        traceRouteSummary.append(getTraceRouteResult().getRemainingTraceHops());

        return traceRouteSummary.toString();
    }

}
