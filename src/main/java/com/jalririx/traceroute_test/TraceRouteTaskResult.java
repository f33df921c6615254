/*
 * Collects traceroute attempts as a flat list of Hop entries, where each entry's idx encodes both
 * its hop number and its attempt number through ATTEMPTS_PER_HOP. The hop count used throughout is
 * the attempt count rounded up to whole hops. finalizeResults turns that count into the measured
 * value and the pass flag. The same list feeds the displayed details, the CSV summary and
 * per-attempt rows, and export2 into a TraceRouteResult.
 */
package com.jalririx.traceroute_test;

import android.os.Bundle;
import android.text.TextUtils;

import com.jalririx.ts.core.enums.Status;
import com.elvevia.datumandroid.tasks.result.ResultDetail;
import com.jalririx.umx.stats.TaskStatistics;
import com.jalririx.umx.task.DataTaskResult;
import com.elvevia.datumandroid.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper class to contain results from Traceroute test.
 * Each hop is recorded as up to {@link #ATTEMPTS_PER_HOP} attempts.
 */
public class TraceRouteTaskResult extends DataTaskResult {
    /**
     * Every hop and attempt number is derived from idx with this divisor, so changing it renumbers
     * all stored entries.
     */
    public static final int ATTEMPTS_PER_HOP = 3;
    public static final String kHops = "kHops";
    public final static String    KEY_STREAM_ID = "StreamID";

    private List<String> dnsServers; // DNS servers
    /**
     * getRemainingHops and export2 read the first and last entries as the lowest and highest
     * recorded hop.
     */
    ArrayList<Hop> hops; // results for each attempt (usually 3) of each hop
    private String rawResults;
    private String rawResultsError;
    private boolean reachedDestination; // Destination was reached
    private int maxHops;
    private int maxWaitSeconds;

    public TraceRouteTaskResult(TraceRouteTaskConfig config, String logTag) {
        super(config, logTag);

        super.setTaskCode(41);
        super.setTargetUnit("Hops");
        super.setMeasuredUnit("Hops");
        super.setTarget(config.getTarget());

        hops = new ArrayList<>();
        maxHops = config.getMaxHops();
        maxWaitSeconds = config.getTimeout();
        super.getTaskStatistics().setAveragingMethod(TaskStatistics.AVERAGING_METHOD.MEAN);
    }

    public List<String> getDnsServers() {
        return dnsServers;
    }

    /**
     * Stores the given list reference as is; null and empty lists are both written out as no DNS
     * servers.
     */
    public void setDsnServer(List<String> dnsServers) {
        this.dnsServers = dnsServers;
    }

    public String getRawResultsError() {
        return rawResultsError;
    }

    public void setRawResultsError(String message) {
        this.rawResultsError = message;
    }

    public static class Hop implements Serializable {
        /**
         * Zero-based: idx 7 gives hop 7/3+1 = 3 and attempt 7%3+1 = 2.
         */
        private int idx; // attempt index across all hops
        private String host;
        private String ip;
        /**
         * The CSV leaves a negative rtt blank, and getRemainingHops counts only an rtt above zero
         * as a response.
         */
        private double rtt;
        private String err;

        public Hop(int idx, String host, String ip, double rtt, String err) {
            this.idx = idx;
            this.host = host;
            this.ip = ip;
            this.rtt = rtt;
            this.err = err;
        }

        public int getHopNumber() {
            return (idx / ATTEMPTS_PER_HOP) + 1;
        }
        public int getAttemptNumber() {
            return (idx % ATTEMPTS_PER_HOP) + 1;
        }
        public String getHost() {
            return host;
        }
        public String getIp() {
            return ip;
        }
        public double getRtt() {
            return rtt;
        }
    }

    public void addResult(Hop hopResults) {
        hops.add(hopResults);
    }

    public int getNumberOfHops() {
        // This is a ceiling division: 7 attempts give (7+2)/3 = 3 hops, and 0 attempts give 0.
        return (hops.size() + ATTEMPTS_PER_HOP - 1) / ATTEMPTS_PER_HOP;
    }

    public void setRawResults(String rawResults) {
        this.rawResults = rawResults;
    }

    public void setReachedDestination(boolean value) {
        this.reachedDestination = value;
    }

    public boolean isReachedDestination() {
        return reachedDestination;
    }

    /** Standard UMX Task Result fields
     * */
    @Override
    protected String formatMeasured() {
        // The measured value is truncated to a whole number of hops.
        return "" + (int) super.getMeasured();
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultOverview() {
        ArrayList<ResultDetail> extra = super.getDisplayableResultOverview();
        extra.add(new ResultDetail(kHops, "Hops", getNumberOfHops()+"", null));
        return extra;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultDetails() {
        ArrayList<ResultDetail> extra = super.getDisplayableResultDetails();
        // Scanning from the end removes only the last StreamID entry; the raw results are then
        // appended with an empty key and label.
        for (int i = extra.size() - 1; i >= 0; --i) {
            ResultDetail rd = extra.get(i);
            if (KEY_STREAM_ID.equals(rd.getKey())) {
                extra.remove(i);
                break;
            }
        }
        extra.add(new ResultDetail("", "", rawResults, null));
        return extra;
    }

    @Override
    public String instantaneousResult(int elapsedSeconds, long timeInMillis, boolean isTakenByService, Bundle extra) {
        return super.instantaneousResult(elapsedSeconds, timeInMillis, isTakenByService, extra) +
                ";target=" + getTarget() + ";hop=" + getNumberOfHops();
    }

    @Override
    public String tracingResult(int seconds) {
        return super.tracingResult(seconds) + ";hops=" + getNumberOfHops();
    }

    @Override
    public void finalizeResults() {
        // A non-aborted run with no attempts is marked as a failure. A run passes only when it is
        // not aborted, reached the destination and stayed within maxHops.
        if (!isAborted() && getNumberOfHops() <= 0) {
            super.failedWithLocationReasonResult("018", "70", "Destination not reachable");
        }

        setMeasured(getNumberOfHops());
        setPass(!isAborted() && isReachedDestination() && getNumberOfHops() <= maxHops);
    }

    /** CSV output
     */

    @Override
    public String toCsv() {
        // Task row, summary row and per-attempt rows, separated by newlines.
        return super.toCsvTaskResult() + "\n" + toCsvTraceRouteSummary() + "\n" + toCsvTraceRouteHops();
    }

    private String toCsvTraceRouteHops() {
        String csv = "";
        for(Hop hop : hops) {
            // Each attempt gets one row with its hop and attempt numbers; the trailing newline is
            // trimmed at the end.
            csv += super.toCsvGenericBookKeepingStats() + ",TRACEROUTE_HOP," +
                    hop.getHopNumber() + "," + hop.getAttemptNumber() + "," +
                    ((hop.getRtt()>=0.0) ? StringUtils.formatDouble(hop.getRtt()):"") + "," +
                    hop.getHost() + "," + hop.getIp() + "\n";
        }
        return csv.trim();
    }

    private String toCsvTraceRouteSummary() {
        // Elapsed milliseconds are written as seconds, and DNS servers are joined with "|".
        return super.toCsvGenericBookKeepingStats() + ",TRACEROUTE_SUMMARY," +
                super.getQualifiedResultCode() + "," + (super.getElapsedMillis() / 1000.0) + "," + getNumberOfHops() + "," +
                super.getMediaServerName() + "," + super.getMediaServerIp() + "," + getRemainingHops() + "," +
                (this.dnsServers==null || this.dnsServers.isEmpty()?"":android.text.TextUtils.join("|", this.dnsServers));
    }

    /**
     * Count the trailing hops that got no response. If the last hop got a response,
     * we return 0.
     * @return number of trailing hops without a response; maxHops if no hops were recorded
     */
    private int getRemainingHops() {
        // For example, with attempts for hops 1 to 5 where hops 4 and 5 have no rtt above zero,
        // i=5 and i=4 each add one, and i=3 breaks before its increment, giving 2. If no hop
        // responded, the result is lastHop - firstHop + 1.
        int nRemainingHops = maxHops; // by default, no hops = max hops

        if (!hops.isEmpty()) {
            // Find last hop with a result
            int lastHop = hops.get(hops.size()-1).getHopNumber();
            int firstHop = hops.get(0).getHopNumber();
            nRemainingHops = 0;

            // go backwards to find a hop that got a response
            for(int i = lastHop; i >= firstHop; --i, nRemainingHops++) {
                int n = 0;
                for (Hop hop : hops) {
                    if (hop.getHopNumber() == i && hop.getRtt() > 0.0) {
                        n++;
                    }
                }
                // found a hop
                if (n > 0) {
                    break;
                }
            }
        }
        return nRemainingHops;
    }


    public void export2(TraceRouteResult result) {
        result.setHost(getMediaServerName()); // Media Server
        result.setIp(getMediaServerIp()); // Media Server IP
        result.setVer(toCsvMediaServer());
        result.setHops(this.hops);
        result.setRawResults(this.rawResults);  // raw hops data
        result.setReachedDestination(this.reachedDestination); // did we reach destination
        result.setRawResultsError(this.rawResultsError == null ? "" : this.rawResultsError);
        // When the destination was not reached, the remaining hops are set and the ip field is
        // overwritten with the media server name.
        if (!isReachedDestination()) {
            result.setRemainingTraceHops(String.valueOf(getRemainingHops()));
            result.setIp(getMediaServerName());
        }

        if (this.hops.size() > 0) {
            result.setTraceLastRtt(this.hops.get(this.hops.size()-1).getRtt()); // RTT of the last recorded attempt
        }
        // traceHops is the number of attempts, not the rounded-up hop count.
        result.setTraceHops(this.hops.size());
        // Status depends only on reachedDestination, unlike the pass flag set in finalizeResults.
        Status status = result.getReachedDestination() ? Status.PASSED: Status.FAILED;
        result.setStatus(status.getStateName());
        if (null != dnsServers && !dnsServers.isEmpty())
            result.setDnsServers(android.text.TextUtils.join("|", dnsServers));

    }
}
