package com.jalririx.ts.core.utils;

/**
 * IP address checks on test targets.
 */
public final class IpUtils {

    private IpUtils() {
    }

    /**
     * Whether the URL's host is an IPv6 literal, either bracketed ("http://[::1]:80/") or bare.
     */
    public static boolean isIPV6(String url) {
        if (url == null) {
            return false;
        }
        String host = url;
        int scheme = host.indexOf("://");
        if (scheme >= 0) {
            host = host.substring(scheme + 3);
        }
        // A bracketed host counts as IPv6 once a closing bracket follows; what is inside is not
        // checked.
        if (host.startsWith("[")) {
            return host.indexOf(']') > 0;
        }
        int slash = host.indexOf('/');
        if (slash >= 0) {
            host = host.substring(0, slash);
        }
        // Two or more colons mean IPv6: "fe80::1" qualifies, "host:80" has one colon and does not.
        return host.indexOf(':') != host.lastIndexOf(':') && host.matches("[0-9a-fA-F:.%\\w]+");
    }
}
