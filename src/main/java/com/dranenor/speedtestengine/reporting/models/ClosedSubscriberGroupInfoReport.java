/*
 * Holds an immutable record of a source class, an identity number, an indicator flag and
 * homeNodebName, and creates it through a nested builder. The builder keeps boxed values so build
 * can name every property that was never set, then passes all four to
 * ClosedSubscriberGroupInfoData. The constructor rejects a null sourceClass or homeNodebName.
 * equals and hashCode cover all four fields.
 */
package com.dranenor.speedtestengine.reporting.models;

import com.google.gson.annotations.SerializedName;

abstract class ClosedSubscriberGroupInfoReport extends ClosedSubscriberGroupModel {
    private final String sourceClass;
    private final int csgIdentity;
    private final boolean csgIndicator;
    private final String homeNodebName;

    /**
     * sourceClass is checked before any assignment and homeNodebName after the others; either null
     * throws NullPointerException and no instance is produced.
     */
    ClosedSubscriberGroupInfoReport(String sourceClass, int csgIdentity, boolean csgIndicator, String homeNodebName) {
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        } else {
            this.sourceClass = sourceClass;
            this.csgIdentity = csgIdentity;
            this.csgIndicator = csgIndicator;
            if (homeNodebName == null) {
                throw new NullPointerException("Null homeNodebName");
            } else {
                this.homeNodebName = homeNodebName;
            }
        }
    }

    @Override
    @SerializedName("class")
    public String getSourceClass() {
        return this.sourceClass;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof ClosedSubscriberGroupModel)) {
            return false;
        } else {
            ClosedSubscriberGroupModel other = (ClosedSubscriberGroupModel)o;
            // Both strings are compared with equals and no null checks, which the constructor's
            // guards allow.
            return this.sourceClass.equals(other.getSourceClass()) && this.csgIdentity == other.getCsgIdentity() && this.csgIndicator == other.isCsgIndicator() && this.homeNodebName.equals(other.getHomeNodebName());
        }
    }

    @Override
    public int getCsgIdentity() {
        return this.csgIdentity;
    }

    @Override
    public boolean isCsgIndicator() {
        return this.csgIndicator;
    }


    @Override
    public int hashCode() {
        // Multiplies by 1000003 before XORing in each field, in the same order equals uses. First
        // 1 * 1000003 = 1000003 is XORed with sourceClass.hashCode(); later products wrap around
        // on int overflow.
        int h = 1;
        h *= 1000003;
        h ^= this.sourceClass.hashCode();
        h *= 1000003;
        h ^= this.csgIdentity;
        h *= 1000003;
        // Uses 1231 for true and 1237 for false, the same values Boolean.hashCode returns.
        h ^= this.csgIndicator ? 1231 : 1237;
        h *= 1000003;
        h ^= this.homeNodebName.hashCode();
        return h;
    }

    @Override
    public String getHomeNodebName() {
        return this.homeNodebName;
    }

    @Override
    public String toString() {
        return "ClosedSubscriberGroupInfoReport{sourceClass=" + this.sourceClass + ", csgIdentity=" + this.csgIdentity + ", csgIndicator=" + this.csgIndicator + ", homeNodebName=" + this.homeNodebName + "}";
    }

    static class ClosedSubscriberGroupInfoReportBuilder extends Builder {
        private String sourceClass;
        /**
         * Identity and flag are boxed so build can tell an unset value from 0 or false.
         */
        private Integer csgIdentity;
        private Boolean csgIndicator;
        private String homeNodebName;

        ClosedSubscriberGroupInfoReportBuilder() {
        }

        /**
         * Null is rejected at once, so the check in build catches only a name that was never set.
         */
        @Override
        public ClosedSubscriberGroupModel.Builder setHomeNodebName(String homeNodebName) {
            if (homeNodebName == null) {
                throw new NullPointerException("Null homeNodebName");
            } else {
                this.homeNodebName = homeNodebName;
                return this;
            }
        }

        @Override
        public Builder setSourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            } else {
                this.sourceClass = sourceClass;
                return this;
            }
        }

        @Override
        public Builder setCsgIdentity(int csgIdentity) {
            this.csgIdentity = csgIdentity;
            return this;
        }

        @Override
        public Builder setCsgIndicator(boolean csgIndicator) {
            this.csgIndicator = csgIndicator;
            return this;
        }

        /**
         * All four properties are required. With only csgIdentity and csgIndicator set, the
         * message is "Missing required properties: sourceClass homeNodebName". Each successful
         * call returns a new object and leaves the builder unchanged.
         */
        @Override
        public ClosedSubscriberGroupModel build() {
            String missing = "";
            if (this.sourceClass == null) {
                missing = missing + " sourceClass";
            }

            if (this.csgIdentity == null) {
                missing = missing + " csgIdentity";
            }

            if (this.csgIndicator == null) {
                missing = missing + " csgIndicator";
            }

            if (this.homeNodebName == null) {
                missing = missing + " homeNodebName";
            }

            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            } else {
                return new ClosedSubscriberGroupInfoData(this.sourceClass, this.csgIdentity, this.csgIndicator, this.homeNodebName);
            }
        }
    }
}
