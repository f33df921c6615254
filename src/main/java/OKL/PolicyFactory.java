package OKL;

import com.dranenor.speedtestengine.reporting.bgreports.BGReportDataStore;
import com.dranenor.speedtestengine.reporting.bgreports.BgReportConfig;
import com.dranenor.speedtestengine.reporting.bgreports.policy.DefaultPolicyLocationSource;
import com.dranenor.speedtestengine.reporting.bgreports.policy.PolicyLocationSource;

public class PolicyFactory {

    private final BGReportDataStore config;
    private final LocationEndpoint clock;


    public PolicyFactory(BGReportDataStore config, LocationEndpoint clock) {
        this.config = config;
        this.clock = clock;
    }

    /**
     * The injected store and clock are combined with the given per-report config.
     */
    public PolicyLocationSource createPolicy(BgReportConfig config) {
        return new DefaultPolicyLocationSource(
                this.config,
                config,
                clock);
    }
}
