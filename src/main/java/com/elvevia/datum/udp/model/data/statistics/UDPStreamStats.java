/*
 * Tracks one UDP stream test. packetReceived updates counts of received, timed-out and
 * out-of-order packets, a smoothed jitter estimate, received bytes and, when setTestInfo enables
 * it, latency sums. Elapsed time comes from a timer on the monotonic SystemClock.elapsedRealtime,
 * which the first packet restarts and stop freezes. Throughput and progress read that timer; a
 * positive hardStopTimeMs switches the end-of-stream checks to the synchronized wall clock.
 * populateFrom replaces the counters and timer with values from a results message, and setTestInfo
 * must precede packets for latency or min/max jitter to be kept.
 */
package com.elvevia.datum.udp.model.data.statistics;

import android.os.SystemClock;

import com.elvevia.datum.udp.model.data.packet.MessageType;
import com.elvevia.datum.udp.model.data.packet.MessageUplinkStreamTestResults;

import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;

public class UDPStreamStats {
    private long hardStopTimeMs;

    public long m_nPacketSizeBytes;
    public int m_packetInterval_ms;
    long m_nPackets;
    private int m_nPacketTimeoutMs;
    long m_duration_ms;

    double m_jitter;
    long m_lastPacketTime;
    long m_nPacketsReceived;
    long m_nPacketTimeouts;
    int m_expectedPacketSeq;
    long m_nOutOfOrderPackets;
    /**
     * Bits per millisecond: 1000-byte packets every 10 ms give 8 × 1000 / 10 = 800.
     */
    double m_idealThroughput;

    private boolean latencyTest;
    private boolean singleStreamTest;

    private long totalLatencyPackets;
    private double totalLatency;
    /**
     * Start at the long extremes so the first sample replaces both; getMinLatency reads
     * Long.MAX_VALUE as no sample.
     */
    private double minLatency;
    private double maxLatency;
    private double maxJitter;
    private double minJitter;
    /**
     * Sum of squared latencies, from which getLatencyStdDev derives the deviation.
     */
    private double latencyStdDev;

    private long m_totalBytesReceived;
    int m_lastPacketSendTime_ms;
    private long wctStartTime, wctStopTime;
    private long firstPacketTime;

    public UDPStreamStats(long packetSizeBytes, int packetInterval_ms, long nIntervals, long nPackets, int timeoutMs, long hardStopTimeMs) {
        m_nPacketSizeBytes = packetSizeBytes;
        m_packetInterval_ms = packetInterval_ms;
        m_nPackets = nPackets;
        m_nPacketTimeoutMs = timeoutMs;

        m_jitter = 0.0;
        m_lastPacketTime = 0;
        m_nPacketsReceived = 0;
        m_nPacketTimeouts = 0;
        m_expectedPacketSeq = 1;
        m_nOutOfOrderPackets = 0;

        // Used only without a hard stop, e.g. 10 ms × 500 intervals = 5000 ms.
        m_duration_ms = m_packetInterval_ms * nIntervals;
        m_idealThroughput = (8.0f * (float) m_nPacketSizeBytes) / m_packetInterval_ms;

        this.hardStopTimeMs = hardStopTimeMs;

        latencyTest = false;
        singleStreamTest = false;
        totalLatencyPackets = 0;
        totalLatency = 0;
        minLatency = Long.MAX_VALUE;
        maxLatency = Long.MIN_VALUE;

        maxJitter = StatsConstants.JITTER_NA;
        minJitter = StatsConstants.JITTER_NA;

        latencyStdDev = 0.0;
        m_totalBytesReceived = 0;

        firstPacketTime = 0;

        wctReset(0);
    }

    public void setTestInfo(boolean latencyMeasurement, boolean singleStream) {
        latencyTest = latencyMeasurement;
        singleStreamTest = singleStream;
    }

    public void reset(long offsetMs) {
        wctReset(offsetMs);
    }

    public void stop() {
        wctStop();
    }

