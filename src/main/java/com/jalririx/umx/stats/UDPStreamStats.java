/*
 * Tracks one received UDP packet stream: packet counts, losses, reordering, late arrivals, a
 * smoothed jitter estimate, latency statistics and payload throughput. packetReceived is called
 * once per packet and does all the updating; the first packet restarts an internal monotonic timer
 * offset by its send time, so arrival times line up with the sender's send-time scale. The end of
 * the test and its progress use either a hard stop on the NTP-synchronised clock or the elapsed
 * monotonic time against the nominal duration. Getters derive means, deviations, losses and
 * percentages from the running totals.
 */
package com.jalririx.umx.stats;

import android.os.SystemClock;

import com.jalririx.umx.utils.NtpUtils;

public class UDPStreamStats {

    // stream parameters
    public long m_nPacketSizeBytes;             // packet size
    public int m_packetInterval_ms;             // packet interval
    long m_nPackets;                            // number of packets
    private int m_nPacketTimeoutMs;             // packet timeout (arrival times outside of interval)
    double m_jitter;

    // test stats
    long m_lastPacketTime;                      // last seen packet time
    int m_lastPacketSendTime_ms;                // send time of last received packet
    long m_nPacketsReceived;                    // total packet received 
    long m_nPacketTimeouts;                     // total packets received outside of packet interval
    long m_nOutOfOrderPackets;                  // total out of order packets
    /**
     * One past the highest sequence number seen; it starts at 1, so a first packet numbered 1 is
     * in order and any lower number counts as out of order.
     */
    int  m_expectedPacketSeq;

    long m_duration_ms;                         // target test duration
    /**
     * Absolute end time on the NTP-synchronised clock; 0 or less means m_duration_ms decides
     * instead.
     */
    private long hardStopTimeMs;

    private long m_totalBytesReceived;
    double m_idealThroughput;
    private boolean latencyTest = false;
    private boolean singleStreamTest = false;
    private long totalLatencyPackets = 0;
    private double totalLatency = 0;    // in ms
    /**
     * Start at the extreme long values so the first latency sample replaces both; getMinLatency
     * treats an untouched minimum as no data.
     */
    private double minLatency = Long.MAX_VALUE;
    private double maxLatency = Long.MIN_VALUE;
    private double latencyStdDev = 0; // sum of squared latencies
    /**
     * The constructor sets both to -1; they stay there until a single-stream test gets two
     * packets.
     */
    private double minJitter = 0;
    private double maxJitter = -1;

    /**
     * NTP-synchronised time of the first packet, 0 until it arrives.
     */
    private long firstPacketTime;

    /**
     * Both read SystemClock.elapsedRealtime; a stop time of 0 means the timer is still running.
     */
    private long wctStartTime;
    private long wctStopTime;


    /**
     * m_nPackets comes from packetCountFromClient while the duration uses packetCount. Example: a
     * 20 ms interval and 500 packets give 10000 ms; 160-byte packets give 160 * 8 / 20 = 64 ideal,
     * as bits per millisecond equal kbit/s.
     */
    public UDPStreamStats(long packetSizeBytes, int packetIntervalMs, long packetCount, long packetCountFromClient, int packetTimeoutMs, long hardStopTimeMs) {

        m_nPacketSizeBytes = packetSizeBytes;
        m_packetInterval_ms = packetIntervalMs;
        m_nPackets = packetCountFromClient;
        m_nPacketTimeoutMs = packetTimeoutMs;

        m_jitter = 0;
        m_lastPacketTime = 0;
        m_nPacketsReceived = 0;
        m_nPacketTimeouts = 0;
        m_expectedPacketSeq = 1;
        m_nOutOfOrderPackets = 0;

        m_duration_ms = (long) m_packetInterval_ms * (long) packetCount;

        m_idealThroughput = packetSizeBytes * 8.0f / packetIntervalMs; // Kbps, packetSize bytes;

        this.hardStopTimeMs = hardStopTimeMs;
        latencyTest = false;
        singleStreamTest = false;
        totalLatencyPackets = 0;
        totalLatency = 0;
        minLatency = Long.MAX_VALUE;
        maxLatency = Long.MIN_VALUE;
        maxJitter = -1;
        minJitter = -1;
        latencyStdDev = 0;
        m_totalBytesReceived = 0;
        firstPacketTime = 0;

        // Starts the timer now; the first packet restarts it.
        wctReset(0);

    }

    public void setTestInfo(boolean latencyOn, boolean singleStreamOn) {
        latencyTest = latencyOn;
        singleStreamTest = singleStreamOn;
    }


    // stream API
    public void reset(long secondsElapsedSinceTimeStampOfFirstReceivedPacket) {
        // Treated as milliseconds: wctReset subtracts it from the current monotonic time, and
        // packetReceived passes a send time in ms.
        wctReset(secondsElapsedSinceTimeStampOfFirstReceivedPacket);
    }

