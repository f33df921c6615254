/*
 * Full-screen camera activity that scans QR codes and returns an activation URI to its caller. A
 * ScanState machine drives it: transitionToState checks that a move is allowed, stores the new
 * state, then calls configureForState, which runs that state's handler. A detected URI whose path
 * ends in /mobile/qr.aspx and has an id parameter ends the activity with RESULT_OK and the URI.
 * Any other content shows a toast, pauses detection for 3 seconds and returns to scanning. Scan
 * state and related fields are written to and read back from the instance Bundle across
 * recreation.
 */
package com.elvevia.datumandroid.firebase;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.xml.ActivationResponse;
import com.elvevia.datumcommon.R;

import github.nisrulz.qreader.QRDataListener;
import github.nisrulz.qreader.QREader;

public class QRScannerActivity extends FragmentActivity {

    // The saved state variables
    //
    private String host;
    private String qrid;
    private QRCodeResponse response;
    private ScanState scanState = ScanState.INITIALIZED;
    private String errorMsg;
    /**
     * Wall-clock millisecond time before which detections are ignored. It starts at creation time,
     * so scanning is allowed at once.
     */
    private long dontScanUntilTime = System.currentTimeMillis();
    private ActivationResponse activationResponse;

    // Members of the QR scanner
    //
    private static final String TAG = "QRScannerActivity";
    private SurfaceView mySurfaceView;
    private QREader qrEader;
    private Uri uriActivation;
    private Vibrator vibrator;


    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // A fresh start enters SCANNING directly, skipping INITIALIZED. A restored state overrides
        // it, and configureForState at the end of onCreate runs that state's handler.
        scanState = ScanState.SCANNING;

        if ( savedInstanceState != null) {
            host = savedInstanceState.getString( "host");
            qrid = savedInstanceState.getString( "qrid");
            response = (QRCodeResponse) savedInstanceState.getSerializable( "response");
            scanState = (ScanState) savedInstanceState.getSerializable( "scanState");
            errorMsg = savedInstanceState.getString( "errorMsg");
            dontScanUntilTime = savedInstanceState.getLong( "dontScanUntilTime");
            activationResponse = (ActivationResponse) savedInstanceState.getSerializable( "activationResponse");
        }

        // Must come before setContentView, or the window feature cannot be applied.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.layout_qr_scanner);

        // Look for the surface view
        mySurfaceView = findViewById(R.id.camera_view);

