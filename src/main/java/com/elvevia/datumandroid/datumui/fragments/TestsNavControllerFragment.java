/*
 * Inflates layout_tests_nav_controller without attaching it to the parent; the fragment adds no
 * state, listeners or logic of its own.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elvevia.datumcommon.R;

public class TestsNavControllerFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_tests_nav_controller, viewGroup, false);
    }
}