    public void packetReceived(int packetSeq, long packetBytes, int sendTimeMs, double latency) {
        m_nPacketsReceived++;

        // The first packet restarts the timer backdated by its send time, so elapsed and send
        // times share one origin.
        if (m_nPacketsReceived == 1) {
            wctReset(sendTimeMs);
            firstPacketTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
        }

        long e = SystemClock.elapsedRealtime() - wctStartTime;
        // Late when arrival is at or after send time plus timeout: send 100, timeout 500, arrival
        // 650 counts as a timeout.
        if (e >= (sendTimeMs + m_nPacketTimeoutMs))
            m_nPacketTimeouts++;

        // Any sequence below the expected one, including a repeat, counts as out of order.
        if (packetSeq < m_expectedPacketSeq)
            m_nOutOfOrderPackets++;

        // Arrival spacing minus send spacing; for the first packet both previous values are 0 and
        // e is near sendTimeMs, so it starts near zero.
        long j = e - m_lastPacketTime;
        long sj = sendTimeMs - m_lastPacketSendTime_ms;
        long deltaJitter = j - sj;

        if (deltaJitter < 0)
            deltaJitter = 0 - deltaJitter;

        // Moves the estimate 1/16 toward the new difference: from 0 with 32 it becomes 2, then
        // with 0 it becomes 1.875.
        m_jitter += (((double) deltaJitter) - m_jitter) / 16.0;

        if (singleStreamTest) {
            if (m_nPacketsReceived > 1) {
                if (m_nPacketsReceived == 2) {
                    maxJitter = m_jitter;
                    minJitter = m_jitter;
                } else {
                    if (m_jitter < minJitter) {
                        minJitter = m_jitter;
                    } else if (m_jitter > maxJitter) {
                        maxJitter = m_jitter;
                    }
                }
            }
        }

        m_totalBytesReceived += packetBytes;

        // Only moves forward: after 5 it is 6, and a later 3 leaves it at 6.
        if ((packetSeq + 1) > m_expectedPacketSeq)
            m_expectedPacketSeq = packetSeq + 1;

        m_lastPacketTime = e;
        m_lastPacketSendTime_ms = sendTimeMs;

        if (latencyTest) {
            if (latency > StatsConstants.LATENCY_NA) {
                totalLatencyPackets++;

                totalLatency += latency;

                if (latency < minLatency)
                    minLatency = latency;

                if (latency > maxLatency)
                    maxLatency = latency;

                latencyStdDev += latency * latency;
            }
        }
    }

    public boolean endOfStream() {
        boolean retVal = false;

        // A positive hard stop is an absolute deadline on the synchronized clock; otherwise the
        // test ends once the timer reaches m_duration_ms.
        if (hardStopTimeMs > 0) {
            retVal = (getCurrentSysTime() >= hardStopTimeMs);
        } else {
            retVal = wctElapsedTimeMs() >= m_duration_ms;
        }

        return retVal;
    }

    public long getTimeLeftMs() {
        long retVal = 0;

        if (hardStopTimeMs > 0) {
            // Goes negative once the deadline or duration has passed.
            retVal = hardStopTimeMs - getCurrentSysTime();
        } else {
            retVal = m_duration_ms - wctElapsedTimeMs();
        }

        return retVal;
    }

    public double getProgress() {
        double retVal = 0.0;

        // Progress stays 0 for a zero duration; otherwise it is clamped to 0..1.
        if (m_duration_ms > 0) {
            if (hardStopTimeMs > 0) {
                retVal = 1.0 - (((double) (hardStopTimeMs - getCurrentSysTime()) * 1.0) / (double) (m_duration_ms));
            } else {
                retVal = (((double) (wctElapsedTimeMs()) * 1.0) / (double) (m_duration_ms));
            }

            if (retVal < 0.0) {
                retVal = 0.0;
            } else if (retVal > 1.0) {
                retVal = 1.0;
            }
        }

        return retVal;
    }

    public void setPacketsReceive(long receivedPackets) {
        // packetReceived restarts the timer only when the count reaches 1, so a nonzero value here
        // skips that restart.
        m_nPacketsReceived = receivedPackets;
    }

    public long getPacketsReceived() {
        return m_nPacketsReceived;
    }

    public long getPacketsTimedout() {
        return m_nPacketTimeouts;
    }

    public long getPacketsOutofOrder() {
        return m_nOutOfOrderPackets;
    }

    public long getTotalBytes() {
        return m_totalBytesReceived;
    }

    public double getElapsedTime() {
        return (1.0 * wctElapsedTimeMs()) / 1000.0;
    }

    public double getIdealThroughput() {
        return m_idealThroughput;
    }

    public long getNumberOfPackets() {
        return m_nPackets;
    }

