/*
 * Dagger factory that binds a plain java.util.concurrent.Executor by calling
 * SDKModuleCommon.providesMainThreadExecutor; it needs no other dependencies, so get() simply
 * forwards the stored module.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

public final class SDKModuleCommon_ProvidesMainThreadExecutorFactory implements Factory<Executor> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesMainThreadExecutorFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public Executor get() {
    return providesMainThreadExecutor(module);
  }

  public static SDKModuleCommon_ProvidesMainThreadExecutorFactory create(SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesMainThreadExecutorFactory(module);
  }

  public static Executor providesMainThreadExecutor(SDKModuleCommon instance) {
    // A null Executor from the module causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesMainThreadExecutor());
  }
}
