/*
 * Supplies the SubscriptionInspector that SDKModule builds from a context. get reads the context
 * from its provider and passes it to the static helper, which rejects null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import android.content.Context;

import com.dranenor.speedtest.sdk.internal.SubscriptionInspector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModule_ProvidesSubscriptionInspectorFactory implements Factory<SubscriptionInspector> {
  private final SDKModule module;

  private final Provider<Context> contextProvider;

  public SDKModule_ProvidesSubscriptionInspectorFactory(SDKModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubscriptionInspector get() {
    // The context provider is queried on each call; this factory keeps no inspector.
    return providesSubscriptionInspector(module, contextProvider.get());
  }

  public static SDKModule_ProvidesSubscriptionInspectorFactory create(SDKModule module,
      Provider<Context> contextProvider) {
    return new SDKModule_ProvidesSubscriptionInspectorFactory(module, contextProvider);
  }

  /**
   * Calls the module directly; checkNotNullFromProvides throws NullPointerException if the module
   * returns null.
   */
  public static SubscriptionInspector providesSubscriptionInspector(SDKModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesSubscriptionInspector(context));
  }
}
