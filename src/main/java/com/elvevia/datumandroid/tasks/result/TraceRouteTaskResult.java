/*
 * Records traceroute output as a flat list of probe attempts, ATTEMPTS_PER_HOP per hop, and
 * derives the hop count from that list's size. The runner adds Hop objects in order and may store
 * raw text and a destination flag. Unless the run was aborted, finalizeResults marks the result
 * failed when nothing was recorded. The display, tracing and CSV methods all report the hop count,
 * and toCsv writes a summary row followed by one row per attempt.
 */
package com.elvevia.datumandroid.tasks.result;

import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.tasks.result.ResultDetail;

import java.io.Serializable;
import java.util.ArrayList;

public class TraceRouteTaskResult extends MediaServerBasedTaskResult {

    public static final int ATTEMPTS_PER_HOP = 3;
    private boolean reachedDestination;
    private String rawResults;

    /**
     * Hop numbers come from each Hop's idx while the hop count comes from the list size, so the
     * two agree only when idx values run 0, 1, 2 and so on in add order.
     */
    ArrayList<com.elvevia.datumandroid.tasks.result.TraceRouteTaskResult.Hop> results;

    public TraceRouteTaskResult(int taskId, String taskType, String taskName, long target, String ipVersion) {
        super(taskId, taskType, taskName, target, ipVersion);
        super.setTaskCode(41);
        super.setMeasuredUnit("Hops");
        super.setTargetUnit("Hops");
        results = new ArrayList<TraceRouteTaskResult.Hop>();
    }

    public void addResult(com.elvevia.datumandroid.tasks.result.TraceRouteTaskResult.Hop hop) {
        results.add(hop);
    }

    public int getNumberOfHops() {
        // Ceiling division, so a partly filled last hop still counts: 7 attempts give (7 + 2) / 3
        // = 3 hops, and an empty list gives 0.
        return (results.size() + ATTEMPTS_PER_HOP - 1) / ATTEMPTS_PER_HOP;
    }

    public void setRawResults(String s) {
        rawResults = s;
    }

    public void setReachedDestination(boolean x) {
        reachedDestination = x;
    }

    public boolean isReachedDestination() {
        return reachedDestination;
    }
    
    @Override
    protected String formatMeasured(){
    	// The cast truncates the measured double, e.g. 12.0 prints as "12".
    	return (int)super.getMeasured()+"";
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultOverview(){
        ArrayList<ResultDetail> details = super.getDisplayableResultOverview();
        details.add(super.getFriendlyResult("kHops", getNumberOfHops()+""));

        return details;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultDetails(){
        ArrayList<ResultDetail> details = super.getDisplayableResultDetails();
        // Searches from the end and removes only the last StreamID entry, then stops.
        for(int i=details.size()-1; i>=0; i--)
            if("StreamID".equals(details.get(i).getKey())) {
                details.remove(i);
                break;
            }

        // Add the raw result as one of the details
        details.add(new ResultDetail("","",rawResults,null));

        return details;
    }

    @Override
    public String instantaneousResult(int cycle, long elapsedMilliseconds, boolean taskStart) {
        StringBuilder result = new StringBuilder(super.instantaneousResult(cycle, elapsedMilliseconds, taskStart));
        result.append(";target=");
        result.append(getTarget());
        result.append(";hop=");
        result.append(getNumberOfHops());
        return result.toString();
    }

    @Override
    public String tracingResult(int cycle) {
        StringBuilder result = new StringBuilder(super.tracingResult(cycle));
        result.append(";hops=");
        result.append(getNumberOfHops());
        return result.toString();
    }

    @Override
    public void finalizeResults() {
        if (!super.isAborted()) {
            // No recorded attempts means zero hops, which fails the result with these location and
            // reason codes; an aborted run keeps its own status.
            if (getNumberOfHops() <= 0) {
                super.failedWithLocationReasonResult("018", "70", "Destination not reachable");
            }
        }
    }

    @Override
    public String toCsv(){
        StringBuilder csv = new StringBuilder();
        csv.append(super.toCsvTaskResult());
        csv.append("\n");
        csv.append(toCsvTraceRouteSummary());
        csv.append("\n");
        csv.append(toCsvTraceRouteHops());

        return csv.toString();
    }

    private String toCsvTraceRouteHops() {
        StringBuilder csv = new StringBuilder();

        for (Hop hop: results){
            csv.append(super.toCsvGenericBookKeepingStats());
            csv.append(",");
            csv.append("TRACEROUTE_HOP");
            csv.append(",");
            csv.append(hop.getHopNumber());
            csv.append(",");
            csv.append(hop.getAttemptNumber());
            csv.append(",");
            // A negative RTT leaves this field empty.
            csv.append(hop.getRtt() >=0 ? StringUtils.formatDouble(hop.getRtt()):"");
            csv.append(",");
            csv.append(hop.getHost());
            csv.append(",");
            csv.append(hop.getIp());
            csv.append("\n");
        }

        // trim drops the final newline, so the output of toCsv does not end with one.
        return csv.toString().trim();
    }

    private String toCsvTraceRouteSummary(){
        StringBuilder csv = new StringBuilder();

        csv.append(super.toCsvGenericBookKeepingStats());
        csv.append(",");
        csv.append("TRACEROUTE_SUMMARY");
        csv.append(",");
        csv.append(super.getQualifiedResultCode());
        csv.append(",");
        // Converts elapsed milliseconds to seconds, e.g. 2500 becomes 2.5.
        csv.append(super.getElapsedMilliseconds()/1000.0);
        csv.append(",");
        csv.append(getNumberOfHops());
        csv.append(",");
        csv.append(super.getMediaServerName());
        csv.append(",");
        csv.append(super.getMediaServerIp());

        return csv.toString();
    }
    
    
    /**
     * An internal class to represent one trace route hop
     */
    public static class Hop implements Serializable {
        private int idx;
        private String host;
        private String ip;
        private double rtt;
        private String err;

        /**
         *
         * @param _idx - sequential index number starting from 0
         * @param _host - IP or resolved hostname
         * @param _ip - IP
         * @param _rtt - rtt
         * @param _err - process ERRoR: If not null or empty, _host, _ip and _rtt would not be valid
         */
        public Hop (int _idx, String _host, String _ip, double _rtt, String _err) {
            this.idx = _idx;
            this.host = _host;
            this.ip = _ip;
            this.rtt = _rtt;
            this.err = _err;
        }

        public int getHopNumber() {
            // With three attempts per hop, idx 4 maps to hop 2, attempt 2.
            return idx/ATTEMPTS_PER_HOP + 1;
        }

        public int getAttemptNumber() { return idx % ATTEMPTS_PER_HOP + 1; }

        public String getHost() { return host; }

        public String getIp() { return ip; }

        public double getRtt() { return this.rtt; }
    }

}
