/*
 * Puts the DatumAndroidFragmentActivity subcomponent factory into the class-keyed
 * AndroidInjector.Factory map, so injecting that activity creates a fresh subcomponent whose
 * parent is AppComponent and which can use the Singleton Context and the AppModule bindings.
 */
package com.elvevia.datumandroid.di.module;

import com.elvevia.datumandroid.datumui.DatumAndroidFragmentActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DatumAndroidFragmentActivityModule_ContributeDatumAndroidFragmentActivity.DatumAndroidFragmentActivitySubcomponent.class)
public abstract class DatumAndroidFragmentActivityModule_ContributeDatumAndroidFragmentActivity {
  private DatumAndroidFragmentActivityModule_ContributeDatumAndroidFragmentActivity() {}

  /**
   * The ClassKey must match the exact runtime class; a subclass of DatumAndroidFragmentActivity
   * finds no entry under this key.
   */
  @Binds
  @IntoMap
  @ClassKey(DatumAndroidFragmentActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DatumAndroidFragmentActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface DatumAndroidFragmentActivitySubcomponent extends AndroidInjector<DatumAndroidFragmentActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DatumAndroidFragmentActivity> {
    }
  }
}
