/*
 * Runs a two-screen activation dialog. The first screen collects an activation code and an email
 * address; the second collects a six-digit one-time code when the pre-activation check reports
 * that email verification is on. Pressing activate validates the input, then a worker thread
 * clears configuration, runs the check and asks ActivationServer to activate; the server reports
 * back through the listener methods here. mActivationState is the shared state machine: button
 * handlers act only in their expected state, the updateViews overloads move it, and _doUpdateViews
 * redraws from it on the UI thread. The registered LogInFragmentEventListener hears when an
 * attempt ends, when the dialog shows and when it is dismissed.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elvevia.datumandroid.datumui.analytics.UmetrixDataAnalytics;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.ActivationSimplifier;
import com.elvevia.datumandroid.global.ActivationUtil;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumandroid.xml.EmailVerificationResponse;
import com.elvevia.datumcommon.R;
import com.selvara.mobileclienttools.activation.ActivationServer;

public class LogInFragment extends ResizableDialogFragment 
                           implements ActivationServer.ActivationServerListener, 
                                      View.OnClickListener,
                                      TextWatcher
{
    /******************************************************************************************
                                             CONSTANTS                                       
     *****************************************************************************************/
    
    
    public static final String TAG                   = "Log In";
    
    /******************************************************************************************
     INTERFACE: EVENT LISTENER                                                                       
     *****************************************************************************************/
    
    public interface LogInFragmentEventListener {
        /**
         * Called after an attempt ends: on cancel, timeout, any activation error, or a finalized
         * activation whose client version passes.
         */
        public void onLogInFragmentCompletedLogInAttempt();
        /**
         * Called from onDismiss, after the state has become AS_DISMISSED.
         */
        public void onLogInFragmentDismissed();
        /**
         * Called from onStart, so it fires each time the dialog becomes visible, not only the
         * first time.
         */
        public void onLogInFragmentDisplayed();
        public void onLogInFragmentResetActivation();
    }
    
    // LISTENERS
    private LogInFragmentEventListener mListener;
    
    /******************************************************************************************
                                            VARIABLES                                       
     *****************************************************************************************/
    
    private String mActivationResponse;
    /**
     * Holds one of the AS_ constants. It stays AS_INIT until the views are found and becomes
     * AS_DISMISSED for good once the dialog closes.
     */
    private int    mActivationState;
    /**
     * Filled by the pre-activation check and reused as the endpoint for OTP resend and OTP
     * verification, so those steps depend on an activate attempt having run first.
     */
    private String mAutoConfigUrl;
    /**
     * Also filled by the pre-activation check. It decides in onActivationResponse whether to move
     * to the OTP screen or to finalize at once.
     */
    private boolean mEmailVerificationEnabled;
    
    // VIEWS
    private Button activateButton;
    private Button cancelOtpButton;
    private Button         cancelButton;
    private CheckBox       checkBoxAutoReactivation;
    private EditText       activationCodeEdit;
    private View linearLayoutScreen1;
    private View linearLayoutScreen2;
    private EditText editTextOtp;
    private Button okButton;
    private Button resendButton;
    private TextView 	activationErrorMessageView;
    private EditText 	userEmailEdit;
    
    /**
     * The text survives while the message is hidden, because updateViews with show false clears
     * only the visibility flag and never the stored message.
     */
    private String 			activationErrorMessage = "";
    private boolean			showActivationErrorMessage;
    
    // ACTIVATION SERVER
    private ActivationServer mActivationServer;
    /**
     * AS_IDLE is the code and email form, AS_ACTIVATING covers a running request, and the three
     * OTP states share the second screen.
     */
    private final int AS_INIT = 0; 
    private final int AS_IDLE = 1; 
    private final int AS_ACTIVATING = 2;
    private final int AS_WAITING_OTP = 3;
    private final int AS_VALIDATING_OTP = 4;
    private final int AS_RESENDING_OTP = 5;
    /**
     * AS_DISMISSED is terminal: both updateViews(int, ...) and _doUpdateViews return early once it
     * is set, so callbacks that arrive late leave the views alone.
     */
    private final int AS_DISMISSED = 10;
    
    /******************************************************************************************
                                           CORE METHODS                                      
     *****************************************************************************************/
    
    // ---------------------------------------------------------------------------------------
    // CONSTRUCTOR
    // ---------------------------------------------------------------------------------------

    public LogInFragment() {
        super();
    }

    // ---------------------------------------------------------------------------------------
    // onCreate
    // ---------------------------------------------------------------------------------------
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Removes the title area of the dialog window.
        setStyle(STYLE_NO_TITLE, 0);
        
        // Initialize activation server
        
        mActivationState = AS_INIT;
        mActivationServer = new ActivationServer();
        // Registering this fragment sends every ActivationServer callback to the listener methods
        // below.
        mActivationServer.setActivationEventListener(this);
    }
    

    // ---------------------------------------------------------------------------------------
    // onCreateDialog
    // ---------------------------------------------------------------------------------------
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.DatumDialogTheme); 
        // Taps outside the dialog are ignored, so a stray touch cannot close it in the middle of
        // an activation.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    // ---------------------------------------------------------------------------------------
    // onCreateView
    // ---------------------------------------------------------------------------------------
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                        
        // Inflate view
        LayoutInflater layoutInflater = inflater;
        View layout = layoutInflater.inflate(R.layout.layout_settings_log_in, container);

        // Param views
        activationCodeEdit = (EditText) layout.findViewById(R.id.edittext_customer_activation_code);
        userEmailEdit      = (EditText) layout.findViewById(R.id.edittext_customer_email_address);
        
        activationCodeEdit.addTextChangedListener(this);
        userEmailEdit.addTextChangedListener(this);
        
        // Auto reactivation view
        checkBoxAutoReactivation = (CheckBox) layout.findViewById(R.id.checkBoxAutoReactivation);
        // The checkbox starts from the stored setting; its value is written back to UserSettings
        // only when an activation attempt starts.
        checkBoxAutoReactivation.setChecked(UserSettings.getInstance().isAutoReactivationEnabled());         
        
        // Activate/cancel buttons
        activateButton = (Button) layout.findViewById(R.id.button_customer_activation_activate); 
        activateButton.setOnClickListener(this);
        
        cancelButton = (Button) layout.findViewById(R.id.button_customer_activation_cancel); 
        cancelButton.setOnClickListener(this);

        okButton = (Button) layout.findViewById(R.id.btnOk);
        okButton.setOnClickListener(this);

        resendButton = (Button) layout.findViewById(R.id.btnResend);
        resendButton.setOnClickListener(this);

        cancelOtpButton = (Button) layout.findViewById(R.id.btnCancelOtp);
        cancelOtpButton.setOnClickListener(this);

        editTextOtp = (EditText) layout.findViewById(R.id.edittextOtp);

        linearLayoutScreen1 = layout.findViewById(R.id.linearlayout_activation_screen1);
        linearLayoutScreen2 = layout.findViewById(R.id.linearlayout_activation_screen2);

        // Load saved params
        String tempSavedCode = ActivationCredentials.getInstance().getStringProperty("customerActivationCode");
        String tempSavedEmail     = ActivationCredentials.getInstance().getStringProperty("customerEmailAddress");

        // Saved params are only shown for one specific activation code (ignoring a bracketed prefix)
        if (!tempSavedCode.replaceFirst("^\\Q[\\E[adeqv]{2,3}?\\Q]\\E", "").equals("ACTIVATION_CODE_PLACEHOLDER")) {
            activationCodeEdit.setText("");
            userEmailEdit.setText("");
        } else {
            activationCodeEdit.setText(tempSavedCode);
            userEmailEdit.setText(tempSavedEmail);
        }

        // Load error view
        this.activationErrorMessageView = (TextView) layout.findViewById(R.id.textview_activation_error_message);
        
        // Set alignment on round watches
        if (SysUtil.isScreenRoundWatch()) {
            layout.findViewById(R.id.textview_customer_activation_code).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
            layout.findViewById(R.id.textview_customer_email_address).setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        }
        
        // The state moves to AS_IDLE only now, so the first updateViews, called from onResume,
        // finds every view already assigned.
        mActivationState = AS_IDLE;

        return layout;
    }

    // ---------------------------------------------------------------------------------------
    // onResume
    // ---------------------------------------------------------------------------------------
    
    @Override
    public void onResume() {
        super.onResume();
        
        // onResume runs after onCreateView, so the state is at least AS_IDLE here and the form
        // gets drawn.
        updateViews();
    }

    // ---------------------------------------------------------------------------------------
    // onStart
    // ---------------------------------------------------------------------------------------

    @Override
    public void onStart() {
        super.onStart();
        
        // The listener is optional, so there is no one to notify when none is set.
        if (null == mListener) { 
            return; 
        }
        
        mListener.onLogInFragmentDisplayed();
    }
    
    // ---------------------------------------------------------------------------------------
    // onDismiss
    // ---------------------------------------------------------------------------------------
    
    @Override 
    public void onDismiss(DialogInterface dialog) {
        // The state is set before super.onDismiss, so any callback arriving during or after
        // dismissal sees AS_DISMISSED and skips its view update.
        mActivationState = AS_DISMISSED;
        super.onDismiss(dialog);
        if (null == mListener) { 
            return; 
        }
        mListener.onLogInFragmentDismissed();
     }
    
    /******************************************************************************************
                                          OTHER METHODS                                       
     *****************************************************************************************/

    // ---------------------------------------------------------------------------------------
    // setLogInFragmentEventListener
    // ---------------------------------------------------------------------------------------
    
    public void setLogInFragmentEventListener(LogInFragmentEventListener listener) {
        // Set the listener before the dialog is shown; onStart reports the display only if a
        // listener is already registered by then.
        mListener = listener;
    }

    // ---------------------------------------------------------------------------------------
    // updateViews
    // ---------------------------------------------------------------------------------------
    
    private void updateViews() {
        // The redraw is posted to the UI thread because server callbacks and the worker threads
        // started by onClick and verifyOtp call this from background threads. It depends on
        // getActivity() still returning the host activity.
        if (mActivationState != AS_INIT && mActivationState != AS_DISMISSED) {    
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    _doUpdateViews();
                }
            });
        }
    }
    
    // ----------------------------------------------------------------------------------------
    // updateViews()
    // ----------------------------------------------------------------------------------------
    
    private void updateViews(boolean show, String errorMessage) {
        // When show is false the earlier message stays stored and _doUpdateViews hides its view.
        this.showActivationErrorMessage = show;
        
        if (show) {
            this.activationErrorMessage = errorMessage;
        }
        
        updateViews();
    }
    
    private void updateViews(int activationState, boolean show, String errorMessage) {
        // Once dismissed, a late result cannot move the state back to an active one.
        if (mActivationState == AS_DISMISSED)
            return;

        mActivationState = activationState;
        updateViews(show, errorMessage);
    }


    // ----------------------------------------------------------------------------------------
    // _doUpdateViews()
    // ----------------------------------------------------------------------------------------
    
    private void _doUpdateViews() {
        // Checked again because the posted runnable can run after the dialog has been dismissed.
        if (mActivationState == AS_DISMISSED)
            return;
        
        // Activation Error Message
        this.activationErrorMessageView.setVisibility(showActivationErrorMessage ? View.VISIBLE : View.GONE);
        // The text is set even when hidden, so the view always holds the last stored message.
        this.activationErrorMessageView.setText(this.activationErrorMessage);
        // Layout per activation state
        switch (mActivationState) {
            // The idle case brings back the first screen and re-enables input. It is reached at
            // start and again after a cancel, timeout or error.
            case AS_IDLE: {
                updateViewVisibility(linearLayoutScreen1, View.VISIBLE);
                updateViewVisibility(linearLayoutScreen2, View.GONE);

                activationCodeEdit.setEnabled(true);
                userEmailEdit.setEnabled(true);

                updateViewVisibility(activateButton,        View.VISIBLE);
                updateViewVisibility(cancelButton,          View.GONE);

                break;
            }
            // This case only disables the inputs and swaps activate for cancel; the screen
            // visibility stays as the idle case left it.
            case AS_ACTIVATING: {
                activationCodeEdit.setEnabled(false);
                userEmailEdit.setEnabled(false);

                updateViewVisibility(activateButton,        View.GONE);
                updateViewVisibility(cancelButton,          View.VISIBLE);

                break;
            }
            // All three OTP states show the second screen. The OK and resend handlers accept only
            // AS_WAITING_OTP, so repeated taps cannot start a second request.
            case AS_WAITING_OTP:
            case AS_VALIDATING_OTP:
            case AS_RESENDING_OTP: {
                updateViewVisibility(linearLayoutScreen1, View.GONE);
                updateViewVisibility(linearLayoutScreen2, View.VISIBLE);

                break;
            }
        }
    }
    
    private void updateViewVisibility(View view, int visibility) {
        if (view.getVisibility() != visibility)
            view.setVisibility(visibility);
    }

    /******************************************************************************************
                                          BUTTON CLICKS                                       
     *****************************************************************************************/

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.button_customer_activation_activate) {
            // Taps are ignored while a request is already running.
            if (mActivationState != AS_IDLE)
                return;
            
            this.activationErrorMessageView.setVisibility(View.GONE);
            
            String customerActivationCode = this.activationCodeEdit.getText().toString();
            
            // A "(dev)" prefix is rewritten before validation, e.g. "(dev)AB12" becomes
            // "[dev]AB12".
            if (customerActivationCode.startsWith("(dev)")) // In case user uses this format
                customerActivationCode = "[dev]" + customerActivationCode.substring(5);

            final String customerActivationCode2 = customerActivationCode;
            final String customerEmailAddress = this.userEmailEdit.getText().toString();
            
            boolean isValidActivationCode = StringUtils.isValidActivationCode(customerActivationCode2);
            boolean isValidEmail          = StringUtils.isValidEmailAddress(customerEmailAddress);
            
            if (isValidActivationCode && isValidEmail) {
                UmetrixDataAnalytics.getInstance(null).trackEvent("actLogin");
                // The state becomes AS_ACTIVATING before the thread starts, so a second tap fails
                // the idle check above.
                updateViews(AS_ACTIVATING, false, null);
                
                new Thread(new Runnable() {
                    public void run() {
                        // Reset and clear
                        DataModel.getInstance().resetConfiguration();
                        DataModel.getInstance().saveAll();

                        // The attempted values go into static fields on ActivationCredentials; the
                        // activation request and the later OTP steps read them from there.
                        ActivationCredentials.attemptedCustomerActivationCode = customerActivationCode2;
                        ActivationCredentials.attemptedCustomerEmailAddress   = customerEmailAddress;
                        UserSettings.getInstance().setAutoReactivationEnabled(checkBoxAutoReactivation.isChecked());

                        // The check runs on this worker thread. Its response fills the
                        // verification flag and config URL that later steps use.
                        EmailVerificationResponse response = ActivationUtil.preActivationCheck(customerActivationCode2, customerEmailAddress, "manually");
                        mEmailVerificationEnabled = response.isEmailVerificationEnabled();
                        mAutoConfigUrl = response.getAutoConfigUrl();
                        if (response.isSucceed()) { // Then request activation 
                            // The server answers through the ActivationServerListener methods
                            // below, not through a return value.
                            mActivationServer.requestActivation("DatumAndroid",
                                    ActivationCredentials.getInstance().getDeviceId(),
                                    ActivationCredentials.attemptedCustomerActivationCode,
                                    ActivationCredentials.attemptedCustomerEmailAddress);
                        } else {
                            // A failed check is treated as an activation error on this worker
                            // thread; onActivationError posts its view update to the UI thread.
                            onActivationError(response.toActivationError());
                        }
                    }}).start();
            }
            else { // Shake input views accordingly
                // Each invalid field shakes on its own, so the user can see which input failed.
                if (! isValidActivationCode)
                    activationCodeEdit.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
                
                if (!isValidEmail)
                    userEmailEdit.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
            }
        }
        // ** CANCEL BUTTON
        else if (v.getId() == R.id.button_customer_activation_cancel) {
            // This only asks the server to cancel; the handler itself leaves the state unchanged.
            mActivationServer.cancelActivation();
        }
        else if (v.getId() == R.id.btnOk) {
            // OK acts only while waiting for a code. The code must be exactly six digits: "012345"
            // passes, while "12345" or "12a456" makes the field shake.
            if (mActivationState != AS_WAITING_OTP)
                return;
            final String otp = editTextOtp.getText().toString();
            if (otp.length() == 6 && TextUtils.isDigitsOnly(otp)) {
                updateViews(AS_VALIDATING_OTP, false, null);
                // The code is checked against the email saved on ActivationCredentials at
                // activation time, not against the current field text.
                verifyOtp(otp, ActivationCredentials.attemptedCustomerEmailAddress);
            } else {
                editTextOtp.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.shake));
            }
            return;
        } else if (v.getId() == R.id.btnResend) {
            if (mActivationState != AS_WAITING_OTP)
                return;
            // Moving to AS_RESENDING_OTP makes repeated taps do nothing until the thread sets the
            // state back to AS_WAITING_OTP.
            updateViews(AS_RESENDING_OTP, false, null);
            
            new Thread(new Runnable() {
                public void run() {
                    EmailVerificationResponse response = new EmailVerificationResponse();
                    ActivationUtil.verifyEmail(mAutoConfigUrl, ActivationCredentials.attemptedCustomerEmailAddress, true, response);
                    // The state returns to AS_WAITING_OTP after both outcomes; only a failure
                    // shows the fixed message.
                    String errorMessage = !response.isSucceed() ? "Failed to send the OTP code" : null;
                    updateViews(AS_WAITING_OTP, errorMessage != null, errorMessage);
                }
                        }).start();
            return;
        } else if (v.getId() == R.id.btnCancelOtp) {
            // Cancelling at the OTP stage dismisses the dialog without contacting the server;
            // onDismiss then notifies the listener.
            dismiss();
            return;
        }
    }
    
    // ---------------------------------------------------------------------------------------
    // onActivationCanceled
    // ---------------------------------------------------------------------------------------
    
    public void onActivationCanceled() {
        // The form comes back with no error shown, since the user asked for the cancel.
        updateViews(AS_IDLE, false, null);
        
        if (null == mListener) { 
            return;
        }
        
        mListener.onLogInFragmentCompletedLogInAttempt();
    }

    // ---------------------------------------------------------------------------------------
    // onActivationTimedOut
    // ---------------------------------------------------------------------------------------

    @Override
    public void onActivationTimedOut() {        
        // A timeout returns to the form and shows a fixed message.
        updateViews(AS_IDLE, true, "Activation timed out");

        if (null == mListener) { 
            return;
        }
        
        mListener.onLogInFragmentCompletedLogInAttempt();
    }
    
    // ---------------------------------------------------------------------------------------
    // onActivationError
    // ---------------------------------------------------------------------------------------
    
    public void onActivationError(ActivationServer.ActivationError error) {
        
        
        // The shared reset and error handling run before the view update, for server errors and
        // failed pre-activation checks alike.
        ActivationSimplifier.resetActivation();
        ActivationSimplifier.handleActivationError(error);
        
        String message = error.getMessage();
        error.getException();
        
        if (message != null) {
            // Fixes spacing after the colon, e.g. "The license expired on :X" becomes "The license
            // expired on: X".
            message = message.replace("The license expired on :", "The license expired on: ");
        }
        
        // A null message is stored as it is; the error view is then shown with no text.
        updateViews(AS_IDLE, true, message);
    
        if (null == mListener) { 
            return;
        }
    
        mListener.onLogInFragmentCompletedLogInAttempt();
    }

    // ---------------------------------------------------------------------------------------
    // onActivationRequest.  Unused callback.
    // ---------------------------------------------------------------------------------------

    @Override
    public void onActivationRequest(String request) {
    }

    // ---------------------------------------------------------------------------------------
    // onActivationResponse
    // ---------------------------------------------------------------------------------------
    
    public void onActivationResponse(String response) {        
        // The raw response is kept because, when email verification is on, it is applied only
        // after the OTP is verified.
        mActivationResponse = response;

        // With verification on, the dialog moves to the OTP screen; otherwise the response is
        // applied at once.
        int activationState = mEmailVerificationEnabled ? AS_WAITING_OTP : AS_IDLE;
        if (activationState == AS_WAITING_OTP) {
            updateViews(activationState, false, null);
        } else {
            finalizeActivation();
        }
    }

    private void finalizeActivation() {
        // The response is handed over before the version check below, which reads the result.
        ActivationSimplifier.handleActivationResponse(mActivationResponse);

        // A rejected client version stops here, before the listener is notified and before
        // dismiss, so the dialog stays open.
        if (! ActivationSimplifier.isValidClientVersion(this)) {
            // Don't allow an incorrect client
            return;
        }

        // Auto configuration is flagged only for enterprise users whose activation settings enable
        // it.
        if (UserLevel.isEnterpriseUser() && ActivationSettings.getInstance().getBooleanProperty("autoConfig")) {
            DataModel.attemptAutoConfig = true;
        }

        if (null != mListener) {
            mListener.onLogInFragmentCompletedLogInAttempt();
        }

        // Dismissing triggers onDismiss, which sets AS_DISMISSED and sends the dismissed event as
        // well.
        this.dismiss();
    }

    // ---------------------------------------------------------------------------------------
    // onActivationServerStateChange. Unused callback. 
    // ---------------------------------------------------------------------------------------
    
    public void onActivationServerStateChange(int state) {     
    }
    
    

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * The final copies let the anonymous Runnable capture the arguments.
     */
    private void verifyOtp(String otp, String email) {
        final String otp1 = otp;
        final String email1 = email;
        new Thread(new Runnable() {
            public void run() {
                EmailVerificationResponse response = new EmailVerificationResponse();
                // This runs on a worker thread and uses the config URL saved from the
                // pre-activation check.
                ActivationUtil.verifyOtp(mAutoConfigUrl, otp1, email1, response);
                if (response.isSucceed()) {
                    // On success activation is finalized on the UI thread, including dismiss().
                    getActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            finalizeActivation();
                        }
                    });
                } else {
                    // A rejected code returns to AS_WAITING_OTP with the server's message, so the
                    // user can try again or ask for a new code.
                    updateViews(AS_WAITING_OTP, true, response.getMsg());
                }
            }
        }).start();
    }
}
