/*
 * Provides an ExecutorService taken from
 * SDKModuleCommon.providesSerialBackgroundWorkerExecutorService, which needs no injected inputs.
 * SDKModuleCommon_ProvidesSerialBackgroundWorkerFactory consumes this type through its
 * sbwProvider.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class SDKModuleCommon_ProvidesSerialBackgroundWorkerExecutorServiceFactory implements Factory<ExecutorService> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesSerialBackgroundWorkerExecutorServiceFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    // There are no providers to resolve, so the result depends only on the module's own state.
    return providesSerialBackgroundWorkerExecutorService(module);
  }

  public static SDKModuleCommon_ProvidesSerialBackgroundWorkerExecutorServiceFactory create(
      SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesSerialBackgroundWorkerExecutorServiceFactory(module);
  }

  public static ExecutorService providesSerialBackgroundWorkerExecutorService(
      SDKModuleCommon instance) {
    // A null result from the module raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesSerialBackgroundWorkerExecutorService());
  }
}
