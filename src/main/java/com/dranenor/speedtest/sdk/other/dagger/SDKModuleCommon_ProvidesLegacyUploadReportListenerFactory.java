/*
 * Dagger factory that supplies a LegacyUploadReportListener by asking SDKModuleCommon for one; it
 * has no other dependencies, so get() just forwards the stored module to the static helper.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.LegacyUploadReportListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModuleCommon_ProvidesLegacyUploadReportListenerFactory implements Factory<LegacyUploadReportListener> {
  private final SDKModuleCommon module;

  public SDKModuleCommon_ProvidesLegacyUploadReportListenerFactory(SDKModuleCommon module) {
    this.module = module;
  }

  @Override
  public LegacyUploadReportListener get() {
    return providesLegacyUploadReportListener(module);
  }

  public static SDKModuleCommon_ProvidesLegacyUploadReportListenerFactory create(
      SDKModuleCommon module) {
    return new SDKModuleCommon_ProvidesLegacyUploadReportListenerFactory(module);
  }

  public static LegacyUploadReportListener providesLegacyUploadReportListener(
      SDKModuleCommon instance) {
    // Fails with a NullPointerException if the module returns null for this binding.
    return Preconditions.checkNotNullFromProvides(instance.providesLegacyUploadReportListener());
  }
}