    public int getExpectedPacketSeq() {
        return m_expectedPacketSeq;
    }

    public long getTotalLatencyPackets() {
        return totalLatencyPackets;
    }

    public double getThroughPutPercentage() {
        double meanThroughput = getMeanThroughput();
        double idealThroughput = getIdealThroughput();

        // Both figures are bits per millisecond, so the ratio is capped at 1 and scaled to a
        // percentage.
        return Math.min(1.0, meanThroughput / idealThroughput) * 100;
    }

    public double getMeanThroughput() {
        return getStatsMeanThroughput();
    }

    public double getJitter() {
        return m_jitter;
    }

    public double getMinJitter() {
        return minJitter;
    }

    public double getMaxJitter() {
        return maxJitter;
    }

    public double getJitterEx() {
        // Reports the sentinel until a second packet has arrived.
        return (m_nPacketsReceived > 1) ? m_jitter : StatsConstants.JITTER_NA;
    }

    private double getStatsMeanThroughput() {
        long e = wctElapsedTimeMs();

        return (e > 0) ? ((8.0 * m_totalBytesReceived) / e) : 0;
    }

    private long getCurrentSysTime() {
        return NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
    }

    private void wctReset(long elapsedMs) {
        // Backdates the start by elapsedMs and clears the stop so the timer runs again.
        wctStartTime = SystemClock.elapsedRealtime() - elapsedMs;
        wctStopTime = 0;
    }

    private void wctStop() {
        wctStopTime = SystemClock.elapsedRealtime();
    }

    private long wctElapsedTimeMs() {
        // A stop time of 0 means the timer is still running.
        long endTime = (wctStopTime > 0) ? wctStopTime : SystemClock.elapsedRealtime();
        return (endTime - wctStartTime);
    }

    public double getLatency() {
        if (latencyTest) {
            if (totalLatencyPackets > 0) {
                double l = ((1.0 * totalLatency) / totalLatencyPackets);

                // A negative minimum shifts the mean so the smallest sample reads as 0: mean 5
                // with min −3 gives 8; getMaxLatency shifts the same way.
                if (minLatency < 0)
                    l = l - minLatency;

                return l;
            }
        }

        return StatsConstants.LATENCY_NA;
    }

    public double getLatencyStdDev() {
        if (latencyTest) {
            if (totalLatencyPackets > 0) {
                double avgLatency = ((1.0 * totalLatency) / totalLatencyPackets);
                // Uses raw samples; the shift applied in getLatency does not change the deviation.
                return Math.sqrt((latencyStdDev / totalLatencyPackets) - (avgLatency * avgLatency));
            }
        }
        return StatsConstants.LATENCY_NA;
    }

    public double getMinLatencyRaw() {
        return minLatency;
    }

    public double getMinLatency() {
        double minL = 0;

        if ((m_nPacketsReceived > 0) && (minLatency != Long.MAX_VALUE)) {
            minL = minLatency;

            if (minL < 0)
                minL = 0;
        } else {
            minL = StatsConstants.LATENCY_NA;
        }

        return minL;
    }

    public double getMaxLatency() {
        return (minLatency < 0) ? maxLatency - minLatency : maxLatency;
    }

    public long getFirstPacketTime() {
        return firstPacketTime;
    }

    /** Takes the counts that the media server measured on an uplink stream (its results message). */
    public void populateFrom(byte[] buffer) throws java.io.IOException {
        populateFrom(new MessageUplinkStreamTestResults(MessageType.typeUplinkStreamTestResults, buffer));
    }

    public void populateFromEx(byte[] buffer) throws java.io.IOException {
        populateFrom(new MessageUplinkStreamTestResults(MessageType.typeUplinkStreamTestResultsEx, buffer));
    }

    private void populateFrom(MessageUplinkStreamTestResults results) {
        m_nPacketsReceived = results.getPacketsReceived();
        m_nPacketTimeouts = results.getPacketTimeouts();
        m_nOutOfOrderPackets = results.getOutOfOrderPackets();
        m_totalBytesReceived = results.getTotalBytes();
        m_jitter = results.getJitter();
        wctStop();
        // Backdates the start so elapsed time equals the reported seconds, e.g. 2.5 s puts it 2500
        // ms before the stop; latency and min/max jitter stay unchanged.
        wctStartTime = wctStopTime - Math.round(results.getElapsedTime() * 1000.0);
    }
}
