/*
 * Hands out the VideoTestComponentHolder that SDKModule returns from its dependency-free method.
 * get() routes through the static helper, which throws NullPointerException if the module returns
 * null.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtest.sdk.video.VideoTestComponentHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvideVideoTestViewSourceHolder$sdk_releaseFactory implements Factory<VideoTestComponentHolder> {
  private final SDKModule module;

  public SDKModule_ProvideVideoTestViewSourceHolder$sdk_releaseFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public VideoTestComponentHolder get() {
    return provideVideoTestViewSourceHolder$sdk_release(module);
  }

  public static SDKModule_ProvideVideoTestViewSourceHolder$sdk_releaseFactory create(
      SDKModule module) {
    return new SDKModule_ProvideVideoTestViewSourceHolder$sdk_releaseFactory(module);
  }

  public static VideoTestComponentHolder provideVideoTestViewSourceHolder$sdk_release(
      SDKModule instance) {
    // Every call goes back to the module, and this factory holds no instance of the holder itself.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoTestViewSourceHolder$sdk_release());
  }
}
