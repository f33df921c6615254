/*
 * Holds the outcome of a ping task and renders it for display, live status strings, tracing and
 * CSV export. The caller fills it by passing a PingResult from the ping library through
 * setPingResult, and every renderer reads that object, writing "0" or an empty field for a null
 * statistic. finalizeResults turns the mean RTT into the measured value and a pass flag against
 * the target. purge drops the per-packet stats, after which first-packet latency reads -1 and
 * instantaneousResult counts no received packets.
 */
package com.elvevia.datumandroid.tasks.result;

import com.elvevia.datumandroid.tasks.config.PingTaskConfig;
import com.elvevia.datumandroid.utils.StringUtils;
import com.jalririx.ping_test.PingResult;
import com.jalririx.ping_test.PingStats;
import com.elvevia.datumandroid.tasks.result.ResultDetail;

import java.util.ArrayList;

public class PingTaskResultNew extends MediaServerBasedTaskResult {

    /**
     * Only written to the CSV summary as the intended interval.
     */
    private final int interval;
    /**
     * Decides which per-packet stats count as valid in instantaneousResult.
     */
    private final int timeout;
    private PingResult pingResult;

    /**
     * Creates the result for a ping task.
     *
     * @param pingConfig Configuration for the ping task.
     */
    public PingTaskResultNew(PingTaskConfig pingConfig) {
        super(pingConfig);
        // Task code 10, with milliseconds as the unit for both the target and the measured value.
        super.setTaskCode(10);
        super.setTargetUnit("ms");
        super.setMeasuredUnit("ms");
        // Both values are copied once here, so later changes to the config do not reach this
        // result.
        this.interval = pingConfig.getInterval();
        this.timeout = pingConfig.getTimeout();
        // Starts with an empty PingResult so the renderers have an object to read before
        // setPingResult replaces it.
        pingResult = new PingResult();
    }

    public void setPingResult(PingResult pingResult) {
        this.pingResult = pingResult;
    }

