package com.jalririx.umx.utils;

import com.google.gson.Gson;
import com.jalririx.umx.models.DMSServerVersionInfo;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.HttpURLConnection;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Network helpers of the UMX tests and tasks: host and address handling, DNS, local addresses,
 * the media server's version query and a plain UDP sender addressed by handle.
 */
public final class NetworkUtils {

    /** Port of the media server's HTTP interface. */
    public static final int MEDIA_SERVER_HTTP_PORT = 8888;
    /**
     * Appended straight after the port, so it must start with '/'.
     */
    public static final String PATH_MEDIA_SERVER_VERSION = "/version";

    /**
     * Also the "no address" text for IPv6 slots and failed IPv6 lookups.
     */
    private static final String NO_IP_V4 = "0.0.0.0";
    private static final String NO_IP_V6 = "::";

    /**
     * Open sockets by handle. Handles start at 1, so 0 can mean failure from udpOpen.
     */
    private static final Map<Long, DatagramSocket> udpSockets = new ConcurrentHashMap<>();
    private static final AtomicLong nextUdpHandle = new AtomicLong(1);

    private NetworkUtils() {
    }

    /**
     * Host part of a remote path such as "ftp://user@host:21/dir/file", "host:8888/path" or
     * "[::1]:21/file"; IPv6 brackets are removed.
     */
    public static String extractDns(String remotePath) {
        if (remotePath == null) {
            return "";
        }
        // Order matters: the path is cut before searching for '@', so an '@' in the path is not
        // taken for user info.
        String host = remotePath.trim();
        int scheme = host.indexOf("://");
        if (scheme >= 0) {
            host = host.substring(scheme + 3);
        }
        int slash = host.indexOf('/');
        if (slash >= 0) {
            host = host.substring(0, slash);
        }
        int at = host.lastIndexOf('@');
        if (at >= 0) {
            host = host.substring(at + 1);
        }
        if (host.startsWith("[")) {
            int end = host.indexOf(']');
            // With no closing bracket, the text after '[' is returned as is.
            return end > 0 ? host.substring(1, end) : host.substring(1);
        }
        // one colon is a port; more are a bare IPv6 address
        int colon = host.indexOf(':');
        // E.g. "host:8888" gives "host", while "fe80::1" is kept whole.
        if (colon >= 0 && colon == host.lastIndexOf(':')) {
            host = host.substring(0, colon);
        }
        return host;
    }

    /**
     * Resolves the host of a name or remote path for an IP version: "ipv4", "ipv6" or "ipv6pref"
     * (IPv6 when the host has one, else IPv4), in any case; anything else takes the first address.
     * Null when it does not resolve.
     */
    public static InetAddress getInetAddress(String hostOrPath, String ipVersion) {
        try {
            // getAllByName throws rather than return no addresses, so [0] below always exists.
            InetAddress[] addresses = InetAddress.getAllByName(extractDns(hostOrPath));
            String version = ipVersion == null ? "" : ipVersion.toLowerCase();
            // "ipv6pref" also starts with "ipv6", so it searches for IPv6 first.
            Class<? extends InetAddress> wanted = version.equals("ipv4") ? Inet4Address.class
                    : version.startsWith("ipv6") ? Inet6Address.class : null;
            if (wanted == null) {
                return addresses[0];
            }
            for (InetAddress address : addresses) {
                if (wanted.isInstance(address)) {
                    return address;
                }
            }
            // Only ipv6pref falls back; ipv4 or ipv6 without a match of that family gives null.
            return version.equals("ipv6pref") ? addresses[0] : null;
        } catch (java.net.UnknownHostException e) {
            return null;
        }
    }

    public static String dnsLookup(String dns, String ipVersion) {
        return toIpAddress(getInetAddress(dns, ipVersion));
    }

    public static String dnsLookup(InetAddress inetAddress) {
        return toIpAddress(inetAddress);
    }

    /** The address as text; "0.0.0.0" (no address) for null, as when a lookup failed. */
    public static String toIpAddress(InetAddress inetAddress) {
        return inetAddress == null ? NO_IP_V4 : sanitizeIpAdr(inetAddress.getHostAddress());
    }

