/*
 * Supplies BGReportManager from five dependencies: a ReportConfig, an Executor, a ReportFactory, a
 * BGReportJobScheduler and a BGReportCreatePolicy. get() resolves each provider in that order and
 * passes the values to SDKModuleCommon through the static providesBGReportManager, which rejects a
 * null result. The scheduler and create policy arrive only as provider outputs; this class never
 * constructs them itself.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.ReportConfig;

import com.dranenor.speedtestengine.reporting.ReportFactory;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportCreatePolicy;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportJobScheduler;
import com.dranenor.speedtestengine.reporting.bgreports.BGReportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesBGReportManagerFactory
    implements Factory<BGReportManager> {
  private final SDKModuleCommon module;

  /**
   * Its value is the first module argument, received there as timeProvider.
   */
  private final Provider<ReportConfig> reportPersistenceProvider;

  /**
   * Handed to the module as uiExecutor. Which thread it runs on is set by whoever binds this
   * provider.
   */
  private final Provider<Executor> mainThreadExecutorProvider;

  private final Provider<ReportFactory> reportBuilderFactoryProvider;

  private final Provider<BGReportJobScheduler> jobSchedulerProvider;

  private final Provider<BGReportCreatePolicy> bgReportCreatePolicyProvider;

  public SDKModuleCommon_ProvidesBGReportManagerFactory(
      SDKModuleCommon module,
      Provider<ReportConfig> reportPersistenceProvider,
      Provider<Executor> mainThreadExecutorProvider,
      Provider<ReportFactory> reportBuilderFactoryProvider,
      Provider<BGReportJobScheduler> jobSchedulerProvider,
      Provider<BGReportCreatePolicy> bgReportCreatePolicyProvider) {
    this.module = module;
    this.reportPersistenceProvider = reportPersistenceProvider;
    this.mainThreadExecutorProvider = mainThreadExecutorProvider;
    this.reportBuilderFactoryProvider = reportBuilderFactoryProvider;
    this.jobSchedulerProvider = jobSchedulerProvider;
    this.bgReportCreatePolicyProvider = bgReportCreatePolicyProvider;
  }

  @Override
  public BGReportManager get() {
    // All five providers are queried on every call, so without scoping elsewhere each get() can
    // produce a manager with its own scheduler and policy.
    return providesBGReportManager(
        module,
        reportPersistenceProvider.get(),
        mainThreadExecutorProvider.get(),
        reportBuilderFactoryProvider.get(),
        jobSchedulerProvider.get(),
        bgReportCreatePolicyProvider.get());
  }

  public static SDKModuleCommon_ProvidesBGReportManagerFactory create(
      SDKModuleCommon module,
      Provider<ReportConfig> reportPersistenceProvider,
      Provider<Executor> mainThreadExecutorProvider,
      Provider<ReportFactory> reportBuilderFactoryProvider,
      Provider<BGReportJobScheduler> jobSchedulerProvider,
      Provider<BGReportCreatePolicy> bgReportCreatePolicyProvider) {
    return new SDKModuleCommon_ProvidesBGReportManagerFactory(
        module,
        reportPersistenceProvider,
        mainThreadExecutorProvider,
        reportBuilderFactoryProvider,
        jobSchedulerProvider,
        bgReportCreatePolicyProvider);
  }

  public static BGReportManager providesBGReportManager(
      SDKModuleCommon instance,
      ReportConfig timeProvider,
      Executor uiExecutor,
      ReportFactory reportFactory,
      BGReportJobScheduler jobScheduler,
      BGReportCreatePolicy createPolicy) {
    // A null from the module raises NullPointerException here, before the manager reaches any
    // injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.providesBGReportManager(
            timeProvider, uiExecutor, reportFactory, jobScheduler, createPolicy));
  }
}
