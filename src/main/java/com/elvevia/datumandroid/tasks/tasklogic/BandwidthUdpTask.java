/*
 * Shared base for UDP bandwidth tasks: it turns task parameters into packet sizes, packet counts
 * and a test duration, collects results, and writes them into a results bundle. startTesting
 * resolves the server address, computes the fragment layout and duration, and only then calls
 * BandwidthTask.startTesting. Protected helpers let subclasses open a control connection with
 * retries, draw ports from a shared list and count transferred packets. Results arrive through two
 * synchronized onResultAvailable overloads: per-stream statistics are appended to streamResults,
 * and a server result message fills the aggregate testResult. generateResultsBundle fills in
 * defaults for counts or ideal throughput left unset, then writes summary fields and one
 * Parcelable per stream.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;

import com.elvevia.datum.udp.model.data.TestResult;
import com.elvevia.datum.udp.model.data.packet.MessageDownlinkStreamTestPacket;
import com.elvevia.datum.udp.model.data.packet.MessageUplinkBandwidthTestResults;
import com.elvevia.datum.udp.model.data.packet.MessageUplinkStreamTestPacket;
import com.elvevia.datumandroid.tasks.config.BandwidthUdpTaskConfig;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.TCPConnection;
import com.jalririx.umx.stats.UDPStreamStats;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

public abstract class BandwidthUdpTask extends BandwidthTask {

    /**
     * Set in startTesting: totalNumPackets is packetsPerIteration times repeats, and the two sizes
     * come from splitting the requested packet into fragments.
     */
    protected long totalNumPackets;
    protected long packetsPerIteration;
    protected int primaryPacketSize;
    protected int secondaryPacketSize;

    /**
     * The request size is packetSizeBytes plus 18, raised to at least the header size of the
     * packet type.
     */
    protected int requestMaxSegmentSize;
    protected long requestPacketSizeBytes;

    /**
     * These initializers run after the superclass constructor returns, so they read task
     * parameters through the state it set up.
     */
    protected int maxSegmentSize = super.getIntTaskParameter("maxSegmentSize");
    protected int packetInterval = super.getIntTaskParameter("packetInterval");
    protected long repeats = super.getLongTaskParameter("repeats");
    protected long packetSizeBytes = super.getLongTaskParameter("packetSizeBytes");

    protected int serverPort = super.getIntTaskParameter("serverPort");

    protected boolean mUdpGroSupported;

    protected ArrayList<Integer> ports;

    /**
     * Atomic, so incPacketsTransferred and getTotalPacketsTransferred need no lock across threads.
     */
    private AtomicLong packetsTransferred = new AtomicLong(0);

    /**
     * testResult is the aggregate filled from a server result message; streamResults holds one
     * entry per stream from either overload.
     */
    protected TestResult testResult = new TestResult();
    protected ArrayList<TestResult> streamResults = new ArrayList<TestResult>();

    private Exception lastException = null;

    public BandwidthUdpTask(Bundle taskParameters, BandwidthTaskType type) {
        super(taskParameters, type);
    }

    @Override
    public void startTesting() {
        //set mediaserverInetAddress
        resolveServerInetAdr();

        // Header size depends on the type; for any other type it stays 0, so no minimum applies.
        int packetHeaders = 0;
        if ("BANDWIDTH_DOWNLINK_UDP".equalsIgnoreCase(super.getType()))
            packetHeaders = MessageDownlinkStreamTestPacket.getSize();
        else if ("BANDWIDTH_UPLINK_UDP".equalsIgnoreCase(super.getType()))
            packetHeaders = MessageUplinkStreamTestPacket.getSize();

        // E.g. a packetSizeBytes of 1400 requests 1418 bytes.
        requestPacketSizeBytes = packetSizeBytes + 18;
        requestMaxSegmentSize = maxSegmentSize;

        //The actual packet size needs to be at least big enough for headers
        if (requestPacketSizeBytes < packetHeaders)
            requestPacketSizeBytes = packetHeaders;

        //split the requested packet size into fragments that fit the maximum segment size
        UdpTask.UdpPacketFragments fragments = UdpTask.calculatePacketSizesIterations((int)requestPacketSizeBytes, requestMaxSegmentSize, packetHeaders);
        primaryPacketSize = fragments.getPrimaryPacketSize();
        secondaryPacketSize = fragments.getSecondaryPacketSize();
        packetsPerIteration = fragments.getPacketsPerIteration();
        // A secondary size of zero or less means every fragment uses the primary size.
        if (secondaryPacketSize <= 0)
            secondaryPacketSize = primaryPacketSize;
        // E.g. 3 packets per iteration and 1000 repeats give 3000 packets; with a packetInterval
        // of 10, durationMs is 10000.
        totalNumPackets = packetsPerIteration * repeats;

        durationMs = repeats * packetInterval;

        ports = new ArrayList<Integer>();

        mUdpGroSupported = super.isUdpGroSupported();

        // Called last, after every sizing field above is set.
        super.startTesting();
    }

    /**
     * The lookup runs on its own thread while the caller waits in join, so it never runs on the
     * caller's thread, which matters when that is the Android main thread. The host is
     * modifiedRemotePath if non-empty, else defaultRemotePath. An unknown host leaves
     * mediaserverInetAddress null, and an interrupted join is ignored.
     */
    private void resolveServerInetAdr() {
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                mediaserverInetAddress = null;
                String server = (modifiedRemotePath.length() > 0) ? modifiedRemotePath : defaultRemotePath;
                try {
                    mediaserverInetAddress = InetAddress.getByName(server);
                } catch (UnknownHostException e) {}
            }
        });
        t.start();
        try {
            t.join();
        } catch (Throwable e) {}
    }

    protected void incPacketsTransferred(long inc) {
        packetsTransferred.addAndGet(inc);
    }

    protected long getTotalPacketsTransferred() {
        return packetsTransferred.get();
    }

    @SuppressWarnings("deprecation")
    @Override
    public Bundle generateResultsBundle() {
        Bundle result = super.generateResultsBundle();

        // Defaults apply only when no value was reported: expected packets equal
        // packetsPerIteration × repeats × initialParallelism, e.g. 3 × 1000 × 2 = 6000. Ideal
        // throughput is request bytes × 8 / packetInterval × parallelism, e.g. 1418 × 8 / 10 × 2 =
        // 2268.8, and it is skipped when packetInterval is 0.
        if (testResult.getNumberOfPackets() <= 0)
            testResult.setNumberOfPackets(packetsPerIteration * repeats * (long)initialParallelism);
        if (testResult.getIdealThroughput() <= 0) {
            if (packetInterval > 0)
                testResult.setIdealThroughput(requestPacketSizeBytes * 8.0 / (double) packetInterval * (double) initialParallelism);
        }

        result.putString(SummaryDataElement.ElapsedTime.name(), StringUtils.formatDouble(testResult.getElapsedTime()));
        result.putString(SummaryDataElement.PacketsExpected.name(), "" + testResult.getNumberOfPackets());
        result.putString(SummaryDataElement.PacketsReceived.name(), "" + testResult.getPacketsReceived());
        result.putString(SummaryDataElement.PacketsTimedOut.name(), "" + testResult.getPacketsTimedOut());
        result.putString(SummaryDataElement.PacketsLost.name(), "" + testResult.getPacketsLost());
        result.putString(SummaryDataElement.PacketsOutOfOrder.name(), "" + testResult.getPacketsOutOfOrder());
        result.putString(SummaryDataElement.TotalBytes.name(), "" + testResult.getTotalBytes());
        result.putString(SummaryDataElement.MeanThroughput.name(), StringUtils.formatDouble(testResult.getMeasuredThroughput()));
        result.putString(SummaryDataElement.IdealThroughput.name(), StringUtils.formatDouble(testResult.getIdealThroughput()));
        result.putString(SummaryDataElement.PercentIdealThroughput.name(), StringUtils.formatDouble(testResult.getPercentIdeal()));
        result.putString(SummaryDataElement.Jitter.name(), StringUtils.formatDouble(testResult.getJitter()));

        result.putString(SummaryDataElement.BandwidthScore.name(), StringUtils.formatDouble(score));
        result.putString(SummaryDataElement.MinScore.name(), StringUtils.formatDouble(minScore));
        result.putString(SummaryDataElement.MaxScore.name(), StringUtils.formatDouble(maxScore));

        // The stack trace is included only when no bytes were transferred at all.
        if ((totalBytesTransferred.get() <= 0) && (exceptionToReport != null))
            result.putStringArray("Exception_Stacktrace", exceptionToStringArray(exceptionToReport));

        // Per-stream defaults use the same formulas without the parallelism factor. Each stream is
        // stored under "Stream" plus its number, e.g. "Stream0".
        for (TestResult streamResult : streamResults) {
            if (streamResult.getNumberOfPackets() <= 0)
                streamResult.setNumberOfPackets(packetsPerIteration * repeats);
            if (streamResult.getIdealThroughput() <= 0) {
                if (packetInterval > 0)
                    streamResult.setIdealThroughput(requestPacketSizeBytes * 8.0 / (double) packetInterval);
            }
            result.putParcelable("Stream" + streamResult.getStreamNumber(), streamResult);
        }

        //fill legacy information for app UI
        result.putString(BookKeepingDataElement.Measured.name(), StringUtils.formatDouble(score));
        result.putString("Advanced_Result", MetricUtils.formatScoreMeanThroughput(score, meanThroughput));

        return result;
    }

    /**
     * Each call appends a new entry numbered by the current list size, so the first becomes stream
     * 0. Lost packets are expected minus received, e.g. 1000 − 970 = 30. The local TestResult
     * shadows the aggregate field, so this overload leaves the aggregate untouched.
     */
    protected synchronized void onResultAvailable(UDPStreamStats uss) {
        if (uss == null)
            return;

        TestResult testResult = new TestResult();
        testResult.setStreamNumber(streamResults.size());
        testResult.setElapsedTime(uss.getElapsedTime());
        testResult.setNumberOfPackets(uss.getNumberOfPackets());
        testResult.setPacketsReceived(uss.getPacketsReceived());
        testResult.setPacketsTimedOut(uss.getPacketsTimedout());
        testResult.setPacketsLost(uss.getNumberOfPackets() - uss.getPacketsReceived());
        testResult.setPacketsOutOfOrder(uss.getPacketsOutofOrder());
        testResult.setTotalBytes(uss.getTotalBytes());
        testResult.setMeasuredThroughput(uss.getMeanThroughput());
        testResult.setIdealThroughput(uss.getIdealThroughput());
        testResult.setPercentIdeal(uss.getThroughPutPercentage());
        testResult.setJitter(uss.getJitter());

        streamResults.add(testResult);
    }

    /**
     * Fills the aggregate result and the scores, and adds the total bytes to
     * totalBytesTransferred. It then appends the first initialParallelism stream results; a
     * shorter array throws ArrayIndexOutOfBoundsException.
     */
    protected synchronized void onResultAvailable(MessageUplinkBandwidthTestResults result) {
        if (result == null)
            return;

        testResult.setElapsedTime(result.getElapsedTime());
        testResult.setNumberOfPackets(result.getNumberOfPackets());
        testResult.setPacketsReceived(result.getPacketsReceived());
        testResult.setPacketsTimedOut(result.getPacketsTimeout());
        testResult.setPacketsLost(result.getPacketsLost());
        testResult.setPacketsOutOfOrder(result.getPacketsOutOfOrder());
        testResult.setTotalBytes(result.getTotalBytes());
        testResult.setMeasuredThroughput(result.getMeanThroughput());
        testResult.setIdealThroughput(result.getIdealThroughput());
        testResult.setPercentIdeal(result.getPercentIdeal());
        testResult.setJitter(result.getJitter());

        score = result.getScore();
        minScore = result.getMinScore();
        maxScore = result.getMaxScore();
        meanThroughput = result.getMeanThroughput();

        totalBytesTransferred.addAndGet(result.getTotalBytes());

        TestResult[] tresults = result.getStreamResults();
        for (int i = 0; i < initialParallelism; i++)
            streamResults.add(tresults[i]);
    }

    /**
     * Retries while GetInstance returns null, up to the configured try count. The result stays
     * null if every attempt gives null, and a try count of 0 or less makes no attempt.
     */
    protected TCPConnection getControlConnection(BandwidthUdpTaskConfig taskConfig) {
        TCPConnection connection = null;
        int tryCount = 0;
        while ((connection == null) && (tryCount < taskConfig.getCtrTryCount())) {
            connection = TCPConnection.GetInstance(mediaserverInetAddress, serverPort, taskConfig.getCtrConnectTimeout(false),
                    taskConfig.getCtrSoTimeout(false));
            tryCount++;
        }
        return connection;
    }

    /**
     * Unlike allocPort, this method does not lock ports.
     */
    protected void addPort(int port) {
        ports.add(port);
    }

    /**
     * Ports are handed out first-in first-out, and each is removed once given out; an empty list
     * returns 0.
     */
    protected synchronized int allocPort() {
        int result = 0;
        synchronized(ports) {
            if (!ports.isEmpty()) {
                result = ports.get(0);
                ports.remove(0);
            }
        }
        return result;
    }

    protected void setLastException(Exception exp) {
        this.lastException = exp;
    }

    protected Exception getLastException() {
        return this.lastException;
    }

}
