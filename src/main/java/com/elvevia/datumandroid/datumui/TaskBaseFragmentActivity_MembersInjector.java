/*
 * Sets the activity's dispatchingAndroidInjector field. create wraps a Provider; injectMembers
 * asks it for an injector at injection time and passes that to the static setter, which writes the
 * field directly.
 */
package com.elvevia.datumandroid.datumui;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TaskBaseFragmentActivity_MembersInjector implements MembersInjector<TaskBaseFragmentActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    public TaskBaseFragmentActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
        this.dispatchingAndroidInjectorProvider = dispatchingAndroidInjectorProvider;
    }

    @Override
    public void injectMembers(TaskBaseFragmentActivity instance) {
        injectDispatchingAndroidInjector(instance, dispatchingAndroidInjectorProvider.get());
    }

    public static MembersInjector<TaskBaseFragmentActivity> create(Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider) {
        return new TaskBaseFragmentActivity_MembersInjector(dispatchingAndroidInjectorProvider);
    }

    public static void injectDispatchingAndroidInjector(TaskBaseFragmentActivity instance, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        // This direct write works only because the field in TaskBaseFragmentActivity is not
        // private and this class is in the same package.
        instance.dispatchingAndroidInjector = dispatchingAndroidInjector;
    }
}
