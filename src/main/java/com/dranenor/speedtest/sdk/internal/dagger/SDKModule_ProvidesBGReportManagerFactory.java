/*
 * Assembles a BGReportManager from five dependencies: a BGReportManagerPersistence, an Executor, a
 * ReportBuilder, a BGReportJobScheduler and a BGReportCreatePolicy. The constructor and create
 * only keep the providers. get() resolves each provider and passes the results to the static
 * helper, which forwards to SDKModule.providesBGReportManager and rejects null. The persistence,
 * job scheduler and create-policy types it needs are the same types that other factories in this
 * package return.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.ReportBuilder;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManagerPersistence;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SDKModule_ProvidesBGReportManagerFactory implements Factory<BGReportManager> {
  private final SDKModule module;

  private final Provider<BGReportManagerPersistence> reportPersistenceProvider;

  /**
   * Any Executor bound in the graph is accepted; this class does not itself choose a thread.
   */
  private final Provider<Executor> mainThreadExecutorProvider;

  /**
   * Supplies the ReportBuilder instance that is passed to the module.
   */
  private final Provider<ReportBuilder> reportBuilderFactoryProvider;

  private final Provider<BGReportJobScheduler> jobSchedulerProvider;

  private final Provider<BGReportCreatePolicy> bgReportCreatePolicyProvider;

  public SDKModule_ProvidesBGReportManagerFactory(SDKModule module,
      Provider<BGReportManagerPersistence> reportPersistenceProvider,
      Provider<Executor> mainThreadExecutorProvider,
      Provider<ReportBuilder> reportBuilderFactoryProvider,
      Provider<BGReportJobScheduler> jobSchedulerProvider,
      Provider<BGReportCreatePolicy> bgReportCreatePolicyProvider) {
    this.module = module;
    this.reportPersistenceProvider = reportPersistenceProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    this.reportBuilderFactoryProvider = reportBuilderFactoryProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.bgReportCreatePolicyProvider = bgReportCreatePolicyProvider;
  }

  public static SDKModule_ProvidesBGReportManagerFactory create(SDKModule module,
      Provider<BGReportManagerPersistence> reportPersistenceProvider,
      Provider<Executor> mainThreadExecutorProvider,
      Provider<ReportBuilder> reportBuilderFactoryProvider,
      Provider<BGReportJobScheduler> jobSchedulerProvider,
      Provider<BGReportCreatePolicy> bgReportCreatePolicyProvider) {
    return new SDKModule_ProvidesBGReportManagerFactory(module, reportPersistenceProvider, mainThreadExecutorProvider, reportBuilderFactoryProvider, jobSchedulerProvider, bgReportCreatePolicyProvider);
  }

  public static BGReportManager providesBGReportManager(
      SDKModule module, BGReportManagerPersistence reportPersistence,
      Executor mainThreadExecutor, ReportBuilder reportBuilderFactory,
      BGReportJobScheduler jobScheduler, BGReportCreatePolicy bgReportCreatePolicy) {
    // checkNotNullFromProvides throws if the module returns null, so a BGReportManager that
    // reaches callers is never null.
    return Preconditions.checkNotNullFromProvides(module.providesBGReportManager(reportPersistence, mainThreadExecutor, reportBuilderFactory, jobScheduler, bgReportCreatePolicy));
  }

  @Override
  public BGReportManager get() {
    // Providers are asked in parameter order, persistence first and create policy last. A failure
    // in one of them stops the remaining calls and the module call.
    return providesBGReportManager(module, reportPersistenceProvider.get(), mainThreadExecutorProvider.get(), reportBuilderFactoryProvider.get(), jobSchedulerProvider.get(), bgReportCreatePolicyProvider.get());
  }
}
