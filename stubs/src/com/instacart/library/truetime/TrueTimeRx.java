/*
 * Stand-in for TrueTimeRx of truetime-android (JitPack only, not served): the builder calls the
 * app makes and an SNTP query (RFC 4330) whose offset is kept for now().
 */
package com.instacart.library.truetime;

import android.content.Context;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

import io.reactivex.Single;

public class TrueTimeRx {

    private static final long SECONDS_1900_TO_1970 = 2208988800L;
    private static volatile Long offsetMs;

    private boolean logging;
    private int connectionTimeoutMs = 30_000;
    private int retryCount = 50;

    public static TrueTimeRx build() {
        return new TrueTimeRx();
    }

    /**
     * Stored but unused here; TrueTime logs when this is set.
     */
    public TrueTimeRx withLoggingEnabled(boolean enabled) {
        this.logging = enabled;
        return this;
    }

    public TrueTimeRx withConnectionTimeout(int timeoutMs) {
        this.connectionTimeoutMs = timeoutMs;
        return this;
    }

    public TrueTimeRx withRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** The offset is kept in memory only; there is no persistent cache here. */
    public TrueTimeRx withSharedPreferencesCache(Context context) {
        return this;
    }

    public Single<Date> initializeRx(String ntpHost) {
        return Single.fromCallable(() -> {
            offsetMs = queryOffset(ntpHost);
            return now();
        }).retry(retryCount);
    }

    public static boolean isInitialized() {
        return offsetMs != null;
    }

    public static Date now() {
        if (offsetMs == null) {
            throw new IllegalStateException("TrueTime was not initialized successfully yet");
        }
        // Adds the offset to the wall clock, so a device clock change shifts it; TrueTime counts
        // from uptime.
        return new Date(System.currentTimeMillis() + offsetMs);
    }

    public static void clearCachedInfo() {
        offsetMs = null;
    }

    private long queryOffset(String host) throws Exception {
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(connectionTimeoutMs);
            byte[] buffer = new byte[48];
            buffer[0] = 0x1b; // version 3, client mode
            long requestTime = System.currentTimeMillis();
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(host), 123));
            socket.receive(new DatagramPacket(buffer, buffer.length));
            long responseTime = System.currentTimeMillis();
            long receiveTime = timestamp(buffer, 32);
            long transmitTime = timestamp(buffer, 40);
            return ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
        }
    }

    private static long timestamp(byte[] b, int offset) {
        long seconds = 0;
        long fraction = 0;
        for (int i = 0; i < 4; i++) {
            seconds = (seconds << 8) | (b[offset + i] & 0xFF);
            fraction = (fraction << 8) | (b[offset + 4 + i] & 0xFF);
        }
        return (seconds - SECONDS_1900_TO_1970) * 1000 + fraction * 1000L / 0x100000000L;
    }
}
