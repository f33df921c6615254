/*
 * Keeps the latest values from the linear acceleration, gravity, accelerometer and magnetic field
 * sensors, and derives orientation angles from the accelerometer and magnetometer values.
 * startTracking allocates one three-element array per sensor, fills each with NaN, looks up the
 * SensorManager and sensors once, and registers this object for every sensor the device has.
 * onSensorChanged then copies each event into the array for its sensor, and stopTracking
 * unregisters. The getters hand out those live arrays, so callers see later updates, and the
 * arrays stay null until the first startTracking.
 */
package com.elvevia.datumandroid.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.elvevia.datumandroid.DatumAndroidApplication;

public class SensorProvider implements SensorEventListener {

    private final String TAG = "UmxSensor";
    /**
     * Created lazily on the first getInstance call; the public constructor can still make separate
     * instances that keep their own state.
     */
    private static SensorProvider instance;
    /**
     * Guards both directions: a second start does not register twice, and a stop without a start
     * does nothing.
     */
    private boolean tracking;

    private SensorManager sensorManager;

    private Sensor accMeterSensor;
    private Sensor magneticFieldSensor;
    private Sensor gravitySensor;
    private Sensor linearAccelerationSensor;

    private float[] linearAccelerometerReading;
    private float[] accelerometerReading;
    private float[] magnetometerReading;
    private float[] gravityReading;

    public static SensorProvider getInstance() {
        if (instance == null) {
            instance = new SensorProvider();
        }

        return instance;
    }

    public SensorProvider() { }

    public void startTracking() {

        if (tracking) {
            return;
        }

        tracking = true;

        // Fresh arrays on every start, so arrays handed out by an earlier tracking period keep
        // their old values and are no longer updated.
        linearAccelerometerReading = new float[3];
        gravityReading = new float[3];
        accelerometerReading = new float[3];
        magnetometerReading = new float[3];

        // NaN marks "no reading yet"; getOrientationAngles tests for it before computing anything.
        reset(linearAccelerometerReading);
        reset(gravityReading);
        reset(accelerometerReading);
        reset(magnetometerReading);

        // The lookup runs only on the first start; later starts reuse the same manager and sensor
        // handles, which onSensorChanged compares against.
        if (sensorManager == null) {
            DatumAndroidApplication app = DatumAndroidApplication.getInstance();
            sensorManager = (SensorManager)app.getSystemService(Context.SENSOR_SERVICE);
            linearAccelerationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
            gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
            accMeterSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            magneticFieldSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        }

        // A missing sensor is logged and skipped, so its array stays all NaN for the whole
        // tracking period.
        if (linearAccelerationSensor != null) {
            sensorManager.registerListener(this, linearAccelerationSensor, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI);
        } else {
            Log.i(TAG, "Linear acceleration sensor is not available");
        }

        if (gravitySensor != null) {
            sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI);
        } else {
            Log.i(TAG, "Gravity sensor is not available");
        }

        if (accMeterSensor != null) {
            sensorManager.registerListener(this, accMeterSensor, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI);
        } else {
            Log.i(TAG, "Accelero meter sensor is not available");
        }

        if (magneticFieldSensor != null) {
            sensorManager.registerListener(this, magneticFieldSensor, SensorManager.SENSOR_DELAY_NORMAL, SensorManager.SENSOR_DELAY_UI);
        } else {
            Log.i(TAG, "Magnetic field sensor is not available");
        }
    }

    public void stopTracking() {

        if (!tracking) {
            return;
        }

        // Only the sensors that were found were registered, so only those are unregistered.
        if (linearAccelerationSensor != null) {
            sensorManager.unregisterListener(this, linearAccelerationSensor);
        }

        if (gravitySensor != null) {
            sensorManager.unregisterListener(this, gravitySensor);
        }

        if (accMeterSensor != null) {
            sensorManager.unregisterListener(this, accMeterSensor);
        }

        if (magneticFieldSensor != null) {
            sensorManager.unregisterListener(this, magneticFieldSensor);
        }

        // Cleared last, so the next startTracking allocates new arrays and registers again.
        tracking = false;
    }

    public float[] getLinearAccelerometerReading() {
        return linearAccelerometerReading;
    }

    public float[] getAccelerometerReading() {
        return accelerometerReading;
    }

    public float[] getGravityReading() {
        return gravityReading;
    }

    // azimuth, pitch and roll in radians; NaN values when a reading is missing
    public float[] getOrientationAngles() {

        // A new array on each call, so the result is a snapshot that later sensor events do not
        // change.
        float[] orientationAngles = new float[3];

        if (isAvailable(accelerometerReading) && isAvailable(magnetometerReading)) {
            float[] rotationMatrix = new float[9];
            // The inclination matrix is not needed, so null is passed for it; the nine-element
            // array receives the 3x3 rotation matrix.
            SensorManager.getRotationMatrix(rotationMatrix, null, accelerometerReading, magnetometerReading);
            SensorManager.getOrientation(rotationMatrix, orientationAngles);

        } else {
            reset(orientationAngles);
        }

        return orientationAngles;
    }

    // This method returns true if all items do not have NaN values.
    // Otherwise this method returns false.
    private boolean isAvailable(float[] arr) {

        // An empty array has nothing to reject and counts as available.
        boolean available = true;

        for (int i = 0; i < arr.length; i++) {
            if (Float.isNaN(arr[i])) {
                available = false;
                break;
            }
        }

        return available;
    }

    private void reset(float[] arr) {
        for (int i = 0; i < arr.length; i++) {
            arr[i] = Float.NaN;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        // Events are matched by identity against the sensor handles from startTracking; events
        // from any other sensor are ignored.
        if (event.sensor == linearAccelerationSensor) {
            // Only the first three values are copied, the length of the reading array, even if the
            // event carries more.
            System.arraycopy(event.values, 0, linearAccelerometerReading, 0, linearAccelerometerReading.length);

        } else if (event.sensor == gravitySensor) {
            System.arraycopy(event.values, 0, gravityReading, 0, gravityReading.length);

        } else if (event.sensor == accMeterSensor) {
            System.arraycopy(event.values, 0, accelerometerReading, 0, accelerometerReading.length);

        } else if (event.sensor == magneticFieldSensor) {
            System.arraycopy(event.values, 0, magnetometerReading, 0, magnetometerReading.length);
        }
    }

    /**
     * Accuracy changes are not tracked; readings are stored whatever their accuracy.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // not needed
    }
}
