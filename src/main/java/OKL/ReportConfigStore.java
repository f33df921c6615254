package OKL;

import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig;

import java.util.Set;

/**
 * Stores report settings under prefixed keys; every read falls back to the default config value
 * when the key is missing.
 */
public class ReportConfigStore implements ReportConfig {

    /**
     * Keys are prefixed so several configs can share one store.
     */
    private final String prefix;
    private final SettingsStore store;

    public ReportConfigStore(SettingsStore store, String prefix) {
        this.store = store;
        this.prefix = prefix;
    }

    /**
     * Defaults to false when the user never chose.
     */
    public boolean isOptIn() {
        SettingsStore settings = store;
        String key = key("backgroundReportsUserOptIn:Boolean");
        return ((SharedPrefsSettings) settings).getBoolean2(key, false);
    }

    /**
     * Falls back to the given config's own default.
     */
    public boolean isEnabledByDefault(BgReportConfig config) {
        SettingsStore settings = store;
        String key = key("backgroundReportsEnabledByDefault:Boolean");
        boolean defaultValue = config.isEnabledByDefault();
        return ((SharedPrefsSettings) settings).getBoolean2(key, defaultValue);
    }

    /**
     * Answers whether the user ever chose, not what they chose; setOptIn with false still makes
     * this true.
     */
    public boolean isEnabled() {
        SettingsStore settings = store;
        String key = key("backgroundReportsUserOptIn:Boolean");
        return ((SharedPrefsSettings) settings).contains2(key);
    }

    public void setOptIn(boolean optIn) {
        SettingsStore settings = store;
        String key = key("backgroundReportsUserOptIn:Boolean");
        ((SharedPrefsSettings) settings).putBoolean(key, optIn);
    }

    /**
     * Starts from the built-in defaults and overlays each stored value, so unset keys keep the
     * default.
     */
    public BgReportConfig getDefaultReport() {
        BgReportConfig config = BgReportConfig.newDefault();
        SettingsStore settings = this.store;
        String key = key("backgroundReportsFeatureEnabled:Boolean");
        boolean featureEnabled = config.isFeatureEnabled();
        config.setFeatureEnabled(((SharedPrefsSettings) settings).getBoolean2(key, featureEnabled));
        settings = this.store;
        key = key("backgroundReportsIntervalMillis:Long");
        long intervalMillis = config.getIntervalMillis();
        config.setIntervalMillis(((SharedPrefsSettings) settings).getLong2(key, intervalMillis));
        settings = this.store;
        key = key("backgroundReportsKeepAliveMillis:Long");
        long keepAliveMillis = config.getKeepAliveMillis();
        config.setKeepAliveMillis(((SharedPrefsSettings) settings).getLong2(key, keepAliveMillis));
        settings = this.store;
        key = key("backgroundReportsEnabledByDefault:Boolean");
        boolean enabledByDefault = config.isEnabledByDefault();
        config.setEnabledByDefault(((SharedPrefsSettings) settings).getBoolean2(key, enabledByDefault));
        settings = this.store;
        key = key("networkConnectKeepAliveMillis:Long");
        long networkKeepAliveMillis = config.getNetworkConnectKeepAliveMillis();
        config.setNetworkConnectKeepAliveMillis(((SharedPrefsSettings) settings).getLong2(key, networkKeepAliveMillis));
        settings = this.store;
        key = key("networkConnectIntervalMillis:Long");
        long networkIntervalMillis = config.getNetworkConnectIntervalMillis();
        config.setNetworkConnectIntervalMillis(((SharedPrefsSettings) settings).getLong2(key, networkIntervalMillis));
        settings = this.store;
        key = key("networkConnectLegacyBehaviorEnabled:Boolean");
        boolean legacyBehavior = config.isNetworkConnectLegacyBehaviorEnabled();
        config.setNetworkConnectLegacyBehaviorEnabled(((SharedPrefsSettings) settings).getBoolean2(key, legacyBehavior));
        settings = this.store;
        key = key("backgroundReportsEnabledTriggers:StringSet");
        Set defaultTriggers = config.getEnabledTriggers();
        // Stored triggers fully replace the default set; an empty stored set disables every
        // trigger.
        Set items = ((SharedPrefsSettings) settings).safeGetStringSet(key, defaultTriggers);
        // Clearing first ensures only stored triggers end up enabled.
        config.clearTriggers();

        for (Object item : items) {
            String type = (String) item;
            config.setTriggerEnabled(type, true);
        }

        settings = this.store;
        key = key("brConfigTag:Long");
        // Despite the Long suffix in its name, this key is read and written as a string, with null
        // when unset.
        config.setConfigTag(((SharedPrefsSettings) settings).getString2(key, (String) null));
        settings = this.store;
        key = key("brConfigPolicyMaxSampleFrequency:Long");
        long maxSampleFrequency = config.getMaxSampleFrequency();
        config.setMaxSampleFrequency(((SharedPrefsSettings) settings).getLong2(key, maxSampleFrequency));
        settings = this.store;
        key = key("brConfigPolicyMaxLocationAge:Long");
        long maxLocationAge = config.getMaxLocationAge();
        config.setMaxLocationAge(((SharedPrefsSettings) settings).getLong2(key, maxLocationAge));
        settings = this.store;
        key = key("brConfigPolicyMinSampleDistance:Float");
        float minSampleDistance = config.getMinSampleDistance();
        config.setMinSampleDistance(((SharedPrefsSettings) settings).getFloat2(key, minSampleDistance));
        settings = this.store;
        key = key("brConfigPolicyLocationUpdateTimeout:Long");
        long locationUpdateTimeout = config.getLocationUpdateTimeout();
        config.setLocationUpdateTimeout(((SharedPrefsSettings) settings).getLong2(key, locationUpdateTimeout));
        settings = this.store;
        key = key("brConfigPolicyLocationSourcePriority:Integer");
        int sourcePriority = config.getLocationSourcePriority();
        config.setLocationSourcePriority(((SharedPrefsSettings) settings).getInt2(key, sourcePriority));
        settings = this.store;
        key = key("brConfigPolicyCloseSampleTimeOverride:Long");
        long closeSampleTimeOverride = config.getCloseSampleTimeOverride();
        config.setCloseSampleTimeOverride(((SharedPrefsSettings) settings).getLong2(key, closeSampleTimeOverride));
        settings = this.store;
        key = key("brConfigPolicyMaxLocationAgeTimerMillis:Long");
        long maxLocationAgeTimerMillis = config.getMaxLocationAgeTimerMillis();
        config.setMaxLocationAgeTimerMillis(((SharedPrefsSettings) settings).getLong2(key, maxLocationAgeTimerMillis));
        return config;
    }

