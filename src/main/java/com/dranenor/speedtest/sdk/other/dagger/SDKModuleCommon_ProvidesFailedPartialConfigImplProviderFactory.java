/*
 * Supplies the FailedPartialConfigProviderImpl instance, which has no dependencies of its own.
 * get() asks the module's providesFailedPartialConfigImplProvider and null-checks the answer.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtest.sdk.internal.FailedPartialConfigProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesFailedPartialConfigImplProviderFactory implements Factory<FailedPartialConfigProviderImpl> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesFailedPartialConfigImplProviderFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public FailedPartialConfigProviderImpl get() {
    // With no provider fields, this call needs nothing resolved first and can run as soon as the
    // module is set.
    return providesFailedPartialConfigImplProvider(module);
  }

  public static SDKModuleCommon_ProvidesFailedPartialConfigImplProviderFactory create(
      SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesFailedPartialConfigImplProviderFactory(module);
  }

  public static FailedPartialConfigProviderImpl providesFailedPartialConfigImplProvider(
      SDKModuleCommon instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFailedPartialConfigImplProvider());
  }
}
