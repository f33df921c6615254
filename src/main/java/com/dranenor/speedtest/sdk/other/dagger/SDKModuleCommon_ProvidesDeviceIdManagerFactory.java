/*
 * Supplies a DeviceIdManager from a no-argument module method. The ConfigParameterCollector
 * binding takes a DeviceIdManager provider of this same type.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.DeviceIdManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesDeviceIdManagerFactory implements Factory<DeviceIdManager> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesDeviceIdManagerFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public DeviceIdManager get() {
    // Every call asks the module again and keeps nothing. A null result becomes a
    // NullPointerException in the helper.
    return providesDeviceIdManager(module);
  }

  public static SDKModuleCommon_ProvidesDeviceIdManagerFactory create(SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesDeviceIdManagerFactory(module);
  }

  public static DeviceIdManager providesDeviceIdManager(SDKModuleCommon instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceIdManager());
  }
}
