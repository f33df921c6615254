/*
 * Measures downlink UDP throughput: onTestStarting asks the server over a TCP control connection
 * to start streaming, keeps the returned session ID and registers the server's destination ports
 * with addPort. performTest then takes one port from allocPort, opens a UDP socket, sends ten
 * dummy datagrams toward the server and receives test packets until shouldKeepRunning turns false.
 * Receiving goes through android.system.Os recvmsg with UDP GRO when mUdpGroSupported is set, and
 * through a DatagramSocket otherwise. With stream stats enabled each packet's sequence number
 * feeds a UDPStreamStats; without them only bytes and receive counts are kept. onTestFinishing
 * sends a stop message for the session and sums the per-stream results into testResult, so it
 * depends on m_sessioId having been set during start.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;
import android.os.SystemClock;
import android.system.ErrnoException;
import android.system.Os;
import android.system.OsConstants;
import android.system.StructMsghdr;
import android.system.StructTimeval;
import android.util.Log;

import com.elvevia.datum.udp.model.data.TestResult;
import com.elvevia.datum.udp.model.data.packet.MessageAckRequestDownlinkBandwidthTest;
import com.elvevia.datum.udp.model.data.packet.MessageDownlinkStreamTestPacket;
import com.elvevia.datum.udp.model.data.packet.MessageRequestDownlinkBandwidthTest;
import com.elvevia.datum.udp.model.data.packet.MessageRequestDownlinkBandwidthTestStop;
import com.elvevia.datum.udp.model.data.packet.MessageType;
import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.tasks.config.BandwidthUdpDownlinkTaskConfig;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.TCPConnection;
import com.jalririx.umx.stats.UDPStreamStats;
import com.jalririx.umx.task.MediaServerDisabledException;

import java.io.FileDescriptor;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;

/**
 * Bandwidth test over UDP in the downlink direction.
 */
public class BandwidthUdpDownlinkTask extends BandwidthUdpTask {

    /**
     * Session ID from the server's acknowledgement; it keeps the Java default 0 when the media
     * server is disabled or the request fails, and finishTest then skips the stop message.
     */
    private int m_sessioId;
    private final String TAG = "UDPDownlink";
    /**
     * Task-clock time by which all test data should have arrived, used to stop waiting when no
     * data packet (non-zero sequence) ever shows up; set in onTestStarting.
     */
    private long expectedDataEndTimeMillis;

    /**
     * Starts as an indeterminate-duration sampling task and reads this task's own config type from
     * the same bundle.
     */
    public BandwidthUdpDownlinkTask(Bundle bundle) {
        super(bundle, BandwidthTask.BandwidthTaskType.INDETERMINATE_DURATION_SAMPLING);
        BandwidthUdpDownlinkTaskConfig taskConfig = new BandwidthUdpDownlinkTaskConfig();
        taskConfig.importFrom(bundle);
        // Without stream stats there are no per-packet sequence times to start sampling from, and
        // the task is switched to determinate-duration sampling.
        if (!taskConfig.isStreamStatsEnabled())
            super.setBandwidthTaskType(BandwidthTaskType.DETERMINATE_DURATION_SAMPLING);

        // Must hold a BandwidthUdpDownlinkTaskConfig, because getTaskConfiguration casts to that
        // type.
        taskConfiguration = taskConfig;
    }

