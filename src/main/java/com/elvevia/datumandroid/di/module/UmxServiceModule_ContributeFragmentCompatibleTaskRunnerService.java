/*
 * Registers the subcomponent factory for FragmentCompatibleTaskRunnerService under its class key
 * in the injector map from AndroidInjectionModule; at injection time the factory's create receives
 * the service instance, and the resulting subcomponent injects it using AppComponent's bindings.
 */
package com.elvevia.datumandroid.di.module;

import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = UmxServiceModule_ContributeFragmentCompatibleTaskRunnerService.FragmentCompatibleTaskRunnerServiceSubcomponent.class)
public abstract class UmxServiceModule_ContributeFragmentCompatibleTaskRunnerService {
  private UmxServiceModule_ContributeFragmentCompatibleTaskRunnerService() {}

  @Binds
  @IntoMap
  @ClassKey(FragmentCompatibleTaskRunnerService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FragmentCompatibleTaskRunnerServiceSubcomponent.Factory builder);

  /**
   * Has no modules of its own, so only bindings from the parent AppComponent are available here.
   */
  @Subcomponent
  public interface FragmentCompatibleTaskRunnerServiceSubcomponent extends AndroidInjector<FragmentCompatibleTaskRunnerService> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FragmentCompatibleTaskRunnerService> {
    }
  }
}
