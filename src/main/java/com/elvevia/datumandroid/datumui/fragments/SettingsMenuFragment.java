/*
 * Drives the settings tab: it builds the screen from a layout, sends every row's clicks to one
 * onClick handler, and redraws all visible state in performRefresh from global singletons such as
 * UserSettings, ActivationSettings, ActivationCredentials, UserLevel and DataModel. A click either
 * changes a setting in place, opens a dialog, or opens a system screen; dialogs report back
 * through the listener interfaces this class implements, and most paths end in refreshViews, which
 * posts performRefresh to the UI thread. Permission results and SIM-state changes arrive as local
 * broadcasts and also trigger a redraw. Location tracking and the map run only while the location
 * section is expanded and location is enabled, and tracking is stopped on pause and re-evaluated
 * by the refresh on resume. A static license-expiration check, usable from any activity, shows
 * warning dialogs and reports its outcome to an IUmxDialogListener.
 */
package com.elvevia.datumandroid.datumui.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.app.role.RoleManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.provider.Telephony;
import android.telecom.TelecomManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.datumui.DatumAndroidFragmentActivity;
import com.elvevia.datumandroid.datumui.DatumFragmentController;
import com.elvevia.datumandroid.datumui.DatumFragmentImplementation;
import com.elvevia.datumandroid.datumui.IUmxDialogListener;
import com.elvevia.datumandroid.datumui.analytics.UmetrixDataAnalytics;
import com.elvevia.datumandroid.datumui.fragments.AnalyticsDialogFragment.AnalyticsOptionListener;
import com.elvevia.datumandroid.datumui.fragments.DevicePhoneNumberDialogFragment.DevicePhoneNumberDialogListener;
import com.elvevia.datumandroid.datumui.fragments.ResetApplicationConfirmationDialogFragment.ResetApplicationListener;
import com.elvevia.datumandroid.global.ActivationCredentials;
import com.elvevia.datumandroid.global.ActivationSettings;
import com.elvevia.datumandroid.global.Constants;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.ApplicationEventLogger;
import com.elvevia.datumandroid.utils.LocationUtils;
import com.elvevia.datumandroid.utils.LocationUtils.ILocationListener;
import com.elvevia.datumandroid.utils.MetricUtils;
import com.elvevia.datumandroid.utils.MiscUtils;
import com.elvevia.datumandroid.utils.PermissionUtil;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;
import com.jalririx.umx.metrics.UmxTestMetrics;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Implements the dialog and location listener interfaces so the dialogs it opens and LocationUtils
 * can call straight back into it; most of these callbacks end by redrawing the screen.
 */
