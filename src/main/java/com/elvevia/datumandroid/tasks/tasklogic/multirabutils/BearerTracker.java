/*
 * Polls the phone's radio access technology once a second on a single-thread scheduled executor
 * and reports each change, with the elapsed-realtime timestamp, to one registered listener. The
 * shared instance keeps the last reported network name and whether the start callback has fired.
 * Both start methods reset that state and create a new executor, and stop shuts it down.
 */
package com.elvevia.datumandroid.tasks.tasklogic.multirabutils;

import android.os.SystemClock;

import com.jalririx.umx.metrics.UmxTestMetrics;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BearerTracker implements Runnable {

    private ScheduledThreadPoolExecutor executor;

    BearerChangeListener registeredChangeListener;

    static BearerTracker mInstance;

    String lastNetworkInfo = "";

    boolean hasStarted = false;

    public static BearerTracker getInstance() {
        if (mInstance == null) {
            mInstance = new BearerTracker();
        }
        return mInstance;
    }

    public interface BearerChangeListener {

        public void onBearerChange(String networkName, long millis);

        public void onBearerTrackingStarted();
    }

    public void setBearerChangeListener(BearerChangeListener changeListener) {
        registeredChangeListener = changeListener;
    }

    public void deleteBearerChangeListener() {
        registeredChangeListener = null;
    }

    @Override
    public void run() {
        String currentNetwork = UmxTestMetrics.voiceTelephonyManager().getPhoneRAT();
        // The last name is only updated when a listener is set, so a change seen with no listener
        // is reported on the first tick after one registers.
        if (!lastNetworkInfo.equals(currentNetwork)) {
            if (registeredChangeListener != null) {
                lastNetworkInfo = currentNetwork;
                registeredChangeListener.onBearerChange(currentNetwork, SystemClock.elapsedRealtime());
            }
        }
        // Fires once per start, after the first poll's change report, if any; the flag is set even
        // with no listener, so a late listener never gets this callback.
        if (!hasStarted) {
            hasStarted = true;
            if (registeredChangeListener != null)
                registeredChangeListener.onBearerTrackingStarted();
        }
    }

    public void startTrackingNetworkBearerChange() {
        executor = new ScheduledThreadPoolExecutor(1);
        // Clearing the last name makes the first poll, 50 ms after start, normally report the
        // current network as a change.
        lastNetworkInfo = "";
        hasStarted = false;
        executor.scheduleAtFixedRate(this, 50, 1000, TimeUnit.MILLISECONDS);
    }


    /** MULTI-RAB UI
     * reads the current network name instantaneously and returns it,
     * without waiting for the scheduled executor call
     *
     * executor starts after 1000 ms NOT 50
     */
    public String startTrackingNetworkBearerChangeEx() {
        executor = new ScheduledThreadPoolExecutor(1);
        // Seeding the last name with the current reading and marking tracking as started means
        // neither callback fires for the initial state; only later changes, polled from 1000 ms,
        // are reported.
        lastNetworkInfo = UmxTestMetrics.voiceTelephonyManager().getPhoneRAT();
        hasStarted = true;
        executor.scheduleAtFixedRate(this, 1000, 1000, TimeUnit.MILLISECONDS);
        return lastNetworkInfo;
    }

    public void stopTrackingNetworkBearerChange() {
        // shutdown stops future polls, but a poll already running may still finish and call the
        // listener.
        hasStarted = false;
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }
}
