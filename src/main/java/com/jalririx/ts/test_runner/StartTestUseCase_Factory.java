/*
 * Dagger Factory for StartTestUseCase. It holds one provider per constructor argument, and each
 * get call resolves all five and passes them in constructor order. create only wraps the
 * providers. newInstance takes already resolved values and calls the constructor directly; that
 * constructor is package-private, so it can only be reached from this package.
 */
package com.jalririx.ts.test_runner;

import android.content.Context;

import com.jalririx.ts.reporting.ReportManagerImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartTestUseCase_Factory implements Factory<StartTestUseCase> {
  private final Provider<Context> contextProvider;

  private final Provider<TestExecutorProvider> testExecutorProvider;

  private final Provider<ReportManagerImpl> reportManagerProvider;

  private final Provider<TestRepository> testRepositoryProvider;

  private final Provider<TestScheduler> testSchedulerProvider;

  public StartTestUseCase_Factory(Provider<Context> contextProvider,
      Provider<TestExecutorProvider> testExecutorProvider,
      Provider<ReportManagerImpl> reportManagerProvider,
      Provider<TestRepository> testRepositoryProvider,
      Provider<TestScheduler> testSchedulerProvider) {
    this.contextProvider = contextProvider;
    this.testExecutorProvider = testExecutorProvider;
    this.reportManagerProvider = reportManagerProvider;
    this.testRepositoryProvider = testRepositoryProvider;
    this.testSchedulerProvider = testSchedulerProvider;
  }

  @Override
  public StartTestUseCase get() {
    // Providers are resolved on every call and nothing is cached here, so repeated get calls build
    // distinct StartTestUseCase objects.
    return newInstance(contextProvider.get(), testExecutorProvider.get(), reportManagerProvider.get(), testRepositoryProvider.get(), testSchedulerProvider.get());
  }

  public static StartTestUseCase_Factory create(Provider<Context> contextProvider,
      Provider<TestExecutorProvider> testExecutorProvider,
      Provider<ReportManagerImpl> reportManagerProvider,
      Provider<TestRepository> testRepositoryProvider,
      Provider<TestScheduler> testSchedulerProvider) {
    return new StartTestUseCase_Factory(contextProvider, testExecutorProvider, reportManagerProvider, testRepositoryProvider, testSchedulerProvider);
  }

  public static StartTestUseCase newInstance(Context context,
      TestExecutorProvider testExecutorProvider, ReportManagerImpl reportManager,
      TestRepository testRepository, TestScheduler testScheduler) {
    return new StartTestUseCase(context, testExecutorProvider, reportManager, testRepository, testScheduler);
  }
}
