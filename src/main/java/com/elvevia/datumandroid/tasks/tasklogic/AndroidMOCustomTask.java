/*
 * Runs a mobile-originated voice call test on its own thread and records the outcome in an
 * MOCustomTaskResult. The test checks dialer and accessibility preconditions, starts bearer
 * tracking and places the call. It then polls until the call connects or the access timeout
 * passes, holds the call for the configured duration, ends it, and waits the configured time after
 * the task. Flags from the base class such as aborted, isInCall and callEstablished are read by
 * the loops while callbacks and failure calls change them. wrapUpTesting finalizes the result, may
 * sync, and broadcasts a completion intent.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.elvevia.datumandroid.tasks.config.MOCustomTaskConfig;
import com.elvevia.datumandroid.tasks.result.MOCustomTaskResult;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.multirabutils.BearerTracker;
import com.elvevia.datumandroid.utils.SysUtil;
import com.jalririx.call_test.umx.CallManager;
import com.jalririx.umx.metrics.UmxTestMetrics;

public class AndroidMOCustomTask extends AndroidMOCustomBaseTask {

	public AndroidMOCustomTask(Bundle taskParameters) {
		super(taskParameters);
		// The cast in getMOConfiguration means taskConfiguration must already hold an
		// MOCustomTaskConfig once the super constructor returns.
		this.taskResult = new MOCustomTaskResult(getMOConfiguration());
	}

	private MOCustomTaskConfig getMOConfiguration() {
		return (MOCustomTaskConfig) this.taskConfiguration;
	}

	@Override
	public void startTesting() {
		this.overallProgressLabel = "Initializing...";
		// The test sleeps and polls for the whole call, so it runs off the caller's thread.
		Thread t = new Thread(new Runnable(){
			@Override
			public void run() {
				performTest();
			}});

		t.start();
	}

	private void performTest(){
		startTrackingElapsedTime();

		CallManager.getInstance().setListener(this);
		// Expect a mobile-originated call
		CallManager.getInstance().setExpectedCall(1, null);

		UmxTestMetrics.voiceTelephonyManager().disableCallStateNotification();

		this.isEmergencyNumber = UmxTestMetrics.voiceTelephonyManager().isEmergencyNumber(this.getMOConfiguration().getPhoneNumber());
		// Below API 23 this is always false, so the app is treated as not being the default
		// dialer.
		this.umxDataDefaultDialer = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && SysUtil.isUmetrixDataDefaultDialer();
		// When true, the loops below detect call start and end by polling telephony state as well
		// as through listener callbacks.
		this.queryCallState = !this.umxDataDefaultDialer || this.isEmergencyNumber;
		// A failure here skips the whole call block below as long as it leaves aborted set.
		if(!this.umxDataDefaultDialer && this.isEmergencyNumber) {
			super.failedWithLocationReasonResult("000",  "83", "Not the default dialer");
		}
		else if (!this.umxDataDefaultDialer && !SysUtil.isUmxAccessibilityServiceEnabled()) {
			super.failedWithLocationReasonResult("000",  "83", "Accessibility Service not enabled");
		}

		if(!aborted) {
			BearerTracker.getInstance().setBearerChangeListener(this);
			this.onBearerChange(BearerTracker.getInstance().startTrackingNetworkBearerChangeEx(), 0);

			this.taskInitiated = true;
			super.makeCall();

			long testStartTime = this.getCurrentSysTimeNtp();
			// Config times are in seconds; an access timeout of 30 becomes 30000 ms.
			long accessTimeout = this.getMOConfiguration().getAccessTimeout() * 1000;

			int sleepInterval = 500;
			if (this.queryCallState) {
				sleepInterval = 20;
			}
			long callAttemptDuration = 0;
			while(!aborted && !this.isInCall && callAttemptDuration < accessTimeout) {
				SystemClock.sleep(sleepInterval);
				if ( this.queryCallState && UmxTestMetrics.voiceTelephonyManager().isCallStateOffHook()) {
					Log.e("UmxCall", "Call started");
					// Passes the call time still left, for example 60 s duration and 3000 ms spent
					// waiting gives 57000 ms.
					super.handleOnCallStart(false, this.getMOConfiguration().getCallDuration() * 1000 - callAttemptDuration);
				}
				callAttemptDuration = this.getCurrentSysTimeNtp() - testStartTime;
				this.overallProgressLabel = "Waiting for call to start: " + (callAttemptDuration / 1000) + " s";
			}

			super.populateCallState();

			if(!aborted && !this.isInCall) {
				super.failedWithLocationReasonResult("011",  _inService ? "81" : "82" ,
						super.formatAdditionalMessage(_inService ? "ACCESS_TIMEOUT" : "NO_SERVICE") );
			}

			// The call is held until the connecting time plus the configured duration.
			long endTimeNtp = this.getMOTaskResult().getDeviceCallConnectingTime() + this.getMOConfiguration().getCallDuration() * 1000;
			long endCallTime = 0;

			while(!aborted && this.isInCall) {
				long sleepDuration = endTimeNtp - getCurrentSysTimeNtp();
				if (sleepDuration > 0) {
					if (sleepDuration >= sleepInterval)
						sleepDuration = sleepInterval;
					SystemClock.sleep(sleepDuration);
					this.overallProgressLabel = "In Call: " + ((getCurrentSysTimeNtp() - this.getMOTaskResult().getDeviceCallActiveTime()) / 1000) + " s";
				}
				else {
					// endCallTime starts at 0, so the first endCall is immediate; it is then
					// retried at most once per second until isInCall turns false.
					if (SystemClock.elapsedRealtime() > endCallTime + 1000) {
						super.endCall();
						endCallTime = SystemClock.elapsedRealtime();
					}
					SystemClock.sleep(20);
				}

				if ( this.queryCallState && UmxTestMetrics.voiceTelephonyManager().isCallStateIdle()) {
					super.handleOnCallEnd(false);
				}
			}

			// If the end time was never reached, for example the call dropped early, endCall has
			// not run yet, so it runs once here.
			if (endCallTime <=0) {
				super.endCall();
			}
			Log.e("UmxCall", "Call ended");

			long testEndTime = 0;
			testStartTime = getCurrentSysTimeNtp();
			long waitTimeForAttemptsComplete = this.getMOConfiguration().getWaitTimeAfterTask() * 1000;
			// Only a user cancel stops this wait; an abort that was not a cancel still waits the
			// full time.
			while(testEndTime < waitTimeForAttemptsComplete && !canceledByUser){
				SystemClock.sleep(500);
				testEndTime = this.getCurrentSysTimeNtp() - testStartTime;
				this.overallProgressLabel = "Waiting for " + this.getMOConfiguration().getWaitTimeAfterTask() + " s; Waited: " + (testEndTime / 1000) + " s";
			}

			// Without state polling, a call never marked as established counts as a failure.
			if (!aborted && !callEstablished && !this.queryCallState) {
				super.failedWithLocationReasonResult("019", "07", "No measured call duration");
			}

			// Stop tracking the elapsed time
			this.stopTrackingElapsedTime();

			BearerTracker.getInstance().stopTrackingNetworkBearerChange();
			BearerTracker.getInstance().deleteBearerChangeListener();
		}

		// Runs on every path, including when a precondition failed and the call was never placed.
		CallManager.getInstance().setListener(null);
		this.stopTrackingElapsedTime();
		this.wrapUpTesting();
	}

	@Override
	public void wrapUpTesting() {
		super.wrapUpTesting();

		this.finalizeResults();

		// Sync only in synchronization mode and only when another task follows.
		if(mSynchronizationMode && !this.taskConfiguration.isLastTask()) {
			super.syncPostTest(this.taskConfiguration.getTaskSyncDuration());
		}

		Intent intent = new Intent("!3_action_notify_task_complete");
		FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
	}

	@Override
	protected void finalizeResults() {
		super.finalizeResults();

		// Copies the stored error location, reason and message into the result before it is
		// finalized with the current NTP time.
		if (this.aborted) {
			this.taskResult.failedWithLocationReasonResult(this.rcErrorLocation, this.rcErrorReason, this.taskResultMessage);
		}

		this.getMOTaskResult().finalizeResults(getCurrentSysTimeNtp());
	}


	@Override
	public Bundle getDisplayableMetrics() {
		// For example, an abort by the user with label "In Call: 5 s" shows "CANCELLED. In Call: 5
		// s".
		String statusStr = (this.aborted ? (this.canceledByUser ? "CANCELLED. ":"ABORTED. ") : "");
		String taskStatus = statusStr + this.overallProgressLabel;

		Bundle taskMetrics = new Bundle();

		taskMetrics.putString("task_name", this.getMOConfiguration().getTaskName());
		taskMetrics.putString("task_type", this.getMOConfiguration().getTaskType());
		taskMetrics.putString("task_status_message", taskStatus);
		taskMetrics.putSerializable(Task.KEY_TASK_RESULT, this.taskResult);
		return taskMetrics;
	}
}
