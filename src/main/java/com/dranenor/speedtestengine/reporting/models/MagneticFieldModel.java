/*
 * Immutable magnetic-field sample: three float axis values, a sensor name, a vendor string exposed
 * through unit(), and an accuracy code. equals accepts any SensorSamples.LabelledVectorSample and
 * compares it through its accessors. hashCode mixes the same six values in the same order, so
 * samples that are equal also hash alike.
 */
package com.dranenor.speedtestengine.reporting.models;

abstract class MagneticFieldModel extends SensorSamples.LabelledVectorSample {
    private final float x;
    private final float y;
    private final float z;
    private final String name;
    /**
     * Returned by unit() and printed as vendor in toString.
     */
    private final String vendor;
    private final int accuracy;

    MagneticFieldModel(float x, float y, float z, String name, String vendor, int accuracy) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.name = name;
        this.vendor = vendor;
        this.accuracy = accuracy;
    }

    /**
     * Floats are compared by their bits through floatToIntBits, so NaN equals NaN and 0.0f differs
     * from -0.0f, consistent with hashCode. The vendor field is matched against the other sample's
     * unit(), and null strings match only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SensorSamples.LabelledVectorSample) {
            SensorSamples.LabelledVectorSample that = (SensorSamples.LabelledVectorSample) o;
            return (Float.floatToIntBits(this.x) == Float.floatToIntBits(that.x()))
                 && (Float.floatToIntBits(this.y) == Float.floatToIntBits(that.y()))
                 && (Float.floatToIntBits(this.z) == Float.floatToIntBits(that.z()))
                 && (this.name == null ? that.name() == null : this.name.equals(that.name()))
                 && (this.vendor == null ? that.unit() == null : this.vendor.equals(that.unit()))
                 && (this.accuracy == that.accuracy());
        }
        return false;
    }

    @Override
    public int accuracy() {
        return accuracy;
    }

    @Override
    public String name() {
        return name;
    }

    /**
     * Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash,
     * with null counting as 0; int overflow simply wraps.
     */
    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(x);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(y);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(z);
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (vendor == null) ? 0 : vendor.hashCode();
        h$ *= 1000003;
        h$ ^= accuracy;
        return h$;
    }

    @Override
    public String unit() {
        return vendor;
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

    /**
     * Prints every field, including vendor, in declaration order.
     */
    @Override
    public String toString() {
        return "MagneticField{"
             + "x=" + x + ", "
             + "y=" + y + ", "
             + "z=" + z + ", "
             + "name=" + name + ", "
             + "vendor=" + vendor + ", "
             + "accuracy=" + accuracy
             + "}";
    }
}
