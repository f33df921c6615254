/*
 * Runs an uplink UDP throughput test: the phone paces randomly filled datagrams to a media server,
 * then asks the server for what it received. The constructor turns the string parameters into a
 * packet split per send interval. startTesting then works on background threads in a fixed order:
 * resolve the server, wait for a paired task if bidirectional, optionally sync time, request a
 * session, send on a schedule, close the socket and fetch results. wrapUpTesting turns the
 * server's results packet, or local fallbacks, into the fields that generateResultsBundle and
 * getResult report. Progress fields are written by the sender thread and read by
 * getDisplayableMetrics.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datum.udp.model.data.packet.MessageAckRequestUplinkStreamTest;
import com.elvevia.datum.udp.model.data.packet.MessageRequestUplinkStreamTestEx;
import com.elvevia.datum.udp.model.data.packet.MessageRequestUplinkStreamTestResults;
import com.elvevia.datum.udp.model.data.packet.MessageType;
import com.elvevia.datum.udp.model.data.packet.MessageUplinkStreamTestPacket;
import com.elvevia.datum.udp.model.data.packet.MessageUplinkStreamTestResults;
import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.UdpUploadTaskConfig;
import com.elvevia.datumandroid.tasks.result.UdpUploadTaskResult;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.StringUtils;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.channels.DatagramChannel;
import java.util.Random;

/**
 * Uplink UDP test.
 */
public class UdpUploadTask extends UdpTask {

    //--
    private long repeats;
    /**
     * Payload size requested per interval, before the header allowance added in
     * calculatePacketSizes.
     */
    private long packetSizeBytes;
    /**
     * Milliseconds between send intervals; it both paces the loop and sets the expected duration.
     */
    private long packetInterval;
    /**
     * Largest datagram the per-interval payload may be split into; the constructor defaults it to
     * 1400 when the parameter is absent.
     */
    private int maxSegmentSize;
    /**
     * Per-interval size sent to the server in the start request and used for the fallback ideal
     * throughput.
     */
    private int requestPacketSizeBytes;
    /**
     * Expected packet count, packetsPerIteration times repeats; it is the denominator for progress
     * and packet loss.
     */
    private int totalNumPackets = 0;

    /**
     * Last sequence number returned by the packet header, so it doubles as the count of packets
     * built so far.
     */
    private int sequenceNumber = 0;
    /**
     * Milliseconds since the first packet was timestamped; it drives the time-based half of the
     * progress figure.
     */
    private int packetRelativeSequenceMs;

    // The send job is split into multiple packets during each interval
    int primaryPacketSize;
    /**
     * Size of the last packet in an interval when the interval is split; calculatePacketSizes
     * falls back to the primary size when this is not positive.
     */
    int secondaryPacketSize = 0;
    /**
     * Number of datagrams sent in each interval.
     */
    int packetsPerIteration = 1;

    //Results
    private MessageUplinkStreamTestResults resultsPacket;

    /**
     * Session assigned by the server's start acknowledgement; zero means no session, and
     * finishTest sends no stop request then.
     */
    private int sessionId = 0;

    String pathToUse; // hostname of the media server to attempt next.

    /**
     * Set by the supervising thread just before it interrupts a sender that overran its deadline,
     * so the sender's send failure is reported as a hang.
     */
    boolean interrupted = false;
    /**
     * repeats times packetInterval, set when sending starts; until then it is zero and time
     * progress stays at zero.
     */
    private long expectedDuration;
    /**
     * Data socket for the uplink packets; it is opened after the session is granted and closed and
     * nulled before the results are fetched.
     */
    private DatagramSocket udpConnection;

    /**
     * Reads the required keys with Long.parseLong, so a missing or non-numeric repeats,
     * packetSizeBytes or packetInterval throws here. Packet sizes are computed before the task
     * configuration imports the same bundle.
     */
    public UdpUploadTask(Bundle parameters) {
        super(parameters);

        repeats = Long.parseLong(parameters.getString("repeats"));
        packetSizeBytes = Long.parseLong(parameters.getString("packetSizeBytes"));
        packetInterval = Long.parseLong(parameters.getString("packetInterval"));
        maxSegmentSize = parameters.containsKey("maxSegmentSize") ? Integer.parseInt(parameters.getString("maxSegmentSize")) : 1400;

        this.calculatePacketSizes();

        this.taskConfiguration = new UdpUploadTaskConfig();
        this.taskConfiguration.importFrom(parameters);
    }

