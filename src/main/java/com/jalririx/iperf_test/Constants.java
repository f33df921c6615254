/*
 * Default iperf run settings: duration in seconds, protocol, mode, sizes, port, direction, stream
 * count and output unit letter.
 */
package com.jalririx.iperf_test;

public class Constants {
    public static final int DEFAULT_TEST_DURATION = 10; /* Seconds */
    public static final String DEFAULT_PROTOCOL = "tcp";
    /**
     * IPerfTaskConfig also compares against this and DEFAULT_PROTOCOL to detect client mode and
     * TCP.
     */
    public static final String DEFAULT_MODE = "client";
    public static final int DEFAULT_PACKET_SIZE = 40000;
    public static final int DEFAULT_SEGMENT_SIZE = 256;
    public static final int DEFAULT_SERVER_PORT = 5201;
    public static final int DEFAULT_WINDOW_SIZE = 256000;
    public static final String DEFAULT_DIRECTION = "uplink";
    public static final int DEFAULT_STREAMS = 1;
    public static final String DEFAULT_FORMAT = "m";
}
