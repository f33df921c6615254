/*
 * Supplies the Application held by SDKModule to the Dagger graph; get() forwards to the static
 * helper.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesApplicationFactory implements Factory<Application> {
  private final SDKModule module;

  public SDKModule_ProvidesApplicationFactory(SDKModule module) {
    this.module = module;
  }

  public static SDKModule_ProvidesApplicationFactory create(SDKModule module) {
    return new SDKModule_ProvidesApplicationFactory(module);
  }

  /**
   * Throws a NullPointerException if module.providesApplication() returns null, so injected code
   * never receives a null Application.
   */
  public static Application providesApplication(SDKModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesApplication());
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }
}