    /**
     * Derives the per-interval request size and its split into datagrams. For example,
     * packetSizeBytes 1000 gives 1000 + 8 + 10 = 1018. That is raised to the header size if
     * smaller, then split by calculatePacketSizesIterations against maxSegmentSize with the header
     * size as the minimum. With 3 packets per iteration and 100 repeats, totalNumPackets is 300.
     */
    private void calculatePacketSizes() {
        // The 8 covers the UDP header, as noted inline; the 10 is added as it stands.
        requestPacketSizeBytes = ((int) packetSizeBytes) + (8 //size of UDP header in bytes
                + 10)
        ;
        // Every datagram carries a MessageUplinkStreamTestPacket header written over its first
        // bytes, so no request may be smaller than that header.
        if (requestPacketSizeBytes < MessageUplinkStreamTestPacket.getSize()) {
            //ensure packet size is always bigger than our header
            requestPacketSizeBytes = MessageUplinkStreamTestPacket.getSize();
        }

        UdpPacketFragments fragments = calculatePacketSizesIterations(requestPacketSizeBytes, maxSegmentSize, MessageUplinkStreamTestPacket.getSize());
        primaryPacketSize = fragments.getPrimaryPacketSize();
        secondaryPacketSize = fragments.getSecondaryPacketSize();
        packetsPerIteration = fragments.getPacketsPerIteration();

        // A non-positive secondary size is replaced by the primary one, so the sender never uses a
        // zero or negative length for the last packet of an interval.
        if (secondaryPacketSize <= 0) secondaryPacketSize = primaryPacketSize;
        // The expected count is fixed here. wrapUpTesting recomputes it the same way when no
        // results arrive.
        totalNumPackets = packetsPerIteration * (int) repeats;
    }

    /**
     * Returns the sequence counter written by the sender thread, which is the number of packets
     * built so far.
     */
    public long getPacketsSent() {
        return sequenceNumber;
    }

    /**
     * Progress is the larger of packet progress and elapsed-time progress. For example, 150 of 300
     * packets is 50%, and 6000 ms of an expected 10000 ms is 60%, so 60 is reported. Both figures
     * are capped at 100.
     */
    @Override
    public Bundle getDisplayableMetrics() {
        // Integer division rounds down, and an unset total reports 0 rather than dividing by zero.
        int packetsSentPct = totalNumPackets > 0 ? sequenceNumber * 100 / totalNumPackets : 0;
        int timePct = 0;
        if (expectedDuration > 0) {
            timePct = (int) ((packetRelativeSequenceMs * 100) / expectedDuration);
        }

        // just in case we're slightly over 100%...
        if (packetsSentPct > 100)
            packetsSentPct = 100;

        // just in case we're slightly over 100%...
        if (timePct > 100)
            timePct = 100;

        // Each call builds a fresh bundle from the shared fields, for the UI to poll while the
        // test runs.
        Bundle ret = new Bundle();
        ret.putString("task_name", taskParameters.getString("name"));
        ret.putString("task_type", taskParameters.getString("type"));
        ret.putInt("task_progress", Math.max(packetsSentPct, timePct)); // %
        ret.putLong("bytes_transferred", bytesSent);
        ret.putString("task_status_message", taskStatus);
        ret.putInt("udp_packet_number", sequenceNumber);

        return ret;
    }

    /**
     * Running sum of datagram lengths the sender passed to the socket, headers included.
     */
    public long getTotalBytesSent() {
        return bytesSent;
    }


