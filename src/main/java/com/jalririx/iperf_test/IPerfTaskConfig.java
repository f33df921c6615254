/*
 * Holds the settings for one iperf or ping run and turns them into a process argument list. One of
 * the two importFrom overloads fills the fields, either from an Android Bundle with defaults from
 * Constants or from an IPerfConfig object. That import must run before toCommandLine, which reads
 * those fields plus the task duration kept in the TaskConfig base. toCommandLine puts the path of
 * the bundled libiperf3.so first, then passes the list to one of two builders: the ICMP builder
 * swaps in "ping", and the builder for every other protocol appends iperf flags and then the
 * user's advanced arguments. Building an iperf command can raise tcpWinsSocketBuff to 2000, so
 * getters called afterwards see the raised value.
 */
package com.jalririx.iperf_test;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.jalririx.umx.task.TaskConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class IPerfTaskConfig extends TaskConfig {
    private String mode;
    private boolean isIperf3;
    private String protocol;
    private long bandwidth;
    private long packetSize;
    private long segmentSize;
    private long tcpWinsSocketBuff;
    private String serverIp;
    private int serverPort;
    private String direction;
    private String clientIp;
    private int clientPort;
    private int omit;
    private int streams;
    private String advancedCommand;
    private String format;
    private int reportingInterval;

    /**
     * Direction strings are matched case-insensitively; any direction other than "downlink",
     * including null, runs as uplink.
     */
    private final String DIR_UPLINK = "uplink";
    private final String DIR_DOWNLINK = "downlink";

    public IPerfTaskConfig() {
    }

    /**
     * A null or unknown mode is neither client nor server; the iperf builder then still emits "-s"
     * but skips the server bind address.
     */
    private boolean isClientMode() {
        return Constants.DEFAULT_MODE.equalsIgnoreCase(mode);
    }

    private boolean isServerMode() {
        return "server".equalsIgnoreCase(mode);
    }

    private boolean isIcmpProtocol() {
        return "icmp".equalsIgnoreCase(protocol);
    }

    private boolean isUdpProtocol() {
        return "udp".equalsIgnoreCase(protocol);
    }

    public boolean isTcpProtocol() {
        return Constants.DEFAULT_PROTOCOL.equalsIgnoreCase(protocol);
    }

    private boolean isDownlinkDirection() {
        return DIR_DOWNLINK.equalsIgnoreCase(direction);
    }

    /**
     * Keys missing from the bundle fall back to Constants. Whatever the bundle holds, isIperf3 is
     * always true here, omit and reportingInterval are always 0, and format is always "m".
     */
    public void importFrom(Bundle bundle) {
        super.importFrom(bundle);
        this.mode = bundle.getString("mode", Constants.DEFAULT_MODE);
        this.protocol = bundle.getString("protocol", Constants.DEFAULT_PROTOCOL);
        this.direction = bundle.getString("direction", DIR_UPLINK);

        this.serverIp = bundle.getString("serverIp");
        this.serverPort = getIntTaskParameter(bundle, "serverPort", Constants.DEFAULT_SERVER_PORT);
        this.packetSize =
                getLongTaskParameter(bundle, "packetSize", Constants.DEFAULT_PACKET_SIZE);
        this.segmentSize =
                getLongTaskParameter(bundle, "segmentSize", Constants.DEFAULT_SEGMENT_SIZE);
        this.bandwidth = getLongTaskParameter(bundle, "bandwidth");

        // A zero or negative "bandwidth" falls back to the "bitrate" key, so either key name sets
        // the -b value.
        if (this.bandwidth <= 0) {
            this.bandwidth =
                    getLongTaskParameter(bundle, "bitrate");
        }
        this.tcpWinsSocketBuff =
                getLongTaskParameter(bundle, "tcpWinsSocketBuff");
        // Same two-key fallback for the window size: "tcpWinsSocketBuff" first, then
        // "tcpWinsSockBuff", then 256000.
        if (this.tcpWinsSocketBuff <= 0) {
            this.tcpWinsSocketBuff = getLongTaskParameter(bundle, "tcpWinsSockBuff", Constants.DEFAULT_WINDOW_SIZE);
        }

        // Duration arrives in seconds but the base stores milliseconds, e.g. the default 10
        // becomes 10000; the builders convert it back.
        long duration = getLongTaskParameter(bundle, "testDuration", Constants.DEFAULT_TEST_DURATION);
        super.setTaskDuration(TimeUnit.SECONDS.toMillis(duration));

        this.clientIp = bundle.getString("clientIp");
        this.clientPort = getIntTaskParameter(bundle, "clientPort", 0);
        this.isIperf3 = true;
        this.omit = 0;
        // The stream count comes from the "clientStream" key and feeds -P only in client mode.
        this.streams = getIntTaskParameter(bundle, "clientStream", Constants.DEFAULT_STREAMS);

        this.advancedCommand = bundle.getString("advanced");

        this.format = Constants.DEFAULT_FORMAT;
        this.reportingInterval = 0;
    }

    /**
     * Task name, type, id and target are fixed here rather than copied. Direction becomes downlink
     * for "1" or "downlink" in any case, and uplink for anything else, including null.
     */
    public void importFrom(IPerfConfig config) {
        super.setTaskName("iPerf Test");
        super.setTaskType("IPERF_TEST");
        super.setTaskId(0);
        super.setTarget(0L);
        this.mode = config.getMode();
        this.isIperf3 = config.isIperf3();
        this.protocol = config.getProtocol();
        this.serverIp = config.getServer();
        this.serverPort = config.getServerPort();
        this.clientIp = config.getClient();
        this.clientPort = config.getClientPort();
        this.format = config.getFormat();
        this.reportingInterval = config.getReportingInterval();
        this.direction = (
                "1".equals(config.getDirection()) ||
                        this.DIR_DOWNLINK.equalsIgnoreCase(config.getDirection())
        ) ? this.DIR_DOWNLINK : this.DIR_UPLINK;
        this.packetSize = config.getPacketSize();
        this.segmentSize = config.getSegmentSize();
        // Bandwidth wins over bitrate; when neither is positive, the field keeps its prior value,
        // which is zero on a fresh object.
        if (config.getBandwidth() > 0) {
            this.bandwidth = config.getBandwidth();
        } else if (config.getBitrate() > 0) {
            this.bandwidth = config.getBitrate();
        }
        this.tcpWinsSocketBuff = config.getWindowSize();
        this.omit = config.getOmit();
        this.streams = config.getStreams();
        this.advancedCommand = config.getAdvancedCommand();
        super.setTaskDuration(TimeUnit.SECONDS.toMillis(config.getTestDuration()));
    }

    /* getters */

    public String getProtocol() {
        return this.protocol;
    }

    /**
     * Returns the bandwidth field, which holds whichever of bandwidth or bitrate was imported.
     */
    public long getBitrate() {
        return this.bandwidth;
    }

    public String getServerIp() {
        return this.serverIp;
    }

    public int getServerPort() {
        return this.serverPort;
    }

    public String getDirection() {
        return this.direction;
    }

    public long getPacketSize() {
        return this.packetSize;
    }

    public long getSegmentSize() {
        return this.segmentSize;
    }

    public int getOmit() {
        return this.omit;
    }

    public long getTcpWinsSocketBuff() {
        return this.tcpWinsSocketBuff;
    }

    public int getStreams() {
        return this.streams;
    }

    /**
     * A colon in either address is taken as IPv6; this only adds -V for non-iperf3 runs.
     */
    private boolean isIpV6() {
        return (this.serverIp != null
                && this.serverIp.contains(":"))
                || (this.clientIp != null
                && this.clientIp.contains(":"));
    }

    /**
     * Element 0 is the absolute path of libiperf3.so in the app's native library directory, so the
     * list can be executed directly.
     */
    public ArrayList<String> toCommandLine(Context context, boolean isAndroidUnderTest) {
        ArrayList<String> args = new ArrayList<>();
        String fileName = context.getApplicationInfo().nativeLibraryDir + File.separator + "libiperf3.so";
        args.add(fileName);

        if (this.isIcmpProtocol()) {
            commandFromConfigForICMPProtocol(args);
        } else {
            commandFromConfigForRestProtocols(args);
        }

        return args;
    }

    /**
     * The -w deadline is the task duration truncated to whole seconds, e.g. 10500 ms gives "10".
     * -I is added whenever clientIp is non-null, even if it is empty, while the target host is
     * added only when it is non-empty.
     */
    private void commandFromConfigForICMPProtocol(ArrayList<String> args) {
        args.set(0, "ping");
        args.add("-w");
        args.add(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(super.getTaskDuration())));

        if (this.clientIp != null) {
            args.add("-I");
            args.add(this.clientIp);
        }

        if (this.packetSize > 0) {
            args.add("-s");
            args.add(String.valueOf(this.packetSize));
        }

        if (!TextUtils.isEmpty(this.serverIp)) {
            args.add(this.serverIp);
        }

        // Unlike the iperf builder, this keeps the advanced text as one argument; a leading ":"
        // becomes a separate "-" token followed by the rest.
        if (this.advancedCommand != null) {
            if (this.advancedCommand.startsWith(":")) {
                args.add("-");
                args.add(this.advancedCommand.substring(1));
            } else {
                args.add(this.advancedCommand);
            }
        }
    }

    /**
     * Flags are appended in a fixed order: the role first, then the options, with the advanced
     * arguments last, after every generated flag.
     */
    private void commandFromConfigForRestProtocols(ArrayList<String> args) {
        if (this.isClientMode()) {
            args.add("-c");
            args.add(this.serverIp);
        } else {
            args.add("-s");
        }

        if (this.isIpV6() && !this.isIperf3) {
            args.add("-V");
        }

        if (this.isUdpProtocol()) {
            args.add("-u");
        }
        // iperf2 gets -d; iperf3 gets -R, its reverse mode, in which the server sends.
        if (this.isDownlinkDirection()) {
            if (!this.isIperf3) {
                args.add("-d");
            } else {
                args.add("-R");
            }
        }

        if (this.omit > 0 && this.isIperf3) {
            args.add("-O");
            args.add(String.valueOf(this.omit));
        }

        // Stream counts outside 1..128 emit no -P at all, so a value like 200 is dropped rather
        // than capped.
        if (this.isClientMode() && this.streams >= 1 && this.streams <= 128) {
            args.add("-P");
            args.add(String.valueOf(this.streams));
        }

        // The bind value is the client address with an optional port. An IPv6 address is bracketed
        // only when a port follows, so address A with port 6000 gives "[A]:6000", and with port 0
        // gives "A".
        if (this.isClientMode() && this.clientIp != null && !(this.clientIp).isEmpty()) {
            args.add("-B");

            String ipStr = this.clientIp;
            if (this.clientIp.contains(":") && this.clientPort > 0) {
                ipStr = "[" + this.clientIp + "]";
            }
            if (this.clientPort > 0) {
                ipStr = ipStr + ":" + this.clientPort;
            }

            args.add(ipStr);
        }

        // In server mode, serverIp is the local address to bind rather than a remote host.
        if (this.isServerMode() && this.serverIp != null && !(this.serverIp).isEmpty()) {
            args.add("-B");
            args.add(this.serverIp);
        }

        if (this.serverPort > 0) {
            args.add("-p");
            args.add(String.valueOf(this.serverPort));
        }

        if (this.packetSize > 0) {
            args.add("-l");
            args.add(String.valueOf(this.packetSize));
        }

        if (this.segmentSize > 0) {
            args.add("-M");
            args.add(String.valueOf(this.segmentSize));

            // iperf2 also gets -m so it prints the MSS.
            if (!this.isIperf3) {
                args.add("-m");
            }
        }

        if (this.isClientMode() && this.format != null) {
            args.add("-f");
            args.add(this.format);
        }

        if (this.bandwidth > 0) {
            args.add("-b");
            args.add(String.valueOf(this.bandwidth));
        }

        // The window is set for TCP and for every iperf3 run. Any non-zero value below 2000,
        // negatives included, is raised to 2000 and stored back in the field, e.g. 500 gives "-w
        // 2000"; zero emits nothing.
        if (this.isTcpProtocol() || this.isIperf3) {
            if (this.tcpWinsSocketBuff != 0) {
                if (this.tcpWinsSocketBuff < 2000) {
                    this.tcpWinsSocketBuff = 2000L;
                }
                args.add("-w");
                args.add(String.valueOf(this.tcpWinsSocketBuff));
            }
        }

        // Seconds are truncated, so a positive duration under 1000 ms yields "-t 0".
        if (super.getTaskDuration() > 0) {
            args.add("-t");
            args.add(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(super.getTaskDuration())));
        }

        if (this.reportingInterval > 0) {
            args.add("-i");
            args.add(String.valueOf(this.reportingInterval));
        }

        // --forceflush makes iperf3 flush its output at every interval, so lines can be read while
        // the test runs.
        if (this.isIperf3) {
            args.add("--forceflush");
        }

        // The advanced text loses one leading ":" and is split on single spaces, e.g. ":-Z
        // --get-server-output" adds "-Z" and "--get-server-output"; double spaces produce empty
        // tokens.
        if (this.advancedCommand != null && !this.advancedCommand.isEmpty()) {
            String str = this.advancedCommand;
            if (str.startsWith(":")) {
                str = str.substring(1);
            }

            String[] parmArr = str.split(" ");
            for (String p : parmArr) {
                args.add(p);
            }
        }
    }

}
