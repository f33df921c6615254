/*
 * Waits for one trigger event from a one-shot sensor, lets a TriggerEventUpdater record it into
 * the JSON and completes. build requests the trigger through TriggerRegistry and completes at once
 * if there is no sensor or the request is refused; otherwise onTrigger or onCancel completes it.
 * All paths end in finishReading, which moves state from 1 to 2 and calls the listener at most
 * once.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import OKL.BuildListener;
import OKL.DefaultPartialFailedConfig;
import OKL.JsonSerializer;
import OKL.ReportBuilder;
import OKL.TriggerUpdateListener;
import OKL.TriggerRegistry;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.TriggerEvent;
import android.util.Log;

import org.json.JSONObject;

public class TriggerEventReportBuilder implements ReportBuilder, TriggerUpdateListener {

    /**
     * Unlike ReadingUpdater, update has no default, so every implementation supplies both methods.
     */
    interface TriggerEventUpdater {
        void update(JSONObject json, JsonSerializer logTag, TriggerEvent event);
        String getName();
    }

    private final TriggerEventUpdater updater;
    private final SensorManager sensorManager;
    private final TriggerRegistry sensorSource;
    private final DefaultPartialFailedConfig timeSource;
    private final int sensorType;
    private final JsonSerializer logTag;
    // 0 = idle, 1 = running, 2 = finished
    private int state = 0;
    private JSONObject json = new JSONObject();
    private BuildListener listener;

    public TriggerEventReportBuilder(
            SensorManager sensorManager,
            TriggerRegistry triggerRegistry,
            DefaultPartialFailedConfig timeSource,
            int sensorType,
            TriggerEventUpdater updater
    ) {
        this.sensorManager = sensorManager;
        this.sensorSource = triggerRegistry;
        this.timeSource = timeSource;
        this.sensorType = sensorType;
        this.updater = updater;
        this.logTag = new JsonSerializer(updater.getName());
    }

    private String getLogTag() {
        String tag = updater.getName();
        return tag != null ? tag : "TriggerEventR...Builder";
    }

    /**
     * The state guard makes repeated calls no-ops, for example an onCancel that arrives after
     * onTrigger.
     */
    private void finishReading() {
        if (state != 1) {
            return;
        }

        state = 2;
        BuildListener l = listener;
        listener = null;
        if (l != null) {
            l.onBuilt(this);
        }
    }

    @Override
    public void build(BuildListener l) {
        if (state != 0) {
            throw new IllegalStateException("Can't build in state " + state);
        }

        listener = l;
        state = 1;
        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        // Finishing is the default; only an accepted trigger request defers completion to
        // onTrigger or onCancel.
        boolean shouldFinish = true;
        if (sensor == null) {
            Log.i(getLogTag(), "Sensor not found: " + sensorType);
        } else if (startSensor(sensor)) {
            // Build is not done until the trigger fires and #onTrigger() is called
            shouldFinish = false;
        }

        if (shouldFinish) {
            finishReading();
        }
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }

    int getSensorType() {
        return sensorType;
    }


    @Override
    public void onTrigger(TriggerEvent event) {
        // The updater gets the raw event and decides whether to write anything; the
        // significant-motion updater writes only for a first value of 1.
        updater.update(json, logTag, event);
        finishReading();
    }

    private boolean startSensor(Sensor sensor) {
        // Returns whether TriggerRegistry accepted the request, which build uses to decide whether
        // to wait.
        return sensorSource.requestTrigger(sensor, this, timeSource.sampleDelay());
    }

    @Override
    public void onCancel() {
        Log.d(getLogTag(), "onTerminated");
        finishReading();
    }
}
