// Stand-in for the Datum media server, which cannot be had: a small working server for tests on
// this machine. It speaks the protocol as the client code in com.elvevia.datum.udp and
// com.elvevia.datumandroid.tasks.tasklogic defines it (little-endian messages with an 8-byte
// header {type, length}; ports in acks big-endian):
//  - TCP control port: clock sync 999/888, single-stream requests 109/110 (100/104) with acks
//    101/105, stop 103, uplink results 107/111 -> 108/112, multi-stream bandwidth requests 113/116
//    with acks 114/117 (32 ports), stop 115, uplink results 118 -> 119;
//  - HTTP port 8888: /version and the JSON "latency" and "legacy" single/multi-stream paths;
//  - UDP streams of 102 packets to the client and counting of the client's 106 packets;
//  - the UDP echo port (4569 by default);
//  - a web port for /DatumHTTPTest/upload.aspx (HTTP ping), downloads of ?size=N bytes and
//    uploads of any size.
// All measuring is real: packets, bytes, order, jitter and times are those seen on the sockets.
package com.elvevia.stubs.mediaserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MediaServer implements Closeable {

    public static final int HTTP_PORT = 8888;
    public static final int ECHO_PORT = 4569;
    private static final int MAX_UDP_STREAM_COUNT = 32;
    private static final int DOWNLINK_PACKET_HEADER = 22;
    private static final int UPLINK_PACKET_HEADER = 24;

    private final InetAddress address;
    private final String version;
    private final long cycleId = System.nanoTime();
    private final AtomicInteger nextSessionId = new AtomicInteger(1000);
    private final Map<Integer, Session> sessions = new ConcurrentHashMap<>();
    private final List<Closeable> closeables = new ArrayList<>();
    private ServerSocket control;
    private ServerSocket web;
    private HttpServer http;
    private volatile boolean closed;

    /**
     * @param version the version that /version reports, e.g. "3.4.3.1" (UDP latency mode) or
     *                "3.4.0.0" (control over TCP only)
     */
    public MediaServer(InetAddress address, String version) {
        this.address = address;
        this.version = version;
    }

    /**
     * Opens the TCP control port, the HTTP port, the UDP echo port and the web port (0 = any free
     * port for the control and web ports).
     */
    public MediaServer start(int controlPort, int echoPort, int webPort) throws IOException {
        control = new ServerSocket(controlPort, 50, address);
        closeables.add(control);
        thread("ms-control", () -> acceptLoop(control, this::handleControl));

        http = HttpServer.create(new InetSocketAddress(address, HTTP_PORT), 50);
        http.createContext("/", this::handleHttp);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();

        DatagramSocket echo = new DatagramSocket(new InetSocketAddress(address, echoPort));
        closeables.add(echo);
        thread("ms-echo", () -> echoLoop(echo));

        web = new ServerSocket(webPort, 50, address);
        closeables.add(web);
        thread("ms-web", () -> acceptLoop(web, this::handleWeb));
        return this;
    }

    public int getControlPort() {
        return control.getLocalPort();
    }

    public int getWebPort() {
        return web.getLocalPort();
    }

    @Override
    public void close() {
        closed = true;
        if (http != null) {
            http.stop(0);
        }
        for (Session s : sessions.values()) {
            s.close();
        }
        for (Closeable c : closeables) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    private interface Handler {
        void handle(Socket socket) throws IOException;
    }

    private void thread(String name, Runnable r) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    private void acceptLoop(ServerSocket server, Handler handler) {
        while (!closed) {
            try {
                Socket s = server.accept();
                thread("ms-conn", () -> {
                    try (Socket socket = s) {
                        handler.handle(socket);
                    } catch (IOException ignored) {
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    private void echoLoop(DatagramSocket socket) {
        byte[] buf = new byte[65536];
        while (!closed) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                socket.receive(p);
                socket.send(new DatagramPacket(p.getData(), p.getLength(), p.getSocketAddress()));
            } catch (IOException e) {
                return;
            }
        }
    }

    // ---------------------------------------------------------------- TCP control

    private void handleControl(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        byte[] head = readFully(in, 8);
        if (head == null) {
            return;
        }
        ByteBuffer h = le(head);
        int type = h.getInt();
        int length = h.getInt();
        byte[] body = length > 8 ? readFully(in, length - 8) : new byte[0];
        if (body == null) {
            return;
        }
        ByteBuffer b = le(body);
        byte[] reply = null;
        switch (type) {
            case 999:
            case 888:
                reply = le(16).putLong(System.nanoTime()).putLong(cycleId).array();
                break;
            case 100:
            case 104: {
                int timeout = b.getInt();
                int packetSize = b.getShort() & 0xffff;
                int interval = b.getShort();
                int numPackets = b.getInt();
                int mss = b.getShort();
                reply = startSingle(type == 100, timeout, packetSize, interval, numPackets, mss);
                break;
            }
            case 109:
            case 110: {
                int timeout = b.getInt();
                int packetSize = b.getInt();
                int interval = b.getShort();
                int numPackets = b.getInt();
                int mss = b.getShort();
                reply = startSingle(type == 109, timeout, packetSize, interval, numPackets, mss);
                break;
            }
            case 103:
            case 115: {
                Session s = sessions.get(b.getInt());
                if (s != null) {
                    s.close();
                }
                break;
            }
            case 107:
            case 111: {
                Session s = sessions.get(b.getInt());
                if (s != null) {
                    s.close();
                    reply = type == 107 ? s.streams[0].results108(s.id) : s.streams[0].results112(s.id);
                }
                break;
            }
            case 113:
            case 116: {
                int timeout = b.getInt();
                int streamCount = b.getInt();
                int warmup = b.getInt();
                int packetSize = b.getInt();
                int interval = b.getShort();
                int numPackets = b.getInt();
                int mss = b.getShort();
                reply = startBandwidth(type == 113, timeout, streamCount, warmup, packetSize, interval, numPackets, mss);
                break;
            }
            case 118: {
                Session s = sessions.get(b.getInt());
                if (s != null) {
                    s.close();
                    reply = s.results119();
                }
                break;
            }
            default:
                break;
        }
        if (reply != null) {
            OutputStream out = socket.getOutputStream();
            out.write(reply);
            out.flush();
        }
        // the client closes the connection after reading the reply
        socket.setSoTimeout(2000);
        try {
            while (in.read() >= 0) {
                // drain until the client closes
            }
        } catch (IOException ignored) {
        }
    }

    private byte[] startSingle(boolean downlink, int timeout, int packetSize, int interval, int numPackets, int mss)
            throws IOException {
        Session s = new Session(downlink, 1, 0, packetSize, interval, numPackets, mss, timeout);
        ByteBuffer r = le(16).putInt(downlink ? 101 : 105).putInt(16).putInt(s.id);
        r.order(ByteOrder.BIG_ENDIAN).putInt(s.streams[0].socket.getLocalPort());
        return r.array();
    }

    private byte[] startBandwidth(boolean downlink, int timeout, int streamCount, int warmup, int packetSize,
                                  int interval, int numPackets, int mss) throws IOException {
        int count = Math.max(1, Math.min(MAX_UDP_STREAM_COUNT, streamCount));
        Session s = new Session(downlink, count, warmup, packetSize, interval, numPackets, mss, timeout);
        ByteBuffer r = le(8 + 4 + 4 * MAX_UDP_STREAM_COUNT).putInt(downlink ? 114 : 117)
                .putInt(8 + 4 + 4 * MAX_UDP_STREAM_COUNT).putInt(s.id);
        r.order(ByteOrder.BIG_ENDIAN);
        for (int i = 0; i < MAX_UDP_STREAM_COUNT; i++) {
            r.putInt(i < count ? s.streams[i].socket.getLocalPort() : 0);
        }
        return r.array();
    }

    // ---------------------------------------------------------------- sessions and streams

    private class Session {
        final int id = nextSessionId.incrementAndGet();
        final boolean downlink;
        final Stream[] streams;
        final int packetSize;
        final int interval;
        final int numPackets;
        final int mss;
        final long timeoutMs;

        Session(boolean downlink, int count, int warmup, int packetSize, int interval, int numPackets, int mss,
                int timeout) throws IOException {
            this.downlink = downlink;
            this.packetSize = packetSize;
            this.interval = Math.max(0, interval);
            this.numPackets = numPackets;
            this.mss = mss > 0 ? mss : 1400;
            // the clients send the timeout negated in the session id field
            this.timeoutMs = timeout < 0 ? -timeout : 0;
            streams = new Stream[count];
            for (int i = 0; i < count; i++) {
                streams[i] = new Stream(this, i);
            }
            sessions.put(id, this);
            for (Stream st : streams) {
                thread("ms-stream", st);
            }
        }

        void close() {
            for (Stream st : streams) {
                st.stop();
            }
        }

        /** Packet sizes of one iteration: the request size split at the segment size. */
        int[] fragments() {
            int size = Math.max(packetSize, downlink ? DOWNLINK_PACKET_HEADER : UPLINK_PACKET_HEADER);
            if (size <= mss) {
                return new int[]{size};
            }
            int full = size / mss;
            int rest = size % mss;
            int[] f = new int[full + (rest > 0 ? 1 : 0)];
            for (int i = 0; i < full; i++) {
                f[i] = mss;
            }
            if (rest > 0) {
                f[full] = Math.max(rest, downlink ? DOWNLINK_PACKET_HEADER : UPLINK_PACKET_HEADER);
            }
            return f;
        }

        byte[] results119() {
            int size = 8 + 4 + 8 + 6 * 8 + 7 * 8 + 92 * MAX_UDP_STREAM_COUNT;
            ByteBuffer r = le(size).putInt(119).putInt(size).putInt(id);
            double elapsed = 0;
            long packets = 0, received = 0, timedOut = 0, lost = 0, outOfOrder = 0, bytes = 0;
            double jitter = 0;
            for (Stream st : streams) {
                elapsed = Math.max(elapsed, st.elapsedSeconds());
                packets += st.expectedPackets();
                received += st.received;
                lost += Math.max(0, st.expectedPackets() - st.received);
                outOfOrder += st.outOfOrder;
                bytes += st.bytes;
                jitter = Math.max(jitter, st.jitter);
            }
            double measured = elapsed > 0 ? bytes * 8 / 1000.0 / elapsed : 0;
            double ideal = idealKbps() * streams.length;
            double percent = ideal > 0 ? 100.0 * measured / ideal : 0;
            r.putDouble(elapsed).putLong(packets).putLong(received).putLong(timedOut).putLong(lost)
                    .putLong(outOfOrder).putLong(bytes).putDouble(measured).putDouble(ideal)
                    .putDouble(percent).putDouble(jitter).putDouble(percent).putDouble(percent).putDouble(percent);
            for (int i = 0; i < MAX_UDP_STREAM_COUNT; i++) {
                Stream st = i < streams.length ? streams[i] : null;
                if (st == null) {
                    r.put(new byte[92]);
                    continue;
                }
                double e = st.elapsedSeconds();
                double m = e > 0 ? st.bytes * 8 / 1000.0 / e : 0;
                r.putInt(i).putDouble(e).putLong(st.expectedPackets()).putLong(st.received).putLong(0)
                        .putLong(Math.max(0, st.expectedPackets() - st.received)).putLong(st.outOfOrder)
                        .putLong(st.bytes).putDouble(m).putDouble(idealKbps())
                        .putDouble(idealKbps() > 0 ? 100.0 * m / idealKbps() : 0).putDouble(st.jitter);
            }
            return r.array();
        }

        double idealKbps() {
            return interval > 0 ? packetSize * 8.0 / interval : 0;
        }
    }

    private class Stream implements Runnable {
        final Session session;
        final int index;
        final DatagramSocket socket;
        volatile boolean stopped;
        volatile SocketAddress client;
        long received, bytes, outOfOrder, firstNs, lastNs;
        int highestSeq = -1;
        double jitter;
        private long lastTransit;
        private boolean haveTransit;
        private final List<long[]> seconds = new ArrayList<>();

        Stream(Session session, int index) throws IOException {
            this.session = session;
            this.index = index;
            socket = new DatagramSocket(new InetSocketAddress(address, 0));
            socket.setSoTimeout(200);
        }

        void stop() {
            stopped = true;
            socket.close();
        }

        long expectedPackets() {
            return (long) session.numPackets * session.fragments().length;
        }

        double elapsedSeconds() {
            return received > 0 ? Math.max(1, lastNs - firstNs) / 1e9 : 0;
        }

        @Override
        public void run() {
            try {
                if (session.downlink) {
                    stream();
                } else {
                    count();
                }
            } catch (IOException ignored) {
            } finally {
                socket.close();
            }
        }

        /** Waits for the client's first datagram, then sends the 102 packets to where it came from. */
        private void stream() throws IOException {
            byte[] buf = new byte[65536];
            long deadline = System.currentTimeMillis() + 10000;
            while (client == null && !stopped && System.currentTimeMillis() < deadline) {
                try {
                    DatagramPacket p = new DatagramPacket(buf, buf.length);
                    socket.receive(p);
                    client = p.getSocketAddress();
                } catch (SocketTimeoutException ignored) {
                }
            }
            if (client == null) {
                return;
            }
            int[] fragments = session.fragments();
            long start = System.nanoTime();
            // sequence numbers start at 1, as the clients' own uplink packets do
            int seq = 1;
            for (int i = 0; i < session.numPackets && !stopped; i++) {
                long due = start + (long) i * session.interval * 1000000L;
                long wait = due - System.nanoTime();
                if (wait > 0) {
                    sleepNanos(wait);
                }
                for (int size : fragments) {
                    ByteBuffer p = le(size).putInt(102).putInt(size).putInt(session.id).putInt(seq++)
                            .putShort((short) size).putInt(i * session.interval);
                    if (size - DOWNLINK_PACKET_HEADER >= 8) {
                        p.putLong(System.nanoTime());
                    }
                    socket.send(new DatagramPacket(p.array(), size, client));
                    bytes += size;
                    received++;
                }
                lastNs = System.nanoTime();
                if (firstNs == 0) {
                    firstNs = start;
                }
            }
        }

        /** Counts the client's 106 packets until stopped or the session's time is over. */
        private void count() throws IOException {
            byte[] buf = new byte[65536];
            long limitMs = (long) session.numPackets * session.interval + Math.max(session.timeoutMs, 5000) + 5000;
            long end = System.currentTimeMillis() + limitMs;
            while (!stopped && System.currentTimeMillis() < end) {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(p);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                long now = System.nanoTime();
                if (p.getLength() < UPLINK_PACKET_HEADER) {
                    continue;
                }
                ByteBuffer b = ByteBuffer.wrap(buf, 0, p.getLength()).order(ByteOrder.LITTLE_ENDIAN);
                if (b.getInt() != 106) {
                    continue;
                }
                b.getInt();
                b.getInt();
                int seq = b.getInt();
                b.getShort();
                b.get();
                b.get();
                int sentMs = b.getInt();
                synchronized (this) {
                    if (firstNs == 0) {
                        firstNs = now;
                    }
                    lastNs = now;
                    received++;
                    bytes += p.getLength();
                    if (seq < highestSeq) {
                        outOfOrder++;
                    } else {
                        highestSeq = seq;
                    }
                    // RFC 3550 interarrival jitter, in ms
                    long transit = (now - firstNs) / 1000000L - sentMs;
                    if (haveTransit) {
                        long d = Math.abs(transit - lastTransit);
                        jitter += (d - jitter) / 16.0;
                    }
                    lastTransit = transit;
                    haveTransit = true;
                    int second = (int) ((now - firstNs) / 1000000000L);
                    while (seconds.size() <= second) {
                        seconds.add(new long[2]);
                    }
                    seconds.get(second)[0] += p.getLength();
                    seconds.get(second)[1]++;
                }
            }
        }

        synchronized byte[] results108(int sessionId) {
            double e = elapsedSeconds();
            ByteBuffer r = le(44).putInt(108).putInt(44).putInt(sessionId).putFloat((float) e)
                    .putInt((int) received).putInt(0).putInt((int) outOfOrder).putInt((int) bytes)
                    .putFloat((float) kbps(e)).putFloat((float) session.idealKbps()).putFloat((float) jitter);
            return r.array();
        }

        synchronized byte[] results112(int sessionId) {
            double e = elapsedSeconds();
            ByteBuffer r = le(80).putInt(112).putInt(80).putInt(sessionId).putFloat((float) e)
                    .putLong(received).putLong(0).putLong(outOfOrder).putLong(bytes)
                    .putDouble(kbps(e)).putDouble(session.idealKbps()).putDouble(jitter);
            return r.array();
        }

        double kbps(double elapsed) {
            return elapsed > 0 ? bytes * 8 / 1000.0 / elapsed : 0;
        }

        synchronized String resultsJson(int sessionId) {
            double e = elapsedSeconds();
            StringBuilder osbBytes = new StringBuilder();
            StringBuilder osbCount = new StringBuilder();
            for (long[] s : seconds) {
                osbBytes.append(osbBytes.length() > 0 ? "," : "").append(s[0]);
                osbCount.append(osbCount.length() > 0 ? "," : "").append(s[1]);
            }
            return "{\"success\":true,\"sessionID\":" + sessionId + ",\"elapsedTime\":" + (float) e
                    + ",\"packetsReceived\":" + received + ",\"packetTimeouts\":0,\"outOfOrderPackets\":" + outOfOrder
                    + ",\"totalBytes\":" + bytes + ",\"meanThroughput\":" + kbps(e)
                    + ",\"idealThroughput\":" + session.idealKbps() + ",\"jitter\":" + jitter
                    + ",\"oneSecondBytesReceived\":[" + osbBytes + "],\"packetBinSizes\":[" + osbCount + "]"
                    + ",\"systemTimeToken\":" + cycleId + "}";
        }
    }

    // ---------------------------------------------------------------- HTTP :8888

    private static final Pattern JSON_NUMBER = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"?(-?[0-9.]+)\"?");

    private void handleHttp(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().toLowerCase();
        String query = ex.getRequestURI().getQuery();
        byte[] body = readAll(ex.getRequestBody());
        String reply;
        int status = 200;
        if (path.equals("/version")) {
            reply = "{\"Version\":\"" + version + "\",\"OS\":\"" + System.getProperty("os.name")
                    + "\",\"Enabled\":true,\"DisabledReason\":\"\"}";
        } else if (path.endsWith("/singlestream/down/start") || path.endsWith("/singlestream/up/start")) {
            boolean downlink = path.contains("/down/");
            Map<String, String> p = new ConcurrentHashMap<>();
            Matcher m = JSON_NUMBER.matcher(new String(body, StandardCharsets.UTF_8));
            while (m.find()) {
                p.put(m.group(1), m.group(2));
            }
            Session s = new Session(downlink, 1, 0, (int) num(p, "packetSizeBytes"), (int) num(p, "packetInterval"),
                    (int) num(p, "repeats"), (int) num(p, "maxSegmentSize"), -(int) num(p, "timeout"));
            reply = "{\"success\":true,\"sessionId\":" + s.id + ",\""
                    + (downlink ? "downlinkOriginPort" : "uplinkDestinationPort") + "\":"
                    + s.streams[0].socket.getLocalPort() + "}";
        } else if (path.endsWith("/stop") || path.endsWith("/result")) {
            Session s = sessions.get(sessionId(query));
            if (s == null) {
                reply = "{\"success\":false,\"errorMsg\":\"unknown session\"}";
            } else {
                s.close();
                if (path.endsWith("/result")) {
                    reply = s.streams[0].resultsJson(s.id);
                } else {
                    StringBuilder primary = new StringBuilder();
                    for (Stream st : s.streams) {
                        primary.append(primary.length() > 0 ? "," : "").append(st.received);
                    }
                    reply = "{\"success\":true,\"systemTimeToken\":" + cycleId + ",\"warmupPackets\":[0],"
                            + "\"primaryPackets\":[" + primary + "],\"secondaryPackets\":[0]}";
                }
            }
        } else {
            status = 404;
            reply = "{\"success\":false,\"errorMsg\":\"not found\"}";
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static double num(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? 0 : Double.parseDouble(v);
    }

    private static int sessionId(String query) {
        if (query != null) {
            for (String kv : query.split("&")) {
                if (kv.startsWith("id=")) {
                    return Integer.parseInt(kv.substring(3));
                }
            }
        }
        return -1;
    }

    // ---------------------------------------------------------------- web port

    /**
     * Keep-alive HTTP/1.1: GET sends the "size" bytes the query asks for, POST (after a 100 Continue
     * where the client expects one) reads the body (up to Content-Length, or up to a closing
     * multipart boundary that comes first) and answers with the number of bytes read.
     */
    private void handleWeb(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        OutputStream out = socket.getOutputStream();
        while (!closed) {
            String head = readHead(in);
            if (head == null) {
                return;
            }
            String[] first = head.split("\r\n")[0].split(" ");
            long contentLength = headerLong(head, "content-length");
            String boundary = headerBoundary(head);
            if (first[0].equals("GET")) {
                long size = queryLong(first[1], "size");
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: " + size
                        + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                byte[] chunk = new byte[65536];
                new java.util.Random().nextBytes(chunk);
                for (long sent = 0; sent < size; ) {
                    int n = (int) Math.min(chunk.length, size - sent);
                    out.write(chunk, 0, n);
                    sent += n;
                }
            } else {
                if (head.toLowerCase().contains("\r\nexpect: 100-continue")) {
                    out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    out.flush();
                }
                long read = readBody(in, contentLength, boundary);
                byte[] reply = ("{\"bytes\":" + read + "}").getBytes(StandardCharsets.US_ASCII);
                out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/json\r\nContent-Length: " + reply.length
                        + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
                out.write(reply);
            }
            out.flush();
        }
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            head.write(c);
            byte[] h = head.toByteArray();
            int n = h.length;
            if (n >= 4 && h[n - 4] == '\r' && h[n - 3] == '\n' && h[n - 2] == '\r' && h[n - 1] == '\n') {
                return new String(h, StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    private static long readBody(InputStream in, long contentLength, String boundary) throws IOException {
        byte[] end = boundary == null ? null : ("--" + boundary + "--").getBytes(StandardCharsets.ISO_8859_1);
        byte[] tail = new byte[end == null ? 0 : end.length];
        byte[] buf = new byte[65536];
        long read = 0;
        while (contentLength < 0 || read < contentLength) {
            int want = contentLength < 0 ? buf.length : (int) Math.min(buf.length, contentLength - read);
            int n = in.read(buf, 0, want);
            if (n < 0) {
                break;
            }
            read += n;
            if (end != null) {
                // keep the last bytes seen to find the closing boundary
                int keep = Math.min(tail.length, n);
                System.arraycopy(tail, keep, tail, 0, tail.length - keep);
                System.arraycopy(buf, n - keep, tail, tail.length - keep, keep);
                if (java.util.Arrays.equals(tail, end)) {
                    break;
                }
            }
        }
        return read;
    }

    private static long headerLong(String head, String name) {
        for (String line : head.split("\r\n")) {
            int i = line.indexOf(':');
            if (i > 0 && line.substring(0, i).trim().equalsIgnoreCase(name)) {
                return Long.parseLong(line.substring(i + 1).trim());
            }
        }
        return -1;
    }

    private static String headerBoundary(String head) {
        Matcher m = Pattern.compile("(?i)boundary=([^\\s;\\r\\n]+)").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static long queryLong(String target, String key) {
        Matcher m = Pattern.compile("[?&]" + key + "=(\\d+)").matcher(target);
        return m.find() ? Long.parseLong(m.group(1)) : 0;
    }

    // ---------------------------------------------------------------- helpers

    private static ByteBuffer le(int size) {
        return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static ByteBuffer le(byte[] data) {
        return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] b = new byte[n];
        int off = 0;
        while (off < n) {
            int r = in.read(b, off, n - off);
            if (r < 0) {
                return null;
            }
            off += r;
        }
        return b;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) >= 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void sleepNanos(long nanos) {
        try {
            Thread.sleep(nanos / 1000000L, (int) (nanos % 1000000L));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
