/*
 * GPS satellite labels, written between the WiFi and Additional groups; all are pruned, and only
 * the SNR has a unit.
 */
package com.elvevia.datumandroid.rttm;

/**
 * GPS Satellite Columns to an RTTM log.
 * Column : 39 to 40
 */
public enum GPSSatelliteColumns implements IColumnLabel {
    GpsSatellitePRN,
    GpsSatelliteSNR;

    public int getColumnNumber() {
        // Zero-based positions 38 and 39.
        return this.ordinal() + 38;
    }

    public boolean shouldBePruned() {
        return true;
    }

    @Override
    public String getDisplayableUnitType() {
        String unit = "";
        switch (this) {
            case GpsSatelliteSNR:
                unit = " db";
                break;
        }

        return unit;
    }
}
