/*
 * Supplies a ReportVpnInfo that the module builds from a VpnStatusSource and a PlaybackController.
 * Both providers are resolved in that order on each get(), and a null module result raises
 * NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.PlaybackController;
import OKL.VpnStatusSource;
import OKL.ReportVpnInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesReportVpnInfoFactory
    implements Factory<ReportVpnInfo> {
  private final SDKModuleCommon module;

  private final Provider<VpnStatusSource> vpnStatusProvider;

  /**
   * Named speedtestVpnStatusProvider yet typed PlaybackController. The code passes its value as
   * the module's second argument, speedtestVpnStatus, and nothing here depends on the name.
   */
  private final Provider<PlaybackController> speedtestVpnStatusProvider;

  public SDKModuleCommon_ProvidesReportVpnInfoFactory(
      SDKModuleCommon module,
      Provider<VpnStatusSource> vpnStatusProvider,
      Provider<PlaybackController> speedtestVpnStatusProvider) {
    this.module = module;
    this.vpnStatusProvider = vpnStatusProvider;
    this.speedtestVpnStatusProvider = speedtestVpnStatusProvider;
  }

  @Override
  public ReportVpnInfo get() {
    return providesReportVpnInfo(module, vpnStatusProvider.get(), speedtestVpnStatusProvider.get());
  }

  public static SDKModuleCommon_ProvidesReportVpnInfoFactory create(
      SDKModuleCommon module,
      Provider<VpnStatusSource> vpnStatusProvider,
      Provider<PlaybackController> speedtestVpnStatusProvider) {
    return new SDKModuleCommon_ProvidesReportVpnInfoFactory(
        module, vpnStatusProvider, speedtestVpnStatusProvider);
  }

  public static ReportVpnInfo providesReportVpnInfo(
      SDKModuleCommon instance,
      VpnStatusSource vpnStatus,
      PlaybackController speedtestVpnStatus) {
    // The two parameters have different types, so the argument order is checked at compile time.
    return Preconditions.checkNotNullFromProvides(
        instance.providesReportVpnInfo(vpnStatus, speedtestVpnStatus));
  }
}
