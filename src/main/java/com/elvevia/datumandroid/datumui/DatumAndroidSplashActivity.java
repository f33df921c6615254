/*
 * Shows a splash layout, then after a 3-second timer decides whether to validate the device's
 * activation before opening DatumAndroidFragmentActivity. Friendly, enterprise and DatumLab users
 * go through validateActivationCredentials. That method may first verify the customer email and
 * then asks an ActivationServer to validate. Its callbacks may retry once with a fresh activation,
 * request projects through a ProjectServer, or send a registration command. The activation,
 * project and registration callbacks lead to transitionToFragmentsActivity, which finishes this
 * activity, so later calls return early. waitingForResponse makes the error and timeout paths act
 * once per request, and performedStartupRoutine is saved so a recreated instance does not start a
 * second validation.
 */
package com.elvevia.datumandroid.datumui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.configurationservers.ProjectServer;
import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.ActivationSimplifier;
import com.elvevia.datumandroid.global.ActivationUtil;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumandroid.xml.EmailVerificationResponse;
import com.elvevia.datumcommon.R;
import com.selvara.mobileclienttools.activation.ActivationServer;
import com.selvara.mobileclienttools.activation.exceptions.ActivationException;
import com.selvara.mobileclienttools.activation.exceptions.ActivationExpired;

import java.util.Timer;
import java.util.TimerTask;

