/*
 * Exposes a FailedPartialConfigProviderImpl as a CurrentConfig by passing it, resolved from its
 * provider, to SDKModule.providesFailedPartialConfigProvider. This ties the CurrentConfig binding
 * to whatever supplies the implementation. Changing that provider changes which config object
 * consumers of CurrentConfig receive.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtest.sdk.internal.FailedPartialConfigProviderImpl;
import com.dranenor.speedtestengine.reporting.CurrentConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesFailedPartialConfigProviderFactory implements Factory<CurrentConfig> {
  private final SDKModule module;

  /**
   * Resolved on every get(). The module decides which CurrentConfig to return for it.
   */
  private final Provider<FailedPartialConfigProviderImpl> failedPartialProvider;

  public SDKModule_ProvidesFailedPartialConfigProviderFactory(SDKModule module,
      Provider<FailedPartialConfigProviderImpl> failedPartialProvider) {
    this.module = module;
    this.failedPartialProvider = failedPartialProvider;
  }

  @Override
  public CurrentConfig get() {
    return providesFailedPartialConfigProvider(module, failedPartialProvider.get());
  }

  public static SDKModule_ProvidesFailedPartialConfigProviderFactory create(SDKModule module,
      Provider<FailedPartialConfigProviderImpl> failedPartialProvider) {
    return new SDKModule_ProvidesFailedPartialConfigProviderFactory(module, failedPartialProvider);
  }

  public static CurrentConfig providesFailedPartialConfigProvider(SDKModule instance,
      FailedPartialConfigProviderImpl failedPartialProvider) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesFailedPartialConfigProvider(failedPartialProvider));
  }
}
