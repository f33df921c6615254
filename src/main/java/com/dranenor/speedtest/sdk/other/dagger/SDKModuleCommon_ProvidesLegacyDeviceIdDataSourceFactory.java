/*
 * Dagger factory that produces a LegacyDeviceId by taking a Context from its provider and passing
 * it to SDKModuleCommon.providesLegacyDeviceIdDataSource. get() delegates to the static helper, so
 * generated component code can either hold this factory as a Provider or call the module directly
 * with a ready Context.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.LegacyDeviceId;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesLegacyDeviceIdDataSourceFactory implements Factory<LegacyDeviceId> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesLegacyDeviceIdDataSourceFactory(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyDeviceId get() {
    return providesLegacyDeviceIdDataSource(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesLegacyDeviceIdDataSourceFactory create(
      SDKModuleCommon module, Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesLegacyDeviceIdDataSourceFactory(module, contextProvider);
  }

  public static LegacyDeviceId providesLegacyDeviceIdDataSource(SDKModuleCommon instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesLegacyDeviceIdDataSource(context));
  }
}
