/*
 * Exposes a FailedPartialConfigProvider by taking the concrete FailedPartialConfigProviderImpl,
 * the type the neighbouring impl factory yields, and passing it through the module's
 * providesFailedPartialConfigProvider.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.FailedPartialConfigProvider;

import com.dranenor.speedtest.sdk.internal.FailedPartialConfigProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesFailedPartialConfigProviderFactory implements Factory<FailedPartialConfigProvider> {
  private final SDKModuleCommon module;

  /**
   * Source of the concrete implementation, asked once per get(). Whether both bindings share one
   * implementation depends on how this provider is scoped.
   */
  private final Provider<FailedPartialConfigProviderImpl> failedPartialProvider;

  public SDKModuleCommon_ProvidesFailedPartialConfigProviderFactory(SDKModuleCommon module,
      Provider<FailedPartialConfigProviderImpl> failedPartialProvider) {
    this.module = module;
    this.failedPartialProvider = failedPartialProvider;
  }

  @Override
  public FailedPartialConfigProvider get() {
    return providesFailedPartialConfigProvider(module, failedPartialProvider.get());
  }

  public static SDKModuleCommon_ProvidesFailedPartialConfigProviderFactory create(
      SDKModuleCommon module, Provider<FailedPartialConfigProviderImpl> failedPartialProvider) {
    return new SDKModuleCommon_ProvidesFailedPartialConfigProviderFactory(module, failedPartialProvider);
  }

  public static FailedPartialConfigProvider providesFailedPartialConfigProvider(
      SDKModuleCommon instance, FailedPartialConfigProviderImpl failedPartialProvider) {
    // A null from the module raises a NullPointerException here rather than at an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesFailedPartialConfigProvider(failedPartialProvider));
  }
}
