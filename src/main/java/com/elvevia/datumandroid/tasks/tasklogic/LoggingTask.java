/*
 * Runs a logging task that measures nothing itself and only waits to be ended, in one of three
 * modes read from its parameters: a fixed timeout fired by a Timer, a manual stop signalled by a
 * local broadcast, or a call-triggered mode that listens for the same broadcast and also arms a
 * fresh timeout after each call ends. Every path ends in wrapUpTesting, which does its work once.
 * It releases the timer and receiver, marks the task passed and broadcasts the results bundle.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;
import com.elvevia.datumandroid.utils.StringUtils;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class LoggingTask extends Task {
    /**
     * Set only in timed mode, or after a call end in call-triggered mode; wrap-up cancels
     * whichever Timer is current.
     */
    Timer waitTimer;
    long waitTimeMillis;
    long waitStartTime;

    boolean isManualStop;
    boolean isPhoneCallTriggeredStop;

    /**
     * Tracks whether myReceiver is registered, so wrap-up unregisters it once and only in the
     * modes that registered it.
     */
    private boolean receiverRegistered;
    String taskEndTimestamp; //used for results gathering

    public LoggingTask(Bundle parameters){
        super(parameters);

        waitTimeMillis = 0;
        isManualStop = false;
        isPhoneCallTriggeredStop = false;
        taskEndTimestamp = "";

        waitStartTime = 0;

        // Call-triggered mode needs the value "true" in any letter case; a missing key or any
        // other value leaves it off.
        isPhoneCallTriggeredStop = parameters.containsKey("callTriggeredStop") &&
                parameters.getString("callTriggeredStop").equalsIgnoreCase("true");
        // Manual mode means no timeout key and no call trigger; for example parameters holding
        // only a timeout of "60000" give timed mode with waitTimeMillis 60000.
        isManualStop = !parameters.containsKey("timeout") && !isPhoneCallTriggeredStop;

        // The timeout is read as a decimal string of milliseconds; in manual mode it stays 0,
        // which getDisplayableMetrics relies on to skip progress.
        if(!isManualStop || isPhoneCallTriggeredStop)
            waitTimeMillis = Long.parseLong((String) parameters.get("timeout"));
    }

    @Override
    public void startTesting() {
        startTrackingElapsedTime();

        // Cleared first so that wrap-up removes only a receiver registered in this run.
        receiverRegistered = false;
        // Timed mode: the Timer thread calls wrapUpTesting after waitTimeMillis. Manual and
        // call-triggered modes wait for a finish broadcast instead, and call-triggered mode gets
        // its timer from handleOnCallEnd.
        if(!isManualStop && !isPhoneCallTriggeredStop) {
            waitTimer = new Timer();
            waitStartTime = System.nanoTime();
            TimerTask wrapUpAction = new TimerTask() {
                @Override
                public void run() {
                    Date date = new Date();
                    System.out.println("wrapping up wait at " + date);
                    wrapUpTesting();
                }
            };
            waitTimer.schedule(wrapUpAction, waitTimeMillis);
        }else{
            //listen to messages indicating that this task should be stopped
            IntentFilter intentFilter = new IntentFilter("filter_datum_internal_communication");
            LocalBroadcastManager.getInstance(FragmentCompatibleTaskRunnerService.getInstance()).registerReceiver(myReceiver, intentFilter);
            receiverRegistered = true;
        }
    }

    @Override
    public void performAbort() {
        wrapUpTesting();
    }

    @Override
    public void wrapUpTesting() {
        // The wrappedUp flag makes repeat calls from the timer, the receiver thread or an abort
        // return early, so results are broadcast once.
        if (wrappedUp)
            return;
        wrappedUp = true;
        super.wrapUpTesting();

        if(waitTimer != null) {
            try {
                waitTimer.cancel();
                waitTimer.purge();
            }catch(Exception e){
                e.printStackTrace();
            }
        }

        if(receiverRegistered){
            LocalBroadcastManager.getInstance(FragmentCompatibleTaskRunnerService.getInstance()).unregisterReceiver(myReceiver);
            receiverRegistered = false;
        }

        // Taken before the broadcast below so generateResultsBundle includes the end time.
        taskEndTimestamp = StringUtils.timestampToReadableString(getCurrentSysTimeNtp());
        taskInitiated = true;

        stopTrackingElapsedTime();
        // A logging task passes whenever it wraps up, aborted or not.
        pass = true;

        //notify task end
        Intent notifyTaskCompleteIntent = new Intent("!3_action_notify_task_complete");
        notifyTaskCompleteIntent.putExtras(generateResultsBundle());
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(notifyTaskCompleteIntent);

    }

    @Override
    protected boolean shouldHandleOnCallStart() {
        return true;
    }

    @Override
    public Bundle getDisplayableMetrics() {
        Bundle bundle = new Bundle();

        if(waitTimeMillis != 0) {
            // Progress is elapsed time over the timeout as a percentage, e.g. 15000 ms elapsed of
            // 60000 gives 25; the zero check avoids dividing by an absent timeout, so manual tasks
            // report no progress.
            int percentDone = (int) (((double)getElapsedMillis()*100)/waitTimeMillis);
            bundle.putInt("task_progress", percentDone);
        }

        bundle.putString("task_name", taskParameters.getString("name"));
        bundle.putString("task_type", taskParameters.getString("type"));
        bundle.putBoolean("rttm_data", true);
        // Tells the display whether the task must be ended by hand.
        bundle.putBoolean("stop_logging", isManualStop);

        return bundle;
    }

    @Override
    public Bundle generateResultsBundle() {
        Bundle resultBundle = super.generateResultsBundle();
        resultBundle.putString("Simple_Result", "");
        // Target is the timeout in milliseconds, "0" in manual mode.
        resultBundle.putString(BookKeepingDataElement.Target.name(), ""+waitTimeMillis);
        String elapsedMillis = ""+getElapsedMillis();
        resultBundle.putString(SummaryDataElement.ElapsedTimeMillis.name(), elapsedMillis);
        resultBundle.putString(SummaryDataElement.TaskEndTime.name(), taskEndTimestamp);
        return resultBundle;
    }

    @Override
    public void handleOnCallStart() {
        super.handleOnCallStart();
    }

    @Override
    public void handleOnCallEnd() {
        super.handleOnCallEnd();
        // Every call end in call-triggered mode cancels any earlier Timer and makes a new one.
        // Wrap-up cancels the current one, and the flag stops a second report.
        if(isPhoneCallTriggeredStop) {
            if(waitTimer != null)
                waitTimer.cancel();
            waitTimer = new Timer();
            waitStartTime = System.nanoTime();
            TimerTask wrapUpAction = new TimerTask() {
                @Override
                public void run() {
                    Date date = new Date();
                    System.out.println("wrapping up wait at " + date);
                    wrapUpTesting();
                }
            };
            waitTimer.schedule(wrapUpAction, waitTimeMillis);
        }
    }

    BroadcastReceiver myReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a finish-test event on the internal channel ends the task, and wrap-up then
            // runs on a new thread rather than inside onReceive.
            if ("filter_datum_internal_communication".equals(intent.getAction())) {
                if ("event_finish_test".equals(intent.getStringExtra("key_internal_communication_event"))) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            wrapUpTesting();
                        }
                    }).start();
                }
            }
        }
    };
}