    @Override
    protected void onTestStarting() {
        super.onTestStarting();

        // When the media server is disabled no request is sent and no ports are added, so
        // m_sessioId stays 0 and performTest later throws MediaServerDisabledException.
        if(super.isMediaServerEnabled()){
            setAbortedLocation("001");
            // Failures here are stored with setLastException instead of being thrown; when
            // allocPort later yields no positive port, performTest rethrows that stored exception.
            try {
                MessageAckRequestDownlinkBandwidthTest request_ack = requestDownlinkBandwidthTest();
                m_sessioId = request_ack.getSessionID();
                int[] dstPortArray = request_ack.getDownlinkDestinationPort();
                // Takes the first initialParallelism entries of the server's port array; a shorter
                // array raises ArrayIndexOutOfBoundsException, which the catch below records.
                for(int i=0;i<this.initialParallelism;i++)
                    super.addPort(dstPortArray[i]);
            } catch (Exception e) {
                super.setLastException(e);
                Log.e(TAG, Log.getStackTraceString(e));
            }
        }
        // Computed even when the request failed. Example: with warmingPeriodMs 2000,
        // packetInterval 10 and repeats 500 the deadline is now + 2000 + 5000 = now + 7000 ms.
        expectedDataEndTimeMillis = getTaskCurrentTimeMillis() + this.warmingPeriodMs + this.packetInterval * this.repeats;
    }

    @Override
    protected void onTestFinishing() {
        // Elapsed-time tracking stops before the stop request goes out, ahead of
        // getElapsedTimeAsSeconds being read below.
        super.stopTrackingElapsedTime();

        // Ask server to clean up resources at the end of the test.
        finishTest();

        super.onTestFinishing();

        // Sums counters over streamResults; the per-stream values are combined with the totals
        // below, some summed and some averaged.
        long packetsReceived = 0, packetsTimedOut = 0, packetsLost=0, packetsOutOfOrder =0;
        double percentIdeal = 0, jitter = 0, idealThroughput =0;
        for(TestResult result : this.streamResults){
            result.getNumberOfPackets();
            packetsReceived += result.getPacketsReceived();
            packetsTimedOut += result.getPacketsTimedOut();
            packetsLost += result.getPacketsLost();
            packetsOutOfOrder += result.getPacketsOutOfOrder();
            result.getTotalBytes();
            result.getMeasuredThroughput();
            idealThroughput += result.getIdealThroughput();
            percentIdeal += result.getPercentIdeal();
            jitter += result.getJitter();
        }
        testResult.setElapsedTime(getElapsedTimeAsSeconds());
        // Expected packets are the per-stream count times the stream count, e.g. 500 packets and 4
        // streams give 2000.
        testResult.setNumberOfPackets(totalNumPackets * this.initialParallelism);
        testResult.setPacketsReceived(packetsReceived);
        testResult.setPacketsTimedOut(packetsTimedOut);
        // Lost packets are derived from expected minus received rather than summed per stream,
        // e.g. 2000 expected and 1950 received give 50 lost.
        testResult.setPacketsLost(testResult.getNumberOfPackets() - packetsReceived);
        testResult.setPacketsOutOfOrder(packetsOutOfOrder);
        testResult.setTotalBytes(this.totalBytesTransferred.get());
        testResult.setMeasuredThroughput(this.meanThroughput);
        testResult.setIdealThroughput(idealThroughput);
        // Percent ideal and jitter are means over initialParallelism streams, e.g. 380 summed over
        // 4 streams gives 95; since these are doubles, zero streams yield NaN or Infinity rather
        // than an exception.
        testResult.setPercentIdeal(percentIdeal / this.initialParallelism);
        testResult.setJitter(jitter / this.initialParallelism);

        BandwidthUdpDownlinkTaskConfig taskConfig = getTaskConfiguration();
        // Without stream stats the per-stream percent ideal is replaced by overall throughput
        // against summed ideal throughput, e.g. 45 against 50 gives 90; an ideal throughput of 0
        // gives Infinity or NaN.
        if(!taskConfig.isStreamStatsEnabled()) {
            double traditionalMeanThroughput = getTraditionalMeanThroughtput();
            double percentIdeal2 = traditionalMeanThroughput * 100.0 / idealThroughput;
            this.testResult.setPercentIdeal(percentIdeal2);
        }

        if(!taskConfig.isStreamStatsEnabled()) {
            if(this.taskDebugger != null) this.taskDebugger.addMessage("stream_stats", "disabled");
        }
    }

