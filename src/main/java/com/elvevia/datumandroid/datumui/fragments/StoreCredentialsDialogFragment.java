/*
 * Edits the Gmail account and password held by UserSettings. Both fields are prefilled from the
 * stored values. OK checks the address and appends the Gmail domain to a bare user name, then
 * saves both values and dismisses. A validation error keeps the dialog open.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumcommon.R;

public class StoreCredentialsDialogFragment extends FullScreenDialogFragment implements View.OnClickListener {
    private TextInputLayout tiLayoutGmailAcct;
    private TextInputLayout tiLayoutGmailPwd;
    private TextInputEditText editTextGmailAcct;
    private TextInputEditText editTextGmailPwd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        String gmailAcct = UserSettings.getInstance().getGmailAcct();
        String gmailPwd = UserSettings.getInstance().getGmailPwd();

        View view = inflater.inflate(R.layout.layout_store_credentials, container);

        tiLayoutGmailAcct = (TextInputLayout) view.findViewById(R.id.textInputLayoutGmailAcct);
        tiLayoutGmailPwd = (TextInputLayout) view.findViewById(R.id.textInputLayoutGmailPwd);
        editTextGmailAcct = (TextInputEditText) view.findViewById(R.id.editTextGmailAcct);
        editTextGmailPwd = (TextInputEditText) view.findViewById(R.id.editTextGmailPwd);

        editTextGmailAcct.setText(gmailAcct);
        editTextGmailPwd.setText(gmailPwd);

        // When a password is already stored, the show-password toggle is removed, so the saved
        // value cannot be revealed. The toggle returns only after the field has been emptied.
        if( !gmailPwd.isEmpty() ) {
            tiLayoutGmailPwd.setEndIconMode(TextInputLayout.END_ICON_NONE);
            editTextGmailPwd.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) { }
                @Override
                public void afterTextChanged(Editable s) {
                    if(s.toString().isEmpty()) {
                        tiLayoutGmailPwd.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
                    }
                }
            });
        }

        view.findViewById(R.id.btnOk).setOnClickListener(this);
        view.findViewById(R.id.imgButtonClose).setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnOk) {
            String email = editTextGmailAcct.getText().toString().trim();
            int pos = email.indexOf("@");

            if(pos == 0 || (pos > 0 && !email.toLowerCase().endsWith("@gmail.com"))) {
                tiLayoutGmailAcct.setError(getResources().getString(R.string.msg_email));
                return;
            }
            if(pos < 0 && !email.isEmpty()) {
                email += "@gmail.com";
            }

            // The password is stored exactly as typed, without trimming, unlike the account.
            String pwd = editTextGmailPwd.getText().toString();
            UserSettings.getInstance().setGmailAcct(email);
            UserSettings.getInstance().setGmailPwd(pwd);
        }

        // Reached by the close button and by a valid OK. The error path returns before this line.
        super.dismiss();
    }
}
