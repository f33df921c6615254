/*
 * Holds the results of an uplink stream test from either of two binary layouts, or from JSON keys
 * named by the Gson annotations. The binary path fills only the header and totals. The per-second
 * bin arrays, latency extremes, histogram and first-packet time are assigned nowhere in this
 * class, apart from the shifts made in finish. finish validates the bins through getBinSize and
 * turns byte counts into values. It also moves latencies up when the minimum is negative, and it
 * must run before getOneSecondBins, which reads osbValue.
 */
package com.elvevia.datum.udp.model.data.packet;

import com.google.gson.annotations.SerializedName;
import com.elvevia.datum.udp.model.LittleEndianDataInputStream;
import com.elvevia.datum.udp.model.data.statistics.StatsConstants;
import com.jalririx.umx.stats.OneSecondBin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class MessageUplinkStreamTestResults extends MessageAck implements Packet
{
    MessageHeader m_header;

    @SerializedName("sessionID")
    int 	m_sessionID = 0;
    @SerializedName("elapsedTime")
    float 	m_elapsedTime = 0;
    @SerializedName("packetsReceived")
    long 	m_nPacketsReceived = 0;
    @SerializedName("packetTimeouts")
    long 	m_nPacketTimeouts = 0;
    @SerializedName("outOfOrderPackets")
    long 	m_nOutOfOrderPackets = 0;
    @SerializedName("totalBytes")
    long 	m_nTotalBytes = 0;
    @SerializedName("meanThroughput")
    double 	m_meanThroughput = 0.0;
    @SerializedName("idealThroughput")
    double 	m_idealThroughput = 0.0;
    @SerializedName("jitter")
    double 	m_jitter = 0.0;
    /**
     * Both start at -1, and no code in this class changes them afterwards.
     */
    double  maxJitter = -1;
    double  minJitter = -1;
    @SerializedName("testLatencyWeightedAverageMs")
    double 	m_latency;
    private double latencyStdDev;

    @SerializedName("oneSecondBytesReceived")
    private long[] osbBytes;
    private double[] osbValue;
    @SerializedName("oneSecondMinLatencies")
    private double[] osbMinLatency;
    @SerializedName("oneSecondMaxLatencies")
    private double[] osbMaxLatency;
    @SerializedName("oneSecondLatencies")
    private double[] osbLatency;
    @SerializedName("oneSecondLatencyStdDevs")
    private double[] osbLatencyStdDev;
    @SerializedName("oneSecondJitterSnapshots")
    private double[] osbJitter;
    @SerializedName("oneSecondMinJitters")
    private double[] osbMinJitter;
    @SerializedName("oneSecondMaxJitters")
    private double[] osbMaxJitter;
    @SerializedName("packetBinSizes")
    private int[] osbCount;
    @SerializedName("latencyBinSizes")
    private int[] osbCountLatency;
    @SerializedName("intervalLengths")
    private double[] osbIntervalLength;

    @SerializedName("minLatencyMs")
    private double minLatency;
    @SerializedName("maxLatencyMs")
    private double maxLatency;

    private long firstPacketNTPTimeMs;
    @SerializedName("systemTimeToken")
    private long srvClockToken;

    @SerializedName("latencyHistogramKeys")
    private double[] osbLatencyHistogramLatency;
    @SerializedName("latencyHistogramCounts")
    private int[] osbLatencyHistogramCount;

    /**
     * msgType chooses the layout. For any type other than 108 or 112 nothing is parsed, and
     * m_header stays unset.
     */
    public MessageUplinkStreamTestResults(int msgType, byte[] buffer) throws IOException
    {
        maxJitter = -1;
        minJitter = -1;

        if (msgType == MessageType.typeUplinkStreamTestResults)
        {
            readFromBytes(buffer);
        }
        else if (msgType == MessageType.typeUplinkStreamTestResultsEx)
        {
            readFromBytesEx(buffer);
        }
    }

    public MessageUplinkStreamTestResults(int msgType)
    {
        // The header gets getSizeEx as its size, whatever msgType is passed.
        m_header = new MessageHeader(msgType,getSizeEx());
        maxJitter = -1;
        minJitter = -1;
    }

    public static int getSize()
    {
        // The plain layout is nine 4-byte values: five ints (session, elapsed time and three
        // counters) make 20, and totalBytes plus three floats make 16.
        return MessageHeader.getSize()+20+16;
    }

    public static int getSizeEx()
    {
        return MessageHeader.getSize()+4+4+32+32;
    }

    @Override
    public void readFromBytes(byte[] buffer) throws IOException
    {
        LittleEndianDataInputStream dis = new LittleEndianDataInputStream(buffer);

        m_header = new MessageHeader(dis);
        m_sessionID = dis.readInt();
        m_elapsedTime = Float.intBitsToFloat(dis.readInt());
        // In the plain layout, counters arrive as 32-bit ints widened into the long fields, and
        // floats are widened into the double fields.
        m_nPacketsReceived = dis.readInt();
        m_nPacketTimeouts = dis.readInt();
        m_nOutOfOrderPackets = dis.readInt();
        m_nTotalBytes = dis.readInt();
        m_meanThroughput = Float.intBitsToFloat(dis.readInt());
        m_idealThroughput = Float.intBitsToFloat(dis.readInt());
        m_jitter = dis.readFloat();

        dis.close();
    }

    public void readFromBytesEx(byte[] buffer) throws IOException
    {
        LittleEndianDataInputStream dis = new LittleEndianDataInputStream(buffer);

        m_header = new MessageHeader(dis);
        m_sessionID = dis.readInt();
        // The Ex layout keeps a 4-byte elapsed time but widens the counters to 64-bit longs and
        // the rates to doubles.
        m_elapsedTime = dis.readFloat();
        m_nPacketsReceived = dis.readLong();
        m_nPacketTimeouts = dis.readLong();
        m_nOutOfOrderPackets = dis.readLong();
        m_nTotalBytes = dis.readLong();
        m_meanThroughput = dis.readDouble();
        m_idealThroughput = dis.readDouble();
        m_jitter = dis.readDouble();
        dis.close();
    }

    @Override
    public byte[] getBytes() {
        return null;
    }

    public int getSessionID() {
        return m_sessionID;
    }

    public float getElapsedTime() {
        return m_elapsedTime;
    }

    public MessageHeader getHeader() {
        return m_header;
    }

    public double getIdealThroughput() {
        return m_idealThroughput;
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

    public double getMeanThroughput() {
        return m_meanThroughput;
    }

    public long getOutOfOrderPackets() {
        return m_nOutOfOrderPackets;
    }

    public long getPacketsReceived() {
        return m_nPacketsReceived;
    }

    public long getPacketTimeouts() {
        return m_nPacketTimeouts;
    }

    public long getTotalBytes() {
        return m_nTotalBytes;
    }

    public double getLatency() {
        // A negative minimum is removed so the reported latency is measured from it: with
        // minLatency -3 and m_latency 5 this returns 8. The stored fields are left as they are.
        return minLatency < 0 ? (m_latency - minLatency) : m_latency;
    }

    public double getLatencyStdDev() {
        return latencyStdDev;
    }

    public int getType()
    {
        return getHeader().getMessageType();
    }

    public double getMinLatencyRaw() {
        return minLatency;
    }

    public double getMinLatency() {
        // Matches getLatency's shift, because subtracting a negative minimum from itself gives 0.
        return (minLatency < 0) ? 0.0 : minLatency;
    }

    public double getMaxLatency() {
        return (minLatency < 0) ? (maxLatency - minLatency) : maxLatency;
    }

    public void finish() {
        int binSize = getBinSize();
        if (binSize <= 0) {
            return;
        }
        //ensure fixed length for all OSB values...
        osbValue = new double[binSize];
        for (int i = 0; i < binSize; i++) {
            if (osbCountLatency[i] <= 0) {
                // bins without latency samples get the Integer.MIN_VALUE marker
                osbLatency[i] = StatsConstants.LATENCY_NA;
                osbMinLatency[i] = StatsConstants.LATENCY_NA;
                osbMaxLatency[i] = StatsConstants.LATENCY_NA;
            }
            // Dividing by 125 equals ×8/1000, which turns bytes into kilobits: 12500 bytes becomes
            // 100.0.
            osbValue[i] = osbBytes[i] / 125.0;
        }

        // Without a negative minimum, finish needs only the marking and conversion above.
        if (minLatency >= 0) {
            return;
        }

        for (int i = 0; i < binSize; i++) {
            // Only bins that have latency samples are shifted, so the LATENCY_NA markers set above
            // stay unchanged. Calling finish twice would subtract minLatency again.
            if (osbCountLatency[i] > 0) {
                osbLatency[i] -= minLatency;
                osbMinLatency[i] -= minLatency;
                osbMaxLatency[i] -= minLatency;
            }
        }

        //also, fix up the histogram latencies...
        float toMs = Math.round(minLatency * 10.0) / 10.0F;
        if (osbLatencyHistogramLatency != null) {
            for (int i = 0; i < osbLatencyHistogramLatency.length; i++) {
                osbLatencyHistogramLatency[i] -= toMs;
            }
        }
    }

    public ArrayList<OneSecondBin> getOneSecondBins() {
        ArrayList<OneSecondBin> res = new ArrayList<OneSecondBin>();
        int binSize = getBinSize();

        if (binSize <= 0) {
            return res;
        }
        // Start times build up as a double, so fractional interval lengths are not lost between
        // bins.
        double currentCount = firstPacketNTPTimeMs;

        for (int i = 0; i < binSize; i++) {

            OneSecondBin osb = new OneSecondBin();

            // Each bin's start is truncated to whole milliseconds: with a first time of 1000 and
            // intervals of 1000.5 and 999.5, the bins start at 1000, 2000 and 3000.
            osb.initialize((long)currentCount, osbCount[i], osbValue[i],
                    osbCountLatency[i], osbLatency[i], osbMinLatency[i], osbMaxLatency[i], osbLatencyStdDev[i],
                    osbJitter[i], osbMinJitter[i], osbMaxJitter[i]);

            res.add(osb);

            // The last bin needs no interval, because getBinSize asks for only binCount-1 of them.
            if (osbIntervalLength != null && i < osbIntervalLength.length) {
                currentCount += osbIntervalLength[i];
            }
        }
        return res;
    }

    private int getBinSize() {
        int binCount;
        // osbLatency sets the bin count. A zero or negative first-packet time means there are no
        // bins at all.
        if(firstPacketNTPTimeMs > 0 && osbLatency != null)
            binCount = osbLatency.length;
        else
            binCount = 0;
        if (binCount <= 0) return 0;

        if (binCount > 1 && (osbIntervalLength == null || osbIntervalLength.length < binCount - 1)) {
            // missing interval information
            return 0;
        }

        // Each per-bin array must be at least binCount long, or getOneSecondBins would index past
        // one. osbValue is not checked because finish allocates it at exactly binCount.
        if (osbCountLatency == null || osbCountLatency.length < binCount ||
                osbLatencyStdDev == null || osbLatencyStdDev.length < binCount ||
                osbJitter == null || osbJitter.length < binCount || osbMinJitter == null ||
                osbMinJitter.length < binCount || osbMaxJitter == null || osbMaxJitter.length < binCount ||
                osbCount == null || osbCount.length < binCount || osbBytes == null || osbBytes.length < binCount ||
                osbMinLatency == null || osbMinLatency.length < binCount ||
                osbMaxLatency == null || osbMaxLatency.length < binCount)
        {
            return 0;
        }

        return binCount;
    }

    public HashMap<Float, Long> getLatencyHistogram()
    {
        HashMap<Float, Long> ret = new HashMap<>();

        // An empty map comes back when either array is missing or the lengths differ.
        if (osbLatencyHistogramLatency == null || osbLatencyHistogramCount == null ||
                osbLatencyHistogramLatency.length != osbLatencyHistogramCount.length)
        {
            return ret;
        }

        for (int i = 0; i < osbLatencyHistogramLatency.length; i++) {
            // Keys are narrowed to float, so two doubles that round to the same float collapse
            // into one entry, and the later count wins.
            ret.put((float)osbLatencyHistogramLatency[i], (long)osbLatencyHistogramCount[i]);
        }

        return ret;
    }

    public long getSrvClockToken() {
        return srvClockToken;
    }

    public void setSrvClockToken(long srvClockToken) {
        this.srvClockToken = srvClockToken;
    }
}
