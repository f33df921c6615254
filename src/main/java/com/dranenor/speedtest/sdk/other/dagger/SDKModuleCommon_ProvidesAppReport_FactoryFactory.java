package com.dranenor.speedtest.sdk.other.dagger;

import OKL.AppReportFactory;
import OKL.AppVersionManager;
import OKL.GitCommitDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the app report provider, built from the app version manager and the git commit
 * source.
 */
public final class SDKModuleCommon_ProvidesAppReport_FactoryFactory
    implements Factory<AppReportFactory.Provider> {
  private final SDKModuleCommon module;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  private final Provider<GitCommitDataSource> gitCommitDataSourceProvider;

  public SDKModuleCommon_ProvidesAppReport_FactoryFactory(
      SDKModuleCommon module,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<GitCommitDataSource> gitCommitDataSourceProvider) {
    this.module = module;
    this.appVersionManagerProvider = appVersionManagerProvider;
    this.gitCommitDataSourceProvider = gitCommitDataSourceProvider;
  }

  @Override
  public AppReportFactory.Provider get() {
    // Both dependencies are fetched before the module runs, the version manager first; if either
    // provider throws, no report provider is built.
    return providesAppReport_Factory(module, appVersionManagerProvider.get(), gitCommitDataSourceProvider.get());
  }

  public static SDKModuleCommon_ProvidesAppReport_FactoryFactory create(
      SDKModuleCommon module,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<GitCommitDataSource> gitCommitDataSourceProvider) {
    // Keeps the providers without calling them, so their dependencies are resolved only on get().
    return new SDKModuleCommon_ProvidesAppReport_FactoryFactory(module, appVersionManagerProvider, gitCommitDataSourceProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static AppReportFactory.Provider providesAppReport_Factory(
      SDKModuleCommon instance,
      AppVersionManager appVersionManager,
      GitCommitDataSource gitCommitDataSource) {
    // Arguments go to the module in the same order as the providers, so swapping the provider
    // fields would swap them here too.
    return Preconditions.checkNotNullFromProvides(
        instance.providesAppReport_Factory(appVersionManager, gitCommitDataSource));
  }
}
