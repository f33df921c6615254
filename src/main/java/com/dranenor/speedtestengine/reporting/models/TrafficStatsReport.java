/*
 * Takes a snapshot of device-wide and mobile network traffic counters from
 * android.net.TrafficStats, plus optional per-interface statistics, and packages them as a
 * serializable report. create reads every counter through ValueSuppliers.of and feeds them into a
 * builder. createFromValues builds a report directly from numbers it is given, and typeAdapter
 * exposes the Gson adapter of TrafficStatsReportValue. The nested abstract builder lists the
 * setters that create chains.
 */
package com.dranenor.speedtestengine.reporting.models;

import static OKL.LogUtils.describe;
import static OKL.ValueSuppliers.of;

import OKL.DevMetrics;
import OKL.ReportModel;

import android.net.TrafficStats;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.dranenor.speedtestengine.reporting.FieldFilter;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public abstract class TrafficStatsReport extends ReportModel implements ReportBase {

    public abstract Long getTotalRxPackets();

    public abstract Long getTotalRxBytes();

    public abstract Long getTotalTxPackets();

    public abstract Long getTotalTxBytes();

    public abstract Long getMobileRxPackets();

    public abstract Long getMobileRxBytes();

    public abstract Long getMobileTxPackets();

    public abstract Long getMobileTxBytes();

    /**
     * This can be null. create never sets it below API 30 or when the field filter lacks
     * interfaceTrafficStats, and it sets it to null when interface enumeration fails.
     */
    public abstract List<TrafficStatsInfo> getInterfaceTrafficStats();

    public static TrafficStatsReport create(FieldFilter fields) {
        TrafficStatsReportBuilder builder = new AbstractTrafficStatsReport.Builder()
                .setSourceClass(TrafficStats.class)
                .setTotalRxPackets(of(TrafficStats::getTotalRxPackets))
                .setTotalRxBytes(of(TrafficStats::getTotalRxBytes))
                .setTotalTxPackets(of(TrafficStats::getTotalTxPackets))
                .setTotalTxBytes(of(TrafficStats::getTotalTxBytes))
                .setMobileRxPackets(of(TrafficStats::getMobileRxPackets))
                .setMobileRxBytes(of(TrafficStats::getMobileRxBytes))
                .setMobileTxPackets(of(TrafficStats::getMobileTxPackets))
                .setMobileTxBytes(of(TrafficStats::getMobileTxBytes));

        // Per-interface stats need API level 30 (Android 11) and an explicit request in the field
        // filter. If either condition is false, enumeration is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (fields.containsKey("interfaceTrafficStats")) {
                List<TrafficStatsInfo> interfaces = null;
                try {
                    // If getNetworkInterfaces throws, interfaces is still null, so the report gets
                    // null instead of an empty list.
                    Enumeration<NetworkInterface> interfacesList = NetworkInterface.getNetworkInterfaces();
                    interfaces = new ArrayList<>();
                    while (interfacesList.hasMoreElements()) {
                        NetworkInterface iface = interfacesList.nextElement();
                        // This adds one entry per interface, in the order the enumeration returns
                        // them.
                        interfaces.add(TrafficStatsInfo.fromNetworkInterface(iface));
                    }
                } catch (SocketException e) {
                    // The failure is logged and the report is still built, just without interface
                    // data.
                    DevMetrics.log("Reporting", "Network interfaces: could not retrieve", describe(e), 8);
                }
                builder.setInterfaces(interfaces);
            }
        }

        return builder.build();
    }

    /**
     * Bypasses the builder and the live counters. The source class is fixed to the name of
     * TrafficStats, and every argument, including any null, goes to the value class as given.
     */
    static TrafficStatsReport createFromValues(
            Long totalRxPackets,
            Long totalRxBytes,
            Long totalTxPackets,
            Long totalTxBytes,
            Long mobileRxPackets,
            Long mobileRxBytes,
            Long mobileTxPackets,
            Long mobileTxBytes,
            List<TrafficStatsInfo> interfaces) {
        return new TrafficStatsReportValue(
                TrafficStats.class.getName(),
                totalRxPackets,
                totalRxBytes,
                totalTxPackets,
                totalTxBytes,
                mobileRxPackets,
                mobileRxBytes,
                mobileTxPackets,
                mobileTxBytes,
                interfaces);
    }

    public static TypeAdapter<TrafficStatsReport> typeAdapter(Gson gson) {
        return new TrafficStatsReportValue.GsonTypeAdapter(gson);
    }

    public static abstract class TrafficStatsReportBuilder extends ReportBase.ReportBuilder<TrafficStatsReportBuilder> {
        public abstract TrafficStatsReportBuilder setTotalRxPackets(Long packets);

        public abstract TrafficStatsReportBuilder setTotalRxBytes(Long bytes);

        public abstract TrafficStatsReportBuilder setTotalTxPackets(Long packets);

        public abstract TrafficStatsReportBuilder setTotalTxBytes(Long bytes);

        public abstract TrafficStatsReportBuilder setMobileRxPackets(Long packets);

        public abstract TrafficStatsReportBuilder setMobileRxBytes(Long bytes);

        public abstract TrafficStatsReportBuilder setMobileTxPackets(Long packets);

        public abstract TrafficStatsReportBuilder setMobileTxBytes(Long bytes);

        public abstract TrafficStatsReportBuilder setInterfaces(List<TrafficStatsInfo> interfaces);

        public abstract TrafficStatsReport build();
    }

}
