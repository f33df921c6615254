/*
 * Runs one mobile-originated voice call test. startTesting starts a worker thread that may refresh
 * NTP time, registers this object for bearer changes, records the starting bearer, and then either
 * places the call or wraps up at once if already aborted. The call start and end callbacks move
 * testState from 1 to 2. A wait thread then sleeps for waitTimeAfterTask seconds before calling
 * wrapUpTesting. wrapUpTesting runs once: it maps resultType to a short label and a result string,
 * stops bearer tracking, builds the results bundle and broadcasts a task-complete intent.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.tasks.tasklogic.androiddialerutils.NtpUtils;
import com.elvevia.datumandroid.tasks.tasklogic.multirabutils.BearerTracker;
import com.elvevia.datumandroid.utils.StringUtils;

import java.util.Vector;

public class AndroidMobileOriginatedCallTask extends AndroidMobileOriginatedTask implements BearerTracker.BearerChangeListener{

    /**
     * Short label such as "PASS" or "DROP", set in wrapUpTesting and reported under Simple_Result;
     * it stays empty if wrap-up never sets it.
     */
    String simpleMesg = "";
    /**
     * Phase marker: 0 before dialing, 1 once the call is being placed, 2 once post-call processing
     * has begun; the callbacks check it so each phase runs at most once.
     */
    private int testState;
    private boolean inCall;
    /**
     * Zero means no LTE reselect has been recorded; updateLTEReselect keeps only the first nonzero
     * time.
     */
    private long systemTimeAtLTEReselect = 0;

    // Bearer change information: the timestamps when bearer changes are noted and the new bearer type.

    public AndroidMobileOriginatedCallTask(Service service, Bundle taskParameters) {
        super(taskParameters);
    }

    @Override
    public void startTesting() {
        super.startTesting();

        // Resets the phase flags so the call callbacks are ignored until the worker thread sets
        // testState to 1.
        testState = 0;
        inCall = false;

        // Setup runs on its own thread, so startTesting returns before the NTP refresh and dialing
        // take place.
        new Thread(new Runnable() {
            public void run() {
                startTrackingElapsedTime();

                if (!taskInitiated) {
                    taskInitiated = true;
                }

                // Time sync is attempted only when enabled and not already aborted; the aborted
                // location is set first so a failure is tagged with this step.
                if (!aborted && mInTaskTimeSyncEnabled) {
                    // Sync system time with NTP
                    setAbortedLocation("010");
                    try {
                        com.jalririx.umx.utils.NtpUtils ntpUtils = NtpUtils.getInstance();
                        ntpUtils.refreshSync();
                    } catch (Exception e) {
                        // An NTP failure aborts the task only when this app is not the default
                        // dialer; otherwise the test goes on without a fresh sync.
                        if (!isUmxDataDefaultDialer) {
                            setAbortedReason("31");
                            setTaskResultMessage("Failed to contact NTP server. " + e.getClass().getName() + " " + e.getMessage());
                            aborted = true;
                            resultType = 1; // abort
                            abortReason = e.getMessage();
                        }
                    }
                }
                BearerTracker.getInstance().setBearerChangeListener(AndroidMobileOriginatedCallTask.this);
                String bearerAtStart = BearerTracker.getInstance().startTrackingNetworkBearerChangeEx();
                // Feeding the starting bearer through onBearerChange makes it the first entry of
                // the bearer lists, timestamped like any later change.
                onBearerChange(bearerAtStart, 0);
                // An abort here, for example from the NTP failure above, skips dialing and reports
                // through wrapUpTesting.
                if (!aborted) {
                    testState = 1; // testing started.
                    makeCall();
                } else {
                    wrapUpTesting();
                }
            }
        }).start();
    }

    @Override
    public void userCancelTask() {
        super.userCancelTask();
        // Hangs up only if a call start was registered and its end has not yet been processed.
        if (inCall) {
            super.hangUp();
        }
    }

    Thread tempThread;

    @Override
    public void handleOnCallStart() {
        // A call start counts only while testing is under way and no call is active, so repeated
        // start notifications are ignored.
        if (testState == 1) {
            if (!inCall) {
                android.util.Log.w(LOGTAG, "onCallStart()-MO");
                inCall = true;
                setAbortedLocation("012");

                super.handleOnCallStart();

                overallProgressLabel = "Performing call";
            }
        }
    }

    @Override
    public void handleOnCallEnd() {
        // An end event without a registered start is ignored; otherwise post-call processing
        // begins with callWentThrough set to true.
        if (inCall) {
            android.util.Log.w(LOGTAG, "onCallEnd()-MO");

            super.handleOnCallEnd();
            postCallProcess(true);
        }
    }

    @Override
    protected void postCallProcess(boolean callWentThrough) {
        // Moving testState from 1 to 2 makes sure the wait thread is started at most once per
        // test.
        if (testState == 1) {
            inCall = false;
            testState = 2;

            overallProgressLabel = "Performing wait after task";
            
            // The thread is kept in a field so that destroy can interrupt the wait.
            tempThread = new Thread(new Runnable() {
				public void run() {
					long time = SystemClock.elapsedRealtime();
					// Busy-waits in 100 ms steps for waitTimeAfterTask seconds; e.g. 5 gives 5000
					// ms. An interrupt from destroy ends the wait without wrapping up.
					while (SystemClock.elapsedRealtime() - time < (waitTimeAfterTask * 1000L)) {
						try {
							Thread.sleep(100);
						} catch (InterruptedException ex) {
							return;
						}
					}
					wrapUpTesting();
				}
			});
			tempThread.start();
        }
    }

    @Override
    public void wrapUpTesting() {
    	System.out.println("wrapUpTesting");
        if (wrappedUp) return; // Make sure we only wrapup once
        wrappedUp = true;

        // Timing stops before the call metrics are compiled and before the superclass wrap-up
        // reads them.
        stopTrackingElapsedTime();

        super.compileMobileCallMetrics();
        super.wrapUpTesting();
        
        // Pass is decided before the -1 remapping below, so a task with no recorded result never
        // passes.
        pass = (resultType == 0);
        
        // After a user cancel, the existing task message becomes the short label and the result
        // switch is skipped, so that message is not overwritten.
        if (canceledByUser) {
        	simpleMesg = taskResultMessage;
        }
        else {
            if (resultType == -1) { // no result was recorded
                resultType = 1;
                abortReason = "No Result";
            }

            String resultStr = "";

            // A code outside these cases leaves the short label unchanged and sets an empty result
            // message.
            switch (resultType) {
                case 0: // pass
                    simpleMesg = "PASS";
                    resultStr = "OK";
                    break;

                case 1: // abort
                    simpleMesg = "ABORT";
                    // For example, abortReason "timeout" gives "ABORT:timeout", while a null or
                    // empty reason gives just "ABORT".
                    resultStr = "ABORT" + (((abortReason != null && abortReason.length() > 0) ? ":" + abortReason : ""));
                    aborted = true;
                    break;

                case 3: // drop
                    simpleMesg = "DROP";
                    // For example, dropReason "lost", DNIS "100" and ANI "200" give
                    // "DROP:lost:D:[100]:A:[200]".
                    resultStr = "DROP" + ((dropReason.length() > 0) ? ":" + dropReason : "") + ":D:[" + DNIS + "]:A:[" + ANI + "]";
                    break;

                case 5: // no service
                    simpleMesg = "NO SERVICE";
                    // The no-service and access-timeout strings also carry the always-on-top and
                    // foreground flags and the formatted call state.
                    resultStr = "NO_SERVICE:ALWAYS_ON_TOP=" + ((appearOnTop)?"ON":"OFF") + ":APP_IN_FOREGROUND=" + ((foreground)?"YES":"NO") + formatCallState(":CALL_STATE=");
                    aborted = true;
                    setAbortedLocation("011");
                    setAbortedReason("82");
                    break;

                case 4: // access timeout
                    simpleMesg = "ACCESS TIMEOUT";
                    resultStr = "ACCESS_TIMEOUT:ALWAYS_ON_TOP=" + ((appearOnTop)?"ON":"OFF") + ":APP_IN_FOREGROUND=" + ((foreground)?"YES":"NO") + formatCallState(":CALL_STATE=");
                    aborted = true;
                    setAbortedLocation("011");
                    setAbortedReason("81");
                    break;

                case 6: // logical device error
                    simpleMesg = "LOGICAL DEVICE ERROR";
                    aborted = true;
                    setAbortedReason("41");
                    resultStr = "LOGICAL_DEVICE_ERROR";
                    break;

                case 2: // invalid attempt
                    simpleMesg = "INVALID ATTEMPT";
                    resultStr = "INVALID_ATTEMPT";
                    break;
            }

            setTaskResultMessage(resultStr);
        }
        
        // Even without an abort, a default-dialer run whose call was never established is marked
        // failed with its own location and reason.
        if (!aborted) {
        	if (isUmxDataDefaultDialer && !callEstablished)
        		super.failedWithLocationReasonResult("019", "07", "No measured call duration");
        }

        // Tracking stops before the bundle is built, and the listener is removed only after the
        // bearer lists have been read into it.
        BearerTracker.getInstance().stopTrackingNetworkBearerChange();
        Bundle intentExtras = generateResultsBundle();
        BearerTracker.getInstance().deleteBearerChangeListener();

        // In synchronization mode every task except the last waits for the sync duration, so the
        // completion broadcast below is delayed until then.
        if (mSynchronizationMode && !taskConfiguration.isLastTask()) {
            overallProgressLabel = "Synchronizing ...";
            super.syncPostTest(taskConfiguration.getTaskSyncDuration());
        }

        Intent intent = new Intent("!3_action_notify_task_complete");
        intent.putExtras(intentExtras);

        FragmentCompatibleTaskRunnerService.getInstance().broadcast(intent);
    }

    /**
     * Clean up and destroy members of this object. This should be called whenever an object is not used anymore.
     */
    @Override
    public void destroy() {
        super.destroy();

        try {
        	// An interrupt makes the wait thread return without calling wrapUpTesting.
        	if (tempThread != null)
        		tempThread.interrupt();
        } catch (Exception ex) {
        	
        }
    }

    /**
     * Parallel lists: the entry at each index pairs one bearer with the time it was seen; both are
     * created on the first bearer change.
     */
    private Vector<Long> bearerTimes;
    private Vector<String> bearerTypes;

    @Override
    public Bundle generateResultsBundle() {
        String bearerTypesStr = "";
        String bearerTimesStr = "";
        if (bearerTypes != null) {
            // Types and times are joined in the same order, so ["LTE","WCDMA"] becomes "LTE|WCDMA"
            // with the matching times.
            for (int x = 0; x < bearerTypes.size(); x++) {
                if (bearerTypesStr.length() > 0) {
                    bearerTypesStr += "|";
                    bearerTimesStr += "|";
                }
                bearerTypesStr += bearerTypes.elementAt(x);
                bearerTimesStr += StringUtils.timestampToReadableString(bearerTimes.elementAt(x).longValue());
            }
        }
        
        Bundle taskResults = super.generateResultsBundle(); // Get default results for all tasks.
        
        taskResults.putString(Task.SummaryDataElement.CallNumber.name(), this.taskParameters.getString("phoneNumber"));
		taskResults.putString(Task.SummaryDataElement.DeviceNumber.name(), devicePhoneNumber);
		taskResults.putString(Task.SummaryDataElement.ExpectedCallDuration.name(), "" + ((int) this.expectedCallDuration));
		// The duration in seconds runs from call active to call end; for example, 1000 ms and
		// 31500 ms give "30.5", and a default-dialer call that was never established reports "0".
		taskResults.putString(Task.SummaryDataElement.MeasuredCallDuration.name(), ((isUmxDataDefaultDialer && !callEstablished) ? "0" : "" + (((double)(this.deviceCallEndTime - this.deviceCallActiveTime)) / 1000.0)));
	    taskResults.putString(Task.SummaryDataElement.DeviceCallStartTime.name(), StringUtils.timestampToReadableString(deviceCallStartTime));
	    taskResults.putString(Task.SummaryDataElement.DeviceCallEndTime.name(), StringUtils.timestampToReadableString(deviceCallEndTime));
	    // The dialing time is left blank when it was never set, and the active time below is left
	    // blank unless it is later than the start.
	    taskResults.putString(Task.SummaryDataElement.DeviceCallDialingTime.name(), deviceCallDialingTime > 0 ?  StringUtils.timestampToReadableString(deviceCallDialingTime) : "");
	    taskResults.putString(Task.SummaryDataElement.DeviceCallActiveTime.name(), deviceCallActiveTime > deviceCallStartTime ? StringUtils.timestampToReadableString(deviceCallActiveTime) : "");
		taskResults.putString(Task.SummaryDataElement.BearerTypes.name(), bearerTypesStr);
		taskResults.putString(Task.SummaryDataElement.BearerChangeTimes.name(), bearerTimesStr);
		taskResults.putString("Simple_Result", simpleMesg);
		taskResults.putString("Result_Type", "");
		
		taskResults.putString(Task.SummaryDataElement.DialerType.name(), this.taskParameters.getString("testMethod"));
		
		return taskResults;
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle bundle = new Bundle();

        long elapsedMillis = (long) getElapsedMillis();

        // Elapsed time as a percentage of the expected total; for example, 15000 of 60000 ms gives
        // 25, and the value can pass 100 once the expected time is exceeded.
        int progress = (int) ((elapsedMillis * 100.0d) / totalExpectedTaskTimeMillis);

        bundle.putString("task_name", this.taskParameters.getString("name"));
        bundle.putString("task_type", this.taskParameters.getString("type"));
        bundle.putInt("task_progress", progress);

        bundle.putString("task_status_message", overallProgressLabel);

        return bundle;
    }

    @Override
    public void onBearerTrackingStarted() {
    }

    @Override
    public void onBearerChange(String newBearer, long systemTicks) {
        // Each entry is timestamped with getCurrentSysTimeNtp, not with the systemTicks argument.
        long sysTime = super.getCurrentSysTimeNtp();
        if (bearerTypes == null) {
            bearerTypes = new Vector<String>();
            bearerTimes = new Vector<>();
        }
        // Only a bearer seen after the call has ended whose name contains "lte", in any letter
        // case, counts as an LTE reselect.
        if (deviceCallEndTime > 0 && newBearer.toLowerCase().contains("lte"))
            updateLTEReselect(sysTime);

        bearerTypes.addElement(newBearer);
        bearerTimes.addElement(sysTime);
    }

    /**
     * Records the first time the phone reselects LTE.
     */
    public void updateLTEReselect(long newBearerTime) {
        // Only the first reselect after the call is kept, because later calls find a nonzero
        // value.
        if (systemTimeAtLTEReselect == 0)
            this.systemTimeAtLTEReselect = newBearerTime;
    }
}
