/*
 * Persists background report settings as separate key-value entries, each under a name prefixed by
 * this store's prefix. getDefaultReport starts from BgReportConfig.newDefault() and replaces each
 * field with the stored value when one exists. saveReport writes the same fields back under the
 * same key strings. Every access casts the SettingsStore to SharedPrefsSettings, so the store
 * passed in must be of that type or the first call throws ClassCastException.
 */
package OKL;

import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig;

import java.util.Set;

public class ReportConfigStore implements ReportConfig {

    /**
     * Prepended to every key; null or empty leaves keys unchanged.
     */
    private final String prefix;
    private final SettingsStore store;

    public ReportConfigStore(SettingsStore store, String prefix) {
        this.store = store;
        this.prefix = prefix;
    }

    /**
     * Returns false until an opt-in value has been saved.
     */
    public boolean isOptIn() {
        String key = key("backgroundReportsUserOptIn:Boolean");
        return ((SharedPrefsSettings) store).getBoolean2(key, false);
    }

    /**
     * A stored value wins; otherwise the flag from the given config is returned.
     */
    public boolean isEnabledByDefault(BgReportConfig config) {
        String key = key("backgroundReportsEnabledByDefault:Boolean");
        boolean defaultValue = config.isEnabledByDefault();
        return ((SharedPrefsSettings) store).getBoolean2(key, defaultValue);
    }

    /**
     * Checks whether the opt-in key exists, not what it holds: after setOptIn(false) this returns
     * true, and it returns false only when no choice has been stored.
     */
    public boolean isEnabled() {
        String key = key("backgroundReportsUserOptIn:Boolean");
        return ((SharedPrefsSettings) store).contains2(key);
    }

    /**
     * Writes under the same key that isOptIn reads and isEnabled checks, so any call here makes
     * isEnabled true.
     */
    public void setOptIn(boolean optIn) {
        String key = key("backgroundReportsUserOptIn:Boolean");
        ((SharedPrefsSettings) store).putBoolean(key, optIn);
    }

    /**
     * Each field follows the same pattern: read the default from the fresh config, look up the
     * prefixed key with that default as fallback, and set the result back, so missing keys keep
     * their defaults.
     */
    public BgReportConfig getDefaultReport() {
        BgReportConfig config = BgReportConfig.newDefault();
        String key = key("backgroundReportsFeatureEnabled:Boolean");
        boolean featureEnabled = config.isFeatureEnabled();
        config.setFeatureEnabled(((SharedPrefsSettings) store).getBoolean2(key, featureEnabled));
        key = key("backgroundReportsIntervalMillis:Long");
        long intervalMillis = config.getIntervalMillis();
        config.setIntervalMillis(((SharedPrefsSettings) store).getLong2(key, intervalMillis));
        key = key("backgroundReportsKeepAliveMillis:Long");
        long keepAliveMillis = config.getKeepAliveMillis();
        config.setKeepAliveMillis(((SharedPrefsSettings) store).getLong2(key, keepAliveMillis));
        key = key("backgroundReportsEnabledByDefault:Boolean");
        boolean enabledByDefault = config.isEnabledByDefault();
        config.setEnabledByDefault(((SharedPrefsSettings) store).getBoolean2(key, enabledByDefault));
        key = key("networkConnectKeepAliveMillis:Long");
        long networkKeepAliveMillis = config.getNetworkConnectKeepAliveMillis();
        config.setNetworkConnectKeepAliveMillis(((SharedPrefsSettings) store).getLong2(key, networkKeepAliveMillis));
        key = key("networkConnectIntervalMillis:Long");
        long networkIntervalMillis = config.getNetworkConnectIntervalMillis();
        config.setNetworkConnectIntervalMillis(((SharedPrefsSettings) store).getLong2(key, networkIntervalMillis));
        key = key("networkConnectLegacyBehaviorEnabled:Boolean");
        boolean legacyBehavior = config.isNetworkConnectLegacyBehaviorEnabled();
        config.setNetworkConnectLegacyBehaviorEnabled(((SharedPrefsSettings) store).getBoolean2(key, legacyBehavior));
        key = key("backgroundReportsEnabledTriggers:StringSet");
        // The stored trigger set replaces the config's triggers entirely. It is read with the
        // current set as fallback, the config is cleared and each listed type is enabled, so any
        // type absent from the stored set ends up disabled.
        Set defaultTriggers = config.getEnabledTriggers();
        Set items = ((SharedPrefsSettings) store).safeGetStringSet(key, defaultTriggers);
        config.clearTriggers();

        // Elements are cast to String; a non-String element throws ClassCastException.
        for (Object item : items) {
            String type = (String) item;
            config.setTriggerEnabled(type, true);
        }

        key = key("brConfigTag:Long");
        // With no stored tag, the config tag becomes null rather than whatever the default config
        // held.
        config.setConfigTag(((SharedPrefsSettings) store).getString2(key, null));
        key = key("brConfigPolicyMaxSampleFrequency:Long");
        long maxSampleFrequency = config.getMaxSampleFrequency();
        config.setMaxSampleFrequency(((SharedPrefsSettings) store).getLong2(key, maxSampleFrequency));
        key = key("brConfigPolicyMaxLocationAge:Long");
        long maxLocationAge = config.getMaxLocationAge();
        config.setMaxLocationAge(((SharedPrefsSettings) store).getLong2(key, maxLocationAge));
        key = key("brConfigPolicyMinSampleDistance:Float");
        float minSampleDistance = config.getMinSampleDistance();
        config.setMinSampleDistance(((SharedPrefsSettings) store).getFloat2(key, minSampleDistance));
        key = key("brConfigPolicyLocationUpdateTimeout:Long");
        long locationUpdateTimeout = config.getLocationUpdateTimeout();
        config.setLocationUpdateTimeout(((SharedPrefsSettings) store).getLong2(key, locationUpdateTimeout));
        key = key("brConfigPolicyLocationSourcePriority:Integer");
        int sourcePriority = config.getLocationSourcePriority();
        config.setLocationSourcePriority(((SharedPrefsSettings) store).getInt2(key, sourcePriority));
        key = key("brConfigPolicyCloseSampleTimeOverride:Long");
        long closeSampleTimeOverride = config.getCloseSampleTimeOverride();
        config.setCloseSampleTimeOverride(((SharedPrefsSettings) store).getLong2(key, closeSampleTimeOverride));
        key = key("brConfigPolicyMaxLocationAgeTimerMillis:Long");
        long maxLocationAgeTimerMillis = config.getMaxLocationAgeTimerMillis();
        config.setMaxLocationAgeTimerMillis(((SharedPrefsSettings) store).getLong2(key, maxLocationAgeTimerMillis));
        return config;
    }

