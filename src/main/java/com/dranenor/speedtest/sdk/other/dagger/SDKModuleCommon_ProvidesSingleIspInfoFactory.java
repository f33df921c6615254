/*
 * Produces an IspInfo.RxIspInfoProvider by combining an IspInfo.IspInfoProvider with an Executor
 * in SDKModuleCommon.providesSingleIspInfo. The Executor requested is the type
 * SDKModuleCommon_ProvidesSerialBackgroundWorkerFactory supplies. Each get() resolves both inputs,
 * ISP provider first, and delegates to the static helper, which rejects a null result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtestengine.reporting.IspInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSingleIspInfoFactory implements Factory<IspInfo.RxIspInfoProvider> {
  private final SDKModuleCommon module;

  /**
   * The field shares its name with the type's role. It holds the injector's provider of
   * IspInfo.IspInfoProvider, not an ISP value.
   */
  private final Provider<IspInfo.IspInfoProvider> ispInfoProvider;

  /**
   * Resolved on each get() and passed to the module unchanged. How the module uses it is decided
   * there.
   */
  private final Provider<Executor> serialBackgroundWorkerProvider;

  public SDKModuleCommon_ProvidesSingleIspInfoFactory(SDKModuleCommon module,
      Provider<IspInfo.IspInfoProvider> ispInfoProvider,
      Provider<Executor> serialBackgroundWorkerProvider) {
    this.module = module;
    this.ispInfoProvider = ispInfoProvider;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
  }

  @Override
  public IspInfo.RxIspInfoProvider get() {
    // No caching: two calls build two RxIspInfoProvider values unless the module itself returns a
    // shared one.
    return providesSingleIspInfo(module, ispInfoProvider.get(), serialBackgroundWorkerProvider.get());
  }

  public static SDKModuleCommon_ProvidesSingleIspInfoFactory create(SDKModuleCommon module,
      Provider<IspInfo.IspInfoProvider> ispInfoProvider,
      Provider<Executor> serialBackgroundWorkerProvider) {
    return new SDKModuleCommon_ProvidesSingleIspInfoFactory(module, ispInfoProvider, serialBackgroundWorkerProvider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public static IspInfo.RxIspInfoProvider providesSingleIspInfo(SDKModuleCommon instance,
      IspInfo.IspInfoProvider ispInfoProvider, Executor serialBackgroundWorker) {
    return Preconditions.checkNotNullFromProvides(instance.providesSingleIspInfo(ispInfoProvider, serialBackgroundWorker));
  }
}
