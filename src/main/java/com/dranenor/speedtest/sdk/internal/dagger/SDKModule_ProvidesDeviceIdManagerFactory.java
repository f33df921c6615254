/*
 * Supplies a DeviceIdManager from SDKModule.providesDeviceIdManager, which takes no inputs. The
 * factory holds only the module, and every get calls that method again.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import core.DeviceIdManager;

public final class SDKModule_ProvidesDeviceIdManagerFactory implements Factory<DeviceIdManager> {
  private final SDKModule module;

  public SDKModule_ProvidesDeviceIdManagerFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public DeviceIdManager get() {
    return providesDeviceIdManager(module);
  }

  public static SDKModule_ProvidesDeviceIdManagerFactory create(SDKModule module) {
    return new SDKModule_ProvidesDeviceIdManagerFactory(module);
  }

  public static DeviceIdManager providesDeviceIdManager(SDKModule instance) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceIdManager());
  }
}
