/*
 * Maps the FileListenerService class to its subcomponent factory in the AndroidInjector.Factory
 * map, so injecting a FileListenerService instance creates a subcomponent of AppComponent and
 * fills it from the app-wide bindings.
 */
package com.elvevia.datumandroid.di.module;

import com.elvevia.datumandroid.services.FileListenerService;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = FileListenerModule_ContributeFileListener.FileListenerServiceSubcomponent.class)
public abstract class FileListenerModule_ContributeFileListener {
  /**
   * Not instantiable; the module carries only the abstract binding below.
   */
  private FileListenerModule_ContributeFileListener() {}

  @Binds
  @IntoMap
  @ClassKey(FileListenerService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FileListenerServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface FileListenerServiceSubcomponent extends AndroidInjector<FileListenerService> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FileListenerService> {
    }
  }
}
