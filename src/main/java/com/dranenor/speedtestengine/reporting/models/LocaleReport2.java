/*
 * Holds an immutable locale report made of a source class name, a default locale tag and a list of
 * supported locales, with value equality and a builder. All three values are required to be
 * non-null. The constructor and every builder setter reject null at once, and build reports any
 * value that was never set. Equality and hashing use all three values, and the list is compared by
 * its contents in order.
 */
package com.dranenor.speedtestengine.reporting.models;

import OKL.StringBuilders;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Abstract, so instances come from a subclass; the builder creates LocaleReportImpl.
 */
abstract class LocaleReport2 extends LocaleReport {
    private final String sourceClass;
    private final String defaultLocale;
    private final List<String> available;

    /**
     * Each argument is checked before it is stored. A null makes the constructor throw a
     * NullPointerException that names the first null argument in parameter order.
     */
    LocaleReport2(String sourceClass, String defaultLocale, List<String> available) {
        if (sourceClass == null) {
            throw new NullPointerException("Null sourceClass");
        }
        this.sourceClass = sourceClass;
        if (defaultLocale == null) {
            throw new NullPointerException("Null defaultLocale");
        }
        this.defaultLocale = defaultLocale;
        if (available == null) {
            throw new NullPointerException("Null available");
        }
        // The list reference is stored as given, with no copy, so later changes to that list
        // through another reference show up in this report.
        this.available = available;
    }

    @SerializedName("class")
    @Override
    public String getSourceClass() {
        return sourceClass;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LocaleReport)) {
            return false;
        }
        LocaleReport that = (LocaleReport) o;
        return this.sourceClass.equals(that.getSourceClass())
                && this.defaultLocale.equals(that.defaultLocale())
                && this.available.equals(that.supportedLocales());
    }

    @Override
    public List<String> supportedLocales() {
        return available;
    }

    @SerializedName("default")
    @Override
    public String defaultLocale() {
        return defaultLocale;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= sourceClass.hashCode();
        h$ *= 1000003;
        h$ ^= defaultLocale.hashCode();
        h$ *= 1000003;
        h$ ^= available.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return StringBuilders.create("LocaleReport{sourceClass=")
                .append(sourceClass)
                .append(", defaultLocale=").append(defaultLocale)
                .append(", available=").append(available)
                .append("}")
                .toString();
    }

    /**
     * Setters reject null immediately, so an unset field is the only way a value can still be null
     * when build runs.
     */
    static class LocaleReportBuilder extends Builder {
        private String sourceClass;
        private String defaultLocale;
        private List<String> available;

        @Override
        public Builder setDefaultLocale(String defaultLocale) {
            if (defaultLocale == null) {
                throw new NullPointerException("Null defaultLocale");
            }
            this.defaultLocale = defaultLocale;
            return this;
        }

        @Override
        public Builder setSourceClass(String sourceClass) {
            if (sourceClass == null) {
                throw new NullPointerException("Null sourceClass");
            }
            this.sourceClass = sourceClass;
            return this;
        }

        @Override
        public Builder setSupportedLocales(List<String> available) {
            if (available == null) {
                throw new NullPointerException("Null available");
            }
            this.available = available;
            return this;
        }

        @Override
        public LocaleReport build() {
            if (sourceClass == null
                    || defaultLocale == null
                    || available == null) {
                StringBuilder missing = new StringBuilder();
                if (sourceClass == null) {
                    missing.append(" sourceClass");
                }
                if (defaultLocale == null) {
                    missing.append(" defaultLocale");
                }
                if (available == null) {
                    missing.append(" available");
                }
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The constructor repeats the null checks, but after the test above none of these
            // values can be null.
            return new LocaleReportImpl(
                    sourceClass,
                    defaultLocale,
                    available
            );
        }
    }
}
