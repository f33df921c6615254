/*
 * Supplies the VideoTestHarness that SDKModule.providesVideoTestHarness returns, with no other
 * dependencies. Each get() goes through the static providesVideoTestHarness, which calls the
 * module anew and throws a NullPointerException instead of returning null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.VideoTestHarness;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesVideoTestHarnessFactory implements Factory<VideoTestHarness> {
  private final SDKModule module;

  public SDKModule_ProvidesVideoTestHarnessFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public VideoTestHarness get() {
    return providesVideoTestHarness(module);
  }

  public static SDKModule_ProvidesVideoTestHarnessFactory create(SDKModule module) {
    return new SDKModule_ProvidesVideoTestHarnessFactory(module);
  }

  public static VideoTestHarness providesVideoTestHarness(SDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesVideoTestHarness());
  }
}
