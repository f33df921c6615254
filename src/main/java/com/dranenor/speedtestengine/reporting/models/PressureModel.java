/*
 * Immutable pressure sample that holds an hPa reading and an accuracy code, exposed through
 * value() and accuracy(). It is equal to any SensorSamples.PressureSample with the same float bits
 * and accuracy, and has a matching hashCode and a Pressure{...} toString.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class PressureModel extends SensorSamples.PressureSample {
    private final float hPa;
    private final int accuracy;

    PressureModel(float hPa, int accuracy) {
        this.hPa = hPa;
        this.accuracy = accuracy;
    }

    /**
     * floatToIntBits makes NaN readings equal to each other and keeps 0.0f and -0.0f apart,
     * consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SensorSamples.PressureSample) {
            SensorSamples.PressureSample that = (SensorSamples.PressureSample) o;
            return (Float.floatToIntBits(this.hPa) == Float.floatToIntBits(that.value()))
                 && (this.accuracy == that.accuracy());
        }
        return false;
    }

    @Override
    public int accuracy() {
        return accuracy;
    }

    @Override
    public float value() {
        return hPa;
    }

    /**
     * Mixes two values: multiply by 1000003, XOR in the hPa bits, then repeat for accuracy.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(hPa);
        h$ *= 1000003;
        h$ ^= accuracy;
        return h$;
    }

    @Override
    public String toString() {
        return "Pressure{"
             + "hPa=" + hPa + ", "
             + "accuracy=" + accuracy
             + "}";
    }
}
