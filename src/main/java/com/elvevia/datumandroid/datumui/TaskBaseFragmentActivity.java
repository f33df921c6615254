/*
 * Starts test runs from activities that need Dagger injection. onCreate injects dependencies
 * before the base class restores state, and androidInjector hands the injected dispatcher to child
 * components. startTestNow resets the shared DataModel counters and reads the task count from the
 * selected test set. It then reports the run to analytics with a mode label and broadcasts the
 * start request with the caller's data.
 */
package com.elvevia.datumandroid.datumui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.elvevia.datumandroid.datumui.analytics.UmetrixDataAnalytics;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.utils.InternalCommunication;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.HashMap;

import javax.inject.Inject;

public abstract class TaskBaseFragmentActivity extends FragmentActivity implements HasAndroidInjector {
    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so fields are already set when fragments restored
        // during super.onCreate ask this activity for its injector.
        performDependencyInjection();
        super.onCreate(savedInstanceState);
    }

    public void performDependencyInjection() {
        AndroidInjection.inject(this);
    }

    // --- Global Test Start Now
    protected void startTestNow(String customData, HashMap<String, String> fileSaveTags) {
        // --- analytics
        UmetrixDataAnalytics.getInstance(null).trackScreen(this, UmetrixDataAnalytics.SN_IN_TEST);
        DataModel.cyclesCompleted = 0;
        DataModel.currentTaskIndex = 0;
        DataModel.validTasksCount = 0;
        int taskCount = 0;
        if (DataModel.selectedTestSetBundle != null) {
            try {
                // A missing key gives a null array, and reading its length throws; the catch then
                // leaves taskCount at 0.
                Parcelable[] taskList = DataModel.selectedTestSetBundle.getParcelableArray("extra_task_list_task_parameters");
                taskCount = taskList.length;
            } catch (Throwable e) {
            }
        }
        Bundle args = new Bundle();
        args.putString(UmetrixDataAnalytics.EP_TASKS, taskCount + "");
        args.putString(UmetrixDataAnalytics.EP_CYCLES, DataModel.totalCycles + "");
        // An unknown user is always reported as "anonymous", whatever customData holds; otherwise
        // non-null customData marks the run "auto".
        if (UserLevel.isUnknownUser()) {
            args.putString(UmetrixDataAnalytics.EP_MODE, "anonymous");
        } else {
            if (customData != null) {
                args.putString(UmetrixDataAnalytics.EP_MODE, "auto");
            } else {
                args.putString(UmetrixDataAnalytics.EP_MODE, "normal");
            }
        }
        // getInstance(null) returns the existing singleton; if none was built with a Context, this
        // and the screen call above log nothing.
        UmetrixDataAnalytics.getInstance(null).trackEvent(UmetrixDataAnalytics.EA_RUN_TEST, args);
        InternalCommunication.broadcastStartTest(this, customData, fileSaveTags);
    }
}
