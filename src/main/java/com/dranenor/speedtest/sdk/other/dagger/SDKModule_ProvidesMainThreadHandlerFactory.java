/*
 * Returns the Marker made by SDKModule.providesMainThreadHandler, which needs no other
 * dependencies. Each get() calls the module again, and a null result throws a
 * NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.Marker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesMainThreadHandlerFactory implements Factory<Marker> {
  private final SDKModule module;

  public SDKModule_ProvidesMainThreadHandlerFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public Marker get() {
    return providesMainThreadHandler(module);
  }

  public static SDKModule_ProvidesMainThreadHandlerFactory create(SDKModule module) {
    return new SDKModule_ProvidesMainThreadHandlerFactory(module);
  }

  public static Marker providesMainThreadHandler(SDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesMainThreadHandler());
  }
}
