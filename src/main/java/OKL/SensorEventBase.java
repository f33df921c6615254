package OKL;

import android.hardware.Sensor;

/**
 * One sensor reading kept after the platform's SensorEvent is reused: its values, the sensor and
 * the accuracy (SensorEventValue is the value type).
 */
abstract class SensorEventBase extends SensorRecord {
    /**
     * Redeclared from SensorRecord; the value type supplies all three.
     */
    public abstract float[] values();

    public abstract Sensor sensor();

    public abstract int accuracy();
}
