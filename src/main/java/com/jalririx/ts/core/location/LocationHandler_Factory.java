package com.jalririx.ts.core.location;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new LocationHandler from the provided Context; the factory keeps no
 * instance.
 */
public final class LocationHandler_Factory implements Factory<LocationHandler> {
  private final Provider<Context> contextProvider;

  public LocationHandler_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationHandler get() {
    return newInstance(contextProvider.get());
  }

  public static LocationHandler_Factory create(Provider<Context> contextProvider) {
    return new LocationHandler_Factory(contextProvider);
  }

  public static LocationHandler newInstance(Context context) {
    return new LocationHandler(context);
  }
}
