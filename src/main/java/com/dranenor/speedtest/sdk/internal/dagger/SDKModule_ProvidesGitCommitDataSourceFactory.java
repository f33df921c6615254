/*
 * Supplies a GitCommitDataSource directly from SDKModule. It needs no injected dependencies, so
 * only the module is stored, and each get() calls the module method again.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import gitinfo.GitCommitDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesGitCommitDataSourceFactory implements Factory<GitCommitDataSource> {
  private final SDKModule module;

  public SDKModule_ProvidesGitCommitDataSourceFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public GitCommitDataSource get() {
    return providesGitCommitDataSource(module);
  }

  public static SDKModule_ProvidesGitCommitDataSourceFactory create(SDKModule module) {
    return new SDKModule_ProvidesGitCommitDataSourceFactory(module);
  }

  public static GitCommitDataSource providesGitCommitDataSource(SDKModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesGitCommitDataSource());
  }
}
