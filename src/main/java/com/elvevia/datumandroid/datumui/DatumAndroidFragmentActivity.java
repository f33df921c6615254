/*
 * Hosts the app's main screen: a three-page ViewPager of navigation-controller fragments for test
 * flow, history and settings, driven by a tab bar, with each tab showing one child fragment
 * swapped in by setActiveFragment. The active tab and child indices live in fields, are saved in
 * the instance state, and are read by back handling, analytics tracking and the local broadcast
 * receiver to choose the next screen. At creation a background thread runs a fixed sequence of
 * startup prompts, showing each on the UI thread and waiting on the shared pendingStartupCheck
 * flag, which checks, dialog callbacks and activity results clear. Tests start through the
 * inherited startTestNow after the test tab switches to the running-test child, and a completion
 * broadcast picks the follow-up screen by user level.
 */
package com.elvevia.datumandroid.datumui;

import android.app.role.RoleManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.provider.Telephony;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datum.datumlab.DatumLabFragment;
import com.elvevia.datum.datumlab.DatumLabModel;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.datumui.analytics.UmetrixDataAnalytics;
import com.elvevia.datumandroid.datumui.fragments.AboutDialogFragment;
import com.elvevia.datumandroid.datumui.fragments.AlertDialogHelper;
import com.elvevia.datumandroid.datumui.fragments.AnalyticsDialogFragment;
import com.elvevia.datumandroid.datumui.fragments.ConfigureProjectFragment;
import com.elvevia.datumandroid.datumui.fragments.ConfigureTestFragment;
import com.elvevia.datumandroid.datumui.fragments.ConfirmQuitDialogFragment;
import com.elvevia.datumandroid.datumui.fragments.HistoryFragment;
import com.elvevia.datumandroid.datumui.fragments.HistoryNavControllerFragment;
import com.elvevia.datumandroid.datumui.fragments.LocationServicesNagDialog;
import com.elvevia.datumandroid.datumui.fragments.LocationServicesRedirectDialogFragment;
import com.elvevia.datumandroid.datumui.fragments.SavedResultsNagDialogFragment;
import com.elvevia.datumandroid.datumui.fragments.SettingsMenuFragment;
import com.elvevia.datumandroid.datumui.fragments.SettingsNavControllerFragment;
import com.elvevia.datumandroid.datumui.fragments.StartTestingFragment;
import com.elvevia.datumandroid.datumui.fragments.TabBarFragment;
import com.elvevia.datumandroid.datumui.fragments.TabFragment;
import com.elvevia.datumandroid.datumui.fragments.TaskResultDetailsDialogFragment;
import com.elvevia.datumandroid.datumui.fragments.TestRunningFragment;
import com.elvevia.datumandroid.datumui.fragments.TestSetDetailsDialogFragment;
import com.elvevia.datumandroid.datumui.fragments.TestsNavControllerFragment;
import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.ActivationSimplifier;
import com.elvevia.datumandroid.global.ActivationUtil;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.TaskResultTracker;
import com.elvevia.datumandroid.global.UiValues;
import com.elvevia.datumandroid.global.UmxRuntime;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.log.UmxLogger;
import com.elvevia.datumandroid.taskresultservers.DataUploaderServer;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.RealtimeKpiTracker;
import com.elvevia.datumandroid.utils.InternalCommunication;
import com.elvevia.datumandroid.utils.LocationUtils;
import com.elvevia.datumandroid.utils.PermissionUtil;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;
import com.jalririx.ts.test_runner.StartTestUseCase;
import com.jalririx.umx.metrics.UmxTestMetrics;

import java.io.File;

import javax.inject.Inject;

/**
 * Implements the listener interfaces of its child fragments and dialogs so each reports back here;
 * the callbacks below turn those reports into fragment swaps, test starts or the clearing of the
 * startup-check flag.
 */
