/*
 * Registers this handset with an automation server for a project, then starts activation by
 * broadcasting an intent. The setters must be called before the dialog is shown, because
 * onCreateView and the worker code read those fields. The work starts when OK is tapped, or after
 * two seconds in unmanned mode. activateDevice then runs on a background thread and makes a
 * blocking Retrofit call. Progress and errors reach the UI through updateStatus, which posts them
 * to the activity captured in onCreateView. The busy flag stops repeated taps from starting a
 * second request while one is running.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.elvevia.datumandroid.firebase.AddHandsetRequest;
import com.elvevia.datumandroid.firebase.AutomationResponseBase;
import com.elvevia.datumandroid.firebase.AutomationServerApiUtil;
import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.utils.MiscUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;
import com.jalririx.umx.metrics.UmxTestMetrics;

import retrofit2.Response;

public class AutoActivationDialogFragment extends FullScreenDialogFragment implements View.OnClickListener {

    private EditText editTextPhoneNumber;
    private TextInputLayout tiLayoutPhoneNumber;
    private ProgressBar busyIndicator;
    private TextView textViewStatus;
    private String host;
    private String activationCode;
    private String projectName;
    private String projectId;
    private boolean unmannedMode;
    private boolean usesDeviceAutomation;
    /**
     * Captured once in onCreateView. The worker threads use it for strings, UI posting and the
     * broadcast.
     */
    private Activity activity;


    /**
     * Set while a request is running and checked first in onClick. updateStatus(false, ...) clears
     * it so the user can try again.
     */
    private boolean busy;

    public void setHost(String host) {
        this.host = host;
    }
    public void setUnmannedMode(boolean unmannedMode) {
        this.unmannedMode = unmannedMode;
    }
    public void setActivationCode(String activationCode) {
        this.activationCode = activationCode;
    }
    public void setProjectName(String projectName) { this.projectName = projectName; }
    public void setProjectId(String projectId) { this.projectId = projectId; }
    public void setUsesDeviceAutomation(boolean usesDeviceAutomation) { this.usesDeviceAutomation = usesDeviceAutomation; }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        activity = getActivity();
        View root = inflater.inflate(R.layout.layout_dialog_auto_activation, container);
        root.findViewById(R.id.imgButtonClose).setOnClickListener(this);
        root.findViewById(R.id.okButton).setOnClickListener(this);

        ((TextView)root.findViewById(R.id.activation_code)).setText(activationCode);
        ((TextView)root.findViewById(R.id.project_name)).setText(projectName);

        editTextPhoneNumber = (EditText) root.findViewById(R.id.editTextPhoneNumber);
        // When the SIM reports no number, the field stays editable and is prefilled from the
        // stored manual entry. Otherwise the same prefilled value is shown read-only.
        if(UmxTestMetrics.voiceTelephonyManager().getSimPhoneNumber().isEmpty()) {
            editTextPhoneNumber.setText(UmxTestMetrics.voiceTelephonyManager().getPhoneNumberEx(UserSettings.getInstance().getManuallyEnteredPhoneNumber()));
        } else {
            editTextPhoneNumber.setFocusable(false);
            editTextPhoneNumber.setCursorVisible(false);
            editTextPhoneNumber.setText(UmxTestMetrics.voiceTelephonyManager().getPhoneNumberEx(UserSettings.getInstance().getManuallyEnteredPhoneNumber()));
        }

        tiLayoutPhoneNumber = (TextInputLayout) root.findViewById(R.id.tiLayoutPhoneNumber);

        busyIndicator = (ProgressBar)root.findViewById(R.id.progressBar);
        textViewStatus = (TextView) root.findViewById(R.id.textview_activation_error);

        // Unmanned mode needs no input. After a two-second wait it activates and then dismisses,
        // whether or not activation succeeded.
        if (unmannedMode) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    SystemClock.sleep(2000);
                    activateDevice();
                    dismiss();
                }
            }).start();
        }

        return root;
    }

    @Override
    public void onClick(View view) {
        // Ignores every tap, close included, while a request is running.
        if (busy) {
            return;
        }
        busy = true;
        if (view.getId() == R.id.imgButtonClose) {
            super.dismiss();
        } else if (view.getId() == R.id.okButton) {
            boolean bOk = true;
            // The typed number is validated only when the SIM gives none. Its sanitized form is
            // saved to UserSettings before activation starts.
            if(UmxTestMetrics.voiceTelephonyManager().getSimPhoneNumber().isEmpty()) {
                String phoneNumber = MiscUtils.sanitizePhoneNumber(editTextPhoneNumber.getText().toString());
                if (phoneNumber.isEmpty()) {
                    tiLayoutPhoneNumber.setError(getResources().getString(R.string.msg_enter_phone_number));
                    bOk = false;
                } else {
                    UserSettings.getInstance().setManuallyEnteredPhoneNumber(phoneNumber);
                    bOk = true;
                }
            }
            if(bOk) {
                // Shows the spinner and hides the status text before the background request
                // begins.
                updateStatus(true, null);

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        activateDevice();
                    }
                }).start();

            } else {
                // Clears busy so the user can correct the number; the error itself is shown on the
                // input layout.
                updateStatus(false, null);
            }
        }
    }

    private void updateStatus(final boolean busy_, final String msg) {
        // busy changes at once on the calling thread. Only the view updates are posted to the UI
        // thread.
        busy = busy_;
        // Uses the activity taken in onCreateView, because getActivity() returns null once the
        // fragment is detached, and the worker thread can outlive it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reads the field busy when the post runs, not busy_. So if a later call changed
                // the flag, the spinner follows the latest value.
                busyIndicator.setVisibility(busy ? View.VISIBLE : View.INVISIBLE);
                textViewStatus.setVisibility(msg == null ? View.INVISIBLE : View.VISIBLE);
                if (msg != null) textViewStatus.setText(msg);
            }
        });
    }

    private void activateDevice() {
        // Runs on a worker thread, because execute() below blocks until the server answers or
        // fails.
        updateStatus(true, activity.getString(R.string.msg_add_handset));
        try {
            // Device automation is requested only when the flag is set and the device is not a
            // watch.
            AddHandsetRequest request = new AddHandsetRequest(projectId, "", usesDeviceAutomation && !SysUtil.isWatch());
            Response<AutomationResponseBase> response = AutomationServerApiUtil.getApi(host).addHandset(request).execute();

            // Any code other than 200 is an error. A null response is reported with code "0", so
            // the message shows "0" instead of a status.
            if (response == null || response.code() != 200) {
                Object code = response == null ? "0" : Integer.valueOf(response.code());
                updateStatus(false, String.format(activity.getString(R.string.error_add_handset), code));
                return;
            }

            //Set phone number after successful response
            FirebaseUtil.setDevicePhoneNumber(request.getPhoneNumber());

            // After a successful response, the activation broadcast is sent and the dialog closes.
            // busy stays set, so no further taps are accepted.
            updateStatus(true, activity.getString(R.string.msg_activating));
            processQRActiviation();
            super.dismiss();
        } catch (Throwable e) {
            // Any failure, including network errors thrown by execute(), shows its localized
            // message and clears busy so the user can retry.
            updateStatus(false, String.format(activity.getString(R.string.error_add_handset), e.getLocalizedMessage()));
        }
    }

    private void processQRActiviation() {
        Intent intent = new Intent();
        intent.setAction("com.elvevia.datumandroid.AUTO");
        FirebaseUtil.setProjectName(projectName);
        // The project name is saved first. The payload wraps the activation code, device id and
        // project name in one command-style string for the AUTO action's receiver.
        intent.putExtra("sms", "<Datum /a'" + activationCode + "' /i'" + FirebaseUtil.getDeviceId() + "' /n'" + projectName + "' /e >");
        // Marks the activation as coming from remote automation and not from a real SMS.
        intent.putExtra("src", "remote_automation");
        activity.sendBroadcast(intent);
    }
}
