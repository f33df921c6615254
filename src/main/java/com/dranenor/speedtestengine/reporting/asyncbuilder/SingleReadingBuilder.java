/*
 * Registers for one sensor type, waits for a single event, lets a ReadingUpdater write into the
 * JSON and then completes. build looks up the default sensor and registers through
 * TriggerRegistry; with no sensor, or a failed registration, it completes at once with empty JSON.
 * finishReading is the single exit for the event, cancellation and no-sensor paths: it cancels any
 * registration, moves state from 1 to 2 and calls the listener at most once.
 */
package com.dranenor.speedtestengine.reporting.asyncbuilder;

import OKL.BuildListener;
import OKL.DefaultPartialFailedConfig;
import OKL.JsonSerializer;
import OKL.SensorCallback;
import OKL.ReportBuilder;
import OKL.SensorRecord;
import OKL.TriggerRegistry;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.util.Log;

import org.json.JSONObject;

/**
 * SingleReadingBuilder is intended to be used to construct simplest possible reporting for a single sensor
 * reading.
 */
public class SingleReadingBuilder implements ReportBuilder, SensorCallback {

    /**
     * update has a default no-op, so an updater can be a lambda that supplies only getName, as
     * ModelReportBuilder does.
     */
    interface ReadingUpdater {
        default void update(JSONObject json, JsonSerializer logTag, SensorRecord record) {}
        String getName();
    }

    private BuildListener listener;
    // 0 = idle, 1 = running, 2 = finished
    private int state = 0;
    private JSONObject json = new JSONObject();
    private final ReadingUpdater updater;
    private final SensorManager sensorManager;
    private final TriggerRegistry sensorSource;
    private final int sensorType;
    private final JsonSerializer logTag;
    private boolean registered = false;
    private final DefaultPartialFailedConfig timeSource;

    public SingleReadingBuilder(
            SensorManager sensorManager,
            TriggerRegistry triggerRegistry,
            DefaultPartialFailedConfig timeSource,
            int sensorType,
            ReadingUpdater updater
    ) {
        this.sensorManager = sensorManager;
        this.sensorSource = triggerRegistry;
        this.timeSource = timeSource;
        this.sensorType = sensorType;
        this.updater = updater;
        // The serializer is named after the updater and is passed to every update call for writing
        // values.
        this.logTag = new JsonSerializer(updater.getName());
    }

    private String getLogTag() {
        String tag = updater.getName();
        return tag != null ? tag : "SingleReadingBuilder";
    }

    @Override
    public void build(BuildListener l) {
        if (state != 0) {
            throw new IllegalStateException("Can't build in state " + state);
        }

        listener = l;
        state = 1;
        Sensor sensor = sensorManager.getDefaultSensor(sensorType);
        if (sensor == null) {
            Log.i(getLogTag(), "Sensor not found: " + sensorType);
        } else {
            startSensor(sensor);
        }

        if (!registered) {
            // No registration is active if there is no sensor of that type or the
            // registration failed.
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

    /**
     * The cancellation runs before the state check, so a registration is dropped even after the
     * build has ended; the state check then turns later calls, such as a second event, into
     * no-ops.
     */
    void finishReading() {
        if (registered) {
            registered = false;
            sensorSource.cancelRegistration(this);
        }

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

    int getSensorType() {
        return sensorType;
    }


    @Override
    public void onSensorChanged(SensorEvent event) {
        // Only the first event counts: finishReading unregisters, and any event still delivered
        // afterwards fails the state check.
        updater.update(json, logTag, SensorRecord.fromSensorEvent(event));
        finishReading();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        // Accuracy changes are ignored.
    }


    private void startSensor(Sensor sensor) {
        // Setting the flag first means that, if an event arrives while registerListener is still
        // running, finishReading sees an active registration and cancels it; afterwards the flag
        // holds whether registration succeeded.
        registered = true;
        registered = sensorSource.registerListener(sensor, this, timeSource.sampleDelay());
    }

    @Override
    public void onCancel() {
        // A cancellation ends the build with whatever json holds, which is empty if no event
        // arrived.
        Log.d(getLogTag(), "onTerminated");
        finishReading();
    }
}
