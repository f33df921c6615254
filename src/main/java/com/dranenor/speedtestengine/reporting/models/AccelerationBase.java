package com.dranenor.speedtestengine.reporting.models;

/**
 * Acceleration sample (three axes and the sensor's accuracy); the state of AccelerationValue.
 * equals accepts any VectorSample with the same value bits and accuracy.
 */
abstract class AccelerationBase extends SensorSamples.VectorSample {
    private final float x;
    private final float y;
    private final float z;
    private final int accuracy;

    AccelerationBase(float x, float y, float z, int accuracy) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.accuracy = accuracy;
    }

    @Override
    public float x() {
        return x;
    }

    @Override
    public float y() {
        return y;
    }

    @Override
    public float z() {
        return z;
    }

    @Override
    public int accuracy() {
        return accuracy;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any VectorSample with equal bits counts as equal. Another VectorSample type that can be
        // equal to this must hash the same way, or hash-based collections will miss it.
        if (o instanceof SensorSamples.VectorSample) {
            SensorSamples.VectorSample that = (SensorSamples.VectorSample) o;
            // Comparing bits makes NaN equal to NaN and 0.0f differ from -0.0f, unlike ==.
            // hashCode uses the same bits to stay consistent.
            return (Float.floatToIntBits(this.x) == Float.floatToIntBits(that.x()))
                 && (Float.floatToIntBits(this.y) == Float.floatToIntBits(that.y()))
                 && (Float.floatToIntBits(this.z) == Float.floatToIntBits(that.z()))
                 && (this.accuracy == that.accuracy());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        // Each field is folded in with a multiply by 1000003 and an xor, in declaration order.
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(x);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(y);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(z);
        h$ *= 1000003;
        h$ ^= accuracy;
        return h$;
    }

    @Override
    public String toString() {
        return "Acceleration{"
             + "x=" + x + ", "
             + "y=" + y + ", "
             + "z=" + z + ", "
             + "accuracy=" + accuracy
             + "}";
    }
}