    /**
     * Safe cast only because the constructor always stores a BandwidthUdpDownlinkTaskConfig.
     */
    private BandwidthUdpDownlinkTaskConfig getTaskConfiguration(){
        return (BandwidthUdpDownlinkTaskConfig)this.taskConfiguration;
    }

    /**
     * Opens a control connection, writes one request, reads one acknowledgement and checks its
     * size and type; the connection is closed in every case and any failure is thrown to
     * onTestStarting.
     */
    private MessageAckRequestDownlinkBandwidthTest requestDownlinkBandwidthTest() throws Exception{
        MessageAckRequestDownlinkBandwidthTest message_ack;
        BandwidthUdpDownlinkTaskConfig taskConfiguration = this.getTaskConfiguration();
        TCPConnection tcpConnection = getControlConnection(taskConfiguration);
        if(tcpConnection == null) {
            // The checkpoint marks which control step failed before the connection's last error is
            // thrown.
            setCheckpoint(CHECKPOINT_CTR_CREATE_CONNECTION1);
            throw TCPConnection.getLastException();
        }

        try {
            setCheckpoint(CHECKPOINT_CTR_WRITE1);

            String streamID = "streamID=" + super.getStreamID();
            // The timeout is sent negated; packetInterval and maxSegmentSize are narrowed to short
            // and the packet size and repeats to int, so values beyond those ranges wrap before
            // being sent.
            MessageRequestDownlinkBandwidthTest message_req = new MessageRequestDownlinkBandwidthTest
                    (-1 * this.timeoutMs, this.initialParallelism, this.warmingPeriodMs, (int)this.requestPacketSizeBytes,
                            (short)this.packetInterval, (int)this.repeats, (short)this.maxSegmentSize, streamID);
            //Write the request message to the server
            tcpConnection.write(message_req.getBytes());

            setCheckpoint(CHECKPOINT_CTR_READ1);

            // Read the acknowledgement returned by the server
            byte[] ackData = new byte[Constants.TCP_RECV_BUFFER_SIZE];
            // A single read must return exactly the acknowledgement size; a shorter or longer read
            // fails the request even if the rest would arrive in a later read.
            if (tcpConnection.read(ackData, 0, ackData.length) != MessageAckRequestDownlinkBandwidthTest.getSize()) {
                throw new Exception("UDP DL request ack failure");
            }
            //Deserialize the data returned
            message_ack = new MessageAckRequestDownlinkBandwidthTest(ackData);
            // A correctly sized reply of another message type is also rejected.
            if (message_ack.getType() != MessageType.typeAckRequestDownlinkBandwidthTest) {
                throw new Exception("UDP DL request ack malformed");
            }
        }finally {
            // Close the control connection
            if (tcpConnection != null) {
                tcpConnection.close();
            }
        }
        return message_ack;
    }

    /**
     * Best-effort stop request: connection or write failures are only logged, so test finishing
     * continues regardless.
     */
    private void finishTest(){
        // Without a valid session ID the server cannot be told to stop the test
        if(this.m_sessioId <= 0)
            return;

        setCheckpoint(CHECKPOINT_STOPPING_TEST);

        TCPConnection tcpConnection = null;
        try {
            // A null control connection silently skips the stop message.
            tcpConnection = super.getControlConnection(this.getTaskConfiguration());
            if (tcpConnection != null) {
                //Send the stop message to halt the UDP downlink test on the server
                byte[] buffer = new MessageRequestDownlinkBandwidthTestStop(m_sessioId).getBytes();
                tcpConnection.write(buffer);
            }
        } catch (Exception e) {
            Log.e("UDPDownlink", Log.getStackTraceString(e));
        }finally {
            if(tcpConnection != null) tcpConnection.close();
        }
    }

