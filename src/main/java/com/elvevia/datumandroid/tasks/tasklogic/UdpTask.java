/*
 * Provides the shared control-channel logic for UDP stream tests against a media server: it opens
 * the control connection, sends start and stop requests, and parses the acknowledgements or
 * results the server returns. There are two transports. requestStartUdpTest and requestStopUdpTest
 * use a binary TCP exchange opened through getControlConnection. requestStartUdpLatencyTest and
 * requestStopUdpLatencyTest use an HTTP/JSON exchange for latency tests. Each call opens and
 * closes its own connection, so a start and its stop never share one.
 * calculatePacketSizesIterations splits an uplink packet size into fragments no larger than the
 * server's UDP MSS and returns them as UdpPacketFragments.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.elvevia.datum.udp.model.data.packet.MessageAckRequestDownlinkStreamTest;
import com.elvevia.datum.udp.model.data.packet.MessageAckRequestUplinkStreamTest;
import com.elvevia.datum.udp.model.data.packet.MessageCommonAck;
import com.elvevia.datum.udp.model.data.packet.MessageHeader;
import com.elvevia.datum.udp.model.data.packet.MessageType;
import com.elvevia.datum.udp.model.data.packet.MessageUplinkStreamTestResults;
import com.elvevia.datum.udp.model.data.packet.Packet;
import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.global.UmxRuntime;
import com.elvevia.datumandroid.tasks.config.UdpTaskConfig;
import com.elvevia.datumandroid.utils.TCPConnection;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;

public abstract class UdpTask extends MediaServerBasedTask {

    /**
     * Bundle key read by the constructor; only the string "true", in any letter case, turns the
     * latency flag on, and a missing key leaves it off.
     */
    public final static String KEY_LATENCY_TEST = "latencyTest";

    /**
     * Server clock token snapshot compared with the token in stop-test replies; while it is null
     * the clock is treated as unchanged.
     */
    protected UmxRuntime.MediaServerSync mSrvSync;
    protected long firstPacketTime;

    /**
     * Describes how one uplink iteration is split into UDP packets: primaryPacketsPerIteration
     * packets of the primary size, optionally followed by one rear packet of the secondary size.
     * For example (1400, 200, 2) means two packets of 1400 and one of 200, so
     * getPacketsPerIteration returns 3.
     */
    public static class UdpPacketFragments {
        // primary size sets the default fragmentation
        private int primaryPacketSize;
        // secondary size sets fragmentation for the rear packet within iteration;
        // value of 0 indicates that secondary packet is missing.
        private int secondaryPacketSize;
        // number of packets of primary size within one iteration.
        // just increase this by 1 if secondary packet exists.
        private int primaryPacketsPerIteration;

        public UdpPacketFragments(int _primary, int _secondary, int _perIteration, int minCtrlPacketSize) {
            primaryPacketSize = _primary;
            secondaryPacketSize = _secondary;
            primaryPacketsPerIteration = _perIteration;
            validate(minCtrlPacketSize);
        }

        /**
         * Clamps the values so no packet is smaller than minCtrlPacketSize and at least one
         * primary packet is sent. A secondary size of zero or below is left as it is and counts as
         * no rear packet. This turns the (0, 0, 0) result from calculatePacketSizesIterations into
         * one packet of minCtrlPacketSize.
         */
        private void validate(int minCtrlPacketSize) {

            if (primaryPacketSize < minCtrlPacketSize) primaryPacketSize = minCtrlPacketSize;
            if (secondaryPacketSize > 0 && secondaryPacketSize < minCtrlPacketSize) secondaryPacketSize = minCtrlPacketSize;
            if (primaryPacketsPerIteration < 1) primaryPacketsPerIteration = 1;
        }

        public int getPrimaryPacketSize() {
            return primaryPacketSize;
        }

        public int getSecondaryPacketSize() {
            return secondaryPacketSize;
        }

        public int getPacketsPerIteration() {
            return (secondaryPacketSize > 0) ? primaryPacketsPerIteration + 1 : primaryPacketsPerIteration;
        }

    }

    // latency test state
    private boolean mLatencyTest;

    /**
     * Only the task parameters set mLatencyTest; generateResultsBundle reports the latency flag
     * held by the task configuration instead.
     */
    public UdpTask(final Bundle parameters) {
        super(parameters);

        // during initialization, just follow what the task's parameters say
        mLatencyTest = "true".equalsIgnoreCase(parameters.getString(KEY_LATENCY_TEST));
    }

    protected UdpTaskConfig getTaskConfiguration() {
        return (UdpTaskConfig) taskConfiguration;
    }

    @Override
    public Bundle generateResultsBundle() {
        // Adds the configuration's latency test flag to the base class's results as 1 or 0 under
        // the Ver key.
        final Bundle result = super.generateResultsBundle();
        result.putInt(BookKeepingDataElement.Ver.name(), getTaskConfiguration().isLatencyTest() ? 1 : 0);
        return result;
    }

    /**
     * Sends a binary start request on a fresh control connection and reads the acknowledgement
     * with a single read of at most TCP_RECV_BUFFER_SIZE bytes, so the whole ack must arrive in
     * that one read. The reply is accepted only when more than a header arrived, all messageLength
     * bytes are present and the type equals expectedAckType. The full receive buffer, not just the
     * first bytesRecv bytes, is passed to the message constructor. The socket is closed in every
     * outcome.
     */
    protected Packet requestStartUdpTest(final Packet requestPack, final int expectedAckType) throws Exception {

        TCPConnection sock = null;
        // Abort location and reason codes are set before each step, so the recorded codes match
        // the step in progress when an exception escapes.
        setAbortedLocation("001");
        sock = getControlConnection(CHECKPOINT_CTR_CREATE_CONNECTION1, "21");
        try {
            if (sock == null) {
                return null;
            }

            setAbortedReason("24");
            super.setCheckpoint(CHECKPOINT_CTR_WRITE1);
            sock.write(requestPack.getBytes());
            super.setCheckpoint(CHECKPOINT_CTR_READ1);

            final int bufferLength = Constants.TCP_RECV_BUFFER_SIZE;
            final byte[] buffer = new byte[bufferLength];
            final int bytesRecv = sock.read(buffer, 0, bufferLength);

            if (bytesRecv <= MessageHeader.getSize()) {
                throw new Exception("Request start test ack failure");
            }

            // Copies only the received bytes into a little-endian view to decode the two header
            // ints; position is reset to 0 because put left it at the end.
            final ByteBuffer wrapper = ByteBuffer.allocate(bytesRecv);
            wrapper.put(buffer, 0, bytesRecv);
            wrapper.order(ByteOrder.LITTLE_ENDIAN);
            wrapper.position(0);
            final int messageType = wrapper.getInt();
            final int messageLength = wrapper.getInt();

            // A reply shorter than its declared length or of another type falls through to reason
            // code "23" and a malformed-ack exception.
            if ((bytesRecv >= messageLength) && (messageType == expectedAckType)) {

                switch (messageType) {
                    case MessageType.typeAckRequestDownlinkStreamTest:
                        return new MessageAckRequestDownlinkStreamTest(buffer);
                    case MessageType.typeAckRequestUplinkStreamTest:
                        return new MessageAckRequestUplinkStreamTest(buffer);
                    // Reached when expectedAckType matches the reply but is neither of the two
                    // start ack types.
                    default:
                        throw new Exception("Unknown ack message: " + messageType);
                }
            }

            setAbortedReason("23");
            throw new Exception("Request start test ask malformed");
        } finally {
            if (sock != null) {
                sock.close();
            }
        }
    }

    /**
     *
     * @param requestPack
     * @param expectedAckType 108 if udp dl test results are expected,
     * 112 if udp ul test results are expected, zero or negative value if no ack
     * @return the result packet, or null if no ack is expected
     * @throws Exception
     */
    protected Packet requestStopUdpTest(final Packet requestPack, final int expectedAckType) throws Exception {

        TCPConnection sock = null;

        // The location code depends on whether results are expected, so a stop without an ack and
        // a stop that fetches results record different locations.
        setAbortedLocation((expectedAckType > 0) ? "006" : "005");

        sock = getControlConnection(CHECKPOINT_CTR_CREATE_CONNECTION2, "22");

        try {
            if (sock != null) {

                super.setCheckpoint(CHECKPOINT_CTR_WRITE2);
                setAbortedReason("24");
                sock.write(requestPack.getBytes());

                // Without an expected ack the request is only written; the socket is then closed
                // and the method returns null.
                if (expectedAckType > 0) {
                    super.setCheckpoint(CHECKPOINT_CTR_READ2);
                    final int bufferLength = Constants.TCP_RECV_BUFFER_SIZE;
                    final byte[] buffer = new byte[bufferLength];
                    // Uses the same single-read framing check as requestStartUdpTest; both results
                    // types are parsed by MessageUplinkStreamTestResults with the matching type
                    // passed in.
                    final int bytesRecv = sock.read(buffer, 0, bufferLength);

                    if (bytesRecv <= MessageHeader.getSize()) {
                        throw new Exception("UDP test results failure");
                    }

                    final ByteBuffer wrapper = ByteBuffer.allocate(bytesRecv);
                    wrapper.put(buffer, 0, bytesRecv);
                    wrapper.order(ByteOrder.LITTLE_ENDIAN);
                    wrapper.position(0);
                    final int messageType = wrapper.getInt();
                    final int messageLength = wrapper.getInt();

                    if ((bytesRecv >= messageLength) && (messageType == expectedAckType)) {

                        switch (messageType) {
                            case MessageType.typeUplinkStreamTestResults:
                                return new MessageUplinkStreamTestResults(MessageType.typeUplinkStreamTestResults, buffer);
                            case MessageType.typeUplinkStreamTestResultsEx:
                                return new MessageUplinkStreamTestResults(MessageType.typeUplinkStreamTestResultsEx, buffer);
                            default:
                                throw new Exception("Unknown ack message: " + messageType);
                        }
                    } else {
                        setAbortedReason("23");
                        throw new Exception("UDP test results malformed");
                    }
                }
            }
        } finally {
            if (sock != null) {
                sock.close();
            }
        }

        return null;
    }

    /**
     * Tries to open the TCP control connection up to getCtrTryCount times with the configured
     * connect and socket timeouts, and stops early once the task is aborted. If no socket was
     * obtained, it records the given checkpoint and reason code and throws the last exception
     * TCPConnection kept. Callers therefore get either an open socket or an exception. With a try
     * count of 0 or less, no attempt is made and it goes straight to the throw.
     */
    private TCPConnection getControlConnection(final int checkpoint, final String abortIfTimeout) throws Exception {

        final UdpTaskConfig udpTaskConfig = (UdpTaskConfig) taskConfiguration;
        TCPConnection sock = null;

        int retries = 0;
        while ((sock == null) && (retries < udpTaskConfig.getCtrTryCount())) {
            sock = TCPConnection.GetInstance(mediaserverInetAddress, udpTaskConfig.getServerPort(), udpTaskConfig.getCtrConnectTimeout(false), udpTaskConfig.getCtrSoTimeout(false));
            retries++;
            if (aborted) {
                break;
            }
        }

        if (sock == null) {
            setCheckpoint(checkpoint);
            setAbortedReason(abortIfTimeout);
            throw TCPConnection.getLastException();
        }
        return sock;
    }

    /**
     * Starts a latency test by posting the configuration as JSON to latencyUrl on the server's
     * HTTP port. Only transport failures during connect, write or status read are retried, up to
     * getCtrTryCount attempts. A non-200 status, a missing body or a reply with success false
     * throws at once without a retry. The abort flag is checked before every attempt, including
     * the first.
     */
    protected Packet requestStartUdpLatencyTest(final UdpTaskConfig udpTaskConfig, final String latencyUrl, final int expectedAckType) throws Exception {

        setAbortedReason("24");
        setAbortedLocation("001");
        // The URL is built from the remote host, while the Host header set below carries the media
        // server DNS name.
        final URL url = new URL("http://" + extractRemoteHost() + ":" + udpTaskConfig.getServerHttpPort() + latencyUrl);
        final byte[] postData = udpTaskConfig.toJson().getBytes();

        for (int retries = 0; retries < taskConfiguration.getCtrTryCount() && !aborted; retries++) {
            HttpURLConnection connection = null;
            try {
                final int responseCode;
                try {
                    super.setCheckpoint(CHECKPOINT_CTR_CREATE_CONNECTION1);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    connection.setUseCaches(false);
                    connection.setConnectTimeout(taskConfiguration.getTcpConnectTimeout());
                    connection.setReadTimeout(taskConfiguration.getTcpReadTimeout());
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Host", getMediaserverDns());
                    connection.setRequestProperty("Connection", "Close");
                    connection.setRequestProperty("Content-Length", "" + postData.length);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.connect();
                    super.setCheckpoint(CHECKPOINT_CTR_WRITE1);
                    connection.getOutputStream().write(postData);
                    super.setCheckpoint(CHECKPOINT_CTR_READ1);
                    responseCode = connection.getResponseCode();
                } catch (Exception e) {
                    // transport failure: try again unless this was the last attempt
                    if (retries >= taskConfiguration.getCtrTryCount() - 1) {
                        throw e;
                    }
                    continue;
                }

                // This exception leaves the retry loop at once; the finally block still
                // disconnects.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw new Exception("Request start test ack failure: " + responseCode);
                }

                // An ack body is parsed only when the server sends a positive Content-Length; an
                // unknown length (-1) with an expected ack counts as a malformed reply.
                if (expectedAckType > 0 && connection.getContentLength() > 0) {
                    Gson g = new Gson();

                    // Parses the JSON stream straight into the ack class for the expected type and
                    // throws the server's error message when success is false.
                    switch (expectedAckType) {
                        case MessageType.typeAckRequestDownlinkStreamTest: {
                            MessageAckRequestDownlinkStreamTest m =
                                    g.fromJson(new JsonReader(new InputStreamReader(connection.getInputStream())), MessageAckRequestDownlinkStreamTest.class);

                            if (!m.isSuccess()) {
                                throw new Exception(m.getErrorMsg());
                            }
                            return m;
                        }

                        case MessageType.typeAckRequestUplinkStreamTest: {
                            MessageAckRequestUplinkStreamTest m =
                                    g.fromJson(new JsonReader(new InputStreamReader(connection.getInputStream())), MessageAckRequestUplinkStreamTest.class);

                            if (!m.isSuccess()) {
                                throw new Exception(m.getErrorMsg());
                            }
                            return m;
                        }

                        default:
                            throw new Exception("Unknown ack message: " + expectedAckType);
                    }
                } else if (expectedAckType > 0) {
                    // response status is OK but no response content received
                    throw new Exception("Request start test ack failure: malformed response message received");
                }

                // no ack is expected
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        // Reached only when no attempt runs, because the task was already aborted or the try count
        // is 0 or less; a failing last attempt throws instead.
        return null;

    }

    /**
     * Stops the latency test identified by magic, which is sent as the id query parameter. With an
     * expected ack it issues a GET and parses MessageUplinkStreamTestResults; otherwise it issues
     * a PUT whose reply is a MessageCommonAck. Both paths set mSrvClockChanged when the server
     * clock token differs from mSrvSync's; it is false when there is no sync. Retries follow the
     * rules of requestStartUdpLatencyTest, except that the first attempt is made even after an
     * abort.
     */
    protected Packet requestStopUdpLatencyTest(final UdpTaskConfig udpTaskConfig, final String latencyUrl, final int magic, final int expectedAckType) throws Exception {

        setAbortedLocation((expectedAckType > 0) ? "006" : "005");
        setAbortedReason("24");
        final URL url = new URL("http://" + extractRemoteHost() + ":" + udpTaskConfig.getServerHttpPort() + latencyUrl + "?id=" + magic);

        for (int retries = 0; retries < taskConfiguration.getCtrTryCount(); retries++) {
            // the abort flag is only checked between attempts
            if (retries > 0 && aborted) {
                break;
            }

            HttpURLConnection connection = null;
            try {
                final int responseCode;
                try {
                    super.setCheckpoint(CHECKPOINT_CTR_CREATE_CONNECTION2);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setDoInput(true);
                    connection.setDoOutput(false);
                    connection.setUseCaches(false);
                    connection.setConnectTimeout(taskConfiguration.getTcpConnectTimeout());
                    connection.setReadTimeout(taskConfiguration.getTcpReadTimeout());
                    connection.setRequestMethod((expectedAckType > 0) ? "GET" : "PUT");
                    connection.setRequestProperty("Host", getMediaserverDns());
                    connection.setRequestProperty("Connection", "Close");
                    connection.connect();
                    super.setCheckpoint(CHECKPOINT_CTR_READ2);
                    responseCode = connection.getResponseCode();
                } catch (Exception e) {
                    // transport failure: try again unless this was the last attempt
                    if (retries >= taskConfiguration.getCtrTryCount() - 1) {
                        throw e;
                    }
                    continue;
                }

                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw new Exception("Request stop test ack failure: " + responseCode);
                }

                // The whole body is read as UTF-8 into a string, which either branch then parses.
                String message = IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8);
                Gson g = new Gson();

                if (expectedAckType > 0) {
                    // Only the extended results type can be fetched this way; any other positive
                    // type throws.
                    if (expectedAckType != MessageType.typeUplinkStreamTestResultsEx) {
                        throw new Exception("Unknown ack message: " + expectedAckType);
                    }
                    MessageUplinkStreamTestResults m = g.fromJson(message, MessageUplinkStreamTestResults.class);

                    // Here the clock comparison runs before the success check, so it is recorded
                    // even when the server reports failure; in the common-ack branch a failure
                    // throws first.
                    mSrvClockChanged = (mSrvSync == null) ? false : m.getSrvClockToken() != mSrvSync.getSrvClockToken();

                    if (!m.isSuccess()) {
                        throw new Exception(m.getErrorMsg());
                    }
                    m.finish();
                    return m;
                } else {
                    MessageCommonAck m = g.fromJson(message, MessageCommonAck.class);

                    if (!m.isSuccess()) {
                        throw new Exception(m.getErrorMsg());
                    }
                    mSrvClockChanged = (mSrvSync == null) ? false : m.getSrvClockToken() != mSrvSync.getSrvClockToken();
                    return m;
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        // Reached only when the task is aborted between attempts or the try count is 0 or less.
        return null;

    }

    /**
     * The parameter flag forces support; otherwise support depends on the media server's version
     * info and is false when none is known.
     */
    protected boolean isLatencyTestSupported() {
        if (mLatencyTest) {
            return true;
        }
        // otherwise check whether the media server supports latency tests
        return (mediaserverVersionInfo == null) ? false : mediaserverVersionInfo.isUdpLatencySupported();
    }

    /**
     * Picks fragment sizes for an uplink packet of ulUdpPacketSize. Below minCtrlPacketSize the
     * result is one packet of that minimum, and up to the MSS it is one packet of the given size.
     * Otherwise it tries sizes from the MSS downward, at most 250 and never below
     * minCtrlPacketSize. It returns the first size whose remainder is zero or at least
     * minCtrlPacketSize. Example with MSS 1400 and minimum 100: 3000 gives two of 1400 plus a rear
     * 200. For 2850, size 1400 leaves 50, so it steps down to 1375, where two packets leave
     * exactly 100.
     */
    public static UdpPacketFragments calculatePacketSizesIterations(int ulUdpPacketSize, int mediaServerUdpMssSize, int minCtrlPacketSize) {

        if (ulUdpPacketSize < minCtrlPacketSize) {
            // single packet with min control packet size
            return new UdpPacketFragments(minCtrlPacketSize, 0, 1, minCtrlPacketSize);
        }
        if (ulUdpPacketSize <= mediaServerUdpMssSize) {
            // single packet with the packet size
            return new UdpPacketFragments(ulUdpPacketSize, 0, 1, minCtrlPacketSize);
        }

        // From here on ulUdpPacketSize exceeds the MSS, so without an MSS of at least the minimum
        // no valid split exists.
        if (mediaServerUdpMssSize < minCtrlPacketSize) {
            // cannot adjust packet sizes
            return new UdpPacketFragments(0, 0, 0, minCtrlPacketSize);
        }

        // searching for the better packet size
        int best_packetSize = 0;
        int best_packetSizeLen = 0;
        int best_packetsCount = 0;
        int iterationCounter = 0;

        do {
            // Post-decrement: this pass tries the current MSS value and the next pass tries one
            // less.
            int packetSize = mediaServerUdpMssSize--;
            // Every candidate size is smaller than ulUdpPacketSize, so packetsCount is at least 1.
            int packetsCount = ulUdpPacketSize / packetSize;
            int packetsSizeLen = packetsCount * packetSize;
            int packetRestSize = ulUdpPacketSize - packetsSizeLen;

            if (packetRestSize == 0) {
                return new UdpPacketFragments(packetSize, 0, packetsCount, minCtrlPacketSize);
            } else if (packetRestSize >= minCtrlPacketSize) {
                return new UdpPacketFragments(packetSize, packetRestSize, packetsCount, minCtrlPacketSize);
            }

            // Remembers the size that covers the most bytes in full packets, for use when no
            // remainder ever reaches the minimum.
            if (best_packetSizeLen < packetsSizeLen) {
                best_packetSize = packetSize;
                best_packetSizeLen = packetsSizeLen;
                best_packetsCount = packetsCount;
            }

        } while (++iterationCounter < 250 && mediaServerUdpMssSize >= minCtrlPacketSize);

        if (best_packetSizeLen == 0) {
            // cannot adjust packet sizes
            return new UdpPacketFragments(0, 0, 0, minCtrlPacketSize);
        } else {
            // Fallback: full packets of the best size with no rear packet, so the remainder
            // smaller than minCtrlPacketSize is not part of the returned split.
            return new UdpPacketFragments(best_packetSize, 0, best_packetsCount, minCtrlPacketSize);
        }

    }

}
