/*
 * Runs the start screen's activation flows. These are a community test path (EULA and Wi-Fi
 * prompts, anonymous activation, then handset registration), a manual log-in with activation code
 * and email, and QR activation from the camera scanner, a picked image or an automation URL.
 * Clicks start a flow only while mActivatingStatus is idle, and updateStatus moves that status
 * through its steps and mirrors it in the busy indicator and error text. Network and image work
 * runs on plain threads, and results return through the activation server, project server and
 * dialog listener callbacks, so UI changes are posted with runOnUiThread. mEnterpriseActivation,
 * set by the flow that started a request, decides how each activation callback treats its result.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.configurationservers.ProjectServer;
import com.elvevia.datumandroid.datumsmshandler.DatumSmsReceiver;
import com.elvevia.datumandroid.datumui.DatumFragmentController;
import com.elvevia.datumandroid.datumui.DatumFragmentImplementation;
import com.elvevia.datumandroid.datumui.IUmxDialogListener;
import com.elvevia.datumandroid.datumui.analytics.UmetrixDataAnalytics;
import com.elvevia.datumandroid.firebase.AutomationServerApiUtil;
import com.elvevia.datumandroid.firebase.QRCodeResponse;
import com.elvevia.datumandroid.firebase.QRScannerActivity;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.ActivationSimplifier;
import com.elvevia.datumandroid.global.ActivationUtil;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.utils.PermissionUtil;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumandroid.xml.ActivationResponse;
import com.elvevia.datumandroid.xml.EmailVerificationResponse;
import com.elvevia.datumcommon.R;
import com.jalririx.umx.metrics.UmxTestMetrics;
import com.selvara.mobileclienttools.activation.ActivationServer;

import java.io.File;

import retrofit2.Response;

/**
 * Registers itself as the listener on every server and dialog it creates, so all outcomes of the
 * flows it starts come back to the callback methods of this same instance.
 */