    /**
     * Bidirectional tests report only a status string, while one-way tests report throughput and
     * task naming keys; both use the current score.
     */
    @Override
    public Bundle getDisplayableMetrics() {
        Bundle bundle = new Bundle();

        bundle.putLong("bytes_transferred", totalBytesTransferred.get());
        if(super.isBidirectional()){
            String displayStr = "Bandwidth score: " +
                    MetricUtils.formatThroughput(score);

            //Still warming up while sampling has not started after a positive warm-up period
            if(!this.startedAfterWarmup && this.warmingPeriodMs > 0) displayStr = "Warming up";

            bundle.putString("task_status_message", displayStr);
        }else{
            bundle.putDouble("instantaneous_throughput", this.score);
            bundle.putString("task_name", taskConfiguration.getTaskName());
            bundle.putString("task_type", taskConfiguration.getTaskType());
            bundle.putDouble("mean_throughput", score);
            bundle.putString("mean_throughput_label", "Bandwidth Score");
        }

        return bundle;
    }

    /**
     * GRO availability decides between the Os-level receive path and the DatagramSocket path; both
     * share the same results and finishing calls.
     */
    @Override
    protected void performTest(final String signature) {
        if(mUdpGroSupported)
            performTestGro(signature);
        else
            performTestRegular(signature);
    }

