package com.selvara.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the activation (licence) server, which can't be had: an HTTP server on 127.0.0.1
 * that answers every request with a refusal, in the form the activation client reads as one
 * (result='error', text "exceptionClass:message"). It never grants an activation.
 */
public class ActivationServerStandIn {
    static final String REFUSAL = "<ActivationResponse version='2.0' result='error'>"
            + "com.elvevia.activation.licensemanager.BlockedClientException:Refused by the activation stand-in"
            + "</ActivationResponse>";

    private final HttpServer server;

    public ActivationServerStandIn() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                in.readAllBytes();
            }
            byte[] body = REFUSAL.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/xml");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** The URL to point the activation client at. */
    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/Activation/ActivationServer.ashx";
    }

    public void stop() {
        server.stop(0);
    }
}
