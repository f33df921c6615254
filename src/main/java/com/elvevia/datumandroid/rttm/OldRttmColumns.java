/*
 * Labels of the base RTTM columns, which every row writes first whether or not enhanced columns
 * are on. Six identity and position columns are never pruned, while the radio and traffic columns
 * are, and only RSSI has a unit.
 */
package com.elvevia.datumandroid.rttm;

/**
 * RTTM Columns to an RTTM log.
 * Column : 1 to 12
 */
public enum OldRttmColumns implements IColumnLabel {
    date,
    gpsValid,
    longitude,
    latitude,
    taskId,
    messageType,
    RAT,
    RSSI,
    cellId,
    carrierName,
    totalTxBytesSinceLastSample,
    totalRxBytesSinceLastSample;

    public int getColumnNumber() {
        // The ordinal itself, so date is 0 and totalRxBytesSinceLastSample 11; BatteryColumns
        // continues at 12.
        return this.ordinal();
    }

    public boolean shouldBePruned() {
        // False for date, gpsValid, taskId, messageType, longitude and latitude, so prune leaves
        // them alone; true for the other six.
        return this.compareTo(OldRttmColumns.date) != 0 &&
                this.compareTo(OldRttmColumns.gpsValid) != 0 &&
                this.compareTo(OldRttmColumns.taskId) != 0 &&
                this.compareTo(OldRttmColumns.messageType) != 0 &&
                this.compareTo(OldRttmColumns.longitude) != 0 &&
                this.compareTo(OldRttmColumns.latitude) != 0;
    }

    @Override
    public String getDisplayableUnitType() {
        String unit = "";
        switch (this) {
            case RSSI:
                unit = " dB";
                break;
        }

        return unit;
    }
}
