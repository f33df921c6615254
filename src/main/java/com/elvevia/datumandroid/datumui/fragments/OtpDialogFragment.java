/*
 * Collects a one-time code sent to ActivationCredentials.attemptedCustomerEmailAddress and checks
 * it against the service at the URL given by setAutoConfigUrl. mActivationState gates every
 * button, and clicks take effect only in AS_WAITING_OTP. Resend and verify switch to a busy state
 * while a background thread calls ActivationUtil, then return to waiting or move to AS_VERIFIED.
 * Worker threads report errors through updateStatus. Callers read isEmailVerified to learn the
 * outcome.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationUtil;
import com.elvevia.datumandroid.xml.EmailVerificationResponse;
import com.elvevia.datumcommon.R;

public class OtpDialogFragment extends ResizableDialogFragment implements View.OnClickListener {

    private String mAutoConfigUrl;
    /**
     * Shared between the click handler on the UI thread and the worker threads started for resend
     * and verification.
     */
    private int mActivationState;

    private final int AS_WAITING_OTP = 0;
    private final int AS_VALIDATING_OTP = 1;
    private final int AS_RESENDING_OTP = 2;
    private final int AS_VERIFIED = 3;

    private TextView textViewMsg;
    private TextInputEditText editTextOtp;


    public OtpDialogFragment() {

    }

    public void setAutoConfigUrl(String autoConfigUrl) {
        this.mAutoConfigUrl = autoConfigUrl;
    }

    public boolean isEmailVerified() {
        return (mActivationState == AS_VERIFIED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.layout_dialog_otp, container);

        v.findViewById(R.id.btnCancelOtp).setOnClickListener(this);
        v.findViewById(R.id.btnResend).setOnClickListener(this);
        v.findViewById(R.id.btnOk).setOnClickListener(this);

        textViewMsg = v.findViewById(R.id.textviewMsg);
        editTextOtp = v.findViewById(R.id.edittextOtp);
        mActivationState = AS_WAITING_OTP;

        return v;
    }

    /**
     * Passing null hides the message, and any other value is shown. Worker threads can call this
     * because the view change is posted with runOnUiThread. It does nothing once the fragment has
     * no activity.
     */
    private void updateStatus(final String msg) {
        final Activity activity = getActivity();
        if(activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if(msg == null) {
                    textViewMsg.setVisibility(View.INVISIBLE);
                } else {
                    textViewMsg.setText(msg);
                    textViewMsg.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onClick(View arg0) {
        if(arg0.getId() == R.id.btnCancelOtp) {

            // Cancel is ignored while a resend or verification is running, so the dialog cannot be
            // closed in the middle of a request.
            if(mActivationState == AS_WAITING_OTP) {
                super.dismiss();
            }

        } else if(arg0.getId() == R.id.btnResend) {

            if(mActivationState == AS_WAITING_OTP) {
                mActivationState = AS_RESENDING_OTP;
                updateStatus(null);
                // The message is fetched here on the UI thread while the fragment is attached,
                // before the worker thread starts.
                final String sendFailedMsg = getString(R.string.msg_otp_send_failed);
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        EmailVerificationResponse response = new EmailVerificationResponse();

                        ActivationUtil.verifyEmail(mAutoConfigUrl,
                                ActivationCredentials.attemptedCustomerEmailAddress, true, response);

                        if(!response.isSucceed()) {
                            updateStatus(sendFailedMsg);
                        }

                        // The state returns to waiting whether or not the send succeeded, so the
                        // user can retry or type the code.
                        mActivationState = AS_WAITING_OTP;
                    }
                }).start();

            }



        } else if(arg0.getId() == R.id.btnOk) {
            if(mActivationState == AS_WAITING_OTP) {
                String otp = editTextOtp.getText().toString();
                // Only exactly six digits reach the server. For example, "12345" or "12a456" show
                // the failure message without any request being made.
                if(otp.length() != 6 || !TextUtils.isDigitsOnly(otp)) {

                    updateStatus(getString(R.string.msg_otp_failed));
                    mActivationState = AS_WAITING_OTP;
                } else {

                    // The state is set before the thread starts, so further clicks are ignored
                    // until the result arrives.
                    mActivationState = AS_VALIDATING_OTP;
                    updateStatus(null);
                    verifyOtp(otp, ActivationCredentials.attemptedCustomerEmailAddress);

                }
            }

        }

    }

    private void verifyOtp(final String otp, final String email) {

        new Thread(new Runnable() {

            @Override
            public void run() {

                EmailVerificationResponse response = new EmailVerificationResponse();

                ActivationUtil.verifyOtp(mAutoConfigUrl, otp, email, response);
                if(response.isSucceed()) {
                    // AS_VERIFIED is set before dismiss, so isEmailVerified is already true when
                    // the dialog closes. Here dismiss is called from the worker thread.
                    mActivationState = AS_VERIFIED;
                    dismiss();
                } else {
                    // The server's message is shown, and waiting state lets the user enter the
                    // code again.
                    updateStatus(response.getMsg());
                    mActivationState = AS_WAITING_OTP;
                }

            }
        }).start();
    }
}
