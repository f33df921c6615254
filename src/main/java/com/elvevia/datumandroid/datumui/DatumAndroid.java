/*
 * Runs a two-page automated test session that remote commands drive. onCreate resets shared test
 * state, registers a local broadcast receiver and makes this activity the listener of the shared
 * DatumMarkupExecutor. Executor callbacks and broadcasts start tests or DatumLab polling, post
 * JSON results as ACTION_POST_TO_MONKEYRUNNER broadcasts and call executeNextCommand to advance
 * the command queue. setBusy(true) when a test starts and setBusy(false) when it ends bracket each
 * test. Status text is rebuilt from the last known parts and pushed to the test running page on
 * the UI thread, and onDestroy ends the process unless control is handed back to the normal UI.
 */
package com.elvevia.datumandroid.datumui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.elvevia.datum.datumlab.DatumLabController;
import com.elvevia.datum.datumlab.DatumLabFragment;
import com.elvevia.datum.datumlab.DatumLabModel;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.datumadbhandler.DatumAdbReceiver;
import com.elvevia.datumandroid.datumui.fragments.ConfirmQuitDialogFragment;
import com.elvevia.datumandroid.datumui.fragments.HistoryFragment;
import com.elvevia.datumandroid.datumui.fragments.TestRunningFragment;
import com.elvevia.datumandroid.datumui.testtagging.TestTagDataModel;
import com.elvevia.datumandroid.firebase.FirebaseUtil;
import com.elvevia.datumandroid.global.DataModel;
import com.elvevia.datumandroid.global.TaskResultTracker;
import com.elvevia.datumandroid.global.UiValues;
import com.elvevia.datumandroid.global.UserLevel;
import com.elvevia.datumandroid.remotelaunch.DatumMarkupExecutor;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.StringUtils;
import com.elvevia.datumandroid.utils.SysUtil;
import com.elvevia.datumcommon.R;

import java.util.HashMap;

