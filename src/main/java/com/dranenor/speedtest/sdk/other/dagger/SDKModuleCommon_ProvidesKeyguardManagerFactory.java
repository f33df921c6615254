/*
 * Supplies the KeyguardManager taken by the broadcast-receiver, device-report and keyguard-report
 * factories. It hands a Context, resolved on each get(), to the module's providesKeyguardManager.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import android.app.KeyguardManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesKeyguardManagerFactory implements Factory<KeyguardManager> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesKeyguardManagerFactory(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public KeyguardManager get() {
    return providesKeyguardManager(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesKeyguardManagerFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesKeyguardManagerFactory(module, contextProvider);
  }

  public static KeyguardManager providesKeyguardManager(SDKModuleCommon instance, Context context) {
    // A null KeyguardManager from the module is turned into a NullPointerException here, so those
    // consumers never see null.
    return Preconditions.checkNotNullFromProvides(instance.providesKeyguardManager(context));
  }
}