    /**
     * Writes each field that getDefaultReport reads, using identical key strings; triggers are
     * saved as the enabled set.
     */
    public void saveReport(BgReportConfig config) {
        String key = key("backgroundReportsEnabledTriggers:StringSet");
        Set triggers = config.getEnabledTriggers();
        SpeedTestSettings.putStringSet2(key, triggers);
        key = key("backgroundReportsFeatureEnabled:Boolean");
        boolean featureEnabled = config.isFeatureEnabled();
        ((SharedPrefsSettings) store).putBoolean(key, featureEnabled);
        key = key("backgroundReportsIntervalMillis:Long");
        long intervalMillis = config.getIntervalMillis();
        ((SharedPrefsSettings) store).putLong(key, intervalMillis);
        key = key("backgroundReportsKeepAliveMillis:Long");
        long keepAliveMillis = config.getKeepAliveMillis();
        ((SharedPrefsSettings) store).putLong(key, keepAliveMillis);
        key = key("backgroundReportsEnabledByDefault:Boolean");
        boolean enabledByDefault = config.isEnabledByDefault();
        ((SharedPrefsSettings) store).putBoolean(key, enabledByDefault);
        key = key("networkConnectKeepAliveMillis:Long");
        long networkKeepAliveMillis = config.getNetworkConnectKeepAliveMillis();
        ((SharedPrefsSettings) store).putLong(key, networkKeepAliveMillis);
        key = key("networkConnectIntervalMillis:Long");
        long networkIntervalMillis = config.getNetworkConnectIntervalMillis();
        ((SharedPrefsSettings) store).putLong(key, networkIntervalMillis);
        key = key("networkConnectLegacyBehaviorEnabled:Boolean");
        boolean legacyBehavior = config.isNetworkConnectLegacyBehaviorEnabled();
        ((SharedPrefsSettings) store).putBoolean(key, legacyBehavior);
        key = key("brConfigTag:Long");
        String configTag = config.getConfigTag();
        ((SharedPrefsSettings) store).putString(key, configTag);
        key = key("brConfigPolicyMaxSampleFrequency:Long");
        long maxSampleFrequency = config.getMaxSampleFrequency();
        ((SharedPrefsSettings) store).putLong(key, maxSampleFrequency);
        key = key("brConfigPolicyMaxLocationAge:Long");
        long maxLocationAge = config.getMaxLocationAge();
        ((SharedPrefsSettings) store).putLong(key, maxLocationAge);
        key = key("brConfigPolicyMinSampleDistance:Float");
        float minSampleDistance = config.getMinSampleDistance();
        SpeedTestSettings.putFloat(key, minSampleDistance);
        key = key("brConfigPolicyLocationUpdateTimeout:Long");
        long locationUpdateTimeout = config.getLocationUpdateTimeout();
        ((SharedPrefsSettings) store).putLong(key, locationUpdateTimeout);
        key = key("brConfigPolicyLocationSourcePriority:Integer");
        int sourcePriority = config.getLocationSourcePriority();
        ((SharedPrefsSettings) store).putInt(key, sourcePriority);
        key = key("brConfigPolicyCloseSampleTimeOverride:Long");
        long closeSampleTimeOverride = config.getCloseSampleTimeOverride();
        ((SharedPrefsSettings) store).putLong(key, closeSampleTimeOverride);
        key = key("brConfigPolicyMaxLocationAgeTimerMillis:Long");
        long maxLocationAgeTimerMillis = config.getMaxLocationAgeTimerMillis();
        ((SharedPrefsSettings) store).putLong(key, maxLocationAgeTimerMillis);
    }

    /**
     * Example: prefix "bg." turns "x:Long" into "bg.x:Long"; a null prefix returns the key
     * unchanged, and an empty prefix yields the same string either way.
     */
    private String key(String key) {
        return this.prefix != null && this.prefix != "" ? this.prefix + key : key;
    }
}