public class DatumAndroid extends TaskBaseFragmentActivity 
		implements DatumFragmentController, DatumMarkupExecutor.DatumMarkupExecutorListener, DatumLabFragment.DatumLabFragmentEventListener {
	private static final String LOGTAG = "RemoteDatumActivity";
	
	/**
	 * onDelegate matches these action names case-insensitively; ACTION_SHUT_DOWN and
	 * ACTION_SET_IS_OLD_MONKEYRUNNER also arrive as broadcasts through myReceiver.
	 */
	public static final String ACTION_EXIT_AUTO = "action_exit_auto";
	public static final String ACTION_SHUT_DOWN = "action_shut_down";
	public static final String ACTION_SET_IS_OLD_MONKEYRUNNER = "action_set_is_old_monkeyrunner";
	public static final String ACTION_POST_TO_MONKEYRUNNER = "action_post_to_monkeyrunner";
	public static final String ACTION_UI_WILL_PAUSE = "action_ui_will_pause";
	public static final String ACTION_UI_PAUSED = "action_ui_paused";
	public static final String ACTION_UI_RESUMED = "action_ui_resumed";

	/**
	 * The pager adapter sets these so receivers and callbacks can reach the current pages and
	 * getItemPosition can recognise them; either may be null before the pager builds it.
	 */
	private Fragment activeTestFlowFragment = null, activeHistoryFragment = null;
	/**
	 * isOldMonkeyRunner changes how onExecutorError reports errors; restore2NormalUi is set only
	 * on the ACTION_EXIT_AUTO path and stops onDestroy from sending completion broadcasts and
	 * exiting the process.
	 */
	private boolean isOldMonkeyRunner = false,
			restore2NormalUi;

	private DatumMarkupExecutor dme;
	
    /**
     * Static so other code can ask via isSimpleUiRunning; it is true from onCreate until
     * onDestroy.
     */
    private static boolean simpleUiRunning;
    public static boolean isSimpleUiRunning() {
		return simpleUiRunning;
	}
    
    /**
     * Page 0 is the test running page and page 1 the history page; a completed test usually sets
     * it to 1.
     */
    private int activeTabIndex = 0;
	private MyFragmentPagerAdapter myFragmentPagerAdapter;
	private ViewPager mPager;

    /**
     * Kept so that updateStatusMessage(null) can rebuild the full text from the last known parts.
     */
    private String lastAutomationStatus, lastTestStatusMsg;
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_shut_down_fancy_datum"));
        simpleUiRunning = true;
        isOldMonkeyRunner = false;
		// These static counters are shared with other code, so a new session starts from zero.
		DataModel.cyclesCompleted = 0;
		
		// Reset measurement type
		UiValues.currentMeasurementType = "";
		UiValues.currentMeasurementValue = "0.0";
		
		DataModel.currentTaskIndex = 0;
		DataModel.validTasksCount = 0;

		// This receiver stays registered until onDestroy and handles test start and end, shut down
		// and internal events.
		final IntentFilter filter = new IntentFilter();
	    filter.addAction("action_finished_configuring_test");
	    filter.addAction("action_completed_testing");
	    filter.addAction(ACTION_SET_IS_OLD_MONKEYRUNNER);
	    filter.addAction(ACTION_SHUT_DOWN);
	    filter.addAction("filter_datum_internal_communication");
	    LocalBroadcastManager.getInstance(this).registerReceiver(myReceiver, filter);

        // The executor is a singleton, so this listener receives its callbacks until onDestroy
        // clears it.
        dme = DatumMarkupExecutor.getInstance();
        dme.setListener(this);

		myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());

        setContentView(R.layout.layout_remote_triggered_activity);
        setTitle(DataModel.appName);

        // setContentView must run before this lookup, or the pager would not be found.
        mPager = (ViewPager) findViewById(R.id.viewpager_active_fragment_container);
        mPager.setAdapter(myFragmentPagerAdapter);
        
        // Page 0 may not exist yet; the text is stored anyway and shown by a later update.
        updateStatusMessage(getString(R.string.msg_processing_request));
        
        super.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// Throws UnsatisfiedLinkError if the native library cannot be found.
		System.loadLibrary("datum-lib");

        mStatusDialog = null;
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void onBackPressed() {
		// Back on the history page returns to the test page; on the test page it asks for
		// confirmation instead of closing.
		if(mPager.getCurrentItem() == 1) {
			mPager.setCurrentItem(0);
		} else {
			if(!super.isFinishing()) {
				ConfirmQuitDialogFragment exitdialog = new ConfirmQuitDialogFragment();
				exitdialog.show(getSupportFragmentManager(), "Confirm Quit");
			}
		}
	}
	
	@Override
    public void onDestroy() {
        // Detaches from the singleton executor so that later commands do not call into a destroyed
        // activity.
        dme.setListener(null);
	    
		simpleUiRunning = false;
		
		// If we changed back to the normal Datum application, don't bother trying to send the test complete broadcast
		if(!restore2NormalUi) {
			// end our running test and send a result broadcast
			final Intent myBroadcastIntent = new Intent("action_completed_testing");
			LocalBroadcastManager.getInstance(this).sendBroadcast(myBroadcastIntent);
		    LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("action_cancel_all_tasks"));
		}
		
	    LocalBroadcastManager.getInstance(this).unregisterReceiver(myReceiver);
	    super.onDestroy();
	    
	    // Ends the whole process after the normal destroy steps; it is skipped when onDelegate has
	    // already started the normal UI.
	    if(!restore2NormalUi)
	    	System.exit(0);
	    
	    restore2NormalUi = false;
	}

	BroadcastReceiver myReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d(LOGTAG, "received intent w/ action == " + intent.getAction());
			// Clears the measurement display, starts the test and keeps the executor busy until
			// action_completed_testing clears it.
			if("action_finished_configuring_test".equals(intent.getAction())) {
				UiValues.currentMeasurementType = "";
				UiValues.currentMeasurementValue = "0.0";

	    		startTestNow("DatumAuto", null);
				dme.setBusy(true);
			} else if("action_completed_testing".equals(intent.getAction())) {
				if(UserLevel.isDatumLabUser())
					startPollingNow();
				
				// Enterprise users in VTA mode stay on the current page; everyone else is moved to
				// history.
				if(UserLevel.isEnterpriseUser()) {
					if(!DatumAndroidApplication.isVtaMode()) {
						activeTabIndex = 1;
						displayActiveTab();
					}
				} else {
					activeTabIndex = 1;
					displayActiveTab();
				}
				
				// The index can still be 1 from an earlier completion even when this completion
				// did not switch pages.
				if(1 == activeTabIndex &&
						activeHistoryFragment instanceof HistoryFragment) {
					((HistoryFragment)activeHistoryFragment).onTestDidComplete();
				}

                dme.setBusy(false);
                if(!UserLevel.isDatumLabUser())
            		dme.executeNextCommand();
			} else if(ACTION_SHUT_DOWN.equals(intent.getAction())) {
				// Cancels all tasks, then finishes and kills the process at once.
				LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("action_cancel_all_tasks"));
				DatumAndroid.this.finish();
			    System.exit(0);
			} else if(ACTION_SET_IS_OLD_MONKEYRUNNER.equals(intent.getAction())) {
				// A missing extra counts as false.
				isOldMonkeyRunner = intent.getBooleanExtra("isOldMonkeyRunner", false);
			} else if("filter_datum_internal_communication".equals(intent.getAction())) {
				String event = intent.getStringExtra("key_internal_communication_event");
				// Passing null keeps the last test status and refreshes only the identity line.
				if("event_update_remote_automation_device_info".equals(event)) {
					updateStatusMessage(null);
					if(activeTestFlowFragment instanceof TestRunningFragment)
						((TestRunningFragment)activeTestFlowFragment).updateRemoteAutomationDeviceInfo();
				} else if("event_toast".equals(event)) {
					String message = intent.getStringExtra("key_extra");
					Toast.makeText(DatumAndroid.this, message, Toast.LENGTH_LONG).show();
				} else if("event_show_hide_overlay".equals(event)) {
					String message = intent.getStringExtra("key_extra");
					// The current overlay is always dismissed; a non-null extra then shows a new
					// one, and null only hides it.
					dismissOverlay();
					if(message != null)
						mStatusDialog = UmxStatusDialog.show(DatumAndroid.this, message, false);
				}
			}
		}
	};

    private UmxStatusDialog mStatusDialog;
    /**
     * Clearing the field stops a second dismiss and lets a later show start fresh.
     */
    private void dismissOverlay() {
		if(mStatusDialog != null) {
			mStatusDialog.dismissAllowingStateLoss();
			mStatusDialog = null;
		}
	}

	private void displayActiveTab() {
		mPager.setCurrentItem(activeTabIndex);
	}

	/**
	 * No-op in this activity, like the other empty controller methods below.
	 */
	@Override
	public void setActiveTab(int tabIndex) {}

	@Override
	public void setActiveFragment(int tabIndex, int fragmentIndex) {}

	@Override
	public void onTestingStartEnd(boolean started) {
		// Any start or end of testing hides the overlay; on end the history page is refreshed if
		// it exists.
		toggleOverlay(false, null);
		if(!started &&
				activeHistoryFragment instanceof HistoryFragment) {
			((HistoryFragment)activeHistoryFragment).refreshViews();
		}
	}

	@Override
	public void resetActivation(boolean prompt2login) {}
	
	@Override
	public void resetApplication() {}
	
	@Override
	public void onExecutorRequestActivationComplete(String jsonMessage) {
		// Each executor completion callback posts its JSON result back, updates the status and
		// then advances the command queue.
		postMessageToMonkeyRunner(jsonMessage);
		
        updateStatusMessage("Activation/Validation complete");

        dme.executeNextCommand();
	}

	@Override
	public void onExecutorRequestProjectComplete(String jsonMessage) {
		postMessageToMonkeyRunner(jsonMessage);
		
		updateStatusMessage("Project lookup complete");
    	
    	dme.executeNextCommand();
	}

	@Override
	public void onExecutorRegistrationComplete(String jsonMessage) {
		postMessageToMonkeyRunner(jsonMessage);
		
		updateStatusMessage("Handset Registration Complete");
    	
    	dme.executeNextCommand();
	}

	@Override
	public void onExecutorRequestTestSetComplete(String jsonMessage, final HashMap<String, String> parms) {
		postMessageToMonkeyRunner(jsonMessage);

        // This callback may arrive off the UI thread, so pager and test start are posted to it;
        // remote automation mode passes a null tag instead of "DatumAuto".
        super.runOnUiThread(new Runnable(){
			@Override
			public void run() {
		        updateStatusMessage("Testing...");
		        mPager.setCurrentItem(0);

                dme.setBusy(true);

		        TestTagDataModel.getInstance().reset();
        		FragmentCompatibleTaskRunnerService.getInstance().setTaskResultTracker(TaskResultTracker.getInstance());
        		
        		startTestNow(dme.isRemoteAutomationMode() ? null : "DatumAuto", parms);
			}
        });
	}

	@Override
	public void onExecutorStartPolling() {
		// DatumLab users poll for work and free the executor; other users move straight on to the
		// next command.
		if(UserLevel.isDatumLabUser()) {
			startPollingNow();
			dme.setBusy(false);
		} else {
			dme.executeNextCommand();
		}
    }
	
	private void startPollingNow() {
		updateStatusMessage("Start polling ...");
		// This fragment is never added to a manager; it only serves as the controller's listener
		// and calls back here.
		DatumLabFragment mDatumLabFragment = new DatumLabFragment();
        mDatumLabFragment.setListener(this);
        DatumLabController.getInstance().setListener(mDatumLabFragment);
        // Throws NullPointerException if requestImei is null.
        DataModel.getInstance().saveImei(DataModel.requestImei.trim());
        // Polling is stopped first, then restarted with the request IMEI and period; any exception
        // from the start is swallowed.
        DatumLabController.getInstance().stopPollingForTestExecution();
        try {
			DatumLabController.getInstance().startPollingForTestExecution(DatumLabModel.datumLabUrl,
		                DataModel.requestImei, DatumLabModel.pollingPeriod_seconds);
		} catch (Exception e) {}
	}

	@Override
	public void onPollingCanceled() {}

	@Override
	public void onExecutorRequestClose() {
        updateStatusMessage("Stopped");
        
		if(UserLevel.isDatumLabUser())
			DatumLabController.getInstance().stopPollingForTestExecution();

		// While a test runs the queue is not advanced here; the completion broadcast advances it
		// later.
		if(!FragmentCompatibleTaskRunnerService.getInstance().isRunningTest()) {
			dme.setBusy(false);
			dme.executeNextCommand();
		}
	}

	@Override
	public void onExecutorError(final String message) {
		updateStatusMessage(message);
		
		super.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				Toast.makeText(DatumAndroid.this, message, Toast.LENGTH_LONG).show();
			}
		});
		
		postMessageToMonkeyRunner(message);
		
		// An old monkeyrunner client also gets the error as a completion broadcast carrying
		// errorMessage.
		if(isOldMonkeyRunner) {
			final Intent testCompletedIntent = new Intent(
					"action_completed_testing");
			testCompletedIntent.putExtra("errorMessage", message);
			LocalBroadcastManager.getInstance(this).sendBroadcast(testCompletedIntent);
			// The receiver advances the queue on that broadcast for users other than DatumLab.
			if(!UserLevel.isDatumLabUser())
				return;
		}
    
		dme.executeNextCommand();
	}

	@Override
	public void onUpdateTestStatus(String status) {
		updateStatusMessage(status);
	}
	
	@Override
	public void onUpdateAutomationStatus(String status) {
		// Stored and combined with the last test status; it shows only when the device automation
		// UI is disabled.
		lastAutomationStatus = status;
		updateStatusMessage(null);
	}
	
	@Override
	public void onDelegate(String action) {
		if(ACTION_SHUT_DOWN.equalsIgnoreCase(action)) {
			// Notify Datum to shutdown
			LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(DatumAndroid.ACTION_SHUT_DOWN));
		} else if(ACTION_EXIT_AUTO.equalsIgnoreCase(action)) {
			// Starts the normal activity in a new task; restore2NormalUi is set before finishing
			// so onDestroy neither exits nor broadcasts completion.
			Intent i = new Intent("android.intent.action.MAIN"); 
			i.setComponent(new ComponentName("com.elvevia.datumandroid", "com.elvevia.datumandroid.datumui.DatumAndroidFragmentActivity")); 
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); 
			startActivity(i);
			restore2NormalUi = true;
			super.finish();
		} else if(ACTION_UI_WILL_PAUSE.equalsIgnoreCase(action)) {
			toggleOverlay(true, getString(R.string.received_automation_pause));
		} else if(ACTION_UI_PAUSED.equalsIgnoreCase(action)) {
			toggleOverlay(true, getString(R.string.automation_paused));
		} else if(ACTION_UI_RESUMED.equalsIgnoreCase(action)) {
			toggleOverlay(false, null);
		}
	}
	
	private void toggleOverlay(final boolean show, final String message) {
		// Dismissing first keeps at most one overlay dialog referenced in mStatusDialog.
		super.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				dismissOverlay();
				if(show) {
					mStatusDialog = UmxStatusDialog.show(DatumAndroid.this, message, false);
				}
			}
        });
	}
	
	public void postMessageToMonkeyRunner(String message) {
		final Intent stateIntent = new Intent(ACTION_POST_TO_MONKEYRUNNER);
		stateIntent.putExtra("message", message);
		// On API 26 and above the intent also names DatumAdbReceiver in this package as its
		// component.
		if(Build.VERSION.SDK_INT >= 26) {
			ComponentName component = new ComponentName(super.getPackageName(), DatumAdbReceiver.class.getName());
			stateIntent.setComponent(component);
		}
		LocalBroadcastManager.getInstance(this).sendBroadcast(stateIntent);
	}
	
	/**
	 * Synchronized because executor callbacks and receivers call it from different threads.
	 * Example with the device automation UI disabled: lastAutomationStatus "Connected" and status
	 * "Testing..." give "Connected\nTesting...". A null or empty status leaves only the identity
	 * line.
	 */
	private synchronized void updateStatusMessage(String lastTestStatusMsg) {
		if(null == lastTestStatusMsg)
			lastTestStatusMsg = this.lastTestStatusMsg;
		else
			this.lastTestStatusMsg = lastTestStatusMsg;
		String deviceIdentity = "";
		if(SysUtil.isDeviceAutomationUiEnabled()) {
			String label = StringUtils.notConfiguredIfEmpty(FirebaseUtil.getDeviceLabel());
			String group = StringUtils.notConfiguredIfEmpty(FirebaseUtil.getGroupChannelName());
			deviceIdentity = String.format(getString(R.string.msg_device_n_group), label, group) + '\n';
		} else if(lastAutomationStatus != null && !lastAutomationStatus.isEmpty()) {
			deviceIdentity = lastAutomationStatus + '\n';
		}
		final String message = deviceIdentity +
				(lastTestStatusMsg == null || lastTestStatusMsg.isEmpty() ? "" : lastTestStatusMsg);
		super.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				// With no test running page yet the message is dropped, though its parts stay
				// stored.
				if(null != activeTestFlowFragment &&
						activeTestFlowFragment instanceof TestRunningFragment)
					((TestRunningFragment)activeTestFlowFragment).updateAutomationStatus(message);
			}
		
		});
	}

	@Override
	public void onReadyToStartDatumLabTest() {
        updateStatusMessage(getString(R.string.msg_running_test));
        DatumLabController.getInstance().stopPollingForTestExecution();
        
		dme.setBusy(true);

		super.runOnUiThread(new Runnable(){
			@Override
			public void run() {
				mPager.setCurrentItem(0);
        		FragmentCompatibleTaskRunnerService.getInstance().setTaskResultTracker(TaskResultTracker.getInstance());
        		TaskResultTracker.getInstance().clear();
			}
        });
		
		UiValues.currentMeasurementType = "";
		UiValues.currentMeasurementValue = "0.0";
		
		DatumLabController.getInstance().setListener(FragmentCompatibleTaskRunnerService.getInstance());
		startTestNow("DatumAuto", null);
	}

	/**
	 * Serves exactly two pages: page 0 for the running test and page 1 for history.
	 */
	class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
		public MyFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public Fragment getItem(int position) {
			switch(position)
			{
			case 0: {
				// Page 0 is built anew on each call and rewires the shared task runner service to
				// this activity and the new fragment, replacing earlier listeners.
				TestRunningFragment trf = new TestRunningFragment();
				trf.setFragmentController(DatumAndroid.this);
				trf.setRunningMode(TestRunningFragment.RM_AUTO);
				FragmentCompatibleTaskRunnerService.getInstance().setActivity(DatumAndroid.this);
				FragmentCompatibleTaskRunnerService.getInstance().setTaskRunnerEventListener(trf);
				FragmentCompatibleTaskRunnerService.getInstance().setTaskStatusDisplayer(trf);

				activeTestFlowFragment = trf;
				return activeTestFlowFragment;
			}
			case 1: {
				// The history fragment is built once and reused on later calls.
				if(activeHistoryFragment == null) {
					HistoryFragment historyFrag = new HistoryFragment();
						historyFrag.setTaskResultTracker(TaskResultTracker.getInstance());
						activeHistoryFragment = historyFrag;
				}

				return activeHistoryFragment;
			}
			}

			// Reached only for positions other than 0 and 1.
			return null;
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE for any other fragment makes the pager drop stale pages when the data
			// set changes.
			if(object == activeTestFlowFragment ||
					object == activeHistoryFragment)
				return POSITION_UNCHANGED;

			return POSITION_NONE;
		}
	}

}
