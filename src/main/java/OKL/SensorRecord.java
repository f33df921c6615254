package OKL;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

/**
 * One sensor reading taken out of the platform's SensorEvent (which the platform reuses): its
 * values, the sensor and the accuracy. SensorEventBase/SensorEventValue are its value type; the
 * sample models (SensorSamples) and the reading builders read it through the helpers below.
 */
public abstract class SensorRecord {
    public abstract float[] values();

    public abstract Sensor sensor();

    public abstract int accuracy();

    /** Copies the event's values, sensor, accuracy and timestamp; the values array is copied too. */
    public static SensorRecord of(SensorEvent event) {
        // The array is cloned because the platform reuses the event. A null array stays null, so
        // hasVector is false.
        float[] values = event.values == null ? null : event.values.clone();
        return new SensorEventValue(values, event.sensor, event.accuracy, event.timestamp);
    }

    /**
     * Same as of(event).
     */
    public static SensorRecord fromSensorEvent(SensorEvent event) {
        return of(event);
    }

    /** True when the reading has values; callers take the first three as x, y, z. */
    public boolean hasVector() {
        return values() != null;
    }

    public float[] getVector() {
        return values();
    }

    /** The value at the index, or null when there is none or it is NaN. */
    public Float getFloat(int index) {
        float[] values = values();
        // A negative or past-the-end index gives null rather than throwing. For example, index 3
        // on a three-value reading gives null.
        if (values == null || index < 0 || values.length <= index || Float.isNaN(values[index])) {
            return null;
        }
        return values[index];
    }

    public Float valueAt(int index) {
        return getFloat(index);
    }

    public String getName() {
        Sensor sensor = sensor();
        return sensor == null ? null : sensor.getName();
    }

    /** The sensor's vendor; the models write it under "vendor". */
    public String getUnit() {
        Sensor sensor = sensor();
        return sensor == null ? null : sensor.getVendor();
    }

    public int getAccuracy() {
        return accuracy();
    }
}
