/*
 * Picks the partial-failure config to use: the provider's current config when it has one,
 * otherwise one loaded from the default settings.
 */
package OKL;

import com.dranenor.speedtestengine.reporting.PartialFailedSettings;

public class ConfigResolver {

    private final PartialFailedSettings defaults;
    private final FailedPartialConfigProvider store;

    public ConfigResolver( FailedPartialConfigProvider store, PartialFailedSettings defaults) {
        this.store = store;
        this.defaults = defaults;
    }



    /**
     * A stored config wins; the defaults are loaded only when none is stored.
     */
    public DefaultPartialFailedConfig getConfig() {

        // The store is asked again on every call, so a config stored later takes effect without
        // rebuilding the resolver.
        DefaultPartialFailedConfig config = store.getCurrentFailedPartialConfig();

        if (config != null) {
            return config;
        } else {
            return defaults.loadConfig();
        }
    }
}