    public void stop() {
        // Freezes elapsed time, so duration checks and mean throughput stop moving.
        wctStop();
    }

    /**
     * sendTime_ms is on the sender's scale in ms, and latency_ms may be the not-available marker.
     */
    public void packetReceived(int packetSeqNumber, long nPayloadBytes, int sendTime_ms, double latency_ms) {

        m_nPacketsReceived++;

        // The first packet aligns the timer: with send time 40, wctStartTime becomes now minus 40,
        // so its arrival reads about 40 and later arrivals compare directly with their send times.
        if (m_nPacketsReceived == 1) {
            reset(sendTime_ms);
            firstPacketTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
        }

        long nPacketTime = SystemClock.elapsedRealtime() - wctStartTime;

        // Late means arriving at least the timeout after the send time on this aligned scale; the
        // packet still counts as received.
        if (nPacketTime >= sendTime_ms + m_nPacketTimeoutMs)
            m_nPacketTimeouts++;

        // Checked before m_expectedPacketSeq advances, so both a duplicate and an older sequence
        // number count here.
        if (packetSeqNumber < m_expectedPacketSeq) {
            m_nOutOfOrderPackets++;
        }

        // jitter calculation
        long d = nPacketTime - m_lastPacketTime - (sendTime_ms - m_lastPacketSendTime_ms);
        // d is the change in transit time between consecutive packets, and the estimate moves 1/16
        // of the way toward it: jitter 0 and d 16 give 1.0. On the first packet both previous
        // times are 0, so d is about zero after the alignment.
        if (d < 0) d = -d;
        m_jitter = m_jitter + (1.0 / 16.0) * ((double) d - m_jitter);

        // Min and max start from the second packet's estimate; the else-if lets one sample change
        // at most one of them.
        if (singleStreamTest && m_nPacketsReceived > 1) {
            if (m_nPacketsReceived == 2) {
                maxJitter = m_jitter;
                minJitter = m_jitter;
            } else if (m_jitter < minJitter) {
                minJitter = m_jitter;
            } else if (m_jitter > maxJitter) {
                maxJitter = m_jitter;
            }
        }

        // total payload bytes received
        m_totalBytesReceived += nPayloadBytes;

        // advance the expected sequence number
        if (packetSeqNumber + 1 > m_expectedPacketSeq) {
            m_expectedPacketSeq = packetSeqNumber + 1;
        }

        // Kept only for the next packet's jitter difference.
        m_lastPacketTime = nPacketTime;

        m_lastPacketSendTime_ms = sendTime_ms;

        // -2147483648 marks "no latency"
        if (latencyTest && latency_ms > StatsConstants.LATENCY_NA) {
            // Sums of values and of squares feed the mean and the standard deviation.
            totalLatencyPackets += 1;
            totalLatency += latency_ms;
            minLatency = (latency_ms < minLatency) ? latency_ms : minLatency;
            maxLatency = (latency_ms > maxLatency) ? latency_ms : maxLatency;
            latencyStdDev += latency_ms * latency_ms;
        }
    }

    public boolean endOfStream() {
        if (hardStopTimeMs > 0) {
            return getCurrentSysTime() < hardStopTimeMs ? false : true;
        }

        // Without a hard stop, the test ends once elapsed monotonic time reaches the nominal
        // duration.
        return wctElapsedTimeMs() < m_duration_ms ? false : true;
    }

    public long getTimeLeftMs() {
        if (hardStopTimeMs > 0) {
            // Goes negative once the end has passed.
            return (hardStopTimeMs - getCurrentSysTime());
        }

        return m_duration_ms - wctElapsedTimeMs();
    }

    public double getProgress() {

        if (m_duration_ms <= 0) {
            return 0;
        }

        double progress;

        if (hardStopTimeMs > 0) {
            // The share of the nominal duration already used before the hard stop: duration 10000
            // ms with 2500 ms left gives 0.75.
            progress = 1.0 - (hardStopTimeMs - getCurrentSysTime()) * 1.0 / m_duration_ms;
        } else {
            progress = wctElapsedTimeMs() * 1.0 / m_duration_ms;
        }

        // Clamped to 0..1 because the hard stop need not match the nominal duration.
        if (progress < 0) {
            progress = 0;
        } else if (progress > 1.0) {
            progress = 1.0;
        }

        return progress;
    }

