/*
 * Shows a small status dialog with an optional message and an optional busy spinner. The static
 * show helpers build the dialog, set its content through setMessage before it is attached, and add
 * it under a fixed tag; onCreateView then reads those fields. Failures while showing, attaching or
 * dismissing are swallowed, so callers always get the instance back even if it never appeared.
 */
package com.elvevia.datumandroid.datumui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elvevia.datumandroid.datumui.fragments.ResizableDialogFragment;
import com.elvevia.datumcommon.R;

public class UmxStatusDialog extends ResizableDialogFragment {
    // PRIVATE
    private TextView mTextViewMsg;
    private String mMessage;
    private boolean mWithProgress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // a dialog recreated from saved state is closed right away
        if (savedInstanceState != null) {
            // Values from setMessage are not written to the saved state, so a recreated instance
            // would have no message and no spinner.
            super.dismiss();
        }
    }

    /**
     * Must be called before the view is created; a later call does not update a view already
     * shown.
     */
    public void setMessage(String msg, boolean withProgress) {
        mMessage = msg;
        mWithProgress = withProgress;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.layout_umx_status, container, false);
        mTextViewMsg = view.findViewById(R.id.textViewMsg);
        // A null or empty message hides the text view, leaving only the spinner, or an empty
        // dialog if withProgress is false.
        if (TextUtils.isEmpty(mMessage)) {
            mTextViewMsg.setVisibility(View.GONE);
        } else {
            mTextViewMsg.setText(mMessage);
        }
        view.findViewById(R.id.progressbarBusy).setVisibility(mWithProgress ? View.VISIBLE : View.GONE);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        try {
            super.onActivityCreated(savedInstanceState);
        } catch (Throwable e) {
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Throwable e) {
        }
    }

    // -- static helper
    public static UmxStatusDialog show(FragmentActivity activity, String msg) {
        return show(activity, msg, true);
    }

    public static UmxStatusDialog show(FragmentActivity activity, String msg, boolean withProgress) {
        UmxStatusDialog dlg = new UmxStatusDialog();
        dlg.setMessage(msg, withProgress);
        try {
            // Any exception from show, such as the fragment manager having already saved its
            // state, is ignored, and the unshown dialog is still returned.
            dlg.show(activity.getSupportFragmentManager(), "_umx_status_dlg_");
        } catch (Throwable e) {
        }
        return dlg;
    }
}
