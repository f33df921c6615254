/*
 * Supplies a SubscriptionInspector to Dagger by asking SDKModuleCommon to build one from a
 * Context. get() pulls the Context from its provider on every call and hands both to the static
 * helper, which rejects a null result with a NullPointerException.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.SubscriptionInspector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesSubscriptionInspectorFactory implements Factory<SubscriptionInspector> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesSubscriptionInspectorFactory(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionInspector get() {
    // Nothing is cached here: each call fetches the Context from the provider and runs the module
    // method again.
    return providesSubscriptionInspector(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesSubscriptionInspectorFactory create(SDKModuleCommon module,
      Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesSubscriptionInspectorFactory(module, contextProvider);
  }

  public static SubscriptionInspector providesSubscriptionInspector(SDKModuleCommon instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionInspector(context));
  }
}
