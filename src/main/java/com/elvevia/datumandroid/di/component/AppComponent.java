/*
 * Root Dagger graph for the app, built once from the Application and then used to inject
 * DatumAndroidApplication; its modules supply system services, reporting and device-id objects,
 * and the per-class injector factories that dagger.android looks up.
 */
package com.elvevia.datumandroid.di.component;

import android.app.Application;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.di.module.AppModule;
import com.elvevia.datumandroid.di.module.DatumAndroidFragmentActivityModule;
import com.elvevia.datumandroid.di.module.FileListenerModule;
import com.elvevia.datumandroid.di.module.UmxServiceModule;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {
        AndroidInjectionModule.class,
        AppModule.class,
        DatumAndroidFragmentActivityModule.class,
        FileListenerModule.class,
        UmxServiceModule.class})
public interface AppComponent
{
    @Component.Builder
    interface Builder {
        /**
         * Must be called before build(), because AppModule's singleton Context is this same
         * Application object.
         */
        @BindsInstance
        Builder application(Application application);
        AppComponent build();
    }
    void inject(DatumAndroidApplication app);
}
