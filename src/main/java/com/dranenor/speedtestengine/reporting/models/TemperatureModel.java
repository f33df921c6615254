/*
 * Immutable temperature sample that holds a Celsius reading and an accuracy code, exposed through
 * value() and accuracy(). It is equal to any SensorSamples.TemperatureSample with the same float
 * bits and accuracy, and has a matching hashCode and a Temperature{...} toString.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class TemperatureModel extends SensorSamples.TemperatureSample {
    private final float celsius;
    private final int accuracy;

    TemperatureModel(float celsius, int accuracy) {
        this.celsius = celsius;
        this.accuracy = accuracy;
    }

    /**
     * Because floats are compared by their bits, NaN readings are equal to each other and 0.0f and
     * -0.0f are not.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SensorSamples.TemperatureSample) {
            SensorSamples.TemperatureSample that = (SensorSamples.TemperatureSample) o;
            return (Float.floatToIntBits(this.celsius) == Float.floatToIntBits(that.value()))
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
        return celsius;
    }

    /**
     * Same multiply-then-XOR mix as equals' two values, so equal samples give equal hashes.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(celsius);
        h$ *= 1000003;
        h$ ^= accuracy;
        return h$;
    }

    @Override
    public String toString() {
        return "Temperature{"
             + "c=" + celsius + ", "
             + "accuracy=" + accuracy
             + "}";
    }
}
