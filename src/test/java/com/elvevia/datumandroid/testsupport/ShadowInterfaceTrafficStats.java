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
 * Test host support: a device counts the packets and bytes of each network interface, while
 * Robolectric's TrafficStats has no stats service for them and throws. Here they are this
 * machine's own counters of the interface (/sys/class/net/NAME/statistics), and UNSUPPORTED for
 * an interface it has none of, as on a device. Registered in robolectric.properties, as the SDK's
 * device report reads them on its own threads.
 */
@Implements(TrafficStats.class)
public class ShadowInterfaceTrafficStats extends ShadowTrafficStats {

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

    private static long counter(String iface, String name) {
        try {
            return Long.parseLong(new String(Files.readAllBytes(Paths.get("/sys/class/net", iface, "statistics", name)), StandardCharsets.US_ASCII).trim());
        } catch (IOException | NumberFormatException e) {
            return TrafficStats.UNSUPPORTED;
        }
    }
}
