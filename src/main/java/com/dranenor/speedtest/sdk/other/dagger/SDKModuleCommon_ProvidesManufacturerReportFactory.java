/*
 * Dagger factory for ManufacturerReport: get() obtains a SamsungConnectivityListener from its
 * provider and passes it to SDKModuleCommon.providesManufacturerReport through the static helper.
 * The create method and the static helper give generated component code two ways in, as a Provider
 * or as a direct call.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ManufacturerReport;
import OKL.SamsungConnectivityListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesManufacturerReportFactory implements Factory<ManufacturerReport> {
  private final SDKModuleCommon module;

  private final Provider<SamsungConnectivityListener> samsungConnectivityListenerProvider;

  public SDKModuleCommon_ProvidesManufacturerReportFactory(SDKModuleCommon module,
      Provider<SamsungConnectivityListener> samsungConnectivityListenerProvider) {
    this.module = module;
    this.samsungConnectivityListenerProvider = samsungConnectivityListenerProvider;
  }

  @Override
  public ManufacturerReport get() {
    // The listener is resolved on every call, so the module receives whatever instance the
    // provider's scope gives.
    return providesManufacturerReport(module, samsungConnectivityListenerProvider.get());
  }

  public static SDKModuleCommon_ProvidesManufacturerReportFactory create(SDKModuleCommon module,
      Provider<SamsungConnectivityListener> samsungConnectivityListenerProvider) {
    return new SDKModuleCommon_ProvidesManufacturerReportFactory(module, samsungConnectivityListenerProvider);
  }

  public static ManufacturerReport providesManufacturerReport(SDKModuleCommon instance,
      SamsungConnectivityListener samsungConnectivityListener) {
    // A null module result is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesManufacturerReport(samsungConnectivityListener));
  }
}
