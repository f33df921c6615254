/*
 * An immutable value form of the location request config, created only through its builder, with
 * equals, hashCode and toString based on the priority and the maximum wait.
 */
package com.dranenor.speedtestengine.reporting.bgreports.policy;

import OKL.StringBuilders;

final class PolicyConfig extends LocationRequester.PolicyConfigBase {

    private final int locationSourcePriority;
    private final long maxLocationWaitMillis;

    @Override
    public int getLocationSourcePriority() {
        return this.locationSourcePriority;
    }

    @Override
    public long getMaxLocationWaitMillis() {
        return this.maxLocationWaitMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof LocationRequester.PolicyConfigBase) {
            LocationRequester.PolicyConfigBase that = (LocationRequester.PolicyConfigBase)obj;
            // Compares against any PolicyConfigBase through its getters, so two configs with the
            // same priority and wait are equal.
            return this.locationSourcePriority != that.getLocationSourcePriority() ? false : this.maxLocationWaitMillis == that.getMaxLocationWaitMillis();
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Mixes the priority with the constant 1000003 and XORs in the wait folded to 32 bits from
        // its high and low halves, so equal configs hash equally.
        return (this.locationSourcePriority ^ 1000003) * 1000003
        ^ (int)(this.maxLocationWaitMillis >>> 32 ^ this.maxLocationWaitMillis);
    }

    @Override
    public String toString() {
        return StringBuilders.create("Config{locationSourcePriority=").append(this.locationSourcePriority).append(", maxLocationWaitMillis=").append(this.maxLocationWaitMillis).append("}").toString();
    }

    private PolicyConfig(int locationSourcePriority, long maxLocationWaitMillis) {
        this.locationSourcePriority = locationSourcePriority;
        this.maxLocationWaitMillis = maxLocationWaitMillis;
    }

    static final class PolicyConfigBuilder extends LocationRequester.PolicyConfigBase.ConfigBuilder {
        /**
         * Boxed so that null can mark a property that was never set.
         */
        private Integer locationSourcePriority;
        private Long maxLocationWaitMillis;

        PolicyConfigBuilder() {
        }

        @Override
        public LocationRequester.PolicyConfigBase.ConfigBuilder setLocationSourcePriority(int locationSourcePriority) {
            this.locationSourcePriority = Integer.valueOf(locationSourcePriority);
            return this;
        }

        @Override
        public LocationRequester.PolicyConfigBase.ConfigBuilder setMaxLocationWaitMillis(long maxLocationWaitMillis) {
            this.maxLocationWaitMillis = Long.valueOf(maxLocationWaitMillis);
            return this;
        }

        @Override
        public LocationRequester.PolicyConfigBase build() {
            // Example: setting only the priority makes build throw IllegalStateException with the
            // message Missing required properties: maxLocationWaitMillis.
            if (this.locationSourcePriority != null && this.maxLocationWaitMillis != null) {
                return new PolicyConfig(this.locationSourcePriority.intValue(), this.maxLocationWaitMillis.longValue());
            } else {
                StringBuilder missing = new StringBuilder();
                if (this.locationSourcePriority == null) {
                    missing.append(" locationSourcePriority");
                }

                if (this.maxLocationWaitMillis == null) {
                    missing.append(" maxLocationWaitMillis");
                }

                throw new IllegalStateException("Missing required properties:" + missing);
            }
        }
    }
}