    /******* Task Runner Methods **********/
    @Override
    public void startTesting() {

        // The stream id and the one-second-bin flag are set on the configuration before the worker
        // thread starts, since the start request reads the configuration.
        getTaskConfiguration().setStreamId(getStreamID());
        this.getTaskConfiguration().setOneSecondBin(taskStatistics.isEnabled());

        // All network work runs on this thread, so startTesting returns at once. Every exit path
        // reaches wrapUpTesting, through an explicit call or the finally block.
        Thread t = new Thread(new Runnable() {

            public void run() {

                //Set the latency test flag
                getTaskConfiguration().setLatencyTest(UdpUploadTask.this.isLatencyTestSupported());

                try {
                    // Aborted location 000 covers failures during setup and name resolution.
                    setAbortedLocation("000");

                    if (!isMediaServerEnabled()) {
                        failedWithLocationReasonResult("000", "03", mediaserverVersionInfo.getDisabledReason());
                    } else {
                        // Host lookup runs on its own thread because InetAddress.getByName can
                        // block. The address is cleared first, so a lookup that never finishes
                        // leaves it null for the check below.
                        final Thread addrThread = new Thread(new Runnable() {
                            public void run() {
                                pathToUse = selectRemotePath();

                                try {
                                    mediaserverInetAddress = null;
                                    mediaserverInetAddress = InetAddress.getByName(pathToUse);
                                } catch (UnknownHostException e) {
                                    e.printStackTrace();
                                    setAbortedReason(convertExceptionToAbortedReasonCode(e));
                                    setTaskResultMessage(normalizeExceptionMsg(e, null, pathToUse, 99));
                                    setAborted(true);
                                }
                            }
                        });
                        // Polls every 100 ms for at most 5000 ms; after that the worker goes on
                        // without waiting for the lookup thread.
                        long now = SystemClock.elapsedRealtime();
                        addrThread.start(); // can block so do in background
                        // ...but block until it is done
                        while (addrThread.isAlive() && SystemClock.elapsedRealtime() - now < 5000)
                            try {
                                Thread.sleep(100);
                            } catch (Exception e) {
                            }
                    }

                    // Covers both a disabled media server and a failed lookup. In bidirectional
                    // mode ready() is still reported before wrapping up, and the second
                    // wrapUpTesting call from the finally block does nothing because of the
                    // wrappedUp guard.
                    if (aborted) {
                        if (isBidirectional()) // main UDP task takes care of informing SimultaneousTaskHelper
                            SimultaneousTaskHelper.getInstance().ready();
                        wrapUpTesting();
                        return;
                    }

                    // A null address with no abort means the 5-second lookup wait expired,
                    // reported as reason 26.
                    if (mediaserverInetAddress == null) {
                        if (isBidirectional()) // main UDP task takes care of informing SimultaneousTaskHelper
                            SimultaneousTaskHelper.getInstance().ready();
                        setAbortedReason("26");
                        setTaskResultMessage("Timed out while trying to resolve IP address");
                        setAborted(true);
                        wrapUpTesting();
                        return;
                    }

                    // stall until all simultaneous tasks are ready, then continue executing
                    if (isBidirectional()) {
                        // This task marks itself ready, then busy-waits in 30 ms sleeps until the
                        // helper reports that all simultaneous tasks are ready, so both directions
                        // start sending together.
                        SimultaneousTaskHelper.getInstance().ready();
                        while (!SimultaneousTaskHelper.getInstance().areAllReady()) {
                            SystemClock.sleep(30L); // give CPU a break
                        }
                    }

                    try {
                        taskStatus = "Establishing Control Connection";

                        // In latency mode the clock is synced with the media server before the
                        // start request. Reason 31 with checkpoint 0 is pre-set, so a failure
                        // during sync is reported with them; the sync result's offset is later
                        // added to each packet timestamp.
                        if (getTaskConfiguration().isLatencyTest()) {
                            //Synchronize time before test
                            setAbortedLocation("000");
                            setAbortedReason("31");
                            setCheckpoint(0);
                            mSrvSync = syncTimeWithMediaServer(mediaserverInetAddress, getTaskConfiguration().getServerPort());
                        }

                        // The acknowledgement supplies the session id and the uplink port that the
                        // data packets must target.
                        MessageAckRequestUplinkStreamTest ack = requestStartTest();

                        // we can still check for failure, of course...
                        if (aborted) {
                            wrapUpTesting();
                            return;
                        }

                        // Location 007 with checkpoint 1 marks the phase after the session is
                        // granted, while the data socket is set up.
                        setAbortedLocation("007");
                        setCheckpoint(1);
                        sessionId = ack.getSessionID();
                        int udpDestinationPort = ack.getUplinkDestinationPort();

                        //---------------------------------------
                        udpConnection = DatagramChannel.open().socket();
                        udpConnection.setSoTimeout(taskConfiguration.getUdpSoTimeout());
                        udpConnection.bind(null); //bind it to any port as we don't care

                        // Positive buffer constants are used as absolute byte sizes.
                        if (Constants.UDP_RECV_BUFFER_NETWORK_SIZE > 0)
                            udpConnection.setReceiveBufferSize(Constants.UDP_RECV_BUFFER_NETWORK_SIZE);

                        if (Constants.UDP_SEND_BUFFER_NETWORK_SIZE > 0)
                            udpConnection.setSendBufferSize(Constants.UDP_SEND_BUFFER_NETWORK_SIZE);

                        if (mediaserverInetAddress == null) {
                            setAbortedReason("25");
                            setTaskResultMessage("Error resolving IP address " + pathToUse + "  " + addrException);
                            setAborted(true);
                        }

                        // A negative send-buffer constant is a multiplier of the primary packet
                        // size. For example, -4 with 1400-byte packets requests 5600 bytes.
                        if (Constants.UDP_SEND_BUFFER_NETWORK_SIZE < 0)
                            udpConnection.setSendBufferSize(primaryPacketSize * -Constants.UDP_SEND_BUFFER_NETWORK_SIZE);

                        // Records the send buffer size the socket actually reports, which can
                        // differ from the requested size.
                        if (taskDebugger != null) {
                            taskDebugger.addMessage("send_buf_size", udpConnection.getSendBufferSize() + "");
                        }

                        //---------------------------------------

                        try {
                            //-----DATA CONNECTION
                            setAbortedLocation("004");
                            setAbortedReason("");
                            setCheckpoint(3);
                            // Elapsed-time tracking starts just before sending, and wrapUpTesting
                            // stops it.
                            startTrackingElapsedTime();

                            // Sender thread: for each repeat it waits for the next scheduled slot,
                            // then sends packetsPerIteration datagrams of random payload behind a
                            // fresh header.
                            Thread thread = new Thread(new Runnable() {
                                public void run() {
                                    Random rnd = new Random();
                                    MessageUplinkStreamTestPacket packet = new MessageUplinkStreamTestPacket(sessionId, 0, (short) 0, 0);
                                    int offset = MessageUplinkStreamTestPacket.getSize();
                                    // One buffer sized for the larger of the two packet sizes is
                                    // reused for every datagram; serializeTo overwrites the header
                                    // bytes each time.
                                    byte[] sendData = new byte[primaryPacketSize > secondaryPacketSize ? primaryPacketSize : secondaryPacketSize];
                                    // The noise is 4096 bytes longer than the buffer, so a copy
                                    // starting at any random offset below 4096 stays in bounds.
                                    // The last byte read is at most 4095 + length - offset - 1,
                                    // which is below the noise length.
                                    byte[] randomNoise = new byte[sendData.length + 4096];
                                    rnd.nextBytes(randomNoise);

                                    // For example, 1000 repeats at 10 ms give an expected duration
                                    // of 10000 ms.
                                    expectedDuration = repeats * packetInterval + 0;
                                    // The first slot is one interval after start. The schedule
                                    // then advances by fixed steps from this base, not from the
                                    // actual send time, so lateness does not build up drift.
                                    long now = SystemClock.elapsedRealtime(), sendTime = now + packetInterval;
                                    boolean isLatencyTest = getTaskConfiguration().isLatencyTest();
                                    // Without a time sync the latency timestamp offset is zero.
                                    long latencyTimeOffset = (mSrvSync == null) ? 0 : mSrvSync.getLatencyTimeOffset();
                                    long startTimeNs = 0;
                                    DatagramPacket sendPacket;

                                    int length;

                                    // Stops early when the task is aborted, for example by a send
                                    // failure reported through failedWithLocationReasonResult.
                                    for (int repeat = 0; repeat < repeats && !isAborted(); repeat++) {
                                        {
                                            now = SystemClock.elapsedRealtime();
                                            // Sleeps until one millisecond before the slot, then
                                            // spins the rest. For example, with now 1000 and the
                                            // slot at 1010, it sleeps 9 ms and spins to 1010. When
                                            // already late it neither sleeps nor spins, so missed
                                            // slots are sent back to back.
                                            if (sendTime - now >= 2) {
                                                //Sleep to wake up one ms before the next packet send time
                                                SystemClock.sleep(sendTime - now - 1);
                                            }

                                            while (SystemClock.elapsedRealtime() < sendTime) {
                                                ;//spin wait
                                            }

                                            // The next slot is always one interval after this one,
                                            // whatever time the sends take.
                                            sendTime += packetInterval;
                                        }

                                        //This randomizes packet sent over the network
                                        for (int i = 1; i <= packetsPerIteration && !isAborted(); ++i) {
                                            // Only the last packet of a split interval uses the
                                            // secondary size. For example, with 3 per iteration,
                                            // packets 1 and 2 use the primary size and packet 3
                                            // the secondary; a single packet per interval always
                                            // uses the primary size.
                                            length = i >= packetsPerIteration ? (packetsPerIteration == 1 ? primaryPacketSize : secondaryPacketSize) : primaryPacketSize;
                                            System.arraycopy(randomNoise, rnd.nextInt(4096), sendData, offset, length - offset);

                                            long timeNs = SystemClock.elapsedRealtimeNanos();
                                            // The first datagram's nanosecond time is the zero
                                            // point for all relative timestamps.
                                            if (startTimeNs <= 0) {
                                                startTimeNs = timeNs;
                                            }

                                            packetRelativeSequenceMs = (int) ((timeNs - startTimeNs) / 1000000.0);
                                            // The header advances to the next sequence number with
                                            // this packet's length and relative time; the returned
                                            // number becomes the shared progress counter.
                                            sequenceNumber = packet.advance2Next((short) length, packetRelativeSequenceMs);

                                            // The synced wall-clock time of the first datagram is
                                            // kept for the result. wrapUpTesting fills it in later
                                            // if no packet was sent.
                                            if (sequenceNumber == 1) {
                                                firstPacketTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();
                                            }

                                            // In latency mode the header also carries the send
                                            // time shifted by the server sync offset; otherwise
                                            // only the plain header is written.
                                            if (isLatencyTest) {
                                                packet.serializeTo(sendData, timeNs + latencyTimeOffset);
                                            } else {
                                                packet.serializeTo(sendData);
                                            }

                                            try {
                                                sendPacket = new DatagramPacket(sendData, length, mediaserverInetAddress, udpDestinationPort);
                                                udpConnection.send(sendPacket);
                                                // Counts only datagrams whose send call returned.
                                                bytesSent += length;

                                                taskStatus = "Current packet number: " + sequenceNumber;

                                                if (!taskInitiated) {
                                                    taskInitiated = true;
                                                }
                                            } catch (SocketTimeoutException e) {
                                            } catch (Exception e) {
                                                // If the supervisor has already flagged an overrun,
                                                // the failure is reported as a hung socket.
                                                // Otherwise the task fails at location 004 with a
                                                // reason taken from the exception.
                                                if (interrupted) {
                                                    setTaskResultMessage("Datagram socket failed to return after attempting a send");
                                                } else {
                                                    failedWithLocationReasonResult("004", convertExceptionToAbortedReasonCode(e), normalizeExceptionMsg(e, null, null, getCheckpoint()));
                                                }
                                            }
                                        }

                                        // Ends the run once packet time passes the expected
                                        // duration, even if repeats remain.
                                        if (packet.getRelativeSequenceMs() > expectedDuration) {
                                            break;
                                        }
                                    }

                                    // Checkpoint 4 marks that the send loop has finished.
                                    setCheckpoint(4);
                                }
                            });

                            // Cleared before the sender starts, so only an overrun detected below
                            // can set it.
                            interrupted = false;

                            // The sender is given the whole schedule plus 5 seconds. For example,
                            // 10 ms times 1000 repeats allows 15000 ms, polled every 100 ms.
                            long now = SystemClock.elapsedRealtime();
                            thread.start(); // can block so do in background
                            // ...but block until it is done
                            while (thread.isAlive() && SystemClock.elapsedRealtime() - now < 5000 + (packetInterval * repeats))
                                try {
                                    Thread.sleep(100);
                                } catch (Exception e) {
                                }

                            // An overrunning sender is flagged before it is interrupted, so its
                            // send failure path picks the hang message.
                            if (thread.isAlive()) {
                                interrupted = true;
                                thread.interrupt();
                                System.gc();
                            }

                            // The data socket is closed and nulled before results are requested;
                            // close errors are only printed.
                            if (udpConnection != null) {
                                try {
                                    udpConnection.disconnect();
                                    udpConnection.close();
                                    udpConnection = null;
                                    System.gc();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            //Get test results
                            taskStatus = "Fetching Test Results";
                            // The results request runs after sending ends, including after an
                            // overrun.
                            finishTest();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Keeps a reason already set by an earlier step and only derives one
                            // from the exception when none exists.
                            if (getAbortedReason() == null || getAbortedReason().isEmpty()) {
                                setAbortedReason(convertExceptionToAbortedReasonCode(e));
                            }
                            setTaskResultMessage(normalizeExceptionMsg(e, null, null, getCheckpoint()));
                            setAborted(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Keeps an earlier reason and message when they exist, so the first
                        // failure recorded is reported.
                        if (getAbortedReason().length() == 0) {
                            setAbortedReason(convertExceptionToAbortedReasonCode(e));
                        }
                        if (getTaskResultMessage().length() == 0) {
                            setTaskResultMessage(normalizeExceptionMsg(e, null, null, getCheckpoint()));
                        }
                        setAborted(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setTaskResultMessage(normalizeExceptionMsg(e, null, null, getCheckpoint()));
                    setAborted(true);
                } finally {
                    wrapUpTesting();
                }
            }
        });
        t.start();
    }

    //This method must end with informing the task that created it (if this is a bidirectional pair) that we're done
    // -- It has to report status to the task's results activity
    @Override
    public void wrapUpTesting() {
        if (wrappedUp) return;
        else wrappedUp = true;

        super.stopTrackingElapsedTime();
        super.wrapUpTesting();

        // Latency figures are used only if a packet is at least 8 bytes longer than the header.
        boolean useLatencyTest = ((primaryPacketSize >= (8 + MessageUplinkStreamTestPacket.getSize())) || (secondaryPacketSize >= (8 + MessageUplinkStreamTestPacket.getSize())));

        //NOTE Try to recover whatever data is possible if all fails
        if (resultsPacket == null && !aborted) {
            aborted = true;
            setAbortedReason("99");
            setTaskResultMessage("Failed to retrieve results from media server");
        }

        // The throughput target comes from the "target" parameter and is compared with the mean
        // throughput below.
        target_kbps = Float.parseFloat(taskParameters.getString("target"));
        // -1 for jitter and Integer.MIN_VALUE for latency mark values as unavailable;
        // generateResultsBundle prints such values as empty strings.
        jitter = maxJitter = minJitter = -1;
        latency = maxLatency = minLatency = latencyStdDev = Integer.MIN_VALUE;

        if (resultsPacket != null) {
            elapsedSeconds = resultsPacket.getElapsedTime();
            packetsTimedout = resultsPacket.getPacketTimeouts();
            packetsReceived = resultsPacket.getPacketsReceived();
            // Loss is clamped at zero. For example, 300 expected and 290 received gives 10 lost,
            // and 305 received gives 0.
            packetsLost = packetsReceived >= totalNumPackets ? 0 : (totalNumPackets - packetsReceived);
            packetsOutOfOrder = resultsPacket.getOutOfOrderPackets();
            totalBytes = resultsPacket.getTotalBytes();
            meanThroughput = resultsPacket.getMeanThroughput();

            // An infinite or NaN mean throughput is stored as 0, so the pass check and the
            // formatting get a finite number.
            if (Double.isInfinite(meanThroughput) || Double.isNaN(meanThroughput))
                meanThroughput = 0.0;

            idealThroughput = resultsPacket.getIdealThroughput();
            // For example, a mean of 800 and an ideal of 1000 give 80%; a non-positive ideal gives
            // 0.
            percentIdealThroughput = idealThroughput > 0.0 ? (float) (meanThroughput * 100.0D / idealThroughput) : 0.0f;

            jitter = resultsPacket.getJitter();
            minJitter = resultsPacket.getMinJitter();
            maxJitter = resultsPacket.getMaxJitter();

            // Latency fields are filled only when latency mode was on and the packets were large
            // enough.
            if (getTaskConfiguration().isLatencyTest() && useLatencyTest) {
                latency = resultsPacket.getLatency();
                minLatency = resultsPacket.getMinLatency();
                maxLatency = resultsPacket.getMaxLatency();
                latencyStdDev = resultsPacket.getLatencyStdDev();
            }

            // The server's one-second bins and latency histogram feed the statistics before the
            // throughput histogram is built from them.
            taskStatistics.importFrom(resultsPacket.getOneSecondBins());
            taskStatistics.importFrom(resultsPacket.getLatencyHistogram());
            taskStatistics.populateThroughputHistogram();

            if (getTaskConfiguration().isLatencyTest() && taskDebugger != null && mSrvSync != null) {
                taskDebugger.addMessage("L", resultsPacket.getMinLatencyRaw() + "");
                taskDebugger.addMessage("DMS", mSrvSync.toString());
                taskDebugger.addMessage("NTP", NtpUtils.getInstance().getTimeOffset() + "");
                taskDebugger.addMessage("SessionId", sessionId + "");
            }
        } else {  // in case test failed, fill out some of the stats with what we /do/ know.
            totalNumPackets = packetsPerIteration * (int) repeats;
            if (packetInterval != 0)
                idealThroughput = 8 * requestPacketSizeBytes / ((float) packetInterval);
            elapsedSeconds = getElapsedSeconds();
        }

        // Passes only when the mean throughput reaches the target; a failed test keeps the mean at
        // 0.
        pass = (meanThroughput >= target_kbps);

        // If no packet recorded a first-send time, the synced current time is used instead.
        if (firstPacketTime <= 0)
            firstPacketTime = NtpUtils.getInstance().getSyncBasedCurrentTimeMillis();

        // Zero throughput, no results or zero packets received, without an earlier abort, is
        // treated as a hang with reason 98.
        if ((meanThroughput == 0 || resultsPacket == null || resultsPacket.getPacketsReceived() == 0) && !isAborted()) {
            setAborted(true);
            setAbortedReason("98");
            setTaskResultMessage("UDP UL test total failure. Connection hung. No exception occurred.");
        }

        // A bidirectional task reports done to the shared helper; a standalone one broadcasts its
        // results bundle itself.
        if (super.isBidirectional()) {
            SimultaneousTaskHelper.getInstance().done();
        } else {
            // Broadcast send out the TaskRunner regular or special intent
            Intent intent = new Intent("!3_action_notify_task_complete");
            intent.putExtras(generateResultsBundle());
            FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
        }
    }

    /**
     * Adds the uplink summary to the base bundle, with every value as a string. Unavailable jitter
     * and latency sentinels become empty strings, and aborted tasks show "--" as the simple
     * result.
     */
    @Override
    public Bundle generateResultsBundle() {
        Bundle results = super.generateResultsBundle();

        results.putString(Task.SummaryDataElement.ElapsedTime.name(), StringUtils.formatFloat(elapsedSeconds));
        results.putString(Task.SummaryDataElement.PacketsExpected.name(), (totalNumPackets + ""));
        results.putString(Task.SummaryDataElement.PacketsTimedOut.name(), (packetsTimedout + ""));
        results.putString(Task.SummaryDataElement.PacketsReceived.name(), (packetsReceived + ""));
        results.putString(Task.SummaryDataElement.PacketsLost.name(), (packetsLost + ""));
        results.putString(Task.SummaryDataElement.PacketsOutOfOrder.name(), (packetsOutOfOrder + ""));
        results.putString(Task.SummaryDataElement.UpstreamTransferredBytes.name(), (totalBytes + ""));
        results.putString(Task.SummaryDataElement.UpstreamMeanThroughput.name(), StringUtils.formatDouble(meanThroughput));
        results.putString(Task.SummaryDataElement.IdealThroughput.name(), StringUtils.formatDouble(idealThroughput)); // formatted
        results.putString(Task.SummaryDataElement.PercentIdealThroughput.name(), StringUtils.formatFloat(percentIdealThroughput));
        results.putString(Task.SummaryDataElement.Jitter.name(), StringUtils.formatDouble(jitter));
        results.putString(Task.SummaryDataElement.MinJitter.name(), (minJitter > -1 ? StringUtils.formatDouble(minJitter) : ""));
        results.putString(Task.SummaryDataElement.MaxJitter.name(), (maxJitter > -1 ? StringUtils.formatDouble(maxJitter) : ""));

        // Latency keys are present only in latency mode.
        if (getTaskConfiguration().isLatencyTest()) {
            results.putString(Task.SummaryDataElement.Latency.name(), (latency > Integer.MIN_VALUE ? StringUtils.formatDouble(latency) : ""));
            results.putString(Task.SummaryDataElement.MinLatency.name(), (minLatency > Integer.MIN_VALUE ? StringUtils.formatDouble(minLatency) : ""));
            results.putString(Task.SummaryDataElement.MaxLatency.name(), (maxLatency > Integer.MIN_VALUE ? StringUtils.formatDouble(maxLatency) : ""));
            results.putString(Task.SummaryDataElement.LatencyStdDev.name(), (latencyStdDev > Integer.MIN_VALUE ? StringUtils.formatDouble(latencyStdDev) : ""));
        }

        results.putString("Simple_Result", this.isAborted() ? "--" : StringUtils.formatDouble(meanThroughput));
        results.putString("Result_Type", this.isAborted() ? "aborted" : "kbps");
        results.putString("Advanced_Result", MetricUtils.formatThroughput(meanThroughput));

        return results;
    }

    /**
     * Copies the computed fields into a result object; failure details are added first when the
     * task is aborted. Elapsed seconds are turned into milliseconds, for example 10.5 into 10500.
     */
    public UdpUploadTaskResult getResult() {
        UdpUploadTaskResult result = new UdpUploadTaskResult();
        if (super.isAborted()) {
            result.failedWithLocationReasonResult(rcErrorLocation, rcErrorReason, taskResultMessage);
        }

        result.setTarget((long) target_kbps);
        result.setElapsedMilliseconds((long) (elapsedSeconds * 1000f));
        result.setFirstPacketTime(firstPacketTime);
        result.setPacketsExpected(totalNumPackets);
        result.setPacketsReceived(packetsReceived);
        result.setPacketsTimedOut(packetsTimedout);
        result.setPacketsLost(totalNumPackets - packetsReceived);
        result.setPacketsOutOfOrder(packetsOutOfOrder);
        result.setBytesTransferred(totalBytes);
        result.setMeanThroughput(meanThroughput);
        result.setIdealThroughput(idealThroughput);
        result.setJitter(jitter);
        result.setMinJitter(minJitter);
        result.setMaxJitter(maxJitter);

        result.setLatencyTest(getTaskConfiguration().isLatencyTest());
        result.setOneWayLatency(latency);
        result.setMinOneWayLatency(minLatency);
        result.setMaxOneWayLatency(maxLatency);
        result.setStdDevOneWayLatency(latencyStdDev);

        return result;
    }

    /*--- NETWORK COMMUNICATION FUNCTIONS ---*/

    private MessageAckRequestUplinkStreamTest requestStartTest() throws Exception {
        MessageAckRequestUplinkStreamTest result = null;
        if (getTaskConfiguration().isLatencyTest()) {
            result = (MessageAckRequestUplinkStreamTest) super.requestStartUdpLatencyTest(
                    getTaskConfiguration(),
                    "/DatumUDPTest/request/latency/singlestream/up/start",
                    MessageType.typeAckRequestUplinkStreamTest);
        } else {
            result = (MessageAckRequestUplinkStreamTest) super.requestStartUdpTest(
                    new MessageRequestUplinkStreamTestEx(
                            -(int) super.getTimeout(), // NOTE Number of repetitions is implied
                            requestPacketSizeBytes,
                            (short) packetInterval,
                            (int) repeats,
                            (short) maxSegmentSize,
                            "streamID=" + getStreamID()),
                    MessageType.typeAckRequestUplinkStreamTest);
        }

        return result;
    }

    /**
     * Sends a stop only when the user cancelled and a session exists, then always requests
     * results.
     */
    private void finishTest() throws Exception {
        if (canceledByUser && sessionId > 0)
            requestStopTest();

        requestUdpTestResults();
    }

    /**
     * A stop failure is logged and swallowed, so finishTest still goes on to request the results.
     */
    private void requestStopTest() {
        try {
            requestStopUdpLatencyTest(
                    getTaskConfiguration(),
                    "/datumudptest/request/legacy/singlestream/up/stop",
                    sessionId,
                    0);
        } catch (Throwable e) {
            Log.e(LOGTAG, Log.getStackTraceString(e));
        }
    }

    /**
     * Latency mode fetches results from the latency result path; otherwise a legacy results
     * request carries the session id. The cast reply is stored in resultsPacket for wrapUpTesting.
     */
    private void requestUdpTestResults() throws Exception {
        if (getTaskConfiguration().isLatencyTest()) {
            resultsPacket = (MessageUplinkStreamTestResults) requestStopUdpLatencyTest(
                    getTaskConfiguration(),
                    "/DatumUDPTest/request/latency/singlestream/up/result",
                    sessionId,
                    MessageType.typeUplinkStreamTestResultsEx);
        } else {
            resultsPacket = (MessageUplinkStreamTestResults) requestStopUdpTest(
                    new MessageRequestUplinkStreamTestResults(
                            MessageType.typeRequestUplinkStreamTestResultsEx,
                            sessionId),
                    MessageType.typeUplinkStreamTestResultsEx);
        }
    }
}