        // Setup QREader
        qrEader = new QREader.Builder(this, mySurfaceView, new QRDataListener() {
            @Override
            public void onDetected(final String data) {
                Log.d(TAG, "Value : " + data);

                // Work is posted to the UI thread, so state changes and views are handled there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        // Detection proceeds only after the pause and only if the move to
                        // CHECKING_QR_CODE succeeds. That move is valid only from SCANNING, so
                        // detections arriving while a code is being checked or the activity is
                        // exiting are dropped.
                        if ((System.currentTimeMillis() > dontScanUntilTime) && transitionToState( ScanState.CHECKING_QR_CODE)) {

                            try {
                                // Check that it is an activation QR code (the id itself is not validated here)
                                //
                                Uri uri = Uri.parse(data);
                                Log.d(TAG, "QRCode:" + uri);

                                if (uri.getPath().endsWith("/mobile/qr.aspx") && uri.getQueryParameter("id") != null) {

                                    uriActivation = uri;
                                    // EXIT_ACCEPT sets the result and calls finish() inside this
                                    // transition; vibrate() still runs afterwards.
                                    transitionToState(ScanState.EXIT_ACCEPT);
                                } else {
                                    // Only the first 200 characters of the scanned text are shown.
                                    errorMsg = "ERROR: Not a Umetrix QR code.  Contents:\n" + StringUtils.truncatedIfNecessary(data, 200);
                                    transitionToState(ScanState.ERROR);
                                }

                                // Vibrates for both accepted and refused codes, but not when
                                // parsing throws.
                                vibrate();

                            } catch (Exception e2) {
                                Log.d(TAG, "ERROR checking QR code:" + e2.getMessage());
                                errorMsg = "ERROR: Not a Umetrix QR code.  Contents:\n" + StringUtils.truncatedIfNecessary(data, 200);
                                transitionToState(ScanState.ERROR);
                            }

                        }
                    }
                });
            }
        }).facing(QREader.BACK_CAM)
                .enableAutofocus(true)
                .height(mySurfaceView.getHeight())
                .width(mySurfaceView.getWidth())
                .build();

        configureForState();
    }

    /**
     * The Vibrator service is looked up once and cached. API 26 and later use a 200 ms one-shot
     * VibrationEffect; older versions use the plain duration call.
     */
    private void vibrate() {

        if ( vibrator == null) {
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }

        if ( Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate( VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate( 200);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera is started here and released in onPause, so it is held only while the
        // activity is in the foreground.
        qrEader.initAndStart(mySurfaceView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        qrEader.releaseAndCleanup();
    }


    /**
     * Runs on every re-entry into SCANNING, replacing the close listener each time. A click leads
     * to EXIT_CANCEL, which is valid from SCANNING.
     */
    private void state_SCANNING() {

        // Activate the close image button.
        //
        super.findViewById(R.id.imgButtonClose).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                transitionToState( ScanState.EXIT_CANCEL);
            }
        });
    }

    private void state_CHECKING_QR_CODE() {
    }

    private void state_ERROR() {

        // Show why the code was refused, then scan again; codes seen during the pause are ignored.
        //
        Toast.makeText( this, errorMsg, Toast.LENGTH_LONG).show();
        dontScanUntilTime = System.currentTimeMillis() + 3000;
        // Called while transitionToState still holds the lock; synchronized is reentrant, so this
        // nested ERROR to SCANNING move goes through.
        transitionToState( ScanState.SCANNING);
    }

    private void state_CALLING_SERVER() {
    }

    private void state_LOADED_QR_INFO() {
    }

    private void state_ADD_HANDSET() {
    }

    private void state_EXIT_CANCEL() {
        setResult( RESULT_CANCELED);
        finish();
    }


    private void state_EXIT_ACCEPT() {

        Intent intent = new Intent();
        // The caller reads the accepted URI from the activationUri extra.
        intent.putExtra( "activationUri", uriActivation);
        setResult( RESULT_OK, intent);

        finish();
    }

    private void logInvalidStateTransition(ScanState transitionFrom, ScanState transitionTo) {
        Log.d( TAG, "Invalid requested state transition from " + transitionFrom.name() + " to " + transitionTo.name());
    }

    /**
     * Only moves listed in the table are allowed. Any other move is logged and returns false with
     * the state unchanged; for example, SCANNING to ERROR is refused. The new state's handler runs
     * before this returns, still under the lock.
     */
    private boolean transitionToState(ScanState newState) {
        synchronized (this) {
            boolean transitionValid = false;

            switch (scanState) {
                case INITIALIZED:
                    if (newState == ScanState.SCANNING) transitionValid = true;
                    break;
                case SCANNING:
                    if (newState == ScanState.CHECKING_QR_CODE || newState == ScanState.EXIT_CANCEL)
                        transitionValid = true;
                    break;
                case CHECKING_QR_CODE:
                    if (newState == ScanState.ERROR || newState == ScanState.EXIT_ACCEPT || newState == ScanState.CALLING_SERVER) transitionValid = true;
                    break;
                case ERROR:
                    if (newState == ScanState.SCANNING || newState == ScanState.EXIT_CANCEL) transitionValid = true;
                    break;
                case CALLING_SERVER:
                    if (newState == ScanState.ERROR || newState == ScanState.SCANNING || newState == ScanState.LOADED_QR_INFO) transitionValid = true;
                    break;
                case LOADED_QR_INFO:
                    if (newState == ScanState.SCANNING || newState == ScanState.ADD_HANDSET) transitionValid = true;
                    break;
                case ADD_HANDSET:
                    if (newState == ScanState.ERROR || newState == ScanState.EXIT_ACCEPT || newState == ScanState.LOADED_QR_INFO) transitionValid = true;
                    break;
            }

            if (transitionValid) {
                Log.d(TAG, "Transitioning from " + scanState + " to " + newState);
                scanState = newState;
                configureForState();
                return true;
            }

            logInvalidStateTransition(scanState, newState);
            return false;
        }
    }

    private void configureForState() {
        // INITIALIZED has no case, so entering it runs nothing.
        switch (scanState) {
            case SCANNING:
                state_SCANNING();
                break;
            case CHECKING_QR_CODE:
                state_CHECKING_QR_CODE();
                break;
            case ERROR:
                state_ERROR();
                break;
            case CALLING_SERVER:
                state_CALLING_SERVER();
                break;
            case LOADED_QR_INFO:
                state_LOADED_QR_INFO();
                break;
            case ADD_HANDSET:
                state_ADD_HANDSET();
                break;
            case EXIT_CANCEL:
                state_EXIT_CANCEL();
                break;
            case EXIT_ACCEPT:
                state_EXIT_ACCEPT();
                break;
        }
    }

    @Override
    public void onSaveInstanceState( Bundle savedInstanceState) {
        super.onSaveInstanceState( savedInstanceState);

        // These keys match the ones read back in onCreate.
        savedInstanceState.putString( "host", host);
        savedInstanceState.putString( "qrid", qrid);
        savedInstanceState.putSerializable( "response", response);
        savedInstanceState.putSerializable( "scanState", scanState);
        savedInstanceState.putString( "errorMsg", errorMsg);
        savedInstanceState.putLong( "dontScanUntilTime", dontScanUntilTime);
        savedInstanceState.putSerializable( "activationResponse", activationResponse);

    }

    /**
     * States possible for the activity.
     */
    private enum ScanState {
        INITIALIZED,        // during startup
        SCANNING,           // scanning for QR code
        CHECKING_QR_CODE,   // checking qr
        ERROR,              // Show error
        CALLING_SERVER,     // Calling QR service to get assigned ActivationCode
        LOADED_QR_INFO,     // Loaded info from QR code
        ADD_HANDSET,        // Adding handset to group with Activation Code
        EXIT_CANCEL,        // Exiting without success
        EXIT_ACCEPT         // Exiting with success.
    }
}
