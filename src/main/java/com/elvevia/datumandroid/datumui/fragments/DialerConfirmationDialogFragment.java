/*
 * Shows a confirmation dialog before dialing. Its only wired button closes the dialog and then
 * calls the listener set through setListener, if one has been set.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvevia.datumcommon.R;

public class DialerConfirmationDialogFragment extends ResizableDialogFragment implements View.OnClickListener {

    public interface DialerConfirmationDialogListener {
        void onDialerConfirmed();
    }
    /**
     * Optional; when it is null, the dialog closes with no callback.
     */
    DialerConfirmationDialogListener mListener;

    public void setListener(DialerConfirmationDialogListener dialerConfirmationDialogListener) {
        this.mListener = dialerConfirmationDialogListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.layout_dialog_confirm_dialer, container);
        view.findViewById(R.id.button_ok).setOnClickListener(this);
        return view;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        dismiss();
        DialerConfirmationDialogListener dialerConfirmationDialogListener = this.mListener;
        if (dialerConfirmationDialogListener != null) {
            dialerConfirmationDialogListener.onDialerConfirmed();
        }
    }
}
