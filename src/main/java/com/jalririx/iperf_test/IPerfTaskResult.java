/*
 * Collects the outcome of one iperf run from output lines passed one at a time to parseResults,
 * then reports it. parseResults stores every line containing "error" and parses only summary lines
 * that mention "sender" or "receiver" together with bits/sec. It converts sizes and rates first to
 * the unit letter in format and then to plain bytes and bits per second. The sender line is
 * expected before the receiver line, because the receiver branch checks that sendBytes is already
 * set. finalizeResults then sets pass/fail, the failure reason and the measured value on the
 * TaskResult base. toCsv and export2 read the fields and the config, so both must run before purge
 * clears that config.
 */
package com.jalririx.iperf_test;

import android.os.Bundle;

import com.jalririx.ts.core.enums.Status;
import com.elvevia.datumandroid.tasks.result.ResultDetail;
import com.jalririx.umx.task.TaskResult;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IPerfTaskResult extends TaskResult{
    /**
     * Raw output lines containing "error"; any entry makes a non-aborted run fail in
     * finalizeResults.
     */
    private ArrayList<String> errors;
    private String Id;
    private int index;
    /**
     * time and time2 hold the whole-second start and end of the last parsed interval.
     */
    private int time;
    private int time2;
    private String jitter;
    private String rtt;
    private String loss;
    private long udpPackets;
    private long sendBytes, sendBitrate;
    private long recvBytes, recvBitrate;
    private long testDuration;
    private int retryCount;
    private IPerfTaskConfig taskConfig;
    /**
     * The last parsed bitrate in the format unit; it is -1 while a line is being parsed or after a
     * parse fails.
     */
    private double throughput;
    /**
     * The unit letter that parsed values are normalized to; the constructor sets "k" to match the
     * Kbps measured unit.
     */
    private String format;

    public IPerfTaskResult(IPerfTaskConfig taskConfig, String executionId) {
        super(taskConfig, executionId);

        super.setTaskCode(51);
        super.setTargetUnit("Kbps");
        super.setMeasuredUnit("Kbps");
        this.taskConfig = taskConfig;
        this.errors = new ArrayList<>();
        this.format = "k";
        // rtt starts at "0.0" so it has a value even when no ping line is parsed.
        this.rtt = "0.0";
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultOverview() {
        ArrayList<ResultDetail> list = super.getDisplayableResultOverview();

        ResultDetail rd = super.getFriendlyResultThroughput("Measured", null, super.getMeasured());
        list.add(rd);

        return list;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultDetails() {
        return super.getDisplayableResultDetails();
    }

    @Override
    public String instantaneousResult(int cycle, long iteration, boolean appBackgrounded, Bundle data) {
        return super.instantaneousResult(cycle, iteration, appBackgrounded, null);
    }

    @Override
    public String tracingResult(int cycle) {
        return super.tracingResult(cycle);
    }

    /**
     * Produces three lines: the base task row, this task's result row and the debug data.
     */
    @Override
    public String toCsv() {
        String csv = "";

        csv += super.toCsvTaskResult() + "\n";
        csv += toCsvResult() + "\n";
        csv += super.toCsvDebug(true);

        return csv;
    }

    /**
     * Fields are written in a fixed column order, so adding or moving one shifts every later
     * column. Pass here needs only both byte counts to be positive, without the abort check that
     * finalizeResults applies. Loss and jitter print as "null" unless finalizeResults has run
     * first.
     */
    private String toCsvResult() {
        String result = toCsvGenericBookKeepingStats() + ",";
        result += "IPERF_TEST_END" + ",";
        result += taskConfig.getProtocol() + ",";
        result += taskConfig.getServerIp() + ",";
        result += taskConfig.getServerPort() + ",";
        result += testDuration + ",";
        result += taskConfig.getPacketSize() + ",";
        result += taskConfig.getSegmentSize() + ",";
        result += taskConfig.getDirection() + ",";
        result += (taskConfig.getOmit()) + ",";
        result += taskConfig.getTcpWinsSocketBuff() + ",";
        result += taskConfig.getStreams() + ",";
        result += "0" + ",";
        result += loss + ",";
        result += udpPackets + ",";
        result += sendBytes + ",";
        result += sendBitrate + ",";
        result += recvBytes + ",";
        result += recvBitrate + ",";
        result += taskConfig.getBitrate() + ",";
        result += jitter + ",";

        boolean passFlag = (this.sendBytes > 0 && this.recvBytes > 0);
        result += (passFlag ? "Pass" : "Fail") + ",";
        result += retryCount;

        return result;
    }

    @Override
    public void purge() {
        taskConfig = null;
    }

    /**
     * Error lines become a failure with location and reason codes only when the run was not
     * already aborted. Null strings are replaced with empty ones afterwards, so the CSV and the
     * export never carry null for them.
     */
    @Override
    public void finalizeResults() {
        super.finalizeResults();

        if (!super.isAborted() && !this.errors.isEmpty()) {
            super.failedWithLocationReasonResult(
                    "019", "03", normalizeIPerfErrors()
            );
        }

        super.setPass(!super.isAborted()
                && this.sendBytes > 0 && this.recvBytes > 0);

        // Throughput is held in the "k" unit, which matches the measured unit. This uses the last
        // throughput parsed.
        super.setMeasured(this.throughput > 0 ? this.throughput : 0d);

        if (this.Id == null) {
            this.Id = "";
        }
        if (this.jitter == null) {
            this.jitter = "";
        }
        if (this.loss == null) {
            this.loss = "";
        }
        if (this.rtt == null) {
            this.rtt = "";
        }
        if (this.format == null) {
            this.format = "";
        }
    }

    /**
     * Joins the error lines with "." and turns commas into "." so the reason cannot add CSV
     * columns, e.g. "a, b" and "c" give "a. b.c".
     */
    String normalizeIPerfErrors() {
        return String.join(".", this.errors)
                .replace(",", ".");
    }

    /**
     * Status is FAILED only for aborted runs, so a run with zero bytes still exports as PASSED.
     * The error text is the qualified message only when the run was aborted.
     */
    public void export2(IPerfResult result) {
        result.setStatus(
                (super.isAborted()
                        ? Status.FAILED : Status.PASSED).getStateName()
        );
        result.setError(super.isAborted() ? super.getQualifiedResultMsg() : "");
        result.setProtocol(taskConfig.getProtocol());
        result.setServerIp(taskConfig.getServerIp());
        result.setServerPort(taskConfig.getServerPort());
        result.setDuration(this.testDuration);
        result.setPacketSize(taskConfig.getPacketSize());
        result.setSegmentSize(taskConfig.getSegmentSize());
        result.setWindowSize(taskConfig.getTcpWinsSocketBuff());
        result.setDirection(taskConfig.getDirection());
        result.setOmit(taskConfig.getOmit());
        result.setStreams(taskConfig.getStreams());
        result.setTestId(0);
        result.setTcpRetransmissions(this.retryCount);
        result.setSendBytes(this.sendBytes);
        result.setSendBitrate(this.sendBitrate);
        result.setRecvBytes(this.recvBytes);
        result.setRecvBitrate(this.recvBitrate);
        result.setBitrate((int) taskConfig.getBitrate());
        result.setJitter(this.jitter);
        result.setLoss(this.loss);
        result.setUdpPacketCnt(this.udpPackets);
    }

    /**
     * Returns true once a summary line has been processed, even if parsing threw partway through.
     * Returns false for empty, error, non-summary and ping lines.
     */
    public boolean parseResults(String line) {
        if (line.isEmpty()) {
            return false;
        }

        // The match is case-sensitive, so "Error" or "ERROR" lines are not collected.
        if (line.contains("error")) {
            this.errors.add(line);
            return false;
        }

        if (!(line.contains("sender") || line.contains("receiver"))
                || !(line.contains("bits/sec"))) {
            return false;
        }

        // Reset so that a line whose rate fails to parse leaves -1, which finalizeResults turns
        // into 0.
        throughput = -1;
        Double bytes = 0.0;

        try {
            if (line.contains("time=")) {
                /* ping */
                String[] t = line.split(" ");
                for (String w : t) {
                    if (w.contains("icmp_seq")) {
                        this.time = Integer.parseInt(w.split("=")[1]);
                    }

                    if (w.contains("time=")) {
                        this.rtt = w.split("=")[1];
                    }
                }
                return false;

            } else {
                /* iperf */

                parseId(line);
                parseTimestamp(line);
                parseLoss(line);

                double meas;
                // Example TCP sender line "[  5]   0.00-10.00  sec  1.10 GBytes   944 Mbits/sec
                // 12   sender" with format "k": the number before "GBytes" gives 1153433.6 KBytes,
                // the number before "Mbits/sec" gives 944000 Kbits/sec, and "12" after the rate
                // becomes retryCount.
                String[] t = line.split("[\\s\\t]+");
                for (int i = 0; i < t.length; i++) {
                    if (t[i].contains("Bytes")) {
                        meas = Double.parseDouble(t[i - 1]);
                        bytes = convertBytes(t[i], meas);
                    }

                    if (t[i].contains("bits/sec")) {
                        throughput = meas = Double.parseDouble(t[i - 1]);
                        throughput = convertThroughput(t[i], meas);

                        // Retransmissions are read only for TCP, and only when the token after the
                        // rate starts with a digit. A receiver line has "receiver" there, so the
                        // sender's count stays. A rate in the last token throws out of bounds, and
                        // that exception is swallowed.
                        if (taskConfig.isTcpProtocol()) {
                            try {
                                if (Character.isDigit(t[i + 1].charAt(0))) {
                                    this.retryCount = Integer.parseInt(t[i + 1]);
                                }
                            } catch (Exception ignore) {
                            }
                        }
                    }
                }

                // Continuing the example, the interval 0-10 gives testDuration 10000 ms, sendBytes
                // 1181116006 (1153433.6 × 1024, truncated) and sendBitrate 944000000.
                if (line.contains("sender")) {
                    this.testDuration = (time2 - time) * 1000;
                    this.sendBytes = (long) convertToBytes(bytes);
                    this.sendBitrate = (long) convertToBits(throughput);

                } else if (line.contains("receiver")) {
                    this.recvBytes = (long) convertToBytes(bytes);
                    this.recvBitrate = (long) convertToBits(throughput);

                    // If a receiver line arrives before any sender line, or either count is zero,
                    // an error is recorded that later fails the run.
                    if (this.sendBytes == 0 || this.recvBytes == 0) {
                        this.errors.add("Unexpected error");
                    }
                }

            }
        } catch (Exception ignore) {
            return true;
        }

        return true;
    }

    /**
     * Scales a value in the format unit to bytes with binary factors; an unknown format leaves the
     * value unchanged.
     */
    private double convertToBytes(Double bytes) {
        switch (this.format) {
            case "k":
                /* KBytes */
                bytes = bytes * 1024d;
                break;

            case "m":
                /* MBytes */
                bytes = bytes * 1024d * 1024d;
                break;

            case "g":
                /* GBytes */
                bytes = bytes * 1024d * 1024d * 1024d;
                break;
        }

        return bytes;
    }

    /**
     * Scales rates the same way but with decimal factors, so "k" means ×1000 here but ×1024 for
     * bytes.
     */
    private double convertToBits(Double bits) {
        switch (this.format) {
            case "k":
                /* Kbits/sec */
                bits = bits * 1000d;
                break;

            case "m":
                /* Mbits/sec */
                bits = bits * 1000d * 1000d;
                break;

            case "g":
                /* Gbits/sec */
                bits = bits * 1000d * 1000d * 1000d;
                break;
        }

        return bits;
    }

    /**
     * Takes a digit just before "]" as the stream id. Lines without one become "SUM" if they
     * contain it, and "0" otherwise.
     */
    private void parseId(String line) {
        Pattern pattern = Pattern.compile(".*(\\d+)\\].*");
        Matcher m = pattern.matcher(line);
        if (m.find()) {
            Id = m.group(1);
        } else if (line.contains("SUM")) {
            Id = "SUM";
        } else {
            System.out.println("NO MATCH");
            Id = "0";
        }
    }

    /**
     * Non-numeric text leaves the previous packet count.
     */
    private void parseUdpPackets(String str) {
        if (str == null) {
            return;
        }

        try {
            this.udpPackets = Long.parseLong(str);
        } catch (NumberFormatException ignore) {
        }
    }

    /**
     * Reads the integer parts of "start-end sec", e.g. "0.00-10.00  sec" gives 0 and 10.
     */
    private void parseTimestamp(String line) {
        Pattern pattern = Pattern.compile("([\\d]+)\\.[\\d\\s]*\\-[\\s\\t]*([\\d]+)\\.[\\d\\s]*sec.*");
        Matcher m = pattern.matcher(line);
        if (m.find()) {
            this.time = Integer.parseInt(m.group(1));
            this.time2 = Integer.parseInt(m.group(2));
        }

        // Jitter is the number before "ms", e.g. "0.012 ms" gives "0.012".
        if (line.contains("ms")) {
            double ms = 0;
            pattern = Pattern.compile("[\\s\\t]+([\\d\\.]+)[\\s\\t]+ms");
            m = pattern.matcher(line);
            if (m.find()) {
                this.jitter = m.group(1);
                ms = Double.parseDouble(this.jitter);
                // For example, 1234.5678 becomes "0.568".
                if (ms > 1000) {
                    /* Keep only the fractional part */
                    this.jitter = String.format("%.3f", Math.abs(ms - (long) ms));
                }
            }
        }
    }

    /**
     * Matches "lost/total (pct%)", e.g. " 3/1000 (0.3%)" sets loss to "3" and udpPackets to 1000.
     */
    private void parseLoss(String line) {
        if (line.contains("%")) {
            Pattern pattern = Pattern.compile("[\\s\\t]+(\\d+)/\\s*\\t*(\\d+)[\\s\\t]+\\(\\d+.*%\\)");
            Matcher m = pattern.matcher(line);
            if (m.find()) {
                this.loss = m.group(1);
                parseUdpPackets(m.group(2));
            }
        }
    }

    /**
     * Converts the number from the token's unit into the format unit. A token already in that
     * unit, or plain "Bytes", passes unchanged; e.g. format "m" with 512 KBytes gives 0.5.
     */
    private double convertBytes(String token, Double bytes) {
        switch (this.format) {
            case "k":
                /* KBytes */
                if (token.equals("MBytes")) {
                    bytes = bytes * 1024d;
                } else if (token.equals("GBytes")) {
                    bytes = bytes * 1024d * 1024d;
                }
                break;

            case "m":
                /* MBytes */
                if (token.equals("KBytes")) {
                    bytes = bytes / 1024d;
                } else if (token.equals("GBytes")) {
                    bytes = bytes * 1024d;
                }
                break;

            case "g":
                /* GBytes */
                if (token.equals("KBytes")) {
                    bytes = bytes / (1024d * 1024d);
                } else if (token.equals("MBytes")) {
                    bytes = bytes / 1024d;
                }
                break;
        }

        return bytes;
    }

    /**
     * Converts rates the same way with decimal factors, e.g. format "k" with 1.2 Gbits/sec gives
     * 1200000.
     */
    private double convertThroughput(String token, Double throughput) {
        switch (this.format) {
            case "k":
                /* Kbits/sec */
                if (token.equals("Mbits/sec")) {
                    throughput = throughput * 1000d;
                } else if (token.equals("Gbits/sec")) {
                    throughput = throughput * 1000d * 1000d;
                }
                break;

            case "m":
                /* Mbits/sec */
                if (token.equals("Kbits/sec")) {
                    throughput = throughput / 1000d;
                } else if (token.equals("Gbits/sec")) {
                    throughput = throughput * 1000d;
                }
                break;

            case "g":
                /* Gbits/sec */
                if (token.equals("Kbits/sec")) {
                    throughput = throughput / (1000d * 1000d);
                } else if (token.equals("Mbits/sec")) {
                    throughput = throughput / 1000d;
                }
                break;
        }

        return throughput;
    }
}
