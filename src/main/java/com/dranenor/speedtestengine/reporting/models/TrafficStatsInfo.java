/*
 * Report model of per-interface traffic counters: interface name, received and transmitted
 * packets, and received and transmitted bytes. fromNetworkInterface reads live counters from
 * android.net.TrafficStats by interface name, while create builds a value directly from given
 * numbers. The Gson adapter comes from InterfaceTrafficStatsReportValue.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.net.TrafficStats;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.net.NetworkInterface;

import OKL.ReportModel;

public abstract class TrafficStatsInfo extends ReportModel implements ReportBase {

    abstract public Long getRxBytes();

    abstract public Long getTxBytes();

    abstract public String getName();

    abstract public Long getRxPackets();

    abstract public Long getTxPackets();

    public static TypeAdapter<TrafficStatsInfo> createTypeAdapter(Gson gson) {
        return new InterfaceTrafficStatsReportValue.InterfaceTrafficStatsReportTypeAdapter(gson);
    }

    public abstract static class Builder extends ReportBase.ReportBuilder<Builder>
    {
        abstract public Builder setName(String value);
        abstract public Builder setRxPackets(Long value);
        abstract public Builder setTxPackets(Long value);
        abstract public Builder setRxBytes(Long value);
        abstract public Builder setTxBytes(Long value);
        abstract public TrafficStatsInfo build();
    }

    public static TrafficStatsInfo fromNetworkInterface(NetworkInterface ni) {
        // TrafficStats.class is recorded as the source. Packet counters are read by interface name
        // at every SDK level.
        TrafficStatsInfo.Builder builder = new InterfaceTrafficStatsReport.InterfaceTrafficStatsReportBuilder()
            .setSourceClass(TrafficStats.class)
            .setName(ni.getName())
            .setRxPackets(TrafficStats.getRxPackets(ni.getName()))
            .setTxPackets(TrafficStats.getTxPackets(ni.getName()));

        // VERSION_CODES.S is API 31. Below that level the byte counters are never set before
        // build.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return builder
                .setRxBytes(TrafficStats.getRxBytes(ni.getName()))
                .setTxBytes(TrafficStats.getTxBytes(ni.getName()))
                .build();
        }

        return builder.build();
    }

    static TrafficStatsInfo create(String name, long rxPackets, long txPackets, long rxBytes, long txBytes) {
        // Skips the builder and records the source as the TrafficStats class name. The counters
        // are passed in the order name, rxPackets, txPackets, rxBytes, txBytes.
        String className = TrafficStats.class.getName();

        return new InterfaceTrafficStatsReportValue(
            className,
            name,
            rxPackets,
            txPackets,
            rxBytes,
            txBytes);
    }
}
