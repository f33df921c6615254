/*
 * Dagger factory binding LocaleReport.LocaleFactory: get() fetches a Context from contextProvider
 * and passes it to SDKModuleCommon.providesLocaleReportFactory through the static helper. The
 * bound type is the nested LocaleFactory, not LocaleReport itself.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.LocaleReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesLocaleReportFactoryFactory implements Factory<LocaleReport.LocaleFactory> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesLocaleReportFactoryFactory(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocaleReport.LocaleFactory get() {
    // contextProvider.get() runs on every call, before the module method, so the module receives
    // whatever Context the provider yields at that moment.
    return providesLocaleReportFactory(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesLocaleReportFactoryFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesLocaleReportFactoryFactory(module, contextProvider);
  }

  public static LocaleReport.LocaleFactory providesLocaleReportFactory(SDKModuleCommon instance,
      Context context) {
    // A null from the module is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesLocaleReportFactory(context));
  }
}
