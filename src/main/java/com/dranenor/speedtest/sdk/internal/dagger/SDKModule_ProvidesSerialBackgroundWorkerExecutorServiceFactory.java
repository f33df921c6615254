/*
 * Supplies the ExecutorService that backs the serial background worker, taken straight from
 * SDKModule with no other inputs. get and the static helper both end in the module call, guarded
 * against null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ExecutorService;

public final class SDKModule_ProvidesSerialBackgroundWorkerExecutorServiceFactory implements Factory<ExecutorService> {
  private final SDKModule module;

  public SDKModule_ProvidesSerialBackgroundWorkerExecutorServiceFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    // No providers are involved, so the module method runs on every call and this factory caches
    // nothing.
    return providesSerialBackgroundWorkerExecutorService(module);
  }

  public static SDKModule_ProvidesSerialBackgroundWorkerExecutorServiceFactory create(
      SDKModule module) {
    return new SDKModule_ProvidesSerialBackgroundWorkerExecutorServiceFactory(module);
  }

  /**
   * Throws NullPointerException from checkNotNullFromProvides if the module returns null.
   */
  public static ExecutorService providesSerialBackgroundWorkerExecutorService(SDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSerialBackgroundWorkerExecutorService());
  }
}
