/*
 * Binds TSActivity's subcomponent factory into the injector map under the TSActivity class key,
 * which is how the contributeTestActivity declaration in DatumAndroidFragmentActivityModule
 * becomes reachable from AppComponent.
 */
package com.elvevia.datumandroid.di.module;

import com.elvevia.datumandroid.datumui.TSActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = DatumAndroidFragmentActivityModule_ContributeTestActivity.TSActivitySubcomponent.class)
public abstract class DatumAndroidFragmentActivityModule_ContributeTestActivity {
  private DatumAndroidFragmentActivityModule_ContributeTestActivity() {}

  @Binds
  @IntoMap
  @ClassKey(TSActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TSActivitySubcomponent.Factory builder);

  /**
   * Each injection of a TSActivity builds a new instance of this subcomponent.
   */
  @Subcomponent
  public interface TSActivitySubcomponent extends AndroidInjector<TSActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<TSActivity> {
    }
  }
}
