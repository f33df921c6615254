/*
 * Factory around AppModule.provideVendorService: each get() takes the current Context from
 * contextProvider, and the module builds the VendorService from that Context's Resources, so the
 * module method runs again on every call.
 */
package com.elvevia.datumandroid.di.module;

import android.content.Context;

import com.jalririx.ts.core.utils.wifiUtils.VendorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideVendorServiceFactory implements Factory<VendorService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideVendorServiceFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VendorService get() {
    return provideVendorService(module, contextProvider.get());
  }

  public static AppModule_ProvideVendorServiceFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideVendorServiceFactory(module, contextProvider);
  }

  // Throws NullPointerException if VendorServiceFactory returns null.
  public static VendorService provideVendorService(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideVendorService(context));
  }
}