    /**
     * Plain address text: no leading '/', IPv6 brackets or "%scope" suffix.
     */
    public static String sanitizeIpAdr(String ip) {
        if (ip == null) {
            return null;
        }
        String clean = ip.trim();
        if (clean.startsWith("/")) {
            clean = clean.substring(1);
        }
        if (clean.startsWith("[") && clean.endsWith("]")) {
            clean = clean.substring(1, clean.length() - 1);
        }
        // E.g. "fe80::1%wlan0" gives "fe80::1".
        int scope = clean.indexOf('%');
        return scope >= 0 ? clean.substring(0, scope) : clean;
    }

    /**
     * Whether an address is missing: null, empty or the "any" address of either family.
     */
    public static boolean isIpNotAvailable(String ip) {
        if (ip == null || ip.trim().isEmpty()) {
            return true;
        }
        String clean = sanitizeIpAdr(ip);
        return NO_IP_V4.equals(clean) || NO_IP_V6.equals(clean) || "0:0:0:0:0:0:0:0".equals(clean);
    }

    public static boolean isIpV4Adr(String ip) {
        // Checks the shape only; each part may be any one to three digits.
        return ip != null && ip.matches("\\d{1,3}(\\.\\d{1,3}){3}");
    }

    public static boolean isIpV6Adr(String ip) {
        // "[::1]" and "fe80::1%wlan0" pass, since brackets and scope are removed before matching.
        return ip != null && ip.contains(":") && sanitizeIpAdr(ip).matches("[0-9a-fA-F:.]+");
    }

    /**
     * Replaces the host of a remote path with an IP address (bracketed when IPv6).
     */
    public static String replaceRemotePathDnsWithIpAddress(String remotePath, String ip) {
        if (isIpNotAvailable(ip)) {
            return remotePath;
        }
        String host = extractDns(remotePath);
        if (host.isEmpty()) {
            return remotePath;
        }
        String clean = sanitizeIpAdr(ip);
        // IPv6 goes in brackets so that a following ":port" stays separate.
        String replacement = isIpV6Adr(clean) ? "[" + clean + "]" : clean;
        // A bracketed host is replaced together with its brackets, which avoids "[[...]]".
        String target = remotePath.contains("[" + host + "]") ? "[" + host + "]" : host;
        int index = remotePath.indexOf(target, Math.max(0, remotePath.indexOf("://") + 1));
        return remotePath.substring(0, index) + replacement + remotePath.substring(index + target.length());
    }

