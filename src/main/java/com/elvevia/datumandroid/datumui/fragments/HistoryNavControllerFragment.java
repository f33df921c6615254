/*
 * Fragment that only inflates the history navigation layout into its container and adds no
 * behaviour of its own.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.elvevia.datumcommon.R;

public class HistoryNavControllerFragment extends Fragment {


    /**
     * A public no-argument constructor lets the framework re-create the fragment.
     */
    public HistoryNavControllerFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView =
                inflater.inflate(R.layout.layout_history_nav_controller, container, false);
        return rootView;
    }

}
