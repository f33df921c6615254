/*
 * Supplies a BuildInfoManager from SDKModule with no inputs; get() delegates to the static helper,
 * which calls the module and throws a NullPointerException if the result is null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import buildinfo.BuildInfoManager;

public final class SDKModule_ProvidesBuildInfoManagerFactory implements Factory<BuildInfoManager> {
  private final SDKModule module;

  public SDKModule_ProvidesBuildInfoManagerFactory(SDKModule module) {
    this.module = module;
  }

  public static SDKModule_ProvidesBuildInfoManagerFactory create(SDKModule module) {
    return new SDKModule_ProvidesBuildInfoManagerFactory(module);
  }

  /**
   * Nothing is cached here, so each call goes back to the module.
   */
  public static BuildInfoManager providesBuildInfoManager(final SDKModule module) {
    return Preconditions.checkNotNullFromProvides(module.providesBuildInfoManager());
  }

  @Override
  public BuildInfoManager get() {
    return providesBuildInfoManager(module);
  }
}
