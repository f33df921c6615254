/*
 * Asks the user for the device phone number, prefilling the field from the voice telephony manager
 * with the stored manually entered number. "Done" saves the trimmed text as the manual number,
 * closes the dialog and notifies the listener. Any other wired button closes the dialog and
 * notifies the listener without saving.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumcommon.R;
import com.jalririx.umx.metrics.UmxTestMetrics;

public class DevicePhoneNumberDialogFragment extends ResizableDialogFragment implements View.OnClickListener {

    private DevicePhoneNumberDialogListener mListener;
    private EditText textViewPhoneNumber;

    /**
     * Called after the dialog closes, whether or not a number was saved.
     */
    public interface DevicePhoneNumberDialogListener {
        void onNumberEntered();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.layout_test_enter_phone_number_dialog, container);
        this.textViewPhoneNumber = (EditText) view.findViewById(R.id.edittext_enter_phone_number);
        // The stored manual number is passed to getPhoneNumberEx, and that call's result fills the
        // field.
        this.textViewPhoneNumber.setText(UmxTestMetrics.voiceTelephonyManager().getPhoneNumberEx(UserSettings.getInstance().getManuallyEnteredPhoneNumber()));
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        view.findViewById(R.id.button_phone_number_done).setOnClickListener(this);
        return view;
    }

    public void setListener(DevicePhoneNumberDialogListener listener) {
        this.mListener = listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (v.getId() == R.id.button_phone_number_done) {
            String str = this.textViewPhoneNumber.getText().toString().trim();
            // A blank entry keeps the dialog open: it returns before dismiss, so the listener is
            // not called.
            if (str.isEmpty()) {
                return;
            } else {
                UserSettings.getInstance().setManuallyEnteredPhoneNumber(str);
            }
        }
        // Cancel also reaches this point, so the listener runs even though nothing was saved.
        dismiss();
        DevicePhoneNumberDialogListener devicePhoneNumberDialogListener = this.mListener;
        if (devicePhoneNumberDialogListener != null) {
            devicePhoneNumberDialogListener.onNumberEntered();
        }
    }
}