    /**
     * Writes every field read by getDefaultReport, under the same keys, so a save followed by a
     * load round-trips.
     */
    public void saveReport(BgReportConfig config) {
        SettingsStore settings = this.store;
        String key = key("backgroundReportsEnabledTriggers:StringSet");
        Set triggers = config.getEnabledTriggers();
        // Triggers and the sample distance go through SpeedTestSettings rather than this store.
        SpeedTestSettings.putStringSet2(key, triggers);
        settings = this.store;
        key = key("backgroundReportsFeatureEnabled:Boolean");
        boolean featureEnabled = config.isFeatureEnabled();
        ((SharedPrefsSettings) settings).putBoolean(key, featureEnabled);
        settings = this.store;
        key = key("backgroundReportsIntervalMillis:Long");
        long intervalMillis = config.getIntervalMillis();
        ((SharedPrefsSettings) settings).putLong(key, intervalMillis);
        settings = this.store;
        key = key("backgroundReportsKeepAliveMillis:Long");
        long keepAliveMillis = config.getKeepAliveMillis();
        ((SharedPrefsSettings) settings).putLong(key, keepAliveMillis);
        settings = this.store;
        key = key("backgroundReportsEnabledByDefault:Boolean");
        boolean enabledByDefault = config.isEnabledByDefault();
        ((SharedPrefsSettings) settings).putBoolean(key, enabledByDefault);
        settings = this.store;
        key = key("networkConnectKeepAliveMillis:Long");
        long networkKeepAliveMillis = config.getNetworkConnectKeepAliveMillis();
        ((SharedPrefsSettings) settings).putLong(key, networkKeepAliveMillis);
        settings = this.store;
        key = key("networkConnectIntervalMillis:Long");
        long networkIntervalMillis = config.getNetworkConnectIntervalMillis();
        ((SharedPrefsSettings) settings).putLong(key, networkIntervalMillis);
        settings = this.store;
        key = key("networkConnectLegacyBehaviorEnabled:Boolean");
        boolean legacyBehavior = config.isNetworkConnectLegacyBehaviorEnabled();
        ((SharedPrefsSettings) settings).putBoolean(key, legacyBehavior);
        settings = this.store;
        key = key("brConfigTag:Long");
        // The tag is stored as a string to match how getDefaultReport reads it.
        String configTag = config.getConfigTag();
        ((SharedPrefsSettings) settings).putString(key, configTag);
        settings = this.store;
        key = key("brConfigPolicyMaxSampleFrequency:Long");
        long maxSampleFrequency = config.getMaxSampleFrequency();
        ((SharedPrefsSettings) settings).putLong(key, maxSampleFrequency);
        settings = this.store;
        key = key("brConfigPolicyMaxLocationAge:Long");
        long maxLocationAge = config.getMaxLocationAge();
        ((SharedPrefsSettings) settings).putLong(key, maxLocationAge);
        settings = this.store;
        key = key("brConfigPolicyMinSampleDistance:Float");
        float minSampleDistance = config.getMinSampleDistance();
        SpeedTestSettings.putFloat(key, minSampleDistance);
        settings = this.store;
        key = key("brConfigPolicyLocationUpdateTimeout:Long");
        long locationUpdateTimeout = config.getLocationUpdateTimeout();
        ((SharedPrefsSettings) settings).putLong(key, locationUpdateTimeout);
        settings = this.store;
        key = key("brConfigPolicyLocationSourcePriority:Integer");
        int sourcePriority = config.getLocationSourcePriority();
        ((SharedPrefsSettings) settings).putInt(key, sourcePriority);
        settings = this.store;
        key = key("brConfigPolicyCloseSampleTimeOverride:Long");
        long closeSampleTimeOverride = config.getCloseSampleTimeOverride();
        ((SharedPrefsSettings) settings).putLong(key, closeSampleTimeOverride);
        settings = this.store;
        key = key("brConfigPolicyMaxLocationAgeTimerMillis:Long");
        long maxLocationAgeTimerMillis = config.getMaxLocationAgeTimerMillis();
        ((SharedPrefsSettings) settings).putLong(key, maxLocationAgeTimerMillis);
    }

    /**
     * Example: prefix "a_" and "brConfigTag:Long" give "a_brConfigTag:Long"; a null prefix leaves
     * the key unchanged.
     */
    private String key(String key) {
        // The empty check compares by reference, so only the literal constant counts as empty.
        return this.prefix != null && this.prefix != "" ? this.prefix + key : key;
    }
}
