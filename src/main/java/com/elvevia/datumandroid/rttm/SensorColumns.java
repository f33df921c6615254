/*
 * Sensor and motion labels forming the last enhanced column group, filled by RttmRow's sensor
 * setters; all of them are pruned and have no unit.
 */
package com.elvevia.datumandroid.rttm;

public enum SensorColumns implements IColumnLabel {
    iOSThermalState,
    xLinearAcceleration,
    yLinearAcceleration,
    zLinearAcceleration,
    xAccelerometer,
    yAccelerometer,
    zAccelerometer,
    xGravity,
    yGravity,
    zGravity,
    Azimuth,
    Pitch,
    Roll,
    Speed;

    public int getColumnNumber() {
        // Zero-based, so iOSThermalState is 64 and Speed 77.
        return this.ordinal() + 64;
    }

    public boolean shouldBePruned() {
        return true;
    }

    @Override
    public String getDisplayableUnitType() {
        return "";
    }
}
