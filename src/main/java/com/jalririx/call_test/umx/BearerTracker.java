/*
 * Polls the radio access technology reported by a telephony manager once per second on a
 * single-thread scheduler, and reports each change to one listener together with the SIM index.
 * startTrackingNetworkBearerChange records the current value as the baseline, returns it and
 * starts polling. run compares each reading with the last reported one. stopBearerChangeListener
 * shuts the scheduler down and drops the listener. With no manager given, every lookup falls back
 * to the voice telephony manager from UmxTestMetrics.
 */
package com.jalririx.call_test.umx;

import com.jalririx.umx.metrics.UmxTelephonyManager;
import com.jalririx.umx.metrics.UmxTestMetrics;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class BearerTracker implements Runnable {
    public interface BearerChangeListener { void onBearerChange(String bearer, long simIdx); }

    /**
     * Lazily created shared instance built with no manager, so it uses the fallback lookup and SIM
     * index 0.
     */
    private static BearerTracker mInstance;
    private UmxTelephonyManager umxTelephonyManager;
    private ScheduledThreadPoolExecutor executor;
    private BearerChangeListener listener;
    private String lastNetworkInfo = "";
    private int simIdx;

    public BearerTracker(UmxTelephonyManager telephonyManager) {
        umxTelephonyManager = telephonyManager;
        simIdx = (telephonyManager == null ? 0 : telephonyManager.getSimIdx());
    }

    public static BearerTracker getInstance() {
        if (mInstance == null) {
            mInstance = new BearerTracker(null);
        }
        return mInstance;
    }

    @Override
    public void run() {
        String phoneNetworkInfo = getUmxTelephonyManager().getPhoneRAT();
        // A reading is stored and reported only when it differs and a listener is set.
        if (!lastNetworkInfo.equals(phoneNetworkInfo) && listener != null) {
            lastNetworkInfo = phoneNetworkInfo;
            listener.onBearerChange(phoneNetworkInfo, simIdx);
        }
    }

    public String startTrackingNetworkBearerChange(BearerChangeListener listener) {
        this.listener = listener;
        lastNetworkInfo = getUmxTelephonyManager().getPhoneRAT();
        executor = new ScheduledThreadPoolExecutor(1);
        // First poll runs one second after start, then every second.
        executor.scheduleAtFixedRate(this,1000,1000, TimeUnit.MILLISECONDS);
        return lastNetworkInfo;
    }

    public void stopBearerChangeListener() {
        if (executor != null) {
            // shutdown starts no further polls; nulling the listener keeps any poll still running
            // from notifying.
            executor.shutdown();executor=null;
        }
        listener =null;
    }

    private UmxTelephonyManager getUmxTelephonyManager() {
        return umxTelephonyManager != null ? umxTelephonyManager : UmxTestMetrics.voiceTelephonyManager();
    }
}
