/*
 * Supplies a SubtypeOverrideBroadcaster by taking a Context from contextProvider and passing it to
 * the module's providesOverrideDispatcher5G method. The constructor and the static create method
 * build the same factory. The static providesOverrideDispatcher5G runs the construction from a
 * module and a context without a factory instance.
 */
package com.dranenor.speedtest.sdk.other.dagger;

import OKL.SubtypeOverrideBroadcaster;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SDKModuleCommon_ProvidesOverrideDispatcher5GFactory
    implements Factory<SubtypeOverrideBroadcaster> {
  private final SDKModuleCommon module;

  private final Provider<Context> contextProvider;

  public SDKModuleCommon_ProvidesOverrideDispatcher5GFactory(
      SDKModuleCommon module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SubtypeOverrideBroadcaster get() {
    return providesOverrideDispatcher5G(module, contextProvider.get());
  }

  public static SDKModuleCommon_ProvidesOverrideDispatcher5GFactory create(
      SDKModuleCommon module, Provider<Context> contextProvider) {
    return new SDKModuleCommon_ProvidesOverrideDispatcher5GFactory(module, contextProvider);
  }

  public static SubtypeOverrideBroadcaster providesOverrideDispatcher5G(
      SDKModuleCommon instance, Context context) {
    // A null return from the module becomes a NullPointerException here rather than a null value.
    return Preconditions.checkNotNullFromProvides(instance.providesOverrideDispatcher5G(context));
  }
}
