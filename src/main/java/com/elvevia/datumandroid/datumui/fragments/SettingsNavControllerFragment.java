/*
 * Inflates the settings navigation layout as this fragment's view. Passing false for attachment
 * leaves it to the fragment manager to add the view to its container.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elvevia.datumcommon.R;

public class SettingsNavControllerFragment extends Fragment {
    public SettingsNavControllerFragment() {
        // required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_settings_nav_controller, viewGroup, false);
    }
}
