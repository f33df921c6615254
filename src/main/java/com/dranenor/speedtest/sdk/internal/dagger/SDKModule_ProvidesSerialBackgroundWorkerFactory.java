/*
 * Turns an ExecutorService into the plain Executor that other bindings request as the serial
 * background worker. get fetches the service from its provider and passes it to
 * SDKModule.providesSerialBackgroundWorker through the static helper, which rejects null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class SDKModule_ProvidesSerialBackgroundWorkerFactory implements Factory<Executor> {
  private final SDKModule module;

  /**
   * Provider of the underlying ExecutorService, the same type
   * SDKModule_ProvidesSerialBackgroundWorkerExecutorServiceFactory produces.
   */
  private final Provider<ExecutorService> sbwProvider;

  public SDKModule_ProvidesSerialBackgroundWorkerFactory(SDKModule module,
      Provider<ExecutorService> sbwProvider) {
    this.module = module;
    this.sbwProvider = sbwProvider;
  }

  @Override
  public Executor get() {
    return providesSerialBackgroundWorker(module, sbwProvider.get());
  }

  public static SDKModule_ProvidesSerialBackgroundWorkerFactory create(SDKModule module,
      Provider<ExecutorService> sbwProvider) {
    return new SDKModule_ProvidesSerialBackgroundWorkerFactory(module, sbwProvider);
  }

  /**
   * The module receives the service as sbw and returns an Executor; a null return raises
   * NullPointerException from checkNotNullFromProvides.
   */
  public static Executor providesSerialBackgroundWorker(SDKModule instance, ExecutorService sbw) {
    return Preconditions.checkNotNullFromProvides(instance.providesSerialBackgroundWorker(sbw));
  }
}
