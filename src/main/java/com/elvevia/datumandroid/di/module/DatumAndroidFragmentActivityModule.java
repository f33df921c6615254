/*
 * Declares which UI classes may receive members through dagger.android; each abstract method
 * yields a subcomponent module, keyed by the returned class, that AppComponent includes through
 * this module.
 */
package com.elvevia.datumandroid.di.module;

import com.elvevia.datumandroid.datumui.DatumAndroid;
import com.elvevia.datumandroid.datumui.DatumAndroidFragmentActivity;
import com.elvevia.datumandroid.datumui.TSActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class DatumAndroidFragmentActivityModule {
    @ContributesAndroidInjector
    abstract DatumAndroid contributeDatumAndroid();

    @ContributesAndroidInjector
    abstract DatumAndroidFragmentActivity contributeDatumAndroidFragmentActivity();

    @ContributesAndroidInjector
    abstract TSActivity contributeTestActivity();
}