public class DatumAndroidFragmentActivity 
extends TaskBaseFragmentActivity
implements TabBarFragment.TabBarFragmentListener, ViewPager.OnPageChangeListener, DatumFragmentController, TabFragment.TabFragmentListener, 
StartTestingFragment.StartTestingFragmentEventListener,
SavedResultsNagDialogFragment.SavedResultsNagListener,
DatumLabFragment.DatumLabFragmentEventListener,
ActivityCompat.OnRequestPermissionsResultCallback,
AnalyticsDialogFragment.AnalyticsOptionListener,
IUmxDialogListener
{
	@Inject
	StartTestUseCase startTestUseCase;

	/**
	 * Child indices for the test flow tab; settings children start at 10 and history children at
	 * 20, so one int can be compared across tabs in getFragment and onNavigationTo.
	 */
	public static final int CHILD_FRAGMENT_START_TESTING = 0;
	public static final int CHILD_FRAGMENT_CONFIGURE_TEST = 1;
	public static final int CHILD_FRAGMENT_POLLING_DATUMLAB = 2;
	public static final int CHILD_FRAGMENT_IN_TEST = 3;
	public static final int CHILD_FRAGMENT_TEST_DETAILS = 4;
	public static final int CHILD_FRAGMENT_SETTINGS_MENU = 10;
	public static final int CHILD_FRAGMENT_SETTINGS_ABOUT = 11;
	public static final int CHILD_FRAGMENT_RECENT_HISTORY = 20;

	public static final int CHILD_FRAGMENT_HISTORY_DETAILS = 21;

	/**
	 * Local broadcast action that makes the receiver clear the pager, broadcast an abort of all
	 * tasks and finish the activity.
	 */
	public static final String ACTION_SHUT_DOWN_FANCY_DATUM = "action_shut_down_fancy_datum";


	/**
	 * Tab indices double as ViewPager positions: MyFragmentPagerAdapter.getItem maps 0, 1 and 2 to
	 * the three nav controller fragments.
	 */
	public static final int TAB_TEST_FLOW = 0;
	public static final int TAB_HISTORY = 1;
	public static final int TAB_SETTINGS = 2;


	/**
	 * Request codes for activity results and permission requests; all are below 65536, so
	 * onActivityResult still matches them after masking the code to its low 16 bits.
	 */
	public static final int REQUESTCODE_TOGGLE_LOCATION_PROVIDER= 50391;
	public static final int REQUESTCODE_DEFAULT_SMS_APP = 50392;

	public static final int REQUESTCODE_APPEAR_ON_TOP = 50393;
	public static final int REQUESTCODE_QR_CODE_SCAN = 50394;
	public static final int REQUESTCODE_CONFIGURE_WITH_SCANNED_QR_CODE = 50395;
	public static final int REQUESTCODE_PICK_PHOTO = 50396;
	public static final int REQUESTCODE_WRITE_EXTERNAL_STORAGE = 50397;

	public static final int REQUESTCODE_DEFAULT_DIALER = 50398;

	public static final int REQUESTCODE_SCAN_ALWAYS_AVAILABLE = 50399;



	private String LOGTAG = "DatumFragmentAct";

	private TabBarFragment mTabBarFragment;
	private FragmentManager mFragmentManager;
	/**
	 * Set in onPause and cleared in onResume; the startup-check thread sleeps while it is true, so
	 * no prompt is raised while the activity is in the background.
	 */
	private boolean mPaused;
	/**
	 * Created on the UI thread in onCreate, so every fragment swap and tab change posted through
	 * it runs on the main looper in posting order.
	 */
	private Handler mHander;
	/**
	 * Automation URL from the launch intent; getFragment hands it to the next StartTestingFragment
	 * it builds and then sets it to null, so only that one fragment receives it.
	 */
	private String mArgumentAutomatonUrl;

	private ViewPager mPager;
	private TestsNavControllerFragment mTestsNavControllerFragment;
	private HistoryNavControllerFragment mHistoryNavControllerFragment;
	private SettingsNavControllerFragment mSettingsNavControllerFragment;


	/**
	 * Current pager page, one of the TAB_ constants; kept in step by setActiveTab, onTabSelected,
	 * onPageSelected, back handling and the broadcast receiver.
	 */
	private int activeTabIndex = TAB_TEST_FLOW;

	/**
	 * Child index shown in each tab; setActiveFragment compares against it to decide between
	 * refreshing the current child and replacing it.
	 */
	private int activeTestFlowFragmentIndex = CHILD_FRAGMENT_START_TESTING;
	private int activeSettingsFragmentIndex = CHILD_FRAGMENT_SETTINGS_MENU;
	private int activeHistoryFragmentIndex = CHILD_FRAGMENT_RECENT_HISTORY;

	/**
	 * Child fragment instance currently placed in each tab's container, set together with the
	 * matching index by setActiveFragment.
	 */
	private Fragment activeTestFlowFragment = null;
	private Fragment activeSettingsFragment = null;
	private Fragment activeHistoryFragment = null;
	/**
	 * getFragment creates each of these at most once and hands out the same instance afterwards,
	 * so other methods can call into them (stop button, history refresh, settings refresh)
	 * whichever tab is visible.
	 */
	private TestRunningFragment trf;
	private HistoryFragment hf;
	private DatumLabFragment dlf;
	private SettingsMenuFragment smf;



	/**
	 * Bundle keys written in onSaveInstanceState; onCreate reads the three child indices back from
	 * them.
	 */
	String SAVED_ACTIVE_TAB_INDEX = "saved_active_tab_index";
	String SAVED_ACTIVE_TEST_FLOW_INDEX = "saved_active_test_flow_index";
	String SAVED_ACTIVE_SETTINGS_INDEX = "saved_active_settings_index";
	String SAVED_ACTIVE_HISTORY_INDEX = "saved_active_history_index";

	/**
	 * Handshake between the startup-check thread and the UI thread: the thread sets it before each
	 * step and sleeps until a check, dialog callback or activity result clears it.
	 */
	private boolean pendingStartupCheck;
	/**
	 * Cleared when the license_validation_reset dialog is dismissed, which stops the final
	 * saved-results check from running.
	 */
	private boolean moreStartupCheck;

	/**
	 * Held only for the startup saved-results dialog so a resumed test can dismiss it;
	 * dialogDidDismiss drops the reference.
	 */
	private SavedResultsNagDialogFragment savedResultsDialog;
	/**
	 * Set by the event_resume_test broadcast; suppresses the saved-results check at the end of
	 * startup.
	 */
	private boolean mResumingTest;


	/**
	 * onCreate entrance to application
	  */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the display on for as long as this activity's window is shown, including while
		// tests run.
		super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Must exist before resetActivation below, because that ends in resetUI, which posts to
		// this handler.
		mHander = new Handler();


		Intent intent = super.getIntent();

		// A launch carrying an automation URL starts from a cleared activation; resetUI runs here
		// before mPager is found, which is why it checks mPager for null.
		mArgumentAutomatonUrl = intent.getStringExtra("automation_url");
		if(mArgumentAutomatonUrl != null){
			resetActivation(false);
		}

		// A positive LMPort extra starts the logger's server on that port; 0, the default when the
		// extra is absent, or a negative value skips it.
		final int LMPort = intent.getIntExtra("LMPort", 0);
		if(LMPort > 0){
			UmxLogger.getInstance().startLMServer(LMPort);
		}


		Log.d(LOGTAG, "onCreate()");
		setContentView(R.layout.layout_datum_fragment_activity);

		// The adapter reads the nav controller fields only when the pager asks for items, which
		// starts at setAdapter below, by which point all three fields are assigned.
		myFragmentPagerAdapter = new MyFragmentPagerAdapter(super.getSupportFragmentManager());

		mFragmentManager = getSupportFragmentManager();

		// The tab bar is declared in the layout, so it exists once setContentView has run.
		mTabBarFragment = (TabBarFragment) mFragmentManager.findFragmentById(R.id.fragment_tab_bar);

		mTabBarFragment.setTabBarListener(this);

		// On a watch the tab bar is hidden here, and the full-screen event below also skips
		// watches, so it stays hidden.
		if(SysUtil.isWatch()){
			mFragmentManager.beginTransaction().hide(mTabBarFragment).commit();
		}

		mTestsNavControllerFragment = new TestsNavControllerFragment();
		mHistoryNavControllerFragment = new HistoryNavControllerFragment();
		mSettingsNavControllerFragment = new SettingsNavControllerFragment();

		mPager = (ViewPager) findViewById(R.id.viewpager_active_fragment_container);

		// A limit of 3 with only three pages keeps every page attached, so switching tabs never
		// destroys a nav controller.
		mPager.setOffscreenPageLimit(3);
		mPager.setAdapter(myFragmentPagerAdapter);
		mPager.setOnPageChangeListener(this);

		// On recreation the saved child indices win; on a fresh start the test tab opens on
		// configuration for enterprise users, or on DatumLab polling for DatumLab users, which
		// takes precedence because it is checked last.
		if(savedInstanceState != null) {
			activeTestFlowFragmentIndex = savedInstanceState.getInt(SAVED_ACTIVE_TEST_FLOW_INDEX, CHILD_FRAGMENT_START_TESTING);
			activeSettingsFragmentIndex = savedInstanceState.getInt(SAVED_ACTIVE_SETTINGS_INDEX, 0);
			activeHistoryFragmentIndex = savedInstanceState.getInt(SAVED_ACTIVE_HISTORY_INDEX, 0);
		}else{
			if(UserLevel.isEnterpriseUser()){
				activeTestFlowFragmentIndex = CHILD_FRAGMENT_CONFIGURE_TEST;
			}
			if(UserLevel.isDatumLabUser()){
				activeTestFlowFragmentIndex = CHILD_FRAGMENT_POLLING_DATUMLAB;
			}
		}

		// Actions handled by myReceiver; LocalBroadcastManager only delivers broadcasts sent
		// within this process, and onDestroy unregisters the receiver.
		IntentFilter filter = new IntentFilter();
		filter.addAction("action_finished_configuring_test");
		filter.addAction("filter_datum_internal_communication");
		filter.addAction("action_completed_testing");
		filter.addAction(ACTION_SHUT_DOWN_FANCY_DATUM);

		LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, filter);

		mPaused = false;

		// Loads libdatum-lib.so from the app's native libraries; System.loadLibrary throws
		// UnsatisfiedLinkError if it is missing.
		System.loadLibrary("datum-lib");

		// These calls only post work to mHander, so the containers are filled after onCreate
		// returns, settings first and test flow last.
		setActiveFragment(TAB_SETTINGS, CHILD_FRAGMENT_SETTINGS_MENU);
		setActiveFragment(TAB_HISTORY, CHILD_FRAGMENT_RECENT_HISTORY);
		setActiveFragment(TAB_TEST_FLOW, activeTestFlowFragmentIndex);

		// The checks block with sleeps between steps, so they run off the UI thread and hop onto
		// it only to show each prompt.
		Thread startupCheckThread = new Thread(new Runnable() {
			@Override
			public void run() {
				performStartupCheck();
			}
		});
		startupCheckThread.start();

	}


	private MyFragmentPagerAdapter myFragmentPagerAdapter;
	/**
	 * Serves the three nav controller fragments as fixed pages;
	 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT leaves pages other than the current one at STARTED
	 * instead of RESUMED.
	 */
	class MyFragmentPagerAdapter extends FragmentStatePagerAdapter{
		String LOGTAG = "MyFragmentPagerAdapter";

		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
		}

		@Override
		public Fragment getItem(int itemNumber) {
			Log.d(LOGTAG, "getItem " + itemNumber);
			switch(itemNumber) {
				case TAB_TEST_FLOW:
					return mTestsNavControllerFragment;
				case TAB_HISTORY:
					return mHistoryNavControllerFragment;
				case TAB_SETTINGS:
					return mSettingsNavControllerFragment;
			}
			return null;
		}

		/**
		 * Returns POSITION_UNCHANGED only for an object that is one of the three active child
		 * fragments; any other object, the nav controllers included, gets POSITION_NONE, which
		 * tells the pager to drop and recreate that page on the next notifyDataSetChanged.
		 */
		@Override
		public int getItemPosition(Object object) {
			if(object == activeTestFlowFragment || object == activeSettingsFragment || object == activeHistoryFragment) {
				return POSITION_UNCHANGED;
			}else{
				return POSITION_NONE;
			}
		}

		/**
		 * Every data-set change also reports the current screen to analytics through
		 * trackPageNavigation.
		 */
		@Override
		public void notifyDataSetChanged() {
			super.notifyDataSetChanged();
			// update the info
			trackPageNavigation();
		}

		@Override
		public int getCount() {
			// Fixed at three pages, matching TAB_TEST_FLOW, TAB_HISTORY and TAB_SETTINGS.
			return 3;
		}
	}

	/**
	 * Runs on the startup thread. Each step sets pendingStartupCheck, posts one check to the UI
	 * thread, then polls every 200 ms until the flag is cleared and the activity is not paused.
	 * Order: runtime permissions, default SMS role and overlay permission (full version only,
	 * overlay not on watches), Wi-Fi scan-always, location, analytics consent, license expiry,
	 * then saved results without waiting. Unmanned mode skips the SMS, overlay, Wi-Fi and
	 * analytics steps.
	 */
	private void performStartupCheck() {
		moreStartupCheck = true;

		pendingStartupCheck = true;
		// Waits for the activity to be resumed before touching the UI; checkRuntimePermissions
		// sets the flag again itself on the UI thread.
		while(mPaused) {
			SystemClock.sleep(200);
		}
		DatumAndroidFragmentActivity.super.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				checkRuntimePermissions();
			}
		});

		// Cleared by checkRuntimePermissions when nothing needs asking, otherwise by
		// onRequestPermissionsResult for RC_ALL_G1.
		while(pendingStartupCheck || mPaused) {
			SystemClock.sleep(200);
		}

		if(PermissionUtil.isFullVersion() && !DatumAndroidApplication.isUnmannedMode()){
			pendingStartupCheck = true;
			DatumAndroidFragmentActivity.super.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					checkDefaultSMSApp(true);
				}
			});

			while(pendingStartupCheck || mPaused) {
				SystemClock.sleep(200);
			}
		}

		if(PermissionUtil.isFullVersion() && !SysUtil.isWatch() && !DatumAndroidApplication.isUnmannedMode()){
			pendingStartupCheck = true;
			DatumAndroidFragmentActivity.super.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					checkAppearOnTop();
				}
			});

			while(pendingStartupCheck || mPaused) {
				SystemClock.sleep(200);
			}
		}

		if(!DatumAndroidApplication.isUnmannedMode()) {
			pendingStartupCheck = true;
			DatumAndroidFragmentActivity.super.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					checkWifiScanOption();
				}
			});

			while (pendingStartupCheck || mPaused) {
				SystemClock.sleep(200);
			}
		}

		pendingStartupCheck = true;
		DatumAndroidFragmentActivity.super.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				checkLocationOption();
			}
		});

		while(pendingStartupCheck || mPaused) {
			SystemClock.sleep(200);
		}

		if(!DatumAndroidApplication.isUnmannedMode()) {
			pendingStartupCheck = true;
			DatumAndroidFragmentActivity.super.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					checkAnalyticsOption();
				}
			});

			while (pendingStartupCheck || mPaused) {
				SystemClock.sleep(200);
			}
		}


		// The license check gets this activity as its dialog listener; the flag this step waits on
		// is cleared in dialogDidDismiss for the license_validation and license_validation_reset
		// tags.
		pendingStartupCheck = true;
		DatumAndroidFragmentActivity.super.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				checkLicenseExpiration();
			}
		});

		while(pendingStartupCheck || mPaused) {
			SystemClock.sleep(200);
		}

		// This last step is not awaited. It is skipped after a license reset, which cleared
		// moreStartupCheck, or while a test is being resumed.
		if(moreStartupCheck && !mResumingTest) {
			DatumAndroidFragmentActivity.super.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					checkSavedResults();
				}
			});
		}
	}


	/**
	 * Callback for dialogs given this activity as listener; the tag tells which startup step
	 * finished and the result code is not consulted. A license reset also clears the activation,
	 * which sends every tab back to its root screen.
	 */
	@Override
	public void dialogDidDismiss(String tag, int result) {
		if("loc_svc_redirect".equals(tag)) {
			pendingStartupCheck = false;
		}else if("loc_svc_nag".equals(tag)) {
			pendingStartupCheck = false;
		}else if("license_validation".equals(tag)) {
			pendingStartupCheck = false;
		}else if("license_validation_reset".equals(tag)) {
			pendingStartupCheck = false;
			moreStartupCheck = false;
			resetActivation(false);
		}else if("Saved Results Nag".equals(tag)) {
			savedResultsDialog = null;
		}
	}



	/**
	 * ask user once to allow appearing on top of other apps
	 */
	private void checkAppearOnTop() {
		// Prompts only on Android 10 or newer, only when overlays are not yet allowed, and only
		// while the appear_on_top first-time flag is set, which it clears first so later runs skip
		// the prompt. Once the dialog is shown the step waits until the user declines or returns
		// from the overlay settings screen, handled in onActivityResult.
		boolean canOnTop = true;
		if(SysUtil.isAndroid10OrNewer()) {
			if(!Settings.canDrawOverlays(DatumAndroidFragmentActivity.this)) {
				if(UserSettings.getInstance().isFirstTimeFor("appear_on_top")) {
					UserSettings.getInstance().setFirstTimeFor("appear_on_top", false);

					canOnTop = false;

					AlertDialogHelper.buildAlertDialog(
							this,
							R.string.title_warning,
							R.string.msg_need_appear_on_top,
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// start one activity
									Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
											Uri.parse("package:" + getPackageName()));
									startActivityForResult(intent, REQUESTCODE_APPEAR_ON_TOP);
								}
							},
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									// pass it...
									pendingStartupCheck = false;
								}
							}
					);
				}
			}
		}

		if(canOnTop) {
			pendingStartupCheck = false;
		}
	}


	/**
	 * ask user to setup as default sms app
	 */
	private void checkDefaultSMSApp(boolean tryToGainPermissionStartup) {
		// Acts only when the device offers the SMS role and no IMEI is saved yet. If the telephony
		// manager yields an IMEI, it and, on dual-SIM devices, the second SIM's IMEI are stored
		// and the settings menu refreshed without any prompt; isDefaultSMSApp then stays true and
		// the step ends.
		boolean isDefaultSMSApp = true;

		if(SysUtil.isSmsRoleAvailable(this)) {
			if(ActivationCredentials.getInstance().getSavedImei() == null) {
				String deviceImei = UmxTestMetrics.firstTelephonyManager().getImei();
				if(deviceImei != null && !deviceImei.isEmpty()) {
					DataModel.getInstance().saveImei(deviceImei);
					ActivationCredentials.getInstance().setKnownImei(deviceImei);
					if(UmxTestMetrics.isDualSim()) {
						String deviceImei2 = UmxTestMetrics.secondTelephonyManager().getImei();
						ActivationCredentials.getInstance().setKnownImei2(deviceImei2);
					}

					if (smf != null) {
						smf.refreshViews();
					}
				}else {
					// Only on the startup pass: the current default SMS package is remembered
					// once, then the user is asked a single time to give this app the SMS role;
					// the role request's result comes back through onActivityResult, which calls
					// this again with false so it never prompts twice.
					if (tryToGainPermissionStartup && UserSettings.getInstance().getSysDefaultSMSApp() == null) {
						UserSettings.getInstance().setSysDefaultSMSApp(Telephony.Sms.getDefaultSmsPackage(this));

						if (UserSettings.getInstance().isFirstTimeFor("default_sms_request")) {
							UserSettings.getInstance().setFirstTimeFor("default_sms_request", false);

							isDefaultSMSApp = false;

							AlertDialogHelper.buildAlertDialog(
									this,
									R.string.title_warning,
									R.string.msg_need_tobe_default_sms_app,
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// start one activity
											RoleManager roleManager = (RoleManager) getSystemService(Context.ROLE_SERVICE);
											Intent roleRequestIntent = roleManager.createRequestRoleIntent(RoleManager.ROLE_SMS);
											startActivityForResult(roleRequestIntent, REQUESTCODE_DEFAULT_SMS_APP);
										}
									},
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											// pass it...
											pendingStartupCheck = false;
										}
									}
							);
						}
					}
				}

			}
		}

		// Every path that showed no dialog ends the step here.
		if(isDefaultSMSApp) {
			pendingStartupCheck = false;
		}
	}


	private void checkRuntimePermissions()
	{
		pendingStartupCheck = true;

		// A null array means nothing needs asking, so the step ends at once; otherwise the answer
		// arrives in onRequestPermissionsResult under RC_ALL_G1.
		String[] permissionNeeded =PermissionUtil.shallAskForPermissions(); 

		if(permissionNeeded == null){
			pendingStartupCheck = false;
		}else{
			ActivityCompat.requestPermissions(this, permissionNeeded, PermissionUtil.RC_ALL_G1);
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		// After either permission group is answered, location tracking and both telephony managers
		// are initialized so they work with whatever was granted.
		if(requestCode == PermissionUtil.RC_ALL_G1 || requestCode == PermissionUtil.RC_LOCATION_G2){
			LocationUtils.initializeLocationTracker(false);

			UmxTestMetrics.voiceTelephonyManager().initialize();
			UmxTestMetrics.dataTelephonyManager().initialize();
		}

		// Only the startup permission group releases the startup thread.
		if(requestCode == PermissionUtil.RC_ALL_G1) {
			pendingStartupCheck = false;
		}

		// Answer to the camera request made in onResume for an automation URL; on grant the QR
		// reader starts if the start-testing screen is the active test-flow child.
		if(requestCode == REQUESTCODE_CONFIGURE_WITH_SCANNED_QR_CODE) {
			// If request is cancelled, the result arrays are empty.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				Toast toast = Toast.makeText(this, "Permissions granted", Toast.LENGTH_SHORT);

				toast.show();
				FirebaseUtil.getAutomationURL();

				if(activeTestFlowFragment instanceof StartTestingFragment) {
					((StartTestingFragment)activeTestFlowFragment).startQRReader();
				}

			} else {


				Toast toast = Toast.makeText(this, "Some permissions denied", Toast.LENGTH_SHORT);

				toast.show();

			}
		}

		// Every result, whatever its code, is also broadcast within the app so other listeners can
		// react.
		InternalCommunication.broadcastPermissionRequestResult(this, requestCode);
	}


	@Override
	public void onAnalyticsOptionSelected(int opt) {

		// Stores the chosen option and releases the startup thread waiting on
		// checkAnalyticsOption.
		UmetrixDataAnalytics.getInstance(null).setUserSetting(opt);

		pendingStartupCheck = false;
	}

	private void checkAnalyticsOption()
	{
		// Asks only while no choice is recorded; resetApplication sets the choice back to
		// OPTION_UNKNOWN, so the dialog appears again after a full reset.
		if(UmetrixDataAnalytics.getInstance(null).getUserSetting() == UmetrixDataAnalytics.OPTION_UNKNOWN){
			AnalyticsDialogFragment dlg = new AnalyticsDialogFragment();

			dlg.setStyle(DialogFragment.STYLE_NO_TITLE,0);

			dlg.setAnalyticsOptionListener(this);

			dlg.showAllowStateLoss(getSupportFragmentManager(), "User Experience Improvement");
		}else{
			pendingStartupCheck = false;
		}
	}


	private void checkWifiScanOption()
	{
		// Opens the system request to allow scanning while Wi-Fi is off, at most once per
		// first-time flag; a missing WifiManager or scanning that is already always available ends
		// the step directly.
		WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);


		boolean checkdone = true;
		if(wifiManager != null){
			if(!wifiManager.isScanAlwaysAvailable()){
				if(UserSettings.getInstance().isFirstTimeFor("wifi_scan_always_available")) {
					UserSettings.getInstance().setFirstTimeFor("wifi_scan_always_available", false);

					checkdone = false;
					try {
						Intent intent = new Intent(WifiManager.ACTION_REQUEST_SCAN_ALWAYS_AVAILABLE);
						startActivityForResult(intent, REQUESTCODE_SCAN_ALWAYS_AVAILABLE);
					} catch (Throwable e) {
						pendingStartupCheck = false;
					}
				}
			}
		}

		if(checkdone){
			pendingStartupCheck = false;
		}

	}

	private void checkLocationOption()
	{
		// Without fine-location permission the step ends at once. In unmanned mode the enableGps
		// setting is forced on with no dialog. Otherwise GPS enabled with system location off
		// shows a redirect dialog, and GPS disabled shows a nag unless the user hid it, alerts are
		// suppressed or the user is a DatumLab user; both dialogs end the step through
		// dialogDidDismiss.
		if(PermissionUtil.hasAccessFineLocationPermission()){

			boolean isLocationEnabled = UserSettings.getInstance().getBooleanProperty("enableGps", false);

			if(DatumAndroidApplication.isUnmannedMode()){
				if(!isLocationEnabled){
					UserSettings.getInstance().setUserSetting("enableGps", true);
				}

				pendingStartupCheck = false;
			}else{
				if(isLocationEnabled && !LocationUtils.checkSystemLocationProviderEnabled()){
					LocationServicesRedirectDialogFragment dlg = new LocationServicesRedirectDialogFragment();

					dlg.setDialogListener(this);

					dlg.showAllowStateLoss(getSupportFragmentManager(), "loc_svc_redirect");

				}else if(isLocationEnabled){
					pendingStartupCheck = false;
				}else {

					if( !isLocationEnabled 
							&& !UserSettings.getInstance().getBooleanProperty("hideGpsNagPopup", false)
							&& !ActivationSettings.getInstance().getBooleanProperty("suppressAlerts")
							&& !UserLevel.isDatumLabUser()){

						LocationServicesNagDialog dlg = new LocationServicesNagDialog();

						dlg.setDialogListener(this);

						dlg.showAllowStateLoss(getSupportFragmentManager(), "loc_svc_nag");

					}else{
						pendingStartupCheck = false;
					}
				}
			}
		}else{
			pendingStartupCheck = false;

		}
	}


	private void checkLicenseExpiration()
	{
		// Delegates to the settings menu's static check, passing this activity as both context and
		// dialog listener.
		SettingsMenuFragment.checkLicenseExpiration(this, this);
	}

	private void checkSavedResults()
	{
		// The files from getFiles(null) are counted; the nag appears only when there is at least
		// one, alerts are not suppressed and the user is not a DatumLab user. Nothing waits on
		// this step, so no flag is cleared.
		DataUploaderServer uploader = new DataUploaderServer();

		File[] zipFiles = uploader.getFiles(null);

		if( zipFiles.length > 0
		   && 
		   !ActivationSettings.getInstance().getBooleanProperty("suppressAlerts")
		   &&
		   !UserLevel.isDatumLabUser())
		{
			savedResultsDialog = new SavedResultsNagDialogFragment();
			savedResultsDialog.setSavedResultsNagListener(this);
			savedResultsDialog.setDialogListener(this);
			savedResultsDialog.showAllowStateLoss(getSupportFragmentManager(), "Saved Results Nag");
		}
	}

	@Override
	public void onResume(){
		super.onResume();

		// Releases the startup thread's waits.
		mPaused = false;

		trackPageNavigation();

		Log.d(LOGTAG, "onResume()");

		// With a pending automation URL and no activation yet, the camera permission is requested
		// so onRequestPermissionsResult can start the QR reader; once activated, the URL is
		// dropped.
		if (FirebaseUtil.getAutomationURL() != null) {
			if(!ActivationUtil.isActivated()){
				try {
					if(!PermissionUtil.hasPermissions(this, android.Manifest.permission.CAMERA, android.Manifest.permission.READ_PHONE_STATE)){
						ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.CAMERA}, REQUESTCODE_CONFIGURE_WITH_SCANNED_QR_CODE);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}else{
				//discard url for now until user deactivate and it's empty
				FirebaseUtil.setAutomationURLToProcess(null);
			}
		}
	}


	@Override
	public void onStart(){
		// Initializes the metrics singleton once, before super.onStart moves the attached
		// fragments to started.
		if(!UmxTestMetrics.getInstance().isInitialized()){
			UmxTestMetrics.getInstance().init(super.getApplicationContext());
		}

		super.onStart();

		Log.d(LOGTAG, "onStart()");

	}

	@Override
	public void onRestart(){
		super.onRestart();

		Log.d(LOGTAG, "onRestart()");

	}

	@Override
	public void onPause(){
		Log.d(LOGTAG, "onPause()");

		super.onPause();

		// Set after super.onPause; from here the startup thread keeps sleeping until onResume
		// clears it.
		mPaused = true;

	}

	@Override
	public void onStop(){
		Log.d(LOGTAG, "onStop()");

		super.onStop();
	}



	@Override
	public void onDestroy() {
		Log.d(LOGTAG, "@onDestroy()");
		// Pairs with the registration in onCreate.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
		myReceiver = null;

		super.onDestroy();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// onCreate reads the three child indices back from these keys.
		outState.putInt(SAVED_ACTIVE_TAB_INDEX, activeTabIndex);
		outState.putInt(SAVED_ACTIVE_TEST_FLOW_INDEX, activeTestFlowFragmentIndex);
		outState.putInt(SAVED_ACTIVE_SETTINGS_INDEX, activeSettingsFragmentIndex);
		outState.putInt(SAVED_ACTIVE_HISTORY_INDEX, activeHistoryFragmentIndex);
	}

	/**
	 * Last screen code reported by trackPageNavigation; -1 until the first report, so the first
	 * call always reports.
	 */
	private int lastKnownPage = -1;


	/**
	 * User needs to input properly if automatically jumping page is needed
	 * 
	 * Pass root index only in tabIndex and pass child index in fragmentIndex
	 */
	@Override
	public void setActiveFragment(final int tabIndex, final int fragmentIndex) {

		// The work is posted to mHander, so it runs later on the UI thread. When the tab already
		// shows the requested child, that child's onResume is called directly as a refresh and
		// nothing is replaced; otherwise getFragment builds or reuses the child, the tab's fields
		// are updated, and the tab's container is replaced under a tag equal to the fragment's
		// simple class name.
		mHander.post(new Runnable(){

			@Override
			public void run() {
				int removeResId = 0;
				Fragment removeFragment = null;
				int removeChildIndex = 0;

				switch(tabIndex) {
				case TAB_TEST_FLOW:
					removeFragment = activeTestFlowFragment;
					removeChildIndex = activeTestFlowFragmentIndex;
					break;
				case TAB_HISTORY:
					removeFragment = activeHistoryFragment;
					removeChildIndex = activeHistoryFragmentIndex;
					break;
				case TAB_SETTINGS:
					removeFragment = activeSettingsFragment;
					removeChildIndex = activeSettingsFragmentIndex;
					break;
				}

				if(removeFragment != null && removeChildIndex == fragmentIndex){

					try {
						removeFragment.onResume();
					} catch (Throwable t) {
						// ignore failures while refreshing the current child
					}

					return;
				}

				Fragment newFragment = getFragment(tabIndex, fragmentIndex);

				switch(tabIndex) {
				case TAB_TEST_FLOW:
					removeResId = R.id.tests_content_fragment;
					activeTestFlowFragment = newFragment;
					activeTestFlowFragmentIndex = fragmentIndex;
					break;
				case TAB_HISTORY:
					removeResId = R.id.history_content_fragment;
					activeHistoryFragment = newFragment;
					activeHistoryFragmentIndex = fragmentIndex;
					break;
				case TAB_SETTINGS:
					removeResId = R.id.settings_content_fragment;
					activeSettingsFragment = newFragment;
					activeSettingsFragmentIndex = fragmentIndex;
					break;
				}

				FragmentTransaction ft = mFragmentManager.beginTransaction();
				ft.replace(removeResId, newFragment, newFragment.getClass().getSimpleName());

				// commitAllowingStateLoss lets the swap run even after onSaveInstanceState, as
				// when a broadcast arrives while the activity is stopped.
				ft.commitAllowingStateLoss();
			}});
	}

	private void displayActiveTab(){
		// Posted, so it runs after any setActiveFragment work posted earlier; when the page
		// changes, setCurrentItem leads to onPageSelected, which syncs the tab bar.
		mHander.post(new Runnable(){

			@Override
			public void run() {
				mPager.setCurrentItem(activeTabIndex);
			}});
	}

	@Override
	public void setActiveTab(int tabIndex) {
		activeTabIndex = tabIndex;
		displayActiveTab();
	}

	/**
	 * Returns each tab to its root child, then shows the test tab; the mPager null check covers
	 * calls made from onCreate before the pager is found.
	 */
	private void resetUI(){
		setActiveFragment(TAB_SETTINGS, CHILD_FRAGMENT_SETTINGS_MENU);
		setActiveFragment(TAB_HISTORY, CHILD_FRAGMENT_RECENT_HISTORY);
		setActiveFragment(TAB_TEST_FLOW, CHILD_FRAGMENT_START_TESTING);

		if(mPager != null && mPager.getCurrentItem() != TAB_TEST_FLOW){
			setActiveTab(TAB_TEST_FLOW);
		}
	}


	@Override
	public void resetActivation(boolean automatic) { 

		// Clears activation, account data and configuration (saved straight away), the account
		// part of user settings and tracked results, then tells the history screen and resets the
		// UI. Other settings and saved result files are kept; resetApplication clears those too.
		ActivationSimplifier.resetActivation();

		DataModel.getInstance().resetAccountData();

		DataModel.getInstance().resetConfiguration();

		DataModel.getInstance().saveAll();

		UserSettings.getInstance().resetAccountData();

		TaskResultTracker.getInstance().clear();

		if(hf != null){
			hf.onApplicationReset();
		}

		resetUI();
	}

	@Override
	public void resetApplication() {

		// Besides what resetActivation clears, this resets DatumLab state, stored credentials,
		// activation and user settings, recomputes the user level after those resets, drops
		// runtime auth, deletes saved result files and makes analytics consent undecided again, so
		// checkAnalyticsOption will ask once more.
		TaskResultTracker.getInstance().clear();

		ActivationSimplifier.resetActivation();

		DataModel.getInstance().resetAll();

		DatumLabModel.reset();
		
		ActivationCredentials.getInstance().resetAll();

		ActivationSettings.getInstance().reset();

		UserSettings.getInstance().reset();

		UserLevel.updateUserLevel();

		UmxRuntime.getInstance().resetAllAuth();

		DataUploaderServer uploader = new DataUploaderServer();
		uploader.purgeSavedResults();


		UmetrixDataAnalytics.getInstance(null).setUserSetting(UmetrixDataAnalytics.OPTION_UNKNOWN);

		resetUI();
	}


	@Override
	public void onBackPressed() {
		Log.d(LOGTAG, "onBackPressed getBackStackEntryCount " + mFragmentManager.getBackStackEntryCount());


		// While a test runs, back acts as the running-test screen's stop button instead of
		// navigating.
		if(FragmentCompatibleTaskRunnerService.getInstance().isRunningTest()){
			if(trf != null){
				trf.onClick(R.id.button_stop);
			}

		}else if(mFragmentManager.getBackStackEntryCount() > 0 ) {
			super.onBackPressed();

		}else{
			if(activeTabIndex == TAB_TEST_FLOW){
				if(activeTestFlowFragmentIndex == CHILD_FRAGMENT_TEST_DETAILS){
					InternalCommunication.broadcastPop2Root(this);
				}else{
					ConfirmQuitDialogFragment dlg = new ConfirmQuitDialogFragment();

					dlg.show(getSupportFragmentManager(), "Confirm Quit");
				}
			}else if(activeTabIndex == TAB_HISTORY){
				if(activeHistoryFragmentIndex == CHILD_FRAGMENT_HISTORY_DETAILS){
					InternalCommunication.broadcastPop2Root(this);
				}else{
					activeTabIndex = TAB_TEST_FLOW;
					displayActiveTab();
				}
			}else if(activeTabIndex == TAB_SETTINGS){
				if(activeSettingsFragmentIndex == CHILD_FRAGMENT_SETTINGS_ABOUT){
					InternalCommunication.broadcastPop2Root(this);
				}else{
					activeTabIndex = TAB_HISTORY;
					displayActiveTab();
				}
			}

		}
	}

	/**
	 * Returns the child fragment for the given tab and child index.
	 * An unmatched child index of the test flow tab falls through to the settings
	 * children, and of the settings tab to the history children.
	 */
	private Fragment getFragment(int tabIndex, int fragmentIndex){
		Fragment fragment = null;

		switch(tabIndex){

		case TAB_TEST_FLOW:
			// Each start-testing screen is new; the launch URL is consumed here, so later
			// instances get none.
			if(fragmentIndex == CHILD_FRAGMENT_START_TESTING){
				StartTestingFragment stf = new StartTestingFragment();

				stf.setFragmentController(this);
				stf.setStartTestingFragmentEventListener(this);

				if(mArgumentAutomatonUrl != null){
					stf.setArgumentAutomationUrl(mArgumentAutomatonUrl);
				}

				mArgumentAutomatonUrl = null;

				fragment = stf;
				break;
			}
			else if(fragmentIndex == CHILD_FRAGMENT_CONFIGURE_TEST){
				ConfigureTestFragment stf = new ConfigureTestFragment();
				stf.setFragmentController(this);

				stf.setListener(this);

				// The configuration screen detaches DatumLab from any listener.
				DatumLabController.getInstance().setListener(null);

				fragment = stf;
				break;
			}
			else if(fragmentIndex == CHILD_FRAGMENT_POLLING_DATUMLAB){
				// The DatumLab screen is reused and becomes the controller's listener so it
				// receives polling events.
				if(dlf == null){
					dlf = new DatumLabFragment();
				}
				dlf.setFragmentController(this);

				dlf.setListener(this);         

				DatumLabController.getInstance().setListener(dlf);

				fragment = dlf;
				break;
			}
			else if(fragmentIndex == CHILD_FRAGMENT_IN_TEST){
				// Wires the task runner service to this activity and the running-test screen, and
				// routes DatumLab events to the service, before the screen is placed.
				if(trf == null){
					trf = new TestRunningFragment();
				}

				trf.setFragmentController(this);
				FragmentCompatibleTaskRunnerService.getInstance().setActivity(this);
				FragmentCompatibleTaskRunnerService.getInstance().setTaskRunnerEventListener(trf);
				FragmentCompatibleTaskRunnerService.getInstance().setTaskStatusDisplayer(trf);
				FragmentCompatibleTaskRunnerService.getInstance().setTaskResultTracker(TaskResultTracker.getInstance());

				DatumLabController.getInstance().setListener(FragmentCompatibleTaskRunnerService.getInstance());

				fragment = trf;
				break;
			}
			else if(fragmentIndex == CHILD_FRAGMENT_TEST_DETAILS){
				fragment = new TestSetDetailsDialogFragment();
				break;
			}
		
		case TAB_SETTINGS:
			if(fragmentIndex == CHILD_FRAGMENT_SETTINGS_MENU){
				if(smf == null){
					smf = new SettingsMenuFragment();
					smf.setParameter(this);
					smf.setListener(this);
				}

				fragment = smf;
				break;
			}
			else if(fragmentIndex == CHILD_FRAGMENT_SETTINGS_ABOUT){
				fragment = new AboutDialogFragment();
				break;
			}
		case TAB_HISTORY:
			if(fragmentIndex == CHILD_FRAGMENT_RECENT_HISTORY){
				// Returning to the history root drops any details bundle stored by onNavigationTo.
				mTaskResultDetails = null;

				if(hf == null){
					hf = new HistoryFragment();
				}

				hf.setListener(this);
				hf.setTaskResultTracker(TaskResultTracker.getInstance());

				fragment = hf;
				break;
			}else 
			if(fragmentIndex == CHILD_FRAGMENT_HISTORY_DETAILS){
				TaskResultDetailsDialogFragment tf = new TaskResultDetailsDialogFragment();

				// Receives the bundle stored by onNavigationTo just before this swap was posted.
				tf.setParameter(mTaskResultDetails);

				fragment = tf;
				break;
			}
		}

		// An index that matches no branch of its tab or of the tabs it continues into yields null.
		return fragment;
	}


	@Override
	public void onTabSelected(int index) {
		// Maps the tab bar's own indices to pager tabs; the tab's remembered child is requested
		// again, which refreshes it when already shown, before the page is switched.
		switch(index){
		case TabBarFragment.TAB_INDEX_TESTING:
			activeTabIndex = TAB_TEST_FLOW;

			setActiveFragment(TAB_TEST_FLOW, activeTestFlowFragmentIndex);

			displayActiveTab();
			break;
		case TabBarFragment.TAB_INDEX_HISTORY:
			activeTabIndex = TAB_HISTORY;

			setActiveFragment(TAB_HISTORY, activeHistoryFragmentIndex);

			displayActiveTab();
			break;

		case TabBarFragment.TAB_INDEX_SETTINGS:
			activeTabIndex = TAB_SETTINGS;

			setActiveFragment(TAB_SETTINGS, activeSettingsFragmentIndex);

			displayActiveTab();
			break;
		}
	}


	@Override
	public void onPageScrollStateChanged(int arg0) {
	}


	@Override
	public void onPageScrolled(int pageIndex, float positionOffset, int position) {
	}


	@Override
	public void onPageSelected(int pageIndex) {
		// Swipes land here too, so the tab bar selection and analytics follow the pager.
		activeTabIndex = pageIndex;
		mTabBarFragment.setSelectedTab(pageIndex, true);
		trackPageNavigation();
	}

	@Override
	public void onRunTestClicked() {
		System.out.println("Starting test @ DatumAndroidFragmentActivity");

		// jump to the running test page
		setActiveFragment(TAB_TEST_FLOW, CHILD_FRAGMENT_IN_TEST);

		// Resets the live measurement readout before the run; setActiveFragment above only posts
		// the swap, so startTestNow below is called before the running-test screen is in place.
		UiValues.currentMeasurementType = "";
		UiValues.currentMeasurementValue = "0.0";      

		//actually start the test
		super.startTestNow(null, null);
	}


	/**
	 * Details for the history-details screen, set by onNavigationTo and read when getFragment
	 * runs.
	 */
	private Bundle mTaskResultDetails;

	@Override
	public void onNavigationTo(int destinationId, Bundle data) {
		// Only the three detail destinations are handled and any other id is ignored; each
		// switches the child of its own tab without changing the visible tab.
		if(destinationId == DatumAndroidFragmentActivity.CHILD_FRAGMENT_TEST_DETAILS) {
			setActiveFragment(DatumAndroidFragmentActivity.TAB_TEST_FLOW, destinationId);
		}else if(destinationId == DatumAndroidFragmentActivity.CHILD_FRAGMENT_HISTORY_DETAILS) {
			mTaskResultDetails = data;
			setActiveFragment(DatumAndroidFragmentActivity.TAB_HISTORY, destinationId);
		}else if(destinationId == DatumAndroidFragmentActivity.CHILD_FRAGMENT_SETTINGS_ABOUT) {
			setActiveFragment(DatumAndroidFragmentActivity.TAB_SETTINGS, destinationId);
		}
	}

	/**
	 * LocalBroadcastManager delivers on the main thread, so this runs there.
	 */
	BroadcastReceiver myReceiver = new BroadcastReceiver(){

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d(LOGTAG, "received intent w/ action == " + intent.getAction());

			if(ACTION_SHUT_DOWN_FANCY_DATUM.equals(intent.getAction())){
				//stop screen tracking
				UmetrixDataAnalytics.getInstance(null).setDisableScreenTracking(true);

				// Posted so fragment swaps already queued on mHander run first; the abort-all
				// broadcast is sent before finish.
				mHander.post(new Runnable(){

					@Override
					public void run() {
						//clear UI here
						try{
							// Failures while clearing the pager are ignored so shutdown still
							// reaches finish.
							mPager.removeAllViews();
						}catch(Exception e){}

						//start shutting down	
						LocalBroadcastManager.getInstance(DatumAndroidFragmentActivity.this).sendBroadcast(new Intent("action_abort_all_tasks"));
						finish();
					}
				});

			}else{
				// Configuration finished elsewhere; the test starts directly and no screen swap is
				// made here.
				if("action_finished_configuring_test".equals(intent.getAction())){
					UiValues.currentMeasurementType = "";
					UiValues.currentMeasurementValue = "0.0";      

					// Start sending the tests
					startTestNow(null, null);

				}else if("action_completed_testing".equals(intent.getAction())){
					// After a run the next screen depends on user level: enterprise returns to
					// configuration and shows history; DatumLab restarts polling with the stored
					// URL, IMEI and period and shows the polling screen; everyone else returns to
					// start-testing and shows history.
					if(UserLevel.isEnterpriseUser()) {
						setActiveFragment(TAB_TEST_FLOW, CHILD_FRAGMENT_CONFIGURE_TEST);

						activeTabIndex = TAB_HISTORY;

						displayActiveTab();

						if (hf != null) {
							hf.onTestDidComplete();
						}
					}else if(UserLevel.isDatumLabUser()) {

						System.out.println("HERE!!!!");

						System.out.println("polling period (secs) " + DatumLabModel.pollingPeriod_seconds);
						try {
							DatumLabController.getInstance()
									.startPollingForTestExecution(DatumLabModel.datumLabUrl, DataModel.requestImei, DatumLabModel.pollingPeriod_seconds);
						} catch (Exception e) {
							e.printStackTrace();
						}

						setActiveFragment(TAB_TEST_FLOW, CHILD_FRAGMENT_POLLING_DATUMLAB);

						displayActiveTab();
					}
					else{
						setActiveFragment(TAB_TEST_FLOW, CHILD_FRAGMENT_START_TESTING);

						activeTabIndex = TAB_HISTORY;

						displayActiveTab();
					}

					// Live KPI tracking stops after every run, whatever the user level.
					RealtimeKpiTracker.getInstance().stopTracking();
					RealtimeKpiTracker.getInstance().clearData();

					DataUploaderServer uploader = new DataUploaderServer();
					// Same nag as checkSavedResults, but not kept in savedResultsDialog and shown
					// without a dismiss listener.
					File[] zipFiles = uploader.getFiles(null);

					if( zipFiles.length > 0 
							&& 
							!ActivationSettings.getInstance().getBooleanProperty("suppressAlerts")
							&&
							!UserLevel.isDatumLabUser()){

						try {

							SavedResultsNagDialogFragment dialog = new SavedResultsNagDialogFragment();
							dialog.setSavedResultsNagListener(DatumAndroidFragmentActivity.this);
							dialog.showAllowStateLoss(getSupportFragmentManager(), "Saved Results Nag");
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				}else if("filter_datum_internal_communication".equals(intent.getAction())){
					final String key = intent.getStringExtra("key_internal_communication_event");
					if("event_update_remote_automation_device_info".equals(key)) {
						// nothing to do here
					}else if("event_resume_test".equals(key)) {
						// Marks the resume so the startup sequence skips the saved-results nag,
						// and closes that nag if it is already up.
						mResumingTest = true;

						if(savedResultsDialog != null){
							savedResultsDialog.dismissAllowingStateLoss();
						}

						UmxStatusDialog.show(DatumAndroidFragmentActivity.this, DatumAndroidFragmentActivity.this.getString(R.string.msg_resuming_test));
					}else if("event_request_full_screen".equals(key)){
						
						// Hides or shows the tab bar on request; watches are skipped, so their bar
						// stays hidden.
						if(!SysUtil.isWatch()){
						
							boolean fullScreen = intent.getBooleanExtra("key_full_screen_mode", false);
							
							FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
							
							if(fullScreen){
								ft.hide(mTabBarFragment);
							}else{
								ft.show(mTabBarFragment);
							}
							
							ft.commitAllowingStateLoss();
						
						}
						
					}else if("event_pop_to_root".equals(key)){
						// Returns the current tab to its root; for the test tab the root used here
						// is configuration, and DatumLab users stay where they are.
						if(activeTabIndex == TAB_TEST_FLOW){
							if(!UserLevel.isDatumLabUser()) {
								setActiveFragment(activeTabIndex, CHILD_FRAGMENT_CONFIGURE_TEST);
							}
						}else if(activeTabIndex == TAB_HISTORY){
							setActiveFragment(activeTabIndex, CHILD_FRAGMENT_RECENT_HISTORY);
						}else if(activeTabIndex == TAB_SETTINGS){
							setActiveFragment(activeTabIndex, CHILD_FRAGMENT_SETTINGS_MENU);
						}
					}
				}
			}
		}
	};


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Keeps only the low 16 bits, so a code carrying extra upper bits still matches; for
		// example 115928, which is 0x10000 plus 50392, becomes 50392.
		int requestType = 0xffff & requestCode;
		switch(requestType){
		case REQUESTCODE_TOGGLE_LOCATION_PROVIDER:
			// System location turned on makes the app's GPS setting on; otherwise the setting is
			// left as it was.
			if(LocationUtils.checkSystemLocationProviderEnabled()){
				UserSettings.getInstance().setUserSetting("enableGps", true);
			}
			break;
		case REQUESTCODE_DEFAULT_SMS_APP:
			// Re-runs the SMS check without prompting, which stores the IMEI if it can now be read
			// and releases the startup thread.
			checkDefaultSMSApp(false);
			break;
		case REQUESTCODE_APPEAR_ON_TOP:
			// The overlay and Wi-Fi screens end their startup step whatever the user chose.
			pendingStartupCheck = false;
			break;
		case REQUESTCODE_SCAN_ALWAYS_AVAILABLE:
			pendingStartupCheck = false;
			break;
		}
	}

	@Override
	public void onViewResultsSelected() {
		// Switch tabs where results shown
		if (activeHistoryFragment != null && 
				activeHistoryFragment instanceof HistoryFragment) {
			
			// Acts only when the history root is the active history child: marks tab 1 in the tab
			// bar and asks the history screen to select its sub-tab 1.
			mTabBarFragment.setSelectedTab(DatumAndroidFragmentActivity.TAB_HISTORY, true);
			
			((HistoryFragment)activeHistoryFragment).selectTab(
					1, true);
		}
	}

	@Override
	public void onStartTestingUserRegistrationComplete() {
		
		// Same start path as onRunTestClicked, but limited to one cycle through
		// DataModel.totalCycles.
		setActiveFragment(TAB_TEST_FLOW,CHILD_FRAGMENT_IN_TEST);
		
		UiValues.currentMeasurementType = "";
		UiValues.currentMeasurementValue = "0.0";      
		
		// Run a single cycle
		DataModel.totalCycles = 1;
		
		// Start sending the tests
		super.startTestNow(null, null);
		
	}

	@Override
	public void onReadyToStartDatumLabTest() {

		// Detaches the DatumLab listener now; getFragment points it at the task runner service
		// when the posted swap runs.
		DatumLabController.getInstance().setListener(null);
		
		setActiveFragment(TAB_TEST_FLOW, CHILD_FRAGMENT_IN_TEST);
		
		UiValues.currentMeasurementType = "";
		UiValues.currentMeasurementValue = "0.0";      
		
		// Start sending the tests
		super.startTestNow(null, null);
	}

	@Override
	public void onTestingStartEnd(boolean starting) {
		// Only the end of a run refreshes history, and only when the history root is the history
		// tab's active child.
		if (!starting) {
			// On testing end refresh results
			if (activeHistoryFragment != null && 
					activeHistoryFragment instanceof HistoryFragment)
				((HistoryFragment)activeHistoryFragment).refreshViews();
		}
	}
	
	/**
	 * Called when DatumLab polling is canceled.
	 */
	@Override
	public void onPollingCanceled() {
		// Unless activation has a blocking error, opens project configuration with the settings
		// menu fragment as its dialog listener.
		if(!ActivationCredentials.getInstance().hasTestBlockingActivationError()){

			ConfigureProjectFragment dlg = new ConfigureProjectFragment();

			dlg.setDialogListener(smf);
			dlg.show(getSupportFragmentManager(), "configure_project");
		}
	}


	/**
	 * Builds a screen code as page times 100, plus the child index on the test tab only, and
	 * reports to analytics only when the code changes. For example the DatumLab polling child
	 * gives 0*100+2 = 2, while any history child gives 100. On each change screen tracking is
	 * disabled for DatumLab users, and polling reports an event only while polling is active.
	 */
	private void trackPageNavigation()
	{
		int lastPage;
		int currentPage=mPager.getCurrentItem();

		lastPage = currentPage*100;

		if(currentPage == TAB_TEST_FLOW){
			lastPage += activeTestFlowFragmentIndex;
		}

		if(lastKnownPage != lastPage){
			lastKnownPage = lastPage;

			if(UserLevel.isDatumLabUser()){
				UmetrixDataAnalytics.getInstance(null).setDisableScreenTracking(true);
			}else{
				UmetrixDataAnalytics.getInstance(null).setDisableScreenTracking(false);
			}

			switch(currentPage){
			case TAB_TEST_FLOW:
				switch(activeTestFlowFragmentIndex){
				case CHILD_FRAGMENT_START_TESTING:
					UmetrixDataAnalytics.getInstance(null).trackScreen(this, "scrStartTesting");
					break;
				case CHILD_FRAGMENT_POLLING_DATUMLAB:
					if(DatumLabController.getInstance().isPolling()){//could be running the schedule
						UmetrixDataAnalytics.getInstance(null).trackEvent("actPolling");
					}
					break;
				case CHILD_FRAGMENT_CONFIGURE_TEST:
					UmetrixDataAnalytics.getInstance(null).trackScreen(this, "scrTestConfiguration");

					break;
				}
				break;
			case TAB_HISTORY:
				UmetrixDataAnalytics.getInstance(null).trackScreen(this, "scrSettings");

				break;
			case TAB_SETTINGS:
				UmetrixDataAnalytics.getInstance(null).trackScreen(this, "scrTestResults");

				break;
			}
		}
	}

}
