/*
 * Battery labels forming the first enhanced column group, written right after the base columns;
 * all are pruned, and two of them carry a unit.
 */
package com.elvevia.datumandroid.rttm;

/**
 * Battery Columns to an RTTM log.
 * Column : 13 to 15
 */
public enum BatteryColumns implements IColumnLabel {
    BatteryLevel,
    BatteryTemp,
    BatteryHealth;

    @Override
    public int getColumnNumber() {
        // Zero-based, so BatteryLevel is 12 and BatteryHealth 14.
        return this.ordinal() + 12;
    }

    @Override
    public boolean shouldBePruned() {
        return true;
    }

    @Override
    public String getDisplayableUnitType() {
        String unit = "";
        // BatteryHealth matches no case and keeps the empty unit.
        switch (this) {
            case BatteryLevel:
                unit = "%";
                break;
            case BatteryTemp:
                unit = "\u2103";
                break;
        }

        return unit;
    }
}