    /**
     * The device's addresses: [0] and [2] the first two non-loopback IPv4, [1] and [3] the first
     * two global IPv6 ("0.0.0.0" where there is none, or when the interfaces can't be read).
     */
    public static String[] getLocalIpAddresses() {
        // Slots keep their meaning when a family is missing: IPv4 fills the even indexes, IPv6 the
        // odd ones.
        String[] ips = {NO_IP_V4, NO_IP_V4, NO_IP_V4, NO_IP_V4};
        int v4 = 0;
        int v6 = 1;
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (address instanceof Inet4Address && v4 < ips.length) {
                        ips[v4] = toIpAddress(address);
                        // Steps by 2, so IPv4 fills 0 and then 2; later addresses are dropped once
                        // past the array.
                        v4 += 2;
                    } else if (address instanceof Inet6Address && v6 < ips.length
                            && !address.isLinkLocalAddress()) {
                        ips[v6] = toIpAddress(address);
                        v6 += 2;
                    }
                }
            }
        } catch (java.net.SocketException e) {
            // Unreadable interfaces leave the "0.0.0.0" defaults.
        }
        return ips;
    }

    public static String getLocalIpAddress(String ipVersion) {
        // Any value but "ipv6" (in any case), including "ipv6pref", reads the first IPv4 slot.
        return getLocalIpAddresses()["ipv6".equalsIgnoreCase(ipVersion) ? 1 : 0];
    }

    /**
     * The device address seen on the route to the media server, for "ipv4" or "ipv6": a UDP
     * socket is connected to the server (no packet is sent) and its local address read.
     * Null when the server has no address of that family or no route.
     */
    public static String whatIsMyIpAddress(String urlMediaServer, String ipVersion, int timeout) {
        // try-with-resources closes the socket on every path, including the early null return.
        try (DatagramSocket socket = new DatagramSocket()) {
            InetAddress server = getInetAddress(urlMediaServer, ipVersion);
            if (server == null) {
                return null;
            }
            socket.connect(new InetSocketAddress(server, MEDIA_SERVER_HTTP_PORT));
            InetAddress local = socket.getLocalAddress();
            // Without a route the socket can keep the wildcard address, which counts as no answer.
            return local == null || local.isAnyLocalAddress() ? null : toIpAddress(local);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Asks the media server for its version JSON (GET http://host:8888/version); null when it
     * does not answer.
     */
    public static DMSServerVersionInfo getMediaServerVersion(String host, int connectionTimeout, int readTimeout) {
        HttpURLConnection connection = null;
        try {
            // An IPv6 literal needs brackets in a URL, or the port colon would be ambiguous.
            String hostPart = isIpV6Adr(host) ? "[" + sanitizeIpAdr(host) + "]" : host;
            URL url = new URL("http://" + hostPart + ":" + MEDIA_SERVER_HTTP_PORT + PATH_MEDIA_SERVER_VERSION);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(connectionTimeout);
            connection.setReadTimeout(readTimeout);
            // Any status other than 200 counts as no answer, and the body is not read.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                // Gson gives null for an empty body, hence the check.
                DMSServerVersionInfo info = new Gson().fromJson(reader, DMSServerVersionInfo.class);
                if (info != null) {
                    info.setHost(host);
                    // The app version name starts out equal to the version the server reports.
                    info.setAppGeneratedVersionName(info.getVersion());
                }
                return info;
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on every path, including the early non-200 return.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Opens a UDP socket towards dest:port; returns its handle, 0 when it cannot be opened.
     */
    public static long udpOpen(String dest, int addrFamily, int port, int packetSize, int soTimeout, int sndBufSize) {
        try {
            DatagramSocket socket = new DatagramSocket();
            // The timeout bounds only receive calls; sends do not wait on it.
            socket.setSoTimeout(soTimeout);
            if (sndBufSize > 0) {
                socket.setSendBufferSize(sndBufSize);
            }
            // Any family but AF_INET6 resolves IPv4, with no ipv6pref fallback.
            String ipVersion = addrFamily == android.system.OsConstants.AF_INET6 ? "ipv6" : "ipv4";
            InetAddress address = getInetAddress(dest, ipVersion);
            if (address == null) {
                // Closed here, since no handle will ever own this socket.
                socket.close();
                return 0;
            }
            socket.connect(new InetSocketAddress(address, port));
            // A handle is taken only after connect succeeds, so a failed open leaves no map entry.
            long handle = nextUdpHandle.getAndIncrement();
            udpSockets.put(handle, socket);
            return handle;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Sends len bytes of data as datagrams of at most packetSize bytes; returns the bytes sent,
     * -1 on error.
     */
    public static int udpSend(long handle, byte[] data, int len, int packetSize) {
        // Unknown or already closed handles give -1 without sending.
        DatagramSocket socket = udpSockets.get(handle);
        if (socket == null) {
            return -1;
        }
        int sent = 0;
        try {
            while (sent < len) {
                // packetSize must be above 0 for the loop to advance. E.g. len 3000 with
                // packetSize 1400 sends 1400, 1400 and 200 bytes.
                int size = Math.min(packetSize, len - sent);
                socket.send(new DatagramPacket(data, sent, size));
                sent += size;
            }
            return sent;
        } catch (Exception e) {
            // A partial send reports the bytes already sent; -1 only when none went out.
            return sent > 0 ? sent : -1;
        }
    }

    public static void udpClose(long handle) {
        // Removing first makes a second close of the same handle do nothing.
        DatagramSocket socket = udpSockets.remove(handle);
        if (socket != null) {
            socket.close();
        }
    }
}