public class SettingsMenuFragment extends TabFragment implements 
	DatumFragmentImplementation, 
	ResetApplicationListener,
	OnClickListener,
	DevicePhoneNumberDialogListener,
	AnalyticsOptionListener,
	OnItemClickListener, 
	IUmxDialogListener, 
	ILocationListener,
	OnMapReadyCallback {
	
	/**
	 * Tag used when logging zip failures in onEmailSupportPressed and map errors.
	 */
	private String LOGTAG = "SettingsMenuFragment";
	private DatumFragmentController mFragmentController;
	/**
	 * Expand/collapse state of the three sections, read by performRefresh; only this class reads
	 * or writes them, so a new instance starts with every section collapsed.
	 */
	private boolean mAcctInfoExpanded, mConfigExpanded, mLocationExpanded;
	private View mContainer;
	private GoogleMap mMap;
	/**
	 * Guards start/stop so LocationUtils update calls and listener registration happen at most
	 * once per tracking session.
	 */
	private boolean trackingLocation;
	/**
	 * Cached on/off state of the location switch; performRefresh recomputes it and
	 * toggleLocationService flips it.
	 */
	private boolean locationEnabled;

	/**
	 * a broadcast receiver instance to receive messages.
	 */
	private BroadcastReceiver mBroadcaseReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Events other than the two handled below leave refreshView false, so they cause no
			// redraw.
			String event = intent.getStringExtra("key_internal_communication_event");
			boolean refreshView = false;
			if ("event_permission_request_result".equalsIgnoreCase(event)) {
				refreshView = true;
				int reqCode = intent.getIntExtra("key_request_code", 0);
				// Result of the storage request made by the switchLocalResult branch of onClick
				// when permission was missing.
				if (reqCode == DatumAndroidFragmentActivity.REQUESTCODE_WRITE_EXTERNAL_STORAGE) {
					//if it's an attempt to enable local storage and we just got granted storage permission,
					//then turn it on automatically.
					if (PermissionUtil.hasPermissions(DatumAndroidApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE) 
							&& !UserSettings.getInstance().isLocalResultStorageEnabled()) {
						// Finishes the user's earlier attempt to enable local storage: that click
						// only asked for permission, so the setting is turned on here once
						// permission is held and it is still off.
						UserSettings.getInstance().setLocalResultStorageEnabled(true);
					}
				} else if (reqCode == PermissionUtil.RC_LOCATION_G2) {
					// With permission now granted, toggleLocationService takes its granted path
					// and flips the location setting the user originally asked for.
					if (PermissionUtil.hasAccessFineLocationPermission()) {
						toggleLocationService();
					}
				}
			} else if ("com.jalririx.datum.sim.state".equalsIgnoreCase(event)) {
				// The phone-number row compares against the SIM number, so a SIM change needs a
				// redraw.
				refreshView = true;
			}
			
			if (refreshView) {
				// refreshViews posts to the UI thread and does nothing when the fragment has no
				// activity.
				refreshViews();
			}
		}
	};

	/**
	 * Alternative entry point for injecting the controller; it just delegates to
	 * setFragmentController.
	 */
	public void setParameter(DatumFragmentController fController) {
		setFragmentController(fController);
	}

	/**
	 * Registers a broadcast receiver to receive internal messages.
	 */
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The filter action must match the action the internal broadcasts are sent with, or
		// onReceive never runs.
		LocalBroadcastManager.getInstance(super.getContext().getApplicationContext()).registerReceiver(mBroadcaseReceiver,
												                                   new IntentFilter("filter_datum_internal_communication"));
	}

	/**
	 * Unregisters a broadcast receiver to receive internal messages.
	 */
	@Override
	public void onDetach() {
		// Any failure while unregistering is ignored so super.onDetach is always reached.
		try {
			LocalBroadcastManager.getInstance(super.getContext().getApplicationContext()).unregisterReceiver(mBroadcaseReceiver);
		} catch (Throwable t) {}
		super.onDetach();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// mContainer must be set before setupViews and performRefresh, which look up every view
		// through it; performRefresh is called directly because onCreateView already runs on the
		// UI thread.
		mContainer = inflater.inflate(R.layout.layout_test_settings, container, false);
		setupViews();
		performRefresh();
		setupMap();
		return mContainer;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Picks up changes the user made in system screens opened from onClick (overlay,
		// accessibility, default apps, all-files access) and restarts location tracking if the
		// section is expanded.
		refreshViews();
	}

	@Override
	public void onPause() {
		// Tracking is restarted by the refresh in onResume when the section is expanded.
		stopTrackingLocation();
		super.onPause();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private boolean isFeatureAvailable() {
		// While a test runs or lab polling is active, shows a not-available dialog and returns
		// false; onClick then rejects the click before doing anything else.
		if (FragmentCompatibleTaskRunnerService.getInstance().isRunningTest() || DatumLabController.getInstance().isPollingForTestExecution()){
			NotAvailableDialogFragment dialog = new NotAvailableDialogFragment();
			dialog.show(super.getActivity().getSupportFragmentManager(), "Not Available");
			return false;
		}
		return true;
	}

	/**
	 * Accordingly enables or disables location based on current setting.
	 */
	private void toggleLocationService() {
		if (PermissionUtil.hasAccessFineLocationPermission()) {
			LocationUtils.initializeLocationTracker(false);
			if (LocationUtils.checkSystemLocationProviderEnabled()) {
				// Flips the cached state and persists it under "enableGps"; e.g. off becomes on
				// and true is saved. This only happens when permission is held and a system
				// location provider is on.
				locationEnabled = !locationEnabled;
				UserSettings.getInstance().setUserSetting("enableGps", locationEnabled);
				DataModel.getInstance().saveAll();
			} else {
				// Location providers are off, so the user is pointed to system settings and
				// locationEnabled stays unchanged.
				LocationServicesRedirectDialogFragment dialog = new LocationServicesRedirectDialogFragment();
				dialog.show(super.getActivity().getSupportFragmentManager(), "System Settings - Location Services");
			}
		} else {
			//request location permission via a system UI dialog.
			String[] perms = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
			// The result comes back through the receiver above with RC_LOCATION_G2, which calls
			// this method again once permission is granted.
			ActivityCompat.requestPermissions(super.getActivity(), perms, PermissionUtil.RC_LOCATION_G2);
		}
		((Switch) mContainer.findViewById(R.id.switchLocation)).setChecked(locationEnabled);
		
		// The switch was just reset to the cached value, so a refused or redirected attempt snaps
		// back to its old state; tracking is then started or stopped to match the new value.
		startOrStopTrackingLocation();
	}

	@Override
	public void setFragmentController(DatumFragmentController controller) {
		mFragmentController = controller;
	}

	/**
	 * Processes reset account events.
	 */
	private void onResetAccount() {
		// Records the logout event before resetting activation; the redraw then hides the account
		// sections if the user level no longer grants access.
		UmetrixDataAnalytics.getInstance(null).trackEvent("actLogout");
		mFragmentController.resetActivation(false);
		refreshViews();
	}

	/**
	 * Processes application reset events.
	 */
	@Override
	public void onResetApplication() {
		// After the application reset, the analytics dialog is shown again so the user makes a
		// fresh analytics choice.
		mFragmentController.resetApplication();
		refreshViews();
		presentAnalyticsDialog();
	}
	
	/**
	 * Refresh UI if user enters a number.
	 */
	@Override
	public void onNumberEntered() {
		refreshViews();
	}
	
	/**
	 * Update user settings when analytics option is changed.
	 * 
	 * @param option	The analytics option selected by the user.
	 */
	@Override
	public void onAnalyticsOptionSelected(int option) {
		// The stored option drives switchUserExperience in performRefresh, which is checked for
		// any option other than OPTION_OPT_OUT.
		UmetrixDataAnalytics.getInstance(null).setUserSetting(option);
		refreshViews();
	}

	private void presentAnalyticsDialog() {
		AnalyticsDialogFragment dialog = new AnalyticsDialogFragment();
		dialog.setAnalyticsOptionListener(this);
		dialog.show(getActivity().getSupportFragmentManager(), "User Experience Improvement");
	}

	private synchronized void onLocationServiceStateChanged() {}
	
	/**
	 * Checks license expiration date to see whether we should alert user with pop-up dialog.
	 * 
	 * @param ctx	The activity used to show the dialogs.
	 */
	public static void checkLicenseExpiration(final Activity ctx) {
		// With a null listener the check only shows dialogs and never reports back.
		checkLicenseExpiration(ctx, null);
	}
	
	/**
	 * Checks license expiration date to see whether we should alert user with pop-up dialog.
	 * 
	 * @param ctx			The activity used to show the dialogs.
	 * @param theListener	An event listener for dialog dismisses.
	 */
	public static void checkLicenseExpiration(final Activity ctx, final IUmxDialogListener theListener) {
		// Set to true on every path that shows no dialog; the listener is then notified once at
		// the end with -1. Paths that show a dialog instead report from the dialog's button
		// handlers.
		boolean completed = false;
		//only do this if we're at least provisionally activated.
		if (UserLevel.isActivated()) {
			// Grace period in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000 ms (one day), or zero
			// when the automation UI is enabled.
			final long GRACE_PERIOD = SysUtil.isDeviceAutomationUiEnabled() ? 0 : (24 * 60 * 60 * 1000);
			//see if we are past either an expired license or past the grace period
			if (ActivationCredentials.getInstance().hasLicencedExpired() || 
					(ActivationCredentials.getInstance().gracePeriodHasExpired(GRACE_PERIOD) && !(ActivationSettings.getInstance().isAutoReactivationEnabled() && UserSettings.getInstance().isAutoReactivationEnabled()))) {
				// Reached when the license has expired, or when the grace period has passed and
				// auto-reactivation is not enabled in both activation and user settings. The
				// listener hears "license_validation_reset" with -1 only when the button is
				// pressed, and the early return skips the final completion callback.
				AlertDialogHelper.buildAlertDialog(ctx, R.string.title_warning, R.string.label_reset_on_expiration,
						new OnClickListener() {
							@Override
							public void onClick(View v) {
								if (theListener != null) {
									theListener.dialogDidDismiss("license_validation_reset", -1);
								}
							}
						}, 
						null
				);
				return;
			}

			//otherwise we're in the grace period, but haven't expired yet.
			Date expDate = ActivationCredentials.getInstance().getLicenseExpirationDate();
			// Without an activity or a known expiration date no notice can be shown, so the check
			// counts as completed.
			if (ctx != null && expDate != null) {
				long nowMillis = new Date().getTime();
				long expMillis = expDate.getTime();
				// Successive integer divisions truncate; e.g. 10 days 5 hours = 882,000,000 ms
				// becomes 882,000 s, 14,700 min, 245 h, then 10 days. An expiration less than a
				// day away yields 0, and a past one yields 0 or a negative number.
				long diff = expMillis - nowMillis;
				diff /= 1000;//convert to seconds
				diff /= 60;	//convert to minutes
				diff /= 60;	//convert to hours
				long daysUntilExp = (diff/24);	//convert to days
				// Severity tiers: up to 7 days gives 1, 8 to 30 gives 2, 31 to 60 gives 3, 61 to
				// 90 gives 4, and more than 90 days stays 0, which shows no notice. For example,
				// 10 days gives tier 2.
				int noteSeverity = 0;
				if (daysUntilExp <= 7) {
					noteSeverity = 1;
				} else if (daysUntilExp <= 30) {
					noteSeverity = 2;
				} else if (daysUntilExp <= 60) {
					noteSeverity = 3;
				} else if (daysUntilExp <= 90) {
					noteSeverity = 4;
				}
				if (noteSeverity > 0) {
					// The suppression key includes the activation code and the tier, so hiding the
					// 30-day notice still lets the nearer 7-day notice appear later.
					final String SUPPRESS = "suppress_" + ActivationCredentials.getInstance().getStringProperty("customerActivationCode") + "_" + noteSeverity;
					if (!Boolean.valueOf(UserSettings.getInstance().getBooleanProperty(SUPPRESS))) {
						// Zero or negative days selects the "today" message; the day count is
						// formatted into the chosen string.
						int resId = daysUntilExp <= 0 ? R.string.msg_license_expiration_today : R.string.msg_license_expiration;
						String msg = String.format(ctx.getString(resId), daysUntilExp);
						// The first button reports selection 1; the second stores the suppression
						// key as true before reporting 0, so this tier is skipped on later checks.
						AlertDialogHelper.buildAlertDialog(ctx, ctx.getString(R.string.title_warning), msg,
								new OnClickListener() {
							@Override
							public void onClick(View v) {
									if (theListener != null) {
										theListener.dialogDidDismiss("license_validation", 1);
									}
								}
							}, 
							new OnClickListener() {
								@Override
								public void onClick(View v) {
									UserSettings.getInstance().setUserSetting(SUPPRESS, true);
									if (theListener != null) {
										theListener.dialogDidDismiss("license_validation", 0);
									}
								}
							}, 
							null, 
							ctx.getString(R.string.label_hide_gps_nag));
					} else {
						completed = true;
					}
				} else {
					completed = true;
				}
			} else {
				completed = true;
			}
		} else {
			completed = true;
		}
		
		// Reports completion for the no-dialog paths; it is never reached after the
		// expired-license dialog because of the early return there.
		if (completed && theListener != null) {
			theListener.dialogDidDismiss("license_validation", -1);
		}
	}

	/**
	 * Processes the dialog listener events (in this case, our tab change event).
	 * 
	 * @param dialogTag	The tag representing the calling dialog.
	 * @param selection	The row selected by the user or ID of the button clicked (or -1, if cancelled).
	 */
	@Override
	public void dialogDidDismiss(String dialogTag, int selection) {
		// Every dialog tag triggers a redraw, so buffer-size, credential and project changes made
		// in dialogs appear immediately.
		refreshViews();
		if ("configure_project".equals(dialogTag)) {
			//a selection of 1 switches to the first tab.
			if (selection == 1) {
				if (mFragmentController != null) {
					// A selection of 1 from the project dialog switches the controller to tab
					// index 0.
					mFragmentController.setActiveTab(0);
				}
			}
		}
	}
	
	/**
	 * Handles single-time assignment of listeners (i.e. not ones that will change from one rendering to the next).
	 */
	private void setupViews() {
		
		//Account expand/collapse section
		mContainer.findViewById(R.id.imgButtonExpandAcctInfo).setOnClickListener(this);
		// Expand and collapse buttons share onClick, which treats either one as a toggle of the
		// same section flag.
		mContainer.findViewById(R.id.imgButtonCollapseAcctInfo).setOnClickListener(this);

		//Config expand/collapse section
		mContainer.findViewById(R.id.imgButtonExpandConfig).setOnClickListener(this);
		mContainer.findViewById(R.id.imgButtonCollapseConfig).setOnClickListener(this);

		//Location expand/collapse section
		mContainer.findViewById(R.id.imgButtonExpandLocation).setOnClickListener(this);
		mContainer.findViewById(R.id.imgButtonCollapseLocation).setOnClickListener(this);

		//switches and settings rows
		mContainer.findViewById(R.id.switchAutoReactivation).setOnClickListener(this);
		mContainer.findViewById(R.id.switchUploadResult).setOnClickListener(this);
		mContainer.findViewById(R.id.switchBigFile).setOnClickListener(this);
		mContainer.findViewById(R.id.switchLocalResult).setOnClickListener(this);
		mContainer.findViewById(R.id.switchUdpStreamStats).setOnClickListener(this);
		mContainer.findViewById(R.id.textViewResetAcct).setOnClickListener(this);
		mContainer.findViewById(R.id.textviewPhoneNumber).setOnClickListener(this);
		mContainer.findViewById(R.id.switchLocation).setOnClickListener(this);
		mContainer.findViewById(R.id.textviewConfigId).setOnClickListener(this);
		mContainer.findViewById(R.id.textviewProject).setOnClickListener(this);
		mContainer.findViewById(R.id.textviewTcpBuffer).setOnClickListener(this);
		mContainer.findViewById(R.id.textviewUdpBuffer).setOnClickListener(this);
		mContainer.findViewById(R.id.textviewPhoneApp).setOnClickListener(this);
		mContainer.findViewById(R.id.textviewSmsApp).setOnClickListener(this);
		mContainer.findViewById(R.id.switchAutoStart).setOnClickListener(this);
		mContainer.findViewById(R.id.switchOnTop).setOnClickListener(this);
		mContainer.findViewById(R.id.switchNtpSync).setOnClickListener(this);
		mContainer.findViewById(R.id.switchAccessibilityService).setOnClickListener(this);
		mContainer.findViewById(R.id.switchUserExperience).setOnClickListener(this);
		mContainer.findViewById(R.id.textviewAbout).setOnClickListener(this);
		mContainer.findViewById(R.id.textviewHelp).setOnClickListener(this);
		mContainer.findViewById(R.id.textviewEmailSupport).setOnClickListener(this);
		mContainer.findViewById(R.id.textviewResetApp).setOnClickListener(this);
		mContainer.findViewById(R.id.manageExternalStorageSwitch).setOnClickListener(this);
		DevicePolicyManager dpm = (DevicePolicyManager) super.getActivity().getSystemService(Context.DEVICE_POLICY_SERVICE);
		// Sets the initial state of the all-files-access row; performRefresh repeats this on every
		// redraw.
		showManageExternalStoragePermissionState();
		mContainer.findViewById(R.id.textviewCredentials).setOnClickListener(this);
	}
	
	private void showManageExternalStoragePermissionState() {
		// The row is visible only in the full version on API 30 or newer; otherwise it is removed
		// from the layout.
		View rowManageExtStor = mContainer.findViewById(R.id.manageExternalStorageRow);
		Switch swtchManageExtStor = (Switch) mContainer.findViewById(R.id.manageExternalStorageSwitch);
		if (PermissionUtil.isFullVersion() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			rowManageExtStor.setVisibility(View.VISIBLE);
			// The switch mirrors the system all-files-access grant; it changes only through the
			// system screen opened from onClick and is re-read here on each redraw.
			if (Environment.isExternalStorageManager()) {
				swtchManageExtStor.setChecked(true);
			} else {
				//all files access not granted, uncheck switch.
				swtchManageExtStor.setChecked(false);
			}
		} else {
			//manage external storage is only offered in the full version on API 30 or newer.
			rowManageExtStor.setVisibility(View.GONE);
		}
	}

	/**
	 * Performs a controlled refresh of this fragment's views.  Used for internal refreshing and refreshing initiated from a child UI, such as a dialog fragment.
	 */
	public void refreshViews() {
		// Skipped silently when detached; runOnUiThread runs the refresh at once if already on the
		// UI thread, otherwise it queues it.
		if (SettingsMenuFragment.this.getActivity() != null) {
			SettingsMenuFragment.this.getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					performRefresh();
				}
			});
		}
	}
	
	private void performRefresh() {
		//Account info
		boolean hasUserAccess = (UserLevel.isEnterpriseUser() || UserLevel.isFriendlyUser() || UserLevel.isDatumLabUser());
		boolean fullVersion = PermissionUtil.isFullVersion();
		//Account expand/collapse section
		mContainer.findViewById(R.id.linearLayoutMoreAcctInfo).setVisibility(mAcctInfoExpanded ? View.VISIBLE : View.GONE);
		mContainer.findViewById(R.id.imgButtonExpandAcctInfo).setVisibility(mAcctInfoExpanded ? View.GONE : View.VISIBLE);
		mContainer.findViewById(R.id.imgButtonCollapseAcctInfo).setVisibility(mAcctInfoExpanded ? View.VISIBLE : View.GONE);

		//Configuration info.
		mContainer.findViewById(R.id.linearLayoutMoreConfig).setVisibility(mConfigExpanded ? View.VISIBLE : View.GONE);
		// Lab users never get expand/collapse buttons for the config section, and onClick ignores
		// those buttons for them as well.
		mContainer.findViewById(R.id.imgButtonExpandConfig).setVisibility((!mConfigExpanded && !UserLevel.isDatumLabUser()) ? View.VISIBLE : View.GONE);
		mContainer.findViewById(R.id.imgButtonCollapseConfig).setVisibility((mConfigExpanded && !UserLevel.isDatumLabUser()) ? View.VISIBLE : View.GONE);
		mContainer.findViewById(R.id.linearLayoutProject).setVisibility(hasUserAccess && !UserLevel.isDatumLabUser() ? View.VISIBLE : View.GONE);


		//Location info.
		mContainer.findViewById(R.id.linearLayoutMoreLocation).setVisibility(mLocationExpanded ? View.VISIBLE : View.GONE);
		mContainer.findViewById(R.id.imgButtonExpandLocation).setVisibility(mLocationExpanded ? View.GONE : View.VISIBLE);
		mContainer.findViewById(R.id.imgButtonCollapseLocation).setVisibility(mLocationExpanded ? View.VISIBLE : View.GONE);

		//Account info.
		mContainer.findViewById(R.id.linearLayoutAccountInfo).setVisibility(hasUserAccess ? View.VISIBLE : View.GONE);
		mContainer.findViewById(R.id.separatorAccountInfo).setVisibility(hasUserAccess ? View.VISIBLE : View.GONE);
		if (hasUserAccess) {
			((TextView) mContainer.findViewById(R.id.textviewValidUntil)).setText(ActivationCredentials.getInstance().getReadableExpirationDate());
			((TextView) mContainer.findViewById(R.id.textviewActivationCode)).setText(ActivationCredentials.getInstance().getCustomerActivationCode());
			((TextView) mContainer.findViewById(R.id.textviewEmail)).setText(ActivationCredentials.getInstance().getCustomerEmailAddress());
			((Switch) mContainer.findViewById(R.id.switchAutoReactivation)).setChecked(UserSettings.getInstance().isAutoReactivationEnabled());
			
			// When no project bundle is selected, each field shows an empty string.
			String user = DataModel.selectedProjectBundle == null ? "" : DataModel.selectedProjectBundle.getString("user");
			String hardware = DataModel.selectedProjectBundle == null ? "" : DataModel.selectedProjectBundle.getString("hardwareversion");
			String software = DataModel.selectedProjectBundle == null ? "" : DataModel.selectedProjectBundle.getString("softwareversion");
			String code = DataModel.selectedProjectBundle == null ? "" : DataModel.selectedProjectBundle.getString("code");
			((TextView) mContainer.findViewById(R.id.textviewUser)).setText(user);
			((TextView) mContainer.findViewById(R.id.textviewHardware)).setText(hardware);
			((TextView) mContainer.findViewById(R.id.textviewSoftware)).setText(software);
			((TextView) mContainer.findViewById(R.id.textviewDeviceCode)).setText(code);
		}
		
		
		// The config section also requires a non-local test set, no automation UI, and a user who
		// is neither friendly nor lab.
		boolean configInfoEnabled = hasUserAccess && !DataModel.isLocalTestSet() && !SysUtil.isDeviceAutomationUiEnabled() && !UserLevel.isFriendlyUser() && !UserLevel.isDatumLabUser();
		mContainer.findViewById(R.id.linearLayoutConfigInfo).setVisibility(configInfoEnabled ? View.VISIBLE : View.GONE);
		mContainer.findViewById(R.id.separatorConfigInfo).setVisibility(configInfoEnabled ? View.VISIBLE : View.GONE);
		// The texts are filled whenever the user has access, even if the section above is hidden.
		if (hasUserAccess) {
			((TextView) mContainer.findViewById(R.id.textviewConfigId)).setText(DataModel.successfulImei);
			((TextView) mContainer.findViewById(R.id.textviewProject)).setText(DataModel.getCurrentProjectName());
		}

		boolean enterNumEnabled = ActivationSettings.getInstance().getBooleanProperty("enablePhoneNumberLogging");
		mContainer.findViewById(R.id.linearLayoutPhoneNumber).setVisibility(enterNumEnabled ? View.VISIBLE : View.GONE);
		if (enterNumEnabled) {
			// Shows the number returned for the manually entered number, or "N/A" when that is
			// null or empty.
			String userEnteredPhoneNumber = UmxTestMetrics.voiceTelephonyManager().getPhoneNumberEx(UserSettings.getInstance().getManuallyEnteredPhoneNumber());
			if (userEnteredPhoneNumber == null || userEnteredPhoneNumber.isEmpty()) {
				userEnteredPhoneNumber = "N/A";
			}
			((TextView) mContainer.findViewById(R.id.textviewPhoneNumber)).setText(userEnteredPhoneNumber);
			// The dark colour is applied when the displayed number equals the SIM's own number.
			if (userEnteredPhoneNumber.equals(UmxTestMetrics.voiceTelephonyManager().getSimPhoneNumber())) {
				((TextView) mContainer.findViewById(R.id.textviewPhoneNumber)).setTextColor(getResources().getColor(R.color.clr_dark));
			}
		}

		//location/GPS
		locationEnabled = UserSettings.getInstance().getBooleanProperty("enableGps", false) && LocationUtils.checkSystemLocationProviderEnabled();
		((Switch) mContainer.findViewById(R.id.switchLocation)).setChecked(locationEnabled);
		// locationEnabled is true only when the stored "enableGps" setting and a system provider
		// are both on; e.g. a stored true with providers off leaves the switch unchecked and stops
		// tracking.
		startOrStopTrackingLocation();

		boolean uploadStatsAllowed = ActivationSettings.getInstance().getBooleanProperty("enableControlResultsUpload");
		boolean localStorageAllowed = ActivationSettings.getInstance().isLocalResultStorageEnabled();
		// The storage section appears if either upload or local storage is allowed, and each row
		// inside it follows its own flag.
		mContainer.findViewById(R.id.linearLayoutDataStorage).setVisibility((uploadStatsAllowed || localStorageAllowed) ? View.VISIBLE : View.GONE);
		mContainer.findViewById(R.id.separatorDataStorage).setVisibility((uploadStatsAllowed || localStorageAllowed) ? View.VISIBLE : View.GONE);
		mContainer.findViewById(R.id.linearLayoutUploadResult).setVisibility(uploadStatsAllowed ? View.VISIBLE : View.GONE);
		mContainer.findViewById(R.id.linearLayoutLocalStorage).setVisibility(localStorageAllowed ? View.VISIBLE : View.GONE);

		// With the automation UI enabled, the upload switch is shown as on regardless of the user
		// setting.
		if (uploadStatsAllowed) {
			((Switch) mContainer.findViewById(R.id.switchUploadResult)).setChecked(SysUtil.isDeviceAutomationUiEnabled() || UserSettings.getInstance().isAutoUploadResultEnabled());
		}
		if (localStorageAllowed) {
			((Switch) mContainer.findViewById(R.id.switchLocalResult)).setChecked(UserSettings.getInstance().isLocalResultStorageEnabled());
		}

		//Test Customization
		boolean testCustomizationEnabled = hasUserAccess && ActivationSettings.getInstance().isTestCustomizationEnabled();
		mContainer.findViewById(R.id.linearLayoutTestCustomization).setVisibility(testCustomizationEnabled ? View.VISIBLE : View.GONE);
		mContainer.findViewById(R.id.separatorTestCustomization).setVisibility(testCustomizationEnabled ? View.VISIBLE : View.GONE);
		if (testCustomizationEnabled) {
			((Switch) mContainer.findViewById(R.id.switchUdpStreamStats)).setChecked(UserSettings.getInstance().isUdpStreamStatsEnabled());
			((Switch) mContainer.findViewById(R.id.switchBigFile)).setChecked(UserSettings.getInstance().isBigFileBwHttpUlEnabled());

			// emptyText is the fallback label handed to formatBufferSize for each send and receive
			// size.
			String emptyText = getString(R.string.label_sys_def);
			String tcpBuffersValue = String.format(getString(R.string.label_tcp_buffer_sizes), 
					MetricUtils.formatBufferSize(Constants.TCP_SEND_BUFFER_SIZE, emptyText), 
					MetricUtils.formatBufferSize(Constants.TCP_RECV_BUFFER_SIZE, emptyText));
			((TextView) mContainer.findViewById(R.id.textviewTcpBuffer)).setText(tcpBuffersValue);
			
			String udpBuffersValue = String.format(getString(R.string.label_udp_buffer_sizes), 
					MetricUtils.formatBufferSize(Constants.UDP_SEND_BUFFER_NETWORK_SIZE, emptyText), 
					MetricUtils.formatBufferSize(Constants.UDP_RECV_BUFFER_NETWORK_SIZE, emptyText));
			((TextView) mContainer.findViewById(R.id.textviewUdpBuffer)).setText(udpBuffersValue);
		}

		//creds
		boolean enableCredsOption = hasUserAccess && !SysUtil.isWatch();
		// The credentials row is hidden on watches even for users with access.
		mContainer.findViewById(R.id.linearLayoutStoreCredentials).setVisibility(enableCredsOption ? View.VISIBLE : View.GONE);
		mContainer.findViewById(R.id.separatorStoreCredentials).setVisibility(enableCredsOption ? View.VISIBLE : View.GONE);
		if (enableCredsOption) {
			String acct = UserSettings.getInstance().getGmailAcct();
			String pwd = UserSettings.getInstance().getGmailPwd();
			// The account is shown only when both account and password are non-empty; otherwise
			// the not-set label is shown.
			String displayTxt = (acct.isEmpty() || pwd.isEmpty()) ? getString(R.string.msg_not_set) : acct;
			((TextView) mContainer.findViewById(R.id.textviewCredentials)).setText(displayTxt);
		}

		//default apps
		mContainer.findViewById(R.id.linearLayoutDefaultApps).setVisibility(fullVersion ? View.VISIBLE : View.GONE);
		mContainer.findViewById(R.id.separatorDefaultApps).setVisibility(fullVersion ? View.VISIBLE : View.GONE);
		if (fullVersion) {
			((TextView) mContainer.findViewById(R.id.textviewPhoneApp)).setText(getDefaultDialer());
			((TextView) mContainer.findViewById(R.id.textviewSmsApp)).setText(getDefaultSmsApp());
		}

		//others
		((Switch) mContainer.findViewById(R.id.switchAutoStart)).setChecked(
				SysUtil.isDeviceAutomationUiEnabled() || 
				UserSettings.getInstance().getBooleanProperty("autoStart", false));
		
		boolean appearOnTopEnabled;
		// On Android 10 and newer, the system overlay permission is the source of truth and is
		// written back to the user setting; older versions use the stored flag alone.
		if (SysUtil.isAndroid10OrNewer()) {
			appearOnTopEnabled = Settings.canDrawOverlays(getActivity());
			UserSettings.getInstance().setAppearOnTopEnabled(appearOnTopEnabled);
		} else {
			appearOnTopEnabled = UserSettings.getInstance().isAppearOnTopEnabled();
		}
		((Switch) mContainer.findViewById(R.id.switchOnTop)).setChecked(appearOnTopEnabled);
		((Switch) mContainer.findViewById(R.id.switchNtpSync)).setChecked(UserSettings.getInstance().isNtpSyncEnabled());
		((Switch) mContainer.findViewById(R.id.switchAccessibilityService)).setChecked(SysUtil.isUmxAccessibilityServiceEnabled());
		// The user counts as opted in for every analytics option except OPTION_OPT_OUT.
		boolean optedInToDataTracking = UmetrixDataAnalytics.getInstance(null).getUserSetting() != UmetrixDataAnalytics.OPTION_OPT_OUT;
		((Switch) mContainer.findViewById(R.id.switchUserExperience)).setChecked(optedInToDataTracking);
		
		//hide the sms default role manager if it's unavailable.
		if (!SysUtil.isSmsRoleAvailable(getContext())) {
			// Nothing in this class sets this row back to visible, so once hidden it stays hidden
			// for the life of the view.
			mContainer.findViewById(R.id.linearLayoutSmsRow).setVisibility(View.GONE);
		}
		
		if (!PermissionUtil.isFullVersion()) {
			//only full version supports accessibility service
			mContainer.findViewById(R.id.linearLayoutAccessibilityService).setVisibility(View.GONE);
		}
		
		// Re-reads the all-files-access grant, which can change while the user is in system
		// settings.
		showManageExternalStoragePermissionState();
	}
	
	/**
	 * Builds the label shown next to the default dialer field in the settings menu.
	 * When this app is the default dialer, the label includes the speaker state.
	 * 
	 * @return The label for the default dialer field.
	 */
	private String getDefaultDialer() {
		// Before API 23 the default-dialer query is unavailable, so "N/A" is shown.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
			return "N/A";
		}

		TelecomManager manager = (TelecomManager) super.getActivity().getSystemService(Context.TELECOM_SERVICE);
		String dialer = manager.getDefaultDialerPackage();
		// Case-insensitive package match; when this app is the dialer the label becomes the app
		// name plus the speaker state, e.g. "<app name>. Speaker is On". Otherwise the raw package
		// name is shown.
		if (super.getActivity().getPackageName().equalsIgnoreCase(dialer)) {
			dialer = getString(R.string.app_name) + ". Speaker is ";
			dialer += UserSettings.getInstance().isSpeakerOn() ? "On" : "Off";
		}
		return dialer;
	}
	
	private String getDefaultSmsApp() {
		// Without the SMS role the row shows "N/A"; performRefresh also hides the row in that
		// case.
		if (!SysUtil.isSmsRoleAvailable(super.getActivity())) {
			return "N/A";
		}
		
		String packageName = super.getActivity().getPackageName();
		String appName = Telephony.Sms.getDefaultSmsPackage(super.getContext());
		
		// This app's own package is replaced by its display name, and a missing default becomes
		// "Unknown".
		if (packageName.equals(appName)) {
			appName = getString(R.string.app_name);
		}
		
		if (appName == null) {
			appName = "Unknown";
		} 
		
		String imeiStatus = ActivationCredentials.getInstance().getKnownImei();
		// Appends a check mark when an IMEI is known and a cross when it is null.
		imeiStatus = " (IMEI " + (imeiStatus != null ? "\u2713" : "\u2717") + ")";
		appName += imeiStatus;
		return appName;
	}

	@Override
	public void onClick(View v) {
		// Starts as true; most branches clear it because they open a dialog or system screen, or
		// because the clicked switch already shows its new state.
		boolean refresh = true;
		if (!isFeatureAvailable()) { 
			// A Switch has already flipped its checked state before onClick runs, so it is flipped
			// back to match the unchanged setting.
			if (v instanceof Switch) {
			//undo toggle, as it wasn't allowed to actually change
			Switch swtch = (Switch) v;
				swtch.setChecked(!swtch.isChecked());
			}
			return; 
		}
		
		int vId = v.getId();
		if (vId == R.id.imgButtonExpandAcctInfo || vId == R.id.imgButtonCollapseAcctInfo) {
			// Either button toggles the flag; the refresh at the end swaps which button and body
			// are visible.
			mAcctInfoExpanded = !mAcctInfoExpanded;
		} else if (vId == R.id.imgButtonExpandConfig || vId == R.id.imgButtonCollapseConfig) {
			// Lab users cannot expand the config section, and no redraw is needed.
			if (!UserLevel.isDatumLabUser()) {
				mConfigExpanded = !mConfigExpanded;
			} else {
				refresh = false;
			}
		} else if (vId == R.id.imgButtonExpandLocation || vId == R.id.imgButtonCollapseLocation) {
			mLocationExpanded = !mLocationExpanded;
			// Tracking follows the new expansion state at once; the refresh that follows calls it
			// again, which the trackingLocation guard makes harmless.
			startOrStopTrackingLocation();
		} else if (vId == R.id.switchAutoReactivation) {
			// Only the stored value is toggled; the switch already shows the new state, so no
			// redraw is done.
			UserSettings.getInstance().setAutoReactivationEnabled(!UserSettings.getInstance().isAutoReactivationEnabled());
			refresh = false;
		} else if (vId == R.id.textViewResetAcct) {
			onResetAccount();
			refresh = false;
		} else if (vId == R.id.textviewConfigId || vId == R.id.textviewProject) {
			// The dialog reports through dialogDidDismiss with the tag "configure_project", where
			// selection 1 switches to the first tab.
			ConfigureProjectFragment dialog = new ConfigureProjectFragment();
			dialog.setDialogListener(SettingsMenuFragment.this);
			dialog.show(getActivity().getSupportFragmentManager(), "configure_project");
			refresh = false;
		} else if (vId == R.id.switchLocation) {
			// toggleLocationService sets the switch itself, so no redraw is needed.
			toggleLocationService();
			refresh = false;
		} else if (vId == R.id.textviewPhoneNumber) {
			// The number dialog is offered only when the automation UI is off and the SIM reports
			// no number of its own.
			if (!SysUtil.isDeviceAutomationUiEnabled() && UmxTestMetrics.voiceTelephonyManager().getSimPhoneNumber().isEmpty()) {
				DevicePhoneNumberDialogFragment dialog = new DevicePhoneNumberDialogFragment();
				dialog.setListener(this);
				dialog.show(super.getActivity().getSupportFragmentManager(), "Enter Phone Number Dialog");
			}
			refresh = false;
		} else if (vId == R.id.switchUploadResult) {
			boolean autoUpload = UserSettings.getInstance().isAutoUploadResultEnabled();
			UserSettings.getInstance().setAutoUploadResultEnabled(!autoUpload);
			refresh = false;
		} else if (vId == R.id.switchLocalResult) {
			// Without permission only the request is made, and refresh stays true so the switch
			// reverts to the stored value; the receiver enables storage after a grant.
			if (!PermissionUtil.hasPermissions(DatumAndroidApplication.getInstance(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
				ActivityCompat.requestPermissions(super.getActivity(), 
						new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, DatumAndroidFragmentActivity.REQUESTCODE_WRITE_EXTERNAL_STORAGE);
			} else {
				UserSettings.getInstance().setLocalResultStorageEnabled(!UserSettings.getInstance().isLocalResultStorageEnabled());
				refresh = false;
			}
		} else if (vId == R.id.switchUdpStreamStats) {
			UserSettings.getInstance().setUdpStreamStatsEnabled(!UserSettings.getInstance().isUdpStreamStatsEnabled());
			refresh = false;
		} else if (vId == R.id.switchBigFile) {
			UserSettings.getInstance().setBigFileBwHttpUlEnabled(!UserSettings.getInstance().isBigFileBwHttpUlEnabled());
			refresh = false;
		} else if (vId == R.id.textviewTcpBuffer || vId == R.id.textviewUdpBuffer) {
			// Returns before the end of the method, so no redraw happens when customization is
			// disabled.
			if (!ActivationSettings.getInstance().isTestCustomizationEnabled()) {
				return;
			}
			BufferSizeDialogFragment dialog = new BufferSizeDialogFragment();
			dialog.setDialogListener(SettingsMenuFragment.this);
			dialog.show(super.getActivity().getSupportFragmentManager(), "BufferSizes");
			refresh = false;
		} else if (vId == R.id.textviewCredentials) {
			StoreCredentialsDialogFragment dialog = new StoreCredentialsDialogFragment();
			dialog.setDialogListener(SettingsMenuFragment.this);
			dialog.show(super.getActivity().getSupportFragmentManager(), "StoreCredentials");
			refresh = false;
		} else if (vId == R.id.textviewPhoneApp) {
			TelecomManager manager = (TelecomManager) super.getActivity().getSystemService(Context.TELECOM_SERVICE);
			String dialer = manager.getDefaultDialerPackage();
			String packageName = super.getActivity().getPackageName();
			// If this app is already the dialer, the system default-apps screen lets the user pick
			// another one. Otherwise the current dialer is saved under "defaultDialer" and the
			// dialer role is requested.
			if (packageName.equalsIgnoreCase(dialer)) {
				startActivity(new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS));
			} else {
				UserSettings.getInstance().setUserSetting("defaultDialer", dialer);
				UserSettings.getInstance().saveProperties();
				// Android 10 and newer request the role through RoleManager; older versions use
				// the legacy change-dialer intent. Both use REQUESTCODE_DEFAULT_DIALER.
				if (SysUtil.isAndroid10OrNewer()) {
					//using new android 10 (API:29) api.
					RoleManager rm = (RoleManager) getContext().getSystemService(Context.ROLE_SERVICE);
					Intent intent = rm.createRequestRoleIntent(RoleManager.ROLE_DIALER);
					startActivityForResult(intent, DatumAndroidFragmentActivity.REQUESTCODE_DEFAULT_DIALER);
				} else {
					//using legacy API.
					Intent intent = new Intent(TelecomManager.ACTION_CHANGE_DEFAULT_DIALER);
					intent.putExtra(TelecomManager.EXTRA_CHANGE_DEFAULT_DIALER_PACKAGE_NAME, getActivity().getPackageName());
					startActivityForResult(intent, DatumAndroidFragmentActivity.REQUESTCODE_DEFAULT_DIALER);
				}
			}
			refresh = false;
		} else if (vId == R.id.textviewSmsApp) {
			String packageName = super.getActivity().getPackageName();
			String defaultSmsApp = Telephony.Sms.getDefaultSmsPackage(super.getContext());
			if (packageName.equals(defaultSmsApp)) {
				//show android system default app picker for the user to choose the default sms app.
				startActivity(new Intent(Settings.ACTION_MANAGE_DEFAULT_APPS_SETTINGS));
			} else {
				// The previous default SMS app is remembered only when one is reported; the role
				// request is started from the activity, so the activity receives its result.
				if (defaultSmsApp != null) {
					UserSettings.getInstance().setSysDefaultSMSApp(defaultSmsApp);
				}
				//we launch the system dialog to allow users to choose this app as the default sms app.
				RoleManager rm = (RoleManager) getActivity().getSystemService(Context.ROLE_SERVICE);
				Intent intent = rm.createRequestRoleIntent(RoleManager.ROLE_SMS);
				getActivity().startActivityForResult(intent, DatumAndroidFragmentActivity.REQUESTCODE_DEFAULT_SMS_APP);
			}
			refresh = false;
		} else if (vId == R.id.switchAutoStart) {
			// With the automation UI on, auto-start is always shown as enabled and clicks do not
			// change it.
			if (!SysUtil.isDeviceAutomationUiEnabled()) {
				boolean enabled = UserSettings.getInstance().getBooleanProperty("autoStart", false);
				UserSettings.getInstance().setUserSetting("autoStart", !enabled);
				DataModel.getInstance().saveAll();
			}
			refresh = false;
		} else if (vId == R.id.switchOnTop) {
			// On Android 10 and newer the overlay permission can only be granted in system
			// settings; onResume redraws the switch afterwards.
			if (SysUtil.isAndroid10OrNewer()) {
				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION
						, Uri.parse("package:"+getActivity().getPackageName()));
				startActivity(intent);
				refresh = false;
			} else {
				// On older versions the stored flag is toggled, and refresh stays true so the
				// switch is redrawn from it.
				boolean appearOnTop = UserSettings.getInstance().isAppearOnTopEnabled();
				UserSettings.getInstance().setAppearOnTopEnabled(!appearOnTop);
			}
		} else if (vId == R.id.switchAccessibilityService) {
			startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS));
			refresh = false;
		} else if (vId == R.id.switchNtpSync) {
			// refresh stays true, so the switch is redrawn from the new stored value.
			boolean ntpEnabled = UserSettings.getInstance().isNtpSyncEnabled();
			UserSettings.getInstance().setNtpSyncEnabled(!ntpEnabled);
		} else if (vId == R.id.switchUserExperience) {
			presentAnalyticsDialog();
			refresh = false;
		} else if (vId == R.id.textviewAbout) {
			if (mListener != null) {
				mListener.onNavigationTo(11, null);
			}
			refresh = false;
		} else if (vId == R.id.textviewHelp) {
			onHelpPressed();
			refresh = false;
		} else if (vId == R.id.manageExternalStorageSwitch) {
			// Outside the full version or below API 30 the click does nothing; otherwise a warning
			// dialog precedes the system screen.
			if (PermissionUtil.isFullVersion() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				AlertDialogHelper.buildAlertDialog(getActivity(), R.string.title_warning, R.string.msg_need_manage_external_storage, new OnClickListener() {
					@Override
					public void onClick(View v) {
						//bring user to manage files app permission activity settings.
						try {
							// The app-specific all-files-access screen is tried first; if starting
							// it throws, the general all-files-access list is opened instead.
							Uri uri = Uri.parse("package:"+SettingsMenuFragment.this.getActivity().getPackageName());
							Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
							SettingsMenuFragment.this.startActivity(intent);
						}catch(Exception ex) {
							Intent intent = new Intent();  
							intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
							SettingsMenuFragment.this.startActivity(intent);
						}					
					}
				}, new OnClickListener() {
					@Override
					public void onClick(View v) {
						//nothing to do.
					}
				});
			}
			
			refresh = false;
		} else if (vId == R.id.textviewEmailSupport) {
			onEmailSupportPressed();
			refresh = false;
		} else if (vId == R.id.textviewResetApp) {
			ResetApplicationConfirmationDialogFragment dialog = new ResetApplicationConfirmationDialogFragment();
			dialog.setResetApplicationListener(this);
			dialog.show(super.getActivity().getSupportFragmentManager(), "Confirm Reset");
			refresh = false;
		} else {
			refresh = false;
		}
		
		if (refresh) {
			refreshViews();
		}
	}
	
	private void onHelpPressed() {
		// User Guide 
		boolean isDepreciated = false;
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			String link = "https://support.example/documentation/user-guide.pdf";
			// startActivity throws when no app can view PDFs; that throw is what switches to the
			// fallback.
			intent.setDataAndType(Uri.parse(link), "application/pdf");
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
		} catch (Throwable t) {
			isDepreciated = true;
		}
		
		if (isDepreciated) {
			//fall back to viewing the guide through an online document viewer.
			try {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				String link = "https://support.example/documentation/user-guide.pdf";
				// The same guide address is wrapped in an online document viewer URL, so a browser
				// can show it; failures here are ignored.
				link = "http://docs.google.com/gview?embedded=true&url=" + link;
				intent.setData(Uri.parse(link));
				startActivity(intent);
			} catch (Throwable t) {
			}
		}
	}

	/**
	 * Opens an e-mail to support with the zipped log files and device details attached.
	 */
	private void onEmailSupportPressed() {
		// ACTION_SEND_MULTIPLE takes a list of URIs in EXTRA_STREAM, which is why the zip URI is
		// wrapped in an ArrayList below.
		Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		
		// Now zip up any log files
		File logs = new File(ApplicationEventLogger.getInstance(null).getLogFoder());
		// The zip is written into the app's external cache directory, which is created if it does
		// not exist.
		File cache = getActivity().getExternalCacheDir();
		if (!cache.exists()) {
			cache.mkdirs();
		}
		if (logs.exists()) {
			String logsZip = cache.getAbsolutePath() + "/logs.zip";
			File[] logFiles = logs.listFiles();
			// A log directory with no files produces no attachment.
			if (logFiles.length > 0) {
				ArrayList<Uri> uris = new ArrayList<Uri>();
				// Each log file is copied into its zip entry in chunks of 2048 bytes.
				int BUFFER = 2048; 
				try {  
					BufferedInputStream origin = null;  
					FileOutputStream dest = new FileOutputStream(logsZip);  
					ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream( dest));  
					byte data[] = new byte[BUFFER];  
					String fileName = "";
					for (File f: logFiles) { 
						int count;
						FileInputStream fi;
						// A failure on one file is logged and the loop moves on to the next, so
						// the zip can hold the remaining logs.
						try {
							fi = new FileInputStream(f);  
							origin = new BufferedInputStream(fi, BUFFER);  
							fileName = f.getName();
							System.out.println("file: " + fileName);
							ZipEntry entry = new ZipEntry(fileName);  
							out.putNextEntry(entry);  
							System.out.println("file: " + fileName);
							while ((count = origin.read(data, 0, BUFFER)) > 0) { 
							    System.out.println("writing " + fileName + " " + count + " bytes");
								out.write(data, 0, count);  
							}	
							out.flush(); 
							out.closeEntry(); 
							origin.close();  
						} catch (Exception e) {
							Log.e(LOGTAG, "Email support zip file " + fileName + " compression exception: " + e.getMessage());
						}
					}
					// Closing the ZipOutputStream writes the zip's central directory; other apps
					// cannot read the file as a zip without it.
					out.close(); 
				} catch(Exception e) {  
					Log.e(LOGTAG,"Email support zip operation exception: " + e.getMessage());
				}
				
				// getFileProviderUri turns the zip path into a URI that the receiving email app
				// can open.
				uris.add(DatumAndroidApplication.getInstance().getFileProviderUri(logsZip));
				intent.putExtra(Intent.EXTRA_STREAM, uris);
			}
		}
		
		String customerCode = ActivationCredentials.getInstance().getStringProperty("customerActivationCode");
		String activationCode = ActivationCredentials.getInstance().getStringProperty("activation_code");
		// The body carries the activation identifiers, device id, app version and device details
		// as labelled lines.
		String emailBody = "Customer Code: " + customerCode;
		emailBody += "\nActivation Code: " + activationCode;
		emailBody += "\nDeviceId: " + ActivationCredentials.getInstance().getDeviceId();
		emailBody += "\nSoftware Version: " + DataModel.appVersion;
		emailBody += "\nDevice Model: " + MiscUtils.getDeviceHardwareVersion();
		emailBody += "\nOS Version: " + MiscUtils.getDeviceSoftwareVersion();
		intent.putExtra(Intent.EXTRA_TEXT, emailBody);
		String subject = getString(R.string.email_subject);
		intent.putExtra(Intent.EXTRA_SUBJECT, subject);
		
		// The dev or always-email-team flags send the mail to the team address instead of the
		// support address.
		String[] addresses = (DataModel.isDev || DataModel.alwaysEmailTheTeam) ?
				new String[] {"dev-team@vendor.example"} :
				new String[] {"support@vendor.example"};
		
		intent.putExtra(Intent.EXTRA_EMAIL, addresses);

		// FLAG_ACTIVITY_NEW_TASK starts the chooser target in its own task; text/plain matches the
		// body text.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	intent.setType("text/plain");
		startActivity(intent);
	}

	@Override
	public void onItemClick(AdapterView<?> a, View v, int position, long id) {
	}

	/**
	 * Instantiates our map.
	 */
	private void setupMap() {
		try {
			// The map fragment is added into mapContainer through the activity's fragment manager.
			// getMapAsync later sets mMap in onMapReady, and until then updateLocation updates
			// only the text fields.
			SupportMapFragment fragment = SupportMapFragment.newInstance();
			if (fragment != null) {
				getActivity().getSupportFragmentManager().beginTransaction().add(R.id.mapContainer, fragment).commit();

				//initialize our map.
				fragment.getMapAsync(this);
			}
		} catch (Throwable t) {
			// Map setup failures are logged and the settings screen works without the map.
			Log.e(LOGTAG, Log.getStackTraceString(t));
		}
	}

	@Override
	public void onMapReady(GoogleMap map) {
		mMap = map;
	}

	private void startOrStopTrackingLocation() {
		// Tracking runs only when the location section is expanded and location is enabled; in
		// every other case tracking stops and the shown coordinates are cleared.
		if (mLocationExpanded && locationEnabled) {
			startTrackingLocation();
		} else {
			stopTrackingLocation();
			updateLocation(null);
		}
	}

	private void startTrackingLocation() {
		// Returns early if already tracking, so repeated refreshes do not register again.
		if (trackingLocation) {
			return;
		}
		
		trackingLocation = true;
		// Starts updates and registers this fragment as the listener, then shows the last known
		// location at once instead of waiting for the first update.
		LocationUtils.startLocationUpdates();
		LocationUtils.setUmxLocationListener(this);
		updateLocation(LocationUtils.getCurrentLocation());
	}
	
	private void stopTrackingLocation() {
		if (trackingLocation) {
			// Unregisters the listener so LocationUtils stops calling a paused or collapsed
			// fragment.
			LocationUtils.stopLocationUpdates();
			LocationUtils.setUmxLocationListener(null);
			trackingLocation = false;
		}
	}
	
	private void updateLocation(Location location) {
		// A stale location is ignored once the setting is off, so the fields below are cleared.
		if (!locationEnabled) {
			//clear the shown location if the setting has been disabled
			location = null;
		}
		
		//only show map if we know location is enabled.
		mContainer.findViewById(R.id.mapContainer).setVisibility(locationEnabled ? View.VISIBLE : View.INVISIBLE);
		
		// A null location blanks latitude, longitude and accuracy.
		if (location == null) {
			((TextView) mContainer.findViewById(R.id.textviewLatitude)).setText("");
			((TextView) mContainer.findViewById(R.id.textviewLongitude)).setText("");
			((TextView) mContainer.findViewById(R.id.textviewAccuracy)).setText("");
		} else {
			double latitude = location.getLatitude();
			double longitude = location.getLongitude();
			// -1 marks a missing accuracy, which is shown as an empty field.
			float accuracy = location.hasAccuracy() ? location.getAccuracy() : -1;
			
			((TextView) mContainer.findViewById(R.id.textviewLatitude)).setText("" + latitude);
			((TextView) mContainer.findViewById(R.id.textviewLongitude)).setText("" + longitude);
			((TextView) mContainer.findViewById(R.id.textviewAccuracy)).setText((accuracy >= 0) ? "" + accuracy : "");
			
			if (mMap != null) {
				try {
					LatLng coord = new LatLng(latitude, longitude);
					// Zoom level 16 centres the map closely on the reported coordinates; map
					// errors are logged and the text fields are still updated.
					mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(coord, 16.0f));
				} catch (Throwable t) {
					Log.e(LOGTAG, Log.getStackTraceString(t));
				}
			}
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		// Called by LocationUtils for each update while this fragment is the registered listener.
		updateLocation(location);
	}

}
