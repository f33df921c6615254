/*
 * Collects per-ping send and receive times for one ping run and turns them into loss, RTT and
 * jitter figures. The constructor creates one PingStats slot per repeat. Callers record sent and
 * received times by index and can poll anyPendingResponses to decide when to stop waiting.
 * finalizeResults must run before the summaries are read: it drops slots without a valid reply,
 * computes the RTT and jitter statistics, and sets pass or fail against the target. The figures
 * are then read out as display details, trace and CSV strings, or copied into a PingResult by
 * export2.
 */
package com.jalririx.ping_test;

import android.os.Bundle;

import com.jalririx.ts.core.enums.Status;
import com.elvevia.datumandroid.tasks.result.ResultDetail;
import com.jalririx.umx.stats.TaskStatistics;
import com.jalririx.umx.task.DataTaskResult;
import com.elvevia.datumandroid.utils.MathUtil;
import com.elvevia.datumandroid.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class PingTaskResult extends DataTaskResult {

  /**
   * Send and receive timestamps of one ping; a zero in either means that time has not been
   * recorded yet, and the slot index never changes after creation.
   */
  private static class PingStats implements Serializable {
    private final int idx;
    private long sentTime;
    private long recvTime;

    public PingStats(final int idx, final long sentTime, final long recvTime) {
      this.idx = idx;
      this.sentTime = sentTime;
      this.recvTime = recvTime;
    }

    public void setSentTime(final long sentTime) {
      this.sentTime = sentTime;
    }

    public void setRecvTime(final long recvTime) {
      this.recvTime = recvTime;
    }

    public long getRecvTime() {
      return recvTime;
    }

    public int getIdx() {
      return idx;
    }

    public long getSentTime() {
      return sentTime;
    }

    /**
     * Meaningful only once both times are set; while recvTime is still 0 it yields the negated
     * send time.
     */
    public long getRtt() {
      return recvTime-sentTime;
    }

    /**
     * A reply counts only if both times are set and it arrived within timeout of sending, e.g.
     * sent at 1000 with timeout 500: a reply received at 1500 is valid, one received at 1501 is
     * not.
     */
    public boolean isValid(final long timeout) {
      return sentTime > 0 && recvTime > 0 && recvTime <= sentTime+timeout;
    }
  }

  private final int timeout;
  private final int repeats;
  private final int interval;
  private int receivedPacketSize;
  private int pingsSent;
  private int pingsReceived;
  private int pingsLost;
  private double percentPingsLost;
  private long maxRtt;
  private long minRtt;
  private long rttSum;
  private double rttStdDev;
  private double rtt99Confidence;
  private double rtt98thPercentile;
  private double rtt90thPercentile; 
  private double meanRtt;
  private double medianRtt;
  
  private double jitterMedian;
  private double jitterMean;
  private long   jitterMax;
  private long   jitterMin;
  private long   jitterSum;
  private double jitterStdDev;
  private double jitter99Confidence;
  private double jitter98thPercentile;
  private double jitter90thPercentile;
  private int    jitterCount;
  /**
   * export2 treats any non-zero value as a failed run.
   */
  private int connectionStatus;

  /**
   * One entry per repeat, addressed by ping index until finalizeResults removes the invalid
   * entries; after that, list positions no longer match ping numbers.
   */
  private final ArrayList<PingStats> stats;

  public PingTaskResult(final PingTaskConfig desc, final String startTimeStamp) {
    super(desc, startTimeStamp);
    super.setTaskCode(10);
    super.setTargetUnit("ms");
    super.setMeasuredUnit("ms");
    this.repeats = desc.getRepeats();
    this.interval = desc.getInterval();
    this.timeout = desc.getTimeout();
    // -1 means no received size was reported; it is written unchanged as the last CSV summary
    // column.
    receivedPacketSize = -1;
    stats = new ArrayList<>();
    // Pre-filled so that the setters can address any index below repeats; an index at or above
    // repeats throws IndexOutOfBoundsException from the list.
    for (int idx = 0; idx < repeats; idx++) {
      stats.add(new PingStats(idx, 0, 0));
    }
    super.getTaskStatistics().setAveragingMethod(TaskStatistics.AVERAGING_METHOD.MEAN);
  }
    
  public void setConnectionStatus(final int connectionStatus) { this.connectionStatus = connectionStatus; }

  public void setPingSentTime(final int idx, final long time) {
    stats.get(idx).setSentTime(time);
    // Counts calls rather than distinct indexes, so setting the same index twice counts as two
    // pings sent.
    pingsSent ++;
  }

  public void setPingRecvTime(final int idx, final long time) {
    stats.get(idx).setRecvTime(time);
  }
  
  public void setReceivedPacketSize(int packetSize) {
    this.receivedPacketSize = packetSize;
  }

  /**
   * True while fewer than repeats pings have been sent, or while any sent ping without a reply is
   * still inside its timeout window, e.g. a ping sent at 1000 with timeout 500 stays pending
   * through currTime 1500.
   */
  public boolean anyPendingResponses(final long currTime) {
    if ( pingsSent < repeats ) 
       return true;   
    for (int idx = stats.size()-1; idx >= 0; idx--) {
      final PingStats ps = stats.get(idx);
      if ( ps.getRecvTime() <= 0 && currTime <= ps.getSentTime() + timeout ) {
        return true;
      }
    }
    return false;
  }

  /**
   * Stays 0 until finalizeResults has run.
   */
  public int getPingsReceived() {
    return pingsReceived;
  }
  
  @Override
  public ArrayList<ResultDetail> getDisplayableResultOverview() {
    ArrayList<ResultDetail> overview = super.getDisplayableResultOverview();
    overview.add(super.getFriendlyResult("pingRTT", "Ping RTT",
                                         StringUtils.formatDouble(meanRtt), "ms"));
    return overview;
  }

  @Override
  public ArrayList<ResultDetail> getDisplayableResultDetails() {
    ArrayList<ResultDetail> disp = super.getDisplayableResultDetails();
    disp.add(getFriendlyResult("PacketsSent", "Packets Sent", pingsSent+""));
    disp.add(getFriendlyResult("PacketsReceived", "Packets Received", getPingsReceived()+""));
    disp.add(getFriendlyResult("PacketsLost", "Packets Lost", pingsLost+""));
    disp.add(getFriendlyResult("PercentPacketsLost", "Percent Packets Lost",
                               StringUtils.formatDouble(percentPingsLost)));
    disp.add(getFriendlyResult("MeanRTT", "Mean RTT", StringUtils.formatDouble(meanRtt), "ms"));
    disp.add(getFriendlyResult("MinimumRTT", "Minimum RTT", minRtt+"", "ms"));
    disp.add(getFriendlyResult("MaximumRTT", "Maximum RTT", maxRtt+"", "ms"));
    disp.add(getFriendlyResult("MedianRTT", "Median RTT", StringUtils.formatDouble(medianRtt), "ms"));

    disp.add(getFriendlyResult("MeanJitter", "Mean Jitter",  StringUtils.formatDouble(jitterMean), "ms"));
    disp.add(getFriendlyResult("MinimumJitter", "Minimum Jitter", jitterMin+"", "ms"));
    disp.add(getFriendlyResult("MaximumJitter", "Maximum Jitter", jitterMax+"", "ms"));
    disp.add(getFriendlyResult("MedianJitter", "Median Jitter",   StringUtils.formatDouble(jitterMedian), "ms"));
    return disp;
  }
  
  @Override
  public String instantaneousResult(int timeNumber, long timeToAdd, boolean fieldNamesOnly, Bundle userBundle) {
    // Works on the live slots rather than the finalized figures. rtt ends as the RTT of the
    // highest-index valid ping, or -1 (printed as an empty string) when none is valid. The
    // received and lost counts use the slots that are valid so far, e.g. 4 sent and 3 valid gives
    // 1 lost and 25 percent; with nothing sent the percentage prints as 0 without dividing.
    long rtt = -1;
    int validRtt = 0;
    for (int idx = 0; idx < stats.size(); idx++) {
      final PingStats ps = stats.get(idx);
      if ( ps.isValid(timeout) ) {
        validRtt++;
        rtt = ps.getRtt();
      }
    }
    
    String rttString = rtt < 0 ? "" : (rtt + "");
    return super.instantaneousResult(timeNumber, timeToAdd, fieldNamesOnly, userBundle) + ";target=" + super.getTarget() +
            ";rtt=" + rttString +
            ";packetsSent=" + pingsSent +
            ";packetsReceived=" + validRtt +
            ";packetsLost=" + (pingsSent-validRtt) + 
            ";packetsLostPtg=" + (pingsSent > 0 ? StringUtils.formatDouble((pingsSent-validRtt)*100.0/pingsSent) : "0");            
  }
  
  @Override
  public String tracingResult(int timesToAdd) {
    // Unlike instantaneousResult, this uses the aggregates from finalizeResults, so it shows zeros
    // before that call.
    return super.tracingResult(timesToAdd) +
           ";meanRTT=" + meanRtt +
           ";packetsSent=" + pingsSent +
           ";packetsReceived=" + getPingsReceived() +
           ";packetsLost=" + pingsLost +
           ";packetsLostPtg=" + StringUtils.formatDouble(percentPingsLost);
  }

  @Override
  public String toCsv() {
    // After finalizeResults, the trailing PING_RTT_SUMMARY rows cover only pings with a valid
    // reply, one row each.
    return super.toCsvTaskResult() + "\n" +
            super.toCsvMediaServer() + "\n" +
            toCsvPingSummary() + "\n" +
            super.toCsvDebug(true) +
            toCsvPingRttSummary();
  }

  @Override
  public void purge() {
    // Clears only the per-ping slots; the computed aggregates stay, but later CSV rows, the
    // first-packet latency and export2's copied stats all see an empty list.
    stats.clear();
  }

  private String toCsvPingSummary() {
    // Column order is fixed by this concatenation; interval sits between median RTT and the RTT
    // sum, and receivedPacketSize is the last column.
    return super.toCsvGenericBookKeepingStats() + "," + "PING_SUMMARY" + "," + 
           pingsSent + "," + getPingsReceived() + "," +
           StringUtils.formatDouble(percentPingsLost) + "," + 
           minRtt + "," + maxRtt + "," +  StringUtils.formatDouble(meanRtt) + "," + 
           StringUtils.formatDouble(medianRtt) + "," + interval + "," + rttSum + "," +
           StringUtils.formatDouble(rttStdDev) + "," +
           StringUtils.formatDouble(rtt99Confidence) + "," + 
           StringUtils.formatDouble(rtt90thPercentile) + "," + 
           StringUtils.formatDouble(rtt98thPercentile) + "," +
           StringUtils.formatDouble(jitterMedian) + "," +
           StringUtils.formatDouble(jitterStdDev) + "," + 
           StringUtils.formatDouble(jitter99Confidence) + "," + 
           StringUtils.formatDouble(jitter90thPercentile) + "," + 
           StringUtils.formatDouble(jitter98thPercentile) + "," + 
           StringUtils.formatDouble(jitterMean) + "," +
           jitterMax + "," + jitterMin + "," + jitterSum + "," + jitterCount + "," +
           getLatencyOfFirstPacket() + "," +
           receivedPacketSize;
  }
  
  /**
   * Returns the RTT of the first remaining slot. After finalizeResults this is the lowest-numbered
   * valid reply, which is not necessarily ping 0. Returns -1 once the list is empty.
   */
  private long getLatencyOfFirstPacket() {
    if( stats.isEmpty() ) return -1;
    return stats.get(0).getRtt();
  }
  
  private String toCsvPingRttSummary() {
    final StringBuilder rttSummary = new StringBuilder();
    for (int idx = 0; idx < stats.size(); idx++) {
      final PingStats ps = stats.get(idx);
      // Ping numbers are written 1-based, so slot index 0 appears as 1.
      rttSummary.append(super.toCsvGenericBookKeepingStats()).append(",PING_RTT_SUMMARY,")
              .append(ps.getIdx() + 1).append(",")
              .append(StringUtils.timestampToReadableString(ps.getSentTime())).append(",")
              .append(ps.getRtt()).append("\n");
    }
    // trim drops the final newline, so the CSV text does not end with an empty line.
    return rttSummary.toString().trim();
  }
  
  @Override
  public void finalizeResults() {
    super.finalizeResults();

    // Walks backwards so that removing an entry does not shift the positions still to be visited.
    for (int idx = stats.size()-1; idx >= 0; idx--) {
      if (!stats.get(idx).isValid(timeout)) {
        stats.remove(idx);
      }
    }

    // Reset first, so that a run with no valid replies reports zero for these RTT figures.
    rttSum = 0;
    meanRtt = 0;
    minRtt = 0;
    maxRtt = 0;
    medianRtt = 0;
    pingsReceived = stats.size();

    if (pingsReceived > 0) {
      calculateMedianRtt();
      // min and max start equal to the first RTT; because min never exceeds max, a value below min
      // cannot also be above max, so the else-if misses nothing.
      maxRtt = minRtt = stats.get(0).getRtt();
      for (final PingStats ps : stats) {
        final long rtt = ps.getRtt();
        rttSum += rtt;
        if (rtt < minRtt)
          minRtt = rtt;
        else if (rtt> maxRtt)
          maxRtt = rtt;
      }
      meanRtt = (1.0 * rttSum) / (pingsReceived * 1.0);
    }
    // e.g. 10 sent and 8 valid gives 2 lost and 20.0 percent; with nothing sent, both stay at
    // zero.
    pingsLost = pingsSent > 0 ? pingsSent - pingsReceived : 0;
    percentPingsLost = pingsSent > 0 ? 100.0 * pingsLost / pingsSent : 0.0;
    // Passes only if the run was not aborted, at least one reply arrived, and the mean RTT does
    // not exceed the target, e.g. a mean of 35.5 against a target of 40 passes.
    super.setPass(!super.isAborted() && pingsReceived > 0 && meanRtt <= super.getTarget());
    super.setMeasured(meanRtt);

    // Without replies, the spread, jitter and percentile fields are left as they are.
    if (pingsReceived <= 0)
      return;

    // RTT
    long[] rttarr = new long[pingsReceived];
    // rttarr keeps reply order, which the jitter pass relies on; it is sorted only afterwards.
    for (int idx = 0; idx < stats.size(); idx++) {
      rttarr[idx] = stats.get(idx).getRtt();
      final double diff = (double) rttarr[idx] - meanRtt;
      rttStdDev += (diff * diff);
    }
    // Population standard deviation, dividing by n: RTTs 10 and 20 with mean 15 give sqrt(50 / 2)
    // = 5.
    rttStdDev = Math.sqrt(rttStdDev / (double) pingsReceived);

    // Jitter, fill Jitter fields
    jitterCount = pingsReceived - 1;
    // With a single reply jitterCount is 0, so the array is empty and every jitter field keeps its
    // earlier value.
    long[] jitterArr = new long[jitterCount];
    if (jitterCount > 0) {
      jitterMin = Long.MAX_VALUE;
      jitterMax = Long.MIN_VALUE;
      for (int idx = 0; idx < jitterCount; idx++) {
        // Jitter is the absolute difference between the RTTs of consecutive valid replies, e.g.
        // RTTs 10, 14, 11 give jitters 4 and 3.
        long jitter = Math.abs(rttarr[idx + 1] - rttarr[idx]);
        jitterArr[idx] = jitter;
        jitterSum += jitter;
        if (jitter < jitterMin)
          jitterMin = jitter;
        if (jitter > jitterMax)
          jitterMax = jitter;
        jitterStdDev += jitter * jitter;
      }

      jitterMean = (1.0 * jitterSum) / (jitterCount * 1.0);
      // Computed as the mean of squares minus the squared mean: for jitters 4 and 3 this is 25 / 2
      // − 3.5² = 0.25, so the result is 0.5.
      jitterStdDev = Math.sqrt(jitterStdDev / (double) jitterCount - jitterMean * jitterMean);
    }

    // Median and Percentiles
    Arrays.sort(rttarr);
    rtt99Confidence = MathUtil.calcConfidence(rttarr, rttStdDev);
    rtt98thPercentile = MathUtil.calcPercentile(rttarr, 0.98);
    rtt90thPercentile = MathUtil.calcPercentile(rttarr, 0.9);

    if (jitterCount > 0) {
      Arrays.sort(jitterArr);
      // An odd count takes the middle element; an even count averages the two middle ones, e.g.
      // sorted 3, 4 gives 3.5.
      if (jitterCount % 2 == 1) {
        jitterMedian = jitterArr[jitterCount / 2];
      } else {
        jitterMedian = (jitterArr[jitterCount / 2 - 1] + jitterArr[jitterCount / 2]) / 2.0;
      }
      jitter99Confidence = MathUtil.calcConfidence(jitterArr, jitterStdDev);
      jitter98thPercentile = MathUtil.calcPercentile(jitterArr, 0.98);
      jitter90thPercentile = MathUtil.calcPercentile(jitterArr, 0.9);
    }
  }
  
  public void export2(final PingResult result) {
    // A non-zero connection status or no pings sent gives a FAILED result that carries only the
    // repeat count and host. Otherwise the result is marked PASSED, independent of the pass flag
    // set in finalizeResults.
    if ( connectionStatus != 0 || pingsSent <= 0 )
    {
      result.setStatus(Status.FAILED.getStateName());
      result.setConfigCount(repeats);
      result.setHost(getMediaServerName());
      return;
    }
    
    result.setStatus(Status.PASSED.getStateName());
    result.setConfigCount(repeats);
    result.setPingSent(pingsSent);
    result.setPingReceived(pingsReceived);
    result.setPingLost(pingsLost);
    result.setHost(getMediaServerName());
    result.setIp(getMediaServerIp());
    result.setVer(toCsvMediaServer());
    result.setRttMin(minRtt);
    result.setRttMax(maxRtt);
    result.setRttMean(meanRtt);
    result.setRttMedian(medianRtt);
    if ( !stats.isEmpty()) {
      result.setLatencyFirst(stats.get(0).getRtt());
    }
    result.setRttSum(rttSum);
    result.setRttStdDev(rttStdDev);
    result.setRtt99(rtt99Confidence);
    result.setRtt90(rtt90thPercentile);
    result.setRtt98(rtt98thPercentile);
    
    result.setJitterSum(jitterSum);
    result.setJitterMin(jitterMin);
    result.setJitterMax(jitterMax);
    result.setJitterMean(jitterMean);
    result.setJitterMedian(jitterMedian);
    result.setJitterStdDev(jitterStdDev);
    result.setJitter99(jitter99Confidence);
    result.setJitter90(jitter90thPercentile);
    result.setJitter98(jitter98thPercentile);
    result.setJitterCount(jitterCount);
    // Copies each remaining slot into the separate top-level PingStats type, keeping its ping
    // index and both timestamps.
    for (PingStats ps : stats) {
      result.getStats().add(new com.jalririx.ping_test.PingStats(ps.getIdx(), ps.getSentTime(), ps.getRecvTime()));
    }
  }

  private void calculateMedianRtt() {
    // Orders slots by ascending RTT, with 0 for equal values.
    class PingStatsComparator implements Comparator<PingStats> {
      @Override
      public int compare(PingStats left, PingStats right) {
        return left.getRtt() == right.getRtt() ?
                0 : (left.getRtt() > right.getRtt() ? 1 : -1);
      }
    }

    ArrayList<PingStats> pingStatsTemp = new ArrayList<>();
    pingStatsTemp.addAll(stats);
    pingStatsTemp.sort(new PingStatsComparator());

    // Sorting a copy leaves stats in ping order for the later RTT and jitter passes. For example,
    // RTTs 30, 10, 20, 40 sort to 10, 20, 30, 40, giving a median of (20 + 30) / 2 = 25.0.
    medianRtt = pingStatsTemp.size() % 2 == 0 ?
            ((double)pingStatsTemp.get(pingStatsTemp.size() / 2).getRtt() +
                    pingStatsTemp.get((pingStatsTemp.size() / 2) - 1).getRtt()) / 2 :
            pingStatsTemp.get((pingStatsTemp.size() - 1) / 2).getRtt();
  }

  public String getTaskStatusEx() {
    // Before the first ping this falls back to the parent status; after that it reports progress,
    // e.g. "Sent 3 of 10 pings".
    if ( pingsSent <= 0 )
      return super.getTaskStatus();
    return "Sent " + pingsSent + " of " + repeats + " pings";
  }
}
