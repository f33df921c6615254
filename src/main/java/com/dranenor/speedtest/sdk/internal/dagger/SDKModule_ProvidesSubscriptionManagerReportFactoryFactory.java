/*
 * Adapts the SDKModule method that builds a SubscriptionManagerReportFactory into a Factory. Each
 * get() pulls a Context from the stored provider and passes it to that module method. A null
 * result fails with NullPointerException instead of being handed on.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtestengine.reporting.models.telephony.SubscriptionManagerReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesSubscriptionManagerReportFactoryFactory implements Factory<SubscriptionManagerReportFactory> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesSubscriptionManagerReportFactoryFactory(SDKModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SDKModule_ProvidesSubscriptionManagerReportFactoryFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesSubscriptionManagerReportFactoryFactory(module, contextProvider);
  }

  /**
   * Static path that can be used without a factory instance. The caller supplies the Context
   * rather than having it fetched lazily.
   */
  public static SubscriptionManagerReportFactory providesSubscriptionManagerReportFactory(
      SDKModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionManagerReportFactory(context));
  }

  @Override
  public SubscriptionManagerReportFactory get() {
    return providesSubscriptionManagerReportFactory(module, contextProvider.get());
  }
}
