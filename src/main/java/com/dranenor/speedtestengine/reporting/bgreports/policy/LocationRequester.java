/*
 * Declares a reactive location request driven by a config of source priority and maximum wait;
 * PolicyConfig implements the abstract config and its builder.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import android.location.Location;

import io.reactivex.Single;

public interface LocationRequester {

    /**
     * Used to configure location request policy.
     */
    public abstract static class PolicyConfigBase {
        /**
         * locationSource priority to the source location APIs
         */
        public abstract int getLocationSourcePriority();

        /**
         * Maximum time spent waiting for location
         */
        public abstract long getMaxLocationWaitMillis();

        /**
         * Each call returns a new PolicyConfig builder; both setters must be called before build,
         * or build throws IllegalStateException.
         */
        public static PolicyConfigBase.ConfigBuilder newBuilder() {
            return new PolicyConfig.PolicyConfigBuilder();
        }

        public abstract static class ConfigBuilder {
            public abstract LocationRequester.PolicyConfigBase.ConfigBuilder setLocationSourcePriority(int locationSourcePriority);

            public abstract LocationRequester.PolicyConfigBase.ConfigBuilder setMaxLocationWaitMillis(long maxLocationWaitMillis);

            public abstract LocationRequester.PolicyConfigBase build();
        }
    }

    /**
     * The returned Single gives one Location, or an error, for the given config.
     */
    Single<Location> requestLocation(PolicyConfigBase config);
}