    // overwrite packet received count
    public void setPacketsReceive(long pktReceived) {
        // Changes the base for loss counts; setting 0 makes the next packet restart the timer as a
        // first packet.
        m_nPacketsReceived = pktReceived;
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

    public long getPacketsLostRealtime() {
        // Loss so far, taken from the highest sequence seen: expected 11 means up to sequence 10,
        // so 8 received gives 2 lost. Duplicates can push the difference below 0, hence the clamp.
        long packetsLost = (m_expectedPacketSeq - 1) - m_nPacketsReceived;
        if (packetsLost < 0) {
            packetsLost = 0;
        }
        return packetsLost;
    }

    public long getPacketsLost() {
        // Final loss against the packet count from the client; not clamped, so extra packets make
        // it negative.
        return m_nPackets - m_nPacketsReceived;
    }

    // total bytes tranferred (payload)
    public long getTotalBytes() {
        return m_totalBytesReceived;
    }

    public double getElapsedTime() {
        return wctElapsedTimeMs() / 1000.0;
    }

    public double getIdealThroughput() {
        return m_idealThroughput;
    }

    public long getNumberOfPackets() {
        return m_nPackets;
    }

    public void setNumberOfPackets(long n) {
        m_nPackets = n;
    }

    public int getExpectedPacketSeq() {
        return m_expectedPacketSeq;
    }

    public long getTotalLatencyPackets() {
        return totalLatencyPackets;
    }

    public double getThroughPutPercentage() {
        // Capped at 100 when measured throughput exceeds the ideal rate.
        return 100.0 * Math.min(1.0, getMeanThroughput() / getIdealThroughput());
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
        // -1 until at least two packets, since the first gives no real jitter sample.
        return (m_nPacketsReceived > 1) ? m_jitter : -1;
    }

    private long getCurrentSysTime() {
        return NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
    }

    ////////////////////////////////////////////////////////////
    //// latency calculations
    public double getLatency() {

        // Returns the marker when latency isn't measured or no latency sample arrived.
        if (!latencyTest || totalLatencyPackets <= 0) {
            return StatsConstants.LATENCY_NA;
        }

        double meanLatency = totalLatency * 1.0 / totalLatencyPackets;
        // A negative minimum shifts the mean up by its magnitude, so that minimum maps to 0: mean
        // 3 with minimum -2 gives 5.
        return (minLatency < 0.0) ? meanLatency - minLatency : meanLatency;

    }

    public double getLatencyStdDev() {

        if (!latencyTest || totalLatencyPackets <= 0) {
            return StatsConstants.LATENCY_NA;
        }

        // variance computed as E[x^2] - E[x]^2, latencyStdDev holds the sum of x^2
        double avgLatency = totalLatency * 1.0 / totalLatencyPackets;
        // Example: latencies 2 and 4 give sqrt(20 / 2 - 3 * 3) = 1; no shift is applied, as
        // shifting leaves the spread unchanged.
        return Math.sqrt((latencyStdDev / totalLatencyPackets) - avgLatency * avgLatency);
    }

    public double getMinLatencyRaw() {
        return minLatency;
    }

    public double getMinLatency() {

        // No data when nothing was received or no latency sample replaced the initial value; a
        // negative minimum is reported as 0, matching the shift in getLatency and getMaxLatency.
        if (m_nPacketsReceived <= 0 || minLatency == Long.MAX_VALUE) {
            return StatsConstants.LATENCY_NA;
        }

        return (minLatency < 0.0) ? 0.0 : minLatency;

    }

    public double getMaxLatency() {
      
        // Applies the same shift as getLatency; with no latency samples it returns the initial
        // Long.MIN_VALUE.
        return (minLatency < 0.0) ? maxLatency - minLatency : maxLatency;

    }

    public long getFirstPacketTime() {
        return firstPacketTime;
    }

    // Milliseconds accuracy
    private double getStatsMeanThroughput() {
        long WCTElapsedTime_ms = wctElapsedTimeMs();

        // milliseconds
        if (WCTElapsedTime_ms > 0) {
            // Bits per millisecond equal kbit/s: 80000 bytes over 10000 ms give 64, the same unit
            // as getIdealThroughput.
            return  ((double) m_totalBytesReceived * 8.0f) / (double)(WCTElapsedTime_ms);
        }

        return 0;
    }

    //
    // WallClockTimer methods
    //

    private void wctReset(long nMillisecondsOffset) {
        // Clearing the stop time also restarts a stopped timer.
        wctStartTime = SystemClock.elapsedRealtime() - nMillisecondsOffset;
        wctStopTime = 0;
    }

    private void wctStop() {
        wctStopTime = SystemClock.elapsedRealtime();
    }


    // milliseconds accuracy
    private long wctElapsedTimeMs() {

        // While running, elapsed time runs to now; after wctStop it stays fixed at the stop time.
        long endTime = wctStopTime <= 0 ? SystemClock.elapsedRealtime() : wctStopTime;
        return endTime - wctStartTime;
    }

}
