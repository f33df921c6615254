// Plain stand-in for the app store and its sign-in, which cannot be had: an HTTP server on this machine for
// the app download task (tasks/tasklogic/AppDownloadTask). It signs nothing in for real (any e-mail with a
// password gets a made-up token), charges nothing (the one app it has is free; there is no purchase), and
// hands out the download of that app, served from here:
//  - POST /auth, form Email and Passwd -> "Token=<token>";
//  - GET /delivery?doc=<package>, header "Authorization: Bearer <token>" -> "url=<download URL>" and "size=<bytes>";
//  - GET /apk/<package>.apk -> the app's bytes, the first one after the given delay.
package com.elvevia.stubs.appstore;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AppStoreStandIn implements Closeable {

    private final String appPackage;
    private final int appSize;
    private final long firstByteDelayMs;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private HttpServer http;

    /** The store has one free app, appPackage, of appSize bytes; its download starts after firstByteDelayMs. */
    public AppStoreStandIn(String appPackage, int appSize, long firstByteDelayMs) {
        this.appPackage = appPackage;
        this.appSize = appSize;
        this.firstByteDelayMs = firstByteDelayMs;
    }

    public AppStoreStandIn start(InetAddress address) throws IOException {
        http = HttpServer.create(new InetSocketAddress(address, 0), 50);
        http.setExecutor(executor);
        http.createContext("/auth", this::auth);
        http.createContext("/delivery", this::delivery);
        http.createContext("/apk/", this::apk);
        http.start();
        return this;
    }

    /** The store's address, e.g. for the task's appstore.server setting. */
    public String getUrl() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + http.getAddress().getPort();
    }

    private void auth(HttpExchange exchange) throws IOException {
        String form = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String email = null, password = null;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (pair.startsWith("Email=")) email = value;
                if (pair.startsWith("Passwd=")) password = value;
            }
        }
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            send(exchange, 403, "Error=BadAuthentication\n");
            return;
        }
        String token = "token-" + UUID.randomUUID();
        tokens.add(token);
        send(exchange, 200, "Token=" + token + "\n");
    }

    private void delivery(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        if (authorization == null || !tokens.contains(authorization.replaceFirst("^Bearer ", ""))) {
            send(exchange, 401, "Error=NotSignedIn\n");
            return;
        }
        String query = exchange.getRequestURI().getQuery();
        if (query == null || !query.contains("doc=" + appPackage)) {
            send(exchange, 404, "Error=NoSuchApp\n");
            return;
        }
        send(exchange, 200, "url=" + getUrl() + "/apk/" + appPackage + ".apk\nsize=" + appSize + "\n");
    }

    private void apk(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/apk/" + appPackage + ".apk")) {
            send(exchange, 404, "Error=NoSuchApp\n");
            return;
        }
        try {
            Thread.sleep(firstByteDelayMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        exchange.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        exchange.sendResponseHeaders(200, appSize);
        byte[] chunk = new byte[16 * 1024];
        try (OutputStream out = exchange.getResponseBody()) {
            for (int sent = 0; sent < appSize; sent += chunk.length) {
                out.write(chunk, 0, Math.min(chunk.length, appSize - sent));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream body = in) {
            return body.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    @Override
    public void close() {
        if (http != null) {
            http.stop(0);
        }
        executor.shutdownNow();
    }
}
