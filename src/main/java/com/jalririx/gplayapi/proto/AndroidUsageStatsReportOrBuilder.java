/*
 * Read accessors shared by the usage-stats report message and its builder: an optional submessage
 * and two optional long IDs.
 */
package com.jalririx.gplayapi.proto;

import com.google.protobuf.MessageOrBuilder;

public interface AndroidUsageStatsReportOrBuilder extends MessageOrBuilder {

    UsageStatsExtensionProto getUsageStats();

    /**
     * From a builder, this reads the nested submessage without building it first.
     */
    UsageStatsExtensionProtoOrBuilder getUsageStatsOrBuilder();

    boolean hasAndroidId();

    boolean hasLoggingId();

    boolean hasUsageStats();

    long getAndroidId();

    long getLoggingId();

}
