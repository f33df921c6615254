/*
 * Creates a DeviceIdManager backed by SharedPrefsSettings and a fixed key.
 */
package OKL;

public abstract class SettingsFactory {
    private static final String settingsKey;

    static {
        settingsKey = "SETTINGS_KEY_PLACEHOLDER";
    }

    /**
     * Each call builds a new manager and a new SharedPrefsSettings.
     */
    public static DeviceIdManager createSettingsStore() {
        return new DeviceIdManager(new SharedPrefsSettings(), settingsKey);
    }
}