    public PingResult getPingResult() {
        return pingResult;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultOverview() {
        ArrayList<ResultDetail> details = super.getDisplayableResultOverview();

        // Mean RTT is shown formatted, or 0 when the library reported none.
        details.add(super.getFriendlyResult("kPingRtt", StringUtils.formatDouble(pingResult.getRttMean() != null ? pingResult.getRttMean() : 0)));

        return details;
    }

    @Override
    public ArrayList<ResultDetail> getDisplayableResultDetails() {
        ArrayList<ResultDetail> details = super.getDisplayableResultDetails();

        // Null statistics show as "0" in this list, and min, max and median RTT are appended as
        // they are rather than through formatDouble.
        details.add(super.getFriendlyResult("PacketsSent",
                "" + pingResult.getPingSent()));

        details.add(super.getFriendlyResult("PacketsReceived",
                "" + pingResult.getPingReceived()));

        details.add(super.getFriendlyResult("PacketsLost",
                "" + pingResult.getPingLost()));

        details.add(super.getFriendlyResult("PercentPacketsLost",
                pingResult.getPercentPingsLost() != null ? StringUtils.formatDouble(pingResult.getPercentPingsLost()) : "0"));

        details.add(super.getFriendlyResult("MeanRTT",
                pingResult.getRttMean() != null ? StringUtils.formatDouble(pingResult.getRttMean()) : "0"));

        details.add(super.getFriendlyResult("MinimumRTT",
                "" + (pingResult.getRttMin() != null ? pingResult.getRttMin() : "0")));

        details.add(super.getFriendlyResult("MaximumRTT",
                "" + (pingResult.getRttMax() != null ? pingResult.getRttMax() : "0")));

        details.add(super.getFriendlyResult("MedianRTT",
                "" + (pingResult.getRttMedian() != null ? pingResult.getRttMedian() : "0")));

        details.add(super.getFriendlyResult("MeanJitter",
                pingResult.getJitterMean() != null ? StringUtils.formatDouble(pingResult.getJitterMean()) : "0"));

        details.add(super.getFriendlyResult("MinimumJitter",
                pingResult.getJitterMin() != null ? String.valueOf(pingResult.getJitterMin()) : "0"));

        details.add(super.getFriendlyResult("MaximumJitter",
                pingResult.getJitterMax() != null ? String.valueOf(pingResult.getJitterMax()) : "0"));

        details.add(super.getFriendlyResult("MedianJitter",
                pingResult.getJitterMedian() != null ? StringUtils.formatDouble(pingResult.getJitterMedian()) : "0"));
        details.add(super.getFriendlyResult("MedianJitter",
                pingResult.getJitterMedian() != null ? StringUtils.formatDouble(pingResult.getJitterMedian()) : "0"));

        return details;
    }

    @Override
    public String instantaneousResult(int qualifiedResultCode, long qualifiedResultTime, boolean lastInstantaneousResultForTask) {
        // Recounts received packets from the per-packet stats instead of using the library's
        // count. Each stat that is valid under the timeout adds one, and the RTT of the last valid
        // stat becomes the reported rtt, which stays empty if none qualified.
        long latestInValidRtt = -1L;
        int packetsReceived = 0;
        for (int idx = 0; idx < pingResult.getStats().size(); idx++) {
            PingStats stats = pingResult.getStats().get(idx);
            if (stats.isValid(timeout)) {
                latestInValidRtt = stats.getRtt();
                packetsReceived++;
            }
        }
        String latestRtt = latestInValidRtt < 0 ? "" : "" + latestInValidRtt;

        StringBuilder instantaneousResult = new StringBuilder();

        instantaneousResult.append(super.instantaneousResult(qualifiedResultCode, qualifiedResultTime, lastInstantaneousResultForTask));
        // The output is semicolon-separated key=value pairs appended after the superclass's
        // generic status fields.
        instantaneousResult.append(";target=").append(super.getTarget());
        instantaneousResult.append(";rtt=").append(latestRtt);
        // packetsSent comes from the library while received is the recount, so the lost figure
        // here can differ from getPingLost.
        instantaneousResult.append(";packetsSent=").append(pingResult.getPingSent());
        instantaneousResult.append(";packetsReceived=").append(packetsReceived);
        // Lost is sent minus the recount, e.g. 10 sent with 8 valid gives 2 lost.
        instantaneousResult.append(";packetsLost=").append(pingResult.getPingSent() - packetsReceived);
        instantaneousResult.append(";packetsLostPtg=");
        // The percentage is recomputed from the recount only when the library reported a positive
        // loss: with 10 sent and 8 valid it is 2 * 100.0 / 10 = 20. A zero or null library figure
        // writes 0.
        if (pingResult.getPercentPingsLost() != null && pingResult.getPercentPingsLost() > 0) {
            instantaneousResult.append(StringUtils.formatDouble(((pingResult.getPingSent() - packetsReceived) * 100.0) / pingResult.getPingSent()));
        } else {
            instantaneousResult.append("0");
        }

        return instantaneousResult.toString();
    }

    @Override
    public String tracingResult(int qualifiedResultCode) {
        StringBuilder instantaneousResult = new StringBuilder();
        instantaneousResult.append(super.tracingResult(qualifiedResultCode));

        // Unlike instantaneousResult, this uses the library's received and lost counts directly.
        instantaneousResult.append(";meanRTT=").append(pingResult.getRttMean());
        instantaneousResult.append(";packetsSent=").append(pingResult.getPingSent());
        instantaneousResult.append(";packetsReceived=").append(pingResult.getPingReceived());
        instantaneousResult.append(";packetsLost=").append(pingResult.getPingLost());
        instantaneousResult.append(";packetsLostPtg=").append(StringUtils.formatDouble(pingResult.getPercentPingsLost() != null ? pingResult.getPercentPingsLost() : 0));

        return instantaneousResult.toString();
    }

    @Override
    public String toCsv() {
        // Builds three newline-terminated lines in fixed order: the generic task row, the
        // media-server row and the ping summary row.
        StringBuilder result = new StringBuilder();

        // Generic task result data for ping
        result.append(super.toCsvTaskResult()).append("\n");

        // MS related data
        result.append(super.toCsvMediaServer()).append("\n");

        result.append(toCsvPingSummary()).append("\n");

        return result.toString();
    }

    @Override
    public void purge() {
        // Clears only the per-packet stats, so afterwards instantaneousResult counts nothing
        // received and first-packet latency reads -1.
        pingResult.getStats().clear();
    }

    //Bk Result Type, Sent, Received, Percent Lost,
    //MIN, MAX, MEAN, MEDIAN, Intended Interval, Sum, STD Dev, 99 Percentile, 90 Percentile,
    //98 Percentile, Jitter Median, Jitter STD Dev, Jitter 99 Percentile, Jitter 90 Percentile,
    //Jitter 98 Percentile, Jitter Mean, Jitter Max, Jitter Min, Jitter Sum, Jitter Count,
    //First Packet Latency
    private String toCsvPingSummary() {
        // Fields follow the header comment above, and a null statistic becomes an empty field
        // rather than being dropped, so every column keeps its position; jitter count and
        // first-packet latency are always written as numbers.
        StringBuilder csvPingSummary = new StringBuilder();

        // The row starts with the shared bookkeeping columns, then the PING_SUMMARY tag.
        csvPingSummary.append(super.toCsvGenericBookKeepingStats()).append(",");

        // Ping Summary
        csvPingSummary.append("PING_SUMMARY").append(",");

        // PacketsSent
        csvPingSummary.append(pingResult.getPingSent()).append(",");

        // PacketsReceived
        csvPingSummary.append(pingResult.getPingReceived()).append(",");

        // Percentage Ping Lost
        csvPingSummary.append(pingResult.getPercentPingsLost() != null ? StringUtils.formatDouble(pingResult.getPercentPingsLost()) : "").append(",");

        // Min RTT
        csvPingSummary.append(pingResult.getRttMin() != null ? pingResult.getRttMin() : "").append(",");

        // Max RTT
        csvPingSummary.append(pingResult.getRttMax() != null ? pingResult.getRttMax() : "").append(",");

        // Average RTT
        csvPingSummary.append(pingResult.getRttMean() != null ? StringUtils.formatDouble(pingResult.getRttMean()) : "").append(",");

        // Median RTT
        csvPingSummary.append(pingResult.getRttMedian() != null ? pingResult.getRttMedian() : "").append(",");

        // Intended ping interval
        csvPingSummary.append(this.interval).append(",");

        // RTT Sum
        csvPingSummary.append(pingResult.getRttMedian() != null ? pingResult.getRttSum() : "").append(",");

        // RTT STD Dev
        csvPingSummary.append(pingResult.getRttStdDev() != null ? StringUtils.formatDouble(pingResult.getRttStdDev()) : "").append(",");

        // 99% RTT
        csvPingSummary.append(pingResult.getRtt99() != null ? StringUtils.formatDouble(pingResult.getRtt99()) : "").append(",");

        // 90% RTT
        csvPingSummary.append(pingResult.getRtt90() != null ? StringUtils.formatDouble(pingResult.getRtt90()) : "").append(",");

        // 98% RTT
        csvPingSummary.append(pingResult.getRtt98() != null ? StringUtils.formatDouble(pingResult.getRtt98()) : "").append(",");

        // Jitter Median RTT
        csvPingSummary.append(pingResult.getJitterMedian() != null ? StringUtils.formatDouble(pingResult.getJitterMedian()) : "").append(",");

        // Jitter STD Dev
        csvPingSummary.append(pingResult.getJitterStdDev() != null ? StringUtils.formatDouble(pingResult.getJitterStdDev()) : "").append(",");

        // 99% Jitter
        csvPingSummary.append(pingResult.getJitter99() != null ? StringUtils.formatDouble(pingResult.getJitter99()) : "").append(",");

        // 90% Jitter
        csvPingSummary.append(pingResult.getJitter90() != null ? StringUtils.formatDouble(pingResult.getJitter90()) : "").append(",");

        // 98% Jitter
        csvPingSummary.append(pingResult.getJitter98() != null ? StringUtils.formatDouble(pingResult.getJitter98()) : "").append(",");

        // Jitter Mean RTT
        csvPingSummary.append(pingResult.getJitterMean() != null ? StringUtils.formatDouble(pingResult.getJitterMean()) : "").append(",");

        // Jitter Max RTT
        csvPingSummary.append(pingResult.getJitterMax() != null ? pingResult.getJitterMax() : "").append(",");

        // Jitter Min RTT
        csvPingSummary.append(pingResult.getJitterMin() != null ? pingResult.getJitterMin() : "").append(",");

        // Jitter RTT Sum
        csvPingSummary.append(pingResult.getJitterSum() != null ? pingResult.getJitterSum() : "").append(",");

        // Jitter Count
        csvPingSummary.append(pingResult.getJitterCount()).append(",");

        // Latency of the first ping packet
        csvPingSummary.append(getLatencyOfFirstPacket());

        return csvPingSummary.toString();
    }

    // Latency of the first packet (msec), -1 when no packet was recorded
    private long getLatencyOfFirstPacket() {
        // Takes the RTT of the stat at index 0 of the list.
        return (pingResult.getStats().isEmpty()) ? -1L : pingResult.getStats().get(0).getRtt();
    }

    private String toCsvPingRttSummary() {
        StringBuilder pingRttSummary = new StringBuilder();

        for (int idx = 0; idx < pingResult.getStats().size(); idx++) {
            PingStats stats = pingResult.getStats().get(idx);

            // Bk Result Type
            pingRttSummary.append(super.toCsvGenericBookKeepingStats()).append(",");

            // Ping RTT Summary
            pingRttSummary.append("PING_RTT_SUMMARY").append(",");

            // Packet Id
            pingRttSummary.append(stats.getIdx() + 1).append(",");

            // Sent Time
            pingRttSummary.append(StringUtils.timestampToReadableString(stats.getSentTime())).append(",");

            // RTT
            pingRttSummary.append(stats.getRtt());

            pingRttSummary.append("\n");
        }
        return pingRttSummary.toString().trim();
    }

    @Override
    public void finalizeResults() {
        // Superclass finalization runs first, so the pass flag and measured value set below are
        // applied after it.
        super.finalizeResults();

        // A pass needs a run that was not aborted, at least one reply, and a mean RTT at or under
        // the target; with a target of 100, a mean of 45.5 passes, while a mean of 120 or no
        // replies fails.
        boolean pass = !super.isAborted() && (pingResult.getPingReceived() > 0) && (pingResult.getRttMean() != null) && (pingResult.getRttMean() <= super.getTarget());
        super.setPass(pass);

        // The measured value falls back to 0 when there is no mean, so a run with no replies
        // reports 0 ms even though it fails.
        super.setMeasured(pingResult.getRttMean() != null ? pingResult.getRttMean() : 0);
    }
}
