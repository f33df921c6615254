/*
 * Produces a KeyguardReportFactory from a KeyguardManager and a Flag, the type the device-locked
 * timestamp factory yields, through the module's providesKeyguardManagerReportFactory. Each get()
 * resolves the manager and then the flag before calling the module.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.Flag;

import android.app.KeyguardManager;

import com.dranenor.speedtestengine.reporting.models.KeyguardReportFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesKeyguardManagerReportFactoryFactory implements Factory<KeyguardReportFactory> {
  private final SDKModuleCommon module;

  private final Provider<KeyguardManager> managerProvider;

  /**
   * Asked for a Flag on every get(). Any reuse of one Flag across calls must come from the
   * provider itself, not from this class.
   */
  private final Provider<Flag> statusTimestampProvider;

  public SDKModuleCommon_ProvidesKeyguardManagerReportFactoryFactory(SDKModuleCommon module,
      Provider<KeyguardManager> managerProvider, Provider<Flag> statusTimestampProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.statusTimestampProvider = statusTimestampProvider;
  }

  @Override
  public KeyguardReportFactory get() {
    return providesKeyguardManagerReportFactory(module, managerProvider.get(), statusTimestampProvider.get());
  }

  public static SDKModuleCommon_ProvidesKeyguardManagerReportFactoryFactory create(
      SDKModuleCommon module, Provider<KeyguardManager> managerProvider,
      Provider<Flag> statusTimestampProvider) {
    return new SDKModuleCommon_ProvidesKeyguardManagerReportFactoryFactory(module, managerProvider, statusTimestampProvider);
  }

  public static KeyguardReportFactory providesKeyguardManagerReportFactory(SDKModuleCommon instance,
      KeyguardManager manager, Flag statusTimestamp) {
    // Rejects a null return from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesKeyguardManagerReportFactory(manager, statusTimestamp));
  }
}
