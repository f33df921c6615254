/*
 * Serves as the base for tab content fragments. It holds a listener that subclasses use to ask for
 * navigation to another tab with a Bundle of parameters, or to report that a run-test control was
 * clicked.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public class TabFragment extends Fragment {
    public interface TabFragmentListener {
        void onNavigationTo(int newTabIndex, Bundle params);
        void onRunTestClicked();
    }

    protected TabFragmentListener mListener = null;

    public TabFragment() {

    }

    public void setListener(TabFragmentListener listener) {
        mListener = listener;
    }
}
