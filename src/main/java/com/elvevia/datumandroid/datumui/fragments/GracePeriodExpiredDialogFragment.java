/*
 * Tells the user the grace period has expired and offers two buttons. Contact support opens an
 * email chooser prefilled with the activation codes and device details, and the other button just
 * closes the dialog. Both paths end in dismiss, so the dialog closes after either choice.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.utils.MiscUtils;
import com.elvevia.datumcommon.R;

public class GracePeriodExpiredDialogFragment extends ResizableDialogFragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View inflated_view = inflater.inflate(R.layout.layout_grace_period_expired_dialog, container);

        inflated_view.findViewById(R.id.button_grace_period_option_contact_support).setOnClickListener(this);
        inflated_view.findViewById(R.id.button_grace_period_option_dismiss).setOnClickListener(this);

        return inflated_view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.button_grace_period_option_contact_support) {
            String customerCode = ActivationCredentials.getInstance().getStringProperty("customerActivationCode");
            String activationCode = ActivationCredentials.getInstance().getStringProperty("activation_code");

            final Intent i = new Intent(Intent.ACTION_SEND);
            // Builds one "Label: value" line per field, in this order: customer code, activation
            // code, device id, software version, device model and OS version. Support can then
            // identify the install from the message.
            String body = "Customer Code: " + customerCode;
            body += "\nActivation Code: " + activationCode;
            body += "\nDeviceId: " + ActivationCredentials.getInstance().getDeviceId();
            body += "\nSoftware Version: " + DataModel.appVersion;
            body += "\nDevice Model: " + MiscUtils.getDeviceHardwareVersion();
            body += "\nOS Version: " + MiscUtils.getDeviceSoftwareVersion();

            i.putExtra(Intent.EXTRA_TEXT, body);
            i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject));
            // The mail goes to the support address only when both isDev and alwaysEmailTheTeam are
            // false. If either flag is true, it goes to the development team instead.
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{(!DataModel.isDev && !DataModel.alwaysEmailTheTeam) ? "support@company.example" : "devteam@company.example"});
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.setType("text/plain");

            // The chooser lists the apps that handle a text/plain ACTION_SEND. The dialog is
            // dismissed right after the chooser starts, without waiting for the mail to be sent.
            startActivity(Intent.createChooser(i, "Email customer support"));

        }
        // if here then user pressed dismiss either directly or through an interaction with customer support.
        dismiss();
    }
}