public class StartTestingFragment
        extends Fragment
        implements
            View.OnClickListener,
            View.OnLongClickListener,
            DatumFragmentImplementation,
            EulaDialogFragment.EulaDialogListener,
            WifiDialogFragment.WifiDialogListener,
            ActivationServer.ActivationServerListener,
            ProjectServer.ProjectServerListener,
            IUmxDialogListener
{
    /**
     * Tag used for the debug and error log lines written by the activation callbacks and the QR
     * scanner.
     */
    private String LOGTAG = "StartTestingFragment";

    // The parent fragment controller
    private DatumFragmentController mFragmentController;
    // The event listener
    private StartTestingFragmentEventListener mListener;

    private Button startTestingButton = null;
    private Button logInButton = null;
    private ImageButton qrScanButton = null;
    private ImageButton qrLoadButton = null;
    private TextView textViewActivationError;
    private LinearLayout linearLayoutLoginGroup;
    private RelativeLayout relativeLayoutStatus;
    private ProgressBar busyIndicator;
    private Switch switchAutoReactivation;
    private TextInputLayout tiLayoutActivationCode;
    private TextInputLayout tiLayoutEmail;
    private TextInputEditText tiEditTextActivationCode;
    private TextInputEditText tiEditTextEmail;

    /**
     * Both servers are created in the constructor and created again in setParameter, each time
     * with this fragment registered as their listener.
     */
    private ActivationServer mActivationServer;
    private ProjectServer mProjectServer;
    /**
     * Holds the enterprise activation response between onActivationResponse and
     * finalizeActivation, which may run later, after the OTP dialog closes.
     */
    private String mActivationResponse;
    /**
     * True for the manual log-in flow and false for the anonymous flow; the activation callbacks
     * branch on it to pick enterprise or community handling.
     */
    private boolean mEnterpriseActivation;
    /**
     * Current step of the activation flow; onClick ignores every click unless this is AS_IDLE,
     * which keeps two flows from running at once.
     */
    private int mActivatingStatus;
    /**
     * Step values stored in mActivatingStatus; only AS_IDLE hides the busy indicator in
     * updateStatus, and every other value shows it.
     */
    private final int AS_IDLE = 0;
    private final int AS_ACTIVATING = 1;
    private final int AS_DOWNLOADING_TEST = 2;
    private final int AS_PENDING = 3;
    private final int AS_WAITING_OTP = 5;
    private final int AS_WAITING_CONFIRMATION = 6;
    /**
     * Set through setArgumentAutomationUrl and used once by the next onResume, which then clears
     * it.
     */
    private String mArgumentAutomationUrl;
    /**
     * Both are written on the log-in worker thread from the pre-activation check and read later in
     * onActivationResponse to decide whether to show the OTP dialog.
     */
    private String mAutoConfigUrl;
    private boolean mEmailVerificationEnabled;
    /**
     * Kept so dialogDidDismiss can ask whether the email was verified; it is set to null once that
     * dismissal is handled.
     */
    private OtpDialogFragment otpDlg;

    /**
     * The servers must exist before any click, because the activation and registration paths call
     * them directly without null checks.
     */
    public StartTestingFragment() {
        // Required empty public constructor

        // Instantiate the Activation Server
        mActivationServer = new ActivationServer();
        mActivationServer.setActivationEventListener(this);

        // Instantiate the Project Server
        mProjectServer = new ProjectServer();
        mProjectServer.setProjectServerListener(this);
    }

    /**
     * Replaces the servers built by the constructor with new instances, re-registering this
     * fragment on each, and then stores the controller used by onLogInAttemptCompleted.
     */
    public void setParameter(DatumFragmentController fragmentController)
    {
        // Instantiate the Activation Server
        mActivationServer = new ActivationServer();
        mActivationServer.setActivationEventListener(this);

        // Instantiate the Project Server
        mProjectServer = new ProjectServer();
        mProjectServer.setProjectServerListener(this);

        setFragmentController(fragmentController);
    }

    /**
     * Notified only from onFriendlyUserRegistrationSuccess, after the registration step of the
     * community flow ends.
     */
    public interface StartTestingFragmentEventListener
    {
        void onStartTestingUserRegistrationComplete();
    }

    public void setStartTestingFragmentEventListener(StartTestingFragmentEventListener listener)
    {
        mListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.layout_test_flow_start_testing, container, false);
        startTestingButton = view.findViewById(R.id.button_start_testing);
        logInButton = view.findViewById(R.id.button_activate_enterprise);
        qrScanButton = view.findViewById(R.id.button_activate_with_qr_code);
        qrLoadButton = view.findViewById(R.id.button_load_qr_code);
        textViewActivationError = view.findViewById(R.id.textview_activation_error);
        busyIndicator = view.findViewById(R.id.progressBar);
        startTestingButton.setOnClickListener(this);
        logInButton.setOnClickListener(this);
        qrScanButton.setOnClickListener(this);
        qrLoadButton.setOnClickListener(this);
        // Long-clicking the load button scans a fixed image file, handled in onLongClick; a normal
        // click opens the photo picker.
        qrLoadButton.setLongClickable(true);
        qrLoadButton.setOnLongClickListener(this);
        tiLayoutActivationCode = view.findViewById(R.id.tiLayoutActivationCode);
        tiLayoutEmail = view.findViewById(R.id.tiLayoutEmail);
        tiEditTextActivationCode = view.findViewById(R.id.edittext_customer_activation_code);
        tiEditTextEmail = view.findViewById(R.id.edittext_customer_email_address);
        switchAutoReactivation = view.findViewById(R.id.switchAutoReactivation);

        // On a watch the app icon is removed from the layout to save space.
        if (SysUtil.isWatch())
        {
            view.findViewById(R.id.imageview_datum_icon).setVisibility(View.GONE);
        }

        TextView test = view.findViewById(R.id.textview_application_title);
        test.setText(DatumAndroidApplication.DATUM_TITLE);
        linearLayoutLoginGroup = view.findViewById(R.id.linearLayoutLoginGroup);
        relativeLayoutStatus = view.findViewById(R.id.relativeLayoutStatus);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the login group first, so the user level seen after returning to the screen
        // decides whether the login fields are shown.
        refreshViews();

        // An automation URL starts QR activation in unattended mode, but only if it passes
        // parseUmetrixActivationUri; it is cleared either way, so a later resume does not start it
        // again.
        if (mArgumentAutomationUrl != null)
        {
            Uri uriActivation = parseUmetrixActivationUri(mArgumentAutomationUrl);
            if (uriActivation != null)
            {
                processQRActivation(uriActivation, true);
            }

            // Clear the automation url
            mArgumentAutomationUrl = null;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v)
    {
        // Any click while a flow is pending, activating, downloading or waiting on a dialog is
        // dropped here.
        if (mActivatingStatus != AS_IDLE)
        {
            return;
        }

        if (v.getId() == R.id.button_start_testing)
        {
            startCommunityTest();
        }
        else if (v.getId() == R.id.button_activate_enterprise)
        {
            // Handle the log-in click
            processLogin();
        }
        else if (v.getId() == R.id.button_activate_with_qr_code)
        {
            try
            {
                String permission = Manifest.permission.CAMERA;
                // Without camera permission this click only requests it and does not open the
                // scanner, so the user has to tap again once permission is granted.
                if (!PermissionUtil.hasPermissions(getActivity(), permission))
                {
                    // This request code is not among those handled in onActivityResult below.
                    ActivityCompat.requestPermissions(getActivity(), new String[] { permission }, 50395);
                }
                else
                {
                    startQRReader();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if (v.getId() == R.id.button_load_qr_code)
        {
            startPhotoPicker();
        }
    }

    /**
     * Only acts while idle; if the file at the fixed path exists, it is decoded on a background
     * thread in the same way as a picked image.
     */
    @Override
    public boolean onLongClick(View v)
    {
        if (mActivatingStatus == AS_IDLE && v.getId() == R.id.button_load_qr_code)
        {
            File imgFile = new File("/data/local/tmp/qr.png");
            if (imgFile.exists())
            {
                final Uri uri = Uri.fromFile(imgFile);
                // scanForQR loads a bitmap and may make network calls through processQRActivation,
                // so it must not run on the main thread.
                Thread t = new Thread(() -> scanForQR(uri));
                t.start();
            }
        }

        // Returning true consumes the long click even when nothing was scanned, so no normal click
        // follows it.
        return true;
    }

    /**
     * Checks run in a fixed order, and the dialog callbacks call back into this method. Example:
     * an anonymous user on Wi-Fi who has not accepted the EULA sees the EULA, then the Wi-Fi
     * dialog, then anonymous activation, whose response leads to registerUser. A user at none of
     * these levels gets no action.
     */
    private void startCommunityTest()
    {
        // The EULA is required only for unknown or anonymous users; once didAcceptAgreement is set
        // by onEulaAccepted, this branch is skipped on re-entry.
        if ((!DataModel.didAcceptAgreement) && (UserLevel.isUnknownUser() || UserLevel.isAnonymousUser()))
        {
            // Create and show the dialog fragment
            EulaDialogFragment eulaDialogFragment = new EulaDialogFragment();
            eulaDialogFragment.setEulaDialogListener(this);

            FragmentManager dummyManager = getActivity().getSupportFragmentManager();
            eulaDialogFragment.show(dummyManager, "EULA Dialog");
        }
        // Show the Wifi nag popup unless it was hidden or accepted, or an SMS request is being handled
        else if ((UmxTestMetrics.getInstance().getDataRAT().toLowerCase().indexOf("wifi") > -1) && !UserSettings.getInstance().getBooleanProperty("hideWifiNagPopup", false) && !DataModel.acceptedWifi && !DatumSmsReceiver.handlingSms)
        {
            // Create and show the dialog fragment
            WifiDialogFragment wifiDialogFragment = new WifiDialogFragment();
            wifiDialogFragment.setWifiDialogListener(this);

            FragmentManager dummyManager = getActivity().getSupportFragmentManager();
            wifiDialogFragment.show(dummyManager, "WiFi Dialog");
        }
        else if (UserLevel.isUnknownUser() || UserLevel.isAnonymousUser()) {
            // Unknown and anonymous users are activated with the shared anonymous credentials
            // before the test can be registered.
            activateAnonymousUser();
        }
        else if (UserLevel.isFriendlyUser())
        {
            // A friendly user is already activated, so only the registration step remains.
            registerUser();
        }
    }

    /**
     * Sets the pending status first so clicks are blocked while the scanner activity is open;
     * onActivityResult sets it back to idle on cancel.
     */
    public void startQRReader()
    {
        updateStatus(AS_PENDING, false, null);
        Intent intent = new Intent(getActivity(), QRScannerActivity.class);
        // The same code is matched in onActivityResult, which reads the scanned URI from the
        // activationUri extra.
        startActivityForResult(intent, 50394);
    }

    private void startPhotoPicker()
    {
        updateStatus(AS_PENDING, false, null);
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser result comes back in onActivityResult under this request code with the image
        // URI in the intent data.
        startActivityForResult(Intent.createChooser(intent, "Please Select a Picture"), 50396);
    }

    /**
     * msg is shown only when the new step is AS_IDLE and isError is true; the busy steps show the
     * indicator and hide the error text, so messages passed with them or with a non-error idle
     * call are not displayed.
     */
    private void updateStatus(int step, final boolean isError, final String msg)
    {
        // The UI changes only when the step differs from the stored one. Example: AS_ACTIVATING
        // then AS_IDLE with an error shows the text; a second AS_IDLE call right after changes
        // nothing, so that text stays visible.
        boolean newState = (mActivatingStatus != step);
        mActivatingStatus = step;

        // Skips the UI update if the fragment is detached, because getActivity() would be null. This
        // can happen when a worker thread reports after the user has left the screen.
        Activity activity = getActivity();
        if (activity == null) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (newState)
                {
                    // The runnable reads the field when it runs, so a later step set before it
                    // runs decides which branch is used.
                    if (mActivatingStatus == AS_IDLE)
                    {
                        String s = "";
                        if (isError && msg != null)
                        {
                            s = msg;
                        }
                        textViewActivationError.setText(s);
                        busyIndicator.setVisibility(View.INVISIBLE);
                        textViewActivationError.setVisibility(s.isEmpty() ? View.INVISIBLE : View.VISIBLE);

                        // Friendly users also see errors as toasts
                        if (UserLevel.isFriendlyUser() && !s.isEmpty()) Toast.makeText(getContext(), s, Toast.LENGTH_LONG).show();
                    }
                    else
                    {
                        busyIndicator.setVisibility(View.VISIBLE);
                        textViewActivationError.setVisibility(View.INVISIBLE);
                    }
                    // The status area is collapsed when neither the indicator nor an error is
                    // visible, and shown when either one is.
                    relativeLayoutStatus.setVisibility(busyIndicator.getVisibility() != View.VISIBLE && textViewActivationError.getVisibility() != View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Hides the soft keyboard that the activation code and email fields may have opened; nothing
     * happens when the fragment has no view.
     */
    private void hideKeyboard()
    {
        View view = getView();
        if (view != null)
        {
            InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    // Handle the login click
    private void processLogin()
    {
        // Set before any callback can arrive, so every activation callback for this attempt takes
        // its enterprise branch.
        mEnterpriseActivation = true;

        hideKeyboard();
        updateStatus(AS_IDLE, false, null);
        tiLayoutActivationCode.setError(null);
        tiLayoutEmail.setError(null);
        String customerActivationCode = tiEditTextActivationCode.getText().toString();
        // Rewrites the five-character prefix, e.g. "(dev)ABC" becomes "[dev]ABC", before
        // validation and before the code is sent.
        if (customerActivationCode.startsWith("(dev)")) customerActivationCode = "[dev]" + customerActivationCode.substring(5);

        final String customerEmailAddress = tiEditTextEmail.getText().toString();

        // Both fields are validated before any network work; on failure no thread starts and field
        // errors are shown instead.
        boolean validActivationCode = StringUtils.isValidActivationCode(customerActivationCode);
        boolean validEmailAddress = StringUtils.isValidEmailAddress(customerEmailAddress);
        if (validActivationCode && validEmailAddress)
        {
            // track event
            UmetrixDataAnalytics.getInstance(null).trackEvent("actLogin");

            // get the customer info
            updateStatus(AS_ACTIVATING, false, null);

            final String fCustomerActivationCode = customerActivationCode;

            // The pre-activation check and the activation request run on this thread; their
            // outcome comes back through onActivationResponse or onActivationError.
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Make sure we're starting from a clean slate
                    DataModel.getInstance().resetConfiguration();
                    DataModel.getInstance().saveAll();

                    // Get the credential attributes from the text fields
                    ActivationCredentials.attemptedCustomerActivationCode = fCustomerActivationCode;
                    ActivationCredentials.attemptedCustomerEmailAddress = customerEmailAddress;

                    // Save auto-reactivation
                    UserSettings.getInstance().setAutoReactivationEnabled(StartTestingFragment.this.switchAutoReactivation.isChecked());

                    // Perform pre-activation check first
                    EmailVerificationResponse response = ActivationUtil.preActivationCheck(fCustomerActivationCode, customerEmailAddress, "manually");
                    // These must be set before requestActivation, because onActivationResponse
                    // reads them to choose between the OTP dialog and immediate finalization.
                    mEmailVerificationEnabled = response.isEmailVerificationEnabled();
                    mAutoConfigUrl = response.getAutoConfigUrl();
                    // The activation request sends the attempted credentials stored just above
                    // together with the device ID.
                    if (response.isSucceed())
                    {
                        // make a call to the backend with the activation code and the
                        // email address. This activation should be the same as below
                        mActivationServer.requestActivation("DatumAndroid",
                                ActivationCredentials.getInstance().getDeviceId(),
                                ActivationCredentials.attemptedCustomerActivationCode,
                                ActivationCredentials.attemptedCustomerEmailAddress);
                    }
                    else
                    {
                        // A failed pre-check goes through the same enterprise error path as a
                        // server error: credentials are reset and the login attempt is completed.
                        onActivationError(response.toActivationError());
                    }
                }
            });
            t.start();
        }
        else
        {
            // Each field gets its own message, with a separate text for empty input versus input
            // in the wrong format.
            if (!validActivationCode) tiLayoutActivationCode.setError(getResources().getString(customerActivationCode.isEmpty() ? R.string.msg_empty_activation_code : R.string.msg_activation_code));
            if (!validEmailAddress) tiLayoutEmail.setError(getResources().getString(customerEmailAddress.isEmpty() ? R.string.msg_empty_email : R.string.msg_email));
        }
    }

    /**
     * Begins the community activation. Its response in onActivationResponse parses the returned
     * credentials and settings and chains on into registerUser.
     */
    private void activateAnonymousUser()
    {
        updateStatus(AS_ACTIVATING, false, "Contacting test server");
        // Anonymous users share a fixed activation code and email address
        ActivationCredentials.attemptedCustomerActivationCode = "ANONYMOUS_ACTIVATION_CODE";
        ActivationCredentials.attemptedCustomerEmailAddress = "anonymous@example.com";
        // False so the activation callbacks use their community branch, which does not reset
        // credentials or switch tabs.
        mEnterpriseActivation = false;
        mActivationServer.requestActivation("DatumAndroid", ActivationCredentials.getInstance().getDeviceId(), "ANONYMOUS_ACTIVATION_CODE", "anonymous@example.com");
        requestRefreshViews();
    }

    /**
     * Registration is asynchronous; the status stays at AS_DOWNLOADING_TEST until a project or
     * friendly-user callback sets it back to idle.
     */
    private void registerUser()
    {
        // Register (well, check-in) the handset and get the project ID
        mProjectServer.sendRegistrationCommand();
        updateStatus(AS_DOWNLOADING_TEST, false, "Fetching test parameters");
        requestRefreshViews();
    }

    /**
     * Callbacks may arrive on worker threads, so the refresh is posted to the UI thread and
     * skipped when the fragment is detached.
     */
    private void requestRefreshViews()
    {
        if (getActivity() == null) return;

        // Make sure we're running on the main thread here
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshViews();
            }
        });
    }

    /**
     * Friendly users have no use for the enterprise login fields, so the group is hidden for them
     * and shown for every other user level.
     */
    private void refreshViews()
    {
        linearLayoutLoginGroup.setVisibility(UserLevel.isFriendlyUser() ? View.GONE : View.VISIBLE);
    }

    //
    // DatumFragmentImplementation
    //

    @Override
    public void setFragmentController(DatumFragmentController fragmentController) {
        mFragmentController = fragmentController;
    }

    //
    // Public Helper Methods
    //
    public void setArgumentAutomationUrl(String s)
    {
        // Stored only; the URL is parsed and acted on in the next onResume.
        mArgumentAutomationUrl = s;
    }

    //
    // ACTIVATION CALLBACKS
    //

    //
    // EulaDialogFragment.EulaDialogListener
    //
    @Override
    public void onEulaAccepted()
    {
        // The acceptance is persisted before re-entering startCommunityTest, so the EULA branch is
        // skipped and the next check runs.
        DataModel.didAcceptAgreement = true;
        DataModel.getInstance().saveAll();
        startCommunityTest(); //Go through the normal execution flow
    }

    //
    // WifiDialogFragment.WifiDialogListener
    //

    @Override
    public void onWifiContinueClick(View v)
    {
        // Continue was clicked
        if (v.getId() == R.id.button_wifi_continue)
        {
            // Persist the choice to hide the popup
            UserSettings.getInstance().setUserSetting("hideWifiNagPopup", true);
            // The setting saved just above makes startCommunityTest skip the Wi-Fi branch on this
            // re-entry.
            startCommunityTest();
        }
    }

    //
    // ProjectServer.ProjectServerListener
    //
    @Override
    public void onProjectServerStateChange(int state)
    {
        // Any project server state change re-evaluates whether the login group is visible.
        requestRefreshViews();
    }
    /**
     * Success and timeouts leave the status alone here; among the project callbacks, only cancel
     * and error return it to idle.
     */
    @Override
    public void onProjectRequestSuccess() {}

    @Override
    public void onProjectRequestTimedOut() {}

    @Override
    public void onProjectRequestCanceled()
    {
        // Passed as a non-error, so the message is not shown; the busy indicator is hidden and the
        // buttons work again.
        updateStatus(AS_IDLE, false, "Project Request Canceled");
        requestRefreshViews();
    }
    @Override
    public void onProjectRequestError(String error)
    {
        updateStatus(AS_IDLE, true, error);
        requestRefreshViews();
    }
    @Override
    public void onFetchCachedProjectSuccess() {}
    @Override
    public void onFetchCachedProjectError(String error) {}

    //
    // ActivationServer.ActivationServerListener
    //
    @Override
    public void onActivationServerStateChange(int newState) {}

    @Override
    public void onActivationRequest(String theNewActivationCode) {}

    @Override
    public void onFriendlyUserRegistrationError(String error)
    {
        // The registration error text is shown under the buttons, and also as a toast because the
        // user is friendly.
        updateStatus(AS_IDLE, true, error);
    }
    @Override
    public void onFriendlyUserRegistrationSuccess()
    {
        updateStatus(AS_IDLE, false, null);
        // Resets the status before notifying the listener, so the screen is idle whatever the
        // listener does next.
        if (mListener != null) mListener.onStartTestingUserRegistrationComplete();
    }
    @Override
    public void onFriendlyUserRegistrationCanceled()
    {
        // Not flagged as an error, so this text is not displayed, unlike the timeout case below.
        updateStatus(AS_IDLE, false, "Canceled fetching test parameters");
    }
    @Override
    public void onFriendlyUserRegistrationTimedOut()
    {
        updateStatus(AS_IDLE, true, "Timed out fetching test parameters");
    }

    /**
     * Runs after each enterprise activation outcome, whether success, cancel, timeout or error,
     * and after finalization.
     */
    private void onLogInAttemptCompleted()
    {
        // Set active tab to the tab that the user logged in with
        updateStatus(AS_IDLE, false, null);
        // The enterprise and lab user levels each pick a different fragment through the
        // controller; any other level stays here and only refreshes the views.
        if (UserLevel.isEnterpriseUser())
        {
            mFragmentController.setActiveFragment(0, 1);
        }
        else if (UserLevel.isDatumLabUser())
        {
            mFragmentController.setActiveFragment(0, 2);
        }
        else
        {
            // If we're not moving tabs, we need to refresh the views here
            requestRefreshViews();
        }

        // The license check is posted to the UI thread because this method can run on an
        // activation worker thread.
        if (getActivity() != null)
        {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    // Check the license expiration
                    SettingsMenuFragment.checkLicenseExpiration(getActivity());
                }
            });
        }
    }

    @Override
    public void onActivationCanceled()
    {
        Log.d(LOGTAG, "onActivationCanceled");
        // An enterprise cancel still completes the login attempt so tabs and views match the
        // current user level; a community cancel only returns to idle.
        if (mEnterpriseActivation)
        {
            updateStatus(AS_IDLE, false, null);
            onLogInAttemptCompleted();
        }
        else
        {
            updateStatus(AS_IDLE, false, "Activation Canceled");
        }
    }
    @Override
    public void onActivationTimedOut()
    {
        Log.d(LOGTAG, "onActivationTimedOut");
        if (mEnterpriseActivation)
        {
            // The enterprise timeout uses a localized message; the community branch uses a fixed
            // text.
            updateStatus(AS_IDLE, true, getResources().getString(R.string.msg_activation_timedout));
            onLogInAttemptCompleted();
        }
        else
        {
            updateStatus(AS_IDLE, true, "Connection timed out");
        }
    }

    @Override
    public void onActivationError(ActivationServer.ActivationError activationError)
    {
        Log.d(LOGTAG, "onActivationError");
        // The enterprise branch discards the attempted credentials before the shared error
        // handling runs; the community branch keeps them.
        if (mEnterpriseActivation)
        {
            // Invalidate all attempted credentials
            ActivationSimplifier.resetActivation();
            ActivationSimplifier.handleActivationError(activationError);
            updateStatus(AS_IDLE, true, activationError.getMessage());
            onLogInAttemptCompleted();
        }
        else
        {
            ActivationSimplifier.handleActivationError(activationError);
            updateStatus(AS_IDLE, true, activationError.getMessage());
        }
    }

    @Override
    public void onActivationResponse(String activationResponse)
    {
        Log.d(LOGTAG, "onActivationComplete");
        if (mEnterpriseActivation)
        {
            // Saved for finalizeActivation, which may run now or only after the OTP dialog is
            // dismissed with a verified email.
            mActivationResponse = activationResponse;

            // With email verification enabled the status moves to AS_WAITING_OTP, which
            // dialogDidDismiss checks before finalizing.
            int step = mEmailVerificationEnabled ? AS_WAITING_OTP : AS_IDLE;
            if (step == AS_WAITING_OTP)
            {
                updateStatus(step, false, null);
                otpDlg = new OtpDialogFragment();
                otpDlg.setDialogListener(this);
                otpDlg.setAutoConfigUrl(mAutoConfigUrl);
                otpDlg.show(getActivity().getSupportFragmentManager(), "otp");
            }
            else
            {
                // The status is set to idle only when finalization succeeds; when the client
                // version check fails, it is left unchanged.
                if (finalizeActivation()) updateStatus(step, false, null);
            }
        }
        else
        {
            // Community branch: the response is parsed into credentials and settings, and the user
            // level is recomputed so registerUser runs for the new level.
            DataModel.getInstance().saveAll();
            ActivationCredentials.getInstance().parseCredentials(activationResponse);
            ActivationSettings.getInstance().parseSettings(activationResponse);
            UserLevel.updateUserLevel();
            registerUser();
        }
    }

    /**
     * Returns false and stops when the client version check fails, skipping the auto-config flag
     * and the tab switch; returns true after onLogInAttemptCompleted has run.
     */
    private boolean finalizeActivation()
    {
        // The response is applied first, so the version check and the user level test below read
        // the new activation.
        ActivationSimplifier.handleActivationResponse(mActivationResponse);

        // Let's make sure the current app is running on the right version
        if (!ActivationSimplifier.isValidClientVersion(this)) return false;

        // ...if this user is allowed to auto-config...
        if (UserLevel.isEnterpriseUser() && ActivationSettings.getInstance().getBooleanProperty("autoConfig"))
        {
            // ...trigger auto configuration
            DataModel.attemptAutoConfig = true;
        }

        // Display expiration message
        onLogInAttemptCompleted();

        // Reaching here means the activation was applied and the login attempt completed.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the low 16 bits are compared, the range that fragment request codes are limited to.
        switch (requestCode & 0xffff)
        {
            case 50394:
                if (resultCode == Activity.RESULT_OK)
                {
                    // The scanner returns an already parsed URI; processQRActivation returns early
                    // if it is null.
                    Uri uri = data.getParcelableExtra("activationUri");
                    processQRActivation(uri, false);
                }
                else
                {
                    updateStatus(AS_IDLE, false, null);
                }
                break;

            case 50396:
                // A cancelled pick or missing data returns to idle; otherwise the image is decoded
                // on a background thread.
                if (resultCode == Activity.RESULT_OK && data != null)
                {
                    final Uri imgUri = data.getData();
                    Thread t = new Thread(new Runnable() {
                        @Override
                        public void run()
                        {
                            // Bitmap decoding, barcode detection and the later network calls all
                            // run on this thread.
                            scanForQR(imgUri);
                        }
                    });
                    t.start();
                }
                else
                {
                    updateStatus(AS_IDLE, false, null);
                }
                break;
        }
    }

    /**
     * Reads the image and looks for one activation QR code. It uses the Play Services detector
     * when that is operational and ZXing otherwise. Any exception, an unreadable image, or a code
     * that is not an activation URI ends in the not-a-QR error.
     */
    private void scanForQR(Uri uri)
    {
        updateStatus(AS_PENDING, false, getString(R.string.scanning_img_for_qr_code));
        boolean isUmetrixQr = false;
        try
        {
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
            BarcodeDetector detector = new BarcodeDetector.Builder(getContext()).build();
            // The Play Services detector can report that it is not operational, in which case the
            // ZXing path below is used instead.
            if (detector.isOperational())
            {
                Frame frame = new Frame.Builder().setBitmap(bitmap).build();
                SparseArray<Barcode> qrcodes = detector.detect(frame);
                // Exactly one barcode is required; an image with none or with two codes falls
                // through to the error at the end.
                if (qrcodes != null && qrcodes.size() == 1)
                {
                    // Barcode found!
                    Uri qruri = parseUmetrixActivationUri(qrcodes.valueAt(0).rawValue);
                    if (qruri != null)
                    {
                        isUmetrixQr = true;
                        processQRActivation(qruri, false);
                    }
                }
            }
            else
            {
                // ZXing needs the image as an int array of ARGB pixels, width times height
                // entries, read row by row with a stride equal to the width.
                Log.e(LOGTAG, "Google Play Services Barcode Detector is not operational");
                int width = bitmap.getWidth(), height = bitmap.getHeight();
                int[] pixels = new int[width*height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                BinaryBitmap binimg = new BinaryBitmap(new HybridBinarizer(source));
                // decode throws when no QR code is found, and the catch below turns that into the
                // not-a-QR error.
                Result result = new QRCodeReader().decode(binimg, null);
                Uri qruri = parseUmetrixActivationUri(result.getText());
                if (qruri != null)
                {
                    isUmetrixQr = true;
                    processQRActivation(qruri, false);
                }
            }
        }
        catch (Throwable t)
        {
            Log.e(LOGTAG, Log.getStackTraceString(t));
        }

        // Also reached after an exception, so the status always returns to idle with an error when
        // no activation URI was found.
        if (!isUmetrixQr) updateStatus(AS_IDLE, true, getString(R.string.error_not_qr));
    }

    /**
     * Accepts only URIs whose path ends with /mobile/qr.aspx and whose query has an id parameter.
     * A path of /app/mobile/qr.aspx with id=7 passes; the same path without id, an empty string,
     * or anything that throws while parsing gives null.
     */
    private Uri parseUmetrixActivationUri(String s)
    {
        if (s == null || s.isEmpty()) return null;

        Uri uri = null;
        try
        {
            uri = Uri.parse(s);
            // getPath can be null for non-hierarchical input; the resulting exception is caught
            // and treated as no match.
            if (!uri.getPath().endsWith("/mobile/qr.aspx") || uri.getQueryParameter("id") == null) uri = null;
        }
        catch (Throwable t) { uri = null; }

        return uri;
    }

    /**
     * Fetches the activation code behind a QR id from the automation server and checks it against
     * the server it came from. If it matches, it shows the confirmation dialog; the unattended
     * flag is passed through to that dialog.
     */
    private void processQRActivation(Uri uri, final boolean isFromDeviceUnattendedAutomation)
    {
        // Guards the scanner path, where the activityResult extra may be null.
        if (uri == null) return;

        // Ask the platform for URL for the device automation project
        updateStatus(AS_PENDING, false, getString(R.string.retrieving_automation_settings));
        // Host and id are taken on the calling thread; the host is used both for the API call and
        // for the server match check below.
        final String host = AutomationServerApiUtil.getHostNameFromFullUri(uri, "/mobile/qr.aspx");
        final String qrid = uri.getQueryParameter("id");
        Thread t = new Thread(new Runnable() {
            @Override
            public void run()
            {
                // Tracks which stage failed, for the error prefix in the catch: 1 while fetching
                // the QR data and 2 once the activation peek has started.
                int step = 1;
                try
                {
                    final String fhost = host.trim();

                    Log.e("QR", uri.toString());

                    // execute is a blocking Retrofit call, which is why this runs on its own
                    // thread.
                    Response<QRCodeResponse> response = AutomationServerApiUtil.getApi(fhost).getQRCodeData(qrid).execute();
                    if (response == null || response.code() != 200)
                    {
                        // Get the error information
                        boolean error = true;
                        if (response != null && response.errorBody() != null)
                        {
                            String respstr = response.errorBody().string();
                            // Extracts the result attribute from an error body. The marker is 18
                            // characters long, so index2 points just past its opening quote; for a
                            // body starting "x<response result=\"Bad code\"", index is 1, index2
                            // is 19, and the text "Bad code" is shown.
                            int index = respstr.indexOf("<response result=\"");
                            if (index > 0)
                            {
                                int index2 = index + 18, index3 = respstr.indexOf("\"", index2 + 1);
                                if (index3 > index2)
                                {
                                    updateStatus(AS_IDLE, true, respstr.substring(index2, index3));
                                    error = false;
                                }
                            }
                        }
                        // When no result text was extracted, the exception is caught below and
                        // reported with the step 1 prefix.
                        if (!error) return;
                        throw new RuntimeException();
                    }

                    // Yay, server responded with activation credentials delivered by QR code
                    QRCodeResponse qrdata = response.body();

                    ++step;
                    // Reads the activation details for the returned code, so the server and expiry
                    // can be checked before the user is asked to confirm.
                    ActivationResponse activationResponse = ActivationUtil.peekActivation(qrdata.getActivationCode(), null, 0);

                    boolean error = true;
                    // The QR host must begin with the test set server named in the activation;
                    // otherwise a server mismatch error is shown.
                    if (!host.startsWith(activationResponse.getTestSetServer()))
                    {
                        updateStatus(AS_IDLE, true, getString(R.string.error_server_mismatch));
                    }
                    else if (activationResponse.usesDeviceAutomation() && activationResponse.isActivationExpired(0))
                    {
                        updateStatus(AS_IDLE, true, getString(R.string.error_activation_code_expired));
                    }
                    else
                    {
                        error = false;
                    }
                    // After an error has been shown the thread returns, and the finally block then
                    // leaves the status untouched because it is already idle.
                    if (error) return;

                    // Show the confirmation dialog
                    confirmActivation(isFromDeviceUnattendedAutomation, host, qrdata.getActivationCode(), qrdata.getProjectName(), qrdata.getProjectId(), activationResponse.usesDeviceAutomation());
                }
                catch (Throwable t)
                {
                    // Maps the step to a fixed description; the exception message is appended, or
                    // used alone if no step matched.
                    String id = null;
                    switch (step)
                    {
                        case 1:
                            id = "Failed to retrieve the automation settings from server";
                            break;

                        case 2:
                            id = "Failed to retrieve the activation settings";
                            break;

                        case 3:
                            id = "Failed to add the handset";
                            break;
                    }

                    // Example: a network failure during the QR data fetch shows "Failed to
                    // retrieve the automation settings from server: " followed by the exception
                    // message.
                    id = (id == null) ? t.getLocalizedMessage() : (id + ": " + t.getLocalizedMessage());
                    updateStatus(AS_IDLE, true, id);
                }
                finally
                {
                    // This changes the UI only if the status is not already idle. After a
                    // successful confirmActivation it moves AS_WAITING_CONFIRMATION back to idle,
                    // while error paths keep their message.
                    updateStatus(AS_IDLE, false, null);
                }
            }
        });
        t.start();
    }

    /**
     * Passes every detail to the auto-activation dialog; its dismissal returns to dialogDidDismiss
     * under the auto_activation tag.
     */
    private void confirmActivation(boolean unattendedMode, String host, String activationCode, String name, String projectId, boolean usesDeviceAutomation)
    {
        updateStatus(AS_WAITING_CONFIRMATION, false, null);
        AutoActivationDialogFragment dlg = new AutoActivationDialogFragment();
        dlg.setDialogListener(this);
        dlg.setUnmannedMode(unattendedMode);
        dlg.setHost(host);
        dlg.setActivationCode(activationCode);
        dlg.setProjectName(name);
        dlg.setProjectId(projectId);
        dlg.setUsesDeviceAutomation(usesDeviceAutomation);

        // The tag must match the one dialogDidDismiss checks, or the dismissal is ignored.
        dlg.show(getActivity().getSupportFragmentManager(), "auto_activation");
    }

    // IUmxDialogListener
    @Override
    public void dialogDidDismiss(String tag, int resultCode)
    {
        // OTP dismissals are handled only while the OTP dialog is tracked and the status is still
        // AS_WAITING_OTP, so a stale or repeated dismissal does nothing.
        if ("otp".equals(tag))
        {
            if (otpDlg != null && mActivatingStatus == AS_WAITING_OTP)
            {
                // Only a verified email finalizes the stored activation response; an unverified
                // close returns to idle without applying it.
                if (otpDlg.isEmailVerified()) finalizeActivation();
                otpDlg = null;
                updateStatus(AS_IDLE, false, null);
            }
        }
        else if ("auto_activation".equals(tag))
        {
            // Returns to idle after the confirmation dialog closes, whatever the dialog's result
            // code.
            updateStatus(AS_IDLE, false, null);
        }
    }
}
