/*
 * Exposes SDKModuleCommon's UpdateLocationConfigTransformer to Dagger. Because it has no
 * dependencies, get() simply calls the module method through the static helper, which throws
 * NullPointerException if the module returns null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.UpdateLocationConfigTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesUpdateLocationConfigTransformerFactory implements Factory<UpdateLocationConfigTransformer> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesUpdateLocationConfigTransformerFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public UpdateLocationConfigTransformer get() {
    // Nothing is cached, so every call asks the module again; whether the same transformer comes
    // back depends only on the module method.
    return providesUpdateLocationConfigTransformer(module);
  }

  public static SDKModuleCommon_ProvidesUpdateLocationConfigTransformerFactory create(
      SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesUpdateLocationConfigTransformerFactory(module);
  }

  public static UpdateLocationConfigTransformer providesUpdateLocationConfigTransformer(
      SDKModuleCommon instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateLocationConfigTransformer());
  }
}
