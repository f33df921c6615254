/*
 * Supplies a VideoTestController by taking a Marker, a VideoTestHarness and a
 * VideoTestComponentHolder from their providers and passing them to
 * SDKModule.providesVideoTestController. The static method makes the module call and the null
 * check. get() only gathers the three arguments for it, and create builds the factory.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.Marker;
import OKL.VideoTestHarness;

import com.dranenor.speedtest.sdk.internal.VideoTestController;
import com.dranenor.speedtest.sdk.video.VideoTestComponentHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesVideoTestControllerFactory implements Factory<VideoTestController> {
  private final SDKModule module;

  /**
   * Yields the Marker that the module receives as its mainThreadHandler argument.
   */
  private final Provider<Marker> mainThreadHandlerProvider;

  private final Provider<VideoTestHarness> videoTestHarnessProvider;

  private final Provider<VideoTestComponentHolder> videoTestComponentHolderProvider;

  public SDKModule_ProvidesVideoTestControllerFactory(SDKModule module,
      Provider<Marker> mainThreadHandlerProvider,
      Provider<VideoTestHarness> videoTestHarnessProvider,
      Provider<VideoTestComponentHolder> videoTestComponentHolderProvider) {
    this.module = module;
    this.mainThreadHandlerProvider = mainThreadHandlerProvider;
    this.videoTestHarnessProvider = videoTestHarnessProvider;
    this.videoTestComponentHolderProvider = videoTestComponentHolderProvider;
  }

  @Override
  public VideoTestController get() {
    // Arguments are fetched in the order Marker, harness, holder; a failure in one provider leaves
    // the later ones unasked and the module uncalled, and nothing is cached between calls.
    return providesVideoTestController(module, mainThreadHandlerProvider.get(), videoTestHarnessProvider.get(), videoTestComponentHolderProvider.get());
  }

  public static SDKModule_ProvidesVideoTestControllerFactory create(SDKModule module,
      Provider<Marker> mainThreadHandlerProvider,
      Provider<VideoTestHarness> videoTestHarnessProvider,
      Provider<VideoTestComponentHolder> videoTestComponentHolderProvider) {
    return new SDKModule_ProvidesVideoTestControllerFactory(module, mainThreadHandlerProvider, videoTestHarnessProvider, videoTestComponentHolderProvider);
  }

  public static VideoTestController providesVideoTestController(SDKModule instance,
      Marker mainThreadHandler, VideoTestHarness videoTestHarness,
      VideoTestComponentHolder videoTestComponentHolder) {
    // checkNotNullFromProvides rejects a null controller with a NullPointerException; a non-null
    // value is returned as is.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoTestController(mainThreadHandler, videoTestHarness, videoTestComponentHolder));
  }
}
