/*
 * Runs a mobile-originated voice call test. The constructor turns the task parameters into
 * durations and timeouts, and makeCall places the call on a background thread. Call-state
 * callbacks then record the start, dialing, active and end times. Two timers bound the call: the
 * access timer ends the call and reports a timeout if the call never gets going, and the
 * over-call-duration timer ends it once the allowed talk time has passed. startTesting must run
 * before makeCall, because hangUp and the callbacks branch on the default-dialer flag it sets.
 * Subclasses finish the result in postCallProcess, and compileMobileCallMetrics fills in missing
 * times and a result code.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.android.internal.telephony.ITelephony;
import com.elvevia.datumandroid.DatumAndroidApplication;
import com.elvevia.datumandroid.global.UserSettings;
import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.SysUtil;
import com.jalririx.call_test.umx.CallManager;
import com.jalririx.call_test.umx.MRABMetrics;
import com.jalririx.umx.metrics.UmxTelephonyManager;
import com.jalririx.umx.metrics.UmxTestMetrics;

import java.lang.reflect.Method;
import java.util.Timer;
import java.util.TimerTask;

public abstract class AndroidMobileOriginatedTask extends MediaServerBasedTask
		implements
			CallManager.Listener,
			UmxTelephonyManager.PhoneEventHandler {
	/**
	 * Result codes kept in resultType. NO_RESULT means no outcome has been decided yet. The
	 * timeout handler and compileMobileCallMetrics only write a code while it is still NO_RESULT,
	 * except that NO_SERVICE may also replace ACCESS_TIMEOUT.
	 */
	static protected final int PASS = 0;
	static protected final int ABORT = 1;
	static protected final int INVALID_ATTEMPT = 2;
	static protected final int DROP = 3;
	static protected final int ACCESS_TIMEOUT = 4;
	static protected final int NO_SERVICE = 5;
	static protected final int LOGICAL_DEVICE_ERROR = 6;
	static protected final int NO_RESULT = -1;

	Activity activity;
	String overallProgressLabel = "";
	String abortReason = "";
	String invalidReason = "";
	String dropReason = "";
	String devicePhoneNumber = "";
	String phoneNumber = "";
	String DNIS = "";
	String ANI = "";
	/**
	 * Armed by makeCall's thread. It is cancelled when the call starts, or when the call becomes
	 * active with the default dialer; otherwise it ends the call as an access timeout.
	 */
	Timer attemptCallTimeoutTimer;
	/**
	 * In seconds; every timer delay derived from it multiplies it by 1000.
	 */
	long expectedCallDuration = 0;
	long waitTimeAfterTask = 0;
	long delayBeforeCall = 0;
	long delayAfterCall = 0;
	long delayAfterData = 0;
	/**
	 * Sum of the delays, the wait time and the call duration in milliseconds, computed once in the
	 * constructor.
	 */
	long totalExpectedTaskTimeMillis = 0;
	protected long deviceCallApiTime;
	protected long deviceCallStartTime;
	protected long deviceCallActiveTime;
	protected long deviceCallDialingTime;
	protected long deviceCallEndTime;
	protected int resultType = NO_RESULT;
	boolean isTrackingRssiChange = false;
	/**
	 * Started when the call starts or becomes active, and cancelled at call end.
	 */
	Timer offhookTimeoutTimer;
	/**
	 * Set in startTesting. It chooses whether CallManager or the system services end the call, and
	 * whether a call setup time is reported.
	 */
	protected boolean isUmxDataDefaultDialer;
	protected boolean appearOnTop;
	protected boolean foreground;

	/**
	 * System call state sampled two seconds after the call intent is sent; only formatCallState
	 * reads it.
	 */
	private int callState = -1;
	/**
	 * Last state passed to onCallStateChanged. startTesting resets it to -1 so the first callback
	 * can be recognised.
	 */
	private int preCallState;

	protected boolean callEstablished; // established the call regardless the metrics are saved.
	/**
	 * Always at least 15000 after construction.
	 */
	protected long accessTimeoutMs;

	/**
	 * Signal-strength metrics for SIM index 0 and, on dual-SIM devices only, SIM index 1; both are
	 * created in prepare2StartTest.
	 */
	protected MRABMetrics mrabMetrics1, mrabMetrics2;

	public AndroidMobileOriginatedTask(Bundle parameters) {
		super(parameters);

		// device phone number, falling back to the manually entered one
		devicePhoneNumber = UmxTestMetrics.voiceTelephonyManager().getPhoneNumberEx(UserSettings.getInstance().getManuallyEnteredPhoneNumber());

		expectedCallDuration = 0; // sec
		// A missing or non-numeric callDuration is logged and leaves the duration at 0.
		try {
			expectedCallDuration = Long.parseLong(parameters.getString("callDuration"));
			// Values above 1000 are treated as milliseconds: "60000" becomes 60 seconds, while
			// "900" stays 900 seconds.
			if (expectedCallDuration > 1000) expectedCallDuration = expectedCallDuration / 1000;
		} catch (Exception e) {
			e.printStackTrace();
		}

		phoneNumber = parameters.getString("phoneNumber");

		// The delay and wait parameters are optional seconds; absent ones stay 0.
		if (parameters.containsKey("delayBeforeCall")) {
			delayBeforeCall = Long.parseLong(parameters.getString("delayBeforeCall"));
		}

		if (parameters.containsKey("delayAfterCall")) {
			delayAfterCall = Long.parseLong(parameters.getString("delayAfterCall"));
		}

		if (parameters.containsKey("delayAfterData")) {
			delayAfterData = Long.parseLong(parameters.getString("delayAfterData"));
		}

		// Without waitTimeAfterTask, the wait defaults to 15 seconds.
		if (parameters.containsKey("waitTimeAfterTask")) {
			waitTimeAfterTask = Long.parseLong(parameters.getString("waitTimeAfterTask"));
		}
		else waitTimeAfterTask = 3 * 5;

		if (parameters.containsKey("accessTimeout")) {
			// The parameter is in seconds: "10" gives 10000 ms, which the floor below raises to
			// 15000.
			accessTimeoutMs = Long.parseLong(parameters.getString("accessTimeout")) * 1000;
		}
		if (accessTimeoutMs < 15000) {
			accessTimeoutMs = 15000; // minimum 15 seconds
		}

		// Example: delays of 5, 5 and 0, the default wait of 15 and a 60-second call give
		// (5+5+0+15+60)*1000 = 85000 ms.
		totalExpectedTaskTimeMillis = (delayBeforeCall + delayAfterCall + delayAfterData + waitTimeAfterTask + expectedCallDuration) * 1000;
	}

	/**
	 * When set, the call intent is started from this activity; otherwise it is started from the
	 * runner service.
	 */
	public void setActivity(Activity TestActivity) {
		activity = TestActivity;
	}

	//-------------------- start testing ----------------------
	@Override
	public void prepare2StartTest() {
		super.prepare2StartTest();

		mrabMetrics1 = new MRABMetrics(0);

		// Only dual-SIM devices get a second metrics object, and only they register this task as
		// the event handler of the second SIM's telephony manager.
		if (UmxTestMetrics.isDualSim()) {
			mrabMetrics2 = new MRABMetrics(1);

			UmxTestMetrics.secondTelephonyManager().startListening(this, false);
		}
	}

	@Override
	public void startTesting() {
		startTrackingRssiChanges();

		// Default-dialer mode needs API 23 or later.
		isUmxDataDefaultDialer = ((Build.VERSION.SDK_INT >= 23) && SysUtil.isUmetrixDataDefaultDialer());

		// In this mode CallManager reports states to onCallStateChanged, and the voice telephony
		// manager's call-state notification is disabled.
		if (isUmxDataDefaultDialer) {
			CallManager.getInstance().setListener(this);
			CallManager.getInstance().setExpectedCall(1, null);
			UmxTestMetrics.voiceTelephonyManager().disableCallStateNotification();
		}

		// Reset so that the first state-1 callback of this call is treated as the call start.
		preCallState = -1;
	}

	protected void makeCall() {
		appearOnTop = UserSettings.getInstance().isAppearOnTopEnabled();
		foreground = DatumAndroidApplication.getInstance().isRunningInForeground();
		// Reference point from which the synchronization-mode call duration is measured.
		deviceCallApiTime = super.getCurrentSysTimeNtp();
		// The access timer is armed before anything else on this thread, so even a call that is
		// never placed ends through the timeout path.
		new Thread(new Runnable() {
			public void run() {
				startAccessTimeoutTimer();

				// With no SIM in unmanned mode, no call is placed and the access timer produces
				// the result.
				if ((UmxTestMetrics.voiceTelephonyManager().getSimState() == TelephonyManager.SIM_STATE_ABSENT)
						&& DatumAndroidApplication.isUnmannedMode()) {
					// no service
					Log.d(LOGTAG, "Will not place the call, no service");
				}
				else {
					// place actual call
					try {
						String uri = "tel://" + phoneNumber;
						Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse(uri));
						// Starting ACTION_CALL from a context that is not an activity requires
						// FLAG_ACTIVITY_NEW_TASK.
						callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						if (activity != null) {
							Log.d(LOGTAG, "@activity.startActivity");
							activity.startActivity(callIntent);
						}
						else {
							Log.d(LOGTAG, "@service.startActivity");
							FragmentCompatibleTaskRunnerService.getInstance().startActivity(callIntent);
						}
					} catch (Exception e) {
						Log.e("startCall", "EXCEPTION");
						e.printStackTrace();
					}
				}
				// callState reflects the system state two seconds after the intent was sent, or
				// after sending was skipped.
				SystemClock.sleep(2000);
				callState = UmxTestMetrics.voiceTelephonyManager().getSysCallState();
			}
		}).start();
	}

	@Override
	public void handleOnCallStart() {
		// Only the first start event sets the time; a later start event, such as a state-1
		// callback after state 9, keeps the earlier value.
		if (deviceCallStartTime <= 0) deviceCallStartTime = super.getCurrentSysTimeNtp();

		// With the default dialer, the access timer keeps running until state 4 in
		// onCallStateChanged; otherwise this start event ends it.
		if (!isUmxDataDefaultDialer) killAccessTimeoutTimer();
		if (!isUmxDataDefaultDialer || mSynchronizationMode) startOverCallDurationTimer(); // no call duration enforced when umx dialer is default
		FragmentCompatibleTaskRunnerService.getInstance().broadcast(new Intent("action_notify_call_started"));
	}

	@Override
	protected boolean shouldHandleOnCallStart() {
		return true;
	}

	@Override
	public void handleOnCallEnd() {
		// Only the first end event sets the end time.
		if (deviceCallEndTime <= 0) deviceCallEndTime = super.getCurrentSysTimeNtp();

		killOverCallDurationTimer();
		FragmentCompatibleTaskRunnerService.getInstance().broadcast(new Intent("action_notify_call_ended"));
	}

	private void startAccessTimeoutTimer() {
		// Any earlier access timer is cancelled so that only one can fire.
		killAccessTimeoutTimer();

		TimerTask timerTask = new TimerTask() {
			public void run() {
				// A result decided earlier is kept; only an undecided one becomes ACCESS_TIMEOUT.
				if (AndroidMobileOriginatedTask.this.resultType == NO_RESULT) {
					AndroidMobileOriginatedTask.this.resultType = ACCESS_TIMEOUT;
				}

				// try to hang up when time is over
				hangUp();

				postCallProcess(false);

				try {
					attemptCallTimeoutTimer.cancel();
					attemptCallTimeoutTimer.purge();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		long schedule = accessTimeoutMs;
		// In synchronization mode the timeout is capped at the call duration: accessTimeoutMs of
		// 30000 with a 20-second call fires after 20000 ms.
		if (mSynchronizationMode && (schedule > (expectedCallDuration * 1000))) {
			// right after call duration
			schedule = expectedCallDuration * 1000;
		}
		attemptCallTimeoutTimer = new Timer();
		attemptCallTimeoutTimer.schedule(timerTask, schedule);
		// if the call was not answered within this many milliseconds, it is a timeout
	}

	private void startOverCallDurationTimer() {
		killOverCallDurationTimer();

		offhookTimeoutTimer = new Timer();
		TimerTask task = new TimerTask() {
			public void run() {
				hangUp();

				try {
					offhookTimeoutTimer.cancel();
					offhookTimeoutTimer.purge();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};

		// Normal mode allows the call duration plus the access timeout: 60 s and 15000 ms give
		// 75000 ms.
		long schedule = (expectedCallDuration * 1000) + accessTimeoutMs; // ms
		if (mSynchronizationMode) {
			// Synchronization mode counts from makeCall. For example, 60000 ms minus 8000 ms
			// already spent leaves 52000 ms, and a negative remainder becomes 0, so the task fires
			// at once.
			long elapsedMS = super.getCurrentSysTimeNtp() - deviceCallApiTime;
			schedule = (expectedCallDuration * 1000) - elapsedMS; // ms
			Log.e(LOGTAG, "Allowed call duration in synchronization mode: " + schedule);
			if (schedule < 0) schedule = 0;
		}
		offhookTimeoutTimer.schedule(task, schedule); // longest allowed call before hanging up
	}

	public void killAccessTimeoutTimer() {
		if (attemptCallTimeoutTimer != null) {
			try {
				attemptCallTimeoutTimer.cancel();
				attemptCallTimeoutTimer.purge();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Nulling the field makes repeated kills no-ops and lets the start methods create a fresh
		// timer.
		attemptCallTimeoutTimer = null;
	}

	public void killOverCallDurationTimer() {
		if (offhookTimeoutTimer != null) {
			try {
				offhookTimeoutTimer.cancel();
				offhookTimeoutTimer.purge();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		offhookTimeoutTimer = null;
	}

	// --- end of Timer ---

	protected void hangUp() {
		Log.i(LOGTAG, "Hang up the call on request!!!");

		if (taskDebugger != null)
			taskDebugger.addMessage("mo", "hang up");

		try {
			// The call is ended through CallManager when this app is the default dialer, through
			// TelecomManager on API 28 and later, and otherwise through the hidden getITelephony
			// method reached by reflection. Any failure is only logged.
			if (isUmxDataDefaultDialer) {
				CallManager.getInstance().endCall();
			}
			else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				TelecomManager tm = (TelecomManager) FragmentCompatibleTaskRunnerService.getInstance().getApplicationContext().getSystemService(Context.TELECOM_SERVICE);

				if (tm != null) {
					tm.endCall();
				}
			}
			else {
				// hidden ITelephony.endCall() via reflection
				TelephonyManager tm = (TelephonyManager) FragmentCompatibleTaskRunnerService.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
				Class clz = Class.forName(tm.getClass().getName());
				Method method = clz.getDeclaredMethod("getITelephony");
				method.setAccessible(true);
				ITelephony telephonyService = (ITelephony) method.invoke(tm);
				telephonyService.getClass().getMethod("endCall").invoke(telephonyService);
			}
		} catch (Throwable ex) {
			Log.e(LOGTAG, Log.getStackTraceString(ex));
		}
	}

	/**
	 * The access timer calls this with false from its own thread after a timeout.
	 */
	protected abstract void postCallProcess(boolean placeConnected);

	protected void compileMobileCallMetrics() {
		Log.e(LOGTAG, "@compileMobileCallMetrics");
		// sanity check and cover -- assume the abnormal events can occur at most
		// once
		if (deviceCallEndTime > deviceCallStartTime && deviceCallStartTime > 0) { // this is the common (desirable) case
			// but it could still end early for various reasons
			if (resultType == NO_RESULT) resultType = PASS;
			// leaving abort reason blank
		}
		else { // found call start or end time invalid
			// Service state decides whether a missing start or end is reported as NO_SERVICE
			// instead of a timeout.
			boolean bInService = UmxTestMetrics.voiceTelephonyManager().isInService();

			if (taskDebugger != null)
				taskDebugger.addMessage("in_service", String.valueOf(bInService));

			if (!bInService && ((resultType == NO_RESULT) || (resultType == ACCESS_TIMEOUT))) {
				resultType = NO_SERVICE;
			}

			// Missing start and end times are filled with the current time.
			long nowtime = super.getCurrentSysTimeNtp();
			if (deviceCallStartTime <= 0) { // receiver missed a start event??
				deviceCallStartTime = nowtime;
				Log.e(LOGTAG, "CallStart notification not received");
			}
			if (deviceCallEndTime <= 0) { // receiver missed an end event??
				deviceCallEndTime = nowtime; // fill it (e.g., intentional terminating
				// from my side)
				Log.e(LOGTAG, "CallEnd notification not received");
			}
		}
		// Afterwards start <= active <= end holds. For example, start 1000, active 0 and end 5000
		// become active 1000, so the setup time is 0.
		if (deviceCallActiveTime < deviceCallStartTime) { // or e.g., assume no
			// device connect
			deviceCallActiveTime = deviceCallStartTime;
		}
		if (deviceCallEndTime < deviceCallActiveTime) {
			deviceCallEndTime = deviceCallActiveTime;
		}
	}

	protected String formatCallState(String tag) {
		// Until makeCall's thread samples the state, -1 is formatted.
		return UmxTestMetrics.voiceTelephonyManager().formatCallState(callState, tag);
	}

	// ----------------------------
	@Override
	public void wrapUpTesting() {

		super.wrapUpTesting();

		// Both timers are cancelled so that neither fires after wrap-up.
		killAccessTimeoutTimer();
		killOverCallDurationTimer();
		if (isUmxDataDefaultDialer) {
			CallManager.getInstance().setListener(null);
		}
		UmxTestMetrics.secondTelephonyManager().stopListening();
	}

	@Override
	public void destroy() {
		wrappedUp = true;

		killAccessTimeoutTimer();
		killOverCallDurationTimer();
		UmxTestMetrics.voiceTelephonyManager().stopListening();

		hangUp();
	}

	// - for RSSI
	public void startTrackingRssiChanges() {
		isTrackingRssiChange = true;
	}

	public void stopTrackingRssiChanges() {
		isTrackingRssiChange = false;
	}

	@Override
	public void onSignalStrengthChanged(final int dbm, long simIndex) {
		// Each sample is stamped with NTP-based time. Index 0 and index 1 go to their SIM's
		// metrics, and other indexes are dropped.
		if (isTrackingRssiChange == false) return;

		long nowtime = super.getCurrentSysTimeNtp();
		if (simIndex == 0 && mrabMetrics1 != null) mrabMetrics1.onSignalStrengthChanged(dbm, nowtime);
		else if (simIndex == 1 && mrabMetrics2 != null) mrabMetrics2.onSignalStrengthChanged(dbm, nowtime);
	}

	@Override
	protected Bundle generateResultsBundle() {
		Bundle summaryresult = super.generateResultsBundle();
		// CallSetupTime is active time minus start time in seconds, so 2500 ms gives "2.5"; "-" is
		// reported when the system dialer placed the call.
		summaryresult.putString(Task.SummaryDataElement.DefaultDialer.name(), isUmxDataDefaultDialer ? "1" : "0");
		summaryresult.putString(Task.SummaryDataElement.CallSetupTime.name(),
				isUmxDataDefaultDialer ? ("" + ((double) (deviceCallActiveTime - deviceCallStartTime)) / 1000.0) : "-");
		return summaryresult;
	}

	/**
	 * Called when the call switches state.
	 *
	 * @param callId The tasks call identifier.
	 * @param callState The new call state.
	 * @param disconnectError The disconnect error, if any. This parameter is
	 *            only used if {@code callState} is 7 (disconnected);
	 *            may be missing or an empty string otherwise.
	 */
	@Override
	public void onCallStateChanged(long callId, int callState, String disconnectError) {
		// State 9 starts the call. State 1 also starts it when it is the first state seen, and it
		// records the first dialing time. State 4 ends the access timer, records the first active
		// time, marks the call established and, outside synchronization mode, starts the duration
		// timer. State 7 ends the call.
		if (callState == 9) {
			handleOnCallStart();
		}
		else if (callState == 1) {
			if (preCallState < 0) {
				// some dialers start with this state instead of the connected one
				handleOnCallStart();
			}

			if (deviceCallDialingTime <= 0) deviceCallDialingTime = super.getCurrentSysTimeNtp(); // NTP
		}
		else if (callState == 4) {
			killAccessTimeoutTimer();

			if (deviceCallActiveTime <= 0) {
				deviceCallActiveTime = super.getCurrentSysTimeNtp(); // NTP
				callEstablished = true;

				if (!mSynchronizationMode) startOverCallDurationTimer();
			}
		}
		else if (callState == 7) {
			handleOnCallEnd();
		}

		// Saved after handling so that the next callback can tell whether a state was the first.
		preCallState = callState;

		if (taskDebugger != null) {
			taskDebugger.addMessage("call_state", "" + callState);
			if (callState == 7 && disconnectError != null && !disconnectError.isEmpty()) taskDebugger.addMessage("info", disconnectError);
		}
	}
}
