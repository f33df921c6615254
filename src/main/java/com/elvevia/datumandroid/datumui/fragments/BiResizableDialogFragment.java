/*
 * Sets mBiDirResizable before the parent's onStart runs, so that onStart sees it.
 */
package com.elvevia.datumandroid.datumui.fragments;

public class BiResizableDialogFragment extends ResizableDialogFragment {

    @Override
    public void onStart() {
        super.mBiDirResizable = true;
        super.onStart();
    }
}
