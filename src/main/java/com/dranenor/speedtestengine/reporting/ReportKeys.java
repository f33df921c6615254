/*
 * Collects the string constants used as JSON keys and key-path segments in reports. A reader can
 * then refer to the same names a writer used. The nested ReportStage class holds the stage names
 * that tag which phase a key belongs to.
 */
package com.dranenor.speedtestengine.reporting;

/**
 * This class is intended to store the key names to report values. This allows
 * keys to be referenced safely by the reader of the report.
 */

public class ReportKeys {
    /**
     * The nested class is not static, but its fields are compile-time constants. They are
     * therefore read as ReportKeys.ReportStage.preStage without any instance.
     */
    public class ReportStage {
        // These are used to define the stage the key belongs to.
        public static final String preStage = "pre";
        public static final String postStage = "post";
        public static final String constantsStage = "constants";
        public static final String coreStage = "core";
    }

    public static final String providerKey = "provider";
    public static final String guidKey = "guid";
    public static final String schemaRevisionKey = "schemaRevision";
    public static final String platformKey = "platform";
    public static final String extendedKey = "extended";
    public static final String powerKey = "power";
    public static final String keyguardManagerKey = "keyguardManager";
    /**
     * LocationReportSaver appends this key after "start" and after "end" to form the paths it
     * geocodes.
     */
    public static final String locationKey = "location";
    public static final String sensorsKey = "sensors";
    public static final String lastKnownLocationsKey = "lastKnownLocations";
    public static final String eventsKey = "events";
    public static final String connectivityKey = "connectivity";
    public static final String telephonyKey = "telephony";
    public static final String telephonyManagerKey = "telephonyManager";
    public static final String subscriptionManagerKey = "subscriptionManager";
    public static final String deviceKey = "device";
    public static final String activityManagerKey = "activityManager";
    public static final String userKey = "user";
    public static final String appKey = "app";
    /**
     * Its value matches the literal "start" that LocationReportSaver uses as the first segment of
     * a location path. The same holds for endKey and "end", so changing one without the other
     * splits the paths.
     */
    public static final String startKey = "start";
    public static final String isVpnKey = "isVpn";
    public static final String isSpeedtestVpnKey = "isSpeedtestVpn";
    public static final String endKey = "end";
    public static final String networkKey = "network";
    public static final String usageStatsManagerKey = "usageStatsManager";
    public static final String trafficStatsKey = "trafficStats";
    public static final String timeKey = "time";
    public static final String configKey = "config";
    public static final String isDataEnabledKey = "isDataEnabled";
    public static final String logKey = "log";
}
