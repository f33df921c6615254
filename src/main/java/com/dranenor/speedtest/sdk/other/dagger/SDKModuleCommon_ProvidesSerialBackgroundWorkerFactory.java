/*
 * Turns an ExecutorService into the plain Executor handed out to the graph by calling
 * SDKModuleCommon.providesSerialBackgroundWorker. The same type is requested by
 * SDKModuleCommon_ProvidesSingleIspInfoFactory.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSerialBackgroundWorkerFactory implements Factory<Executor> {
  private final SDKModuleCommon module;

  /**
   * Expects an ExecutorService, the type
   * SDKModuleCommon_ProvidesSerialBackgroundWorkerExecutorServiceFactory supplies.
   */
  private final Provider<ExecutorService> sbwProvider;

  public SDKModuleCommon_ProvidesSerialBackgroundWorkerFactory(SDKModuleCommon module,
      Provider<ExecutorService> sbwProvider) {
    this.module = module;
    this.sbwProvider = sbwProvider;
  }

  @Override
  public Executor get() {
    // The executor service is pulled from sbwProvider on every call and is not kept by this
    // factory.
    return providesSerialBackgroundWorker(module, sbwProvider.get());
  }

  public static SDKModuleCommon_ProvidesSerialBackgroundWorkerFactory create(SDKModuleCommon module,
      Provider<ExecutorService> sbwProvider) {
    return new SDKModuleCommon_ProvidesSerialBackgroundWorkerFactory(module, sbwProvider);
  }

  public static Executor providesSerialBackgroundWorker(SDKModuleCommon instance,
      ExecutorService sbw) {
    // The module decides how sbw becomes an Executor. This helper only forwards it and rejects a
    // null result.
    return Preconditions.checkNotNullFromProvides(instance.providesSerialBackgroundWorker(sbw));
  }
}
