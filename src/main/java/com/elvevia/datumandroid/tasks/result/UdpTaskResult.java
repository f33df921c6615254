/*
 * Holds the counters and statistics of a UDP throughput test, which the code that runs the test
 * fills in through setters. finalizeResults copies the mean throughput into the base measured
 * value, and toCsvSubtask writes all stored values as one comma-separated row. Latency columns are
 * blank unless the result is marked as a latency test. Both latency and jitter columns are blank
 * when a value does not exceed the matching not-available constant from StatsConstants.
 */
package com.elvevia.datumandroid.tasks.result;

import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.umx.stats.StatsConstants;

public abstract class UdpTaskResult extends MediaServerBasedTaskResult {

    private long firstPacketTime;
    private long packetsExpected;
    private long packetsReceived;
    private long packetsTimedOut;
    private long packetsLost;
    private long packetsOutOfOrder;
    private double meanThroughput;
    private double idealThroughput;
    private double jitter;
    private double oneWayLatency;
    private double minJitter;
    private double maxJitter;
    private double minOneWayLatency;
    private double maxOneWayLatency;
    private double stdDevOneWayLatency;
    /**
     * Defaults to false, which blanks every latency value in output until it is set.
     */
    private boolean latencyTest;


    public void setFirstPacketTime(long time)
    {
        firstPacketTime = time;
    }

    public long getFirstPacketTime()
    {
        return firstPacketTime;
    }

    public void setPacketsExpected(long packets)
    {
        packetsExpected = packets;
    }

    public void setPacketsReceived(long packets)
    {
        packetsReceived = packets;
    }

    public void setPacketsTimedOut(long packets)
    {
        packetsTimedOut = packets;
    }

    public void setPacketsLost(long packets)
    {
        packetsLost = packets;
    }

    public void setPacketsOutOfOrder(long packets)
    {
        packetsOutOfOrder = packets;
    }

    public void setMeanThroughput(double bps)
    {
        meanThroughput = bps;
    }

    public void setIdealThroughput(double bps)
    {
        idealThroughput = bps;
    }

    public void setJitter(double ms)
    {
        jitter = ms;
    }

    public double getJitter()
    {
        return jitter;
    }

    public void setMinJitter(double ms)
    {
        minJitter = ms;
    }

    public void setMaxJitter(double ms)
    {
        maxJitter = ms;
    }

    public void setOneWayLatency(double ms)
    {
        oneWayLatency = ms;
    }

    public String getOneWayLatencyFormatted()
    {
        return formatLatencyValue(oneWayLatency);
    }

    public void setMinOneWayLatency(double ms)
    {
        minOneWayLatency = ms;
    }

    public void setMaxOneWayLatency(double ms)
    {
        maxOneWayLatency = ms;
    }

    public void setStdDevOneWayLatency(double ms)
    {
        stdDevOneWayLatency = ms;
    }

    public void setLatencyTest(boolean b)
    {
        latencyTest = b;
    }

    public double getPacketLossPtg()
    {
        // E.g. 5 lost of 200 expected gives 2.5; with no packets expected it returns 0.0 instead
        // of dividing by zero.
        return packetsExpected > 0 ? (packetsLost * 100.0)/packetsExpected : 0.0;
    }

    @Override
    public void finalizeResults()
    {
        // The base result's measured value becomes the mean throughput, so any target comparison
        // there uses throughput rather than loss or latency.
        super.setMeasured(meanThroughput);
    }

    public String toCsvSubtask(String parentTaskType)
    {
        StringBuilder csv = new StringBuilder();

        csv.append(getQualifiedResultCode());
        csv.append(",");
        csv.append(getQualifiedResultMsg());
        csv.append(",");
        csv.append(StringUtils.timestampToReadableString(firstPacketTime));
        csv.append(",");
        csv.append(packetsExpected);
        csv.append(",");
        csv.append(packetsReceived);
        csv.append(",");
        csv.append(packetsTimedOut);
        csv.append(",");
        csv.append(packetsLost);
        csv.append(",");
        csv.append(packetsOutOfOrder);
        csv.append(",");
        csv.append(super.getBytesTransferred()); // bytesTransferred
        csv.append(",");
        csv.append(StringUtils.formatDouble(meanThroughput)); // rateBps
        csv.append(",");
        csv.append(StringUtils.formatDouble(idealThroughput)); // idealRateBps
        csv.append(",");
        // Efficiency as a percent of the ideal rate, e.g. 8,000,000 of 10,000,000 gives 80.0; an
        // ideal rate of zero or less writes 0.0.
        csv.append(StringUtils.formatDouble(idealThroughput > 0 ? meanThroughput * 100.0/idealThroughput : 0.0)); // throughputEff
        csv.append(",");
        csv.append(formatJitterValue(jitter)); // meanJitter
        csv.append(",");
        csv.append(formatJitterValue(minJitter)); // minJitter
        csv.append(",");
        csv.append(formatJitterValue(maxJitter)); // maxJitter
        csv.append(",");
        csv.append(formatLatencyValue(oneWayLatency)); // averageLatency
        csv.append(",");
        csv.append(formatLatencyValue(minOneWayLatency)); // minLatency
        csv.append(",");
        csv.append(formatLatencyValue(maxOneWayLatency)); // maxLatency
        csv.append(",");
        csv.append(formatLatencyValue(stdDevOneWayLatency)); // stdDevOneWayLatency

        return csv.toString();
    }

    private String formatLatencyValue(double value)
    {
        // Blank when this is not a latency test or when the value is at or below LATENCY_NA.
        return latencyTest && (value > StatsConstants.LATENCY_NA) ? StringUtils.formatDouble(value) : "";
    }

    private String formatJitterValue(double value)
    {
        // Jitter has no test flag; only values above JITTER_NA are printed.
        return value > StatsConstants.JITTER_NA ? StringUtils.formatDouble(value) : "";
    }
}
