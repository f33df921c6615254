/*
 * Base dialog that reports its tag and an integer result to one listener when dismissed, and can
 * be shown even after the host has saved its state. Subclasses set mResult. setDialogListener
 * resets it to -1, so a dialog closed without a choice reports -1.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.content.DialogInterface;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elvevia.datumandroid.datumui.IUmxDialogListener;

abstract public class UmxDialogFragment extends DialogFragment {
    private IUmxDialogListener listener;
    protected int mResult;

    public void setDialogListener(IUmxDialogListener _listener) {
        mResult = -1;
        listener = _listener;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        String tag = super.getTag();

        super.onDismiss(dialog);

        if( null != listener ) {
            listener.dialogDidDismiss(tag, mResult);
            // Cleared after the first call, so a repeated dismissal does not notify again.
            listener = null;
        }
    }

    public void showAllowStateLoss(FragmentManager fragmentManager, String tag) {
        // Null or destroyed managers are skipped silently; any failure while committing is logged
        // rather than thrown.
        if( null == fragmentManager || fragmentManager.isDestroyed() ) return;

        try {
            fragmentManager.beginTransaction()
                    .add(this, tag)
                    .commitAllowingStateLoss();
        } catch (Throwable e) {
            Log.e("UmxDlg", Log.getStackTraceString(e));
        }
    }
}
