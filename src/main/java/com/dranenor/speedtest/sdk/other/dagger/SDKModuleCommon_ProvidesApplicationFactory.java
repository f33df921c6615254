/*
 * Hands the graph the Application held by SDKModuleCommon, calling the module's
 * providesApplication on each get() and keeping no copy of its own.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesApplicationFactory implements Factory<Application> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesApplicationFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public Application get() {
    return providesApplication(module);
  }

  public static SDKModuleCommon_ProvidesApplicationFactory create(SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesApplicationFactory(module);
  }

  public static Application providesApplication(SDKModuleCommon instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesApplication());
  }
}
