/*
 * Collects per-ping send and receive timestamps for a ping test and turns them into round-trip
 * time, loss and jitter statistics. The constructor presizes a list with one empty entry per
 * configured repeat, and the test code fills each entry by index through setPingSentTime and
 * setPingRecvTime. finalizeResults then drops entries that were never answered or arrived after
 * the timeout, computes the summary fields, and sets pass/fail and the measured value on the base
 * result. The display, tracing and CSV methods read those summary fields, so they report zeros
 * until finalizeResults has run. instantaneousResult instead recomputes its counts live from the
 * entries.
 */
package com.elvevia.datumandroid.tasks.result;

import com.elvevia.datumandroid.tasks.config.PingTaskConfig;
import com.elvevia.datumandroid.utils.MathUtil;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.tasks.result.ResultDetail;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

public class PingTaskResult extends MediaServerBasedTaskResult {

    /**
     * Incremented once per setPingSentTime call, so setting the same index twice counts two pings.
     */
    private int pingsSent;
    private int pingsReceived;
    /**
     * Set by finalizeResults as pingsSent minus the valid replies, or zero when nothing was sent.
     */
    private int pingsLost;
    private double percentPingsLost;
    private int repeats; //how many pings to send
    private int interval; //delay between pings
    private int timeout;
    private double meanRtt;
    private long maxRtt;
    private long minRtt;
    private long medianRtt;
    private long rttSum;
    private double rttStdDev;
    private double rtt99Confidence;
    private double rtt98thPercentile;
    private double rtt90thPercentile;

    /**
     * Jitter is the absolute RTT difference between consecutive valid pings in send order; these
     * fields keep their defaults when fewer than two pings are valid.
     */
    private double jitterMean;
    private double jitterStdDev;
    private double jitter99Confidence;
    private double jitter98thPercentile;
    private double jitter90thPercentile;
    private double jitterMedian;
    private long   jitterMax;
    private long   jitterMin;
    private long   jitterSum;
    private int    jitterCount;

    /**
     * One entry per configured repeat, indexed by ping number; finalizeResults removes invalid
     * entries, so after it runs list positions no longer match ping numbers.
     */
    private ArrayList<PingStats> stats;

    public PingTaskResult(PingTaskConfig taskConfig) {
        super(taskConfig);
        super.setTaskCode(10);
        super.setTargetUnit("ms");
        super.setMeasuredUnit("ms");
        this.repeats = taskConfig.getRepeats();
        this.interval = taskConfig.getInterval();
        this.timeout = taskConfig.getTimeout();
        stats = new ArrayList<PingStats>();
        // Entries start with zero times, which isValid rejects, so a ping only counts once both of
        // its timestamps are set.
        for( int i = 0; i  < repeats; i++ ) {
            stats.add (new PingStats(i, 0, 0));
        }
    }


    /**
     * The index must be below repeats or get throws IndexOutOfBoundsException; after purge empties
     * the list, every index throws.
     */
    public void setPingSentTime (int i, long sentTime) {
        stats.get(i).setSentTime(sentTime);
        pingsSent++;
    }

    /**
     *
     * @param i
     *      index of ping # (starting from 0)
     * @param recvTime
     *      timestamp when ping reply was received
     */
    public void setPingRecvTime (int i, long recvTime) {
        stats.get(i).setRecvTime(recvTime);
    }

