/*
 * Completes a task after a delay worked out in one of three ways from the parameters: up to the
 * next GMT minute that is a multiple of target, a random number of milliseconds below target, or a
 * fixed target in milliseconds. A java.util.Timer runs wrapUpTesting on its own thread once the
 * delay ends, and performAbort takes the same path early. wrapUpTesting cancels the timer on every
 * call but broadcasts completion only once, with pass set to true. getDisplayableMetrics reports
 * progress as elapsed time over the computed waitMillis.
 */
package com.elvevia.datumandroid.tasks.tasklogic;

import android.content.Intent;
import android.os.Bundle;

import com.elvevia.datumandroid.tasks.services.FragmentCompatibleTaskRunnerService;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

public class WaitTask extends Task {

    boolean useWaitUntilTime = false;   // option to use a specific time
    boolean useRandomTime = false;

    /**
     * target is always parsed as an int here. It is read as minutes in the waitUntilTime mode,
     * while the other modes parse it again as milliseconds.
     */
    int waitUntilTimeValue = 0;         // target value from the parameters

    long waitStartTime = 0;             // start time in nanos
    /**
     * waitMillis is the divisor for progress and stays 0 until startTesting sets it.
     */
    long waitMillis = 0;                // wait time in millis

    Timer waitTimer;                    // timer that wrap up the wait

    public WaitTask(Bundle params) {

        super(params);

        useWaitUntilTime = false;

        // A value of "true", in any case, turns the option on; any other string leaves it off.
        if (params.containsKey("waitUntilTime")) {
            useWaitUntilTime = params.getString("waitUntilTime").equalsIgnoreCase("true");
        }

        if (params.containsKey("random")) {
            useRandomTime = params.getString("random").equalsIgnoreCase("true");
        }

        // A missing or non-numeric target throws NumberFormatException here, whatever mode is
        // chosen.
        waitUntilTimeValue = Integer.parseInt((String)params.get("target"));
    }

    @Override
    public void startTesting() {
        startTrackingElapsedTime();
        waitTimer = new Timer();
        waitStartTime = System.nanoTime();

        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Date now = new Date();
                System.out.println("wrapping up wait at " + now);

                wrapUpTesting();
            }
        };

        // waitUntilTime takes priority over random when both are set.
        if (useWaitUntilTime) {
            // Schedule the timer to start at a time
            Calendar cd = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
            long startTimeMillis = cd.getTimeInMillis();
            int minute = cd.get(Calendar.MINUTE);
            // With target 15 and minute 37, 37 % 15 = 7, so 8 minutes are added and the timer
            // fires at :45:00. On an exact multiple such as :45, a full 15 minutes are added, so
            // the amount added is never zero. A target of 0 throws ArithmeticException.
            int addMinutes = waitUntilTimeValue - (minute % waitUntilTimeValue);
            cd.set(Calendar.SECOND, 0);
            cd.set(Calendar.MILLISECOND, 0);
            cd.add(Calendar.MINUTE, addMinutes);

            waitTimer.schedule(task, cd.getTime());

            Calendar endTime = cd;
            long endTimeMillis = endTime.getTimeInMillis();
            // At 12:37:20 with target 15, the end is 12:45:00, so waitMillis = 460000.
            waitMillis = endTimeMillis - startTimeMillis;
        }
        else if (useRandomTime) {
            long value = Long.parseLong(taskParameters.getString("target"));
            Random random = new Random();
            // The delay is picked in [0, target). A target of 0 throws IllegalArgumentException,
            // and a value above the int range is cut down by the cast.
            int rand = random.nextInt((int) value);
            waitTimer.schedule(task, rand);
            waitMillis = rand;
        } else {
            waitTimer.schedule(task, Long.parseLong(taskParameters.getString("target")));
            waitMillis = Long.parseLong(taskParameters.getString("target"));
        }
    }

    @Override
    public void performAbort() {
        // An abort simply wraps up early, so the aborted wait is reported like a finished one.
        wrapUpTesting();
    }

    @Override
    public void wrapUpTesting() {

        // super.wrapUpTesting and the timer cancel run on every call, including calls that come
        // after the guard has been set.
        super.wrapUpTesting();

        if (null != waitTimer) {
            waitTimer.cancel();
            waitTimer.purge();
        }
        waitTimer = null;

        if(wrappedUp)
            return;

        wrappedUp = true;
        taskInitiated = true;
        stopTrackingElapsedTime();
        // pass is always true, whether the wait ran out or was aborted.
        pass = true;

        Intent taskCompleteIntent = new Intent("!3_action_notify_task_complete");
        taskCompleteIntent.putExtras(generateResultsBundle());
        FragmentCompatibleTaskRunnerService.getInstance().broadcast(taskCompleteIntent);
    }

    @Override
    public Bundle getDisplayableMetrics() {
        long now = (long) getElapsedMillis();
        // With 3000 ms elapsed of 12000, percent is 25. Before startTesting, waitMillis is 0, so 0
        // / 0.0 gives NaN, which casts to 0.
        int percent = (int) ((now * 100.0) / waitMillis);

        Bundle displayableMetricsBundle = new Bundle();
        displayableMetricsBundle.putString("task_name", taskParameters.getString("name"));
        displayableMetricsBundle.putString("task_type", taskParameters.getString("type"));
        displayableMetricsBundle.putInt("task_progress", percent);

        return displayableMetricsBundle;
    }

    /**
     * Generate Results Bundle to send to DATUM.
     */
    @Override
    public Bundle generateResultsBundle() {

        /*
         * Tell Datum we've finished the task, and send data about it.
         */
        Bundle resultsBundle = super.generateResultsBundle();

        /*
         * Generic results for every plugin.
         */
        resultsBundle.putString("Simple_Result", "");
        // Target is the int parsed in the constructor, not the actual delay that was scheduled.
        resultsBundle.putString(com.elvevia.datumandroid.tasks.tasklogic.Task.BookKeepingDataElement.Target.name(), waitUntilTimeValue + "");
        resultsBundle.putString(com.elvevia.datumandroid.tasks.tasklogic.Task.SummaryDataElement.ElapsedTimeMillis.name(), getElapsedMillis() + "");
        return resultsBundle;
    }
}
