/*
 * Supplies the GitCommitDataSource straight from the module's providesGitCommitDataSource, with no
 * dependencies to resolve, and rejects a null result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.GitCommitDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesGitCommitDataSourceFactory implements Factory<GitCommitDataSource> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesGitCommitDataSourceFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public GitCommitDataSource get() {
    return providesGitCommitDataSource(module);
  }

  public static SDKModuleCommon_ProvidesGitCommitDataSourceFactory create(SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesGitCommitDataSourceFactory(module);
  }

  public static GitCommitDataSource providesGitCommitDataSource(SDKModuleCommon instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null; otherwise
    // the value passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.providesGitCommitDataSource());
  }
}
