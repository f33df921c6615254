/*
 * Supplies a ReportVpnInfo by resolving three VPN status sources (VpnStatus,
 * InternalTunnelVpnStatus and SpeedtestVpnStatus) and passing them, in that order, to the module's
 * providesReportVpnInfo. Its product has the same type as the reportVpnInfoProvider slot of
 * SDKModule_ProvidesReportBuilderFactoryFactory, so this factory can feed that one.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.InternalTunnelVpnStatus;
import com.dranenor.speedtestengine.reporting.ReportVpnInfo;
import com.dranenor.speedtestengine.reporting.SpeedtestVpnStatus;
import com.dranenor.speedtestengine.reporting.VpnStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesReportVpnInfoFactory implements Factory<ReportVpnInfo> {
  private final SDKModule module;

  private final Provider<VpnStatus> vpnStatusProvider;

  private final Provider<InternalTunnelVpnStatus> internalTunnelVpnStatusProvider;

  private final Provider<SpeedtestVpnStatus> speedtestVpnStatusProvider;

  public SDKModule_ProvidesReportVpnInfoFactory(SDKModule module,
      Provider<VpnStatus> vpnStatusProvider,
      Provider<InternalTunnelVpnStatus> internalTunnelVpnStatusProvider,
      Provider<SpeedtestVpnStatus> speedtestVpnStatusProvider) {
    this.module = module;
    this.vpnStatusProvider = vpnStatusProvider;
    this.internalTunnelVpnStatusProvider = internalTunnelVpnStatusProvider;
    this.speedtestVpnStatusProvider = speedtestVpnStatusProvider;
  }

  /**
   * Each call fetches all three statuses anew from their providers before the module runs. The
   * result therefore reflects whatever those providers return at that moment, not values captured
   * when the factory was built.
   */
  @Override
  public ReportVpnInfo get() {
    return providesReportVpnInfo(module, vpnStatusProvider.get(), internalTunnelVpnStatusProvider.get(), speedtestVpnStatusProvider.get());
  }

  public static SDKModule_ProvidesReportVpnInfoFactory create(SDKModule module,
      Provider<VpnStatus> vpnStatusProvider,
      Provider<InternalTunnelVpnStatus> internalTunnelVpnStatusProvider,
      Provider<SpeedtestVpnStatus> speedtestVpnStatusProvider) {
    return new SDKModule_ProvidesReportVpnInfoFactory(module, vpnStatusProvider, internalTunnelVpnStatusProvider, speedtestVpnStatusProvider);
  }

  /**
   * Returns the module's result unchanged; a null one becomes a NullPointerException.
   */
  public static ReportVpnInfo providesReportVpnInfo(SDKModule instance, VpnStatus vpnStatus,
      InternalTunnelVpnStatus internalTunnelVpnStatus, SpeedtestVpnStatus speedtestVpnStatus) {
    return Preconditions.checkNotNullFromProvides(instance.providesReportVpnInfo(vpnStatus, internalTunnelVpnStatus, speedtestVpnStatus));
  }
}
