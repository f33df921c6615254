/*
 * Supplies a FailedPartialConfigProviderImpl straight from SDKModule with no other dependencies,
 * so only the module instance is stored. Every get() calls the module method again.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtest.sdk.internal.FailedPartialConfigProviderImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesFailedPartialConfigImplProviderFactory implements Factory<FailedPartialConfigProviderImpl> {
  private final SDKModule module;

  public SDKModule_ProvidesFailedPartialConfigImplProviderFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public FailedPartialConfigProviderImpl get() {
    // With no providers to resolve, get() reduces to the module call plus the null check.
    return providesFailedPartialConfigImplProvider(module);
  }

  public static SDKModule_ProvidesFailedPartialConfigImplProviderFactory create(SDKModule module) {
    return new SDKModule_ProvidesFailedPartialConfigImplProviderFactory(module);
  }

  public static FailedPartialConfigProviderImpl providesFailedPartialConfigImplProvider(
      SDKModule instance) {
    // Throws NullPointerException if the module's method returns null, and otherwise returns its
    // value as is.
    return Preconditions.checkNotNullFromProvides(instance.providesFailedPartialConfigImplProvider());
  }
}
