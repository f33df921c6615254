/*
 * Wraps AppModule.provideDeviceIdsRepository as a Dagger Factory: each get() asks contextProvider
 * for a Context and calls the module method with it, so no repository is cached here. The
 * constructor and create() only store the module and provider, and the static method lets callers
 * run the provision without a factory instance.
 */
package com.elvevia.datumandroid.di.module;

import android.content.Context;

import com.jalririx.ts.core.deviceinfo.DeviceIdsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideDeviceIdsRepositoryFactory implements Factory<DeviceIdsRepository> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDeviceIdsRepositoryFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIdsRepository get() {
    return provideDeviceIdsRepository(module, contextProvider.get());
  }

  public static AppModule_ProvideDeviceIdsRepositoryFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDeviceIdsRepositoryFactory(module, contextProvider);
  }

  public static DeviceIdsRepository provideDeviceIdsRepository(AppModule instance,
      Context context) {
    return instance.provideDeviceIdsRepository(context);
  }
}
