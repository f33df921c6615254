package com.elvevia.datumandroid.firebase;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elvevia.datumcommon.R;

import java.util.concurrent.atomic.AtomicBoolean;

import retrofit2.Response;

/**
 * This class defines an activity which decodes the URL which is encoded in the
 * QR code, queries the Automation server for the corresponding settings, and
 * then adds this handset to the corresponding project.
 */
@Deprecated
public class QRUrlActivity extends FragmentActivity {

    /**
     * Screens the QR URL, fetches its settings, and then adds the handset, with each step guarded
     * by the transition table in transitionToState.
     */
    private static final String TAG = QRUrlActivity.class.getSimpleName();

    private enum ActivityState {
        INITIALIZED,
        CHECKING_QR_CODE,
        ERROR,
        CALLING_SERVER,
        LOADED_QR_INFO,
        ADD_HANDSET,
        EXIT_CANCEL,
        EXIT_ACCEPT
    }

    // Keeps track of the activity state.
    private ActivityState activityState;

    // Used to store the host/qrid values that we parse from the URL.
    private String host, qrid;

    // Stores the response we retrieve from the server.
    private QRCodeResponse response;

    // Stores the error message if we are in state ERROR.
    private String errorMsg;

    // View which we use in the error state.
    private View error_layout;

    // View which we use in the loading/spinning state.
    private View loading_layout;

    // View which we use should the QR value successfully be extracted.
    private View loaded_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityState = ActivityState.INITIALIZED;

        // After a restore, the saved state is rebuilt as it was, except that an add in progress
        // returns to the loaded settings screen, so configureForState may restart a settings query
        // that was already running.
        if (savedInstanceState != null) {
            host = savedInstanceState.getString("host");
            qrid = savedInstanceState.getString("qrid");
            response = (QRCodeResponse) savedInstanceState.getSerializable("response");
            errorMsg = savedInstanceState.getString("errorMsg");
            activityState = (ActivityState) savedInstanceState.getSerializable("activityState");
            if (activityState == ActivityState.ADD_HANDSET) {
                activityState = ActivityState.LOADED_QR_INFO;
            }
        } else {
            activityState = ActivityState.CHECKING_QR_CODE;
        }

        // Window features must be requested before setContentView, or the call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_qr_url);

        loading_layout = findViewById(R.id.loading_layout);
        error_layout = findViewById(R.id.error_layout);
        loaded_layout = findViewById(R.id.loaded_layout);

