/*
 * Supplies a NativeCaptureDeviceTask by taking an AndroidCaptureDeviceTask from its provider and
 * handing it to the SDKModule's providesNativeCaptureDeviceTask. get() and the static methods
 * share one path, so a caller can use either a factory object or the static method with its own
 * dependency.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtest.sdk.internal.AndroidCaptureDeviceTask;
import com.dranenor.speedtest.sdk.internal.NativeCaptureDeviceTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesNativeCaptureDeviceTaskFactory implements Factory<NativeCaptureDeviceTask> {
  private final SDKModule module;

  private final Provider<AndroidCaptureDeviceTask> androidCaptureDeviceTaskProvider;

  public SDKModule_ProvidesNativeCaptureDeviceTaskFactory(SDKModule module,
      Provider<AndroidCaptureDeviceTask> androidCaptureDeviceTaskProvider) {
    this.module = module;
    this.androidCaptureDeviceTaskProvider = androidCaptureDeviceTaskProvider;
  }

  @Override
  public NativeCaptureDeviceTask get() {
    // Nothing is cached here: each get() asks the provider again and calls the module again.
    return providesNativeCaptureDeviceTask(module, androidCaptureDeviceTaskProvider.get());
  }

  public static SDKModule_ProvidesNativeCaptureDeviceTaskFactory create(SDKModule module,
      Provider<AndroidCaptureDeviceTask> androidCaptureDeviceTaskProvider) {
    return new SDKModule_ProvidesNativeCaptureDeviceTaskFactory(module, androidCaptureDeviceTaskProvider);
  }

  public static NativeCaptureDeviceTask providesNativeCaptureDeviceTask(SDKModule instance,
      AndroidCaptureDeviceTask androidCaptureDeviceTask) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
    // callers never get null.
    return Preconditions.checkNotNullFromProvides(instance.providesNativeCaptureDeviceTask(androidCaptureDeviceTask));
  }
}
