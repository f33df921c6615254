package com.jalririx.umx.utils;

import android.os.SystemClock;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

/**
 * Clock offset against an NTP server (SNTP, RFC 4330), so results carry server-synchronized
 * times. The server is set from the activation settings; without one no sync takes place and
 * the local clock is used.
 */
public class NtpUtils {

    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int NTP_MODE_CLIENT = 3;
    private static final int NTP_VERSION = 3;
    private static final long SECONDS_1900_TO_1970 = 2208988800L;
    private static final int TIMEOUT_MS = 3000;
    /** refreshSync queries again only after this long. */
    private static final long RESYNC_INTERVAL_MS = 10 * 60 * 1000L;

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static NtpUtils instance;

    /**
     * Empty means no server: refreshSyncForced then returns false without sending.
     */
    private volatile String ntpServer = "";
    private volatile boolean syncEnabled = true;
    private volatile boolean timeSynchronized;
    private volatile long timeOffset;
    private volatile long lastSyncElapsed;

    public static synchronized NtpUtils getInstance() {
        if (instance == null) {
            instance = new NtpUtils();
        }
        return instance;
    }

    public String getNtpServer() {
        return ntpServer;
    }

    public void setNtpServer(String ntpServer) {
        this.ntpServer = ntpServer == null ? "" : ntpServer.trim();
        // Marks the time unsynchronized, so the next refreshSync queries the new server at once.
        timeSynchronized = false;
    }

    public void setSyncEnabled(boolean syncEnabled) {
        this.syncEnabled = syncEnabled;
        if (!syncEnabled) {
            timeSynchronized = false;
            timeOffset = 0;
        }
    }

    public boolean isTimeSynchronized() {
        return timeSynchronized;
    }

    /** Server time minus local time, in ms (0 until synchronized). */
    public long getTimeOffset() {
        return timeOffset;
    }

    public long getSyncBasedCurrentTimeMillis() {
        return System.currentTimeMillis() + (timeSynchronized ? timeOffset : 0);
    }

    /** Synchronizes unless the last sync is recent. */
    public boolean refreshSync() {
        // Elapsed realtime measures the interval, so changes to the wall clock do not shorten or
        // stretch it.
        if (timeSynchronized && SystemClock.elapsedRealtime() - lastSyncElapsed < RESYNC_INTERVAL_MS) {
            return true;
        }
        return refreshSyncForced();
    }

    /** Queries the server now; true when the offset was updated. */
    public boolean refreshSyncForced() {
        if (!syncEnabled || ntpServer.isEmpty()) {
            return false;
        }
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MS);
            InetAddress address = InetAddress.getByName(ntpServer);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            // Mode 3 sits in the low three bits and version 3 in bits 3 to 5, which gives 0x1B.
            buffer[0] = NTP_MODE_CLIENT | (NTP_VERSION << 3);

            long requestTime = System.currentTimeMillis();
            // The client send time goes in the transmit field at byte 40, where the server reads
            // it as originate time.
            writeTimestamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, address, NTP_PORT));
            // The reply reuses the request buffer; a full reply overwrites all 48 bytes.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTime = System.currentTimeMillis();

            // Bytes 32 and 40 of the reply hold the server's receive and transmit times.
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            // Example: request 1000, server receive 1600, transmit 1610, response 1020 gives (600
            // + 590) / 2 = 595 ms.
            timeOffset = ((receiveTime - requestTime) + (transmitTime - responseTime)) / 2;
            lastSyncElapsed = SystemClock.elapsedRealtime();
            timeSynchronized = true;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static long readTimestamp(byte[] buffer, int offset) {
        long seconds = readUnsigned32(buffer, offset);
        long fraction = readUnsigned32(buffer, offset + 4);
        // The fraction counts 1/2^32 seconds, so 0x80000000 gives 500 ms.
        return (seconds - SECONDS_1900_TO_1970) * 1000 + (fraction * 1000L) / 0x100000000L;
    }

    private static long readUnsigned32(byte[] buffer, int offset) {
        return ((buffer[offset] & 0xFFL) << 24) | ((buffer[offset + 1] & 0xFFL) << 16)
                | ((buffer[offset + 2] & 0xFFL) << 8) | (buffer[offset + 3] & 0xFFL);
    }

    private static void writeTimestamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000 + SECONDS_1900_TO_1970;
        // Example: time 1500 gives a fraction of 500 * 2^32 / 1000 = 0x80000000.
        long fraction = (time % 1000) * 0x100000000L / 1000;
        // Big-endian: the lowest byte goes to index 3.
        for (int i = 3; i >= 0; i--) {
            buffer[offset + i] = (byte) (seconds & 0xFF);
            buffer[offset + 4 + i] = (byte) (fraction & 0xFF);
            seconds >>= 8;
            fraction >>= 8;
        }
    }
}
