/*
 * Builds ReportManagerImpl objects for Dagger from three providers, one for each report manager
 * type. get asks every provider for an instance on each call and passes the three, in UDS, TS, VTA
 * order, to newInstance, which calls the constructor directly. create is the static way to wrap
 * the providers. Whether the managers are shared between calls depends on how each provider is
 * scoped, not on this class.
 */
package com.jalririx.ts.reporting;

import com.jalririx.ts.reporting.ts.TSReportManager;
import com.jalririx.ts.reporting.uds.UDSReportManager;
import com.jalririx.ts.reporting.vta.VTAReportManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportManagerImpl_Factory implements Factory<ReportManagerImpl> {
  private final Provider<UDSReportManager> udsReportManagerProvider;

  private final Provider<TSReportManager> tsReportManagerProvider;

  private final Provider<VTAReportManager> vtaReportManagerProvider;

  public ReportManagerImpl_Factory(Provider<UDSReportManager> udsReportManagerProvider,
      Provider<TSReportManager> tsReportManagerProvider,
      Provider<VTAReportManager> vtaReportManagerProvider) {
    this.udsReportManagerProvider = udsReportManagerProvider;
    this.tsReportManagerProvider = tsReportManagerProvider;
    this.vtaReportManagerProvider = vtaReportManagerProvider;
  }

  @Override
  public ReportManagerImpl get() {
    // Nothing is cached, so each call constructs a new ReportManagerImpl.
    return newInstance(udsReportManagerProvider.get(), tsReportManagerProvider.get(), vtaReportManagerProvider.get());
  }

  public static ReportManagerImpl_Factory create(Provider<UDSReportManager> udsReportManagerProvider,
      Provider<TSReportManager> tsReportManagerProvider,
      Provider<VTAReportManager> vtaReportManagerProvider) {
    return new ReportManagerImpl_Factory(udsReportManagerProvider, tsReportManagerProvider, vtaReportManagerProvider);
  }

  public static ReportManagerImpl newInstance(UDSReportManager udsReportManager,
      TSReportManager tsReportManager, VTAReportManager vtaReportManager) {
    return new ReportManagerImpl(udsReportManager, tsReportManager, vtaReportManager);
  }
}
