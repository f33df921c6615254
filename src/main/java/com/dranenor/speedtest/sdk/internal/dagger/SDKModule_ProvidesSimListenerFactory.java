/*
 * Supplies the SimListener straight from SDKModule with no inputs. get and the static helper both
 * end in the module call, which must not return null.
 */
package com.dranenor.speedtest.sdk.internal.dagger;

import com.dranenor.speedtest.sdk.internal.SimListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SDKModule_ProvidesSimListenerFactory implements Factory<SimListener> {
  private final SDKModule module;

  public SDKModule_ProvidesSimListenerFactory(SDKModule module) {
    this.module = module;
  }

  @Override
  public SimListener get() {
    return providesSimListener(module);
  }

  public static SDKModule_ProvidesSimListenerFactory create(SDKModule module) {
    return new SDKModule_ProvidesSimListenerFactory(module);
  }

  /**
   * Runs the module method on each call and throws NullPointerException via
   * checkNotNullFromProvides if it returns null.
   */
  public static SimListener providesSimListener(SDKModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesSimListener());
  }
}
