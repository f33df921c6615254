/*
 * Gives typed access to the partial-failed upload settings kept in a key/value store. Each getter
 * reads one key and falls back to the matching value of a DefaultPartialFailedConfig. saveConfig
 * writes all seven values at once, and loadConfig reads them back into a new config object, so the
 * two round-trip through the same keys. Each key carries its value type as a suffix, for example
 * ":Integer".
 */
package com.dranenor.speedtestengine.reporting;

import OKL.DefaultPartialFailedConfig;
import OKL.SettingsStore;
import OKL.SharedPrefsSettings;

import android.text.TextUtils;

public class PartialFailedSettings {

    /**
     * Held as the concrete SharedPrefsSettings type, because the getters use its Safe and Long2
     * read methods.
     */
    private final SharedPrefsSettings settings;
    private final DefaultPartialFailedConfig defaults;

    public PartialFailedSettings(SettingsStore settings) {
        this(settings, DefaultPartialFailedConfig.createDefault());
    }

    /**
     * The SettingsStore passed in must actually be a SharedPrefsSettings. Any other implementation
     * fails this cast with a ClassCastException at construction.
     */
    protected PartialFailedSettings(SettingsStore settings, DefaultPartialFailedConfig defaults) {
        this.settings = (SharedPrefsSettings) settings;
        this.defaults = defaults;
    }

    public int getBatchSize() {
        return settings.getIntSafe("partialFailedBatch:Integer", defaults.getBatchSize());
    }

    public int getMaxUploadAttempts() {
        return settings.getIntSafe("partialFailedMaxUploadAttempt:Integer", defaults.getMaxUploadAttempts());
    }

    public int getQueueSize() {
        return settings.getIntSafe("partialFailedQueue:Integer", defaults.getQueueSize());
    }

    public boolean isSendAllReports() {
        return settings.getBooleanSafe("partialFailedSendAllReports:Boolean", defaults.isSendAllReports());
    }

    public boolean isSendExtendedReports() {
        return settings.getBooleanSafe("partialFailedSendExtendedReports:Boolean", defaults.isSendExtendedReports());
    }

    public long getSensorWatchMaxMillis() {
        // Unlike the int and boolean getters, this one reads through getLong2.
        return settings.getLong2("partialFailedSensorWatchMaxMillis:Long", defaults.getSensorWatchMaxMillis());
    }

    public String getUrl() {
        // The null fallback lets the empty check cover a missing key as well as a stored empty
        // string. Either case returns the default URL, so a saved blank URL never overrides it.
        String url = settings.getStringSafe("partialFailedUrl:String", null);
        if (TextUtils.isEmpty(url)) {
            url = defaults.getUrl();
        }
        return url;
    }

    /**
     * Writes every field under the same keys the getters read. Values saved here therefore take
     * precedence over the defaults on later reads, except that an empty URL still falls back.
     */
    public void saveConfig(DefaultPartialFailedConfig config) {
        settings.putInt("partialFailedBatch:Integer", config.getBatchSize());
        settings.putInt("partialFailedQueue:Integer", config.getQueueSize());
        settings.putString("partialFailedUrl:String", config.getUrl());
        settings.putLong("partialFailedSensorWatchMaxMillis:Long", config.getSensorWatchMaxMillis());
        settings.putBoolean("partialFailedSendAllReports:Boolean", config.isSendAllReports());
        settings.putBoolean("partialFailedSendExtendedReports:Boolean", config.isSendExtendedReports());
        settings.putInt("partialFailedMaxUploadAttempt:Integer", config.getMaxUploadAttempts());
    }

    /**
     * Each setter pulls its value through the public getter, so defaults fill any key that was
     * never saved.
     */
    public DefaultPartialFailedConfig loadConfig() {
        DefaultPartialFailedConfig c = new DefaultPartialFailedConfig();
        c.setUrl(getUrl());
        c.setQueueSize(getQueueSize());
        c.setBatchSize(getBatchSize());
        c.setSensorWatchMaxMillis(getSensorWatchMaxMillis());
        c.setMaxUploadAttempts(getMaxUploadAttempts());
        c.setSendAllReports(isSendAllReports());
        c.setSendExtendedReports(isSendExtendedReports());
        return c;
    }

}
