/*
 * Supplies AppReport.AppReportFactory by handing an AppVersionManager and a GitCommitDataSource to
 * SDKModule.providesAppReport_Factory. What comes out is a factory for app reports, and a new one
 * is built on each get call.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import git.GitCommitDataSource;

import com.dranenor.speedtestengine.reporting.models.AppReport;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import appversion.AppVersionManager;

public final class SDKModule_ProvidesAppReport_FactoryFactory implements Factory<AppReport.AppReportFactory> {
  private final SDKModule module;

  private final Provider<AppVersionManager> appVersionManagerProvider;

  private final Provider<GitCommitDataSource> gitCommitDataSourceProvider;

  public SDKModule_ProvidesAppReport_FactoryFactory(SDKModule module,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<GitCommitDataSource> gitCommitDataSourceProvider) {
    this.module = module;
    this.appVersionManagerProvider = appVersionManagerProvider;
    this.gitCommitDataSourceProvider = gitCommitDataSourceProvider;
  }

  @Override
  public AppReport.AppReportFactory get() {
    // Both providers are read on every call, app version manager first, so a failure there stops
    // the call before the commit data source is asked.
    return providesAppReport_Factory(module, appVersionManagerProvider.get(), gitCommitDataSourceProvider.get());
  }

  public static SDKModule_ProvidesAppReport_FactoryFactory create(SDKModule module,
      Provider<AppVersionManager> appVersionManagerProvider,
      Provider<GitCommitDataSource> gitCommitDataSourceProvider) {
    // Equivalent to calling the constructor with the same arguments.
    return new SDKModule_ProvidesAppReport_FactoryFactory(module, appVersionManagerProvider, gitCommitDataSourceProvider);
  }

  public static AppReport.AppReportFactory providesAppReport_Factory(SDKModule instance,
      AppVersionManager appVersionManager, GitCommitDataSource gitCommitDataSource) {
    // checkNotNullFromProvides passes a non-null result through and throws NullPointerException on
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesAppReport_Factory(appVersionManager, gitCommitDataSource));
  }
}
