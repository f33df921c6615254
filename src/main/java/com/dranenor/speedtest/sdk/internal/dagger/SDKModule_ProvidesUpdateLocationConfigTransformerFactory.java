/*
 * Exposes SDKModule's no-argument providesUpdateLocationConfigTransformer through a Factory, so
 * get() needs no providers and only forwards to the static helper.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.bgreports.policy.UpdateLocationConfigTransformer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesUpdateLocationConfigTransformerFactory implements Factory<UpdateLocationConfigTransformer> {
  private final SDKModule module;

  public SDKModule_ProvidesUpdateLocationConfigTransformerFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public UpdateLocationConfigTransformer get() {
    return providesUpdateLocationConfigTransformer(module);
  }

  public static SDKModule_ProvidesUpdateLocationConfigTransformerFactory create(SDKModule module) {
    return new SDKModule_ProvidesUpdateLocationConfigTransformerFactory(module);
  }

  public static UpdateLocationConfigTransformer providesUpdateLocationConfigTransformer(
      SDKModule instance) {
    // A null transformer from the module is rejected here with NullPointerException. This is the
    // only check between the module and callers of get().
    return Preconditions.checkNotNullFromProvides(instance.providesUpdateLocationConfigTransformer());
  }
}
