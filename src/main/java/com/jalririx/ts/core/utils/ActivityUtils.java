/*
 * Returns an activity's root content container, the view with android.R.id.content, cast to
 * ViewGroup.
 */
package com.jalririx.ts.core.utils;

import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityUtils {

    public static ViewGroup getContentView(AppCompatActivity activity) {
        return (ViewGroup) activity.findViewById(android.R.id.content);
    }
}
