/*
 * Snapshot of one sensor reading, with equals, hashCode and toString built from its values,
 * sensor, accuracy and timestamp. Arrays are compared and hashed by content. Because the values
 * array is shared with whoever passed it in, writing to it later changes this object's equality
 * and hash.
 */
package OKL;

import android.hardware.Sensor;

import java.util.Arrays;

/**
 * Immutable sensor event snapshot; the values array is kept as passed, not copied.
 */
final class SensorEventValue extends SensorEventBase {
    private final float[] values;
    private final Sensor sensor;
    private final int accuracy;
    private final long timestamp;

    @Override
    public final float[] values() {
        // Returns the stored array itself, so a caller that writes to it changes this event.
        return this.values;
    }

    @Override
    public final Sensor sensor() {
        return this.sensor;
    }

    @Override
    public final int accuracy() {
        return this.accuracy;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof SensorEventBase) {
            // Any SensorEventBase is accepted but cast to SensorEventValue, so another subtype
            // throws ClassCastException.
            SensorEventValue other = (SensorEventValue) (SensorEventBase) object;
            // Arrays are compared by content, and a null sensor equals only another null sensor.
            return Arrays.equals(this.values, other.values)
                    && (this.sensor == null ? other.sensor == null : this.sensor.equals(other.sensor))
                    && this.accuracy == other.accuracy
                    && this.timestamp == other.timestamp;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        // Arrays.hashCode hashes by content to match the Arrays.equals test in equals, and a null
        // array hashes to 0.
        h ^= Arrays.hashCode(this.values);
        h *= 1000003;
        h ^= this.sensor == null ? 0 : this.sensor.hashCode();
        h *= 1000003;
        h ^= this.accuracy;
        h *= 1000003;
        // Folds the long into an int by XORing its high and low halves; for example 1L << 32
        // contributes 1.
        h ^= (this.timestamp >>> 32 ^ this.timestamp);
        return h;
    }

    @Override
    public final String toString() {
        // The label says O2SensorEvent, not this class's name.
        return "O2SensorEvent{values=" + Arrays.toString(this.values)
                + ", sensor=" + this.sensor
                + ", accuracy=" + this.accuracy
                + ", timestamp=" + this.timestamp
                + "}";
    }

    SensorEventValue(float[] values, Sensor sensor, int accuracy, long timestamp) {
        this.values = values;
        this.sensor = sensor;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
    }
}