    public int getPingsReceived() {
        return pingsReceived;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultOverview(){
        ArrayList<ResultDetail> details = super.getDisplayableResultOverview();
        // meanRtt is only set by finalizeResults, so before that the overview shows zero.
        details.add(super.getFriendlyResult("kPingRtt", StringUtils.formatDouble(meanRtt)));

        return details;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultDetails(){
        ArrayList<ResultDetail> details = (ArrayList<ResultDetail>) super.getDisplayableResultDetails();
        details.add(getFriendlyResult("PacketsSent", pingsSent + ""));
        details.add(getFriendlyResult("PacketsReceived", getPingsReceived() + ""));
        details.add(getFriendlyResult("PacketsLost", pingsLost + ""));
        details.add(getFriendlyResult("PercentPacketsLost", StringUtils.formatDouble(percentPingsLost)));
        details.add(getFriendlyResult("MeanRTT", StringUtils.formatDouble(meanRtt)));
        details.add(getFriendlyResult("MinimumRTT", minRtt + ""));
        details.add(getFriendlyResult("MaximumRTT", maxRtt + ""));
        details.add(getFriendlyResult("MedianRTT",  medianRtt + ""));
        return details;
    }

    @Override
    public String instantaneousResult(int cycle, long elapsedMilliseconds, boolean taskStart) {
        String rtt = "";
        int goodPingCount = 0;  //number of pings answered within the timeout
        // Ends up holding the RTT of the last valid entry in list order, not a sum; -1 means no
        // entry is valid and leaves the rtt field empty.
        long cumulativeRtt = -1;

        for (int i = 0 ; i < stats.size(); i++) {
            PingStats st = stats.get(i);
            if (st.isValid(timeout)) {
                goodPingCount++;
                cumulativeRtt = st.getRtt();
            }
        }

        if (cumulativeRtt >= 0) {
            rtt += cumulativeRtt;
        }

        StringBuilder result = new StringBuilder(super.instantaneousResult(cycle, elapsedMilliseconds, taskStart));
        result.append(";");
        result.append("target=");
        result.append(super.getTarget());

        result.append(";rtt=");
        result.append(rtt);

        result.append(";packetsSent=");
        result.append(pingsSent);

        result.append(";packetsReceived=");
        result.append(goodPingCount);

        result.append(";packetsLost=");
        result.append(pingsSent - goodPingCount);

        result.append(";packetsLostPtg=");
        // Loss percent from live counts, e.g. 10 sent and 8 valid gives 20; with nothing sent it
        // writes "0" instead of dividing by zero.
        result.append(pingsSent > 0? StringUtils.formatDouble( 100.0 * (pingsSent - goodPingCount)/pingsSent ): "0");

        return result.toString();
    }

    @Override
    public String tracingResult(int cycle) {
        // Unlike instantaneousResult, these values come from finalizeResults and stay zero before
        // it runs.
        StringBuilder result = new StringBuilder(super.tracingResult(cycle));
        result.append(";");
        result.append("meanRTT=");
        result.append(meanRtt);

        result.append(";packetsSent=");
        result.append(pingsSent);

        result.append(";packetsReceived=");
        result.append(getPingsReceived());

        result.append(";packetsLost=");
        result.append(pingsLost);

        result.append(";packetsLostPtg=");
        result.append(StringUtils.formatDouble(percentPingsLost));

        return result.toString();
    }

    @Override
    public String toCsv(){
        StringBuilder csv = new StringBuilder();
        // Writes three newline-terminated rows: the base task row, the media server row and the
        // ping summary row.
        csv.append(super.toCsvTaskResult());
        csv.append("\n");
        csv.append(super.toCsvMediaServer());
        csv.append("\n");
        csv.append(toCsvPingSummary());
        csv.append("\n");
        return csv.toString();
    }

    @Override
    public void purge() {
      // Empties the entries; finalizeResults after this sees no valid replies.
      stats.clear();
    }

    /**
     * Readers depend on this column order; note the 90th percentile comes before the 98th for both
     * RTT and jitter, and the jitter median precedes its mean.
     */
    private String toCsvPingSummary(){
        StringBuilder csv = new StringBuilder();

        csv.append(super.toCsvGenericBookKeepingStats());
        csv.append(",");
        csv.append("PING_SUMMARY");
        csv.append(",");
        csv.append(pingsSent);
        csv.append(",");
        csv.append(getPingsReceived());
        csv.append(",");
        csv.append(StringUtils.formatDouble(percentPingsLost));
        csv.append(",");
        csv.append(minRtt);
        csv.append(",");
        csv.append(maxRtt);
        csv.append(",");
        csv.append(StringUtils.formatDouble(meanRtt));
        csv.append(",");
        csv.append(medianRtt);
        csv.append(",");
        csv.append(interval);
        csv.append(",");
        csv.append(rttSum);
        csv.append(",");
        csv.append (StringUtils.formatDouble(rttStdDev));
        csv.append(",");
        csv.append(StringUtils.formatDouble(rtt99Confidence));
        csv.append(",");
        csv.append(StringUtils.formatDouble(rtt90thPercentile));
        csv.append(",");
        csv.append(StringUtils.formatDouble(rtt98thPercentile));
        csv.append(",");
        csv.append(StringUtils.formatDouble(jitterMedian));
        csv.append(",");
        csv.append(StringUtils.formatDouble(jitterStdDev));
        csv.append(",");
        csv.append(StringUtils.formatDouble(jitter99Confidence));
        csv.append(",");
        csv.append(StringUtils.formatDouble(jitter90thPercentile));
        csv.append(",");
        csv.append(StringUtils.formatDouble(jitter98thPercentile));
        csv.append(",");
        csv.append(StringUtils.formatDouble(jitterMean));
        csv.append(",");
        csv.append(jitterMax);
        csv.append(",");
        csv.append(jitterMin);
        csv.append(",");
        csv.append(jitterSum);
        csv.append(",");
        csv.append(jitterCount);

        return csv.toString(); 
    }
    
    /**
     * Builds one PING_RTT_SUMMARY row per remaining entry with a 1-based ping number, readable
     * send time and RTT; trim drops the final newline.
     */
    private String toCsvPingRttSummary(){
        StringBuilder csv = new StringBuilder();

        for (int i=0; i < stats.size(); i++) {

            PingStats st = stats.get(i);

        	csv.append(super.toCsvGenericBookKeepingStats());
    	    csv.append(",");
    	    csv.append("PING_RTT_SUMMARY");
    	    csv.append(",");
    	    csv.append(st.getIdx()+1);
    	    csv.append(",");
    	    csv.append(StringUtils.timestampToReadableString(st.getSentTime()));
    	    csv.append(",");
    	    csv.append(st.getRtt());
            csv.append("\n");
        }

        return csv.toString().trim();
    }

    @Override
    public void finalizeResults() {
        //first call base class implementation
        super.finalizeResults();

        /// Now clean up the results for post-processing
        /// Remove 'invalid' PingStat entries
        for (int i = stats.size()-1; i >= 0; i--) {
            // Walking backward means a removal never shifts entries not yet checked.
            if (!stats.get(i).isValid(timeout)) {
                stats.remove(i);
            }
        }
        
        //now time to calculate things

        minRtt = maxRtt = 0;
        long cumulativeRtt = 0;
        long [] rtts;
        // After filtering, the list size is the number of valid replies.
        pingsReceived = stats.size();
        medianRtt = 0;

        meanRtt = 0.0;
        
        if (pingsReceived > 0) {
            // The median is taken from a sorted copy so that stats keeps send order, which the
            // jitter loop below relies on.
            calculateMedianRtt();
            minRtt = maxRtt = stats.get(0).getRtt();
            for (PingStats st: stats) {
                long rtt = st.getRtt();
                cumulativeRtt += rtt;

                // Both bounds start at the first RTT, so a value cannot be both below the minimum
                // and above the maximum and else-if is enough.
                if (rtt < minRtt) {
                    minRtt = rtt;
                } else if (rtt > maxRtt) {
                    maxRtt = rtt;
                }
            }
            meanRtt = cumulativeRtt *1.0/pingsReceived;
        }
 
        // E.g. 10 sent and 8 valid gives 2 lost and 20.0 percent.
        pingsLost = pingsSent > 0 ? (pingsSent - pingsReceived) : 0;
        percentPingsLost = pingsSent > 0? (pingsLost * 100.0)/pingsSent: 0.0;

        // Passes only when not aborted, at least one reply is valid, and the mean RTT does not
        // exceed the target.
        super.setPass(!super.isAborted() && pingsReceived > 0 && meanRtt <= super.getTarget() );
        super.setMeasured(meanRtt);
        
        // With no valid replies the sums, deviations, percentiles and jitter fields keep their
        // previous values, zero on a fresh result.
        if( pingsReceived <= 0 ) { return; }
        
        rttSum = cumulativeRtt; // total rtt
        rtts = new long [pingsReceived];

        //population stdv sqrt(1/N*(squaresum)-meanRtt^2)
        if (pingsReceived > 1) {
            // Fills rtts in send order while summing squared deviations; dividing by N gives the
            // population deviation, e.g. RTTs 20, 35, 30 with mean 28.33 give about 6.24.
            for (int i = 0; i < stats.size(); i++) {
                rtts[i] = stats.get(i).getRtt();
                double u = rtts[i] - meanRtt;
                rttStdDev += u*u;
            }
            rttStdDev = Math.sqrt(rttStdDev/pingsReceived);
        } else {
            // A single reply leaves rttStdDev at zero.
            rtts[0] = stats.get(0).getRtt();
        }

        /***** Now calculate jitter ******/
        jitterCount = pingsReceived == 0 ? 0 : (pingsReceived -1);
        long [] jitters = new long [jitterCount];
        if (jitterCount > 0) {
            jitterMin = Long.MAX_VALUE;
            jitterMax = Long.MIN_VALUE;
            for (int i = 0 ; i < jitterCount; i++) {
                // rtts is still in send order here, so each jitter is the change between
                // neighbouring pings, e.g. RTTs 20, 35, 30 give 15 and 5.
                long diff = Math.abs(rtts[i+1] - rtts[i]);
                jitters[i] = diff;
                jitterSum += diff;
                if (diff < jitterMin) {
                    jitterMin = diff;
                }
                if (diff > jitterMax) {
                    jitterMax = diff;
                }
                jitterStdDev += diff * diff;
            }
            
            jitterMean = jitterSum * 1.0/jitterCount;

            // Mean of squares minus squared mean: for jitters 15 and 5, (225 + 25) / 2 - 10 * 10 =
            // 25, so the deviation is 5.
            jitterStdDev = Math.sqrt(jitterStdDev/jitterCount - jitterMean*jitterMean);
            
        }

        /***
         * Sort the rtts array
         */
        Arrays.sort(rtts);
        // These use the RTTs sorted ascending just above; the sort has to come after the jitter
        // loop, which needs send order.
        rtt99Confidence = MathUtil.calcConfidence(rtts,rttStdDev);
        rtt98thPercentile = MathUtil.calcPercentile(rtts, 0.98);
        rtt90thPercentile = MathUtil.calcPercentile(rtts, 0.90);

        if( jitterCount > 0) {
            Arrays.sort(jitters); 
            if (jitterCount % 2 == 1) {
                // An odd count takes the middle element; an even count averages the two middle
                // ones in floating point, e.g. jitters 5 and 15 give 10.0.
                jitterMedian = jitters[jitterCount/2];
            } else {
                jitterMedian = (jitters[jitterCount/2-1]+jitters[jitterCount/2])/2.0;
            }

            jitter99Confidence = MathUtil.calcConfidence(jitters,jitterStdDev);
            jitter98thPercentile = MathUtil.calcPercentile(jitters, 0.98);
            jitter90thPercentile = MathUtil.calcPercentile(jitters, 0.90);
        }
    }


    private void calculateMedianRtt() {
        // Sorting a copy leaves the order of stats untouched.
        ArrayList<PingStats> statsCopy = new ArrayList<PingStats>();
        statsCopy.addAll (stats);
        Collections.sort(statsCopy, new Comparator<PingStats>() {
            @Override
            public int compare(PingStats lhs, PingStats rhs) {
                long t1 = lhs.getRtt();
                long t2 = rhs.getRtt();
                return t1 == t2? 0: (t1 > t2 ? 1 : -1);
            }
        });

        // even count: mean of the two middle values; odd count: the middle value
        if (statsCopy.size() % 2 == 0) {
            // Averages the two middle RTTs with long division, which truncates: 10 and 13 give 11.
            medianRtt = (statsCopy.get(statsCopy.size()/2).getRtt() + statsCopy.get(statsCopy.size()/2-1).getRtt()) / 2;
        } else {
            medianRtt = statsCopy.get((statsCopy.size()-1)/2).getRtt();
        }
    }

    /***
     * A class to hold on for each ping
     */
    private static class PingStats implements Serializable {
        private int idx;

        private long sentTime;

        private long recvTime;

        public PingStats (int i, long sent, long recv) {
            idx = i;
            sentTime = sent;
            recvTime = recv;
        }

        public void setSentTime(long time) {
            sentTime = time;
        }

        public void setRecvTime(long time) {
            recvTime = time;
        }

        public int getIdx()
        {
            return idx;
        }

        public long getSentTime ()
        {
            return sentTime;
        }

        /**
         * Meaningful only when isValid holds; with no receive time set it is negative.
         */
        public long getRtt() {
            return recvTime - sentTime;
        }

        public boolean isValid(long timeoutMs) {
            // E.g. sent at 5000 with a 1000 ms timeout, a reply at 5800 is valid with RTT 800,
            // while one at 6200 is not.
            return sentTime > 0 && recvTime > 0 && recvTime <= sentTime + timeoutMs;
        }
    }
}
