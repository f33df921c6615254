// Stand-in for the speed-test SDK's report server, which can't be had here: a plain HTTP server on
// this machine for tests. It takes the reports the engine's upload (ReportUploader) posts, one JSON
// report per POST to its upload URL, and keeps every upload it received for reading, in order. It
// answers 200 while it accepts; told to refuse, it answers the given error status instead (the
// refused upload is kept as well, with that status). Other paths and methods: 404.
package com.dranenor.speedtest.engine;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class LocalReportServer implements Closeable {

    public static final String UPLOAD_PATH = "/reports";

    /** An upload the server received: its content type, body and the status it answered. */
    public static class Upload {
        public final String contentType;
        public final String body;
        public final int status;

        Upload(String contentType, String body, int status) {
            this.contentType = contentType;
            this.body = body;
            this.status = status;
        }
    }

    private final InetAddress address;
    private final BlockingQueue<Upload> uploads = new LinkedBlockingQueue<>();
    private volatile int refusal;
    private HttpServer http;
    private ExecutorService executor;

    public LocalReportServer(InetAddress address) {
        this.address = address;
    }

    /** Listens on a free port of the address. */
    public LocalReportServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(address, 0), 50);
        http.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.start();
        return this;
    }

    /** http://address:port/reports, where the engine posts reports. */
    public String getUploadUrl() {
        return "http://" + address.getHostAddress() + ":" + http.getAddress().getPort() + UPLOAD_PATH;
    }

    /** From now on answers every upload with this error status (e.g. 503); 0 accepts again. */
    public void refuse(int status) {
        refusal = status;
    }

    /** The next upload received, in order, waiting up to the timeout for it; null if none came. */
    public Upload takeUpload(long timeout, TimeUnit unit) throws InterruptedException {
        return uploads.poll(timeout, unit);
    }

    @Override
    public void close() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 404;
        if (ex.getRequestMethod().equals("POST") && ex.getRequestURI().getPath().equals(UPLOAD_PATH)) {
            int refused = refusal;
            status = refused != 0 ? refused : 200;
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            uploads.add(new Upload(ex.getRequestHeaders().getFirst("Content-Type"), body, status));
        }
        byte[] reply = (status == 200 ? "{\"status\":\"ok\"}" : "{\"status\":\"refused\"}").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
