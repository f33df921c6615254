/*
 * Builds policy location sources from one report store and one location client, both supplied at
 * construction. Each call supplies its own background-report config.
 */
package OKL;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;
import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig;
import com.dranenor.speedtestengine.reporting.bgreports.policy.DefaultPolicyLocationSource;
import com.dranenor.speedtestengine.reporting.bgreports.policy.PolicyLocationSource;

public class PolicyFactory {

    private final BGReportDataStore reportStore;
    private final LocationEndpoint locationClient;


    public PolicyFactory(BGReportDataStore reportStore, LocationEndpoint locationClient) {
        this.reportStore = reportStore;
        this.locationClient = locationClient;
    }

    /**
     * The injected store and location client are combined with the given per-report config.
     */
    public PolicyLocationSource createPolicy(BgReportConfig config) {
        // Each call returns a new DefaultPolicyLocationSource, so two calls with the same config
        // give two separate sources that share the store and client.
        return new DefaultPolicyLocationSource(
                reportStore,
                config,
                locationClient);
    }
}
