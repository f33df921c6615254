/*
 * Enables dagger.android member injection for FragmentCompatibleTaskRunnerService by contributing
 * its subcomponent to AppComponent.
 */
package com.elvevia.datumandroid.di.module;

import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class UmxServiceModule {
    @ContributesAndroidInjector
    abstract FragmentCompatibleTaskRunnerService contributeFragmentCompatibleTaskRunnerService();
}