public class DatumAndroidSplashActivity extends Activity implements
		ActivationServer.ActivationServerListener, ProjectServer.ProjectServerListener {

	private final String LOGTAG = "DatumSplashActivity";
	Timer splashTimer;
	ProjectServer mProjectServer;
	/**
	 * Set once the timer task begins the startup routine and saved in onSaveInstanceState, so the
	 * timer task of a recreated activity waits for the pending activation result instead of
	 * starting again.
	 */
	boolean performedStartupRoutine = false;
	/**
	 * Limits onActivationError to one fresh activation attempt; cleared just before
	 * validateActivationCredentials runs from the timer task.
	 */
	boolean performedRetry = false;
	/**
	 * Set only by the back button; onDestroy then ends the whole process with System.exit(0)
	 * rather than just this activity.
	 */
	boolean doExit = false;
	private static final String KEY_PERFORMED_STARTUP_ROUTINE = "performed_startup_routine";

	/**
	 * When true, validation skips the server and reports an ActivationExpired error straight to
	 * onActivationError.
	 */
	private boolean forceExpired = false;
	/**
	 * Set before each activation request and cleared by the first error or timeout callback, so a
	 * late duplicate of either is ignored.
	 */
	private boolean waitingForResponse;
    /**
     * True when the last outgoing request held a CheckValid element; decides whether
     * onActivationResponse treats the reply as a validation or an activation.
     */
    boolean isValidating = false;
	/**
	 * Set by any activation response; while it is false, transitionToFragmentsActivity may copy
	 * successfulImei into requestImei.
	 */
	private boolean mDeviceReactivated;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		/// Check for a repeated launch
		String launchMode = DatumAndroidApplication.getLaunchMode();
		// Any stored launch mode other than "TBD" (case-insensitive) is logged as a repeated
		// launch, except on watches; the check only logs and startup continues.
		if (!"TBD".equalsIgnoreCase(launchMode) && !SysUtil.isWatch()) {
			// This should never happen
			Log.e(LOGTAG, "Splash screen was launched again!!!");
		}

		/// Reset Flags
		mDeviceReactivated = false;
		doExit = false;
		/// Set launch mode from Intent extras
		launchMode = super.getIntent().getStringExtra("m");
		DatumAndroidApplication.setLaunchMode(launchMode);
		/// No browser, check for boot-up
		String automatedBootModeString = super.getIntent()
				.getStringExtra("auto_start_boot");

		// Boot start wins over remote automation: with auto_start_boot "true" the mode is Auto
		// even if automation_url is also present, otherwise any automation_url makes it Unmanned.
		if ("true".equalsIgnoreCase(automatedBootModeString)) {
			DatumAndroidApplication.setLaunchMode("Auto");
		} else {
			/// No Boot, Check for Remote automation
			automatedBootModeString = getIntent().getStringExtra("automation_url");
			if (automatedBootModeString != null) {
				DatumAndroidApplication.setLaunchMode("Unmanned");
			}
		}
		// requestWindowFeature must come before setContentView, or Android throws an
		// AndroidRuntimeException.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Log.d(LOGTAG, "onCreate");

		setContentView(R.layout.layout_splash_screen);

		// Runs once, 3000 ms after creation, on the Timer's own thread rather than the main
		// thread, so validation and the transition are started from that thread.
		TimerTask splashTask = new TimerTask() {
			@Override
			public void run() {
				// savedInstanceState is captured from onCreate; a restored true means an earlier
				// instance already began the routine.
				if (savedInstanceState != null) {
					performedStartupRoutine = savedInstanceState.getBoolean(
							KEY_PERFORMED_STARTUP_ROUTINE, false);
				}
				if (performedStartupRoutine) {
					Log.d(LOGTAG, "waiting for startup routine to finish");
					// wait for activation server to return
				} else {
					// Set before the routine starts so a state save during validation records it.
					performedStartupRoutine = true;
					// Only these three user levels are validated; any other level goes straight on
					// to the main screen.
					if (UserLevel.isFriendlyUser() || UserLevel.isEnterpriseUser() || UserLevel.isDatumLabUser()) {
						performedRetry = false;
						validateActivationCredentials();
					} else {
						Log.d(LOGTAG,"Free user! Not activated/registered");
						transitionToFragmentsActivity();
					}
				}

				// The timer held a single task, so it is cancelled once that task has run;
				// cancelling from inside the task lets the running task finish.
				try {
					splashTimer.cancel();
					splashTimer.purge();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		splashTimer = new Timer();
		splashTimer.schedule(splashTask, 3000);
		FirebaseUtil.setAutomationURLToProcess(null);
	}

	@Override
	public void onDestroy() {
		// Stops the splash task if the activity is destroyed within the first three seconds;
		// cancelling an already cancelled Timer has no effect.
		if (splashTimer != null) {
			try {
				splashTimer.cancel();
				splashTimer.purge();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onDestroy();
		// Exits only after super.onDestroy() so the activity's own teardown runs first.
		if(doExit){
			System.exit(0);
		}
	}

	@Override
	public void onBackPressed() {
		doExit = true;
		super.onBackPressed();
	}

	// ############################################################################
	// ############## activation server methods ###################################
	// ############################################################################
	
	private void validateActivationCredentials() {

		// Validation needs auto reactivation enabled in both ActivationSettings and UserSettings;
		// if either is off, the app opens without contacting the activation server.
		if (ActivationSettings.getInstance().isAutoReactivationEnabled()) {
			
			if (UserSettings.getInstance().isAutoReactivationEnabled()) {
				ActivationServer server = new ActivationServer();
				server.setActivationEventListener(this);

				String appName = "DatumAndroid";
				boolean go = true;

				// Set before any path below can call onActivationError, which returns at once
				// unless this flag is true.
				waitingForResponse = true;
				if (forceExpired) {
					onActivationError(new ActivationServer.ActivationError("Activation Expired Message", new ActivationExpired()));
				} else {
					// With email verification enabled for "maintenance", verifyEmail fills
					// verifyEmailResponse, which is read right after the call; on failure the
					// error goes to onActivationError and no validation request is sent.
					if (ActivationSettings.getInstance().isEmailVerificationEnabled("maintenance")) {
						EmailVerificationResponse verifyEmailResponse = new EmailVerificationResponse();
						ActivationUtil.verifyEmail(ActivationSettings.getInstance().getAutoConfigUrl(), ActivationCredentials.getInstance().getCustomerEmailAddress(), false, verifyEmailResponse);
						if (!verifyEmailResponse.isSucceed()) {
							go = false;
							onActivationError(verifyEmailResponse.toActivationError());
						}
					}
					
					if (go) {
						// The outcome arrives through the ActivationServer listener callbacks on
						// this activity.
						server.requestValidation(appName, ActivationCredentials.getInstance().getDeviceId(), ActivationCredentials.getInstance().getServerActivationCode(), ActivationCredentials.getInstance().getCustomerActivationCode());
					}
					
				}
				
			} else {
				
				transitionToFragmentsActivity();
			}
		} else {
			
			transitionToFragmentsActivity();
		}
		
	}
	
	
	/**
	 * Requests a fresh activation with the customer code and email last attempted, read from
	 * static fields of ActivationCredentials; it runs only as the single retry from
	 * onActivationError.
	 */
	private void validateNewActivationCredentials() {
		ActivationServer server = new ActivationServer();
		server.setActivationEventListener(this);

		String appName = "DatumAndroid";
		
		// Re-arms the flag that onActivationError just cleared, so the retry's own error or
		// timeout is handled.
		waitingForResponse = true;
		server.requestActivation(appName, ActivationCredentials
				.getInstance().getDeviceId(), ActivationCredentials.attemptedCustomerActivationCode,
				ActivationCredentials.attemptedCustomerEmailAddress);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onSaveInstanceState(Bundle outstate) {
		Log.d(LOGTAG, "onSaveInstanceState");
		outstate.putBoolean(KEY_PERFORMED_STARTUP_ROUTINE,
				performedStartupRoutine);
	}

	// ############################################################################
	// ############## system methods ##############################################
	// ############################################################################

	/**
	 * Transitions to the DatumAndroidFragmentActivity, passing on the
	 * automation URL and license manager port extras when present.
	 */
	private synchronized void transitionToFragmentsActivity() {
		// Only the first terminal callback transitions; it ends with finish(), so later ones stop here.
		if (isFinishing()) {
			return;
		}
		// Unless an activation response has arrived, a non-empty successfulImei is reused as
		// requestImei when ActivationSimplifier.verifyAutomationRegistration() returns true.
		if(!mDeviceReactivated && ActivationSimplifier.verifyAutomationRegistration() && DataModel.successfulImei != null && !DataModel.successfulImei.isEmpty()){
			DataModel.requestImei = DataModel.successfulImei;
		}

		// if the simple UI is already running, don't start a new activity
		boolean modeChange = true;
		// When the simple UI is reported running, no activity is started but the splash still
		// finishes below.
		if (DatumAndroid.isSimpleUiRunning()) {
			modeChange = false;
		}

		if (modeChange) {
			Log.d(LOGTAG, "transitionToFragmentsActivity()");
			Intent i = new Intent(Intent.ACTION_MAIN);
			// Forwards automation_url and a positive LMPort from the splash intent; an absent
			// LMPort reads as 0 and is not passed on.
			String autoUrl = super.getIntent().getStringExtra("automation_url");
			if(autoUrl != null){
				i.putExtra("automation_url", autoUrl);
			}
			int licensePort = super.getIntent().getIntExtra("LMPort", 0);
			if(licensePort > 0){
				i.putExtra("LMPort", licensePort);
			}
			
			i.setComponent(new ComponentName("com.elvevia.datumandroid",
					"com.elvevia.datumandroid.datumui.DatumAndroidFragmentActivity"));
			startActivity(i);
		}
		finish();
	}

	@Override
	public void onActivationCanceled() {
		Log.d(LOGTAG, "onActivationCanceled");
		transitionToFragmentsActivity();
	}

	/**
	 * Called when activation times out.
	 */
	@Override
	public void onActivationTimedOut() {
		// Ignores a timeout once an error or earlier timeout for the same request has cleared the
		// flag.
		if (!waitingForResponse) {
			return;
		}
		waitingForResponse = false;
		Log.d(LOGTAG, "onActivationTimedOut");
		transitionToFragmentsActivity();
	}

	@Override
	public void onProjectRequestCanceled() {
	}

	@Override
	public void onProjectRequestTimedOut() {
	}

	@Override
	public void onProjectRequestError(String responseCode) {
		Log.d(LOGTAG, "onProjectRequestError " + responseCode);
		// failed to get project, try to get local
		if (UserLevel.isEnterpriseUser()) {
			// Enterprise users fall back to the cached project, whose callbacks then transition;
			// other users go straight on.
			mProjectServer.getCachedProject();
		} else {
			transitionToFragmentsActivity();
		}
	}

	@Override
	public void onProjectRequestSuccess() {
		Log.d(LOGTAG, "onProjectRequestSuccess");
		// got project, transition to the app
		transitionToFragmentsActivity();
	}

	@Override
	public void onFetchCachedProjectError(String message) {
		Log.d(LOGTAG, "onFetchCachedProjectError " + message);
		// error getting cached project
		transitionToFragmentsActivity();
	}

	@Override
	public void onFetchCachedProjectSuccess() {
		Log.d(LOGTAG, "onFetchCachedProjectSuccess");
		// fetched cached project, transition to app.
		transitionToFragmentsActivity();
	}

	@Override
	public void onFriendlyUserRegistrationCanceled() {
		Log.d(LOGTAG, "onFriendlyUserRegistrationCanceled");
		transitionToFragmentsActivity();
	}

	@Override
	public void onFriendlyUserRegistrationTimedOut() {
		Log.d(LOGTAG, "onFriendlyUserRegistrationTimedOut");
		// registration timed out, transition to the app
		transitionToFragmentsActivity();
	}

	@Override
	public void onFriendlyUserRegistrationError(String responseCode) {
		Log.d(LOGTAG, "onFriendlyUserRegistrationError " + responseCode);
		// failed to register, transition to the app
		transitionToFragmentsActivity();
	}

	@Override
	public void onFriendlyUserRegistrationSuccess() {
		Log.d(LOGTAG, "onFriendlyUserRegistrationSuccess");
		// user is registered, transition to the app
		transitionToFragmentsActivity();
	}

	@Override
	public void onProjectServerStateChange(int state) {
		Log.d(LOGTAG, "onProjectServerStateChange " + state);
	}

	/**
	 * Callback from ActivationServer when the activation server responded with
	 * an error. Retries once with a new activation when the error asks for it;
	 * otherwise enterprise users request projects and everyone else moves on
	 * to the DatumAndroidFragmentActivity.
	 */
	@Override
	public void onActivationError(ActivationServer.ActivationError activationError) {
		// Only the first error or timeout for each request gets past this check.
		if (!waitingForResponse) {
			return;
		}
		waitingForResponse = false;
		Log.d(LOGTAG, "onActivationError");
		isValidating = false;
		// ActivationSimplifier handles the error before any retry is decided.
		ActivationSimplifier.handleActivationError(activationError);

		if (activationError.getException() != null) {
			if (activationError.getException() instanceof ActivationException) {
				// A retry happens only for an ActivationException, only once, and only when it
				// asks for auto reactivation or reports reactivation required; both branches
				// return before the project steps below.
				if (!performedRetry) {
					System.out.println(activationError.getException().getClass().getName());

					((ActivationException) activationError.getException()).isCanRetry();
					boolean isRegisterError = ((ActivationException) activationError.getException()).isReactivationRequired();

					if (((ActivationException) activationError.getException()).isAutoReactivate()) {
						performedRetry = true;
						validateNewActivationCredentials();
						return;
					} else if (isRegisterError) {
						performedRetry = true;
						validateNewActivationCredentials();
						return;
					}
				}
			}
		}

		// Both the remote request and the cached fetch are started; the first project callback to
		// arrive transitions, and transitionToFragmentsActivity() ignores the later ones.
		if (UserLevel.isEnterpriseUser()) {
			mProjectServer = new ProjectServer();
			mProjectServer.setProjectServerListener(this);
			mProjectServer.requestProjectsFromDatumBase();
			mProjectServer.getCachedProject();
		} else {
			transitionToFragmentsActivity();
		}
	}

	@Override
	public void onActivationServerStateChange(int arg0) {
	}

	@Override
	public void onActivationRequest(String message) {
        // A request counts as validation when its text contains "<CheckValid"; any other request
        // counts as activation.
        isValidating = message.indexOf("<CheckValid") > -1;
	}


	@Override
	public void onActivationResponse(String message) {
        if (isValidating) {
            ActivationSimplifier.handleValidationResponse(message, true);
        } else {
            ActivationSimplifier.handleActivationResponse(message);
        }
		// Set for every response, before the client version check.
		mDeviceReactivated = true;
		// An unsupported client version stops here without any project request or transition from
		// this activity.
		if(!ActivationSimplifier.isValidClientVersion(this)){
			return;
		}

		System.out.println("User Level: " +UserLevel.getStringUserLevel());
		
		if (UserLevel.isEnterpriseUser()) {
			// licensed user
			String projectName = null;
			// A project name is passed only when device automation UI is enabled; otherwise it
			// stays null.
			if(SysUtil.isDeviceAutomationUiEnabled()){
				projectName = FirebaseUtil.getProjectName();
			}
			// A stored successfulImei takes priority and is requested with false as the extra
			// argument; otherwise the activation device id is saved trimmed and used. With
			// neither, no request is made and nothing here transitions.
			if (DataModel.successfulImei != null && DataModel.successfulImei.length() > 0) {
				DataModel.requestImei = DataModel.successfulImei;
				mProjectServer = new ProjectServer();
				mProjectServer.setProjectServerListener(this);
				mProjectServer.requestProjectsFromDatumBase(projectName, false);
			} else if (ActivationCredentials.getInstance().getDeviceId() != null && ActivationCredentials.getInstance().getDeviceId()
					.length() > 0) {

				DataModel.requestImei = ActivationCredentials
						.getInstance().getDeviceId();
				DataModel.getInstance().saveImei(DataModel.requestImei.trim());
				mProjectServer = new ProjectServer();
				mProjectServer.setProjectServerListener(this);
				mProjectServer.requestProjectsFromDatumBase(projectName);
			}
		} else if (UserLevel.isDatumLabUser()) {
			// datum lab user
			transitionToFragmentsActivity();
		} else if (UserLevel.isAnonymousUser() || UserLevel.isFriendlyUser()) {
			// validated user
			mProjectServer = new ProjectServer();
			mProjectServer.setProjectServerListener(this);
			mProjectServer.sendRegistrationCommand();
		}
	}

}
