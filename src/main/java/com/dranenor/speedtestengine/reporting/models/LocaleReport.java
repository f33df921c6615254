/*
 * Reports the device's locales as language tags: one default and a list of supported ones. create
 * picks a factory by SDK level, and that factory's createReport fills a new builder on each call.
 * On API 24 and up the list comes from the configuration's LocaleList; below that it comes from
 * Locale.getDefault alone.
 */
package com.dranenor.speedtestengine.reporting.models;

import android.content.Context;
import android.os.LocaleList;

import OKL.AndroidVersion;
import OKL.ReportModel;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public abstract class LocaleReport extends ReportModel implements ReportBase {

    public static TypeAdapter<LocaleReport> createTypeAdapter(Gson gson) {
        return new LocaleReportImpl.LocaleReportTypeAdapter(gson);
    }

    public static LocaleFactory create(final Context context) {
        // LocaleList is only available from API 24 on
        if (AndroidVersion.getSdkInt() < 24) {
            return new DefaultLocaleFactory(context);
        } else {
            return new LocaleListFactory(context);
        }
    }

    public abstract List<String> supportedLocales();

    @SerializedName("default")
    public abstract String defaultLocale();

    static final class LocaleListFactory extends LocaleFactory {

        @Override
        public LocaleReport createReport() {
            // Reads the locales from the context's resource configuration.
            final LocaleList localeList = getContext().getResources().getConfiguration().getLocales();
            final ArrayList<String> allLocales = new ArrayList<>();
            // Keeps the LocaleList order: for a list of en-US then fr-FR, the default becomes
            // "en-US" and the supported list is ["en-US", "fr-FR"]. An empty list would make
            // get(0) throw IndexOutOfBoundsException.
            for (int i = 0; i < localeList.size(); i = i + 1) {
                allLocales.add(localeList.get(i).toLanguageTag());
            }
            return builder()
                    .setSourceClass(localeList.getClass())
                    .setDefaultLocale(allLocales.get(0))
                    .setSupportedLocales(allLocales)
                    .build();
        }

        /**
         * Private, so only LocaleReport.create makes these factories.
         */
        private LocaleListFactory(Context context) {
            super(context);
        }
    }

    static final class DefaultLocaleFactory extends LocaleFactory {

        @Override
        public LocaleReport createReport() {
            return builder()
                    .setSourceClass(Locale.class)
                    .setDefaultLocale(Locale.getDefault().toLanguageTag())
                    .setSupportedLocales(Collections.singletonList(Locale.getDefault().toLanguageTag()))
                    .build();
        }

        private DefaultLocaleFactory(Context context) {
            super(context);
        }
    }

    public static abstract class LocaleFactory {
        private final Context context;

        public abstract LocaleReport createReport();

        LocaleFactory(Context context) {
            this.context = context;
        }

        Builder builder() {
            return new LocaleReport2.LocaleReportBuilder();
        }

        Context getContext() {
            return context;
        }
    }

    abstract static class Builder extends ReportBuilder<Builder> {
        public abstract Builder setSupportedLocales(final List<String> supportedLocales);
        public abstract LocaleReport build();
        public abstract Builder setDefaultLocale(final String defaultLocale);
    }

}
