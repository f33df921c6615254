package com.elvevia.datumandroid.testsupport;

import android.net.TrafficStats;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

/**
 * Test host support: a device answers the traffic counters of a network interface from the
 * kernel's; Robolectric's TrafficStats has no stats service for them and throws. Here they are
 * this machine's kernel counters of that interface, UNSUPPORTED where it has none, as on a device.
 * Registered in robolectric.properties, like the other host shadows.
 */
@Implements(TrafficStats.class)
public class ShadowInterfaceTrafficStats extends ShadowTrafficStats {

    /**
     * Each counter is read fresh on every call, so two reads can differ while host traffic flows.
     */
    @Implementation
    protected static long getRxPackets(String iface) {
        return counter(iface, "rx_packets");
    }

    @Implementation
    protected static long getTxPackets(String iface) {
        return counter(iface, "tx_packets");
    }

    @Implementation
    protected static long getRxBytes(String iface) {
        return counter(iface, "rx_bytes");
    }

    @Implementation
    protected static long getTxBytes(String iface) {
        return counter(iface, "tx_bytes");
    }

    /**
     * Reads /sys/class/net/<iface>/statistics/<name>, a decimal count ending in a newline, which
     * trim drops. An unknown interface, an unreadable file, non-numeric text or a null iface all
     * give UNSUPPORTED.
     */
    private static long counter(String iface, String name) {
        try {
            return Long.parseLong(new String(Files.readAllBytes(Paths.get("/sys/class/net", iface, "statistics", name)),
                    StandardCharsets.US_ASCII).trim());
        } catch (IOException | RuntimeException e) {
            return TrafficStats.UNSUPPORTED;
        }
    }
}
