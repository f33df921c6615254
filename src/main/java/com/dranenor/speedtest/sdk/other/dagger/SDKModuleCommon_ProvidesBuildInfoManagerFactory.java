/*
 * Supplies DeviceBuildInfo by calling SDKModuleCommon.providesBuildInfoManager on every get(). The
 * factory adds only a null check and keeps no state besides the module reference.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.DeviceBuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesBuildInfoManagerFactory
    implements Factory<DeviceBuildInfo> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesBuildInfoManagerFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public DeviceBuildInfo get() {
    return providesBuildInfoManager(module);
  }

  public static SDKModuleCommon_ProvidesBuildInfoManagerFactory create(SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesBuildInfoManagerFactory(module);
  }

  public static DeviceBuildInfo providesBuildInfoManager(SDKModuleCommon instance) {
    // A null from the module raises NullPointerException here instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesBuildInfoManager());
  }
}
