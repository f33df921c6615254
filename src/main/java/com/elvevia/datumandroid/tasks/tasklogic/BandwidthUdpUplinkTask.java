/*
 * Runs an uplink UDP bandwidth test: the device streams sequence-numbered, timestamped packets to
 * a media server, and the results come back from the server. Before sending, a binary request over
 * a TCP control connection gets a session id and destination ports. The ports go into the parent's
 * port pool, and the session id is stamped into every packet header. The send loop paces
 * iterations of packetsPerIteration packets on a fixed packetInterval grid, first through a
 * warm-up window ending at dataStartTimeMillis and then for up to repeats iterations, using a
 * native socket handle or a DatagramSocket depending on mUdpGroSupported. At the end, a user
 * cancel stops the session with an HTTP PUT; otherwise the results are fetched over a new control
 * connection and passed to onResultAvailable.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;
import android.os.SystemClock;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructCmsghdr;
import android.system.StructMsghdr;
import android.system.StructTimeval;
import android.util.Log;

import com.google.gson.Gson;
import com.elvevia.datum.udp.model.data.packet.MessageAckRequestUplinkBandwidthTest;
import com.elvevia.datum.udp.model.data.packet.MessageCommonAck;
import com.elvevia.datum.udp.model.data.packet.MessageRequestUplinkBandwidthTest;
import com.elvevia.datum.udp.model.data.packet.MessageRequestUplinkBandwidthTestResults;
import com.elvevia.datum.udp.model.data.packet.MessageType;
import com.elvevia.datum.udp.model.data.packet.MessageUplinkBandwidthTestResults;
import com.elvevia.datum.udp.model.data.packet.MessageUplinkStreamTestPacket;
import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.BandwidthUdpUplinkTaskConfig;
import com.jalririx.umx.utils.NetworkUtils;
import com.elvevia.datumandroid.utils.TCPConnection;
import com.jalririx.umx.task.MediaServerDisabledException;

import java.io.FileDescriptor;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.util.Random;

import org.apache.commons.io.IOUtils;

public class BandwidthUdpUplinkTask extends BandwidthUdpTask {
    private final String TAG = "UDPUplink";
    /**
     * Server-assigned session id from the start request. It stays 0 when negotiation fails or is
     * skipped, and finishTest relies on m_sessionId > 0 to decide whether there is a session to
     * stop or query.
     */
    private int m_sessionId;

    /**
     * Builds an uplink-specific config and fills it from the same Bundle given to the parent,
     * replacing whatever taskConfiguration the parent set; the cast in getTaskConfiguration
     * depends on this assignment.
     */
    public BandwidthUdpUplinkTask(Bundle parameters) {
        super(parameters, BandwidthTask.BandwidthTaskType.INDETERMINATE_DURATION_NO_SAMPLING);
        taskConfiguration = new BandwidthUdpUplinkTaskConfig();
        taskConfiguration.importFrom(parameters);
    }

    private BandwidthUdpUplinkTaskConfig getTaskConfiguration() {
        return (BandwidthUdpUplinkTaskConfig) taskConfiguration;
    }

    /**
     * Negotiates the session before any sending. The ack supplies the session id and the
     * destination ports, and the first initialParallelism ports go into the pool that allocPort
     * later draws from. Any failure is stored with setLastException instead of thrown, so each
     * sender can rethrow it when it gets no port. That includes a reply with fewer ports than
     * initialParallelism, where the array index throws.
     */
    @Override
    protected void onTestStarting() {
        super.onTestStarting();
        if (super.isMediaServerEnabled()) {
            setAbortedLocation("001");
            try {
                MessageAckRequestUplinkBandwidthTest response = requestUplinkBandwidthTest();
                m_sessionId = response.getSessionID();
                int[] destPorts = response.getUplinkDestinationPort();
                for (int i = 0; i < initialParallelism; i++) {
                    super.addPort(destPorts[i]);
                }
            } catch (Exception e) {
                super.setLastException(e);
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
        // Set even when negotiation failed or the server is disabled; e.g. warmingPeriodMs 2000 at
        // task time 10000 makes measured sending start at 12000.
        dataStartTimeMillis = getTaskCurrentTimeMillis() + warmingPeriodMs;
    }

    @Override
    protected void onTestFinishing() {
        super.onTestFinishing();
        finishTest();
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle bundle = new Bundle();
        // The status switches from warm-up to a running packet count once sampling has begun, or
        // at once when there is no warm-up period.
        if (startedAfterWarmup || warmingPeriodMs <= 0) {
            taskStatus = "Total packets sent: " + super.getTotalPacketsTransferred();
        } else {
            taskStatus = "Warming up";
        }
        bundle.putString("task_name", taskParameters.getString("name"));
        bundle.putString("task_type", taskParameters.getString("type"));
        bundle.putString("task_status_message", taskStatus);
        bundle.putLong("bytes_transferred", totalBytesTransferred.get());
        return bundle;
    }

    /**
     * Chooses the sender by mUdpGroSupported: the native-handle path, which hands several packets
     * to one udpSend call, or the per-datagram DatagramSocket path.
     */
    @Override
    protected void performTest(final String signature) {
        if (mUdpGroSupported) {
            performTestOsNative(signature);
        } else {
            performTestRegular(signature);
        }
    }

    /**
     * Sends the stream through a NetworkUtils native handle, packing the packets into one buffer
     * and flushing it with udpSend. The order is the same as the other senders: check the server,
     * take a port, open the socket, warm up, then send repeats paced iterations. Any exception
     * ends the run through abnormallyFinished with the checkpoint reached, and the handle is
     * closed in finally.
     */
    private void performTestOsNative(final String signature) {
        // Starts from the task's checkpoint and is raised to 3 once a port is held and to 4 after
        // the loop, so a failure reports how far the run got.
        int checkpoint = getCheckpoint();
        long fdHandle = 0;
        try {
            // Counted before any check, so a disabled server or an unknown host still records an
            // attempt with no matching success.
            super.incNumberOfConnectionAttempts();
            if (!isMediaServerEnabled()) {
                throw new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason());
            }
            if (mediaserverInetAddress == null) {
                setAbortedLocation("000");
                throw new UnknownHostException("Unknown host");
            }
            // Without a positive port, control goes to the else branch, which rethrows the
            // exception saved in onTestStarting or a generic one.
            int svrPort = super.allocPort();
            if (svrPort > 0) {
                checkpoint = 3;
                setAbortedLocation("007");

                // A positive constant is a byte count and a negative one is a multiple of
                // primaryPacketSize; zero leaves sndBufSize at 0. For example, -8 with 1200-byte
                // packets asks for 9600 bytes.
                int sndBufSize = 0;
                if (Constants.UDP_SEND_BUFFER_NETWORK_SIZE > 0) {
                    sndBufSize = Constants.UDP_SEND_BUFFER_NETWORK_SIZE;
                } else if (Constants.UDP_SEND_BUFFER_NETWORK_SIZE < 0) {
                    sndBufSize = primaryPacketSize * -Constants.UDP_SEND_BUFFER_NETWORK_SIZE;
                }

                // A bracketed IPv6 literal loses its brackets, so "[x]" becomes "x" before it is
                // passed as a plain address string.
                String dest = selectRemotePath();
                if (dest.startsWith("[") && dest.endsWith("]")) {
                    dest = dest.substring(1, dest.length() - 1);
                }
                // The family follows the resolved server address type, not the string from
                // selectRemotePath.
                int addrFamily = mediaserverInetAddress instanceof Inet4Address ? OsConstants.AF_INET : OsConstants.AF_INET6;
                fdHandle = NetworkUtils.udpOpen(dest, addrFamily, svrPort, primaryPacketSize, taskConfiguration.getUdpSoTimeout(), sndBufSize);

                // A zero handle means the socket could not be opened; that case throws below and
                // lands in the common catch.
                if (fdHandle != 0) {

                    // Run the test

                    setAbortedLocation("004");

                    // One buffer holds a whole iteration of requestPacketSizeBytes. Each packet's
                    // header is written at its offset, and the rest keeps the random bytes copied
                    // in.
                    int dataPayloadSize = (int) requestPacketSizeBytes;
                    byte[] data = new byte[dataPayloadSize];

                    Random rand = new Random();
                    // The 4096 spare random bytes let each iteration copy a window from a random
                    // start in [0, 4096), so payloads vary without generating new random data
                    // every tick.
                    byte[] randomBytes = new byte[dataPayloadSize + 4096];
                    rand.nextBytes(randomBytes);

                    long cycleStartTimeMs = 0, curTimeMs;
                    int cycleIter = 0;
                    // Relative times begin at 0, so cycleEndTimeMs is a time limit of repeats ×
                    // packetInterval; e.g. 500 repeats at 20 ms give 10000 ms.
                    final long CYCLE_START_TIME_MS = 0;
                    final long cycleEndTimeMs = CYCLE_START_TIME_MS + repeats * packetInterval;

                    // One header object is reused for the whole run. advance2Next sets each
                    // packet's size and relative time before it is serialized, and its sequence
                    // number drives the first-packet check below.
                    MessageUplinkStreamTestPacket packetHeader = new MessageUplinkStreamTestPacket(m_sessionId, 0, (short) primaryPacketSize, 0);

                    // elapsedTimeMs is the deadline of the next tick, starting one packetInterval
                    // from now.
                    long lastTimeMs = SystemClock.elapsedRealtime();
                    long elapsedTimeMs = lastTimeMs + packetInterval;

                    // Send warm up data (if needed)
                    if (getTaskConfiguration().getWarmupPeriod() > 0) {

                        // Every warm-up packet carries this one fixed header at offset 0 and the
                        // still-zeroed rest of the buffer; primaryPacketSize bytes go out per
                        // tick.
                        new MessageUplinkStreamTestPacket(m_sessionId, 0, (short) primaryPacketSize, 0).serializeTo(data, 0, 0);

                        // Warm-up continues only while a whole interval still fits before
                        // dataStartTimeMillis; e.g. with a start at 5000 and a 10 ms interval, the
                        // loop is entered only at task times up to 4990.
                        while (super.shouldKeepRunning(signature) &&
                                (getTaskCurrentTimeMillis() + packetInterval) <= dataStartTimeMillis) {

                            // Pacing sleeps until 1 ms before the deadline, then spins until it
                            // passes, giving tighter timing than sleep alone. The deadline moves
                            // by a fixed step rather than from the wake-up time, so lateness does
                            // not add up. For example, with interval 10 and deadline 1010, waking
                            // at 1003 sleeps 6 ms, spins to 1010 and sets the next deadline to
                            // 1020. A deadline already passed skips both waits, so late ticks go
                            // out back-to-back.
                            long remainingTime = (elapsedTimeMs - SystemClock.elapsedRealtime());
                            if (remainingTime >= 2L) {
                                SystemClock.sleep(remainingTime - 1);
                            }
                            //noinspection StatementWithEmptyBody
                            while (SystemClock.elapsedRealtime() < elapsedTimeMs) ;
                            elapsedTimeMs += packetInterval;

                            // Warm-up bytes are counted as primaryPacketSize whatever udpSend
                            // returns.
                            NetworkUtils.udpSend(fdHandle, data, primaryPacketSize, primaryPacketSize);
                            super.incWarmupBytesTransferred(primaryPacketSize);
                        }

                        // Spins until the task clock reaches dataStartTimeMillis or the task
                        // stops, covering the one-interval margin the warm-up loop leaves.
                        while ((getTaskCurrentTimeMillis() < dataStartTimeMillis) && super.shouldKeepRunning(signature)) {
                        }
                    }

                    // Start sampling
                    super.startSamplingAfterWarmup(CYCLE_START_TIME_MS);

                    // Actual send data
                    while (cycleIter < repeats && super.shouldKeepRunning(signature)) {

                        // Same sleep-then-spin pacing as in warm-up; one iteration goes out per
                        // tick.
                        long remainingTime = (elapsedTimeMs - SystemClock.elapsedRealtime());
                        if (remainingTime >= 2L) {
                            SystemClock.sleep(remainingTime - 1);
                        }
                        //noinspection StatementWithEmptyBody
                        while (SystemClock.elapsedRealtime() < elapsedTimeMs) ;
                        elapsedTimeMs += packetInterval;

                        // Refreshes the whole buffer from a random window. The headers written
                        // below then overwrite the start of each packet.
                        System.arraycopy(randomBytes, rand.nextInt(4096), data, 0, dataPayloadSize);

                        cycleIter++;

                        // msgSize is the fill level of the pending batch in data; bytesSent sums
                        // what udpSend reported for this iteration.
                        int msgSize = 0;
                        long bytesSent = 0;
                        int packetSize;
                        for (int i = 1; i <= packetsPerIteration; i++) {
                            curTimeMs = SystemClock.elapsedRealtime();

                            // While the header still reports a sequence number of 0 or less,
                            // cycleStartTimeMs follows the clock. This makes the first packet's
                            // relative time 0 and later ones milliseconds since it.
                            if (packetHeader.getSequenceNumber() <= 0) {
                                cycleStartTimeMs = curTimeMs;
                            }
                            int relativeBaseTimeMs = (int) (curTimeMs - cycleStartTimeMs);

                            // The last packet of an iteration uses secondaryPacketSize unless the
                            // iteration has only one packet; e.g. 4 packets with primary 1200 and
                            // secondary 400 go out as 1200, 1200, 1200, 400.
                            if ((i >= packetsPerIteration) && (packetsPerIteration != 1)) {
                                packetSize = secondaryPacketSize;
                            } else {
                                packetSize = primaryPacketSize;
                            }

                            // Flushes the batch before it would grow past MAX_UDP_MESSAGE_SIZE.
                            // With a 3000-byte limit and 1200-byte packets, 2400 bytes go out
                            // first and the third packet is written at offset 0.
                            if (msgSize + packetSize > Constants.MAX_UDP_MESSAGE_SIZE) {

                                int bytes = NetworkUtils.udpSend(fdHandle, data, msgSize, primaryPacketSize);
                                // Non-positive results add nothing, so a failed send leaves
                                // bytesSent short.
                                if (bytes > 0) {
                                    bytesSent += bytes;
                                }

                                msgSize = 0;
                            }

                            packetHeader.advance2Next((short) packetSize, relativeBaseTimeMs);
                            packetHeader.serializeTo(data, msgSize, 0);
                            msgSize += packetSize;
                        }

                        // Sends what the loop left pending; msgSize is above 0 here whenever
                        // packetsPerIteration is at least 1.
                        int bytes = NetworkUtils.udpSend(fdHandle, data, msgSize, primaryPacketSize);
                        if (bytes > 0) {
                            bytesSent += bytes;
                        }

                        // An iteration counts toward packets and bytes only when the reported
                        // bytes add up exactly to requestPacketSizeBytes; a partial iteration is
                        // left out of both totals.
                        if (bytesSent == requestPacketSizeBytes) {
                            super.incPacketsTransferred(packetsPerIteration);
                            super.incTotalBytesNonResumable(bytesSent);
                        }

                        // Check if the end of the cycle is reached
                        if (packetHeader.getRelativeSequenceMs() > cycleEndTimeMs) {
                            // Bounds the run by time as well as by count: the header's relative
                            // time passing cycleEndTimeMs ends the loop before repeats iterations.
                            break;
                        }
                    }

                    checkpoint = 4;

                    // End of test
                    super.incNumberOfConnectionSuccesses();
                    // Reached whenever the loop exits without an exception, whether by count, by
                    // the time limit or because shouldKeepRunning turned false.
                    super.normallyFinished(signature);
                } else {
                    throw new RuntimeException("Failed to create the stream");
                }
            } else {
                // No port: rethrows what onTestStarting stored, so the reported cause is the
                // negotiation failure and not a generic message.
                if (super.getLastException() != null) {
                    throw super.getLastException();
                } else {
                    throw new RuntimeException("Failed to start the stream");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));

            // abnormallyFinished receives the checkpoint reached: the starting value, 3 after the
            // port, or 4 after the loop.
            super.abnormallyFinished(signature, e, checkpoint);
        } finally {
            // Close the socket
            NetworkUtils.udpClose(fdHandle);
        }
    }

    /**
     * Sends the stream through Os socket calls with a UDP_SEGMENT control message, so the kernel
     * splits each sendmsg buffer into datagrams of primaryPacketSize bytes. Apart from the socket
     * layer it follows the same order as the other senders, and SO_SNDTIMEO, set from the task's
     * UDP timeout, bounds each blocking send.
     */
    private void performTestOs(final String signature) {
        int checkpoint = getCheckpoint();
        FileDescriptor fd = null;
        try {
            super.incNumberOfConnectionAttempts();
            if (!isMediaServerEnabled()) {
                throw new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason());
            }
            if (mediaserverInetAddress == null) {
                setAbortedLocation("000");
                throw new UnknownHostException("Unknown host");
            }
            int svrPort = super.allocPort();
            if (svrPort > 0) {
                checkpoint = 3;
                setAbortedLocation("007");
                int addrFamily = mediaserverInetAddress instanceof Inet4Address ? OsConstants.AF_INET : OsConstants.AF_INET6;

                StructMsghdr msg;
                // The socket is never connected; each StructMsghdr carries the receiver address
                // instead.
                fd = Os.socket(addrFamily, OsConstants.SOCK_DGRAM, OsConstants.IPPROTO_UDP);
                // Same send-buffer rule as the native path: positive means bytes, negative means a
                // multiple of primaryPacketSize.
                if (Constants.UDP_SEND_BUFFER_NETWORK_SIZE > 0) {
                    Os.setsockoptInt(fd, OsConstants.SOL_SOCKET,
                            OsConstants.SO_SNDBUF, Constants.UDP_SEND_BUFFER_NETWORK_SIZE);
                } else if (Constants.UDP_SEND_BUFFER_NETWORK_SIZE < 0) {
                    Os.setsockoptInt(fd, OsConstants.SOL_SOCKET,
                            OsConstants.SO_SNDBUF, primaryPacketSize * -Constants.UDP_SEND_BUFFER_NETWORK_SIZE);
                }

                StructTimeval timeValue = StructTimeval.fromMillis(taskConfiguration.getUdpSoTimeout());
                Os.setsockoptTimeval(fd, OsConstants.SOL_SOCKET, OsConstants.SO_SNDTIMEO, timeValue);

                // Run the test

                setAbortedLocation("004");

                int cycleIter = 0;
                final long cycleStartTimeMs = 0;

                long packetTimeMs;
                int packetSize;

                MessageUplinkStreamTestPacket packetHeader = new MessageUplinkStreamTestPacket(m_sessionId, 0, (short) primaryPacketSize, 0);

                long elapsedTimeMs;

                // cycleStartTimeMs2 is the mutable copy that tracks the first data packet's time;
                // cycleEndTimeMs stays fixed from the 0-based start.
                long cycleStartTimeMs2 = cycleStartTimeMs;
                final long cycleEndTimeMs = cycleStartTimeMs2 + repeats * packetInterval;

                // Batch capacity is the UDP message limit rounded down to whole primary packets;
                // e.g. a 3000-byte limit with 1200-byte packets gives 2400.
                int maxPacketSize = Constants.MAX_UDP_MESSAGE_SIZE / primaryPacketSize * primaryPacketSize;
                byte[] data = new byte[maxPacketSize];
                Random rand = new Random();
                byte[] randomBytes = new byte[maxPacketSize + 4096];
                rand.nextBytes(randomBytes);

                int msgSize = 0;
                // This header makes the warm-up buffer built below a valid first packet.
                new MessageUplinkStreamTestPacket(m_sessionId, 0, (short) primaryPacketSize, 0).serializeTo(data, 0, 0);

                InetSocketAddress receiver = new InetSocketAddress(mediaserverInetAddress, svrPort);
                StructCmsghdr[] cmsghdrs = new StructCmsghdr[]{new StructCmsghdr(OsConstants.SOL_UDP,
                        OsConstants.UDP_SEGMENT, (short) primaryPacketSize)};

                // Warm-up reuses one primaryPacketSize buffer and one message for every tick.
                ByteBuffer buf[] = new ByteBuffer[1];
                buf[0] = ByteBuffer.allocate(primaryPacketSize);
                buf[0].put(data, 0, primaryPacketSize);
                buf[0].position(0);

                msg = new StructMsghdr(receiver, buf, cmsghdrs, 0);

                // Here warm-up is not gated on the configured warm-up period; the loop condition
                // alone decides whether any warm-up ticks run.
                elapsedTimeMs = SystemClock.elapsedRealtime() + packetInterval;

                // Send warm up data (if needed)
                while (super.shouldKeepRunning(signature) &&
                        getTaskCurrentTimeMillis() + packetInterval <= dataStartTimeMillis) {

                    long remainingTime = (elapsedTimeMs - SystemClock.elapsedRealtime());
                    if (remainingTime >= 2L) {
                        SystemClock.sleep(remainingTime - 1);
                    }
                    //noinspection StatementWithEmptyBody
                    while (SystemClock.elapsedRealtime() < elapsedTimeMs) ;
                    elapsedTimeMs += packetInterval;

                    // Rewinds the buffer so each warm-up send starts from its first byte again.
                    buf[0].position(0);
                    Os.sendmsg(fd, msg, 0);
                }

                // Spins until the data start time or until the task stops.
                while ((getTaskCurrentTimeMillis() < dataStartTimeMillis) && super.shouldKeepRunning(signature)) {
                }


                // Start sampling
                super.startSamplingAfterWarmup(0);

                while (cycleIter < repeats && super.shouldKeepRunning(signature)) {

                    long remainingTime = (elapsedTimeMs - SystemClock.elapsedRealtime());
                    if (remainingTime >= 2L) {
                        SystemClock.sleep(remainingTime - 1);
                    }
                    //noinspection StatementWithEmptyBody
                    while (SystemClock.elapsedRealtime() < elapsedTimeMs) ;
                    elapsedTimeMs += packetInterval;

                    // Refreshes the batch buffer from a random window each tick.
                    System.arraycopy(randomBytes, rand.nextInt(4096), data, 0, maxPacketSize);

                    cycleIter++;

                    msgSize = 0;
                    long bytesSent = 0;
                    int relativeBaseTimeMs = 0;

                    for (int i = 1; i <= packetsPerIteration; i++) {
                        packetTimeMs = SystemClock.elapsedRealtime();

                        if (packetHeader.getSequenceNumber() <= 0) {
                            cycleStartTimeMs2 = packetTimeMs;
                        }
                        relativeBaseTimeMs = (int) (packetTimeMs - cycleStartTimeMs2);

                        if ((i >= packetsPerIteration) && (packetsPerIteration != 1)) {
                            packetSize = secondaryPacketSize;
                        } else {
                            packetSize = primaryPacketSize;
                        }

                        // A flush copies exactly msgSize bytes into a fresh ByteBuffer and
                        // message. It then refills data with new random bytes, and the next batch
                        // starts at offset 0.
                        if (msgSize + packetSize > Constants.MAX_UDP_MESSAGE_SIZE) {

                            buf[0] = ByteBuffer.allocate(msgSize);
                            buf[0].put(data, 0, msgSize);
                            buf[0].position(0);
                            msg = new StructMsghdr(receiver, buf, cmsghdrs, 0);
                            int bytes = Os.sendmsg(fd, msg, 0);
                            if (bytes > 0) {
                                bytesSent += bytes;
                            }

                            msgSize = 0;
                            System.arraycopy(randomBytes, rand.nextInt(4096), data, 0, maxPacketSize);
                        }

                        packetHeader.advance2Next((short) packetSize, relativeBaseTimeMs);
                        packetHeader.serializeTo(data, msgSize, 0);
                        msgSize += packetSize;
                    }

                    // The guard skips an empty final send.
                    if (msgSize > 0) {

                        buf[0] = ByteBuffer.allocate(msgSize);
                        buf[0].put(data, 0, msgSize);
                        buf[0].position(0);
                        msg = new StructMsghdr(receiver, buf, cmsghdrs, 0);
                        int bytes = Os.sendmsg(fd, msg, 0);
                        if (bytes > 0) {
                            bytesSent += bytes;
                        }
                    }

                    // Only the packet count is updated here, and only when all of the iteration's
                    // bytes were reported sent.
                    if (bytesSent == requestPacketSizeBytes) {
                        super.incPacketsTransferred(packetsPerIteration);
                    }

                    // Check if the end of the cycle is reached
                    if (packetHeader.getRelativeSequenceMs() > cycleEndTimeMs) {
                        break;
                    }
                }

                checkpoint = 4;

                // End of test
                super.incNumberOfConnectionSuccesses();
                super.normallyFinished(signature);
            } else {
                if (super.getLastException() != null) {
                    throw super.getLastException();
                } else {
                    throw new RuntimeException("Failed to start the stream");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            super.abnormallyFinished(signature, e, checkpoint);
        } finally {
            // Close errors are swallowed, so they cannot replace the outcome already recorded.
            if (fd != null) {
                try {
                    Os.close(fd);
                } catch (Throwable t) {
                }
            }
        }
    }

    /**
     * Sends each packet as its own datagram through a DatagramSocket taken from a DatagramChannel
     * and bound to an ephemeral local port. Packets are built in one buffer sized for the larger
     * of the two packet sizes: a random body after the header, then the header serialized at
     * offset 0.
     */
    private void performTestRegular(final String signature) {
        int checkpoint = getCheckpoint();
        DatagramSocket fd = null;
        try {
            super.incNumberOfConnectionAttempts();
            if (!isMediaServerEnabled()) {
                throw new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason());
            }
            if (mediaserverInetAddress == null) {
                setAbortedLocation("000");
                throw new UnknownHostException("Unknown host");
            }
            int svrPort = super.allocPort();
            if (svrPort > 0) {
                checkpoint = 3;
                setAbortedLocation("007");

                fd = DatagramChannel.open().socket();
                fd.setSoTimeout(taskConfiguration.getUdpSoTimeout());
                fd.bind(null);
                // Buffers are resized only when the constants ask for it, with the same
                // negative-means-multiple rule for the send buffer as the native path.
                if (Constants.UDP_RECV_BUFFER_NETWORK_SIZE > 0) {
                    fd.setReceiveBufferSize(Constants.UDP_RECV_BUFFER_NETWORK_SIZE);
                }
                if (Constants.UDP_SEND_BUFFER_NETWORK_SIZE > 0) {
                    fd.setSendBufferSize(Constants.UDP_SEND_BUFFER_NETWORK_SIZE);
                } else if (Constants.UDP_SEND_BUFFER_NETWORK_SIZE < 0) {
                    fd.setSendBufferSize(primaryPacketSize * -Constants.UDP_SEND_BUFFER_NETWORK_SIZE);
                }

                // Run the test

                setAbortedLocation("004");

                int cycleIter = 0;
                long cycleStartTimeMs = 0, packetTimeMs;
                int packetSize;

                Random rand = new Random();

                MessageUplinkStreamTestPacket packetHeader = new MessageUplinkStreamTestPacket(m_sessionId, 0, (short) primaryPacketSize, 0);
                int packetHeaderSize = MessageUplinkStreamTestPacket.getSize();

                // The buffer must fit the larger size, since either kind of packet is sent from
                // it.
                int maxPacketSize = primaryPacketSize > secondaryPacketSize ? primaryPacketSize : secondaryPacketSize;
                byte[] data = new byte[maxPacketSize];
                byte[] randomBytes = new byte[maxPacketSize + 4096];
                rand.nextBytes(randomBytes);

                // Warm-up resends this one packet of primaryPacketSize bytes, with this header and
                // a body still all zeros.
                packetHeader.serializeTo(data);
                DatagramPacket packet = new DatagramPacket(data, primaryPacketSize, mediaserverInetAddress, svrPort);

                // elapsedTimeMs is the moment the next packet is due to go out
                long lastTimeMs = SystemClock.elapsedRealtime();
                long elapsedTimeMs = lastTimeMs + packetInterval;

                long cycleStartTimeMs2 = cycleStartTimeMs;
                final long cycleEndTimeMs = cycleStartTimeMs2 + repeats * packetInterval;


                // Send warm up data (if needed)
                if (getTaskConfiguration().getWarmupPeriod() > 0) {

                    while (super.shouldKeepRunning(signature) &&
                            (getTaskCurrentTimeMillis() + packetInterval) <= dataStartTimeMillis) {

                        long remainingTime = (elapsedTimeMs - SystemClock.elapsedRealtime());
                        if (remainingTime >= 2L) {
                            SystemClock.sleep(remainingTime - 1);
                        }
                        //noinspection StatementWithEmptyBody
                        while (SystemClock.elapsedRealtime() < elapsedTimeMs) ;
                        elapsedTimeMs += packetInterval;

                        fd.send(packet);
                        super.incWarmupBytesTransferred(primaryPacketSize);
                    }

                    while ((getTaskCurrentTimeMillis() < dataStartTimeMillis) && super.shouldKeepRunning(signature)) {
                    }
                }

                // All warm up is done by now
                // Restore the timer
                cycleStartTimeMs2 = 0;

                // Sampling starts at relative time 0; the first data packet then sets
                // cycleStartTimeMs2 to the real clock.
                super.startSamplingAfterWarmup(cycleStartTimeMs2);

                // Run the test
                while (cycleIter < repeats && super.shouldKeepRunning(signature)) {

                    long remainingTime = (elapsedTimeMs - SystemClock.elapsedRealtime());
                    if (remainingTime >= 2L) {
                        SystemClock.sleep(remainingTime - 1);
                    }
                    //noinspection StatementWithEmptyBody
                    while (SystemClock.elapsedRealtime() < elapsedTimeMs) ;
                    elapsedTimeMs += packetInterval;

                    cycleIter++;

                    // bytesSent counts only packets whose send did not time out.
                    int bytesSent = 0;
                    for (int i = 1; i <= packetsPerIteration; i++) {
                        packetTimeMs = SystemClock.elapsedRealtime();

                        if (packetHeader.getSequenceNumber() <= 0) {
                            cycleStartTimeMs2 = packetTimeMs;
                        }
                        int relativeBaseTimeMs = (int) (packetTimeMs - cycleStartTimeMs2);

                        if ((i >= packetsPerIteration) && (packetsPerIteration != 1)) {
                            packetSize = secondaryPacketSize;
                        } else {
                            packetSize = primaryPacketSize;
                        }

                        // Only the body after the header is refreshed; e.g. a 400-byte packet with
                        // header size h copies 400 − h random bytes starting at offset h.
                        System.arraycopy(randomBytes, rand.nextInt(4096), data, packetHeaderSize, packetSize - packetHeaderSize);
                        packetHeader.advance2Next((short) packetSize, relativeBaseTimeMs);
                        packetHeader.serializeTo(data);
                        // The new DatagramPacket carries this packet's own length, so a secondary
                        // packet sends only secondaryPacketSize bytes of the shared buffer.
                        packet = new DatagramPacket(data, packetSize, mediaserverInetAddress, svrPort);

                        // A send timeout skips the packet and the loop goes on; other IO errors
                        // end the whole run through the outer catch.
                        try {
                            fd.send(packet);
                            bytesSent += packetSize;
                        } catch (SocketTimeoutException e) {
                        }
                    }

                    // Each iteration adds its full packetsPerIteration even when some sends timed
                    // out, while the bytes reflect only completed sends.
                    super.incPacketsTransferred(packetsPerIteration);
                    super.incTotalBytesNonResumable(bytesSent);

                    // Check if the end of the cycle is reached
                    if (packetHeader.getRelativeSequenceMs() > cycleEndTimeMs) {
                        break;
                    }
                }

                checkpoint = 4;

                // End of test

                super.incNumberOfConnectionSuccesses();
                super.normallyFinished(signature);
            } else {
                if (super.getLastException() != null) {
                    throw super.getLastException();
                } else {
                    throw new RuntimeException("Failed to start the stream");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
            super.abnormallyFinished(signature, e, checkpoint);
        } finally {
            // Runs on success and failure alike, releasing the socket.
            if (fd != null) {
                fd.disconnect();
                fd.close();
            }
        }
    }


    /**
     * Opens a control connection, sends the start request built from the task's timing and size
     * settings plus the stream id, and parses the ack. One read must return exactly the ack's
     * fixed size, and the ack type must match, or an exception is thrown. The connection is closed
     * in finally either way, and the checkpoints mark write, read or connect so a failure reports
     * where it stopped.
     */
    private MessageAckRequestUplinkBandwidthTest requestUplinkBandwidthTest() throws Exception {
        TCPConnection tcpConnection;
        if ((tcpConnection = getControlConnection(getTaskConfiguration())) != null) {
            try {
                setCheckpoint(CHECKPOINT_CTR_WRITE1);

                // Issue the request and wait for the response
                MessageRequestUplinkBandwidthTest request = new MessageRequestUplinkBandwidthTest(-timeoutMs,
                        initialParallelism,
                        warmingPeriodMs,
                        (int) requestPacketSizeBytes,
                        (short) packetInterval,
                        (int) repeats,
                        (short) maxSegmentSize,
                        "streamID=" + super.getStreamID());
                tcpConnection.write(request.getBytes());
                setCheckpoint(CHECKPOINT_CTR_READ1);
                byte[] incomingBuffer = new byte[Constants.TCP_RECV_BUFFER_SIZE];
                // A single read: a reply split across reads, or one longer than the ack, fails the
                // size check.
                int bytes = tcpConnection.read(incomingBuffer, 0, Constants.TCP_RECV_BUFFER_SIZE);
                if (bytes == MessageAckRequestUplinkBandwidthTest.getSize()) {
                    MessageAckRequestUplinkBandwidthTest response = new MessageAckRequestUplinkBandwidthTest(incomingBuffer);
                    if (response.getType() == MessageType.typeAckRequestUplinkBandwidthTest) {
                        return response;
                    } else {
                        throw new Exception("UDP UL request ack malformed");
                    }
                } else {
                    throw new Exception("UDP UL request ack failure");
                }
            } finally {
                if (tcpConnection != null) {
                    tcpConnection.close();
                }
            }

        }

        // Reached only when no control connection could be made; the exception recorded by
        // TCPConnection is thrown.
        setCheckpoint(CHECKPOINT_CTR_CREATE_CONNECTION1);
        throw TCPConnection.getLastException();
    }

    /**
     * Picks the closing step from two flags. A user cancel with a live session sends a stop
     * request, while a normal end with a live session fetches results. With m_sessionId 0, nothing
     * is sent to the server.
     */
    private void finishTest() {

        if (canceledByUser && m_sessionId > 0) {
            requestStopBandwidthTest();
        }

        if (m_sessionId > 0 && !canceledByUser) {
            setCheckpoint(CHECKPOINT_STOPPING_TEST);
            try {
                MessageUplinkBandwidthTestResults results = requestResultsFromServer(m_sessionId);
                super.onResultAvailable(results);
            } catch (Exception e) {
                exceptionToReport = e;
                // A results failure is kept in exceptionToReport and reported with location "006",
                // a reason code from the exception and a message built with the current
                // checkpoint.
                super.failedWithLocationReasonResult("006", convertExceptionToAbortedReasonCode(e), normalizeExceptionMsg(e, null, null, getCheckpoint()));
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Uses the same connect, write and read pattern as the start request, but readFull waits for
     * the whole fixed result size. A short read reports the bytes received against the expected
     * size.
     */
    private MessageUplinkBandwidthTestResults requestResultsFromServer(int sessionId) throws Exception {
        TCPConnection tcpConnection;
        if ((tcpConnection = getControlConnection(getTaskConfiguration())) != null) {
            try {
                setCheckpoint(CHECKPOINT_CTR_WRITE2);

                // Issue the request and wait for the response
                MessageRequestUplinkBandwidthTestResults request = new MessageRequestUplinkBandwidthTestResults(sessionId);
                tcpConnection.write(request.getBytes());
                setCheckpoint(CHECKPOINT_CTR_READ2);
                byte[] incomingBuffer = new byte[Constants.TCP_RECV_BUFFER_SIZE];
                int bytes = tcpConnection.readFull(incomingBuffer, MessageUplinkBandwidthTestResults.getSize());
                if (bytes == MessageUplinkBandwidthTestResults.getSize()) {
                    MessageUplinkBandwidthTestResults response = new MessageUplinkBandwidthTestResults(incomingBuffer);
                    if (response.getType() == MessageType.typeUplinkBandwidthTestResults) {
                        return response;
                    } else {
                        throw new RuntimeException("UDP UL results malformed");
                    }
                } else {
                    throw new RuntimeException("UDP UL results failure(" + bytes + "/" + MessageUplinkBandwidthTestResults.getSize() + ")");
                }
            } finally {
                if (tcpConnection != null) {
                    tcpConnection.close();
                }
            }
        }

        // Reached only when no control connection could be made; marks the second connection stage
        // before throwing TCPConnection's last exception.
        setCheckpoint(CHECKPOINT_CTR_CREATE_CONNECTION2);
        throw TCPConnection.getLastException();
    }

    /**
     * Asks the server to stop the session with an HTTP PUT to port 8888 on the remote host, with
     * the session id as a query parameter. A 200 reply is parsed with Gson as a common ack, and an
     * unsuccessful ack becomes an exception. Every failure, network errors included, is only
     * logged, so finishTest carries on regardless.
     */
    private void requestStopBandwidthTest() {
        HttpURLConnection con = null;
        try {
            String url = "/datumudptest/request/legacy/multistream/up/stop" + "?" + "id" + "=" + m_sessionId;
            URL obj = new URL("http://" + extractRemoteHost() + ":8888" + url);
            con = (HttpURLConnection) obj.openConnection();
            con.setDoInput(true);
            con.setDoOutput(false);
            con.setUseCaches(false);
            con.setConnectTimeout(taskConfiguration.getTcpConnectTimeout());
            con.setReadTimeout(taskConfiguration.getTcpReadTimeout());
            con.setRequestMethod("PUT");
            // Host is set to the media server's DNS name separately from the host used in the URL.
            con.setRequestProperty("Host", getMediaserverDns());
            con.setRequestProperty("Connection", "Close");
            con.connect();
            int responseCode = con.getResponseCode();
            if (responseCode == 200) {
                // IOUtils.toString without a charset decodes the body with the platform default
                // charset.
                String json = IOUtils.toString(con.getInputStream());
                Gson gson = new Gson();
                final MessageCommonAck response = gson.fromJson(json, MessageCommonAck.class);
                if (!response.isSuccess()) {
                    throw new Exception(response.getErrorMsg());
                }
            } else {
                throw new Exception("Request stop bw test failure: " + responseCode);
            }
        } catch (Throwable e) {
            Log.e(LOGTAG, Log.getStackTraceString(e));
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }
}
