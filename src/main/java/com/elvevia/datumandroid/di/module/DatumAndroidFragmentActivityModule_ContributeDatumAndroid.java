/*
 * Registers a subcomponent factory for DatumAndroid in the class-keyed injector map that
 * AndroidInjectionModule declares, so a dispatching injector can find it by the instance's class
 * and inject it.
 */
package com.elvevia.datumandroid.di.module;

import com.elvevia.datumandroid.datumui.DatumAndroid;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DatumAndroidFragmentActivityModule_ContributeDatumAndroid.DatumAndroidSubcomponent.class)
public abstract class DatumAndroidFragmentActivityModule_ContributeDatumAndroid {
  /**
   * Private constructor: the module holds only abstract bindings and is never instantiated.
   */
  private DatumAndroidFragmentActivityModule_ContributeDatumAndroid() {}

  @Binds
  @IntoMap
  @ClassKey(DatumAndroid.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DatumAndroidSubcomponent.Factory builder);

  @Subcomponent
  public interface DatumAndroidSubcomponent extends AndroidInjector<DatumAndroid> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DatumAndroid> {}
  }
}