    private void performTestGro(final String signature) {
        // One receive buffer big enough for packetsPerIteration segments, so a single GRO receive
        // can hold several coalesced datagrams; e.g. 1500 × 16 gives 24000 bytes.
        ByteBuffer buffers[] = new ByteBuffer[]{ByteBuffer.allocate((int)(this.requestMaxSegmentSize * this.packetsPerIteration))};
        // Checkpoint passed to abnormallyFinished: the current one before setup, 2 after a port is
        // obtained, 4 after receiving ends.
        int checkpoint = this.getCheckpoint();
        UDPStreamStats streamStats = null;
        FileDescriptor udpSocket = null;
        StructMsghdr structMsghdr = null;
        try {
            super.incNumberOfConnectionAttempts();

            //Check if the mediaserver is enabled for the testservice
            if (!super.isMediaServerEnabled()) {
                throw new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason());
            }

            //Check if the mediaserverinetaddress which contains address info used to setup data connection is not null
            if (this.mediaserverInetAddress == null) {
                setAbortedLocation("000");
                throw new UnknownHostException("Unknown host");
            }

            //Allocate a port to bind the UDP socket to which is obtained by the server with the UDP DL BW message
            int localport = super.allocPort();
            //If the local port returned is positive then we can send the UDP packets to that port
            if (localport > 0) {
                checkpoint = 2;
                setAbortedLocation("007");
                InetSocketAddress socketAddress = new InetSocketAddress(this.mediaserverInetAddress, localport);

                //Perform a dummy UDP socket punch so that the local port is setup for UDP packet exchange
                try {
                    // Ten zero-filled datagrams of maxSegmentSize are sent from a separate socket
                    // bound to the same local port toward the server at that port; it is closed
                    // before the receive socket binds the port, and any failure is ignored.
                    ByteBuffer[] punch = new ByteBuffer[10];
                    for(int i=0;i<punch.length;i++)
                        punch[i] = ByteBuffer.allocate(maxSegmentSize);
                    FileDescriptor punchSocket = Os.socket((this.mediaserverInetAddress instanceof Inet4Address) ? OsConstants.AF_INET: OsConstants.AF_INET6, OsConstants.SOCK_DGRAM, 0);
                    Os.bind(punchSocket,
                            (this.mediaserverInetAddress instanceof Inet4Address) ? InetAddress.getByName("0.0.0.0") : InetAddress.getByName("::"),
                            localport);
                    for(ByteBuffer b : punch) {
                        ((Buffer) b).position(0);
                        Os.sendto(punchSocket, b, 0, socketAddress.getAddress(), socketAddress.getPort());
                    }
                    Os.close(punchSocket);
                } catch (Throwable e) {}

                // The header names the server address and the single receive buffer; it is rebuilt
                // after every receive below.
                structMsghdr = new StructMsghdr(socketAddress, buffers, null, 0);

                // Bound to the wildcard address of the server's address family on the allocated
                // port, so it receives on the same port the punch used.
                udpSocket = Os.socket((this.mediaserverInetAddress instanceof Inet4Address) ? OsConstants.AF_INET: OsConstants.AF_INET6, OsConstants.SOCK_DGRAM, 0);
                Os.bind(udpSocket,
                        (this.mediaserverInetAddress instanceof Inet4Address) ? InetAddress.getByName("0.0.0.0") : InetAddress.getByName("::"),
                        localport);

                // UDP_GRO lets the kernel merge several datagrams into one recvmsg result; the
                // buffer size above allows for this.
                Os.setsockoptInt(udpSocket, OsConstants.IPPROTO_UDP, OsConstants.UDP_GRO, 1); //enable GRO
                if(Constants.UDP_RECV_BUFFER_NETWORK_SIZE > 0)
                    Os.setsockoptInt(udpSocket, OsConstants.SOL_SOCKET, OsConstants.SO_RCVBUF, Constants.UDP_RECV_BUFFER_NETWORK_SIZE);

                // Receives time out after one second with EAGAIN, so the loops recheck
                // shouldKeepRunning and the data deadline at least about once a second even when
                // no packets arrive.
                final int SO_TIMEOUT_MILLIS = 1000;
                Os.setsockoptTimeval(udpSocket, OsConstants.SOL_SOCKET, OsConstants.SO_RCVTIMEO,
                        StructTimeval.fromMillis(SO_TIMEOUT_MILLIS));

                setAbortedLocation("003");
                if (this.getTaskConfiguration().isStreamStatsEnabled()) {
                    MessageDownlinkStreamTestPacket stp = new MessageDownlinkStreamTestPacket();
                    //Receive the UDP message as long as the process is told to continue operation
                    while (super.shouldKeepRunning()) {
                        ((Buffer) buffers[0]).position(0);
                        try {
                            // The buffer position is reset before each call, so data always lands
                            // at the buffer start and offsets below are relative to 0.
                            int received = Os.recvmsg(udpSocket, structMsghdr, 0);
                            if(received > 0){
                                // Walks the coalesced data packet by packet, advancing by each
                                // payload length until deserialize reports no further packet; e.g.
                                // 2800 bytes of 1400-byte payloads are parsed at offsets 0 and
                                // 1400.
                                int offset = 0;
                                // One coalesced receive may carry several test packets
                                while (stp.deserialize(buffers[0], offset, received - offset)) {
                                    int seq = stp.getSequenceNumber();
                                    long payloadLength = stp.getPayloadLength();
                                    // Sequence 0 marks warm-up packets, counted only as warm-up
                                    // bytes; the first non-zero sequence starts sampling at that
                                    // packet's relative time and creates the stats object once.
                                    if(seq != 0){
                                        if (streamStats == null) {
                                            super.startSamplingAfterWarmup(stp.getRelativeSequenceMS());
                                            streamStats = new UDPStreamStats(this.requestPacketSizeBytes,
                                                    this.packetInterval, this.repeats, this.totalNumPackets,
                                                    this.timeoutMs, this.dataStartTimeMillis + this.durationMs);
                                        }
                                        streamStats.packetReceived(seq, payloadLength, stp.getRelativeSequenceMS(), 0);
                                        super.incTotalBytesNonResumable(payloadLength);
                                    }else{
                                        super.incWarmupBytesTransferred(payloadLength);
                                    }
                                    offset += (int)payloadLength;
                                }
                            }
                        } catch (ErrnoException e) {
                            // EAGAIN is the receive timeout from SO_RCVTIMEO; any other errno ends
                            // the test through the outer catch.
                            Log.e(TAG, "ErrnoException: " + e.errno);
                            // Only a receive timeout lets the test go on
                            if (e.errno != OsConstants.EAGAIN) {
                                throw e;
                            }
                        }

                        // A fresh header carries over the last address, the same buffer array and
                        // the returned flags, so the next receive again fills buffers[0].
                        SocketAddress socketAddress2 = structMsghdr.msg_name;
                        ByteBuffer[] buffers2 = structMsghdr.msg_iov;
                        int flags = structMsghdr.msg_flags;
                        structMsghdr = new StructMsghdr(socketAddress2, buffers2, null, flags);

                        // Stop waiting if no data packet arrived before the expected end of the data
                        if (streamStats == null && getTaskCurrentTimeMillis() >= this.expectedDataEndTimeMillis)
                            break;
                    }
                } else {
                    // In this mode receive errors other than timeouts propagate and end the test
                    // abnormally.
                    long totalPacketsReceived = 0;
                    //Receive the UDP message as long as the process is told to continue operation
                    while (super.shouldKeepRunning()) {
                        ((Buffer) buffers[0]).position(0);
                        try {
                            // With MSG_TRUNC the call returns the full received length even if it
                            // exceeds the buffer, so byte totals are not capped by the buffer
                            // size.
                            int recv = Os.recvmsg(udpSocket, structMsghdr, OsConstants.MSG_TRUNC);
                            if(recv > 0){
                                super.incTotalBytesNonResumable(recv);
                                // Counts receive calls; with GRO one call may cover several
                                // datagrams.
                                totalPacketsReceived++;
                            }
                        } catch (ErrnoException e) {
                            // Only a receive timeout lets the test go on
                            if (e.errno != OsConstants.EAGAIN) {
                                throw e;
                            }
                        }

                        SocketAddress socketAddress2 = structMsghdr.msg_name;
                        ByteBuffer[] buffers2 = structMsghdr.msg_iov;
                        int flags = structMsghdr.msg_flags;
                        structMsghdr = new StructMsghdr(socketAddress2, buffers2, null, flags);
                    }

                    // Created only after the loop, to carry the received count into the result.
                    streamStats = new UDPStreamStats(this.requestPacketSizeBytes,
                            this.packetInterval, this.repeats, this.totalNumPackets,
                            this.timeoutMs, this.dataStartTimeMillis + this.durationMs);
                    streamStats.setPacketsReceive(totalPacketsReceived);
                }

                checkpoint = 4;
                if (streamStats != null){
                    streamStats.stop();
                }
                super.incNumberOfConnectionSuccesses();
                super.normallyFinished(signature);
            } else {
                // No usable port usually means onTestStarting failed, so its stored exception is
                // reported when present.
                throw (super.getLastException() != null) ?
                        super.getLastException() :
                        new RuntimeException("Failed to start the stream");
            }
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
            super.abnormallyFinished(signature, ex, checkpoint);
        } finally {
            // Called on success and failure alike, and streamStats may still be null here.
            super.onResultAvailable(streamStats);
            // Drains leftover datagrams for at most 4 seconds; the first timeout, error or empty
            // receive ends it, so a 1-second gap stops draining early, and the socket is then
            // closed.
            if(udpSocket != null){
                int collected = 0;
                if (structMsghdr != null) {
                    try {
                        long finishTimeMillis = SystemClock.elapsedRealtime() + 4000;
                        while(SystemClock.elapsedRealtime() < finishTimeMillis){
                            ((Buffer) buffers[0]).position(0);
                            if (Os.recvmsg(udpSocket, structMsghdr, OsConstants.MSG_TRUNC) <= 0)
                                break;
                            collected++;
                            SocketAddress socketAddress2 = structMsghdr.msg_name;
                            ByteBuffer[] buffers2 = structMsghdr.msg_iov;
                            int flags = structMsghdr.msg_flags;
                            structMsghdr = new StructMsghdr(socketAddress2, buffers2, null, flags);
                        }
                    } catch (Throwable ex) {
                    }
                }

                Log.i(TAG, "Collected=" + collected);
                try {
                    Os.close(udpSocket);
                } catch (Throwable e) {}
            }
        }
    }

    /**
     * Same flow as performTestGro, but with a DatagramSocket bound to an ephemeral port and one
     * datagram per receive; the allocated port is used as the server's destination port here.
     */
    private void performTestRegular(final String signature) {
        int checkpoint = this.getCheckpoint();
        DatagramSocket socket = null;
        DatagramPacket packet = null;
        UDPStreamStats streamStats = null;

        try {
            super.incNumberOfConnectionAttempts();

            //Check if the mediaserver is enabled for the testservice
            if (!super.isMediaServerEnabled()) {
                throw new MediaServerDisabledException(mediaserverVersionInfo.getDisabledReason());
            }

            //Check if the mediaserverinetaddress which contains address info used to setup data connection is not null
            if (this.mediaserverInetAddress == null) {
                setAbortedLocation("000");
                throw new UnknownHostException("Unknown host");
            }

            //Allocate a port to bind the UDP socket to which is obtained by the server with the UDP DL BW message
            int localport = super.allocPort();
            //If the local port returned is positive then we can send the UDP packets to that port
            if (localport > 0) {
                checkpoint = 2;
                setAbortedLocation("007");
                socket = DatagramChannel.open().socket();
                // The configured timeout covers setup and the sends; it is replaced by one second
                // before receiving starts.
                socket.setSoTimeout(super.taskConfiguration.getUdpSoTimeout());
                socket.bind(null);
                //Limit the receive buffer used to accomodate the incoming data
                if (Constants.UDP_RECV_BUFFER_NETWORK_SIZE > 0)
                    socket.setReceiveBufferSize(Constants.UDP_RECV_BUFFER_NETWORK_SIZE);
                //Limit the send buffer used to send the UDP data
                if (Constants.UDP_SEND_BUFFER_NETWORK_SIZE > 0)
                    socket.setSendBufferSize(Constants.UDP_SEND_BUFFER_NETWORK_SIZE);

                setAbortedLocation("003");
                // The announcement carries the session ID and allocated port in the
                // acknowledgement message layout, and it is sent ten times to the server at that
                // port.
                byte[] destBuf = new MessageAckRequestDownlinkBandwidthTest(this.m_sessioId, localport).getBytes();
                //Send the UDP message about the allocated port to the server to let the server know what port to send the packets to
                packet = new DatagramPacket(destBuf, MessageAckRequestDownlinkBandwidthTest.getSize(), this.mediaserverInetAddress, localport);
                //Perform a dummy UDP socket punch so that the local port is setup for UDP packet exchange
                for (int i = 0; i < 10; i++) {
                    socket.send(packet);
                }

                //Receive UDP packets from the server
                final byte[] rcvBuffer = new byte[this.requestMaxSegmentSize];
                packet = new DatagramPacket(rcvBuffer, rcvBuffer.length, this.mediaserverInetAddress, localport);
                MessageDownlinkStreamTestPacket stp = new MessageDownlinkStreamTestPacket();
                final int SO_TIMEOUT_MILLIS = 1000;
                socket.setSoTimeout(SO_TIMEOUT_MILLIS);
                // Stream-stats mode parses every datagram; otherwise only receive counts and
                // datagram lengths are kept.
                if (this.getTaskConfiguration().isStreamStatsEnabled()) {
                    //Receive the UDP message as long as the process is told to continue operation
                    while (super.shouldKeepRunning()) {
                        //Reset the packet length to max size
                        packet.setLength(this.requestMaxSegmentSize);
                        try {
                            //Receive the UDP packet
                            socket.receive(packet);
                            //Deserialize the UDP Stream test packet to process the payload sequence number to judge packet loss etc
                            // also to get the time cookie
                            if (stp.deserialize(packet.getData())) {
                                int seq = stp.getSequenceNumber();
                                long payloadLength = stp.getPayloadLength();
                                // Same sequence rules as the GRO path: 0 counts as warm-up, the
                                // first non-zero sequence starts sampling and creates the stats
                                // once.
                                if(seq != 0){
                                    //Allocate the stats collector only once at the beginning
                                    if (streamStats == null) {
                                        super.startSamplingAfterWarmup(stp.getRelativeSequenceMS());
                                        streamStats = new UDPStreamStats(this.requestPacketSizeBytes,
                                                this.packetInterval, this.repeats, this.totalNumPackets,
                                                this.timeoutMs, this.dataStartTimeMillis + this.durationMs);
                                    }
                                    streamStats.packetReceived(seq, payloadLength, stp.getRelativeSequenceMS(), 0);
                                    super.incTotalBytesNonResumable(payloadLength);
                                }else{
                                    super.incWarmupBytesTransferred(payloadLength);
                                }
                            }
                        } catch (SocketTimeoutException e) {
                        }

                        // Stop waiting if no data packet arrived before the expected end of the data
                        if (streamStats == null && getTaskCurrentTimeMillis() >= this.expectedDataEndTimeMillis) {
                            break;
                        }
                    }
                } else {
                    long totalPacketsReceived = 0;
                    //Receive the UDP message as long as the process is told to continue operation
                    while (super.shouldKeepRunning()) {
                        packet.setLength(this.requestMaxSegmentSize);
                        try {
                            socket.receive(packet);
                            // Bytes counted here are whole datagram lengths, not parsed payload
                            // lengths.
                            super.incTotalBytesNonResumable(packet.getLength());
                            totalPacketsReceived++;
                        } catch (SocketTimeoutException e) {
                        }
                    }

                    // Stats are created only after receiving ends, to report the packet count.
                    streamStats = new UDPStreamStats(this.requestPacketSizeBytes,
                            this.packetInterval, this.repeats, this.totalNumPackets,
                            this.timeoutMs, this.dataStartTimeMillis + this.durationMs);
                    streamStats.setPacketsReceive(totalPacketsReceived);
                }

                checkpoint = 4;
                if (streamStats != null){
                    streamStats.stop();
                }

                super.incNumberOfConnectionSuccesses();
                super.normallyFinished(signature);
            } else {
                //Report the issue if the allocation of UDP port failed.
                throw (super.getLastException() != null) ?
                        super.getLastException() :
                        new RuntimeException("Failed to start the stream");
            }
        } catch (Exception ex) {
            Log.e(TAG, Log.getStackTraceString(ex));
            super.abnormallyFinished(signature, ex, checkpoint);
        } finally {
            super.onResultAvailable(streamStats);
            // Records the stats' expected next sequence in the debugger when both exist.
            if(streamStats != null && this.taskDebugger != null) this.taskDebugger.addMessage("ExpectedPacketSeq", "" + streamStats.getExpectedPacketSeq());
            // Drains remaining datagrams for up to 4 seconds with a 1-second timeout; any
            // exception, including a timeout, ends the drain before the count is recorded and the
            // socket closed.
            if(socket != null){
                int collected= 0;
                try {
                    long finishTimeMillis = SystemClock.elapsedRealtime() + 4000;
                    socket.setSoTimeout(1000);
                    while(SystemClock.elapsedRealtime() < finishTimeMillis){
                        packet.setLength(this.requestMaxSegmentSize);
                        socket.receive(packet);
                        collected++;
                    }
                } catch (Throwable ex) {
                }

                if(this.taskDebugger != null) this.taskDebugger.addMessage("Collected", "" + collected);
                socket.disconnect();
                socket.close();
            }
        }
    }
};
