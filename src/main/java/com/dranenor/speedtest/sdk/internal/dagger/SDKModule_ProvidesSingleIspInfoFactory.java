/*
 * Builds IspInfoReports.SingleIspInfo from an IspInfo and an Executor through
 * SDKModule.providesSingleIspInfo. get pulls the IspInfo first, then the executor, and hands both
 * to the static helper, which rejects a null result.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtestengine.reporting.IspInfoReports;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class SDKModule_ProvidesSingleIspInfoFactory implements Factory<IspInfoReports.SingleIspInfo> {
  private final SDKModule module;

  private final Provider<IspInfoReports.IspInfo> ispInfoProvider;

  /**
   * Executor passed as the serial background worker; the Executor type matches what
   * SDKModule_ProvidesSerialBackgroundWorkerFactory produces.
   */
  private final Provider<Executor> serialBackgroundWorkerProvider;

  public SDKModule_ProvidesSingleIspInfoFactory(SDKModule module,
      Provider<IspInfoReports.IspInfo> ispInfoProvider, Provider<Executor> serialBackgroundWorkerProvider) {
    this.module = module;
    this.ispInfoProvider = ispInfoProvider;
    this.serialBackgroundWorkerProvider = serialBackgroundWorkerProvider;
  }

  @Override
  public IspInfoReports.SingleIspInfo get() {
    // Both providers are queried on every call; this factory caches neither the inputs nor the
    // result.
    return providesSingleIspInfo(module, ispInfoProvider.get(), serialBackgroundWorkerProvider.get());
  }

  public static SDKModule_ProvidesSingleIspInfoFactory create(SDKModule module,
      Provider<IspInfoReports.IspInfo> ispInfoProvider, Provider<Executor> serialBackgroundWorkerProvider) {
    return new SDKModule_ProvidesSingleIspInfoFactory(module, ispInfoProvider, serialBackgroundWorkerProvider);
  }

  /**
   * Argument order follows the module method, IspInfo before executor; a null return raises
   * NullPointerException from checkNotNullFromProvides.
   */
  public static IspInfoReports.SingleIspInfo providesSingleIspInfo(SDKModule instance, IspInfoReports.IspInfo ispInfo,
      Executor serialBackgroundWorker) {
    return Preconditions.checkNotNullFromProvides(instance.providesSingleIspInfo(ispInfo, serialBackgroundWorker));
  }
}
