/*
 * Supplies a ContextCompatWrapper from a no-argument module method and checks the result for null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtest.sdk.internal.ContextCompatWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesContextCompatWrapperFactory implements Factory<ContextCompatWrapper> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesContextCompatWrapperFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public ContextCompatWrapper get() {
    // Each call goes back to the module; this class keeps no instance between calls.
    return providesContextCompatWrapper(module);
  }

  public static SDKModuleCommon_ProvidesContextCompatWrapperFactory create(SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesContextCompatWrapperFactory(module);
  }

  public static ContextCompatWrapper providesContextCompatWrapper(SDKModuleCommon instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesContextCompatWrapper());
  }
}
