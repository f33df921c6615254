/*
 * Base dialog that stretches its window to the full screen and ignores taps outside it, while the
 * back key still closes it.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;

import com.elvevia.datumcommon.R;

public class FullScreenDialogFragment extends UmxDialogFragment {
    @Override
    public void onStart() {
        super.onStart();

        // Both sizes come from the system display metrics. The window is resized here because
        // onCreateDialog has already built the dialog by onStart.
        int width = super.getResources().getSystem().getDisplayMetrics().widthPixels;
        int height = super.getResources().getSystem().getDisplayMetrics().heightPixels;

        Dialog d = super.getDialog();
        d.getWindow().setLayout(width, height);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.setCancelable(false); // clicking outside of the dialogs bounds should have no effect
        Dialog dialog = new Dialog(getActivity(), R.style.UmxFullScreenDlgTheme) {

            @Override
            public void onBackPressed() {
                dismiss();
            }
        };
        return dialog;
    }

}
