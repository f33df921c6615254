/*
 * Lets FileListenerService be member-injected through dagger.android by contributing its
 * subcomponent to AppComponent.
 */
package com.elvevia.datumandroid.di.module;

import com.elvevia.datumandroid.services.FileListenerService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class FileListenerModule {
    @ContributesAndroidInjector
    abstract FileListenerService contributeFileListener();
}