        // Shows the layout for the current state and starts any work that state needs.
        configureForState();
    }

    /**
     * Parses the URL to determine if the code is in fact a Umetrix QR code, or
     * else an unrelated code.
     */
    private void processURL(String url) {
        Uri uri;

        try {
            uri = Uri.parse(url);

            // Only a path of /mobile/qr.aspx with an id query parameter is accepted. A null URL
            // extra or a null path raises an exception and ends up in ERROR.
            if (uri.getPath().equalsIgnoreCase("/mobile/qr.aspx") && uri.getQueryParameter("id") != null) {
                host = uri.getHost();
                qrid = uri.getQueryParameter("id");

                transitionToState(ActivityState.CALLING_SERVER);
            } else {
                errorMsg = "ERROR: Not a Umetrix QR code";
                transitionToState(ActivityState.ERROR);
            }
        } catch (Exception e) {
            errorMsg = "ERROR checking QR code:" + e.getMessage();
            Log.d(TAG, errorMsg);
            transitionToState(ActivityState.ERROR);
        }
    }

    /**
     * Configures the view to be in the state "CHECKING_QR_CODE".
     */
    private void state_CHECKING_QR_CODE() {
        error_layout.setVisibility(View.GONE);
        loading_layout.setVisibility(View.VISIBLE);
        loaded_layout.setVisibility(View.GONE);

        String checkURL = getIntent().getStringExtra("automationURL");

        // Begins processing the URL.
        processURL(checkURL);
    }

    /**
     * Configures the view to be in the state "ERROR".
     */
    private void state_ERROR() {
        error_layout.setVisibility(View.VISIBLE);
        loading_layout.setVisibility(View.GONE);
        loaded_layout.setVisibility(View.GONE);

        ((TextView) error_layout.findViewById(R.id.error_message))
                .setText("" + errorMsg);

        error_layout.findViewById(R.id.retryButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transitionToState(ActivityState.CHECKING_QR_CODE);
            }
        });

        error_layout.findViewById(R.id.cancelButton_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transitionToState(ActivityState.EXIT_CANCEL);
            }
        });
    }

    /**
     * Finishes this activity with an error code, no returned values.
     */
    private void state_EXIT_CANCEL() {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Finishes this activity with a success code, including the QR code
     * response.
     */
    private void state_EXIT_ACCEPT() {
        Intent intent = new Intent();
        intent.putExtra("qrCodeResponse", response);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Configures the view to be in the state "CALLING_SERVER".
     */
    private void state_CALLING_SERVER() {
        error_layout.setVisibility(View.GONE);
        loading_layout.setVisibility(View.VISIBLE);
        loaded_layout.setVisibility(View.GONE);

        // The cancel button and the worker thread both lock the activity and check activityState.
        // Once cancel leaves CALLING_SERVER, a late reply is dropped.
        final AtomicBoolean cancelled = new AtomicBoolean(false);

        // Sets the "loading" animation text, and the "cancel" button handler.
        ((TextView) loading_layout.findViewById(R.id.loading_message)).setText(R.string.retrieving_automation_settings);
        loading_layout.findViewById(R.id.cancelButton_loading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                synchronized (QRUrlActivity.this) {
                    if (activityState == ActivityState.CALLING_SERVER) {
                        cancelled.set(true);
                        transitionToState(ActivityState.EXIT_CANCEL);
                    }
                }
            }
        });

        new Thread() {
            @Override
            public void run() {

                // Retrieves the QR code data from the automation server.
                try {
                    // This is a blocking network call, so it runs on its own thread. State changes
                    // are then posted back to the UI thread.
                    Response response = AutomationServerApiUtil.getApi(host).getQRCodeData(qrid).execute();

                    synchronized (QRUrlActivity.this) {
                        if (activityState == ActivityState.CALLING_SERVER) {
                            if (response.code() == 200) {
                                // The reply is stored while the lock is held, before
                                // LOADED_QR_INFO is requested, so that state can read it.
                                QRUrlActivity.this.response = (QRCodeResponse) response.body();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        transitionToState(ActivityState.LOADED_QR_INFO);
                                    }
                                });
                            } else {
                                errorMsg = "Error querying server (" + response.code() + ")";
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        transitionToState(ActivityState.ERROR);
                                    }
                                });
                            }
                        }
                    }
                } catch (final Exception e) {
                    // This path does not check the state first, so a failure after a cancel is
                    // still logged as an attempted move to ERROR, and the move is refused.
                    errorMsg = "Internal Application Error: " + e.getMessage();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            transitionToState(ActivityState.ERROR);
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Configures the view to be in the state "ADD_HANDSET".
     */
    private void state_ADD_HANDSET() {
        error_layout.setVisibility(View.GONE);
        loading_layout.setVisibility(View.VISIBLE);
        loaded_layout.setVisibility(View.GONE);

        final AtomicBoolean cancelled = new AtomicBoolean(false);

        // Sets the "loading" animation text, and the "cancel" button handler.
        ((TextView) loading_layout.findViewById(R.id.loading_message)).setText(R.string.adding_handset);
        loading_layout.findViewById(R.id.cancelButton_loading).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                synchronized (QRUrlActivity.this) {
                    if (activityState == ActivityState.ADD_HANDSET) {
                        cancelled.set(true);
                        // Cancelling while the handset is being added goes back to the loaded
                        // settings screen, not out of the activity.
                        transitionToState(ActivityState.LOADED_QR_INFO);
                    }
                }
            }
        });

        new Thread() {
            @Override
            public void run() {

                // Adds the handset to the project.
                try {
                    // Uses the project ID from the settings reply loaded in the earlier state.
                    // Inside the thread, the local response variable hides that field.
                    AddHandsetRequest request = new AddHandsetRequest(response.getProjectId(), "");
                    Response response = AutomationServerApiUtil.getApi(host).addHandset(request).execute();

                    synchronized (QRUrlActivity.this) {
                        if (activityState == ActivityState.ADD_HANDSET) {
                            if (response.code() == 200) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        transitionToState(ActivityState.EXIT_ACCEPT);
                                    }
                                });
                            } else {
                                errorMsg = "Error adding handset (" + response.code() + ")";

                                // A typed result message is preferred. Otherwise the raw error
                                // body text is added, if it isn't blank.
                                if (response.body() != null && ((AutomationResponseBase) response.body()).getResult() != null) {
                                    errorMsg += "\n" + ((AutomationResponseBase) response.body()).getResult();
                                } else if (response.errorBody() != null) {
                                    // The error body can only be read once.
                                    String errorBody = response.errorBody().string();
                                    if (errorBody != null && errorBody.trim().length() > 0) {
                                        errorMsg += "\n" + errorBody;
                                    }
                                }
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        transitionToState(ActivityState.ERROR);
                                    }
                                });
                            }
                        }
                    }
                } catch (final Exception e) {
                    errorMsg = "Internal Application Error: " + e.getMessage();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            transitionToState(ActivityState.ERROR);
                        }
                    });
                }
            }
        }.start();

    }

    private void state_LOADED_QR_INFO() {
        error_layout.setVisibility(View.GONE);
        loading_layout.setVisibility(View.GONE);
        loaded_layout.setVisibility(View.VISIBLE);

        ((TextView) loaded_layout.findViewById(R.id.activation_code)).setText(response.getActivationCode());
        ((TextView) loaded_layout.findViewById(R.id.project_name)).setText(response.getProjectName());

        loaded_layout.findViewById(R.id.okButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transitionToState(ActivityState.ADD_HANDSET);
            }
        });

        loaded_layout.findViewById(R.id.cancelButton_loaded).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transitionToState(ActivityState.EXIT_CANCEL);
            }
        });
    }

    /**
     * Logs a debug message when we have invalid state transitions.
     */
    private void logInvalidStateTransition(ActivityState oldState,
                                           ActivityState newState) {
        Log.d(TAG,
                "Invalid requested state transition from " + oldState.name()
                        + " to " + newState.name());
    }

    /**
     * Attempts to transition from the current activity state to the requested
     * activity state. If successful, returns true, otherwise false.
     */
    private boolean transitionToState(ActivityState newState) {
        // Legal transitions: INITIALIZED to CHECKING_QR_CODE; CHECKING_QR_CODE to ERROR or
        // CALLING_SERVER; CALLING_SERVER to ERROR, LOADED_QR_INFO or EXIT_CANCEL; LOADED_QR_INFO to
        // ADD_HANDSET or EXIT_CANCEL; ADD_HANDSET to ERROR, EXIT_ACCEPT or LOADED_QR_INFO; ERROR to
        // EXIT_CANCEL or CHECKING_QR_CODE. The exit states accept nothing.
        boolean result = false;

        synchronized (this) {
            switch (activityState) {
                case INITIALIZED:
                    result = (newState == ActivityState.CHECKING_QR_CODE);
                    break;
                case ADD_HANDSET:
                    result = (newState == ActivityState.ERROR)
                            || (newState == ActivityState.EXIT_ACCEPT)
                            || (newState == ActivityState.LOADED_QR_INFO);
                    break;
                case CALLING_SERVER:
                    result = (newState == ActivityState.ERROR)
                            || (newState == ActivityState.LOADED_QR_INFO)
                            || (newState == ActivityState.EXIT_CANCEL);
                    break;
                case CHECKING_QR_CODE:
                    result = (newState == ActivityState.ERROR)
                            || (newState == ActivityState.CALLING_SERVER);
                    break;
                case ERROR:
                    result = (newState == ActivityState.EXIT_CANCEL)
                            || (newState == ActivityState.CHECKING_QR_CODE);
                    break;
                case LOADED_QR_INFO:
                    result = (newState == ActivityState.EXIT_CANCEL)
                            || (newState == ActivityState.ADD_HANDSET);
                    break;
                default:
                    break;
            }

            if (result) {
                Log.d(TAG, "Transitioning from " + activityState + " to "
                        + newState);
                activityState = newState;
                // Runs while the lock is held, so a state's setup, and any transition it makes
                // itself, such as CHECKING_QR_CODE moving straight on, happen inside this call.
                // Java locks are reentrant, so the nested call does not deadlock.
                configureForState();
            } else {
                logInvalidStateTransition(activityState, newState);
            }
        }

        return result;
    }

    /**
     * Configures the view based on the current activity state.
     */
    private void configureForState() {
        // Called straight from onCreate, where the state is CHECKING_QR_CODE or a restored state,
        // without passing through the transition table.
        switch (activityState) {
            case ADD_HANDSET:
                state_ADD_HANDSET();
                break;
            case CALLING_SERVER:
                state_CALLING_SERVER();
                break;
            case CHECKING_QR_CODE:
                state_CHECKING_QR_CODE();
                break;
            case ERROR:
                state_ERROR();
                break;
            case LOADED_QR_INFO:
                state_LOADED_QR_INFO();
                break;
            case EXIT_CANCEL:
                state_EXIT_CANCEL();
                break;
            case EXIT_ACCEPT:
                state_EXIT_ACCEPT();
                break;
            default:
                break;
        }
    }

    /**
     * Saves the current activity state so that the activity can be restored
     * at the same spot it left off.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("host", host);
        outState.putString("qrid", qrid);
        // The response is stored as a Serializable so the LOADED_QR_INFO screen can be rebuilt
        // after the activity is recreated.
        outState.putSerializable("response", response);
        outState.putSerializable("activityState", activityState);
        outState.putString("errorMsg", errorMsg);
    }
}
