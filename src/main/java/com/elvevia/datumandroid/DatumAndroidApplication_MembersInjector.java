/*
 * Dagger members injector that fills DatumAndroidApplication's androidInjector field. create wraps
 * a provider, and injectMembers takes a value from that provider and assigns the field directly.
 */
package com.elvevia.datumandroid;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DatumAndroidApplication_MembersInjector implements MembersInjector<DatumAndroidApplication> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  public DatumAndroidApplication_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  public static MembersInjector<DatumAndroidApplication> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider) {
    return new DatumAndroidApplication_MembersInjector(androidInjectorProvider);
  }

  @Override
  public void injectMembers(DatumAndroidApplication instance) {
    // The provider is queried on every injectMembers call, not once at construction.
    injectAndroidInjector(instance, androidInjectorProvider.get());
  }

  public static void injectAndroidInjector(DatumAndroidApplication instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    // A direct field write, so the field cannot be private and this class has to stay in the same
    // package.
    instance.androidInjector = androidInjector;
  }
}
