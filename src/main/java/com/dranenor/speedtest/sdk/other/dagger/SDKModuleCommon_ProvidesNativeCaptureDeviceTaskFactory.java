/*
 * Dagger factory that binds NativeCaptureDeviceTask by taking an AndroidCaptureDeviceTask from its
 * provider and giving it to SDKModuleCommon.providesNativeCaptureDeviceTask. The module method
 * decides which NativeCaptureDeviceTask is returned for that input; this class only resolves the
 * dependency, calls the module and null-checks the result.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import com.dranenor.speedtest.sdk.internal.AndroidCaptureDeviceTask;
import com.dranenor.speedtest.sdk.internal.NativeCaptureDeviceTask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesNativeCaptureDeviceTaskFactory implements Factory<NativeCaptureDeviceTask> {
  private final SDKModuleCommon module;

  /**
   * Source of the AndroidCaptureDeviceTask, the only argument the module method receives.
   */
  private final Provider<AndroidCaptureDeviceTask> androidCaptureDeviceTaskProvider;

  public SDKModuleCommon_ProvidesNativeCaptureDeviceTaskFactory(SDKModuleCommon module,
      Provider<AndroidCaptureDeviceTask> androidCaptureDeviceTaskProvider) {
    this.module = module;
    this.androidCaptureDeviceTaskProvider = androidCaptureDeviceTaskProvider;
  }

  @Override
  public NativeCaptureDeviceTask get() {
    // Resolves the Android task on every call rather than caching it.
    return providesNativeCaptureDeviceTask(module, androidCaptureDeviceTaskProvider.get());
  }

  public static SDKModuleCommon_ProvidesNativeCaptureDeviceTaskFactory create(SDKModuleCommon module,
      Provider<AndroidCaptureDeviceTask> androidCaptureDeviceTaskProvider) {
    return new SDKModuleCommon_ProvidesNativeCaptureDeviceTaskFactory(module, androidCaptureDeviceTaskProvider);
  }

  public static NativeCaptureDeviceTask providesNativeCaptureDeviceTask(SDKModuleCommon instance,
      AndroidCaptureDeviceTask androidCaptureDeviceTask) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesNativeCaptureDeviceTask(androidCaptureDeviceTask));
  }
}
